/*
 * Decides whether the intent's URL can be shown and saves the image that is currently displayed.
 * onPostCreated reads the URL, checks its file extension, and then either asks the activity to
 * load it or shows an error message. For a download it checks storage permission first: with
 * permission it saves straight away, otherwise it requests permission and the activity calls
 * downloadImage again after the grant. All state it uses, the intent and the ImageView's drawable,
 * lives in the activity.
 */
package com.fenriria.nepalpolice.features.common.view_image

import android.graphics.drawable.BitmapDrawable
import android.webkit.URLUtil
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.utils.media.FileExtensions
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import timber.log.Timber

class ViewImageActivityLogic(private val activity: ViewImageActivity) {

    fun onPostCreated() {
        proceedToLoadingImage()
    }

    private fun proceedToLoadingImage() {
        // Must match ViewImageActivity.KEY_IMAGE_URL.
        val attachmentUrl: String? = activity.intent.getStringExtra("image_url")
        attachmentUrl?.let {
            val extension = FileUtils.getFileExtension(attachmentUrl)
            // When getFileExtension returns null, neither branch runs, so the layout keeps the
            // views it starts with.
            extension?.let {
                if (FileExtensions.isImage(extension)) {
                    Timber.v("Attachment is image so proceeding to open")
                    activity.loadImage(attachmentUrl)
                } else {
                    Timber.v("Attachment is not image so can't open file")
                    val message = activity.getString(R.string.invalid_file_could_not_open_file)
                    activity.showEmptyState(message)
                }
            }
        } ?: run {
            val message = activity.getString(R.string.invalid_file_could_not_open_file)
            activity.showEmptyState(message)
        }

    }

    fun proceedToDownloadingImage() {
        if (StoragePermissionHelper.hasPermissions(activity)) {
            Timber.v("requestStoragePermissions: Permissions are granted")
            downloadImage()
        } else {
            Timber.v("requestStoragePermissions: Permissions are not granted, let's request permissions")
            // Returns without downloading; the answer arrives later through the activity's
            // onRequestPermissionsResult.
            StoragePermissionHelper.requestPermissions(activity, StoragePermissionHelper.REQ_CODE)
        }
    }

    fun downloadImage() {
        // Reads the bitmap back from the view instead of fetching the URL again; with no drawable
        // the bitmap is null and only a toast is shown.
        val drawable = activity.mBinding.ivPhotoView.drawable as BitmapDrawable?
        val bitmap = drawable?.bitmap
        if (bitmap == null) {
            activity.showShortToast(R.string.no_image_found_to_download)
        } else {
            val imageUrl = activity.intent.getStringExtra("image_url")
            // With no content disposition or MIME type, the name comes from the URL's last path
            // segment, for example ".../photo.jpg" gives "photo.jpg".
            val fileName = URLUtil.guessFileName(imageUrl, null, null)
            val saved: Boolean = FileUtils.saveImageToExternalStorage(
                activity,
                bitmap,
                fileName
            )
            // The boolean from saveImageToExternalStorage is the only feedback used; it picks
            // between the success toast and the error toast.
            if (saved) {
                activity.showShortToast(R.string.the_image_has_been_downloaded)
            } else {
                activity.showShortToast(R.string.sorry_an_error_occurred_while_downloading_the_image)
            }
        }
    }
}

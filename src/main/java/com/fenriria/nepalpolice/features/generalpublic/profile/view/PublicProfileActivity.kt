/*
 * Shows and edits a public user's profile, with the work split between this activity and a
 * PublicProfileActivityLogic built in onCreate. The logic object is handed the session, common and
 * public-user view models, and the activity's setters (setDetails, setDate, setProvince and the
 * rest) write values into the views. For a new profile picture, the pick menu first shows a
 * size-limit warning, then calls the logic's chooseFromCamera or chooseFromGallery. The result
 * arrives in onActivityResult, which rejects files over 5 MB, compresses the image on a background
 * coroutine, then on the main thread stores a FileInfo in activityLogic.selectedProfilePic and
 * loads the picture with Glide.
 */
package com.fenriria.nepalpolice.features.generalpublic.profile.view

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.utils.CompressionUtils
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.media.ImageChooserUtils
import com.fenriria.nepalpolice.utils.media.ImageUtils
import kotlinx.android.synthetic.main.profile_new.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class PublicProfileActivity : BaseActivity() {
    /**
     * Assigned in prepareDependency during onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLogic: PublicProfileActivityLogic

    companion object {
        /**
         * Compared against requestCode in onActivityResult, so they must equal the codes used when
         * the picker or camera was started for a result.
         */
        var REQUEST_CODE_IMAGE: Int = 1000
        var REQUEST_CODE_IMAGE_CAMERA: Int = 2000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_new)
        // Runs after setContentView, so the layout already exists when the logic calls back into
        // the view setters.
        prepareDependency()
    }

    fun prepareDependency() {
        activityLogic =
            PublicProfileActivityLogic(
                activity = this,
                sessionVM = getSessionViewModel(this),
                commonVM = getCommonViewModel(this),
                publicUserVM = getPublicUserViewModel(this)
            )
        activityLogic.onPostCreate()
    }

    fun setToolbarTitle(title: String) {
        // setSupportActionBar must come first; until then supportActionBar is null and the !!
        // below would throw.
        setSupportActionBar(toolbar)
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    fun showDatePicker(year: Int, month: Int, day: Int) {

        val datePickerDialog = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                activityLogic.setDate(year, monthOfYear + 1, dayOfMonth)
            }, year, month, day
        )
        datePickerDialog.show()
    }

    fun setDate(year: Int, month: Int, day: Int) {
        // Pads month and day to two digits, so month 3 and day 7 show as "03" and "07".
        tvDOB.text = "$year-${String.format("%02d", month)}-${String.format("%02d", day)}"
    }

    fun showMessage(message: String) {
        val builder = AlertDialog.Builder(this)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(getString(R.string.app_name))
            .setMessage(message)

        // A null listener means the OK button just closes the dialog.
        builder.setNegativeButton(R.string.ok, null)

        builder.create().show()

    }

    fun showPicSelectionMenu() {
        // Both menu choices first show the size-limit warning; the positive button goes on to the
        // matching logic call and the negative one only dismisses.
        ImageChooserUtils.showMenus(this, ivProfilePic, R.menu.pick_pic) { item: MenuItem ->
            if (item.itemId == R.id.action_chooseCamera) {
                ImageUtils.showProfilePictureSizeLimitWarningDialog(
                    this,
                    DialogInterface.OnClickListener { dialog, which ->
                        activityLogic.chooseFromCamera()
                    },
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                    }
                )
            }
            if (item.itemId == R.id.action_chooseGallery) {
                ImageUtils.showProfilePictureSizeLimitWarningDialog(
                    this,
                    DialogInterface.OnClickListener { dialog, which ->
                        activityLogic.chooseFromGallery()
                    },
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                    }
                )

            }
            // Returning true marks the menu click as handled.
            true
        }
    }


    fun setProvince(province: String) {
        tvProvince.text = "$province"
    }

    fun setDistrict(district: String) {
        tvDistrict.text = "$district"
    }

    fun setMunicipality(municipality: String) {
        tvMunicipality.text = "$municipality"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, such as a cancelled pick, leaves the current picture
        // and selectedProfilePic unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Timber.v("check on activity result $requestCode")
            if (requestCode == REQUEST_CODE_IMAGE) {
                // A null Intent ends the method; only the first resolved path is used, and an
                // empty list also returns.
                val realPath = FileUtils.getRealPathFromURI(this, data ?: return)
                val imagePath= realPath.firstOrNull()?.path ?: return
                // max image size is 5MB
                val originalFileSize = FileUtils.getFileSizeInMb(imagePath)
                Timber.v("Profile picture size -> $originalFileSize")
                // The 5 MB limit is checked on the original file before compression; 6.2 MB is
                // refused with an alert, and exactly 5 passes because the test is strictly
                // greater.
                if (originalFileSize > 5) {
                    showAlertMessage(
                        ImageUtils.getAttachmentSizeExceededWarningMessage(
                            this,
                            5.0
                        )
                    )
                    return
                }

                // Compression runs off the main thread in GlobalScope, so it is not cancelled when
                // the activity finishes.
                GlobalScope.launch {

                if (realPath.isNotEmpty()) {
                    val compressedImage=
                        CompressionUtils.compress(this@PublicProfileActivity, imagePath)
                    // If compress returns null, the uncompressed original path is used.
                    val compressedPath = if (compressedImage != null) {
                        compressedImage.absolutePath
                    } else {
                        imagePath
                    }
                    // The gallery update, selectedProfilePic and the Glide load run on the main
                    // thread because Glide writes into ivProfilePic. A screen closed or rotated
                    // meanwhile is destroyed, and Glide refuses it, so only the gallery update runs.
                    CoroutineScope(Dispatchers.Main).launch {
                    Timber.v("compressed file verify $compressedPath")

                            ImageUtils.addPicToGallery(
                                this@PublicProfileActivity,
                                compressedPath
                            )
                            if (isDestroyed) return@launch
                            activityLogic.selectedProfilePic = FileInfo(
                                "image/jpeg",
                                compressedPath,
                                FileUtils.getFileSizeInMb(compressedPath)
                            )
                            // Reads back the path of the FileInfo assigned just above and shows it
                            // in ivProfilePic.
                            setProfilePic(activityLogic.selectedProfilePic!!.path!!)
                    }

                }

                }

            } else if (requestCode == REQUEST_CODE_IMAGE_CAMERA) {
                try {
                    // The capture path kept in activityLogic for the camera request.
                    val imagePath = activityLogic.currentCameraPhotoPath
                    // Same 5 MB rule as the gallery branch, applied to the captured file.
                    if (FileUtils.getFileSizeInMb(imagePath) > 5) {
                        showAlertMessage(
                            ImageUtils.getAttachmentSizeExceededWarningMessage(
                                this,
                                5.0
                            )
                        )
                        return
                    }
                    // Same compress-then-main-thread sequence as the gallery branch, including the
                    // isDestroyed guard before touching the views.
                    GlobalScope.launch {
                        val compressedImage =
                            CompressionUtils.compress(this@PublicProfileActivity, imagePath)
                        val compressedPath = if (compressedImage != null) {
                            compressedImage.absolutePath
                        } else {
                            imagePath
                        }
                            CoroutineScope(Dispatchers.Main).launch {
                            ImageUtils.addPicToGallery(
                                this@PublicProfileActivity,
                                compressedPath
                            )
                            if (isDestroyed) return@launch
                            activityLogic.selectedProfilePic = FileInfo(
                                "image/jpeg",
                                compressedPath,
                                FileUtils.getFileSizeInMb(compressedPath)
                            )
                            setProfilePic(activityLogic.selectedProfilePic!!.path!!)

                    }
                    }
                } catch (e: Exception) {
                    // Only failures in the synchronous part (the size check and the launch call)
                    // land here and are merely logged; exceptions inside the launched coroutines
                    // happen later and escape this try.
                    Timber.v("${e.message}")
                }
            }
        }
    }

    fun setProfilePic(path: String) {
        // The path may be a local file or the stored profilePhoto value; AUTOMATIC lets Glide pick
        // the disk cache strategy for that source.
        Glide.with(this).load(path)
            .diskCacheStrategy(
                DiskCacheStrategy.AUTOMATIC
            ).into(ivProfilePic)

    }

    fun setDetails(user: PublicUser) {
        // A null or empty profilePhoto keeps whatever image the view already shows.
        if (!user.profilePhoto.isNullOrEmpty()) {
            setProfilePic(user.profilePhoto!!)
        }
        etFirstName.setText(user.firstName)
        etLastName.setText(user.lastName)
        etMobileNumber.setText(user.mobileNumber)
        etEmail.setText(user.email)
        etHouseNo.setText(user.houseNo)
        // A ward number of 0 counts as unset and leaves the field empty.
        if (user.wardNo != null && user.wardNo != 0) {
            etWardNo.setText(user.wardNo.toString())
        }
        etStreet.setText(user.street)
        if (user.dateOfBirth != null && user.dateOfBirth!!.isNotEmpty()) {
            // The formatted date is split on "-" into year, month and day for the logic; a value
            // that is not three numeric parts throws NumberFormatException or
            // IndexOutOfBoundsException here.
            val date = DateAndTimeUtils.getFormattedDate(user.dateOfBirth)
            activityLogic.year = date.split("-")[0].toInt()
            activityLogic.month = date.split("-")[1].toInt()
            activityLogic.day = date.split("-")[2].toInt()
            tvDOB.text = date
        }
    }

}

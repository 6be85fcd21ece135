/*
 * Collects the app's file and media helpers as static functions on a companion object: private
 * working folders, system picker and camera intents, turning picker results into FileInfo lists,
 * MIME and name lookup, and saving bitmaps to the shared Pictures collection. Picking takes two
 * steps. A pick* or chooseFromCamera call starts an activity with a request code, and the caller
 * later passes the returned Intent to getRealPathFromURI or getFilesWithRealPathFromUri. The
 * temp_attachments cache folder is shared state: createImageFile makes camera targets there and
 * copyToTempAttachmentDir writes copies there. Bitmap saving uses a MediaStore insert or a direct
 * file write, depending on API level.
 */
package com.fenriria.nepalpolice.utils.media

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.framework.extensions.getSizeInMb
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class FileUtils {

    companion object {

        private const val AUDIO_RECORD_FOLDER = "police_audio"

        /**
         * Folder name under the public Pictures directory used by both save paths: it is the
         * RELATIVE_PATH from Android Q on and a real directory before that.
         */
        const val ROOT_FOLDER = "Nepal-Police"

        /**
         * Lives under cacheDir, so the system may clear it when storage runs low; mkdir creates
         * only this one level, which is enough because cacheDir itself already exists.
         */
        fun getTempCompressedFilesDir(context: Context): File {

            val tempFiles = File(context.cacheDir, "compressed_temp_images")
            if (!tempFiles.exists())
                tempFiles.mkdir()

            return tempFiles
        }

        /**
         * Shared by createImageFile and copyToTempAttachmentDir; as a cache folder, its contents
         * are not kept for good.
         */
        fun getTempAttachmentsFilesDir(context: Context): File {
            val temp = File(context.cacheDir, "temp_attachments")
            if (!temp.exists()) {
                temp.mkdir()
            }
            return temp
        }

        /**
         * Unlike the two temp folders, this sits under filesDir, which the system does not clear
         * on its own, so files kept here stay until removed.
         */
        fun getCsvDir(context: Context): File {
            val tempDir = File(context.filesDir, "CSV")
            if (!tempDir.exists()) {
                tempDir.mkdir()
            }
            return tempDir
        }

        /**
         * Returns everything from the last dot onward, dot included, searching the whole string:
         * "clip.mp4" gives ".mp4", while "site.com/file" gives ".com/file" because the dot before
         * the path is the last one; a string with no dot gives null.
         */
        fun getFileExtension(url: String): String? {
            return if (url.contains("."))
                url.substring(url.lastIndexOf(".")) else
                null
        }

        /**
         * The outcome is only logged, not returned, so callers can't tell whether the file was
         * removed.
         */
        fun deleteAudioRecordFile(path: String?) {
            val fdelete = File(path)
            if (fdelete.exists()) {
                if (fdelete.delete()) {
                    Timber.v("File Deleted successfully!")
                } else
                    Timber.v("File Deleted failed!")

            } else
                Timber.v("File path doesn't exist!")
        }

        /**
         * At API 19 and below this opens a generic content picker for any image provider; above
         * it, it opens the MediaStore image gallery and asks for multiple selection, whose results
         * come back as clipData. The two branches cover every SDK value.
         */
        fun pickImage(activity: AppCompatActivity, requestCode: Int) {
            if (Build.VERSION.SDK_INT <= 19) {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                activity.startActivityForResult(intent, requestCode)
            } else if (Build.VERSION.SDK_INT > 19) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                activity.startActivityForResult(intent, requestCode)

            }
        }

        /**
         * Same split as pickImage, but this activity overload does not ask for multiple selection.
         */
        fun pickVideo(activity: AppCompatActivity, requestCode: Int) {
            if (Build.VERSION.SDK_INT <= 19) {
                val intent = Intent()
                intent.type = "video/*"
                intent.action = Intent.ACTION_GET_CONTENT
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                activity.startActivityForResult(intent, requestCode)
            } else if (Build.VERSION.SDK_INT > 19) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                activity.startActivityForResult(intent, requestCode)

            }
        }

        /**
         * As pickVideo, but for audio, again without multiple selection.
         */
        fun pickAudio(activity: AppCompatActivity, requestCode: Int) {
            if (Build.VERSION.SDK_INT <= 19) {
                val intent = Intent()
                intent.type = "audio/*"
                intent.action = Intent.ACTION_GET_CONTENT
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                activity.startActivityForResult(intent, requestCode)
            } else if (Build.VERSION.SDK_INT > 19) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
                activity.startActivityForResult(intent, requestCode)

            }
        }

        /**
         * Fragment counterpart of pickImage; the result goes to the fragment's onActivityResult
         * with the same request code.
         */
        fun pickImage(fragment: Fragment, requestCode: Int) {
            if (Build.VERSION.SDK_INT <= 19) {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                fragment.startActivityForResult(intent, requestCode)
            } else if (Build.VERSION.SDK_INT > 19) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                fragment.startActivityForResult(intent, requestCode)

            }
        }

        /**
         * Unlike the activity overload, this fragment version asks for multiple selection on newer
         * APIs.
         */
        fun pickVideo(fragment: Fragment, requestCode: Int) {
            if (Build.VERSION.SDK_INT <= 19) {
                val intent = Intent()
                intent.type = "video/*"
                intent.action = Intent.ACTION_GET_CONTENT
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                fragment.startActivityForResult(intent, requestCode)
            } else if (Build.VERSION.SDK_INT > 19) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                fragment.startActivityForResult(intent, requestCode)

            }
        }

        /**
         * Fragment audio picker, also asking for multiple selection above API 19.
         */
        fun pickAudio(fragment: Fragment, requestCode: Int) {
            if (Build.VERSION.SDK_INT <= 19) {
                val intent = Intent()
                intent.type = "audio/*"
                intent.action = Intent.ACTION_GET_CONTENT
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                fragment.startActivityForResult(intent, requestCode)
            } else if (Build.VERSION.SDK_INT > 19) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                fragment.startActivityForResult(intent, requestCode)

            }
        }

        /**
         * Resolves picker results to file system paths by reading the MediaStore DATA column of
         * each URI, pairing each path with the resolver's MIME type. When clipData is present it
         * takes precedence and every item is queried; otherwise the single intent.data URI is
         * used; with neither, the list comes back empty.
         */
        fun getRealPathFromURI(context: Context, intent: Intent): ArrayList<FileInfo> {
            val selectedImages = ArrayList<FileInfo>()
            if (intent.clipData != null) {
                val mClipData = intent.clipData
                val uriList = ArrayList<Uri>()
                for (i in 0 until mClipData!!.itemCount) {

                    val item = mClipData.getItemAt(i)
                    val uri = item.uri
                    uriList.add(uri)
                    //In case you need image's absolute path
                    val projection = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor = context.contentResolver.query(uri, projection, null, null, null)
                    cursor!!.moveToFirst()

                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val mime = context.contentResolver.getType(uri)

                    selectedImages.add(FileInfo(mime, cursor.getString(columnIndex)))
                    cursor.close()


                }
            } else if (intent.data != null) {
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = context.contentResolver.query(intent.data!!, projection, null, null, null)
                // A null cursor here leaves the list empty instead of adding an entry.
                if (cursor != null) {
                    val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    cursor.moveToFirst()
                    val mime = context.contentResolver.getType(intent.data!!)
                    selectedImages.add(FileInfo(mime, cursor.getString(column_index)))
                    cursor.close()
                }
            }

            return selectedImages
        }

        /**
         * createTempFile puts random characters between prefix and suffix, so two calls in the
         * same second still get distinct names of the form JPEG_<yyyyMMdd_HHmmss>_<random>.jpg.
         * The empty file exists once this returns, ready to be handed to chooseFromCamera.
         */
        @Throws(IOException::class)
        fun createImageFile(context: Context): File {
            // Create an image file name
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val storageDir: File = getTempAttachmentsFilesDir(context)
            return File.createTempFile(
                "JPEG_${timeStamp}_",
                ".jpg",
                storageDir
            )
        }

        /**
         * The camera app writes the photo into the given file through a FileProvider content URI
         * rather than returning it in the result Intent. The file must sit under a path the
         * provider is set to share, or getUriForFile throws. If no activity handles image capture,
         * nothing starts and no result arrives.
         */
        fun chooseFromCamera(fragment: Fragment, file: File, requestCode: Int) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(fragment.requireContext().packageManager)?.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "com.fenriria.nepalpolice.fileprovider",
                    file
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                fragment.startActivityForResult(takePictureIntent, requestCode)
            }

        }

        /**
         * Same behaviour as the fragment overload, with the result going to the activity.
         */
        fun chooseFromCamera(activity: AppCompatActivity, file: File, requestCode: Int) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(activity.packageManager)?.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                    activity,
                    "com.fenriria.nepalpolice.fileprovider",
                    file
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                activity.startActivityForResult(
                    takePictureIntent,
                    requestCode
                )
            }
        }

        /**
         * path goes through Uri.parse, not Uri.fromFile, so it is broadcast exactly as given; a
         * bare path yields a URI with no scheme.
         */
        fun addToMediaScanner(inContext: Context, path: String) {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.parse(path)
            intent.data = contentUri
            inContext.sendBroadcast(intent)
        }

        /**
         * The first division is on the Long byte count, so it truncates to whole kilobytes before
         * becoming a Double: 1,572,864 bytes gives 1536 and then 1.5, while 1,500 bytes gives 1
         * and then about 0.00098. A missing file has length 0 and gives 0.0.
         */
        fun getFileSizeInMb(path: String): Double {
            val file = File(path)
            return file.length()
                .div(1024)
                .toDouble()
                .div(1024)
        }


        /**
         * Content URIs ask the resolver, which answers for the providing app. Other URIs use only
         * the extension of uri.path, lowercased first, so a path ending in "Photo.PNG" is looked
         * up as "png". A path without a known extension gives null.
         */
        fun getMimeType(context: Context, uri: Uri): String? {
            Timber.v("getmime type $uri")
            return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                context.contentResolver.getType(uri)
            } else {
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path!!)).toString())
                            .lowercase(
                                Locale.US
                            )
                    )
            }
        }

        /**
         * Queries all columns and reads DISPLAY_NAME from the first row; when the query returns no
         * cursor, the result is an empty string.
         */
        fun getFileName(contentResolver: ContentResolver, uri: Uri): String {
            return contentResolver.query(uri, null, null, null, null)?.use {
                it.moveToFirst()
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                it.getString(index)
            } ?: ""
        }

        /**
         * Unlike getRealPathFromURI, this copies each picked item into temp_attachments and
         * reports the copy's absolute path and size, keeping the source URI in uriString. clipData
         * again takes precedence over intent.data, and an intent with neither gives an empty list.
         */
        fun getFilesWithRealPathFromUri(context: Context, intent: Intent): ArrayList<FileInfo> {
            val selectedFiles = ArrayList<FileInfo>()
            val contentResolver = context.contentResolver

            if (intent.clipData != null) {
                val mClipData = intent.clipData
                val uriList = ArrayList<Uri>()
                for (i in 0 until mClipData!!.itemCount) {
                    val item = mClipData.getItemAt(i)
                    val uri = item.uri
                    uriList.add(uri)

                    // Each copy is named after the provider's display name, so two picked items
                    // with the same name land in one file, the later overwriting the earlier, and
                    // both entries share that path.
                    val file: File = copyToTempAttachmentDir(context, uri)
                    val mime = contentResolver.getType(uri)

                    val fileInfo = FileInfo(mime, file.absolutePath, file.getSizeInMb())

                    Timber.v("File size -> ${fileInfo.sizeInMb}")
                    Timber.v("Absolute path -> ${file.absolutePath}")

                    fileInfo.uriString = uri.toString()

                    selectedFiles.add(fileInfo)


                }
            } else if (intent.data != null) {
                val file: File = copyToTempAttachmentDir(context, intent.data!!)
                val mime = contentResolver.getType(intent.data!!)
                val path: String = file.absolutePath
                val sizeInMb = file.getSizeInMb()
                val fileInfo = FileInfo(mime, path, sizeInMb)
                fileInfo.uriString = intent.data.toString()
                Timber.v("File size -> ${sizeInMb}")
                Timber.v("Absolute path -> ${fileInfo.path}")
                selectedFiles.add(fileInfo)
            }

            return selectedFiles
        }

        /**
         * Opens the source read-only and streams it into temp_attachments under the provider's
         * display name, replacing any file of that name. Failures while opening or copying are not
         * caught and reach the caller.
         */
        private fun copyToTempAttachmentDir(context: Context, uri: Uri): File {
            val parcelFileDescriptor =
                context.contentResolver.openFileDescriptor(uri, "r", null)!!

            val fileDescriptor = parcelFileDescriptor.fileDescriptor
            val inputStream = FileInputStream(fileDescriptor)
            val tempAttachment = getTempAttachmentsFilesDir(context)
            val contentResolver = context.contentResolver
            val fileName = getFileName(contentResolver, uri)
            // Keep only the last path segment so the provider's name can't leave the temp dir
            val actualFile = File(tempAttachment, File(fileName).name)
            val outputStream = FileOutputStream(actualFile)

            // Nested use blocks close the output first, then the input, then the descriptor, so
            // the descriptor outlives both streams built on it.
            parcelFileDescriptor.use {
                inputStream.use { input ->
                    outputStream.use { input.copyTo(it) }
                }
            }
            return actualFile
        }

        /**
         * Uses a MediaStore insert from Android Q on and a direct file in the public Pictures
         * folder before that, then writes the bitmap as JPEG at quality 100; mimeType only labels
         * the entry. Returns compress's result, or false when no stream could be opened.
         * Exceptions from opening the pre-Q file are not caught here.
         */
        fun saveImageToExternalStorage(
            context: Context,
            bitmap: Bitmap,
            filenameWithExtension: String,
            mimeType: String = FileType.IMAGE_JPEG.getMimeType()
        ): Boolean {

            val outputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getOutputStreamForAndroidQorAbove(context, filenameWithExtension, mimeType)
            } else
                getOutputStreamBeforeAndroidQ(context, filenameWithExtension, mimeType)

            if (outputStream == null) {
                Timber.v("Output stream is null")
                return false
            }

            return outputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        }

        /**
         * Inserts a row under Pictures/ROOT_FOLDER with the given name and type, then opens a
         * stream to that row. A failed insert gives null, and any exception is logged and turned
         * into null.
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        private fun getOutputStreamForAndroidQorAbove(
            context: Context,
            filenameWithExtension: String,
            mimeType: String
        ): OutputStream? {
            try {
                ContentValues().also { values ->
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, filenameWithExtension)
                    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    values.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + ROOT_FOLDER
                    )
                    val uri: Uri? = context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )

                    return uri?.let { context.contentResolver.openOutputStream(it) }
                }
            } catch (e: Exception) {
                Timber.v("Caught exception -> ${e.message}")
                return null
            }
        }

        /**
         * mkdir creates only the ROOT_FOLDER level, relying on the public Pictures directory
         * already existing; if it fails, the method returns null. Opening the FileOutputStream
         * creates or truncates the target, and the scan request with the given mimeType is sent
         * right after.
         */
        private fun getOutputStreamBeforeAndroidQ(
            context: Context,
            filenameWithExtension: String,
            mimeType: String
        ): FileOutputStream? {
            val imagesRootDir = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).absolutePath, ROOT_FOLDER
            )

            if (!imagesRootDir.exists()) {
                Timber.v("No pictures root directory")
                Timber.v("Creating pictures root directory")

                if (!imagesRootDir.mkdir()) {
                    Timber.v("Failed to create pictures root directory")
                    return null
                }
            }

            val imageFile = File(imagesRootDir, filenameWithExtension)
            val outputStream = FileOutputStream(imageFile)

            MediaScannerConnection.scanFile(
                context,
                arrayOf(imageFile.absolutePath),
                arrayOf(mimeType),
                null
            )

            return outputStream
        }

        /**
         * Lets the user choose where to save through the system document creator. The chosen
         * location comes back as a URI in onActivityResult under requestCode; nothing is written
         * here.
         */
        fun createFile(
            activity: BaseActivity,
            requestCode: Int,
            fileType: FileType,
            filenameWithExtension: String
        ) {
            Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = fileType.getMimeType()
                putExtra(Intent.EXTRA_TITLE, filenameWithExtension)
                activity.startActivityForResult(
                    this,
                    requestCode
                )
            }
        }

        /**
         * Builds a name of the form prefix_yyyyMMdd_HHmmss from the current time in the device
         * locale, so prefix "report" gives "report_" plus the timestamp, with no extension added
         * here. Building the Intent is left to DocumentHelper.
         */
        fun getIntentForCreatingDocument(
            fileNamePrefix: String,
            fileType: FileType
        ): Intent? {
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                Date()
            )

            val filenameWithExtension = "${fileNamePrefix}_${simpleDateFormat}"

            return DocumentHelper.getIntentForCreatingDocument(
                filenameWithExtension,
                fileType
            )
        }
    }
}

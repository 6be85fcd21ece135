/*
 * Converts images between drawables, content URIs, bitmaps, compressed byte arrays, base64 text
 * and remote URLs, and builds the localized size-limit messages and dialogs for image attachments.
 * The byte conversions draw a bitmap into an in-memory stream: PNG for resource drawables, JPEG at
 * quality 80 or 50 for other sources. getFilePath chains the media-store insert in getImageUri
 * with the path lookup in getRealPathFromURI. Base64 decoding falls back to a built-in placeholder
 * bitmap when the bytes are not an image. The dialog helpers differ only in the limit they format
 * (5 MB for profile pictures, 25 MB otherwise) and in whether they start from an activity or a
 * fragment.
 */
package com.fenriria.nepalpolice.utils.media

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.text.Html
import android.util.Base64

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

import timber.log.Timber

class ImageUtils {

    companion object {
        private val TAG = ImageUtils::class.java.simpleName
        /**
         * Loads a drawable resource by id and returns its pixels as PNG bytes. The resource must
         * resolve to a BitmapDrawable; a vector, shape or missing drawable makes the cast throw.
         */
        fun getFileDataFromDrawable(context: Context, id: Int): ByteArray {
            val drawable = ContextCompat.getDrawable(context, id)
            val bitmap = (drawable as BitmapDrawable).bitmap
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, stream)
            return stream.toByteArray()
        }

        /**
         * Same as the resource overload but for a drawable already in hand, encoded as JPEG at
         * quality 80, so any transparency in the bitmap is not kept.
         */
        fun getFileDataFromDrawable(context: Context, drawable: Drawable): ByteArray {
            val bitmap = (drawable as BitmapDrawable).bitmap
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            return stream.toByteArray()
        }

        /**
         * Reads the full image behind a URI through the content resolver and re-encodes it as JPEG
         * at quality 50. Any exception while opening or decoding is caught, and the caller gets
         * null instead.
         */
        fun getFileDataFromUri(context: Context, uri: Uri): ByteArray? {


            try {
                val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                return stream.toByteArray()
            } catch (e: Exception) {

            }
            return null
        }

        /**
         * Decodes the bitmap behind a URI without re-encoding it; any failure yields null rather
         * than an exception.
         */
        fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {

            try {
                val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                return bitmap
            } catch (e: Exception) {

            }
            return null
        }

        /**
         * Uri.parse does not validate, so a malformed string still produces a Uri object, and only
         * later use of it can fail.
         */
        fun getURIFromString(imageUrl: String): Uri {
            return Uri.parse(imageUrl)
        }

        /**
         * Saves the bitmap to the shared media store under the fixed title "Title" with an empty
         * description. It then broadcasts a media-scanner request for the returned content URI so
         * that gallery apps list the new entry.
         */
        fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
            val path =
                MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", "")
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.parse(path)
            mediaScanIntent.data = contentUri
            inContext.sendBroadcast(mediaScanIntent)
            return Uri.parse(path)
        }

        /**
         * Persists the bitmap through getImageUri, then pairs the MIME type that the resolver
         * reports for the new entry with its on-disk path from getRealPathFromURI. The two steps
         * must run in this order, because the type and path lookups need the URI that the insert
         * produces.
         */
        fun getFilePath(context: Context, inImage: Bitmap): FileInfo {
            val uri = getImageUri(context, inImage)
            return FileInfo(context.contentResolver.getType(uri), getRealPathFromURI(context, uri))
        }

        /**
         * Resolves a URI to a file-system path by querying the media store's DATA column. A null
         * URI gives an empty string. When the resolver returns no cursor, the URI's own path
         * component is used instead.
         */
        fun getRealPathFromURI(context: Context, uri: Uri?): String {
            if (uri == null) {
                return ""
            }
            val filePath: String
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = context.contentResolver.query(uri, projection, null, null, null)
            if (cursor != null) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider does not
                // expose the DATA column.
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // Only the first row is read; any further rows are ignored.
                cursor.moveToFirst()
                filePath = cursor.getString(columnIndex)
            } else {
                Timber.v("cursor is null")
                // The non-null assertion throws if the URI has no path component.
                filePath = uri.path!!
            }
            return filePath
        }

        fun addPicToGallery(context: Context, path: String) {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val f = File(path)
            Timber.v("camera file saved" + f.absolutePath)
            val contentUri = Uri.fromFile(f)
            mediaScanIntent.data = contentUri
            context.sendBroadcast(mediaScanIntent)
        }

        // Fallback placeholder image, embedded as a base64 encoded JPEG
        private fun getNoImageAvailableBitmap(): Bitmap {
            return decodeImageFromBase64("/9j/4AAQSkZJRgABAQAAAQABAAD/2wCEAAkGBwgHBgkIBwgKCgkLDRYPDQwMDRsUFRAWIB0iIiAdHx8kKDQsJCYxJx8fLT0tMTU3Ojo6Iys/RD84QzQ5OjcBCgoKDQwNGg8PGjclHyU3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N//AABEIAG8AxQMBIgACEQEDEQH/xAAbAAEBAAMBAQEAAAAAAAAAAAAEAwABAgYFB//EADIQAAICAQIFAwMDAgcBAAAAAAECAAMEBREGEhMhMUFRYSJxgRShsRWRIzVCUnXB4TP/xAAUAQEAAAAAAAAAAAAAAAAAAAAA/8QAFBEBAAAAAAAAAAAAAAAAAAAAAP/aAAwDAQACEQMRAD8AkJRROVEqggdoJZFnKCXQQOkWXRZpFiK0gYiS6JNokQiQOFSVWuURJZa4ERXOhXECudiuAXp/E0a4zpzkpAEa5Nq45kkmSAB0kXSPdJB0gAdJB1jrFh3WAJ1kHWMdYdxAIwkmiXEi4gSmTZEyB2o3llEmsuggUQRCCTQRFYgVrWKrWSrWKrWB2ixCJOaliq1gYiS6JNokuiQJqk7FcsE7T4Wk8T4+o6dmZS0lLcVDY1Jbcldt9wfxtA+x05o1z5V3EaLiYD0Ylt+XnIHqxkI3A9yfaV0rWf1mbZgZmJZh5qJz9JyCGX3B9YDGSRdI90kHSAB0kHSPdIexYHz7FhrFjrFhrFgBdYZ1jrBC2CARxIMIpxDuIB2HeZOjMgdpLpIpEJAvWIqsQ9cVXARWIqoQ9Yi6hAvUsVWshUIusQKosQiSdY8TDn4VVttVuVStlNfUtUuAUT/cfYfMBXJ9J2n5vi6NmV8KU6jiU2rlILab6ihDWVMSPHkkeZ+i4ufhZGI2VRlU2Yyb89qOCo289/iWws3DzqGvw8mm6pSQz1uCoI9NxA8Hi05OknQdYsxL7sdMIUXoiEvUe/fl9u/8z6GnmzXOKq9Uoxr6cLGxzWLLqyhtY7+B6jv+09dhZeJqFHXwcirIq3I56nDDf7iDt1vSK8z9G+o4i5HNy9M2DcH2+8CzpIOkzUNV07AtFWbm49DkcwWywKSPfvJ42bh56O+Fk1ZCqdmNThgD87QJWLDWLHWL5hbBADYISwR1ghLRAFYIWwRtkLZAHYIdxFWQzwIGZNt5mQOkiEh0iEgJriq4WuKrgKqi6oSqLrgLqi64SqLrgKr8CeO1X/P+If8AiT/Cz2Fcm2k4F9+RkW0Brcino2tzH6k9v2gfn+Fbk4um3aJVzb6qmO9DegD9n/YR2LmnTeCdRxsct1sjOfGqA87dgf2BnuadG09LsO5cZephqUx23P0Ajb8/mZRw/pNV1NteKA9NrXV/WxAdvJ23+IHjeHcz9A+taZp3XC24hvxBbWUbqKmzdj8/xOaatOTgOi+vT8bL5wWy7GtCWK3uG2338ACfoGTp2Hk5uPm3UhsnG3FVm5BUHz958u7hLQrMs5TafX1GJYgEhSffl32geNy2fO1nSHx8fFdn0xCK85udNvq8n1PzPVaHRZRiWLfj4FNhfuMEbIRsNt/mUy+GNGyVpW7DDLRUKqxzt9KjwPM7wNKwtKrdMCgVI53YBidz+YHdkLbFWesLZAJZ6wtsVZ6wtsAlsJZF2wlkA1kM8TZDPAg0yY0yB0hl0hkMuhgKrMXVB1mJrMBtRi6oGsxdRgNqM+HxNm5jZKYmm2MllNLZFpQ7dh4H/n2n2az2nzF4dxsvOycrVAMg2P8A4agsvIB48EbwN/1a0ajouoC5xh5tfSsrJ+lXP/e52/E5p1vJTB1zWDc5q6how69/pB8AgfkGbHDTto92nnKXYZPVxm5D/hj2Pfv69/mJPDPUwdMwLL1OLjOXvUAg3MfY79vJ/vA3oOoZ9ODrGnaje7ZuLV1Vdj35WTfz8H+YfS9Vz3fhMWZdzfqOv1wW/wDpse2/vtFjhSnGzVu0h1xamospurbmfm5h53J99j+JweF82vH0dcTUKa79OFgDtVzBi538b/eB6XiPU/6XouVl/wCtK9qx7uey/vtPOcM6hqFNOpabql9lmZTUL0d278pQdvwf5lMnQdV1NaKNZ1OnIxkuFjpXTyFgB43B+Zh4Ux8PPqydGK4qdOyu6sln5ww9ye0DylesZY0inKr1nUP6iWA5LFPR8+rEbePmepxczIs4xy6HudqVxEZU3+kE8vcQacMaquljSn1ekYPqqY/1bb7+d/eVyNCzqNSbL0vOroHRSkK9XOeVQB6/aATi7Mtp1jDqOXk42O9bFzR3Prt2/tE8PvXZTe9eZl5S8wG+SpUqQPTf7yWXo+q3ZGJltqNP6yhWXqdHsdyfT7HaLwKs+nq/1DLTIJ25OSsLy+8BFhhLTL2GFsMCFkJZEWGFsMCFhhnl7DDvAkT3mTRmQMUyyGGUy6GAqsxNZg0MRW0B1Zia2gK2iq2gOraKRp89Hia3gPraXR4BHl0eA5XnYeDWydCyAvqTlnh+pNGyBVnkXecNZJO8DLGh7GmO8hY8Dixoaxp3Y0O7QJWGGsMq7QztAk5kHMo5kXMCZmTRMyBysqhkRO1MBSNEI0Ghl0aAxGia2+YFDLo0ByNEI8AjyyPAejyyvAo8orwHLZO+p8wQsnXUgL6nzNGz5huecmyAg2SbWSJeTZ4HbvIO80zyDvA27wzt8zbtIO0Dl2kHM6dpB2gcuZFzOnaSYwOSZuamQP/Z")
        }


        /**
         * Base64.DEFAULT decodes the standard alphabet and tolerates line breaks. Text that is not
         * valid base64 makes Base64.decode throw IllegalArgumentException, which is not caught
         * here. Bytes that decode but are not an image lead to the placeholder.
         */
        fun decodeImageFromBase64(base64String: String): Bitmap {
            val decodedString = Base64.decode(base64String, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(
                decodedString, 0, decodedString.size
            )
            // BitmapFactory returns null instead of throwing for unsupported or corrupt image
            // data, and that null is what selects the fallback.
            return if (decodedByte != null) {
                Timber.v("Returning the decoded image from provided base64 string")
                decodedByte
            } else {
                Timber.v("Couldn't decode anything from the provided base64 string")
                getNoImageAvailableBitmap()
            }

        }

        /**
         * Fills the "keep attachment below X MB" template with the size first and the localized
         * word for image second. With the default, that is 25.0 and the image label. Html.fromHtml
         * resolves markup and entities, and toString drops the styling, so plain text is returned.
         */
        fun getAttachmentSizeLimitInfoMessage(context: Context, maximumSize: Double = 25.0): String {
            val type = context.getString(R.string.image)
            val message = String.format(
                context.getString(R.string.please_keep_attachment_size_below_x_mb_for_media_type),
                maximumSize, type
            )
            return Html.fromHtml(message).toString()
        }

        /**
         * Fills the "total size limit" template with the type first and the size second, the
         * reverse of the info message, so each template must use its own argument order.
         */
        fun getAttachmentSizeExceededWarningMessage(
            context: Context,
            maximumSize: Double = 25.0
        ): String {
            val type = context.getString(R.string.image)
            val message = String.format(
                context.getString(R.string.sorry_total_media_type_size_limit_is_x_mb),
                type, maximumSize
            )
            return Html.fromHtml(message).toString()
        }

        /**
         * Fixed 25 MB variant, giving the same text as the two-parameter overload called with its
         * default.
         */
        fun getAttachmentSizeExceededWarningMessage(context: Context): String {
            val type = context.getString(R.string.image)
            val message = String.format(
                context.getString(R.string.sorry_total_media_type_size_limit_is_x_mb),
                type, 25.0
            )
            return Html.fromHtml(message).toString()
        }

        /**
         * Opens an HTTP(S) connection and decodes the response body directly, blocking the calling
         * thread until it is read. A null or malformed URL, a non-HTTP scheme or a network error
         * is caught, logged and returns null. decodeStream also returns null when the body is not
         * an image.
         */
        fun getBitmapFromUrl(imageUrl: String?): Bitmap? {
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                return BitmapFactory.decodeStream(connection.inputStream)
            } catch (e: java.lang.Exception) {
                Timber.v("Error in getting notification image: " + e.localizedMessage)
                return null
            }
        }

        /**
         * Shows the image size hint formatted for a 5 MB limit, with ok and cancel labels, and
         * forwards the caller's two listeners to showAlertMessage.
         */
        fun showProfilePictureSizeLimitWarningDialog(
            activity: BaseActivity,
            positiveButtonAction: DialogInterface.OnClickListener,
            negativeButtonAction: DialogInterface.OnClickListener
        ) {
            val message = getAttachmentSizeLimitInfoMessage(activity, 5.0)
            activity.showAlertMessage(
                message,
                null,
                positiveButtonAction,
                negativeButtonAction,
                null,
                R.string.ok,
                R.string.cancel
            )
        }

        /**
         * Activity variant using the default 25 MB limit; apart from the limit, it builds the same
         * dialog as the profile picture version.
         */
        fun showImageSizeLimitWarningDialog(
            activity: BaseActivity,
            positiveButtonAction: DialogInterface.OnClickListener,
            negativeButtonAction: DialogInterface.OnClickListener,        ) {
            val message = getAttachmentSizeLimitInfoMessage(activity)
            activity.showAlertMessage(
                message,
                null,
                positiveButtonAction,
                negativeButtonAction,
                null,
                R.string.ok,
                R.string.cancel
            )
        }

        /**
         * Fragment variant that does nothing when the fragment has no host activity, so a call
         * after detaching shows no dialog and does not throw. The message is built from the
         * fragment's context and shown through that activity.
         */
        fun showImageSizeLimitWarningDialog(
            fragment: Fragment,
            positiveButtonAction: DialogInterface.OnClickListener,
            negativeButtonAction: DialogInterface.OnClickListener
        ) {
            val activity = fragment.activity
            if (activity != null) {
                val context = fragment.requireContext()
                val message = getAttachmentSizeLimitInfoMessage(context)
                activity.showAlertMessage(
                    message,
                    null,
                    positiveButtonAction,
                    negativeButtonAction,
                    null,
                    R.string.ok,
                    R.string.cancel
                )
            }
        }
    }
}

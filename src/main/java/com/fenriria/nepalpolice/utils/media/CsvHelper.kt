/*
 * Writes a list of CsvInterface rows to a document URI and opens the result in a viewer app.
 * Writing happens through the content resolver's file descriptor: first the header taken from the
 * first row, then each row's body, optionally numbered. validateContentForCsv quotes single cell
 * values, and CsvWriteResult reports whether writing happened.
 */
package com.fenriria.nepalpolice.utils.media

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.fenriria.nepalpolice.framework.CsvInterface
import com.fenriria.nepalpolice.framework.extensions.hasComma
import com.fenriria.nepalpolice.framework.extensions.surroundWithDoubleQuotes
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

object CsvHelper {

    /**
     * `uri` is non-null only when `isSuccess` is true.
     */
    data class CsvWriteResult(var isSuccess: Boolean, var uri: Uri?)

    /* Checks if external storage is available for read and write */
    fun isStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state
    }

    fun writeCsv(
        context: Context,
        data: List<CsvInterface>,
        fileUri: Uri,
        shouldGenerateSerialNumber: Boolean = false
    ): CsvWriteResult {

        // An empty list fails before the file is opened. This is also needed because the header
        // comes from data[0].
        if (data.isEmpty()) return CsvWriteResult(false, null)
        // A null descriptor from the resolver falls through to the failure result at the end. Both
        // `use` blocks close the descriptor and the stream, even when a write throws.
        context.contentResolver.openFileDescriptor(fileUri, "w")?.use { parcelFileDescriptor ->
            FileOutputStream(parcelFileDescriptor.fileDescriptor).use { outputStream ->
                outputStream.write(data[0].getHeaders().toByteArray())
                data.forEach {
                    if (shouldGenerateSerialNumber) {
                        // The serial number is the row's index plus one, found with indexOf. For
                        // example, the third row in the list gets 3.
                        outputStream.write(it.getBody(data.indexOf(it) + 1).toByteArray())
                    } else {
                        outputStream.write(it.getBody().toByteArray())
                    }
                }
            }
            return CsvWriteResult(true, fileUri)
        }
        return CsvWriteResult(false, null)
    }

    private fun getFileName(fileNamePrefix: String): String {
        // The file name is the prefix, a hyphen, and the day-month-year and hour-minute, with the
        // hour on the 12-hour clock. A blank prefix gives the timestamp alone.
        val sdf = SimpleDateFormat("dd-MM-yy_hh-mm", Locale.ENGLISH)
        val date = Date(System.currentTimeMillis())
        if (fileNamePrefix.isNotBlank()) {
            return "$fileNamePrefix-${sdf.format(date)}"
        }
        return sdf.format(date)
    }

    fun validateContentForCsv(it: String): String {
        // Only values containing a comma or a line break are quoted; all others pass through
        // unchanged.
        return if (it.hasComma() || it.contains('\n') || it.contains('\r')) {
            it.surroundWithDoubleQuotes()
        } else {
            it
        }
    }

    @Suppress("unused")
    private fun touch(path: String): Boolean {
        val f = File(path)
        if (f.exists()) {
            return true
        }
        return f.mkdirs()
    }

    /**
     * ActivityNotFoundException is thrown when no installed app handles ACTION_VIEW for the CSV
     * MIME type. The read-URI flag lets the viewer open a content URI that it could not read
     * otherwise.
     */
    @Throws(ActivityNotFoundException::class)
    fun openCsvFile(context: Context, uri: Uri) {
        Timber.v("File path: $uri")
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(uri, FileType.CSV.mimeType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

}

/*
 * Compresses an image into the app's temporary compressed-files directory with the Compressor
 * library on the IO dispatcher. It returns the new file, or null if anything fails.
 */
package com.fenriria.nepalpolice.utils

import android.content.Context
import com.fenriria.nepalpolice.utils.media.FileUtils
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.quality
import java.io.File
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

object CompressionUtils {
    /**
     * @return File  compressed image file
     * */
    suspend fun compress(context: Context, filePath: String): File? {
        val actualImage = File(filePath)
        return try {
            val destDirectory = FileUtils.getTempCompressedFilesDir(context)
            val compressedImage =
                Compressor.compress(context, actualImage, Dispatchers.IO) {
                    // Quality is on a 0–100 scale, so 80 trades some detail for a smaller file.
                    quality(80)
                    // The millisecond timestamp prefix turns photo.jpg into
                    // compressed_<millis>_photo.jpg, so repeated compressions of one source do not
                    // overwrite each other.
                    destination(
                        File(
                            destDirectory,
                            "compressed_${System.currentTimeMillis()}_${actualImage.name}"
                        )
                    )
                }
            Timber.v("File successfully compressed")
            Timber.v("compressed file save in ${compressedImage.absolutePath}")
            compressedImage
        } catch (e: Exception) {
            // Any exception from getting the directory or from compressing is logged and turned
            // into null, so callers must handle a null result.
            Timber.v("Caught Exception${e.message}")
            null
        }
    }


}

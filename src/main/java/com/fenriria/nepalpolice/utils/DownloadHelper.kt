package com.fenriria.nepalpolice.utils

import android.content.Context
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import java.io.File

/**
 * Downloads files with PRDownloader into a folder of the app's cache directory and finds them
 * there again. The system may clear the cache at any time.
 */
object DownloadHelper {

    interface OnDownload {
        fun onStartOrResume()
        fun onProgress(progress: Progress)
        fun onPause()
        fun onCancel()
        fun onComplete()
        fun onError(error: Error?)
    }

    private fun getCacheFolder(context: Context, folderName: String) = File(context.cacheDir, folderName)

    fun checkIfFileExists(context: Context, fileName: String, folderName: String): Boolean =
        File(getCacheFolder(context, folderName), fileName).exists()

    /**
     * Null when the file has not been downloaded.
     */
    fun getDownloadedFile(context: Context, folderName: String, fileName: String): File? {
        val file = File(getCacheFolder(context, folderName), fileName)
        return if (file.exists()) file else null
    }

    /**
     * Starts the download and returns its PRDownloader id. The listener is called on the main
     * thread.
     */
    fun downloadInCache(
        context: Context,
        url: String,
        fileName: String,
        folderName: String,
        listener: OnDownload
    ): Int {
        val directory = getCacheFolder(context, folderName)
        return PRDownloader.download(url, directory.absolutePath, fileName)
            .build()
            .setOnStartOrResumeListener { listener.onStartOrResume() }
            .setOnPauseListener { listener.onPause() }
            .setOnCancelListener { listener.onCancel() }
            .setOnProgressListener { progress -> listener.onProgress(progress) }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    listener.onComplete()
                }

                override fun onError(error: Error?) {
                    listener.onError(error)
                }
            })
    }
}

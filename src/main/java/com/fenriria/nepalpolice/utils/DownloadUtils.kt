/*
 * Builds DownloadManager requests that save files under the app's external files directory at
 * DIR_ROOT/DIR_OFFLINE, with an optional folder subpath. It also finds those saved files and
 * deletes them. downloadOfflineFiles enqueues a hidden download and passes the returned id to
 * downloadProgress. downloadProgress polls that download's row once a second on a Dispatchers.IO
 * coroutine and reports progress, completion or failure to a DownlaodListener. getStorageDir
 * resolves its path under cacheDir, not under the external files directory that the download and
 * lookup methods use.
 */
package com.fenriria.nepalpolice.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no instance state; every member lives in the companion object.
 */
class DownloadUtils {
    companion object {
        val DIR_OFFLINE = "offline"
        val DIR_ROOT = "Nepal-Police"

        val PICTURES = "pictures"
        val PDF = "pdf"
        var EXTENSION = ""

        /**
         * Only builds the File object and does not create the directory, so callers must create it
         * before writing there.
         */
        fun getStorageDir(context: Context, folderName: String): File {
            val directory = File(context.cacheDir, "$DIR_ROOT/$DIR_OFFLINE/$folderName")

            return directory
        }


        /**
         * Returns the DownloadManager id of the enqueued download, or -1 when downloadUrl is null.
         * The file lands directly in the offline directory under fileName.
         */
        fun downloadOfflineFile(
            context: Context,
            downloadUrl: String?,
            folderName: String,
            fileName: String,
            listener: DownlaodListener?
        ): Long {
            if (downloadUrl == null) return -1
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val uri: Uri = Uri.parse(downloadUrl)
            val request = DownloadManager.Request(uri)
            request.setTitle("Offline data")

            // The system notification is shown while the download runs and stays after it
            // finishes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            Logger.v("DownloadURL: $uri")
            request.setDestinationInExternalFilesDir(context, null, "$DIR_ROOT/$DIR_OFFLINE/$fileName")


            return downloadManager.enqueue(request)
        }

        /**
         * Unlike downloadOfflineFile, this saves into the folderName subdirectory, hides the
         * notification and starts progress polling as soon as the download is enqueued.
         */
        fun downloadOfflineFiles(
            context: Context,
            downloadUrl: String,
            folderName: String,
            fileName: String,
            listener: DownlaodListener?
        ): Long {

            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val uri: Uri = Uri.parse(downloadUrl)

            val request = DownloadManager.Request(uri)
            request.setTitle("Offline File")

            // DownloadManager accepts hidden downloads only when the app holds the
            // DOWNLOAD_WITHOUT_NOTIFICATION permission, and otherwise throws a SecurityException
            // from enqueue.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            request.setDestinationInExternalFilesDir(context, null, "$DIR_ROOT/$DIR_OFFLINE/$folderName/$fileName")
            Logger.v("Directory: $DIR_ROOT/$DIR_OFFLINE/$fileName")
            val enqueue = downloadManager.enqueue(request)
            // Polling starts only after enqueue returns, because the query needs the id that
            // enqueue produces.
            downloadProgress(context, enqueue, listener)
            return enqueue
        }

        /**
         * Matches the destination used by downloadOfflineFile, so the same fileName finds that
         * download once it has been written.
         */
        fun checkIfFileExist(context: Context, fileName: String): Boolean {
            Logger.v("FILENAME: $fileName")
            // Looks for the file under the app's external files dir without creating anything.
            return File(context.getExternalFilesDir(null), "$DIR_ROOT/$DIR_OFFLINE/$fileName").exists()
        }

        /**
         * Resolves the downloadOfflineFiles destination. Passing a subpath to getExternalFilesDir
         * creates that directory if it is missing, so this check can create folders.
         */
        fun checkIfFileExists(context: Context, fileName: String, folderName: String): Boolean {
            Logger.v("FILENAME: $fileName")
            val directory = context.getExternalFilesDir("$DIR_ROOT/$DIR_OFFLINE/$folderName")
            val file = File(directory, fileName)
            return file.exists()
        }

        /**
         * Returns a File handle whether or not the file itself exists. If getExternalFilesDir
         * returns null, for example when storage is unavailable, the !! throws a
         * NullPointerException.
         */
        fun getPdfFile(context: Context, fileName: String): File? {
            Logger.v("GetFILESSSSSS: $fileName")
            val directory: File? =
                context.getExternalFilesDir("$DIR_ROOT/$DIR_OFFLINE/")

            return if (directory!!.exists()) {
                File(directory, fileName)
            } else
                null
        }

        /**
         * Same lookup, scoped to folderName so it matches paths written by downloadOfflineFiles.
         */
        fun getPdfFile(context: Context, fileName: String, folderName: String): File? {
            Logger.v("GetFILESSSSSS: $fileName")
            val directory: File? =
                context.getExternalFilesDir("$DIR_ROOT/$DIR_OFFLINE/$folderName/")

            return if (directory!!.exists()) {
                File(directory, fileName)
            } else
                null
        }

        /**
         * Behaves the same as the single-argument getPdfFile.
         */
        fun getFile(context: Context, fileName: String): File? {
            Logger.v("GetFILESSSSSS: $fileName")
            val directory: File? =
                context.getExternalFilesDir("$DIR_ROOT/$DIR_OFFLINE/")

            return if (directory!!.exists()) {
                File(directory, fileName)
            } else
                null
        }

        // Polls the download once a second and reports its progress to the listener
        fun downloadProgress(context: Context, enqueueId: Long, listener: DownlaodListener?) {

            // With no listener there is nothing to report, so no coroutine is started.
            if (listener == null) return

            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val query = DownloadManager.Query()

            query.setFilterById(enqueueId)

            // total persists across loop passes. It is re-read only until it is positive, because
            // DownloadManager reports the size as -1 until it is known.
            var total = 0

            // The new scope is not tied to any lifecycle. The loop ends only on success, failure,
            // a missing row, a non-positive id or an exception.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    var isDownloading = true
                    while (isDownloading) {

                        // A non-positive id such as -1 ends the loop without calling the listener.
                        if (enqueueId > 0) {

                            // Waiting first means the first query happens one second after
                            // enqueue.
                            delay(1000)
                            val cursor = manager.query(query)

                            if (cursor.moveToFirst()) {
                                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                                if (status == DownloadManager.STATUS_FAILED) {
                                    listener.onException(Exception("Download failed"))
                                    isDownloading = false
                                }
                                if (total <= 0) {
                                    total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                    Logger.v("total" + total)
                                }

                                val currentSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))

                                if (total > 0 && currentSize > 0) {
                                    // For example, 2,500 of 10,000 bytes gives 25.0, which rounds
                                    // to 25. Math.round on a Double returns a Long, which matches
                                    // onProgress.
                                    val progress = Math.round(currentSize.toDouble() / total.toDouble() * 100)

                                    listener.onProgress(progress)
                                }

                                // Completion is reported when the download succeeds or the downloaded
                                // bytes exactly equal a known positive total.
                                if (status == DownloadManager.STATUS_SUCCESSFUL || (currentSize == total && total > 0)) {
                                    listener.onCompleted()
                                    isDownloading = false
                                }
                            } else {
                                // No row matches when the id is unknown or the download has been
                                // removed.
                                listener.onException(Exception("Download not found"))
                                isDownloading = false
                            }

                            cursor.close()
                        } else {
                            isDownloading = false
                        }

                    }
                } catch (e: Exception) {
                    // Any exception, including one thrown by a listener callback, stops polling
                    // and is passed to onException.
                    listener.onException(e)
                }
            }
        }

        /**
         * The path is relative to the offline directory. The method returns false when the file is
         * missing, when the path is a non-empty directory or when deletion fails.
         */
        fun deleteOfflineTile(context: Context, filePath: String): Boolean {
            Logger.v("FileDeleted:" + filePath)
            val directory = context.getExternalFilesDir("$DIR_ROOT/$DIR_OFFLINE/")
            val file: File = File(directory, filePath)
            return file.delete()
        }

        /**
         * Unlike deleteOfflineTile, the path is used as given rather than resolved under the
         * offline directory.
         */
        fun deleteOfflineTiles(context: Context, filePath: String): Boolean {
            Logger.v("FileDeleted:" + filePath)
            val file: File = File(filePath)
            return file.delete()
        }
    }

    /**
     * Callbacks from downloadProgress arrive on a Dispatchers.IO thread, so UI updates must switch
     * to the main thread. The progress value is a rounded percentage.
     */
    interface DownlaodListener {
        fun onProgress(progress: Long)

        fun onException(e: Exception)

        fun onCompleted()
    }
}

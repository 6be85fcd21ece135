/*
 * Does the work behind the PDF screen: it shows a PDF from an app folder, fetching it into that
 * folder first when absent, and can also save a copy to the public Downloads folder. onPostCreated
 * chooses between reuse and download by a file name derived from the URL. A download's completion
 * callback reuses showPdfFile, so both paths end in the same viewer setup. The public download
 * needs storage permission; when it is missing, the grant arrives later through the activity,
 * which then calls downloadPdfIntoDownloads. All state lives in the activity: its binding, its
 * intent and the shared folder name.
 */
package com.fenriria.nepalpolice.features.common.view_pdf

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import com.downloader.Error
import com.downloader.Progress
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.utils.DownloadHelper
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.media.FileType
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import timber.log.Timber

class ViewPdfActivityLogic(private val activity: ViewPdfActivity) {

    fun onPostCreated(pdfUrl: String?) {
        // The name comes from the URL alone, e.g. a URL ending in /notice.pdf gives notice.pdf; it
        // keys both the cache lookup and the download.
        val fileName = URLUtil.guessFileName(pdfUrl, null, null)
        Timber.v("File name -> $fileName")
        if (DownloadHelper.checkIfFileExists(activity, fileName, ViewPdfActivity.tempFolderName)) {
            Timber.v("File is already downloaded, opening PDF with filename $fileName")
            showPdfFile(fileName, ViewPdfActivity.tempFolderName)
        } else {
            Timber.v("File hasn't been downloaded, downloading PDF with filename $fileName")
            // The !! relies on the activity calling this only after its extension check, which
            // fails for a null URL.
            downloadPdf(pdfUrl!!, fileName, ViewPdfActivity.tempFolderName)
        }
    }

    fun showPdfFile(fileName: String, folderName: String) {
        val file = DownloadHelper.getDownloadedFile(activity, folderName, fileName)
        // A missing file shows the default could-not-load message.
        if (file == null) {
            activity.showEmptyState()
        } else {
            Timber.v("FILEPDFVIEW: ${GsonUtils.toString(file)}")
            // The viewer stays hidden until onLoad switches it in; a render error shows the empty
            // state instead.
            activity.mBinding.pdfViewer.fromFile(file)
                .defaultPage(0)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .spacing(10)
                .enableAnnotationRendering(true)
                .onLoad { activity.showPdfViewer() }
                .onError { activity.showEmptyState() }
                .scrollHandle(DefaultScrollHandle(activity))
                .load()
        }
    }

    private fun downloadPdf(pdfUrl: String, fileName: String, folderName: String) {
        Timber.v("Downloading pdf with filename: $fileName")
        DownloadHelper.downloadInCache(
            activity,
            pdfUrl,
            fileName,
            folderName,
            getDownloadListener(fileName)
        )
    }

    /**
     * fileName is captured so that completion opens the file just written.
     */
    private fun getDownloadListener(fileName: String): DownloadHelper.OnDownload {
        return object : DownloadHelper.OnDownload {
            override fun onStartOrResume() {
                Timber.v("onStartOrResume()")
            }

            override fun onProgress(progress: Progress) {
                Timber.v("onProgress()")
                Timber.v(progress.toString())
            }

            override fun onPause() {
                Timber.v("onPause()")
            }

            override fun onCancel() {
                Timber.v("onCancel()")
            }

            override fun onComplete() {
                Timber.v("onComplete()")
                // The UI update is posted to the main thread, and the folder is read again from
                // the shared field at completion time.
                activity.runOnUiThread {
                    showPdfFile(fileName, ViewPdfActivity.tempFolderName)
                }
            }

            override fun onError(error: Error?) {
                Timber.v("onError()")
                activity.showEmptyState(R.string.invalid_file_could_not_open_file)
            }

        }
    }

    /**
     * The download menu action enters here. When permission is missing, the request's outcome
     * returns to the activity's onPermissionsGranted under REQ_CODE, which then calls
     * downloadPdfIntoDownloads.
     */
    fun proceedToDownloadingPdf() {
        // If Permissions are already granted
        if (StoragePermissionHelper.hasPermissions(activity)) {
            Timber.v("requestStoragePermissions: Permissions are granted")
            downloadPdfIntoDownloads()
        }
        // If permissions are not granted, request permissions again
        else {
            Timber.v("requestStoragePermissions: Permissions are not granted, let's request permissions")
            StoragePermissionHelper.requestPermissions(
                activity,
                StoragePermissionHelper.REQ_CODE
            )
        }
    }

    fun downloadPdfIntoDownloads() {
        // Reads the URL straight from the intent, so it does not depend on onPostCreated having
        // run.
        val pdfUrl = activity.intent.getStringExtra(ViewPdfActivity.KEY_PDF_URL)
        if (pdfUrl == null) {
            activity.showShortToast(R.string.no_pdf_found_to_download)
            return
        }
        // Passing the PDF MIME type lets the guessed name get a .pdf extension when the URL lacks
        // one.
        val fileName = URLUtil.guessFileName(pdfUrl, null, FileType.PDF.mimeType)
        val uri = Uri.parse(pdfUrl)
        // Cookies held by the WebView cookie store for this URL are forwarded, so the system
        // downloader sends the same session cookies.
        val cookies = CookieManager.getInstance().getCookie(pdfUrl)

        val request = DownloadManager.Request(uri)
        request.setTitle(fileName)
        request.setDescription(activity.getString(R.string.downloading_pdf))
        request.addRequestHeader("cookie", cookies)
        // The notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The file is saved under the public Downloads folder by the guessed name.
        request.setDestinationInExternalPublicDir(
            /* dirType = */ Environment.DIRECTORY_DOWNLOADS,
            /* subPath = */ fileName
        )

        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The system DownloadManager carries out the transfer apart from this activity.
        manager.enqueue(request)

        activity.showShortToast(R.string.starting_download)

    }

}

/*
 * Shows one PDF named by a URL in the intent, or a message when it can't. onCreate checks the
 * URL's extension, stores the folder name in the shared companion field and hands the URL to
 * ViewPdfActivityLogic. That logic object downloads or reuses the file and calls back
 * showPdfViewer or showEmptyState. The download menu action goes through the same logic object,
 * and the storage permission result comes back here through EasyPermissions and, once granted,
 * starts the public download.
 */
package com.fenriria.nepalpolice.features.common.view_pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ActivityViewPdfBinding
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.utils.media.FileExtensions
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class ViewPdfActivity : BaseActivity(),
    EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    lateinit var mBinding: ActivityViewPdfBinding
    private lateinit var activityLogic: ViewPdfActivityLogic

    companion object {
        /**
         * Shared by all instances. It is set in onCreate before the logic object is built, and
         * ViewPdfActivityLogic reads it both when it starts and when a cache download completes.
         */
        lateinit var tempFolderName: String
        const val KEY_PDF_URL = "pdf_url"
        const val KEY_FOLDER_NAME = "folder_name"

        /**
         * Both extras are read back in onCreate, and ViewPdfActivityLogic.downloadPdfIntoDownloads
         * reads the URL extra again.
         */
        fun getNewIntent(packageContext: Context, pdfUrl: String, folderName: String): Intent {
            val intent = Intent(packageContext, ViewPdfActivity::class.java)
            intent.putExtra(KEY_PDF_URL, pdfUrl)
            intent.putExtra(KEY_FOLDER_NAME, folderName)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityViewPdfBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setupToolbar(R.string.resources)

        // Must be assigned before prepareDependency, because the logic reads it at once; it falls
        // back to "PDFs" when the extra is missing.
        tempFolderName = intent.getStringExtra(KEY_FOLDER_NAME) ?: "PDFs"

        val url = intent.getStringExtra(KEY_PDF_URL)
        // Despite its name this holds the value returned by FileUtils.getFileExtension; a null URL
        // leaves it null.
        val fileName = url?.let { FileUtils.getFileExtension(it) }

        // The comparison ignores case. A null value never equals the PDF extension, so a missing
        // URL also ends in the empty state, which lets prepareDependency assume a non-null URL.
        if (!fileName.equals(FileExtensions.PDF.value, true)) {
            Timber.v("Attachment is not PDF so can't open file")
            showEmptyState(R.string.invalid_file_could_not_open_file)
        } else {
            Timber.v("Attachment is PDF so proceeding to open")
            prepareDependency(url)
        }

    }

    fun setupToolbar(title: Int) {
        setSupportActionBar(mBinding.toolbar.root)
        supportActionBar?.setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mBinding.toolbar.root.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun prepareDependency(pdfUrl: String?) {
        // activityLogic is only created on this branch, so other callers must check that it is
        // initialized.
        activityLogic = ViewPdfActivityLogic(this)
        activityLogic.onPostCreated(pdfUrl)
    }

    /**
     * Shows the message card and hides both the viewer and the progress bar; the default text is
     * what the logic uses when the file is missing or fails to render.
     */
    fun showEmptyState(
        @StringRes errorMessage: Int = R.string.could_not_load_pdf
    ) {
        Timber.v("Error: $errorMessage")
        mBinding.run {
            emptyState.cvMessage.visibility = View.VISIBLE
            emptyState.tvMessage.setText(errorMessage)
            pdfViewer.visibility = View.GONE
            progressBar.visibility = View.GONE
        }

    }

    /**
     * Called from the viewer's onLoad callback; it is the mirror of showEmptyState.
     */
    fun showPdfViewer() {
        Timber.v("Success: Making PDF Viewer visible")
        mBinding.run {
            pdfViewer.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            emptyState.cvMessage.visibility = View.GONE
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_activity_view_pdf, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.actionDownload) {
            // Still returns true when nothing happens, which is the case when the URL was not a
            // PDF and no logic object exists.
            if (::activityLogic.isInitialized) activityLogic.proceedToDownloadingPdf()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    //region PERMISSION HANDLING
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Timber.v("onPermissionsGranted: Permissions have been granted")
        when (requestCode) {
            // Only the storage request code triggers the public download; that request is issued
            // by ViewPdfActivityLogic.proceedToDownloadingPdf.
            StoragePermissionHelper.REQ_CODE -> {
                Timber.v("onPermissionsGranted: Permissions for using storage has been granted")
                activityLogic.downloadPdfIntoDownloads()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // If the user chose not to be asked again, the only route left is the system settings
        // screen, so a settings dialog is shown; any other denial just ends the download attempt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Timber.v("onPermissionsDenied: Some permissions permanently denied")
            // Display dialog to open app settings
            val dialog = AppSettingsDialog.Builder(this).build()
            dialog.show()
        }
    }

    /**
     * Only logs; neither rationale outcome changes any state here.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        when (requestCode) {
            StoragePermissionHelper.REQ_CODE -> {
                Timber.v("onRationaleAccepted: User has accepted the request dialog")
            }
        }
    }

    override fun onRationaleDenied(requestCode: Int) {
        when (requestCode) {
            StoragePermissionHelper.REQ_CODE -> {
                Timber.v("onRationaleDenied: User has cancelled the request dialog")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the settings screen only logs, and the download is not retried, so the
        // user must tap the action again.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Timber.v("onActivityResult: Dialog requesting permission has been shown to the user")
        }
    }
    //endregion

    private fun getDummyPdfUrl(): String {
        return "https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"
    }

}

/*
 * Fills the user-guide details screen from the guide passed in the activity's intent. It shows the
 * video section or the document section only when the matching link is non-blank, attaches click
 * listeners to them, and then asks the activity to set the text fields. Tapping the PDF card opens
 * ViewPdfActivity only if the storage permissions are already held; otherwise it requests them,
 * and the activity's permission callback later reopens the viewer with the saved pdfLink. The
 * video link opens through a generic view intent, and a toast is shown when no app can handle it.
 */
package com.fenriria.nepalpolice.features.common.user_guide.view.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.common.user_guide.dto.UserGuideUi
import com.fenriria.nepalpolice.features.common.view_pdf.ViewPdfActivity
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper

import timber.log.Timber

class UserGuideDetailsActivityLogic(
    private val activity: UserGuideDetailsActivity,
    private val sessionVM: SessionVM
) {

    private var userGuide: UserGuideUi? = null
    /**
     * Assigned only when the document path is non-blank, and the no-argument openViewPdfActivity
     * call from the permission callback depends on it.
     */
    private lateinit var pdfLink: String

    // This function is called when the activity's onCreate is completed
    fun onPostCreate() {
        val title = activity.getString(R.string.detail)
        // A temporary title; setDetail later replaces it with the guide's title.
        activity.setToolbarTitle(title)

        if (activity.intent != null) {
            // The guide is null when the extra is missing; both sections are then hidden and
            // setDetail is skipped.
            userGuide = activity.intent.getParcelableExtra(UserGuideDetailsActivity.KEY_USER_GUIDE)

            val youtubeLink = userGuide?.youtubeLink
            if (youtubeLink.isNullOrBlank()) {
                Timber.v("No YouTube link found: Hiding video section")
                activity.mBinding.llVideoGuidelines.visibility = View.GONE
            } else {
                activity.mBinding.llVideoGuidelines.visibility = View.VISIBLE
                // The link is captured in the listener, so later taps keep using this value.
                cvWatchVideoClickListener(youtubeLink)
            }

            val documentPath = userGuide?.documentPath
            if (documentPath.isNullOrBlank()) {
                Timber.v("No document path found: Hiding document section")
                activity.mBinding.llResources.visibility = View.GONE
            } else {
                activity.mBinding.llResources.visibility = View.VISIBLE
                pdfLink = documentPath
                cvViewPdfClickListener(documentPath)
            }
            
            // Set the text
            userGuide?.let { activity.setDetail(it) }
            
        }

    }


    //region cvWatchVideoClickListener
    private fun cvWatchVideoClickListener(youtubeLink: String) {
        activity.mBinding.cvWatchVideo.setOnClickListener {
            openYoutubeLink(youtubeLink)
        }
    }
    //endregion

    //region cvViewPdfClickListener
    private fun cvViewPdfClickListener(pdfUrl: String) {
        activity.mBinding.cvViewPdf.setOnClickListener {
            proceedToOpeningViewPdfActivity(pdfUrl)
        }
    }
    //endregion

    //region proceedToOpeningViewPdfActivity
    private fun proceedToOpeningViewPdfActivity(pdfUrl: String) {
        // When the permissions are already held, the viewer opens at once; otherwise the request
        // result goes back through the activity's callbacks.
        if (StoragePermissionHelper.hasPermissions(activity)) {
            Timber.v("We have permissions for opening ViewPdfActivity")
            openViewPdfActivity(pdfUrl)
        } else {
            Timber.v("We don't have permissions for opening ViewPdfActivity, so let's request")
            requestPermissions()
        }
    }
    //endregion

    //region requestPermissions
    fun requestPermissions() {
        // The result reaches the activity's onRequestPermissionsResult with REQ_CODE, which leads
        // back to openViewPdfActivity or to another request.
        StoragePermissionHelper.requestPermissions(activity, StoragePermissionHelper.REQ_CODE)
    }
    //endregion

    //region openViewPdfActivity
    fun openViewPdfActivity(pdfUrl: String = pdfLink) {
        val intent = ViewPdfActivity.getNewIntent(activity, pdfUrl, "User-Guide")
        activity.startActivity(intent)
    }
    //endregion

    //region openYoutubeLink
    private fun openYoutubeLink(youtubeLink: String) {
        try {
            // ACTION_VIEW lets the system choose whichever installed app handles the link; if none
            // exists, startActivity throws ActivityNotFoundException, which is caught below.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(youtubeLink))
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val errorMsg: String = activity.getString(R.string.no_application_could_handle_this_request) +
                    " " + activity.getString(R.string.please_install_youtube_app_or_a_web_browser)

            activity.showShortToast(errorMsg)

        }
    }
    //endregion

    fun sampleYoutubeLinks() {}
}

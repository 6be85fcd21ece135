/*
 * Drives the circular list screen from a view model. It sets up the toolbar, the adapter and the
 * refresh gesture, then observes two LiveData streams. A notify listener, built in init, toggles
 * the progress bar and a dismissible message card. The status stream either calls that listener
 * directly or passes it to the adapter, and it also controls the spinner, toasts and logout. The
 * paged data stream feeds submitList. Construction needs the activity layout to be inflated
 * already.
 */
package com.fenriria.nepalpolice.features.police.intranet_circular.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.lifecycle.Observer

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.intranet_circular.dto.InternalCircular
import com.fenriria.nepalpolice.features.police.intranet_circular.viewmodel.InternalCircularViewModel
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils

import kotlinx.android.synthetic.main.internal_circular_list_activity.*
import kotlinx.android.synthetic.main.message.*

class InternalCircularListActivityLogic(
    private var activity: InternalCircularListActivity,
    private var internalCircularViewModel: InternalCircularViewModel
) {

    /**
     * NotifyListener reference to handle various state network request.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    init {
        // Runs in init so that notifyListener is non-null before the activity's initAdapter copies
        // it into the adapter.
        setupNotifyMessage()
    }

    /**
     * **Purpose**: setup notifying message and respective listener.
     */
    fun setupNotifyMessage() {
        notifyListener = object : NotifyUtils.NotifyListener {
            override fun onProgress() {
                activity.pBar.visibility = View.VISIBLE
            }

            override fun onProgressDismiss() {
                activity.pBar.visibility = View.GONE
            }

            override fun onNoNetworkConnection() {
                // Each message path shows the card and then hides the progress bar, so the bar is
                // hidden whenever a message is shown.
                activity.tvMessage.setText(R.string.no_internet_connection_found)
                activity.cvMessage.visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onNoRecordAvailable() {
                activity.tvMessage.setText(R.string.no_records_found)
                activity.cvMessage.visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onRecordAvailable() {
                activity.cvMessage.visibility = View.GONE
                onProgressDismiss()
            }
        }
        // Tapping the card only hides it; no request is retried.
        activity.cvMessage.setOnClickListener { activity.cvMessage.visibility = View.GONE }
    }

    /**
     * **Purpose**: this function handles the logic when activity is just created.
     */
    fun onActivityCreated() {
        activity.setToolbarTitle("nepol.cd circulars")
        activity.setBackground()
        activity.initAdapter()
        // Both observers are registered once, here. Later pulls only call invalidate, and the
        // existing observers handle whatever the view model emits next.
        sendInternalCircularListRequest()

        activity.srLayout.setOnRefreshListener {
            // The spinner is cleared by the LOADING_FINISHED, ERROR, NO_INTERNET_AVAILABLE and
            // TOKEN_EXPIRED branches, or by any data emission.
            activity.showPullToRefreshSpinner(true)
            internalCircularViewModel.invalidate()

        }
    }

    /**
     * **Purpose**: this function handles various web link.
     */
    fun openBrowser(link: String?) {
        // setup intent.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            activity.startActivity(intent)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught; it becomes a toast asking the user to
            // install a browser.
            activity.showShortToast(activity.getString(R.string.no_application_could_handle_this_request) + " " + activity.getString(R.string.please_install_a_web_browser))
        }

    }


    /**
     * Purpose: this function is used to open IntranetCircularDetailActivity
     */
    fun openIntranetCircular(intranetCircular: InternalCircular?) {
        val intent = Intent(activity, IntranetCircularDetailActivity::class.java)
        // The circular is converted to a string by GsonUtils so it travels as a plain string extra
        // under the detail screen's key.
        intent.putExtra(
            IntranetCircularDetailActivity.KEY_INTRANET_CIRCULAR,
            GsonUtils.toString(intranetCircular)
        )
        activity.startActivity(intent)
    }


    /**
     * Purpose: this function is used to send Internal Circular List request to
     * server side.
     */
    fun sendInternalCircularListRequest() {
        // setup response observer for response status.
        internalCircularViewModel.status.observe(activity, Observer {
            // A null response matches no branch and does nothing.
            when (it?.status) {
                LDResponse.Status.SUCCESS -> {
                    Logger.v("inside success internal circular")
                    // On success, notifyListener is passed to the adapter so the adapter can
                    // report through it.
                    activity.adapter!!.notifyRecordAvailable(notifyListener!!)
                }

                LDResponse.Status.LOADING -> {
                    notifyListener!!.onProgress()
                }

                LDResponse.Status.ERROR -> {
                    Logger.v("error" + it.error)
                    notifyListener!!.onProgressDismiss()
                    // The error text must be non-null here.
                    activity.showShortToast(it.error!!)
                    activity.showPullToRefreshSpinner(false)
                }

                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    activity.showPullToRefreshSpinner(false)
                    notifyListener!!.onNoNetworkConnection()
                }

                LDResponse.Status.LOADING_FINISHED -> {
                    activity.showPullToRefreshSpinner(false)
                    Logger.v("loading finished")
                }

                LDResponse.Status.TOKEN_EXPIRED -> {
                    Logger.v("test" + it.error)
                    activity.showPullToRefreshSpinner(false)
                    activity.showShortToast(it.error!!)
                    // An expired token shows the error toast first and then logs the user out.
                    LogoutUtils.logout(activity)
                }
            }
        })

        // setup response observer for data.
        internalCircularViewModel.sendPaginatedInternalCircularRequest()
            .observe(activity, Observer {

                if (it != null) {
                    Logger.v("success")
                    // Each non-null paged list replaces the adapter's current one.
                    activity.adapter!!.submitList(it)

                }
                // Runs for every emission, null or not, so a refresh ends once data arrives.
                activity.srLayout.isRefreshing = false
            })
    }
}

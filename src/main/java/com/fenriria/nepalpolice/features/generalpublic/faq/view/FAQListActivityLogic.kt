/*
 * Drives the FAQ screen. It builds the listener that toggles the progress bar and message card,
 * sets the title and has the activity create the adapter. It then requests the list once, and
 * again on each pull-to-refresh. Responses arrive as LiveData from commonVM.sendFAQListRequest and
 * are observed with the activity as lifecycle owner. Each status branch updates the spinner,
 * adapter, message card or session. In onActivityCreated, notifyListener must exist before
 * initAdapter copies it and before getFAQListRequest dereferences it.
 */
package com.fenriria.nepalpolice.features.generalpublic.faq.view

import android.view.View
import androidx.lifecycle.Observer
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import kotlinx.android.synthetic.main.faq_activity.*
import timber.log.Timber

class FAQListActivityLogic(var activity: FAQListActivity, val commonVM: CommonVM) {

    /**
     * Stays null until setupNotifyMessage runs; later calls use !! on it.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    fun onActivityCreated() {
        // Runs first because initAdapter and getFAQListRequest both need the listener.
        setupNotifyMessage()
        activity.setToolbarTitle("FAQ")
        activity.initAdapter()
        getFAQListRequest()
        // Each refresh calls getFAQListRequest again, which attaches an observer to the LiveData
        // that this call returns.
        activity.srLayout.setOnRefreshListener {
            activity.showPullToRefreshSpinner(true)
            getFAQListRequest()
        }
    }

    fun setupNotifyMessage() {

        notifyListener = object : NotifyUtils.NotifyListener {
            override fun onProgress() {
                activity.pBar.visibility = View.VISIBLE
            }

            override fun onProgressDismiss() {
                activity.pBar.visibility = View.GONE
            }

            override fun onNoNetworkConnection() {
                activity.tvMessage.setText(R.string.no_internet_connection_found)
                activity.cvMessage.visibility = View.VISIBLE
                // Showing the message card also hides the progress bar, so only one of them is
                // visible.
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

        // Tapping the card hides it without retrying the request.
        activity.cvMessage.setOnClickListener {
            activity.cvMessage.visibility = View.GONE
        }
    }

    fun getFAQListRequest() {
        notifyListener!!.onProgress()
        // Observing with the activity as owner ties delivery to its lifecycle, so no updates reach
        // a destroyed screen.
        commonVM.sendFAQListRequest().observe(activity, Observer {
            it?.let { response ->
                when (response.status) {
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        activity.showPullToRefreshSpinner(false)
                        notifyListener!!.onNoNetworkConnection()
                    }

                    LDResponse.Status.SUCCESS -> {
                        if (response.data != null) {
                            activity.adapter!!.updateEventList(response.data!!)
                            // After the list is replaced, the adapter is handed the listener for
                            // its record-availability report.
                            activity.adapter!!.notifyRecordAvailable(notifyListener!!)
                        }
                        activity.showPullToRefreshSpinner(false)
                    }

                    LDResponse.Status.ERROR -> {
                        Timber.v("error${response.error}")
                        // The error path hides the progress bar directly, since no message card is
                        // shown here.
                        notifyListener!!.onProgressDismiss()
                        activity.showToast(response.error!!)
                        activity.showPullToRefreshSpinner(false)
                    }

                    LDResponse.Status.TOKEN_EXPIRED -> {
                        // Shows the server's error text and then logs the user out through
                        // LogoutUtils.
                        activity.showToast(response.error!!)
                        LogoutUtils.logout(activity)
                    }
                }
            }
        })
    }
}

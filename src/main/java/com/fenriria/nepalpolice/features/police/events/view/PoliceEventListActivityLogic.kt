/*
 * Drives the police event list screen. On creation it sets the toolbar title, prepares the adapter
 * and requests the events; pulling to refresh sends the same request again. Each request shows the
 * progress bar and observes the view model's LiveData, turning each status into a message card, an
 * adapter update, a toast or a logout. The listener built at construction shows and hides the
 * progress bar and message card, and is passed to the adapter after each update. Tapping an event
 * with no attendance opens the attendance map for it.
 */
package com.fenriria.nepalpolice.features.police.events.view

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse.Status
import com.fenriria.nepalpolice.features.police.attendance.view.AttendanceMapActivity
import com.fenriria.nepalpolice.features.police.events.dto.Events
import com.fenriria.nepalpolice.features.sharedviewmodel.NepalPoliceViewModel
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils

class PoliceEventListActivityLogic(private var activity: PoliceEventListActivity,
                                   private var nepalPoliceViewModel: NepalPoliceViewModel) {

    /**
     * Set during init, so the non-null assertions below depend on construction having finished.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    /**
     * setupNotifyMessage looks up cvMessage right away, so the activity's layout must already be
     * inflated when this object is built.
     */
    init {
        setupNotifyMessage()
    }

    fun onActivityCreated() {
        activity.setToolbarTitle(activity.getString(R.string.events))
        activity.setBackground()
        activity.initAdapter()
        getPoliceEventListRequest()
        activity.findViewById<SwipeRefreshLayout>(R.id.srLayout).setOnRefreshListener {
            activity.showPullToRefreshSpinner(true)
            getPoliceEventListRequest() }
    }

    fun setupNotifyMessage() {
        notifyListener = object : NotifyUtils.NotifyListener{
            override fun onProgress() {
                activity.findViewById<ProgressBar>(R.id.pBar).visibility = View.VISIBLE
            }

            override fun onProgressDismiss() {
                activity.findViewById<ProgressBar>(R.id.pBar).visibility = View.GONE
            }

            override fun onNoNetworkConnection() {
                activity.findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_internet_connection_found)
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                // Both message cases show the card first and then hide the progress bar.
                onProgressDismiss()
            }

            override fun onNoRecordAvailable() {
                activity.findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_records_found)
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onRecordAvailable() {
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
                onProgressDismiss()
            }

        }
        // Tapping the card hides it until the next no-network or no-records callback shows it
        // again.
        activity.findViewById<CardView>(R.id.cvMessage).setOnClickListener {
            activity.findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
        }
    }


    fun getPoliceEventListRequest() {
        notifyListener!!.onProgress()
        // The activity is the lifecycle owner, so updates reach this observer only while the
        // activity is active.
        nepalPoliceViewModel.sendPoliceEventListRequest().observe(activity, Observer {
             when(it?.status) {
                Status.NO_INTERNET_AVAILABLE -> {
                    activity.showPullToRefreshSpinner(false)
                    notifyListener!!.onNoNetworkConnection()
                }
                Status.SUCCESS ->{
                    // On success with null data, the adapter is left unchanged and only the
                    // refresh spinner is stopped.
                    it.data?.let { events ->
                        activity.adapter!!.updateEventList(events)
                        activity.adapter!!.notifyRecordAvailable(notifyListener!!)
                    }
                    activity.showPullToRefreshSpinner(false)
                }
                Status.ERROR -> {
                    Logger.v("error${it.error}")
                    notifyListener!!.onProgressDismiss()
                    activity.showShortToast(it.error!!)
                    activity.showPullToRefreshSpinner(false)
                }
                // The error is shown before logging out, while the activity can still display the
                // toast.
                Status.TOKEN_EXPIRED -> {
                    activity.showShortToast(it.error!!)
                    LogoutUtils.logout(activity)
                }
            }
        })
    }

    fun onOpenEvent(event: Events) {
        // Only events whose hasAttendant is false open the map, using request code 1; tapping any
        // other event does nothing.
        if (!event.hasAttendant!!) {
            var intent = Intent(activity, AttendanceMapActivity::class.java)
            intent.putExtra(AttendanceMapActivity.KEY_EVENT_ID, event.eventId)
            intent.putExtra(AttendanceMapActivity.KEY_EVENT_TITLE, event.eventName)
            activity.startActivityForResult(intent, 1)
        }
    }

}

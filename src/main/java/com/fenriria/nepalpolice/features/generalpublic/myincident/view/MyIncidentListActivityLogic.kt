/*
 * Drives the incident list screen: it reads the session once at construction, builds a
 * NotifyListener that toggles the progress bar and the message card, and then loads the list.
 * onPostCreate sets the title, creates the adapter with chat enabled only when a session exists,
 * and calls sendMyIncidentListRequest. That method observes IncidentVM.status and maps each
 * LDResponse status onto the listener, a toast or a logout. It also observes the paginated list
 * LiveData and submits each non-null list to the adapter. The activity must have set its content
 * view before this class is created.
 */
package com.fenriria.nepalpolice.features.generalpublic.myincident.view

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.DeviceUtils
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import timber.log.Timber

class MyIncidentListActivityLogic(
    listActivity: MyIncidentListActivity,
    private val sessionVM: SessionVM,
    private val incidentVM: IncidentVM
) {
    private val activity: MyIncidentListActivity
    /**
     * Assigned in setupNotifyMessage during init, so it is non-null by the time onPostCreate runs
     * and the activity hands it to the adapter.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null
    var session: Session? = null
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null

    init {
        activity = listActivity
        session = sessionVM.session
        // Only one of publicUser or policeUser is filled, chosen by isPublicUser; with a null
        // session both stay null.
        if (session != null) {
            if (session!!.isPublicUser) {
                publicUser = session!!.publicUser
            } else {
                policeUser = session!!.policeUser
            }
        }
        setupNotifyMessage()
    }

    fun setupNotifyMessage() {
        notifyListener = object : NotifyUtils.NotifyListener {
            override fun onProgress() {
                activity.findViewById<ProgressBar>(R.id.pBar).visibility = View.VISIBLE
            }

            override fun onProgressDismiss() {
                activity.findViewById<ProgressBar>(R.id.pBar).visibility = View.GONE
            }

            override fun onNoNetworkConnection() {
                activity.findViewById<AppCompatTextView>(R.id.tvMessage)
                    .setText(R.string.no_internet_connection_found)
                // No network shows the message card with its text and hides the progress bar
                // through onProgressDismiss.
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onNoRecordAvailable() {
                activity.findViewById<AppCompatTextView>(R.id.tvMessage)
                    .setText(R.string.no_records_found)
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onRecordAvailable() {
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
                onProgressDismiss()
            }
        }
        // Tapping the message card only hides it; no request is retried.
        activity.findViewById<CardView>(R.id.cvMessage).setOnClickListener {
            activity.findViewById<CardView>(
                R.id.cvMessage
            ).visibility = View.GONE
        }
    }

    fun onPostCreate() {
        activity.setToolbarTitle("My Complains")
        if (session == null) {
            activity.initMyIncidentAdapter(false)
        } else {
            activity.initMyIncidentAdapter(true)
        }
        sendMyIncidentListRequest()
    }

    fun sendMyIncidentListRequest() {
        notifyListener!!.onProgress()
        // Both observers are bound to the activity's lifecycle. Statuses not matched below,
        // including a null response, are ignored and leave the progress bar as it is.
        incidentVM.status.observe(activity) { response ->
            when (response?.status) {
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    try {
                        notifyListener!!.onNoNetworkConnection()
                    } catch (e: Exception) {
                        Timber.v("" + e.message)
                    }
                }
                LDResponse.Status.SUCCESS -> {
                    // The adapter decides, through the listener it is given, whether records exist
                    // or the no-record message appears.
                    activity.myIncidentRVAdapter!!.notifyRecordAvailable(notifyListener!!)
                    notifyListener!!.onProgressDismiss()
                }
                LDResponse.Status.ERROR -> {
                    // ERROR and TOKEN_EXPIRED responses are expected to carry a non-null error,
                    // since both branches force it with !!.
                    Timber.v("error" + response!!.error)
                    notifyListener!!.onProgressDismiss()
                    activity.showToast(response.error!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    Timber.v("test" + response!!.error)
                    activity.showToast(response.error!!)
                    // An expired token shows the server message first, then logs the user out
                    // through LogoutUtils.
                    LogoutUtils.logout(activity)
                }
                else -> {
                }
            }
        }
        // The list request is keyed by the device id from DeviceUtils, not by the session's user.
        incidentVM.sendPaginatedMyIncidentListRequest(
            DeviceUtils.getDeviceId(activity),
            false
        ).observe(activity) { myIncidents ->
            if (myIncidents != null) {
                Timber.v("success")
                // A null emission is skipped, which leaves the list already shown in place.
                activity.myIncidentRVAdapter!!.submitList(myIncidents)
            }
        }
    }

    fun onMyIncidentSelect(myIncident: MyIncident) {
        // The detail screen receives the incident as a GsonUtils JSON string under its
        // KEY_MYINCIDENT extra.
        val detailIntent = Intent(activity, MyIncidentDetailActivity::class.java)
        detailIntent.putExtra(
            MyIncidentDetailActivity.KEY_MYINCIDENT,
            GsonUtils.toString(myIncident)
        )
        activity.startActivity(detailIntent)
        // Called right after startActivity so the enter and exit animations replace the default
        // transition.
        activity.overridePendingTransition(R.anim.enter, R.anim.exit)
    }
}

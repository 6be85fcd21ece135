/*
 * Controls the list screen for CovidFormListActivity: it reads the session, wires the message card
 * and add button, then starts loading. It observes two LiveData streams from CommonVM, both bound
 * to the activity's lifecycle. The status stream is turned into message-card states through
 * notifyListener and the adapter's notifyRecordAvailable. The paged-list stream is submitted to
 * the adapter. It must be built after setContentView because init calls findViewById, and
 * onPostCreate must be called after construction.
 */
package com.fenriria.nepalpolice.features.generalpublic.covid

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.covid.dto.CovidForm
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.NotifyUtils
import timber.log.Timber

class CovidFormListActivityLogic(listActivity: CovidFormListActivity, sessionVM: SessionVM, commonVM: CommonVM) {
    
    var notifyListener: NotifyUtils.NotifyListener? = null
    private val activity: CovidFormListActivity = listActivity
    private val sessionVM = sessionVM
    private val commonVM = commonVM
    /**
     * The session is read once here, so later changes in sessionVM are not picked up by this
     * object.
     */
    private var session: Session? = sessionVM.session
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null
    private var category: String? = null
    
    /**
     * At most one of publicUser or policeUser is set, and both stay null when there is no session.
     */
    init {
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
        // onProgress and onProgressDismiss are empty, so the onProgressDismiss calls after each
        // state change do nothing here.
        notifyListener = object : NotifyUtils.NotifyListener {
            override fun onProgress() {}
            override fun onProgressDismiss() {}
            override fun onNoRecordAvailable() {
                activity.findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_records_found)
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()
            }
    
            override fun onRecordAvailable() {
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
                onProgressDismiss()
            }
    
            override fun onNoNetworkConnection() {
                activity.findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_internet_connection_found)
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()
            }
        }
        // Tapping the message card just hides it again.
        activity.findViewById<CardView>(R.id.cvMessage).setOnClickListener { activity.findViewById<CardView>(R.id.cvMessage).setVisibility(View.GONE) }
        // The add button opens the form screen with a new empty CovidForm, unlike row taps, which
        // pass an existing form. No custom transition is applied here.
        activity.findViewById<FloatingActionButton>(R.id.fabAdd).setOnClickListener {
            activity.startActivity(Intent(activity, CovidFormActivity::class.java).apply {
                putExtra(CovidFormActivity.KEY_TRACKING_FORM, CovidForm())
            })
        }
    }
    
    fun onPostCreate() {
        activity.setToolbarTitle("COVID-19 Form List")
        activity.initTrackingFormRVAdapter()
        sendCovidFormListRequest()
    }
    
    fun sendCovidFormListRequest() {
    
        // On SUCCESS the adapter decides between the offline, empty and has-records states. ERROR
        // logs the error text and shows it as a toast. NO_INTERNET_AVAILABLE shows the offline
        // message directly. Any other status, or a null response, is ignored.
        commonVM.status.observe(activity, Observer { response ->
            when (response?.status) {
                LDResponse.Status.SUCCESS ->
                    activity.rvAdapter!!.notifyRecordAvailable(notifyListener!!)
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + response!!.error)
                    activity.showToast(response.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> notifyListener!!.onNoNetworkConnection()
                else -> {}
            }
        })
        // Each non-null PagedList replaces the adapter's list. A null value is only logged and
        // leaves the current rows shown.
        commonVM.sendPaginatedCovidFormListRequest().observe(activity, Observer { newsFeedList ->
            if (newsFeedList != null) {
                Timber.v("success")
                activity.rvAdapter!!.submitList(newsFeedList)
            } else {
                Timber.v("your tracking form list is empty!")
            }
        })
    
    }
    
    
}

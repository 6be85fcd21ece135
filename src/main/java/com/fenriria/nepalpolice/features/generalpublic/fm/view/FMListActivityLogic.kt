/*
 * Holds the FM screen's behaviour for FMListActivity. The constructor reads the session and builds
 * a NotifyListener that toggles the progress bar and message card. onPostCreate sets the title and
 * adapter, restores stop-button state from FMManager, watches for the end-of-service broadcast,
 * and observes the station list from FMVM, sending each response status to the listener, a toast
 * or logout. It touches the activity's views, so it must be created after setContentView.
 */
package com.fenriria.nepalpolice.features.generalpublic.fm.view

import android.view.View
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.broadcastreceiver.BroadCastReceiverLiveData
import com.fenriria.nepalpolice.features.generalpublic.fm.viewmodel.FMVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.sharedpreferences.FMManager
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import kotlinx.android.synthetic.main.fm_list.*
import timber.log.Timber

class FMListActivityLogic(
    private val activity: FMListActivity,
    private val fmvm: FMVM,
    private val sessionVM: SessionVM
) {
    /**
     * Copied once from sessionVM at construction and not refreshed afterwards.
     */
    var session: Session? = null

    /**
     * Set by init, so getFMList's !! uses find it non-null.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    init {
        session = sessionVM.session
        setupNotifyMessage()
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
                // Every message state also hides the progress bar, so a spinner is not left over
                // the card.
                onProgressDismiss()
            }

            override fun onNoRecordAvailable() {
                activity.tvMessage!!.setText(R.string.no_records_found)
                activity.cvMessage.visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onRecordAvailable() {
                activity.cvMessage.visibility = View.GONE
                onProgressDismiss()
            }
        }

        // Tapping the message card hides it.
        activity.cvMessage!!.setOnClickListener { v: View? -> activity.cvMessage!!.visibility = View.GONE }
    }

    fun onPostCreate() {
        activity.setToolbarTitle(activity.getString(R.string.fm_station))
        // Must come before getFMList, whose success branch calls activity.adapter!!.
        activity.initAdapter()
        getFM()
        getFMList()
    }

    fun getFM() {
        initLDBroadCastReceiverFMEnd()
        val fm = FMManager.getInstance(activity).findOne()
        // When FMManager returns a station, the stop button and that station's name are shown;
        // otherwise the default prompt is shown.
        if (fm == null) {
            activity.showStopButton(false, fm)
        } else
            activity.showStopButton(true, fm)
    }

    fun initLDBroadCastReceiverFMEnd() {
        // The activity is the lifecycle owner, so this observer stops with it, and each call adds
        // another observer.
        BroadCastReceiverLiveData(activity,BroadCastReceiverLiveData.FILTER_END_FM_SERVICE).observe(
            activity
        ) { response ->
            if (response?.status == LDResponse.Status.SUCCESS)
                // Only a SUCCESS response hides the stop button.
                activity.showStopButton(false, null)
        }
    }

    /***
     * handles responses as per the status of response
     */
    fun getFMList() {
        // The progress bar shown here is hidden by the success, error and no-network branches, but
        // not on TOKEN_EXPIRED or on a null or other status.
        notifyListener!!.onProgress()
        fmvm.getFMList().observe(activity) { response ->
            when (response?.status) {
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + response.data)
                    // A null or empty list shows the no-records card instead of submitting.
                    if (response.data.isNullOrEmpty().not()) {
                        activity.adapter!!.submitList(response.data!!)
                        notifyListener!!.onRecordAvailable()
                    } else notifyListener!!.onNoRecordAvailable()
                }
                LDResponse.Status.TOKEN_EXPIRED->{
                    // Throws if error is null; otherwise the user sees the message, then logout
                    // runs.
                    activity.showToast(response.error!!)
                    LogoutUtils.logout(activity)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + response.error)
                    notifyListener!!.onProgressDismiss()
                    activity.showToast(response.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> notifyListener!!.onNoNetworkConnection()
                else -> {}
            }
        }
    }
}

/*
 * Drives the patrolling screen. onPostCreate configures the activity through its callbacks,
 * listens for an end-of-patrolling broadcast and shows either the start or the stop button
 * according to the session. Stopping a patrol shows a blocking progress dialog and asks
 * PatrollingVM to stop the patrol stored in the session. On success, it clears the session's
 * patrolling fields, saves the session, swaps the buttons and tells PatrollingService to stop. The
 * progress dialog is a field shared by the stop request's observer and the broadcast observer, and
 * either of them may dismiss it.
 */
package com.fenriria.nepalpolice.features.police.patrolling.view

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.broadcastreceiver.BroadCastReceiverLiveData
import com.fenriria.nepalpolice.features.police.patrolling.service.PatrollingService
import com.fenriria.nepalpolice.features.police.patrolling.viewmodel.PatrollingVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.sharedpreferences.Session
import kotlinx.android.synthetic.main.patrolling.*
import timber.log.Timber

class PatrollingActivityLogic(private val activity: PatrollingActivity, private val sessionVM: SessionVM, private val patrollingVM: PatrollingVM) {
    /**
     * Nullable because the broadcast observer can fire before any stop has been requested.
     */
    var cProgressBarEndPatrolling: CProgressBar? = null
    /**
     * Read once at construction; togglePatrollingButton uses this value, while onStopPatrolling
     * reads sessionVM.session again each time.
     */
    private var session: Session? = sessionVM.session
    /**
     * 0.0 until the activity's location observer receives a fix.
     */
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()

    /**
     * Click listeners are attached last, after the buttons have their initial visibility.
     */
    fun onPostCreate() {
        activity.setToolbarTitle("Patrolling")
        activity.setLogo()
        activity.setBackground()
        activity.setupLocationManager()
        initLDBroadCastReceiverPatrollingEnd()
        togglePatrollingButton()

        activity.cvStartPatrolling.setOnClickListener { onStartPatrolling() }
        activity.cvStopPatrolling.setOnClickListener { onStopPatrolling() }

    }

    fun togglePatrollingButton() {
        // With no session, both buttons keep the visibility set in the layout.
        session?.let {
            if (it.isPatrollingStarted) {
                activity.cvStartPatrolling.visibility = View.GONE
                activity.cvStopPatrolling.visibility = View.VISIBLE
            } else {
                activity.cvStartPatrolling.visibility = View.VISIBLE
                activity.cvStopPatrolling.visibility = View.GONE
            }
        }
    }


    fun onStartPatrolling() {

    }


    /**
     * TextUtils.isEmpty treats null and zero-length text alike; either case shows an inline error
     * and returns false.
     */
    fun onValid(): Boolean {
        if (TextUtils.isEmpty(activity.etWalkieTalkie.text)) {
            activity.etWalkieTalkie.error = "Enter Walkie talkie number!"
            return false
        }
        return true
    }

    fun initLDBroadCastReceiverPatrollingEnd() {
        // Only a SUCCESS broadcast is acted on: it closes the stop dialog if one exists, and any
        // other status is ignored.
        BroadCastReceiverLiveData(activity, BroadCastReceiverLiveData.FILTER_END_PATROLLING).observe(activity, Observer<LDResponse<String>> { response ->
            if (response != null) {
                if (response.status == LDResponse.Status.SUCCESS) {
                    cProgressBarEndPatrolling?.dismiss()
                }
            }
        })
    }

    fun onStopPatrolling() {
        val fragmentManager = activity.supportFragmentManager
        // Each call builds a new dialog and replaces the field, so later dismisses target the
        // latest one.
        cProgressBarEndPatrolling = CProgressBar.newInstance(activity.getString(R.string.waiting_to_stop_patrolling))
        // Not cancellable, so the user cannot leave the dialog while the stop request is pending.
        cProgressBarEndPatrolling!!.isCancelable = false
        cProgressBarEndPatrolling!!.show(fragmentManager, null)
        // Assumes a session exists, which is the case while the stop button is offered.
        val session = sessionVM.session!!
        val patrollingId = session.patrollingId

        Timber.v(patrollingId)
        patrollingVM.stopPatrolling(patrollingId).observe(activity, Observer { response ->
            when (response?.status) {

                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + response.data)
                    // A SUCCESS with null data leaves the session unchanged, and the dialog stays
                    // open until LOADING_FINISHED or the broadcast closes it.
                    if (response.data != null) {
                        val session = sessionVM.session!!
                        // Resetting these fields makes togglePatrollingButton show the start
                        // button again.
                        session.walkieTalkieNumber = ""
                        session.patrollingId = ""
                        session.isPatrollingStarted = false
                        sessionVM.saveSession(session)
                        togglePatrollingButton()
                        val location = Intent(activity, PatrollingService::class.java)
                        // The "action" extra tells PatrollingService that the foreground work
                        // should end.
                        location.putExtra("action", "ACTION_STOP_FOREGROUND_SERVICE")
                        PatrollingService.stopWork(activity, location)

                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + response.error)
                    // Errors appear in a modal dialog, while NO_INTERNET_AVAILABLE below only
                    // shows a toast.
                    cProgressBarEndPatrolling!!.dismiss()
                    activity.showMessage(response.error!!)

                }
                // Closes the progress dialog once loading ends, regardless of the outcome.
                LDResponse.Status.LOADING_FINISHED -> cProgressBarEndPatrolling!!.dismiss()


                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + response.error)
                    cProgressBarEndPatrolling!!.dismiss()
                    activity.showToast(response.error!!)
                }

                else -> {
                }
            }
        })
    }


}

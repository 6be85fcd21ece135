/*
 * Runs the logic behind the police dashboard activity. It sets the toolbar title, wires the
 * patrolling and notification cards, and listens to broadcast LiveData for new notifications and
 * for patrol start, end and restart events. Starting a patrol goes through a permission check, a
 * call sign check and a wait for GPS. After that, onStartPatrolling sends the request, saves the
 * patrol fields in the session and enqueues PatrollingService. Stopping sends the saved patrolling
 * id, clears those session fields and stops the service. On setup, checkPatrollingStatus reads the
 * saved session to restore the right card and to restart the service for a patrol that is already
 * running.
 */
package com.fenriria.nepalpolice.features.police.policedash.view

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.broadcastreceiver.BroadCastReceiverLiveData
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.police.patrolling.dto.PatrollingRequest
import com.fenriria.nepalpolice.features.police.patrolling.dto.PatrollingStatus
import com.fenriria.nepalpolice.features.police.patrolling.service.PatrollingService
import com.fenriria.nepalpolice.features.police.patrolling.viewmodel.PatrollingVM
import com.fenriria.nepalpolice.features.sharedviewmodel.PoliceUserVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.location.GPSCallback
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.FirebaseUtils
import com.fenriria.nepalpolice.utils.GPSDialogUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.vaw.database.room.entity.NotificationCollection
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

/**
 * Splits the dashboard's logic from PoliceDashActivity: the activity supplies the views, the
 * toolbar and the card toggles, and the view models supply the session, the notifications and the
 * patrolling calls. Every LiveData observer here uses the activity as its lifecycle owner, so each
 * one stops when the activity is destroyed.
 */
class PoliceDashActivityLogic(
    private var activity: PoliceDashActivity,
    sessionVM: SessionVM,
    private val policeUserVM: PoliceUserVM,
    private val patrollingVM: PatrollingVM
) {
    /**
     * Most session reads go through sessionVM.session at the time of the call, so they see
     * whatever saveSession last stored.
     */
    private var sessionVM: SessionVM
    /**
     * Snapshot of the session taken once in init; only onStartPatrolling reads it, for the user
     * id.
     */
    private var session: Session? = null
    /**
     * Event notification shown in cvNotification and deleted when its close icon is tapped. While
     * it is null, which is until a fetch succeeds with data, tapping close does nothing.
     */
    var ncEvent: NotificationCollection? = null
    /**
     * Circular notification shown in cvNotifCircular, with the same null rule as ncEvent.
     */
    var ncCircular: NotificationCollection? = null
    /**
     * Set by onGPSReady just before onStartPatrolling sends them; they stay at 0.0 until GPS
     * reports a fix.
     */
    var latitude = 0.0
    var longitude = 0.0
    var enabledBtnStartPatrolling = false
    var startPatrollingOnlyOnce = false
    /**
     * Reset to false at each start attempt and set to true when the GPS callback reports GPS as
     * disabled.
     */
    var GPSLock = false
    /**
     * Kept as a field so that both the stop response and the end-patrolling broadcast observer can
     * dismiss the same dialog.
     */
    var cProgressBarEndPatrolling: CProgressBar? = null

    init {
        this.sessionVM = sessionVM
        session = sessionVM.session
    }

    /**
     * Order here: title, then patrolling setup (which may log out if there is no session), then
     * the menu and close buttons, then the notification receiver, then the first fetch of both
     * notifications, and last the topic subscription.
     */
    fun onPostCreate() {
        val pageTitle = activity.getString(R.string.police_services)
        activity.setToolbarTitle(pageTitle)
        setupPatrolling()
        activity.initMenuRVAdapter()
        activity.findViewById<AppCompatImageView>(R.id.ivCloseNotification)
            .setOnClickListener { view ->
                if (ncEvent != null) {
                    // The card is hidden on SUCCESS and on ERROR alike, so tapping close always
                    // removes it from view, even when the delete fails. ncEvent is not reset
                    // afterwards.
                    policeUserVM.deleteNotification(ncEvent)
                        .observe(
                            activity,
                            { response ->
                                when (response?.status) {
                                    LDResponse.Status.SUCCESS -> {
                                        Timber.v("m" + response.data)
                                        activity.findViewById<CardView>(R.id.cvNotification)
                                            .visibility = View.GONE
                                    }
                                    LDResponse.Status.ERROR -> {
                                        Timber.v("m" + response.error)
                                        activity.findViewById<CardView>(R.id.cvNotification)
                                            .visibility = View.GONE
                                    }
                                }
                            })

                }
            }
        // Mirrors the event close handler, using ncCircular and the circular card.
        activity.findViewById<AppCompatImageView>(R.id.ivCloseNotifCircular)
            .setOnClickListener { view ->
                if (ncCircular != null) {
                    policeUserVM.deleteNotification(ncCircular)
                        .observe(
                            activity,
                            { response ->
                                when (response?.status) {
                                    LDResponse.Status.SUCCESS -> {
                                        Timber.v("m" + response.data)
                                        activity.findViewById<CardView>(R.id.cvNotifCircular)
                                            .visibility = View.GONE
                                    }
                                    LDResponse.Status.ERROR -> {
                                        Timber.v("m" + response.error)
                                        activity.findViewById<CardView>(R.id.cvNotifCircular)
                                            .visibility = View.GONE
                                    }
                                }
                            })
                }
            }
        // The receiver is registered before the first fetches, so any notification broadcast after
        // this point refetches both cards.
        initLDBroadCastReceiver()
        getLatestEventNotification()
        getLatestCircularNotification()
        subscribeToTopicAll()
    }

    /**
     * Registers the in-progress and end receivers first. Then checkPatrollingStatus chooses the
     * visible card from the saved session. The click listeners are attached last.
     */
    fun setupPatrolling() {
        initLDBroadCastReceiverPatrollingInProgress()
        initLDBroadCastReceiverPatrollingEnd()
        checkPatrollingStatus()
        activity.findViewById<CardView>(R.id.cvStartPatrolling).setOnClickListener { view ->
            proceedToStartPatrolling()
        }
        activity.findViewById<CardView>(R.id.cvStopLastPatrolling).setOnClickListener { view ->
            onStopPatrolling()
        }
    }

    /**
     * When permissions are missing, this only asks for them; startPatrolling is not called on that
     * path.
     */
    private fun proceedToStartPatrolling() {
        if (arePermissionsGranted()) {
            Timber.v("Permissions are granted")
            startPatrolling()
        } else {
            Timber.v("Permissions are not granted, let's request permissions")
            LocationPermissionHelper.requestPermissions(activity)
        }
    }

    fun startPatrolling() {
        // The dialog is created before validation but shown only after validation passes. It is
        // not cancelable, so it stays up while the app waits for GPS.
        val cProgressBar =
            CProgressBar.newInstance(activity.getString(R.string.waiting_for_gps_to_be_ready))
        cProgressBar.isCancelable = false

        // An empty call sign ends the attempt here. The field shows an error and no dialog
        // appears.
        if (onValid() == false) {
            return
        }

        GPSLock = false
        Timber.v("Checking GPS...")
        cProgressBar.show(activity.supportFragmentManager, null)

        // Start Making Sure that the gps is on
        activity.configLocationManager(object : GPSCallback {
            // Each call of this method sends its own start request through onStartPatrolling.
            override fun onGPSReady(latReady: Double, lonReady: Double) {
                Timber.v("gpsready $latReady, $lonReady")
                cProgressBar.dismiss()
                latitude = latReady
                longitude = lonReady
                onStartPatrolling()
            }

            override fun isGPSEnabled(status: Boolean) {
                Timber.v("GPS status: $status")
                // Only a false status acts here; on true the dialog stays up until onGPSReady
                // fires.
                if (status == false) {
                    GPSLock = true
                    cProgressBar.dismiss()
                    GPSDialogUtils.show(activity)
                }
            }
        })
    }

    fun subscribeToTopicAll() {
        FirebaseUtils.subscribeToTopicAll()
    }

    fun unsubscribeToTopicAll() {
        FirebaseUtils.unsubscribeToTopicAll()
    }

    /**
     * Listens for FILTER_NOTIFICATION broadcasts. Each SUCCESS refetches both notifications so the
     * cards show the newest ones. ERROR is ignored, and a SUCCESS with null data throws at the !!
     * below.
     */
    fun initLDBroadCastReceiver() {
        BroadCastReceiverLiveData(activity, BroadCastReceiverLiveData.FILTER_NOTIFICATION).observe(
            activity,
            { response ->
                when (response?.status) {
                    LDResponse.Status.SUCCESS -> {
                        val message = response.data!!
                        Timber.v(message)
                        getLatestEventNotification()
                        getLatestCircularNotification()

                    }
                    LDResponse.Status.ERROR -> {
                    }
                }
            })
    }

    /**
     * SUCCESS with data stores ncEvent and shows its text. SUCCESS with null data leaves the
     * earlier ncEvent and the card unchanged. ERROR hides the card but keeps ncEvent.
     */
    fun getLatestEventNotification() {
        policeUserVM.getLatestEventNotification(activity)
            .observe(activity, Observer { response ->
                when (response?.status) {
                    LDResponse.Status.SUCCESS -> {
                        if (response.data != null) {
                            ncEvent = response.data
                            Timber.v("event notification" + ncEvent!!.clickAction)
                            activity.showEventNotification(ncEvent!!.notification)
                        }
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("event notification" + response.error)
                        activity.findViewById<CardView>(R.id.cvNotification).visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Same flow as getLatestEventNotification, applied to ncCircular and cvNotifCircular.
     */
    fun getLatestCircularNotification() {
        policeUserVM.getLatestCircularNotification(activity)
            .observe(activity, Observer { response ->
                when (response?.status) {
                    LDResponse.Status.SUCCESS -> {
                        if (response.data != null) {
                            ncCircular = response.data
                            Timber.v("circular notification" + ncCircular!!.clickAction)
                            activity.showCircularNotification(ncCircular!!.notification)
                        }
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("circular notification" + response.error)
                        activity.findViewById<CardView>(R.id.cvNotifCircular).visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Deletes everything SessionManager stores, then opens LoginActivity. Finishing this activity
     * keeps back navigation from returning to the dashboard.
     */
    fun onLogout() {
        SessionManager.getInstance(activity).deleteAll()
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Only checks for a null or zero-length call sign. A value of a single space has length 1, so
     * it passes.
     */
    fun onValid(): Boolean {
        val walkieTalkieNumber =
            activity.findViewById<AppCompatEditText>(R.id.etWalkieTalkie).getText()
        if (TextUtils.isEmpty(walkieTalkieNumber)) {
            activity.findViewById<AppCompatEditText>(R.id.etWalkieTalkie)
                .setError(activity.getString(R.string.enter_call_sign_number))
            return false
        }
        return true
    }

    /**
     * An in-progress broadcast swaps the start form for the detail card with the stop button.
     */
    fun initLDBroadCastReceiverPatrollingInProgress() {
        BroadCastReceiverLiveData(
            activity,
            BroadCastReceiverLiveData.FILTER_IN_PROGRESS_PATROLLING
        ).observe(
            activity,
            { response ->
                when (response?.status) {
                    LDResponse.Status.SUCCESS -> {
                        activity.showPatrollingStartFormCard(false)
                        activity.showPatrollingDetailWithStopFormCard(true)
                    }
                    LDResponse.Status.ERROR -> {
                    }
                }
            })
    }

    /**
     * An end broadcast restores the start form and dismisses the stop dialog if one was ever
     * created.
     */
    fun initLDBroadCastReceiverPatrollingEnd() {
        BroadCastReceiverLiveData(
            activity,
            BroadCastReceiverLiveData.FILTER_END_PATROLLING
        ).observe(
            activity,
            { response ->
                when (response?.status) {
                    LDResponse.Status.SUCCESS -> {
                        activity.showPatrollingStartFormCard(true)
                        activity.showPatrollingDetailWithStopFormCard(false)
                        if (cProgressBarEndPatrolling != null) {
                            cProgressBarEndPatrolling!!.dismiss()
                        }
                    }
                    LDResponse.Status.ERROR -> {
                    }
                }
            })
    }

    /**
     * Reads the current session each time; a null session counts as not running.
     */
    val isPatrollingRunning: Boolean
        get() {
            val session = sessionVM.session
            return session != null && session.isPatrollingStarted
        }

    /**
     * Decides the visible card from the saved session and, for a running patrol, restarts
     * PatrollingService.
     */
    fun checkPatrollingStatus() {
        val session = sessionVM.session
        // Session should not be null. If it is null, let's logout
        if (session == null) {
            Timber.v("Session is null, so logging out")
            // logOut shows the expired-token toast and hands off to LogoutUtils. The return skips
            // the card setup.
            logOut()
            return
        }
        // Restores the detail card from the saved call sign and start time, which
        // onStartPatrolling stored.
        if (session.isPatrollingStarted) {
            activity.showPatrollingStartFormCard(false)
            activity.showPatrollingDetailWithStopFormCard(true)
            activity.setLastPatrollingDetail(
                session.walkieTalkieNumber,
                session.patrollingStartDateTime
            )
            // start patrolling again if it was already started...
            // request a restart.
            val intent = Intent(activity, PatrollingService::class.java)
            // The restart has two steps. This stop request carries doRestart=true, and the new
            // start is queued only when the FILTER_IN_RESTART_PATROLLING broadcast arrives, not
            // right after stopWork.
            intent.putExtra("action", "ACTION_STOP_FOREGROUND_SERVICE")
            intent.putExtra("doRestart", true)
            PatrollingService.stopWork(activity, intent)

            // Registered only in the running case. Every SUCCESS from this receiver enqueues
            // another start of the service.
            BroadCastReceiverLiveData(
                activity,
                BroadCastReceiverLiveData.FILTER_IN_RESTART_PATROLLING
            ).observe(
                activity,
                { response ->
                    when (response?.status) {
                        LDResponse.Status.SUCCESS -> {
                            val intent1 =
                                Intent(
                                    activity,
                                    PatrollingService::class.java
                                )
                            intent1.putExtra(
                                "action",
                                "ACTION_START_FOREGROUND_SERVICE"
                            )
                            PatrollingService.enqueueWork(activity, intent1)
                        }
                        LDResponse.Status.ERROR -> {
                        }
                    }
                })
        } else {
            activity.showPatrollingStartFormCard(true)
            activity.showPatrollingDetailWithStopFormCard(false)
        }
    }

    // Logout when necessary
    private fun logOut() {
        activity.showShortToast(R.string.token_has_expired)
        LogoutUtils.logout(activity)
    }

    /**
     * Start patrolling using patrolling requests
     */
    fun onStartPatrolling() {
        // Sends the start request built from the GPS fix, the user id and the call sign. On
        // success it saves the patrol in the session, starts the service and swaps the cards.
        val patrollingStarting =
            CProgressBar.newInstance(activity.getString(R.string.sending_request))
        patrollingStarting.isCancelable = false
        patrollingStarting.show(activity.supportFragmentManager, null)
        val latitudeString = latitude.toString()
        val longitudeString = longitude.toString()
        // The user id comes from the session snapshot taken in init; the !! calls throw if that
        // session or its policeUser is null.
        val userId = session!!.policeUser!!.userId
        // The call sign is read again from the field and sent as typed, without trimming.
        val walkieTalkieNumber =
            activity.findViewById<AppCompatEditText>(R.id.etWalkieTalkie).getText()
                .toString()
        // Coordinates go as Double.toString text; for example, 27.7 becomes "27.7".
        val patrollingRequest = PatrollingRequest(
            latitudeString,
            longitudeString,
            userId,
            walkieTalkieNumber
        )
        patrollingVM.startPatrolling(
            patrollingRequest
        )
            .observe(activity, Observer { response ->
                when (response?.status) {
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("m" + response.data)
                        patrollingStarting.dismiss()
                        Timber.v("Success")
                        // A SUCCESS with null data only dismisses the dialog and changes nothing
                        // else.
                        if (response.data != null) {
                            val data: PatrollingStatus? = response.data
                            val session = sessionVM.session
                            // These fields are saved before PatrollingService is enqueued.
                            // checkPatrollingStatus later relies on isPatrollingStarted, the call
                            // sign and the start time to restore the screen.
                            session!!.walkieTalkieNumber =
                                activity.findViewById<AppCompatEditText>(R.id.etWalkieTalkie)
                                    .getText()
                                    .toString()
                            session.isPatrollingStarted = true
                            // The !! calls here and on startDatetimestring throw if the response
                            // lacks an id or a start time.
                            session.patrollingId = data!!.id!!

                            val serverDateFormatDetailParsed: String =
                                data.startDatetimestring!!

                            // The server's start time is stored unchanged as text and shown
                            // through setLastPatrollingDetail.
                            session.patrollingStartDateTime = serverDateFormatDetailParsed
                            sessionVM.saveSession(session)

                            val intent =
                                Intent(activity, PatrollingService::class.java)
                            intent.putExtra(
                                "action",
                                "ACTION_START_FOREGROUND_SERVICE"
                            )
                            PatrollingService.enqueueWork(activity, intent)

                            startPatrollingOnlyOnce = true
                            activity.showPatrollingStartFormCard(false)
                            activity.showPatrollingDetailWithStopFormCard(true)

                            // let's also update the layout so
                            // the person can stop patrolling
                            activity.setLastPatrollingDetail(
                                session.walkieTalkieNumber,
                                session.patrollingStartDateTime
                            )
                        }
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + response.error)
                        patrollingStarting.dismiss()
                        activity.showAlertMessage(response.error!!)
                        startPatrollingOnlyOnce = false
                    }
                    // LOADING_FINISHED only removes the sending dialog.
                    LDResponse.Status.LOADING_FINISHED -> {
                        patrollingStarting.dismiss()
                    }
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        activity.showToast(response.error!!)
                        LogoutUtils.logout(activity)
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error" + response.error)
                        patrollingStarting.dismiss()
                        activity.showToast(response.error!!)
                    }
                }
            })
    }

    /**
     * Resets every patrol field to an empty string or false and saves the result, so
     * isPatrollingRunning then returns false.
     */
    fun clearPatrollingSession() {
        val session = sessionVM.session
        session!!.walkieTalkieNumber = ""
        session.patrollingId = ""
        session.isPatrollingStarted = false
        session.patrollingStartDateTime = ""
        sessionVM.saveSession(session)
    }

    /**
     * Sends a stop request for the patrol id saved in the session. On success it clears those
     * fields, stops the service and brings back the start form.
     */
    fun onStopPatrolling() {
        val fm: FragmentManager = activity.getSupportFragmentManager()
        cProgressBarEndPatrolling =
            CProgressBar.newInstance(activity.getString(R.string.waiting_to_stop_patrolling))
        cProgressBarEndPatrolling!!.isCancelable = false
        cProgressBarEndPatrolling!!.show(fm, null)
        val session = sessionVM.session
        // After clearPatrollingSession this id is an empty string, and it is still sent as it is.
        val patrollingId = session!!.patrollingId
        Timber.v(patrollingId)
        patrollingVM.stopPatrolling(
            patrollingId
        )
            .observe(activity, Observer { response ->
                when (response?.status) {
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("m" + response.data)
                        // The dialog is dismissed before the data check, so a SUCCESS with null
                        // data leaves the session and the cards unchanged.
                        cProgressBarEndPatrolling!!.dismiss()
                        if (response.data != null) {

                            // Clear the session regarding patrolling thing.
                            clearPatrollingSession()

                            // Clear Patrolling...
                            val intent = Intent(activity, PatrollingService::class.java)
                            intent.putExtra(
                                "action",
                                "ACTION_STOP_FOREGROUND_SERVICE"
                            )
                            PatrollingService.stopWork(activity, intent)

                            activity.showPatrollingStartFormCard(true)
                            activity.showPatrollingDetailWithStopFormCard(false)
                        }
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + response.error)
                        cProgressBarEndPatrolling!!.dismiss()
                        activity.showAlertMessage(response.error!!)
                    }
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        activity.showToast(response.error!!)
                        LogoutUtils.logout(activity)
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error" + response.error)
                        cProgressBarEndPatrolling!!.dismiss()
                        activity.showToast(response.error!!)
                    }
                }
            })
    }

    /**
     * Delegates to LocationPermissionHelper; proceedToStartPatrolling uses it to choose between
     * starting and requesting.
     */
    fun arePermissionsGranted(): Boolean {
        return LocationPermissionHelper.arePermissionsGranted(activity)
    }

    /**
     * Asks through EasyPermissions with a rationale string and LocationPermissionHelper.REQ_CODE,
     * so the result comes back to the activity under that request code.
     */
    fun requestPermissions() {
        val permissions = LocationPermissionHelper.getPermissions()
        EasyPermissions.requestPermissions(
            activity,
            activity.getString(R.string.permissions_are_required_to_start_patrolling_service),
            LocationPermissionHelper.REQ_CODE,
            *permissions
        )
    }
}

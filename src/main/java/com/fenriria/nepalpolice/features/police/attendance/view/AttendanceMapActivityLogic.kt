/*
 * Reads the event id and title from the launching intent, prepares the toolbar, location manager
 * and map, and wires the submit button to post an attendance request. The request uses latLng,
 * which must be set from outside, since submitAttendance does nothing while it is null. The
 * request's LiveData status drives the progress dialog, alerts, marker and logout. The two public
 * flags turn true only after a successful submission.
 */
package com.fenriria.nepalpolice.features.police.attendance.view

import android.content.Intent
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.police.attendance.dto.AttendanceRequest
import com.fenriria.nepalpolice.features.sharedviewmodel.NepalPoliceViewModel
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showToastMessageInCenter
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.DeviceUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import timber.log.Timber

class AttendanceMapActivityLogic constructor(
    private val activity: AttendanceMapActivity,
    private val nepalPoliceViewModel: NepalPoliceViewModel
) {

    /**
     * Starts null and is never assigned in this class, so it must be set from outside before
     * submission can proceed.
     */
    var latLng: LatLng? = null
    var showLocationMarker = false
    var shouldRefreshEventOnBackPressed = false
    /**
     * Falls back to 0 when the intent has no event id extra, and is sent unchanged in the request.
     */
    private var eventId = 0

    fun onActivityCreated() {

        val intent = activity.intent
        eventId = intent.getIntExtra(AttendanceMapActivity.KEY_EVENT_ID, 0)
        val eventTitle = intent.getStringExtra(AttendanceMapActivity.KEY_EVENT_TITLE)

        activity.setToolbar(eventTitle!!)
        // Submit begins disabled, and nothing in this class re-enables it.
        activity.enableSubmitButton(false)
        activity.setupLocationManager()

        activity.setupGoogleMap()

        activity.findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            submitAttendance()
        }
    }

    fun onMapReady() {
        activity.intent.extras

        activity.setGoogleMapMarker()
    }

    /**
     * The dialog is built before the null check. Each call adds a new observer bound to the
     * activity's lifecycle.
     */
    fun submitAttendance() {
        val supportFragmentManager = activity.supportFragmentManager
        val cProgressBar = CProgressBar.newInstance(activity.getString(R.string.sending_request))

        if (latLng == null) {
            Timber.v("Latlng is null!")
            return
        }

        // Coordinates go out as decimal strings, so a latitude of 27.7 is sent as "27.7" alongside
        // the device id and event id.
        val deviceId = DeviceUtils.getDeviceId(activity)
        val request = AttendanceRequest(
            deviceId,
            latLng!!.latitude.toString(),
            latLng!!.longitude.toString(),
            eventId
        )

        nepalPoliceViewModel.sendAttendanceRequest(request).observe(activity,
            Observer { response ->
                when (response?.status) {
                    // The loading state opens the progress dialog. The loading-finished, success,
                    // error and token-expired branches each dismiss it.
                    LDResponse.Status.LOADING -> {
                        cProgressBar.show(supportFragmentManager, cProgressBar.tag)
                    }

                    LDResponse.Status.LOADING_FINISHED -> {
                        cProgressBar.dismiss()
                    }

                    LDResponse.Status.SUCCESS -> {
                        Timber.v("m" + response.data)
                        cProgressBar.dismiss()

                        // Both flags are set here only, so they stay false after an error.
                        showLocationMarker = true
                        shouldRefreshEventOnBackPressed = true

                        activity.showMarker()
                        activity.showAlertMessage(response.data!!)
                    }

                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + response.error)
                        cProgressBar.dismiss()

                        activity.showAlertMessage(response.error!!)
                    }

                    // An expired token shows the server text as a toast and then hands off to
                    // LogoutUtils.
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        cProgressBar.dismiss()
                        activity.showToastMessageInCenter(response.error!!)
                        LogoutUtils.logout(activity)
                    }

                    // This branch shows a toast but no alert dialog.
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error" + response.error)

                        activity.showToastMessageInCenter(response.error!!)
                    }
                    else -> {

                    }
                }
            }
        )

    }

    /**
     * Wipes every session value, then opens login with CLEAR_TASK and NEW_TASK so the cleared back
     * stack cannot return to this screen.
     */
    fun onLogout() {
        val sessionManager = SessionManager.getInstance(activity)
        sessionManager.deleteAll()
        activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}

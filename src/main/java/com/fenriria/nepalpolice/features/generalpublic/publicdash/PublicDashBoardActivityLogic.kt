/*
 * Sets up the public dashboard screen and registers this device's push token while no user session
 * exists. The constructor starts a session check, and onPostCreate then runs the rest of setup. It
 * shows a non-cancelable what's-new dialog when the version manager reports an update, asks the
 * activity to set up its token, toolbar and bottom navigation, fills the pager with home and
 * settings pages, and calls sendFCMToken. A private preferences flag limits the token upload: it
 * is set only after a successful response, so later calls return early.
 */
package com.fenriria.nepalpolice.features.generalpublic.publicdash

import android.content.Context
import androidx.lifecycle.Observer
import com.google.firebase.iid.FirebaseInstanceId
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.sharedadapter.CustomVPagerAdapter
import com.fenriria.nepalpolice.features.generalpublic.publicdash.dto.FCMRequest
import com.fenriria.nepalpolice.features.generalpublic.publicdash.home.HomeFragment
import com.fenriria.nepalpolice.features.generalpublic.publicdash.settings.SettingsFragment
import com.fenriria.nepalpolice.features.generalpublic.publicdash.whats_new_dialog.WhatsNewDialog
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.sharedpreferences.AppVersionChangesManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.DeviceUtils
import timber.log.Timber

class PublicDashBoardActivityLogic(private val activity: PublicDashBoardActivity,
                                   private val sessionVM: SessionVM,
                                   private val commonVM: CommonVM) {

    /**
     * Stays null until onPostCreate builds the adapter.
     */
    var vAdapter: CustomVPagerAdapter? = null
    init {
        // Runs once when the object is constructed, so the session check starts before
        // onPostCreate.
        sessionVM.checkSessionActiveOrNot()
    }

    fun onPostCreate() {

        AppVersionChangesManager.getInstance(activity.application.applicationContext).apply {
            // persist is called with the fixed argument before the dialog is shown, and only when
            // an update is reported.
            if (hasAppBeenUpdated()) {
                persist(19)
                showWhatsNewDialog()
            }
        }

        activity.setFirebaseToken()
        activity.setupToolbar()
        activity.setupBottomNav()

        vAdapter = CustomVPagerAdapter(activity.supportFragmentManager)
                .apply {
                    // Home is added first and settings second.
                    addFragment(HomeFragment.newInstance())
                    addFragment(SettingsFragment.newInstance())

                }
        // The adapter is attached only after both fragments have been added to it.
        activity.vPager.adapter = vAdapter

        sendFCMToken()

    }

    private fun showWhatsNewDialog() {
        val dialog = WhatsNewDialog()
        // Back presses and touches outside the dialog do not dismiss it.
        dialog.isCancelable = false
        dialog.show(activity.supportFragmentManager, dialog.tag)
    }

    fun sendFCMToken() {
        val savedSession = SessionManager.getInstance(activity).findOne()
        // Any saved session ends the method, so the anonymous upload happens only without a
        // session.
        if (savedSession != null) {
            return
        }
        val settings = activity.getSharedPreferences("PREF_ANONYMOUS_DEVICE", Context.MODE_PRIVATE)
        val fcmSend = settings.getBoolean("ANONYMOUS_TOKEN_SEND", false)
        // This becomes true only after an earlier SUCCESS response, so each later call returns
        // here.
        if (fcmSend) {
            return
        }

        //fcmdevice_id
        val deviceId = DeviceUtils.getDeviceId(activity)
        Timber.v("deviceid" + deviceId)

        //fcmtoken
        FirebaseInstanceId.getInstance().instanceId
                .addOnFailureListener({ exception -> Timber.v("fcmexception: " + exception.message) })
                .addOnSuccessListener {

                    Timber.v("sending fcmtoken: " + it.token)

                    // The user id is null because this path runs only when no session was found.
                    val fcmRequest = FCMRequest(null, deviceId, it.token)
                    // The observer is bound to the activity's lifecycle.
                    commonVM.sendFCMToken(fcmRequest).observe(activity, Observer { nr ->
                        when (nr?.status) {
                            LDResponse.Status.SUCCESS -> {
                                Timber.v("m" + nr.data)
                                settings.edit().apply {
                                    putBoolean("ANONYMOUS_TOKEN_SEND", true)
                                    // A failed or pending request leaves the flag false, so the
                                    // next call tries the upload again.
                                    commit()
                                }
                            }
                            // Errors are only logged and the flag is left unchanged.
                            LDResponse.Status.ERROR -> {
                                Timber.v("error" + nr.error)
                            }
                            else -> {
                            }
                        }
                    })
                }
    }


}

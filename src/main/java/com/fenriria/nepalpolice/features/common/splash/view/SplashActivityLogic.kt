/*
 * Decides where the app goes after the splash screen. onPostCreate must run first because it sets
 * mAppFirstRunManager. It makes night mode follow the system and then starts a two-second timer.
 * When the timer fires, checkSession reads the stored session and the first-run flag and opens one
 * of three activities, finishing the splash activity. Helpers that check and request five runtime
 * permissions use the activity's request code, so SplashActivity receives their results.
 */
package com.fenriria.nepalpolice.features.common.splash.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat

import com.fenriria.nepalpolice.features.common.first_run_app_intro.FirstRunAppIntroActivity
import com.fenriria.nepalpolice.features.common.first_run_language_selection.activity.FirstRunLanguageSelectionActivity
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.features.sharedviewmodel.PoliceUserVM
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager

import timber.log.Timber

class SplashActivityLogic(
    private val activity: SplashActivity,
    private val policeUserVM: PoliceUserVM
) {

    /**
     * Delay in milliseconds before checkSession runs: 2000 ms, so two seconds.
     */
    private val SPLASH_DISPLAY_LENGTH: Long = 2000L

    /**
     * Set in onPostCreate; isAppRunForFirstTime dereferences it with !!, so checkSession must not
     * run before onPostCreate.
     */
    private var mAppFirstRunManager: AppFirstRunManager? = null

    fun onPostCreate() {
        // This is a process-wide AppCompat setting, so it affects every later screen, not just the
        // splash.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        mAppFirstRunManager = AppFirstRunManager.getInstance(
            activity.application!!
                .applicationContext!!
        )
        startSplash()
    }

    fun startSplash() {
        // Handler() with no argument binds to the calling thread's Looper, here the main thread,
        // so navigation runs on the UI thread. Each call schedules its own callback and an earlier
        // one is not cancelled.
        val handler = Handler()
        handler.postDelayed({
            // Call the next activity
            checkSession()
        }, SPLASH_DISPLAY_LENGTH)
    }

    /**
     * A stored session goes straight to the public dashboard whatever the first-run state. Without
     * a session, a first run goes to the app intro and any later run goes to login.
     */
    fun checkSession(){
        if (hasNoSession()) {
            val appRunForFirstTime: Boolean = isAppRunForFirstTime()
            Timber.v("Is app run for the first time -> $appRunForFirstTime")
            if (appRunForFirstTime) {
                Timber.v("Let's show language selection screen")
                openFirstRunAppIntroActivity()
            } else{
                Timber.v("No session found... Let's go to login activity")
                openLoginActivity()
            }
        } else {
            Timber.v("Active session found... Let's go to public dashboard activity")
            openPublicDashboardActivity()
        }
    }

    private fun openFirstRunLanguageSelectionActivity() {
        val intent = Intent(
            activity,
            FirstRunLanguageSelectionActivity::class.java
        )
        activity.startActivity(intent)
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        activity.finish()
    }

    private fun openFirstRunAppIntroActivity() {
        val intent = Intent(activity, FirstRunAppIntroActivity::class.java)
        activity.startActivity(intent)
        // Same finish as above: the intro replaces the splash instead of stacking on it.
        activity.finish()
    }

    private fun isAppRunForFirstTime(): Boolean {
        return mAppFirstRunManager!!.isAppRunForFirstTime()
    }

    private fun openLoginActivity() {
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    private fun openPublicDashboardActivity() {
        val intent = Intent(activity, PublicDashBoardActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    private fun hasNoSession(): Boolean {
        // A session counts as present when SessionManager.findOne returns any non-null value.
        return SessionManager.getInstance(activity).findOne() == null
    }

    /**
     * The array order must match the indices that SplashActivity.onRequestPermissionsResult reads
     * from grantResults.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            activity, arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ), activity.requestPermissionCode
        )
    }


    /**
     * Each permission is checked against the application context. The result is true only when all
     * five are already granted.
     */
    private fun checkPermission(): Boolean {
        val accessCoarseLocation: Int = ActivityCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val accessFineLocation: Int = ActivityCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val readPhoneState: Int = ActivityCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.READ_PHONE_STATE
        )
        val readExternalStorage: Int = ActivityCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writeExternalStorage: Int = ActivityCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return accessCoarseLocation == PackageManager.PERMISSION_GRANTED &&
                accessFineLocation == PackageManager.PERMISSION_GRANTED &&
                readPhoneState == PackageManager.PERMISSION_GRANTED &&
                readExternalStorage == PackageManager.PERMISSION_GRANTED &&
                writeExternalStorage == PackageManager.PERMISSION_GRANTED
    }

}

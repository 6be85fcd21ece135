/*
 * Performs the permission and navigation steps for IntroActivity on the activity passed in.
 * onPostCreate asks it to set up its adapter, and requestPermission asks for location, phone-state
 * and storage access under the activity's requestPermissionCode. checkPermission reports whether
 * all five are granted, and gotoPublicDash opens PublicDashBoardActivity and finishes the
 * activity. The checks match CAppIntroActivity's and use the given activity's application context.
 */
package com.fenriria.nepalpolice.features.common.intro

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity

class IntroActivityLogic(private var activity: IntroActivity) {
    fun onPostCreate() {
        activity.initAdapter()
    }

    fun requestPermission() {
        ActivityCompat.requestPermissions(
            activity, arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), activity.requestPermissionCode
        )
    }
    /**
     * Returns true only when each of the five checks is PERMISSION_GRANTED; one denied permission,
     * say READ_PHONE_STATE, makes it false.
     */
    fun checkPermission(): Boolean {
        val result: Int = ActivityCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        val result1: Int = ActivityCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val result2: Int = ActivityCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.READ_PHONE_STATE
        )

        val result3: Int = ActivityCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        val result4: Int = ActivityCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return result == PackageManager.PERMISSION_GRANTED
                && result1 == PackageManager.PERMISSION_GRANTED
                && result2 == PackageManager.PERMISSION_GRANTED
                && result3 == PackageManager.PERMISSION_GRANTED
                && result4 == PackageManager.PERMISSION_GRANTED
    }

    fun gotoPublicDash() {
        // change to public dash:
        activity.startActivity(Intent(activity, PublicDashBoardActivity::class.java))
        // Finishing the activity after starting the dashboard keeps the intro off the back stack.
        activity.finish()
    }
}

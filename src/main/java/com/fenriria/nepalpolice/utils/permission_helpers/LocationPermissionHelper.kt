/*
 * Checks and requests coarse and fine location through EasyPermissions, with
 * RequestCodes.LOCATION_PERMISSION as the default request code so callers comparing against
 * REQ_CODE match the result. getPermissions compares SDK_INT with Q directly. The two arrays hold
 * the same two permissions, so the requested set is the same on every version.
 */
package com.fenriria.nepalpolice.utils.permission_helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build

import androidx.fragment.app.Fragment

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes

import pub.devrel.easypermissions.EasyPermissions

object LocationPermissionHelper {
    private val permissionsBeforeAndroidQ = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    )

    private val permissionsFromAndroidQ = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    )

    fun getPermissions() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permissionsFromAndroidQ else permissionsBeforeAndroidQ

    /**
     * Checks permissionsBeforeAndroidQ directly, without the version branch; its contents equal
     * the Q array, so the result matches a check over getPermissions.
     */
    fun arePermissionsGranted(context: Context) =
        EasyPermissions.hasPermissions(context, *permissionsBeforeAndroidQ)

    /**
     * The enum default lets callers leave out the code; getCode() turns it into the Int that
     * EasyPermissions takes.
     */
    fun requestPermissions(
        activity: Activity,
        requestCode: RequestCodes = RequestCodes.LOCATION_PERMISSION
    ){
        val rationale = activity.getString(R.string.request_location_permission_rationale)
        EasyPermissions.requestPermissions(activity, rationale, requestCode.getCode(), *getPermissions())
    }

    fun requestPermissions(
        fragment: Fragment,
        requestCode: RequestCodes = RequestCodes.LOCATION_PERMISSION
    ){
        val rationale = fragment.getString(R.string.request_location_permission_rationale)
        EasyPermissions.requestPermissions(fragment, rationale, requestCode.getCode(), *getPermissions())
    }

    /**
     * Recomputed on each access; it equals the default code used by both requestPermissions
     * overloads, so result callbacks can compare against it.
     */
    val REQ_CODE get() = RequestCodes.LOCATION_PERMISSION.getCode()

}

/*
 * Chooses the external-storage permission set for the running Android version and checks or
 * requests it with EasyPermissions, using the storage rationale. On Q and later only
 * READ_EXTERNAL_STORAGE is used; before Q, WRITE_EXTERNAL_STORAGE is added.
 */
package com.fenriria.nepalpolice.utils.permission_helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build

import androidx.fragment.app.Fragment

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.utils.AndroidVersionUtil
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes

import pub.devrel.easypermissions.EasyPermissions

object StoragePermissionHelper {
    private val permissionsBeforeAndroidQ = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private val permissionsFromAndroidQ = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * @return the permissions needed for accessing storage.
     * It varies based on the api levels.
     */
    fun getPermissions() = if (AndroidVersionUtil.isVersionCodeOrAbove(Build.VERSION_CODES.Q)) permissionsFromAndroidQ else permissionsBeforeAndroidQ


    /**
     * Repeats the version test from getPermissions inline rather than calling it, and picks the
     * same array. On a pre-Q device both read and write must be granted for this to return true.
     */
    fun hasPermissions(context: Context) = if (AndroidVersionUtil.isVersionCodeOrAbove(Build.VERSION_CODES.Q)) {
        EasyPermissions.hasPermissions(context, *permissionsFromAndroidQ)
    } else {
        EasyPermissions.hasPermissions(context, *permissionsBeforeAndroidQ)
    }

    /**
     * The host type decides which EasyPermissions overload runs and where the grant or denial is
     * reported; the request code is passed through unchanged.
     */
    fun requestPermissions(activity: Activity, requestCode: Int){
        val rationale = activity.getString(R.string.request_storage_permission_rationale)
        EasyPermissions.requestPermissions(activity, rationale, requestCode, *getPermissions())
    }

    fun requestPermissions(fragment: Fragment, requestCode: Int){
        val rationale = fragment.getString(R.string.request_storage_permission_rationale)
        EasyPermissions.requestPermissions(fragment, rationale, requestCode, *getPermissions())
    }

    /**
     * Computed from RequestCodes.STORAGE_PERMISSIONS on each access; the request methods accept
     * any Int, so callers pass this to match results to the storage request.
     */
    val REQ_CODE get() = RequestCodes.STORAGE_PERMISSIONS.getCode()

}

/*
 * Supplies the permissions this helper uses for camera work, with a smaller set on Android Q and
 * later, and checks or requests them through EasyPermissions with the camera rationale. Neither
 * array contains CAMERA; both sets hold only external-storage permissions.
 */
package com.fenriria.nepalpolice.utils.permission_helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build

import androidx.fragment.app.Fragment

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.utils.AndroidVersionUtil

import pub.devrel.easypermissions.EasyPermissions

object CameraPermissionHelper {
    private val permissionsBeforeAndroidQ = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private val permissionsFromAndroidQ = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * @return the permissions needed for accessing camera.
     * It varies based on the api levels.
     */
    fun getPermissions() = if (AndroidVersionUtil.isVersionCodeOrAbove(Build.VERSION_CODES.Q)) permissionsFromAndroidQ else permissionsBeforeAndroidQ


    /**
     * Uses getPermissions, so on a Q device only READ_EXTERNAL_STORAGE has to be granted for this
     * to return true.
     */
    fun arePermissionsGranted(context: Context) =
        EasyPermissions.hasPermissions(context, *getPermissions())


    fun requestPermissions(activity: Activity, requestCode: Int){
        val rationale = activity.getString(R.string.request_camera_permission_rationale)
        EasyPermissions.requestPermissions(activity, rationale, requestCode, *getPermissions())
    }


    /**
     * Same as the Activity overload, but EasyPermissions delivers the result to this fragment.
     */
    fun requestPermissions(fragment: Fragment, requestCode: Int){
        val rationale = fragment.getString(R.string.request_camera_permission_rationale)
        EasyPermissions.requestPermissions(fragment, rationale, requestCode, * getPermissions())
    }

}

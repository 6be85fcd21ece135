/*
 * Checks and requests the single READ_PHONE_STATE permission through EasyPermissions. The same
 * rationale text is available from getRationale for callers that show it themselves. There is no
 * version branch, so the set is one permission everywhere.
 */
package com.fenriria.nepalpolice.utils.permission_helpers

import android.Manifest
import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes

import pub.devrel.easypermissions.EasyPermissions

object PhoneStatePermissionHelper {
    private val permission = arrayOf(Manifest.permission.READ_PHONE_STATE)

    /**
     * Returns the shared private array, not a copy, so callers must not modify it.
     */
    fun getPermission() = permission

    fun getRationale(context: Context): String = context.getString(R.string.request_read_phone_state_permission_rationale)

    fun hasPermissions(context: Context) =
        EasyPermissions.hasPermissions(context, *permission)


    /**
     * requestCode is a plain Int here; passing REQ_CODE keeps it the same as the READ_PHONE_STATE
     * code.
     */
    fun requestPermissions(activity: Activity, requestCode: Int){
        val rationale = activity.getString(R.string.request_read_phone_state_permission_rationale)
        EasyPermissions.requestPermissions(activity, rationale, requestCode, *permission)
    }

    fun requestPermissions(fragment: Fragment, requestCode: Int){
        val rationale = fragment.getString(R.string.request_read_phone_state_permission_rationale)
        EasyPermissions.requestPermissions(fragment, rationale, requestCode, * permission)
    }

    val REQ_CODE get() = RequestCodes.READ_PHONE_STATE.getCode()

}

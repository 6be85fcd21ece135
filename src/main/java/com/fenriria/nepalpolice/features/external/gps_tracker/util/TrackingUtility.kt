package com.fenriria.nepalpolice.features.external.gps_tracker.util

import android.content.Context
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper

object TrackingUtility {

    /**
     * True when the location permissions the GPS tracker asks for are granted.
     */
    fun hasLocationPermissions(context: Context): Boolean =
        LocationPermissionHelper.arePermissionsGranted(context)
}

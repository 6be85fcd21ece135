/*
 * Holds one recorded location for the saved-routes list, with nullable readings and a mutable
 * expand flag; geoPoint yields an osmdroid point only when both latitude and longitude are
 * present.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_routes_bottom_sheet

import org.osmdroid.util.GeoPoint

data class LocationUi(
    var isExpanded: Boolean = false,
    val id: Int = 0,
    val timestamp: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val altitude: Double? = null,
    val bearing: Float? = null,
    val speed: Float? = null,
    val accuracy: Float? = null
) {
    // Only available when both coordinates are known
    val geoPoint: GeoPoint?
        get() = if (latitude != null && longitude != null) GeoPoint(latitude, longitude) else null
}

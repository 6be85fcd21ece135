/*
 * Holds one saved location for a list row, with optional position and sensor readings and a
 * mutable expand flag.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.saved_locations_bottom_sheet

import org.osmdroid.util.GeoPoint

data class TrackedLocationUi(
  var isExpanded: Boolean = false,
  val id: Int = 0,
  val title: String = "",
  val remarks: String = "",
  val timestamp: Long? = null,
  val latitude: Double? = null,
  val longitude: Double? = null,
  val altitude: Double? = null,
  val bearing: Float? = null,
  val speed: Float? = null,
  val accuracy: Float? = null
) {
  /**
   * Built anew on each read, and null unless both latitude and longitude are present.
   */
  val geoPoint: GeoPoint?
    get() = if (latitude != null && longitude != null) {
      GeoPoint(latitude, longitude)
    } else {
      null
    }
}

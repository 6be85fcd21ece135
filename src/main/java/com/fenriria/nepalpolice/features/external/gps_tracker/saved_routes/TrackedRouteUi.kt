/*
 * Holds one saved route for a list row, with its recorded points and a mutable expand flag.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes

import com.fenriria.nepalpolice.room.entity.gps_tracker.RouteDetails

data class TrackedRouteUi(
  var isExpanded: Boolean = false,
  val id: Int = 0,
  val title: String = "",
  val remarks: String = "",
  val timestamp: Long? = null,
  val routeDetails: List<RouteDetails>? = null
)

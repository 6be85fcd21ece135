/*
 * Helpers for osmdroid maps. One pans the camera after a short delay. One builds a bottom-anchored
 * icon marker. One fits the view to a set of route points.
 */
package com.fenriria.nepalpolice.utils

import android.content.Context
import android.os.Handler
import androidx.core.content.ContextCompat
import com.fenriria.nepalpolice.features.common.osm.OSMMapView
import com.fenriria.nepalpolice.room.entity.gps_tracker.RouteDetails
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class MapUtils {
    companion object {
        fun animateTo(mapView: OSMMapView, geoPoint: GeoPoint) {
            // `Handler()` binds to the calling thread's looper, so this must be called from a
            // thread that has one. The pan starts 300 ms later.
            Handler().postDelayed({ mapView.controller.animateTo(geoPoint) }, 300)
        }

        fun getMarker(
            context: Context,
            mapView: OSMMapView,
            geoPoint: GeoPoint,
            imageRes: Int,
            title: String = ""
        ): Marker {
            val marker =  Marker(mapView as MapView)
            // Anchoring at the horizontal center and bottom puts the icon's lower edge on the
            // coordinate.
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            marker.position =geoPoint
            marker.icon = ContextCompat.getDrawable(context, imageRes)
            marker.title = title
            geoPoint.latitude
            geoPoint.longitude

            marker.snippet = " "
            return marker
        }

        /**
         * A null latitude or longitude in any entry throws through `!!`.
         */
        fun zoomToBoundingBox(locations: List<RouteDetails>,mapView: OSMMapView) {
            // Start from the most negative value so negative coordinates are handled
            var topLatitude = -Double.MAX_VALUE
            var bottomLatitude = Double.MAX_VALUE
            var rightLongitude = Double.MAX_VALUE
            var leftLongitude = -Double.MAX_VALUE
            var padding = .0005
            locations.forEach { details ->
                if (details.latitude!! < bottomLatitude) bottomLatitude = details.latitude!!
                if (details.latitude!! > topLatitude) topLatitude = details.latitude!!
                // Despite the names, `rightLongitude` ends as the smallest longitude and
                // `leftLongitude` as the largest.
                if (details.longitude!! < rightLongitude) rightLongitude = details.longitude!!
                if (details.longitude!! > leftLongitude) leftLongitude = details.longitude!!
            }
            // The constructor order is north, east, south, west, and padding widens every edge.
            // For example, points at (27.70, 85.30) and (27.72, 85.33) give north 27.7205, east
            // 85.3305, south 27.6995 and west 85.2995.
            val boundingBox  = BoundingBox(topLatitude+padding,leftLongitude+padding,bottomLatitude-padding,rightLongitude-padding)
            mapView.zoomToBoundingBox(boundingBox, true)
        }
    }
}

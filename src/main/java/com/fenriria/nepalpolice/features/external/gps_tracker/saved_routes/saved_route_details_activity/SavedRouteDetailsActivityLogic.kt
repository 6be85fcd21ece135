/*
 * Drives the map screen for one saved route held by SavedRouteDetailsActivity. onPostCreate must
 * run first: it centres the map on the route's first point, redraws the route as a polyline and
 * wires the two floating buttons. The my-location button centres on userGeoPoint, which is
 * assigned from outside this class, and otherwise shows a toast. The saved-routes button opens a
 * bottom sheet listing the same route's details. Choosing an entry there moves the map to that
 * point and opens the matching marker's info window if the activity finds one.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_route_details_activity

import android.view.View
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.SavedRouteRvAdapter
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_routes_bottom_sheet.LocationUi
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_routes_bottom_sheet.SavedRoutesListBottomSheet
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModel
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.room.entity.gps_tracker.RouteDetails
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedRoute
import com.fenriria.nepalpolice.utils.MapUtils
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import timber.log.Timber

class SavedRouteDetailsActivityLogic(
    private val activity: SavedRouteDetailsActivity,
    private val viewModel: GpsTrackerViewModel
) {

    var allowOneTimeRequest: Boolean = false
    /**
     * Last known user position, which stays null until assigned from outside; while it is null the
     * my-location button only shows a toast.
     */
    var userGeoPoint: GeoPoint? = null

    fun onPostCreate(){
        allowOneTimeRequest = true

        val trackedRoute = activity.trackedRoute

        // Centres the map on the first recorded point of the route rather than fitting its full
        // extent.
        trackedRoute?.routeDetails?.let {
            Timber.v("Zooming to bounding box for route details -> $it")
            val point = GeoPoint(
                it.first().latitude!!,
                it.first().longitude!!,
            )
            MapUtils.animateTo(activity.mBinding.mapView, point)
        }
        // Redraws only when a route was passed in, and without one the progress bar is left as it
        // was.
        if (trackedRoute != null) { updateMap(trackedRoute) }

        fabMyLocationListener()
        fabSavedRoutesListListener()
    }


    private fun fabMyLocationListener() {
        activity.mBinding.fabMyLocation.setOnClickListener {
            setUserLocationAsCenter()
        }
    }
    private fun setUserLocationAsCenter(){
        userGeoPoint?.let {
            MapUtils.animateTo(activity.mBinding.mapView, it)
        } ?: apply {
            activity.showShortToast(activity.getString(R.string.could_not_find_the_user_s_location_please_make_sure_that_gps_is_enabled))
        }
    }


    private fun fabSavedRoutesListListener() {
        activity.mBinding.fabSavedRoutesList.setOnClickListener {
            showSavedRoutesListBottomSheet()
        }
    }
    private fun showSavedRoutesListBottomSheet() {
        // The sheet gets the current route's details and a listener whose map action moves this
        // activity's map.
        val savedRoutesListBottomSheet = SavedRoutesListBottomSheet(
            activity.trackedRoute?.routeDetails,
            getSavedRouteListener()
        )
        savedRoutesListBottomSheet.show(activity.supportFragmentManager, savedRoutesListBottomSheet.tag)
    }
    private fun getSavedRouteListener(): SavedRouteRvAdapter.SavedRouteClickListener {
        return object : SavedRouteRvAdapter.SavedRouteClickListener {
            override fun viewOnMapClicked(routeDetails: RouteDetails) {
                moveToSavedRoute(routeDetails)
            }
            /**
             * Tapping a location in the sheet does nothing on this screen.
             */
            override fun locationClicked(location: LocationUi, position: Int) {}

            private fun moveToSavedRoute(routeDetails: RouteDetails) {
                // Entries lacking either coordinate are skipped so no GeoPoint is built from null.
                if (routeDetails.latitude == null || routeDetails.longitude == null) {
                    Timber.v("Selected tracked route has null route details")
                    return
                }
                Timber.v("Moving (and animating) to selected tracked route's bounding box")
                val point = GeoPoint(
                    routeDetails.latitude!!,
                    routeDetails.longitude!!
                )
                MapUtils.animateTo(activity.mBinding.mapView, point)
                proceedToShowingPopupWindowOfSelectedMarker(routeDetails)
            }

            /**
             * The activity looks up the overlay marker for these details, and with no match only a
             * log line is written.
             */
            private fun proceedToShowingPopupWindowOfSelectedMarker(routeDetails: RouteDetails) {
                val marker: Marker? = activity.getMatchingPoiMarkerFromOverlayManager(
                    routeDetails = routeDetails
                )

                if (marker != null) {
                    marker.showInfoWindow()
                    Timber.v("Matching POI marker found...proceeding to show info window")
                } else{
                    Timber.v("No matching POI marker found")
                }
            }

        }
    }


    private fun updateMap(trackedRoutes: TrackedRoute) {
        Timber.v("Updating markers in map")
        // Clears every overlay, not just polylines, so markers and other layers are removed before
        // the route is added again.
        this.removeAllPolylinesFromMap()
        this.addPolylinesInMap(trackedRoutes)

        // Forces a redraw after the new overlays are added and hides the loading indicator.
        activity.mBinding.mapView.invalidate()
        activity.mBinding.progressBar.visibility = View.GONE
    }
    private fun removeAllPolylinesFromMap() {
        activity.mBinding.mapView.overlays.clear()
        activity.mBinding.mapView.invalidate()
    }
    private fun addPolylinesInMap(route: TrackedRoute) {
        Timber.v("Adding polyline for route -> $route")
        activity.addPolyline(route)
    }
}

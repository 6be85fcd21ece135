/*
 * Shows one saved GPS route on an osmdroid map and, when location permission is held, the user's
 * own position. The route arrives as a Parcelable extra built by getNewIntent. onCreate inflates
 * the layout, configures the map, titles the toolbar from the route and hands control to
 * SavedRouteDetailsActivityLogic together with a GpsTrackerViewModel. The route is drawn as start,
 * middle and end markers joined by a red polyline, and each marker opens a CustomInfoWindow with
 * that point's recorded readings. setupLocationManager feeds FusedLocationLiveData fixes into one
 * shared "you are here" marker, passing the position to the logic object through
 * activityLogic.userGeoPoint.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_route_details_activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.LocationServices
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.ActivitySavedRouteDetailsBinding
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModel
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModelFactory
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_category.EmergencyNumberMarkerType
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.roundOff
import com.fenriria.nepalpolice.location.FusedLocationLiveData
import com.fenriria.nepalpolice.repositories.GpsTrackerRepository
import com.fenriria.nepalpolice.room.entity.gps_tracker.RouteDetails
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocationFields
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedRoute
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.MapUtils
import com.fenriria.nepalpolice.utils.PhoneUtils
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper

import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.OverlayItem
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.infowindow.InfoWindow
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow

import timber.log.Timber

class SavedRouteDetailsActivity : BaseActivity() {

    /**
     * Assigned first thing in onCreate; every map and view access in this class reads through it,
     * so calling any of those methods before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivitySavedRouteDetailsBinding

    /**
     * Read from the launching intent once, on first access, and cached afterwards; it is null when
     * the activity was started without the TRACKED_ROUTE extra, so callers must handle null.
     */
    val trackedRoute: TrackedRoute? by lazy { intent.getParcelableExtra(TRACKED_ROUTE) }

    companion object {
        /**
         * Extra key shared by getNewIntent, which writes it, and trackedRoute, which reads it
         * back.
         */
        private const val TRACKED_ROUTE = "tracked_route"

        /**
         * Use this to start the screen so the route is stored under the same key that trackedRoute
         * later reads.
         */
        fun getNewIntent(packageContext: Context, trackedRoute: TrackedRoute): Intent {
            val intent = Intent(packageContext, SavedRouteDetailsActivity::class.java)
            intent.putExtra(TRACKED_ROUTE, trackedRoute)
            return intent
        }

        /**
         * Joins the two helper arrays without removing duplicates, so two storage and two location
         * permissions give a four-element array in that order.
         */
        fun getRequiredPermissions(): Array<String> {

            val locationPermissions = LocationPermissionHelper.getPermissions()
            val storagePermissions = StoragePermissionHelper.getPermissions()

            // storage permissions first, then location permissions
            val permissions = ArrayList<String>()
            Timber.v("We have first array -> $storagePermissions")
            for (permission in storagePermissions) {
                permissions.add(permission)
            }
            Timber.v("We have second array -> $locationPermissions")
            for (permission in locationPermissions) {
                permissions.add(permission)
            }
            Timber.v("Concatenated array -> $permissions")

            return permissions.toTypedArray()
        }
    }


    var animateUserMarkerOnlyOnce = false
    /**
     * The single "you are here" marker; the update methods move or replace it instead of adding a
     * second one, and null means no fix has been drawn yet.
     */
    var userMarker: Marker? = null

    /**
     * Set in prepareDependency, which runs after the map is configured, so the logic object only
     * ever sees a ready map view.
     */
    lateinit var activityLogic: SavedRouteDetailsActivityLogic

    /**
     * Folder overlay registered with the map in initMapView, so anything put into it later is
     * drawn without being added to the map again.
     */
    var savedRoutesOverlayManager = FolderOverlay()

    /**
     * Created lazily by setupLocationManager and kept so that repeated calls do not register a
     * second observer.
     */
    var ldLocation: FusedLocationLiveData? = null

    /**
     * Order matters: the binding must exist before initMapView reads mBinding.mapView and calls
     * setContentView, and the toolbar falls back to no title when trackedRoute is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySavedRouteDetailsBinding.inflate(layoutInflater)
        val relativeLayout = mBinding.root
        initMapView(relativeLayout)
        val toolbarOfSpecificNotice = mBinding.toolbar
        setupToolbar(toolbarOfSpecificNotice, trackedRoute?.title)

        prepareDependency()
    }

    /**
     * Builds the view model, wraps it with this activity in the logic object and starts it, so
     * activityLogic is usable only after this returns.
     */
    fun prepareDependency() {

        val gpsTrackerViewModel = getGpsTrackerViewModel()

        activityLogic = SavedRouteDetailsActivityLogic(this, gpsTrackerViewModel)

        activityLogic.onPostCreate()
    }


    /**
     * ViewModelProvider scoped to this activity returns the same instance across configuration
     * changes; the factory supplies the application and the repository from
     * GpsTrackerRepository.getInstance.
     */
    private fun getGpsTrackerViewModel(): GpsTrackerViewModel {
        val gpsTrackerRepository =
                GpsTrackerRepository.getInstance(application as MainApplication)

        val gpsTrackerViewModelFactory =
                GpsTrackerViewModelFactory(application, gpsTrackerRepository)

        return ViewModelProvider(
                this,
                gpsTrackerViewModelFactory
        ).get(GpsTrackerViewModel::class.java)
    }


    private fun setUserMarkerToLastKnownLocation() {

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {

            return

        } else {
            fusedLocationClient.lastLocation
                    .addOnSuccessListener { location ->
                        if (location == null) {
                            Timber.v("GPS is not enabled, let's show alert dialog for letting user enable it")
                            showLocationSettingsDialog()
                        } else {
                            Timber.v("GPS is enabled, let's show user marker and animate to it")
                            updateUserMarker(
                                    GeoPoint(
                                            location.latitude,
                                            location.longitude
                                    )
                            )
                        }
                    }
        }
    }

    private fun showLocationSettingsDialog() {
        AlertDialogUtils.show(this,
                getString(R.string.settings),
                null,
                getString(R.string.please_enable_gps),
                object : AlertDialogUtils.AlertDialogListener {
                    override fun onPositiveButtonClick(dialog: AlertDialog) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        dialog.dismiss()
                    }

                    override fun onNegativeButtonClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }

                })
    }

    private fun updateUserMarker(geoPoint: GeoPoint) {

        var animateToLocation = true

        if (userMarker != null) {
            animateToLocation = false
            if (userMarker!!.infoWindow != null) {
                userMarker?.infoWindow?.close()
            }
            userMarker!!.remove(mBinding.mapView)
        }

        userMarker =
                MapUtils.getMarker(
                        this,
                        mBinding.mapView,
                        geoPoint,
                        R.drawable.ic_incidentloc,
                        getString(R.string.you_are_here)
                )

        // add user marker to map_view_incidents overlay manager
        mBinding.mapView.overlays.add(userMarker)

        // refresh the map_view_incidents
        mBinding.mapView.invalidate()

        if (animateToLocation) {
            // animate camera to current user location
            MapUtils.animateTo(mBinding.mapView, geoPoint)
        }
    }

    /**
     * Starts observing location updates only when fine or coarse location is granted; holding
     * either one is enough to continue.
     */
    fun setupLocationManager() {

        // Runtime permissions exist only from API 23, so on older versions the check is skipped
        // and observation starts straight away.
        if (Build.VERSION.SDK_INT >= 23) {

            val fineLocationPermission =
                    ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED

            val coarseLocationPermission =
                    ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED

            if (fineLocationPermission && coarseLocationPermission) {

                Timber.v("Doesn't have both fine and coarse location permission")
                return
            }
        }

        // Guard so a second call keeps the existing LiveData and observer; the observer is tied to
        // this activity's lifecycle and is removed when it is destroyed.
        if (ldLocation == null) {

            Timber.v("Initializing FusedLocationLiveData")
            ldLocation = FusedLocationLiveData(this)

            // Observe LiveData, and manage location here:
            ldLocation?.observe(this, {
                // A null value is treated as GPS being off, and the user is offered the system
                // location settings screen; a real fix goes to updateLocationWithProvider.
                if (it == null) {

                    Timber.v("Location is null, let's ask for enabling GPS")
                    // ask user to enable gps
                    AlertDialogUtils.show(
                            this,
                            getString(R.string.settings),
                            null,
                            getString(R.string.please_enable_your_gps),
                            object : AlertDialogUtils.AlertDialogListener {
                                override fun onPositiveButtonClick(dialog: AlertDialog) {
                                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                                    dialog.dismiss()
                                }

                                override fun onNegativeButtonClick(dialog: AlertDialog) {
                                    dialog.dismiss()
                                }

                            })
                } else {
                    Timber.v("We have non null location -> $it")
                    updateLocationWithProvider(it)
                }
            })
        }
    }

    /**
     * Stores each fix in activityLogic.userGeoPoint before updateUserMarker, which reads that
     * field with !! when it first creates the marker.
     */
    fun updateLocationWithProvider(location: Location) {

        activityLogic.userGeoPoint = GeoPoint(
                location.latitude,
                location.longitude
        )

        // add marker to map_view_incidents current user location
        updateUserMarker()


        // allowOneTimeRequest is cleared here, so only the first fix after it is set moves the
        // camera and later fixes just move the marker.
        if (activityLogic.allowOneTimeRequest) {
            activityLogic.allowOneTimeRequest = false
            getDummyGeoPoints()

            // animate camera to current user location
            MapUtils.animateTo(
                    mBinding.mapView,
                    activityLogic.userGeoPoint ?: return
            )
            Timber.v("inside one time request gps")
        }
    }


    /**
     * Creates the marker only when none exists, which needs activityLogic.userGeoPoint to be
     * non-null at that point. An existing marker has its info window closed and is moved to the
     * new point.
     */
    fun updateUserMarker() {

        if (userMarker != null) {
            if (userMarker!!.infoWindow != null) {
                userMarker!!.infoWindow.close()
            }
            userMarker!!.position = activityLogic.userGeoPoint!!
            mBinding.mapView.invalidate()
        } else {

            userMarker =
                    MapUtils.getMarker(
                            this,
                            mBinding.mapView,
                            activityLogic.userGeoPoint!!,
                            R.drawable.ic_incidentloc,
                            getString(R.string.you_are_here)
                    )

            // add user marker to map_view_incidents overlay manager
            mBinding.mapView.overlays.add(userMarker)
        }
    }

    /**
     * Also sets the activity content from the passed root, so the layout becomes visible only
     * through this call.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initMapView(relativeLayout: RelativeLayout) {

        val mapView = mBinding.mapView

        // osmdroid reads its settings from the default shared preferences, and they have to be
        // loaded before the map requests tiles.
        Configuration.getInstance().load(
                applicationContext,
                PreferenceManager.getDefaultSharedPreferences(applicationContext)
        )

        setContentView(relativeLayout)

        mapView.setTileSource(TileSourceFactory.MAPNIK)

        mapView.setBuiltInZoomControls(true)

        mapView.setMultiTouchControls(true)
        mBinding.mapView.overlayManager.add(savedRoutesOverlayManager)

        // Starting zoom of 16, close enough to street level to tell route points apart.
        mapView.controller.setZoom(16.0)
    }


    fun getDummyGeoPoints(): List<OverlayItem> {

        val items = ArrayList<OverlayItem>()

        val locationOne = GeoPoint(27.6988, 85.2970)
        items.add(
                OverlayItem(
                        "KEC",
                        "Kathmandu Engineering College",
                        locationOne
                )
        )

        val locationTwo = GeoPoint(27.6980, 85.3239)
        items.add(
                OverlayItem(
                        "Singha Durbar",
                        "Singha Durbar, Kathmandu",
                        locationTwo
                )
        )
        return items
    }

    /**
     * osmdroid's MapView needs these lifecycle calls forwarded so it can resume and pause its own
     * work along with the activity.
     */
    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    /**
     * Shows the phone numbers in a popup below anchorView, and tapping a row passes that number's
     * text to PhoneUtils.call.
     */
    fun displayPopupWindow(anchorView: View, phoneList: ArrayList<String>) {
        val popup = PopupWindow(this)
        val layout = layoutInflater.inflate(R.layout.phone_row, null)
        val lvPhoneList = ArrayAdapter<String>(this, R.layout.item_phone_number, phoneList)
        val lv: ListView = layout.findViewById(R.id.lvPhone)
        lv.adapter = lvPhoneList

        lv.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, i, _ ->
                    val item = lv.getItemAtPosition(i).toString()
                    if (item != null) {
                        PhoneUtils.call(this, item)
                    }
                }
        popup.contentView = layout
        // Set content width and height
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        popup.width = WindowManager.LayoutParams.WRAP_CONTENT
        // Closes the popup window when touch outside of it - when looses focus
        popup.isOutsideTouchable = true
        // A focusable popup with outside touch enabled is dismissed by a tap anywhere outside it.
        popup.isFocusable = true
        // Show anchored to button
        popup.showAsDropDown(anchorView, 0, 0, Gravity.BOTTOM)
    }

    fun addPolylineInMapView(trackedRoute: TrackedRoute) {

        val routeDetailsList = trackedRoute.routeDetails ?: return

        mBinding.mapView.invalidate()
    }


    /**
     * Requires a non-null, non-empty routeDetails list whose points all have latitude and
     * longitude, because first, last and the !! calls throw otherwise.
     */
    fun addPolyline(trackedRoute: TrackedRoute) {

        val routeDetailsMarkers = arrayListOf<Marker>()

        val firstLocation = trackedRoute.routeDetails?.first()

        routeDetailsMarkers.add(getMarkerForRouteStart(firstLocation!!))

        // Covers the inner points only; with four points, index 0 gets the start marker, indices 1
        // and 2 get plain markers and index 3 the flag. With one point, the loop is empty and that
        // point gets both a start and an end marker.
        for (i in 1 until trackedRoute.routeDetails!!.lastIndex) {
            routeDetailsMarkers.add(getMarker(trackedRoute.routeDetails!![i]))
        }

        val lastLocation = trackedRoute.routeDetails?.last()
        routeDetailsMarkers.add(getMarkerForRouteEnd(lastLocation!!))

        for (marker in routeDetailsMarkers) {
            mBinding.mapView.overlayManager.add(marker)
        }

        // The line is styled with an 8-pixel width, round caps, anti-aliasing and the red colour
        // resource.
        val polyline = Polyline(mBinding.mapView)
        // With no info window, tapping the line opens no bubble, so only the markers show point
        // details.
        polyline.infoWindow = null
        val mPaint = polyline.outlinePaint
        mPaint.strokeWidth = 8F
        mPaint.style = Paint.Style.FILL
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.isAntiAlias = true
        mPaint.color = ContextCompat.getColor(this, R.color.red)

        // Keeps the recorded order of the points, so the line follows the route from start to end.
        val geoPoints = trackedRoute.routeDetails?.map {
            GeoPoint(it.latitude!!, it.longitude!!)
        }

        polyline.setPoints(geoPoints)

        mBinding.mapView.overlayManager.add(polyline)

        mBinding.mapView.invalidate()
    }

    /**
     * Marker for a point in the middle of the route, titled with the point's formatted timestamp;
     * the start and end variants below differ only in their icon.
     */
    fun getMarker(routeDetails: RouteDetails): Marker {

        val geoPoint = GeoPoint(
                routeDetails.latitude!!,
                routeDetails.longitude!!
        )

        return MapUtils.getMarker(
                this,
                mBinding.mapView,
                geoPoint,
                R.drawable.ic_location_in_route,
                DateAndTimeUtils.getFormattedDateTime(routeDetails.timestamp)
        ).also {
            // The timestamp string becomes the marker id, which is the key
            // getMatchingPoiMarkerFromOverlayManager compares against.
            it.id = "${routeDetails.timestamp}"
            it.relatedObject = routeDetails
            it.infoWindow = CustomInfoWindow(mBinding.mapView, geoPoint, routeDetails)
        }
    }

    /**
     * Same as getMarker but with the route-start icon.
     */
    fun getMarkerForRouteStart(routeDetails: RouteDetails): Marker {

        val geoPoint = GeoPoint(
                routeDetails.latitude!!,
                routeDetails.longitude!!
        )

        return MapUtils.getMarker(
                this,
                mBinding.mapView,
                geoPoint,
                R.drawable.ic_location_start_in_route,
                DateAndTimeUtils.getFormattedDateTime(routeDetails.timestamp)
        ).also {
            it.id = "${routeDetails.timestamp}"
            it.relatedObject = routeDetails
            it.infoWindow = CustomInfoWindow(mBinding.mapView, geoPoint, routeDetails)
        }
    }

    /**
     * Same as getMarker but with the racing-flag icon marking the last point.
     */
    fun getMarkerForRouteEnd(routeDetails: RouteDetails): Marker {

        val geoPoint = GeoPoint(
                routeDetails.latitude!!,
                routeDetails.longitude!!
        )

        return MapUtils.getMarker(
                this,
                mBinding.mapView,
                geoPoint,
                R.drawable.ic_racing_flag,
                DateAndTimeUtils.getFormattedDateTime(routeDetails.timestamp)
        ).also {
            it.id = "${routeDetails.timestamp}"
            it.relatedObject = routeDetails
            it.infoWindow = CustomInfoWindow(mBinding.mapView, geoPoint, routeDetails)
        }
    }


    /**
     * Returns early only when routeDetails is null; an empty list makes get(0) throw, so callers
     * must pass at least one point.
     */
    fun setRouteStartMarker(trackedRoute: TrackedRoute) {

        val routeDetails = trackedRoute.routeDetails?.get(0) ?: return

        val geoPoint = GeoPoint(
                routeDetails.latitude!!,
                routeDetails.longitude!!
        )


        val routeStartMarker =
                MapUtils.getMarker(
                        this,
                        mBinding.mapView,
                        geoPoint,
                        R.drawable.ic_location_start_in_route,
                        trackedRoute.title
                )


        // This marker takes the route id and the whole route as its related object, not a point
        // timestamp, so the timestamp lookup finds it only if the two values happen to be equal;
        // its info window still shows the first point.
        routeStartMarker.id = "${trackedRoute.id}"
        routeStartMarker.relatedObject = trackedRoute
        routeStartMarker.infoWindow =
                CustomInfoWindow(mBinding.mapView, geoPoint, trackedRoute.routeDetails!!.first())

        // add location marker to map_view_incidents overlay manager
        mBinding.mapView.overlays.add(routeStartMarker)
    }

    /**
     * Mirror of setRouteStartMarker for the last recorded point, titled with the route title and
     * using the flag icon.
     */
    fun setRouteEndMarker(trackedRoute: TrackedRoute) {

        val routeDetails = trackedRoute.routeDetails?.last() ?: return

        val geoPoint = GeoPoint(
                routeDetails.latitude!!,
                routeDetails.longitude!!
        )


        val routeEndMarker =
                MapUtils.getMarker(
                        this,
                        mBinding.mapView,
                        geoPoint,
                        R.drawable.ic_racing_flag,
                        trackedRoute.title
                )


        routeEndMarker.id = "${trackedRoute.id}"
        routeEndMarker.relatedObject = trackedRoute
        routeEndMarker.infoWindow =
                CustomInfoWindow(mBinding.mapView, geoPoint, trackedRoute.routeDetails!!.last())

        // add location marker to map_view_incidents overlay manager
        mBinding.mapView.overlays.add(routeEndMarker)
    }

    private fun getMarkerIcon(savedRoute: TrackedRoute): Int {
        var markerIcon: Int? = null
        for (emergencyCategory in EmergencyNumberMarkerType.values()) {
            markerIcon = when (emergencyCategory) {
                else -> {
                    EmergencyNumberMarkerType.POLICE.imageResource
                }
            }
        }

        if (markerIcon == null) {
            // no emergency category was found
            Timber.v("No matching emergency category was found")
            Timber.v("Setting a default marker icon")
            markerIcon = R.drawable.ic_location_black
        }
        return markerIcon
    }

    /**
     * Returns null both when the map has no overlays and when no marker id equals the point's
     * timestamp string.
     */
    fun getMatchingPoiMarkerFromOverlayManager(routeDetails: RouteDetails): Marker? {
        if (mBinding.mapView.overlayManager.iterator().hasNext().not()) {
            Timber.d("No items found in overlay")
            return null
        }

        var matchingMarker: Marker? = null

        // The loop does not stop at a match, so when several markers share a timestamp id the last
        // one in overlay order is returned.
        for (filteredHospital in mBinding.mapView.overlayManager) {
            if (filteredHospital is Marker) {
                if (filteredHospital.id == "${routeDetails.timestamp}") {
                    Timber.d("Found matching location marker in overlay manager")
                    matchingMarker = filteredHospital
                }
            }
        }

        return matchingMarker ?: run {
            Timber.d("No matching location marker was found")
            return null
        }
    }

    /**
     * Replaces the loading state: the message card becomes visible with the text, and the progress
     * bar is hidden.
     */
    fun showEmptyState(errorMessage: String) {
        mBinding.emptyState.cvMessage.visibility = View.VISIBLE
        mBinding.emptyState.tvMessage.text = errorMessage

        mBinding.progressBar.visibility = View.GONE
    }


    /**
     * Bubble built from popup_saved_route that shows one recorded point's time, coordinates,
     * accuracy, altitude, speed and bearing.
     */
    inner class CustomInfoWindow(
            mapView: MapView,
            val geoPoint: GeoPoint,
            private val routeDetails: RouteDetails
    ) : MarkerInfoWindow(R.layout.popup_saved_route, mapView) {

        override fun onOpen(item: Any?) {

            // Closes every other bubble on this map first, so at most one is open at a time.
            InfoWindow.closeAllInfoWindowsOn(mapView)

            mView.findViewById<AppCompatTextView>(R.id.tvTitle).text =
                    DateAndTimeUtils.getFormattedDateTime(routeDetails.timestamp)

            val btnClose = mView.findViewById<AppCompatImageView>(R.id.ivClose)

            btnClose.setOnClickListener {
                closeDialog()
            }

            // Latitude and longitude pass 5 to roundOff and the other readings pass 2; a null
            // reading appears as the text "null" followed by its unit, because the safe call
            // yields null inside the string template.
            mView.findViewById<AppCompatTextView>(R.id.tvLatitudeBody).text =

                    "${routeDetails.latitude?.roundOff(5)} ${TrackedLocationFields.LATITUDE.unit}"

            mView.findViewById<AppCompatTextView>(R.id.tvLongitudeBody).text =

                    "${routeDetails.longitude?.roundOff(5)} ${TrackedLocationFields.LONGITUDE.unit}"

            mView.findViewById<AppCompatTextView>(R.id.tvAccuracyBody).text =

                    "${routeDetails.accuracy?.roundOff(2)} ${TrackedLocationFields.ACCURACY.unit}"

            mView.findViewById<AppCompatTextView>(R.id.tvAltitudeBody).text =

                    "${routeDetails.altitude?.roundOff(2)} ${TrackedLocationFields.ALTITUDE.unit}"

            mView.findViewById<AppCompatTextView>(R.id.tvSpeedBody).text =

                    "${routeDetails.speed?.roundOff(2)} ${TrackedLocationFields.SPEED.unit}"

            mView.findViewById<AppCompatTextView>(R.id.tvBearingBody).text =

                    "${routeDetails.bearing?.roundOff(2)} ${TrackedLocationFields.BEARING.unit}"
        }

        /**
         * Close-button handler that hides this bubble through MarkerInfoWindow's own close.
         */
        fun closeDialog() {
            super.close()
        }
    }
}

/*
 * Shows an osmdroid map on which the user starts and stops GPS tracking run by GpsTrackerService,
 * draws the recorded path as it grows, and saves either the last fix or the finished route through
 * GpsTrackerViewModel. The start button clears the map and sends a start action to the service.
 * The service's isTracking LiveData sets the buttons and the local isTracking flag. Its pathPoints
 * LiveData, accepted only while tracking, replaces the local path, adds the newest segment, moves
 * the marker and refreshes the location text. Stopping copies the first path segment into
 * savedRoute, stops the service and, if any points were recorded, offers a dialog that stores the
 * route and redraws it.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.LocationServices
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.ActivityGpsTrackerBinding
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.save_location_dialog.SaveLocationDialog
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.saved_locations_activity.SavedLocationsActivity
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.save_route_dialog.SaveRouteDialog
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_route_details_activity.SavedRouteDetailsActivity
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_routes_activity.SavedRoutesActivity
import com.fenriria.nepalpolice.features.external.gps_tracker.service.GpsTrackerService
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModel
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModelFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.GpsTrackerRepository
import com.fenriria.nepalpolice.room.entity.gps_tracker.RouteDetails
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocation
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedRoute
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.MapUtils
import com.fenriria.nepalpolice.utils.media.FileType
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import timber.log.Timber
import java.util.ArrayList

/**
 * Holds map and route state that lives only as long as this activity; the recorded path itself
 * comes from the service's LiveData.
 */
class GpsTrackerActivity : BaseActivity() {

    /**
     * Set in onCreate and read through getMBinding, which asserts it is non-null, so view access
     * before onCreate throws.
     */
    private var binding: ActivityGpsTrackerBinding? = null

    /**
     * Each inner list is one path segment of fixes in order. Every observed service update
     * replaces the whole list, and stopTracking reads only the segment at index 0.
     */
    private var pathPoints: ArrayList<ArrayList<Location>> = ArrayList()

    /**
     * Filled only in stopTracking and passed as routeDetails when the save dialog stores the
     * route; its non-emptiness decides whether that dialog appears.
     */
    private val savedRoute: ArrayList<RouteDetails> = ArrayList()

    /**
     * Null until the first marker is placed. updateUserMarker uses that null state to centre the
     * map only once.
     */
    private var userMarker: Marker? = null

    /**
     * Mirrors the service's isTracking LiveData through updateTracking. It gates path updates and
     * decides whether back asks before leaving.
     */
    private var isTracking: Boolean = false

    /**
     * Latest fix of the first path segment, set by the path observer; null until a fix arrives,
     * and saving the last location is refused while it is null.
     */
    private var lastKnownLocation: Location? = null

    /**
     * Lazy, so the view model is built on first use, when the application object is already
     * attached.
     */
    private val viewModel: GpsTrackerViewModel by lazy { getGpsTrackerViewModel() }

    private fun getGpsTrackerViewModel(): GpsTrackerViewModel {
        // The factory hands the view model the application and the repository singleton obtained
        // from MainApplication.
        return ViewModelProvider(
            this,
            GpsTrackerViewModelFactory(
                this.application,
                GpsTrackerRepository.getInstance(application as MainApplication)
            )
        ).get(GpsTrackerViewModel::class.java)
    }

    /**
     * Public accessor that throws a NullPointerException if called before onCreate has inflated
     * the binding.
     */
    fun getMBinding(): ActivityGpsTrackerBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist first because every later step reaches views through getMBinding.
        binding = ActivityGpsTrackerBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        setupToolbar()
        initMapView()
        // Each click only dispatches to a proceed or open method; the tracking logic lives in
        // those methods.
        getMBinding().btnStart.setOnClickListener { proceedToStartTracking() }
        getMBinding().btnStop.setOnClickListener { proceedToStopTracking() }
        getMBinding().btnSavedLastLocation.setOnClickListener { proceedToSavingLastLocation() }
        getMBinding().fabSavedLocations.setOnClickListener { openSavedLocationsActivity() }
        getMBinding().fabSavedRoutes.setOnClickListener { openSavedRoutesActivity() }
        // Asynchronous: the marker appears only when the fused provider returns a cached fix.
        setUserMarkerToLastKnownLocation()
        // Subscribed last so that LiveData's replay of the service's current values reaches
        // buttons and a map that are already set up.
        subscribeToObservers()
    }

    /**
     * Toolbar navigation goes through onBackPressed, so leaving by the toolbar also gets the
     * tracking check.
     */
    fun setupToolbar() {
        setSupportActionBar(getMBinding().toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.realtime_location_tracker)
        getMBinding().toolbar.root.setNavigationOnClickListener { onBackPressed() }
    }

    private fun openSavedLocationsActivity() {
        startActivity(Intent(this, SavedLocationsActivity::class.java))
    }

    private fun openSavedRoutesActivity() {
        startActivity(Intent(this, SavedRoutesActivity::class.java))
    }

    /**
     * Opens the route details screen with the fixed route built by getDummyTrackedRoute, not with
     * any recorded data.
     */
    private fun openSavedRouteDetailsActivity() {
        startActivity(SavedRouteDetailsActivity.getNewIntent(this, getDummyTrackedRoute()))
    }

    /**
     * Builds a TrackedRoute from four fixed coordinates; each point sets only latitude and
     * longitude, and the title and remarks are fixed strings.
     */
    private fun getDummyTrackedRoute(): TrackedRoute {
        val points = listOf(
            RouteDetails(latitude = 27.6732, longitude = 85.3833),
            RouteDetails(latitude = 27.6733, longitude = 85.3844),
            RouteDetails(latitude = 27.6734, longitude = 85.3865),
            RouteDetails(latitude = 27.6725, longitude = 85.3876),
        )
        return TrackedRoute(
            title = "Title 1",
            remarks = "Remarks 1",
            routeDetails = points
        )
    }

    /**
     * The dialog opens only when a fix exists. The fix is read again inside onSave, so if the
     * observer updates it while the dialog is open, the newer fix is the one stored.
     */
    private fun proceedToSavingLastLocation() {
        if (lastKnownLocation != null) {
            val saveLocationDialog =
                SaveLocationDialog(object : SaveLocationDialog.SaveLocationDialogListener {
                    override fun onSave(title: String, remarks: String) {
                        lastKnownLocation!!.apply {
                            logTrackedLocation(title, remarks, this)
                            // Arguments are positional, so their order must match the
                            // TrackedLocation constructor: id, title, remarks, then the Location's
                            // time, coordinates, altitude, bearing, speed and accuracy.
                            viewModel.saveTrackedLocationInDb(
                                TrackedLocation(
                                    0,
                                    title,
                                    remarks,
                                    time,
                                    latitude,
                                    longitude,
                                    altitude,
                                    bearing,
                                    speed,
                                    accuracy
                                )
                            )
                            this@GpsTrackerActivity.showShortToast(
                                R.string.the_last_location_has_been_saved
                            )
                        }
                    }
                })
            saveLocationDialog.show(supportFragmentManager, saveLocationDialog.tag)
        } else {
            showShortToast(R.string.the_last_known_location_is_not_available)
        }
    }

    /**
     * Clearing overlays first removes the previous route lines and marker before the service
     * starts a new path.
     */
    private fun proceedToStartTracking() {
        removeAllOverlaysFromMap()
        startTracking()
    }

    /**
     * The dialog only appears when stopTracking copied at least one fix, so a stop with an empty
     * first segment saves nothing.
     */
    private fun proceedToStopTracking() {
        stopTracking()
        if (savedRoute.isNotEmpty()) {
            Timber.v("Saved route is not empty so showing dialog to save route details")
            showSaveRouteDialog()
        }
    }

    private fun showSaveRouteDialog() {
        val saveRouteDialog = SaveRouteDialog(object : SaveRouteDialog.SaveRouteDialogListener {
            // The route's timestamp comes from the service's trackStartTimestamp, while its points
            // are the savedRoute list copied at stop time.
            override fun onSave(title: String, remarks: String) {
                Timber.v("We are saving $savedRoute")
                val trackedRoute = TrackedRoute(
                    title = title,
                    remarks = remarks,
                    timestamp = GpsTrackerService.trackStartTimestamp,
                    routeDetails = savedRoute
                )
                viewModel.saveTrackedRouteInDb(trackedRoute)
                this@GpsTrackerActivity.showShortToast(R.string.the_route_has_been_saved)
                // Draws every segment still held in pathPoints, titled with the saved route's
                // title, over whatever the map already shows.
                addAllPolyLines(trackedRoute)
            }
        })
        saveRouteDialog.show(supportFragmentManager, saveRouteDialog.tag)
    }

    /**
     * Writes each field of the fix at verbose level before the location is stored.
     */
    fun logTrackedLocation(title: String, remarks: String, location: Location) {
        Timber.v("Save Clicked, let's save last location")
        Timber.v("Title: $title")
        Timber.v("Remarks: $remarks")
        Timber.v("Timestamp: ${location.time}")
        Timber.v("Latitude: ${location.latitude}")
        Timber.v("Longitude: ${location.longitude}")
        Timber.v("Altitude: ${location.altitude}")
        Timber.v("Bearing: ${location.bearing}")
        Timber.v("Speed: ${location.speed}")
        Timber.v("Accuracy: ${location.accuracy}")
    }

    /**
     * Does nothing when neither fine nor coarse location is granted; no permission request is made
     * here.
     */
    private fun setUserMarkerToLastKnownLocation() {
        // this will move the users location to the center of the screen
        val locationClient = LocationServices.getFusedLocationProviderClient(this)
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Only the success path is handled. A null cached fix is taken to mean GPS is off and
            // leads to the settings dialog.
            locationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location == null) {
                        Timber.v("GPS is not enabled, let's show alert dialog for letting user enable it")
                        showLocationSettingsDialog()
                    } else {
                        Timber.v("GPS is enabled, let's show user marker and animate to it")
                        val geoPoint = GeoPoint(location.latitude, location.longitude)
                        MapUtils.animateTo(getMBinding().mapView, geoPoint)
                        updateUserMarker(geoPoint)
                    }
                }
        }
    }

    /**
     * The positive button opens the system location source settings; both buttons dismiss the
     * dialog.
     */
    private fun showLocationSettingsDialog() {
        AlertDialogUtils.show(
            this,
            getString(R.string.settings),
            null,
            getString(R.string.please_enable_gps),
            object : AlertDialogUtils.AlertDialogListener {
                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    // open intent to enable location services
                    val enableLocationServices = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(enableLocationServices)
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Adds one polyline per segment, each 8 pixels wide with round caps in the accent colour, and
     * redraws the map after each one.
     */
    private fun addAllPolyLines(trackedRoute: TrackedRoute) {
        for (path in pathPoints) {
            val polyline = Polyline(getMBinding().mapView)
            polyline.title = trackedRoute.title
            val paint = polyline.outlinePaint
            paint.run {
                strokeWidth = 8f
                style = Paint.Style.FILL
                strokeCap = Paint.Cap.ROUND
                isAntiAlias = true
                color = ContextCompat.getColor(this@GpsTrackerActivity, R.color.colorAccent)
            }
            // For example, a segment of three fixes becomes three GeoPoints, which draw as a line
            // with two edges.
            val geoPoints = path.map { GeoPoint(it.latitude, it.longitude) }
            polyline.setPoints(geoPoints)
            getMBinding().mapView.overlayManager.add(polyline)
            getMBinding().mapView.invalidate()
        }
    }

    /**
     * Draws only the newest edge of the last segment, between its second-to-last and last fix, so
     * repeated updates build the route edge by edge. For a last segment of five fixes it joins
     * indexes 3 and 4. With one fix or no segments it draws nothing.
     */
    private fun addLatestPolyline() {
        val lastPath = pathPoints.lastOrNull() ?: return
        if (pathPoints.isNotEmpty() && lastPath.size > 1) {
            val preLastLatLng: Location = pathPoints.last()[pathPoints.last().size - 2]
            val lastLatLng: Location = pathPoints.last().last()
            val preLastGeoPoint = GeoPoint(preLastLatLng.latitude, preLastLatLng.longitude)
            val lastGeoPoint = GeoPoint(lastLatLng.latitude, lastLatLng.longitude)
            val polyline = Polyline(getMBinding().mapView)
            polyline.apply {
                title = ("Central Park, NYC")
                subDescription = (Polyline::class.java.canonicalName)
                val paint = outlinePaint
                paint.run {
                    strokeWidth = 8f
                    style = Paint.Style.FILL
                    strokeCap = Paint.Cap.ROUND
                    isAntiAlias = true
                    color = ContextCompat.getColor(this@GpsTrackerActivity, R.color.colorAccent)
                }
                addPoint(preLastGeoPoint)
                addPoint(lastGeoPoint)
            }
            getMBinding().mapView.overlayManager.add(polyline)
            getMBinding().mapView.invalidate()
        }
    }

    /**
     * Replaces the marker rather than moving it. Nullness is captured before replacement so that
     * the map is animated only for the first marker ever placed.
     */
    private fun updateUserMarker(geoPoint: GeoPoint) {
        val isMarkerNull = userMarker == null
        // Remove the old marker
        userMarker?.let {
            // The info window is closed first so it does not stay on screen after its marker is
            // removed.
            it.infoWindow?.close()
            it.remove(getMBinding().mapView)
        }
        userMarker =
            MapUtils.getMarker(
                this,
                getMBinding().mapView,
                geoPoint,
                R.drawable.ic_incidentloc,
                getString(R.string.you_are_here)
            )
        // add the new marker
        getMBinding().mapView.overlays.add(userMarker)
        getMBinding().mapView.invalidate()

        if (isMarkerNull) {
            // Center the map on the first marker placed
            MapUtils.animateTo(getMBinding().mapView, geoPoint)
        }
    }

    /**
     * While tracking, back asks first instead of leaving immediately.
     */
    override fun onBackPressed() {
        if (isTracking) {
            Timber.v("Tracking still in progress so ask user if wants to continue or not?")
            showContinueTrackingDialog()

        } else {
            super.onBackPressed()
        }
    }

    /**
     * OK leaves the screen without sending a stop command to the service. Stop tracking runs the
     * full stop flow, including the save-route dialog when points exist.
     */
    private fun showContinueTrackingDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.continue_tracking)
            .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // finishing the activity
                super.onBackPressed()
            }
            .setNegativeButton(R.string.stop_tracking) { dialogInterface, _ ->
                dialogInterface.cancel()
                proceedToStopTracking()
            }.create().show()
    }

    /**
     * Also removes the user marker, because it is one of the map's overlays.
     */
    private fun removeAllOverlaysFromMap() {
        getMBinding().mapView.overlays.clear()
        getMBinding().mapView.invalidate()
    }

    /**
     * The action string reaches the service as the intent action.
     */
    private fun startTracking() {
        sendCommandToService("ACTION_START_OR_RESUME_SERVICE")
    }

    /**
     * Copies only the first segment, index 0, into savedRoute before the service is told to stop;
     * for example, ten fixes in that segment become ten RouteDetails.
     */
    private fun stopTracking() {
        // assign already saved route (the route immediately before stopping the tracking) to the savedRoute (the main variable which holds the route)
        savedRoute.clear()
        savedRoute.addAll(
            pathPoints[0].map {
                RouteDetails(
                    timestamp = it.time,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    altitude = it.altitude,
                    bearing = it.bearing,
                    speed = it.speed,
                    accuracy = it.accuracy,
                )
            }
        )
        sendCommandToService("ACTION_STOP_SERVICE")
    }

    /**
     * Each command is delivered through startService with a fresh intent whose action names the
     * command.
     */
    private fun sendCommandToService(action: String) {
        Intent(this, GpsTrackerService::class.java).also {
            it.action = action
            startService(it)
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private fun subscribeToObservers() {
        GpsTrackerService.isTracking.observe(
            this,
            Observer {
                updateTracking(it)
            }
        )
        GpsTrackerService.pathPoints.observe(
            this,
            Observer {
                // Updates are ignored while not tracking, so the drawn path and details stay as
                // they were at stop.
                if (isTracking) {
                    if (it.isNotEmpty()) {
                        // The saved last location comes from the first segment, while the camera
                        // and marker follow the last segment, so the two can differ when several
                        // segments exist.
                        lastKnownLocation = it[0].lastOrNull()
                    }
                    Timber.v("Observed change in path points -> $it")
                    pathPoints = it
                    Timber.v("Assigned pathPoints -> $pathPoints")
                    addLatestPolyline()
                    moveCameraToUser()
                    if (lastKnownLocation != null) {
                        setLastUpdatedTime()
                        showLastKnownLocationDetails()
                    }
                }
            }
        )
    }

    /**
     * The progress bar stays visible for as long as the service reports tracking.
     */
    private fun updateTracking(isTracking: Boolean) {
        this.isTracking = isTracking
        getMBinding().progressBar.visibility = if (isTracking) View.VISIBLE else View.GONE
        // Start and stop are always enabled in opposite states, so only one action can be chosen
        // at a time.
        if (isTracking) {
            // only the stop button is enabled
            setButtonsToTrackingState()
        } else {
            // only the start button is enabled
            setButtonsToNotTrackingState()
        }
    }

    /**
     * Fills the HTML string resource with six fields of the last fix and loads it into
     * locationDetails. Each update restarts a 300 ms fade from transparent to 65 percent opacity.
     */
    private fun showLastKnownLocationDetails() {
        getMBinding().locationDetails.loadDataWithBaseURL(
            null,
            getString(
                R.string.location_format,
                lastKnownLocation?.latitude,
                lastKnownLocation?.longitude,
                lastKnownLocation?.accuracy,
                lastKnownLocation?.altitude,
                lastKnownLocation?.speed,
                lastKnownLocation?.bearing
            ),
            FileType.HTML.mimeType,
            "UTF-8",
            null
        )
        getMBinding().locationDetails.visibility = View.VISIBLE
        getMBinding().locationDetails.alpha = 0f
        getMBinding().locationDetails.animate().alpha(0.65f).setDuration(300)
    }

    /**
     * Formats the time of the last fix into the last-update label.
     */
    private fun setLastUpdatedTime() {
        getMBinding().tvUpdatedOn.text = getString(
            R.string.last_update,
            DateAndTimeUtils.getFormattedDateTime(lastKnownLocation?.time)
        )
    }

    private fun setButtonsToTrackingState() {
        getMBinding().btnStart.isEnabled = false
        getMBinding().btnStop.isEnabled = true
    }

    private fun setButtonsToNotTrackingState() {
        getMBinding().btnStart.isEnabled = true
        getMBinding().btnStop.isEnabled = false
    }

    /**
     * Follows the last fix of the last segment; nothing happens until that segment holds at least
     * one fix.
     */
    private fun moveCameraToUser() {
        if (pathPoints.isNotEmpty() &&
            pathPoints.last().isNotEmpty()
        ) {

            // get the last coordinates
            val location = pathPoints.last().last()
            val geoPoint = GeoPoint(location.latitude, location.longitude)
            MapUtils.animateTo(getMBinding().mapView, geoPoint)
            updateUserMarker(geoPoint)
        }
    }

    /**
     * Uses Mapnik tiles, allows pinch zoom and starts at zoom level 15.
     */
    private fun initMapView() {
        getMBinding().mapView.run {
            setTileSource(TileSourceFactory.MAPNIK)
            setMultiTouchControls(true)
            controller.setZoom(15.0)
        }
    }

    companion object {

        /**
         * Concatenates the storage permissions and then the location permissions, in that order,
         * with no removal of duplicates.
         */
        fun getRequiredPermissions(): Array<String> {
            val permissions1 = StoragePermissionHelper.getPermissions()
            val permissions2 = LocationPermissionHelper.getPermissions()
            val list = mutableListOf<String>()
            Timber.v("We have first array -> $permissions1")
            permissions1.forEach(list::add)
            Timber.v("We have second array -> $permissions2")
            permissions2.forEach(list::add)
            Timber.v("Concatenated array -> $list")
            return list.toTypedArray()
        }

        /**
         * FLAG_ACTIVITY_SINGLE_TOP reuses this activity when it is already on top of the task
         * instead of stacking another copy.
         */
        fun getNewIntent(packageContext: Context): Intent {
            return Intent(packageContext, GpsTrackerActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }
    }
}

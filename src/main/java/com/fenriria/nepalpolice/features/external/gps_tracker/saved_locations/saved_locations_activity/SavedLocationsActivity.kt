/*
 * Shows an osmdroid map with the user's position and a marker for each saved tracked location, and
 * exports the currently filtered locations to a CSV file. State is split between this activity and
 * a SavedLocationsActivityLogic built around the GPS tracker view model. The activity reads and
 * writes that object's userGeoPoint, allowOneTimeRequest and filteredTrackedLocations. Location
 * fixes arrive either through a lifecycle-bound FusedLocationLiveData or a single
 * last-known-location query, and both move or recreate the shared userMarker. CSV export runs in
 * order: menu item, then checks, then the system create-document screen, then onActivityResult,
 * then the write, then a snackbar.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.saved_locations_activity

import android.Manifest.permission
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.LocationServices
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.ActivitySavedLocationsBinding
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModel
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModelFactory
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_category.EmergencyNumberMarkerType
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.roundOff
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.framework.extensions.showSnackbarWithAction
import com.fenriria.nepalpolice.location.FusedLocationLiveData
import com.fenriria.nepalpolice.repositories.GpsTrackerRepository
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocation
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocationFields
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.MapUtils
import com.fenriria.nepalpolice.utils.PhoneUtils
import com.fenriria.nepalpolice.utils.media.CsvHelper
import com.fenriria.nepalpolice.utils.media.FileType
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes

import org.osmdroid.api.IGeoPoint
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.OverlayItem
import org.osmdroid.views.overlay.infowindow.InfoWindow
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow

import timber.log.Timber

/**
 * Map marker methods (addPoiMarkerInMapView, getMatchingPoiMarkerFromOverlayManager,
 * displayPopupWindow, showEmptyState) are public so that code outside the activity lifecycle can
 * drive the screen.
 */
class SavedLocationsActivity : BaseActivity() {


    lateinit var mBinding: ActivitySavedLocationsBinding
    lateinit var activityLogic: SavedLocationsActivityLogic
    /**
     * Created lazily by setupLocationManager and kept for the activity's life, so repeated setup
     * calls never register a second observer.
     */
    var ldLocation: FusedLocationLiveData? = null
    /**
     * Shared by both updateUserMarker overloads: the no-argument one moves this marker, and the
     * GeoPoint one replaces it with a new instance.
     */
    var userMarker: Marker? = null
    /**
     * One folder overlay holds every saved-location marker, separate from the user marker, which
     * sits directly in mapView.overlays; getMatchingPoiMarkerFromOverlayManager searches only this
     * folder.
     */
    var savedLocationsOverlayManager = FolderOverlay()
    var animateUserMarkerOnlyOnce: Boolean = false


    /**
     * The binding is inflated before initMapView because initMapView sets its root as content and
     * configures its mapView. activityLogic is lateinit and is assigned last, so any method
     * reading it before prepareDependency runs throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySavedLocationsBinding.inflate(layoutInflater)
        val view = mBinding.root
        initMapView(view)
        setupToolbar(mBinding.toolbar, getString(R.string.saved_locations))
        prepareDependency()
    }

    /**
     * onPostCreate is called right after construction, so by then the map, toolbar and content
     * view already exist.
     */
    fun prepareDependency() {
        val gpsTrackerViewModel = getGpsTrackerViewModel()
        activityLogic = SavedLocationsActivityLogic(this, gpsTrackerViewModel)
        activityLogic.onPostCreate()
    }

    /**
     * ViewModelProvider keyed on this activity hands back the same GpsTrackerViewModel across
     * configuration changes, and the factory is used only when none exists yet. The application
     * cast assumes the manifest application class is MainApplication.
     */
    private fun getGpsTrackerViewModel(): GpsTrackerViewModel {
        val application = application
        val gpsTrackerRepository = GpsTrackerRepository.getInstance(application as MainApplication)
        val factory = GpsTrackerViewModelFactory(application, gpsTrackerRepository)
        val viewModel = ViewModelProvider(this, factory)[GpsTrackerViewModel::class.java]
        return viewModel
    }


    /**
     * The permission check applies only on API 23 and above; below that, the observer is always
     * set up. If neither fine nor coarse location is granted, the method returns without any
     * prompt.
     */
    fun setupLocationManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(
                this, permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            if (ldLocation == null) {
                ldLocation = FusedLocationLiveData(this)
                // The observer is bound to this activity's lifecycle. Every null emission opens
                // another settings dialog, and every non-null fix flows into
                // updateLocationWithProvider.
                ldLocation?.observe(this) { location ->
                    if (location == null) {
                        AlertDialogUtils.show(this,
                            getString(R.string.settings),
                            null,
                            getString(R.string.please_enable_your_gps),
                            object : AlertDialogUtils.AlertDialogListener {
                                override fun onPositiveButtonClick(dialog: AlertDialog) {
                                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    startActivity(intent)
                                    dialog.dismiss()
                                }

                                override fun onNegativeButtonClick(dialog: AlertDialog) {
                                    dialog.dismiss()
                                }
                            })
                    } else {
                        updateLocationWithProvider(location)
                    }
                }
            }
        }
    }


    /**
     * Performs one lastLocation query instead of a continuous stream. A null result, which the
     * fused provider gives when it has no recent fix, opens the settings dialog.
     */
    fun setUserMarkerToLastKnownLocation() {
        val locationProvider = LocationServices.getFusedLocationProviderClient(this as Activity)
        if (ActivityCompat.checkSelfPermission(
                this, permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // The success listener also fires with null, so both branches are needed. On the very
        // first fix the map animates twice to the same point, here and again inside
        // updateUserMarker(geoPoint), because userMarker is still null at that moment.
        locationProvider.lastLocation.addOnSuccessListener { userCurrentLocation ->
            if (userCurrentLocation == null) {
                Timber.v("GPS is not enabled, let's show alert dialog for letting user enable it")
                showLocationSettingsDialog()
            } else {
                Timber.v("GPS is enabled, let's show user marker and animate to it")
                val geoPoint = GeoPoint(userCurrentLocation.latitude, userCurrentLocation.longitude)
                MapUtils.animateTo(mBinding.mapView, geoPoint)
                updateUserMarker(geoPoint)
            }
        }
    }

    private fun showLocationSettingsDialog() {
        AlertDialogUtils.show(
            this,
            getString(R.string.settings),
            null,
            getString(R.string.please_enable_gps),
            object : AlertDialogUtils.AlertDialogListener {
                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * userGeoPoint is assigned before updateUserMarker() because that method dereferences it with
     * !!. allowOneTimeRequest is cleared before the animation, so only the first fix recenters the
     * map and later fixes only move the marker.
     */
    fun updateLocationWithProvider(location: Location) {
        activityLogic.userGeoPoint = GeoPoint(location.latitude, location.longitude)
        updateUserMarker()
        if (activityLogic.allowOneTimeRequest) {
            activityLogic.allowOneTimeRequest = false
            getDummyGeoPoints()
            MapUtils.animateTo(mBinding.mapView, activityLogic.userGeoPoint!!)
            Timber.v("inside one time request gps")
        }
    }

    /**
     * The marker is created once at userGeoPoint, which must be set before the first call. Later
     * calls close its info window and move the marker to userGeoPoint.
     */
    fun updateUserMarker() {
        // Reusing the existing marker avoids stacking a new overlay on every fix. Its open info
        // window is closed because the window would otherwise stay anchored at the old position.
        if (userMarker != null) {
            if (userMarker?.infoWindow != null) userMarker?.infoWindow?.close()
            userMarker?.position = activityLogic.userGeoPoint!!
            mBinding.mapView.invalidate()
        } else {
            userMarker = MapUtils.getMarker(
                this,
                mBinding.mapView,
                activityLogic.userGeoPoint!!,
                R.drawable.ic_incidentloc,
                title = getString(R.string.you_are_here)
            )
            // The first marker goes straight into mapView.overlays, not the saved-locations
            // folder, so POI lookups never return it.
            mBinding.mapView.overlays.add(userMarker)
        }
    }

    /**
     * Unlike the public overload, this one removes and recreates the marker on every call. It
     * takes its position from the argument and does not touch activityLogic.userGeoPoint.
     */
    private fun updateUserMarker(geoPoint: GeoPoint) {
        // the map animates to the user marker only when the marker is initialized for the first time
        val animateToUserMarker = if (userMarker != null) {
            // if the user marker has already been initialized
            false
        } else {
            // it means user marker is getting initialized for the first time ie: only once
            true
        }
        userMarker?.infoWindow?.let {
            userMarker?.infoWindow?.close()
        }
        // removing its image from the map view
        userMarker?.remove(mBinding.mapView)
        // reinitializing userMarker since it might be the first time that the user marker is being initialized
        userMarker = MapUtils.getMarker(
            context = this,
            mapView = mBinding.mapView,
            geoPoint = geoPoint,
            imageRes = R.drawable.ic_incidentloc,
            title = getString(R.string.you_are_here)
        )
        // The new marker is appended to the overlays list, so it draws above overlays added
        // earlier, including the saved-locations folder.
        val overlays: MutableList<Overlay>? = mBinding.mapView.overlays
        // adding the new user marker to the map overlays
        overlays?.add(userMarker!!)
        mBinding.mapView.invalidate()

        if (animateToUserMarker)
            MapUtils.animateTo(mBinding.mapView, geoPoint)
    }

    /**
     * Loads osmdroid's global Configuration from the default shared preferences, sets the binding
     * root as content, and enables MAPNIK tiles, built-in zoom buttons and multi-touch. It then
     * attaches the saved-locations folder and starts at zoom level 16.0.
     */
    fun initMapView(view: RelativeLayout) {
        val applicationContext = applicationContext
        Configuration.getInstance()
            .load(
                applicationContext, PreferenceManager.getDefaultSharedPreferences(
                    applicationContext
                )
            )
        setContentView(view)
        mBinding.mapView.let { mapView ->
            mapView.setTileSource(TileSourceFactory.MAPNIK)
            mapView.setBuiltInZoomControls(true)
            mapView.setMultiTouchControls(true)
        }
        mBinding.mapView.overlayManager.add(savedLocationsOverlayManager)
        mBinding.mapView.controller.setZoom(16.0)
    }


    /**
     * Builds a fresh two-item OverlayItem list on each call, and nothing is added to the map here.
     */
    fun getDummyGeoPoints(): List<OverlayItem> {
        val list: ArrayList<OverlayItem> = ArrayList<OverlayItem>()
        list.add(
            OverlayItem(
                "KEC",
                "Kathmandu Engineering College",
                GeoPoint(27.698800, 85.297000) as IGeoPoint
            )
        )
        list.add(
            OverlayItem(
                "Singha Durbar",
                "Singha Durbar, Kathmandu",
                GeoPoint(27.698000, 85.323900) as IGeoPoint
            )
        )
        return list
    }

    /**
     * The MapView's onResume and onPause are forwarded so that its tile loading and location
     * overlays follow the activity lifecycle.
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
     * Each row shows one entry of phoneList, and tapping a row dials that row's string through
     * PhoneUtils.call. The popup wraps its content and is anchored below anchorView with no
     * offset; being focusable, it takes input while shown.
     */
    fun displayPopupWindow(anchorView: View, phoneList: ArrayList<String>) {
        val popup = PopupWindow(this)
        val layout = layoutInflater.inflate(R.layout.phone_row, null)
        val arr: ArrayAdapter<String> =
            ArrayAdapter(this, R.layout.item_phone_number, phoneList)
        val lvPhone: ListView = layout.findViewById(R.id.lvPhone)
        lvPhone.adapter = arr
        lvPhone.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val o = lvPhone.getItemAtPosition(position)
            val str = o.toString()
            PhoneUtils.call(this@SavedLocationsActivity, str)
        }
        popup.contentView = layout
        popup.height = LinearLayout.LayoutParams.WRAP_CONTENT
        popup.width = LinearLayout.LayoutParams.WRAP_CONTENT
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        popup.showAsDropDown(anchorView, 0, 0, Gravity.BOTTOM)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_activity_saved_locations, menu)
        return true
    }

    /**
     * Returns true for the two handled items so the event stops here, and any other item goes to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionFilter -> {
                toggleFilterOptionsVisibility()
                true
            }
            R.id.actionExportAsCsv -> {
                proceedToExportingAsCsv()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Flips the filter card between VISIBLE and GONE. An INVISIBLE card counts as not visible, so
     * the next toggle shows it.
     */
    private fun toggleFilterOptionsVisibility() {
        val isCurrentlyVisible = mBinding.cvFilterOptions.visibility == View.VISIBLE
        mBinding.cvFilterOptions.visibility = if (isCurrentlyVisible) View.GONE else View.VISIBLE
    }

    /**
     * An empty filtered list is rejected before the storage check, so the user gets "nothing to
     * export" even when storage is unwritable. When both checks pass, only the file-creation
     * screen opens; the data is written later in writeCsvToFile.
     */
    private fun proceedToExportingAsCsv() {
        val listToBeExported = activityLogic.filteredTrackedLocations
        Timber.d("we have these many items in out list : ${listToBeExported.size}")
        if (listToBeExported.isEmpty()) {
            Timber.d("listToBeExported is empty $listToBeExported")
            this.showShortToast(R.string.there_is_nothing_to_export)
            return
        }
        if (CsvHelper.isStorageWritable())
            createCsvFile()
        else
            this.showShortToast(R.string.cannot_be_exported_at_the_moment)
    }

    /**
     * The document picker returns the chosen Uri to onActivityResult under CREATE_CSV_FILE, which
     * is the only path into writeCsvToFile.
     */
    private fun createCsvFile() {
        val intent =
            FileUtils.getIntentForCreatingDocument(fileNamePrefix = "Saved-Location", fileType = FileType.CSV)
        startActivityForResult(intent, RequestCodes.CREATE_CSV_FILE.code)
    }

    /**
     * Locations without a geoPoint are skipped silently, so the number of markers can be smaller
     * than the number of saved locations.
     */
    fun addPoiMarkerInMapView(savedLocation: TrackedLocation) {
        if (savedLocation.geoPoint == null) return
        val mMarker = getPoiMarker(geoPoint = savedLocation.geoPoint!!, savedLocation = savedLocation)
        savedLocationsOverlayManager.add(mMarker)
        mBinding.mapView.invalidate()
    }

    /**
     * The marker id is the record id as a string, and relatedObject holds the TrackedLocation
     * itself. getMatchingPoiMarkerFromOverlayManager casts that object back, so every marker in
     * the folder must carry one.
     */
    private fun getPoiMarker(geoPoint: GeoPoint, savedLocation: TrackedLocation): Marker {
        val markerIcon = getMarkerIcon(savedLocation)
        val mMarker = MapUtils.getMarker(
            context = this,
            mapView = mBinding.mapView,
            geoPoint = geoPoint,
            imageRes = markerIcon,
            title = savedLocation.title
        )
        mMarker.id = savedLocation.id.toString()
        mMarker.relatedObject = savedLocation
        mMarker.infoWindow = CustomInfoWindow(
            mapView = mBinding.mapView,
            geoPoint = geoPoint,
            savedLocation = savedLocation
        )
        return mMarker
    }

    @DrawableRes
    private fun getMarkerIcon(savedLocation: TrackedLocation): Int {
        // With at least one EmergencyNumberMarkerType value, the loop leaves draw as
        // ic_location_in_route. The black fallback applies only when the enum has no values.
        var draw: Int? = null
        for (type in EmergencyNumberMarkerType.values()) {
            draw = R.drawable.ic_location_in_route
        }
        if (draw == null) {
            Timber.v("No matching emergency category was found")
            Timber.v("Setting a default marker icon")
            draw = R.drawable.ic_location_black
        }
        return draw
    }

    /**
     * Matches on exact latitude and longitude equality, not on id. Kotlin == treats two null
     * coordinates as equal. The loop never stops early, so when two markers share coordinates the
     * later one in the folder is returned.
     */
    fun getMatchingPoiMarkerFromOverlayManager(savedLocation: TrackedLocation): Marker? {
        if (savedLocationsOverlayManager.items.isNullOrEmpty()) {
            Timber.d("No items found in overlay")
            return null
        }
        var mMarker: Marker? = null
        savedLocationsOverlayManager.items.forEach { item ->
            item as Marker
            val markerEmergencyDetail = item.relatedObject as TrackedLocation
            if (markerEmergencyDetail.latitude == savedLocation.latitude && markerEmergencyDetail.longitude == savedLocation.longitude) {
                Timber.d("Found matching emergency detail in overlay manager")
                mMarker = item
            }
        }
        if (mMarker == null) Timber.d("No matching emergency detail was found")
        return mMarker
    }

    /**
     * Shows the message card and hides the progress bar; nothing here hides the map or clears
     * existing markers.
     */
    fun showEmptyState(errorMessage: String) {
        mBinding.emptyState.cvMessage.visibility = View.VISIBLE
        mBinding.emptyState.tvMessage.text = errorMessage
        mBinding.progressBar.visibility = View.GONE

    }


    /**
     * The inner class lets each marker's window reach the activity. It binds one TrackedLocation's
     * fields into the popup_saved_location layout every time the window opens.
     */
    inner class CustomInfoWindow(
        mapView: MapView,
        val geoPoint: GeoPoint,
        private val savedLocation: TrackedLocation
    ) : MarkerInfoWindow(R.layout.popup_saved_location, mapView) {

        override fun onOpen(item: Any?) {
            // Closes every other window on this map first, so at most one saved-location popup is
            // open at a time.
            InfoWindow.closeAllInfoWindowsOn(mapView)
            mView.findViewById<View?>(R.id.tvTitle).let { view ->
                (view as AppCompatTextView).text = savedLocation.title
            }
            mView.findViewById<View?>(R.id.ivClose).let { view ->
                (view as AppCompatImageView).setOnClickListener {
                    this@CustomInfoWindow.closeDialog()
                }
            }
            mView.findViewById<View?>(R.id.tvDateTimeBody).let { view ->
                (view as AppCompatTextView).text =
                    DateAndTimeUtils.getFormattedDateTime(savedLocation.timestamp)
            }

            // Coordinates are rounded to five decimals and the other measurements to two, each
            // followed by its unit from TrackedLocationFields. For example, a latitude of
            // 27.6987654 is shown as 27.69877 plus the latitude unit.
            mView.findViewById<View?>(R.id.tvLatitudeBody).let { view ->
                (view as AppCompatTextView).text =
                    "${savedLocation.latitude?.roundOff(5)} ${TrackedLocationFields.LATITUDE.unit}"
            }

            mView.findViewById<View?>(R.id.tvLongitudeBody).let { view ->
                (view as AppCompatTextView).text =
                    "${savedLocation.longitude?.roundOff(5)} ${TrackedLocationFields.LONGITUDE.unit}"
            }

            mView.findViewById<View?>(R.id.tvAccuracyBody).let { view ->
                (view as AppCompatTextView).text =
                    "${savedLocation.accuracy?.roundOff(2)} ${TrackedLocationFields.ACCURACY.unit}"
            }

            mView.findViewById<View?>(R.id.tvAltitudeBody).let { view ->
                (view as AppCompatTextView).text =
                    "${savedLocation.altitude?.roundOff(2)} ${TrackedLocationFields.ALTITUDE.unit}"
            }

            mView.findViewById<View?>(R.id.tvSpeedBody).let { view ->
                (view as AppCompatTextView).text =
                    "${savedLocation.speed?.roundOff(2)} ${TrackedLocationFields.SPEED.unit}"
            }

            mView.findViewById<View?>(R.id.tvBearingBody).let { view ->
                (view as AppCompatTextView).text =
                    "${savedLocation.bearing?.roundOff(2)} ${TrackedLocationFields.BEARING.unit}"
            }

            mView.findViewById<View?>(R.id.tvRemarksBody).let { view ->
                (view as AppCompatTextView).text =
                    savedLocation.remarks.getNotAvailableIfNullOrBlank()
            }
        }

        /**
         * Exposes the inherited close() to the close-icon click listener set in onOpen.
         */
        fun closeDialog() {
            super.close()
        }
    }

    /**
     * The list is read again from activityLogic at result time, so a filter changed while the
     * picker was open changes what gets exported. The write result decides between the snackbar
     * and a failure toast.
     */
    private fun writeCsvToFile(createdFileUri: Uri) {
        val listToBeExported = activityLogic.filteredTrackedLocations
        Timber.d("we have these many items in out list : ${listToBeExported.size}")
        val preparedListForExporting = prepareListForExporting(listToBeExported)
        val result = CsvHelper.writeCsv(
            context = this,
            data = preparedListForExporting,
            fileUri = createdFileUri
        )
        if (result.isSuccess) showSuccessMessage(result.uri!!)
        else this.showShortToast(R.string.failed_to_export_saved_locations)
    }

    /**
     * Returns new TrackedLocation copies in the same order, with only title and remarks passed
     * through CsvHelper.validateContentForCsv. The id, timestamp and numeric fields are copied
     * unchanged, so three input records give three output records.
     */
    private fun prepareListForExporting(listToBeExported: List<TrackedLocation>): List<TrackedLocation> {
        val validatedList: ArrayList<TrackedLocation> = ArrayList()
        listToBeExported.forEach { tracked ->
            val timestamp = tracked.timestamp
            val latitude = tracked.latitude
            val longitude = tracked.longitude
            val altitude = tracked.altitude
            val bearing = tracked.bearing
            val speed = tracked.speed
            val accuracy = tracked.accuracy
            val title: String = CsvHelper.validateContentForCsv(tracked.title)
            val remarks: String = CsvHelper.validateContentForCsv(tracked.remarks)
            validatedList.add(TrackedLocation(
                id = tracked.id, title = title, remarks = remarks, timestamp = timestamp,
                latitude = latitude, longitude = longitude, altitude = altitude, bearing = bearing,
                speed = speed, accuracy = accuracy
            ))
        }
        return validatedList
    }

    /**
     * The snackbar's Open action hands the Uri to CsvHelper.openCsvFile. When no installed app can
     * handle the request, the user gets a toast.
     */
    private fun showSuccessMessage(uri: Uri) {
        this.showSnackbarWithAction(
            mBinding.root,
            getString(R.string.saved_locations_successfully_exported),
            getString(R.string.open)
        ) {
            try {
                CsvHelper.openCsvFile(this, uri)
            } catch (e: ActivityNotFoundException) {
                this@SavedLocationsActivity.showShortToast(R.string.no_application_could_handle_this_request)
            }
        }
    }

    /**
     * A cancelled result returns early for every request code, so a dismissed file picker shows no
     * message. Request codes other than 16061 and CREATE_CSV_FILE are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) return
        if (requestCode == 16061) {
            // result of the dialog that asks the user for permission
            Timber.v("onActivityResult: Dialog requesting permission has been shown to the user")
        } else if (requestCode == RequestCodes.CREATE_CSV_FILE.code) {
            // A successful result without a data Uri leaves nowhere to write, so it shows the
            // save-error toast.
            val createdFileUri = data?.data
            if (createdFileUri != null)
                writeCsvToFile(createdFileUri)
            else this.showShortToast(R.string.an_error_occurred_while_trying_to_save_the_file)
        }
    }

    companion object {
        /**
         * Concatenates the two helpers' arrays with storage first and location second, without
         * removing duplicates. For example, storage [A] and location [B, C] give [A, B, C].
         */
        fun getRequiredPermissions(): Array<String> {
            val locationPermissions = LocationPermissionHelper.getPermissions()
            val storagePermissions = StoragePermissionHelper.getPermissions()
            // storage permissions come first, followed by location permissions
            val list = ArrayList<String>()
            Timber.v("We have first array -> $storagePermissions")
            for (item in storagePermissions) list.add(item)
            Timber.v("We have second array -> $locationPermissions")
            for (item in locationPermissions) list.add(item)
            Timber.v("Concatenated array -> $list")
            return list.toTypedArray()
        }
    }
}

/*
 * Hosts the nearby-police-station screen: an osmdroid map with a user marker and station markers,
 * a list of stations, and popups for phone numbers and routes. Work is shared with
 * NearbyPoliceStationActivityLogic, which is built in onCreate and owns userGeoPoint,
 * allowOneTimeRequest and the station fetch, while this activity supplies the view helpers.
 * Location flows from FusedLocationLiveData or a map long press into activityLogic.userGeoPoint,
 * then into the user marker and a call to getPoliceStation. Station markers open CustomInfoWindow,
 * whose call and route buttons, like the list rows, lead to showPhoneList and showRoute. The
 * fields userMarker, policeStationMarker and kmlRouteOverlay hold the overlays currently on the
 * map, so later calls can close or remove them.
 */
package com.fenriria.nepalpolice.features.generalpublic.policestationnew

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.NearbyPoliceStationBinding
import com.fenriria.nepalpolice.features.common.osm.OSMMapView
import com.fenriria.nepalpolice.features.generalpublic.policestationnew.adapter.NeabyPoliceStationRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.policestationnew.adapter.PolicePhoneNumberRvAdapter
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.getDefaultLinearItemDecoration
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.location.FusedLocationLiveData
import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.DistanceUtils
import com.fenriria.nepalpolice.utils.MapUtils
import com.fenriria.nepalpolice.utils.PhoneUtils
import com.fenriria.nepalpolice.utils.click_listeners.SingleParamItemClickListener
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import org.osmdroid.bonuspack.kml.KmlDocument
import org.osmdroid.bonuspack.kml.Style
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.infowindow.InfoWindow
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow
import timber.log.Timber

class NearbyPoliceStationActivity : BaseActivity() {

    companion object {

        /**
         * Copies both helper arrays into one list so that a single request can ask for everything.
         * Nothing is deduplicated, so a permission returned by both helpers appears twice.
         */
        fun getRequiredPermissions(): Array<String> {
            val locationPermissions = LocationPermissionHelper.getPermissions()
            val storagePermissions = StoragePermissionHelper.getPermissions()
            val permissions = ArrayList<String>()
            // Storage permissions first, followed by location permissions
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

    /**
     * Set only in prepareDependency. Location callbacks and the long-press overlay read it, so
     * reaching them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var activityLogic: NearbyPoliceStationActivityLogic
    private var binding: NearbyPoliceStationBinding? = null

    /**
     * Non-null view of binding; throws if read before onCreate inflates the layout.
     */
    val mBinding: NearbyPoliceStationBinding
        get() = binding!!

    /**
     * The content view is set before prepareDependency, so the views already exist when
     * activityLogic.onPostCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NearbyPoliceStationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        prepareDependency()
    }

    /**
     * Gets the session and common view models from BaseActivity, passes them with this activity
     * into the logic object, then calls onPostCreate.
     */
    fun prepareDependency() {
        val session = getSessionViewModel(this)
        val vm = getCommonViewModel(this)
        activityLogic = NearbyPoliceStationActivityLogic(this, session, vm)
        activityLogic.onPostCreate()
    }

    /**
     * The toolbar becomes the action bar, and its up arrow finishes the activity rather than
     * navigating to a parent.
     */
    fun setToolbarTitle(title: String) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }


    /**
     * One shared LiveData instance. It is created lazily so that repeated setup calls do not add
     * duplicate observers.
     */
    var ldLocation: FusedLocationLiveData? = null
    /**
     * On API 23 and above this returns silently unless fine or coarse location is granted, so
     * callers must obtain permission first and call again. A null emission shows the enable-GPS
     * dialog, and a real fix goes to the Location overload of updateLocationWithProvider.
     */
    fun setupLocationManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }

        // ldLocation stays non-null after the first fix removes its observers, so a later call to
        // this method does not start observing again.
        if (ldLocation == null) {
            ldLocation = FusedLocationLiveData(this)
            ldLocation!!.observe(this) { location ->
                when (location) {
                    // The negative-button text is null, so the dialog offers only OK, which opens
                    // the system location settings.
                    null -> AlertDialogUtils.show(
                        this,
                        getString(R.string.ok),
                        null,
                        getString(R.string.please_enable_your_gps),
                        object : AlertDialogUtils.AlertDialogListener {
                            override fun onPositiveButtonClick(dialog: AlertDialog) {
                                //Open Settings to enable the location.
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                this@NearbyPoliceStationActivity.startActivity(intent)
                                dialog.dismiss()
                            }

                            override fun onNegativeButtonClick(dialog: AlertDialog) {
                                dialog.dismiss()
                            }

                        })
                    else -> updateLocationWithProvider(location)
                }
            }
        }
    }

    /**
     * Observers are removed first, so only the first fix is used and later GPS updates never move
     * the marker. The flag is cleared before getPoliceStation, so the automatic fetch happens once
     * per activity even if this runs again.
     */
    fun updateLocationWithProvider(location: Location) {
        ldLocation?.removeObservers(this)
        activityLogic.userGeoPoint = GeoPoint(location.latitude, location.longitude)
        updateUserMarker()
        if (activityLogic.allowOneTimeRequest) {
            activityLogic.allowOneTimeRequest = false
            activityLogic.getPoliceStation()
        }
    }


    /**
     * MAPNIK tiles, pinch zoom with the zoom buttons hidden, and a starting zoom of 16. The event
     * overlay goes in at index 0, below markers and routes. osmdroid hands touch events to
     * overlays from the top of the list down, so marker taps are handled before this overlay sees
     * them.
     */
    fun initMap() {
        val mapView = findViewById<OSMMapView>(R.id.mapView)
        val customZoomButtonsController = mapView.zoomController
        mapView.apply {
            setTileSource(TileSourceFactory.MAPNIK)
            setMultiTouchControls(true)
            customZoomButtonsController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            controller.setZoom(16.0)
            setTilesScaledToDpi(true)
        }
        mapView.overlays.add(0, mapEventsOverlay)
    }

    /**
     * Single taps return true and are consumed with no action. A long press (a null point is
     * ignored) moves the user location to the pressed point through the GeoPoint overload.
     */
    val mapEventsOverlay = MapEventsOverlay(object : MapEventsReceiver {
        override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
            return true
        }

        override fun longPressHelper(p: GeoPoint?): Boolean {
            Timber.v("Long Press -> lat: ${p?.latitude} long: ${p?.longitude}")
            p?.let {
                updateLocationWithProvider(it)
            }
            return true
        }
    })

    /**
     * Shared by updateUserMarker, which keeps an existing marker, and changeUserMarker, which
     * replaces it.
     */
    var userMarker: Marker? = null
    /**
     * Becomes true after updateUserMarker first animates the camera, so later calls there do not
     * pan the map again.
     */
    var animateUserMarkerOnlyOnce = false

    /**
     * Unlike the Location overload, this always replaces the marker, re-centres the map and
     * fetches stations, without checking allowOneTimeRequest.
     */
    fun updateLocationWithProvider(geoPoint: GeoPoint) {
        activityLogic.userGeoPoint = geoPoint
        changeUserMarker()
        activityLogic.getPoliceStation()
    }


    var adapter: NeabyPoliceStationRVAdapter? = null
    var previousCustomInfoWindowIndex = -1
    /**
     * Vertical list with the project's default divider. The row listener switches to the map
     * before drawing a route, and it opens the phone popup for call taps.
     */
    fun initAdapter() {
        val ctx: Context = this@NearbyPoliceStationActivity

        val rvResults = findViewById<RecyclerView>(R.id.rvStation)
        rvResults.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        rvResults.addItemDecoration(
            rvResults.getDefaultLinearItemDecoration(ctx)
        )

        adapter = NeabyPoliceStationRVAdapter(ctx)
        adapter!!.listener = object : NeabyPoliceStationRVAdapter.NearbyListener {
            override fun showRoute(position: Int, policeStation: PoliceStation) {
                activityLogic.showMap()
                // Parsing the station's GeoJSON can throw, and that must not crash the list, so
                // failures become a toast.
                try {
                    this@NearbyPoliceStationActivity.showRoute(policeStation.geoJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                    this@NearbyPoliceStationActivity.showShortToast(
                        R.string.an_error_occurred_while_trying_to_show_the_route
                    )
                }

            }

            override fun onCall(
                anchorView: View,
                position: Int,
                policeStation: PoliceStation,
                isLastItem: Boolean
            ) {
                // The last row gets TOP and all other rows BOTTOM; the value is handed on through
                // showPhoneList.
                val gravity = if (isLastItem) Gravity.TOP else Gravity.BOTTOM
                showPhoneList(anchorView, policeStation, gravity)
            }
        }
        rvResults.adapter = adapter

    }

    /**
     * Holds the single route on the map. showRoute replaces it and changeUserMarker removes it.
     */
    var kmlRouteOverlay: Overlay? = null

    /**
     * Null or blank input returns before touching the map, so any route already drawn stays.
     * Otherwise the old overlay is removed, the GeoJSON is parsed into a KmlDocument, and it is
     * rendered with no point icon and an 18-wide accent line and fill. The map then animates to
     * the route's bounding box and centres on it.
     */
    @Throws(Exception::class)
    fun showRoute(geoJsonString: String?) {
        if (geoJsonString.isNullOrBlank()) return

        val mapView = findViewById<OSMMapView>(R.id.mapView)
        if (kmlRouteOverlay != null) {
            mapView.overlays.remove(kmlRouteOverlay)
        }
        val ctx: Context = this

        val kmlStyle = Style(
            null,
            ContextCompat.getColor(ctx, R.color.colorAccent),
            18f,
            ContextCompat.getColor(ctx, R.color.colorAccent)
        )

        val kmlDocument = KmlDocument()
        kmlDocument.parseGeoJSON(geoJsonString)
        // Parse errors surface from parseGeoJSON and buildOverlay, which is why the method
        // declares @Throws and both callers catch Exception.
        kmlRouteOverlay = kmlDocument.mKmlRoot.buildOverlay(mapView, kmlStyle, null, kmlDocument)
        mapView.apply {
            overlays.add(kmlRouteOverlay)
            invalidate()
        }
        // centerWithDateLine keeps the centre correct for boxes that cross the antimeridian.
        val boundingBox: BoundingBox = kmlDocument.mKmlRoot.boundingBox
        mapView.zoomToBoundingBox(boundingBox, true)
        mapView.controller.setCenter(boundingBox.centerWithDateLine)

    }

    var policeStationMarker: Marker? = null
    /**
     * Only the last marker is kept in policeStationMarker, so each pass closes the info window of
     * the marker made just before it. Every station must have non-null latitude and longitude, or
     * the !! throws. This method removes no markers, so each call adds to the ones already on the
     * map.
     */
    fun setMarkerForPoliceStation(policeStationList: List<PoliceStation>) {

        for (policeStation in policeStationList) {

            if (policeStationMarker != null) {
                policeStationMarker!!.infoWindow.close()
            }

            // Blank or null parts become empty strings so the title never shows "null". For
            // example, name "A", placeName null and districtName "B" give the title "A" followed
            // by a newline and ",B".
            if (policeStation.name.isNullOrBlank()) policeStation.name = ""
            if (policeStation.placeName.isNullOrBlank()) policeStation.placeName = ""
            if (policeStation.districtName.isNullOrBlank()) policeStation.districtName = ""

            val mapView = findViewById<OSMMapView>(R.id.mapView)
            policeStationMarker = MapUtils.getMarker(
                this,
                mapView,
                GeoPoint(policeStation.latitude!!, policeStation.longitude!!),
                R.drawable.ic_newpolicestation_marker,
                "${policeStation.name!!}\n${policeStation.placeName},${policeStation.districtName}"
            )
            policeStationMarker!!.apply {
                // Station windows pass VISIBLE so their call button shows, and they carry the
                // station for the name, number and route fields.
                setInfoWindow(
                    CustomInfoWindow(
                        mapView,
                        GeoPoint(policeStation.latitude!!, policeStation.longitude!!), View.VISIBLE, policeStation
                    )
                )
                mapView.overlays.add(policeStationMarker)
                mapView.invalidate()
            }
        }
    }

    /**
     * If the marker already exists, its info window is only closed and the marker is not moved.
     * Otherwise it is created at activityLogic.userGeoPoint, which must be non-null, with a window
     * that has no station and no call button.
     */
    fun updateUserMarker() {

        if (userMarker != null) {
            userMarker !!.infoWindow?.close()
        } else {
            val mapView = findViewById<OSMMapView>(R.id.mapView)
            userMarker = MapUtils.getMarker(
                this,
                mapView,
                activityLogic.userGeoPoint!!,
                R.drawable.ic_incidentloc,
                getString(R.string.you_are_here)
            )
            userMarker!!.apply {
                setInfoWindow(
                    CustomInfoWindow(
                        mapView,
                        activityLogic.userGeoPoint!!, View.GONE, null
                    )
                )
                mapView.overlays.add(userMarker)
             // The camera pans to the user only the first time a marker is created here.
             if (!animateUserMarkerOnlyOnce) {
                    MapUtils.animateTo(mapView, activityLogic.userGeoPoint!!)
                    animateUserMarkerOnlyOnce = true
                }
            }
        }
    }

    /**
     * Always rebuilds the marker at the current userGeoPoint. When an old marker exists, the drawn
     * route is removed along with it. When no marker exists yet, the route is left in place. The
     * map animates every time.
     */
    fun changeUserMarker() {
        val mapView = findViewById<OSMMapView>(R.id.mapView)

        if (userMarker != null) {
            userMarker !!.infoWindow?.close()

            mapView.overlays.remove(kmlRouteOverlay)
            mapView.overlays.remove(userMarker)
        }

            userMarker = MapUtils.getMarker(
                this,
                mapView,
                activityLogic.userGeoPoint!!,
                R.drawable.ic_incidentloc,
                getString(R.string.you_are_here)
            )
            userMarker!!.apply {
                setInfoWindow(
                    CustomInfoWindow(
                        mapView,
                        activityLogic.userGeoPoint!!, View.GONE, null
                    )
                )
                mapView.overlays.add(userMarker)
              MapUtils.animateTo(mapView, activityLogic.userGeoPoint!!)
            }

    }

    /**
     * A null policeStation marks the window as the user's own, and showOrHideCallButton is a View
     * visibility constant applied to the call button.
     */
    inner class CustomInfoWindow(
        mapView: MapView,
        var geoPoint: GeoPoint, var showOrHideCallButton: Int,
        var policeStation: PoliceStation?
    ) :
        MarkerInfoWindow(R.layout.policestation_popup, mapView) {

        /**
         * Every other info window on this map is closed first, so only one is open at a time.
         * Views are looked up and listeners rebound on every open, using the station held at that
         * moment.
         */
        override fun onOpen(item: Any?) {
            InfoWindow.closeAllInfoWindowsOn(getMapView())
            val tvName = mView.findViewById<AppCompatTextView>(R.id.tvTitle)
            val tvPhoneNumbers = mView.findViewById<AppCompatTextView>(R.id.tvPhoneNumbers)
            val tvDistance = mView.findViewById<AppCompatTextView>(R.id.tvDistance)
            val btnCall = mView.findViewById<AppCompatButton>(R.id.btnCall)
            val btnShowRoute = mView.findViewById<AppCompatButton>(R.id.btnShowRoute)
            val vLine = mView.findViewById<View>(R.id.vLine)

            if (policeStation == null) {
                tvName.text =
                    this@NearbyPoliceStationActivity.getString(R.string.you_are_here)

                tvPhoneNumbers.visibility = View.GONE
                tvDistance.visibility = View.GONE
                btnCall.visibility = View.GONE
                btnShowRoute.visibility = View.GONE
                vLine.visibility = View.GONE
                return
            }

            // The name follows the selected locale, English or Nepali, and is empty when that
            // field is null.
            tvName.text = if (LocaleManager.isEnglishSelected(this@NearbyPoliceStationActivity))
                policeStation?.engName ?: ""
            else
                policeStation?.nepName ?: ""

            // The !! is needed because policeStation is a mutable property, which Kotlin cannot
            // smart-cast after the null check above.
            tvPhoneNumbers.text = policeStation!!.getPhoneNumbers()

            tvDistance.text =
                DistanceUtils.convertMeterToKMString(policeStation!!.distance)
            btnCall.visibility = showOrHideCallButton
            btnCall.setOnClickListener {
                showPhoneList(btnCall, policeStation, Gravity.BOTTOM)
            }

            btnShowRoute.setOnClickListener {
                try {
                    showRoute(policeStation?.geoJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                    this@NearbyPoliceStationActivity.showShortToast(
                        R.string.an_error_occurred_while_trying_to_show_the_route
                    )
                }
            }

            val imgClose = mView.findViewById<AppCompatImageView>(R.id.ivClose)
            imgClose.setOnClickListener {
               closeDialog()
            }
        }
        /**
         * Closes this window through MarkerInfoWindow's own close, so it can be called from the
         * close icon's listener.
         */
        fun closeDialog() {
            super.close()
        }
    }

    /**
     * Collects non-blank numbers in a fixed order: the main number with no label, then duty
     * officer, incharge and landline, each with a label from resources. A station with only
     * phonenumber "123" yields one unlabeled entry "123". A station with no numbers, or a null
     * station, yields the single entry "100", so the popup is never empty.
     */
    fun showPhoneList(
        anchorView: View,
        policeStation: PoliceStation?,
       popupWindowLayoutGravity: Int
    ) {
        val phoneNumbers = ArrayList<PolicePhoneNumber>()
        if (policeStation != null) {
            if (!policeStation.phonenumber.isNullOrBlank()) {
                phoneNumbers.add(
                    PolicePhoneNumber(policeStation.phonenumber!!)
                )
            }
            if (!policeStation.dutyOfficePhoneNumber.isNullOrBlank()) {
                phoneNumbers.add(
                    PolicePhoneNumber(
                        policeStation.dutyOfficePhoneNumber!!.toString(),
                        getString(R.string.duty_officer)
                    )
                )
            }
            if (!policeStation.inchargePhoneNumber.isNullOrBlank()) {
                phoneNumbers.add(
                    PolicePhoneNumber(
                        policeStation.inchargePhoneNumber!!.toString(),
                        getString(R.string.incharge)
                    )
                )
            }
            if (!policeStation.landline.isNullOrBlank()) {
                phoneNumbers.add(
                    PolicePhoneNumber(
                        policeStation.landline!!.toString(),
                        getString(R.string.d_o_landline)
                    )
                )
            }
            if (phoneNumbers.isEmpty()) {
                phoneNumbers.add(
                    PolicePhoneNumber("100")
                )
            }
            displayPopupWindow(anchorView,phoneNumbers,popupWindowLayoutGravity)
        }
        else {
            phoneNumbers.add(
                PolicePhoneNumber("100")
            ) //Nepal Police Number
            displayPopupWindow(anchorView,phoneNumbers,popupWindowLayoutGravity)
        }


    }

    /**
     * The layout is inflated with no parent, and the window size is set to WRAP_CONTENT here.
     * Tapping a row dials that number through PhoneUtils.call.
     */
    fun displayPopupWindow(
        anchorView: View,
        phoneNumbers: ArrayList<PolicePhoneNumber>,
        popupWindowLayoutGravity: Int,
    ) {
        // Create a popup window
        val popupView = layoutInflater.inflate(R.layout.police_phone_numbers, null)
        val adapter = PolicePhoneNumberRvAdapter(
           phoneNumbers,
            object : SingleParamItemClickListener<PolicePhoneNumber> {
                override fun onItemClick(item: PolicePhoneNumber) {
                    PhoneUtils.call(this@NearbyPoliceStationActivity,item.phoneNumber)
                }

            })
        with(popupView.findViewById<View>(R.id.rvPhoneNumbers) as RecyclerView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            this.adapter = adapter
        }

        val popupWindow = PopupWindow(this).apply {
            contentView = popupView
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            // Outside-touchable together with focusable lets a touch outside the popup, or the
            // back key, dismiss it.
            isOutsideTouchable = true
            isFocusable = true
        }


        // Show the popup next to the anchor view
        showPopup(anchorView, popupWindow)
    }

    /**
     * Compares the anchor's Y position in the window with two thirds of the screen height. On a
     * 2400-pixel screen the threshold is 1600. An anchor at y 1800 gets the popup shifted up by
     * 240 pixels, while an anchor at y 900 gets it directly below.
     */
    private fun showPopup(anchorView: View, popupWindow: PopupWindow) {
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        val positionInWindow = location[1] // Y position of the anchor view

        println("Position Y: $positionInWindow")

        // Get screen height
        val screenHeight = resources.displayMetrics.heightPixels
        val thirdOfScreen = screenHeight * 2 / 3
        println("Height: $thirdOfScreen")

        // Show popup
        if (positionInWindow > thirdOfScreen) {
            // Position the popup above the view
            popupWindow.showAsDropDown(anchorView, 0, -240) // Adjust for popup height
        } else {
            // Position the popup below the view
            popupWindow.showAsDropDown(anchorView, 0, 0)
        }
    }

    /**
     * Shows the message card and hides fabList. The list and map are left as they are.
     */
    fun showEmptyState(message: String) {
        mBinding.emptyState.tvMessage.text = message
        mBinding.emptyState.cvMessage.visibility = View.VISIBLE
        mBinding.fabList.visibility = View.GONE
    }
}

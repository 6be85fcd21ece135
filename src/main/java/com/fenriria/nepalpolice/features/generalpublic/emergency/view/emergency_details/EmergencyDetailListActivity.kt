/*
 * Shows emergency contact points as markers on an osmdroid map, together with a moving marker for
 * the user's own position, and lets the user phone them. onCreate inflates the binding, sets up
 * the map and toolbar, then gives this activity, the session view model and the common view model
 * to EmergencyDetailListActivityLogic and calls its onPostCreate. Location fixes from
 * FusedLocationLiveData are written into activityLogic.userGeoPoint. They move a single user
 * marker and recentre the map once, controlled by the logic's allowOneTimeRequest flag. Point
 * markers go into one FolderOverlay and carry their EmergencyDetailUi as relatedObject, so info
 * windows and coordinate lookups can read it back.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_details

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.WindowManager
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
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.EmergencyDetailListBinding
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_category.EmergencyNumberMarkerType
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail.EmergencyDetailModelHelper
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail.EmergencyDetailUi
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.location.FusedLocationLiveData
import com.fenriria.nepalpolice.utils.AlertDialogUtils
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
import org.osmdroid.views.overlay.infowindow.InfoWindow
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow

import timber.log.Timber

class EmergencyDetailListActivity : BaseActivity() {

    companion object {
        val KEY_EMERGENCY_CATEGORY = "KEY_EMERGENCY_CATEGORY"


        /**
         * Builds one array with the storage permissions first, then the location permissions,
         * keeping each helper's order; an entry that both helpers return appears twice.
         */
        public fun getRequiredPermissions() : Array<String>{
            val locationPermissions = LocationPermissionHelper.getPermissions()
            val storagePermissions = StoragePermissionHelper.getPermissions()

            // storage permissions come first, followed by location permissions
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

    /**
     * Assigned in prepareDependency during onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLogic : EmergencyDetailListActivityLogic

    lateinit var mBinding: EmergencyDetailListBinding

    /**
     * Stays null until setupLocationManager passes its permission check; once it is set, later
     * calls skip registration, so only one observer is ever attached.
     */
    var ldLocation: FusedLocationLiveData? = null

    /**
     * Null until the first non-null location arrives; updateUserMarker then creates it and
     * afterwards only moves it.
     */
    var userMarker : Marker? = null

    var animateUserMarkerOnlyOnce: Boolean = false

    /**
     * Holds only the point markers; initMapView adds it to the map once, so markers added here
     * later show without touching the map's own overlay list.
     */
    var emergencyDetailsOverlayManager = FolderOverlay()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initMapView, which reads mBinding.mapView and makes the
        // binding root the content view.
        mBinding = EmergencyDetailListBinding.inflate(layoutInflater)
        initMapView(mBinding.root)
        setupToolbar()

        // Runs last so the logic starts with the layout, map and toolbar already in place.
        prepareDependency()
    }

    fun prepareDependency(){
        val sessionViewModel = getSessionViewModel(this)
        val commonViewModel = getCommonViewModel(this)

        activityLogic = EmergencyDetailListActivityLogic(
            this,
            sessionViewModel,
            commonViewModel
        )

       // activityLogic is assigned before onPostCreate runs, so this activity's methods that read
       // activityLogic can be used from this point on.
       activityLogic.onPostCreate()
    }

    fun setupToolbar() {
        setSupportActionBar(mBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The up arrow finishes this activity instead of navigating to a declared parent.
        mBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    public fun setupLocationManager() {
        // On API 23 and above it returns silently only when neither fine nor coarse location is
        // granted, so either one is enough to go on; below API 23 the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        if(ldLocation == null){
            ldLocation = FusedLocationLiveData(this)
            // The observer is tied to this activity's lifecycle; a null location hands control to
            // proceedToShowingListBottomSheet, and a real one updates the user's point.
            ldLocation!!.observe(this, Observer { location: Location? ->
                if (location == null) {
                    activityLogic.proceedToShowingListBottomSheet()
                } else {
                    updateLocationWithProvider(location)
                }

            })
        }
    }

    /**
     * The positive button opens the system location settings screen; both buttons dismiss the
     * dialog.
     */
    fun showGpsTurnedOffAlertDialog() {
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
    }

    fun updateLocationWithProvider(location: Location) {
        // Stored before the other steps because updateUserMarker and animateTo both read
        // userGeoPoint with !!.
        activityLogic.userGeoPoint = GeoPoint(location.latitude, location.longitude)

        updateUserMarker()

        // The flag is cleared before animating, so later fixes only move the marker and never
        // recentre the map again.
        if(activityLogic.allowOneTimeRequest){
            activityLogic.allowOneTimeRequest = false
            //we want to animate to user geopoint only once
            getDummyGeoPoints()
            MapUtils.animateTo(mBinding.mapView, activityLogic.userGeoPoint!!)
            Timber.v("inside one time request gps")
        }
    }

    /**
     * The user marker is created once, at the first known point. Later calls move it to the
     * current point and close its info window if one is open.
     */
    fun updateUserMarker(){
        if(userMarker != null){
            if(userMarker!!.infoWindow != null){
                userMarker!!.infoWindow.close()
            }
            userMarker!!.position = activityLogic.userGeoPoint!!
            // Redraws the map so the moved marker appears at its new position.
            mBinding.mapView.invalidate()

        }else{
           userMarker = MapUtils.getMarker(this, mBinding.mapView, activityLogic.userGeoPoint!!,
               R.drawable.ic_incidentloc, getString(R.string.you_are_here))
            // The user marker goes onto the map's overlay list, not into the point folder, so
            // getMatchingPoiMarkerFromOverlayManager never sees it or casts its relatedObject.
            mBinding.mapView.overlays.add(userMarker)
        }

    }

    fun initMapView(view : RelativeLayout){
            val mapView : MapView = mBinding.mapView
        val ctx: Context = getApplicationContext()
        // The osmdroid configuration is loaded from the default shared preferences with the
        // application context before the map is set up.
        Configuration.getInstance()
            .load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx))

        // The content view is set here, not in onCreate, so onCreate depends on this call for the
        // screen layout.
        setContentView(view)
        mapView.setTileSource(TileSourceFactory.MAPNIK)
        mapView.setBuiltInZoomControls(true)
        mapView.setMultiTouchControls(true)
        mBinding.mapView.overlayManager.add(emergencyDetailsOverlayManager)

        // Starting zoom level; animateTo later recentres at this zoom unless the user has changed
        // it.
        mapView.controller.setZoom(16.0)




    }



    /**
     * Returns two fixed overlay items with hard-coded coordinates; it builds a new list on every
     * call and touches no map state.
     */
    fun getDummyGeoPoints() : List<OverlayItem> {
        val onePlusNordGeoPoint = GeoPoint(27.698800, 85.297000)
        val utsavaHotelGeoPoint = GeoPoint(27.698000, 85.323900)

        val items = ArrayList<OverlayItem>()
        items.add(OverlayItem("KEC", "Kathmandu Engineering College", onePlusNordGeoPoint))
        items.add(OverlayItem("Singha Durbar", "Singha Durbar, Kathmandu", utsavaHotelGeoPoint))
        return items
    }

    override fun onResume() {
        super.onResume()
        // osmdroid's MapView needs the activity's resume and pause forwarded to it so the map can
        // resume and pause its own work.
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }



    /**
     * Shows phoneList in a drop-down under anchorView; tapping a row dials that row's text through
     * PhoneUtils.call.
     */
    fun displayPopupWindow(anchorView: View, phoneList: ArrayList<String>) {
        val popup = PopupWindow(this)
        val layout = layoutInflater.inflate(R.layout.phone_row, null)

        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(this, R.layout.item_phone_number,phoneList)
        val lvPhone : ListView = layout.findViewById(R.id.lvPhone);
        lvPhone.adapter = adapter

        lvPhone.setOnItemClickListener(){parent: AdapterView<*>,
                                               view: View,
                                               position: Int,
                                               id: Long  ->
            val value = lvPhone.getItemAtPosition(position).toString()
            value?.let{
                PhoneUtils.call(this@EmergencyDetailListActivity,value )
            }

        }

        popup.contentView = layout
        // Set content width and height
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        popup.width = WindowManager.LayoutParams.WRAP_CONTENT
        // Closes the popup window when touch outside of it - when looses focus
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        // Show anchored to button
        popup.showAsDropDown(anchorView, 0, 0, Gravity.BOTTOM)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_emergengy_detail, menu)
        // Only the search item gets a listener; both callbacks return false, so the SearchView
        // keeps its default handling and submissions are only logged.
        val menuItem = menu?.findItem(R.id.action_search)


        val searchView = menuItem?.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.v("search submit $query")
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Collects number1 to number4 in that order: number1 is skipped when null or blank, the others
     * only when null. No numbers, or a null detail, dials the fixed "100"; one number dials at
     * once; two or more open the popup. Example: number1 blank, number2 set and the rest null
     * gives one entry, which is dialled directly.
     */
    public fun showPhoneList(anchorView: View, emergencyDetail: EmergencyDetailUi?){
        val phoneList = ArrayList<String>()
        emergencyDetail?.let{emergencyDetail ->
            if(!emergencyDetail.number1.isNullOrBlank())
                phoneList.add(emergencyDetail.number1)
            if(emergencyDetail.number2 != null)
                phoneList.add(emergencyDetail.number2.toString())
            if(emergencyDetail.number3 != null)
                phoneList.add(emergencyDetail.number3.toString())
            if(emergencyDetail.number4 != null)
                phoneList.add(emergencyDetail.number4.toString())


            when(phoneList.size){
                0 ->{
                    //call default
                    PhoneUtils.call(this,"100")
                }
                1 ->{
                    PhoneUtils.call(this,phoneList[0])
                }
                else ->{
                    displayPopupWindow(anchorView, phoneList)
                }
            }

        } ?: PhoneUtils.call(this,"100")

    }

    /**
     * Turns isPhoneNumberAvailable into the visibility given to the info window's call button.
     */
    private fun getPhoneNumberVisibility(emergencyDetail: EmergencyDetailUi) : Int{

        return if(emergencyDetail.isPhoneNumberAvailable()){
            View.VISIBLE
        }else
            View.GONE

    }

    fun addPoiMarkerInMapView(emergencyDetail: EmergencyDetailUi) {

        // A detail without a usable geo point is skipped with no marker and no error.
        val poiMarkerGeoPoint = EmergencyDetailModelHelper.getGeoPointFromEmergencyDetail(emergencyDetail) ?: return

        val poiMarker = getPoiMarker(poiMarkerGeoPoint, emergencyDetail)
        emergencyDetailsOverlayManager.add(poiMarker)
        mBinding.mapView.invalidate()
    }



    /**
     * The marker's id is the detail id as text, and relatedObject keeps the detail so
     * getMatchingPoiMarkerFromOverlayManager can compare coordinates later.
     */
    private fun getPoiMarker(geoPoint: GeoPoint, emergencyDetail: EmergencyDetailUi) : Marker {

        val icon = this.getMarkerIcon(emergencyDetail)

        with(
        MapUtils.getMarker(
            this,
            mBinding.mapView,
            geoPoint,
            icon,
            emergencyDetail.name ?: ""
        )){
            id = emergencyDetail.id.toString()
            relatedObject = emergencyDetail
            var showOrHideCallButton = getPhoneNumberVisibility(emergencyDetail)
            infoWindow = CustomInfoWindow(mBinding.mapView as MapView, geoPoint, showOrHideCallButton, emergencyDetail)
            return this
        }

    }

    @DrawableRes
    private fun getMarkerIcon(emergencyDetail: EmergencyDetailUi): Int {
        var drawableIconResource: Int? = null
        // Every type is checked with no early exit, so if several types share a categoryId the
        // last one wins; a null category id never matches and falls back to the default icon.
        EmergencyNumberMarkerType.values().forEach { type ->
            val emergencyDetailCategoryId = emergencyDetail.emergencyCategoryId
            val markerCategoryId = type.categoryId
            if (emergencyDetailCategoryId != null && emergencyDetailCategoryId == markerCategoryId) {
                Timber.v("Matching emergency category found")
                val emergencyCategoryTitle = getString(type.titleResource)
                Timber.v("Emergency category is $emergencyCategoryTitle")
                drawableIconResource = type.imageResource
            }
        }

        if (drawableIconResource == null) {
            Timber.v("No matching emergency category was found")
            Timber.v("Setting a default marker icon")
            drawableIconResource = R.drawable.ic_location_black
        }

        return drawableIconResource!!
    }


    /**
     * Matches by exact equality of latitude and longitude, not by id; if several markers match,
     * the last in folder order is returned, and an empty folder gives null. Each item is cast to
     * Marker with an EmergencyDetailUi relatedObject, which holds while only addPoiMarkerInMapView
     * fills the folder.
     */
    fun getMatchingPoiMarkerFromOverlayManager(emergencyDetail: EmergencyDetailUi) : Marker?{

        var matchingMarker : Marker? = null
        if(emergencyDetailsOverlayManager.items.isNullOrEmpty()){
            Timber.d("No items found in overlay")
            return null
        }

        emergencyDetailsOverlayManager.items.forEach {overlay->
            val marker = overlay as Marker

            val oldEmergencyDetail = marker.relatedObject as EmergencyDetailUi

            if(oldEmergencyDetail.latitude == emergencyDetail.latitude &&
                oldEmergencyDetail.longitude == emergencyDetail.longitude){
                Timber.d("Found matching emergency detail in overlay manager")
                matchingMarker = marker
            }
        }
        if(matchingMarker == null){
            Timber.d("No matching emergency detail was found")
        }

        return matchingMarker
    }


    /**
     * Declared inner so its call button can reach the activity's showPhoneList.
     */
    inner class CustomInfoWindow(mapView : MapView, var geoPoint: GeoPoint,
                                 var showOrHideCallButton : Int,
                                 var emergencyDetail: EmergencyDetailUi?) : MarkerInfoWindow(
        R.layout.emergency_details_popup, mapView) {

        override fun onOpen(item: Any?) {
            // Closing every other info window first keeps at most one open on the map.
            InfoWindow.closeAllInfoWindowsOn(mapView)

            mView.findViewById<AppCompatTextView>(R.id.tvTitle).text = emergencyDetail?.name ?: ""
            // Shows "N/A" when there is no detail to read numbers from.
            mView.findViewById<AppCompatTextView>(R.id.tvPhoneNumbers).text = emergencyDetail?.getConcatenatedPhoneNumbers() ?: "N/A"

            mView.findViewById<LinearLayout>(R.id.llCallButton).apply{

                visibility = showOrHideCallButton
                setOnClickListener {
                    // Here this is the call-button layout, so the phone popup is anchored under
                    // it.
                    showPhoneList(this, emergencyDetail)
                }

            }

            mView.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
                closeDialog()
            }

        }

        /**
         * Closes only this info window; others were already closed in onOpen.
         */
        fun closeDialog() {
            super.close()
        }


    }

    /**
     * Shows the message card and hides the progress bar; the map stays visible.
     */
    public fun showEmptyState(errorMessage : String){
        mBinding.emptyState.cvMessage.visibility = View.VISIBLE
        mBinding.emptyState.tvMessage.text = errorMessage
        mBinding.progressBar.visibility = View.GONE
    }



}

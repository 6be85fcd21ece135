/*
 * Hosts an OSM map and a list of emergency details, and hands startup to a
 * NewEmergencyDetailListActivityLogic built with activity-scoped SessionVM and CommonVM. The logic
 * object and the activity call each other through public methods: toolbar, map, adapter and
 * location setup here, and userGeoPoint and search on the logic side. Location fixes from
 * FusedLocationLiveData are stored in activityLogic.userGeoPoint and drive one user marker. Police
 * stations become markers whose CustomInfoWindow call button picks a number and dials it through
 * PhoneUtils, falling back to "100". initMap must run before any marker method, because the
 * lateinit mapView is only assigned there.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.view.new_emergency_detail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.common.osm.OSMMapView
import com.fenriria.nepalpolice.features.generalpublic.emergency.adapter.EmergencyDetailRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.emergency.adapter.EmergencyDetailRVAdapter.EmergencyDetailClickListener
import com.fenriria.nepalpolice.features.generalpublic.emergency.adapter.EmergencyDetailRVAdapter.EmergencyListener
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail.EmergencyDetailModelHelper
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail.EmergencyDetailUi
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.location.FusedLocationLiveData
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.MapUtils
import com.fenriria.nepalpolice.utils.PhoneUtils
import kotlinx.android.synthetic.main.new_emergency_detail_list.*
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.infowindow.InfoWindow
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow
import timber.log.Timber

class NewEmergencyDetailListActivity : BaseActivity() {

    /**
     * Assigned in prepareDependency during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLogic: NewEmergencyDetailListActivityLogic
    /**
     * Assigned only by initMap, and used by every marker, animation and info window method below.
     */
    private lateinit var mapView: OSMMapView
    /**
     * Becomes true after the first camera animation to the user, so that animation runs at most
     * once per activity instance.
     */
    var animateUserMarkerOnlyOnce = false

    var previousCustomInfoWindowIndex = -1

    /**
     * Stays null until setupLocationManager runs with permission; the null check there keeps the
     * live data from being created and observed twice.
     */
    var ldLocation: FusedLocationLiveData? = null

    /**
     * Created on the first location fix and then only moved, so the map never shows more than one
     * user marker from this field.
     */
    var userMarker: Marker? = null
    /**
     * Holds only the most recently added station marker; earlier station markers stay on the map's
     * overlays without a reference here.
     */
    var emergencyCategoryMarker: Marker? = null

    var adapter: EmergencyDetailRVAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_emergency_detail_list)
        prepareDependency()
    }

    /**
     * Both view models are obtained with this activity as store owner, so they are shared with
     * anything else asking this activity's ViewModelProvider for the same classes. onPostCreate is
     * called only after activityLogic is assigned, so the logic can call back into this activity
     * from it.
     */
    fun prepareDependency() {
        val facilityViewModelStoreOwner: ViewModelStoreOwner = this
        val sessionVM: SessionVM = ViewModelProvider(
            facilityViewModelStoreOwner,
            SessionVMFactory(this.application)
        ).get(SessionVM::class.java)


        val commonVM = ViewModelProvider(
            facilityViewModelStoreOwner,
            CommonVMFactory(
                this.application,
                CommonRepository.getInstance(this.application)
            )
        ).get(CommonVM::class.java)

        activityLogic = NewEmergencyDetailListActivityLogic(this, sessionVM, commonVM)
        activityLogic.onPostCreate()
    }

    /**
     * Installs the layout's toolbar as the action bar, then sets its title and a back arrow whose
     * click finishes the activity.
     */
    fun setToolbarTitle(title : String) {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * On API 23 and above, if neither fine nor coarse location is granted, it returns without
     * requesting either permission, so no location updates arrive.
     */
    fun setupLocationManager() {
        // cek permission lokasi
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        if (ldLocation == null) {
            ldLocation = FusedLocationLiveData(this)
            // The observer is tied to this activity's lifecycle, so updates stop when the activity
            // is destroyed.
            ldLocation!!.observe(
                this,
                Observer<Location?> { location ->
                    if (location == null) {
                        AlertDialogUtils.show(this,
                            getString(R.string.settings),
                            null,
                            getString(R.string.please_enable_your_gps),
                            object : AlertDialogUtils.AlertDialogListener {
                                override fun onPositiveButtonClick(dialog: AlertDialog) {
                                    val intent =
                                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    startActivity(intent)
                                    dialog.dismiss()
                                }

                                override fun onNegativeButtonClick(dialog: AlertDialog) {
                                    dialog.dismiss()
                                }
                            }
                        )
                    } else {
                        updateLocationWithProvider(location)
                    }
                })
        }
    }

    fun updateLocationWithProvider(location: Location) {
        // Stores the fix on the logic object first, because updateUserMarker reads the position
        // back from activityLogic.userGeoPoint.
        activityLogic.userGeoPoint = GeoPoint(location.latitude, location.longitude)
        updateUserMarker()
    }

    /**
     * Sets MAPNIK tiles, multi-touch zoom, zoom level 16 and DPI-scaled tiles. It then inserts a
     * tap listener at overlay index 0, ahead of any marker added later.
     */
    fun initMap() {
        mapView = findViewById(R.id.mapView)
        mapView.setTileSource(TileSourceFactory.MAPNIK)
        mapView.setMultiTouchControls(true)
        mapView.getController().setZoom(16.0)
        mapView.setTilesScaledToDpi(true)

        val eventsOverlay = MapEventsOverlay(object : MapEventsReceiver {
            // Returning true consumes single taps on empty map areas without any action.
            override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {


                return true
            }

            override fun longPressHelper(p: GeoPoint?): Boolean {

                this@NewEmergencyDetailListActivity.showShortToast(getString(R.string.long_press))
                return true
            }
        })
        mapView.overlays.add(0, eventsOverlay);
    }

    /**
     * Adds one marker per station and never removes any, so each call stacks its markers on top of
     * those already present.
     */
    fun setMarkerForEmergencyDetail(policeStationList : ArrayList<PoliceStation>) {

        for (policeStation in policeStationList) {
            // Closes the popup of the previously created station marker before replacing the
            // reference to it.
            if (null != emergencyCategoryMarker) {
                emergencyCategoryMarker!!.infoWindow.close()
            }

            // Null or blank names become "" because string templates print null as the text
            // "null", as in a title of "null\nPlace,District".
            if (policeStation.name.isNullOrBlank()) {
                policeStation.name = ""
            }

            if (policeStation.placeName.isNullOrBlank()) {
                policeStation.placeName = ""
            }

            if (policeStation.districtName.isNullOrBlank()) {
                policeStation.districtName = ""
            }

            // latitude and longitude are force-unwrapped, so a station missing either throws a
            // NullPointerException and stops the loop.
            emergencyCategoryMarker = MapUtils.getMarker(
                this,
                mapView,
                GeoPoint(
                    policeStation.latitude!!,
                    policeStation.longitude!!
                ),
                R.drawable.ic_police_station_marker1,
                "${policeStation.name!!}\n${policeStation.placeName},${policeStation.districtName}"
            )
            // View.VISIBLE plus the station gives this popup a call button that dials that
            // station's numbers.
            emergencyCategoryMarker!!.infoWindow = CustomInfoWindow(
                mapView, GeoPoint(
                    policeStation.latitude!!,
                    policeStation.longitude!!
                ),View.VISIBLE,policeStation
            )

            mapView.overlays.add(emergencyCategoryMarker)
            mapView.invalidate()
        }

    }

    fun updateUserMarker() {


        // Only the first location fix creates the marker and its popup. Later fixes close the
        // open popup and move the marker.
        if (userMarker == null) {
            userMarker = MapUtils.getMarker(
                this, mapView, activityLogic.userGeoPoint!!, R.drawable.ic_incidentloc,
                "You are here!"
            )

            // Passing View.GONE with no station hides the call button on the user's own
            // marker.
            userMarker!!.infoWindow = CustomInfoWindow(
                mapView, activityLogic.userGeoPoint!!,View.GONE,null
            )

            mapView.overlays.add(userMarker)

            // Only reached when the marker is first created, so even without the flag this
            // animation runs once.
            if (!animateUserMarkerOnlyOnce) {
                MapUtils.animateTo(mapView, activityLogic.userGeoPoint!!)
                animateUserMarkerOnlyOnce = true
            }
        } else {
            // The open popup is closed before the move so it is not left at the old position.
            if (userMarker!!.infoWindow != null) {
                userMarker!!.infoWindow.close()
            }
            userMarker!!.position = activityLogic.userGeoPoint!!
            mapView.invalidate()
        }

    }

    /**
     * Collects numbers in order: main phone (only if non-blank), duty office, incharge, then
     * landline. The last three are only null-checked, so a blank string can still enter the list.
     * With zero numbers, or no station, it dials "100". With one number it dials that number; for
     * example, an empty main phone and a set landline dials the landline. With two or more it
     * shows a popup.
     */
    fun showPhoneList(anchorView : View,policeStation: PoliceStation?) {
        val phoneList = arrayListOf<String>()
        if (policeStation != null) {
            if (policeStation.phonenumber != null && policeStation.phonenumber!!.isNotBlank()) {
                phoneList.add(policeStation.phonenumber!!)
            }
            if (policeStation?.dutyOfficePhoneNumber != null) {
                phoneList.add(policeStation.dutyOfficePhoneNumber!!)
            }
            if (policeStation?.inchargePhoneNumber != null) {
                phoneList.add(policeStation.inchargePhoneNumber!!)
            }
            if (policeStation?.landline != null) {
                phoneList.add(policeStation.landline!!)
            }

            if (phoneList.isNullOrEmpty()) {
                PhoneUtils.call(this,"100")
            } else {
                if (phoneList.size == 1) {
                    PhoneUtils.call(this,phoneList[0])
                } else {
                    displayPopupWindow(anchorView,phoneList)
                }
            }

        } else {
            PhoneUtils.call(this,"100")
        }
    }


    fun initAdapter() {
        // Vertical, non-reversed list layout for the emergency detail rows.
        rvEmergencyDetail.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL, false
            )
        )
        adapter = EmergencyDetailRVAdapter(object : EmergencyDetailClickListener {
            // Pans the map to the row's location; rows for which the helper returns no GeoPoint
            // are ignored.
            override fun viewOnMapClicked(emergencyDetail : EmergencyDetailUi) {
               moveToEmergencyDetailLocation(emergencyDetail)
            }

            private fun moveToEmergencyDetailLocation(emergencyDetail: EmergencyDetailUi) {
                val geoPoint = EmergencyDetailModelHelper.getGeoPointFromEmergencyDetail(emergencyDetail)
                if (geoPoint != null) {
                    MapUtils.animateTo(mapView,geoPoint)
                }
            }

        })


        // A row with one number dials it directly; a row with several opens the same dropdown used
        // by station popups.
        adapter!!.listener = object : EmergencyListener {
            override fun onCallSingleNumber(position: Int, emergencyDetail: EmergencyDetailUi, phone: String,anchorView: View) {
                PhoneUtils.call(this@NewEmergencyDetailListActivity, phone)
            }

            override fun onCall(position: Int, emergencyDetail: EmergencyDetailUi, phoneList: java.util.ArrayList<String>, anchorView: View) {
                displayPopupWindow(anchorView,phoneList)
            }

        }
        rvEmergencyDetail.setAdapter(adapter)
    }


    /**
     * Shows the numbers as a full-width dropdown under anchorView. Tapping a row dials that row's
     * text, and the popup is not dismissed by the tap.
     */
    fun displayPopupWindow(anchorView: View,phoneList : ArrayList<String>) {
        val popup = PopupWindow(this)

        val layout: View = layoutInflater.inflate(R.layout.phone_row, null)
        val phonelistDto: ArrayList<String> = phoneList
        val phoneAdapter =
            ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, phonelistDto)

        val lvPhone = layout.findViewById<ListView>(R.id.lvPhone)
        lvPhone.adapter = phoneAdapter
        lvPhone.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val `object` = lvPhone.getItemAtPosition(position)
                val phoneStr = `object`.toString()
                PhoneUtils.call(this, phoneStr)
            }

        popup.contentView = layout
        // Set content width and height
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        popup.width = WindowManager.LayoutParams.MATCH_PARENT
        // Closes the popup window when touch outside of it - when looses focus
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        // Show anchored to the given view
        popup.showAsDropDown(anchorView, 0, 0, Gravity.BOTTOM)
    }


    fun showToast(error : String) {
        showShortToast(error)
    }

    /**
     * showOrHideCallButton is applied directly as the call button's visibility, so it takes View
     * constants such as VISIBLE or GONE. policeStation is null for the user's own marker.
     */
    inner class CustomInfoWindow(
        mapView: MapView,
        var geoPoint: GeoPoint,
        var showOrHideCallButton : Int,
        var policeStation: PoliceStation?
    ) : MarkerInfoWindow(
        R.layout.policestation_popup, mapView
    ) {
        override fun onOpen(item: Any?) {
            // Closes every other info window on the map first, so opening one marker's popup
            // closes the one already open.
            InfoWindow.closeAllInfoWindowsOn(mapView)


            // Elvis only falls back on null. A station whose blank name was replaced by ""
            // therefore shows an empty title, not the marker title, while the user marker, with no
            // station, shows its marker title.
            mView.findViewById<AppCompatTextView>(R.id.tvTitle).text =
                "${policeStation?.name ?: (item as? Marker)?.title ?: ""}"

            val btnCall = mView.findViewById<AppCompatButton>(R.id.btnCall)
            btnCall.visibility = showOrHideCallButton
            // Delegates to showPhoneList, so a null station dials "100".
            btnCall.setOnClickListener {
              showPhoneList(btnCall,policeStation)
            }

            val ivClose = mView.findViewById<AppCompatImageView>(R.id.ivClose)
            ivClose.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    closeDialog()
                }
            })
        }

        /**
         * Closes only this window, using the base class close.
         */
        fun closeDialog() {
            super.close()
        }
    }

    /**
     * Each keystroke forwards the current query to activityLogic.searchEmergencyDetail. Submit
     * only logs. Both handlers return false, so the SearchView's default behaviour still runs.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_emergengy_detail, menu)
        val item = menu?.findItem(R.id.action_search)
        val searchView = item?.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.v("search submit $query")
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                activityLogic.searchEmergencyDetail(newText)
                return false
            }

        })
        return super.onCreateOptionsMenu(menu)
    }




    companion object {
        val KEY_EMERGENCY_CATEGORY = "KEY_EMERGENCY_CATEGORY"
    }
}

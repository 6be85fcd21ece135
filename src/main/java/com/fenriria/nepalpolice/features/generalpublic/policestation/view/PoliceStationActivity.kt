/*
 * Shows a map of police stations and the user's current position, with a call option on each
 * station's bubble. onCreate inflates the layout and builds a PoliceStationActivityLogic from two
 * activity-scoped view models, then calls its onPostCreate. The user's latest position is stored
 * in activityLogic.userGeoPoint, so prepareDependency must run before any location fix is handled.
 * Location fixes go from FusedLocationLiveData through updateLocationWithProvider into
 * updateUserMarker. Tapping Call on a station bubble gathers that station's numbers and either
 * dials one directly or lists them in a popup.
 */
package com.fenriria.nepalpolice.features.generalpublic.policestation.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.common.osm.OSMMapView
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
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.infowindow.InfoWindow
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow

class PoliceStationActivity : BaseActivity() {

    /**
     * Holds only the most recently created station marker; earlier markers stay on the map but are
     * no longer reachable from this field.
     */
    var policeStationMarker: Marker? = null
    var userMarker: Marker? = null
    /**
     * Created at most once in setupLocationManager; the null check there stops repeated calls from
     * adding a second observer.
     */
    var ldLocation: FusedLocationLiveData? = null
    /**
     * Becomes true after the first camera animation to the user, so later fixes never recenter the
     * map.
     */
    var animateUserMarkerOnlyOnce = false
    lateinit var activityLogic: PoliceStationActivityLogic
    var previousCustomInfoWindowIndex = -1

    companion object {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.police_station)
        prepareDependency()
    }

    /**
     * activityLogic is assigned before onPostCreate runs, because updateLocationWithProvider and
     * updateUserMarker read activityLogic.userGeoPoint and would fail on an uninitialized
     * lateinit.
     */
    fun prepareDependency() {
        val vm = ViewModelProvider(
            this,
            SessionVMFactory(application)
        ).get(SessionVM::class.java)

        val commonVM = ViewModelProvider(
            this,
            CommonVMFactory(application, CommonRepository.getInstance(application))
        ).get(CommonVM::class.java)
        activityLogic = PoliceStationActivityLogic(this, vm,commonVM)
        activityLogic.onPostCreate()
    }

    /**
     * setSupportActionBar must come first, otherwise supportActionBar is null and the !! calls
     * throw; the toolbar's navigation icon finishes the activity.
     */
    fun setToolbarTitle(title: String) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    fun setupLocationManager() {
        // On API 23 and above, returns silently if neither fine nor coarse location is granted; no
        // permission is requested here, so updates start only when this method is called again
        // with a permission held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }
        if (ldLocation == null) {
            ldLocation = FusedLocationLiveData(this)
            // The observer is tied to this activity's lifecycle, so it receives fixes only while
            // the activity is active.
            ldLocation!!.observe(
                this,
                Observer<Location> { location ->
                    if (location == null) {
                        // A null location triggers a dialog whose positive button opens the system
                        // location settings; each null emission shows a new dialog.
                        AlertDialogUtils.show(
                            this@PoliceStationActivity,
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
                        updateLocationWithProvider(location)
                    }
                }
            )
        }
    }

    fun updateLocationWithProvider(location: Location) {
        activityLogic.userGeoPoint =
            GeoPoint(
                location.latitude,
                location.longitude
            )
        updateUserMarker()
    }


    /**
     * Uses MAPNIK tiles at zoom 15 with pinch zoom enabled.
     */
    fun initMap() {
        with(findViewById<OSMMapView>(R.id.mapView)) {
            setTileSource(TileSourceFactory.MAPNIK)
            setMultiTouchControls(true)
            controller.setZoom(15.0)
            // The events overlay is inserted at index 0, so markers added later sit above it. A
            // single tap is consumed without action, and a long press only shows a toast.
            overlays.add(0,
                MapEventsOverlay(object : MapEventsReceiver {

                    override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
                        return true
                    }


                    override fun longPressHelper(p: GeoPoint): Boolean {
                        this@PoliceStationActivity.showShortToast(getString(R.string.long_press))
                        return true
                    }

                })
            )
        }
    }

    /**
     * Adds one marker per station; latitude and longitude must be non-null or the !! calls throw.
     */
    fun setMarkerForPoliceStation(policeStationList: List<PoliceStation>) {
        for (policeStation in policeStationList) {
            // Closes the bubble of the marker made on the previous iteration before it is
            // replaced.
            if(policeStationMarker != null){
                policeStationMarker!!.infoWindow.close()
            }
            // Null or blank text fields become "" so the title never shows "null". For example,
            // name "Station A", placeName null and districtName "Lalitpur" give the title "Station
            // A\n,Lalitpur".
            if (policeStation.name == null || policeStation.name!!.isBlank()) {
                policeStation.name = ""
            }
            if (policeStation.placeName == null || policeStation.placeName!!.isBlank()) {
                policeStation.placeName = ""
            }
            if (policeStation.districtName == null || policeStation.districtName!!.isBlank()) {
                policeStation.districtName = ""
            }


            policeStationMarker = MapUtils.getMarker(
                this@PoliceStationActivity,
                findViewById<OSMMapView>(R.id.mapView),
                GeoPoint(policeStation.latitude!!,policeStation.longitude!!),
                R.drawable.ic_police_station_marker1,
                policeStation.name!!+"\n"+policeStation.placeName+","+policeStation.districtName
            )
            // Station bubbles get View.VISIBLE, so their call button shows, and they keep the
            // station for building its phone list.
            policeStationMarker!!.infoWindow =
                CustomInfoWindow(findViewById<OSMMapView>(R.id.mapView),GeoPoint(policeStation.latitude!!,policeStation.longitude!!), View.VISIBLE, policeStation)
            findViewById<OSMMapView>(R.id.mapView).overlays.add(policeStationMarker)
            findViewById<OSMMapView>(R.id.mapView).invalidate()
        }
    }

    fun updateUserMarker() {
        // The user marker is created on the first fix only. Later fixes close its bubble and move
        // the marker to the new fix.
        if (userMarker != null) {
            if (userMarker!!.infoWindow != null) {
                userMarker!!.infoWindow.close()
            }
            userMarker!!.position = activityLogic.userGeoPoint!!
            findViewById<OSMMapView>(R.id.mapView).invalidate()
        } else {
            userMarker = MapUtils.getMarker(
                this@PoliceStationActivity,
                findViewById<OSMMapView>(R.id.mapView),
                activityLogic.userGeoPoint!!,
                R.drawable.ic_incidentloc,
                getString(R.string.you_are_here)
            )
            // The user bubble passes View.GONE and no station, so its call button is hidden.
            userMarker!!.infoWindow =
                CustomInfoWindow(findViewById<OSMMapView>(R.id.mapView),activityLogic.userGeoPoint!!, View.GONE, null)
            findViewById<OSMMapView>(R.id.mapView).overlays.add(userMarker)
            // The camera animates to the user only on the marker's first creation.
            if (!animateUserMarkerOnlyOnce) {
                MapUtils.animateTo(findViewById<OSMMapView>(R.id.mapView), activityLogic.userGeoPoint!!)
                animateUserMarkerOnlyOnce = true
            }
        }
    }

    /**
     * Shows the given numbers as a full-width list below anchorView; tapping a row dials that
     * row's text.
     */
    fun displayPopupWindow(anchorView: View, phoneList: ArrayList<String>) {
        val popup = PopupWindow(this@PoliceStationActivity)
        val layout = layoutInflater.inflate(R.layout.phone_row, null)
        val arrayAdapter: ArrayAdapter<*> =
            ArrayAdapter<String>(this@PoliceStationActivity, android.R.layout.simple_list_item_1, phoneList)
        val lvPhone = layout.findViewById<View>(R.id.lvPhone) as ListView
        lvPhone.adapter = arrayAdapter
        lvPhone.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val phoneNumber = lvPhone.getItemAtPosition(position).toString()
                if (phoneNumber != null) {
                    PhoneUtils.call(this, phoneNumber)
                }
            }
        popup.contentView = layout
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        popup.width = WindowManager.LayoutParams.MATCH_PARENT
        // Outside-touchable together with focusable lets a tap outside the popup dismiss it.
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        popup.showAsDropDown(/* anchor = */anchorView, 0, 0, Gravity.BOTTOM)
    }

    fun showToast(error: String) {
        showShortToast(error)
    }


    /**
     * showOrHideCallButton is a View visibility constant applied to the bubble's more-info button,
     * which is relabelled as a call button.
     */
    inner class CustomInfoWindow(mapView: MapView, var geoPoint: GeoPoint,var showOrHideCallButton: Int,var policeStation: PoliceStation?) :
        MarkerInfoWindow(R.layout.bonuspack_bubble_black, mapView) {

        override fun onOpen(item: Any?) {
            super.onOpen(item)
            // Runs after super.onOpen and closes other bubbles already open on this map, so one
            // station's bubble does not stay open next to another.
            InfoWindow.closeAllInfoWindowsOn(mapView)

            val btnMoreInfo = mView.findViewById<Button>(R.id.bubble_moreinfo)
            btnMoreInfo.visibility = showOrHideCallButton
            btnMoreInfo.text=getString(R.string.call)
            val btnClose = mView.findViewById<Button>(R.id.btnClose)
            // The close button hides only this bubble, through closeDialog.
            btnClose.setOnClickListener {

                closeDialog()

            }
            btnMoreInfo.setOnClickListener {

                // Numbers are collected in this order: main number (skipped when blank), duty
                // office, incharge, landline. Non-string fields are added through toString.
                var phoneArray = ArrayList<String>()
                if (policeStation != null) {
                    if (policeStation!!.phonenumber != null && !policeStation!!.phonenumber!!.isBlank()) {
                        phoneArray.add(policeStation!!.phonenumber!!)
                    }
                    if (policeStation!!.dutyOfficePhoneNumber != null) {
                        phoneArray.add(policeStation!!.dutyOfficePhoneNumber!!.toString())
                    }
                    if (policeStation!!.inchargePhoneNumber != null) {
                        phoneArray.add(policeStation!!.inchargePhoneNumber!!.toString())
                    }
                    if (policeStation!!.landline != null) {
                        phoneArray.add(policeStation!!.landline!!.toString())
                    }

                    // With no numbers it dials the fixed number "100". With exactly one it dials
                    // that number directly. With two or more it shows the popup anchored to the
                    // button. For example, a station with only a main number and a landline gives
                    // a list of size 2 and a popup.
                    if (phoneArray.isNullOrEmpty()) {
                        PhoneUtils.call(this@PoliceStationActivity, "100")
                    } else if (phoneArray.size == 1) {
                        PhoneUtils.call(this@PoliceStationActivity, phoneArray[0])
                    } else {
                        displayPopupWindow(btnMoreInfo, phoneArray)
                    }
                }
                else {
                    // A bubble without a station also dials "100", though the user bubble hides
                    // this button.
                    PhoneUtils.call(this@PoliceStationActivity, "100")
                }

            }
        }
        /**
         * Delegates to the base close() so outside code can hide the bubble by name.
         */
        fun closeDialog() {
            super.close()
        }

    }
}

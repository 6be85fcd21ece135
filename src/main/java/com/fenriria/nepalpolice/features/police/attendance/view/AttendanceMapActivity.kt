/*
 * Runs an attendance map screen that tracks the device location and shows it on a Google map.
 * onCreate asks for location permissions, then builds the shared view model and hands it, with
 * this activity, to AttendanceMapActivityLogic, which is told when the activity is created and
 * later when the map is ready. Location fixes from FusedLocationLiveData move the camera, show the
 * coordinates, store them in activityLogic.latLng and enable the submit button; showMarker later
 * reads that stored value. A permission grant starts location observation, and isObservingLocation
 * keeps it from being started twice.
 */
package com.fenriria.nepalpolice.features.police.attendance.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.sharedviewmodel.NepalPoliceViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.NepalPoliceViewModelFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.location.FusedLocationLiveData
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository
import com.fenriria.nepalpolice.utils.ArrayHelper
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import timber.log.Timber

class AttendanceMapActivity : BaseActivity() {

    /**
     * Set in prepareDependency during onCreate; several methods dereference it with !!, so they
     * must not run before onCreate has finished.
     */
    var activityLogic: AttendanceMapActivityLogic? = null

    var mapFragment: SupportMapFragment? = null
    var googleMap: GoogleMap? = null
    var markerOptions: MarkerOptions? = null
    var marker: Marker? = null
    var currentLatLng: LatLng? = null
    lateinit var locationManager: LocationManager
    /**
     * Becomes true once setupLocationManager gets past its permission check, so a later permission
     * result does not attach a second observer.
     */
    private var isObservingLocation = false

    companion object {
        var KEY_EVENT_ID = "KEY_EVENT_ID"
        var KEY_EVENT_TITLE = "KEY_EVENT_TITLE"

        /**
         * Request code compared in onRequestPermissionsResult; PERMISSIONS asks for location only,
         * not storage.
         */
        internal val PERMISSION_ALL = 1
        internal val PERMISSIONS = arrayOf(
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )

        /**
         * Builds one array with the storage permissions first and the location permissions after
         * them, in each helper's order; duplicates are kept.
         */
        fun getRequiredPermissions(): Array<String> {
            val secondArray = LocationPermissionHelper.getPermissions()
            val firstArray = StoragePermissionHelper.getPermissions()
            val helper = ArrayHelper
            val list = ArrayList<String>()
            Timber.v("We have first array -> $firstArray")
            for (permission in firstArray) {
                list.add(permission)
            }
            Timber.v("We have second array -> $secondArray")
            for (permission in secondArray) {
                list.add(permission)
            }
            Timber.v("Concatenated array -> $list")
            val concatenatedArray = list.toTypedArray()
            return concatenatedArray
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.attendance_map_layout)

        //check for permission
        if (Build.VERSION.SDK_INT >= 23) {
            // The answer comes back later in onRequestPermissionsResult, so prepareDependency runs
            // before the user has decided.
            requestPermissions(PERMISSIONS, PERMISSION_ALL)
        }
        prepareDependency()
    }


    fun prepareDependency() {

        //prepare dependency
        val viewModelFactory: ViewModelProvider.Factory = NepalPoliceViewModelFactory(
            this.application,
            NepalPoliceRepository.getInstance(this.application)
        )
        val viewModel =
            ViewModelProvider(this, viewModelFactory).get(NepalPoliceViewModel::class.java)

        //init logic
        this.activityLogic = AttendanceMapActivityLogic(this, viewModel)
        // Runs only after activityLogic is assigned, so calls from the logic back into this
        // activity find it non-null.
        activityLogic?.let {
            it.onActivityCreated()
        }
    }

    fun setBackground() {
        Glide.with(this)
            .load(R.drawable.nepalpolice_bg)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        findViewById<LinearLayout>(R.id.llAttendance).background = resource
                    }
                }
            })
    }

    fun setupLocationManager() {
        // Returns without doing anything when neither fine nor coarse location is granted; one of
        // the two is enough. Below API 23 the check is skipped entirely.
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
        isObservingLocation = true
        val locationData = FusedLocationLiveData(this)
        locationData.observe(this, Observer {
            // A null value is treated as location being off, and a dialog sends the user to the
            // system location settings.
            if (it == null) {
                // Declared before the builder so the button lambda can dismiss the dialog that is
                // created afterwards.
                var alertDialog: AlertDialog? = null
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.please_enable_your_gps)
                builder.setPositiveButton(R.string.settings) { dialog, which ->
                    this.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    alertDialog!!.dismiss()
                }
                alertDialog = builder.create()
                alertDialog!!.show()
            } else {
                // The camera moves on every fix, even while no marker is drawn.
                moveCameraOnly(it)
                updateLocationWithProvider(it)
            }
        })

    }

    fun enableSubmitButton(isEnable: Boolean) {
        if (isEnable) {
            findViewById<MaterialButton>(R.id.btnSubmit).isEnabled = true
        } else {
            findViewById<MaterialButton>(R.id.btnSubmit).isEnabled = false
        }
    }

    fun updateLocationWithProvider(location: Location) {
        Timber.v("location extras" + GsonUtils.toString(location.extras))
        val lat = location.latitude
        val lng = location.longitude

        Timber.v("E: $lat\nN: $lng" + "\nAltitude: ${location.altitude}" + ",hasaltitude" + "${location.hasAltitude()}")
        findViewById<AppCompatTextView>(R.id.latlong).text =
            "E: $lat\nN: $lng"
        // showMarker reads this value, so it must be set before showMarker is called.
        activityLogic!!.latLng = LatLng(lat, lng)
        enableSubmitButton(true)
    }

    fun showMarker() {
        // Returns when the map is not ready yet; otherwise activityLogic.latLng must already be
        // non-null or the !! below throws.
        val map = googleMap ?: return
        // Removes the previous marker so at most one marker remains on the map.
        marker?.remove()
        marker = googleMap!!.addMarker(
            MarkerOptions().position(activityLogic?.latLng!!)
                .title(getString(R.string.current_location))
        )

        // Zoom level 16 centres the camera on the same stored point as the marker.
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                activityLogic?.latLng!!,
                16f
            )
        )

    }

    fun moveCameraOnly(location: Location) {
        // Fixes that arrive before getMapAsync has delivered the map are skipped here, although
        // updateLocationWithProvider still records them.
        val map = googleMap ?: return
        val lat = location.latitude
        val lng = location.longitude
        googleMap!!.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(lat, lng),
                16f
            )
        )

    }

    fun setToolbar(title: String) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    fun setupGoogleMap() {
        // The cast throws if the layout has no SupportMapFragment with this id.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The callback is asynchronous; googleMap is assigned before onMapReady so the logic can
        // use it straight away.
        mapFragment!!.getMapAsync {
            googleMap = it
            activityLogic!!.onMapReady()
        }
    }

    fun setGoogleMapMarker() {
        // Only changes zoom settings: the zoom buttons are hidden and pinch zoom stays on. When
        // the map is not ready it just logs.
        googleMap?.let {
            googleMap?.uiSettings?.setZoomControlsEnabled(false)
            googleMap?.uiSettings?.setZoomGesturesEnabled(true)
        }
            ?: Timber.v(" map is null")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any single grant is enough, matching the either-or check in setupLocationManager; the
        // flag stops a second observer when the result repeats.
        if (requestCode == PERMISSION_ALL && !isObservingLocation &&
            grantResults.any { it == PackageManager.PERMISSION_GRANTED }
        ) {
            setupLocationManager()
        }
    }

    override fun onBackPressed() {
        // Returns RESULT_OK with an empty intent only when the logic says the event should be
        // refreshed; otherwise the default result is left unchanged.
        if (activityLogic!!.shouldRefreshEventOnBackPressed) {
            this.setResult(Activity.RESULT_OK, Intent())
        }
        super.onBackPressed()
    }


}

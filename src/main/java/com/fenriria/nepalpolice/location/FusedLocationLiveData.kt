/*
 * A LiveData that publishes device locations from the fused location provider while it has active
 * observers. Construction gets the location manager and fused client and records which system
 * providers are enabled. onActive checks them again and requests updates on the main looper,
 * choosing the request priority from the enabled providers and internet access. onInactive removes
 * the one shared callback. The callback posts the first non-null location of each batch unless it
 * is a mock, and value becomes null when neither provider is enabled.
 */
package com.fenriria.nepalpolice.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.fenriria.nepalpolice.utils.NetworkUtils

/**
 * Location permission must already be granted before observers attach. The annotation only
 * silences the lint check.
 */
@SuppressLint("MissingPermission")
//it means that all permission required for accessing location should be given
class FusedLocationLiveData(context: Context) : LiveData<Location>() {

    var fusedLocationProviderClient: FusedLocationProviderClient? = null
    var locationManager: LocationManager? = null
    /**
     * Both flags are overwritten on each checkProviderEnabled call, so they show the state at the
     * last activation, not the live settings.
     */
    var isGPSProviderEnabled: Boolean = false
    var isNetWorkProviderEnabled: Boolean = false
    var locationCallback: LocationCallback? = null
    var context: Context
    var mLocationRequest: LocationRequest? = null
    /**
     * Both intervals are in milliseconds. The request asks for about one update every 10 s, but
     * accepts updates as often as every 2 s when other requests produce them.
     */
    val UPDATE_INTERVAL: Long = 10000  /* 10 secs */
    val FASTEST_INTERVAL: Long = 2000 /* 2 sec */

    init {
        this.context = context
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        checkProviderEnabled()
    }

    /**
     * Check the provider either in network connection is enabled or gps is enabled or not
     * if yes return true
     * else return false
     */
    fun checkProviderEnabled(): Boolean {
        timber.log.Timber.v("check provider!!")
        isNetWorkProviderEnabled = locationManager!!.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
        isGPSProviderEnabled = locationManager!!.isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )

        return isNetWorkProviderEnabled || isGPSProviderEnabled
    }

    override fun onInactive() {
        super.onInactive()
        timber.log.Timber.v("onInactive")
        locationCallback?.let {
            // Passing the same callback instance that was registered is what stops updates. The
            // instance is kept, so later activations reuse it.
            fusedLocationProviderClient!!.removeLocationUpdates(it)
        }
    }

    override fun onActive() {
        super.onActive()
        timber.log.Timber.v("onActive")
        refreshProvider()
    }

    /**
     * Refresh whether gps provider is enabled or network provider is enabled
     * if none of them are enabled set value as null
     * else if either of them are enabled check whether both are enabled.
     *  if both are enabled check for internet connection
     *  if we have internet connection then request location update with network provider
     *  else request location update with gps provider
     */
    fun refreshProvider() {
        checkProviderEnabled()
        // Created once and reused, so removeLocationUpdates in onInactive targets the instance
        // that was registered.
        if (locationCallback == null) {
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Only the first non-null location in a batch is looked at. If that one is a
                    // mock it is dropped and the loop still breaks, so later locations in the same
                    // batch are not posted.
                    for (location in locationResult.locations) {
                        if (location != null) {
                            if (!location.isFromMockProvider)
                                value = location
                            break
                        }
                    }
                }

            }
        }
        timber.log.Timber.v(
            "refreshLocation" +
                    "isnetwork provider enabled$isNetWorkProviderEnabled" +
                    "is gps provdider enabled$isGPSProviderEnabled"
        )

        // A new request is built on each activation, and each branch below sets its priority
        // again.
        mLocationRequest = LocationRequest()
        mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        mLocationRequest!!.interval = UPDATE_INTERVAL
        mLocationRequest!!.fastestInterval = FASTEST_INTERVAL

        // Both providers on and online gives balanced power accuracy. Both on but offline gives
        // high accuracy. Network only gives balanced, and GPS only gives high.
        if (isNetWorkProviderEnabled && isGPSProviderEnabled) {
            if (NetworkUtils.hasInternetConnection(context).also {
                    timber.log.Timber.v(if (it) "since both hardware is enabled,we will use network provider caz we have net connection" else "since both hardware is enabled,we will use gps provider caz we don't have net connection")
                }) {
                mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                fusedLocationProviderClient!!.requestLocationUpdates(
                    mLocationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
            } else {
                mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                fusedLocationProviderClient!!.requestLocationUpdates(
                    mLocationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
            }
        } else if (isNetWorkProviderEnabled) {
            mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            fusedLocationProviderClient!!.requestLocationUpdates(
                mLocationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        } else if (isGPSProviderEnabled) {
            mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            fusedLocationProviderClient!!.requestLocationUpdates(
                mLocationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        } else {
            timber.log.Timber.v("GPS PROVIDER NOT FOUND!")
            // Observers receive null when no provider is enabled, so they must handle a null
            // location.
            value = null
        }

    }
}

/*
 * Requests periodic location fixes from the fused location provider and passes the first non-null
 * fix of each delivered batch to an ILocation listener. The constructor reads whether the network
 * and GPS providers are enabled. refreshProvider checks location permission, re-reads those flags,
 * builds a request with a 15 s interval and a 10 s fastest interval, and picks its priority from
 * the flags and internet connectivity. stopGPS removes the callback that refreshProvider
 * registered, so the two calls are meant to be paired.
 */
package com.fenriria.nepalpolice.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.fenriria.nepalpolice.utils.NetworkUtils

import java.util.Objects

import timber.log.Timber

/**
 * context and iLocation are nullable vars, but refreshProvider and the location callback
 * dereference both with !!, so they must stay non-null while updates can arrive.
 */
class LocManager(context: Context, iLocation: ILocation) {
    var context: Context? = context
    var iLocation: ILocation? = iLocation
    /**
     * Created lazily on the first refreshProvider call that passes the permission check, then
     * reused, so stopGPS removes the same object that was registered; before that it is still
     * null.
     */
    var locationCallback: LocationCallback? = null
    var locationManager: LocationManager?
    var isNetWorkProviderEnabled = false
    var isGPSProviderEnabled = false
    /**
     * Both values are milliseconds: 15 * 1000 = 15000 for the normal interval and 10000 for the
     * fastest rate at which fixes are delivered.
     */
    val UPDATE_INTERVAL = (15 * 1000).toLong()
    val FASTEST_INTERVAL: Long = 10 * 1000

    var mLocationRequest: LocationRequest? = null

    var fusedLocationProviderClient: FusedLocationProviderClient?

    init {
        // requireNonNull throws NullPointerException at construction if the service is missing,
        // before the cast runs.
        locationManager = Objects.requireNonNull(context.getSystemService(Context.LOCATION_SERVICE)) as LocationManager
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        // The flags are a snapshot and are not kept current; refreshProvider reads them again.
        checkProviderEnabled()
    }

    fun checkProviderEnabled() {
        isNetWorkProviderEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        isGPSProviderEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @SuppressLint("MissingPermission")
    fun refreshProvider() {
        // Below API 23 permissions are granted at install. From 23 up, the method returns without
        // registering anything unless fine or coarse location is granted, which is what the
        // MissingPermission suppression relies on.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }
        checkProviderEnabled()
        if (locationCallback == null) {
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Only the first non-null location in a result is forwarded; the return drops
                    // any later ones in the same batch.
                    for (location in locationResult.locations) {
                        if (location != null) {
                            iLocation!!.updatedLocation(location)
                            return
                        }
                    }
                }
            }
        }
        Timber.v("refreshLocation" + "isnetwork provider enabled" + isNetWorkProviderEnabled + "is gps provdider enabled" + isGPSProviderEnabled)
        // A fresh request is built on every call, and the priority set here is only a default that
        // each branch below sets again.
        mLocationRequest = LocationRequest()
        mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        mLocationRequest!!.interval = UPDATE_INTERVAL
        mLocationRequest!!.fastestInterval = FASTEST_INTERVAL

        // Example: both providers on and online gives balanced power; both on and offline gives
        // high accuracy; network only gives balanced; GPS only gives high accuracy; neither
        // registers nothing and the listener gets no fixes.
        if (isNetWorkProviderEnabled && isGPSProviderEnabled) {
            if (NetworkUtils.hasInternetConnection(context!!)) {
                Timber.v("since both hardware is enabled,we will use network provider caz we have net connection")
                mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                fusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest!!, locationCallback, Looper.getMainLooper())
            } else {
                Timber.v("since both hardware is enabled,we will use gps provider caz we don't have net connection")
                mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                fusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest!!, locationCallback, Looper.getMainLooper())
            }
        } else if (isNetWorkProviderEnabled) {
            mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            fusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest!!, locationCallback, Looper.getMainLooper())
        } else if (isGPSProviderEnabled) {
            mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            fusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest!!, locationCallback, Looper.getMainLooper())
        } else {
            Timber.v("GPS PROVIDER NOT FOUND!")
        }
    }

    @SuppressLint("MissingPermission")
    fun stopGPS() {
        // The safe call skips removal if the client is null; otherwise it unregisters the shared
        // callback.
        fusedLocationProviderClient?.removeLocationUpdates(locationCallback)

    }

    /**
     * Receives fixes on the main thread, because every request passes Looper.getMainLooper().
     */
    interface ILocation {
        fun updatedLocation(location: Location)
    }


}

/*
 * Exposes device location as LiveData, listening to the platform LocationManager only while the
 * LiveData has active observers. onActive re-reads which providers are enabled and calls
 * refreshProvider. refreshProvider picks network updates at a 6 s minimum time, or GPS updates at
 * 90 s, from those flags and connectivity, and onInactive removes the listener. Provider enable or
 * disable events repeat the same check and refresh, and when no provider is enabled the value
 * becomes null.
 */
package com.fenriria.nepalpolice.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import androidx.lifecycle.LiveData

import com.fenriria.nepalpolice.utils.NetworkUtils

import java.util.Objects

import timber.log.Timber

/**
 * context is kept for the connectivity check in refreshProvider.
 */
class LocationLiveData(var context: Context) : LiveData<Location>() {
    var locationManager: LocationManager? = null
    var isNetWorkProviderEnabled = false
    var isGPSProviderEnabled = false

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            Timber.v("location update with provider!" + location.provider)
            // getProvider can return null, so the safe call logs null instead of throwing.
            Timber.v("supports altitude" + locationManager!!.getProvider(LocationManager.NETWORK_PROVIDER)?.supportsAltitude())
            // setValue must run on the main thread; updates are requested from onActive without a
            // Looper, so they arrive on that calling thread.
            value = location
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
            Timber.v("provider!$provider:$status")
        }

        override fun onProviderEnabled(provider: String) {
            Timber.v("providerEnabled!$provider")
            // Re-reading the flags before refreshing lets the provider choice follow the new
            // state, for example leaving GPS for network once network location becomes available
            // while online.
            checkProviderEnabled()
            refreshProvider()
        }

        override fun onProviderDisabled(provider: String) {
            Timber.v("providerDisabled!$provider")
            checkProviderEnabled()
            refreshProvider()
        }
    }


    init {
        locationManager = Objects.requireNonNull(context.getSystemService(Context.LOCATION_SERVICE)) as LocationManager
        checkProviderEnabled()
    }

    fun checkProviderEnabled() {
        Timber.v("check provider!!")
        isNetWorkProviderEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        isGPSProviderEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun onInactive() {
        super.onInactive()
        Timber.v("onInactive")
        // removeUpdates stops every update registered for this listener, whichever provider was
        // chosen.
        locationManager!!.removeUpdates(locationListener)
    }

    /**
     * Re-reads the provider flags before requesting updates, since providers may have changed
     * while no observer was active.
     */
    override fun onActive() {
        super.onActive()
        Timber.v("onActive")
        checkProviderEnabled()
        refreshProvider()
    }

    @SuppressLint("MissingPermission")
    fun refreshProvider(){
        Timber.v("refreshLocation" + "isnetwork provider enabled" + isNetWorkProviderEnabled + "is gps provdider enabled" + isGPSProviderEnabled)
        if (isNetWorkProviderEnabled && isGPSProviderEnabled) {
            if (NetworkUtils.hasInternetConnection(context)) {
                Timber.v("since both hardware is enabled,we will use network provider caz we have net connection")

                // Minimum time 6000 ms and minimum distance 1 m; the GPS branches use 90000 ms,
                // which is 90 s.
                locationManager!!.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 6000, 1f, locationListener)
            } else {
                Timber.v("since both hardware is enabled,we will use gps provider caz we don't have net connection")

                locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, 90000, 1f, locationListener)
            }
        } else if (isNetWorkProviderEnabled) {
            locationManager!!.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 6000, 1f, locationListener)
        } else if (isGPSProviderEnabled) {
            locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, 90000, 1f, locationListener)
        } else {
            Timber.v("GPS PROVIDER NOT FOUND!")
            // Observers receive null when neither provider is enabled, so they must handle a null
            // location.
            this.value = null
        }
    }
}

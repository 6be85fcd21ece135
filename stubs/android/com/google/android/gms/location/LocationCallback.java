// Stand-in for Google Play services location (com.google.android.gms.location), which needs Google's service app: only the members this app calls; not the library's code. It hands on to android.location.LocationManager.
package com.google.android.gms.location;

/**
 * Receives the fixes asked for with FusedLocationProviderClient.requestLocationUpdates, on the
 * looper given there. The parameter carries no nullness annotation, so Kotlin may override it
 * with LocationResult or LocationResult?.
 */
public abstract class LocationCallback {

    public LocationCallback() {
    }

    public void onLocationResult(LocationResult result) {
    }
}

// Stand-in for Google Play services location (com.google.android.gms.location), which needs Google's service app: only the members this app calls; not the library's code. It hands on to android.location.LocationManager.
package com.google.android.gms.location;

/** Status codes of a failed SettingsClient.checkLocationSettings (ApiException.getStatusCode()). */
public final class LocationSettingsStatusCodes {

    /** Location is off; the ResolvableApiException opens the device's location settings. */
    public static final int RESOLUTION_REQUIRED = 6;
    /** The settings cannot be changed from the app. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}

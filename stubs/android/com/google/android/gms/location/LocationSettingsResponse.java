// Stand-in for Google Play services location (com.google.android.gms.location), which needs Google's service app: only the members this app calls; not the library's code. It hands on to android.location.LocationManager.
package com.google.android.gms.location;

/** The outcome of a successful settings check: which providers were on. */
public class LocationSettingsResponse {

    private final boolean gpsUsable;
    private final boolean networkLocationUsable;

    public LocationSettingsResponse(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationUsable() {
        return networkLocationUsable;
    }
}

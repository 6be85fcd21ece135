// Stand-in for Google Maps (com.google.android.gms.maps), which needs Google's service app: only the members this app calls; not the library's code.
package com.google.android.gms.maps.model;

/** Where the map's camera looks: the centre and the zoom level. */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + '}';
    }
}

// Stand-in for Google Maps (com.google.android.gms.maps), which needs Google's service app: only the members this app calls; not the library's code.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Makes camera moves. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Centre on {@code latLng} at zoom level {@code zoom} (clamped to 2-21). */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (latLng == null) {
            throw new NullPointerException("latLng");
        }
        return new CameraUpdate(latLng, Math.max(2f, Math.min(21f, zoom)));
    }
}

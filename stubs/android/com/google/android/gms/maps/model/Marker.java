// Stand-in for Google Maps (com.google.android.gms.maps), which needs Google's service app: only the members this app calls; not the library's code.
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on a GoogleMap (made by GoogleMap.addMarker). */
public final class Marker {

    private final List<Marker> owner;
    private final LatLng position;
    private final String title;

    /** For GoogleMap.addMarker: {@code owner} is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    /** Takes the marker off its map. */
    public void remove() {
        owner.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}

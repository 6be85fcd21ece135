// Stand-in for OSMBonusPack (org.osmdroid.bonuspack.kml): only the members this app calls; not the library's code.
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

/** Something of a KmlDocument that can be drawn on a map: a folder or a placemark. */
public abstract class KmlFeature {

    /** Adjusts what buildOverlay made for a feature, after the Style is applied. */
    public interface Styler {
        /** For each folder's overlay. */
        void onFeature(Overlay overlay, KmlFeature feature);

        /** For each point of a placemark. */
        void onPoint(Marker marker, KmlPlacemark placemark);

        /** For each line of a placemark. */
        void onLineString(Polyline polyline, KmlPlacemark placemark);
    }

    /** The feature's name (GeoJSON properties.name), or null. */
    public String mName;

    /** An overlay showing this feature on {@code map}. */
    public abstract Overlay buildOverlay(MapView map, Style defaultStyle, Styler styler, KmlDocument kmlDocument);

    /** The box around all points of this feature, or null when it has none. */
    public abstract BoundingBox getBoundingBox();
}

// Stand-in for OSMBonusPack (org.osmdroid.bonuspack.kml): only the members this app calls; not the library's code.
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * One GeoJSON Feature (or bare geometry): its points become Markers and its lines Polylines,
 * drawn with the Style given to buildOverlay.
 */
public class KmlPlacemark extends KmlFeature {

    /** Single points (Point, MultiPoint). */
    public final ArrayList<GeoPoint> mPoints = new ArrayList<>();
    /** Lines (LineString, MultiLineString), each a list of points. */
    public final ArrayList<List<GeoPoint>> mLines = new ArrayList<>();

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, Styler styler, KmlDocument kmlDocument) {
        FolderOverlay folder = new FolderOverlay();
        folder.setName(mName);
        for (List<GeoPoint> line : mLines) {
            Polyline polyline = new Polyline(map);
            polyline.setPoints(new ArrayList<>(line));
            polyline.setTitle(mName);
            if (defaultStyle != null) {
                polyline.getOutlinePaint().setColor(defaultStyle.mLineColor);
                polyline.getOutlinePaint().setStrokeWidth(defaultStyle.mLineWidth);
            }
            if (styler != null) {
                styler.onLineString(polyline, this);
            }
            folder.add(polyline);
        }
        for (GeoPoint point : mPoints) {
            Marker marker = new Marker(map);
            marker.setPosition(point);
            marker.setTitle(mName);
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
            if (defaultStyle != null && defaultStyle.mIcon != null) {
                marker.setIcon(new BitmapDrawable(map.getContext().getResources(), defaultStyle.mIcon));
            }
            if (styler != null) {
                styler.onPoint(marker, this);
            }
            folder.add(marker);
        }
        return folder;
    }

    @Override
    public BoundingBox getBoundingBox() {
        ArrayList<GeoPoint> all = new ArrayList<>(mPoints);
        for (List<GeoPoint> line : mLines) {
            all.addAll(line);
        }
        return all.isEmpty() ? null : BoundingBox.fromGeoPoints(all);
    }
}

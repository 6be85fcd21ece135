// Stand-in for OSMBonusPack (org.osmdroid.bonuspack.kml): only the members this app calls; not the library's code.
package org.osmdroid.bonuspack.kml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Features read from GeoJSON, under the root folder {@link #mKmlRoot}. Understands
 * FeatureCollection, Feature, GeometryCollection and the geometries Point, MultiPoint,
 * LineString and MultiLineString; positions are [longitude, latitude(, altitude)].
 */
public class KmlDocument {

    public KmlFolder mKmlRoot = new KmlFolder();

    public KmlDocument() {
    }

    /**
     * Adds the features of {@code jsonString} to {@link #mKmlRoot}. Returns false, adding nothing,
     * when the text is not GeoJSON this class understands.
     */
    public boolean parseGeoJSON(String jsonString) {
        try {
            KmlFolder parsed = new KmlFolder();
            parseObject(new JSONObject(jsonString), parsed);
            mKmlRoot.mItems.addAll(parsed.mItems);
            return true;
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            return false;
        }
    }

    private void parseObject(JSONObject json, KmlFolder into) throws JSONException {
        String type = json.getString("type");
        switch (type) {
            case "FeatureCollection": {
                JSONArray features = json.getJSONArray("features");
                for (int i = 0; i < features.length(); i++) {
                    parseObject(features.getJSONObject(i), into);
                }
                break;
            }
            case "Feature": {
                KmlPlacemark placemark = new KmlPlacemark();
                JSONObject properties = json.optJSONObject("properties");
                if (properties != null && properties.has("name")) {
                    placemark.mName = properties.optString("name", null);
                }
                if (!json.isNull("geometry")) {
                    addGeometry(json.getJSONObject("geometry"), placemark);
                }
                into.add(placemark);
                break;
            }
            default: {
                KmlPlacemark placemark = new KmlPlacemark();
                addGeometry(json, placemark);
                into.add(placemark);
            }
        }
    }

    private void addGeometry(JSONObject geometry, KmlPlacemark placemark) throws JSONException {
        String type = geometry.getString("type");
        switch (type) {
            case "Point":
                placemark.mPoints.add(position(geometry.getJSONArray("coordinates")));
                break;
            case "MultiPoint":
                placemark.mPoints.addAll(positions(geometry.getJSONArray("coordinates")));
                break;
            case "LineString":
                placemark.mLines.add(positions(geometry.getJSONArray("coordinates")));
                break;
            case "MultiLineString": {
                JSONArray lines = geometry.getJSONArray("coordinates");
                for (int i = 0; i < lines.length(); i++) {
                    placemark.mLines.add(positions(lines.getJSONArray(i)));
                }
                break;
            }
            case "GeometryCollection": {
                JSONArray geometries = geometry.getJSONArray("geometries");
                for (int i = 0; i < geometries.length(); i++) {
                    addGeometry(geometries.getJSONObject(i), placemark);
                }
                break;
            }
            default:
                // A Polygon or MultiPolygon geometry lands here, so parseGeoJSON returns false in
                // this stub, unlike OSMBonusPack, which reads polygons into its features.
                throw new IllegalArgumentException("Unsupported GeoJSON type " + type);
        }
    }

    private static List<GeoPoint> positions(JSONArray coordinates) throws JSONException {
        List<GeoPoint> points = new ArrayList<>();
        for (int i = 0; i < coordinates.length(); i++) {
            points.add(position(coordinates.getJSONArray(i)));
        }
        return points;
    }

    private static GeoPoint position(JSONArray coordinate) throws JSONException {
        double longitude = coordinate.getDouble(0);
        double latitude = coordinate.getDouble(1);
        if (coordinate.length() > 2) {
            return new GeoPoint(latitude, longitude, coordinate.getDouble(2));
        }
        return new GeoPoint(latitude, longitude);
    }
}

// Stand-in for OSMBonusPack (org.osmdroid.bonuspack.kml): only the members this app calls; not the library's code.
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;

/** A group of features, drawn as one FolderOverlay. */
public class KmlFolder extends KmlFeature {

    public final ArrayList<KmlFeature> mItems = new ArrayList<>();

    public void add(KmlFeature feature) {
        mItems.add(feature);
    }

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, Styler styler, KmlDocument kmlDocument) {
        FolderOverlay folder = new FolderOverlay();
        folder.setName(mName);
        for (KmlFeature item : mItems) {
            folder.add(item.buildOverlay(map, defaultStyle, styler, kmlDocument));
        }
        if (styler != null) {
            styler.onFeature(folder, this);
        }
        return folder;
    }

    @Override
    public BoundingBox getBoundingBox() {
        BoundingBox box = null;
        for (KmlFeature item : mItems) {
            BoundingBox itemBox = item.getBoundingBox();
            if (itemBox != null) {
                box = box == null ? itemBox.clone() : box.concat(itemBox);
            }
        }
        return box;
    }
}

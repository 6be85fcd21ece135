// Stand-in for OSMBonusPack (org.osmdroid.bonuspack.kml): only the members this app calls; not the library's code.
package org.osmdroid.bonuspack.kml;

import android.graphics.Bitmap;

/** How features are drawn: the point icon, and the line colour and width (polygon colour kept). */
public class Style {

    public Bitmap mIcon;
    public int mLineColor;
    public float mLineWidth;
    public int mPolyColor;

    public Style(Bitmap icon, int lineColor, float lineWidth, int polyColor) {
        this.mIcon = icon;
        this.mLineColor = lineColor;
        this.mLineWidth = lineWidth;
        this.mPolyColor = polyColor;
    }
}

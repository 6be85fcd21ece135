/*
 * Static UI helpers: one converts an HTML string to styled text with the Html.fromHtml overload
 * suited to the running API level, and the other shows a short toast.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.util;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.Toast;

public class Util {

    public static Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    public static void toasty(String msg, Context context) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // CENTER gravity with a y offset of 200 places the toast 200 pixels below the middle of
        // the screen.
        toast.setGravity(Gravity.CENTER, 0, 200);
        toast.show();
    }
}

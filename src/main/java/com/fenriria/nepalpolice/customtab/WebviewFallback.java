/*
 * Acts as the Custom Tab fallback by starting WebviewActivity with the uri's string form under
 * WebviewActivity.EXTRA_URL, so the app's own screen loads the address.
 */
package com.fenriria.nepalpolice.customtab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the uri in the app's own {@link WebviewActivity}.
 */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra(WebviewActivity.EXTRA_URL, uri.toString());
        activity.startActivity(intent);
    }
}

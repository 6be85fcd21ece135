package com.fenriria.nepalpolice.customtab;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a URL in a Custom Tab when a browser on the device supports them, and through a
 * {@link CustomTabFallback} otherwise.
 */
public class CustomTabActivityHelper {

    /**
     * Launches customTabsIntent for uri in the browser that provides Custom Tabs. With no such
     * browser the fallback opens the uri instead; a null fallback then opens nothing. A null
     * activity opens nothing either.
     */
    public static void openCustomTab(Activity activity,
                                     CustomTabsIntent customTabsIntent,
                                     Uri uri,
                                     CustomTabFallback fallback) {
        if (activity == null) {
            return;
        }
        String packageName = CustomTabsClient.getPackageName(activity, null);

        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    /**
     * Opens the uri some other way when no browser on the device supports Custom Tabs.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}

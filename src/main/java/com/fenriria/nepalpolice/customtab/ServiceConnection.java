/*
 * Bridges the custom tabs service's connect and disconnect events to a ServiceConnectionCallback
 * without keeping that callback alive, so events are simply dropped once it has been
 * garbage-collected.
 */
package com.fenriria.nepalpolice.customtab;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 * Handles the connection to the custom tabs service and forwards connect and
 * disconnect events to a weakly held {@link ServiceConnectionCallback}.
 */
public class ServiceConnection extends CustomTabsServiceConnection {
    /**
     * Weak so that holding this connection does not stop the callback from being
     * garbage-collected.
     */
    private WeakReference<ServiceConnectionCallback> mConnectionCallback;

    public ServiceConnection(ServiceConnectionCallback connectionCallback) {
        mConnectionCallback = new WeakReference<>(connectionCallback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        // Read once into a local so the null check and the call see the same object, even if the
        // referent is collected in between.
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null)
            connectionCallback.onServiceConnected(client);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null)
            connectionCallback.onServiceDisconnected();
    }
}

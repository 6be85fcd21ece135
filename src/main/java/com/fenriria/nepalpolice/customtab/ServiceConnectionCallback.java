package com.fenriria.nepalpolice.customtab;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Callback class defines methods for clients that want to be notified when a custom tabs
 * service is connected or disconnected.
 */
public interface ServiceConnectionCallback {
    /**
     * Called when the client is connected to the service.
     * @param client a {@link CustomTabsClient}
     */
    void onServiceConnected(CustomTabsClient client);

    /**
     * Called when the service disconnects. Activities should disable UI components that
     * use the service.
     */
    void onServiceDisconnected();
}

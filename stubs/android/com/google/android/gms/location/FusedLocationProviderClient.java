// Stand-in for Google Play services location (com.google.android.gms.location), which needs Google's service app: only the members this app calls; not the library's code. It hands on to android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Location updates and the last known location, taken from the device's LocationManager (GPS
 * and network providers). A fix set on the device (e.g. with Robolectric's ShadowLocationManager)
 * reaches the callbacks registered here.
 */
public class FusedLocationProviderClient {

    /** Registrations of every client in the process, so any client can remove a callback. */
    private static final Map<LocationCallback, LocationListener> registrations =
            Collections.synchronizedMap(new HashMap<>());

    private final Context context;
    private final LocationManager locationManager;

    public FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Delivers each fix of the device's GPS and network providers to {@code callback} on
     * {@code looper} (the calling thread's looper, or the main one, when null); a provider that
     * is off delivers once it is turned on. A callback registered again replaces its earlier
     * registration. The task fails (nothing is thrown) without a location permission.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (request == null || callback == null) {
            return Tasks.forException(new IllegalArgumentException("request and callback must not be null"));
        }
        removeRegistration(callback);
        Looper target = looper != null ? looper : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        LocationListener listener = new CallbackListener(callback);
        List<String> used = new ArrayList<>();
        try {
            for (String provider : providersFor(request.getPriority())) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, target);
                    used.add(provider);
                }
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(listener);
            return Tasks.forException(e);
        }
        if (used.isEmpty()) {
            return Tasks.forException(new IllegalStateException("The device has no GPS or network location provider"));
        }
        registrations.put(callback, listener);
        return Tasks.forResult(null);
    }

    /** Stops the updates going to {@code callback}. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        if (callback != null) {
            removeRegistration(callback);
        }
        return Tasks.forResult(null);
    }

    /**
     * The newest last known fix of the GPS, network and passive providers, or null when there is
     * none (or no location permission).
     */
    public Task<Location> getLastLocation() {
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException ignored) {
                // No permission for this provider, or no such provider on the device.
            }
        }
        return Tasks.forResult(best);
    }

    private void removeRegistration(LocationCallback callback) {
        LocationListener old = registrations.remove(callback);
        if (old != null) {
            locationManager.removeUpdates(old);
        }
    }

    private static String[] providersFor(int priority) {
        return priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
    }

    /** Turns each LocationManager fix into a one-fix LocationResult. */
    private static final class CallbackListener implements LocationListener {
        private final LocationCallback callback;

        CallbackListener(LocationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}

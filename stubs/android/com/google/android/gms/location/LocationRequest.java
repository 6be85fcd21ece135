// Stand-in for Google Play services location (com.google.android.gms.location), which needs Google's service app: only the members this app calls; not the library's code. It hands on to android.location.LocationManager.
package com.google.android.gms.location;

/** What updates a caller wants: how often, and how accurate. */
public class LocationRequest {

    /** The most accurate fixes (GPS as well as network). */
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    /** Block-level accuracy (network first). */
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 60 * 60 * 1000L;
    private long fastestInterval = interval / 6;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** The wanted time between updates, in milliseconds. */
    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("interval must be >= 0, got " + millis);
        }
        this.interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** The shortest time between updates, in milliseconds. */
    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("fastest interval must be >= 0, got " + millis);
        }
        this.fastestInterval = millis;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    /** One of the PRIORITY_ constants. */
    public LocationRequest setPriority(int priority) {
        if (priority != PRIORITY_HIGH_ACCURACY && priority != PRIORITY_BALANCED_POWER_ACCURACY) {
            throw new IllegalArgumentException("unknown priority " + priority);
        }
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return "LocationRequest[priority=" + priority + ", interval=" + interval + "ms, fastest=" + fastestInterval + "ms]";
    }
}

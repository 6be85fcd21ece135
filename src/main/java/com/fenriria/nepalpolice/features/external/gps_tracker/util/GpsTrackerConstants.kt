package com.fenriria.nepalpolice.features.external.gps_tracker.util

object GpsTrackerConstants {
    const val ACTION_START_OR_RESUME_SERVICE = "ACTION_START_OR_RESUME_SERVICE"
    const val ACTION_PAUSE_SERVICE = "ACTION_PAUSE_SERVICE"
    const val ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE"
    const val ACTION_SHOW_GPS_TRACKER = "ACTION_SHOW_GPS_TRACKER"
    const val NOTIFICATION_CHANNEL_ID = "tracking_channel"
    const val NOTIFICATION_CHANNEL_NAME = "Tracking"
    const val NOTIFICATION_ID = 1
    const val LOCATION_UPDATE_INTERVAL = 10000L //this value affects battery life
    /**
     * Half of LOCATION_UPDATE_INTERVAL, so locations requested by other apps may arrive twice as
     * often.
     */
    const val FASTEST_LOCATION_UPDATE_INTERVAL = 5000L //if other app uses location using fastest interval, this app will also get those locations
}

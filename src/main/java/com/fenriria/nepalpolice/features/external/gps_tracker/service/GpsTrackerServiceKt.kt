/*
 * Holds the shared settings of the GPS tracker: the intent actions the service handles, the
 * notification channel and ID, and location update intervals in milliseconds.
 */
@file:JvmName("GpsTrackerServiceKt")

package com.fenriria.nepalpolice.features.external.gps_tracker.service

import android.location.Location

/**
 * Outer list holds segments; each inner list is one segment's fixes in arrival order.
 */
typealias MyLocations = ArrayList<ArrayList<Location>>
typealias Polylines = MyLocations

const val ACTION_START_OR_RESUME_SERVICE = "ACTION_START_OR_RESUME_SERVICE"
const val ACTION_SHOW_GPS_TRACKER = "ACTION_SHOW_GPS_TRACKER"
const val ACTION_PAUSE_SERVICE = "ACTION_PAUSE_SERVICE"
const val ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE"
const val NOTIFICATION_CHANNEL_ID = "tracking_channel"
const val NOTIFICATION_CHANNEL_NAME = "Tracking"
const val NOTIFICATION_ID = 1
const val LOCATION_UPDATE_INTERVAL = 10000L
const val FASTEST_LOCATION_INTERVAL = 5000L

/*
 * Runs a foreground service that records GPS fixes into a list of path segments and publishes
 * tracking state and points through companion LiveData. Intents carrying the start/resume, pause
 * or stop actions drive it: start/resume appends an empty segment and posts isTracking true, pause
 * posts false, and stop resets everything and ends the service. An observer registered in onCreate
 * turns every isTracking value into requesting or removing fused location updates plus a
 * notification refresh. Fixes arriving while tracking are appended to the last segment, so each
 * resume begins a new one.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.external.gps_tracker.util.TrackingUtility
import com.fenriria.nepalpolice.features.external.gps_tracker.view.GpsTrackerActivity
import timber.log.Timber

class GpsTrackerService : LifecycleService() {

    /**
     * Cleared after the first start and set back to true by killService, so a start after a stop
     * is logged as a first run again.
     */
    var isFirstRun = true
    /**
     * Once true, updateNotificationTrackingState stops posting notifications; nothing here sets it
     * back to false.
     */
    var serviceKilled = false

    companion object {
        /**
         * Held in the companion, so observers can read these values without a reference to the
         * service instance.
         */
        val isTracking = MutableLiveData<Boolean>()
        /**
         * Each inner list is one segment, opened by a start or resume.
         */
        val pathPoints = MutableLiveData<Polylines>()
        /**
         * Reset to the current time on every start and every resume, not only the first.
         */
        var trackStartTimestamp: Long? = null
    }

    /**
     * postValue delivers on the main thread later, so the log below may still print the previous
     * value.
     */
    private fun postInitialValues() {
        isTracking.postValue(false)
        pathPoints.postValue(ArrayList())
        Timber.v("Initializing path points -> ${pathPoints.value}")
    }

    lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onCreate() {
        super.onCreate()
        currentNotificationBuilder = baseNotificationBuilder
        postInitialValues()
        fusedLocationProviderClient = FusedLocationProviderClient( this)

        // The service is the lifecycle owner, so this observer is active while the service runs
        // and is called for every posted value, including the initial false.
        isTracking.observe(this) {
            updateLocationTracking(it)
            updateNotificationTrackingState(it)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.let {
            when (it.action) {
                // Both branches open a new segment and reset the timestamp; isFirstRun only
                // changes the log text.
                ACTION_START_OR_RESUME_SERVICE -> {
                    if (isFirstRun) {
                        Timber.v( "Starting service")
                        startForegroundService()
                        isFirstRun = false
                        trackStartTimestamp = System.currentTimeMillis()
                    } else {
                        Timber.v( "Resuming service")
                        startForegroundService()

                        trackStartTimestamp = System.currentTimeMillis()
                    }
                }
                ACTION_PAUSE_SERVICE -> {
                    Timber.v( "Pausing service")
                    pauseService()
                }
                ACTION_STOP_SERVICE -> {
                    Timber.v( "Stopping service")
                    killService()
                }
                else -> Unit
            }
        }

        // START_STICKY lets the system recreate the service with a null intent, which the let
        // above skips.
        return START_STICKY
    }

    lateinit var currentNotificationBuilder: NotificationCompat.Builder

    private fun pauseService() {
        isTracking.postValue(false)

    }

    private fun updateNotificationTrackingState(isTracking: Boolean) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears the actions of the current notification through reflection
        val field = baseNotificationBuilder.javaClass.getDeclaredField("mActions")
        field.isAccessible = true
        field[currentNotificationBuilder] = ArrayList<NotificationCompat.Action>()

        val notificationText = if (isTracking) getString(R.string.tracking) else getString(R.string.stopped)

        if (!serviceKilled) {
            // baseNotificationBuilder creates a new builder on each access, so this replaces the
            // builder whose actions were cleared above.
            currentNotificationBuilder = baseNotificationBuilder
                .setContentText(notificationText)

            notificationManager.notify(NOTIFICATION_ID, currentNotificationBuilder.build())
        }
    }


    @SuppressLint("NewApi", "UnspecifiedImmutableFlag")
    private fun getStopPendingIntent(): PendingIntent {
        val stopIntent = Intent(this, GpsTrackerService::class.java).apply {
            action = ACTION_STOP_SERVICE
        }

        return PendingIntent.getService(this, 1, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    @SuppressLint("NewApi", "UnspecifiedImmutableFlag")
    private fun getResumePendingIntent(): PendingIntent {
        val resumeIntent = Intent(this, GpsTrackerService::class.java).apply {
            action = ACTION_START_OR_RESUME_SERVICE
        }

        return PendingIntent.getService(this, 2, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }


    @SuppressLint("MissingPermission")
    private fun updateLocationTracking(isTracking: Boolean) {
        // Without location permissions no updates are requested, yet isTracking stays true.
        if (isTracking) {
            if (TrackingUtility.hasLocationPermissions(this)) {
                // Asks for a fix about every 10 s, accepts them as often as every 5 s, and
                // delivers callbacks on the main looper.
                val request = LocationRequest().apply {
                    interval = LOCATION_UPDATE_INTERVAL
                    fastestInterval = FASTEST_LOCATION_INTERVAL
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }

                fusedLocationProviderClient.requestLocationUpdates(
                    request,
                    locationCallback,
                    Looper.getMainLooper()
                )
            }
        } else {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }
    }


    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            super.onLocationResult(result)
            // Results that arrive after a pause are dropped.
            if (isTracking.value!!) {
                result?.locations?.let { locations ->
                    for (location in locations) {
                        addPathPoint(location)
                        Timber.v( "We have new location: $location")
                    }
                }
            }

        }
    }

    private fun addPathPoint(location: Location?) {
        location?.let {
            pathPoints.value?.apply {
                Timber.v("Last item in path points -> ${last()}")
                // Mutates the last segment in place and reposts the same list so observers are
                // notified.
                last().add(location)
                Timber.v("After adding $location to path points")
                pathPoints.postValue(this)
                Timber.v("Path points -> ${pathPoints.value}")
            }
        }
    }

    private fun addEmptyPolyline() {

        val tempPathPoints = pathPoints.value
        Timber.v("Before adding empty polylines")
        Timber.v("Path points -> ${pathPoints.value}")
        if (tempPathPoints != null) {
            Timber.v("Path points is not null")
            // Mutates the existing list immediately, so a fix arriving before the post is
            // delivered already lands in the new segment.
            tempPathPoints.add(ArrayList())
            pathPoints.postValue(tempPathPoints)

        } else {
            Timber.v("Path points is null")
            // With no list yet, starts one that holds a single empty segment.
            pathPoints.postValue(arrayListOf(ArrayList()))
        }
        Timber.v("Path points after adding empty polyline -> ${pathPoints.value}")
    }

    private fun startForegroundService() {
        // The segment is added before tracking turns on, so the first new fixes go into it rather
        // than the previous one.
        addEmptyPolyline()
        isTracking.postValue(true)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only on Android O and later; the channel must exist before the
        // notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager)
        }
        startForeground(NOTIFICATION_ID, baseNotificationBuilder.build())
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun getGpsTrackerActivityPendingIntent(): PendingIntent {
        return PendingIntent.getActivity(
            this,
            0,
            GpsTrackerActivity.getNewIntent(this).apply {
                action = ACTION_SHOW_GPS_TRACKER
            },
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(notificationManager: NotificationManager) {
        // IMPORTANCE_LOW shows the notification without sound.
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )

        notificationManager.createNotificationChannel(channel)

    }

    /**
     * Ongoing and not auto-cancelled, so the user cannot swipe it away; tapping it opens
     * GpsTrackerActivity.
     */
    val baseNotificationBuilder
        get() = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setAutoCancel(false)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_notif)
            .setContentTitle(getString(R.string.gps_tracker_running))
            .setContentText(getString(R.string.tracking))
            .setContentIntent(getGpsTrackerActivityPendingIntent())


    private fun killService() {
        // Set first so the notification refresh triggered by the pause below does not post a
        // notification again.
        serviceKilled = true
        isFirstRun = true
        pauseService()
        postInitialValues()
        stopForeground(true)
        stopSelf()
    }
}

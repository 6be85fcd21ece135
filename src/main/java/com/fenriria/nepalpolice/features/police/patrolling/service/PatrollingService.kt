/*
 * Runs a patrol as a foreground JobIntentService. A start work item shows a call-sign
 * notification, starts GPS, then blocks its worker thread in a sleep loop while the shared
 * isRunning flag stays true. Each location fix from LocManager is posted to the server; a reply
 * with Status false clears the patrol fields in the stored session and queues a stop item. Work
 * items run one after another, so the stop item only runs once something has cleared isRunning and
 * the start loop has exited. On destroy, the doRestart flag from the last intent decides whether
 * an end or a restart broadcast goes out.
 */
package com.fenriria.nepalpolice.features.police.patrolling.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.SystemClock

import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.broadcastreceiver.BroadCastReceiverLiveData
import com.fenriria.nepalpolice.features.police.patrolling.dto.PatrollingLocUpdateRequest
import com.fenriria.nepalpolice.features.police.patrolling.dto.PatrollingStatusResponse
import com.fenriria.nepalpolice.location.LocManager
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.NetworkUtils

import timber.log.Timber

class PatrollingService : JobIntentService() {

    var locManager: LocManager? = null
    var notificationManager: NotificationManager? = null
    val foregroundId = 1908

    /**
     * Taken from each incoming intent's doRestart extra, false if absent; on destroy it chooses
     * between the restart and the end broadcast.
     */
    var doRestart: Boolean = false

    /**
     * Runs on the JobIntentService worker thread; intents whose action matches neither constant
     * are ignored.
     */
    override fun onHandleWork(intent: Intent) {
        Timber.v("onHandleWork Service!")
        val action = intent.getStringExtra("action")
        doRestart = intent.getBooleanExtra("doRestart", false)
        when (action) {
            ACTION_START_FOREGROUND_SERVICE -> {

                // With no stored session or a blank call sign nothing starts. This also means the
                // session was non-null when prepareForegroundNotification dereferences it with !!.
                if (getSession()?.walkieTalkieNumber.isNullOrBlank()) return

                Timber.v("Foreground service is started.")
                isRunning = true
                prepareForegroundNotification()
                initGPS()
                // Keeps this work item alive, polling once a second, until some caller clears
                // isRunning, such as stopWork or a location update that finds no session.
                runBackgroundServiceForever()
            }
            ACTION_STOP_FOREGROUND_SERVICE -> {
                Timber.v("Foreground service will be stopped.")
                // isRunning is cleared first so that the following loop returns at once instead of
                // blocking the stop item.
                isRunning = false
                runBackgroundServiceForever()

                val notification = prepareNotification(
                    "Patrolling....",
                    "Patrolling service stopping..."
                )

                // The stopping notification is posted under the same foreground id, then
                // stopForegroundService removes it with stopForeground(true) and cancelAll.
                startForeground(foregroundId, notification)
                stopForegroundService()
            }
        }
    }

    private fun stopForegroundService() {
        Timber.v("Stop foreground service.")
        stopForeground(true)
        stopSelf()
        notificationManager?.cancelAll()
    }

    override fun onCreate() {
        super.onCreate()
        Timber.v("onCreate service!")
    }

    /**
     * Also stores the NotificationManager in the field that stopForegroundService later uses for
     * cancelAll. On Android O and above the channel must exist before its notifications show;
     * re-creating it with the same id does not add a duplicate.
     */
    fun prepareNotification(title: String, message: String): Notification {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Nepal Police App"
            val description = "Nepal Police"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                NotificationChannel("CHANNEL_NEPAL_POLICE_PATROLLING", name, importance)
            channel.description = description
            notificationManager!!.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(this, "CHANNEL_NEPAL_POLICE_PATROLLING")
        builder.setSmallIcon(R.drawable.ic_notif)
            .setContentTitle(title)
            .setContentText(message)

        return builder.build()
    }

    fun prepareForegroundNotification() {

        val notification = prepareNotification(
            "Patrolling....",
            "Call Sign : ${getSession()!!.walkieTalkieNumber}"
        )

        startForeground(foregroundId, notification)
    }

    /**
     * GPS is stopped when there is no session, or when the patrol is not running and the session
     * is not marked as started; in that second case the update below is still sent. Nothing is
     * sent without a network connection or a session.
     */
    fun sendLocationUpdateToServer(location: Location) {

        val session = getSession()

        if (session == null) {
            Timber.v("stopping gps")
            onStopGPS()
            isRunning = false
        }

        if (!isRunning && session != null) {
            if (!session.isPatrollingStarted) {
                onStopGPS()
            }
        }

        if (!NetworkUtils.hasInternetConnection(this) || session == null) return

        val lat = location.latitude.toString()
        val lng = location.longitude.toString()

        val apiService = NetworkModule.getInstance().provideGeoAttendanceAPIService(this)

        // Reads the session again; the null case has already returned at the check above.
        val patrollingId = getSession()!!.patrollingId

        val call = apiService.sendPatrollingUpdateRequest(
            PatrollingLocUpdateRequest(lat, lng, patrollingId)
        )

        RetroHelper<PatrollingStatusResponse?>().enqueue(call = call, retroCallback = object :
            RetroCallback<PatrollingStatusResponse?> {
            override fun onFinished() {
                // no-op
            }

            override fun onLoading() {
                // no-op
            }

            override fun onSuccess(code: Int, response: PatrollingStatusResponse?) {

                val responseJson = GsonUtils.toString(response)
                Timber.v(responseJson)

                // A false status ends the patrol: the session fields are cleared and a stop item
                // is queued through stopWork, which also clears isRunning so the start loop can
                // exit. A true status only announces that the patrol is in progress.
                if (!response!!.status!!) {
                    clearPatrollingSession(session)
                    val stopIntent =
                        Intent(this@PatrollingService, PatrollingService::class.java)
                    stopIntent.putExtra("action", ACTION_STOP_FOREGROUND_SERVICE)
                    stopWork(this@PatrollingService, stopIntent)
                } else {
                    broadCastInProgressPatrolling()
                }

            }

            // Failures are only dropped here; the next location fix sends a fresh update.
            override fun onError(code: Int, message: String?) {
                // no-op
            }

            override fun onTokenExpiredOrInvalid(message: String?) {
                // no-op
            }

            override fun onIOException(error: String?) {
                // no-op
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                // no-op
            }

            override fun onSocketTimeoutException(error: String?) {
                // no-op
            }

        })
    }

    /**
     * Blanking the call sign makes every later start action return early until a new call sign is
     * stored. The changes are written back through SessionManager.
     */
    fun clearPatrollingSession(session: Session) {
        with(session) {
            walkieTalkieNumber = ""
            patrollingId = ""
            isPatrollingStarted = false
            patrollingStartDateTime = ""
            SessionManager.getInstance(application).persist(this)
        }
    }

    fun getSession() = SessionManager.getInstance(this).findOne()

    fun initGPS() {

        // The LocManager and its callback are built once per service instance and reused, while
        // refreshProvider runs on every start.
        if (locManager == null) {

            locManager = LocManager(this, object : LocManager.ILocation {
                override fun updatedLocation(location: Location) {
                    sendLocationUpdateToServer(location)
                }
            })
        }
        locManager?.refreshProvider()
    }

    fun onStopGPS() {
        locManager?.stopGPS()
    }

    /**
     * JobIntentService reschedules the work when this returns true, so it is rescheduled only
     * while a patrol is still running.
     */
    override fun onStopCurrentWork(): Boolean {
        Timber.v("onStopCurrentWork Service!")
        onStopGPS()
        return isRunning
    }

    override fun onDestroy() {
        // The end broadcast must be checked before the restart one, because
        // broadCastRestartPatrolling resets doRestart to false. In the reverse order, a requested
        // restart would send both broadcasts.
        broadCastEndPatrolling()
        broadCastRestartPatrolling()
        isRunning = false
        Timber.v("onDestroy Service!")
        super.onDestroy()
    }

    fun broadCastRestartPatrolling() {
        if (doRestart) {
            val flags =
                Intent(BroadCastReceiverLiveData.FILTER_IN_RESTART_PATROLLING)
            applicationContext.sendBroadcast(flags)
            Timber.v("broadCastRestartPatrolling")
            doRestart = false
        }
    }

    fun broadCastInProgressPatrolling() {
        val flags =
            Intent(BroadCastReceiverLiveData.FILTER_IN_PROGRESS_PATROLLING)
        applicationContext.sendBroadcast(flags)
        Timber.v("broadCastInProgressPatrolling")
    }

    fun broadCastEndPatrolling() {
        if (!doRestart) {
            val flags =
                Intent(BroadCastReceiverLiveData.FILTER_END_PATROLLING)
            applicationContext.sendBroadcast(flags)
            Timber.v("broadCastEndPanicMode")
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        Timber.v("on task removed")
        super.onTaskRemoved(rootIntent)
    }

    companion object {

        const val ACTION_START_FOREGROUND_SERVICE =
            "ACTION_START_FOREGROUND_SERVICE"

        const val ACTION_STOP_FOREGROUND_SERVICE =
            "ACTION_STOP_FOREGROUND_SERVICE"

        private const val JOB_ID = 1901

        /**
         * Shared by every instance and the companion helpers. It starts true and is set true again
         * only by a start action, and it is the one flag the sleep loop watches.
         */
        private var isRunning = true

        /**
         * Uses the same JOB_ID as stopWork, so start and stop items share one queue and run in the
         * order they were queued.
         */
        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(
                context,
                PatrollingService::class.java,
                JOB_ID,
                work
            )
        }

        /**
         * Clearing isRunning before queueing lets a start item blocked in
         * runBackgroundServiceForever return, so that the queued stop item can run.
         */
        fun stopWork(context: Context, work: Intent) {
            isRunning = false
            enqueueWork(
                context,
                PatrollingService::class.java,
                JOB_ID,
                work
            )
        }

        /**
         * Blocks the calling thread; it is called only from onHandleWork, which runs off the main
         * thread.
         */
        fun runBackgroundServiceForever() {
            while (isRunning) {
                SystemClock.sleep(1000)
            }
        }
    }
}

/*
 * Runs panic mode as queued background work that holds a foreground notification. A start item
 * checks the stored session, posts the notification, and registers a shake listener and a location
 * manager. It then sleeps in a loop while the shared isRunning flag stays true. A third shake
 * marks panic mode as started, and each later location fix is posted to the server. A false server
 * status clears the session and queues a stop item, which ends the loop, cancels notifications and
 * stops the service; isRunning lives in the companion, so every instance and caller sees one flag.
 */
package com.fenriria.nepalpolice.features.generalpublic.panicmode.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.os.Build
import android.os.SystemClock

import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.broadcastreceiver.BroadCastReceiverLiveData
import com.fenriria.nepalpolice.features.generalpublic.panicmode.dto.PanicRequest
import com.fenriria.nepalpolice.features.generalpublic.panicmode.dto.PanicStatusResponse
import com.fenriria.nepalpolice.features.generalpublic.panicmode.dto.ShakeDetector
import com.fenriria.nepalpolice.location.LocManager
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.retrofit.PublicAPIService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.NetworkUtils

import timber.log.Timber

class PanicModeService : JobIntentService() {

    /**
     * Created once per instance; the null check in initShakeSensor keeps a second start item from
     * registering another listener.
     */
    var mShakeDetector: ShakeDetector? = null
    var locManager: LocManager? = null
    var notificationManager: NotificationManager? = null
    /**
     * Both startForeground calls use this id, so the stopping message replaces the running one
     * rather than adding a second notification.
     */
    val foregroundId = 2001

    override fun onHandleWork(intent: Intent) {
        Logger.v("onHandleWork Service!")
        val action = intent.getStringExtra("action")
        if (action == ACTION_START_FOREGROUND_SERVICE){
            Logger.v("Foreground service is started.")
            val session = getSession()
            // A null or disabled session ends the item at once, before any notification or sensor
            // is set up.
            if (session?.isPanicModeEnabled != true) {
                return
            }
            // Set again here because an earlier stop leaves the shared flag false, which would end
            // the loop below after one sleep.
            isRunning = true
            prepareForegroundNotification()
            // The shake hint appears only until panic mode has started, so a restart after the
            // third shake skips it.
            if (!session.isPanicModeStarted) {
                showNotification("Panic Mode", "Please shake device for 3 times to start panic mode!")
            }
            initShakeSensor()
            initGPS()
            // Blocks this work item until isRunning turns false; queued items run one at a time,
            // so nothing else queued is handled meanwhile.
            runBackgroundServiceForever()
        } else if(action == ACTION_STOP_FOREGROUND_SERVICE){
            Logger.v("Foreground service will be stopped.")
            isRunning = false
            // Posts the stopping message under the same foreground id just before
            // stopForegroundService removes it.
            startForeground(foregroundId, prepareNotification("Panic Mode....", "Panic service stopping..."))
            stopForegroundService()
        }
    }

    // Keeps the work alive until the service is told to stop.
    private fun runBackgroundServiceForever() {
        // The do-while sleeps at least once even if the flag is already false, so the loop ends
        // within about a second of the flag clearing.
        do SystemClock.sleep(1000) while (isRunning)
    }

    private fun stopForegroundService() {
        Logger.v("Stop foreground service.")
        notificationManager?.cancelAll()
        stopForeground(true)
        stopSelf()
    }

    fun initShakeSensor() {
        val mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val mAccelerometer: Sensor? = mSensorManager
            .getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (mShakeDetector == null) {
            mShakeDetector = ShakeDetector()
            // Acts only when the count is exactly 3 and the session isn't yet started, so repeated
            // threes don't persist or broadcast again.
            mShakeDetector!!.setOnShakeListener { count ->
                if (count == 3) {
                    val session = getSession()
                    if (session != null && !session.isPanicModeStarted) {
                        showNotification("Shake detected $count times", "Panic mode started!")
                        session.isPanicModeStarted = true
                        // Persisted before the broadcast so receivers that read the session see
                        // the started state.
                        SessionManager.getInstance(application).persist(session)
                        broadCastPanicModeStarted()
                    }
                }
            }
            mSensorManager.registerListener(
                mShakeDetector,
                mAccelerometer,
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }


    override fun onCreate() {
        super.onCreate()
        Logger.v("onCreate service!")
    }

    fun showNotification(title: String, message: String) {
        // The id is the current millisecond count cut to Int, so separate calls normally get
        // different ids and stack instead of replacing each other; until prepareNotification has
        // set notificationManager this does nothing.
        notificationManager?.notify(System.currentTimeMillis().toInt(), prepareNotification(title, message))
    }

    fun prepareForegroundNotification(){
        startForeground(foregroundId, prepareNotification("Panic Mode....", "Helps you in panic situation"))
    }

    fun prepareNotification(title: String, message: String): Notification {
        // Assigned here, so the first notification built also supplies the manager that
        // showNotification and stopForegroundService rely on.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannelID = "CHANNEL_NEPAL_POLICE_PANIC_MODE"
        if (Build.VERSION.SDK_INT >= 26) {
            val channel =
                NotificationChannel(notificationChannelID, "Nepal Police App", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "Nepal Police"
            notificationManager!!.createNotificationChannel(channel)
        }
        val mBuilder = NotificationCompat.Builder(this, notificationChannelID)
        mBuilder
            .setSmallIcon(R.drawable.ic_notif)
            .setContentTitle(title)
            .setContentText(message)
        return mBuilder.build()
    }

    fun sendLocationUpdateToServer(location: Location) {
        val session = getSession()
        // With no stored session, GPS stops and the flag clears so the start item's loop ends.
        if(session == null){
            Logger.v("stopping gps")
            onStopGPS()
            isRunning = false
        }
        // Also stops GPS once the flag is cleared and panic mode is disabled.
        if(!isRunning && session != null && !session.isPanicModeEnabled){
            onStopGPS()
        }
        // Posts only while panic mode is started, so fixes arriving before the third shake are
        // dropped.
        if (NetworkUtils.hasInternetConnection(this) && session?.isPanicModeStarted == true) {
            Logger.v("sendLocationUpdateToServer")
            val latitude = "${location.latitude}"
            val longitude = "${location.longitude}"
            val publicAPIService: PublicAPIService =
                NetworkModule.getInstance().providePublicAPIService(this)
            val call = publicAPIService.sendPanicModeLocUpdateRequest(PanicRequest(latitude = latitude, longitude = longitude , panicModeId = getSession()!!.panicModeId))
            RetroHelper<PanicStatusResponse>().enqueue(call, object : RetroCallback<PanicStatusResponse>{
                override fun onError(code: Int, message: String?) {
                }

                override fun onIOException(error: String?) {
                }

                override fun onLoading() {
                }

                override fun onFinished() {
                }

                override fun onSuccess(code: Int, response: PanicStatusResponse?) {
                    Timber.v("success" + response)
                    // A false status resets the stored panic fields and queues a stop item through
                    // stopWork, which clears the flag first.
                    if(!response!!.status!!){
                        clearPanicSession()
                        val intent = Intent(this@PanicModeService, PanicModeService::class.java)
                        intent.putExtra("action", ACTION_STOP_FOREGROUND_SERVICE)
                        stopWork(this@PanicModeService, intent)
                    }
                }

                override fun onHttpException(error: String?, errorBody: String?) {
                }

                override fun onSocketTimeoutException(error: String?) {
                }

                override fun onTokenExpiredOrInvalid(message: String?) {
                }

            })
        }
    }

    /**
     * Resets all three panic fields and persists them; nothing happens when no session is stored.
     */
    fun clearPanicSession(){
        getSession()?.let { session ->
            session.isPanicModeEnabled = false
            session.isPanicModeStarted = false
            session.panicModeId = ""
            SessionManager.getInstance(application).persist(session)
        }
    }

    fun getSession(): Session?{
        return SessionManager.getInstance(this).findOne()
    }

    fun initGPS(){
        // Built once per instance; later start items only refresh the provider.
        if (locManager == null) {
            locManager = LocManager(this, object : LocManager.ILocation {
                override fun updatedLocation(location: Location) {
                    sendLocationUpdateToServer(location)
                }
            })
        }
        locManager?.refreshProvider()
    }

    fun onStopGPS(){
        locManager?.stopGPS()
    }

    /**
     * When the system stops the work, GPS stops; returning isRunning asks for the work to be
     * rescheduled only while the service is still meant to run.
     */
    override fun onStopCurrentWork(): Boolean {
        Logger.v("onStopCurrentWork Service!")
        onStopGPS()
        return isRunning
    }

    override fun onDestroy() {
        // Clearing the flag lets a loop still sleeping on the work thread exit before the listener
        // is removed and the end broadcast goes out.
        isRunning = false
        mShakeDetector?.let {
            (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(it)
        }
        mShakeDetector = null
        broadCastEndPanicMode()
        Logger.v("onDestroy Service!")
        super.onDestroy()
    }

    fun broadCastPanicModeStarted(){
        val intent = Intent(BroadCastReceiverLiveData.FILTER_PANIC_MODE_STARTED)
        applicationContext.sendBroadcast(intent)
        Timber.v("broadCastPanicModeStarted")
    }

    fun broadCastEndPanicMode(){
        val intent = Intent(BroadCastReceiverLiveData.FILTER_END_PANIC_MODE)
        applicationContext.sendBroadcast(intent)
        Timber.v("broadCastEndPanicMode")
    }

    companion object {
        val ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE"
        val ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE"

        private val JOB_ID = 2002

        /**
         * One flag for all instances and callers; it starts true and each start item sets it true
         * again.
         */
        private var isRunning = true

        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, PanicModeService::class.java, JOB_ID, work)
        }

        /**
         * Clears the flag before queueing, so the running start item's loop can finish and the
         * stop item gets its turn.
         */
        fun stopWork(context: Context, work: Intent) {
            isRunning = false
            enqueueWork(context, PanicModeService::class.java, JOB_ID, work)
        }
    }

}

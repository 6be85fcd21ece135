/*
 * Plays an FM stream from a foreground JobIntentService. Callers use enqueueWork with an "action"
 * extra and a JSON "FM" extra. The start action parses the station, registers the stop receiver,
 * posts the foreground notification, stores the station through FMManager and starts ExoPlayer. It
 * then polls the shared companion flag isRunning, so the work item stays open while audio plays.
 * The stop action, stopWork, the notification's stop broadcast and onDestroy all clear that flag;
 * the player is then released and the service stops itself. onDestroy also deletes the stored
 * station and broadcasts FILTER_END_FM_SERVICE.
 */
package com.fenriria.nepalpolice.features.generalpublic.fm.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.broadcastreceiver.BroadCastReceiverLiveData
import com.fenriria.nepalpolice.features.generalpublic.fm.dto.FM
import com.fenriria.nepalpolice.features.generalpublic.fm.view.FMListActivity
import com.fenriria.nepalpolice.sharedpreferences.FMManager
import com.fenriria.nepalpolice.utils.GsonUtils

import org.jetbrains.anko.doAsync

import timber.log.Timber

class FMService : JobIntentService() {

    var notificationManager: NotificationManager? = null
    /**
     * Both startForeground calls use this id, so the "stopping" notification replaces the "now
     * playing" one instead of adding a second.
     */
    val foregroundId = 3001
    /**
     * Null whenever no stream is loaded; releasePlayer puts it back to null.
     */
    var player: SimpleExoPlayer? = null

    /**
     * Fires for the notification's stop action and its MediaStyle cancel button; clearing
     * isRunning lets the polling loop in onHandleWork return.
     */
    var fmPlaybackActionBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.v("broadcast receiver onreceive")

            //rcvcr receives broadcast and executes this callback.
            if (intent != null && intent.action != null) {

                // The comparison ignores case, so "action_stop_fm" would also stop playback.
                if (intent.action.equals(ACTION_STOP_FM, ignoreCase = true)) {
                    isRunning = false
                    stopForegroundService()
                }
            }
        }
    }
    /**
     * Only preparePlayerNotification assigns this.
     */
    var playerNotificationManager: PlayerNotificationManager? = null

    /**
     * A fresh player is created on each call; prepare(source, true, false) resets the position but
     * keeps state, and playWhenReady starts audio once buffered. Any exception is only logged, so
     * a bad link leaves silence.
     */
    private fun initWithExoplayer(fmLink: String) {
        try {
            Timber.v("play file $fmLink")

            player = ExoPlayerFactory.newSimpleInstance(this)

            val mediaSource = buildMediaSource(fmLink)

            player!!.prepare(mediaSource, true, false)
            setPlayWhenReady(true)

        } catch (e: Exception) {
            Timber.v("${e.message}")
        }
    }

    /**
     * A Uri parsed from the station link is read through a default data source whose user agent is
     * built from the app name; ProgressiveMediaSource treats it as one continuous stream rather
     * than an adaptive manifest.
     */
    private fun buildMediaSource(path: String): MediaSource {

        val uri = Uri.parse(path)
        val dataSourceFactory: DataSource.Factory =
            DefaultDataSourceFactory(
                this, Util.getUserAgent(this, getString(R.string.app_name))
            )

        return ProgressiveMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(uri)
    }

    /**
     * Stores the station through FMManager; onDestroy removes it again through deleteFM.
     */
    fun initFMManager(fm: FM) {
        return FMManager
            .getInstance(this)
            .persist(fm)
    }

    fun deleteFM() {
        return FMManager
            .getInstance(this)
            .deleteAll()
    }

    /**
     * The old player is released first so two streams never overlap; a null fmLink throws at !!,
     * which is caught here, so nothing plays.
     */
    fun releaseResourceAndPlayFM(fm: FM) {
        try {
            releasePlayer()

            initWithExoplayer(fmLink = fm.fmLink !!)
        } catch (e: Exception) {
            Timber.v("exp${e.message}")
        }
    }

    /**
     * The null check makes repeat calls harmless, for example from both stopForegroundService and
     * onDestroy.
     */
    fun releasePlayer() {
        player?.let {
            it.release()
            player = null
        }
    }

    /**
     * On a background thread, builds a new active MediaSessionCompat and lets MediaButtonReceiver
     * route the intent's key event to MediaSessionCallbackImpl.
     */
    fun handleMediaButton(intent: Intent?) {
        doAsync {
            val mediaSession = MediaSessionCompat(this@FMService, "com.fenriria.nepalpolice.FMService")
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS)
            mediaSession.isActive = true
            mediaSession.setCallback(MediaSessionCallbackImpl())
            MediaButtonReceiver.handleIntent(mediaSession, intent)
        }
    }

    /**
     * JobIntentService runs work items one at a time, so while a start item sits in its loop, a
     * queued stop item only runs after isRunning is cleared elsewhere.
     */
    override fun onHandleWork(intent: Intent) {
        Timber.v("onHandleWork Service!")
        val action = intent.getStringExtra("action")
        val fmString = intent.getStringExtra("FM")
        if (action == ACTION_START_FOREGROUND_SERVICE) {
            Timber.v("Foreground service is started.")
            // Set before playback so the wait loop below holds the work item open.
            isRunning = true

            // Without an "FM" extra nothing plays, yet the loop still spins until a stop arrives.
            if (fmString != null) {
                val fm = GsonUtils.toObject(fmString, FM::class.java)
                registerFMPlaybackActionBR()
                prepareForegroundNotification(fm)
                initFMManager(fm)

                releaseResourceAndPlayFM(fm)
            }

            // Checks the flag every 10 ms; returning early would end this work item while the
            // stream should keep playing.
            while (isRunning) {
                SystemClock.sleep(10)
            }
        } else if (action == ACTION_STOP_FOREGROUND_SERVICE) {
            Timber.v("Foreground service will be stopped.")
            isRunning = false

            // Shows a "stopping" notification under the same id just before stopForegroundService
            // removes it.
            startForeground(
                foregroundId, prepareNotification(
                    "FM", "FM service stopping..."
                )
            )
            stopForegroundService()
        }
    }

    /**
     * Releases the player, removes the notification (true) and asks the service to stop; the
     * remaining cleanup is in onDestroy.
     */
    private fun stopForegroundService() {
        Timber.v("Stop foreground service.")
        releasePlayer()
        stopForeground(true)
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        Timber.v("onCreate service!")

    }

    /**
     * Posts only after prepareNotification has set notificationManager. The id is the time in
     * milliseconds cut to Int, so each call adds a separate notification and the id may be
     * negative.
     */
    fun showNotification(title: String, message: String) {
        if (notificationManager != null) {
            val notificationId = System.currentTimeMillis().toInt()
            notificationManager?.notify(notificationId, prepareNotification(title, message))
        }
    }

    /**
     * Uses the app name as the title when the station has no name.
     */
    fun prepareForegroundNotification(fm: FM) {
        startForeground(
            foregroundId, prepareNotification(
                title = fm.name ?: getString(R.string.app_name), message = getString(R.string.now_playing)
            )
        )
    }

    /**
     * Builds ExoPlayer's notification manager on the same channel id with notification id 1001.
     * The adapter supplies the station name, which throws if it is null, plus "now playing" text
     * and no intent or icon.
     */
    fun preparePlayerNotification(fm: FM) {
        playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(
            this, "CHANNEL_NEPAL_POLICE_FM_MODE", R.string.fm_channel_name, 1001
            ,
            object : PlayerNotificationManager.MediaDescriptionAdapter {

                override fun getCurrentContentTitle(player: Player): String {
                    return fm.name !!
                }

                override fun getCurrentContentText(player: Player): String? {

                    return getString(R.string.now_playing)
                }

                override fun createCurrentContentIntent(player: Player): PendingIntent? {
                    return null
                }

                override fun getCurrentLargeIcon(
                    player: Player, callback: PlayerNotificationManager.BitmapCallback
                ): Bitmap? {
                    return null
                }
            })
    }

    companion object {

        /**
         * The companion holds this flag, so every instance and thread shares it; it starts as
         * true.
         */
        private var isRunning = true
        val ACTION_STOP_FM = "ACTION_STOP_FM"
        val ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE"
        val ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE"

        /**
         * JobIntentService needs the same job id on every enqueue for this service.
         */
        private const val JOB_ID = 3002

        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, FMService::class.java, JOB_ID, work)
        }

        /**
         * Clears the flag before queueing, because otherwise the stop item would wait behind a
         * start item that never leaves its loop.
         */
        fun stopWork(context: Context, work: Intent) {
            isRunning = false
            enqueueWork(context, FMService::class.java, JOB_ID, work)
        }
    }

    /**
     * Registered on each start that carries a station; the filter matches only ACTION_STOP_FM.
     */
    fun registerFMPlaybackActionBR() {
        registerReceiver(
            fmPlaybackActionBroadcastReceiver,
            IntentFilter(ACTION_STOP_FM)
        )
    }

    /**
     * unregisterReceiver throws when the receiver was never registered, as after a start without a
     * station, so the error is only logged.
     */
    fun unregisterFMActionBrodcastReceiver() {
        if (fmPlaybackActionBroadcastReceiver != null) {
            try {
                unregisterReceiver(fmPlaybackActionBroadcastReceiver)
            } catch (e: Exception) {
                Timber.v("${e.localizedMessage}")
            }
        }
    }

    /**
     * Also assigns notificationManager, which showNotification depends on. On Android O and later
     * it creates the channel first, and creating an existing channel again does not duplicate it.
     */
    fun prepareNotification(title: String, message: String): Notification {
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "CHANNEL_NEPAL_POLICE_FM_MODE",
                "Nepal Police App", NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "Nepal Police"
            notificationManager !!.createNotificationChannel(channel)
        }

        val notificationBuilder =
            NotificationCompat.Builder(this, "CHANNEL_NEPAL_POLICE_FM_MODE")

        // This broadcast reaches the receiver registered at runtime; the stop action and the
        // cancel button share one PendingIntent.
        val cancelIntent = Intent(ACTION_STOP_FM)
        val cancelPendingIntent =
            PendingIntent.getBroadcast(
                this,
                0,
                cancelIntent,
                0
            )

        // Tapping the notification opens FMListActivity; NEW_TASK is needed because a service
        // starts it, not an activity.
        val resultIntent = Intent(this, FMListActivity::class.java)
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pendingIntent = PendingIntent.getActivity(
            this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        notificationBuilder.setSmallIcon(R.drawable.ic_notif)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .addAction(R.drawable.ic_stop, "stop", cancelPendingIntent)
            .setStyle(
                MediaStyle()
                    .setShowCancelButton(true)
                    .setCancelButtonIntent(cancelPendingIntent)
            )
        return notificationBuilder.build()
    }

    /**
     * Returning true asks the system to reschedule work it stopped while playback was running;
     * after a stop it returns false.
     */
    override fun onStopCurrentWork(): Boolean {
        Timber.v("onStopCurrentWork Service!")
        return isRunning
    }

    /**
     * Clears the flag first so any looping work item exits, then stops audio, releases resources,
     * forgets the stored station and announces the end.
     */
    override fun onDestroy() {
        isRunning = false
        Timber.v("onDestroy Service!")
        setPlayWhenReady(false)
        releasePlayer()
        unregisterFMActionBrodcastReceiver()
        deleteFM()
        broadCastEndFM()
        super.onDestroy()
    }

    /**
     * Does nothing when no player exists; errors from the player are only logged.
     */
    fun setPlayWhenReady(isReady: Boolean) {
        player?.let {
            try {
                it.playWhenReady = isReady
            } catch (e: Exception) {
                Timber.v(e.localizedMessage)
            }
        }
    }

    /**
     * Sends the end signal to receivers filtering on FILTER_END_FM_SERVICE.
     */
    fun broadCastEndFM() {
        val intent = Intent(BroadCastReceiverLiveData.FILTER_END_FM_SERVICE)
        applicationContext.sendBroadcast(intent)
        Timber.v("broadCastEndFM")
    }

    /**
     * Each callback only logs and defers to the default behaviour; none of them controls the
     * player.
     */
    class MediaSessionCallbackImpl : MediaSessionCompat.Callback() {
        override fun onPlay() {
            Timber.v("on onPlay called!")
            super.onPlay()
        }

        override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
            Timber.v("on onMediaButtonEvent called!")
            return super.onMediaButtonEvent(mediaButtonEvent)
        }

        override fun onStop() {
            Timber.v("on stop called!")

            super.onStop()
        }
    }

}

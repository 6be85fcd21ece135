/*
 * Drives the FM screens end to end: splash, then dashboard, then the station list, then playback
 * in FMService, a JobIntentService. The WorkQueueJobScheduler shadow keeps every intent the app
 * enqueues, and runQueuedWork replays them through onHandleWork on a real thread, so the service's
 * playback work runs off the main looper. Tests end playback from the list's Stop button or the
 * notification's stop action, then join the worker and destroy the service. close sends a stop and
 * waits for any worker a failed test left alive, so no playback loop outlives its test.
 */
package com.fenriria.nepalpolice

import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.app.JobIntentService
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.features.common.splash.view.SplashActivity
import com.fenriria.nepalpolice.features.generalpublic.fm.service.FMService
import com.fenriria.nepalpolice.features.generalpublic.fm.view.FMListActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.FMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** FM radio: home grid "FM" → station list → play in the foreground service → stop. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkQueueJobScheduler::class, RealSleepClock::class])
class FmTest {
    /**
     * A getter, so each access reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Read only for its side effect, before the sign-in and preferences below.
        TestApp.server
        TestApp.signIn("public@example.com", "Public@123")
        AppFirstRunManager.getInstance(app).persist(false)
        // No stored station, so the list starts with nothing playing.
        FMManager.getInstance(app).deleteAll()
        // The queue is static and shared by all tests, so work left over from an earlier test is
        // dropped here.
        WorkQueueJobScheduler.queued.clear()
    }

    @After
    fun close() {
        TestApp.closeAll()
        if (workers.any { it.isAlive }) {                      // a failed test: end its playback loop
            // The stop intent goes through FMService.stopWork, then each worker gets up to 10
            // seconds to finish.
            FMService.stopWork(app, Intent().putExtra("action", FMService.ACTION_STOP_FOREGROUND_SERVICE))
            workers.forEach { it.join(10000) }
        }
    }

    /**
     * Every thread runQueuedWork starts, so close can find one still alive.
     */
    private val workers = ArrayList<Thread>()

    private fun openFmList(): FMListActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { TestApp.started.add(it) }.setup().get()
        TestApp.idle(3)
        val dash = TestApp.follow(splash, PublicDashBoardActivity::class.java)
        TestApp.idle()
        // Same walk to the nearest clickable ancestor as DashboardTest's tap, started from the
        // "FM" label.
        var v: View? = TestApp.findByText(dash.window.decorView, "FM")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        val fm = TestApp.follow(dash, FMListActivity::class.java)
        TestApp.idle(2)
        return fm
    }

    /** Taps a row's view ([id]) of the station list. */
    private fun tapRow(activity: FMListActivity, row: Int, id: Int) {
        val rv = activity.findViewById<RecyclerView>(R.id.rvFM)
        // findViewHolderForAdapterPosition gives null for a row not laid out, and the !! then
        // fails the test.
        rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id).performClick()
    }

    /** Runs the service's queued work on a worker thread, as the system runs a JobIntentService. */
    private fun runQueuedWork(service: FMService): Thread {
        // onHandleWork is protected in JobIntentService, so it is reached by reflection; invoke
        // still dispatches to FMService's override.
        val handle = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        return Thread {
            // Handles queued intents one at a time, waiting up to 3 seconds for each; when none
            // arrives in time, poll returns null and the loop ends.
            while (true) handle.invoke(service, WorkQueueJobScheduler.queued.poll(3, TimeUnit.SECONDS) ?: break)
        }.apply { start(); workers.add(this) }
    }

    private fun played(activity: FMListActivity): Pair<ServiceController<FMService>, Thread> {
        // Row 1 is the second station, Community Radio Lalitpur, as the title check after playing
        // shows.
        tapRow(activity, 1, R.id.ivPlay)
        TestApp.idle(2)
        // The service is built and created here so onHandleWork runs on an instance whose onCreate
        // has already run.
        val controller = Robolectric.buildService(FMService::class.java).create()
        return controller to runQueuedWork(controller.get())
    }

    @Test
    fun listShowsTheServerStations() {
        val fm = openFmList()
        val shown = TestApp.texts(fm.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Police FM Kathmandu", "Community Radio Lalitpur")))
        // Three stations come from the server, two of which are checked by name above.
        assertEquals(3, fm.findViewById<RecyclerView>(R.id.rvFM).adapter!!.itemCount)
        assertNotNull(TestApp.server.lastRequest("v1/fm/get_all"))
        // Nothing is playing yet, so the Stop button is hidden.
        assertEquals(View.GONE, fm.findViewById<View>(R.id.btnStopFM).visibility)
    }

    @Test
    fun playStartsTheServiceWithThatStationsStreamAndMarksItPlaying() {
        val fm = openFmList()
        val (service, worker) = played(fm)
        assertEquals("Community Radio Lalitpur", fm.findViewById<TextView>(R.id.tvFMTitle).text.toString())
        assertEquals(View.VISIBLE, fm.findViewById<View>(R.id.btnStopFM).visibility)

        TestApp.idle(3)
        // Up to 40 more idle rounds, each taken only while the stream request has not reached the
        // server yet.
        repeat(40) { if (TestApp.server.lastRequest("/files/fm/radio_lalitpur.wav") == null) TestApp.idle() }   // the player's own thread
        // The stored link is the server's base URL followed by the station's path.
        assertEquals(TestApp.server.baseUrl() + "/files/fm/radio_lalitpur.wav", FMManager.getInstance(app).findOne()!!.fmLink)
        assertNotNull(TestApp.server.lastRequest("/files/fm/radio_lalitpur.wav"))   // ExoPlayer streams it
        assertFalse(shadowOf(service.get()).isForegroundStopped)
        // The foreground notification's title is the playing station's name.
        assertEquals("Community Radio Lalitpur", shadowOf(shadowOf(service.get()).lastForegroundNotification).contentTitle)

        fm.findViewById<View>(R.id.btnStopFM).performClick()
        // Stopped and joined so the playback loop does not outlive the test.
        worker.join(8000)
        service.destroy()
    }

    @Test
    fun stopEndsTheServiceAndResetsTheScreen() {
        val fm = openFmList()
        val (service, worker) = played(fm)
        TestApp.idle(2)
        fm.findViewById<View>(R.id.btnStopFM).performClick()
        worker.join(8000)
        assertFalse(worker.isAlive)
        // The service has left the foreground once its work loop has ended.
        assertTrue(shadowOf(service.get()).isForegroundStopped)
        service.destroy()                                      // the system ends the stopped service
        TestApp.idle()
        // Stopping clears the stored station, and the list screen falls back to its prompt with
        // Stop hidden.
        assertNull(FMManager.getInstance(app).findOne())
        assertEquals(app.getString(R.string.please_select_your_favorite_fm_station), fm.findViewById<TextView>(R.id.tvFMTitle).text.toString())
        assertEquals(View.GONE, fm.findViewById<View>(R.id.btnStopFM).visibility)
    }

    @Test
    fun notificationStopActionEndsTheService() {
        val fm = openFmList()
        val (service, worker) = played(fm)
        TestApp.idle(2)
        val notification = shadowOf(service.get()).lastForegroundNotification
        // Fires the notification's stop action through its PendingIntent, as tapping it would.
        notification.actions.single { it.title == "stop" }.actionIntent.send()
        TestApp.idle()
        worker.join(8000)
        assertFalse(worker.isAlive)
        assertTrue(shadowOf(service.get()).isForegroundStopped)
        service.destroy()
        TestApp.idle()
        assertEquals(View.GONE, fm.findViewById<View>(R.id.btnStopFM).visibility)
    }
}

/** The job scheduler, keeping the work the app queues so a test can run it as the system does. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class WorkQueueJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    /**
     * Records the work's intent before the normal shadow enqueue so a test can replay it later.
     */
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        queued.add(work.intent)
        return super.enqueue(job, work)
    }

    companion object {
        /**
         * A blocking queue because it is filled on the main thread, drained by worker threads and
         * cleared in setUp.
         */
        val queued = LinkedBlockingQueue<Intent>()
    }
}

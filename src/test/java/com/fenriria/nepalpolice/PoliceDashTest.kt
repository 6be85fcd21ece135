/*
 * Robolectric tests of the police dashboard, opened through TestApp.policeDash after a police user
 * signs in. One test checks the service grid's labels. One runs a patrol from start to stop:
 * QueueingJobScheduler collects the intents the app enqueues for PatrollingService, and
 * runQueuedWork hands them to the service on a thread. One seeds a notification in Room and checks
 * that its card shows and that closing the card deletes the row. QueueingJobScheduler copies each
 * enqueued intent into a static queue before the Robolectric shadow handles it.
 */
package com.fenriria.nepalpolice

import android.Manifest
import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import androidx.core.app.JobIntentService
import com.fenriria.nepalpolice.features.common.splash.view.SplashActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.features.police.patrolling.service.PatrollingService
import com.fenriria.nepalpolice.features.police.policedash.view.PoliceDashActivity
import com.fenriria.nepalpolice.firebase.police.AppNotification
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.vaw.database.room.entity.NotificationCollection
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler

/** Police dashboard, patrolling and the notification cards, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PoliceDashTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestApp.server

    @Before
    fun policeSession() {
        server
        // Any stored session is deleted before signIn, so the police user's session is the only
        // one.
        SessionManager.getInstance(app).deleteAll()
        AppFirstRunManager.getInstance(app).persist(false)
        TestApp.signIn("police1", "Police@123")
    }



    @Test
    fun policeServicesOpensTheGrid() {
        val police = TestApp.policeDash()
        val shown = TestApp.texts(police.window.decorView)
        // Each of the six string resources must appear among the dashboard's texts, and the
        // failure message lists those texts.
        for (s in listOf(R.string.geo_attendance, R.string.pmis_profile, R.string.assigned_incidents, R.string.gps_tracker,
                R.string.police_calendar, R.string.e_paybook)) assertTrue(shown.toString(), shown.contains(app.getString(s)))
        assertTrue(shown.contains("nepol.cd circulars"))
    }

    @Test
    @Config(shadows = [QueueingJobScheduler::class])
    fun patrolStartedAndStoppedFromTheCardIsRecordedWithItsLocations() {
        // With permission granted and GPS enabled, starting a patrol can be answered with a
        // simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val police = TestApp.policeDash()
        // The walkie-talkie number typed before the start is the value that the server's patrol
        // record must store.
        police.findViewById<EditText>(R.id.etWalkieTalkie).setText("Bravo-7")
        police.findViewById<View>(R.id.cvStartPatrolling).performClick()
        shadowOf(lm).simulateLocation(fix(27.7172, 85.3240))
        TestApp.idle(2)
        assertTrue(police.findViewById<View>(R.id.cvLastPatrollingStatusCheck).isShown)
        val worker = runQueuedWork()                           // the foreground service sends each fix
        // Sixteen idle rounds run before the second fix, whose latitude must then appear in the
        // patrol's Trail.
        TestApp.idle(16)
        shadowOf(lm).simulateLocation(fix(27.7180, 85.3250))
        TestApp.idle(2)

        police.findViewById<View>(R.id.cvStopLastPatrolling).performClick()
        TestApp.idle(3)
        // The worker ends after its 4 s poll timeout, so the join allows up to 5 s.
        worker.join(5000)
        val patrol = server.patrols().last()
        assertEquals("Bravo-7", patrol.get("WalkieTalkieNumber").asString)
        // A false Status shows that the stop reached the server.
        assertFalse(patrol.get("Status").asBoolean)
        assertTrue(patrol.get("Trail").toString(), patrol.get("Trail").toString().contains("27.718"))
        assertTrue(police.findViewById<View>(R.id.cvWalkieTalkie).isShown)
        assertFalse(SessionManager.getInstance(app).findOne()!!.isPatrollingStarted)
    }

    /** Runs the work the app queued for PatrollingService, in order, on a worker thread of a created service. */
    private fun runQueuedWork(): Thread {
        // The service is created through setupService; onHandleWork is protected, so it is called
        // by reflection.
        val service = Robolectric.setupService(PatrollingService::class.java)
        val handle = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        return Thread {
            // Intents are handled in queue order, and the loop ends when none arrives within 4 s.
            while (true) handle.invoke(service, QueueingJobScheduler.queued.poll(4, TimeUnit.SECONDS) ?: break)
        }.apply { start() }
    }

    /**
     * A GPS location with 5 m accuracy, stamped with the current wall time.
     */
    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
    }

    @Test
    fun storedNotificationShowsAsACardAndClosingDeletesIt() {
        // The DAO is taken from the repository singleton; all rows are deleted, then one unseen
        // notification is inserted with the same click action on the wrapper and on the
        // notification.
        val dao = NepalPoliceRepository.getInstance(app).notificationDao      // the database the app's repository holds
        offMain {
            dao.deleteAll()
            dao.insert(NotificationCollection().apply {
                notification = AppNotification().apply { title = "Parade"; body = "Parade at 7"; clickAction = "ACTION_OPEN_EVENT" }
                clickAction = "ACTION_OPEN_EVENT"; date = Date(); seen = false
            })
        }
        val police = TestApp.policeDash()
        TestApp.idle(2)
        assertTrue(police.findViewById<View>(R.id.cvNotification).isShown)
        assertTrue(TestApp.texts(police.window.decorView).contains("Parade at 7"))
        police.findViewById<View>(R.id.ivCloseNotification).performClick()
        TestApp.idle(2)
        assertFalse(police.findViewById<View>(R.id.cvNotification).isShown)
        // Closing the card must also delete the row, so a lookup by its click action returns null.
        assertEquals(null, offMain { dao.findOne("ACTION_OPEN_EVENT") })
    }

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T {
        var result: T? = null
        // join() makes the value written on the worker thread visible here; T may be nullable,
        // because a lookup can return null.
        Thread { result = block() }.apply { start(); join() }
        @Suppress("UNCHECKED_CAST") return result as T
    }
}

/** The job scheduler, keeping the work the app queues so a test can run it as the system does. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class QueueingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        queued.add(work.intent)
        return super.enqueue(job, work)
    }

    companion object {
        /**
         * A static, thread-safe blocking queue; its timed poll lets the worker thread end once no
         * work is left.
         */
        val queued = LinkedBlockingQueue<Intent>()
    }
}

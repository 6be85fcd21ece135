/*
 * Robolectric tests of panic mode, run with the WorkQueueJobScheduler and RealSleepClock shadows.
 * Each test signs in as a public user, grants location permission, opens the settings tab and
 * enables panic mode by answering the location request with a simulated GPS fix. runService then
 * creates PanicModeService and hands the intents collected in WorkQueueJobScheduler.queued to its
 * onHandleWork on a separate thread, as the system would. Accelerometer readings sent through the
 * sensor shadow act as shakes. The tests check the server's panic records, the session flags and
 * the dashboard views, and they check that the worker ends once the service stops itself.
 */
package com.fenriria.nepalpolice

import android.Manifest
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.core.app.JobIntentService
import com.fenriria.nepalpolice.features.common.splash.view.SplashActivity
import com.fenriria.nepalpolice.features.generalpublic.panicmode.service.PanicModeService
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager
import java.util.concurrent.TimeUnit

/** Panic mode: settings' panic card → location → server record → shake → location trail → disable. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkQueueJobScheduler::class, RealSleepClock::class])
class PanicModeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestApp.server
    private val lm get() = app.getSystemService(LocationManager::class.java)

    @Before
    fun setUp() {
        server
        AppFirstRunManager.getInstance(app).persist(false)
        TestApp.signIn("public@example.com", "Public@123")
        // queued is static and shared between tests, so it is emptied here; leftover intents would
        // otherwise be handed to this test's service.
        WorkQueueJobScheduler.queued.clear()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With permission granted and GPS enabled, the location request made on enable can be
        // answered by simulateLocation.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun close() {
        TestApp.closeAll()
        // Each still-running worker gets up to 10 s after the stop intent, so its loop does not
        // carry on into the next test.
        if (workers.any { it.isAlive }) {                      // a failed test: end its service loop
            PanicModeService.stopWork(app, Intent().putExtra("action", PanicModeService.ACTION_STOP_FOREGROUND_SERVICE))
            workers.forEach { it.join(10000) }
        }
    }

    /**
     * Holds every thread started by runService, so teardown can find any that are still running.
     */
    private val workers = ArrayList<Thread>()

    /**
     * A GPS location with 5 m accuracy, stamped with the current wall time.
     */
    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
    }

    /** Splash → dashboard → settings tab. */
    private fun settings(): PublicDashBoardActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { TestApp.started.add(it) }.setup().get()
        TestApp.idle(3)
        val dash = TestApp.follow(splash, PublicDashBoardActivity::class.java)
        TestApp.idle()
        dash.findViewById<View>(R.id.nav_settings).performClick()
        TestApp.idle()
        return dash
    }

    /** The service the app queued work for, its accelerometer present, running that work as the system does. */
    private class Running(val controller: ServiceController<PanicModeService>, val worker: Thread) {
        /**
         * Looked up from the service's own context on each access, so events reach the listeners
         * the service registered there.
         */
        val sensors: ShadowSensorManager get() = shadowOf(controller.get().getSystemService(SensorManager::class.java))
    }

    private fun runService(): Running {
        // Only create() is called; the accelerometer is added right away, before the worker starts
        // any queued work that could look for it.
        val controller = Robolectric.buildService(PanicModeService::class.java).create()
        shadowOf(controller.get().getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // onHandleWork is protected in JobIntentService, so it is reached by reflection.
        val handle = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        val worker = Thread {
            // Intents are handled one at a time in queue order; when poll returns null after 4 s,
            // the elvis breaks the loop and the thread ends.
            while (true) handle.invoke(controller.get(), WorkQueueJobScheduler.queued.poll(4, TimeUnit.SECONDS) ?: break)
        }.apply { start(); workers.add(this) }
        TestApp.idle(2)
        return Running(controller, worker)
    }

    /** One accelerometer reading of [g] times gravity along x. */
    private fun reading(service: Running, g: Float) {
        val sensorManager = service.controller.get().getSystemService(SensorManager::class.java)
        // x is g times standard gravity and z holds gravity itself; for example, g = 3.5 gives x ≈
        // 34.3 m/s² against z ≈ 9.81.
        val values = floatArrayOf(g * SensorManager.GRAVITY_EARTH, 0f, SensorManager.GRAVITY_EARTH)
        // The timestamp comes from System.nanoTime, so the gaps between readings match the real
        // sleeps between them.
        service.sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(values).setTimestamp(System.nanoTime()).build())
    }

    /** Three shakes, each a strong jolt, apart in real time as a hand shakes. */
    private fun shakeThreeTimes(service: Running) = repeat(3) {
        reading(service, 3.5f)
        // The 600 ms gaps keep the jolts apart as separate shakes; joltsWithinOneShakeCountOnce
        // shows that jolts 100 ms apart count as one.
        Thread.sleep(600)
    }

    /** Enable on the panic card: wait for a fix, the server opens a record, the service is queued. */
    private fun enable(dash: PublicDashBoardActivity, lat: Double, lng: Double) {
        // The fix is simulated after one idle round, and two more rounds give the server call and
        // the view updates time to finish.
        dash.findViewById<View>(R.id.btnPanicEnabled).performClick()
        TestApp.idle()
        shadowOf(lm).simulateLocation(fix(lat, lng))
        TestApp.idle(2)
    }

    @Test
    fun enableShakeAndDisableRecordTheLocationsOnTheServer() {
        val dash = settings()
        assertTrue(dash.findViewById<View>(R.id.cvPanicMode).isShown)
        enable(dash, 27.7172, 85.3240)
        // The newest server record is the one this enable opened, and its latitude is compared as
        // the string that was stored.
        val record = server.panicSessions().last()
        assertTrue(record.get("Active").asBoolean)
        assertEquals("27.7172", record.get("Latitude").asString)
        val session = SessionManager.getInstance(app).findOne()!!
        assertTrue(session.isPanicModeEnabled)
        // The session's panicModeId must equal the server record's Id, which links the device to
        // that record.
        assertEquals(record.get("Id").asString, session.panicModeId)
        assertTrue(dash.findViewById<View>(R.id.llPanicModeEnabledInfo).isShown)
        assertTrue(dash.findViewById<View>(R.id.btnPanicDisabled).isShown)

        val service = runService()
        val texts = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
            .map { shadowOf(it).contentText.toString() }
        // The posted notifications are read through the NotificationManager shadow, and the
        // running service must have posted the shake instruction.
        assertTrue(texts.toString(), texts.contains("Please shake device for 3 times to start panic mode!"))

        shakeThreeTimes(service)
        TestApp.idle()
        assertTrue(SessionManager.getInstance(app).findOne()!!.isPanicModeStarted)
        assertTrue(dash.findViewById<View>(R.id.llPanicModeStartedInfo).isShown)
        // Sixteen idle rounds run before the second fix is simulated, and that fix's coordinates
        // must then appear in the record's Trail.
        TestApp.idle(16)
        shadowOf(lm).simulateLocation(fix(27.7180, 85.3251))
        TestApp.idle(2)
        val trail = server.panicSessions().last().getAsJsonArray("Trail").toString()
        assertTrue(trail, trail.contains("27.718") && trail.contains("85.3251"))

        dash.findViewById<View>(R.id.btnPanicDisabled).performClick()
        TestApp.idle(2)
        // The stop request's query must carry the same id as the record that enable opened.
        assertEquals(record.get("Id").asString, server.lastRequest("v1/panic_mode/stop")!!.query.substringAfter("id="))
        assertFalse(server.panicSessions().last().get("Active").asBoolean)
        // The worker ends only after its 4 s poll timeout, so the join allows up to 8 s;
        // isStoppedBySelf means the service stopped itself.
        service.worker.join(8000)
        assertFalse(service.worker.isAlive)
        assertTrue(shadowOf(service.controller.get()).isStoppedBySelf)
        // The disabled-state checks on the session and the dashboard come after destroy and an
        // idle round.
        service.controller.destroy()
        TestApp.idle()
        assertFalse(SessionManager.getInstance(app).findOne()!!.isPanicModeEnabled)
        assertTrue(dash.findViewById<View>(R.id.btnPanicEnabled).isShown)
        assertFalse(dash.findViewById<View>(R.id.llPanicModeEnabledInfo).isShown)
    }

    @Test
    fun enablingAgainAfterTheDashboardIsRecreatedOpensARecord() {
        val first = settings()
        enable(first, 27.7172, 85.3240)
        first.findViewById<View>(R.id.btnPanicDisabled).performClick()
        TestApp.idle(2)
        // The last started controller is the dashboard; after recreate its new instance is opened
        // on the settings tab again.
        val controller = TestApp.started.last().recreate()
        TestApp.idle()
        val dash = controller.get() as PublicDashBoardActivity
        dash.findViewById<View>(R.id.nav_settings).performClick()
        TestApp.idle()
        val before = server.panicSessions().size
        enable(dash, 27.7172, 85.3240)
        // Enabling on the recreated dashboard must add exactly one server record, and the final
        // disable leaves nothing running for teardown.
        assertEquals(before + 1, server.panicSessions().size)
        assertTrue(dash.findViewById<View>(R.id.btnPanicDisabled).isShown)
        dash.findViewById<View>(R.id.btnPanicDisabled).performClick()
        TestApp.idle(2)
    }

    @Test
    fun joltsWithinOneShakeCountOnce() {
        val dash = settings()
        enable(dash, 27.7172, 85.3240)
        val service = runService()
        // Three strong readings 100 ms apart and then a mild 1.2 g one must not start panic mode.
        repeat(3) { reading(service, 3.5f); Thread.sleep(100) }     // one shake: three readings in 0.3 s
        reading(service, 1.2f)                                      // an ordinary movement
        TestApp.idle()
        assertFalse(SessionManager.getInstance(app).findOne()!!.isPanicModeStarted)
        Thread.sleep(600)
        // After a 600 ms gap, two more jolts 600 ms apart make three shakes in all, counting the
        // earlier burst once, so panic mode starts.
        reading(service, 3.5f); Thread.sleep(600); reading(service, 3.5f)
        TestApp.idle()
        assertTrue(SessionManager.getInstance(app).findOne()!!.isPanicModeStarted)
        dash.findViewById<View>(R.id.btnPanicDisabled).performClick()
        TestApp.idle(2)
        service.worker.join(8000)
        service.controller.destroy()
    }

    @Test
    fun serverAnsweringFalseStopsTheService() {
        val dash = settings()
        enable(dash, 27.7172, 85.3240)
        val service = runService()
        shakeThreeTimes(service)
        TestApp.idle()
        val id = SessionManager.getInstance(app).findOne()!!.panicModeId
        // The record is closed on the server's side (not from this device).
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/api/v1/panic_mode/stop?id=$id").build()).execute().close()

        // The next fix after the record was closed leads the service to stop itself, and the
        // session is left disabled with an empty panicModeId.
        TestApp.idle(16)
        shadowOf(lm).simulateLocation(fix(27.7190, 85.3260))
        TestApp.idle(2)
        service.worker.join(8000)
        assertFalse(service.worker.isAlive)
        assertTrue(shadowOf(service.controller.get()).isStoppedBySelf)
        val session = SessionManager.getInstance(app).findOne()!!
        assertFalse(session.isPanicModeEnabled)
        assertEquals("", session.panicModeId)
        service.controller.destroy()
        TestApp.idle()
        assertTrue(dash.findViewById<View>(R.id.btnPanicEnabled).isShown)
    }
}

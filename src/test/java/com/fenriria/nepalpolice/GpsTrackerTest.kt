/*
 * Drives the GPS tracker screens through Robolectric the way a signed-in police user would. It
 * opens the tracker from the police dashboard, starts and stops the tracking service, and feeds it
 * simulated fixes. It then saves routes and locations through their dialogs, and filters, browses
 * and exports them as CSV. The setup resets the repository singleton, grants the tracker's
 * permissions and mounts external storage before each test, and the teardown destroys any service
 * a test started. Room is seeded and read through io(). startTracking, moveTo and stopTracking
 * must run in that order, because stopping reuses the service controller that starting created.
 */
package com.fenriria.nepalpolice

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.save_location_dialog.SaveLocationDialog
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.saved_locations_activity.SavedLocationsActivity
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.saved_locations_bottom_sheet.SavedLocationsListBottomSheet
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.save_route_dialog.SaveRouteDialog
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_route_details_activity.SavedRouteDetailsActivity
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_routes_activity.SavedRoutesActivity
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_routes_activity.SavedRoutesFilterOptionsDialog
import com.fenriria.nepalpolice.features.external.gps_tracker.service.GpsTrackerService
import com.fenriria.nepalpolice.features.external.gps_tracker.view.GpsTrackerActivity
import com.fenriria.nepalpolice.features.police.policedash.view.PoliceDashActivity
import com.fenriria.nepalpolice.repositories.GpsTrackerRepository
import com.fenriria.nepalpolice.room.entity.gps_tracker.RouteDetails
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocation
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedRoute
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.Calendar
import java.util.concurrent.Executors

/** GPS tracker: track and save a route, save locations, browse, filter and export them. */
@RunWith(RobolectricTestRunner::class)
class GpsTrackerTest {
    /**
     * This is a getter, not a stored value, so every access reads the application Robolectric made
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * Like app, both DAOs are fetched from the current application's database on each access, so
     * they follow its per-test instance.
     */
    private val locations get() = app.db.trackedLocationDao()
    private val routes get() = app.db.trackedRouteDao()
    /**
     * startTracking sets this and stopTracking reuses it. It stays null in tests that never start
     * tracking, which the teardown allows for with a safe call.
     */
    private var service: ServiceController<GpsTrackerService>? = null

    @Before
    fun policeOnTheDashboard() {
        // The property is read only for the effect of reading it, ahead of the sign-in below.
        TestApp.server
        AppFirstRunManager.getInstance(app).persist(false)
        TestApp.signIn("police1", "Police@123")
        // The repository keeps the first application it was given; each test has a new one.
        GpsTrackerRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // This grants exactly the list the activity reports it needs, so the dashboard opens the
        // tracker directly. The permission test denies the same list to reach the request path.
        shadowOf(app).grantPermissions(*GpsTrackerActivity.getRequiredPermissions())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    @After
    fun stopService() {
        // On a null controller this is a no-op through the safe call, so tests that never tracked
        // pass teardown.
        service?.destroy()
    }

    /** Runs Room off the main thread, where the app runs it. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().run {
        // Each call makes a fresh single-thread executor, blocks in get() until the block returns,
        // and shuts the executor down in finally, so a throwing block still releases the thread.
        // An exception from the block reaches the caller wrapped in ExecutionException.
        try { submit(block).get() } finally { shutdown() }
    }

    /** The police dashboard, as the public dashboard's "police services" item opens it. */
    private fun policeDash(): PoliceDashActivity {
        // setup() takes the activity through create, start, resume and visible, and idle() then
        // lets its posted work run.
        val dash = Robolectric.buildActivity(PoliceDashActivity::class.java, Intent(app, PoliceDashActivity::class.java)).setup().get()
        TestApp.idle()
        return dash
    }

    /** Grid item 4, "GPS tracker". */
    private fun clickGpsTracker(dash: PoliceDashActivity) {
        val grid = dash.findViewById<RecyclerView>(R.id.rvMenus)
        // Measuring and laying out over a 1080 by 4000 area is needed before the RecyclerView
        // binds view holders; without it findViewHolderForAdapterPosition(4) finds nothing and the
        // !! throws.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        val item = grid.findViewHolderForAdapterPosition(4)!!.itemView
        // The title is checked before the click, so a reordered grid fails here instead of
        // clicking some other item.
        assertEquals(app.getString(R.string.gps_tracker), item.findViewById<TextView>(R.id.tvTitle).text.toString())
        item.findViewById<View>(R.id.cvMenu).performClick()
    }

    private fun openTracker(): GpsTrackerActivity {
        val dash = policeDash()
        clickGpsTracker(dash)
        return TestApp.follow(dash, GpsTrackerActivity::class.java)
    }

    private fun startTracking(tracker: GpsTrackerActivity) {
        tracker.findViewById<View>(R.id.btnStart).performClick()
        // The click only queues a start intent, and Robolectric does not run started services
        // itself. The service is therefore built by hand from that intent, which is taken off the
        // queue, and given start id 1.
        service = Robolectric.buildService(GpsTrackerService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        TestApp.idle()
    }

    private fun stopTracking(tracker: GpsTrackerActivity) {
        tracker.findViewById<View>(R.id.btnStop).performClick()
        // The stop click queues a second intent. It goes to the same service instance as its
        // second command (start id 2), not to a new service. startTracking must have run first, or
        // service!! throws.
        service!!.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        TestApp.idle()
    }

    /** Sets a fix on the device, as its GPS would. */
    private fun moveTo(lat: Double, lon: Double, time: Long) {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                // elapsedRealtimeNanos is time times 1_000_000, so two fixes 20_000 ms apart are
                // 20_000_000_000 ns apart. Accuracy is fixed at 4 metres.
                latitude = lat; longitude = lon; this.time = time; elapsedRealtimeNanos = time * 1_000_000; accuracy = 4f
            })
        TestApp.idle()
    }

    /**
     * This takes the last fragment of type T, so the newest one is used if an older one is still
     * listed. It throws NoSuchElementException when none is shown.
     */
    private inline fun <reified T : Fragment> shown(activity: AppCompatActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    private fun fill(root: View, field: Int, text: String) {
        root.findViewById<TextInputLayout>(field).editText!!.setText(text)
    }

    private fun rows(list: RecyclerView): List<List<String>> {
        // The list is laid out first so that children exist. Only attached children are read, so
        // rows below the 4000-pixel height would not be returned.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { TestApp.texts(list.getChildAt(it)) }
    }

    private fun saveLastLocation(tracker: GpsTrackerActivity, title: String, remarks: String = "") {
        tracker.findViewById<View>(R.id.btnSavedLastLocation).performClick()
        TestApp.idle()
        // requireView throws if the dialog has no view yet; the idle above lets the fragment
        // transaction finish first.
        val dialog = shown<SaveLocationDialog>(tracker).requireView()
        fill(dialog, R.id.tilTitle, title)
        fill(dialog, R.id.tilRemarks, remarks)
        dialog.findViewById<View>(R.id.btnSave).performClick()
        TestApp.idle()
    }

    /** Picks a file in the document picker the export opens and returns what was written to it. */
    private fun export(activity: Activity): String {
        shadowOf(activity).clickMenuItem(R.id.actionExportAsCsv)
        // The menu click must launch a document picker for a result. The test answers it with
        // RESULT_OK and the Uri of a temp file, so the activity writes its CSV there and the text
        // is read back after idling.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        val file = File.createTempFile("export", ".csv")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        TestApp.idle()
        return file.readText()
    }

    private fun pickDate(root: View, field: Int, millis: Long) {
        root.findViewById<View>(field).performClick()
        // Calendar.getInstance uses the default time zone, so the picked date is the local
        // calendar day of millis. MONTH is zero-based, which is what DatePickerDialog.updateDate
        // expects.
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            // The positive button confirms the date, as tapping OK would.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        TestApp.idle()
    }

    /**
     * Longitude is fixed at 85.3 and accuracy at 3, which the CSV test expects as 85.30000 and
     * 3.00.
     */
    private fun location(title: String, timestamp: Long, lat: Double, remarks: String = "") =
        TrackedLocation(title = title, remarks = remarks, timestamp = timestamp, latitude = lat, longitude = 85.3, accuracy = 3f)

    /**
     * The route gets one RouteDetails per latitude, in the order given. Every point shares the
     * route's timestamp and longitude 85.3 and sets no accuracy.
     */
    private fun route(title: String, timestamp: Long, vararg lats: Double) = TrackedRoute(
        title = title, remarks = "", timestamp = timestamp,
        routeDetails = lats.map { RouteDetails(timestamp = timestamp, latitude = it, longitude = 85.3) })

    @Test
    fun trackerAsksForStorageAndLocationPermissionsBeforeOpening() {
        val permissions = GpsTrackerActivity.getRequiredPermissions()
        // With the permissions denied, the click starts Robolectric's permission request activity
        // instead of the tracker.
        shadowOf(app).denyPermissions(*permissions)
        val dash = policeDash()
        clickGpsTracker(dash)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(dash).nextStartedActivity.action)
        val asked = shadowOf(dash).lastRequestedPermission
        assertTrue(asked.requestedPermissions.toSet().containsAll(listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)))

        shadowOf(app).grantPermissions(*permissions)
        // An IntArray of zeros is all PERMISSION_GRANTED (0), so the result reports every
        // requested permission granted and the tracker must then open.
        dash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        TestApp.follow(dash, GpsTrackerActivity::class.java)
    }

    @Test
    fun trackedRouteIsSavedWithItsPointsAndShownInSavedRoutesAndDetails() {
        val tracker = openTracker()
        startTracking(tracker)
        // Three fixes are sent 20 s apart, each about 0.005 further north and 0.01 further east.
        moveTo(27.70001, 85.30001, 1_700_000_000_000)
        moveTo(27.70502, 85.31002, 1_700_000_020_000)
        moveTo(27.71003, 85.32003, 1_700_000_040_000)
        val foreground = shadowOf(service!!.get()).lastForegroundNotification
        assertEquals(app.getString(R.string.gps_tracker_running), foreground.extras.getString(Notification.EXTRA_TITLE))
        val drawn = tracker.getMBinding().mapView.overlays.filterIsInstance<Polyline>()
        // Each fix after the first adds one polyline ending at that fix, so three fixes draw two
        // lines, ending at 85.31002 and 85.32003.
        assertEquals(listOf(85.31002, 85.32003), drawn.map { it.actualPoints.last().longitude })
        stopTracking(tracker)
        // isStoppedBySelf shows that the stop command made the service call stopSelf.
        assertTrue(shadowOf(service!!.get()).isStoppedBySelf)
        val dialog = shown<SaveRouteDialog>(tracker).requireView()
        fill(dialog, R.id.tilTitle, "Ring road patrol")
        fill(dialog, R.id.tilRemarks, "night shift")
        dialog.findViewById<View>(R.id.btnSave).performClick()
        TestApp.idle()

        assertEquals(app.getString(R.string.the_route_has_been_saved), TestApp.lastToast())
        // single() fails if no route, or more than one, was saved.
        val saved = io { routes.getAll() }.single()
        assertEquals("Ring road patrol" to "night shift", saved.title to saved.remarks)
        // The points keep their fix order and GPS times, not the save time.
        assertEquals(listOf(27.70001, 27.70502, 27.71003), saved.routeDetails!!.map { it.latitude })
        assertEquals(listOf(1_700_000_000_000, 1_700_000_020_000, 1_700_000_040_000), saved.routeDetails!!.map { it.timestamp })

        tracker.findViewById<View>(R.id.fabSavedRoutes).performClick()
        val list = TestApp.follow(tracker, SavedRoutesActivity::class.java)
        TestApp.idle()
        val rvRoutes = list.findViewById<RecyclerView>(R.id.rvSavedRoutes)
        assertTrue(rows(rvRoutes).single().contains("Ring road patrol"))
        rvRoutes.getChildAt(0).performClick()
        val details = TestApp.follow(list, SavedRouteDetailsActivity::class.java)
        assertEquals("Ring road patrol", details.supportActionBar!!.title)
        // Unlike the live view's per-fix segments, the details map draws one polyline through all
        // three points.
        val line = details.mBinding.mapView.overlays.filterIsInstance<Polyline>().single()
        assertEquals(listOf(85.30001, 85.31002, 85.32003), line.actualPoints.map { it.longitude })
    }

    @Test
    fun savedLocationShowsInTheListAndTheTitleFilterKeepsOnlyMatches() {
        val tracker = openTracker()
        startTracking(tracker)
        moveTo(27.7172, 85.3240, 1_700_000_000_000)
        saveLastLocation(tracker, "Checkpoint Thamel", "gate 2")
        moveTo(27.6710, 85.4298, 1_700_000_060_000)
        saveLastLocation(tracker, "Bhaktapur square")

        assertEquals(app.getString(R.string.the_last_location_has_been_saved), TestApp.lastToast())
        // The rows are sorted by id so that the assertions follow save order.
        val saved = io { locations.getAll() }.sortedBy { it.id }
        assertEquals(listOf("Checkpoint Thamel", "Bhaktapur square"), saved.map { it.title })
        assertEquals(27.7172 to "gate 2", saved[0].latitude to saved[0].remarks)

        tracker.findViewById<View>(R.id.fabSavedLocations).performClick()
        val screen = TestApp.follow(tracker, SavedLocationsActivity::class.java)
        TestApp.idle()
        // The bottom sheet is reopened on each call, so its rows reflect whatever filter is active
        // at that point.
        fun listSheet(): RecyclerView {
            screen.mBinding.fabSavedLocationsList.performClick()
            TestApp.idle()
            return shown<SavedLocationsListBottomSheet>(screen).mBinding.rvSavedLocations
        }
        assertEquals(listOf("Checkpoint Thamel", "Bhaktapur square"), rows(listSheet()).map { it.first() })

        shadowOf(screen).clickMenuItem(R.id.actionFilter)
        assertEquals(View.VISIBLE, screen.mBinding.cvFilterOptions.visibility)
        // The lower-case "checkpoint" must match "Checkpoint Thamel", so the title filter ignores
        // case.
        screen.mBinding.tilTitleOrRemarksFilter.editText!!.setText("checkpoint")
        screen.mBinding.btnOk.performClick()
        val sheet = listSheet()
        assertEquals(listOf("Checkpoint Thamel"), rows(sheet).map { it.first() })
        // The map markers follow the filter too, leaving only the matching location.
        val marker = screen.savedLocationsOverlayManager.items.single() as Marker
        assertEquals("Checkpoint Thamel", marker.title)

        // View on map must open the marker's info window, which shows the saved remarks.
        sheet.getChildAt(0).findViewById<View>(R.id.btnViewOnMap).performClick()
        TestApp.idle()
        assertTrue(marker.infoWindow.isOpen)
        assertEquals("gate 2", marker.infoWindow.view.findViewById<TextView>(R.id.tvRemarksBody).text.toString())
    }

    @Test
    fun savedLocationsCsvHoldsTheRowsOfTheDateFilterWithCommasQuoted() {
        val day = 1_700_000_000_000
        // Old post is 3 days (259_200_000 ms) earlier, outside the range whose from and to dates
        // are both set to day, so only ids 1 and 3 remain.
        io { locations.insertAll(listOf(location("Ward 4, Lalitpur", day, 27.66667, "near bridge"), location("Old post", day - 3 * 86_400_000L, 27.6), location("Airport", day, 27.69667))) }
        val screen = Robolectric.buildActivity(SavedLocationsActivity::class.java, Intent(app, SavedLocationsActivity::class.java)).setup().get()
        TestApp.idle()
        shadowOf(screen).clickMenuItem(R.id.actionFilter)
        pickDate(screen.mBinding.root, R.id.tvDateFromBody, day)
        pickDate(screen.mBinding.root, R.id.tvDateToBody, day)
        screen.mBinding.btnOk.performClick()

        val lines = export(screen).lines()
        assertEquals("ID,Title,Date Time,Latitude (degrees),Longitude (degrees),Altitude (metres),Bearing (degrees),Speed (metres/second),Accuracy (metres),Remarks,", lines[0])
        val time = DateAndTimeUtils.getFormattedDateTime(day)
        // The title containing a comma is quoted. Coordinates print with five decimals and
        // accuracy with two, and the unset altitude, bearing and speed print as null.
        assertEquals("1,\"Ward 4, Lalitpur\",$time,27.66667,85.30000,null,null,null,3.00,near bridge,", lines[1])
        // Empty remarks are written as N/A.
        assertEquals("3,Airport,$time,27.69667,85.30000,null,null,null,3.00,N/A,", lines[2])
        // Four lines are the header, two rows and the empty string after the final line break.
        assertEquals(4, lines.size)
    }

    @Test
    fun savedRoutesFilterByTitleAndDateAndExportOneRowPerPoint() {
        val day = 1_700_000_000_000
        // "Ring road, old" is 10 days earlier, so the title filter alone keeps both ring routes
        // and adding the date drops it.
        io { routes.insertAll(listOf(route("Ring road", day, 27.7, 27.71), route("Ring road, old", day - 10 * 86_400_000L, 27.6), route("Airport", day, 27.69))) }
        val screen = Robolectric.buildActivity(SavedRoutesActivity::class.java, Intent(app, SavedRoutesActivity::class.java)).setup().get()
        TestApp.idle()
        val rv = screen.findViewById<RecyclerView>(R.id.rvSavedRoutes)
        // Each call reopens the filter dialog, types the query and, when a date is given, sets
        // both from and to to that day before pressing OK.
        fun filter(query: String, date: Long? = null) {
            shadowOf(screen).clickMenuItem(R.id.actionFilter)
            TestApp.idle()
            val dialog = shown<SavedRoutesFilterOptionsDialog>(screen).requireView()
            fill(dialog, R.id.tilTitleOrRemarksFilter, query)
            if (date != null) listOf(R.id.tvDateFromBody, R.id.tvDateToBody).forEach { pickDate(dialog, it, date) }
            dialog.findViewById<View>(R.id.btnOk).performClick()
            TestApp.idle()
        }

        filter("ring")
        assertEquals(listOf("Ring road", "Ring road, old"), rows(rv).map { it.first() })
        filter("ring", day)
        assertEquals(listOf("Ring road"), rows(rv).map { it.first() })

        val lines = export(screen).lines()
        assertEquals("Route ID,Title,Date Time,Remarks,Latitude (degrees),Longitude (degrees),Altitude (metres),Bearing (degrees),Speed (metres/second),Accuracy (metres),", lines[0])
        val time = DateAndTimeUtils.getFormattedDateTime(day)
        // Each point of the one remaining route gets its own row that repeats id, title, time and
        // remarks. Accuracy prints null because route() sets none.
        assertEquals(listOf("1,Ring road,$time,N/A,27.70000,85.30000,null,null,null,null,", "1,Ring road,$time,N/A,27.71000,85.30000,null,null,null,null,", ""), lines.drop(1))
    }

    @Test
    fun aFilterDialogOrListSheetOpenWhileItsScreenIsRecreatedClosesInsteadOfCrashing() {
        val routes = Robolectric.buildActivity(SavedRoutesActivity::class.java, Intent(app, SavedRoutesActivity::class.java)).setup()
        TestApp.idle()
        shadowOf(routes.get()).clickMenuItem(R.id.actionFilter)
        TestApp.idle()
        // recreate() destroys and rebuilds the activity, and the rebuilt screen must hold no
        // filter dialog.
        val routesAgain = routes.recreate().get()
        TestApp.idle()
        assertTrue(routesAgain.supportFragmentManager.fragments.none { it is SavedRoutesFilterOptionsDialog })

        val saved = Robolectric.buildActivity(SavedLocationsActivity::class.java, Intent(app, SavedLocationsActivity::class.java)).setup()
        TestApp.idle()
        saved.get().mBinding.fabSavedLocationsList.performClick()
        TestApp.idle()
        val savedAgain = saved.recreate().get()
        TestApp.idle()
        assertTrue(savedAgain.supportFragmentManager.fragments.none { it is SavedLocationsListBottomSheet })
    }

    @Test
    fun nothingIsSavedWithoutAFixOrATitleAndNothingIsExportedWhenEmpty() {
        val tracker = openTracker()
        // No fix has arrived yet, so the button only shows a toast and opens no dialog.
        tracker.findViewById<View>(R.id.btnSavedLastLocation).performClick()
        assertEquals(app.getString(R.string.the_last_known_location_is_not_available), TestApp.lastToast())

        startTracking(tracker)
        moveTo(27.7, 85.3, 1_700_000_000_000)
        tracker.findViewById<View>(R.id.btnSavedLastLocation).performClick()
        TestApp.idle()
        val dialog = shown<SaveLocationDialog>(tracker).requireView()
        // Saving with an empty title must mark the field and write no row.
        dialog.findViewById<View>(R.id.btnSave).performClick()
        TestApp.idle()
        assertEquals(app.getString(R.string.field_is_empty), dialog.findViewById<TextInputLayout>(R.id.tilTitle).error)
        assertTrue(io { locations.getAll() }.isEmpty())

        tracker.findViewById<View>(R.id.fabSavedRoutes).performClick()
        val list = TestApp.follow(tracker, SavedRoutesActivity::class.java)
        TestApp.idle()
        assertEquals(app.getString(R.string.no_records_found), list.findViewById<TextView>(R.id.tvMessage).text.toString())
        // With no routes, export shows a toast and starts no document picker.
        shadowOf(list).clickMenuItem(R.id.actionExportAsCsv)
        assertEquals(app.getString(R.string.there_is_nothing_to_export), TestApp.lastToast())
        assertNull(shadowOf(list).nextStartedActivity)
    }
}

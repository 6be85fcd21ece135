/*
 * Drives the emergency-numbers screens with a signed-in public user: the home grid leads to the
 * category list, and a category leads to a map screen with one marker per number plus a bottom
 * sheet listing the same numbers. Location is simulated through the shadow LocationManager, lost
 * network through the shadow ConnectivityManager, and calls are checked by scanning started
 * intents for ACTION_DIAL. Each helper idles after the steps that load data, so views are read
 * only once the server responses have been applied.
 */
package com.fenriria.nepalpolice

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.ListView
import com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_category.EmergencyActivity
import com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_details.EmergencyDetailListActivity
import com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_details.bottom_sheet.EmergencyDetailsListBottomSheet
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Emergency numbers: categories, a category's numbers on the map and in the list, call. */
@RunWith(RobolectricTestRunner::class)
class EmergencyTest {
    /**
     * A getter, so each access reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestApp.server

    @Before
    fun signedIn() {
        // Read only for its side effect, before the preferences and the sign-in below.
        server
        AppFirstRunManager.getInstance(app).persist(false)
        SessionManager.getInstance(app).deleteAll()
        TestApp.signIn("public@example.com", "Public@123")
    }

    @After
    fun close() = TestApp.closeAll()

    /** Taps the row or card that shows the text, as a finger on it does. */
    private fun tap(activity: Activity, text: String) {
        // Walks up from the label to the nearest clickable ancestor; unlike DashboardTest's tap it
        // does not idle, so callers follow or idle next.
        var v: android.view.View = TestApp.findByText(activity.window.decorView, text) ?: throw AssertionError("no \"$text\"")
        while (!v.isClickable) v = v.parent as android.view.View
        v.performClick()
    }

    /** Home grid "Emergency numbers" → EmergencyActivity. */
    private fun openEmergency(): EmergencyActivity {
        // Opened directly rather than through splash; the controller goes into TestApp.started so
        // close can reach it.
        val dash = Robolectric.buildActivity(PublicDashBoardActivity::class.java).also { TestApp.started.add(it) }.setup().get()
        TestApp.idle()
        // Looked up through the string resource, so the label matches whatever locale is in force.
        tap(dash, app.getString(R.string.emergency_numbers))
        val emergency = TestApp.follow(dash, EmergencyActivity::class.java)
        // The category list fills from the server call, so it is idled before being returned.
        TestApp.idle(3)
        return emergency
    }

    /** A category tapped with location and storage granted and the device at Kathmandu → its numbers. */
    private fun openCategory(name: String): EmergencyDetailListActivity {
        // Granted first, so tapping a category starts the detail screen instead of a permission
        // request.
        shadowOf(app).grantPermissions(*EmergencyDetailListActivity.getRequiredPermissions())
        val lm = app.getSystemService(LocationManager::class.java)
        // GPS is enabled before the detail screen exists so it can listen to that provider.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val emergency = openEmergency()
        tap(emergency, name)
        val detail = TestApp.follow(emergency, EmergencyDetailListActivity::class.java)
        // Simulated only after the detail activity is followed, so its location listener is
        // registered to receive the fix.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 27.7172; longitude = 85.324; accuracy = 5f; time = System.currentTimeMillis()
        })
        TestApp.idle(2)
        return detail
    }

    private fun listSheet(detail: EmergencyDetailListActivity): EmergencyDetailsListBottomSheet {
        // The floating list button attaches the bottom sheet; last() picks the newest one if more
        // than one is attached.
        detail.mBinding.fabEmergencyDetailsList.performClick()
        TestApp.idle(2)
        return detail.supportFragmentManager.fragments.filterIsInstance<EmergencyDetailsListBottomSheet>().last()
    }

    private fun rows(sheet: EmergencyDetailsListBottomSheet): List<String> {
        val rv = sheet.mBinding.rvEmergencyDetails
        // A RecyclerView has no child rows until it is measured and laid out; a 1080 by 4000 pixel
        // frame gives it room for its rows.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        // Each row's first text is its title, which is what lets these lists be compared with the
        // marker titles.
        return (0 until rv.childCount).map { TestApp.texts(rv.getChildAt(it)).first() }
    }

    private fun dialled(activity: Activity): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }

    @Test
    fun categoriesComeFromTheServerThenFromTheCacheWithoutNetwork() {
        val first = openEmergency()
        assertTrue(TestApp.texts(first.window.decorView).containsAll(listOf("Police", "Ambulance", "Fire Brigade")))
        // The first open's categories come from this server call.
        assertTrue(server.lastRequest("v1/emergency_number_category/get_all") != null)

        val cm = app.getSystemService(ConnectivityManager::class.java)
        // A null active network makes the second open run without a connection, so its categories
        // must be the ones kept from the first open.
        shadowOf(cm).setActiveNetworkInfo(null)
        val second = openEmergency()
        val shown = TestApp.texts(second.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Police", "Ambulance", "Fire Brigade")))
        assertTrue(shown.contains(app.getString(R.string.no_internet_connection_found)))
    }

    @Test
    fun aCategorysNumbersAreMarkersOnTheMapAndRowsInTheList() {
        val detail = openCategory("Police")
        // One marker per number of the Police category, in overlay order.
        val markers = detail.emergencyDetailsOverlayManager.items.map { (it as Marker).title }
        assertEquals(listOf("Police Emergency", "Metropolitan Police Range, Kathmandu", "Traffic Police Help"), markers)
        // A separate overlay titled you_are_here marks the device's own position.
        assertTrue(detail.mBinding.mapView.overlays.any { it is Marker && it.title == app.getString(R.string.you_are_here) })
        // A second fix at 27.7, 85.3 with an elapsed time of 60 seconds; the checks below expect
        // the you-are-here marker to have moved there.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 27.7; longitude = 85.3; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = 60_000_000_000
        })
        TestApp.idle(2)
        val you = detail.mBinding.mapView.overlays.filterIsInstance<Marker>().single { it.title == app.getString(R.string.you_are_here) }
        assertEquals(27.7, you.position.latitude, 1e-6)
        // The Police category is requested with id 1.
        assertEquals("id=1", server.lastRequest("v1/emergency_number/get_by_categoryid")!!.query)

        val sheet = listSheet(detail)
        // The list shows the same titles in the same order as the map.
        assertEquals(markers, rows(sheet))
        // Matching ignores case: "traffic" keeps only "Traffic Police Help".
        sheet.mBinding.etSearch.setText("traffic")
        TestApp.idle()
        assertEquals(listOf("Traffic Police Help"), rows(sheet))
    }

    @Test
    fun callDialsTheOnlyNumberOrOffersSeveral() {
        val detail = openCategory("Police")
        val marker = detail.emergencyDetailsOverlayManager.items.map { it as Marker }.first { it.title == "Police Emergency" }
        marker.showInfoWindow()
        // Police Emergency has one number, so the call button dials it directly: tel:100.
        marker.infoWindow.view.findViewById<View>(R.id.llCallButton).performClick()
        assertEquals("tel:100", dialled(detail)!!.dataString)

        val sheet = listSheet(detail)
        rows(sheet)
        val rv = sheet.mBinding.rvEmergencyDetails
        // Row 2 is Traffic Police Help, which also has a single number and dials tel:103 at once.
        rv.getChildAt(2).findViewById<View>(R.id.btnCall).performClick()
        assertEquals("tel:103", dialled(detail)!!.dataString)

        // Row 1, Metropolitan Police Range, has two numbers, so the call button shows a popup list
        // instead of dialling.
        rv.getChildAt(1).findViewById<View>(R.id.btnCall).performClick()
        val numbers = shadowOf(app).latestPopupWindow.contentView.findViewById<ListView>(R.id.lvPhone)
        assertEquals(listOf("01-4000101", "01-4000102"), (0 until numbers.count).map { numbers.getItemAtPosition(it) })
        // Position 1 picks the second number, 01-4000102, which is then dialled.
        numbers.performItemClick(null, 1, 1)
        assertEquals("tel:01-4000102", dialled(detail)!!.dataString)
    }

    @Test
    fun theListSheetOpenWhileTheScreenIsRecreatedClosesInsteadOfCrashing() {
        listSheet(openCategory("Police"))
        // The last controller in TestApp.started must be the detail screen's; recreate() destroys
        // and rebuilds it as a configuration change does.
        val detail = TestApp.started.last().recreate().get() as EmergencyDetailListActivity
        TestApp.idle()
        assertTrue(detail.supportFragmentManager.fragments.none { it is EmergencyDetailsListBottomSheet })
        // The rebuilt screen still opens its list sheet with all three Police numbers.
        assertEquals(3, rows(listSheet(detail)).size)
    }
}

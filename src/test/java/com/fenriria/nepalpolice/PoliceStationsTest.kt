/*
 * Robolectric tests of the nearby police stations screen for a signed-in public user: it is opened
 * from the public dashboard, given simulated GPS fixes, and checked for the server query, the list
 * sheet's order, the map markers, the call popup's dial intent and the drawn route. Each open sets
 * whether location and the GPS provider are on and turns the network provider off, so simulated
 * GPS fixes are the screen's only location source. Dashboards built by openNearby are added to
 * TestApp.started, and TestApp.closeAll runs after every test.
 */
package com.fenriria.nepalpolice

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.features.generalpublic.policestationnew.NearbyPoliceStationActivity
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
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Nearby police stations: the nearest stations to the device on the map and in the list, call, route. */
@RunWith(RobolectricTestRunner::class)
class PoliceStationsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestApp.server
    /**
     * A getter, so every call gets the LocationManager of the current application.
     */
    private val lm get() = app.getSystemService(LocationManager::class.java)
    /**
     * The path suffix used to find and count the nearest-station requests.
     */
    private val nearest = "v2/incident/nearest_police_station_within_radius"

    @Before
    fun signedIn() {
        server
        AppFirstRunManager.getInstance(app).persist(false)
        SessionManager.getInstance(app).deleteAll()
        TestApp.signIn("public@example.com", "Public@123")
        // The screen's permissions are granted in setup, so the dashboard click goes straight to
        // the screen.
        shadowOf(app).grantPermissions(*NearbyPoliceStationActivity.getRequiredPermissions())
    }

    @After
    fun close() = TestApp.closeAll()

    /** Home grid "Police stations nearby" (permissions granted) → NearbyPoliceStationActivity. */
    private fun openNearby(gpsOn: Boolean = true): NearbyPoliceStationActivity {
        shadowOf(lm).setLocationEnabled(gpsOn)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn)
        // With the network provider off, no location reaches the screen except the simulated GPS
        // fixes.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // The controller is added to TestApp.started before setup, so the after-test cleanup sees
        // it.
        val dash = Robolectric.buildActivity(PublicDashBoardActivity::class.java).also { TestApp.started.add(it) }.setup().get()
        TestApp.idle()
        var v: View = TestApp.findByText(dash.window.decorView, app.getString(R.string.police_stations_nearby))!!
        // The label itself may not be clickable, so the walk climbs to the nearest clickable
        // ancestor, the grid item.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        val nearby = TestApp.follow(dash, NearbyPoliceStationActivity::class.java)
        TestApp.idle()
        return nearby
    }

    private fun fix(lat: Double, lng: Double) {
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // A GPS fix with 5 m accuracy, stamped with the current time.
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        })
        TestApp.idle(2)
    }

    /** The list sheet (FAB list) and the place names of its rows, in order. */
    private fun listedPlaces(nearby: NearbyPoliceStationActivity): List<String> {
        nearby.mBinding.fabList.performClick()
        assertEquals(View.VISIBLE, nearby.findViewById<View>(R.id.cvSheetStation).visibility)
        val rv = nearby.findViewById<RecyclerView>(R.id.rvStation)
        // RecyclerView creates no rows until measured and laid out; a 6000-pixel height leaves
        // room for every row.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 6000)
        // Keeps the text after the last ", " of each row's first text, so "Metropolitan Police
        // Circle, Baneshwor" becomes "Baneshwor".
        return (0 until rv.childCount).map { TestApp.texts(rv.getChildAt(it)).first().substringAfterLast(", ") }
    }

    private fun stationMarkers(nearby: NearbyPoliceStationActivity) =
        nearby.mBinding.mapView.overlays.filterIsInstance<Marker>().filter { it.title != app.getString(R.string.you_are_here) }

    private fun dialled(activity: Activity): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }

    @Test
    fun eachDeviceLocationGetsItsOwnNearestStationsInOrder() {
        val baneshwor = openNearby()
        fix(27.6950, 85.3400)
        // The coordinates are sent as formatted doubles, so 27.6950 and 85.3400 appear as 27.695
        // and 85.34.
        assertEquals("lat=27.695&lng=85.34", server.lastRequest(nearest)!!.query)
        // The list is ordered by distance from the fix, and 0.44 K.M. is shown for the nearest
        // station, Baneshwor.
        assertEquals(listOf("Baneshwor", "Thamel", "Jawalakhel", "Maharajgunj", "Bhaktapur"), listedPlaces(baneshwor))
        assertEquals(5, stationMarkers(baneshwor).size)
        assertTrue(TestApp.texts(baneshwor.window.decorView).contains("0.44 K.M."))

        val jawalakhel = openNearby()
        fix(27.6740, 85.3150)
        // A fix near Jawalakhel on a second open brings a new request and puts Jawalakhel first.
        assertEquals(listOf("Jawalakhel", "Baneshwor", "Thamel", "Maharajgunj", "Bhaktapur"), listedPlaces(jawalakhel))
    }

    @Test
    fun aStationsCallOffersItsNumbersAndDialsTheOnePicked() {
        val nearby = openNearby()
        fix(27.6950, 85.3400)
        val marker = stationMarkers(nearby).first { it.title.startsWith("Metropolitan Police Circle, Baneshwor") }
        // The info window's view exists only after showInfoWindow, and it holds the name, the
        // distance and the call button.
        marker.showInfoWindow()
        val window = marker.infoWindow.view
        assertTrue(TestApp.texts(window).containsAll(listOf("Metropolitan Police Circle, Baneshwor", "0.44 K.M.")))
        window.findViewById<View>(R.id.btnCall).performClick()

        // The call button opens a popup window whose RecyclerView lists the station's numbers with
        // their labels.
        val numbers = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvPhoneNumbers)
        // Laid out by hand so the number rows exist before their texts are read.
        numbers.measure(0, 0); numbers.layout(0, 0, 1080, 2000)
        assertEquals(listOf("01-4000201", "9800000201 (Duty officer)", "9800000301 (In-charge)", "01-4000401 (D.O. landline)"),
            TestApp.texts(numbers))
        var row: View = TestApp.findByText(numbers, "9800000201 (Duty officer)")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // The dial intent carries the number alone, without its label: "9800000201 (Duty officer)"
        // dials tel:9800000201.
        assertEquals("tel:9800000201", dialled(nearby)!!.dataString)
    }

    @Test
    fun routeDrawsTheStationsGeoJsonFromTheUser() {
        val nearby = openNearby()
        fix(27.6950, 85.3400)
        nearby.mBinding.fabList.performClick()
        val rv = nearby.findViewById<RecyclerView>(R.id.rvStation)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 6000)
        // Asks for the route to the first, nearest station in the list.
        rv.getChildAt(0).findViewById<View>(R.id.btnShowRoute).performClick()

        // Choosing a route hides the list sheet, so the map with the route shows.
        assertEquals(View.GONE, nearby.findViewById<View>(R.id.cvSheetStation).visibility)
        val route = nearby.kmlRouteOverlay!!
        assertTrue(nearby.mBinding.mapView.overlays.contains(route))
        // The route overlay may nest FolderOverlays; each step replaces a level with the items of
        // its folders and stops when no folder is left, and the first Polyline on any level is the
        // route line.
        val line = generateSequence(listOf(route)) { level -> level.flatMap { (it as? org.osmdroid.views.overlay.FolderOverlay)?.items ?: emptyList() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<Polyline>().first()
        // The line starts at the fix's latitude, 27.6950, and ends at 27.6915, the last point of
        // the route geometry.
        assertEquals(27.6950, line.actualPoints.first().latitude, 1e-6)
        assertEquals(27.6915, line.actualPoints.last().latitude, 1e-6)
    }

    @Test
    fun withoutAFixNothingIsAskedAndLocationOffOffersTheSettings() {
        // A lambda, so each call counts the requests made up to that moment.
        val asked = { server.requests().count { it.path.endsWith(nearest) } }
        val before = asked()
        val waiting = openNearby()
        TestApp.idle(2)
        // Without a fix the screen sends no request, the adapter stays empty, the list button is
        // hidden and no station marker is drawn.
        assertEquals(before, asked())
        assertEquals(0, waiting.adapter!!.itemCount)
        assertEquals(View.GONE, waiting.mBinding.fabList.visibility)
        assertTrue(stationMarkers(waiting).isEmpty())

        // With location and GPS off, opening the screen shows an alert asking to enable GPS.
        val off = openNearby(gpsOn = false)
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(TestApp.texts(alert.window!!.decorView).contains(app.getString(R.string.please_enable_your_gps)))
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        // Its positive button opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(off).nextStartedActivity.action)
    }
}

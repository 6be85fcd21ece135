/*
 * Robolectric tests that open the police dashboard's grid items and check both what each screen
 * shows and what the test server recorded: circulars, geo attendance, the police calendar,
 * assigned incidents and the police change-password flow. Before each test the session is cleared
 * and police1 is signed in, and the helpers open a grid item and follow the activity it starts.
 * Server state is read back through requests(), attendance(), reports() and account(). The
 * password tests restore the seeded password in a finally block, because every setup signs in with
 * it.
 */
package com.fenriria.nepalpolice

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.common.splash.view.SplashActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.features.police.assignedincident.view.AssignedIncidentDetailActivity
import com.fenriria.nepalpolice.features.police.assignedincident.view.AssignedIncidentListActivity
import com.fenriria.nepalpolice.features.police.attendance.view.AttendanceMapActivity
import com.fenriria.nepalpolice.features.police.change_password.view.PoliceChangePasswordActivity
import com.fenriria.nepalpolice.features.police.events.view.PoliceEventListActivity
import com.fenriria.nepalpolice.features.police.intranet_circular.view.InternalCircularListActivity
import com.fenriria.nepalpolice.features.police.intranet_circular.view.IntranetCircularDetailActivity
import com.fenriria.nepalpolice.features.police.police_calendar.view.PoliceCalendarActivity
import com.fenriria.nepalpolice.features.police.policedash.view.PoliceDashActivity
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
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
import org.robolectric.shadows.ShadowDialog

/** The police screens reached from the police dashboard's grid, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PoliceScreensTest {
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric holds at
     * that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestApp.server

    @Before
    fun policeSession() {
        // Only reads TestApp.server, so it is evaluated before the session is cleared; the value
        // is not used.
        server
        // Clears any user left by an earlier test, so signIn below leaves police1 as the only
        // session.
        SessionManager.getInstance(app).deleteAll()
        AppFirstRunManager.getInstance(app).persist(false)
        // These credentials must match the server's seeded police account; restorePolicePassword
        // puts the password back to Police@123 after tests that change it.
        TestApp.signIn("police1", "Police@123")
    }


    /** Opens a police grid item and the screen it starts. */
    private fun <T : Activity> open(item: String, expected: Class<T>): T {
        // A new dashboard is built on each call, so every open starts from the grid rather than
        // from an earlier screen.
        val police = TestApp.policeDash()
        TestApp.clickItem(police, item)
        // follow returns the activity the dashboard started, typed as expected; idling before
        // returning lets the screen's first loads land.
        return TestApp.follow(police, expected).also { TestApp.idle(2) }
    }


    /**
     * Every text found under the window's decor view, which the tests then search with contains.
     */
    private fun shown(activity: Activity) = TestApp.texts(activity.window.decorView)

    // ---- intranet circulars ----

    @Test
    fun circularsPageThroughTheServersList() {
        val police = TestApp.policeDash()
        TestApp.clickItem(police, "nepol.cd circulars")
        // This grid item asks for permissions before it starts the list, so the dashboard's last
        // permission request is read back.
        val asked = shadowOf(police).lastRequestedPermission              // location and storage first
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // IntArray(size) is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        police.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size))
        // The list activity is started only after the permission result is delivered.
        val list = TestApp.follow(police, InternalCircularListActivity::class.java)
        TestApp.idle(3)
        val rv = list.findViewById<RecyclerView>(R.id.rvInternalCircularList)
        assertEquals(6, rv.adapter!!.itemCount)                             // 5 + 1, then an empty page ends it
        // takeLast(3) must be exactly pages 1, 2 and 3: a later request for page 4 would mean the
        // empty page did not stop the paging.
        assertEquals(listOf("/api/v1/vwcircular/1", "/api/v1/vwcircular/2", "/api/v1/vwcircular/3"),
            server.requests().map { it.path }.filter { it.contains("vwcircular") }.takeLast(3))
        assertTrue(shown(list).contains("Duty roster for the festival season"))
    }

    @Test
    fun circularDetailShowsItsText() {
        // Granting the list's permissions first means the grid click starts the list at once,
        // without the request handled in the previous test.
        shadowOf(app).grantPermissions(*InternalCircularListActivity.getRequiredPermissions())
        val list = open("nepol.cd circulars", InternalCircularListActivity::class.java)
        TestApp.clickItem(list, "Use of body cameras on patrol")
        val detail = TestApp.follow(list, IntranetCircularDetailActivity::class.java)
        assertTrue(shown(detail).contains("Use of body cameras on patrol"))
        // Robolectric does not render HTML, so the circular's body is read from the data last
        // passed to loadDataWithBaseURL; the assertion prints it on failure.
        val html = shadowOf(detail.findViewById<WebView>(R.id.wv_circular_detail)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Use of body cameras on patrol. Please read the attached circular."))
    }

    // ---- events and geo attendance ----

    private fun eventRow(list: Activity, name: String): View {
        // Finds the view showing the event name, then walks up the parents to the cvEventList
        // card, so texts and clicks cover the whole row.
        var v: View = TestApp.findByText(list.window.decorView, name) ?: throw AssertionError("no event \"$name\"")
        while (v.id != R.id.cvEventList) v = v.parent as View
        return v
    }

    @Test
    fun attendanceFromTheDeviceLocationIsRecordedAndTheEventMarkedAttended() {
        // Both location permissions are granted up front, so the map screen starts without
        // requesting them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val events = open(app.getString(R.string.geo_attendance), PoliceEventListActivity::class.java)
        val row = eventRow(events, "Traffic management drill")
        // Before attendance the row shows R.string.no; the end of the test expects R.string.yes on
        // the same row.
        assertTrue(TestApp.texts(row).contains(app.getString(R.string.no)))
        row.performClick()
        val map = TestApp.follow(events, AttendanceMapActivity::class.java)
        val submit = map.findViewById<View>(R.id.btnSubmit)
        // Submit stays disabled until a location fix arrives.
        assertFalse(submit.isEnabled)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // These coordinates come back in the stored record as the strings "27.6946" and
            // "85.3206".
            latitude = 27.6946; longitude = 85.3206; accuracy = 5f; time = System.currentTimeMillis()
        })
        TestApp.idle()
        assertTrue(submit.isEnabled)
        submit.performClick()
        TestApp.idle(2)
        // The newest attendance record on the server is the one this submit produced.
        val recorded = server.attendance().last()
        // 2 is expected as the event id of the clicked "Traffic management drill" row.
        assertEquals(2, recorded.get("EventId").asInt)
        assertEquals("27.6946", recorded.get("Latitude").asString)
        assertEquals("85.3206", recorded.get("Longitude").asString)
        // The PIN is compared with the server's own account data rather than a literal, so it
        // follows whatever the seed holds.
        assertEquals(server.account("police1").get("Pin").asString, recorded.get("PIN").asString)

        map.onBackPressed()
        // Robolectric does not pass results between activities, so the map's result code and
        // intent are handed to the event list by hand; the list then reloads.
        shadowOf(events).receiveResult(map.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        TestApp.idle(2)
        assertTrue(TestApp.texts(eventRow(events, "Traffic management drill")).contains(app.getString(R.string.yes)))
    }

    @Test
    fun locationGrantedOnTheFirstOpenIsFollowedThere() {
        // Unlike the previous test, no location permission is granted beforehand, so the map
        // screen has to request it.
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val events = open(app.getString(R.string.geo_attendance), PoliceEventListActivity::class.java)
        eventRow(events, "Community safety programme").performClick()
        val map = TestApp.follow(events, AttendanceMapActivity::class.java)
        val asked = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).grantPermissions(*asked)                        // the user allows it in the system dialog
        // The system dialog is skipped: the callback is called directly with request code 1 and
        // both permissions granted.
        map.onRequestPermissionsResult(1, asked, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 27.6946; longitude = 85.3206; accuracy = 5f; time = System.currentTimeMillis()
        })
        TestApp.idle()
        // An enabled submit shows that location updates started after the late grant and received
        // the fix.
        assertTrue(map.findViewById<View>(R.id.btnSubmit).isEnabled)
    }

    @Test
    fun submitStaysDisabledWithoutAFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val events = open(app.getString(R.string.geo_attendance), PoliceEventListActivity::class.java)
        eventRow(events, "Community safety programme").performClick()
        val map = TestApp.follow(events, AttendanceMapActivity::class.java)
        TestApp.idle(2)
        val submit = map.findViewById<View>(R.id.btnSubmit)
        assertFalse(submit.isEnabled)
        // The save requests are counted before the click; an unchanged count afterwards proves
        // that clicking a disabled submit sends nothing.
        val sent = server.requests().count { it.path.endsWith("attendance/save") }
        submit.performClick()
        TestApp.idle()
        assertEquals(sent, server.requests().count { it.path.endsWith("attendance/save") })
    }

    // ---- police calendar ----

    private fun calendarHeader(calendar: Activity) =
        calendar.findViewById<TextView>(R.id.tvPageNumber).text.toString() + " " + calendar.findViewById<TextView>(R.id.tvPageTitle).text

    @Test
    fun calendarPagesShowWithTheCounterMovingOn() {
        val calendar = open(app.getString(R.string.police_calendar), PoliceCalendarActivity::class.java)
        // The header joins tvPageNumber and tvPageTitle with a space, so "1 / 3 Baisakh" is page
        // "1 / 3" titled "Baisakh".
        assertEquals("1 / 3 Baisakh", calendarHeader(calendar))
        assertEquals("Police Calendar 2081", calendar.findViewById<TextView>(R.id.tvCalendarYear).text.toString())
        calendar.findViewById<View>(R.id.ivNext).performClick()
        TestApp.idle()
        assertEquals("2 / 3 Jestha", calendarHeader(calendar))
        // Going back from page 2 must restore page 1's counter and title.
        calendar.findViewById<View>(R.id.ivPrevious).performClick()
        TestApp.idle()
        assertEquals("1 / 3 Baisakh", calendarHeader(calendar))
    }

    @Test
    fun offlineTheCachedCalendarStillShows() {
        open(app.getString(R.string.police_calendar), PoliceCalendarActivity::class.java)   // online: stored in Room
        // Calendar fetches made by the online open, counted before going offline.
        val asked = server.requests().count { it.path.endsWith("published_calendar") }
        // A null active network is how the test makes the device offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Built directly rather than through the dashboard, so only this screen runs while
        // offline.
        val calendar = Robolectric.buildActivity(PoliceCalendarActivity::class.java).setup().get()
        TestApp.idle(2)
        // No new calendar request while offline, yet the pager shows page 1, so the pages come
        // from the copy stored by the first open.
        assertEquals(asked, server.requests().count { it.path.endsWith("published_calendar") })
        assertTrue(calendar.findViewById<View>(R.id.viewPager2).isShown)
        assertEquals("1 / 3 Baisakh", calendarHeader(calendar))
    }

    // ---- assigned incidents ----

    /** A public user's device reports an incident (the server assigns it to the police officer), then the officer signs in. */
    private fun reportedByThePublic(description: String) {
        // Signing in as the public user replaces the police session, and its token authorises the
        // report posted below.
        val token = TestApp.signIn("public@example.com", "Public@123").publicUser!!.token
        // The multipart fields the incident save endpoint receives: category id, description,
        // device id, reporter position and incident position.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("IcId", "1")
            .addFormDataPart("Description", description).addFormDataPart("Imei", "public-device")
            .addFormDataPart("Latitude", "27.70").addFormDataPart("Longitude", "85.32")
            .addFormDataPart("IncidentLat", "27.71").addFormDataPart("IncidentLong", "85.33").build()
        // Posted straight to the server with OkHttp, outside the app's UI; the response must be
        // successful.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/api/v1/incidents/save/en")
            .header("Authorization", token!!).post(form).build()).execute().use { assertTrue(it.isSuccessful) }
        // The public session is cleared and police1 signed in again, so the screens opened next
        // run as the officer.
        SessionManager.getInstance(app).deleteAll()
        TestApp.signIn("police1", "Police@123")
    }

    /**
     * The newest stored report with that exact description; last throws NoSuchElementException
     * when there is none.
     */
    private fun report(description: String) = server.reports().last { it.get("Description").asString == description }

    /** The assigned incidents list, and the detail of the row showing the description. */
    private fun openAssigned(description: String): Pair<AssignedIncidentListActivity, AssignedIncidentDetailActivity> {
        // The detail screen's permissions are granted before it is opened, so it shows the
        // incident without requesting them.
        shadowOf(app).grantPermissions(*AssignedIncidentDetailActivity.requiredPermissions)
        val list = open(app.getString(R.string.assigned_incidents), AssignedIncidentListActivity::class.java)
        TestApp.clickItem(list, description)
        // Both activities are returned, because the completion test later delivers the detail's
        // result back to the list.
        return list to TestApp.follow(list, AssignedIncidentDetailActivity::class.java)
    }

    private fun proceed(detail: Activity, action: Int, remarks: String) {
        detail.findViewById<EditText>(R.id.etRemarks).setText(remarks)
        // The action button opens a confirmation dialog, and only its positive button sends the
        // remarks.
        detail.findViewById<View>(action).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle(2)
    }

    /**
     * The message text of the newest AlertDialog; the !! fails the test when the dialog has no
     * message view.
     */
    private fun alertText() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun completingAnAssignedIncidentStoresTheRemarksAndDropsItFromTheList() {
        reportedByThePublic("Bicycle stolen at the bus park")
        val (list, detail) = openAssigned("Bicycle stolen at the bus park")
        assertTrue(shown(detail).contains("Bicycle stolen at the bus park"))
        proceed(detail, R.id.tvComplete, "Recovered and returned")
        val stored = report("Bicycle stolen at the bus park")
        // The server stores the new status and keeps remarks as an array, with this remark as its
        // first entry.
        assertEquals("completed", stored.get("status").asString)
        assertEquals("Recovered and returned", stored.getAsJsonArray("Remarks")[0].asString)
        // After completing, an alert with a non-blank message is shown.
        assertTrue(alertText().isNotBlank())

        detail.finish()
        // The detail's result is handed to the list by hand, as with the map screen; the reloaded
        // list no longer holds the completed incident.
        shadowOf(list).receiveResult(detail.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        TestApp.idle(2)
        assertFalse(shown(list).contains("Bicycle stolen at the bus park"))
    }

    @Test
    fun emptyRemarksAreRefusedWithTheServersMessage() {
        reportedByThePublic("Motorbike parts stolen")
        val (_, detail) = openAssigned("Motorbike parts stolen")
        // Rejecting with blank remarks must return the server's refusal, whose text mentions
        // Remarks, and leave the report assigned.
        proceed(detail, R.id.tvReject, "")
        assertTrue(alertText(), alertText().contains("Remarks"))
        assertEquals("assigned", report("Motorbike parts stolen").get("status").asString)
    }

    // ---- police change password ----

    /** Splash → dashboard → settings tab → "Change password" with the police session. */
    private fun changePasswordScreen(): PoliceChangePasswordActivity {
        // With a police session already stored, the splash screen leads to
        // PublicDashBoardActivity, which this helper expects.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestApp.idle(3)
        val dash = TestApp.follow(splash, PublicDashBoardActivity::class.java)
        // The settings tab must be shown before its change-password card can be clicked.
        dash.findViewById<View>(R.id.nav_settings).performClick()
        TestApp.idle()
        dash.findViewById<View>(R.id.cvChangePassword).performClick()
        return TestApp.follow(dash, PoliceChangePasswordActivity::class.java)
    }

    private fun changePassword(screen: PoliceChangePasswordActivity, current: String, new: String) {
        // The fields are set through the activity's mBinding, so their ids are not needed.
        screen.mBinding.etOldPassword.setText(current)
        screen.mBinding.etNewPassword.setText(new)
        screen.mBinding.etConfirmPassword.setText(new)
        // This cvChangePassword is the password screen's submit card, a different view from the
        // dashboard's card with the same id.
        screen.findViewById<View>(R.id.cvChangePassword).performClick()
        TestApp.idle(2)
    }

    @Test
    fun policePasswordChangeThenLoginWithTheNewPassword() {
        val screen = changePasswordScreen()
        // The finally block restores Police@123 even when an assertion fails, because every later
        // setup signs in with it.
        try {
            changePassword(screen, "Police@123", "Police@456")
            // The body the app sent to change_password, parsed as JSON; its computer_code must
            // equal the account's Pin.
            val sent = JsonParser.parseString(server.lastRequest("v2/policedata/change_password")!!.body).asJsonObject
            assertEquals(server.account("police1").get("Pin").asString, sent.get("computer_code").asString)
            // The server's account now holds the new password.
            assertEquals("Police@456", server.account("police1").get("Password").asString)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            TestApp.idle()
            assertEquals(null, SessionManager.getInstance(app).findOne())             // logged out

            // Granted before the login screen is driven.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
            // After logout the password screen has started LoginActivity, which the test follows.
            val login = TestApp.follow(screen, LoginActivity::class.java)
            login.findViewById<EditText>(R.id.etUsername).setText("police1")
            login.findViewById<EditText>(R.id.etPassword).setText("Police@456")
            login.findViewById<View>(R.id.cvLogin).performClick()
            TestApp.idle(2)
            // A successful login leads to PublicDashBoardActivity, and the stored session then
            // belongs to police1.
            TestApp.follow(login, PublicDashBoardActivity::class.java)
            assertEquals("police1", SessionManager.getInstance(app).findOne()!!.policeUser!!.userName)
        } finally {
            restorePolicePassword()
        }
    }

    /** Puts the seeded password back through the server's own change-password call, for the other tests. */
    private fun restorePolicePassword() {
        // Reads the password the server holds now; the wrong-password test leaves it unchanged, so
        // nothing is restored.
        val now = server.account("police1").get("Password").asString
        if (now == "Police@123") return
        // Signing in with the current password gives a token for the change call and replaces the
        // session the test left.
        val token = TestApp.signIn("police1", now).policeUser!!.token!!
        val body = """{"computer_code":129151,"current_password":"$now","new_password":"Police@123","confirm_password":"Police@123"}"""
        // The change is posted straight to the server as JSON with that token, and the response is
        // closed without being read.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/api/v2/policedata/change_password").header("Authorization", token)
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close()
        assertEquals("Police@123", server.account("police1").get("Password").asString)
    }

    @Test
    fun wrongCurrentPasswordIsRefused() {
        val screen = changePasswordScreen()
        try {
            changePassword(screen, "Wrong@123", "Police@456")
            // A wrong current password produces the server's refusal message, leaves the password
            // unchanged and keeps the session.
            assertTrue(alertText(), alertText().contains("Current password is incorrect"))
            assertEquals("Police@123", server.account("police1").get("Password").asString)
            assertTrue(SessionManager.getInstance(app).findOne() != null)
        } finally {
            restorePolicePassword()
        }
    }
}

/*
 * Robolectric tests of Public Eye opened from the public dashboard: the info dialog and its "don't
 * show this again" setting, the dynamic shortcut, and a report followed into the my-incidents
 * list, both without a session and while signed in. Setup resets the shared report fixtures
 * without a session and turns the info dialog back on, so every test starts with the dialog
 * showing. Screen work goes through ReportForms helpers, and the stored report and the list
 * request's query are checked on TestApp.server.
 */
package com.fenriria.nepalpolice

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.features.generalpublic.public_eye.view.PublicEyeInfoDialog
import com.fenriria.nepalpolice.features.generalpublic.public_eye.view.PublicEyeTabActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.sharedpreferences.PublicEyeInfoManager
import android.content.pm.ShortcutManager
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Public Eye from the dashboard's button: the info dialog, a sighting report and my reports. */
@RunWith(RobolectricTestRunner::class)
class PublicEyeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Called with session = false, so only the test that signs in itself runs with a user; the
        // anonymous report expects a JSON null UserId.
        ReportForms.reset(session = false)
        // Stored as true so the info dialog shows on the first open of every test.
        PublicEyeInfoManager.getInstance(app).persist(true)
    }

    /** Dashboard's Public Eye button → the Public Eye screen, GPS on. */
    private fun openPublicEye(dash: PublicDashBoardActivity): PublicEyeTabActivity {
        dash.findViewById<View>(R.id.fabPublicEye).performClick()
        // idle lets the screen and its dialog come up before ReportForms.fix() runs for this
        // screen.
        return TestApp.follow(dash, PublicEyeTabActivity::class.java).also { TestApp.idle(2); ReportForms.fix() }
    }

    private fun infoDialog(activity: PublicEyeTabActivity): Fragment? =
        activity.supportFragmentManager.fragments.firstOrNull { it is PublicEyeInfoDialog }

    /** Closes the info dialog, ticking "don't show this again" or not. */
    private fun dismissInfo(activity: PublicEyeTabActivity, dontShowAgain: Boolean) {
        val view = ReportForms.dialogView(activity)
        view.findViewById<CheckBox>(R.id.cbDontShowThisAgain).isChecked = dontShowAgain
        view.findViewById<View>(R.id.btnDismiss).performClick()
        TestApp.idle()
    }

    /** Report tab: a description, an image, submit; then the second tab's list. */
    private fun reportAndList(dash: PublicDashBoardActivity, description: String): List<String> {
        val eye = openPublicEye(dash)
        // Ticking the box here keeps the dialog from covering the screen opened again for the
        // list.
        dismissInfo(eye, dontShowAgain = true)
        eye.findViewById<EditText>(R.id.etSummary).setText(description)
        ReportForms.attachImage(eye, ReportForms.galleryFile("sighting.jpg"))
        ReportForms.submit(eye)
        // The first text of the success alert must be this message; confirm then closes it.
        assertEquals("Your public eye report has been submitted successfully.", ReportForms.alert().first())
        ReportForms.confirm()
        val again = openPublicEye(dash)
        // A second open of Public Eye, switched to the my_incidents tab, whose list is read after
        // it loads.
        ReportForms.tap(again, app.getString(R.string.my_incidents))
        TestApp.idle(2)
        return TestApp.texts(again.findViewById<RecyclerView>(R.id.rvMyIncident))
    }

    @Test
    fun infoDialogShowsUntilDontShowAgainIsTicked() {
        val dash = ReportForms.dashboard()
        val first = openPublicEye(dash)
        assertNotNull(infoDialog(first))
        // Dismissing without ticking leaves the setting on, so the next open shows the dialog
        // again.
        dismissInfo(first, dontShowAgain = false)
        val second = openPublicEye(dash)
        assertNotNull(infoDialog(second))
        dismissInfo(second, dontShowAgain = true)

        // Only the ticked dismissal turns the setting off, and the open after that shows no
        // dialog.
        assertFalse(PublicEyeInfoManager.getInstance(app).shouldShowInfo())
        assertNull(infoDialog(openPublicEye(dash)))
    }

    @Test
    fun shortcutOpensPublicEye() {
        val dash = ReportForms.dashboard()
        // The dashboard has registered a dynamic shortcut with id "public_eye_id"; single fails if
        // there is none or more than one.
        val shortcut = dash.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.id == "public_eye_id" }
        // Starting the screen from the shortcut's intent alone still shows the info dialog and the
        // Public Eye title.
        val eye = Robolectric.buildActivity(PublicEyeTabActivity::class.java, shortcut.intent).setup().get()
        TestApp.idle(2)
        assertNotNull(infoDialog(eye))
        assertEquals(app.getString(R.string.public_eye), eye.supportActionBar!!.title)
    }

    @Test
    fun anonymousReportShowsInThisDevicesReports() {
        val list = reportAndList(ReportForms.dashboard(), "Suspicious bag at the bus park")

        val stored = TestApp.server.reports().last()
        // The stored report is of kind publiceye, with no user id and exactly one material, an
        // image.
        assertEquals(listOf("publiceye", "Suspicious bag at the bus park"), listOf(stored["Kind"].asString, stored["Description"].asString))
        assertTrue(stored["UserId"].isJsonNull)
        assertEquals("image", stored["Materials"].asJsonArray.single().asJsonObject["Type"].asString)
        assertTrue(list.contains("Suspicious bag at the bus park"))
        val device = com.fenriria.nepalpolice.utils.DeviceUtils.getDeviceId(app)
        // Without a session the list is fetched by this device's id, which starts the query.
        assertTrue(TestApp.server.lastRequest("v2/incidents/get_publiceye_by_deviceid")!!.query.startsWith("deviceid=$device&"))
    }

    @Test
    fun reportWithSessionShowsInTheUsersReportsWithoutTheAnonymousOnes() {
        // A report filed before signing in, which the signed-in list must not show.
        ReportForms.filed(0, "Reported before signing in")
        TestApp.signIn("public@example.com", "Public@123")
        val list = reportAndList(ReportForms.dashboard(), "Car parked on the footpath for days")

        // While signed in the report carries user id 1001, and the list is fetched by that user id
        // instead of the device id.
        assertEquals("1001", TestApp.server.reports().last()["UserId"].asString)
        assertTrue(list.contains("Car parked on the footpath for days"))
        assertFalse(list.contains("Reported before signing in"))
        assertTrue(TestApp.server.lastRequest("v2/incidents/get_publiceye_by_userid")!!.query.startsWith("userId=1001&"))
    }
}

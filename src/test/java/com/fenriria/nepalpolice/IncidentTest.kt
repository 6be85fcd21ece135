/*
 * Exercises the public user's incident flows through Robolectric, using ReportForms for dashboard
 * setup, taps, submitting, dialogs and filing test data, and TestApp.server to read back what was
 * stored. Each test reaches the incident screen from the dashboard by tapping a grid label, whose
 * string chooses incident or COVID-19 mode. Submitted reports are checked as JSON records on the
 * server. The my-list, detail and chat screens are then checked against those same records. The
 * helpers build on one another in order: dashboard, then tab, then form or list.
 */
package com.fenriria.nepalpolice

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.features.generalpublic.incident.IncidentCategoryFragment
import com.fenriria.nepalpolice.features.generalpublic.incident.IncidentTabActivity
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.view.IncidentChatActivity
import com.fenriria.nepalpolice.features.generalpublic.myincident.view.MyIncidentDetailActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.features.generalpublic.reportincident.view.ReportIncidentActivity
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import android.content.pm.ShortcutManager
import android.webkit.WebView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Report incident / COVID-19 from the home grid, my incidents, detail and chat. */
@RunWith(RobolectricTestRunner::class)
class IncidentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ReportForms.reset(session = true)

    /** Home grid item → the incident screen (category grid and my list). */
    private fun openTab(dash: PublicDashBoardActivity, grid: Int): IncidentTabActivity {
        // Taps the grid label by its string and follows the IncidentTabActivity that it starts.
        ReportForms.tap(dash, app.getString(grid))
        return TestApp.follow(dash, IncidentTabActivity::class.java).also { TestApp.idle(2) }
    }

    /** Category grid → the report form for that category, GPS on. */
    private fun openForm(tab: IncidentTabActivity, category: String): ReportIncidentActivity {
        ReportForms.tap(tab, category)
        // ReportForms.fix runs only after the form has idled, so the form is fully loaded before
        // submit.
        return TestApp.follow(tab, ReportIncidentActivity::class.java).also { TestApp.idle(2); ReportForms.fix() }
    }

    /** The descriptions listed in the second tab. */
    private fun myList(tab: IncidentTabActivity, title: Int): RecyclerView {
        // The second tab is opened by its title string: my_posts on the COVID screen and
        // my_incidents on the incident screen in these tests.
        ReportForms.tap(tab, app.getString(title))
        TestApp.idle(2)
        return tab.findViewById(R.id.rvMyIncident)
    }

    /**
     * Only rows currently attached as children are seen, so a row scrolled out of view would not
     * be found and row would throw NoSuchElementException.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }
    private fun row(rv: RecyclerView, description: String) = rows(rv).first { TestApp.texts(it).contains(description) }

    @Test
    fun incidentAndCovidReportLandUnderTheirCategoriesAndShowInTheirOwnLists() {
        val dash = ReportForms.dashboard()
        val form = openForm(openTab(dash, R.string.report_incident), "Theft")
        form.findViewById<EditText>(R.id.etSummary).setText("Bicycle stolen")
        ReportForms.attachImage(form, ReportForms.galleryFile("bicycle.jpg"))
        ReportForms.submit(form)
        assertEquals("Your incident has been reported successfully.", ReportForms.alert().first())
        ReportForms.confirm()
        val covidForm = openForm(openTab(dash, R.string.report_covid_19), "Quarantine Violation")
        covidForm.findViewById<EditText>(R.id.etSummary).setText("Returnees left the quarantine centre")
        ReportForms.submit(covidForm)
        ReportForms.confirm()

        // The last two stored reports are the incident and then the COVID report, in submission
        // order.
        val (incident, covid) = TestApp.server.reports().takeLast(2)
        // Theft is sent as CategoryId 1 with Covid false and the summary as Description; the COVID
        // form sends category 6 with Covid true.
        assertEquals(listOf(1, false, "Bicycle stolen"), listOf(incident["CategoryId"].asInt, incident["Covid"].asBoolean, incident["Description"].asString))
        assertEquals(listOf(6, true), listOf(covid["CategoryId"].asInt, covid["Covid"].asBoolean))
        val covidList = myList(openTab(dash, R.string.report_covid_19), R.string.my_posts)
        assertTrue(TestApp.texts(covidList).contains("Returnees left the quarantine centre"))
        // Each screen lists only its own kind of report.
        assertFalse(TestApp.texts(covidList).contains("Bicycle stolen"))
        val tab = openTab(dash, R.string.report_incident)
        val list = myList(tab, R.string.my_incidents)
        assertFalse(TestApp.texts(list).contains("Returnees left the quarantine centre"))
        row(list, "Bicycle stolen").performClick()
        val detail = TestApp.follow(tab, MyIncidentDetailActivity::class.java)
        TestApp.idle(2)
        // Opening the detail requests get_material with the stored report's Id as the id query,
        // and the one attached image is counted.
        assertEquals("id=" + incident["Id"].asString, TestApp.server.lastRequest("v1/incidents/get_material")!!.query)
        assertEquals("1", detail.findViewById<TextView>(R.id.tvImageCount).text.toString())
    }

    @Test
    fun changingTheCategoryInTheFormSendsTheNewOne() {
        val form = openForm(openTab(ReportForms.dashboard(), R.string.report_incident), "Theft")
        // Picking Fire from the category dialog changes the toolbar title, and the report then
        // goes out with CategoryId 4.
        form.findViewById<View>(R.id.cvIncidentCategory).performClick()
        TestApp.idle()
        ReportForms.tap(ReportForms.dialogView(form), "Fire")
        assertEquals("Fire", form.supportActionBar!!.title)
        form.findViewById<EditText>(R.id.etSummary).setText("Smoke from the warehouse")
        ReportForms.submit(form)

        val stored = TestApp.server.reports().last()
        assertEquals(4 to "Smoke from the warehouse", stored["CategoryId"].asInt to stored["Description"].asString)
    }

    @Test
    fun aPermissionGrantArrivingAfterTheScreenIsRecreatedDoesNotCrash() {
        val dash = ReportForms.dashboard()
        ReportForms.tap(dash, app.getString(R.string.report_incident))
        // The tab is built from the dashboard's own intent and then recreated, so the permission
        // result reaches the new fragment.
        val tab = Robolectric.buildActivity(IncidentTabActivity::class.java, shadowOf(dash).nextStartedActivity).setup().recreate()
        val perms = IncidentCategoryFragment.getRequiredPermissions()
        tab.get().supportFragmentManager.fragments.filterIsInstance<IncidentCategoryFragment>().single()
            .onRequestPermissionsResult(RequestCodes.REPORT_INCIDENT.code, perms, IntArray(perms.size))
        TestApp.idle()
        assertNull(shadowOf(tab.get()).nextStartedActivity)
    }

    @Test
    fun chatRoundTrip() {
        // The report and the police message are placed on the server before the screen opens, so
        // the first chat load already has the message.
        val id = ReportForms.filed(2, "Two cars collided")
        ReportForms.policeSays(id, "Is anyone hurt?")
        val tab = openTab(ReportForms.dashboard(), R.string.report_incident)
        // The chat opens from the row's tvChat view rather than the row, because a click on the
        // row opens the detail.
        row(myList(tab, R.string.my_incidents), "Two cars collided").findViewById<View>(R.id.tvChat).performClick()
        val chat = ReportForms.chat(tab, IncidentChatActivity::class.java)
        assertEquals(listOf("Is anyone hurt?"), TestApp.texts(chat.findViewById(R.id.rvChat)))

        chat.findViewById<EditText>(R.id.etMessage).setText("No, only damage")
        chat.findViewById<View>(R.id.btnSend).performClick()
        TestApp.idle(2)
        // The sent message is stored with the report's id and UserType public.
        assertEquals(listOf(id, "No, only damage", "public"), listOf("IncidentId", "Message", "UserType").map { TestApp.server.chatMessages().last()[it].asString })
        ReportForms.policeSays(id, "Noted, thank you")
        // After a further server-side message, the chat lists all three messages in order.
        assertEquals(listOf("Is anyone hurt?", "No, only damage", "Noted, thank you"), TestApp.texts(chat.findViewById(R.id.rvChat)))
    }

    @Test
    fun helpInfoShowsTheServersPageForTheScreensType() {
        val dash = ReportForms.dashboard()
        // For each grid entry, the info menu loads a help page of type INCIDENT or COVID_19; the
        // URL is then fetched with OkHttp to check that the test server answers it with 200.
        for ((grid, type) in listOf(R.string.report_incident to "INCIDENT", R.string.report_covid_19 to "COVID_19")) {
            val tab = openTab(dash, grid)
            shadowOf(tab).clickMenuItem(R.id.actionInfo)
            TestApp.idle()
            val url = shadowOf(ReportForms.dialogView(tab).findViewById<WebView>(R.id.webview)).lastLoadedUrl
            assertEquals("${TestApp.server.baseUrl()}/helpinfo?type=$type&lang=en&theme=light", url)
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { assertEquals(200, it.code()) }
        }
    }

    @Test
    fun shortcutOpensTheIncidentScreen() {
        val dash = ReportForms.dashboard()
        // The dashboard registers a dynamic shortcut with id report_incident_id, and single fails
        // if there is none or more than one.
        val shortcut = dash.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.id == "report_incident_id" }
        val tab = Robolectric.buildActivity(IncidentTabActivity::class.java, shortcut.intent).setup().get()
        TestApp.idle(2)
        // The screen started from the shortcut is titled report_incidents and shows the incident
        // categories but not the COVID ones.
        assertEquals(app.getString(R.string.report_incidents), tab.supportActionBar!!.title)
        assertTrue(TestApp.texts(tab.window.decorView).contains("Theft"))
        assertFalse(TestApp.texts(tab.window.decorView).contains("Quarantine Violation"))
    }
}

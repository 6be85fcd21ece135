/*
 * Checks the COVID-19 arrival form from the dashboard card through the list of the user's forms to
 * a new form. signedIn clears the session, signs in the public user and enables GPS before each
 * test; TestApp.closeAll runs after each one. openList and openNewForm follow each started
 * activity, and the form receives a GPS fix. fillAllBut types, checks and picks every field except
 * an optional one, and save presses the save card. The tests then read the alert message, the
 * field error and either the server's stored forms or its count of requests to the add path.
 */
package com.fenriria.nepalpolice

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.features.generalpublic.covid.CovidFormActivity
import com.fenriria.nepalpolice.features.generalpublic.covid.CovidFormListActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** COVID-19 individual arrival form: the home card → the user's forms → a new form. */
@RunWith(RobolectricTestRunner::class)
class CovidFormTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestApp.server
    private val lm get() = app.getSystemService(LocationManager::class.java)
    /**
     * The add endpoint's path suffix; adds counts the requests whose path ends with it.
     */
    private val add = "v1/individual_arrival/add"

    /**
     * Only the location permissions are granted here, and location as a whole is switched on as
     * well as the GPS provider.
     */
    @Before
    fun signedIn() {
        server
        AppFirstRunManager.getInstance(app).persist(false)
        SessionManager.getInstance(app).deleteAll()
        TestApp.signIn("public@example.com", "Public@123")
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun close() = TestApp.closeAll()

    /** Home "COVID-19 form" card → CovidFormListActivity. */
    private fun openList(): CovidFormListActivity {
        // The dashboard's controller is added to TestApp.started before setup.
        val dash = Robolectric.buildActivity(PublicDashBoardActivity::class.java).also { TestApp.started.add(it) }.setup().get()
        TestApp.idle(2)
        val card = dash.findViewById<View>(R.id.cvTrackingForm)
        assertTrue(card.isShown)
        card.performClick()
        val list = TestApp.follow(dash, CovidFormListActivity::class.java)
        TestApp.idle(2)
        return list
    }

    /** FAB add → a blank form, with the device's location fixed. */
    private fun openNewForm(list: CovidFormListActivity): CovidFormActivity {
        list.findViewById<View>(R.id.fabAdd).performClick()
        val form = TestApp.follow(list, CovidFormActivity::class.java)
        TestApp.idle(2)
        // A 5 m accuracy fix at 27.7172, 85.324. The stored CreatedAtLocationLat must be
        // "27.7172".
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 27.7172; longitude = 85.324; accuracy = 5f; time = System.currentTimeMillis()
        })
        TestApp.idle()
        return form
    }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)
    private fun check(a: Activity, id: Int) = a.findViewById<RadioButton>(id).performClick()

    /** Taps the picker card, then the row showing the name in the dialog it opens. */
    private fun pick(form: CovidFormActivity, card: Int, name: String) {
        form.findViewById<View>(card).performClick()
        TestApp.idle()
        // Takes the DialogFragment added last to the activity's own fragment manager.
        val dialog = form.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val root = dialog.requireView()
        // Measures with unspecified specs and lays out at 1080x4000, so the dialog's list creates
        // its row views before findByText searches them.
        root.measure(0, 0); root.layout(0, 0, 1080, 4000)
        var v: View = TestApp.findByText(root, name) ?: throw AssertionError("no \"$name\" in ${TestApp.texts(root)}")
        // Climbs to the first clickable ancestor. If there is none, the cast of a null parent
        // throws.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        TestApp.idle()
    }

    /**
     * skip leaves that one text field empty. Each address is picked province, then district, then
     * municipality, first the permanent address and then the temporary one.
     */
    private fun fillAllBut(form: CovidFormActivity, skip: Int? = null) {
        mapOf(R.id.etFirstName to "Sita", R.id.etLastName to "Sharma", R.id.etIDNumber to "12-34-5678",
            R.id.etMobileNumber to "9800000111", R.id.etContactNumber to "014000111", R.id.etEmail to "sita@example.com",
            R.id.etArrivedFrom to "Delhi", R.id.etEntryBorder to "Belahiya", R.id.etTransportRegistrerNo to "Lu 1 Ja 2345",
            R.id.etTravelTo to "Kathmandu", R.id.etTravelThrough to "Narayangadh", R.id.etRemarks to "No symptoms")
            .filterKeys { it != skip }.forEach { (id, text) -> type(form, id, text) }
        listOf(R.id.rbFemale, R.id.rbCitizenship, R.id.rbVechicle, R.id.rbPublic, R.id.rbBus).forEach { check(form, it) }
        pick(form, R.id.cvProvincePermanent, "Bagmati Province")
        pick(form, R.id.cvDistrictPermanent, "Lalitpur")
        pick(form, R.id.cvMunicipalityPermanent, "Godawari Municipality")
        pick(form, R.id.cvProvinceTemp, "Bagmati Province")
        pick(form, R.id.cvDistrictTemp, "Kathmandu")
        pick(form, R.id.cvMunicipalityTemp, "Kathmandu Metropolitan City")
    }

    private fun save(form: CovidFormActivity) {
        form.findViewById<View>(R.id.cvSave).performClick()
        TestApp.idle(2)
    }

    /**
     * Reads the message text of the latest dialog, which must be an androidx AlertDialog.
     */
    private fun message() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun adds() = server.requests().count { it.path.endsWith(add) }

    @Test
    fun aFilledFormIsStoredByTheServerAndShownInTheList() {
        val form = openNewForm(openList())
        fillAllBut(form)
        save(form)

        assertEquals(app.getString(R.string.saved_successfully), message())
        // After a successful save, the save button's label changes to the update text.
        assertEquals(app.getString(R.string.update), form.findViewById<TextView>(R.id.tvSaveOrUpdate).text.toString())
        val stored = server.covidForms().last()
        assertEquals("Sita", stored.get("FirstName").asString)
        assertEquals("Delhi", stored.get("ArrivedFrom").asString)
        assertEquals(3, stored.get("PProvinceId").asInt)
        assertEquals(1, stored.get("TPalikaId").asInt)
        assertEquals("27.7172", stored.get("CreatedAtLocationLat").asString)
        // The arrival date must start with today's LocalDate string followed by "T".
        assertTrue(stored.get("ArrivedDate").asString.startsWith(java.time.LocalDate.now().toString() + "T"))

        val list = openList()
        val rv = list.findViewById<RecyclerView>(R.id.rvTrackingForm)
        // The list is laid out by hand so its rows exist before their texts are read.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        assertTrue(TestApp.texts(rv).contains("Sita Sharma"))
    }

    @Test
    fun aMissingRequiredFieldIsRefusedByTheForm() {
        val before = adds()
        val form = openNewForm(openList())
        fillAllBut(form, skip = R.id.etLastName)
        save(form)

        assertEquals(app.getString(R.string.last_name_is_empty), message())
        assertEquals(app.getString(R.string.field_is_empty), form.findViewById<EditText>(R.id.etLastName).error.toString())
        assertEquals(before, adds())
    }
}

/*
 * Robolectric tests drive the public user's profile, family and change-password screens against
 * TestApp.server. Before each test, freshPublicUser registers a new account over HTTP, verifies it
 * with the code the server recorded, and signs in. The tests then work the UI through AccountUi
 * helpers, calling TestApp.idle between steps. They check the results in three places: the
 * server's records (account, familyMembers, requests), the session kept by SessionManager, and the
 * screen's own views.
 */
package com.fenriria.nepalpolice

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.generalpublic.changepassword.view.PublicChangePasswordActivity
import com.fenriria.nepalpolice.features.generalpublic.family.view.FamilyAddOrEditDialog
import com.fenriria.nepalpolice.features.generalpublic.family.view.FamilyListActivity
import com.fenriria.nepalpolice.features.generalpublic.profile.view.PublicProfileActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings → profile edit (→ family members) and change password, each for a fresh public user. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * A getter, so every access returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set anew in freshPublicUser, so each test owns a different account on the server.
     */
    private lateinit var email: String

    /** A verified public user of its own, so no test changes the seeded accounts. */
    @Before
    fun freshPublicUser() {
        // Only reads TestApp.server, so whatever its initialisation does happens before the
        // requests below.
        TestApp.server
        // Clears any session left by an earlier test, so sign-in starts from none.
        SessionManager.getInstance(app).deleteAll()
        // The literal texts asserted below, such as "Kathmandu Metropolitan City", are the English
        // ones.
        LocaleManager.setLocale(app, "en", "US")
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // nanoTime makes each user name unique, so repeated runs against the same server never
        // collide on an existing account.
        email = "user${System.nanoTime()}@example.com"
        // Registration is a multipart form. Province 3, District 1 and Palika 1 are the ids that
        // profileChangeIsStoredAndShownAgain first expects to see shown as Kathmandu Metropolitan
        // City.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        mapOf("FirstName" to "Hari", "LastName" to "Thapa", "MobileNumber" to "9841000002", "Password" to "Hari@1234",
            "IMEI" to "test", "Province" to "3", "District" to "1", "Palika" to "1", "UserName" to email,
            "DeviceType" to "android").forEach { (k, v) -> form.addFormDataPart(k, v) }
        call("v1/public-user/register/en", form.build())
        // Must follow registration, because the code is whatever the server last issued for this
        // email.
        call("v1/user/verification/en", json(mapOf("UserName" to email, "VerificationCode" to TestApp.server.lastCode(email))))
        // Signs in only after verification, so the session holds a verified user.
        TestApp.signIn(email, "Hari@1234")
    }

    /**
     * Uses OkHttp 3's create(MediaType, String) argument order.
     */
    private fun json(body: Map<String, Any?>) = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(body))

    /**
     * The token goes into Authorization as it is. Any non-2xx response fails the test with the
     * path as its message, and use closes the response.
     */
    private fun call(path: String, body: RequestBody, token: String? = null) {
        val request = Request.Builder().url(TestApp.server.baseUrl() + "/api/" + path).post(body)
        token?.let { request.header("Authorization", it) }
        OkHttpClient().newCall(request.build()).execute().use { assertTrue(path, it.isSuccessful) }
    }

    private fun openProfile(): PublicProfileActivity {
        val dash = AccountUi.openSettings()
        dash.findViewById<View>(R.id.cvEdit).performClick()
        // follow returns the PublicProfileActivity that the click on cvEdit started from the
        // dashboard.
        val profile = TestApp.follow(dash, PublicProfileActivity::class.java)
        TestApp.idle(2)
        return profile
    }

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun profileChangeIsStoredAndShownAgain() {
        val profile = openProfile()
        assertEquals("Hari", text(profile, R.id.etFirstName))
        assertEquals("Kathmandu Metropolitan City", text(profile, R.id.tvMunicipality))

        // The photo is taken first, so the save below sends a non-empty ProfilePhoto.
        AccountUi.takePhoto(profile, R.id.ivProfilePic)
        AccountUi.type(profile, R.id.etFirstName, "Harish")
        AccountUi.type(profile, R.id.etStreet, "Jawalakhel Road")
        AccountUi.type(profile, R.id.etWardNo, "4")
        // The district is picked before the municipality, so the municipality picked next is one
        // that belongs to Lalitpur.
        AccountUi.pick(profile, R.id.cvDistrict, "Lalitpur")
        AccountUi.pick(profile, R.id.cvMunicipality, "Godawari Municipality")
        profile.findViewById<View>(R.id.cvDOB).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month is counted from 0, so month 5 is June, and the server must store 1992-06-20.
        picker.updateDate(1992, 5, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        profile.findViewById<View>(R.id.btnRegister).performClick()
        TestApp.idle(2)

        val stored = TestApp.server.account(email)!!
        assertEquals("Harish", stored.get("FirstName").asString)
        // Palika changed from 1 to 4, the id this server gives Godawari Municipality.
        assertEquals(4, stored.get("Palika").asInt)
        assertEquals("1992-06-20", stored.get("DateOfBirth").asString)
        assertTrue(stored.get("ProfilePhoto").asString.isNotEmpty())
        // The success alert must be dismissed before the profile screen finishes.
        AccountUi.alertOk()
        assertTrue(profile.isFinishing)
        // The session must also hold the edited user, not only the server.
        assertEquals("Harish", SessionManager.getInstance(app).findOne()!!.publicUser!!.firstName)

        // A second opening reloads the profile, so each edited field is checked after a full round
        // trip.
        val again = openProfile()
        assertEquals("Harish", text(again, R.id.etFirstName))
        assertEquals("Jawalakhel Road", text(again, R.id.etStreet))
        assertEquals("4", text(again, R.id.etWardNo))
        assertEquals("Lalitpur", text(again, R.id.tvDistrict))
        assertEquals("Godawari Municipality", text(again, R.id.tvMunicipality))
        assertEquals("1992-06-20", text(again, R.id.tvDOB))
    }

    @Test
    fun closingTheProfileWhileItsPhotoIsCompressedDoesNotCrash() {
        val profile = openProfile()
        // Exceptions reaching this thread's uncaught handler are collected instead of ending the
        // run. The old handler comes back in finally, so later tests are unaffected.
        val errors = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> errors.add(e) }
        try {
            // settle = false leaves the photo work unfinished while the screen is closed and
            // destroyed below.
            AccountUi.takePhoto(profile, R.id.ivProfilePic, settle = false)
            profile.onBackPressed()
            // Drives the most recently started activity through pause, stop and destroy, then lets
            // the pending photo work finish with the screen gone.
            TestApp.started.last().pause().stop().destroy()
            TestApp.idle(2)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    private fun openChangePassword(old: String, new: String, confirm: String): PublicChangePasswordActivity {
        val dash = AccountUi.openSettings()
        dash.findViewById<View>(R.id.cvChangePassword).performClick()
        val screen = TestApp.follow(dash, PublicChangePasswordActivity::class.java)
        AccountUi.type(screen, R.id.et_OldPassword, old)
        AccountUi.type(screen, R.id.et_newPassword, new)
        AccountUi.type(screen, R.id.et_confirmPassword, confirm)
        // Submits at once, so every change-password test goes through the same path with different
        // inputs.
        screen.findViewById<View>(R.id.cvChangePassword).performClick()
        TestApp.idle(2)
        return screen
    }

    @Test
    fun changedPasswordLogsOutAndOnlyTheNewOneLogsIn() {
        val screen = openChangePassword("Hari@1234", "Hari@5678", "Hari@5678")
        assertEquals("Hari@5678", TestApp.server.account(email)!!.get("Password").asString)
        // In this alert, the negative button is the one that ends the session.
        AccountUi.latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestApp.idle()
        assertNull(SessionManager.getInstance(app).findOne())

        val login = TestApp.follow(screen, LoginActivity::class.java)
        AccountUi.type(login, R.id.etUsername, email)
        AccountUi.type(login, R.id.etPassword, "Hari@1234")
        login.findViewById<View>(R.id.cvLogin).performClick()
        TestApp.idle(2)
        // A refused login starts no activity, which shows that the old password no longer works.
        assertNull(shadowOf(login).nextStartedActivity)
        AccountUi.type(login, R.id.etPassword, "Hari@5678")
        login.findViewById<View>(R.id.cvLogin).performClick()
        TestApp.idle(2)
        TestApp.follow(login, PublicDashBoardActivity::class.java)
    }

    @Test
    fun wrongOldPasswordShowsServerMessage() {
        openChangePassword("Wrong@1234", "Hari@5678", "Hari@5678")
        assertEquals("Old password is incorrect", AccountUi.alertMessage())
        // A refused change leaves the stored password and the session as they were.
        assertEquals("Hari@1234", TestApp.server.account(email)!!.get("Password").asString)
        assertTrue(SessionManager.getInstance(app).findOne() != null)
    }

    @Test
    fun mismatchedConfirmationIsRefusedByTheForm() {
        val screen = openChangePassword("Hari@1234", "Hari@5678", "Hari@5679")
        assertEquals(screen.getString(R.string.passwords_dont_match),
            screen.findViewById<TextInputLayout>(R.id.tilConfirmPassword).error.toString())
        // Only requests carrying this user's token count, so requests from other tests cannot make
        // this check fail.
        assertTrue(TestApp.server.requests().none { it.path.startsWith("/api/v1/change-password") && it.header("Authorization") == token() })
    }

    /**
     * Throws if no session exists, so it can only be called while the user is signed in.
     */
    private fun token() = SessionManager.getInstance(app).findOne()!!.publicUser!!.token

    // ---- family members ----

    private fun addMemberOnServer(first: String, last: String, mobile: String) =
        call("v1/public-user/add-family-member", json(mapOf("FirstName" to first, "LastName" to last, "Mobile" to mobile)), token())

    private fun openFamily(): FamilyListActivity {
        val profile = openProfile()
        profile.findViewById<View>(R.id.cvFamily).performClick()
        val family = TestApp.follow(profile, FamilyListActivity::class.java)
        TestApp.idle(2)
        return family
    }

    /**
     * Rows include the Edit and Delete labels, which addFamilyMember filters out before comparing.
     */
    private fun rows(family: FamilyListActivity) = TestApp.texts(family.findViewById<RecyclerView>(R.id.rvFamilyList))

    private fun fillMember(family: FamilyListActivity, first: String?, last: String?, mobile: String?) {
        // single fails if no dialog, or more than one, is showing.
        val dialog = family.supportFragmentManager.fragments.filterIsInstance<FamilyAddOrEditDialog>().single()
        val v = dialog.requireView()
        // A null argument leaves that field as the dialog filled it, so an edit can keep the
        // existing first name.
        first?.let { v.findViewById<EditText>(R.id.etFirstName).setText(it) }
        last?.let { v.findViewById<EditText>(R.id.etLastName).setText(it) }
        mobile?.let { v.findViewById<EditText>(R.id.etMobileNumber).setText(it) }
        v.findViewById<View>(R.id.btnAddOrUpdate).performClick()
        TestApp.idle(2)
    }

    @Test
    fun addFamilyMember() {
        val family = openFamily()
        family.findViewById<View>(R.id.btnAddFamily).performClick()
        TestApp.idle()
        fillMember(family, "Gita", "Thapa", "9841000003")

        val stored = TestApp.server.familyMembers(email).single()
        assertEquals("Gita", stored.get("firstName").asString)
        assertEquals("9841000003", stored.get("mobile").asString)
        // The list shows the new member's full name and mobile number.
        assertEquals(listOf("Gita Thapa", "9841000003"), rows(family).filterNot { it == family.getString(R.string.edit) || it == family.getString(R.string.delete) })
        // The dialog closes once the member is saved.
        assertTrue(family.supportFragmentManager.fragments.none { it is FamilyAddOrEditDialog })
    }

    @Test
    fun editFamilyMember() {
        addMemberOnServer("Gita", "Thapa", "9841000003")
        val family = openFamily()
        AccountUi.clickRow(family.findViewById(R.id.rvFamilyList), family.getString(R.string.edit))
        // The first name stays "Gita" from the server, so the row must read "Gita Magar".
        fillMember(family, null, "Magar", "9841000004")

        val stored = TestApp.server.familyMembers(email).single()
        assertEquals("Magar", stored.get("lastName").asString)
        assertEquals("9841000004", stored.get("mobile").asString)
        assertTrue(rows(family).containsAll(listOf("Gita Magar", "9841000004")))
    }

    @Test
    fun deleteFamilyMemberAfterConfirming() {
        addMemberOnServer("Gita", "Thapa", "9841000003")
        val family = openFamily()
        AccountUi.clickRow(family.findViewById(R.id.rvFamilyList), family.getString(R.string.delete))
        // Nothing is deleted until the alert is confirmed.
        assertEquals(1, TestApp.server.familyMembers(email).size)
        AccountUi.alertOk()
        TestApp.idle()

        assertTrue(TestApp.server.familyMembers(email).isEmpty())
        assertFalse("Gita Thapa" in rows(family))
    }

    @Test
    fun familyMemberWithShortMobileIsRefusedByTheForm() {
        val family = openFamily()
        family.findViewById<View>(R.id.btnAddFamily).performClick()
        TestApp.idle()
        // Five digits is too short a mobile number, so the dialog stays open with an error.
        fillMember(family, "Gita", "Thapa", "98410")

        val dialog = family.supportFragmentManager.fragments.filterIsInstance<FamilyAddOrEditDialog>().single()
        assertNotEquals(null, dialog.requireView().findViewById<EditText>(R.id.etMobileNumber).error)
        // The refused form sends nothing, so the server has no member for this user.
        assertTrue(TestApp.server.familyMembers(email).isEmpty())
    }
}

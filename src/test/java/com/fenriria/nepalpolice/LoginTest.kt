/*
 * Runs the real login screen through Robolectric against the test server and checks the stored
 * session, the biometric record and the server-side account that each path leaves. Every test
 * starts with empty session and biometric stores, the first-run flag off, READ_PHONE_STATE granted
 * and a fresh LoginActivity. logIn, verify and alert drive and read the screen. server.lastCode
 * supplies the code the server made, so the verification and reset dialogs can be completed. The
 * password reset test changes a shared account and puts it back in a finally block.
 */
package com.fenriria.nepalpolice

import android.Manifest
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.features.generalpublic.registration.view.VerificationDialog
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.Biometric
import com.fenriria.nepalpolice.sharedpreferences.BiometricManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Login through the real login screen against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestApp.server
    private lateinit var login: LoginActivity

    @Before
    fun openLogin() {
        // The bare expression evaluates the server property only for whatever its getter sets up.
        server
        SessionManager.getInstance(app).deleteAll()
        BiometricManager.getInstance(app).deleteAll()
        AppFirstRunManager.getInstance(app).persist(false)
        // Granted up front; the police test later compares the IMEI in the session with the one
        // the server saved.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun logIn(user: String, password: String) {
        login.findViewById<EditText>(R.id.etUsername).setText(user)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        login.findViewById<android.view.View>(R.id.cvLogin).performClick()
        TestApp.idle(2)
    }

    /**
     * Takes the last androidx AlertDialog that is still showing, so an earlier, dismissed alert is
     * skipped; last throws if none is showing.
     */
    private fun alert() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
    private fun alertText() = alert().findViewById<TextView>(android.R.id.message)!!.text.toString()
    private fun dialog(): VerificationDialog =
        login.supportFragmentManager.fragments.filterIsInstance<VerificationDialog>().last()

    @Test
    fun publicUserLogsInToTheDashboard() {
        logIn("public@example.com", "Public@123")
        TestApp.follow(login, PublicDashBoardActivity::class.java)
        val session = SessionManager.getInstance(app).findOne()!!
        assertTrue(session.isPublicUser && session.sessionActive)
        assertEquals("public@example.com", session.publicUser!!.userName)
        // The password appears quoted in the request body, so it was sent as a JSON string.
        assertTrue(server.lastRequest("/api/v1/userlogin/en").body.contains("\"Public@123\""))
    }

    @Test
    fun storedBiometricRecordShowsTheCardAndItsSuccessLogsIn() {
        // With no biometric record the card is hidden; the screen is rebuilt after persisting one,
        // because the first screen was built before the record existed.
        assertEquals(android.view.View.GONE, login.findViewById<android.view.View>(R.id.cvBiometricLogin).visibility)
        BiometricManager.getInstance(app).persist(Biometric().apply { userName = "public@example.com"; token = "Public@123" })
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(android.view.View.VISIBLE, login.findViewById<android.view.View>(R.id.cvBiometricLogin).visibility)
        login.activityLogic.onBiometricLogin()          // what the prompt's success callback runs
        TestApp.idle(2)
        TestApp.follow(login, PublicDashBoardActivity::class.java)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        logIn("public@example.com", "nope")
        // A failed login shows a non-empty server message, starts no activity and stores no
        // session.
        assertTrue(alertText(), alertText().isNotBlank())
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(SessionManager.getInstance(app).findOne())
    }

    @Test
    fun policeUserOnANewDeviceConfirmsTheChangeWithTheCode() {
        // A police login on a new device first asks whether to use this device; accepting leads to
        // a code, and the success alert after the right code opens the dashboard.
        logIn("police1", "Police@123")
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()   // "use this device?" yes
        TestApp.idle(2)
        verify(dialog(), server.lastCode("police1"))
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.follow(login, PublicDashBoardActivity::class.java)
        val session = SessionManager.getInstance(app).findOne()!!
        assertFalse(session.isPublicUser)
        assertTrue(session.sessionActive)
        // The session's IMEI must match the one the server now holds for the account.
        assertEquals(session.policeUser!!.imei, server.account("police1").get("Imei").asString)
    }

    @Test
    fun unverifiedUserVerifiesWithTheCodeTheServerMade() {
        logIn("unverified@example.com", "Public@123")
        // An unverified account gets no session until its code is accepted, and a right code marks
        // it Verified on the server.
        assertNull(SessionManager.getInstance(app).findOne())
        verify(dialog(), "000000")
        assertTrue(alertText().isNotBlank())                                 // wrong code: the server's message
        verify(dialog(), server.lastCode("unverified@example.com"))
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.follow(login, PublicDashBoardActivity::class.java)
        assertTrue(server.account("unverified@example.com").get("Verified").asBoolean)
        assertTrue(SessionManager.getInstance(app).findOne()!!.sessionActive)
    }

    @Test
    fun biometricLoginOfAnUnverifiedUserVerifiesThatAccount() {
        val form = "UserName=bio%40example.com&Password=Public%40123&FirstName=Bio&LastName=User&MobileNumber=9800000000&Province=1&District=1&Palika=1"
        // Registers the account straight through the register endpoint with a form body, so it
        // exists before any biometric login.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl() + "/api/v1/public-user/register/en")
            .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"), form)).build()).execute().close()
        BiometricManager.getInstance(app).persist(Biometric().apply { userName = "bio@example.com"; token = "Public@123" })
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.activityLogic.onBiometricLogin()          // the username field stays empty
        TestApp.idle(2)
        // Biometric login of this account opens the verification dialog even with an empty
        // username field, and the right code verifies it.
        verify(dialog(), server.lastCode("bio@example.com"))
        assertTrue(server.account("bio@example.com").get("Verified").asBoolean)
    }

    /**
     * Works on any DialogFragment that has etVerificationCode and btnVerify, not only
     * VerificationDialog.
     */
    private fun verify(d: DialogFragment, code: String) {
        d.requireView().findViewById<EditText>(R.id.etVerificationCode).setText(code)
        d.requireView().findViewById<android.view.View>(R.id.btnVerify).performClick()
        TestApp.idle(2)
    }

    @Test
    fun forgotPasswordResetsWithTheMailedCode() {
        login.findViewById<android.view.View>(R.id.btnForgotPassword).performClick()
        TestApp.idle()
        // The email dialog, and later the reset dialog, are each taken as the last fragment at
        // that moment.
        val email = login.supportFragmentManager.fragments.last() as DialogFragment
        email.requireView().findViewById<EditText>(R.id.etEmail).setText("public@example.com")
        email.requireView().findViewById<android.view.View>(R.id.btnSubmit).performClick()
        TestApp.idle(2)
        val reset = login.supportFragmentManager.fragments.last() as DialogFragment
        reset.requireView().findViewById<EditText>(R.id.etVerificationCode).setText(server.lastCode("public@example.com"))
        reset.requireView().findViewById<EditText>(R.id.etNewPassword).setText("Newpass@1")
        reset.requireView().findViewById<EditText>(R.id.etConfirmPassword).setText("Newpass@1")
        reset.requireView().findViewById<android.view.View>(R.id.btnSubmit).performClick()
        TestApp.idle(2)
        // The finally block signs in with the new password and restores the old one even when the
        // login assertion fails, since other tests use this account.
        try {
            logIn("public@example.com", "Newpass@1")
            TestApp.follow(login, PublicDashBoardActivity::class.java)
        } finally {
            TestApp.signIn("public@example.com", "Newpass@1")
            restorePassword()
        }
    }

    /** Puts the seeded password back through the app's own reset flow on the server, for the other tests. */
    private fun restorePassword() {
        val http = okhttp3.OkHttpClient()
        // Sends a JSON body and closes the response without reading it, so a failing reply does
        // not throw here.
        fun post(path: String, body: String) = http.newCall(okhttp3.Request.Builder().url(server.baseUrl() + "/api/" + path)
            .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).build()).execute().close()
        post("v1/forget-password/en", """{"UserName":"public@example.com","Email":"public@example.com"}""")
        // forget-password has the server make a fresh code, and lastCode reads it for the reset
        // that follows.
        post("v1/reset-password/en", """{"Email":"public@example.com","VerificationCode":"${server.lastCode("public@example.com")}","NewPassword":"Public@123"}""")
    }
}

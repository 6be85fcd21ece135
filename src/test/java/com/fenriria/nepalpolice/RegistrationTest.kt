/*
 * Drives public registration end to end under Robolectric against the shared stub backend. The
 * test fills the form through AccountUi and submits it, then checks two things: the request the
 * server recorded, and the account the server stored. The successful path goes on through the
 * verification dialog, using the code the server last issued, then back to login, and ends with a
 * stored session. The two failing cases check that a weak password is refused before any request,
 * and that a taken email shows the server's message with no code dialog. AccountUi's helpers rely
 * on TestApp.idle between steps, so dialogs and results have appeared before the next step reads
 * them.
 */
package com.fenriria.nepalpolice

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.features.generalpublic.registration.view.RegistrationActivity
import com.fenriria.nepalpolice.features.generalpublic.registration.view.VerificationDialog
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Login's Register card → registration with a camera photo and place pickers → verification → login. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    /**
     * Read through RuntimeEnvironment on every access, so it always returns the application the
     * runner has set for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun anonymous() {
        // Touching the lazy server starts the stub backend and points NetworkModule.SERVER at it,
        // which has to happen before any activity builds its network clients.
        TestApp.server
        // Clears any stored session and marks the first run as done, so every test starts signed
        // out on the login path.
        SessionManager.getInstance(app).deleteAll()
        AppFirstRunManager.getInstance(app).persist(false)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    private fun openRegistration(): RegistrationActivity {
        // setup() creates, starts and resumes login; follow then fails the test if the Register
        // click started no activity or a different one.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.cvRegister).performClick()
        val reg = TestApp.follow(login, RegistrationActivity::class.java)
        // Two seconds of looper time let the new screen's network replies arrive before the form
        // is touched.
        TestApp.idle(2)
        return reg
    }

    private fun fillForm(reg: RegistrationActivity, email: String, password: String) {
        AccountUi.type(reg, R.id.etFirstName, "Sita")
        AccountUi.type(reg, R.id.etLastName, "Sharma")
        AccountUi.type(reg, R.id.etMobileNumber, "9841000001")
        AccountUi.type(reg, R.id.etEmail, email)
        AccountUi.type(reg, R.id.etPassword, password)
        AccountUi.type(reg, R.id.etConfirmPassword, password)
        // The places are picked top down, each through its card's dialog and matched by the row's
        // exact text.
        AccountUi.pick(reg, R.id.cvProvince, "Bagmati Province")
        AccountUi.pick(reg, R.id.cvDistrict, "Lalitpur")
        AccountUi.pick(reg, R.id.cvMunicipality, "Lalitpur Metropolitan City")
    }

    @Test
    fun registerWithPhotoVerifyThenLogIn() {
        val reg = openRegistration()
        // The photo is taken before the form is filled; takePhoto answers the app's size notice
        // and returns a JPEG as the camera result.
        AccountUi.takePhoto(reg, R.id.ivProfilePic)
        fillForm(reg, "sita@example.com", "Sita@1234")
        assertEquals("Lalitpur Metropolitan City", reg.findViewById<TextView>(R.id.tvMunicipality).text.toString())
        reg.findViewById<View>(R.id.btnRegister).performClick()
        TestApp.idle(2)

        // lastRequest gives the latest recorded request to that path; the !! fails the test if
        // registration sent none.
        val sent = TestApp.server.lastRequest("v1/public-user/register/en")!!
        assertEquals("sita@example.com", sent.fields["UserName"])
        // The municipality goes out as an id, here 3, not as its name.
        assertEquals("3", sent.fields["Palika"])
        // File names are recorded as "part:name", so keeping the text before the colon shows that
        // exactly one file part, named file, was sent.
        assertEquals(listOf("file"), sent.fileNames.map { it.substringBefore(':') })
        val stored = TestApp.server.account("sita@example.com")!!
        assertEquals("Sharma", stored.get("LastName").asString)
        assertTrue(stored.get("ProfilePhoto").asString.isNotEmpty())

        AccountUi.alertOk() // the server's message, then the code dialog
        // single() fails if the verification dialog is missing or shown twice.
        val verify = reg.supportFragmentManager.fragments.filterIsInstance<VerificationDialog>().single()
        // The code is the one the server last issued for this email, so it matches only if
        // registration triggered it.
        verify.requireView().findViewById<EditText>(R.id.etVerificationCode).setText(TestApp.server.lastCode("sita@example.com"))
        verify.requireView().findViewById<View>(R.id.btnVerify).performClick()
        TestApp.idle(2)
        assertTrue(TestApp.server.account("sita@example.com")!!.get("Verified").asBoolean)
        AccountUi.alertOk()

        // Dismissing the success alert must have started login and finished the registration
        // screen.
        val login = TestApp.follow(reg, LoginActivity::class.java)
        assertTrue(reg.isFinishing)
        AccountUi.type(login, R.id.etUsername, "sita@example.com")
        AccountUi.type(login, R.id.etPassword, "Sita@1234")
        login.findViewById<View>(R.id.cvLogin).performClick()
        TestApp.idle(2)
        TestApp.follow(login, PublicDashBoardActivity::class.java)
        // The session stored after login belongs to the newly registered public user.
        assertEquals("sita@example.com", SessionManager.getInstance(app).findOne()!!.publicUser!!.userName)
    }

    @Test
    fun weakPasswordStopsBeforeAnyRequest() {
        val reg = openRegistration()
        // "password1" has no capital letter or symbol, unlike the accepted "Sita@1234".
        fillForm(reg, "weak@example.com", "password1")
        reg.findViewById<View>(R.id.btnRegister).performClick()
        // One second is enough, since nothing should go to the network.
        TestApp.idle()

        assertEquals(reg.getString(R.string.password_doesnt_match_the_requirement), AccountUi.alertMessage())
        // Searches every recorded request on any path, so no request at all may carry this user
        // name.
        assertTrue(TestApp.server.requests().none { it.fields["UserName"] == "weak@example.com" })
    }

    @Test
    fun takenEmailShowsServerMessage() {
        val reg = openRegistration()
        fillForm(reg, "public@example.com", "Sita@1234")
        reg.findViewById<View>(R.id.btnRegister).performClick()
        TestApp.idle(2)

        assertEquals("An account with this email already exists", AccountUi.alertMessage())
        assertTrue(reg.supportFragmentManager.fragments.none { it is VerificationDialog })
    }
}

/** Small UI helpers shared by the account, help and family screen tests. */
internal object AccountUi {
    private val app get() = RuntimeEnvironment.getApplication()

    fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /** Clicks the clickable view that holds the text (a row of a list). */
    fun clickRow(root: View, text: String) {
        // On a miss the error lists every visible text, which shows what the dialog held instead.
        var v: View? = TestApp.findByText(root, text) ?: throw AssertionError("no row \"$text\" in ${TestApp.texts(root)}")
        // The matched view is often a plain text inside its row, so the search climbs parents to
        // the first clickable one; the !! fails if none is clickable.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        TestApp.idle()
    }

    /** Opens a picker card and chooses the row with the text in the dialog it shows. */
    fun pick(a: AppCompatActivity, card: Int, text: String) {
        a.findViewById<View>(card).performClick()
        TestApp.idle()
        // The picker is taken to be the last DialogFragment the fragment manager lists, which is
        // the one the card click just added.
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        clickRow(dialog.requireView(), text)
    }

    /** Clicks the item of the open popup menu (an AppCompat list popup window) that has the title. */
    fun clickPopupItem(title: String) {
        // A popup menu lives in its own window, outside the activity's decor view, so every root
        // view is read from WindowManagerGlobal's private mViews list by reflection.
        TestApp.idle()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun lists(v: View): List<ListView> = when (v) {
            is ListView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Roots are searched newest first, so the open popup's ListView is found ahead of any list
        // in the activity; first() throws if none exists.
        val list = roots.filterIsInstance<View>().reversed().flatMap { lists(it) }.first()
        // Items are matched by the adapter item's toString() against the title; first() throws if
        // no item has it.
        val at = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        list.performItemClick(list.getChildAt(at), at, list.adapter.getItemId(at))
        TestApp.idle()
    }

    /** The newest alert still showing (a progress dialog may have been created after it). */
    fun latestAlert() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }

    fun alertMessage() = latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString()

    fun alertOk() {
        // Clicks the positive button of the newest showing alert, then idles so the click's
        // effects run.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
    }

    /** Camera from the photo's menu: the size notice, the capture intent, a JPEG written where the app asked. */
    fun takePhoto(a: Activity, photoView: Int, settle: Boolean = true) {
        // FileProvider keeps its paths per authority in a static map: drop those of an earlier test's app.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // A made-up camera activity is registered for ACTION_IMAGE_CAPTURE so the capture intent
        // has something to resolve to.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        a.findViewById<View>(photoView).performClick()
        clickPopupItem(a.getString(R.string.camera))
        alertOk()
        // The capture request must be the next activity started for a result, and its action is
        // checked before its output is used.
        val capture = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // EXTRA_OUTPUT is the uri where the app asked the camera to write the picture.
        val out = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val file = app.cacheDir.walk().first { it.name == out.lastPathSegment } // the file behind the FileProvider uri
        file.outputStream().use {
            // A 40 by 40 bitmap, compressed to JPEG at quality 90, is written there, as a camera
            // would write its picture.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result is matched to the request by its intent and carries null data, because the
        // picture is already in the file.
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null)
        // Passing settle = false lets a caller inspect the screen before the result is processed.
        if (settle) TestApp.idle()
    }

    /** The public dashboard as the app opens it, on its settings tab. */
    fun openSettings(): PublicDashBoardActivity {
        val dash = Robolectric.buildActivity(PublicDashBoardActivity::class.java).setup().get()
        TestApp.idle(2)
        // Setting selectedItemId makes the bottom navigation run its listener as a tap would, and
        // two seconds let the tab load.
        dash.findViewById<BottomNavigationView>(R.id.bnvDash).selectedItemId = R.id.nav_settings
        TestApp.idle(2)
        return dash
    }
}

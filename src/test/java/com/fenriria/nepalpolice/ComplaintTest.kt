/*
 * Holds the shared report-test helpers and the e-Complaint tests. ReportGallery stands in for a
 * gallery app: galleryFile writes a file under filesDir/gallery, and the provider serves that file
 * by its content URI when the form asks for its name, size or contents. ReportForms resets the
 * session, permissions, GPS and provider, and drives dialogs, popup menus and alert buttons. It
 * also posts reports and police replies straight to TestApp.server, bypassing the UI.
 * ComplaintTest uses these to file complaints, check what the server stored, and follow a report
 * into its detail and chat screens.
 */
package com.fenriria.nepalpolice

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.features.generalpublic.complain.ComplainTabActivity
import com.fenriria.nepalpolice.features.generalpublic.report_complain.ComplainDialog
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.view.MyComplainDetailActivity
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.chat.view.ComplainChatActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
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
import java.io.File
import java.io.FileOutputStream

/** A gallery app's content provider: hands out the files the test put in its folder. */
class ReportGallery : ContentProvider() {
    /**
     * Must match the URIs galleryFile builds. reset registers the provider under this name.
     */
    companion object { const val AUTHORITY = "test.gallery" }
    private fun file(uri: Uri) = File(context!!.filesDir, "gallery/" + uri.lastPathSegment)
    override fun onCreate() = true
    /**
     * Chosen by the text after the last dot: "jpg" gives image/jpeg, "mp3" gives audio/mpeg, and
     * anything else, including a name with no dot, gives video/mp4.
     */
    override fun getType(uri: Uri) = when (uri.lastPathSegment!!.substringAfterLast('.')) {
        "jpg" -> "image/jpeg"; "mp3" -> "audio/mpeg"; else -> "video/mp4" }
    /**
     * Ignores the projection and selection and returns one row with the display name and the
     * file's real length, so the app's size limits see the written byte count.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file(uri).length())) }
    /**
     * Opens read-only whatever mode is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Writes are not supported: insert gives null, and update and delete report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}

/**
 * What the report tests (complaint, incident, Public Eye, attachments) do on the device: grant the
 * permissions, send GPS fixes, click rows, menus and alerts, pick files from a gallery app.
 */
internal object ReportForms {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * The order matters: the old session is cleared before an optional sign-in. The gallery
     * provider and the permissions are set up before any form can ask for them. session = false
     * leaves the device signed out.
     */
    fun reset(session: Boolean) {
        TestApp.server
        SessionManager.getInstance(app).deleteAll()
        AppFirstRunManager.getInstance(app).persist(false)
        if (session) TestApp.signIn("public@example.com", "Public@123")
        Robolectric.setupContentProvider(ReportGallery::class.java, ReportGallery.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** The public dashboard, as the splash opens it. */
    fun dashboard(): PublicDashBoardActivity =
        Robolectric.buildActivity(PublicDashBoardActivity::class.java).setup().get().also { TestApp.idle(2) }

    /** A GPS fix arrives on the device. */
    fun fix(lat: Double = 27.7172, lng: Double = 85.324) {
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
        TestApp.idle()
    }

    /** Clicks the nearest clickable view around the one showing the text (a grid or list row). */
    fun tap(root: View, text: String) {
        var v: View? = TestApp.findByText(root, text) ?: throw AssertionError("no view shows \"$text\" in ${TestApp.texts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        TestApp.idle()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** The window of the dialog fragment shown last (in the activity or one of its fragments). */
    fun dialogView(activity: FragmentActivity): View {
        // Collects fragments recursively, so dialogs shown from child fragment managers are found
        // too.
        fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // Picks the last DialogFragment whose dialog is showing. last throws if none is showing.
        val d = all(activity.supportFragmentManager).filterIsInstance<DialogFragment>().last { it.dialog?.isShowing == true }
        return d.dialog!!.window!!.decorView
    }

    /** Picks an item of the popup menu on screen. */
    fun menuItem(activity: Activity, title: String) {
        val wm = activity.getSystemService(android.view.WindowManager::class.java)
        // Popup menus live in their own windows, not in the activity's view tree, so the search
        // covers every window Robolectric tracks, newest first.
        val views = (shadowOf(wm) as org.robolectric.shadows.ShadowWindowManagerImpl).views
        val row = views.asReversed().firstNotNullOfOrNull { TestApp.findByText(it, title) } ?: throw AssertionError("no menu item $title")
        var v: View = row
        // Climbs to the direct child of the AdapterView, so the click goes through the list's item
        // listener with the right position, as a real tap would.
        while (v.parent !is android.widget.AdapterView<*>) v = v.parent as View
        val list = v.parent as android.widget.AdapterView<*>
        val pos = list.getPositionForView(v)
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos))
        TestApp.idle()
    }

    /** The texts of the alert on screen. */
    fun alert(): List<String> = TestApp.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Clicks the positive button of the alert on screen. */
    fun confirm() {
        // android.R.id.button1 is the positive button of an AlertDialog.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        TestApp.idle()
    }

    /** A file in the gallery app (a small JPEG, or [size] bytes of other media). */
    fun galleryFile(name: String, size: Int = 0): Uri {
        val f = File(app.filesDir, "gallery/$name").apply { parentFile!!.mkdirs() }
        FileOutputStream(f).use {
            if (size == 0) Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            else it.write(ByteArray(size))
        }
        return Uri.parse("content://${ReportGallery.AUTHORITY}/$name")
    }

    /** Attachment menu (image, audio or video) → [item] → the gallery app returns [uri]. */
    fun attach(activity: Activity, selector: Int, item: Int, uri: Uri) {
        activity.findViewById<View>(selector).performClick()
        TestApp.idle()
        menuItem(activity, app.getString(item))
        confirm()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        TestApp.idle(3)
    }

    fun attachImage(activity: Activity, uri: Uri) = attach(activity, R.id.llImageSelection, R.string.gallery, uri)

    /** Submit → "are you sure" → proceed; the upload runs. */
    fun submit(activity: Activity) {
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        TestApp.idle()
        confirm()
        TestApp.idle(3)
    }

    /** A report filed earlier from this device (signed in when a session is stored); returns its id. */
    fun filed(categoryId: Int, description: String): String {
        val session = SessionManager.getInstance(app).findOne()
        val form = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
        mapOf("IcId" to "$categoryId", "Imei" to com.fenriria.nepalpolice.utils.DeviceUtils.getDeviceId(app), "Description" to description,
            "Latitude" to "27.7", "Longitude" to "85.3", "IncidentLat" to "27.7", "IncidentLong" to "85.3").forEach { (k, v) -> form.addFormDataPart(k, v) }
        val req = okhttp3.Request.Builder().url(TestApp.server.baseUrl() + "/api/" + (if (session == null) "v1/anonymous_incidents/save/en" else "v1/incidents/save/en")).post(form.build())
        session?.publicUser?.token?.let { req.header("Authorization", it) }
        okhttp3.OkHttpClient().newCall(req.build()).execute().use { assertTrue(it.isSuccessful) }
        return TestApp.server.reports().last()["Id"].asString
    }

    /** Opens the chat the activity asked for and waits until its websocket is open. */
    fun <T : Activity> chat(from: Activity, cls: Class<T>): T {
        val before = TestApp.server.openSockets()
        val chat = TestApp.follow(from, cls)
        var waited = 0
        while (TestApp.server.openSockets() <= before && waited++ < 50) TestApp.idle()
        TestApp.idle()
        return chat
    }

    /** A police officer answers in the report's conversation from the police device. */
    fun policeSays(reportId: String, text: String) {
        // Sends a map as a JSON body and returns the response text, with the token as
        // Authorization when one is given.
        fun post(path: String, body: Map<String, String>, token: String? = null): String {
            val req = okhttp3.Request.Builder().url(TestApp.server.baseUrl() + "/api/" + path)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), com.google.gson.Gson().toJson(body)))
            if (token != null) req.header("Authorization", token)
            return okhttp3.OkHttpClient().newCall(req.build()).execute().use { it.body()!!.string() }
        }
        // Logs in with the IMEI the server holds for police1, so the login matches that account's
        // registered device.
        val imei = TestApp.server.account("police1").get("Imei").asString
        val login = com.google.gson.JsonParser.parseString(post("v1/userlogin/en", mapOf("UserName" to "police1", "Password" to "Police@123", "IMEI" to imei))).asJsonObject
        val token = login.getAsJsonObject("PoliceUser").get("Token").asString
        // The message is saved as UserType "police" with the token from that login.
        post("v1/incident/save_message", mapOf("Message" to text, "IncidentId" to reportId, "UserType" to "police", "CreatedBy" to "2001"), token)
        TestApp.idle(2)
    }
}

/** e-Complaint from the home grid: report a complaint, my complaints, detail and chat. */
@RunWith(RobolectricTestRunner::class)
class ComplaintTest {
    /**
     * Re-read on each access, so it always names the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ReportForms.reset(session = true)

    /** Home grid "e-Complaint" → the complaint screen with its two tabs, GPS on. */
    private fun openEComplaint(dash: PublicDashBoardActivity): ComplainTabActivity {
        ReportForms.tap(dash, app.getString(R.string.e_complaint))
        val tab = TestApp.follow(dash, ComplainTabActivity::class.java)
        TestApp.idle(2)
        ReportForms.fix()
        return tab
    }

    /** My complaints tab → the row of the complaint with that description. */
    private fun myComplaintRow(tab: ComplainTabActivity, description: String): View {
        ReportForms.tap(tab, app.getString(R.string.my_complaints))
        TestApp.idle(2)
        val rv = tab.findViewById<RecyclerView>(R.id.rvMyComplain)
        // Searches only the row views the list has created; first throws if no row shows the
        // description.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { TestApp.texts(it).contains(description) }
    }

    /**
     * Opens the category dialog and then recreates the screen. No ComplainDialog may survive in
     * any fragment manager of the new activity.
     */
    @Test
    fun theCategoryDialogOpenWhileTheScreenIsRecreatedClosesInsteadOfCrashing() {
        openEComplaint(ReportForms.dashboard()).findViewById<View>(R.id.cvComplain).performClick()
        TestApp.idle(2)
        val again = TestApp.started.last().recreate().get() as ComplainTabActivity
        TestApp.idle()
        fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertTrue(all(again.supportFragmentManager).none { it is ComplainDialog })
    }

    @Test
    fun complaintWithCategoryDescriptionPinAndImageIsStoredAndListedWithItsMaterial() {
        val dash = ReportForms.dashboard()
        val tab = openEComplaint(dash)
        tab.findViewById<View>(R.id.cvComplain).performClick()
        TestApp.idle(2)
        // "Noise Pollution" is stored as CategoryId 102 in the assertions below.
        ReportForms.tap(ReportForms.dialogView(tab), "Noise Pollution")
        tab.findViewById<EditText>(R.id.etSummary).setText("Loud speakers all night")
        // Submitting the query lists place suggestions, and tapping one sets the incident
        // location. That is why IncidentLat/IncidentLong (27.7154, 85.3123) differ from the device
        // fix (27.7172, 85.324).
        tab.findViewById<SearchView>(R.id.svLocation).setQuery("Thamel", true)
        TestApp.idle(2)
        ReportForms.tap(tab, "Thamel, Kathmandu, Bagmati Province, Nepal")
        ReportForms.attachImage(tab, ReportForms.galleryFile("street.jpg"))
        ReportForms.submit(tab)

        assertEquals(listOf("Your complaint has been registered successfully.", app.getString(R.string.ok)), ReportForms.alert())
        val stored = TestApp.server.reports().last()
        assertEquals("complaint", stored["Kind"].asString)
        assertEquals(102, stored["CategoryId"].asInt)
        assertEquals("1001", stored["UserId"].asString)
        assertEquals("27.7154" to "85.3123", stored["IncidentLat"].asString to stored["IncidentLong"].asString)
        assertEquals("27.7172" to "85.324", stored["Latitude"].asString to stored["Longitude"].asString)
        assertEquals("image", stored["Materials"].asJsonArray.single().asJsonObject["Type"].asString)
        // Accepting the success alert closes the form.
        ReportForms.confirm()
        assertTrue(tab.isFinishing)

        val again = openEComplaint(dash)
        val row = myComplaintRow(again, "Loud speakers all night")
        assertTrue(TestApp.texts(row).containsAll(listOf("Noise Pollution", app.getString(R.string.assigned))))
        row.performClick()
        val detail = TestApp.follow(again, MyComplainDetailActivity::class.java)
        TestApp.idle(2)
        // The detail screen must request the materials of the very report the server stored.
        assertEquals(stored["Id"].asString, TestApp.server.lastRequest("v2/complains/get_material")!!.query.substringAfter("id="))
        assertEquals("1", detail.findViewById<TextView>(R.id.tvImageCount).text.toString())
        detail.findViewById<View>(R.id.cvImageSelection).performClick()
        TestApp.idle()
        val picture = ReportForms.dialogView(detail).findViewById<RecyclerView>(R.id.rvPic).getChildAt(0)
        // Attachments viewed from a filed complaint cannot be deleted.
        assertEquals(View.GONE, picture.findViewById<View>(R.id.ivDelete).visibility)
    }

    @Test
    fun chatMessageSentIsStoredAndPoliceReplyArrivesLive() {
        // The report is filed and the first police reply is sent before the chat opens, so that
        // reply must come from history. The later reply arrives while the chat is open, over the
        // websocket.
        val id = ReportForms.filed(103, "Traffic jam at the junction")
        ReportForms.policeSays(id, "Which junction?")
        val tab = openEComplaint(ReportForms.dashboard())
        myComplaintRow(tab, "Traffic jam at the junction").findViewById<View>(R.id.tvChat).performClick()
        val chat = ReportForms.chat(tab, ComplainChatActivity::class.java)
        assertEquals(listOf("Which junction?"), chatTexts(chat))

        chat.findViewById<EditText>(R.id.etMessage).setText("Kalanki chowk")
        chat.findViewById<View>(R.id.btnSend).performClick()
        TestApp.idle(2)
        val sent = TestApp.server.chatMessages().last()
        // Checks the fields of the stored message: the report id, the text, UserType "public" and
        // CreatedBy "1001".
        assertEquals(listOf(id, "Kalanki chowk", "public", "1001"), listOf("IncidentId", "Message", "UserType", "CreatedBy").map { sent[it].asString })
        ReportForms.policeSays(id, "Team is on the way")
        assertEquals(listOf("Which junction?", "Kalanki chowk", "Team is on the way"), chatTexts(chat))
    }

    @Test
    fun submitWithoutCategoryOrDescriptionShowsTheFormsMessageAndSendsNothing() {
        val tab = openEComplaint(ReportForms.dashboard())
        val stored = TestApp.server.reports().size
        ReportForms.submit(tab)
        assertEquals(listOf(app.getString(R.string.please_select_nature_of_your_complaint), app.getString(R.string.ok)), ReportForms.alert())

        tab.findViewById<View>(R.id.cvComplain).performClick()
        TestApp.idle(2)
        ReportForms.tap(ReportForms.dialogView(tab), "Police Misconduct")
        ReportForms.submit(tab)
        assertEquals(listOf(app.getString(R.string.please_provide_description_of_your_complaint), app.getString(R.string.ok)), ReportForms.alert())
        assertEquals(stored, TestApp.server.reports().size)
    }

    private fun chatTexts(chat: ComplainChatActivity) = TestApp.texts(chat.findViewById(R.id.rvChat))
}

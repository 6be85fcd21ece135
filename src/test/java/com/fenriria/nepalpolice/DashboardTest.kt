/*
 * Drives the public dashboard under Robolectric from real launches. Each test prepares stored
 * preferences and opens the dashboard through the splash screen, adding the login screen and its
 * Skip button when no session is stored. It then taps views and checks which activity intent was
 * started, which dialog fragment is attached or what was persisted. setUp resets the session,
 * first-run flag, stored app version and locale before every test, and close hands the started
 * controllers to TestApp.closeAll afterwards, pass or fail. Started intents are popped one at a
 * time from the activity's shadow queue, so the assertions follow the order of the taps.
 */
package com.fenriria.nepalpolice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import com.fenriria.nepalpolice.features.common.user_guide.view.UserGuideListActivity
import com.fenriria.nepalpolice.features.generalpublic.changepassword.view.PublicChangePasswordActivity
import com.fenriria.nepalpolice.features.generalpublic.faq.view.FAQListActivity
import com.fenriria.nepalpolice.features.generalpublic.feeback.PostFeedbackActivity
import com.fenriria.nepalpolice.features.generalpublic.profile.view.PublicProfileActivity
import com.fenriria.nepalpolice.features.generalpublic.registration.view.RegistrationActivity
import com.fenriria.nepalpolice.utils.DeviceUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.customtab.WebviewActivity
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.common.splash.view.SplashActivity
import com.fenriria.nepalpolice.features.generalpublic.complain.ComplainTabActivity
import com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_category.EmergencyActivity
import com.fenriria.nepalpolice.features.generalpublic.fm.view.FMListActivity
import com.fenriria.nepalpolice.features.generalpublic.incident.IncidentCategoryFragment
import com.fenriria.nepalpolice.features.generalpublic.incident.IncidentTabActivity
import com.fenriria.nepalpolice.features.generalpublic.news.view.NewsListActivity
import com.fenriria.nepalpolice.features.generalpublic.notification.view.NotificationsActivity
import com.fenriria.nepalpolice.features.generalpublic.policestationnew.NearbyPoliceStationActivity
import com.fenriria.nepalpolice.features.generalpublic.public_eye.view.PublicEyeTabActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.home.HomeFragment
import com.fenriria.nepalpolice.features.generalpublic.publicdash.settings.notifications_settings.NotificationsSettingsBottomSheet
import com.fenriria.nepalpolice.features.generalpublic.publicdash.settings.select_language.SelectLanguageDialog
import com.fenriria.nepalpolice.features.generalpublic.publicdash.settings.select_theme.SelectThemeDialog
import com.fenriria.nepalpolice.features.generalpublic.publicdash.whats_new_dialog.WhatsNewDialog
import com.fenriria.nepalpolice.features.police.change_password.view.PoliceChangePasswordActivity
import com.fenriria.nepalpolice.features.police.policedash.view.PoliceDashActivity
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.AppVersionChangesManager
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.sharedpreferences.NotificationsPreferencesManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.sharedpreferences.ThemeManager
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The public dashboard reached from the app's start: home grid, toolbar, settings tab, logout. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric built
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The value is discarded; the property is read only for its side effect, ahead of every
        // preference reset below.
        TestApp.server
        // No stored session, so openDashboard goes through login and Skip unless a test calls
        // TestApp.signIn first.
        SessionManager.getInstance(app).deleteAll()
        AppFirstRunManager.getInstance(app).persist(false)
        // Stores 19 as the known version; only whatsNewShowsOnceAfterAnUpdate deletes this record
        // before opening the dashboard.
        AppVersionChangesManager.getInstance(app).persist(19)
        // English is forced so the text lookups such as "News", "Logout" and "System default"
        // match; languageSwitchShowsNepaliAndBack moves away from it and back.
        LocaleManager.setLocale(app, LocaleManager.Language.ENGLISH.code, LocaleManager.Language.ENGLISH.countryCode)
    }

    /**
     * Every controller in TestApp.started is passed to closeAll after each test, whether it passed
     * or failed.
     */
    @After
    fun close() = TestApp.closeAll()

    /** Splash → dashboard with a stored session; without one splash → login → "Skip" → dashboard. */
    private fun openDashboard(): PublicDashBoardActivity {
        // The controller is added to TestApp.started before setup so close can reach it even if
        // setup throws; setup drives the splash to the resumed state.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { TestApp.started.add(it) }.setup().get()
        // Idled before the session check so the splash screen's posted work has run before its
        // next activity is followed.
        TestApp.idle(3)
        val dash = if (SessionManager.getInstance(app).findOne() != null) {
            TestApp.follow(splash, PublicDashBoardActivity::class.java)
        } else {
            // Granted only on the anonymous path, before the login activity is built from the
            // splash screen's intent.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
            val login = TestApp.follow(splash, LoginActivity::class.java)
            // Skip continues without signing in; the dashboard is then followed from the intent
            // the login activity started.
            login.findViewById<View>(R.id.rlSkip).performClick()
            TestApp.follow(login, PublicDashBoardActivity::class.java)
        }
        // One more idle so work the dashboard posts on start has run before a test looks up views
        // or dialogs.
        TestApp.idle()
        return dash
    }

    /** The app's (AppCompat) alert dialog shown last. */
    private fun lastAlert() = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog

    /** Taps the grid cell (or card) showing [text]: the nearest clickable view holding it. */
    private fun tap(activity: Activity, text: String) {
        // The search starts at the window's decor view, so toolbar, pager page and bottom
        // navigation all lie under it; a missing text fails at once with the text in the message.
        var v: View? = TestApp.findByText(activity.window.decorView, text) ?: throw AssertionError("no \"$text\"")
        // Walks up from the label to the nearest clickable ancestor, e.g. a "News" TextView inside
        // a clickable card resolves to the card; a parent that is not a View ends the walk with
        // null.
        while (v != null && !v.isClickable) v = v.parent as? View
        // With no clickable ancestor v is null here and the test fails with NullPointerException.
        v!!.performClick()
        TestApp.idle()
    }

    /**
     * Pops one intent from the shadow's started-activity queue, so each call consumes one start; a
     * second call after a single tap fails.
     */
    private fun started(activity: Activity): Intent =
        shadowOf(activity).nextStartedActivity ?: throw AssertionError("no activity started")

    /**
     * single() fails both when no dialog of that type is attached and when two are.
     */
    private inline fun <reified T : DialogFragment> dialog(activity: PublicDashBoardActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun toSettings(dash: PublicDashBoardActivity) {
        dash.findViewById<View>(R.id.nav_settings).performClick()
        TestApp.idle()
        // The settings tab is page index 1 of vPager; every settings helper relies on this check
        // having passed.
        assertEquals(1, dash.vPager.currentItem)
    }

    @Test
    fun publicHomeGridItemsOpenTheirScreens() {
        // A public account, so the dashboard shows the public grid without a police entry.
        TestApp.signIn("public@example.com", "Public@123")
        // Granted up front so grid cells that need location or storage start their screens
        // directly instead of requesting permissions first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dash = openDashboard()
        // A public session gets no "Police services" cell;
        // policeSessionGetsPoliceServicesAndItsOwnPasswordScreen shows the police session does.
        assertNull(TestApp.findByText(dash.window.decorView, "Police services"))

        // Both COVID-19 and incident cells open IncidentTabActivity and differ only in
        // KEY_IS_COVID_19; each read defaults to the opposite of the expected value, so a missing
        // extra fails either check.
        tap(dash, "Report COVID-19")
        started(dash).let {
            assertEquals(IncidentTabActivity::class.java.name, it.component!!.className)
            assertTrue(it.getBooleanExtra(IncidentCategoryFragment.KEY_IS_COVID_19, false))
        }
        tap(dash, "Report incident")
        started(dash).let {
            assertEquals(IncidentTabActivity::class.java.name, it.component!!.className)
            assertFalse(it.getBooleanExtra(IncidentCategoryFragment.KEY_IS_COVID_19, true))
        }
        tap(dash, "News")
        // News and Notice share NewsListActivity and differ only by the NEWS_CATEGORY string,
        // "news" or "notices".
        assertEquals("news", started(dash).getStringExtra(NewsListActivity.NEWS_CATEGORY))
        tap(dash, "Notice")
        assertEquals("notices", started(dash).getStringExtra(NewsListActivity.NEWS_CATEGORY))
        // The label doubles as the assertion message, so a failure names the cell whose screen was
        // wrong.
        for ((label, screen) in listOf("Emergency numbers" to EmergencyActivity::class.java, "FM" to FMListActivity::class.java,
                "Police stations nearby" to NearbyPoliceStationActivity::class.java, "e-Complaint" to ComplainTabActivity::class.java,
                "Police clearance report" to WebviewActivity::class.java)) {
            tap(dash, label)
            assertEquals(label, screen.name, started(dash).component!!.className)
        }
    }

    @Test
    fun policeSessionGetsPoliceServicesAndItsOwnPasswordScreen() {
        // A police account; the same dashboard then offers "Police services" and a police-specific
        // password screen.
        TestApp.signIn("police1", "Police@123")
        val dash = openDashboard()
        tap(dash, "Police services")
        assertEquals(PoliceDashActivity::class.java.name, started(dash).component!!.className)
        toSettings(dash)
        // For this session the settings entry opens PoliceChangePasswordActivity, whereas a public
        // session gets PublicChangePasswordActivity.
        tap(dash, "Change password")
        assertEquals(PoliceChangePasswordActivity::class.java.name, started(dash).component!!.className)
    }

    @Test
    fun gridItemNeedingPermissionsOpensItsScreenOnlyOnceGranted() {
        // No location permission is granted here, so the tap requests permissions instead of
        // opening the screen.
        val dash = openDashboard()
        tap(dash, "Police stations nearby")
        // lastRequestedPermission keeps the permission array the activity asked for, reused below
        // to grant and answer the request.
        val asked = shadowOf(dash).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // The permission request shows up as a started activity with the platform's
        // request-permissions action, and consuming it here keeps it out of the started() check
        // below.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(dash).action)

        // Granting alone does not notify the app, so the HomeFragment's result callback is then
        // invoked directly.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // IntArray(n) is n zeros and 0 is PackageManager.PERMISSION_GRANTED, so every permission
        // reads as granted, e.g. two permissions give [0, 0]; the code passed is
        // NEARBY_POLICE_STATIONS.
        dash.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().onRequestPermissionsResult(
            RequestCodes.NEARBY_POLICE_STATIONS.code, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        assertEquals(NearbyPoliceStationActivity::class.java.name, started(dash).component!!.className)
    }

    @Test
    fun toolbarBellAndPublicEyeButtonOpenTheirScreens() {
        // Granted before opening so the Public Eye button starts its activity rather than a
        // permission request.
        shadowOf(app).grantPermissions(*PublicEyeTabActivity.getRequiredPermissions())
        val dash = openDashboard()
        // clickMenuItem runs the options-menu callback for the toolbar bell without touching the
        // toolbar view.
        shadowOf(dash).clickMenuItem(R.id.actionNotification)
        assertEquals(NotificationsActivity::class.java.name, started(dash).component!!.className)
        dash.findViewById<View>(R.id.fabPublicEye).performClick()
        assertEquals(PublicEyeTabActivity::class.java.name, started(dash).component!!.className)
    }

    @Test
    fun anonymousDeviceSendsItsTokenOnceAndPublishesShortcuts() {
        // Empties the PREF_ANONYMOUS_DEVICE preferences so the first open below starts with
        // nothing stored there; 0 is Context.MODE_PRIVATE.
        app.getSharedPreferences("PREF_ANONYMOUS_DEVICE", 0).edit().clear().commit()
        // Counted before opening, so the final check measures only the device-update requests this
        // test causes.
        val before = TestApp.server.requests().count { it.path.endsWith("v1/device/update") }
        openDashboard()
        // Idled further before the server is read so the update request has gone out.
        TestApp.idle(2)
        val sent = TestApp.server.lastRequest("v1/device/update")!!
        // The body is also the failure message, making a mismatch show what was sent.
        assertTrue(sent.body, sent.body.contains("local-"))
        openDashboard()
        TestApp.idle(2)
        // Two opens give exactly one more request than before, e.g. before = 2 expects 3: the
        // second open sends nothing.
        assertEquals(before + 1, TestApp.server.requests().count { it.path.endsWith("v1/device/update") })

        val ids = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.map { it.id }
        // Compared as sets, so the order in which the four dynamic shortcuts were published does
        // not matter.
        assertEquals(setOf("emergency_numbers_id", "public_eye_id", "nearby_police_stations_id", "report_incident_id"), ids.toSet())
    }

    @Test
    fun whatsNewShowsOnceAfterAnUpdate() {
        // Without a stored version the dashboard treats this run as following an update and
        // attaches WhatsNewDialog.
        AppVersionChangesManager.getInstance(app).deleteAll()
        val dash = openDashboard()
        val whatsNew = dialog<WhatsNewDialog>(dash)
        assertTrue(TestApp.texts(whatsNew.requireView()).contains("Public Eye"))
        // Already false while the dialog is still showing, so the version is recorded when the
        // dialog appears, not when it is closed.
        assertFalse(AppVersionChangesManager.getInstance(app).hasAppBeenUpdated())
        whatsNew.requireView().findViewById<View>(R.id.ivClose).performClick()
        TestApp.idle()
        // A second dashboard, opened after the dialog was closed, attaches no WhatsNewDialog.
        assertTrue(openDashboard().supportFragmentManager.fragments.none { it is WhatsNewDialog })
    }

    @Test
    fun languageSwitchShowsNepaliAndBack() {
        // Built directly, not through splash; controller.get() is read again at each step instead
        // of holding one activity, so each step uses the instance the controller holds then.
        val controller: ActivityController<PublicDashBoardActivity> = Robolectric.buildActivity(PublicDashBoardActivity::class.java).also { TestApp.started.add(it) }.setup()
        TestApp.idle()
        fun choose(button: Int) {
            val dash = controller.get()
            toSettings(dash)
            // The settings row shows the current language, so the entry is "English" when
            // switching to Nepali and "नेपाली" when switching back.
            tap(dash, if (button == R.id.rbNepali) "English" else "नेपाली")
            val dialog = dialog<SelectLanguageDialog>(dash)
            dialog.requireView().findViewById<RadioButton>(button).performClick()
            // The radio choice takes effect only through OK; the idle lets the switch finish
            // before the checks.
            dialog.requireView().findViewById<View>(R.id.btnOk).performClick()
            TestApp.idle()
        }
        choose(R.id.rbNepali)
        assertEquals("ne", LocaleManager.getSelectedLanguageCode(app))
        // The home grid's News label, now shown in Nepali on the activity the controller holds.
        assertNotNull(TestApp.findByText(controller.get().window.decorView, "समाचार"))
        choose(R.id.rbEnglish)
        assertEquals("en", LocaleManager.getSelectedLanguageCode(app))
        assertNotNull(TestApp.findByText(controller.get().window.decorView, "News"))
    }

    @Test
    fun themeChoiceIsStoredAndApplied() {
        val dash = openDashboard()
        toSettings(dash)
        // The theme row shows the current choice, which starts at "System default".
        tap(dash, "System default")
        val dialog = dialog<SelectThemeDialog>(dash)
        dialog.requireView().findViewById<RadioButton>(R.id.rbDark).performClick()
        dialog.requireView().findViewById<View>(R.id.btnOk).performClick()
        TestApp.idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, ThemeManager.getSelectedTheme(app))
        // Both the stored choice and AppCompat's process-wide default night mode must be
        // MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val again = openDashboard()
        toSettings(again)
        // A new dashboard reads the stored theme back and labels it "Dark".
        assertEquals("Dark", again.findViewById<TextView>(R.id.tvSelectedTheme).text.toString())
    }

    @Test
    fun settingsDialogsOpenWhileTheDashboardIsRecreatedCloseInsteadOfCrashing() {
        val dash = openDashboard()
        toSettings(dash)
        // The theme dialog and then the notifications sheet are opened, so two dialog fragments
        // are attached when the activity is recreated.
        tap(dash, "System default")
        dash.findViewById<View>(R.id.cvNotifications).performClick()
        TestApp.idle()
        // The cast requires the last controller in TestApp.started to be the dashboard's;
        // recreate() destroys and rebuilds the activity as a configuration change does.
        val again = TestApp.started.last().recreate().get() as PublicDashBoardActivity
        TestApp.idle()
        // The rebuilt dashboard holds neither dialog fragment.
        assertTrue(again.supportFragmentManager.fragments.none { it is SelectThemeDialog || it is NotificationsSettingsBottomSheet })
    }

    @Test
    fun notificationTopicsFollowTheSettingsSheet() {
        // Cleared so the topics start from the default notification preferences.
        NotificationsPreferencesManager.getInstance(app).deleteAll()
        val dash = openDashboard()
        // With the defaults the news, notice and notification topics are all subscribed.
        assertTrue(topics().containsAll(listOf("np_news_public", "np_notice_all", "np_notification_public")))
        toSettings(dash)
        dash.findViewById<View>(R.id.cvNotifications).performClick()
        TestApp.idle()
        val sheet = dialog<NotificationsSettingsBottomSheet>(dash)
        // performClick toggles the News box; the check below expects news to end up off.
        sheet.requireView().findViewById<CheckBox>(R.id.cbNews).performClick()
        sheet.requireView().findViewById<View>(R.id.btnSave).performClick()
        TestApp.idle()
        assertFalse(NotificationsPreferencesManager.getInstance(app).getNewsPreference())
        // After saving, no topic starting with np_news_ is left, and np_notice_public is among the
        // subscribed topics.
        assertTrue(topics().none { it.startsWith("np_news_") })
        assertTrue(topics().contains("np_notice_public"))
        // Cleared again so the news preference turned off here does not reach later tests.
        NotificationsPreferencesManager.getInstance(app).deleteAll()
    }

    /**
     * Reads the private topics field of the FirebaseMessaging instance by reflection; the
     * unchecked cast to Set<String> needs the suppression, and a class without such a field throws
     * NoSuchFieldException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun topics(): Set<String> = FirebaseMessaging::class.java.getDeclaredField("topics")
        .apply { isAccessible = true }.get(FirebaseMessaging.getInstance()) as Set<String>

    @Test
    fun settingsEntriesOpenTheirScreensAndShowTheDeviceId() {
        TestApp.signIn("public@example.com", "Public@123")
        val dash = openDashboard()
        toSettings(dash)
        // The device id row must show exactly DeviceUtils.getDeviceId, compared as text.
        assertEquals(DeviceUtils.getDeviceId(app), dash.findViewById<TextView>(R.id.tvImei).text.toString())
        for ((label, screen) in listOf("Edit profile" to PublicProfileActivity::class.java,
                "Change password" to PublicChangePasswordActivity::class.java, "User guide" to UserGuideListActivity::class.java,
                "FAQ" to FAQListActivity::class.java, "Feedback" to PostFeedbackActivity::class.java)) {
            tap(dash, label)
            assertEquals(label, screen.name, started(dash).component!!.className)
        }
        dash.findViewById<View>(R.id.ivFacebook).performClick()
        // The Facebook icon starts a plain ACTION_VIEW intent rather than an app screen, so only
        // the action is checked.
        assertEquals(Intent.ACTION_VIEW, started(dash).action)
    }

    @Test
    fun anonymousSettingsOfferSignInAndRegister() {
        val dash = openDashboard()
        toSettings(dash)
        // An anonymous user gets no Logout row; sign-in and register rows take its place.
        assertEquals(View.GONE, dash.findViewById<View>(R.id.cvLogout).visibility)
        dash.findViewById<View>(R.id.cvSignIn).performClick()
        assertEquals(LoginActivity::class.java.name, started(dash).component!!.className)
        dash.findViewById<View>(R.id.cvRegister).performClick()
        assertEquals(RegistrationActivity::class.java.name, started(dash).component!!.className)
    }

    @Test
    fun logoutAfterConfirmOpensLoginWithSessionGone() {
        TestApp.signIn("public@example.com", "Public@123")
        val dash = openDashboard()
        toSettings(dash)
        tap(dash, "Logout")
        // The positive button confirms the logout; the idle lets the session removal and the login
        // start complete.
        lastAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        assertEquals(LoginActivity::class.java.name, started(dash).component!!.className)
        assertNull(SessionManager.getInstance(app).findOne())
    }

    @Test
    fun logoutIsRefusedWhilePanicModeRuns() {
        // signIn returns the stored session; the panic flag set on it counts only once it is
        // persisted again.
        val session = TestApp.signIn("public@example.com", "Public@123")
        session.isPanicModeEnabled = true
        SessionManager.getInstance(app).persist(session)
        val dash = openDashboard()
        toSettings(dash)
        tap(dash, "Logout")
        // With panic mode on, confirming opens a second alert, and lastAlert now returns that one
        // rather than the confirmation.
        lastAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        assertTrue(TestApp.texts(lastAlert().window!!.decorView).contains(app.getString(R.string.please_disable_panic_mode)))
        assertNotNull(SessionManager.getInstance(app).findOne())
        // Nothing was started, so logout neither ran nor moved to login.
        assertNull(shadowOf(dash).nextStartedActivity)
    }
}

/*
 * Walks the app's start from the splash screen, with the first-run flag set in each test to choose
 * the branch: either the intro with its language slide then login, or straight to login. Every
 * activity launched goes into TestApp.started, so close() can tear it down after each test and the
 * recreate case can reach the live intro. The tests check where the chain goes and what it stores:
 * the language code, the first-run flag, and that nothing is launched when no language was chosen.
 */
package com.fenriria.nepalpolice

import android.widget.RadioButton
import com.fenriria.nepalpolice.features.common.first_run_app_intro.FirstRunAppIntroActivity
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.common.splash.view.SplashActivity
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Splash → first-run intro with its language choice → login; a later run goes straight to login. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun noSession() {
        // Starts the stub backend before any activity, then removes any session so the splash
        // screen cannot skip login.
        TestApp.server
        SessionManager.getInstance(app).deleteAll()
    }

    @After
    fun close() = TestApp.closeAll()

    private fun splash(): SplashActivity {
        // Tracked in TestApp.started, then given three seconds for the splash screen to move on.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { TestApp.started.add(it) }.setup().get()
        TestApp.idle(3)
        return splash
    }

    private fun toLanguageSlide(intro: FirstRunAppIntroActivity) {
        // Two Next taps reach the slide with the language choice.
        TestApp.clickText(intro, "Next")
        TestApp.clickText(intro, "Next")
        TestApp.idle()
    }

    @Test
    fun firstRunChoosesLanguageInIntroThenShowsLogin() {
        AppFirstRunManager.getInstance(app).persist(true)
        val intro = TestApp.follow(splash(), FirstRunAppIntroActivity::class.java)
        toLanguageSlide(intro)
        intro.findViewById<RadioButton>(R.id.rbNepali).performClick()
        TestApp.clickText(intro, "Done")

        val login = TestApp.follow(intro, LoginActivity::class.java)
        assertTrue(intro.isFinishing)
        assertFalse(AppFirstRunManager.getInstance(app).isAppRunForFirstTime())
        // Choosing Nepali stores the code "ne".
        assertEquals("ne", LocaleManager.getSelectedLanguageCode(app))
        assertTrue(login.findViewById<android.view.View>(R.id.etUsername).isShown)
    }

    @Test
    fun doneWithoutLanguageShowsToastAndStays() {
        AppFirstRunManager.getInstance(app).persist(true)
        val intro = TestApp.follow(splash(), FirstRunAppIntroActivity::class.java)
        toLanguageSlide(intro)
        TestApp.clickText(intro, "Done")

        assertEquals(app.getString(R.string.please_select_a_language), TestApp.lastToast())
        // A null next started activity shows that Done launched nothing.
        assertNull(shadowOf(intro).nextStartedActivity)
        assertFalse(intro.isFinishing)
        assertTrue(AppFirstRunManager.getInstance(app).isAppRunForFirstTime())
    }

    @Test
    fun theIntroRecreatedOnItsLanguageSlideStillTakesTheChoice() {
        AppFirstRunManager.getInstance(app).persist(true)
        TestApp.follow(splash(), FirstRunAppIntroActivity::class.java)
        // The intro follow just launched is the last tracked controller.
        toLanguageSlide(TestApp.started.last().get() as FirstRunAppIntroActivity)
        // recreate() on the controller returns a new intro instance, and the language is chosen on
        // that new instance.
        val intro = TestApp.started.last().recreate().get() as FirstRunAppIntroActivity
        TestApp.idle()
        intro.findViewById<RadioButton>(R.id.rbEnglish).performClick()
        TestApp.clickText(intro, "Done")

        TestApp.follow(intro, LoginActivity::class.java)
        assertEquals("en", LocaleManager.getSelectedLanguageCode(app))
    }

    @Test
    fun laterRunWithoutSessionOpensLogin() {
        // With the first run already done and no session, the splash screen goes straight to login
        // and finishes.
        AppFirstRunManager.getInstance(app).persist(false)
        val splash = splash()
        TestApp.follow(splash, LoginActivity::class.java)
        assertTrue(splash.isFinishing)
    }
}

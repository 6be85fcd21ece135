package com.fenriria.nepalpolice

import android.Manifest
import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.features.common.splash.view.SplashActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.features.police.intranet_circular.view.InternalCircularListActivity
import com.fenriria.nepalpolice.features.police.intranet_circular.view.IntranetCircularDetailActivity
import com.fenriria.nepalpolice.features.police.policedash.view.PoliceDashActivity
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

/** The police screens reached from the police dashboard's grid (A23–A27), against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PoliceScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestApp.server

    @Before
    fun policeSession() {
        server
        SessionManager.getInstance(app).deleteAll()
        AppFirstRunManager.getInstance(app).persist(false)
        TestApp.signIn("police1", "Police@123")
    }

    /** Splash → public dashboard → "Police services" → police dashboard. */
    private fun policeDash(): PoliceDashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestApp.idle(3)
        val dash = TestApp.follow(splash, PublicDashBoardActivity::class.java)
        TestApp.idle()
        clickItem(dash, app.getString(R.string.police_services))
        return TestApp.follow(dash, PoliceDashActivity::class.java).also { TestApp.idle() }
    }

    /** Opens a police grid item and the screen it starts. */
    private fun <T : Activity> open(item: String, expected: Class<T>): T {
        val police = policeDash()
        clickItem(police, item)
        return TestApp.follow(police, expected).also { TestApp.idle(2) }
    }

    /** Clicks the view showing the text, or its nearest parent that takes clicks. */
    private fun clickItem(activity: Activity, text: String) {
        var v: View? = TestApp.findByText(activity.window.decorView, text) ?: throw AssertionError("no \"$text\"")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    private fun shown(activity: Activity) = TestApp.texts(activity.window.decorView)

    // ---- A23 intranet circulars ----

    @Test
    fun circularsPageThroughTheServersList() {
        val police = policeDash()
        clickItem(police, "nepol.cd circulars")
        val asked = shadowOf(police).lastRequestedPermission              // location and storage first
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        police.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size))
        val list = TestApp.follow(police, InternalCircularListActivity::class.java)
        TestApp.idle(3)
        val rv = list.findViewById<RecyclerView>(R.id.rvInternalCircularList)
        assertEquals(6, rv.adapter!!.itemCount)                             // 5 + 1, then an empty page ends it
        assertEquals(listOf("/api/v1/vwcircular/1", "/api/v1/vwcircular/2", "/api/v1/vwcircular/3"),
            server.requests().map { it.path }.filter { it.contains("vwcircular") }.takeLast(3))
        assertTrue(shown(list).contains("Duty roster for the festival season"))
    }

    @Test
    fun circularDetailShowsItsText() {
        shadowOf(app).grantPermissions(*InternalCircularListActivity.getRequiredPermissions())
        val list = open("nepol.cd circulars", InternalCircularListActivity::class.java)
        clickItem(list, "Use of body cameras on patrol")
        val detail = TestApp.follow(list, IntranetCircularDetailActivity::class.java)
        assertTrue(shown(detail).contains("Use of body cameras on patrol"))
        val html = shadowOf(detail.findViewById<WebView>(R.id.wv_circular_detail)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Use of body cameras on patrol. Please read the attached circular."))
    }
}

/*
 * Robolectric tests of the police PMIS profile screen on a fixed 360x640 dp configuration, opened
 * from grid position 2 of the police dashboard. Before each test the session is cleared, a police
 * user signs in and every Room table is emptied, so each test starts with nothing cached. tab
 * selects a ViewPager page and finds its fragment by FragmentPagerAdapter's tag. swipe fires a
 * refresh through the layout's private listener. refreshAll uses the menu action and waits,
 * through lifecycle callbacks, for the recreated activity. The tests compare each tab's text with
 * tabValues before and after a refresh, with a failing PIN, and through a PWF row's history
 * screen.
 */
package com.fenriria.nepalpolice

import android.app.Activity
import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.features.police.pmis_profile.view.PmisProfileActivity
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.view.PmisPwfHistoryActivity
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.view.PmisPwfInstallmentsFragment
import com.fenriria.nepalpolice.features.police.policedash.view.PoliceDashActivity
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.repositories.PmisProfileRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.room.AppDatabase
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** PMIS profile (police dashboard grid 2): eleven tabs from the server and the Room cache, refresh-all, PWF history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PmisProfileTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** One value of the seeded officer (129151) that each tab shows, in tab order. */
    private val tabValues = listOf(
        "C-00003239", "Krishna Nath Thapa", "खुल्ला", "Sikkim Manipal University", "Visual Basic",
        "संयुक्त राष्ट्र संघ पदक", "बढुवा", "नसियत", "सापटी", "150,000.00", "National Police Academy")

    /**
     * The database is reached through the repository singleton, which is built from
     * MainApplication.instance and the police API service.
     */
    private val db: AppDatabase
        get() = PmisProfileRepository.getInstance(MainApplication.instance!!,
            NetworkModule.getInstance().providePoliceApiService(app)).application.db

    @Before
    fun police() {
        TestApp.server
        SessionManager.getInstance(app).deleteAll()
        TestApp.signIn("police1", "Police@123")
        // clearAllTables runs on a thread that is joined at once, so the tables are empty before
        // the test begins.
        Thread { db.clearAllTables() }.apply { start(); join() }
    }

    @After
    fun close() = TestApp.closeAll()

    private fun openPmis(): PmisProfileActivity {
        val dash = Robolectric.buildActivity(PoliceDashActivity::class.java).also { TestApp.started.add(it) }.setup().get()
        TestApp.idle()
        val grid = dash.findViewById<RecyclerView>(R.id.rvMenus)
        // measure(0, 0) passes unspecified specs; the manual layout at 1080x1920 gives position 2
        // a bound view holder to click.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        return TestApp.follow(dash, PmisProfileActivity::class.java).also { TestApp.idle(2) }
    }

    /** Picks the tab as the user does and returns its page (FragmentPagerAdapter's tag). */
    private fun tab(pmis: PmisProfileActivity, index: Int): Fragment {
        pmis.findViewById<ViewPager>(R.id.viewPager).currentItem = index
        TestApp.idle()
        // The tag has the form android:switcher:<pager id>:<index>, and the !! fails the test if
        // that page was never created.
        return pmis.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$index")!!
    }

    private fun shown(f: Fragment) = TestApp.texts(f.requireView()).joinToString(" | ")

    /** Pulls the screen's list down as the user does. */
    private fun swipe(screen: View) {
        val layout = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // isRefreshing is set before the listener is called, matching the state a real pull
        // gesture leaves.
        layout.isRefreshing = true
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        TestApp.idle(2)
    }

    /** The menu's refresh-all; the screen then recreates itself, and the new one is returned. */
    private fun refreshAll(pmis: PmisProfileActivity): PmisProfileActivity {
        var recreated = pmis
        val watch = object : EmptyActivityCallbacks() {
            override fun onActivityCreated(a: Activity, b: Bundle?) { if (a is PmisProfileActivity) recreated = a }
        }
        app.registerActivityLifecycleCallbacks(watch)
        shadowOf(pmis).clickMenuItem(R.id.actionRefreshAllTabs)
        // Up to 40 idle rounds run, stopping once the callback has seen an instance that is not
        // the old one (checked with ===); one more round lets it load, and the callbacks are then
        // removed so they end with this call.
        for (i in 1..40) if (recreated === pmis) TestApp.idle()
        TestApp.idle()
        app.unregisterActivityLifecycleCallbacks(watch)
        return recreated
    }

    /**
     * No-op bodies, so refreshAll only needs to override onActivityCreated.
     */
    private open class EmptyActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(a: Activity, b: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        override fun onActivityDestroyed(a: Activity) {}
    }

    @Test
    fun eachTabShowsTheOfficersDataFromTheServerOnSwipe() {
        val pmis = openPmis()
        for (i in tabValues.indices) {
            val f = tab(pmis, i)
            // Before the swipe the tab must not show its value, because the cache is empty; the
            // value can only come from the server.
            assertFalse(shown(f), shown(f).contains(tabValues[i]))
            swipe(f.requireView())
            assertTrue("tab $i: " + shown(f), shown(f).contains(tabValues[i]))
        }
        // After View details, tab 9 shows a further amount; the loop below then requires a request
        // to each listed endpoint for the officer.
        TestApp.clickText(pmis, pmis.getString(R.string.view_details))
        TestApp.idle(2)
        assertTrue(shown(tab(pmis, 9)).contains("142,750.00"))
        for (path in listOf("personal_information", "relatives_information", "service_information", "education_information",
                "training_information", "awards_information", "activities_information", "punishment_information",
                "pwf_information", "view_loan", "loan_information", "sfwp_information"))
            assertNotNull(path, TestApp.server.lastRequest("v2/policedata/$path/129151"))
    }

    /** Whether the header shows the officer's photo that the server stores. */
    private fun showsServerPhoto(pmis: PmisProfileActivity): Boolean {
        val shown = (pmis.findViewById<ImageView>(R.id.ivProfilePhoto).drawable as BitmapDrawable).bitmap
        // The header bitmap is compared pixel by pixel with sameAs against the image file in the
        // server's files directory.
        return shown.sameAs(BitmapFactory.decodeFile(TestApp.server.filesDir().resolve("pmis/129151.png").toString()))
    }

    @Test
    fun refreshAllReplacesAChangedCachedValue() {
        assertTrue(showsServerPhoto(refreshAll(openPmis())))
        // The first refreshAll fills the empty cache and shows the updated toast.
        assertEquals(app.getString(R.string.pmis_details_have_been_updated), TestApp.lastToast())
        // Raw SQL changes the cached name outside the screens; reopening still shows "Old Name",
        // and only refreshAll replaces it with the server's name.
        db.openHelper.writableDatabase.execSQL("UPDATE PmisPersonalDetails SET enfullname = ?", arrayOf("Old Name"))

        val pmis = openPmis()
        assertEquals("Old Name", pmis.findViewById<TextView>(R.id.tvName).text.toString())
        assertTrue(showsServerPhoto(pmis))
        assertTrue(shown(tab(pmis, 0)).contains("Old Name"))
        val updated = refreshAll(pmis)
        assertEquals("Hari Bahadur Thapa", updated.findViewById<TextView>(R.id.tvName).text.toString())
        assertTrue(shown(tab(updated, 0)).contains("Hari Bahadur Thapa"))
    }

    @Test
    fun whenTheServerFailsEachTabShowsItsMessageAndKeepsTheCache() {
        refreshAll(openPmis())
        val sessions = SessionManager.getInstance(app)
        // Changing the stored PIN to 999999 makes each swipe end in the server's not-found
        // message, and each tab keeps the value cached by the earlier refreshAll.
        sessions.persist(sessions.findOne()!!.apply { policeUser!!.pin = "999999" })
        val pmis = openPmis()
        for (i in tabValues.indices) {
            val f = tab(pmis, i)
            // The toast shadow is reset first, so lastToast can only come from this swipe.
            ShadowToast.reset()
            swipe(f.requireView())
            assertEquals("No PMIS record found for 999999", TestApp.lastToast())
            assertTrue("tab $i: " + shown(f), shown(f).contains(tabValues[i]))
        }
    }

    @Test
    fun aPwfRowOpensItsHistory() {
        val pmis = refreshAll(openPmis())
        val f = tab(pmis, 8) as PmisPwfInstallmentsFragment
        val rows = f.requireView().findViewById<RecyclerView>(R.id.rvPwfInstallments)
        // Clicking the installment number in row 1 must open the history screen with
        // installment_number "2".
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvInstallmentNumber).performClick()
        val history = TestApp.follow(pmis, PmisPwfHistoryActivity::class.java)
        assertEquals("2", history.intent.getStringExtra("installment_number"))
        TestApp.idle()
        swipe(history.window.decorView)
        // The history rows come from a request made on swipe, with both the officer id and the
        // installment number in the path.
        assertNotNull(TestApp.server.lastRequest("v2/policedata/pwf_histories/129151/2"))
        val shown = TestApp.texts(history.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("2079/10/30", "Salary deduction", "8,000.00")))
    }

    @Test
    fun tablesScrollSidewaysInStep() {
        val pmis = refreshAll(openPmis())
        val f = tab(pmis, 8)
        val title = f.requireView().findViewById<ObservableHorizontalScrollView>(R.id.hsvPwfInstallmentsTableTitle)
        val content = f.requireView().findViewById<ObservableHorizontalScrollView>(R.id.hsvPwfInstallmentsTableContent)
        // Scrolling the content by 120 px moves the title by the same amount, keeping the header
        // columns above their data.
        content.scrollTo(120, 0)
        assertEquals(120, title.scrollX)
    }
}

/*
 * Opens the public news and notice lists the way a user does, from splash through the dashboard to
 * a grid cell. It then checks paging, pull-to-refresh, the help sheet and the detail screen's
 * documents against the test server. Setup signs in the public user and turns the first-run flag
 * off before each test, and closeAll runs after each one. The app's calls are checked through
 * server.lastRequest and server.requests. Counts come from the adapter, because the RecyclerView
 * may have fewer attached rows than items.
 */
package com.fenriria.nepalpolice

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenriria.nepalpolice.features.common.splash.view.SplashActivity
import com.fenriria.nepalpolice.features.common.view_image.ViewImageActivity
import com.fenriria.nepalpolice.features.common.view_pdf.ViewPdfActivity
import com.fenriria.nepalpolice.features.generalpublic.common.bottom_sheet.HelpInfoBottomSheet
import com.fenriria.nepalpolice.features.generalpublic.news.view.NewsDetailActivity
import com.fenriria.nepalpolice.features.generalpublic.news.view.NewsListActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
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

/** News and notices: home grid → paged list → detail with its documents. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestApp.server

    @Before
    fun setUp() {
        server
        TestApp.signIn("public@example.com", "Public@123")
        AppFirstRunManager.getInstance(app).persist(false)
    }

    @After
    fun close() = TestApp.closeAll()

    /** Splash → dashboard → the grid cell [label] → the list it opens. */
    private fun openList(label: String): NewsListActivity {
        // The splash screen is registered in TestApp.started and idled before following it to the
        // dashboard it starts.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { TestApp.started.add(it) }.setup().get()
        TestApp.idle(3)
        val dash = TestApp.follow(splash, PublicDashBoardActivity::class.java)
        TestApp.idle()
        var v: View? = TestApp.findByText(dash.window.decorView, label)
        // Climbs from the text view to the first clickable ancestor, the grid cell; v!! fails if
        // there is none.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        val list = TestApp.follow(dash, NewsListActivity::class.java)
        TestApp.idle(2)
        return list
    }

    private fun shown(list: NewsListActivity) = TestApp.texts(list.findViewById(R.id.rvNews))

    /** What the pull gesture does: the spinner shows and the layout's listener is called. */
    private fun pullToRefresh(sr: SwipeRefreshLayout) {
        // Sets the spinner on, then calls the layout's private mListener field, read by
        // reflection; the cast fails if no listener was set.
        sr.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(sr) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun count(list: NewsListActivity) = list.findViewById<RecyclerView>(R.id.rvNews).adapter!!.itemCount

    @Test
    fun newsAndNoticesEachListTheirOwnItems() {
        val news = openList("News")
        assertTrue(shown(news).toString(), shown(news).contains("Road safety week begins"))
        // The news list holds no notice items; the notices list holds two notices among three
        // adapter items, and its first page was requested.
        assertFalse(shown(news).any { it.startsWith("Notice:") })
        assertEquals("News", news.supportActionBar!!.title)

        val notices = openList("Notice")
        assertEquals(listOf("Notice: police clearance certificate hours", "Notice: recruitment examination schedule"),
            shown(notices).filter { it.startsWith("Notice:") })
        assertEquals(3, count(notices))
        assertEquals("Notice", notices.supportActionBar!!.title)
        assertNotNull(server.lastRequest("v2/notices/1"))
    }

    @Test
    fun pagingLoadsTheSecondPageAndStopsAtTheEnd() {
        val news = openList("News")
        assertNotNull(server.lastRequest("v2/news/2"))
        // Page 1 gives five items and page 2 one, so the list starts with 6.
        assertEquals(6, count(news))                            // five on page 1, one on page 2
        val rv = news.findViewById<RecyclerView>(R.id.rvNews)
        // Scrolling to the last item asks for page 3, which is empty, so the count stays at 6.
        rv.scrollToPosition(5)
        TestApp.idle()
        assertTrue(TestApp.texts(rv).contains("Lost children reunited with families"))
        assertNotNull(server.lastRequest("v2/news/3"))         // empty: the end
        assertEquals(6, count(news))
    }

    @Test
    fun swipeRefreshLoadsTheListAgainFromPageOne() {
        val news = openList("News")
        // Earlier page-1 requests are counted first, so the refresh is proven by a higher count
        // rather than by one request existing.
        val before = server.requests().count { it.path == "/api/v2/news/1" }
        val sr = news.findViewById<SwipeRefreshLayout>(R.id.srLayout)
        pullToRefresh(sr)
        TestApp.idle(2)
        assertTrue(server.requests().count { it.path == "/api/v2/news/1" } > before)
        // The spinner is off again once the reload finishes.
        assertFalse(sr.isRefreshing)
        assertTrue(shown(news).contains("Road safety week begins"))
    }

    @Test
    fun helpInfoOpensTheNewsHelpPage() {
        val news = openList("News")
        val menu = news.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(menu.performIdentifierAction(R.id.actionInfo, 0))
        TestApp.idle()
        val sheet = news.supportFragmentManager.fragments.filterIsInstance<HelpInfoBottomSheet>().single()
        // The URL must start with the NEWS help page; more query parameters may follow.
        assertTrue(sheet.url, sheet.url!!.startsWith(server.baseUrl() + "/helpinfo?type=NEWS&lang=en"))
    }

    @Test
    fun theHelpSheetOpenWhileTheListIsRecreatedClosesInsteadOfCrashing() {
        val news = openList("News")
        news.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionInfo, 0)
        TestApp.idle()
        // The last activity in TestApp.started is expected to be the list here; after recreating
        // it with the sheet open, no HelpInfoBottomSheet may remain.
        val again = TestApp.started.last().recreate().get() as NewsListActivity
        TestApp.idle()
        assertTrue(again.supportFragmentManager.fragments.none { it is HelpInfoBottomSheet })
    }

    @Test
    fun detailShowsTheItemAndEachDocumentOpensItsViewer() {
        val news = openList("News")
        val row = TestApp.findByText(news.findViewById(R.id.rvNews), "Road safety week begins")!!
        var v: View? = row
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        val detail = TestApp.follow(news, NewsDetailActivity::class.java)
        TestApp.idle(2)
        assertTrue(TestApp.texts(detail.window.decorView).contains("Road safety week begins"))
        assertNotNull(server.lastRequest("v2/news/get_document"))
        val docs = detail.findViewById<RecyclerView>(R.id.rvNewsDocument)
        // The detail lists three documents of different kinds.
        assertEquals(3, docs.adapter!!.itemCount)

        // Scrolls first so that a holder exists at that position, clicks its cvNewsDocument card
        // and returns the intent the detail started.
        fun open(position: Int): Intent {
            docs.scrollToPosition(position)
            TestApp.idle()
            docs.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cvNewsDocument).performClick()
            return shadowOf(detail).nextStartedActivity
        }
        val base = server.baseUrl() + "/files/news/"
        // A png opens ViewImageActivity, a pdf opens ViewPdfActivity, and the xlsx is sent as an
        // ACTION_VIEW intent on its URL.
        open(0).let {
            assertEquals(ViewImageActivity::class.java.name, it.component!!.className)
            assertEquals(base + "road_safety.png", it.getStringExtra(ViewImageActivity.KEY_IMAGE_URL))
        }
        open(1).let {
            assertEquals(ViewPdfActivity::class.java.name, it.component!!.className)
            assertEquals(base + "road_safety_plan.pdf", it.getStringExtra(ViewPdfActivity.KEY_PDF_URL))
        }
        open(2).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(base + "road_safety_checkpoints.xlsx", it.dataString)
        }
    }
}

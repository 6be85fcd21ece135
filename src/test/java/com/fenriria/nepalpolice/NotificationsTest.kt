/*
 * Robolectric tests that drive the public user's notification inbox from the splash screen through
 * the dashboard, against the shared server held by TestApp. Each test signs in, stores false in
 * the first-run manager, and reaches the inbox through openInbox. row finds a list row by its
 * text, scrolling each position into view first because only bound positions have a view holder.
 * The tests cover the two-page load, pull-to-refresh, the image preview dialog across activity
 * recreation, and the open-link intent. Teardown is left to TestApp.closeAll.
 */
package com.fenriria.nepalpolice

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.features.common.splash.view.SplashActivity
import com.fenriria.nepalpolice.features.generalpublic.notification.view.NotificationsActivity
import com.fenriria.nepalpolice.features.generalpublic.notification.view.PreviewNotificationImageDialog
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import org.junit.Assert.assertEquals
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

/** Notifications inbox: dashboard bell → paged list, image preview, open link. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestApp.server

    @Before
    fun setUp() {
        // Evaluated only for its effect, so the server is reached before signIn and before any
        // screen asks it for data.
        server
        TestApp.signIn("public@example.com", "Public@123")
        AppFirstRunManager.getInstance(app).persist(false)
    }

    @After
    fun close() = TestApp.closeAll()

    private fun openInbox(): NotificationsActivity {
        // The controller goes into TestApp.started so that later steps can reach it, such as the
        // recreate in the preview test and the teardown; idle(3) lets the splash's pending work
        // run before the dashboard is followed.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { TestApp.started.add(it) }.setup().get()
        TestApp.idle(3)
        val dash = TestApp.follow(splash, PublicDashBoardActivity::class.java)
        TestApp.idle()
        // The bell is the dashboard's actionNotification menu item; two idle rounds after
        // following the inbox leave time for both pages to be requested.
        shadowOf(dash).clickMenuItem(R.id.actionNotification)
        val inbox = TestApp.follow(dash, NotificationsActivity::class.java)
        TestApp.idle(2)
        return inbox
    }

    /** The row showing [title], scrolled into view. */
    private fun row(inbox: NotificationsActivity, title: String): View {
        val rv = inbox.findViewById<RecyclerView>(R.id.rvNotifications)
        // Each position is scrolled to and idled before lookup; a null holder is skipped, and the
        // AssertionError is thrown only after every position has been tried.
        for (i in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(i)
            TestApp.idle()
            val holder = rv.findViewHolderForAdapterPosition(i) ?: continue
            if (TestApp.texts(holder.itemView).contains(title)) return holder.itemView
        }
        throw AssertionError("no row \"$title\"")
    }

    @Test
    fun listShowsTheServerNotificationsAcrossTwoPages() {
        val inbox = openInbox()
        // The page-2 request shows that the inbox asked for a second page, and 7 is the total row
        // count this test expects across both pages.
        assertNotNull(server.lastRequest("v2/notification/2"))
        assertEquals(7, inbox.findViewById<RecyclerView>(R.id.rvNotifications).adapter!!.itemCount)
        assertTrue(TestApp.texts(row(inbox, "Heavy rain alert")).contains("Avoid travel near rivers tonight."))
        assertNotNull(row(inbox, "Holiday notice"))                     // on the second page
        // With rows present, the empty-state card must stay hidden.
        assertEquals(View.GONE, inbox.mBinding.emptyState.cvMessage.visibility)
    }

    @Test
    fun pullToRefreshLoadsBothPagesAgain() {
        val inbox = openInbox()
        // SwipeRefreshLayout has no public trigger, so its private mListener is read by reflection
        // and onRefresh is called as a pull gesture would.
        val refresh = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        (refresh.apply { isAccessible = true }.get(inbox.mBinding.srLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        TestApp.idle(2)
        // Still 7 after the refresh, so the reload replaces the rows instead of appending both
        // pages a second time.
        assertEquals(7, inbox.findViewById<RecyclerView>(R.id.rvNotifications).adapter!!.itemCount)
        assertNotNull(row(inbox, "Holiday notice"))
    }

    @Test
    fun thePreviewOpenWhileTheInboxIsRecreatedClosesInsteadOfCrashing() {
        val inbox = openInbox()
        TestApp.idle(2)
        row(inbox, "Traffic diversion at Thapathali").findViewById<View>(R.id.ivImage).performClick()
        TestApp.idle()
        // The last started controller is the inbox, and recreate destroys and rebuilds it while
        // the preview is open; the check passes only if no preview fragment comes back in the new
        // activity.
        val again = TestApp.started.last().recreate().get() as NotificationsActivity
        TestApp.idle()
        assertTrue(again.supportFragmentManager.fragments.none { it is PreviewNotificationImageDialog })
    }

    @Test
    fun tappingAnImageOpensItsPreview() {
        val inbox = openInbox()
        val image = row(inbox, "Traffic diversion at Thapathali").findViewById<View>(R.id.ivImage)
        TestApp.idle(2)
        assertTrue(image.isShown)
        // The server's record of the image file request shows that the row fetched its picture.
        assertNotNull(server.lastRequest("/files/notifications/traffic_diversion.png"))
        image.performClick()
        TestApp.idle()
        // single() fails if the click added no preview or more than one.
        val preview = inbox.supportFragmentManager.fragments.filterIsInstance<PreviewNotificationImageDialog>().single()
        assertTrue(preview.dialog!!.isShowing)
        TestApp.idle(2)
        val picture = preview.requireView().findViewById<ImageView>(R.id.pvImage)
        // A positive height together with a bitmap drawable shows that the picture was decoded and
        // laid out.
        assertTrue(picture.height > 0 && picture.drawable is BitmapDrawable)
        preview.requireView().findViewById<View>(R.id.btnOpenLink).performClick()
        // The shadow records started activities, and the preview's open-link button started one
        // carrying the notification's link.
        assertEquals("https://traffic.example.org/diversions", shadowOf(inbox).nextStartedActivity.dataString)
        preview.requireView().findViewById<View>(R.id.ivClose).performClick()
        TestApp.idle()
        // After close the dialog is either released or no longer showing, and both count as
        // dismissed.
        assertTrue(preview.dialog == null || !preview.dialog!!.isShowing)
    }

    @Test
    fun openLinkStartsItsIntentAndShowsOnlyWhereThereIsALink() {
        val inbox = openInbox()
        // A row without a link hides its button, while the row with a link starts an ACTION_VIEW
        // intent whose data is that link.
        assertEquals(View.GONE, row(inbox, "Heavy rain alert").findViewById<View>(R.id.btnOpenLink).visibility)
        row(inbox, "Traffic diversion at Thapathali").findViewById<View>(R.id.btnOpenLink).performClick()
        val intent = shadowOf(inbox).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://traffic.example.org/diversions", intent.dataString)
    }
}

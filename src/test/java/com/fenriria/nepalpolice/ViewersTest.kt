/*
 * Exercises the image viewer, the PDF viewer and the clearance link, signed in as the stub
 * server's public user. The PDF test counts server fetches of one path, which shows the second
 * open reads the cached copy, then checks the DownloadManager request the download action queues.
 * The image test points the shadow content resolver at a stream, so the bytes saved to the media
 * store can be inspected. The two clearance tests differ only in whether the package manager knows
 * a browser with a custom tabs service: without one, the in-app WebView loads the site; with one,
 * a VIEW intent goes to that browser. Native graphics mode gives real bitmap decoding and
 * compression, which the JPEG byte check relies on.
 */
package com.fenriria.nepalpolice

import android.app.Activity
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsService
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.customtab.WebviewActivity
import com.fenriria.nepalpolice.features.common.view_image.ViewImageActivity
import com.fenriria.nepalpolice.features.common.view_pdf.ViewPdfActivity
import com.fenriria.nepalpolice.features.generalpublic.news.view.NewsDetailActivity
import com.fenriria.nepalpolice.features.generalpublic.news.view.NewsListActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

/** Image and PDF viewers fed from the server's files, and the police clearance site. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestApp.server

    @Before
    fun signedIn() {
        // Starts the backend before signIn posts to it; signIn stores the returned session as the
        // app would.
        server
        AppFirstRunManager.getInstance(app).persist(false)
        SessionManager.getInstance(app).deleteAll()
        TestApp.signIn("public@example.com", "Public@123")
        // Grants every permission StoragePermissionHelper lists before any screen starts.
        shadowOf(app).grantPermissions(*StoragePermissionHelper.getPermissions())
    }

    @After
    fun close() = TestApp.closeAll()

    /**
     * Climbs from the text to its first clickable ancestor; the cast throws if it reaches a parent
     * that is not a View.
     */
    private fun tap(activity: Activity, text: String) {
        var v: View = TestApp.findByText(activity.window.decorView, text) ?: throw AssertionError("no \"$text\"")
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    private fun dashboard(): PublicDashBoardActivity {
        // Tracked so closeAll tears the dashboard down after the test.
        val dash = Robolectric.buildActivity(PublicDashBoardActivity::class.java).also { TestApp.started.add(it) }.setup().get()
        TestApp.idle()
        return dash
    }

    /** Home "News" → the first news item → its documents (an image, then a PDF). */
    private fun newsDocuments(): Pair<NewsDetailActivity, RecyclerView> {
        val dash = dashboard()
        tap(dash, app.getString(R.string.news))
        val list = TestApp.follow(dash, NewsListActivity::class.java)
        TestApp.idle(2)
        // This is the title of the news item the stub server lists, matched exactly.
        tap(list, "Road safety week begins")
        val detail = TestApp.follow(list, NewsDetailActivity::class.java)
        TestApp.idle(2)
        val rv = detail.findViewById<RecyclerView>(R.id.rvNewsDocument)
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 400)
        return detail to rv
    }

    /** Taps the document row at that position, scrolled into view. */
    private fun tapDocument(rv: RecyclerView, position: Int) {
        // Scrolling alone binds nothing until the next layout, so the list is laid out again
        // before its holder is looked up; the !! fails if the row is still not laid out.
        rv.scrollToPosition(position)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 400)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The expected bytes are read straight from the server's files directory.
     */
    private fun served(path: String) = server.filesDir().resolve(path).toFile().readBytes()

    @Test
    fun aServerPdfIsDownloadedIntoTheCacheOnceAndSavedToDownloads() {
        // The server is shared across the JVM, so fetches are counted relative to a baseline taken
        // before this test, not from zero.
        val fetches = { server.requests().count { it.path == "/files/news/road_safety_plan.pdf" } }
        val before = fetches()
        val (detail, docs) = newsDocuments()
        // Position 1 is the PDF, after the image at position 0.
        tapDocument(docs, 1)
        val pdf = TestApp.follow(detail, ViewPdfActivity::class.java)
        TestApp.idle(3)

        val cached = File(app.cacheDir, "News-and-Notice/road_safety_plan.pdf")
        assertArrayEquals(served("news/road_safety_plan.pdf"), cached.readBytes())
        // Exactly one fetch proves the viewer downloaded the file only once.
        assertEquals(before + 1, fetches())

        tapDocument(docs, 1)                      // opened again: read from the cache
        TestApp.follow(detail, ViewPdfActivity::class.java)
        TestApp.idle(2)
        assertEquals(before + 1, fetches())

        shadowOf(pdf).clickMenuItem(R.id.actionDownload)
        val dm = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Request ids 0 to 3 are probed, and single() fails unless exactly one download was
        // queued.
        val request = shadowOf((0L..3L).mapNotNull { dm.getRequest(it) }.single())
        assertEquals(server.baseUrl() + "/files/news/road_safety_plan.pdf", request.uri.toString())
        // The destination is the assertion message, so a failure shows the path the app chose.
        assertTrue(request.destination.toString(), request.destination.path!!.endsWith("/Download/road_safety_plan.pdf"))
    }

    @Test
    fun anImageShowsAndItsDownloadWritesAFile() {
        val (detail, docs) = newsDocuments()
        tapDocument(docs, 0)
        val image = TestApp.follow(detail, ViewImageActivity::class.java)
        TestApp.idle(3)
        // The viewer's binding exposes the photo view, which must be shown with a decoded bitmap.
        val photo = image.mBinding.ivPhotoView
        assertTrue(photo.isShown)
        assertTrue(photo.drawable is BitmapDrawable)

        val resolver = shadowOf(image.contentResolver)
        resolver.setNextDatabaseIdForInserts(0)   // the picture the app adds to the media store gets id 1
        val written = ByteArrayOutputStream()
        // Opening that uri for writing now lands in written, so the saved picture's bytes can be
        // checked.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written)
        shadowOf(image).clickMenuItem(R.id.actionDownload)

        assertEquals(app.getString(R.string.the_image_has_been_downloaded), TestApp.lastToast())
        // The last insert carries the name and folder the app gave the picture.
        val saved = resolver.insertStatements.last().contentValues
        assertEquals("road_safety.png", saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Pictures/Nepal-Police", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val jpeg = written.toByteArray()
        // A JPEG starts with the bytes 0xFF 0xD8; the size check rules out a nearly empty write.
        assertTrue(jpeg.size > 100 && jpeg[0] == 0xFF.toByte() && jpeg[1] == 0xD8.toByte())
    }

    @Test
    fun clearanceItemOpensTheWebViewWithoutACustomTabBrowser() {
        // No browser is registered here, so the app falls back to its own WebView activity.
        val dash = dashboard()
        tap(dash, app.getString(R.string.police_clearance_report))
        val web = TestApp.follow(dash, WebviewActivity::class.java)
        assertEquals("https://opcr.nepalpolice.gov.np", shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun clearanceItemOpensACustomTabInTheBrowserThatHasThem() {
        // Registers a browser activity for browsable http and https VIEW intents, and a service in
        // the same package that answers the custom tabs connection action.
        val pm = shadowOf(app.packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        val tabs = ComponentName("org.example.browser", "org.example.browser.Tabs")
        pm.addServiceIfNotPresent(tabs)
        pm.addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))

        val dash = dashboard()
        tap(dash, app.getString(R.string.police_clearance_report))
        // The custom tab leaves the app, so the intent is read directly rather than through
        // follow.
        val intent = shadowOf(dash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("org.example.browser", intent.`package`)
        assertEquals("https://opcr.nepalpolice.gov.np", intent.dataString)
        // The session extra is what marks the intent as a custom tab rather than a plain browser
        // link.
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"))
    }
}

/*
 * Drives the police inventory screens through Robolectric against the test server that TestApp
 * holds. Each test signs in as a police user, opens the IMS tab screen from the dashboard grid,
 * and then works on the pending or completed page or on the approve screen. Assertions check both
 * what the views show and what the server stored, read back as JSON through TestApp.server. Every
 * helper uses the ims controller built in the setup method, so none of them can run before it.
 * Each tab switch, row click or dialog save is followed by TestApp.idle before anything is read.
 * Activities built here are added to TestApp.started so that closeAll can close them after each
 * test.
 */
package com.fenriria.nepalpolice

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenriria.nepalpolice.features.police.ims.ImsTabActivity
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.ApproveTransactionActivity
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dialogs.EditReceivedNumberDialog
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dialogs.UpdateReceivedStatusDialog
import com.fenriria.nepalpolice.features.police.policedash.view.PoliceDashActivity
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.hornet.dateconverter.DatePicker.DatePickerDialog
import nl.bryanderidder.themedtogglebuttongroup.ThemedButton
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** e-Paybook (police dashboard grid 6): pending and completed transactions, BS date filter, CSV export, approving. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ImsTest {
    /**
     * A getter rather than a stored value, so each access asks RuntimeEnvironment for the
     * application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built from the intent the dashboard grid actually started, so the IMS screen gets the same
     * extras it gets in the app; backToIms drives its lifecycle through this controller.
     */
    private lateinit var ims: ActivityController<ImsTabActivity>

    @Before
    fun police() {
        // The bare expression only evaluates the server property, so whatever its getter sets up
        // happens before the session is cleared and sign-in runs.
        TestApp.server
        // Clearing stored sessions first stops a session left by an earlier test from deciding
        // which user the dashboard shows.
        SessionManager.getInstance(app).deleteAll()
        TestApp.signIn("police1", "Police@123")
        val dash = Robolectric.buildActivity(PoliceDashActivity::class.java).also { TestApp.started.add(it) }.setup().get()
        TestApp.idle()
        val grid = dash.findViewById<RecyclerView>(R.id.rvMenus)
        // The grid is measured and laid out by hand at 1080 by 1920 so that its view holders
        // exist; without a layout pass, findViewHolderForAdapterPosition(6) would return null and
        // the !! would throw.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        // The started intent is read from the dashboard's shadow and checked to target
        // ImsTabActivity before being reused, instead of trusting the click alone.
        val intent = shadowOf(dash).nextStartedActivity
        assertEquals(ImsTabActivity::class.java.name, intent.component!!.className)
        ims = Robolectric.buildActivity(ImsTabActivity::class.java, intent).also { TestApp.started.add(it) }.setup()
        TestApp.idle(2)
    }

    @After
    fun close() = TestApp.closeAll()

    /**
     * Sets the ViewPager page, idles, then finds the page fragment by the tag format
     * FragmentPagerAdapter gives, android:switcher:<pager id>:<index>; index 0 is the pending page
     * and 1 the completed page. requireView throws if the fragment has no view yet, which is why
     * the idle comes first.
     */
    private fun tab(index: Int): View {
        ims.get().findViewById<ViewPager>(R.id.viewPager).currentItem = index
        TestApp.idle()
        return ims.get().supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$index")!!.requireView()
    }

    private fun pending() = tab(0)
    private fun completed() = tab(1)

    /** The texts of the listed rows (pending rows show the transaction date, completed rows also the code). */
    private fun listed(page: View) = TestApp.texts(page.findViewById<RecyclerView>(
        if (page.findViewById<View>(R.id.rvPendingTransactions) != null) R.id.rvPendingTransactions else R.id.rvCompletedTransactions))

    /**
     * Reads transactionStatus straight from the server's stored record, so a status change is
     * checked apart from the views; the !! fails the test for an unknown id.
     */
    private fun status(id: Int) = TestApp.server.imsTransaction(id)!!.get("transactionStatus").asString

    /** Opens the pending transaction of that date, as its row's click does. */
    private fun approve(date: String): ApproveTransactionActivity {
        // findByText returns the text view, so the walk climbs parents until it reaches the view
        // whose parent is the RecyclerView, which is the row itself, and clicks that rather than
        // the text.
        TestApp.findByText(pending(), date)!!.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }.performClick()
        // follow returns the ApproveTransactionActivity the IMS screen started, and the idle runs
        // before it is handed back, so callers only read it after idling.
        return TestApp.follow(ims.get(), ApproveTransactionActivity::class.java).also { TestApp.idle(2) }
    }

    /** The approve screen has closed: the IMS screen, stopped behind it, comes back. */
    private fun backToIms(approve: Activity) {
        // The approve screen must be finishing, and the IMS controller is then taken through
        // pause, stop, restart and resume as when it returns to the front; the first test relies
        // on its lists differing after this.
        assertTrue(approve.isFinishing)
        ims.pause().stop().restart().resume()
        TestApp.idle(2)
    }

    /**
     * Uses the same row-climbing click on the approve screen's item list; the dialog that opens
     * depends on the item, EditReceivedNumberDialog for counted items and
     * UpdateReceivedStatusDialog for items listed by unit number in these tests.
     */
    private fun item(approve: ApproveTransactionActivity, name: String) {
        TestApp.findByText(approve.findViewById(R.id.rvPendingTransactionItems), name)!!
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }.performClick()
        TestApp.idle()
    }

    private fun editReceived(approve: ApproveTransactionActivity, name: String, quantity: String): View {
        item(approve, name)
        // Takes the last dialog of that type, in case an earlier one is still attached to the
        // fragment manager.
        val dialog = approve.supportFragmentManager.fragments.filterIsInstance<EditReceivedNumberDialog>().last().requireView()
        dialog.findViewById<TextInputLayout>(R.id.tilReceivedNumber).editText!!.setText(quantity)
        dialog.findViewById<View>(R.id.btnSave).performClick()
        TestApp.idle()
        // The dialog's view is returned so a test can read the field error left on it when a save
        // is refused.
        return dialog
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    private fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Maps each transaction detail to its receivedNumber and keeps JSON null as Kotlin null, so
     * listOf(2.0, null) means the first item was received as 2 and the second is still unset; the
     * order follows the server's transactionDetails array.
     */
    private fun receivedNumbers(id: Int) = TestApp.server.imsTransaction(id)!!.getAsJsonArray("transactionDetails")
        .map { it.asJsonObject.get("receivedNumber").let { n -> if (n.isJsonNull) null else n.asDouble } }

    /** Picks a Bikram Sambat date (month 1-12) in the app's BS date picker opened by the date label. */
    private fun pickBsDate(page: View, label: Int, year: Int, month: Int, day: Int) {
        page.findViewById<View>(label).performClick()
        TestApp.idle()
        // The picker's DialogFragment wraps an AlertDialog, and the last one is taken because each
        // pick opens a new dialog.
        val dialog = ims.get().supportFragmentManager.fragments.filterIsInstance<DatePickerDialog>().last().dialog as AlertDialog
        val pickers = ArrayList<NumberPicker>()
        // Walks the dialog's view tree depth-first and collects NumberPickers in layout order; the
        // next line relies on that order being year, month, day.
        fun collect(v: View) { if (v is NumberPicker) pickers.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(dialog.window!!.decorView)
        // The month picker counts from zero, so month 3 is set as value 2.
        pickers[0].value = year; pickers[1].value = month - 1; pickers[2].value = day
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.idle(2)
    }

    @Test
    fun aPendingTransactionApprovedItemByItemMovesToCompleted() {
        // Walks transaction 501 from pending to completed: items edited one by one, marked
        // received, then the lists checked again after returning.
        assertTrue(listed(pending()).contains("2024-05-02"))
        val approve = approve("2024-05-02")
        assertTrue(TestApp.texts(approve.window.decorView).containsAll(listOf("Raincoat", "Boots", "2081-01-20")))

        editReceived(approve, "Raincoat", "2")
        // After only Raincoat is edited, the server holds 2.0 for it and null for Boots. Accept
        // All is still offered and Mark As Received stays hidden while an item is unset.
        assertEquals(listOf(2.0, null), receivedNumbers(501))
        assertTrue(visible(approve, R.id.btnAcceptAll))
        assertFalse(visible(approve, R.id.btnMarkAsReceived))
        editReceived(approve, "Boots", "1")
        assertEquals(listOf(2.0, 1.0), receivedNumbers(501))

        approve.findViewById<View>(R.id.btnMarkAsReceived).performClick()
        TestApp.idle(2)
        // Marking as received moves the status straight to REC on the server.
        assertEquals("REC", status(501))
        // The progress dialog's fragment may be created after a quick reply's alert, so the alert is looked up by type.
        val alert = ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().last()
        assertTrue(TestApp.texts(alert.window!!.decorView).contains("The transaction has been marked as received."))
        // Closing the alert with its negative button ends the approve screen, which backToIms then
        // asserts is finishing.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestApp.idle()

        backToIms(approve)
        assertFalse(listed(pending()).contains("2024-05-02"))
        // The row leaves the pending page and shows on the completed page by its code, since
        // completed rows list codes as well as dates.
        assertTrue(listed(completed()).contains("TXN-2024-0501"))
    }

    @Test
    fun acceptAllTakesTheSuppliedNumbersAndAllowsMarkingReceived() {
        // Accept All copies each supplied number into receivedNumber, here 2 and 1 for transaction
        // 503, and sets the status to APP rather than REC.
        val approve = approve("2024-05-18")
        approve.findViewById<View>(R.id.btnAcceptAll).performClick()
        TestApp.idle(2)
        assertEquals(listOf(2.0, 1.0), receivedNumbers(503))
        assertTrue(visible(approve, R.id.btnMarkAsReceived))
        assertEquals("APP", status(503))
    }

    @Test
    fun itemsWithUniqueNumbersAreConfirmedOneByOne() {
        val approve = approve("2024-05-10")
        item(approve, "Handheld Radio")
        // An item with unit numbers opens UpdateReceivedStatusDialog, which lists each unit, here
        // HR-77801.
        val dialog = approve.supportFragmentManager.fragments.filterIsInstance<UpdateReceivedStatusDialog>().last().requireView()
        assertNotNull(TestApp.findByText(dialog, "HR-77801"))
        TestApp.idle()
        val accept = dialog.findViewById<ThemedButton>(R.id.toggleButtonAccept)
        // Accepting the one unit and submitting stores receivedNumber 1 for the detail and
        // receivedStatus REC on that unit's entry.
        accept.performClick()
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        TestApp.idle(2)
        val detail = TestApp.server.imsTransaction(502)!!.getAsJsonArray("transactionDetails")[0].asJsonObject
        assertEquals(1.0, detail.get("receivedNumber").asDouble, 0.0)
        assertEquals("REC", detail.getAsJsonArray("transactionItemDtos")[0].asJsonObject.get("receivedStatus").asString)
    }

    @Test
    fun aReceivedNumberIsRequiredAndMayNotExceedTheSuppliedNumber() {
        // Transaction 504 is opened directly through getNewIntent instead of by a row click.
        val approve = Robolectric.buildActivity(ApproveTransactionActivity::class.java,
            ApproveTransactionActivity.getNewIntent(ims.get(), 504)).also { TestApp.started.add(it) }.setup().get()
        TestApp.idle(2)
        // 5 is above Whistle's supplied number, so the save is refused, the field error is set and
        // the dialog stays open for the next attempt.
        val tooMany = editReceived(approve, "Whistle", "5")
        assertEquals(app.getString(R.string.received_number_should_not_be_greater_than_supplied_number),
            tooMany.findViewById<TextInputLayout>(R.id.tilReceivedNumber).error.toString())
        // The same dialog is reused for the empty case; neither save stores anything, so
        // receivedNumbers still shows a single null.
        tooMany.findViewById<TextInputLayout>(R.id.tilReceivedNumber).editText!!.setText("")
        tooMany.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(app.getString(R.string.please_input_received_number),
            tooMany.findViewById<TextInputLayout>(R.id.tilReceivedNumber).error.toString())
        assertEquals(listOf<Double?>(null), receivedNumbers(504))
    }

    @Test
    fun anItemDialogOpenWhileTheApproveScreenIsRecreatedClosesInsteadOfCrashing() {
        // The approve screen is built through a controller here so that it can be recreated while
        // the item dialog is showing.
        val approve = Robolectric.buildActivity(ApproveTransactionActivity::class.java,
            ApproveTransactionActivity.getNewIntent(ims.get(), 504)).also { TestApp.started.add(it) }.setup()
        TestApp.idle(2)
        item(approve.get(), "Whistle")
        val again = approve.recreate().get()
        TestApp.idle(2)
        // The recreated screen must hold no EditReceivedNumberDialog at all, rather than a
        // restored one.
        assertTrue(again.supportFragmentManager.fragments.none { it is EditReceivedNumberDialog })
    }

    @Test
    fun aBsDateRangeListsOnlyTheTransactionsInRange() {
        // Picks BS 2081-03-01 to 2081-03-10 on the pending page and expects the 2024-06-20 row to
        // be listed, with no row from April or May 2024.
        val page = pending()
        pickBsDate(page, R.id.tvDateFrom, 2081, 3, 1)
        pickBsDate(page, R.id.tvDateTo, 2081, 3, 10)
        assertEquals("2081-03-01", page.findViewById<TextView>(R.id.tvDateFrom).text.toString())
        // lastRequest gives the most recent call to search_transaction, so this is the body sent
        // after the second pick, parsed as JSON.
        val sent = JsonParser.parseString(TestApp.server.lastRequest("v2/inventory/search_transaction")!!.body).asJsonObject
        assertEquals("2081-03-01", sent.get("fromDate").asString)
        assertEquals("2081-03-10", sent.get("toDate").asString)
        val shown = listed(page)
        assertTrue(shown.toString(), shown.contains("2024-06-20"))
        assertFalse(shown.toString(), shown.any { it.startsWith("2024-05") || it.startsWith("2024-04") })
    }

    @Test
    fun aKeywordListsOnlyMatchingCompletedTransactions() {
        val page = completed()
        // Only text is typed and no button is clicked; the search request that follows carries it
        // as searchText.
        page.findViewById<EditText>(R.id.etSearch).setText("TXN-2024-0498")
        TestApp.idle(2)
        val sent = JsonParser.parseString(TestApp.server.lastRequest("v2/inventory/search_transaction")!!.body).asJsonObject
        assertEquals("TXN-2024-0498", sent.get("searchText").asString)
        // Only lines starting with TXN- are kept, because rows also show other text such as the
        // date.
        val shown = listed(page).filter { it.startsWith("TXN-") }
        assertEquals(listOf("TXN-2024-0498"), shown)
    }

    @Test
    fun csvExportWritesTheListedRows() {
        // External storage is set as mounted before the export starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val page = pending()
        pickBsDate(page, R.id.tvDateFrom, 2081, 3, 1)
        pickBsDate(page, R.id.tvDateTo, 2081, 3, 10)
        page.findViewById<View>(R.id.btnExport).performClick()
        // Export asks for a target through ACTION_CREATE_DOCUMENT; the test answers with a file
        // URI in the cache directory so the written CSV can be read back.
        val request = shadowOf(ims.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        val file = File(app.cacheDir, "export.csv")
        shadowOf(ims.get()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        TestApp.idle()
        val csv = file.readText()
        // A row holds the date, the item name and a number formatted like 4.0, then more columns;
        // the date range still applies, so no May row is written.
        assertTrue(csv, csv.contains("2024-06-20,Whistle,4.0,"))
        assertFalse(csv, csv.contains("2024-05"))
    }
}

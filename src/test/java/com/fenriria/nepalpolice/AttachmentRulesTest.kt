/*
 * Checks the attachment rules of the report forms through the e-Complaint screen and
 * ProgressRequestBody. Each test starts from a reset, signed-in state. complaintForm opens the
 * form from the dashboard with a GPS fix. The first two tests drive attachments through
 * ReportForms and read the size labels or the server's stored report. The upload test writes
 * ProgressRequestBody into an okio sink that can fail part way through. It pairs every progress
 * callback with the number of bytes the sink had accepted at that moment.
 */
package com.fenriria.nepalpolice

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoVideoActivity
import com.fenriria.nepalpolice.features.generalpublic.complain.ComplainTabActivity
import com.fenriria.nepalpolice.retrofit.ProgressRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.Sink
import okio.Timeout
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException

/** The rules the report forms' attachments rest on (size limits, the viewers' delete, upload progress). */
@RunWith(RobolectricTestRunner::class)
class AttachmentRulesTest {
    /**
     * A getter rather than a stored value, so each access reads the application of the test that
     * is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ReportForms.reset(session = true)

    /** Home grid "e-Complaint" → the report form, GPS on. */
    private fun complaintForm(): ComplainTabActivity {
        val dash = ReportForms.dashboard()
        ReportForms.tap(dash, app.getString(R.string.e_complaint))
        // The GPS fix is sent only after the form exists, so the form's location request is the
        // one that receives it.
        return TestApp.follow(dash, ComplainTabActivity::class.java).also { TestApp.idle(2); ReportForms.fix() }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun fileOverItsSizeLimitIsRefusedWithItsMessage() {
        val form = complaintForm()
        // A 6 MB audio file against the 5 MB audio limit must be refused with the alert text and
        // its OK button.
        ReportForms.attach(form, R.id.llAudioSelection, R.string.choose_from_storage, ReportForms.galleryFile("long.mp3", 6 * 1024 * 1024))
        assertEquals(listOf("Sorry, the total Audio size limit is 5 MB.", app.getString(R.string.ok)), ReportForms.alert())

        // The refusal alert is dismissed first, so the next attach's menu and confirm dialog are
        // the latest ones. The 4 MB file then fits and shows as "4MB/5.0", used MB over the limit.
        ReportForms.confirm()
        ReportForms.attach(form, R.id.llAudioSelection, R.string.choose_from_storage, ReportForms.galleryFile("short.mp3", 4 * 1024 * 1024))
        assertEquals("4MB/5.0", text(form, R.id.tvAudioCount))
    }

    @Test
    fun deletingAnAttachmentInItsViewerRemovesItFromTheReport() {
        val form = complaintForm()
        ReportForms.attachImage(form, ReportForms.galleryFile("first.jpg"))
        ReportForms.attachImage(form, ReportForms.galleryFile("second.jpg"))
        form.findViewById<View>(R.id.rlImageView).performClick()
        TestApp.idle()
        val pictures = ReportForms.dialogView(form).findViewById<RecyclerView>(R.id.rvPic)
        // Deletes the first row in the image viewer, which is first.jpg, so only second.jpg should
        // be uploaded.
        pictures.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        ReportForms.dialogView(form).findViewById<View>(R.id.ivClose).performClick()
        TestApp.idle()

        ReportForms.attach(form, R.id.llVideoSelection, R.string.choose_from_storage, ReportForms.galleryFile("clip.mp4", 2 * 1024 * 1024))
        assertEquals("2MB/50.0", text(form, R.id.tvVideoCount))
        form.findViewById<View>(R.id.rlVideoView).performClick()
        val videos = TestApp.follow(form, FileInfoVideoActivity::class.java)
        videos.findViewById<RecyclerView>(R.id.rvAudio).getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        assertTrue(videos.isFinishing)
        // Robolectric does not return a finished activity's result by itself. The viewer's result
        // code and intent are handed back to the form here, so the count can fall from 2MB to 0MB.
        shadowOf(form).receiveResult(videos.intent, shadowOf(videos).resultCode, shadowOf(videos).resultIntent)
        TestApp.idle()
        assertEquals("0MB/50.0", text(form, R.id.tvVideoCount))

        // A category and a summary are chosen so submit passes the form's checks and the upload
        // actually runs.
        form.findViewById<View>(R.id.cvComplain).performClick()
        TestApp.idle(2)
        ReportForms.tap(ReportForms.dialogView(form), "Public Nuisance")
        form.findViewById<EditText>(R.id.etSummary).setText("Garbage burnt in the street")
        ReportForms.submit(form)
        // Reads the FileName of each Materials entry of the newest stored report. The deleted
        // image and the deleted video must both be absent.
        val files = TestApp.server.reports().last()["Materials"].asJsonArray.map { it.asJsonObject["FileName"].asString }
        assertEquals(1, files.size)
        assertTrue(files.single(), files.single().endsWith("second.jpg"))
    }

    /** A connection that takes [limit] bytes, then breaks. */
    private class Connection(val limit: Long) : Sink {
        var received = 0L
        override fun write(source: Buffer, byteCount: Long) {
            if (received + byteCount > limit) throw IOException("connection reset")
            source.skip(byteCount)
            received += byteCount
        }
        override fun flush() {}
        override fun timeout(): Timeout = Timeout.NONE
        override fun close() {}
    }

    @Test
    fun uploadProgressReaches100PercentOnlyWhenEveryByteIsWritten() {
        val file = File(app.cacheDir, "upload.bin").apply { writeBytes(ByteArray(20_000)) }
        // lateinit so the callback always reads the connection and sink of the current attempt;
        // both are assigned before each writeTo.
        lateinit var connection: Connection
        lateinit var sink: BufferedSink
        val reports = ArrayList<Pair<Double, Long>>()
        val body = ProgressRequestBody(file, "video/mp4", object : ProgressRequestBody.UploadCallbacks {
            override fun onProgressUpdate(individualUploadPercent: Double, individualFileUploadedInMb: Double?,
                                          individualFileTotalSizeInMb: Double?, status: ProgressRequestBody.ProgressStatus?) {
                // Records each reported percent with the bytes handed over so far: those the
                // connection accepted plus those still waiting in the sink's buffer.
                reports.add(individualUploadPercent to connection.received + sink.buffer.size)
            }
        })

        connection = Connection(10_000)
        sink = connection.buffer()
        try {
            body.writeTo(sink)
            fail("the broken connection must fail the upload")
        } catch (expected: IOException) {
        }
        // The first connection breaks at 10_000 of 20_000 bytes, so every progress report from
        // that attempt must stay below 100.
        assertTrue(reports.toString(), reports.isNotEmpty() && reports.all { it.first < 100.0 })

        // The same body is written again over a connection without a limit, and only this
        // attempt's reports are checked.
        reports.clear()
        connection = Connection(Long.MAX_VALUE)
        sink = connection.buffer()
        body.writeTo(sink)
        assertEquals(100.0 to 20_000L, reports.last())
        // A report of 100 or more is allowed only once all 20_000 bytes have reached the sink.
        assertTrue(reports.toString(), reports.filter { it.first >= 100.0 }.all { it.second == 20_000L })
    }
}

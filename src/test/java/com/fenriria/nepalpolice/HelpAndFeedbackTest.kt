/*
 * Checks the help entries on the settings screen against the test server. It covers the FAQ in the
 * chosen language, the user guides for anonymous and police users with a guide opening its PDF,
 * and posting feedback, including the refusal of empty text. Each test starts signed out in
 * English, with the common repository reset. The open helpers start a screen from settings and
 * idle so its requests complete, and the feedback helpers first sign in a public user.
 */
package com.fenriria.nepalpolice

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.features.common.user_guide.view.UserGuideListActivity
import com.fenriria.nepalpolice.features.common.user_guide.view.details.UserGuideDetailsActivity
import com.fenriria.nepalpolice.features.common.view_pdf.ViewPdfActivity
import com.fenriria.nepalpolice.features.generalpublic.faq.view.FAQListActivity
import com.fenriria.nepalpolice.features.generalpublic.feeback.FeedbackTypeDialog
import com.fenriria.nepalpolice.features.generalpublic.feeback.PostFeedbackActivity
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings → FAQ, user guide (→ details → PDF) and feedback, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class HelpAndFeedbackTest {
    /**
     * This is a getter, so each test reads the application Robolectric made for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun anonymousInEnglish() {
        TestApp.server
        SessionManager.getInstance(app).deleteAll()
        LocaleManager.setLocale(app, "en", "US")
        CommonRepository.setInstance(null) // the FAQ call reads the language through the application it was built with
    }

    /**
     * The rows are read through TestApp.texts, and a title is matched only as a whole string.
     */
    private fun rowTexts(list: RecyclerView): List<String> = TestApp.texts(list)

    private fun openFaq(): FAQListActivity {
        val dash = AccountUi.openSettings()
        dash.findViewById<View>(R.id.cvFAQ).performClick()
        val faq = TestApp.follow(dash, FAQListActivity::class.java)
        TestApp.idle(2)
        return faq
    }

    @Test
    fun faqComesFromServerInTheChosenLanguage() {
        val english = rowTexts(openFaq().findViewById(R.id.rvEventList))
        assertTrue(english.toString(), "How do I report an incident?" in english)
        // The query must be exactly lang=en, so the chosen language reaches the server as a
        // request parameter.
        assertEquals("lang=en", TestApp.server.lastRequest("v1/faqs")!!.query)

        LocaleManager.setLocale(app, "ne", "NP")
        // A second openFaq builds a new FAQ screen, whose request must carry the new language and
        // whose rows must hold no English question.
        val nepali = rowTexts(openFaq().findViewById(R.id.rvEventList))
        assertTrue(nepali.toString(), "घटना कसरी रिपोर्ट गर्ने?" in nepali)
        assertFalse("How do I report an incident?" in nepali)
        assertEquals("lang=ne", TestApp.server.lastRequest("v1/faqs")!!.query)
    }

    private fun openGuides(): UserGuideListActivity {
        val dash = AccountUi.openSettings()
        dash.findViewById<View>(R.id.cvUserGuide).performClick()
        val guides = TestApp.follow(dash, UserGuideListActivity::class.java)
        TestApp.idle(2)
        return guides
    }

    @Test
    fun anonymousGuideOpensItsPdf() {
        val guides = openGuides()
        val titles = rowTexts(guides.findViewById(R.id.rvUserGuides))
        assertTrue(titles.toString(), "How to report an incident" in titles)
        assertFalse("Starting a patrol" in titles)
        // A signed-out user must be served from the anonymous guide endpoint, so police guides
        // stay out of the list.
        assertTrue(TestApp.server.lastRequest("v2/userguide/anonymous") != null)

        AccountUi.clickRow(guides.findViewById(R.id.rvUserGuides), "How to report an incident")
        val details = TestApp.follow(guides, UserGuideDetailsActivity::class.java)
        assertEquals("How to report an incident", details.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The storage permissions are granted just before the PDF button is pressed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        details.findViewById<View>(R.id.cvViewPdf).performClick()
        val pdf = shadowOf(details).nextStartedActivity
        assertEquals(ViewPdfActivity::class.java.name, pdf.component!!.className)
        // The PDF URL must be the server base URL joined to the guide's path.
        assertEquals(TestApp.server.baseUrl() + "/files/guides/report_incident.pdf", pdf.getStringExtra(ViewPdfActivity.KEY_PDF_URL))
    }

    @Test
    fun policeUserGetsPoliceGuides() {
        TestApp.signIn("police1", "Police@123")
        val titles = rowTexts(openGuides().findViewById(R.id.rvUserGuides))
        assertTrue(titles.toString(), "Starting a patrol" in titles)
        assertFalse("How to report an incident" in titles)
        // A signed-in police user must be served from the police guide endpoint instead.
        assertTrue(TestApp.server.lastRequest("v2/userguide/getby_usertype/police") != null)
    }

    private fun openFeedback(): PostFeedbackActivity {
        TestApp.signIn("public@example.com", "Public@123")
        val dash = AccountUi.openSettings()
        dash.findViewById<View>(R.id.cvFeeback).performClick()
        return TestApp.follow(dash, PostFeedbackActivity::class.java)
    }

    private fun chooseType(feedback: PostFeedbackActivity, name: String) {
        feedback.findViewById<View>(R.id.cvFeedbackType).performClick()
        TestApp.idle(2)
        // The dialog is found by its TAG after idling, once the fragment transaction has run.
        val dialog = feedback.supportFragmentManager.findFragmentByTag(FeedbackTypeDialog.TAG) as FeedbackTypeDialog
        AccountUi.clickRow(dialog.requireView(), name)
    }

    @Test
    fun theTypeDialogOpenWhileTheScreenIsRecreatedClosesInsteadOfCrashing() {
        openFeedback().findViewById<View>(R.id.cvFeedbackType).performClick()
        TestApp.idle(2)
        // The most recently started controller is taken as the feedback screen and recreated.
        val again = TestApp.started.last().recreate().get() as PostFeedbackActivity
        TestApp.idle()
        assertTrue(again.supportFragmentManager.fragments.none { it is FeedbackTypeDialog })
    }

    @Test
    fun feedbackWithTypeAndTextReachesServer() {
        val feedback = openFeedback()
        chooseType(feedback, "Problem with the app")
        assertEquals("Problem with the app", feedback.findViewById<TextView>(R.id.tvFeedback).text.toString())
        feedback.findViewById<EditText>(R.id.etRemarks).setText("The map is slow")
        feedback.findViewById<View>(R.id.cvSubmit).performClick()
        TestApp.idle(2)

        val stored = TestApp.server.feedback().last()
        assertEquals("The map is slow", stored.get("Description").asString)
        // The type "Problem with the app" must be sent as id 2, with the remarks as Description.
        assertEquals(2, stored.get("FeedbackTypeId").asInt)
        // Dismissing the success alert must finish the screen.
        AccountUi.alertOk()
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun feedbackWithoutTextIsRefused() {
        val feedback = openFeedback()
        chooseType(feedback, "Suggestion")
        // The stored count is taken first, so the assertion below shows that nothing new reached
        // the server.
        val before = TestApp.server.feedback().size
        feedback.findViewById<View>(R.id.cvSubmit).performClick()
        TestApp.idle()

        // Empty remarks are refused with an alert, and the screen stays open.
        assertEquals(feedback.getString(R.string.remarks_is_empty), AccountUi.alertMessage())
        assertEquals(before, TestApp.server.feedback().size)
        assertFalse(feedback.isFinishing)
    }
}

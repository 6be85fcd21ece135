/*
 * Fills the intranet circular detail screen from a circular passed in the launching intent as
 * JSON. onPostCreate sets up the toolbar and background first. Then, if the extra is present, it
 * parses the extra with Gson into an InternalCircular and pushes its title, split creation
 * timestamp and HTML intro text into the activity. loadWebView instead renders a fixed HTML
 * snippet straight into the detail WebView.
 */
package com.fenriria.nepalpolice.features.police.intranet_circular.view

import android.webkit.WebView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.police.intranet_circular.dto.InternalCircular
import com.fenriria.nepalpolice.features.police.intranet_circular.viewmodel.InternalCircularViewModel
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.HtmlUtils

import timber.log.Timber

class IntranetCircularDetailActivityLogic(
    private val activity: IntranetCircularDetailActivity,
    private val internalCircularViewModel: InternalCircularViewModel
) {

    fun onPostCreate() {

        /**
         * Get bundle and extract the circular as JSON
         */
        val eventAsString = activity.intent.getStringExtra(IntranetCircularDetailActivity.KEY_INTRANET_CIRCULAR)

        activity.setupToolbar()

        // Generic title shown first, replaced by the circular's own title below whenever the extra
        // is present.
        activity.setToolbarTitle("Intranet Circular")

        activity.setBackground()

        // With no extra, the screen keeps the generic title and no date, title or content is set.
        // Otherwise title, created and introtext must be non-null or the !! throws. The created
        // value is split on "T", so a date part, "T" and a time part give a two-element list with
        // the date first.
        eventAsString?.let {

            //convert string to circular object
           val intranetCircular =  GsonUtils.toObject(it, InternalCircular::class.java)

            /**
             * Set toolbar title
             */
            activity.setToolbarTitle(intranetCircular.title!!)

            /**
             * Set event date
             */
            activity.setEventDate(intranetCircular.created!!.split("T"))

            /**
             * Set event title
             */
            activity.setEventTitle(intranetCircular.title!!)

            /**
             *Load content on web view
             */
            activity.loadWebView(intranetCircular.introtext!!)


            // Verbose log of the raw HTML, emitted only if a planted Timber tree accepts verbose
            // messages.
            Timber.v("Web View content -> ${intranetCircular.introtext}")
        }

    }


    fun loadWebView() {

        // Fixed HTML snippet rendered whatever the intent holds, unlike onPostCreate, which takes
        // its content from the extra.
        val introText = "<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<a href=\"http://intranet.example/images/stories/blogs/65/388 phq cmmand post .......1.pdf\"><img src=\"http://intranet.example/components/com_myblog/images/pdf.gif\" border=\"0\" alt=\"\" /></a> &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;&nbsp;<a href=\"http://www.intranet.example/images/stories/blogs/65/388 camand post...3.pdf\"><img src=\"http://www.intranet.example/components/com_myblog/images/pdf.gif\" border=\"0\" alt=\"\" /></a> &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; <a href=\"http://intranet.example/images/stories/blogs/65/395, 396, 397 महाशिवरात्री ड्युटी महिला प्रहरी कर्मचारीहरु.pdf\"><img src=\"http://intranet.example/components/com_myblog/images/pdf.gif\" border=\"0\" alt=\"\" /></a><br />पहिलो सिफ्ट&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; दोश्रो सिफ्ट&nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp;&nbsp; तेश्रो सिफ्ट</p>"

        // The snippet passes through HtmlUtils.getHtmlContent before loading with a null base URL,
        // so WebView treats the page as coming from about:blank.
        val htmlContent = HtmlUtils.getHtmlContent(introText)

        /**
         * Load content on webview
         */
        activity.findViewById<WebView>(R.id.wv_circular_detail)
            .loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }

}

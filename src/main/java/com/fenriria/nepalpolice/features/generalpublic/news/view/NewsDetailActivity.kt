/*
 * Shows the detail screen for one news item. onCreate inflates the layout, then builds SessionVM
 * and NewsVM through their factories and hands them, with this activity, to
 * NewsDetailActivityLogic before calling its onPostCreate. setDetail, initAdapter and
 * showDocuments are not called inside this class. They are meant for outside callers, such as the
 * logic object, which holds a reference to this activity. Tapping a document in the horizontal
 * list opens it based on its file extension: PDFs go to ViewPdfActivity, images to
 * ViewImageActivity, and anything else to a generic ACTION_VIEW intent.
 */
package com.fenriria.nepalpolice.features.generalpublic.news.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.common.view_image.ViewImageActivity
import com.fenriria.nepalpolice.features.common.view_pdf.ViewPdfActivity
import com.fenriria.nepalpolice.features.generalpublic.news.adapter.NewsDocumentRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.news.dto.NewsDocument
import com.fenriria.nepalpolice.features.generalpublic.news.dto.NewsUi
import com.fenriria.nepalpolice.features.generalpublic.news.viewmodel.NewsVM
import com.fenriria.nepalpolice.features.generalpublic.news.viewmodel.NewsVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.getEmptyIfNull
import com.fenriria.nepalpolice.repositories.NewsRepository
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.media.FileExtensions
import com.fenriria.nepalpolice.utils.media.FileUtils

import org.osmdroid.views.overlay.Marker

import timber.log.Timber

class NewsDetailActivity : BaseActivity(){

    /**
     * Assigned only in prepareDependency. Reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLogic: NewsDetailActivityLogic
    var adapter: NewsDocumentRVAdapter?=null
    var incidentMarker: Marker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before prepareDependency, so that any findViewById calls made
        // from onPostCreate can find their views.
        setContentView(R.layout.news_detail)
        prepareDependency()
    }

    fun prepareDependency() {
        // Both providers are scoped to this activity, so the same view model instances are
        // returned after a configuration change.
        val session:SessionVM = ViewModelProvider(this, SessionVMFactory(application))[SessionVM::class.java]
        val newsVM:NewsVM = ViewModelProvider(this, NewsVMFactory(application, NewsRepository.getInstance(application)))[NewsVM::class.java]
        activityLogic = NewsDetailActivityLogic(this, session, newsVM)

        // Called only after activityLogic is assigned, so the logic object can already be reached
        // through this activity.
        activityLogic.onPostCreate()

    }
    fun setToolbarTitle(title: String) {
        // Installs the toolbar as the action bar on every call. The navigation click listener
        // below makes the back arrow simply finish this activity.
        setSupportActionBar(findViewById(R.id.toolbar))
        val actionBar = supportActionBar
        actionBar?.title = title

        actionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

    }

    fun setDetail(news: NewsUi){
        // The same title goes to the toolbar and to tvTitle; longDescription fills tvDescription.
        setToolbarTitle(news.title.getEmptyIfNull())
        findViewById<AppCompatTextView>(R.id.tvDescription).text = news.longDescription.getEmptyIfNull()
        findViewById<AppCompatTextView>(R.id.tvTitle).text = news.title.getEmptyIfNull()

        // When publishedDate is null or blank, tvPublishedDate is left untouched.
        if(!news.publishedDate.isNullOrBlank()) {
            // Published date comes as "<date>T<time>"
            val date = news.publishedDate?.split("T")?.get(0)
            val getFormattedDate = DateAndTimeUtils.getFormattedDateWithWeekDay(date)
            // The value must contain "T", because get(1) on the split result is what supplies the
            // time part.
            val time = news.publishedDate?.split("T")?.get(1)
            val getFormattedTime = DateAndTimeUtils.formatTime(time)
            // The displayed text is the label string, then the formatted date, a space and the
            // formatted time.
            val publishedDate = getString(R.string.published_date_with_colon) + getFormattedDate + " " + getFormattedTime
            findViewById<AppCompatTextView>(R.id.tvPublishedDate).text = publishedDate
        }
    }

    fun initAdapter() {
        // The list scrolls horizontally.
        findViewById<RecyclerView>(R.id.rvNewsDocument).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = NewsDocumentRVAdapter(this)
        // The listener is set before the adapter is attached to the RecyclerView further down.
        adapter?.listener = object : NewsDocumentRVAdapter.NewsListener{
            override fun onClick(position: Int, newsDocument: NewsDocument) {
                // Nothing happens when the document path is null, or when getFileExtension returns
                // null.
                newsDocument.document?.let { documentPath ->

                    FileUtils.getFileExtension(documentPath)?.let {
                        // The PDF check runs first, so an extension matching both checks opens the
                        // PDF viewer.
                        when {
                            FileExtensions.isPdf(it) -> {
                                Timber.v("Attachment is PDF so proceeding to open ViewPdfActivity")
                                openViewPdfActivity(documentPath)
                            }
                            FileExtensions.isImage(it) -> {
                                Timber.v("Attachment is Image so proceeding to open ViewImageActivity")
                                openViewImageActivity(documentPath)
                            }
                            else -> {
                                Timber.v("Attachment is neither PDF nor Image")
                                // This hands the raw path to whichever app handles ACTION_VIEW. If
                                // no app can handle it, startActivity throws
                                // ActivityNotFoundException.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newsDocument.document)))
                            }
                        }
                    }

                }
            }
            private fun getDummyUrl(): String {
                return "https://www.ets.org/Media/Tests/GRE/pdf/gre_research_validity_data.pdf"
            }
        }
        findViewById<RecyclerView>(R.id.rvNewsDocument).adapter = adapter
    }
    /**
     * Always passes the fixed folder name "News-and-Notice" along with the URL.
     */
    fun openViewPdfActivity(pdfUrl: String){
        startActivity(
            ViewPdfActivity.getNewIntent(
                this,
                pdfUrl = pdfUrl,
                folderName = "News-and-Notice"
            )
        )
    }

    fun openViewImageActivity(imageUrl: String){
        startActivity(
            ViewImageActivity.getNewIntent(
                this,
                imageUrl
            )
        )
    }

    /**
     * GONE removes the document section from the layout entirely, rather than just hiding it.
     */
    fun showDocuments (show: Boolean){
        if (show){
            findViewById<LinearLayout>(R.id.llDocument).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.llDocument).visibility = View.GONE
        }
    }

    companion object {
        val KEY_NEWS = "KEY_NEWS"
    }
}

package com.fenriria.nepalpolice.features.police.intranet_circular.view

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.police.intranet_circular.viewmodel.InternalCircularViewModel
import com.fenriria.nepalpolice.features.police.intranet_circular.viewmodel.InternalCircularViewModelFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository
import com.fenriria.nepalpolice.utils.HtmlUtils

import kotlinx.android.synthetic.main.intranet_ciruclar_detail_activity.*

class IntranetCircularDetailActivity : BaseActivity() {

    var activityLogic: IntranetCircularDetailActivityLogic? = null

    //region Intent Keys
    companion object {
        var TAG = IntranetCircularDetailActivity::class.java.simpleName
        /**
         * openIntranetCircular stores the circular as a Gson JSON string under this key.
         */
        var KEY_INTRANET_CIRCULAR = "KEY_INTRANET_CIRCULAR"
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.intranet_ciruclar_detail_activity)
        // This must follow setContentView, because the logic touches views from this layout.
        prepareDependency()
    }

    fun setBackground() {
        //TODO: SET BACKGROUND IF REQUIRED
    }

    /**
     * **Purpose**: this function prepare all the dependency required by this activity.
     */
    fun prepareDependency() {
        val internalCircularViewModel: InternalCircularViewModel = ViewModelProvider(
            this, InternalCircularViewModelFactory(application, NepalPoliceRepository.getInstance(application))
        ).get(InternalCircularViewModel::class.java)
        // setup dependency into the logic.
        activityLogic = IntranetCircularDetailActivityLogic(
            this,
            internalCircularViewModel
        )
        // call logic's function.
        activityLogic!!.onPostCreate()
    }

    fun setupToolbar() {
        // setup toolbar.
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    // Call setupToolbar first; until setSupportActionBar runs, supportActionBar!! throws.
    fun setToolbarTitle(title: String) {
        supportActionBar!!.title = title
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * **Purpose**: this function is used to set circular title
     */
    fun setEventTitle(title: String) {
        tv_title.text = title
    }

    /**
     * **Purpose**: this function is used to set published date and time
     */
    fun setEventDate(dateAndTime: List<String>) {
        // dateAndTime needs at least two elements, and any beyond the second are ignored. For
        // example, ["d", "t"] gives "<published label> d t".
        tvCreated.text = getString(R.string.published_date_with_colon) + " " + dateAndTime[0] + " " + dateAndTime[1]
    }


    /**
     * **Purpose**: this function is used to load web view.
     */
    fun loadWebView(data: String) {
        val htmlContent = HtmlUtils.getHtmlContent(data)
        // With a null base URL, relative links in the HTML are not resolved against any host. The
        // content is read as UTF-8 HTML.
        wv_circular_detail.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
    }


}

/*
 * Hosts the news or notice list screen and hands its behaviour to NewsListActivityLogic. onCreate
 * inflates the layout, then prepareDependency builds activity-scoped SessionVM and NewsVM
 * instances and starts the logic object. In return, the activity exposes toolbar, adapter and
 * toast helpers for the logic to call. The options menu's info item opens a help bottom sheet
 * whose URL depends on the category passed in the launching intent.
 */
package com.fenriria.nepalpolice.features.generalpublic.news.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.common.bottom_sheet.HelpInfoBottomSheet
import com.fenriria.nepalpolice.features.generalpublic.common.utils.HelpInfoType
import com.fenriria.nepalpolice.features.generalpublic.common.utils.HelpInfoUtils
import com.fenriria.nepalpolice.features.generalpublic.news.adapter.NewsRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.news.dto.News
import com.fenriria.nepalpolice.features.generalpublic.news.viewmodel.NewsVM
import com.fenriria.nepalpolice.features.generalpublic.news.viewmodel.NewsVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.NewsRepository
import com.fenriria.nepalpolice.utils.Logger

class NewsListActivity : BaseActivity() {
    /**
     * Assigned in prepareDependency; because it is lateinit, reading it before then throws.
     */
    lateinit var activityLogic: NewsListActivityLogic
    var rvAdapter: NewsRVAdapter? = null

    /**
     * Intent extra key and its values. Only NEWS is compared, so any other category value selects
     * the notices help page.
     */
    companion object{
        val NEWS_CATEGORY = "NEWS_CATEGORY"
        val NEWS = "news"
        val NOTICE = "notices"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.news_list)
        prepareDependency()
    }

    fun prepareDependency(){
        // ViewModelProvider scoped to this activity returns the same instances across
        // configuration changes, for as long as the activity's ViewModelStore lives.
        val sessionVM = ViewModelProvider(this,SessionVMFactory(application)).get(
            SessionVM::class.java)
        val newsVM = ViewModelProvider(this, NewsVMFactory(application, NewsRepository.getInstance(application))).get(
            NewsVM::class.java)
        // The logic object is built only after both view models exist, and its onPostCreate runs
        // with the content view already set.
        activityLogic = NewsListActivityLogic(this,sessionVM,newsVM)
        activityLogic.onPostCreate()
    }

    public fun setToolbarTitle(title: String) {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The navigation arrow finishes this activity directly rather than navigating to a parent
        // screen.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(View.OnClickListener { v: View? -> finish() })
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_info, menu)
        // Returning true makes the inflated info menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionInfo -> {
                openInfoSection()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openInfoSection() {
        val url =getHelpInfoUrl()
        Logger.v("URL being used for info -> $url")
        val infoSheet = HelpInfoBottomSheet(
            url = url
        )
            infoSheet.show(supportFragmentManager, infoSheet.tag)
    }

   private fun getHelpInfoUrl(): String {
           return HelpInfoUtils.getHelpInfoUrl(
                if(intent.getStringExtra(NEWS_CATEGORY) == NEWS){
                    Logger.v("News help info is selected")
                    HelpInfoType.NEWS
                }else {
                    Logger.v("News help info is selected")
                       HelpInfoType.NOTICES
                   },
                baseContext

            )

    }

    /**
     * Must run after activityLogic is assigned, since it copies activityLogic.notifyListener onto
     * the adapter and its click listener forwards each selected item to onNewsSelect.
     */
    fun initMyIncidentAdapter() {
        findViewById<RecyclerView>(R.id.rvNews).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        rvAdapter = NewsRVAdapter(this)
        rvAdapter!!.listener = object : NewsRVAdapter.NewsListener {

            override fun onOpen(position: Int, item: News) {
                activityLogic.onNewsSelect(item!!)
            }

        }
        rvAdapter!!.notifyListener = activityLogic.notifyListener
        findViewById<RecyclerView>(R.id.rvNews).adapter = rvAdapter
    }

    /**
     * Lets the logic class show a short toast through this activity.
     */
    fun showToast(error: String){
        showShortToast(error)
    }

}

/*
 * Hosts the two incident tabs. onCreate inflates the layout and then builds SessionVM and
 * IncidentVM through their factories. It hands both to IncidentTabActivityLogic, which sets
 * isCovid19 from the intent, sets the toolbar title and calls initViewPager2. Tab labels differ
 * between COVID-19 reports and general incidents, and swiping is turned off so pages change only
 * through the TabLayout. The info menu item opens a help bottom sheet whose URL depends on the
 * same intent flag.
 */
package com.fenriria.nepalpolice.features.generalpublic.incident

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.common.bottom_sheet.HelpInfoBottomSheet
import com.fenriria.nepalpolice.features.generalpublic.common.utils.HelpInfoType
import com.fenriria.nepalpolice.features.generalpublic.common.utils.HelpInfoUtils
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.repositories.IncidentRepository
import timber.log.Timber

class IncidentTabActivity : BaseActivity() {

    companion object {
        val VPAGER_PLAN_INDEX = 0
        val VPAGER_ACTIVITY_INDEX = 1

        val KEY_SHIFT_TO_LSTYPE = "KEY_SHIFT_TO_LSTYPE"

        val KEY_LS_VIEWPAGER_INDEX = "KEY_VIEWPAGER_INDEX"
    }

    /**
     * Written by IncidentTabActivityLogic.onPostCreate before the pager is built, and read by
     * IncidentCategoryFragmentLogic through the host activity.
     */
    var isCovid19 = false
    var activityLogic: IncidentTabActivityLogic? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.incident_tab_layout)

        prepareDependency()
    }

    /**
     * The view models are scoped to this activity. onPostCreate runs inside apply straight away,
     * so setContentView must already have run, because it looks up the toolbar and pager.
     */
    fun prepareDependency() {
        val sessionVM = ViewModelProvider(this, SessionVMFactory(this.application)).get(SessionVM::class.java)
        val incidentVM = ViewModelProvider(this, IncidentVMFactory(this.application, IncidentRepository.getInstance(this.application))).get(IncidentVM::class.java)
        activityLogic = IncidentTabActivityLogic(this, sessionVM, incidentVM).apply {
            onPostCreate()
        }
    }

    fun initViewPager2(isCovid: Boolean) {
        // The list only supplies tab titles, and each UserTab gets 0 as its second value. The
        // adapter must not report more pages than this list holds, or list[position] throws.
        val list = mutableListOf<UserTab>().apply {
            if (isCovid) {
                add(UserTab(getString(R.string.report_covid), 0))
                add(UserTab(getString(R.string.my_posts), 0))
            } else {
                add(UserTab(getString(R.string.report_incident), 0))
                add(UserTab(getString(R.string.my_incidents), 0))
            }

        }
        // Set the adapter
        findViewById<ViewPager2>(R.id.viewPager).adapter = IncidentTabViewPager2Adapter(this)
        // Keeping two pages off screen keeps both tabs alive. Turning off user input stops swipe
        // paging, though tab taps still switch pages.
        findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 2

        findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false

        // Binding the TabLayout with ViewPager2
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout),
            findViewById<ViewPager2>(R.id.viewPager),
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = list[position].title
            }).attach()

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)

        menuInflater.inflate(R.menu.menu_info, menu)

        return true
    }

    /**
     * Home and info are handled here and return true; any other item falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.actionInfo -> {
                openInfoSection()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun openInfoSection() {
        val url = getHelpInfoUrl()
        Timber.v("URL being used for info -> $url")
        HelpInfoBottomSheet(url).let {
            it.show(supportFragmentManager, it.tag)
        }
    }


    /**
     * Reads the intent extra again with the same key and the same false default that set
     * isCovid19, so both always agree.
     */
    private fun getHelpInfoUrl(): String {
        return if (intent.getBooleanExtra(IncidentCategoryFragment.KEY_IS_COVID_19, false)) {
            Timber.v("Covid 19 is selected")
            HelpInfoUtils.getHelpInfoUrl(HelpInfoType.COVID_19, baseContext)
        } else {
            Timber.v("Incident is selected")
            HelpInfoUtils.getHelpInfoUrl(HelpInfoType.INCIDENT, baseContext)
        }
    }

    /**
     * Each call installs the toolbar as the action bar again and sets its title, so the most
     * recent caller's title is the one shown. The navigation click also finishes the activity.
     */
    fun setToolbarTitle(title: String){
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }
}

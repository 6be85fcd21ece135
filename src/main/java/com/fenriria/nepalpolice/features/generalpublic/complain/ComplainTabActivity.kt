/*
 * Hosts a toolbar with an info action over a two-tab ViewPager2 whose titles come from string
 * resources. onCreate sets the layout, then prepareDependency builds the session and complaint
 * view models and hands them to ComplainTabActivityLogic. That logic's onPostCreate calls back
 * into setToolbarTitle and initViewPager2, so the layout must be in place first. The info item
 * opens a bottom sheet showing complaint help for the current language and theme.
 * goAndRefreshPageAt lets callers switch tabs and reload the complaint list.
 */
package com.fenriria.nepalpolice.features.generalpublic.complain

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.common.bottom_sheet.HelpInfoBottomSheet
import com.fenriria.nepalpolice.features.generalpublic.common.utils.HelpInfoType
import com.fenriria.nepalpolice.features.generalpublic.common.utils.HelpInfoUtils
import com.fenriria.nepalpolice.features.generalpublic.incident.UserTab
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVM
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.repositories.ComplainRepository
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import kotlinx.android.synthetic.main.complain_tab_layout.*
import timber.log.Timber

class ComplainTabActivity : BaseActivity() {

    /**
     * Set by prepareDependency, so it is null until onCreate has run.
     */
    var activityLogic: ComplainTabActivityLogic? = null

    companion object {
        val VPAGER_PLAN_INDEX = 0
        val VPAGER_ACTIVITY_INDEX = 1
        val KEY_LS_VIEWPAGER_INDEX = "KEY_VIEWPAGER_INDEX"
        val KEY_SHIFT_TO_LSTYPE = "KEY_SHIFT_TO_LSTYPE"

        /**
         * Appends every storage permission and then every location permission into one array,
         * without checking for duplicates.
         */
        fun getRequiredPermissions(): Array<String> {
            val locationPermission = LocationPermissionHelper.getPermissions()
            val storagePermission = StoragePermissionHelper.getPermissions()

            // Storage permissions first, then location permissions
            val permissions = ArrayList<String>()
            Timber.v("We have first array -> $storagePermission")
            for (permission in storagePermission) {
                permissions.add(permission)
            }
            Timber.v("We have second array -> $locationPermission")
            for (permission in locationPermission) {
                permissions.add(permission)
            }
            Timber.v("Concatenated array -> $permissions")
            return permissions.toTypedArray()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.complain_tab_layout)

        prepareDependency()
    }


    /**
     * ViewModelProvider scopes both view models to this activity, so the same instances return
     * after a configuration change. A new logic object is still built on every call.
     */
    fun prepareDependency() {
        val sessionVM = ViewModelProvider(
            this@ComplainTabActivity,
            SessionVMFactory(application)
        )[SessionVM::class.java]

        val complainTabVM = ViewModelProvider(
            this,
            ComplainVMFactory(application, ComplainRepository.getInstance(application))
        )[ComplainVM::class.java]

        activityLogic = ComplainTabActivityLogic(this, sessionVM, complainTabVM)
        // onPostCreate uses the toolbar and pager views, so this must follow setContentView.
        activityLogic!!.onPostCreate()
    }

    fun initViewPager2() {
        val userTabs = ArrayList<UserTab>()
        userTabs.add(
            UserTab(
                getString(R.string.report_complaint),
                0
            )
        )
        userTabs.add(
            UserTab(
                getString(R.string.my_complaints),
                0
            )
        )


        val adapter = ComplainTabViewPager2Adapter(this)
        viewPager.adapter = adapter
        // With two pages, a limit of 2 lets both fragments be built and kept. Swiping is off, so
        // the page changes only through tab taps or goAndRefreshPageAt.
        viewPager.offscreenPageLimit = 2
        viewPager.isUserInputEnabled = false

        // Titles are read from userTabs by position, so it needs one entry for each adapter page.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = userTabs[position].title
        }.attach()
    }

    /**
     * Throws if page 1 exists nowhere yet. The adapter sets myComplainListFragment only when it
     * creates the page; a page the system restored after re-creation is found in the fragment
     * manager.
     */
    fun goAndRefreshPageAt(position: Int) {
        // The fragment lookup below ignores position, so the list fragment is refreshed whichever
        // page is selected.
        viewPager.currentItem = position

        val complainFragment =
            (viewPager.adapter as ComplainTabViewPager2Adapter).myComplainListFragment
                ?: supportFragmentManager.fragments.filterIsInstance<MyComplainListFragment>().firstOrNull()
        complainFragment!!.refreshList()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionInfo) {
            openInfoSection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun openInfoSection() {
        // The help type is fixed to the complaint one, so the sheet shows the same help whichever
        // tab is open.
        val url = HelpInfoUtils.getHelpInfoUrl(type = HelpInfoType.E_COMPLAINT, baseContext)
        Timber.v("URL being used for info -> $url")
        val bottomSheet = HelpInfoBottomSheet(url)
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the actionInfo item that onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.menu_info, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Installs the layout toolbar as the action bar on each call. Its navigation click closes the
     * activity rather than moving to a parent screen.
     */
    fun setToolbarTitle(title: String) {
        setSupportActionBar(toolbar)
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

}

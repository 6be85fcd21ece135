/*
 * Hosts the two-tab Public Eye screen and decides when to show the info dialog. onCreate inflates
 * the binding and sets the content view. It then calls prepareDependency, which builds
 * PublicEyeTabActivityLogic. That object's onPostCreate calls back into initViewPager2, so the
 * binding must exist before prepareDependency runs. The info dialog opens on start when
 * PublicEyeInfoManager says it should, and again whenever the toolbar info item is tapped. The
 * companion gathers the storage and location permissions the feature asks for.
 */
package com.fenriria.nepalpolice.features.generalpublic.public_eye.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.google.android.material.tabs.TabLayoutMediator
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.TabActivityPublicEyeBinding
import com.fenriria.nepalpolice.features.generalpublic.common.bottom_sheet.HelpInfoBottomSheet
import com.fenriria.nepalpolice.features.generalpublic.common.utils.HelpInfoType
import com.fenriria.nepalpolice.features.generalpublic.common.utils.HelpInfoUtils
import com.fenriria.nepalpolice.features.generalpublic.incident.UserTab
import com.fenriria.nepalpolice.features.generalpublic.public_eye.adapter.PublicEyeTabViewPager2Adapter
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.sharedpreferences.PublicEyeInfoManager
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper

import timber.log.Timber

class PublicEyeTabActivity : BaseActivity() {
    private var binding: TabActivityPublicEyeBinding? = null

    /*Getter because binding should not be referenced before initialization*/
    private val mBinding: TabActivityPublicEyeBinding
        get() {
            return binding!!
        }

    /**
     * Assigned in prepareDependency during onCreate; null before that.
     */
    var activityLogic: PublicEyeTabActivityLogic? = null


    companion object {
        val VPAGER_PLAN_INDEX = 0
        val VPAGER_ACTIVITY_INDEX = 1
        val KEY_LS_VIEWPAGER_INDEX = "KEY_VIEWPAGER_INDEX"
        val KEY_SHIFT_TO_LSTYPE = "KEY_SHIFT_TO_LSTYPE"

        /**
         * Builds one array with the storage permissions first, then the location permissions, each
         * in the order its helper returns them. A permission returned by both helpers appears
         * twice.
         */
        fun getRequiredPermissions(): Array<String> {
            val locationsPermission = LocationPermissionHelper.getPermissions()
            val storagePermission = StoragePermissionHelper.getPermissions()
            val locationAndStoragePermissions = ArrayList<String>()
            Timber.v("We have first array -> $storagePermission")
            for (permission in storagePermission) {
                locationAndStoragePermissions.add(permission)
            }
            Timber.v("We have second array -> $locationsPermission")
            for (permission in locationsPermission) {
                locationAndStoragePermissions.add(permission)
            }
            Timber.v("Concatenated array -> $locationAndStoragePermissions")
            return locationAndStoragePermissions.toTypedArray()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabActivityPublicEyeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Must follow setContentView, because the logic's onPostCreate calls initViewPager2, which
        // reads mBinding.
        prepareDependency()
        setupToolbar(mBinding.toolbar.root, getString(R.string.public_eye))
        /*Show the overlay at first attempt to view this info page*/
        val shouldShowDialog = PublicEyeInfoManager.getInstance(applicationContext)
            .shouldShowInfo()
        // The dialog writes the same preference this reads, so once the user ticks the checkbox
        // and dismisses, later launches skip the dialog.
        if (shouldShowDialog) {
            showPublicInfoDialog()
        }
    }

    private fun showPublicInfoDialog() {
        PublicEyeInfoDialog().also {
            // A new fragment has no tag yet, so the transaction is added with a null tag.
            it.show(supportFragmentManager, it.tag)
        }
    }

    fun prepareDependency() {
        activityLogic = PublicEyeTabActivityLogic(this).apply {
            onPostCreate()
        }
    }


    fun initViewPager2() {
        // The mediator looks up titles by page position, so this list's order must match the
        // adapter's page order: index 0 is the report tab, index 1 is the user's incidents.
        val titles = mutableListOf<UserTab>()

        val REPORT_INCIDENT =
            getString(R.string.report_incident)
        titles.add(UserTab(REPORT_INCIDENT, 0))
        val myIncidents =
            getString(R.string.my_incidents)
        titles.add(UserTab(myIncidents, 0))
        val adapter = PublicEyeTabViewPager2Adapter(this)

        mBinding.viewPager.apply {
            this.adapter = adapter
            // With two pages, a limit of 2 keeps both pages alive, so switching tabs does not
            // recreate either one.
            offscreenPageLimit = 2
            // Swiping is disabled, so pages change only when a tab is tapped, which the mediator
            // forwards to the pager.
            isUserInputEnabled = false
        }

        val tabLayoutMediator =
            TabLayoutMediator(
                mBinding.tabLayout.root,
                mBinding.viewPager
            ) { tab, position ->
                tab.text = titles[position].title
            }
        // Must run after the adapter is set on the pager, since attach creates one tab per adapter
        // item and needs an adapter.
        tabLayoutMediator.attach()
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens the dialog whatever the stored preference says, so the user can reach it after
            // opting out.
            R.id.actionInfo -> {
                showPublicInfoDialog()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openInfoSection() {
        val pageUrl = HelpInfoUtils.getHelpInfoUrl(HelpInfoType.E_COMPLAINT, baseContext)
        Timber.v("URL being used for info -> $pageUrl")
        HelpInfoBottomSheet(pageUrl).also {
            it.show(supportFragmentManager, it.tag)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // menu_info supplies the actionInfo item handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_info, menu)
        return super.onCreateOptionsMenu(menu)
    }


}

/*
 * Drives the PMIS profile screen on behalf of PmisProfileActivity. onPostCreated stores the
 * session from SessionVM, sets up the toolbar, builds an eleven-tab view pager and turns off the
 * swipe refresh layout. onActivityCreated then observes the cached profile details, rendering a
 * mapped UI model or an error state on each emission. proceedToUpdatingCacheForAllTabs, when a
 * connection exists, refreshes the cache for every tab from the network behind a progress dialog
 * and recreates the activity on full or partial success. onPostCreated must run before any
 * refresh, because the refresh reads the user's pin from the stored session.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view

import androidx.fragment.app.Fragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.police.pmis_profile.model_mapper.PmisProfileUiModelMapper
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.awards.view.PmisAwardsFragment
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.education.view.PmisEducationFragment
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.job.view.PmisJobFragment
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.loan_installment.view.PmisLoanInstallmentFragment
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.profile_details.PmisProfileDetailsFragment
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.punishment.view.PmisPunishmentFragment
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.view.PmisPwfInstallmentsFragment
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.relatives.view.PmisRelativesFragment
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.service.view.PmisServiceFragment
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.sfwp_installment.view.PmisSfwpInstallmentFragment
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.training.view.PmisTrainingFragment
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.extensions.exhaustive
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import timber.log.Timber

class PmisProfileActivityLogic(
    private val activity: PmisProfileActivity,
    private val viewModel: PmisProfileViewModel,
    private val sessionViewModel: SessionVM
) {
    /**
     * Stays null until onPostCreated assigns it, and updateCacheForAllTabs depends on it being set
     * by then.
     */
    private var session: Session? = null

    fun onPostCreated() {
        // Copied first so that a later refresh can read the police user's pin without asking the
        // session view model again.
        this.session = sessionViewModel.session
        activity.setupToolbar()
        activity.setupViewPager()
        setupSwipeRefreshLayout()

    }

    /**
     * The activity pairs fragments and titles by position, so both lists must keep the same order
     * and the same length, eleven each.
     */
    private fun PmisProfileActivity.setupViewPager() {
        this.setupViewPager(getFragmentsForTabLayout(), getFragmentTitlesForTabLayout())
    }

    private fun PmisProfileActivity.setupToolbar() {
        this.setupToolbarAsSupportActionBar()
        this.setupCollapsibleToolbar()
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Order here is tab order: the fragment at index 3, PmisEducationFragment, gets the title at
     * index 3 of getFragmentTitlesForTabLayout, the education string.
     */
    private fun getFragmentsForTabLayout(): List<Fragment> {
        return listOf(
            PmisProfileDetailsFragment(),
            PmisRelativesFragment(),
            PmisJobFragment(),
            PmisEducationFragment(),
            PmisTrainingFragment(),
            PmisAwardsFragment(),
            PmisServiceFragment(),
            PmisPunishmentFragment(),
            PmisPwfInstallmentsFragment(),
            PmisLoanInstallmentFragment(),
            PmisSfwpInstallmentFragment()
        )
    }

    private fun getFragmentTitlesForTabLayout(): List<String> {
        // Titles are resolved through the activity's base context, so they follow its current
        // locale resources.
        val context = activity.baseContext
        return listOf(
            context.getString(R.string.profile),
            context.getString(R.string.relatives),
            context.getString(R.string.job),
            context.getString(R.string.education),
            context.getString(R.string.training),
            context.getString(R.string.awards),
            context.getString(R.string.service),
            context.getString(R.string.punishments),
            context.getString(R.string.pwf_installments),
            context.getString(R.string.loan),
            context.getString(R.string.sfwp_installments)
        )
    }

    private fun setupSwipeRefreshLayout() {
        // The layout is turned off here; in this class the cache is refreshed only through
        // proceedToUpdatingCacheForAllTabs, not by a pull gesture.
        activity.binding.swipeRefreshLayout.isEnabled = false
    }

    fun onActivityCreated() {
        observePmisPersonalDetailsFromCache()
    }

    private fun observePmisPersonalDetailsFromCache() {
        // Observed with the activity as lifecycle owner, so this runs on every cache emission
        // while the activity is active; a null value means nothing usable is cached and the error
        // state is shown.
        viewModel.getPmisProfileDetailsLiveDataFromCache().observe(activity) { pmisProfileDetailsRAW ->
            if (pmisProfileDetailsRAW == null) {
                activity.showError()
                Timber.v("We have null data from database")
            } else {
                Timber.v("We have valid data in success -> " + GsonUtils.toString(pmisProfileDetailsRAW))
                // The raw cached object is converted into the UI model before the activity puts it
                // into its views.
                val uiModel = PmisProfileUiModelMapper.mapPmisProfileDetails(
                    pmisProfileDetailsRAW,
                    activity.baseContext
                )
                Timber.v("Setting UI model in views")
                activity.setDataInViews(uiModel)
            }
        }
    }

    fun proceedToUpdatingCacheForAllTabs() {
        // Checked before any dialog is created, so without a connection the user only sees a toast
        // and no progress dialog appears.
        if (NetworkUtils.hasInternetConnection(activity)) {
            Timber.v("Internet connection found: Proceeding to update cache for all tabs")
            updateCacheForAllTabs()
        } else {
            Timber.v("No internet connection found: Unable to update cache for all tabs")
            activity.showShortToast(activity.getString(R.string.no_internet_connection_found))
        }
    }

    private fun updateCacheForAllTabs() {
        val dialog = CProgressBar.newInstance(activity.getString(R.string.updating_pmis_details))
        dialog.show(activity.supportFragmentManager, dialog.tag)
        // The double-bang throws a NullPointerException if the session, its policeUser or the pin
        // is null, for example when this runs before onPostCreated.
        val pin = this.session?.policeUser?.pin!!

        Timber.v("Computer Code -> $pin")
        // Each emission first dismisses the progress dialog, then branches on the status, whose
        // message is a string resource id resolved by getString.
        viewModel.updateCacheOfAllTabsFromNetwork(pin).observe(activity) {
            Timber.v("Result = ${it.message}")
            dialog.dismiss()
            when (it) {
                PmisProfileViewModel.PmisRefreshAllStatus.SUCCESS -> {
                    Timber.v("PMIS refresh all: Success")
                    activity.showShortToast(activity.getString(it.message))
                    // Recreating the activity rebuilds every tab so that each one reads the
                    // freshly updated cache.
                    activity.recreate()
                }

                PmisProfileViewModel.PmisRefreshAllStatus.FAILURE -> {
                    Timber.v("PMIS refresh all: Failure")
                    activity.showShortToast(activity.getString(it.message))
                }

                PmisProfileViewModel.PmisRefreshAllStatus.PARTIAL_SUCCESS -> {
                    Timber.v("PMIS refresh all: Partial Success")
                    activity.showShortToast(activity.getString(it.message))
                    // Partial success also recreates the activity, because at least some tabs
                    // received new data.
                    activity.recreate()
                }
            }.exhaustive
        }
    }


}

/*
 * Drives the PMIS profile details tab. On start it reads the session and shows the details from
 * the cached copy, and a pull-to-refresh then fetches them from the network. Both paths observe
 * LiveData of LDResponse from PmisProfileViewModel and map any non-null data through
 * PmisProfileUiModelMapper before the fragment fills its views. No-internet results, network
 * errors and empty server replies fall back to reloading the cache, and stopRefreshing ends the
 * swipe spinner on those outcomes. A TOKEN_EXPIRED status from either source shows the message and
 * logs the user out. onActivityCreated must run before any refresh, because it fills session.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.profile_details

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.model_mapper.PmisProfileUiModelMapper
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import timber.log.Timber

/**
 * Keeps the tab's behaviour outside the fragment and reaches the views only through the fragment's
 * methods and mBinding, so the binding must exist before onActivityCreated is called.
 */
class PmisProfileDetailsFragmentLogic(
    private val fragment: PmisProfileDetailsFragment,
    private val viewModel: PmisProfileViewModel,
    private val sessionViewModel: SessionVM
) {

    /**
     * Null until onActivityCreated copies it from SessionVM; the network request reads the user's
     * pin from it.
     */
    private var session: Session? = null

    fun onActivityCreated() {
        // GET SESSION FIRST
        session = sessionViewModel.session

        // IMMEDIATELY, SHOW PROFILE FROM CACHE
        getPmisPersonalDetailsFromCache()
        swipeRefreshListener()
    }

    private fun getPmisPersonalDetailsFromCache() {
        // Observing with viewLifecycleOwner ties the updates to the fragment's view, so callbacks
        // stop once that view is destroyed.
        viewModel.getPmisProfileDetailsFromCache().observe(fragment.viewLifecycleOwner) { response ->
            when (response?.status) {
                LDResponse.Status.LOADING -> fragment.showProgressBar()

                LDResponse.Status.SUCCESS -> {
                    Timber.v("Success: we have received data from cache -> %s", GsonUtils.toString(response.data))
                    // A SUCCESS with null data means there is no stored profile, so the tab shows
                    // the no-records message instead of the details.
                    if (response.data != null) {
                        val pmisPersonalDetails = PmisProfileUiModelMapper
                            .mapPmisProfileDetails(
                                cacheEntity = response.data!!,
                                baseContext = fragment.requireActivity().baseContext
                            )
                        fragment.setDataInViews(pmisPersonalDetails)
                        fragment.makeProfileDetailsVisible()
                    } else {
                        fragment.showError(fragment.getString(R.string.no_records_found))
                        Timber.v("Null data found from server")
                    }
                }

                // On the cache path the error text replaces the details through showError, while
                // the network path only toasts its errors.
                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", response.error)
                    fragment.showError(response.error!!)
                }

                // The message is shown and logout runs through the hosting activity; if the
                // fragment is detached, activity is null and logout is skipped.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showAlertMessage(response.error!!)
                    fragment.activity?.let {
                        LogoutUtils.logout(it)
                    }
                }

                else -> {}
            }
        }
    }

    private fun swipeRefreshListener() {
        // Each pull starts a network refresh; the spinner is cleared later by stopRefreshing once
        // an outcome arrives.
        fragment.mBinding.swipeRefreshLayout.setOnRefreshListener {
            proceedToRefreshingData()
        }
    }

    private fun proceedToRefreshingData() {
        // Connectivity is checked before the view model is called, so an offline pull only shows a
        // toast and stops the spinner, and no request is sent.
        if (NetworkUtils.hasInternetConnection(fragment.requireContext())) {
            Timber.v("Internet Connection Found: Fetching personal details from network")
            getPmisPersonalDetailsFromNetwork()
        } else {
            Timber.v("No Internet Connection Found: Can't fetch personal details from network")
            fragment.showShortToast(R.string.no_internet_connection_found)
            stopRefreshing()
        }
    }

    private fun getPmisPersonalDetailsFromNetwork() {
        // A refresh needs a session whose policeUser has a pin; the !! throws a
        // NullPointerException if session, policeUser or pin is null.
        val computerCode = session?.policeUser?.pin!!
        Timber.v("Computer Code -> $computerCode")
        viewModel.sendPmisProfileDetailsRequest(computerCode).observe(fragment.viewLifecycleOwner) { response ->
            when (response?.status) {
                // The view model can still report no internet after the local check passed; the
                // cache is then reloaded so the stored profile stays on screen.
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    fragment.showShortToast(fragment.getString(R.string.no_internet_connection_found))
                    getPmisPersonalDetailsFromCache()
                    stopRefreshing()
                }

                LDResponse.Status.LOADING -> fragment.showProgressBar()

                // The spinner stops whether or not data came back; null data shows a toast and
                // reloads the cache instead of clearing the view.
                LDResponse.Status.SUCCESS -> {
                    Timber.v("Success: we have received data from server -> %s", GsonUtils.toString(response.data))
                    if (response.data != null) {
                        val pmisPersonalDetails = PmisProfileUiModelMapper
                            .mapPmisProfileDetails(
                                cacheEntity = response.data!!,
                                baseContext = fragment.requireActivity().baseContext
                            )
                        fragment.setDataInViews(pmisPersonalDetails)
                        fragment.makeProfileDetailsVisible()
                    } else {
                        fragment.showShortToast(fragment.getString(R.string.no_data_found_in_server))
                        getPmisPersonalDetailsFromCache()
                        Timber.v("Null data found from server")
                    }
                    stopRefreshing()
                }

                // Network errors are only toasted, and the cache is reloaded so the last stored
                // details remain visible.
                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", response.error)
                    fragment.showShortToast(response.error!!)
                    getPmisPersonalDetailsFromCache()
                    stopRefreshing()
                }

                // Unlike the other outcomes, this branch does not call stopRefreshing, and it uses
                // showError where the cache path uses showAlertMessage.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showError(response.error!!)
                    fragment.activity?.let {
                        LogoutUtils.logout(it)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Turns the spinner off only if it is showing, so a repeated call, or a call while no refresh
     * is running, changes nothing.
     */
    private fun stopRefreshing() {
        val swipeRefreshLayout = fragment.mBinding.swipeRefreshLayout
        val isRefreshing = swipeRefreshLayout.isRefreshing
        Timber.v("SwipeRefreshLayout isRefreshing: $isRefreshing")
        if (isRefreshing) {
            Timber.v("Let's stop refreshing in SwipeRefreshLayout")
            swipeRefreshLayout.isRefreshing = false
        }
    }
}

/*
 * Runs the service tab. On start it takes the session, observes cached service records and
 * installs a swipe-to-refresh handler. When a connection is present, a refresh requests records
 * from the network for the session user's pin. Each LDResponse status maps to a fragment call:
 * LOADING shows progress, SUCCESS shows the table or a no-records message, ERROR shows the
 * message, and TOKEN_EXPIRED shows an alert and logs out. On network errors, empty results or no
 * connection, it observes the cache again.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.service.view

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import timber.log.Timber

class PmisServiceFragmentLogic(
    private val fragment: PmisServiceFragment,
    private val viewModel: PmisProfileViewModel,
    private val sessionViewModel: SessionVM
) {

    /**
     * Filled in onActivityCreated; getPmisServicesFromNetwork needs session.policeUser.pin to be
     * non-null, or the !! throws.
     */
    private var session: Session? = null

    fun onActivityCreated() {
        session = sessionViewModel.session
        getPmisServicesFromCache()
        swipeRefreshListener()
    }

    private fun getPmisServicesFromCache() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed. Each
        // call of this method adds an observer to the LiveData that the view model returns.
        viewModel.getPmisServicesFromCache().observe(fragment.viewLifecycleOwner) {
            when (it?.status) {
                LDResponse.Status.LOADING -> {
                    fragment.showProgressBar()
                }
                LDResponse.Status.SUCCESS -> {
                    // A null or empty list in SUCCESS shows the no-records empty state instead of
                    // an empty table.
                    if (!it.data.isNullOrEmpty()) {
                        Timber.v("success%s", GsonUtils.toString(it.data))
                        fragment.setDataInViews(it.data)
                    } else {
                        val strNoRecordsFound = fragment.getString(R.string.no_records_found)
                        fragment.showError(strNoRecordsFound)
                        Timber.v("Null data in Success of cache")
                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", it.error)
                    fragment.showError(it.error!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showAlertMessage(it.error!!)
                    // Logout needs the activity; if the fragment is detached, only the alert is
                    // shown.
                    fragment.activity?.let { ctx -> LogoutUtils.logout(ctx) }
                }
                else -> {}
            }
        }
    }

    private fun swipeRefreshListener() {
        fragment.mBinding.swipeRefreshLayout.setOnRefreshListener {
            proceedToRefreshingData()
        }
    }

    private fun proceedToRefreshingData() {
        // Offline refreshes never reach the view model: they show a toast, end the spinner and
        // leave the displayed data as it is.
        if (NetworkUtils.hasInternetConnection(fragment.requireContext())) {
            Timber.v("Internet Connection Found: Fetching service details from network")
            getPmisServicesFromNetwork()
        } else {
            Timber.v("No Internet Connection Found: Can't fetch service details from network")
            fragment.showShortToast(R.string.no_internet_connection_found)
            stopRefreshing()
        }
    }

    private fun getPmisServicesFromNetwork() {
        val policeCode = session?.policeUser?.pin!!
        Timber.v("Computer Code -> $policeCode")
        viewModel.sendPmisServicesRequest(policeCode).observe(fragment.viewLifecycleOwner) {
            when (it?.status) {
                LDResponse.Status.LOADING -> {
                    fragment.showProgressBar()
                }
                LDResponse.Status.SUCCESS -> {
                    // Unlike the cache path, an empty network result only shows a toast and
                    // re-observes the cache, so the screen shows stored rows instead of the empty
                    // state.
                    if (!it.data.isNullOrEmpty()) {
                        Timber.v("success%s", GsonUtils.toString(it.data))
                        if (it.data.isNotEmpty()) {
                            fragment.setDataInViews(it.data)
                        }
                    } else {
                        val strNoRecordsFound = fragment.getString(R.string.no_records_found)
                        fragment.showShortToast(strNoRecordsFound)
                        getPmisServicesFromCache()
                    }
                    // The spinner is stopped after SUCCESS, ERROR and NO_INTERNET_AVAILABLE;
                    // LOADING and TOKEN_EXPIRED leave it as it is.
                    stopRefreshing()
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", it.error)
                    fragment.showShortToast(it.error!!)
                    getPmisServicesFromCache()
                    stopRefreshing()
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showAlertMessage(it.error!!)
                    fragment.activity?.let { ctx -> LogoutUtils.logout(ctx) }
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    val strNoInternetConnectionFound = fragment.getString(R.string.no_internet_connection_found)
                    fragment.showShortToast(strNoInternetConnectionFound)
                    getPmisServicesFromCache()
                    stopRefreshing()
                }
                else -> {}
            }
        }
    }

    private fun stopRefreshing() {
        val actualSwipeRefreshLayout = fragment.mBinding.swipeRefreshLayout
        val isSwipeRefreshing = actualSwipeRefreshLayout.isRefreshing
        Timber.v("SwipeRefreshLayout isRefreshing: $isSwipeRefreshing")
        // The reset happens only when a refresh is showing, so calling this while idle just logs.
        if (isSwipeRefreshing) {
            Timber.v("Let's stop refreshing in SwipeRefreshLayout")
            actualSwipeRefreshLayout.isRefreshing = false
        }
    }
}

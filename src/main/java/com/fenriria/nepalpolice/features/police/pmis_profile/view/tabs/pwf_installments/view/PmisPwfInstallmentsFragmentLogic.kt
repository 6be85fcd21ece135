/*
 * Drives the PWF installments tab: on activity creation it takes the session from SessionVM,
 * observes cached installments from the view model and wires the swipe-to-refresh gesture. A
 * refresh first checks connectivity, then observes a network request keyed by the user's pin. An
 * empty success, NO_INTERNET_AVAILABLE or ERROR result shows a toast, re-observes the cache and
 * stops the refresh spinner. Both observers show a progress bar on LOADING, pass non-empty data to
 * setDataInViews, and on TOKEN_EXPIRED show an alert and then log out. The session must be stored
 * by onActivityCreated before any refresh, since the network call reads the pin from it.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.view

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import timber.log.Timber

class PmisPwfInstallmentsFragmentLogic(private val fragment: PmisPwfInstallmentsFragment,
                                       private val viewModel: PmisProfileViewModel,
                                       private val sessionViewModel: SessionVM) {

    /**
     * Null until onActivityCreated copies it from SessionVM; the network fetch force-unwraps its
     * user pin, so a missing session, user or pin throws there.
     */
    private var session: Session? = null

    /**
     * The order matters: the session is stored first, then the cached list is shown, and only
     * after that is the refresh listener added whose network call reads the session.
     */
    fun onActivityCreated() {
        session = sessionViewModel.session        //get the session data from SessionVM
        getPmisPwfInstallmentsFromCache()
        swipeRefreshListener()
    }

    private fun getPmisPwfInstallmentsFromCache() {

        // Bound to the fragment's view lifecycle, so the observer is dropped when the view is
        // destroyed; every call, including the fallbacks after a refresh, adds another observer.
        viewModel.getPmisPwfInstallmentsFromCache().observe(fragment.viewLifecycleOwner) {

            when (it?.status) {
                LDResponse.Status.LOADING -> {
                    fragment.showProgressBar()
                }
                LDResponse.Status.SUCCESS -> {
                    // Both a null and an empty list take the else branch and show the no-records
                    // message instead of an empty list.
                    if (it.data?.isNotEmpty() == true) {
                        Timber.v("success%s", GsonUtils.toString(it.data))
                        fragment.setDataInViews(it.data)
                    } else {
                        val message = fragment.getString(R.string.no_records_found)
                        fragment.showError(message)
                        Timber.v("Null data in Success of cache")
                    }

                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", it.error)
                    // ERROR is expected to carry error text; a null error throws here.
                    fragment.showError(it.error!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showAlertMessage(it.error!!)
                    // Logout runs only while the fragment is attached to an activity; otherwise
                    // only the alert is shown.
                    fragment.activity?.let {
                        LogoutUtils.logout(it)
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun swipeRefreshListener() {
        fragment.mBinding.swipeRefreshLayout.setOnRefreshListener {
            proceedToRefreshingData()
        }
    }

    /**
     * Connectivity is checked before any request, so an offline pull ends at once with a toast and
     * a stopped spinner.
     */
    private fun proceedToRefreshingData() {
        if (NetworkUtils.hasInternetConnection(fragment.requireContext())) {
            Logger.v("Internet Connection Found: Fetching PWF installments from network")
            getPmisPwfInstallmentsFromNetwork()
        } else {
            Logger.v("No Internet Connection Found: Can't fetch PWF installments from network")
            fragment.showShortToast(R.string.no_internet_connection_found)
            stopRefreshing()
        }
    }

    private fun getPmisPwfInstallmentsFromNetwork() {
        // The pin is the code sent with the request.
        val code: String = session?.policeUser?.pin!!
        Logger.v("Computer Code -> $code")
        viewModel.sendPmisPwfInstallmentsRequest(code).observe(fragment.viewLifecycleOwner) { networkResponse ->
            when (networkResponse?.status) {
                LDResponse.Status.LOADING -> {
                    fragment.showProgressBar()
                }
                LDResponse.Status.SUCCESS -> {
                    if (networkResponse.data?.isNotEmpty() == true) {
                        Timber.v("success%s", GsonUtils.toString(networkResponse.data))
                        fragment.setDataInViews(networkResponse.data)
                    } else {
                        // Unlike the cache path, an empty network result only toasts and reloads
                        // the cache, so previously cached rows stay on screen.
                        val message = fragment.getString(R.string.no_records_found)
                        fragment.showShortToast(message)
                        getPmisPwfInstallmentsFromCache()
                    }
                    stopRefreshing()
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    val message = fragment.getString(R.string.no_internet_connection_found)
                    fragment.showShortToast(message)
                    getPmisPwfInstallmentsFromCache()
                    stopRefreshing()
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", networkResponse.error)
                    fragment.showShortToast(networkResponse.error!!)
                    getPmisPwfInstallmentsFromCache()
                    stopRefreshing()
                }
                // No stopRefreshing call here; the logout takes over instead.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showAlertMessage(networkResponse.error!!)
                    fragment.activity?.let {
                        LogoutUtils.logout(it)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Guarded by isRefreshing, so calls from several branches only act while the spinner is
     * showing.
     */
    private fun stopRefreshing() {
        val swipeRefreshLayout = fragment.mBinding.swipeRefreshLayout
        Logger.v("SwipeRefreshLayout isRefreshing: ${swipeRefreshLayout.isRefreshing}")
        if (swipeRefreshLayout.isRefreshing) {
            Logger.v("Let's stop refreshing in SwipeRefreshLayout")
            swipeRefreshLayout.isRefreshing = false
        }
    }

}

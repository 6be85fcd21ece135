/*
 * Runs the PMIS relatives tab by turning LDResponse states from PmisProfileViewModel into calls on
 * PmisRelativesFragment. onActivityCreated takes the session, starts observing the cached
 * relatives and sets up swipe-to-refresh. A refresh checks connectivity and then requests
 * relatives from the network using the session user's pin. When the network result is empty, fails
 * or reports no internet, the code shows a toast and loads the cache again. A TOKEN_EXPIRED status
 * shows an alert and logs out. onActivityCreated must run before any refresh, because the network
 * fetch needs the session it stores.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.relatives.view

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

class PmisRelativesFragmentLogic(
    private val fragment: PmisRelativesFragment,
    private val viewModel: PmisProfileViewModel,
    private val sessionViewModel: SessionVM
) {

    /**
     * Stays null until onActivityCreated runs. If a refresh happens before then, the non-null
     * assertion in getPmisRelativesFromNetwork throws.
     */
    private var session: Session? = null

    fun onActivityCreated() {
        session = sessionViewModel.session
        getPmisRelativesFromCache()
        swipeRefreshListener()
    }

    private fun getPmisRelativesFromCache() {
        // The observer is bound to the fragment's view lifecycle, so its updates stop once the
        // view is destroyed.
        viewModel.getPmisRelativesFromCache().observe(fragment.viewLifecycleOwner, { it ->

            when (it?.status) {
                LDResponse.Status.LOADING -> {
                    fragment.showProgressBar()
                }
                LDResponse.Status.SUCCESS -> {
                    val data = it.data
                    // A null or empty list is shown as a "no records" error state rather than as
                    // an empty list.
                    if (!data.isNullOrEmpty()) {
                        Timber.v("success%s", GsonUtils.toString(data))
                        fragment.setDataInViews(data)
                    } else {
                        val message = fragment.getString(R.string.no_records_found)
                        fragment.showError(message)
                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", it.error)
                    // Requires error to be set on an ERROR response; the !! throws if it is null.
                    fragment.showError(it.error!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showAlertMessage(it.error!!)
                    // If the fragment is no longer attached, activity is null and the logout is
                    // skipped after the alert.
                    fragment.activity?.let { context ->
                        LogoutUtils.logout(context)
                    }
                }
                else -> {
                }
            }
        })
    }

    private fun swipeRefreshListener() {
        fragment.mBinding.swipeRefreshLayout.setOnRefreshListener {
            proceedToRefreshingData()
        }
    }

    /**
     * Public so the fragment can also start a refresh. Without a connection, no request is sent,
     * and the spinner is stopped so it does not keep spinning.
     */
    fun proceedToRefreshingData() {
        if (NetworkUtils.hasInternetConnection(fragment.requireContext())) {
            Timber.v("Internet Connection Found: Fetching relatives details from network")
            getPmisRelativesFromNetwork()
        } else {
            Timber.v("No Internet Connection Found: Can't fetch relatives details from network")
            fragment.showShortToast(R.string.no_internet_connection_found)
            stopRefreshing()
        }
    }

    private fun getPmisRelativesFromNetwork() {
        // Throws if the session, its policeUser or the pin is null.
        val computerCode = session?.policeUser?.pin!!
        Timber.v("Computer Code -> $computerCode")
        viewModel.sendPmisRelativesRequest(computerCode).observe(fragment.viewLifecycleOwner, {

            when (it?.status) {

                LDResponse.Status.LOADING -> {
                    fragment.showProgressBar()
                }
                LDResponse.Status.SUCCESS -> {
                    val data = it.data
                    if (!data.isNullOrEmpty()) {
                        Timber.v("success%s", GsonUtils.toString(data))
                        fragment.setDataInViews(data)
                    } else {
                        val message = fragment.getString(R.string.no_records_found)
                        fragment.showShortToast(message)
                        // Reloads the cache so the views show the stored data, or the "no records"
                        // error if there is none.
                        getPmisRelativesFromCache()
                    }
                    // stopRefreshing runs after SUCCESS, ERROR and NO_INTERNET_AVAILABLE, so
                    // LOADING leaves the spinner visible.
                    stopRefreshing()
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", it.error)
                    fragment.showShortToast(it.error!!)
                    getPmisRelativesFromCache()
                    stopRefreshing()
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showAlertMessage(it.error!!)
                    fragment.activity?.let { fragmentActivity ->
                        LogoutUtils.logout(fragmentActivity)
                    }
                }
                // Covers a connection that is lost after the check in proceedToRefreshingData. It
                // is handled like ERROR but with a fixed message.
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    val message = fragment.getString(R.string.no_internet_connection_found)
                    fragment.showShortToast(message)
                    getPmisRelativesFromCache()
                    stopRefreshing()
                }
                else -> {
                }

            }
        })
    }

    /**
     * Clears the flag only when it is set, and logs the state it found.
     */
    private fun stopRefreshing() {
        fragment.mBinding.swipeRefreshLayout.apply {
            val refreshing = isRefreshing
            Timber.v("SwipeRefreshLayout isRefreshing: $refreshing")
            if (refreshing) {
                Timber.v("Let's stop refreshing in SwipeRefreshLayout")
                isRefreshing = false
            }
        }
    }

}

/*
 * Drives the awards tab of the profile screen. On activity creation it stores the session, shows
 * awards from the view model's cache and wires pull-to-refresh. A refresh checks connectivity,
 * then observes a network request keyed by the session user's pin. Empty results, errors and
 * no-internet responses fall back to observing the cache again, while a token-expired status shows
 * an alert and logs out. The fragment supplies the views and the binding's swipe layout, and
 * onActivityCreated must run before any refresh so the session is set.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.awards.view

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse.Status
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

class PmisAwardsFragmentLogic(
    private val fragment: PmisAwardsFragment,
    private val viewModel: PmisProfileViewModel,
    private val sessionViewModel: SessionVM
) {

    /**
     * Set only in onActivityCreated. getPmisAwardsFromNetwork force-unwraps its user pin, so the
     * session and its user must be present before a refresh starts.
     */
    private var session: Session? = null

    /**
     * The session is read before the refresh listener is attached, because a refresh reads the pin
     * from it.
     */
    fun onActivityCreated() {
        session = sessionViewModel.session
        getPmisAwardsFromCache()
        swipeRefreshListener()
    }

    private fun getPmisAwardsFromCache() {
        viewModel.getPmisAwardsFromCache()
            .observe(fragment.viewLifecycleOwner) {
                // The emitted value may be null; a null status, like any unlisted status, falls to
                // the empty else branch.
                when (it?.status) {
                    Status.LOADING -> {
                        fragment.showProgressBar()
                    }
                    Status.SUCCESS -> {
                        // An absent list and an empty list both count as no records. The error
                        // text is shown and the observer returns before anything is bound.
                        if (it.data == null || it.data.isNullOrEmpty()) {
                            fragment.showError(fragment.getString(R.string.no_records_found))
                            Timber.v("Null data found in Success of cache")
                            return@observe
                        }
                        Timber.v("success%s", GsonUtils.toString(it.data))
                        it.data?.let { data ->
                            fragment.setDataInViews(data)
                        }
                    }
                    Status.ERROR -> {
                        Timber.v("error%s", it.error)
                        fragment.showError(it.error!!)
                    }

                    // An expired token shows the message as an alert, then logs out through the
                    // hosting activity if the fragment is still attached to one.
                    Status.TOKEN_EXPIRED -> {
                        fragment.showAlertMessage(it.error!!)
                        fragment.activity?.let { it1 -> LogoutUtils.logout(it1) }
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

    /**
     * When offline, no observer runs to end the refresh, so the spinner is stopped here directly.
     */
    private fun proceedToRefreshingData() {
        if (NetworkUtils.hasInternetConnection(fragment.requireContext())) {
            Logger.v("Internet Connection Found: Fetching awards details from network")
            getPmisAwardsFromNetwork()
        } else {
            Logger.v("No Internet Connection Found: Can't fetch awards details from network")
            fragment.showShortToast(fragment.getString(R.string.no_internet_connection_found))
            stopRefreshing()
        }
    }

    /**
     * Each refresh adds a new observer tied to the view lifecycle. Results reach the fragment
     * through the same progress, data and error calls as the cache path.
     */
    private fun getPmisAwardsFromNetwork() {
        val computerCode = session?.policeUser?.pin!!
        Logger.v("Computer Code -> $computerCode")
        viewModel.sendPmisAwardsRequest(computerCode)
            .observe(fragment.viewLifecycleOwner) {
                when (it?.status) {
                    Status.LOADING -> {
                        fragment.showProgressBar()
                    }
                    Status.SUCCESS -> {
                        // An empty network result shows a toast and observes the cache again, so
                        // the list keeps whatever is stored instead of being cleared.
                        if (it.data == null || it.data.isNullOrEmpty()) {
                            fragment.showShortToast(fragment.getString(R.string.no_records_found))
                            getPmisAwardsFromCache()
                            Logger.v("Null data found in Success")
                        } else {
                            Timber.v("success%s", GsonUtils.toString(it.data))
                            it.data?.let { data ->
                                if (data.isNotEmpty()) {
                                    fragment.setDataInViews(data)
                                }
                            }
                        }
                        // SUCCESS, ERROR and NO_INTERNET_AVAILABLE stop the spinner. LOADING and
                        // TOKEN_EXPIRED leave it running.
                        stopRefreshing()
                    }
                    Status.ERROR -> {
                        Timber.v("error%s", it.error)
                        fragment.showShortToast(it.error!!)
                        getPmisAwardsFromCache()
                        stopRefreshing()
                    }
                    Status.TOKEN_EXPIRED -> {
                        fragment.showAlertMessage(it.error!!)
                        fragment.activity?.let { it1 -> LogoutUtils.logout(it1) }
                    }
                    Status.NO_INTERNET_AVAILABLE -> {
                        fragment.showShortToast(fragment.getString(R.string.no_internet_connection_found))
                        getPmisAwardsFromCache()
                        stopRefreshing()
                    }
                    else -> {}
                }
            }

    }

    /**
     * The flag is cleared only when it is set, so a call when no refresh is showing does nothing.
     */
    private fun stopRefreshing() {
        with(fragment.mBinding.swipeRefreshLayout) {
            Logger.v("SwipeRefreshLayout isRefreshing: $isRefreshing")
            if (isRefreshing) {
                Logger.v("Let's stop refreshing in SwipeRefreshLayout")
                isRefreshing = false
            }
        }
    }
}

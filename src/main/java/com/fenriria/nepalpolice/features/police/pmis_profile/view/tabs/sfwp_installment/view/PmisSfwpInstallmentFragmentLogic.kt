/*
 * Loads the SFWP installment screen from the local cache and refreshes it from the network on a
 * swipe. onActivityCreated must run once the fragment's view exists: it reads the session, starts
 * observing the cached paged list and registers the swipe listener. A refresh checks connectivity
 * and sends a request keyed by the signed-in user's pin. On success, error or no-internet it
 * reloads from the cache instead of drawing the response, then stops the spinner. An expired token
 * shows an alert and logs the user out.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.sfwp_installment.view

import androidx.paging.PagedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisSfwpInstallment
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import timber.log.Timber

class PmisSfwpInstallmentFragmentLogic(
    private val fragment: PmisSfwpInstallmentFragment,
    private val viewModel: PmisProfileViewModel,
    private val sessionViewModel: SessionVM
) {

    /**
     * Stays null until onActivityCreated, and the network path dereferences it with !!.
     */
    private var session: Session? = null

    fun onActivityCreated() {
        session = sessionViewModel.session
        getPmisSfwpInstallmentsFromCache()
        swipeRefreshListener()
    }

    private fun getPmisSfwpInstallmentsFromCache() {
        // The observer is tied to the view's lifecycle, so updates stop when the view is
        // destroyed. A null or empty list shows the "no records" message; anything else fills the
        // table.
        viewModel.getPmisSfwpInstallmentsFromCache().observe(fragment.viewLifecycleOwner) { data: PagedList<PmisSfwpInstallment>? ->
            when {
                data.isNullOrEmpty() -> {
                    fragment.showError(fragment.getString(R.string.no_records_found))
                    Timber.v("Null data in cache")
                }
                else -> fragment.setDataInViews(data)
            }
        }
    }

    private fun swipeRefreshListener() {
        fragment.mBinding.swipeRefreshLayout.setOnRefreshListener {
            proceedToRefreshingData()
        }
    }

    /**
     * The spinner is stopped here when offline, because no response will arrive to stop it.
     */
    private fun proceedToRefreshingData() {
        when (NetworkUtils.hasInternetConnection(fragment.requireContext())) {
            true -> {
                Timber.v("Internet Connection Found: Fetching SFWP installments from network")
                getPmisSfwpInstallmentsFromNetwork()
            }
            false -> {
                Timber.v("No Internet Connection Found: Can't fetch SFWP installments from network")
                fragment.showShortToast(R.string.no_internet_connection_found)
                stopRefreshing()
            }
        }
    }

    private fun getPmisSfwpInstallmentsFromNetwork() {
        // The user's pin is sent as the computer code; this throws if the session, the user or the
        // pin is null.
        val computerCode: String = session!!.policeUser!!.pin!!
        Timber.v("Computer Code -> $computerCode")
        viewModel.sendPmisSfwpInstallmentsRequest(computerCode)
            .observe(fragment.viewLifecycleOwner) { resource ->
                when (resource?.status) {
                    // The progress bar hides the table until a later status reloads the cache and
                    // shows it again.
                    LDResponse.Status.LOADING -> fragment.showProgressBar()
                    // Both branches redraw from the cache, which is expected to hold what the
                    // request fetched; an empty response also shows a short toast.
                    LDResponse.Status.SUCCESS -> {
                        when {
                            !resource.data.isNullOrEmpty() -> {
                                Timber.v("success%s", GsonUtils.toString(resource.data))
                                getPmisSfwpInstallmentsFromCache()
                            }
                            else -> {
                                fragment.showShortToast(R.string.no_records_found)
                                getPmisSfwpInstallmentsFromCache()
                            }
                        }
                        stopRefreshing()
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error%s", resource.error)
                        // Assumes an error result always carries a message.
                        fragment.showShortToast(resource.error!!)
                        getPmisSfwpInstallmentsFromCache()
                        stopRefreshing()
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        fragment.showShortToast(R.string.no_internet_connection_found)
                        getPmisSfwpInstallmentsFromCache()
                        stopRefreshing()
                    }
                    // This path does not stop the refresh spinner; the user is logged out after
                    // the alert.
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        fragment.showAlertMessage(resource.error!!)
                        fragment.activity?.let { LogoutUtils.logout(it) }
                    }
                    else -> {}
                }
            }
    }

    /**
     * The spinner is switched off only if it is currently running.
     */
    private fun stopRefreshing() {
        val swipeRefreshLayout: SwipeRefreshLayout = fragment.mBinding.swipeRefreshLayout
        Timber.v("SwipeRefreshLayout isRefreshing: " + swipeRefreshLayout.isRefreshing)
        if (swipeRefreshLayout.isRefreshing) {
            Timber.v("Let's stop refreshing in SwipeRefreshLayout")
            swipeRefreshLayout.isRefreshing = false
        }
    }
}

/*
 * Shows a loan summary amount and a list of loan installments for the signed-in user. Each is read
 * first from a cache, then refreshed from the network. onActivityCreated wires the cache
 * observers, the swipe-refresh and button listeners, and an observer on a Boolean visibility flag.
 * Pressing the button flips the flag; the observer then either shows the list and fetches
 * installments from the network, or hides it and cancels the pending request. Empty, failed or
 * offline network results fall back to the cache, while an expired token shows an alert and logs
 * the user out.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.loan_installment.view

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.formatUsingNepaliCurrencySystem
import com.fenriria.nepalpolice.framework.extensions.getZeroIfNullOrBlank
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import timber.log.Timber

/**
 * Works directly on the fragment's views through mBinding, so it can only be used once the
 * fragment's binding exists.
 */
class PmisLoanInstallmentFragmentLogic constructor(
    private val fragment: PmisLoanInstallmentFragment,
    private val viewModel: PmisProfileViewModel,
    private val sessionViewModel: SessionVM
) {

    /**
     * Filled in onActivityCreated; both network fetches force-unwrap its user pin, so refreshing
     * before a session with a pin is present throws.
     */
    private var session: Session? = null

    /**
     * Starts as false and is only ever set to a Boolean, which is why the many value!! reads below
     * cannot fail.
     */
    private val isLoanInstallmentsVisible = MutableLiveData(false)

    /**
     * The session is stored before the listeners are attached, because the swipe-refresh handler
     * reads it. The visibility observer is registered last, so the cache renders first.
     */
    fun onActivityCreated() {
        // Resets the flag so that a recreated view starts with the installments collapsed.
        isLoanInstallmentsVisible.value = false
        session = sessionViewModel.session
        getPmisLoanSummaryFromCache()
        getPmisLoanInstallmentsFromCache()
        hideLoanInstallments()
        swipeRefreshListener()
        btnViewDetailsListener()
        // LiveData hands the current value to a new observer once it becomes active. The initial
        // false therefore runs the hide-and-cancel branch right away.
        isLoanInstallmentsVisible.observe(fragment) { isVisible ->
            updateLoanInstallmentsVisibility(isVisible)
            if (isVisible)
                proceedToRefreshingLoanInstallments()
            else
                cancelFetchingLoanInstallments()
        }
    }

    /**
     * Called whenever the list is collapsed, so a pending installments request does not keep
     * running for a hidden list.
     */
    private fun cancelFetchingLoanInstallments() {
        viewModel.cancelPmisLoanInstallmentsRequest()
    }

    /**
     * When the flag is true, this shows the list and sets the button text to hide. When it is
     * false, hideLoanInstallments restores the collapsed state.
     */
    fun updateLoanInstallmentsVisibility(isVisible: Boolean) {
        if (isVisible) {
            fragment.setLoanInstallmentsVisibility(isVisible)
            fragment.mBinding.btnViewDetails.text = fragment.getString(R.string.hide_details)
        } else {
            hideLoanInstallments()
        }
    }

    private fun getPmisLoanSummaryFromCache() {
        viewModel.getPmisLoanSummaryFromCache().observe(fragment) { response ->
            when (response.status) {
                LDResponse.Status.SUCCESS -> {
                    // A null or blank cache value skips parsing and shows "N/A" directly.
                    if (response.data.isNullOrBlank().not()) {
                        Timber.v("Data from cache${GsonUtils.toString(response.data)}")
                        val loanAmount = when {
                            response.data != "N/A" -> response.data?.toDoubleOrNull()
                                ?.formatUsingNepaliCurrencySystem() ?: "N/A"

                            else -> "N/A"
                        }
                        fragment.setDataInSummary(loanAmount)
                    } else {
                        fragment.setDataInSummary("N/A")
                        val message = fragment.getString(R.string.loan_amount_not_found)
                        Timber.v("Null data found in Success of cache")
                    }
                    // Re-applies the current flag after the summary is drawn, keeping the list
                    // visibility and button text in step with it.
                    updateLoanInstallmentsVisibility(isLoanInstallmentsVisible.value!!)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", response?.error)
                    updateLoanInstallmentsVisibility(isLoanInstallmentsVisible.value!!)
                }
                // An expired token stops the flow here: it does not update visibility, and the
                // user is logged out if the fragment is still attached to an activity.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showAlertMessage(response.error!!)
                    fragment.activity?.let { LogoutUtils.logout(it) }
                }

                else -> {}
            }
        }
    }

    private fun getPmisLoanInstallmentsFromCache() {
        // This observer is tied to the view lifecycle, while the summary observers are tied to the
        // fragment itself.
        viewModel.getPmisLoanInstallmentsFromCache().observe(fragment.viewLifecycleOwner) { response ->
            when (response.status) {
                LDResponse.Status.SUCCESS -> {
                    // An empty or null list shows an empty-state message instead of filling the
                    // adapter.
                    if (response.data.isNullOrEmpty().not()) {
                        Timber.v("success%s", GsonUtils.toString(response?.data))
                        response?.data?.let { data ->
                            fragment.setDataInAdapter(data)
                        }
                    } else {
                        val message = fragment.getString(R.string.no_records_found)
                        fragment.setEmptyStateMessage(message)
                        Timber.v("Null data found in Success of cache")
                    }
                    updateLoanInstallmentsVisibility(isLoanInstallmentsVisible.value!!)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", response.error)
                    // The error text is force-unwrapped, so an ERROR response must carry a
                    // message.
                    fragment.setEmptyStateMessage(response?.error!!)
                    updateLoanInstallmentsVisibility(isLoanInstallmentsVisible.value!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showAlertMessage(response.error!!)
                    fragment.activity?.let { LogoutUtils.logout(it) }
                }

                else -> {}
            }
        }
    }

    private fun btnViewDetailsListener() {
        fragment.mBinding.btnViewDetails.setOnClickListener {
            toggleLoanInstallmentsVisibility()
        }
    }

    /**
     * Only flips the flag; the observer set up in onActivityCreated does the showing, hiding,
     * fetching and cancelling.
     */
    private fun toggleLoanInstallmentsVisibility() {
        Timber.v("Is Loan Installments Visible: ${isLoanInstallmentsVisible.value}")
        isLoanInstallmentsVisible.value = isLoanInstallmentsVisible.value!!.not()
    }

    private fun hideLoanInstallments() {
        fragment.setLoanInstallmentsVisibility(false)
        fragment.mBinding.btnViewDetails.text = fragment.getString(R.string.view_details)
    }

    /**
     * A swipe refreshes only the summary; installments are fetched from the network only when the
     * flag turns true.
     */
    private fun swipeRefreshListener() {
        fragment.mBinding.swipeRefreshLayout.setOnRefreshListener {
            proceedToRefreshingData()
        }
    }

    /**
     * When offline, this shows a toast and clears the spinner at once, because no network callback
     * will arrive to clear it.
     */
    private fun proceedToRefreshingData() {
        if (NetworkUtils.hasInternetConnection(fragment.requireContext())) {
            Timber.v("Internet Connection Found: Fetching loan details from network")
            getPmisLoanSummaryFromNetwork()
        } else {
            Timber.v("No Internet Connection Found: Can't fetch loan details from network")
            fragment.showShortToast(R.string.no_internet_connection_found)
            stopRefreshing()
        }
    }

    /**
     * Unlike the summary refresh, being offline here re-reads the cached installments instead of
     * showing a toast.
     */
    private fun proceedToRefreshingLoanInstallments() {
        if (NetworkUtils.hasInternetConnection(fragment.requireContext())) {
            Timber.v("Internet Connection Found: Fetching loan details from network")
            getPmisLoanInstallmentsFromNetwork()
        } else {
            Timber.v("No Internet Connection Found: Can't fetch loan details from network")
            getPmisLoanInstallmentsFromCache()
            stopRefreshing()
        }
    }

    private fun getPmisLoanSummaryFromNetwork() {
        // Throws if there is no session, no police user or no pin.
        val computerCode = session?.policeUser?.pin!!
        Timber.v("Computer Code -> $computerCode")
        viewModel.sendPmisLoanSummaryRequest(computerCode)
            .observe(fragment) { response ->
                when (response.status) {
                    LDResponse.Status.SUCCESS -> {
                        if (response.data.isNullOrBlank().not()) {
                            Timber.v("success%s", GsonUtils.toString(response?.data))
                            val loanAmount = response.data
                                ?.getZeroIfNullOrBlank()
                                ?.toDoubleOrNull()
                                ?.formatUsingNepaliCurrencySystem() ?: "N/A"
                            fragment.setDataInSummary(loanAmount)
                        } else {
                            val message = fragment.getString(R.string.could_not_get_the_loan_details)
                            // A blank server value falls back to re-reading the cached summary, so
                            // the last stored amount stays on screen.
                            getPmisLoanSummaryFromCache()
                            Timber.v("Null data found in Success of server")
                        }
                        updateLoanInstallmentsVisibility(isLoanInstallmentsVisible.value!!)
                        stopRefreshing()
                    }
                    // The toast needs a non-null error; the cached summary is shown again in place
                    // of the failed result.
                    LDResponse.Status.ERROR -> {
                        Timber.v("error%s", response?.error)
                        fragment.showShortToast(response.error!!)
                        getPmisLoanSummaryFromCache()
                        updateLoanInstallmentsVisibility(isLoanInstallmentsVisible.value!!)
                        stopRefreshing()
                    }
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        fragment.showAlertMessage(response.error!!)
                        fragment.activity?.let { LogoutUtils.logout(it) }
                    }
                    // Covers losing the connection after the check in proceedToRefreshingData
                    // passed.
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        val message = fragment.getString(R.string.no_internet_connection_found)
                        fragment.showShortToast(message)
                        updateLoanInstallmentsVisibility(isLoanInstallmentsVisible.value!!)
                        getPmisLoanSummaryFromCache()
                        stopRefreshing()
                    }
                    else -> {
                    }
                }
            }
    }

    private fun getPmisLoanInstallmentsFromNetwork() {
        val computerCode = session?.policeUser?.pin!!
        Timber.v("Computer Code -> $computerCode")
        viewModel.sendPmisLoanInstallmentsRequest(computerCode)
            .observe(fragment.viewLifecycleOwner) { response ->
                when (response.status) {
                    // The progress bar is shown only while the list is expanded, since there is
                    // nothing to cover while it is collapsed.
                    LDResponse.Status.LOADING -> {
                        val isVisible = isLoanInstallmentsVisible.value!!
                        Timber.v("Is Loan Installments Visible: $isVisible")
                        if (isVisible) {
                            Timber.v("Let's show progress bar only if loan installments is visible")
                            fragment.showProgressBar()
                        }
                    }
                    LDResponse.Status.SUCCESS -> {
                        if (response.data.isNullOrEmpty().not()) {
                            Timber.v("success%s", GsonUtils.toString(response?.data))
                            response.data?.let { data ->
                                fragment.setDataInAdapter(data)
                            }
                        } else {
                            val message = fragment.getString(R.string.no_records_found)
                            fragment.showShortToast(message)
                            // When the server returns no installments, a toast is shown and the
                            // cached list is loaded instead.
                            getPmisLoanInstallmentsFromCache()
                            Timber.v("Null data found in Success of server")
                        }
                        // Each finished outcome except TOKEN_EXPIRED hides the progress bar shown
                        // on LOADING, re-syncs visibility and stops the swipe spinner.
                        fragment.hideProgressBar()
                        updateLoanInstallmentsVisibility(isLoanInstallmentsVisible.value!!)
                        stopRefreshing()
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error%s", response?.error)
                        fragment.showShortToast(response.error!!)
                        getPmisLoanInstallmentsFromCache()
                        fragment.hideProgressBar()
                        updateLoanInstallmentsVisibility(isLoanInstallmentsVisible.value!!)
                        stopRefreshing()
                    }
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        fragment.showAlertMessage(response.error!!)
                        fragment.activity?.let { LogoutUtils.logout(it) }
                    }
                    // Handled the same way as ERROR, but with a fixed no-internet message instead
                    // of the server's error text.
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        val message = fragment.getString(R.string.no_internet_connection_found)
                        fragment.showShortToast(message)
                        getPmisLoanInstallmentsFromCache()
                        fragment.hideProgressBar()
                        updateLoanInstallmentsVisibility(isLoanInstallmentsVisible.value!!)
                        stopRefreshing()
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * Resets the spinner only when it is active, so calls made when no swipe started, such as from
     * a button-triggered fetch, change nothing.
     */
    private fun stopRefreshing() {
        fragment.mBinding.swipeRefreshLayout.run {
            Timber.v("SwipeRefreshLayout isRefreshing: $isRefreshing")
            if (isRefreshing) {
                Timber.v("Let's stop refreshing in SwipeRefreshLayout")
                isRefreshing = false
            }
        }
    }
}

/*
 * Drives the screen that shows the history of one PWF installment. It loads the history from cache
 * when the screen is created and from the network when the user swipes to refresh. The computer
 * code and installment number given at creation are kept so that every later swipe can reuse them.
 * A network result that is empty, fails or finds no connection falls back to the cached copy, and
 * an expired token shows an alert and logs the user out. Success, error and no-connection outcomes
 * end the swipe spinner through stopRefreshing, while LOADING only shows the progress bar.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.view

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import timber.log.Timber

/**
 * Holds no views of its own and works only through the activity's helpers and mBinding, so
 * onActivityCreated must run after the activity's binding exists.
 */
class PmisPwfHistoryActivityLogic(
    private val activity: PmisPwfHistoryActivity,
    private val viewModel: PmisProfileViewModel
) {

    /**
     * Both values stay null until onActivityCreated stores them, and the refresh listener reads
     * them again at each swipe.
     */
    private var computerCode: String? = null
    private var installmentNumber: String? = null

    fun onActivityCreated(computerCode: String?, installmentNumber: String?) {

        this.computerCode = computerCode
        this.installmentNumber = installmentNumber

        // Populating history based on installmentNumber
        if (installmentNumber != null) {
            getPmisPwfHistoryFromCache(installmentNumber)
        } else {
            activity.showError(activity.getString(R.string.an_error_has_occurred))
        }
        // The listener is set even when installmentNumber is null, so a later swipe still reaches
        // proceedToRefreshingData, which checks the values again.
        swipeRefreshListener()
    }

    private fun swipeRefreshListener() {
        activity.mBinding.swipeRefreshLayout.setOnRefreshListener {
            proceedToRefreshingData(
                computerCode,
                installmentNumber
            )
        }
    }

    /**
     * The network request needs both values, but the offline branch needs only installmentNumber
     * because the cache is looked up by that alone.
     */
    private fun proceedToRefreshingData(computerCode: String?, installmentNumber: String?) {
        if (NetworkUtils.hasInternetConnection(activity)) {
            if (installmentNumber != null && computerCode!=null) {
                Timber.v("Internet Connection Found: Fetching personal details from network")
                getPmisPwfHistoryFromNetwork(computerCode, installmentNumber)
            } else {
                activity.showError(activity.getString(R.string.an_error_has_occurred))
            }
        } else {
            activity.showShortToast(R.string.no_internet_connection_found)
            if (installmentNumber != null) {
                Timber.v("No Internet Connection Found: Can't fetch personal details from network")
                getPmisPwfHistoryFromCache(installmentNumber)
            } else {
                activity.showError(activity.getString(R.string.an_error_has_occurred))
            }
            // Runs straight after the cache observation starts, not after it finishes. The cache
            // observer may call stopRefreshing again, which does nothing because it checks
            // isRefreshing first.
            stopRefreshing()
        }
    }


    private fun getPmisPwfHistoryFromNetwork(
        computerCode: String,
        installmentNumber: String
    ) {
        // Observed with the activity as lifecycle owner, so callbacks arrive only while the
        // activity's lifecycle allows them.
        viewModel.sendPmisPwfHistoryRequest(computerCode, installmentNumber)
            .observe(
                activity
            ) { personalDetailsResponse ->
                when (personalDetailsResponse?.status) {
                    LDResponse.Status.LOADING -> {
                        activity.showProgressBar()
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        activity.showShortToast(
                            activity.getString(R.string.no_internet_connection_found)
                        )
                        // Each failure branch loads the cache so that the last stored history is
                        // still shown.
                        getPmisPwfHistoryFromCache(installmentNumber)
                        stopRefreshing()
                    }
                    LDResponse.Status.SUCCESS -> {
                        // A SUCCESS with null data counts as no records, so the user gets a toast
                        // and the cache is loaded instead.
                        if (personalDetailsResponse.data != null) {

                            activity.makePwfHistoryVisible()

                            val data = personalDetailsResponse.data
                            Timber.v("success%s", GsonUtils.toString(data))

                            val response = personalDetailsResponse.data

                            if (response != null) {
                                activity.setDataInViews(response)
                            }
                        } else {
                            activity.showShortToast(
                                activity.getString(R.string.no_records_found)
                            )
                            getPmisPwfHistoryFromCache(installmentNumber)
                        }
                        stopRefreshing()
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error%s", personalDetailsResponse.error)
                        // ERROR responses are expected to carry a message, since it is unwrapped
                        // with !!.
                        activity.showShortToast(personalDetailsResponse.error!!)
                        getPmisPwfHistoryFromCache(installmentNumber)
                        stopRefreshing()
                    }
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        // Token expiry neither falls back to the cache nor stops the spinner; it
                        // alerts the user and logs out.
                        activity.showAlertMessage(personalDetailsResponse.error!!)
                        LogoutUtils.logout(activity)
                    }
                    else -> {}
                }
            }
    }

    /**
     * Unlike the network path, failures here go to showError instead of a toast, and there is no
     * cache to fall back on. A NO_INTERNET_AVAILABLE status falls into the empty else branch.
     */
    private fun getPmisPwfHistoryFromCache(installmentNumber: String) {
        viewModel.getPmisPwfHistoryFromCache(installmentNumber)
            .observe(
                activity
            ) { personalDetailsCacheResponse ->
                when (personalDetailsCacheResponse?.status) {
                    LDResponse.Status.LOADING -> {
                        activity.showProgressBar()
                    }
                    LDResponse.Status.SUCCESS -> {
                        if (personalDetailsCacheResponse.data != null) {
                            activity.makePwfHistoryVisible()

                            val data = personalDetailsCacheResponse.data
                            Timber.v("success%s", GsonUtils.toString(data))

                            val response = personalDetailsCacheResponse.data

                            if (response != null) {
                                activity.setDataInViews(response)
                            }
                        } else {
                            // An empty cache is shown as an error state, because there is nothing
                            // further to fall back on.
                            activity.showError(activity.getString(R.string.no_records_found))
                            Timber.v("Null data found in Success of cache")
                        }
                        stopRefreshing()
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error%s", personalDetailsCacheResponse.error)
                        activity.showError(personalDetailsCacheResponse.error!!)
                        stopRefreshing()
                    }
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        activity.showAlertMessage(personalDetailsCacheResponse.error!!)
                        LogoutUtils.logout(activity)
                    }
                    else -> {}
                }
            }
    }

    /**
     * Safe to call more than once per refresh, because the spinner is only switched off when it is
     * still running.
     */
    private fun stopRefreshing() {
        val swipeRefreshLayout = activity.mBinding.swipeRefreshLayout
        val isRefreshing = swipeRefreshLayout.isRefreshing
        Timber.v("SwipeRefreshLayout isRefreshing: $isRefreshing")

        if (isRefreshing) {
            Timber.v("Let's stop refreshing in SwipeRefreshLayout")
            swipeRefreshLayout.isRefreshing = false
        }
    }

}

/*
 * Runs the job tab's data flow. On start it observes cached job records. A swipe-to-refresh
 * requests the signed-in user's record from the network and falls back to the cache if that fails.
 * Each LDResponse status maps to one of the fragment's display methods, and an expired token logs
 * the user out. stopRefreshing ends the swipe spinner once a final status arrives.
 * onActivityCreated must be called only after the fragment's view exists, because observers bind
 * to viewLifecycleOwner and the listener is set on the binding.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.job.view

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.model_mapper.PmisProfileUiModelMapper
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisJob
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import timber.log.Timber

class PmisJobFragmentLogic(
    private val fragment: PmisJobFragment,
    private val viewModel: PmisProfileViewModel,
    private val sessionViewModel: SessionVM
) {

    //vars
    private var session: Session? = null

    fun onActivityCreated() {
        //Initializing session object
        session = sessionViewModel.session

        getPmisJobsFromCache()
        swipeRefreshListener()
    }

    private fun getPmisJobsFromCache() {
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed. Each
        // call registers a new observer; the network fallbacks below call this again.
        viewModel.getPmisJobsFromCache().observe(fragment.viewLifecycleOwner) { response: LDResponse<List<PmisJob>>? ->
            if (response == null) return@observe
            when (response.status) {
                // LOADING only shows the progress bar; the swipe spinner keeps running until a
                // final status stops it.
                LDResponse.Status.LOADING -> fragment.showProgressBar()

                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    fragment.showError(fragment.getString(R.string.no_internet_connection_found))
                    stopRefreshing()
                }

                // Expects error to be set for this status (!! throws otherwise). The spinner is
                // not stopped here because logout follows.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showAlertMessage(response.error!!)
                    fragment.activity?.let { LogoutUtils.logout(it) }
                }

                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", response.error)
                    fragment.showError(response.error!!)
                    stopRefreshing()
                }

                LDResponse.Status.SUCCESS -> {

                    // Only the first record is shown: a list of three jobs displays index 0 alone.
                    // A null or empty list shows the "no records" message instead.
                    if (response.data.isNullOrEmpty().not()) {
                        Timber.v("success%s", GsonUtils.toString(response.data))

                        response.data?.let {
                            if (it.isNotEmpty()) {
                                it[0].apply {
                                    // requireActivity throws if the fragment is already detached
                                    // when the result arrives.
                                    val mappedData = PmisProfileUiModelMapper.mapPmisJob(this, fragment.requireActivity().baseContext)
                                    fragment.setDataInViews(mappedData)
                                }
                            }
                        }

                    } else {
                        Timber.v("Null data found in Success")
                        fragment.showError(fragment.getString(R.string.no_records_found))
                    }

                    // Reached for both empty and filled results, so the spinner always stops on
                    // success.
                    stopRefreshing()
                }

                else -> Unit
            }
        }
    }

    private fun swipeRefreshListener() {
        // The swipe gesture is the only path that reaches the network; startup uses the cache
        // alone.
        fragment.mBinding.swipeRefreshLayout.setOnRefreshListener { proceedToRefreshingData() }
    }

    private fun proceedToRefreshingData() {
        // Connectivity is checked before requesting. When offline, the user gets a toast and the
        // spinner stops without a request being made.
        if (NetworkUtils.hasInternetConnection(fragment.requireContext())) {
            Timber.v("Internet Connection Found: Fetching job details from network")
            getPmisJobsFromNetwork()
        } else {
            Timber.v("No Internet Connection Found: Can't fetch job details from network")
            fragment.showShortToast(R.string.no_internet_connection_found)
            stopRefreshing()
        }
    }

    private fun getPmisJobsFromNetwork() {
        // The !! throws if the session, its policeUser or the pin is null, so a logged-in session
        // is a precondition for refreshing.
        val computerCode = session?.policeUser?.pin!!

        Timber.v("Computer Code -> $computerCode")

        // Unlike the cache call, this returns a single PmisJob rather than a list.
        viewModel.sendPmisJobsRequest(computerCode)
            .observe(fragment.viewLifecycleOwner) { response: LDResponse<PmisJob>? ->
                if (response == null) return@observe
                when (response.status) {
                    LDResponse.Status.LOADING -> fragment.showProgressBar()

                    // Network failures use a toast rather than the empty state. The cache is then
                    // re-observed so cached data replaces the progress bar shown by LOADING.
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        fragment.showShortToast(
                            fragment.getString(R.string.no_internet_connection_found)
                        )
                        getPmisJobsFromCache()
                        stopRefreshing()
                    }

                    LDResponse.Status.TOKEN_EXPIRED -> {
                        fragment.showAlertMessage(response.error!!)
                        fragment.activity?.let { LogoutUtils.logout(it) }
                    }

                    // Expects error to be non-null; the message is toasted and the cached record
                    // is shown again.
                    LDResponse.Status.ERROR -> {
                        Timber.v("error%s", response.error)
                        fragment.showShortToast(response.error!!)
                        getPmisJobsFromCache()
                        stopRefreshing()
                    }

                    LDResponse.Status.SUCCESS -> {
                        // Non-null data is mapped and shown at once. A null body toasts "no
                        // records" and falls back to the cache.
                        if (response.data != null) {
                            Timber.v("success%s", GsonUtils.toString(response.data))
                            response.data?.let {
                                PmisProfileUiModelMapper.mapPmisJob(it, fragment.requireActivity().baseContext).apply(fragment::setDataInViews)
                            }
                        } else {
                            Timber.v("Null data in Success")
                            fragment.showShortToast(fragment.getString(R.string.no_records_found))
                            getPmisJobsFromCache()
                        }
                        stopRefreshing()
                    }

                    else -> Unit
                }
            }
    }

    //**************************** Utility Functions *******************************//

    private fun stopRefreshing() {
        // The spinner is only changed when it is actually refreshing, so calls from the startup
        // cache observer, with no swipe active, change nothing.
        val swipeRefreshLayout = fragment.mBinding.swipeRefreshLayout
        Timber.v("SwipeRefreshLayout isRefreshing: %s", swipeRefreshLayout.isRefreshing)

        if (swipeRefreshLayout.isRefreshing) {
            Timber.v("Let's stop refreshing in SwipeRefreshLayout")
            swipeRefreshLayout.isRefreshing = false
        }
    }
}

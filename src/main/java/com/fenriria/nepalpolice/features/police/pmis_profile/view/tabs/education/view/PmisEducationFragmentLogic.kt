/*
 * Drives the education tab of a PMIS profile screen. On activity creation it observes cached
 * education records and hooks pull-to-refresh to a network fetch. Both paths observe a response
 * from the shared view model and branch on its status. Loading shows progress, and success maps
 * each record through the UI model mapper into the fragment. An error shows its message, and an
 * expired token shows an alert and logs out. A failed, empty or offline network fetch falls back
 * to observing the cache again and stops the refresh spinner.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.education.view

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse.Status
import com.fenriria.nepalpolice.features.police.pmis_profile.model_mapper.PmisProfileUiModelMapper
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

class PmisEducationFragmentLogic(
    private val fragment: PmisEducationFragment,
    private val viewModel: PmisProfileViewModel,
    private val sessionViewModel: SessionVM
) {

    /**
     * Stays null until onActivityCreated runs, and the network fetch dereferences it with !!, so a
     * refresh must not reach the network before that call.
     */
    private var session: Session? = null


    /**
     * Needs the fragment's view to exist, because the observers use viewLifecycleOwner and the
     * binding's swipe layout. The session is read first because the refresh path depends on it.
     */
    fun onActivityCreated() {
        session = sessionViewModel.session

        getPmisEducationFromCache()
        swipeRefreshListener()
    }


    /**
     * Each call registers another observer on whatever the view model returns, and the network
     * fallbacks call it again.
     */
    private fun getPmisEducationFromCache() {
        viewModel.getPmisEducationFromCache()
            .observe(fragment.viewLifecycleOwner, { response ->

                val status: Status? = response?.status
                when (status) {
                    Status.LOADING -> fragment.showProgressBar()
                    Status.SUCCESS -> {
                        // A null or empty list counts as no records and shows the error text in
                        // the fragment instead of an empty list.
                        if (response.data.isNullOrEmpty()) {
                            Logger.v("Null data found in Success")
                            fragment.showError(fragment.getString(R.string.no_records_found))
                        } else {
                            Timber.v("success%s", GsonUtils.toString(response.data))
                            Logger.v("We have valid education data")
                            val list =
                                response.data!!.map {
                                    PmisProfileUiModelMapper.mapPmisEducation(
                                        it,
                                        fragment.activity?.baseContext!!
                                    )
                                }
                            fragment.setDataInViews(list)
                        }

                    }
                    Status.ERROR -> {
                        Timber.v("error%s", response.error)
                        // For ERROR the message is asserted non-null and shown in the fragment's
                        // error view.
                        fragment.showError(response.error!!)
                    }

                    // Shows the alert and then logs out through the hosting activity; logout is
                    // skipped if the fragment has no activity.
                    Status.TOKEN_EXPIRED -> {
                        fragment.showAlertMessage(response.error!!)
                        fragment.activity?.let {
                            LogoutUtils.logout(it)
                        }
                    }

                    else -> {
                        //Not a case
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
     * Connectivity is checked before any request, so an offline refresh ends at once with a toast
     * and the spinner stopped.
     */
    private fun proceedToRefreshingData() {

        if (NetworkUtils.hasInternetConnection(fragment.requireContext())) {
            Logger.v("Internet Connection Found: Fetching education details from network")
            getPmisEducationFromNetwork()
        } else {
            Logger.v("No Internet Connection Found: Can't fetch education details from network")
            fragment.showShortToast(R.string.no_internet_connection_found)
            stopRefreshing()
        }

    }


    private fun getPmisEducationFromNetwork() {
        // The user's pin serves as the computer code; !! throws if the session, its police user or
        // the pin is null.
        val computerCode = session?.policeUser?.pin!!
        Logger.v("Computer Code -> $computerCode")

        viewModel.sendPmisEducationRequest(computerCode)
            .observe(fragment.viewLifecycleOwner, { response ->

                val status: Status? = response?.status
                when (status) {
                    Status.LOADING -> fragment.showProgressBar()
                    Status.SUCCESS -> {
                        // Unlike the cache path, an empty network result gives only a toast and
                        // then observes the cache again to fill the view from stored records.
                        if (response.data.isNullOrEmpty()) {
                            Logger.v("Null data found in Success")
                            fragment.showShortToast(fragment.getString(R.string.no_records_found))
                            getPmisEducationFromCache()
                        } else {
                            Timber.v("success%s", GsonUtils.toString(response.data))
                            Logger.v("We have valid education data")
                            val list =
                                response.data!!.map {
                                    PmisProfileUiModelMapper.mapPmisEducation(
                                        it,
                                        fragment.activity?.baseContext!!
                                    )
                                }
                            fragment.setDataInViews(list)
                        }

                        // Runs after both branches of success, so the spinner stops whether or not
                        // records came back.
                        stopRefreshing()
                    }
                    Status.ERROR -> {
                        Timber.v("error%s", response.error)
                        fragment.showShortToast(response.error!!)
                        getPmisEducationFromCache()
                        stopRefreshing()
                    }

                    // This branch does not stop the spinner; the alert and logout follow as in the
                    // cache path.
                    Status.TOKEN_EXPIRED -> {
                        fragment.showAlertMessage(response.error!!)
                        fragment.activity?.let {
                            LogoutUtils.logout(it)
                        }
                    }

                    // Handles the view model reporting no connection even after the pre-check in
                    // proceedToRefreshingData passed.
                    Status.NO_INTERNET_AVAILABLE -> {
                        fragment.showShortToast(fragment.getString(R.string.no_internet_connection_found))
                        getPmisEducationFromCache()
                        stopRefreshing()
                    }

                    else -> {
                        //NOT A CASE
                    }
                }
            })
    }


    /**
     * Only turns off the spinner when a refresh is in progress, so repeated calls do nothing after
     * the first.
     */
    private fun stopRefreshing() {
        val swipeRefreshLayout = fragment.mBinding.swipeRefreshLayout
        val isRefreshing = swipeRefreshLayout.isRefreshing
        Logger.v("SwipeRefreshLayout isRefreshing: $isRefreshing")
        if (isRefreshing) {
            Logger.v("Let's stop refreshing in SwipeRefreshLayout")
            swipeRefreshLayout.isRefreshing = false
        }
    }


}

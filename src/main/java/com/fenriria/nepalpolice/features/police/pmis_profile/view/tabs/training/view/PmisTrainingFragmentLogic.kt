/*
 * Drives the training tab by showing cached training records and refreshing them from the network
 * on a swipe. onActivityCreated reads the session, starts observing the cache and wires
 * swipe-to-refresh, in that order. A refresh checks connectivity, then asks the view model for
 * training records by the user's pin. Each non-empty list from either source is mapped record by
 * record through PmisProfileUiModelMapper and passed to fragment.setDataInViews. Empty, failed or
 * offline network results show a toast, observe the cache again and stop the spinner. An expired
 * token shows an alert and logs out.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.training.view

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

class PmisTrainingFragmentLogic(private val fragment: PmisTrainingFragment,
                                private val viewModel: PmisProfileViewModel,
                                private val sessionViewModel: SessionVM,
) {
    /**
     * Filled in onActivityCreated before the refresh listener exists, so a refresh always finds it
     * assigned; a null session, policeUser or pin still throws in getPmisTrainingFromNetwork.
     */
    private var session: Session? = null

    /**
     * The session is read before the listener is wired so that the network path can use it.
     */
    fun onActivityCreated() {
        this.session = sessionViewModel.session
        getPmisTrainingFromCache()
        swipeRefreshListener()
    }

    private fun getPmisTrainingFromCache() {
        // Observing with viewLifecycleOwner ends updates when the fragment's view is destroyed.
        // Each call registers a new observer, and the network failure branches call this again.
        viewModel.getPmisTrainingFromCache().observe(fragment.viewLifecycleOwner, {
            it?.let { response ->

                when (response.status) {
                    LDResponse.Status.LOADING -> {
                        fragment.showProgressBar()
                    }
                    LDResponse.Status.SUCCESS -> {
                        val pmisTrainingList = response.data
                        // Null data and an empty list both skip this block and fall through to the
                        // no-records message; return@observe skips that message once a list is
                        // shown.
                        pmisTrainingList?.let { pmisTrainingList ->
                            if (pmisTrainingList.isNotEmpty()) {
                                Timber.v("Success -> ${GsonUtils.toString(response.data)}")
                                val pmisTrainingLitUiModelList =
                                    pmisTrainingList.map { pmisTraining ->
                                        PmisProfileUiModelMapper.mapPmisTraining(
                                            pmisTraining,
                                            fragment.requireActivity().baseContext
                                        )
                                    }
                                fragment.setDataInViews(pmisTrainingLitUiModelList)
                                return@observe
                            }
                        }
                        // For example, data = [] ends here and shows the no_records_found text
                        // through showError.
                        val errorMessage = fragment.getString(R.string.no_records_found)
                        fragment.showError(errorMessage)
                        Timber.v("Null value found in cache")
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error%s", response.error)
                        // For ERROR, response.error must be non-null, because !! throws otherwise.
                        fragment.showError(response.error!!)
                    }
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        fragment.showAlertMessage(response.error!!)
                        // Logout runs only while the fragment is attached; activity is null after
                        // a detach, and then only the alert is shown.
                        fragment.activity?.apply {
                            LogoutUtils.logout(this)
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    private fun swipeRefreshListener() {
        fragment.mBinding.swipeRefreshLayout.setOnRefreshListener {
            proceedToRefreshingData()
        }
    }

    private fun proceedToRefreshingData() {
        // The check runs before any request, so an offline swipe ends at once with a toast, and
        // the spinner is stopped here because no network observer exists to stop it.
        val hasInternetConnection = NetworkUtils.hasInternetConnection(fragment.requireContext())
        if (hasInternetConnection) {
            Timber.v("Internet Connection Found: Fetching training details from network")
            getPmisTrainingFromNetwork()
        } else {
            Timber.v("No Internet Connection Found: Can't fetch training details from network")
            fragment.showShortToast(R.string.no_internet_connection_found)
            stopRefreshing()
        }
    }

    private fun getPmisTrainingFromNetwork() {
        // The request is keyed by the logged-in user's pin.
        val computerCode = this.session!!.policeUser!!.pin!!
        Timber.v("Computer Code -> $computerCode")
        viewModel.sendPmisTrainingRequest(computerCode)
            .observe(fragment.viewLifecycleOwner, {
                it?.let { response ->
                    when (response.status) {
                        LDResponse.Status.LOADING -> {
                            fragment.showProgressBar()
                        }
                        LDResponse.Status.SUCCESS -> {
                            val pmisTrainingList = response.data
                            // Unlike the cache path, a null or empty server list gives only a
                            // toast and then shows the cached records again.
                            if (!pmisTrainingList.isNullOrEmpty()) {
                                Timber.v("Success -> ${GsonUtils.toString(response.data)}")
                                val pmisTrainingLitUiModelList =
                                    pmisTrainingList.map { pmisTraining ->
                                        PmisProfileUiModelMapper.mapPmisTraining(
                                            pmisTraining,
                                            fragment.requireActivity().baseContext
                                        )
                                    }
                                fragment.setDataInViews(pmisTrainingLitUiModelList)
                            } else {
                                val errorMessage = fragment.getString(R.string.no_records_found)
                                fragment.showShortToast(errorMessage)
                                getPmisTrainingFromCache()
                                Timber.v("Null value found in response of server")
                            }
                            // Stops the spinner for both success outcomes, with data and without.
                            stopRefreshing()
                        }
                        LDResponse.Status.ERROR -> {
                            Timber.v("error%s", response.error)
                            fragment.showShortToast(response.error!!)
                            getPmisTrainingFromCache()
                            stopRefreshing()
                        }
                        LDResponse.Status.TOKEN_EXPIRED -> {
                            fragment.showAlertMessage(response.error!!)
                            fragment.activity?.apply {
                                LogoutUtils.logout(this)
                            }
                        }
                        // Handled even though proceedToRefreshingData checked connectivity,
                        // because the view model can report this status itself; the fallback is
                        // the same as ERROR.
                        LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                            val message = fragment.getString(R.string.no_internet_connection_found)
                            fragment.showShortToast(message)
                            getPmisTrainingFromCache()
                            stopRefreshing()
                        }
                        else -> {

                        }
                    }
                }
            })
    }

    /**
     * Changes the layout only when it is refreshing; when idle the call only logs.
     */
    private fun stopRefreshing() {
        fragment.mBinding.swipeRefreshLayout.apply {
            val isRefreshing = this.isRefreshing
            Timber.v("SwipeRefreshLayout isRefreshing: $isRefreshing")
            if (isRefreshing) {
                Timber.v("Let's stop refreshing in SwipeRefreshLayout")
                this.isRefreshing = false
            }
        }
    }
}

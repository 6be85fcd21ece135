/*
 * Fills the punishment fragment from a cached list and refreshes it from the network on a
 * swipe-to-refresh gesture. onActivityCreated must be called once the fragment view exists,
 * because it stores the session, starts observing the cache and installs the refresh listener.
 * Each LiveData response is mapped by its status to one of the fragment's view states. A refresh
 * that returns nothing, fails or finds no internet shows a toast and observes the cache again. A
 * TOKEN_EXPIRED response from either source shows an alert and logs the user out.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.punishment.view

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPunishment
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import timber.log.Timber

class PmisPunishmentFragmentLogic(
    private val fragment: PmisPunishmentFragment,
    private val viewModel: PmisProfileViewModel,
    private val sessionViewModel: SessionVM
) {

    /**
     * Read from the session view model in onActivityCreated and null before then; the network
     * request takes the user's pin from it.
     */
    private var session: Session? = null

    fun onActivityCreated() {
        session = sessionViewModel.session

        getPmisPunishmentsFromCache()
        swipeRefreshListener()
    }

    /*-------------------------Local Punishments-------------------------*/
    private fun getPmisPunishmentsFromCache() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; each
        // call registers a new observer on the LiveData that the view model returns.
        viewModel.getPmisPunishmentsFromCache().observe(fragment.viewLifecycleOwner) { response ->
            response ?: return@observe
            when (response.status) {
                LDResponse.Status.LOADING -> fragment.showProgressBar()
                LDResponse.Status.SUCCESS -> {
                    val data = response.data
                    // Only a non-empty collection counts as data; a null or empty result shows the
                    // no-records message in the empty-state view instead of an empty table.
                    if (data != null && data is Collection<*> && data.isNotEmpty()) {
                        Timber.v("success%s", GsonUtils.toString(response.data))
                        val punishments: List<PmisPunishment>? =
                            response.data
                        punishments?.let { fragment.setDataInViews(it) }
                    } else {
                        val errorMessage = fragment.getString(R.string.no_records_found)
                        fragment.showError(errorMessage)
                        Timber.v("Null data found in Success of cache")
                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", response.error)
                    // The error text is required here, and !! throws if an ERROR response carries
                    // none.
                    fragment.showError(response.error!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showAlertMessage(response.error!!)
                    // Logout runs only while the fragment is still attached to an activity.
                    fragment.activity?.let { LogoutUtils.logout(it) }
                }
                else -> {}
            }
        }
    }


    /************************SwipeRefreshLayout************************/
    private fun swipeRefreshListener() {
        // SwipeRefreshLayout starts its own spinner on the gesture; the offline, success, error
        // and no-internet paths below call stopRefreshing to clear it.
        fragment.mBinding.swipeRefreshLayout.setOnRefreshListener { proceedToRefreshingData() }
    }

    private fun proceedToRefreshingData() {
        val context = fragment.requireContext()
        val hasInternetConnection = NetworkUtils.hasInternetConnection(context)

        // The connection is checked before any request, so when offline the spinner is stopped and
        // the current view is left as it is.
        if (hasInternetConnection) {
            Timber.v("Internet Connection Found: Fetching punishment details from network")
            getPmisPunishmentsFromNetwork()
        } else {
            Timber.v("No Internet Connection Found: Can't fetch punishment details from network")
            fragment.showShortToast(R.string.no_internet_connection_found)
            stopRefreshing()
        }
    }

    /*-------------------------Network Punishments-------------------------*/
    private fun getPmisPunishmentsFromNetwork() {
        // Throws if the session, its policeUser or the pin is null, so a refresh needs
        // onActivityCreated to have found a logged-in session.
        val computerCode = session?.policeUser?.pin!!

        Timber.v("Computer Code -> $computerCode")
        viewModel.sendPmisPunishmentsRequest(computerCode)
            .observe(fragment.viewLifecycleOwner) { response ->
                response ?: return@observe
                when (response.status) {
                    LDResponse.Status.LOADING -> fragment.showProgressBar()
                    LDResponse.Status.SUCCESS -> {
                        val data = response.data
                        if (data != null && data is Collection<*> && data.isNotEmpty()) {
                            Timber.v("success%s", GsonUtils.toString(response.data))
                            val punishments: List<PmisPunishment>? =
                                response.data
                            val notEmpty = punishments?.isNotEmpty() ?: false
                            if (notEmpty) {
                                // Fresh server data replaces the table directly, and the cache is
                                // not observed again on this path.
                                punishments?.let { fragment.setDataInViews(it) }
                            }
                        } else {
                            Timber.v("Null data in Success of server")
                            val errorMessage = fragment.getString(R.string.no_records_found)
                            fragment.showShortToast(errorMessage)

                            //Load From DB in this case too
                            getPmisPunishmentsFromCache()
                        }
                        stopRefreshing()
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error%s", response.error)
                        fragment.showShortToast(response.error!!)
                        getPmisPunishmentsFromCache() //Load From DB in this case too
                        stopRefreshing()
                    }
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        fragment.showAlertMessage(response.error!!)
                        fragment.activity?.let { LogoutUtils.logout(it) }
                    }
                    // Same fallback as ERROR, but with the fixed no-internet message instead of
                    // the response's error text.
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        val errorMessage =
                            fragment.getString(R.string.no_internet_connection_found)
                        fragment.showShortToast(errorMessage)
                        getPmisPunishmentsFromCache() //Load From DB in this case too
                        stopRefreshing()
                    }
                    else -> {}
                }
            }
    }

    /*-------------------------Stop Refreshing-------------------------*/
    private fun stopRefreshing() {
        val swipeRefreshLayout = fragment.mBinding.swipeRefreshLayout
        // The spinner is reset only when it is running. For example, after the offline branch it
        // is still on from the gesture and gets turned off, while a second call finds it off and
        // does nothing.
        val isNotRefreshing = !swipeRefreshLayout.isRefreshing

        Timber.v("SwipeRefreshLayout isRefreshing: ${swipeRefreshLayout.isRefreshing}")

        if (!isNotRefreshing) {
            Timber.v("Let's stop refreshing in SwipeRefreshLayout")
            swipeRefreshLayout.isRefreshing = false
        }
    }
}

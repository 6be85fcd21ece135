/*
 * Loads the user guides for the list screen and drives which view the screen shows while doing so.
 * The request is chosen from the session: no session sends the anonymous request, otherwise the
 * session's userType is sent. Each response emitted by the returned LiveData is matched on its
 * status and moves the screen into one of three exclusive states: progress bar, list, or an
 * empty-state message card. An expired token logs the user out and shows the error in an alert.
 */
package com.fenriria.nepalpolice.features.common.user_guide.view

import android.view.View
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.user_guide.dto.UserGuideModelMapper
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.exhaustive
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.utils.LogoutUtils
import timber.log.Timber

/**
 * Keeps no state of its own; the activity passed in must already have mBinding inflated, because
 * every method here reads its views.
 */
class UserGuideListActivityLogic(
    private val activity: UserGuideListActivity,
    private val commonViewModel: CommonVM,
    private val sessionViewModel: SessionVM
) {

    /**
     * Sends the request first, then wires the close button so it hides only the message card and
     * leaves the list and progress bar as they are.
     */
    fun onPostCreated() {
        getUserGuide()

        activity.mBinding.emptyState.ivClose.setOnClickListener {
            activity.mBinding.emptyState.cvMessage.visibility = View.GONE
        }
    }


    private fun getUserGuide() {
        // A null session counts as anonymous. Otherwise the userType picks the request: a session
        // whose userType is "X" leads to sendUserGuideRequest("X").
        val isAnonymousLogin = sessionViewModel.session == null
        Timber.v("Anonymous login status $isAnonymousLogin")
        if (isAnonymousLogin) {
            Timber.v("Let's fetch user guides for anonymous")
            getUserGuidesForAnonymous()
        } else {
            val session = sessionViewModel.session
            val userType = session!!.userType!!

            Timber.v("Let's fetch user guides for $userType")
            getUserGuidesForUser(userType)
        }

    }

    private fun getUserGuidesForAnonymous() {
        // Observing with the activity as lifecycle owner ties the updates to this screen's
        // lifecycle.
        commonViewModel.sendAnonymousUserGuideRequest().observe(activity) { response ->
            when (response?.status) {
                LDResponse.Status.LOADING -> {
                    Timber.v("Loading")
                    showProgressBar()
                }
                // Leaves the views unchanged; only SUCCESS, ERROR and NO_INTERNET_AVAILABLE hide
                // the progress bar, through showRvUserGuides or showEmptyState.
                LDResponse.Status.LOADING_FINISHED -> {

                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${response.data}")
                    Timber.v("Success")

                    // If the mapped list is empty, for example because zero guides came back, the
                    // no-records message is shown instead of an empty list.
                    val userGuidesUi = UserGuideModelMapper.mapAllToUiModel(response.data!!, activity.baseContext)

                    if (userGuidesUi.isEmpty()) {
                        val mistakeMessage = activity.getString(R.string.no_records_found)
                        showEmptyState(mistakeMessage)
                    } else {
                        activity.setDataInAdapter(userGuidesUi)
                        showRvUserGuides()
                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error${response.error}")
                    // The same error text appears twice: in an alert, and in the empty-state card,
                    // which also hides the list and the progress bar.
                    activity.showAlertMessage(response.error!!)
                    showEmptyState(response.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${response.error}")
                    activity.showShortToast(response.error!!)
                    // The toast carries the response's own error text, while the card shows the
                    // fixed no-connection string.
                    showEmptyState(activity.getString(R.string.no_internet_connection_found))
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    Timber.v("Token has expired, logging out")
                    Timber.v(response.error.toString())
                    // Logout runs before the alert. This branch changes none of the progress bar,
                    // list or card visibility.
                    LogoutUtils.logout(activity)
                    activity.showAlertMessage(response.error!!)
                }
                else -> {

                }
            }.exhaustive
        }
    }

    /**
     * Handles responses the same way as the anonymous path, but it has no LOADING_FINISHED branch,
     * so that status falls through to else.
     */
    private fun getUserGuidesForUser(userType: String) {
        commonViewModel.sendUserGuideRequest(userType).observe(activity) { response ->
            when (response?.status) {
                LDResponse.Status.LOADING -> {
                    Timber.v("Loading")
                    showProgressBar()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${response.data}")
                    Timber.v("Success")

                    val userGuidesUi = UserGuideModelMapper.mapAllToUiModel(response.data!!, activity.baseContext)

                    if (userGuidesUi.isEmpty()) {
                        val mistakeMessage = activity.getString(R.string.no_records_found)
                        showEmptyState(mistakeMessage)
                    } else {
                        activity.setDataInAdapter(userGuidesUi)
                        showRvUserGuides()
                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error${response.error}")
                    activity.showAlertMessage(response.error!!)
                    showEmptyState(response.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${response.error}")
                    activity.showShortToast(response.error!!)
                    showEmptyState(activity.getString(R.string.no_internet_connection_found))
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    Timber.v("Token has expired, logging out")
                    Timber.v(response.error.toString())
                    LogoutUtils.logout(activity)
                    activity.showAlertMessage(response.error!!)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Each of the three show helpers makes exactly one of the card, the list and the progress bar
     * visible and hides the other two. After any of them runs, the screen shows a single state.
     */
    private fun showEmptyState(message: String) {
        val binding = activity.mBinding
        binding.emptyState.tvMessage.text = message
        binding.emptyState.cvMessage.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.rvUserGuides.visibility = View.GONE
    }

    private fun showRvUserGuides() {
        val binding = activity.mBinding

        binding.rvUserGuides.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.emptyState.cvMessage.visibility = View.GONE
    }

    private fun showProgressBar() {
        activity.mBinding.progressBar.visibility = View.VISIBLE
        activity.mBinding.emptyState.cvMessage.visibility = View.GONE
        activity.mBinding.rvUserGuides.visibility = View.GONE
    }

}

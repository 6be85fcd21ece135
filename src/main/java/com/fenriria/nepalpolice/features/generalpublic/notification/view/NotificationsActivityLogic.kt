/*
 * Turns the news view model's load state into UI changes on the notifications screen. The
 * constructor picks the public or police user from the session and installs notifyListener, which
 * shows or hides the progress bar and the empty-state card; the activity then hands that listener
 * to its adapter. onPostCreate wires pull-to-refresh and sends the first request. Each request
 * observes newsVM.status once per logic instance, mapping states to progress, empty state, toasts
 * or logout, then subscribes to a fresh paginated LiveData that feeds the adapter.
 */
package com.fenriria.nepalpolice.features.generalpublic.notification.view

import android.view.View
import androidx.lifecycle.LiveData
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.news.viewmodel.NewsVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import timber.log.Timber

class NotificationsActivityLogic(
    private val activity: NotificationsActivity,
    private val sessionVM: SessionVM,
    private val newsVM: NewsVM
) {
    /**
     * Nullable, but set in init, so the !! reads in the status observer hold unless something
     * clears it.
     */
    var notifyListener: NotifyUtils.NotifyListener ?= null
    private val session = sessionVM.session

    private var publicUser: PublicUser ?= null
    private var policeUser: PoliceUser ?= null
    private var statusObserved = false
    private var notificationsLiveData: LiveData<*>? = null


    init {
        // A null session leaves both users null; otherwise isPublicUser false selects policeUser.
        session?.let {
            if (it.isPublicUser) {
                publicUser = it.publicUser
            } else
                policeUser = it.policeUser
        }

        setupNotifyMessage()
    }

    /**
     * Touches views through activity.mBinding, so the activity's binding must already be inflated
     * when this object is constructed.
     */
    fun setupNotifyMessage() {
        notifyListener =  object : NotifyUtils.NotifyListener{
            override fun onProgress() {
                activity.mBinding.pBar.visibility = View.VISIBLE
            }

            override fun onProgressDismiss() {
                activity.mBinding.pBar.visibility = View.GONE
            }

            override fun onNoNetworkConnection() {
                activity.mBinding.emptyState.tvMessage.setText(R.string.no_internet_connection_found)
                activity.mBinding.emptyState.cvMessage.visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onNoRecordAvailable() {
                activity.mBinding.emptyState.tvMessage.setText(R.string.no_records_found)
                activity.mBinding.emptyState.cvMessage.visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onRecordAvailable() {
                activity.mBinding.emptyState.cvMessage.visibility = View.GONE
                onProgressDismiss()
            }
        }

        // Tapping the empty-state card hides it without retrying the request.
        activity.mBinding.emptyState.cvMessage.setOnClickListener {
            activity.mBinding.emptyState.cvMessage.visibility = View.GONE
        }
    }


    fun onPostCreate() {
        activity.mBinding.srLayout.setOnRefreshListener {
            refreshNotifications()
        }
        sendNotificationsRequest()
    }

    fun refreshNotifications() {
        // Asks the view model to refresh first, then goes through the same request path as the
        // first load.
        newsVM.refreshNotifications()
        sendNotificationsRequest()
    }


    fun sendNotificationsRequest() {

        // status lives on the view model for the whole screen, so observing it on every refresh
        // would stack observers and run each handler several times; the flag lets only the first
        // call subscribe.
        if (!statusObserved) newsVM.status.observe(activity) {
            when (it?.status) {
                LDResponse.Status.LOADING -> notifyListener!!.onProgress()
                LDResponse.Status.LOADING_FINISHED -> {
                    Timber.v("loading finished")
                    activity.mBinding.srLayout.isRefreshing = false
                }
                LDResponse.Status.SUCCESS -> {
                    // The adapter decides which record callback to fire from its current list.
                    activity.notificationsAdapter.notifyRecordAvailable(notifyListener!!)

                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error${it!!.error}")
                    notifyListener!!.onProgressDismiss()
                    activity.mBinding.srLayout.isRefreshing = false
                    // Assumes an ERROR response always carries a message; a null error throws
                    // here.
                    activity.showShortToast(it.error!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    Timber.v("test${it!!.error}")
                    activity.mBinding.srLayout.isRefreshing = false
                    activity.run {
                        showShortToast(it.error!!)
                        // After the toast, an expired token logs the user out using the activity
                        // as context.
                        LogoutUtils.logout(this)
                    }
                }

                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    activity.mBinding.srLayout.isRefreshing = false
                    notifyListener!!.onNoNetworkConnection()
                }

                else -> {}
            }
        }
        statusObserved = true

        // Drops the observer on the previous paginated LiveData so an older list cannot keep
        // pushing into the adapter; after two refreshes only the third LiveData is observed.
        notificationsLiveData?.removeObservers(activity)
        newsVM.sendPaginatedNotificationsRequest().also { notificationsLiveData = it }.observe(activity){
            // A null value leaves the list unchanged but still stops the refresh spinner below.
            if (it != null){
                Timber.v("success")
                activity.notificationsAdapter.submitList(it)
            }
            activity.mBinding.srLayout.isRefreshing = false
        }
    }
}

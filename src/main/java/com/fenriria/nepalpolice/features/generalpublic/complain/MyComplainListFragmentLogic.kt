/*
 * Runs the complaint list screen for MyComplainListFragment: it reads the session once at
 * construction, wires progress and message views, and fetches the list. onPostCreate fixes the
 * call order: the notify listener is built first, then the adapter, then the swipe-to-refresh
 * hook, then the first request. Each request removes the previous observers and attaches fresh
 * ones to two LiveData sources. The status source drives the progress bar, the refresh spinner,
 * toasts and logout. The paged list source feeds the adapter. All view lookups go through the
 * fragment, so the methods need its view to be alive.
 */
package com.fenriria.nepalpolice.features.generalpublic.complain

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LiveData
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplain
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.view.MyComplainDetailActivity
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.DeviceUtils
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import timber.log.Timber

class MyComplainListFragmentLogic(
    private val fragment: MyComplainListFragment,
    private val sessionVM: SessionVM,
    private val complainVM: ComplainVM
) {
    var session: Session? = null
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null

    /**
     * Built in setupNotifyMessage; sendMyComplainListRequest uses it with !!, so that method must
     * run first.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    /**
     * Kept from the last request so the next call can detach its observer; only removeObservers is
     * needed, hence the star type.
     */
    private var pagedListLiveData: LiveData<*>? = null

    /**
     * With no session both users stay null; otherwise exactly one is set, chosen by isPublicUser.
     */
    init {
        session = sessionVM.session
        if (session != null) {
            if (session!!.isPublicUser) {
                // data is public user
                publicUser = session?.publicUser
            } else {
                policeUser = session?.policeUser
            }
        }
    }

    /**
     * Every callback calls requireView, which throws IllegalStateException if invoked after the
     * fragment's view is destroyed.
     */
    fun setupNotifyMessage() {
        notifyListener = object : NotifyUtils.NotifyListener {
            override fun onProgress() {
                fragment.requireView().findViewById<ProgressBar>(R.id.pBar).visibility =
                    View.VISIBLE
            }

            override fun onProgressDismiss() {
                fragment.requireView().findViewById<ProgressBar>(R.id.pBar).visibility =
                    View.GONE
            }

            // Shows the message card with the no-connection text and hides the progress bar, so
            // the screen never shows both at once.
            override fun onNoNetworkConnection() {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tvMessage)
                    .setText(R.string.no_internet_connection_found)
                fragment.requireView().findViewById<CardView>(R.id.cvMessage).visibility =
                    View.VISIBLE
                onProgressDismiss()
            }

            override fun onNoRecordAvailable() {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tvMessage)
                    .setText(R.string.no_records_found)
                fragment.requireView().findViewById<CardView>(R.id.cvMessage).visibility =
                    View.VISIBLE
                onProgressDismiss()
            }

            // Hides any earlier message card, for example a no-connection notice from a previous
            // attempt, once data exists.
            override fun onRecordAvailable() {
                fragment.requireView().findViewById<CardView>(R.id.cvMessage).visibility =
                    View.GONE
                onProgressDismiss()
            }
        }
        // The card can be dismissed by tapping it; it is shown again by the next message callback.
        fragment.requireView().findViewById<CardView>(R.id.cvMessage).setOnClickListener {
            fragment.requireView().findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
        }
    }

    fun onPostCreate() {
        setupNotifyMessage()
        fragment.setToolbarTitle(fragment.getString(R.string.my_complaints))
        // A missing session turns the adapter's chat menu off; any session turns it on.
        if (session == null) {
            fragment.initMyComplainAdapter(false)
        } else {
            fragment.initMyComplainAdapter(true)
        }

        // Swipe reuses the normal request path; the spinner is cleared by stopRefreshing on
        // SUCCESS, ERROR or NO_INTERNET_AVAILABLE.
        fragment.mBinding.swipeRefreshLayout.setOnRefreshListener {
            // Here you call the function that triggers the data fetching

            fragment.mBinding.swipeRefreshLayout.isRefreshing = true
            sendMyComplainListRequest()
        }

        sendMyComplainListRequest()
    }

    /**
     * Only resets the spinner when it is running, so calling it after the initial non-swipe load
     * changes nothing.
     */
    fun stopRefreshing() {
        val mSwipeRefreshLayout = fragment.mBinding.swipeRefreshLayout
        val isRefreshing = mSwipeRefreshLayout.isRefreshing
        Timber.v("SwipeRefreshLayout isRefreshing: $isRefreshing")
        if (isRefreshing) {
            Timber.v("Let's stop refreshing in SwipeRefreshLayout")
            // If true, mark it false here
            mSwipeRefreshLayout.setRefreshing(false)
        }
    }


    /**
     * Progress shows before the observers attach, and a status arriving later hides it again in
     * the SUCCESS, ERROR and NO_INTERNET_AVAILABLE branches.
     */
    fun sendMyComplainListRequest() {
        notifyListener!!.onProgress()
        // Observers are tied to the fragment's view lifecycle, and the previous pair is removed
        // before a new pair is added.
        complainVM.status.removeObservers(fragment.viewLifecycleOwner)
        pagedListLiveData?.removeObservers(fragment.viewLifecycleOwner)
        complainVM.status
            .observe(fragment.viewLifecycleOwner, { response ->

                when (response?.status) {
                    LDResponse.Status.SUCCESS -> {
                        // The adapter receives the listener and decides from its own items which
                        // record callback to fire.
                        fragment.myIncidentRVAdapter!!.notifyRecordAvailable(notifyListener!!)
                        notifyListener!!.onProgressDismiss()
                        stopRefreshing()
                    }

                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + response.error)
                        notifyListener!!.onProgressDismiss()
                        stopRefreshing()

                        // Throws if an ERROR response carries a null error text.
                        fragment.showShortToast(response.error!!)

                    }

                    // This branch neither hides progress nor stops the spinner; LogoutUtils.logout
                    // ends the session.
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        Timber.v("test" + response.error)
                        fragment.showShortToast(response.error!!)
                        // Logout user.
                        LogoutUtils.logout(fragment.requireContext())

                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        // The finally block stops the spinner even if the message callback throws,
                        // for example when the view is already gone.
                        try {
                            notifyListener!!.onNoNetworkConnection()
                        } catch (e: Exception) {
                            Timber.v("" + e.message)
                        } finally {
                            stopRefreshing()

                        }
                    }
                }
            })
        // The returned LiveData is stored before observing so the next call can remove this
        // observer; the device id from DeviceUtils is the only request input.
        complainVM.sendPaginatedMyComplainListRequest(DeviceUtils.getDeviceId(fragment.requireContext()))
            .also { pagedListLiveData = it }
            .observe(
                fragment.viewLifecycleOwner
            ) { pagedList ->
                if (pagedList != null) {
                    Timber.v("success")
                    // Null emissions are skipped, so the adapter keeps its last list until a
                    // non-null page list arrives.
                    fragment.myIncidentRVAdapter!!.submitList(pagedList)
                }
            }
    }


    /**
     * The complaint goes to MyComplainDetailActivity as a GsonUtils JSON string under
     * KEY_MYCOMPLAIN, which that activity must parse back.
     */
    fun onMyComplainSelect(myIncident: MyComplain) {
        val myIncidentDetailActivityIntent = Intent(
            fragment.requireContext(),
            MyComplainDetailActivity::class.java
        )
        myIncidentDetailActivityIntent.putExtra(
            MyComplainDetailActivity.KEY_MYCOMPLAIN,
            GsonUtils.toString(myIncident)
        )
        fragment.startActivity(myIncidentDetailActivityIntent)
    }

}

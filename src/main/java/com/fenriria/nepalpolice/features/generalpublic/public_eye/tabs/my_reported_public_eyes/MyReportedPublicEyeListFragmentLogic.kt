/*
 * Holds the behaviour of the reported-list screen for the fragment it is given. It reads the
 * session once at construction and wires a NotifyListener that toggles the progress bar and the
 * message card. In onPostCreate it builds the adapter and sends the first request. Each request,
 * whether initial or from pull-to-refresh, shows progress and attaches the shared status observer
 * only on the first call. It then fetches a paged list keyed by device id when there is no
 * session, or by user id otherwise. Status results drive the message card, toasts, spinner and
 * logout, and list results go to the adapter.
 */
package com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.my_reported_public_eyes

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.features.generalpublic.myincident.view.MyIncidentDetailActivity
import com.fenriria.nepalpolice.features.generalpublic.public_eye.view.PublicEyeTabActivity
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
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

class MyReportedPublicEyeListFragmentLogic (private val fragment: MyReportedPublicEyeListFragment,
                                            private val sessionVM: SessionVM,
                                            private val incidentVM: IncidentVM){

    /**
     * Snapshot taken at construction; later session changes in the view model are not seen here.
     */
    var session: Session? = null
    /**
     * Only one of publicUser and policeUser is set, chosen by isPublicUser; both stay null without
     * a session.
     */
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null


    /**
     * Null until setupNotifyMessage runs, and read with !! in every request and status branch.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    /**
     * Keeps the status LiveData to one observer across refreshes; without it every refresh would
     * add another observer and each status would be handled repeatedly.
     */
    private var statusObserved = false

    init {
        session = sessionVM.session
        if(session != null){
            if(session!!.isPublicUser){
                publicUser = session?.publicUser
            } else {
                policeUser = session?.policeUser
            }
        }
    }

    /**
     * Set by a cast in onPostCreate, which throws if the fragment is hosted by any other activity.
     */
    var activity: PublicEyeTabActivity? = null

    fun setupNotifyMessage() {
        notifyListener = object : NotifyUtils.NotifyListener {
            override fun onProgress() {
                fragment.requireView().findViewById<ProgressBar>(R.id.pBar).visibility = View.VISIBLE
            }

            override fun onProgressDismiss() {
                fragment.requireView().findViewById<ProgressBar>(R.id.pBar).visibility = View.GONE
            }

            // Shows the message card with the offline text, then hides progress through the same
            // object.
            override fun onNoNetworkConnection() {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_internet_connection_found)
                fragment.requireView().findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onNoRecordAvailable() {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_records_found)
                fragment.requireView().findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onRecordAvailable() {
                fragment.requireView().findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
                onProgressDismiss()
            }
        }

        // Tapping the message card hides it.
        fragment.requireView().findViewById<CardView>(R.id.cvMessage).setOnClickListener {
            fragment.requireView().findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
        }
    }


    fun onPostCreate() {
        // Must come before initMyIncidentAdapter, which copies notifyListener into the adapter.
        setupNotifyMessage()
        activity = fragment.requireActivity() as PublicEyeTabActivity

        // The chat menu is enabled only when a session exists.
        if(session == null){
                fragment.initMyIncidentAdapter(false)
        } else {
                fragment.initMyIncidentAdapter(true)
        }

        fragment.mBinding.swipeRefreshLayout.setOnRefreshListener {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = true
            sendMyIncidentListRequest()
        }

        sendMyIncidentListRequest()

    }


    fun sendMyIncidentListRequest() {
        notifyListener!!.onProgress()
        // The fragment, not its view lifecycle, is the owner, so the observer stays attached until
        // the fragment itself is destroyed.
        if (!statusObserved) incidentVM.status.observe(fragment, Observer{ response ->
            if (response == null) return@Observer
            when (response.status) {
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    // The finally block stops the spinner even if updating the views throws.
                    try {
                        notifyListener!!.onNoNetworkConnection()
                    } catch (e: Exception) {
                        Timber.v("" + e.message)
                    } finally {
                        stopRefreshing()
                    }
                }

                LDResponse.Status.ERROR -> {
                    Timber.v("error" + response.error)
                    notifyListener!!.onProgressDismiss()
                    fragment.showShortToast(response.error!!)
                    stopRefreshing()
                }

                LDResponse.Status.SUCCESS -> {
                    // The adapter receives the listener so it can report whether records exist.
                    fragment.myIncidentRVAdapter!!.notifyRecordAvailable(notifyListener!!)
                    notifyListener!!.onProgressDismiss()
                    stopRefreshing()
                }

                // Unlike the other branches, this one does not hide progress or stop the spinner
                // before logging out.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    Timber.v("test" + response.error)
                    fragment.showShortToast(response.error!!)
                    LogoutUtils.logout(fragment.requireContext())
                }
            }
        })
        statusObserved = true

        if(session == null){
            fetchPublicEyeReportsForAnonymous()
        } else {
            fetchPublicEyeReportsForLoggedInUser()
        }

    }

    private fun fetchPublicEyeReportsForAnonymous(){

        // Anonymous reports are keyed by device id. Each call observes the LiveData newly returned
        // by the view model.
        incidentVM.sendPaginatedPublicEyeListRequestForAnonymous( DeviceUtils.getDeviceId(fragment.requireContext()) ).observe(
                fragment, Observer{
            if(it != null){
                Timber.v("success")
                fragment.myIncidentRVAdapter!!.submitList(it)
            }
        })
    }

    private fun fetchPublicEyeReportsForLoggedInUser(){
        var userId: String

        // The id comes from whichever role the session holds; the !! throws if that user or its id
        // is missing.
        if(session!!.isPublicUser){
            userId = session?.publicUser?.userId!!
        } else {
            userId = session?.policeUser?.userId!!
        }
        incidentVM.sendPaginatedPublicEyeListRequestForLoggedInUser( userId ).observe(
                fragment, Observer{
            if(it != null){
                Timber.v("success")
                fragment.myIncidentRVAdapter!!.submitList(it)
            }
        })
    }

    fun onMyIncidentSelect(myIncident: MyIncident) {
        val intent = Intent(fragment.requireContext(), MyIncidentDetailActivity::class.java)
        // The detail screen receives the item as a JSON string under its key.
        intent.putExtra(MyIncidentDetailActivity.KEY_MYINCIDENT, GsonUtils.toString(myIncident))
        fragment.startActivity(intent)
    }


    /**
     * Clears the spinner only when it is showing, so calling it after the initial load, with no
     * swipe, only logs.
     */
    fun stopRefreshing(){
        val mSwipeRefreshLayout =  fragment.mBinding.swipeRefreshLayout
        val isRefreshing = mSwipeRefreshLayout.isRefreshing
        Timber.v("SwipeRefreshLayout isRefreshing: $isRefreshing")
        if (isRefreshing) {
            Timber.v("Let's stop refreshing in SwipeRefreshLayout")
            mSwipeRefreshLayout.isRefreshing = false
        }
    }

}

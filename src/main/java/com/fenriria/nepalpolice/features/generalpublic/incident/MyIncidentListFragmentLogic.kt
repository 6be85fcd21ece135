/*
 * Drives the incident list tab: it reads the session once at construction, builds a NotifyListener
 * that toggles the progress bar and message card, and requests the user's incidents. onPostCreate
 * must run after the fragment view exists. It installs the listener, creates the adapter with the
 * chat menu only for a session, wires pull-to-refresh and sends the first request. Each request
 * re-registers the status observer and observes the returned list, which is submitted to the
 * adapter. Status values then drive the progress bar, message card, toasts, logout and refresh
 * spinner.
 */
package com.fenriria.nepalpolice.features.generalpublic.incident

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.features.generalpublic.myincident.view.MyIncidentDetailActivity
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

class MyIncidentListFragmentLogic(
    private var fragment: MyIncidentListFragment,
    private var sessionVM: SessionVM,
    private var incidentVM: IncidentVM
) {

    /**
     * Read once from SessionVM; only one of publicUser and policeUser is filled, chosen by
     * isPublicUser, and both stay null without a session.
     */
    var session: Session? = null
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null
    /**
     * Null until setupNotifyMessage runs; sendMyIncidentListRequest uses it with !!, so setup must
     * come first.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    /**
     * Set in onPostCreate by a cast that throws ClassCastException if the fragment is hosted by
     * any other activity.
     */
    var activity: IncidentTabActivity? = null

    init {
        session = sessionVM.session
        if (session != null) {
            if (session!!.isPublicUser) {
                publicUser = session!!.publicUser
            } else {
                policeUser = session!!.policeUser
            }
        }

    }

    fun setupNotifyMessage() {

        notifyListener = object : NotifyUtils.NotifyListener {

            override fun onProgress() {
                fragment.requireView().findViewById<ProgressBar>(R.id.pBar).visibility = View.VISIBLE
            }

            override fun onProgressDismiss() {
                fragment.requireView().findViewById<ProgressBar>(R.id.pBar).visibility = View.GONE
            }

            // No-network and no-records reuse the same card with different text, and both also
            // hide the progress bar.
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

            override fun onRecordAvailable() {
                fragment.requireView().findViewById<CardView>(R.id.cvMessage).visibility =
                    View.GONE
                onProgressDismiss()
            }
        }

        // Tapping the card only hides it; it reappears on the next no-network or no-records
        // callback.
        fragment.requireView().findViewById<CardView>(R.id.cvMessage).setOnClickListener {
            fragment.requireView().findViewById<CardView>(R.id.cvMessage).visibility =
                View.GONE
        }

    }

    fun onPostCreate() {
        setupNotifyMessage()
        // Must be set before sendMyIncidentListRequest, which reads activity!!.isCovid19.
        activity = fragment.requireActivity() as IncidentTabActivity

        // A null session gives an adapter without the chat menu; any session enables it.
        if (session == null) {
            fragment.initMyIncidentAdapter( false)
        } else {
            fragment.initMyIncidentAdapter( true)
        }

        // Each pull sends a full new request; the spinner is cleared by stopRefreshing when a
        // status arrives, except on TOKEN_EXPIRED.
        fragment.mBinding.swipeRefreshLayout.setOnRefreshListener {
            fragment.mBinding.swipeRefreshLayout.setRefreshing(true)
            sendMyIncidentListRequest()
        }

        sendMyIncidentListRequest()
    }


    fun sendMyIncidentListRequest() {


        notifyListener!!.onProgress()

        // Removing earlier observers first keeps repeated refreshes from stacking status observers
        // on the same LiveData, so each status is handled once.
        incidentVM.status.removeObservers(fragment)
        incidentVM.status.observe(fragment, { response ->
            when (response?.status) {
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    // The try guards the view lookups inside onNoNetworkConnection, and finally
                    // clears the spinner even if they throw.
                    try {
                        notifyListener!!.onNoNetworkConnection()
                    } catch (e: Exception) {
                        Timber.v(e.message + "")
                    } finally {
                        stopRefreshing()
                    }
                }
                LDResponse.Status.SUCCESS -> {
                    // Hands the listener to the adapter, which then decides which record callback
                    // to fire.
                    fragment.myIncidentRVAdapter!!.notifyRecordAvailable(notifyListener!!)
                    notifyListener!!.onProgressDismiss()

                    stopRefreshing()
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + response.error)
                    notifyListener!!.onProgressDismiss()
                    // The !! throws if an ERROR response carries no message.
                    val error = response.error!!
                    fragment.showShortToast(error)
                    stopRefreshing()
                }

                LDResponse.Status.TOKEN_EXPIRED -> {
                    Timber.v("test" + response.error)
                    val error = response.error!!
                    fragment.showShortToast(error)
                    // This branch logs the user out without dismissing progress or stopping the
                    // refresh spinner.
                    LogoutUtils.logout(fragment.requireContext())
                }


            }
        })

        // The request is keyed by the device id and the host activity's isCovid19 flag; non-null
        // lists are submitted to the adapter, and null emissions are ignored.
        incidentVM.sendPaginatedMyIncidentListRequest(
            DeviceUtils.getDeviceId(
                fragment.requireContext()
            ),
            activity!!.isCovid19
        )
            .observe(fragment, { myIncidents ->
                if (myIncidents != null) {
                    Timber.v("success")
                    fragment.myIncidentRVAdapter!!.submitList(myIncidents)
                }

            })
    }

    /**
     * Opens the detail screen with the incident passed as a JSON string extra.
     */
    fun onMyIncidentSelect(myIncident: MyIncident){

        val intent = Intent(fragment.requireContext(), MyIncidentDetailActivity::class.java)
        intent.putExtra(MyIncidentDetailActivity.KEY_MYINCIDENT, GsonUtils.toString(myIncident))
        fragment.startActivity(intent)

    }

    /**
     * Only writes isRefreshing when it is currently true, and logs the state either way.
     */
    fun stopRefreshing() {

        val swipeRefreshLayout = fragment.mBinding.swipeRefreshLayout

        val refresh = swipeRefreshLayout.isRefreshing
        Timber.v("SwipeRefreshLayout isRefreshing: $refresh")

        if (refresh) {
            Timber.v("Let's stop refreshing in SwipeRefreshLayout")
            swipeRefreshLayout.isRefreshing = false
        }
    }


}

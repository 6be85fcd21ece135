/*
 * Holds the complaint list screen's behaviour on behalf of MyComplainListActivity. It reads the
 * current session once at construction, then builds a notifyListener that toggles the progress bar
 * and message card. onPostCreate sets the title, sets up the adapter with the chat menu only for a
 * signed-in session, and starts loading. The load wires one observer to the request status and
 * another to the paged complaint list fetched by device id.
 */
package com.fenriria.nepalpolice.features.generalpublic.mycomplain.view

import android.content.Intent
import android.view.View
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplain
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.DeviceUtils
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import kotlinx.android.synthetic.main.mycomplain.*
import timber.log.Timber

class MyComplainListActivityLogic(
    listActivity: MyComplainListActivity, private val sessionVM: SessionVM, private val complainVM: ComplainVM
) {

    private val activity = listActivity

    var session: Session? = null

    /**
     * Only one of these two users is filled, chosen by isPublicUser; both stay null when there is
     * no session.
     */
    private var publicUser: PublicUser? = null

    private var policeUser: PoliceUser? = null

    var notifyListener: NotifyUtils.NotifyListener? = null

    /**
     * Runs during construction, so the activity's layout must already be inflated for
     * setupNotifyMessage to reach cvMessage.
     */
    init {
        session = sessionVM.session
        if (session != null) {
            if (session!!.isPublicUser) {
                publicUser = session!!.publicUser
            } else {
                policeUser = session!!.policeUser
            }
        }

        setupNotifyMessage()
    }

    fun setupNotifyMessage() {

        // Each of the three result callbacks shows or hides the message card and then hides the
        // progress bar. A single listener therefore covers both the result state and the loading
        // state.
        notifyListener = object : NotifyUtils.NotifyListener {
            override fun onProgress() {

                activity.pBar.visibility = View.VISIBLE
            }

            override fun onProgressDismiss() {

                activity.pBar.visibility = View.GONE
            }

            override fun onNoNetworkConnection() {

                activity.tvMessage.setText(R.string.no_internet_connection_found)
                activity.cvMessage.visibility = View.VISIBLE

                onProgressDismiss()
            }

            override fun onNoRecordAvailable() {

                activity.tvMessage.setText(R.string.no_records_found)
                activity.cvMessage.visibility = View.VISIBLE

                onProgressDismiss()
            }

            override fun onRecordAvailable() {

                activity.cvMessage.visibility = View.GONE

                onProgressDismiss()
            }

        }

        /**
         * Remove the custom notification if tapped
         */
        activity.cvMessage.setOnClickListener {

            activity.cvMessage.visibility = View.GONE

        }

    }

    fun onPostCreate() {

        activity.setToolbarTitle(activity.getString(R.string.my_complaints))
        // With no session the adapter is built with showChatMenu false, so no chat entry is
        // offered.
        if (session == null) {
            activity.initMyComplainAdapter(false)
        }else{
            activity.initMyComplainAdapter(true)

        }

        sendMyComplainListRequest()

    }

    /**
     * Observes the request status and loads the paginated complaint list for this device
     */
    fun sendMyComplainListRequest() {

        // Progress is shown before any observer is attached; a status or result callback later
        // dismisses it.
        notifyListener!!.onProgress()

        // The observer is bound to the activity's lifecycle and is removed when the activity is
        // destroyed.
        complainVM.status.observe(activity, {

            // A null value matches no branch, so it changes nothing on screen.
            when (it?.status) {

                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    //Handle code here
                    try {

                        notifyListener!!.onNoNetworkConnection()

                    } catch (e: Exception) {

                        Logger.v(e.message ?: "")
                    }
                }

                LDResponse.Status.SUCCESS -> {

                    // The adapter decides, from its own contents, whether to call
                    // onRecordAvailable or onNoRecordAvailable on the listener.
                    activity.myIncidentRVAdapter!!.notifyRecordAvailable(notifyListener!!)

                    notifyListener!!.onProgressDismiss()
                }

                LDResponse.Status.TOKEN_EXPIRED -> {

                    Timber.v("test" + it?.error)
                    // The !! throws if the status carries no error text; otherwise the user sees
                    // the message and is then logged out.
                    activity.showToast(it.error!!)
                    LogoutUtils.logout(activity)

                }

                LDResponse.Status.ERROR -> {

                    Timber.v("error" + it.error)

                    // Progress is hidden before the toast so the spinner does not stay up after a
                    // failure.
                    notifyListener!!.onProgressDismiss()
                    activity.showToast(it.error!!)

                }


            }

        })

        // The list is requested by this device's id, not by the session user. Each non-null
        // emission replaces the adapter's list.
        complainVM.sendPaginatedMyComplainListRequest(DeviceUtils.getDeviceId(activity))
            .observe(activity, {

                it?.run {

                    Timber.v("success")

                    activity.myIncidentRVAdapter!!.submitList(it)
                }
            })

    }

    fun onMyComplainSelect(myIncident: MyComplain) {

        val intent = Intent(activity, MyComplainDetailActivity::class.java)
        intent.putExtra(
            MyComplainDetailActivity.KEY_MYCOMPLAIN, GsonUtils.toString(myIncident)
        )

        activity.startActivity(intent)

        // Called right after startActivity, so the custom enter and exit animations apply to this
        // transition.
        activity.overridePendingTransition(R.anim.enter, R.anim.exit)
    }
}

/*
 * Loads and shows the list of incident categories and opens the report screen for the one the user
 * picks. Construction reads the session from SessionVM and builds a listener that switches the
 * activity's progress bar and message card. The activity must then call onPostCreate, which sets
 * the toolbar title, prepares the adapter and observes IncidentVM's category list. Each response
 * status is sent to the listener, the adapter, a toast or logout. Construct this object only after
 * the activity's layout is set, because init already looks up the message card.
 */
package com.fenriria.nepalpolice.features.generalpublic.reportincident.view

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import timber.log.Timber

class IncidentCategoryActivityLogic(listActivity: IncidentCategoryActivity, sessionVM: SessionVM, incidentVM: IncidentVM) {

    /**
     * Nullable in type but assigned in init, so every later use asserts it with !!.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    private val activity = listActivity
    private val incidentVM = incidentVM
    private val sessionVM = sessionVM
    private var session: Session? = null
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null

    /**
     * When a session exists, exactly one of publicUser or policeUser is set, chosen by
     * isPublicUser. When there is no session, both stay null.
     */
    init {
        session = sessionVM.session
        session?.let {
            if (it.isPublicUser) {
                publicUser = it.publicUser
            } else {
                policeUser = it.policeUser
            }
        }

        setupNotifyMessage()
    }

    /**
     * Views are looked up again on every callback rather than cached, so each call needs the
     * activity's layout to still contain these ids.
     */
    fun setupNotifyMessage() {
        notifyListener = object : NotifyUtils.NotifyListener {
            override fun onProgress() {
                activity.findViewById<ProgressBar>(R.id.pBar).visibility = View.VISIBLE
            }

            override fun onProgressDismiss() {
                activity.findViewById<ProgressBar>(R.id.pBar).visibility = View.GONE
            }

            // The no-network and no-records cases share one card and differ only in its text. Both
            // also hide the progress bar.
            override fun onNoNetworkConnection() {
                activity.findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_internet_connection_found)
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onNoRecordAvailable() {
                activity.findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_records_found)
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onRecordAvailable() {
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
                onProgressDismiss()
            }
        }

        // Tapping the card hides it. The only other place that hides it is onRecordAvailable.
        activity.findViewById<CardView>(R.id.cvMessage).setOnClickListener {
            activity.findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
        }
    }

    fun onPostCreate() {
        // If the extra is missing it defaults to false, which gives the general incidents title
        // and the non-Covid list request.
        val isCovid19 = activity.intent.getBooleanExtra(IncidentCategoryActivity.KEY_IS_COVID_19, false)
        if (isCovid19) {
            activity.setToolbarTitle(activity.getString(R.string.report_covid_19))
        } else {
            activity.setToolbarTitle(activity.getString(R.string.incidents))
        }

        // initAdapter must run before the list request, because the success branch asserts
        // activity.adapter is non-null.
        activity.initAdapter()
        getIncidentCategoryList(isCovid19)
    }

    fun onCategorySelection(category: IncidentCategory) {
        val intent = Intent(activity, ReportIncidentActivity::class.java)
        // The category is passed as the string from GsonUtils.toString under
        // KEY_INCIDENT_CATEGORY, so the receiving screen has to turn it back into an object.
        intent.putExtra(ReportIncidentActivity.KEY_INCIDENT_CATEGORY, GsonUtils.toString(category))
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    /**
     * Each call shows progress and then attaches a new observer to the LiveData that IncidentVM
     * returns, bound to the activity's lifecycle.
     */
    fun getIncidentCategoryList(isCovid19: Boolean) {
        notifyListener!!.onProgress()
        incidentVM.getIncidentCategoryList(isCovid19).observe(activity, { response ->
            when (response?.status) {
                LDResponse.Status.SUCCESS -> {
                    // Null or empty data shows the no-records message and returns here, before
                    // submitList.
                    if (response?.data.isNullOrEmpty()) {
                        Timber.v("Null data found in Success status")
                        notifyListener!!.onNoRecordAvailable()
                        return@observe
                    } else {
                        Timber.v("Success: we have data -> ${response?.data}")
                    }

                    // Data is known to be non-empty at this point.
                    activity.adapter!!.submitList(response?.data!!)

                    // The listener is handed to the adapter here instead of being called directly.
                    activity.adapter!!.notifyRecordAvailable(notifyListener!!)
                }
                // The error text is shown only as a toast, and the message card is left as it was.
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + response?.error)
                    notifyListener!!.onProgressDismiss()
                    activity.showToast(response?.error!!)
                }

                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showToast(response?.error!!)
                    // The toast is shown before logout so the user still sees the error text.
                    LogoutUtils.logout(activity)
                }

                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + response?.error)
                    notifyListener!!.onNoNetworkConnection()
                }
            }
        })
    }

}

/*
 * Drives the incident category fragment: it reads the signed-in session, wires a progress and
 * message listener to the fragment's view, loads the category list from IncidentVM and opens the
 * report screen for a chosen category. Call onPostCreate only once the fragment has a view. It
 * runs setupNotifyMessage first because the listener it creates is later dereferenced with !!. The
 * LiveData observer turns each LDResponse status into a listener call, an adapter update, a toast
 * or a logout. The session and its user are captured once, at construction.
 */
package com.fenriria.nepalpolice.features.generalpublic.incident

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.features.generalpublic.reportincident.view.ReportIncidentActivity
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import timber.log.Timber

class IncidentCategoryFragmentLogic(private var fragment: IncidentCategoryFragment, private var sessionVM: SessionVM, private var incidentVM: IncidentVM) {

    private var session: Session? = null
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null
    /**
     * Null until setupNotifyMessage runs, and getIncidentCategoryList and its observer dereference
     * it with !!, so they must not run before it.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    /**
     * Only one of publicUser and policeUser is filled, chosen by isPublicUser; with no session
     * both stay null.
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
    }

    /**
     * Each callback looks its views up in fragment.view when it fires, so the fragment's view must
     * exist at that moment.
     */
    fun setupNotifyMessage(){
        notifyListener = object : NotifyUtils.NotifyListener {
            override fun onProgress() {
                fragment.view!!.findViewById<ProgressBar>(R.id.pBar).visibility = View.VISIBLE
            }

            override fun onProgressDismiss() {
                fragment.view!!.findViewById<ProgressBar>(R.id.pBar).visibility = View.GONE
            }

            // No-network and no-records share one message card and differ only in its text; both
            // also hide the progress bar.
            override fun onNoNetworkConnection() {
                fragment.view!!.findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_internet_connection_found)
                fragment.view!!.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onNoRecordAvailable() {
                fragment.view!!.findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_records_found)
                fragment.view!!.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onRecordAvailable() {
                fragment.view!!.findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
                onProgressDismiss()
            }
        }

        // Tapping the message card only hides it and does not reload.
        fragment.view!!.findViewById<CardView>(R.id.cvMessage).setOnClickListener {
            fragment.view!!.findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
        }
    }

    /**
     * The order is required: the listener must exist before getIncidentCategoryList calls
     * onProgress, and the adapter must exist before results arrive, because the observer uses
     * fragment.adapter!!. The cast fails unless the host activity is IncidentTabActivity.
     */
    fun onPostCreate() {
        setupNotifyMessage()
        val activity = fragment.requireActivity() as IncidentTabActivity
        val title = if (activity.isCovid19) {
            fragment.getString(R.string.report_covid_19)
        } else {
            fragment.getString(R.string.report_incident)
        }
        fragment.setToolbarTitle(title)

        fragment.initAdapter()
        getIncidentCategoryList(activity.isCovid19)
    }



    /**
     * The category travels as a JSON string made by GsonUtils, so ReportIncidentActivity must
     * parse it back from KEY_INCIDENT_CATEGORY.
     */
    fun onCategorySelection(category: IncidentCategory) {
        val intent = Intent(fragment.requireContext(), ReportIncidentActivity::class.java)
        intent.putExtra(ReportIncidentActivity.KEY_INCIDENT_CATEGORY, GsonUtils.toString(category))
        fragment.startActivity(intent)
    }

    /**
     * Each call adds a new observer to the LiveData returned by the view model, tied to the
     * fragment's lifecycle.
     */
    fun getIncidentCategoryList(isCovid19: Boolean) {
        notifyListener!!.onProgress()
        incidentVM.getIncidentCategoryList(isCovid19).observe(fragment as LifecycleOwner, androidx.lifecycle.Observer {
            when (it?.status) {
                LDResponse.Status.SUCCESS -> {
                    val data = it.data
                    // A null list and an empty list are both shown as "no records", and
                    // onNoRecordAvailable also hides the progress bar.
                    if (data == null || data.isEmpty()) {
                        Timber.v("Null data found in Success status")
                        notifyListener!!.onNoRecordAvailable()
                        return@Observer
                    }
                    Timber.v("Success: we have data -> ${it.data}")
                    fragment.adapter!!.submitList(it.data!!)
                    fragment.adapter!!.notifyRecordAvailable(notifyListener!!)
                }
                // ERROR hides only the progress bar and leaves the message card as it was; the
                // error text must be non-null or the !! throws.
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + it.error)
                    notifyListener!!.onProgressDismiss()
                    fragment.showShortToast(it.error!!)
                }

                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + it.error)
                    notifyListener!!.onNoNetworkConnection()
                }

                // An expired token shows its message, then LogoutUtils.logout ends the session
                // from the fragment's context.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showShortToast(it.error!!)
                    LogoutUtils.logout(fragment.requireContext())
                }

                else -> {
                }
            }
        })
    }
    /**
     * Returns true only if every permission is granted, and an empty array gives true. The loop
     * does not stop at the first denial, so every permission is checked and logged.
     */
    fun recheckPermissions(permissions: Array<String>): Boolean {
        var allGranted = true

        for (permission in permissions) {
            val isGranted = ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED

            Timber.v("Checking permission: $permission\nisGranted: $isGranted")
            if (!isGranted) {
                Timber.v("Denied permission found, now we should request for permissions")
                allGranted = false
            }
        }

        return allGranted
    }
}

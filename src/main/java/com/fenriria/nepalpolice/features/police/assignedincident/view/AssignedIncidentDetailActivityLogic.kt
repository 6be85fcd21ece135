/*
 * Drives the assigned-incident detail screen on behalf of AssignedIncidentDetailActivity:
 * onPostCreate sets up the toolbar, map and location manager, decodes the incident JSON from the
 * launch intent, and wires three buttons to a confirmation dialog. Each confirmed button runs one
 * of onComplete, onFailed or onReject, which share one flow: show a non-cancelable progress
 * dialog, build an AssignedIncidentRemarks from the stored incident id and optional remarks text,
 * call the matching IncidentVM request, and react to each LDResponse status it emits. onPostCreate
 * must run first, because the action methods assert assignedIncident is non-null.
 */
package com.fenriria.nepalpolice.features.police.assignedincident.view

import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncident
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncidentRemarks
import com.fenriria.nepalpolice.features.sharedviewmodel.PoliceUserVM
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import org.osmdroid.util.GeoPoint
import timber.log.Timber

/**
 * Holds the screen's request logic and state, and calls back into the activity for views, dialogs,
 * messages and logout.
 */
class AssignedIncidentDetailActivityLogic(
    listActivity: AssignedIncidentDetailActivity,
    policeUserVM: PoliceUserVM,
    incidentVM: IncidentVM
) {

    /**
     * Assigned once in init from the constructor arguments and never reassigned.
     */
    private val activity: AssignedIncidentDetailActivity
    private val policeUserVM: PoliceUserVM
    private val incidentVM: IncidentVM

    var isGPSEnabled: Boolean = false
    /**
     * Set to true by a SUCCESS response from any of the three requests and never reset inside this
     * class.
     */
    var hasActionTakenForIncident: Boolean = false
    /**
     * Stays null until onPostCreate decodes the intent extra. If the extra is absent, the non-null
     * assertions in the action methods throw.
     */
    private var assignedIncident: AssignedIncident? = null
    var userGeoPoint: GeoPoint? = null

    /**
     * Copies the constructor parameters into the fields; listActivity becomes activity.
     */
    init {
        activity = listActivity
        this.incidentVM = incidentVM
        this.policeUserVM = policeUserVM
    }


    /**
     * Sets up the screen and the button listeners; call it once before any action method can run.
     */
    fun onPostCreate() {

        activity.setToolbarTitle(activity.getString(R.string.detail))
        activity.initMap()
        activity.setupLocationManager()

        // The incident is read only when both the intent and its KEY_ASSIGNED_INCIDENT string
        // extra exist; otherwise assignedIncident keeps null.
        if (activity.intent != null) {
            val incidentJson =
                activity.intent.getStringExtra(AssignedIncidentDetailActivity.KEY_ASSIGNED_INCIDENT)
            if (incidentJson != null) {
                // The decoded value is stored first and then asserted non-null when handed to
                // setDetail, so a null decode throws at that call.
                val incident = GsonUtils.toObject(incidentJson, AssignedIncident::class.java)
                assignedIncident = incident
                activity.setDetail(incident!!)
            }
        }


        // The three buttons show the same proceed/cancel dialog. Only the positive button starts a
        // request, and the dialog is dismissed after the request has been started. Cancelling
        // sends nothing.
        activity.findViewById<AppCompatTextView>(R.id.tvComplete).setOnClickListener {
            AlertDialogUtils.show(
                activity,
                activity.getString(R.string.proceed),
                activity.getString(R.string.cancel),
                activity.getString(R.string.are_you_sure_to_proceed),
                object : AlertDialogUtils.AlertDialogListener {
                    override fun onPositiveButtonClick(dialog: AlertDialog) {
                        onComplete()
                        dialog.dismiss()
                    }

                    override fun onNegativeButtonClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }
                }
            )
        }

        // Same confirmation flow as the complete button, but the positive button runs onFailed.
        activity.findViewById<AppCompatTextView>(R.id.tvFailed).setOnClickListener {
            AlertDialogUtils.show(
                activity,
                activity.getString(R.string.proceed),
                activity.getString(R.string.cancel),
                activity.getString(R.string.are_you_sure_to_proceed),
                object : AlertDialogUtils.AlertDialogListener {
                    override fun onPositiveButtonClick(dialog: AlertDialog) {
                        onFailed()
                        dialog.dismiss()
                    }

                    override fun onNegativeButtonClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }
                }
            )
        }

        // Same confirmation flow again, with onReject as the action.
        activity.findViewById<AppCompatTextView>(R.id.tvReject).setOnClickListener {
            AlertDialogUtils.show(
                activity,
                activity.getString(R.string.proceed),
                activity.getString(R.string.cancel),
                activity.getString(R.string.are_you_sure_to_proceed),
                object : AlertDialogUtils.AlertDialogListener {
                    override fun onPositiveButtonClick(dialog: AlertDialog) {
                        onReject()
                        dialog.dismiss()
                    }

                    override fun onNegativeButtonClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }
                }
            )
        }
    }

    /**
     * Sends the incident id and remarks through incidentRemarkCompleted and reports the outcome
     * through the activity's message, toast and logout calls.
     */
    fun onComplete() {

        // This FragmentManager hosts the progress dialog; despite its name it is not a tag.
        val detailFragmentTag = activity.supportFragmentManager

        val progressBar = CProgressBar.newInstance(activity.getString(R.string.sending_request))
        // Non-cancelable so the user cannot close it while the request runs; only the observer
        // branches below dismiss it.
        progressBar.isCancelable = false
        progressBar.show(detailFragmentTag, null)

        val assignedIncidentRemarks = AssignedIncidentRemarks()
        assignedIncidentRemarks.incidentId = assignedIncident!!.incidentId
        // Remarks are set only when the text field is non-empty; empty input leaves the field at
        // the AssignedIncidentRemarks default.
        if (!TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etRemarks).getText()))
            assignedIncidentRemarks.remarks =
                activity.findViewById<AppCompatEditText>(R.id.etRemarks).getText()
                    .toString()

        // Each call creates a new LiveData and observer, scoped to the activity's lifecycle, so
        // callbacks stop once the activity is destroyed.
        incidentVM.incidentRemarkCompleted(
            LocaleManager.getSelectedLanguageCode(activity.baseContext),
            assignedIncidentRemarks
        ).observe(activity, Observer { response ->
            when (response?.status) {
                // The progress dialog is dismissed here and again in the SUCCESS, ERROR and
                // no-internet branches, whichever status arrives.
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }

                // On success the flag is set even when data is null; the message is shown only
                // when data is present.
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + response.data)
                    progressBar.dismiss()
                    hasActionTakenForIncident = true
                    if (response.data != null) {
                        activity.showMessage(response.data!!)
                    }
                }

                LDResponse.Status.ERROR -> {
                    Timber.v("error" + response.error)
                    progressBar.dismiss()
                    // Asserts error is non-null; a null error here throws.
                    activity.showMessage(response.error!!)
                }

                // The progress dialog is not dismissed in this branch; the toast is shown and then
                // LogoutUtils.logout ends the session.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showShortToast(response.error!!)
                    LogoutUtils.logout(activity)
                }

                // Shows a short toast rather than the activity message dialog used for ERROR. Any
                // status not listed falls through to the empty else.
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + response.error)
                    progressBar.dismiss()
                    activity.showShortToast(response.error!!)
                }
                else -> {
                }
            }
        })
    }


    /**
     * Identical to onComplete except that it calls incidentRemarkFailed; a change to one flow
     * usually needs the same change in all three methods.
     */
    fun onFailed() {

        val detailFragmentTag = activity.supportFragmentManager

        val progressBar = CProgressBar.newInstance(activity.getString(R.string.sending_request))
        progressBar.isCancelable = false
        progressBar.show(detailFragmentTag, null)

        val assignedIncidentRemarks = AssignedIncidentRemarks()
        // Same precondition as onComplete: onPostCreate must have decoded the incident.
        assignedIncidentRemarks.incidentId = assignedIncident!!.incidentId
        if (!TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etRemarks).getText()))
            assignedIncidentRemarks.remarks =
                activity.findViewById<AppCompatEditText>(R.id.etRemarks).getText()
                    .toString()

        incidentVM.incidentRemarkFailed(
            LocaleManager.getSelectedLanguageCode(activity.baseContext),
            assignedIncidentRemarks
        ).observe(activity, Observer { response ->
            when (response?.status) {
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }

                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + response.data)
                    progressBar.dismiss()
                    // A failed report still counts as an action taken once the server reports
                    // SUCCESS.
                    hasActionTakenForIncident = true
                    if (response.data != null) {
                        activity.showMessage(response.data!!)
                    }
                }

                LDResponse.Status.ERROR -> {
                    Timber.v("error" + response.error)
                    progressBar.dismiss()
                    activity.showMessage(response.error!!)
                }

                // As in onComplete, the progress dialog stays up while logout runs.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showShortToast(response.error!!)
                    LogoutUtils.logout(activity)
                }

                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + response.error)
                    progressBar.dismiss()
                    activity.showShortToast(response.error!!)
                }
                else -> {
                }
            }
        })
    }


    /**
     * Identical flow again, sending the remarks through incidentRemarkReject.
     */
    fun onReject() {

        val detailFragmentTag = activity.supportFragmentManager

        val progressBar = CProgressBar.newInstance(activity.getString(R.string.sending_request))
        progressBar.isCancelable = false
        progressBar.show(detailFragmentTag, null)

        val assignedIncidentRemarks = AssignedIncidentRemarks()
        // Throws when assignedIncident is null, as in the other two actions.
        assignedIncidentRemarks.incidentId = assignedIncident!!.incidentId
        if (!TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etRemarks).getText()))
            assignedIncidentRemarks.remarks =
                activity.findViewById<AppCompatEditText>(R.id.etRemarks).getText()
                    .toString()

        incidentVM.incidentRemarkReject(
            LocaleManager.getSelectedLanguageCode(activity.baseContext),
            assignedIncidentRemarks
        ).observe(activity, Observer { response ->
            when (response?.status) {
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }

                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + response.data)
                    progressBar.dismiss()
                    // Rejection also sets hasActionTakenForIncident on SUCCESS.
                    hasActionTakenForIncident = true
                    if (response.data != null) {
                        activity.showMessage(response.data!!)
                    }
                }

                LDResponse.Status.ERROR -> {
                    Timber.v("error" + response.error)
                    progressBar.dismiss()
                    activity.showMessage(response.error!!)
                }

                // The token-expired response logs the user out, with the same toast-then-logout
                // order as the other actions.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showShortToast(response.error!!)
                    LogoutUtils.logout(activity)
                }

                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + response.error)
                    progressBar.dismiss()
                    activity.showShortToast(response.error!!)
                }
                else -> {
                }
            }
        })
    }
}

/*
 * Drives the assigned incident list screen. It builds a listener that toggles the progress bar and
 * the message card, and it fetches the list through IncidentVM. It also decides whether a selected
 * incident can be opened at once or needs location and storage permissions first. Because its init
 * block looks up views, the activity must have set its content view before constructing it.
 * onPostCreate fixes the order of toolbar, then adapter, then first fetch, because response
 * handling dereferences the activity's adapter.
 */
package com.fenriria.nepalpolice.features.police.assignedincident.view

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncident
import com.fenriria.nepalpolice.features.sharedviewmodel.PoliceUserVM
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class AssignedIncidentListActivityLogic (listActivity: AssignedIncidentListActivity,
                                         private val policeUserVM: PoliceUserVM,
                                         private val incidentVM: IncidentVM){

    private val activity: AssignedIncidentListActivity = listActivity

    /**
     * Created during construction, so it is non-null afterwards; the !! uses below rely on that.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    init {
        setupNotifyMessage()
    }

    fun onPostCreate(){
        //set toolbar title
        activity.setToolbarTitle(activity.getString(R.string.assigned_incidents))
        //init adapter
        activity.initAdapter()
        //fetch myIncidentList
        sendMyIncidentListRequest()
    }

    /**
     * Each no-network, no-record or record-available callback also hides the progress bar. Tapping
     * the message card hides it until the next message is shown.
     */
    fun setupNotifyMessage(){
        notifyListener = object : NotifyUtils.NotifyListener{
            override fun onProgress() {
                activity.findViewById<ProgressBar>(R.id.pBar).visibility = View.VISIBLE
            }

            override fun onProgressDismiss() {
                activity.findViewById<ProgressBar>(R.id.pBar).visibility = View.GONE
            }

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

        activity.findViewById<CardView>(R.id.cvMessage).setOnClickListener {
            activity.findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
        }
    }

    /**
     * Shows progress and then observes with the activity as lifecycle owner, so updates are
     * delivered only while the activity is active and stop when it is destroyed. Called again from
     * onActivityResult to refresh the list.
     */
    fun sendMyIncidentListRequest(){
        notifyListener!!.onProgress()
        incidentVM.getAssignedIncidentList().observe(activity, Observer {response ->
            when(response?.status){
                LDResponse.Status.NO_INTERNET_AVAILABLE -> notifyListener!!.onNoNetworkConnection()
                LDResponse.Status.SUCCESS ->{
                    // A SUCCESS response with null data changes nothing, so the progress bar stays
                    // visible.
                    if(response.data != null) {
                        activity.adapter !!.submitList(response.data!!)
                        //call this on each success :)
                        activity.adapter !!.notifyRecordAvailable(notifyListener!!)
                    }
                }
                // Hides progress and shows the error text; the !! assumes ERROR responses always
                // carry a message.
                LDResponse.Status.ERROR ->{
                    Timber.v("error" + response.error)
                    notifyListener!!.onProgressDismiss()
                    activity.showShortToast(response.error!!)
                }
                // An expired session shows the message and then logs the user out.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    Timber.v("test" + response.error)
                    activity.showShortToast(response.error!!)
                    LogoutUtils.logout(activity)
                }
                else -> {
                    //do nothing
                }
            }
        })
    }

    fun onAssignedIncidentSelect(assignedIncident: AssignedIncident){
        proceedToOpeningAssignedIncidentDetailsActivity(assignedIncident)
    }

    private fun proceedToOpeningAssignedIncidentDetailsActivity(assignedIncident: AssignedIncident) {
        // Location and storage must both be granted. Otherwise a request is made, and the outcome
        // returns through the activity's permission callbacks.
        if (arePermissionsGrantedForAssignedIncidentDetailActivity()) {
            Timber.v("Permissions are granted...let's use services")
            openAssignedIncidentDetailActivity(assignedIncident)
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            requestPermissionsForUsingAssignedIncidentDetailActivity()
        }
    }

    fun arePermissionsGrantedForAssignedIncidentDetailActivity(): Boolean {
        val locationPermission = LocationPermissionHelper.arePermissionsGranted(activity)
        val storagePermission = StoragePermissionHelper.hasPermissions(activity)
        return (locationPermission && storagePermission)
    }

    fun openAssignedIncidentDetailActivity(assignedIncident: AssignedIncident) {
        val intent = Intent(activity, AssignedIncidentDetailActivity::class.java)
        // The incident travels as a string produced by GsonUtils under the detail screen's key, so
        // that screen must parse it back.
        intent.putExtra(AssignedIncidentDetailActivity.KEY_ASSIGNED_INCIDENT, GsonUtils.toString(assignedIncident))
        // The request code matches the constant the activity later checks as a result code when
        // deciding to refresh.
        activity.startActivityForResult(intent,AssignedIncidentListActivity.ACTION_TAKEN_FOR_INCIDENT)
    }

    fun requestPermissionsForUsingAssignedIncidentDetailActivity() {
        // EasyPermissions may first show the rationale message. The request code lets
        // onPermissionsGranted route the result, and the detail screen's permission array is
        // spread as varargs.
        EasyPermissions.requestPermissions(
            activity,
            activity.getString(R.string.permissions_are_required_for_viewing_assigned_incident_details),
            RequestCodes.ASSIGNED_INCIDENT_DETAILS.code,
            *AssignedIncidentDetailActivity.requiredPermissions
        )
    }
}

/*
 * Shows the police user's assigned incidents in a list and runs the runtime permission flow needed
 * before an incident's details can be opened. onCreate builds the view models and hands control to
 * AssignedIncidentListActivityLogic. That class calls back into setToolbarTitle and initAdapter
 * before it fetches the list. A tapped row is kept in assignedIncident, so that if permissions
 * must be asked for first, onPermissionsGranted can still open that same incident afterwards. When
 * the detail screen returns the ACTION_TAKEN_FOR_INCIDENT result code, the list is requested
 * again.
 */
package com.fenriria.nepalpolice.features.police.assignedincident.view

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVMFactory
import com.fenriria.nepalpolice.features.police.assignedincident.adapter.AssignedIncidentRVAdapter
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncident
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.repositories.IncidentRepository
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import kotlinx.android.synthetic.main.assinged_incidentlist.*
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class AssignedIncidentListActivity: BaseActivity(),EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks{

    companion object{
        /**
         * Passed as the request code when the detail screen is started, and compared against the
         * result code in onActivityResult to decide whether the list is refetched.
         */
        val ACTION_TAKEN_FOR_INCIDENT = 9999
    }

    /**
     * Assigned in prepareDependency before onPostCreate runs, so initAdapter can already read its
     * notifyListener.
     */
    lateinit var activityLogic : AssignedIncidentListActivityLogic
    /**
     * Null until initAdapter runs; the logic class dereferences it with !! when list data arrives,
     * so the fetch must not start before initAdapter.
     */
    var adapter : AssignedIncidentRVAdapter? = null

    /**
     * Last row the user opened, held so that the permission callback can open it once access is
     * granted.
     */
    private var assignedIncident : AssignedIncident? = null

    /**
     * Whether the last permission result had a permission that the system will no longer ask for.
     */
    private var somePermissionPermanentlyDenied = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.assinged_incidentlist)
        // Must come after setContentView, because the logic's constructor looks up views such as
        // cvMessage with findViewById.
        prepareDependency()
    }

    fun prepareDependency(){
        val policeUserVM = getPoliceUserViewModel(this)
        // Scoped to this activity and built through a factory, since the view model needs the
        // application and the repository instance.
        val incidentVM = ViewModelProvider(this,IncidentVMFactory(application,IncidentRepository.getInstance(application)))
            .get(IncidentVM::class.java)

        activityLogic = AssignedIncidentListActivityLogic(this,policeUserVM,incidentVM)
        activityLogic.onPostCreate()
    }


    fun setToolbarTitle(title:String){
        setSupportActionBar(toolbar)
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The navigation arrow simply finishes this activity.
        toolbar.setNavigationOnClickListener {
            finish()
        }

    }

    fun initAdapter(){
        rvAssignedIncident.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        adapter = AssignedIncidentRVAdapter(this)
        // The opened row is stored first, and then it is forwarded. The !! assumes that the
        // adapter never reports a null incident for an opened row.
        adapter!!.listener = (object : AssignedIncidentRVAdapter.IncidentListener{
            override fun onOpen(position: Int, assignedIncident: AssignedIncident?) {
                this@AssignedIncidentListActivity.assignedIncident = assignedIncident
                //Open Assigned Incident Details
                activityLogic.onAssignedIncidentSelect(assignedIncident!!)
            }
        })
        // Gives the adapter the listener the logic created in its constructor, so it is already
        // non-null at this point.
        adapter!!.notifyListener = activityLogic.notifyListener
        rvAssignedIncident.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result code is checked here, not the request code, so any started screen that
        // returns this code triggers a refetch. The settings dialog branch only logs.
        if(resultCode == ACTION_TAKEN_FOR_INCIDENT){
            Timber.v("refresh list if action is taken~!")
            activityLogic.sendMyIncidentListRequest()
        }
        else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Timber.v("onActivityResult: Dialog requesting permission has been shown to the user")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Collects the permissions that were not granted; getOrNull treats a missing grant entry
        // as not granted. For example, permissions [A, B] with results [GRANTED, DENIED] checks
        // only [B]. The flag is set before the call below forwards the result, because that call
        // can reach onPermissionsGranted, which reads the flag.
        somePermissionPermanentlyDenied = EasyPermissions.somePermissionPermanentlyDenied(this,
            permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED })
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Timber.v("onPermissionsGranted: Permissions have been granted")
        when (requestCode) {
            RequestCodes.ASSIGNED_INCIDENT_DETAILS.code -> {
                Timber.v("Permissions have been granted...let's use services")
                // This callback can fire when only some permissions are granted, so the full set
                // is checked again. If any is still missing and can still be asked for, the
                // request is repeated.
                if (activityLogic.arePermissionsGrantedForAssignedIncidentDetailActivity()) {
                    Timber.v("All permissions have been granted for viewing assigned incident details")
                    assignedIncident?.let { assignedincident->
                        activityLogic.openAssignedIncidentDetailActivity(assignedincident)
                    }
                }
                else if (!somePermissionPermanentlyDenied) {
                    Timber.v("All permissions have been granted for using nearby police stations")
                    activityLogic.requestPermissionsForUsingAssignedIncidentDetailActivity()
                }
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if(EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
            Timber.v("onPermissionsDenied: Some permissions permanently denied")
            // The system will not prompt again, so this dialog sends the user to the app settings.
            // Its return arrives in onActivityResult with DEFAULT_SETTINGS_REQ_CODE.
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Only logs; the rationale callbacks do not change any state.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        when (requestCode) {
            RequestCodes.ASSIGNED_INCIDENT_DETAILS.code -> {
                Timber.v("onRationaleAccepted: User has accepted the request dialog")
            }
        }
    }

    override fun onRationaleDenied(requestCode: Int) {
        when (requestCode) {
            RequestCodes.ASSIGNED_INCIDENT_DETAILS.code -> {
                Timber.v("onRationaleDenied: User has cancelled the request dialog")
            }
        }
    }
}

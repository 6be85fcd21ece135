/*
 * Shows a grid of incident categories and, when one is tapped, makes sure the combined storage and
 * location permissions are held before passing the category to IncidentCategoryFragmentLogic.
 * onActivityCreated builds the session and incident view models and the logic object. initAdapter
 * reads fragmentLogic.notifyListener, so it must not run before that. A tap stores
 * selectedCategory, then either proceeds at once or asks for permissions through EasyPermissions.
 * The granted callback rechecks the whole set and resumes with the stored category, while a
 * permanent denial sends the user to app settings.
 */
package com.fenriria.nepalpolice.features.generalpublic.incident

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.reportincident.adapter.IncidentCategoryRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.extensions.getDefaultGridItemDecoration
import com.fenriria.nepalpolice.framework.extensions.getDefaultGridLayoutManager
import com.fenriria.nepalpolice.repositories.IncidentRepository
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber
import java.util.ArrayList

class IncidentCategoryFragment : Fragment(), EasyPermissions.RationaleCallbacks, EasyPermissions.PermissionCallbacks{
    /**
     * Set in prepareDependency; initAdapter, the click path and onPermissionsGranted all read it,
     * so none of them may run before onActivityCreated.
     */
    lateinit var fragmentLogic: IncidentCategoryFragmentLogic
    /**
     * Null until initAdapter runs; it then holds the same adapter that is attached to the
     * RecyclerView.
     */
    var adapter: IncidentCategoryRVAdapter? = null

    /**
     * Only the category click listener sets this. The permission-granted path reads it only once it
     * is set, because reading it before any click throws.
     */
    private lateinit var selectedCategory: IncidentCategory

    companion object {
        /**
         * Name of a Boolean extra on the host activity's intent; getRationale reads it, defaulting
         * to false, to pick the rationale text.
         */
        val KEY_IS_COVID_19 = "KEY_IS_COVID_19"

        // Storage permissions first, followed by location permissions
        fun getRequiredPermissions(): Array<String> {

            val locationPermissions = LocationPermissionHelper.getPermissions()
            val storagePermissions = StoragePermissionHelper.getPermissions()
            val list = ArrayList<String>()
            Timber.v("We have first array -> $storagePermissions")
            for (permission in storagePermissions) {
                list.add(permission)
            }
            Timber.v("We have second array -> $locationPermissions")
            for (permission in locationPermissions) {
                list.add(permission)
            }
            Timber.v("Concatenated array -> $list")
            return list.toTypedArray()
        }
    }


    /**
     * Stores the category before checking permissions, so onPermissionsGranted can resume with it
     * after the system dialog returns.
     */
    private val emergencyCategorySelectionListener =
        object : IncidentCategoryRVAdapter.CategoryListener {
            override fun onClick(position: Int, category: IncidentCategory) {
                selectedCategory = category
                Timber.v("Selected category -> $selectedCategory")
                proceedToOpeningReportIncidentActivity()
            }

            // Checks the full combined set; if any one is missing, all are requested together, and
            // the category is handed on only when none are missing.
            private fun proceedToOpeningReportIncidentActivity() {
                val requiredPermissions = getRequiredPermissions()
                if (arePermissionsGrantedForReportingIncident(requiredPermissions = requiredPermissions)) {
                    Timber.v("Permissions are granted, let's use report incidents")
                    fragmentLogic.onCategorySelection(category = selectedCategory)
                } else {
                    Timber.v("Permissions are not granted, let's request the permissions")
                    requestPermissionsForReportingIncident(permissions = requiredPermissions)
                }
            }
        }


    /*
    ---------------------------------------------------------
    DEPENDENCY PREPARATION
    ---------------------------------------------------------
     */
    fun prepareDependency() {
        // Both view models use this fragment as their owner, so they are tied to its lifetime and
        // survive configuration changes with it.
        val sessionVM = ViewModelProvider(
            this,
            SessionVMFactory(requireActivity().application)
        ).get(SessionVM::class.java)

        val incidentVM = ViewModelProvider(
            this, IncidentVMFactory(
                requireActivity().application,
                IncidentRepository.getInstance(requireActivity().application)
            )
        )
            .get(IncidentVM::class.java)

        // onPostCreate runs right after construction, once both view models exist.
        fragmentLogic = IncidentCategoryFragmentLogic(this, sessionVM, incidentVM)
        fragmentLogic.onPostCreate()
    }

    /**
     * Needs the view to be created and fragmentLogic to be set. Calling it twice adds a second
     * item decoration to the same RecyclerView.
     */
    fun initAdapter() {
        val rvIncidentCategory = requireView().findViewById<RecyclerView>(R.id.rvIncidentCategory)
        rvIncidentCategory.layoutManager = rvIncidentCategory.getDefaultGridLayoutManager(
            requireContext()
        )
        rvIncidentCategory.addItemDecoration(
            rvIncidentCategory.getDefaultGridItemDecoration(
                requireContext()
            )
        )
        val adapter = IncidentCategoryRVAdapter(requireContext())
        this.adapter = adapter
        adapter.listener = emergencyCategorySelectionListener
        adapter.notifyListener = fragmentLogic.notifyListener
        rvIncidentCategory.adapter = adapter
    }

    /*
    ---------------------------------------------------------
    PERMISSION HANDLING
    ---------------------------------------------------------
     */
    private fun requestPermissionsForReportingIncident(permissions: Array<String>) {
        // The request code routes the result back to onPermissionsGranted; EasyPermissions shows
        // the rationale text when the user has denied before.
        EasyPermissions.requestPermissions(
            this,
            getRationale(),
            RequestCodes.REPORT_INCIDENT.code,
            *permissions
        )
    }

    private fun getRationale(): String {
        // A missing activity, intent or extra all fall back to false, and so to the incident text.
        if (activity?.intent?.getBooleanExtra(KEY_IS_COVID_19, false) ?: false) {
            Timber.v("Report Covid 19 is selected")
            return getString(R.string.permissions_are_required_for_using_report_covid)
        } else {
            Timber.v("Report Incident is selected")
            return getString(R.string.permissions_are_required_for_using_report_incident)
        }
    }

    private fun arePermissionsGrantedForReportingIncident(requiredPermissions: Array<String>): Boolean {
        return EasyPermissions.hasPermissions(requireContext(), *requiredPermissions)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets EasyPermissions split the raw result into calls to onPermissionsGranted and
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * EasyPermissions can call this when only part of the set was granted, so the full list is
     * rechecked; if any is still missing, the whole set is requested again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Timber.v("Permissions have been granted")
        if (requestCode == RequestCodes.REPORT_INCIDENT.code) {
            Timber.v("Let's check permissions for Report Incident")
            val requiredPermissions = getRequiredPermissions()
            if (fragmentLogic.recheckPermissions(permissions = requiredPermissions)) {
                Timber.v("All permissions have been granted for using report incident")
                // Skips resuming when no category was stored in this instance, for example after
                // the fragment was recreated while the dialog was open.
                if (::selectedCategory.isInitialized) {
                    fragmentLogic.onCategorySelection(category = selectedCategory)
                }
            } else {
                Timber.v("Some permissions are required for using report incident")
                requestPermissionsForReportingIncident(permissions = requiredPermissions)
            }
        }

    }

    /**
     * Only a permanent denial gets a response here; an ordinary denial leaves the user on the grid
     * until they tap a category again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Timber.v("Some permissions are permanently denied")
            showAppSettingsDialog()
        }
    }

    private fun showAppSettingsDialog() {
        Timber.v("Showing app settings dialog")
        // The dialog leads the user to the app's system settings, where a permanently denied
        // permission can still be granted.
        AppSettingsDialog.Builder(this).build().show()
    }

    /**
     * Both rationale callbacks only log; neither retries the request.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        if (requestCode == LocationPermissionHelper.REQ_CODE) {
            Timber.v("Rationale accepted for location permission helper")
        }
    }

    override fun onRationaleDenied(requestCode: Int) {
        if (requestCode == LocationPermissionHelper.REQ_CODE) {
            Timber.v("Rationale denied for location permission helper")
        }
    }

    /*
    ---------------------------------------------------------
    GENERIC
    ---------------------------------------------------------
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout holds rvIncidentCategory, which initAdapter looks up through
        // requireView.
        val view = inflater.inflate(R.layout.incident_category_activity, container, false)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here rather than in onCreate, once the host activity exists, because
        // prepareDependency uses requireActivity().application.
        prepareDependency()
    }

    fun setToolbarTitle(title: String) {
    }
}

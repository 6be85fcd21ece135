/*
 * Shows a grid of emergency categories and, when one is tapped, checks that location and storage
 * permissions are held before passing the chosen category to EmergencyActivityLogic for
 * navigation. onCreate builds the SessionVM and CommonVM, then the logic object, whose
 * onPostCreate calls back into setToolbarTitle and initAdapter, so activityLogic must be assigned
 * before initAdapter runs. The tapped category is kept in selectedCategory so that, if permissions
 * must be requested first, onPermissionsGranted can finish the same selection later. Permission
 * results go from onRequestPermissionsResult through EasyPermissions into the granted, denied or
 * rationale callbacks.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_category

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.emergency.adapter.EmergencyCategoryRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_category.EmergencyCategoryUi
import com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_details.EmergencyDetailListActivity
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.getDefaultGridItemDecoration
import com.fenriria.nepalpolice.framework.extensions.getDefaultGridLayoutManager
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class EmergencyActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    /**
     * Set in prepareDependency; initAdapter reads its notifyListener, so it must exist before the
     * adapter is built.
     */
    lateinit var activityLogic: EmergencyActivityLogic
    /**
     * Holds the last tapped category across a permission request; it stays uninitialized until the
     * first tap, which onPermissionsGranted checks before using it.
     */
    private lateinit var selectedCategory: EmergencyCategoryUi

    /**
     * Created in initAdapter; EmergencyActivityLogic submits the mapped category list to it with
     * !!, so it must be built before any load result arrives.
     */
    var adapter: EmergencyCategoryRVAdapter? = null

    companion object {
    }


    /**
     * Adapter callback that stores the tap, then either opens the detail screen at once or
     * requests permissions and leaves the navigation to onPermissionsGranted.
     */
    private val emergencyCategorySelectionListener =
        object : EmergencyCategoryRVAdapter.EmergencyListener {
            override fun onClick(position: Int, category: EmergencyCategoryUi) {
                selectedCategory = category
                proceedToOpeningEmergencyNumbersActivity()
            }

            private fun proceedToOpeningEmergencyNumbersActivity() {
                if (arePermissionsGrantedForOpeningEmergencyNumbersDetailsActivity()) {
                    Logger.v("Permissions are granted, let's use the services")
                    activityLogic.onCategorySelection(selectedCategory)
                } else {
                    Logger.v("Permissions are not granted, let's request the permissions")
                    requestPermissionsForEmergencyNumbersDetails()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.emergency_list)
        prepareDependency()
    }

    fun prepareDependency() {
        val sessionVM =
            ViewModelProvider(
                this,
                SessionVMFactory(this.application)
            )[SessionVM::class.java]

        val commonVM = ViewModelProvider(
            this, CommonVMFactory(
                this.application,
                CommonRepository.getInstance(this.application)
            )
        )[CommonVM::class.java]

        // The logic constructor reads sessionVM.session and looks up cvMessage while wiring its
        // listener, so the layout must already be set.
        activityLogic = EmergencyActivityLogic(this, sessionVM, commonVM)

        // Sets the toolbar, builds the adapter through initAdapter and starts the category load.
        activityLogic.onPostCreate()
    }

    fun setToolbarTitle(title: String) {
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Non-null here because setSupportActionBar has just installed the toolbar as the action
        // bar.
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The up arrow simply finishes this screen rather than navigating to a parent activity.
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    fun initAdapter() {
        findViewById<RecyclerView>(R.id.rvEmergencyCategory).layoutManager =
            findViewById<RecyclerView>(R.id.rvEmergencyCategory).getDefaultGridLayoutManager(this)

        val ad = findViewById<RecyclerView>(R.id.rvEmergencyCategory).getDefaultGridItemDecoration(
            this
        )

        findViewById<RecyclerView>(R.id.rvEmergencyCategory).addItemDecoration(
            ad
        )

        adapter = EmergencyCategoryRVAdapter(this)
        adapter!!.listener = emergencyCategorySelectionListener
        // Reads the listener that the logic's init has already created, so the adapter can toggle
        // the progress bar and message card.
        adapter?.notifyListener = activityLogic.notifyListener

        findViewById<RecyclerView>(R.id.rvEmergencyCategory).adapter = adapter

    }

    /**
     * Both checks must pass; if either location or storage access is missing, a request is made
     * instead.
     */
    private fun arePermissionsGrantedForOpeningEmergencyNumbersDetailsActivity() =
        LocationPermissionHelper.arePermissionsGranted(this) && StoragePermissionHelper.hasPermissions(
            this
        )

    /**
     * Asks for the permission set that EmergencyDetailListActivity declares, tagged with the
     * EMERGENCY_NUMBERS code so that the callbacks below can pick out this request; the string is
     * the rationale text.
     */
    private fun requestPermissionsForEmergencyNumbersDetails() {
        EasyPermissions.requestPermissions(
            this, getString(R.string.permissions_are_required_to_use_emergency_numbers),
            RequestCodes.EMERGENCY_NUMBERS.code,
            *EmergencyDetailListActivity.getRequiredPermissions()
        )
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Logger.v("Permissions have been granted")

        // Completes the deferred selection; the isInitialized check keeps a grant that arrives
        // with no stored tap from throwing.
        if (requestCode == RequestCodes.EMERGENCY_NUMBERS.code && ::selectedCategory.isInitialized) {
            Logger.v("Now we navigate to EmergencyDetails Activity")
            activityLogic.onCategorySelection(selectedCategory)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

        // Only a permanent denial opens the settings dialog; after an ordinary denial nothing
        // happens, and tapping again asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Logger.v("Some permissions are permanently denied")
            showAppSettingsDialog()
        }

    }


    private fun showAppSettingsDialog() {
        Logger.v("Showing app settings dialog")
        // Shows the EasyPermissions dialog that points the user to this app's system settings so
        // the permissions can be granted by hand.
        AppSettingsDialog.Builder(this).build().show()
    }


    /**
     * The rationale callbacks only log; the outcome still arrives through onPermissionsGranted or
     * onPermissionsDenied.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        if (requestCode == RequestCodes.EMERGENCY_NUMBERS.code) {
            Logger.v("Rationale accepted for using emergency numbers")
        }
    }

    override fun onRationaleDenied(requestCode: Int) {
        if (requestCode == RequestCodes.EMERGENCY_NUMBERS.code) {
            Logger.v("Rationale denied for using emergency numbers")
        }
    }

}

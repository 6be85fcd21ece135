/*
 * Shows a home screen of menu tiles and sends each tap to a feature screen, a custom browser tab
 * or a permission request. After the activity is created, the fragment builds three view models
 * scoped to itself and passes them, with itself, to HomeFragmentLogic. The public methods such as
 * initMenuRVAdapter, setBackground, setCovidLogo and showMessage are not called inside this class,
 * so an outside caller must invoke them once the view exists. Tap positions must line up with the
 * order of the list built in getGridItems. The nearby-stations and e-complaint tiles first check
 * location and storage permissions. Requests go through EasyPermissions, whose results come back
 * to onPermissionsGranted and onPermissionsDenied.
 */
package com.fenriria.nepalpolice.features.generalpublic.publicdash.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.customtab.CustomTabActivityHelper
import com.fenriria.nepalpolice.customtab.WebviewFallback
import com.fenriria.nepalpolice.features.common.menu.MenuRVAdapter
import com.fenriria.nepalpolice.features.common.menu.PMenu
import com.fenriria.nepalpolice.features.generalpublic.complain.ComplainTabActivity
import com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_category.EmergencyActivity
import com.fenriria.nepalpolice.features.generalpublic.fm.view.FMListActivity
import com.fenriria.nepalpolice.features.generalpublic.incident.IncidentCategoryFragment
import com.fenriria.nepalpolice.features.generalpublic.incident.IncidentTabActivity
import com.fenriria.nepalpolice.features.generalpublic.news.view.NewsListActivity
import com.fenriria.nepalpolice.features.generalpublic.policestationnew.NearbyPoliceStationActivity
import com.fenriria.nepalpolice.features.generalpublic.reportincident.adapter.IncidentCategoryRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVMFactory
import com.fenriria.nepalpolice.features.police.ims.ImsTabActivity
import com.fenriria.nepalpolice.features.police.policedash.view.PoliceDashActivity
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.extensions.getDefaultGridItemDecoration
import com.fenriria.nepalpolice.framework.extensions.getDefaultGridLayoutManager
import com.fenriria.nepalpolice.glide.GlideApp
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.repositories.IncidentRepository
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

/**
 * Implements the EasyPermissions callback interfaces so that results forwarded from
 * onRequestPermissionsResult land in the overrides further down.
 */
class HomeFragment : Fragment(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Set in onCreateView, so reading it any earlier throws because it is lateinit.
     */
    lateinit var rootView: View
    /**
     * Assigned only in prepareDependency, so any use before onActivityCreated throws.
     */
    lateinit var fragmentLogic: HomeFragmentLogic
    var adapter: IncidentCategoryRVAdapter? = null
    var menuRVAdapter: MenuRVAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so fields such as fragmentLogic
        // survive while the view is inflated again.
        setRetainInstance(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.home, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here rather than in onCreate because prepareDependency needs
        // requireActivity().application.
        prepareDependency()
    }

    /**
     * Prepare all the dependencies for this fragment
     */
    fun prepareDependency() {
        // Each ViewModelProvider uses this fragment as owner, so the view models share the
        // fragment's lifetime and each factory receives the application.
        val ssVM = ViewModelProvider(this, SessionVMFactory(requireActivity().application)).get(SessionVM::class.java)

        val commonVM =
            ViewModelProvider(this, CommonVMFactory(requireActivity().application, CommonRepository.getInstance(requireActivity().application))).get(
                CommonVM::class.java
            )

        val incidentVM =
            ViewModelProvider(this, IncidentVMFactory(requireActivity().application, IncidentRepository.getInstance(requireActivity().application))).get(
                IncidentVM::class.java
            )

        // The three view models must exist before the logic object is built, and it starts only
        // after construction through onActivityCreated.
        fragmentLogic = HomeFragmentLogic(this, ssVM, commonVM, incidentVM)
        fragmentLogic.onActivityCreated()
    }

    /**
     * Set app logo for covid app to logo image
     */
    fun setCovidLogo() {
        // Calls requireView(), so this must run between onCreateView and view destruction or it
        // throws.
        Glide.with(this).asDrawable().load(R.drawable.nepal_police_logo).into(requireView().findViewById<ImageView>(R.id.ivCovidLogo))
    }

    /**
     * Set the adapter for menus
     */
    fun initMenuRVAdapter(showGeoAttendance: Boolean) {

        // Building the list first fixes which positions exist: nine items when showGeoAttendance
        // is false, ten when it is true.
        val gridItems = getGridItems(showGeoAttendance)

        // Looks up rvMenus several times. Each call to this method adds one more item decoration
        // to the same RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.rvMenus).layoutManager = requireView().findViewById<RecyclerView>(R.id.rvMenus).getDefaultGridLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvMenus).addItemDecoration(requireView().findViewById<RecyclerView>(R.id.rvMenus)
            .getDefaultGridItemDecoration(requireContext()))

        menuRVAdapter = MenuRVAdapter(requireContext())
        // The listener switches on the tapped position, not on the PMenu, so position 5 opens the
        // FM list only because the FM entry is at index 5 in getGridItems.
        menuRVAdapter?.listener = object : MenuRVAdapter.MenuListener {
            override fun onClick(position: Int, pMenu: PMenu) {
                when (position) {
                    // Positions 0 and 1 open the same activity, and the boolean extra is true only
                    // for the first tile.
                    0 -> {
                        val mIntent = Intent(activity, IncidentTabActivity::class.java)
                        mIntent.putExtra(IncidentCategoryFragment.KEY_IS_COVID_19, true)
                        startActivity(mIntent)
                    }

                    1 -> {
                        val mIntent = Intent(activity, IncidentTabActivity::class.java)
                        mIntent.putExtra(IncidentCategoryFragment.KEY_IS_COVID_19, false)
                        startActivity(mIntent)
                    }

                    2 -> {
                        val mIntent = Intent(activity, EmergencyActivity::class.java)
                        startActivity(mIntent)
                    }

                    // Positions 3 and 4 share NewsListActivity, and the NEWS_CATEGORY extra picks
                    // NEWS or NOTICE.
                    3 -> {
                        val mIntent = Intent(activity, NewsListActivity::class.java)
                        mIntent.putExtra(NewsListActivity.NEWS_CATEGORY, NewsListActivity.NEWS)
                        startActivity(mIntent)
                    }

                    4 -> {
                        val mIntent = Intent(activity, NewsListActivity::class.java)
                        mIntent.putExtra(NewsListActivity.NEWS_CATEGORY, NewsListActivity.NOTICE)
                        startActivity(mIntent)
                    }

                    5 -> openFmListActivity()

                    // Goes through the location and storage permission check instead of starting
                    // the activity directly.
                    6 -> proceedToOpeningNearbyPoliceStationsActivity()

                    // Resolves to the private method declared inside this listener object, which
                    // gates the complaint screen on the same permission pair.
                    7 -> proceedToOpeningEComplaintActivity()

                    8 -> {
                        // The primary and secondary toolbar use the same color resource in the
                        // default color scheme.
                        val builder = CustomTabsIntent.Builder()
                        builder.setDefaultColorSchemeParams(
                            CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(ResourcesCompat.getColor(resources, R.color.web_view_address_bar, null))
                                .setSecondaryToolbarColor(ResourcesCompat.getColor(resources, R.color.web_view_address_bar, null))
                                .build()
                        )
                        val customTabsIntent = builder.build()
                        // Opens a fixed address through CustomTabActivityHelper, passing the host
                        // activity cast to a nullable Activity and a WebviewFallback instance.
                        CustomTabActivityHelper.openCustomTab(
                            activity as Activity?, customTabsIntent, Uri.parse("https://opcr.nepalpolice.gov.np"), WebviewFallback()
                        )
                    }
                    9 -> {
                        // Index 9 is only in the list when showGeoAttendance is true, and this
                        // check repeats that condition.
                        if (showGeoAttendance) {
                            val mIntent = Intent(activity, PoliceDashActivity::class.java)
                            startActivity(mIntent)
                        }
                    }
                }
            }

            private fun openImsTabActivity() {
                val mIntent = Intent(requireContext(), ImsTabActivity::class.java)
                startActivity(mIntent)
            }

            // When the check fails, the request's result comes back through onPermissionsGranted
            // with the E_COMPLAINT code, which checks again before opening.
            private fun proceedToOpeningEComplaintActivity() {
                if (arePermissionsGrantedForOpeningEComplaintActivity()) {
                    Timber.v("Permissions are granted...let's use services")
                    openEComplaintActivity()

                } else {
                    Timber.v("Permissions are not granted...let's request permission")
                    requestPermissionsForUsingEComplaint()
                }
            }

            private fun openFmListActivity() {
                val mIntent = Intent(activity, FMListActivity::class.java)
                startActivity(mIntent)
            }
        }

        // The adapter is attached to the RecyclerView before the list is submitted to it.
        requireView().findViewById<RecyclerView>(R.id.rvMenus).adapter = menuRVAdapter
        menuRVAdapter?.submitList(gridItems)
    }


    /**
     * Add grids
     */
    private fun getGridItems(showGeoAttendance: Boolean): ArrayList<PMenu> {
        // The explicit indices equal the append order, so list.add(i, …) behaves like add.
        // Reordering these lines without changing the when branches would open the wrong screens.
        val list = ArrayList<PMenu>()
        list.add(0, PMenu(getString(R.string.report_covid_19), R.drawable.covid_brand_new))
        list.add(1, PMenu(getString(R.string.report_incident), R.drawable.report_incident_brand_new))
        list.add(2, PMenu(getString(R.string.emergency_numbers), R.drawable.emergency_brand_new))
        list.add(3, PMenu(getString(R.string.news), R.drawable.news_brand_new))
        list.add(4, PMenu(getString(R.string.notice), R.drawable.ic_notice))
        list.add(5, PMenu(getString(R.string.fm), R.drawable.fm_brand_new))
        list.add(6, PMenu(getString(R.string.police_stations_nearby), R.drawable.police_station_brand_new))
        list.add(7, PMenu(getString(R.string.e_complaint), R.drawable.ic_e_complaint_2))
        list.add(8, PMenu(getString(R.string.police_clearance_report), R.drawable.ic_police_clearance_report_3))
        // The extra tile is appended last so that indices 0 to 8 stay the same whether or not it
        // is shown.
        if (showGeoAttendance) {
            list.add(9, PMenu(getString(R.string.police_services), R.drawable.police_service_brand_new))
        }

        return list
    }

    /**
     * Builds a dialog with a single OK button. The null listener means a tap only dismisses the
     * dialog.
     */
    fun showMessage(message: String) {
        val builder = AlertDialog.Builder(requireContext())
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(getString(R.string.nepal_police))
            .setMessage(message)

        builder.setNegativeButton(R.string.ok, null)
        builder.create().show()
    }

    fun setBackground() {
        // The drawable is delivered to a SimpleTarget instead of an ImageView, so it can become
        // the background of the llMain CoordinatorLayout. requireView() runs when the load
        // finishes, so the view must still exist then.
        GlideApp.with(this).asDrawable().load(R.drawable.nepalpolice_bg).into(object : SimpleTarget<Drawable?>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                // Below API 16 the loaded drawable is ignored and the background stays unchanged.
                if (Build.VERSION.SDK_INT >= 16) {
                    requireView().findViewById<CoordinatorLayout>(R.id.llMain).background = resource
                }
            }
        })
    }

    /**
     * Hands the raw result to EasyPermissions, which calls back onPermissionsGranted for granted
     * permissions and onPermissionsDenied for denied ones. Both can fire for one request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults, this
        )
    }

    companion object {
        val TAG: String = this.javaClass.simpleName
        var REQUEST_CODE_IMAGE = 1000
        var REQUEST_CODE_AUDIO = 2000
        var REQUEST_CODE_VIDEO = 3000
        /**
         * Returns a plain instance with no arguments bundle.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    private fun proceedToOpeningNearbyPoliceStationsActivity() {
        if (arePermissionsGrantedForOpeningNearbyPoliceStations()) {
            Timber.v("Permissions are granted...let's use services")
            openNearbyPoliceStationsActivity()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            requestPermissionsForUsingNearbyPoliceStations()
        }
    }

    /**
     * EasyPermissions may show the rationale string before asking. The request code decides which
     * branch of onPermissionsGranted handles the result, and the spread operator turns the
     * returned array into varargs.
     */
    private fun requestPermissionsForUsingNearbyPoliceStations() {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.permissions_are_required_to_use_nearby_police_stations),
            RequestCodes.NEARBY_POLICE_STATIONS.code,
            *NearbyPoliceStationActivity.getRequiredPermissions()
        )
    }

    private fun requestPermissionsForUsingEComplaint() {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.permissions_are_required_to_use_e_complaint),
            RequestCodes.E_COMPLAINT.code,
            *ComplainTabActivity.getRequiredPermissions()
        )
    }

    /**
     * Needs both checks to pass. For example, location granted but storage missing gives false,
     * which leads to a new request.
     */
    private fun arePermissionsGrantedForOpeningNearbyPoliceStations(): Boolean {
        val arePermissionsGranted = LocationPermissionHelper.arePermissionsGranted(requireContext())
        val hasPermissions = StoragePermissionHelper.hasPermissions(requireContext())
        return arePermissionsGranted && hasPermissions
    }

    /**
     * Uses the same location and storage pair as the nearby-stations check, with its own request
     * path.
     */
    private fun arePermissionsGrantedForOpeningEComplaintActivity(): Boolean {
        val arePermissionsGranted = LocationPermissionHelper.arePermissionsGranted(requireContext())
        val hasPermissions = StoragePermissionHelper.hasPermissions(requireContext())
        return arePermissionsGranted && hasPermissions
    }

    private fun openNearbyPoliceStationsActivity() {
        startActivity(
            Intent(
                activity,
                NearbyPoliceStationActivity::class.java
            )
        )
    }

    /**
     * EasyPermissions calls this with only the permissions that were granted, which can be part of
     * those requested. So each branch checks the full set again, opens the screen only if
     * everything is now granted, and otherwise asks again with the same code.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {

            RequestCodes.NEARBY_POLICE_STATIONS.code -> {
                Timber.v("Permissions have been granted...let's use services")
                if (arePermissionsGrantedForOpeningNearbyPoliceStations()) {
                    Timber.v("All permissions have been granted for using nearby police stations")
                    openNearbyPoliceStationsActivity()
                } else {
                    Timber.v("All permissions have been granted for using nearby police stations")
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.permissions_are_required_to_use_nearby_police_stations),
                        RequestCodes.NEARBY_POLICE_STATIONS.code,
                        *NearbyPoliceStationActivity.getRequiredPermissions()
                    )
                }
            }

            RequestCodes.E_COMPLAINT.code -> {
                Timber.v("Permissions have been granted...let's use services")
                if (arePermissionsGrantedForOpeningEComplaintActivity()) {
                    Timber.v("All permissions have been granted for using e-Complaint")
                    openEComplaintActivity()
                } else {
                    Timber.v("All permissions have been granted for using e-Complaint")
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.permissions_are_required_to_use_e_complaint),
                        RequestCodes.E_COMPLAINT.code,
                        *ComplainTabActivity.getRequiredPermissions()
                    )
                }
            }
        }
    }

    /**
     * Acts only when a denied permission is permanently denied. Ordinary denials do nothing here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when {
            EasyPermissions.somePermissionPermanentlyDenied(this, perms) -> {
                Timber.v("Some permissions are permanently denied")
                showAppSettingsDialog()
            }
        }
    }

    private fun showAppSettingsDialog() {
        Timber.v("Showing app settings dialog")
        // Shows the library's dialog that points the user to this app's system settings page,
        // since a permanent denial can no longer be asked for in-app.
        AppSettingsDialog.Builder(this).build().show()
    }

    /**
     * Reacts only to LocationPermissionHelper.REQ_CODE, and any other code is ignored.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        when (requestCode) {
            LocationPermissionHelper.REQ_CODE -> Timber.v("Rationale accepted for location permission helper")
        }
    }

    override fun onRationaleDenied(requestCode: Int) {
        when (requestCode) {
            LocationPermissionHelper.REQ_CODE -> Timber.v("Rationale denied for location permission helper")
        }
    }

    /**
     * Starts the activity through requireActivity(), so this throws if the fragment is not
     * attached to an activity.
     */
    fun openEComplaintActivity() {
        val mIntent = Intent(activity, ComplainTabActivity::class.java)
        requireActivity().startActivity(mIntent)
    }
}

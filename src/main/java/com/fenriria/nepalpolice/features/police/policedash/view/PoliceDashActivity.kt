/*
 * Runs the police dashboard screen: a seven-tile menu grid, notification cards for events and
 * circulars, patrolling status cards and location setup. onCreate builds a PoliceDashActivityLogic
 * from the session, police user and patrolling view models and calls its onPostCreate. The public
 * view methods here make no decisions of their own and only apply the values they are given.
 * Permission requests go through EasyPermissions. Their results come back as request codes, which
 * either reopen the circulars and GPS tracker screens or are handed to activityLogic. Location
 * fixes come from one lazily created FusedLocationLiveData, and the GPSLock flag held on
 * activityLogic passes a single fix to the caller's callback.
 */
package com.fenriria.nepalpolice.features.police.policedash.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.common.menu.PMenu
import com.fenriria.nepalpolice.features.common.menu.PoliceDashRVAdapter
import com.fenriria.nepalpolice.features.external.gps_tracker.OldGPSTrackerActivity
import com.fenriria.nepalpolice.features.external.gps_tracker.view.GpsTrackerActivity
import com.fenriria.nepalpolice.features.police.assignedincident.view.AssignedIncidentListActivity
import com.fenriria.nepalpolice.features.police.events.view.PoliceEventListActivity
import com.fenriria.nepalpolice.features.police.ims.ImsTabActivity
import com.fenriria.nepalpolice.features.police.intranet_circular.view.InternalCircularListActivity
import com.fenriria.nepalpolice.features.police.pmis_profile.view.PmisProfileActivity
import com.fenriria.nepalpolice.features.police.police_calendar.view.PoliceCalendarActivity
import com.fenriria.nepalpolice.features.police.profile.view.PoliceProfileActivity
import com.fenriria.nepalpolice.firebase.police.AppNotification
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.getDefaultGridItemDecoration
import com.fenriria.nepalpolice.framework.extensions.getDefaultGridLayoutManager
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.glide.GlideApp
import com.fenriria.nepalpolice.location.FusedLocationLiveData
import com.fenriria.nepalpolice.location.GPSCallback
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes

import java.util.ArrayList

import kotlinx.android.synthetic.main.police_dash_activity.*

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import timber.log.Timber

class PoliceDashActivity : BaseActivity(),
    EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    /**
     * Assigned only in initMenuRVAdapter, so it stays null until the menu grid has been built.
     */
    var policeDashRVAdapter: PoliceDashRVAdapter? = null

    /**
     * Created lazily on the first configLocationManager call that has location permission, and
     * reused after that, so only one observer is ever attached.
     */
    var ldLocation: FusedLocationLiveData? = null

    /**
     * Assigned in prepareDependency during onCreate; onLogout and the location observer
     * dereference it with !!, so they rely on onCreate having run first.
     */
    var activityLogic: PoliceDashActivityLogic? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be inflated before prepareDependency, because anything the logic touches
        // through the synthetic view references needs the views to exist.
        setContentView(R.layout.police_dash_activity)

        prepareDependency()
    }

    fun prepareDependency() {
        val sessionViewModel = getSessionViewModel(this)
        val policeUserViewModel = getPoliceUserViewModel(this)
        val patrollingViewModel = getPatrollingViewModel(this)
        // The logic object receives this activity together with the three view models. It must be
        // assigned before onPostCreate runs, so the methods it may reach here find activityLogic
        // non-null.
        activityLogic = PoliceDashActivityLogic(
            activity = this,
            sessionVM = sessionViewModel,
            policeUserVM = policeUserViewModel,
            patrollingVM = patrollingViewModel
        )
        activityLogic?.onPostCreate()
    }

    fun setToolbarTitle(title: String) {
        // The toolbar is installed as the action bar just before supportActionBar is read, which
        // is why the !! on the next line does not fail.
        setSupportActionBar(toolbar)
        with(supportActionBar!!) {
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
        }
        // The up arrow closes this screen with finish() instead of navigating to a parent
        // activity.
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    fun setBackground() {
        // Loads the background drawable asynchronously. The view background is set only when Glide
        // delivers the resource, and only on API level JELLY_BEAN or later; below that the default
        // background stays.
        GlideApp.with(this)
            .asDrawable()
            .load(R.drawable.nepalpolice_bg)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        rlHome.background = resource
                    }
                }
            })
    }

    fun initMenuRVAdapter() {
        val gridItems = getGridItems()
        // Sets up the grid layout manager and the default grid spacing for rvMenus through the
        // framework extension functions. The decoration is added rather than replaced, so each
        // call adds another one.
        rvMenus.layoutManager = rvMenus.getDefaultGridLayoutManager(this)
        val gridItemDecoration =
            rvMenus.getDefaultGridItemDecoration(this)
        rvMenus.addItemDecoration(gridItemDecoration)
        policeDashRVAdapter = PoliceDashRVAdapter()
        policeDashRVAdapter?.listener = (object : PoliceDashRVAdapter.MenuListener {
            override fun onClick(position: Int, pMenu: PMenu) {
                // Dispatch is by adapter position, not by the PMenu argument, so these indexes
                // must stay in step with the order in getGridItems. For example, position 1 is the
                // second item added there (the circulars tile), and reordering that list without
                // changing this when would open the wrong screen.
                when (position) {
                    0 -> {
                        val intent = Intent(
                            this@PoliceDashActivity,
                            PoliceEventListActivity::class.java
                        )
                        startActivity(intent)
                    }

                    // Opens the circulars screen only when its permissions are already held;
                    // otherwise the click triggers a permission request.
                    1 -> {
                        proceedToOpeningCircularActivity()
                    }

                    2 -> {
                        openPmisProfileActivity()
                    }

                    3 -> {
                        val intent = Intent(
                            this@PoliceDashActivity,
                            AssignedIncidentListActivity::class.java
                        )
                        startActivity(intent)
                    }

                    // Permission-gated like the circulars tile; the request code used makes a
                    // later grant reopen this flow.
                    4 -> {
                        proceedToOpeningGpsTrackerActivity()
                    }

                    5 -> {
                        openPoliceCalendarActivity()
                    }

                    6 -> {
                        openImsTabActivity()
                    }
                }
            }

            private fun openPoliceProfileActivity() {
                val intent = Intent(
                    this@PoliceDashActivity,
                    PoliceProfileActivity::class.java
                )
                startActivity(intent)
            }

            private fun openPoliceCalendarActivity() {
                val intent = Intent(
                    this@PoliceDashActivity,
                    PoliceCalendarActivity::class.java
                )
                startActivity(intent)
            }

            private fun openImsTabActivity() {
                val intent = Intent(
                    this@PoliceDashActivity,
                    ImsTabActivity::class.java
                )
                startActivity(intent)
            }

            private fun openPmisProfileActivity() {
                val intent = Intent(
                    this@PoliceDashActivity,
                    PmisProfileActivity::class.java
                )
                startActivity(intent)
            }

            private fun openOldGpsTrackerActivity() {
                val intent = Intent(this@PoliceDashActivity, OldGPSTrackerActivity::class.java)
                startActivity(intent)
            }
        })
        rvMenus.adapter = policeDashRVAdapter
        // The list is submitted after the adapter is attached to rvMenus, so the grid fills as
        // soon as the items arrive.
        policeDashRVAdapter?.submitList(gridItems)
    }

    private fun getGridItems(): ArrayList<PMenu> {
        // Builds exactly seven entries, one per grid tile, in click-position order from 0 to 6.
        // Every label except the circulars one, which is a literal string, is read from string
        // resources.
        val gridItems = ArrayList<PMenu>()
        val attendance = getString(R.string.geo_attendance)
        gridItems.add(PMenu(attendance, R.drawable.attendance_brandnew))
        gridItems.add(PMenu("nepol.cd circulars", R.drawable.nepolcd_brandnew))
        val policeProfile = getString(R.string.pmis_profile)
        gridItems.add(PMenu(policeProfile, R.drawable.police_profile_brandnew))
        val assignedIncidents = getString(R.string.assigned_incidents)
        gridItems.add(PMenu(assignedIncidents, R.drawable.assignedincident_brandnew))
        val gpsTracker = getString(R.string.gps_tracker)
        gridItems.add(PMenu(gpsTracker, R.drawable.gps_tracker_brandnew))
        val policeCalendar = getString(R.string.police_calendar)
        gridItems.add(PMenu(policeCalendar, R.drawable.ic_calendar_filled_1))
        val ePayBook = getString(R.string.e_paybook)
        gridItems.add(PMenu(ePayBook, R.drawable.ic_e_paybook_1))
        return gridItems
    }

    private fun proceedToOpeningCircularActivity() {
        // getRequiredPermissions returns an array, and the spread operator passes it as varargs.
        // The check succeeds only if every listed permission is granted.
        val requiredPermission = InternalCircularListActivity.getRequiredPermissions()
        if (EasyPermissions.hasPermissions(
                this,
                *requiredPermission
            )
        ) {
            Timber.v("checkPerm: Permissions are granted")
            openCircularActivity()
        } else {
            Timber.v("checkPerm: Permissions are not granted, let's request permissions")
            // A partial grant also takes this branch, so the request is repeated until all
            // permissions are held.
            requestPermissionsForCircular()
        }
    }

    private fun openCircularActivity() {
        startActivity(Intent(this, InternalCircularListActivity::class.java))
    }

    fun requestPermissionsForCircular() {
        val requiredPermission = InternalCircularListActivity.getRequiredPermissions()
        val message = getString(R.string.permissions_are_required_for_using_nepol_cd_circulars)
        // RequestCodes.CIRCULAR.code tags the request, and onPermissionsGranted uses it to send
        // the user back into proceedToOpeningCircularActivity. The message string is the rationale
        // EasyPermissions shows.
        EasyPermissions.requestPermissions(
            this,
            message,
            RequestCodes.CIRCULAR.code,
            *requiredPermission
        )
    }

    private fun proceedToOpeningGpsTrackerActivity() {
        val requiredPermission = GpsTrackerActivity.getRequiredPermissions()
        if (EasyPermissions.hasPermissions(
                this,
                *requiredPermission
            )
        ) {
            Timber.v("checkPerm: Permissions are granted")
            // The intent comes from GpsTrackerActivity.getNewIntent rather than a bare Intent, so
            // whatever extras that factory sets are kept.
            startActivity(GpsTrackerActivity.getNewIntent(this))
        } else {
            Timber.v("checkPerm: Permissions are not granted, let's request permissions")
            requestPermissionsForGpsTracker()
        }
    }

    fun requestPermissionsForGpsTracker() {
        val requiredPermission = GpsTrackerActivity.getRequiredPermissions()
        val message = getString(R.string.permissions_are_required_for_using_gps_tracker)
        // Uses RequestCodes.GPS_TRACKER.code, which onPermissionsGranted matches to reopen the GPS
        // tracker flow after a grant.
        EasyPermissions.requestPermissions(
            this,
            message,
            RequestCodes.GPS_TRACKER.code,
            *requiredPermission
        )
    }

    fun onLogout() {
        // The listener body runs only when LogoutUtils invokes it. It unsubscribes from all topics
        // first and then hands over to the logic's own logout handling.
        LogoutUtils.logout(this, object : LogoutUtils.LogoutListener {
            override fun onLogout() {
                activityLogic!!.unsubscribeToTopicAll()
                activityLogic!!.onLogout()
            }
        })
    }

    fun showEventNotification(notification: AppNotification?) {
        // A null notification hides the card. A non-null one shows it only when clickAction is
        // exactly "ACTION_OPEN_EVENT"; any other action also hides it, so the card never shows
        // stale text under a different action.
        if (notification == null) {
            cvNotification.visibility = View.GONE
        } else {
            when (notification.clickAction!!) {
                "ACTION_OPEN_EVENT" -> {
                    tvNotificationTitle.text = notification.title
                    tvNotificationBody.text = notification.body

                    cvNotification.visibility = View.VISIBLE
                }
                else -> {
                    cvNotification.visibility = View.GONE
                }
            }
        }
    }

    fun showCircularNotification(notification: AppNotification?) {
        // Mirrors showEventNotification for the circular card: null or any action other than
        // "ACTION_OPEN_CIRCULAR" hides cvNotifCircular.
        if (notification == null) {
            cvNotifCircular.visibility = View.GONE
        } else {
            when (notification.clickAction!!) {
                "ACTION_OPEN_CIRCULAR" -> {
                    tvNotifCircularTitle.text = notification.title
                    tvNotifCircularBody.text = notification.body
                    cvNotifCircular.visibility = View.VISIBLE
                }
                else -> {
                    cvNotifCircular.visibility = View.GONE
                }
            }
        }
    }

    fun showToast(error: String) {
        showShortToast(error)
    }

    fun configLocationManager(gpsCallback: GPSCallback) {
        // Returns early only when neither fine nor coarse location is granted on API 23 or later.
        // One of the two is enough to continue, and on lower API levels the check is skipped.
        if (Build.VERSION.SDK_INT >= 23 &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // The observer is bound to the gpsCallback of the first call that creates ldLocation.
        // Later calls reuse that observer and only report the provider state to their own
        // callback.
        if (ldLocation == null) {
            ldLocation = FusedLocationLiveData(this)
            // A fix whose latitude or longitude is exactly 0.0 is ignored, like a null location.
            // For example, (27.7, 0.0) is dropped, while (27.7, 85.3) passes if GPSLock is still
            // false.
            ldLocation?.observe(this) { location ->
                if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                    // Deliver only the first valid fix
                    if (!activityLogic!!.GPSLock) {
                        activityLogic!!.GPSLock = true
                        gpsCallback.onGPSReady(location.latitude, location.longitude)
                    }
                }
            }
        }
        // This state is reported on every call, including the first, whether or not a fix has
        // already been delivered.
        if (ldLocation?.checkProviderEnabled() == true) {
            gpsCallback.isGPSEnabled(true)
        } else {
            gpsCallback.isGPSEnabled(false)
        }
    }

    fun showPatrollingStartFormCard(show: Boolean) {
        // Only toggles the visibility of cvWalkieTalkie; the card's contents are not touched here.
        if (show) {
            cvWalkieTalkie.visibility = View.VISIBLE
        } else {
            cvWalkieTalkie.visibility = View.GONE
        }
    }

    fun showPatrollingDetailWithStopFormCard(show: Boolean) {
        if (show) {
            cvLastPatrollingStatusCheck.visibility = View.VISIBLE
        } else {
            cvLastPatrollingStatusCheck.visibility = View.GONE
        }
    }

    fun setLastPatrollingDetail(walkieTalkieNumber: String, patrollingStartDateTime: String) {
        // Shows an animated siren image in ivProgress as a progress marker; AUTOMATIC lets Glide
        // choose the disk caching for this resource.
        Glide.with(this)
            .load(R.drawable.police_siren3)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(ivProgress)
        ivProgress.visibility = View.VISIBLE
        // The format string takes the call-sign number as its first argument and the start
        // date-time as its second, in that order.
        val message = getString(
            R.string.patrolling_with_call_sign_number_x_started_at_y,
            walkieTalkieNumber,
            patrollingStartDateTime
        )
        tvLastPatrollingDetails.text = message
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the raw result to EasyPermissions, which splits it into the
        // onPermissionsGranted and onPermissionsDenied callbacks on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // For the location request code, the logic decides the next step: patrolling starts only
        // if arePermissionsGranted reports all of its permissions granted; otherwise it requests
        // them again. For the other two codes, the proceed methods check everything again, so a
        // partial grant asks once more.
        if (requestCode == LocationPermissionHelper.REQ_CODE) {
            if (activityLogic?.arePermissionsGranted() == true) {
                Timber.v("Permissions for starting patrolling has been granted")
                activityLogic?.startPatrolling()
            } else {
                Timber.v("All permissions have been granted for using nearby police stations")
                activityLogic?.requestPermissions()
            }
        } else if (requestCode == RequestCodes.GPS_TRACKER.code) {
            proceedToOpeningGpsTrackerActivity()
        } else if (requestCode == RequestCodes.CIRCULAR.code) {
            proceedToOpeningCircularActivity()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A denial that can still be asked again does nothing here. Only a permanent denial opens
        // the dialog that sends the user to the app settings screen.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Timber.v("Some permissions permanently denied")
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {
        // The location request code is the only one handled, and only for logging; accepting or
        // cancelling the rationale does not change any state.
        if (requestCode == LocationPermissionHelper.REQ_CODE) {
            Timber.v("User has accepted the request dialog")
        }
    }

    override fun onRationaleDenied(requestCode: Int) {
        if (requestCode == LocationPermissionHelper.REQ_CODE) {
            Timber.v("User has cancelled the request dialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the app settings screen opened by AppSettingsDialog
        if (requestCode == 16061) {
            // The result is only logged; permissions are not checked again when the user returns
            // from settings.
            Timber.v("Dialog requesting permission has been shown to the user")
        }
    }
}

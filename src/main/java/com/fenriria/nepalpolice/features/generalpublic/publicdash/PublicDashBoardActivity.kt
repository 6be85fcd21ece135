/*
 * Hosts the general-public dashboard. onCreate inflates the app bar binding and builds
 * PublicDashBoardActivityLogic from this activity plus a SessionVM and a CommonVM. It then starts
 * a Play in-app update check, registers dynamic shortcuts and routes the floating button through a
 * runtime-permission check before opening Public Eye. The update result comes back in
 * onActivityResult under the IN_APP_UPDATE request code; a cancelled or failed update shows a
 * dialog that either restarts the check or finishes the activity. Back must be pressed twice
 * within two seconds to leave, and onDestroy clears the internal cache directory.
 */
package com.fenriria.nepalpolice.features.generalpublic.publicdash

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.iid.FirebaseInstanceId
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.AppBarDashBinding
import com.fenriria.nepalpolice.features.common.sharedadapter.CustomVPager
import com.fenriria.nepalpolice.features.generalpublic.notification.view.NotificationsActivity
import com.fenriria.nepalpolice.features.generalpublic.profile.livedata.ProfilePicLiveData
import com.fenriria.nepalpolice.features.generalpublic.public_eye.view.PublicEyeTabActivity
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.app_shortcuts.Shortcuts
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showToastMessageInCenter
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.sharedpreferences.FcmPrefManager
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import de.hdodenhof.circleimageview.CircleImageView
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class PublicDashBoardActivity : BaseActivity(), EasyPermissions.RationaleCallbacks,
    EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Length of the double-back window in milliseconds: 2000 ms, so the second press must come
         * within 2 s of the first.
         */
        val BACK_PRESSED_DELAY = 2000L
        /**
         * Passed as the update type to startUpdateFlowForResult; in Play Core this value equals
         * AppUpdateType.IMMEDIATE, the type checkForAppUpdate tests before requesting.
         */
        const val APP_UPDATE_TYPE = 1
    }

    /**
     * Assigned only in setupBottomNav, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vPager: CustomVPager

    private var binding: AppBarDashBinding? = null
    /**
     * Asserts the binding is present, so any use before it is assigned in onCreate throws
     * NullPointerException.
     */
    val mBinding: AppBarDashBinding get() = binding!!

    var incidentCategoryList: ArrayList<IncidentCategory> = ArrayList()
    /**
     * Bottom-nav item checked by the last page change, kept so the next change can uncheck it;
     * null until the first page selection.
     */
    var prevMenuItem: MenuItem? = null

    var logic: PublicDashBoardActivityLogic? = null

    /**
     * True during the two-second window after a first back press, during which a second press
     * exits.
     */
    var backPressed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything reads mBinding, including the floating button
        // listener set below.
        binding = AppBarDashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        prepareDependency()

        checkForAppUpdate()

        setupAppShortcuts()

        // A tap does not open Public Eye directly; it first checks the required permissions.
        mBinding.fabPublicEye.setOnClickListener {
            proceedToOpeningPublicEye()
        }
    }

    private fun prepareDependency() {
        // Both ViewModels are scoped to this activity through their factories, so the logic object
        // gets the same instances for as long as this activity's ViewModelStore lives.
        logic = PublicDashBoardActivityLogic(
            this,
            ViewModelProvider(
                this,
                SessionVMFactory(this.application)
            ).get(SessionVM::class.java)
            ,
            ViewModelProvider(
                this,
                CommonVMFactory(this.application, CommonRepository.getInstance(this.application))
            ).get(CommonVM::class.java)
        )
        // Runs the logic's own setup inside onCreate, before the update check and shortcut setup.
        logic!!.onPostCreate()
    }

    fun checkForAppUpdate() {
        //Get an AppUpdateManager instance
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        // Fetches the update info asynchronously.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Checks whether the platform allows the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                // For a flexible update, use AppUpdateType.FLEXIBLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // Request the update.
                requestAppUpdate(appUpdateManager, appUpdateInfo)
            }
        }
    }

    private fun requestAppUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) {

        try {
            // Opens the Play update screen; its outcome arrives in onActivityResult with
            // RequestCodes.IN_APP_UPDATE.code.
            appUpdateManager.startUpdateFlowForResult(
                // Pass the info that is returned by 'getAppUpdateInfo()'.
                appUpdateInfo,
                // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                APP_UPDATE_TYPE,
                // The current activity making the update request.
                this,
                // Include a request code to later monitor this update request.
                RequestCodes.IN_APP_UPDATE.code
            )
        } catch (e1: IntentSender.SendIntentException) {
            // A send failure is only printed, so no update dialog is shown in this case.
            e1.printStackTrace()
        }
    }

    private fun setupAppShortcuts() {
        // Dynamic shortcuts need API 25 (N_MR1); older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Shortcuts.setupDynamicShortcuts(this)
        }
    }

    fun setFirebaseToken() {
        val fcmPrefManager = FcmPrefManager.getInstance(this)
        // A token is fetched only when none is stored, so once one is persisted, later calls do
        // nothing.
        if (fcmPrefManager.findOne() == null) {
            FirebaseInstanceId.getInstance().instanceId
                .addOnFailureListener { e -> Timber.v("fcmexception: ${e.message}") }
                .addOnSuccessListener { instanceIdResult ->
                    val fcmToken = instanceIdResult.token
                    // Persisted only on success; a failure is just logged, so the next call tries
                    // again.
                    fcmPrefManager.persist(fcmToken)
                    Timber.v("fcmtoken persisted")
                }
        }
    }

    fun setupBottomNav() {
        vPager = findViewById(R.id.vPager)
        mBinding.bnvDash.background = null

        // Maps menu ids to page indexes: nav_home to 0 and nav_settings to 1. Any other id leaves
        // the page unchanged but still returns true, so the item shows as selected.
        findViewById<BottomNavigationView>(R.id.bnvDash).setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.nav_home -> {
                    vPager.currentItem = 0
                }
                R.id.nav_settings -> {
                    vPager.currentItem = 1
                }
            }
            return@setOnNavigationItemSelectedListener true
        }

        vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // On the first selection prevMenuItem is null, so item 0 is unchecked instead. For
                // example, a first move to page 1 unchecks item 0, checks item 1 and stores it.
                // Page positions must equal menu item indexes.
                if (prevMenuItem != null) {
                    prevMenuItem!!.isChecked = false
                } else {
                    findViewById<BottomNavigationView>(R.id.bnvDash).menu.getItem(0).isChecked = false
                }
                findViewById<BottomNavigationView>(R.id.bnvDash).menu.getItem(position).isChecked = true
                prevMenuItem = findViewById<BottomNavigationView>(R.id.bnvDash).menu.getItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        vPager.setPagingEnabled(false)
        // ViewPager raises limits below 1 to its default of 1, so neighbouring pages are still
        // kept.
        vPager.offscreenPageLimit = 0
    }

    fun setupToolbar() {
        // Must run before setToolbarTitle, which asserts that supportActionBar is non-null.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        Glide.with(this)
            .load(R.drawable.nepal_police_logo)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(findViewById<AppCompatImageView>(R.id.iv_logo))
    }

    fun setToolbarTitle(title: String) {
        // Throws NullPointerException if no support action bar has been set.
        supportActionBar!!.title = title
    }

    fun setProfilePic(path: String?) {
        // A null, empty or whitespace-only path shows the placeholder drawable instead of loading
        // a picture.
        if (path == null || path.isBlank()) {
            Glide.with(this)
                .load(R.drawable.profile_toolbar)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(findViewById<CircleImageView>(R.id.iv_profile_pic))
        } else {
            Glide.with(this)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(findViewById<CircleImageView>(R.id.iv_profile_pic))

            // The observer only keeps the live data active; it updates the view itself.
            ProfilePicLiveData(this, findViewById<CircleImageView>(R.id.iv_profile_pic), null).observe(this, Observer {
            })
        }
    }

    fun openNotificationActivity() {
        startActivity(
            Intent(
                this,
                NotificationsActivity::class.java
            )
        )
    }

    /*------Public Eye-----*/

    private fun proceedToOpeningPublicEye() {
        // Every permission from getRequiredPermissions must be granted; a partial grant counts as
        // not granted.
        if (EasyPermissions.hasPermissions(this, *PublicEyeTabActivity.getRequiredPermissions())) {
            Timber.v("proceedToOpeningPublicEye: Permissions are granted")
            openPublicEyeTabActivity()
        } else {
            Timber.v("proceedToOpeningPublicEye: Permissions are not granted, let's request permissions")
            // Request the required permissions
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_are_required_for_using_public_eye),
                RequestCodes.PUBLIC_EYE.code,
                *PublicEyeTabActivity.getRequiredPermissions()
            )
        }
    }

    private fun openPublicEyeTabActivity() {
        startActivity(
            Intent(this, PublicEyeTabActivity::class.java)
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Timber.v("onPermissionsGranted: Permissions have been granted")

        if (requestCode == RequestCodes.PUBLIC_EYE.code) {
            // The granted callback can cover only some of the permissions, so the full set is
            // checked again before opening.
            if (EasyPermissions.hasPermissions(this, *PublicEyeTabActivity.getRequiredPermissions())) {
                Timber.v("onPermissionsGranted: Permissions for Public Eye have been granted")
                openPublicEyeTabActivity()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The settings dialog is shown only when a permission is permanently denied; otherwise
        // nothing happens and the user can tap the button again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Timber.v("onPermissionsDenied: Some permissions permanently denied")
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {
        if (requestCode == RequestCodes.PUBLIC_EYE.code) {
            Timber.v("onRationaleAccepted: User has accepted the request dialog")
        }
    }

    override fun onRationaleDenied(requestCode: Int) {
        if (requestCode == RequestCodes.PUBLIC_EYE.code) {
            Timber.v("onRationaleDenied: User has cancelled the request dialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The return from the app settings screen is only logged; permissions are not checked
        // again here.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Timber.v("onActivityResult: Dialog requesting permission has been shown to the user")
        } else if (requestCode == RequestCodes.IN_APP_UPDATE.code) {
            // RESULT_OK only logs; a cancel or any other code shows the update-required dialog.
            when (resultCode) {
                Activity.RESULT_OK -> Timber.v("Downloading update")
                Activity.RESULT_CANCELED -> {
                    Timber.v("Update flow cancelled")
                    showUpdateAppDialog()
                }
                else -> {
                    Timber.v("Update flow failed")
                    showUpdateAppDialog()
                }
            }
        }
    }

    private fun showUpdateAppDialog() {
        // One button calls checkForAppUpdate again and the other finishes the activity, so the
        // user cannot carry on without the update.
        showAlertMessage(
            getString(R.string.to_continue_using_this_app_please_update_the_app),
            null,
            DialogInterface.OnClickListener { dialog, which ->
                checkForAppUpdate()
            },
            DialogInterface.OnClickListener { dialog, which ->
                finish()
            }, R.string.update_required, R.string.update
        )
    }

    //------End of Public Eye----//

    //Menu
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // Adds the notification action handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_activity_public_dashboard, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionNotification -> {
                openNotificationActivity()
                true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    //OnBackPress
    override fun onBackPressed() {
        // First press: shows a toast, sets the flag and posts a reset after 2 s. A press at 1.5 s
        // finds the flag set and exits; a press at 2.5 s finds it reset and shows the toast again.
        if (!backPressed) {
            showToastMessageInCenter(getString(R.string.please_click_back_again_to_exit))
            // The Handler uses the current thread's looper, so the reset runs on the UI thread
            // together with the back handling.
            Handler().postDelayed(Runnable {
                backPressed = false
            }, BACK_PRESSED_DELAY)
            backPressed = true
        } else {
            backPressed = false
            super.onBackPressed()
        }
    }

    //onDestroy
    override fun onDestroy() {
        super.onDestroy()
        Timber.v("onDestroy() called")

        // Runs each time this activity is destroyed, after super.onDestroy.
        deleteAllFilesInInternalCacheDir()
    }
}

/*
 * Shows a full-screen splash layout and hands the choice of the next screen to a
 * SplashActivityLogic built during onCreate. onCreate sets the window flags before setContentView.
 * prepareDependency then gets the repository singleton, builds the view model through its factory
 * and creates the logic object, whose onPostCreate starts the timed redirect. Permission results
 * for this activity's request code come back here and, when all five are granted, start the splash
 * timer again through the same logic object. Two Glide helpers load the logo and background into
 * views of the splash layout.
 */
package com.fenriria.nepalpolice.features.common.splash.view

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.sharedviewmodel.PoliceUserVM
import com.fenriria.nepalpolice.features.sharedviewmodel.PoliceUserVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository

import timber.log.Timber

class SplashActivity : BaseActivity() {

    /**
     * Null until prepareDependency runs; the !! uses below assume onCreate has already completed.
     */
    var activityLogic: SplashActivityLogic? = null

    /**
     * Request code that SplashActivityLogic passes when asking for permissions, and that
     * onRequestPermissionsResult matches against.
     */
    val requestPermissionCode: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.splash)

        // Called last so the view model and logic object exist before any navigation is scheduled.
        prepareDependency()
    }

    fun prepareDependency() {
        val application: Application = application
        val nepalPoliceRepository: NepalPoliceRepository =
            NepalPoliceRepository.getInstance(application)
        val factory: PoliceUserVMFactory =
            PoliceUserVMFactory(application, nepalPoliceRepository)
        val policeUserVM: PoliceUserVM =
            ViewModelProvider(this@SplashActivity, factory).get(PoliceUserVM::class.java)

        activityLogic = SplashActivityLogic(this@SplashActivity, policeUserVM)
        // onPostCreate schedules the delayed redirect, so the activity leaves itself after the
        // splash delay.
        activityLogic!!.onPostCreate()
    }

    /**
     * Loads the bundled logo drawable asynchronously into ivLogo.
     */
    fun setLogo(){
        Glide.with(this)
            .asDrawable()
            .load(R.drawable.nepal_police_logo)
            .into(findViewById<AppCompatImageView>(R.id.ivLogo))
    }



    /**
     * A SimpleTarget receives the decoded drawable instead of an ImageView, so it can be set as
     * the background of the root layout rlSplash.
     */
    fun setBackground() {
        Glide.with(this)
            .load(R.drawable.nepalpolice_bg)
            .into(object: SimpleTarget<Drawable?>() {

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // The View background setter used here exists from API 16 (JELLY_BEAN) on;
                    // older versions get no background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        val viewGroup: RelativeLayout =
                            findViewById<RelativeLayout>(R.id.rlSplash)
                        viewGroup.background = resource
                    }
                }
            })

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        if (requestCode == requestPermissionCode) {
            // An empty result array gives nothing to evaluate, so neither toast is shown.
            if (grantResults.isNotEmpty()) {
                // The index order matches the permission array in
                // SplashActivityLogic.requestPermission: coarse location, fine location, phone
                // state, read storage, write storage.
                val accessCoarseLocation = grantResults[0]
                val accessFineLocation = grantResults[1]
                val readPhoneState = grantResults[2]
                val readExternalStorage = grantResults[3]
                val writeExternalStorage = grantResults[4]

                Timber.v("permission is  $readPhoneState $accessCoarseLocation")


                // True only when all five permissions are granted; a single denial makes it false.
                val isLocationGranted: Boolean = accessCoarseLocation == PackageManager.PERMISSION_GRANTED
                        && accessFineLocation == PackageManager.PERMISSION_GRANTED
                        && readPhoneState == PackageManager.PERMISSION_GRANTED
                        && readExternalStorage == PackageManager.PERMISSION_GRANTED
                        && writeExternalStorage == PackageManager.PERMISSION_GRANTED
                if (isLocationGranted) {
                    Toast.makeText(this@SplashActivity, "permission granted", Toast.LENGTH_LONG).show()
                    // Schedules a new splash delay that ends in checkSession's navigation.
                    activityLogic!!.startSplash()
                } else {
                    Toast.makeText(this@SplashActivity, "permission denied", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

}

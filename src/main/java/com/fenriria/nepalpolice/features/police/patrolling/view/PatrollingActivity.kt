/*
 * Sets up a screen for starting and stopping a patrol, and hands all of its behaviour to
 * PatrollingActivityLogic. The logic object calls back into this activity to set the toolbar, the
 * background, dialogs, toasts and location tracking. The layout must be inflated before
 * prepareDependency runs, because the logic touches the layout's views as soon as it is built.
 * Location fixes from FusedLocationLiveData are written into the logic's latitude and longitude. A
 * missing fix instead prompts the user to open the location settings.
 */
package com.fenriria.nepalpolice.features.police.patrolling.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.police.patrolling.viewmodel.PatrollingVM
import com.fenriria.nepalpolice.features.police.patrolling.viewmodel.PatrollingVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.location.FusedLocationLiveData
import com.fenriria.nepalpolice.repositories.PatrollingRepository
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import kotlinx.android.synthetic.main.patrolling.*

class PatrollingActivity : BaseActivity() {

    // Assigned in prepareDependency before onPostCreate runs, so the location observer below
    // always finds it set.
    lateinit var activityLogic: PatrollingActivityLogic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patrolling)
        // Must come after setContentView, because onPostCreate reads views such as
        // cvStartPatrolling and toolbar.
        prepareDependency()
    }

    fun setLogo() {

    }

    fun setBackground() {
        // Glide decodes the drawable off the main thread and delivers it to the SimpleTarget,
        // which then sets it as the root layout's background.
        Glide.with(this)
                .load(R.drawable.nepalpolice_bg)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // The Kotlin background setter maps to View.setBackground, which only
                        // exists from API 16.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            llPatrolling.background = resource
                        }

                    }
                })
    }


    fun prepareDependency() {
        // Both view models are scoped to this activity, so ViewModelProvider returns the same
        // instances after a configuration change.
        val sessionVM = ViewModelProvider(this, SessionVMFactory(application)).get(SessionVM::class.java)
        val patrollingVM = ViewModelProvider(this, PatrollingVMFactory(application, PatrollingRepository.getInstance(application))).get(PatrollingVM::class.java)
        activityLogic = PatrollingActivityLogic(this, sessionVM, patrollingVM)
        activityLogic.onPostCreate()
    }

    fun setToolbarTitle(title: String) {
        setSupportActionBar(toolbar)
        // setSupportActionBar on the line above makes supportActionBar wrap toolbar, which is why
        // the non-null assertions hold.
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { view -> onBackPressed() }
    }

    fun showToast(error: String) {
        showShortToast(error)
    }

    fun showMessage(message: String) {
        val builder = AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(getString(R.string.app_name))
                .setMessage(message)

        // A button with a null listener only dismisses the dialog.
        builder.setNegativeButton(R.string.ok, null)
        val dialog1 = builder.create()
        dialog1.show()
    }

    fun setupLocationManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 on, tracking is skipped entirely when neither fine nor coarse location
            // has been granted; older versions grant these at install.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }

        // The observer is bound to this activity's lifecycle, and each emission is handled
        // independently.
        FusedLocationLiveData(this).observe(this, Observer { location ->
            if (location == null) {
                AlertDialogUtils.show(this, getString(R.string.settings), null, getString(R.string.please_enable_your_gps), object : AlertDialogUtils.AlertDialogListener {
                    override fun onPositiveButtonClick(dialog: AlertDialog) {
                        // Opens the system screen where the user can turn on location services.
                        val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        this@PatrollingActivity.startActivity(myIntent)
                        dialog.dismiss()
                    }

                    override fun onNegativeButtonClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }
                })

            } else {
                // These stay at 0.0 until the first non-null fix arrives.
                activityLogic.latitude = location.latitude
                activityLogic.longitude = location.longitude
            }
        })

    }



}

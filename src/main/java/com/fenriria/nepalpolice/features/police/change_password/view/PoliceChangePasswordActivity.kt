/*
 * Hosts the police change-password screen. onCreate inflates the view binding, sets it as content,
 * then hands control to a PoliceChangePasswordActivityLogic built from the session and PMIS
 * profile view models. That logic calls back into the toolbar, logo and background setters here
 * and reads the password fields through mBinding, so the binding must exist before
 * prepareDependency runs.
 */
package com.fenriria.nepalpolice.features.police.change_password.view

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ActivityChangePasswordPoliceBinding
import com.fenriria.nepalpolice.framework.BaseActivity

class PoliceChangePasswordActivity : BaseActivity() {
    /**
     * Read by the logic class for the three password fields; touching it before onCreate assigns
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityChangePasswordPoliceBinding
    var activityLogic: PoliceChangePasswordActivityLogic? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityChangePasswordPoliceBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Must follow setContentView, because onPostCreate looks up the toolbar, logo and submit
        // card with findViewById.
        prepareDependency()
    }

    fun prepareDependency() {
        val sessionViewModel = getSessionViewModel(this)
        val pmisProfileViewModel = getPmisProfileViewModel()
        activityLogic = PoliceChangePasswordActivityLogic(this, sessionViewModel, pmisProfileViewModel)
        activityLogic!!.onPostCreate()
    }

    fun setLogo() {
        Glide.with(this).load(R.drawable.nepal_police_logo).into(findViewById<AppCompatImageView>(R.id.ivLogo))
    }

    fun setToolbarTitle(title: String) {
        // setSupportActionBar has to run first, or the supportActionBar!! calls below would fail
        // on null.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow acts the same as the back key.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    fun setBackground() {

    }

    fun showMessage(message: String) {
        AlertDialog.Builder(this).setMessage(message).setNegativeButton(R.string.ok, null).create().show()
    }
}

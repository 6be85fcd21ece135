/*
 * Runs the general public's change-password screen. onCreate inflates the layout, then
 * prepareDependency builds a PublicUserVM through its factory and passes it, with this activity,
 * to PublicChangePasswordActivityLogic. That logic object calls back into setToolbarTitle, setLogo
 * and setBackground to prepare the view. The logic object is held in activityLogic and reached
 * through its getter and setter.
 */
package com.fenriria.nepalpolice.features.generalpublic.changepassword.view

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.sharedviewmodel.PublicUserVM
import com.fenriria.nepalpolice.features.sharedviewmodel.PublicUserVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.repositories.UserRepository

class PublicChangePasswordActivity: BaseActivity() {

    private var activityLogic: PublicChangePasswordActivityLogic?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_password_new)

        // This must run after setContentView, because the logic's onPostCreate looks up views in
        // this layout.
        prepareDependency()
    }

    fun getActivityLogic(): PublicChangePasswordActivityLogic? {
        return activityLogic
    }

    fun setActivityLogic(activityLogic: PublicChangePasswordActivityLogic?) {
        this.activityLogic = activityLogic
    }

    fun prepareDependency() {
        val factory = PublicUserVMFactory(application, UserRepository.getInstance(application))
        // The provider is scoped to this activity, so it returns the same PublicUserVM across
        // configuration changes instead of building a new one.
        val vm = ViewModelProvider(this, factory)[PublicUserVM::class.java]
        val activityLogic=PublicChangePasswordActivityLogic(this,vm)
        setActivityLogic(activityLogic)
        getActivityLogic()!!.onPostCreate()
    }

    fun setLogo() {
        Glide.with(this).load(R.drawable.nepal_police_logo).into(findViewById<AppCompatImageView>(R.id.iv_logo))
    }

    fun setBackground() {

    }

    fun setToolbarTitle(title: String) {
        // The layout's toolbar is installed as the action bar before its title and up arrow are
        // set, and tapping its navigation icon goes through onBackPressed.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.title=title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }
}

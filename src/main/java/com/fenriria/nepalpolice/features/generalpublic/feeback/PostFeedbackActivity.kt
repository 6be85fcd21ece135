/*
 * Hosts the post-feedback screen. It sets the layout, gets a session view model and a common view
 * model from their factories, and passes both, with itself, to PostFeedbackActivityLogic. It then
 * starts that logic through onActivityCreated. It also offers two public helpers: one sets the
 * toolbar title with a back arrow, and one shows an alert with a single OK button.
 */
package com.fenriria.nepalpolice.features.generalpublic.feeback

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.repositories.CommonRepository

class PostFeedbackActivity : BaseActivity() {

    lateinit var activityLogic: PostFeedbackActivityLogic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.post_feedback)
        // This runs after setContentView, so the views the toolbar helper looks up already exist
        // when the logic starts.
        prepareDependency()
    }

    fun prepareDependency() {
        val viewModelFactory1 = SessionVMFactory(application)
        // A ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change, rather than a fresh one.
        val sessionVM = ViewModelProvider(this, viewModelFactory1).get(SessionVM::class.java)

        val viewModelFactory = CommonVMFactory(application, CommonRepository.getInstance(application))
        val programVM = ViewModelProvider(this, viewModelFactory).get(CommonVM::class.java)

        activityLogic = PostFeedbackActivityLogic(this, sessionVM, programVM)
        activityLogic.onActivityCreated()
    }


    fun setToolbarTitle(title: String) {
        // Each call re-attaches the toolbar as the action bar before it sets the title and the up
        // arrow.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The up arrow behaves like the system back button.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }


    fun showMessage(message: String) {
        val builder = AlertDialog.Builder(this).setMessage(message)
        // A null click listener means the button only closes the alert.
        builder.setNegativeButton(R.string.ok, null)
        builder.create().show()
    }

    companion object {
        val TAG = javaClass.simpleName
    }


}

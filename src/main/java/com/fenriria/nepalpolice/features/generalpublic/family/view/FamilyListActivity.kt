/*
 * Shows a vertical list of family members and hands the screen's behaviour to a
 * FamilyListActivityLogic object. onCreate inflates the layout, then builds three view models and
 * passes them, with this activity, into the logic object before calling its onPostCreate. The
 * activity offers public helpers for the toolbar title, the list adapter, toasts and message
 * dialogs. The adapter's edit and delete callbacks send the user's actions back to the logic
 * object, and a delete goes ahead only after the user confirms it in a dialog.
 */
package com.fenriria.nepalpolice.features.generalpublic.family.view

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.family.adapter.FamilyRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.family.dto.Family
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.PublicUserVM
import com.fenriria.nepalpolice.features.sharedviewmodel.PublicUserVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.repositories.UserRepository
import com.fenriria.nepalpolice.utils.AlertDialogUtils

class FamilyListActivity : BaseActivity() {

    /**
     * Set only in prepareDependency. The adapter callbacks read it, so reading it before onCreate
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var activityLogic: FamilyListActivityLogic

    companion object {
        var REQUEST_CODE_IMAGE: Int = 1000
        var REQUEST_CODE_IMAGE_CAMERA: Int = 2000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.familylist)
        // Runs after setContentView so the inflated views already exist when the logic object
        // starts working.
        prepareDependency()
    }

    fun prepareDependency() {
        // Each provider is keyed to this activity, so a configuration change returns the same view
        // model instances instead of new ones.
        val viewModel1 = ViewModelProvider(
            this,
            SessionVMFactory(application)
        ).get(SessionVM::class.java)

        val viewModel2 = ViewModelProvider(
            this,
            CommonVMFactory(application, CommonRepository.getInstance(application))
        ).get(CommonVM::class.java)

        val viewModel3 = ViewModelProvider(
            this,
            PublicUserVMFactory(application, UserRepository.getInstance(application))
        ).get(PublicUserVM::class.java)
        activityLogic = FamilyListActivityLogic(
            this,viewModel1, viewModel2, viewModel3
        )

        // Called only after all three view models are passed in, so the logic never starts with
        // missing dependencies.
        activityLogic.onPostCreate()
    }

    fun setToolbarTitle(title: String) {
        // Must come before the supportActionBar reads below, or those non-null assertions would
        // throw.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The up arrow just triggers the normal back action.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Stays null until initAdapter runs.
     */
    var adapter: FamilyRVAdapter? = null
    fun initAdapter() {
        findViewById<RecyclerView>(R.id.rvFamilyList).layoutManager =
            (LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        adapter = FamilyRVAdapter(this)
        adapter!!.listener = object : FamilyRVAdapter.FamilyListener {
            override fun onEdit(position: Int, family: Family) {
                activityLogic.onAddOrUpdateFamily(family, true)
            }

            override fun onDelete(position: Int, family: Family) {
                // Asks for confirmation first: proceed deletes the member and then closes the
                // dialog, while cancel only closes it.
                AlertDialogUtils.show(this@FamilyListActivity,
                    getString(R.string.proceed),
                    getString(R.string.cancel),
                    getString(R.string.are_you_sure_to_proceed),
                    object : AlertDialogUtils.AlertDialogListener {
                        override fun onPositiveButtonClick(dialog: AlertDialog) {
                            activityLogic.onDeleteFamilyMember(family)
                            dialog.dismiss()
                        }

                        override fun onNegativeButtonClick(dialog: AlertDialog) {
                            dialog.dismiss()
                        }
                    })
            }
        }
        findViewById<RecyclerView>(R.id.rvFamilyList).setAdapter(adapter)

    }

    fun showToast(error: String) {
        showShortToast(error)
    }

    fun showMessage(message: String) {
        var dialog = AlertDialog.Builder(this)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(getString(R.string.app_name))
            .setMessage(message)
        // A null listener means the button only closes the dialog.
        dialog.setNegativeButton(R.string.ok, null)
        dialog.create().show()
    }

}

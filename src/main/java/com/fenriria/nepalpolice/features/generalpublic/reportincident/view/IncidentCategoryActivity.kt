/*
 * Shows incident categories in a two-column grid and hands every decision to an
 * IncidentCategoryActivityLogic object. onCreate inflates the layout, then prepareDependency
 * obtains SessionVM and IncidentVM, builds the logic object with them and calls its onPostCreate.
 * The public setToolbarTitle, initAdapter and showToast methods are the view operations open to
 * that object, and a tapped category goes back to it through onCategorySelection.
 */
package com.fenriria.nepalpolice.features.generalpublic.reportincident.view

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.reportincident.adapter.IncidentCategoryRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.IncidentRepository

class IncidentCategoryActivity : BaseActivity() {

    companion object {
        val KEY_IS_COVID_19: String = "KEY_IS_COVID_19"
    }

    /**
     * Assigned only in prepareDependency; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLogic: IncidentCategoryActivityLogic
    var adapter: IncidentCategoryRVAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.incident_category_activity)
        prepareDependency()
    }

    fun prepareDependency() {
        // Providers scoped to this activity return the same view model instances across
        // configuration changes, and the factories supply their constructor arguments.
        val sessionVM = ViewModelProvider(
                this, SessionVMFactory(application)
        ).get(SessionVM::class.java)
        val viewModel = ViewModelProvider(
                this, IncidentVMFactory(application, IncidentRepository.getInstance(application))
        ).get(IncidentVM::class.java)
        this.activityLogic = IncidentCategoryActivityLogic(this, sessionVM, viewModel)
        // Runs only once both view models exist and activityLogic is assigned.
        this.activityLogic.onPostCreate()
    }

    fun setToolbarTitle(title: String) {
        // Needs setContentView to have run first, because R.id.toolbar is looked up in the
        // inflated layout.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    fun initAdapter() {
        findViewById<RecyclerView>(R.id.rvIncidentCategory).layoutManager = GridLayoutManager(this, 2)
        adapter = IncidentCategoryRVAdapter(this).apply {
            listener = (object : IncidentCategoryRVAdapter.CategoryListener {
                override fun onClick(position: Int, category: IncidentCategory) {
                    activityLogic.onCategorySelection(category)
                }
            })
            // Reads activityLogic, so initAdapter must not run before prepareDependency has
            // assigned it.
            notifyListener = activityLogic.notifyListener
        }
        findViewById<RecyclerView>(R.id.rvIncidentCategory).adapter = adapter

    }

    fun showToast(error: String) {
        // Forwards to the showShortToast extension so a holder of the activity can show a message.
        showShortToast(error)
    }

}

/*
 * Shows a scrollable, paged list of COVID-19 forms and opens one for viewing or editing when its
 * row is tapped. onCreate sets the layout, then builds a CovidFormListActivityLogic from the
 * activity-scoped session and common view models. That logic object calls back into
 * setToolbarTitle and initTrackingFormRVAdapter, then feeds rvAdapter with the data it observes. A
 * row tap passes that form to CovidFormActivity as an extra.
 */
package com.fenriria.nepalpolice.features.generalpublic.covid

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.covid.dto.CovidForm
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast

class CovidFormListActivity : BaseActivity() {
    
    lateinit var activityLogic: CovidFormListActivityLogic
    
    companion object {
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before prepareDependency runs, because the logic's init looks up
        // cvMessage and fabAdd through findViewById.
        setContentView(R.layout.tracking_form_list)
        prepareDependency()
    }
    
    fun prepareDependency() {
        // The cast hands the activity to the base-class getters as the owner, so both view models
        // are scoped to this screen.
        val owner = this as ViewModelStoreOwner
        val sessionVM = getSessionViewModel(owner)
        val commonVM = getCommonViewModel(owner)
        activityLogic = CovidFormListActivityLogic(this, sessionVM, commonVM)
        // onPostCreate sets up the adapter before it sends the request, so rvAdapter is non-null
        // by the time any observer fires.
        activityLogic.onPostCreate()
    }
    
    fun setToolbarTitle(title: String) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation icon only closes this screen.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener{
            finish()
        }
    }
    
    /**
     * This stays null until initTrackingFormRVAdapter runs. The logic class reads it with !!.
     */
    var rvAdapter: CovidFormRVAdapter? = null
    
    fun initTrackingFormRVAdapter() {
        findViewById<RecyclerView>(R.id.rvTrackingForm).layoutManager =
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false)
        rvAdapter = CovidFormRVAdapter(this)
        rvAdapter!!.listener = object : CovidFormRVAdapter.TrackingFormListener {
            override fun onOpen(position: Int, covidForm: CovidForm) {
                startActivity(Intent(this@CovidFormListActivity, CovidFormActivity::class.java).apply {
                    putExtra(CovidFormActivity.KEY_TRACKING_FORM, covidForm)
                })
                // This is called right after startActivity so the custom enter/exit animations
                // apply to the new screen.
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }
        }
        findViewById<RecyclerView>(R.id.rvTrackingForm).adapter = rvAdapter
    }
    
    
    
    //common
    fun showToast(error: String) {
        showShortToast(error)
    }
    
}

/*
 * Shows a pull-to-refresh list of circulars and leaves its decisions to a separate logic object.
 * onCreate inflates the layout, then prepareDependency builds the view model and the logic object.
 * The logic calls back into setToolbarTitle, setBackground and initAdapter. The activity owns the
 * views and the adapter, while the logic owns the notify listener that initAdapter copies into the
 * adapter.
 */
package com.fenriria.nepalpolice.features.police.intranet_circular.view

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.police.intranet_circular.adapter.InternalCircularListRVAdapter
import com.fenriria.nepalpolice.features.police.intranet_circular.dto.InternalCircular
import com.fenriria.nepalpolice.features.police.intranet_circular.viewmodel.InternalCircularViewModel
import com.fenriria.nepalpolice.features.police.intranet_circular.viewmodel.InternalCircularViewModelFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper

import kotlinx.android.synthetic.main.internal_circular_list_activity.*

class InternalCircularListActivity : BaseActivity() {
    // Null until initAdapter runs, and the logic's observers dereference it with !!.
    var adapter: InternalCircularListRVAdapter? = null
    var activityLogic: InternalCircularListActivityLogic? = null

    companion object {
        /**
         * **Purpose**: returns the storage permissions followed by the location permissions.
         */
        fun getRequiredPermissions(): Array<String> {
            // Storage entries are appended before location entries, and duplicates are kept; two
            // storage and one location permission give three entries in that order.
            val locationPermissions = LocationPermissionHelper.getPermissions()
            val storagePermissions = StoragePermissionHelper.getPermissions()
            val list = ArrayList<String>()
            Logger.v("We have first array -> $storagePermissions")
            for (permission in storagePermissions) {
                list.add(permission)
            }
            Logger.v("We have second array -> $locationPermissions")
            for (permission in locationPermissions) {
                list.add(permission)
            }
            Logger.v("Concatenated array -> $list")
            return list.toTypedArray()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before prepareDependency, because the logic's constructor reaches
        // into views such as the message card.
        setContentView(R.layout.internal_circular_list_activity)
        prepareDependency()
    }


    fun setBackground() {
        //TODO: SET BACKGROUND IF REQUIRED
    }

    /**
     * **Purpose**: this function prepare all the dependency required by this activity.
     */
    fun prepareDependency() {
        // ViewModelProvider keeps one view model per activity scope, so a configuration change
        // reuses it. The factory supplies the application and the repository.
        val internalCircularViewModel: InternalCircularViewModel = ViewModelProvider(
            this, InternalCircularViewModelFactory(application, NepalPoliceRepository.getInstance(application))
        ).get(InternalCircularViewModel::class.java)
        // The field is assigned before onActivityCreated runs, because initAdapter reads
        // activityLogic with !! during that call.
        activityLogic = InternalCircularListActivityLogic(
            this,
            internalCircularViewModel
        )
        // call logic's function.
        activityLogic!!.onActivityCreated()
    }

    fun setToolbarTitle(title: String) {
        // setup toolbar.
        setSupportActionBar(toolbar)
        // This works only after setSupportActionBar has installed the toolbar; otherwise
        // supportActionBar is null and !! throws.
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

    }

    fun initAdapter() {
        adapter = InternalCircularListRVAdapter(this)
        // Correctly point to the RecyclerView in your layout
        rvInternalCircularList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvInternalCircularList.adapter = adapter
        // handle touch events inside adapter.
        adapter!!.listener = (object : InternalCircularListRVAdapter.IntranetCircularListener {
            override fun onOpenIntranetCircular(position: Int, intranetCircular: InternalCircular?) {
                // The position argument is ignored; only the item is forwarded.
                activityLogic!!.openIntranetCircular(intranetCircular)
            }

            override fun onDownload(position: Int, intranetCircular: InternalCircular?) {
                // The item's introtext is used as the link, so the item must be non-null here.
                activityLogic!!.openBrowser(intranetCircular!!.introtext)
            }

        })
        // setup network state management onto the query.
        adapter!!.notifyListener = activityLogic!!.notifyListener
    }

    fun showPullToRefreshSpinner(isVisible: Boolean) {
        srLayout.isRefreshing = isVisible
    }
}

/*
 * Shows a bottom sheet that lists the route points passed in at construction, or a no-records
 * message when that list is null or empty. While the view is being created, it first builds its
 * logic helper, which wires the close button through mBinding, so inflation must already have
 * happened. Each RouteDetails is mapped to a LocationUi kept in uiModels, which the adapter
 * displays. A location tap writes the new model back at its position and tells the adapter, while
 * view-on-map forwards to the caller's listener and closes the sheet. The binding is valid only
 * from onCreateView to onDestroyView.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_routes_bottom_sheet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.BottomSheetSavedRoutesListBinding
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.SavedRouteRvAdapter
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModel
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModelFactory
import com.fenriria.nepalpolice.repositories.GpsTrackerRepository
import com.fenriria.nepalpolice.room.entity.gps_tracker.RouteDetails
import com.fenriria.nepalpolice.utils.PhoneUtils

import androidx.lifecycle.ViewModelProvider

class SavedRoutesListBottomSheet(
    private val routeDetails: List<RouteDetails>? = null,
    private val itemClickListener: SavedRouteRvAdapter.SavedRouteClickListener? = null
) : BottomSheetDialogFragment() {
    /**
     * Assigned only when there are routes to show; the click callbacks that use it come from list
     * items, which exist only in that case.
     */
    private lateinit var savedRouteAdapter: SavedRouteRvAdapter
    /**
     * Backing list for the adapter; index i matches adapter position i, which locationClicked
     * relies on.
     */
    private val uiModels = arrayListOf<LocationUi>()
    private var _binding: BottomSheetSavedRoutesListBinding? = null
    private lateinit var bottomSheetLogic: SavedRoutesListBottomSheetLogic

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val mBinding: BottomSheetSavedRoutesListBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open sheet after re-creation without its routes and listener;
        // that copy closes before it shows.
        if (itemClickListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSavedRoutesListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before either display branch, so the close button works even in the empty state.
        prepareDependency()

        // A null list and an empty list both lead to the no-records message.
        if (routeDetails.isNullOrEmpty()) {
            showEmptyState()
        } else {
            savedRouteAdapter = getAdapter(routeDetails)
            initRvSavedRoutes(view, savedRouteAdapter)

            makeSavedRoutesVisible()
        }
    }

    fun prepareDependency() {
        val gpsTrackerViewModel = getGpsTrackerViewModel()
        bottomSheetLogic = SavedRoutesListBottomSheetLogic(this, gpsTrackerViewModel)
        bottomSheetLogic.onPostCreate()
    }

    private fun getGpsTrackerViewModel(): GpsTrackerViewModel {
        // The hosting activity's application must be MainApplication, or this cast fails.
        val application = activity?.application as MainApplication
        val factory = GpsTrackerViewModelFactory(
            application,
            GpsTrackerRepository.getInstance(application)
        )
        // Scoped to this fragment, so the view model lives and dies with the sheet rather than the
        // activity.
        return ViewModelProvider(this, factory)[GpsTrackerViewModel::class.java]
    }

    private fun getAdapter(routeDetails: List<RouteDetails>): SavedRouteRvAdapter {
        // Clearing first keeps uiModels from growing if the adapter is ever rebuilt.
        uiModels.clear()
        // map keeps order, so the third RouteDetails becomes uiModels[2].
        uiModels.addAll(routeDetails.map { mapToUiModel(it) })

        val adapter = SavedRouteRvAdapter(getSavedRouteClickListener()).apply {
            setLocations(uiModels)
        }

        return adapter
    }

    fun initRvSavedRoutes(view: View, savedRouteAdapter: SavedRouteRvAdapter) {
        with(mBinding) {
            rvSavedRoutes.apply {
                layoutManager = LinearLayoutManager(view.context)
                val dividerItemDecoration = DividerItemDecoration(
                    view.context,
                    LinearLayoutManager.VERTICAL
                )
                addItemDecoration(dividerItemDecoration)
                adapter = savedRouteAdapter
            }
        }
    }

    private fun getSavedRouteClickListener(): SavedRouteRvAdapter.SavedRouteClickListener {
        return object : SavedRouteRvAdapter.SavedRouteClickListener {
            override fun viewOnMapClicked(routeDetails: RouteDetails) {
                // The caller is notified before the sheet closes, so it acts while the sheet still
                // exists.
                itemClickListener!!.viewOnMapClicked(routeDetails)
                dismiss()
            }

            override fun locationClicked(location: LocationUi, position: Int) {
                // Replaces the stored model as well as the row, so the list and the adapter agree
                // on the item's state.
                uiModels[position] = location
                savedRouteAdapter.updateLocation(location, position)
            }
        }
    }

    /**
     * Shows the given numbers in a popup under anchorView; tapping an entry places a call to that
     * entry's text through PhoneUtils.
     */
    fun displayPopupWindow(
        anchorView: View,
        phoneList: ArrayList<String>
    ) {
        val popup = PopupWindow(context)
        val layout = layoutInflater.inflate(R.layout.phone_row, null)
        val adapter =
            ArrayAdapter(requireContext(), R.layout.item_phone_number, phoneList)
        val listView = layout.findViewById<ListView>(R.id.lvPhone)
        listView.adapter = adapter
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val mobileNumber = listView.getItemAtPosition(position).toString()
                PhoneUtils.call(activity, mobileNumber)
            }

        popup.apply {
            contentView = layout
            // Set content width and height
            height = RelativeLayout.LayoutParams.WRAP_CONTENT
            width = RelativeLayout.LayoutParams.WRAP_CONTENT
            // Closes the popup window when touch outside of it - when looses focus
            isOutsideTouchable = true
            isFocusable = true
            // Show anchored to button
            showAsDropDown(anchorView, 0, 0, Gravity.BOTTOM)
        }
    }

    /**
     * Shows the list and hides the message; showEmptyState does the reverse, so exactly one of
     * them is visible.
     */
    fun makeSavedRoutesVisible() = with(mBinding) {
        rvSavedRoutes.visibility = View.VISIBLE
        tvEmptyState.visibility = View.GONE
    }

    fun showEmptyState() = with(mBinding) {
        tvEmptyState.text = getString(R.string.no_records_found)
        tvEmptyState.visibility = View.VISIBLE
        rvSavedRoutes.visibility = View.GONE
    }

    /**
     * id stays 0 and isExpanded stays false, so every mapped item starts collapsed with the same
     * id.
     */
    private fun mapToUiModel(cacheEntity: RouteDetails): LocationUi {
        return LocationUi(
            timestamp = cacheEntity.timestamp,
            latitude = cacheEntity.latitude,
            longitude = cacheEntity.longitude,
            altitude = cacheEntity.altitude,
            bearing = cacheEntity.bearing,
            speed = cacheEntity.speed,
            accuracy = cacheEntity.accuracy
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; any later mBinding read throws.
        _binding = null
    }

}

/*
 * Shows saved tracked locations in a bottom sheet, either as an expandable list or as an
 * empty-state message. The constructor's entities are mapped once, on first use, into
 * TrackedLocationUi models that start collapsed. After that, uiModels and the adapter's list hold
 * the same model objects. In onViewCreated, a view model scoped to this sheet and
 * SavedLocationsListBottomSheetLogic are built first, because the logic reads the binding to wire
 * the close button. Only then is the list or the empty state shown. An expand toggle goes from the
 * adapter to the internal listener, then to uiModels and updateTrackedLocation. A map click goes
 * to the caller's listener and then closes the sheet.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.saved_locations_bottom_sheet

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.BottomSheetSavedLocationsListBinding
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModel
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModelFactory
import com.fenriria.nepalpolice.repositories.GpsTrackerRepository
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocation
import com.fenriria.nepalpolice.utils.PhoneUtils

/**
 * Both arguments arrive only through this constructor. The defaults are what a system re-creation
 * produces, and onCreate handles that case.
 */
class SavedLocationsListBottomSheet(
    private val trackedLocations: List<TrackedLocation> = emptyList(),
    private val itemClickListener: SavedLocationRvAdapter.SavedLocationClickListener? = null
) : BottomSheetDialogFragment() {
    private lateinit var bottomSheetLogic: SavedLocationsListBottomSheetLogic

    val savedLocationRvAdapter: SavedLocationRvAdapter by lazy {
        SavedLocationRvAdapter(
            savedLocationListener = savedLocationClickListener
        )
    }

    /**
     * Built on first access from the constructor list. An empty list gives an empty model list,
     * which leads to the empty state.
     */
    val uiModels: MutableList<TrackedLocationUi> by lazy {
        trackedLocations.map {
            it.mapToUiModel()
        }.toMutableList()
    }

    /**
     * Connects the adapter's callbacks to this sheet. It keeps uiModels in step with the toggled
     * row and asks the adapter to rebind only that row.
     */
    private val savedLocationClickListener = object : SavedLocationRvAdapter.SavedLocationClickListener {
        override fun viewOnMapClicked(trackedLocationUi: TrackedLocationUi) {
            itemClickListener!!.viewOnMapClicked(trackedLocationUi)
            dismiss()
        }

        override fun onLocationViewStateChanged(trackedLocationUi: TrackedLocationUi, position: Int) {
            uiModels[position] = trackedLocationUi
            savedLocationRvAdapter.updateTrackedLocation(trackedLocationUi, position)
        }
    }

    //============================ Getters ============================//
    private var _binding: BottomSheetSavedLocationsListBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws
     * NullPointerException.
     */
    val mBinding: BottomSheetSavedLocationsListBinding
        get() = _binding!!
    //=================================================================//


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open sheet after re-creation without its list and listener; that
        // copy closes before it shows.
        if (itemClickListener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetSavedLocationsListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after the binding exists and before the list is set up, because the logic
        // attaches the close-button listener through mBinding.
        prepareDependency()
        if (uiModels.isEmpty()) {
            showEmptyState()
        } else {
            initRvSavedLocations(view)
            makeSavedLocationsVisible()
        }
    }

    //=================================================================//
    //============================ Internals ==========================//
    //=================================================================//
    fun prepareDependency() {
        val gpsTrackerViewModel = getGpsTrackerViewModel()
        bottomSheetLogic = SavedLocationsListBottomSheetLogic(bottomSheet = this, viewModel = gpsTrackerViewModel)
        bottomSheetLogic.onPostCreate()
    }

    private fun getGpsTrackerViewModel(): GpsTrackerViewModel {
        // Needs the sheet to be attached. Otherwise activity is null and the cast to
        // MainApplication throws.
        val app = this.activity?.application as MainApplication
        val gpsTrackerViewModelFactory = GpsTrackerViewModelFactory(
            app,
            GpsTrackerRepository.getInstance(
                app
            )
        )
        // Uses this sheet as the owner, so each sheet gets its own GpsTrackerViewModel, which is
        // cleared when the sheet is destroyed.
        return ViewModelProvider(
            this,
            gpsTrackerViewModelFactory
        ).get(GpsTrackerViewModel::class.java)
    }

    fun initRvSavedLocations(view: View) {
        // Hands the adapter its data before the adapter is attached, so the first layout pass
        // already sees every row.
        savedLocationRvAdapter.setTrackedLocations(uiModels)
        mBinding.rvSavedLocations.apply {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(
                DividerItemDecoration(
                    view.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = savedLocationRvAdapter
        }
    }

    /**
     * Lists phone numbers in a popup dropped below anchorView, and tapping a number starts a call
     * through PhoneUtils. The sheet must be attached, because requireContext and the Activity cast
     * depend on it.
     */
    fun displayPopupWindow(anchorView: View, phoneList: kotlin.collections.ArrayList<String>) {
        val popup = PopupWindow(context)
        val layout = layoutInflater.inflate(R.layout.phone_row, null)
        val phoneAdapter = ArrayAdapter(requireContext(), R.layout.item_phone_number, phoneList)
        val lvPhone = layout.findViewById<ListView>(R.id.lvPhone)
        lvPhone.adapter = phoneAdapter
        // Reads the tapped entry back from the ListView's adapter as text and uses it as the
        // number to call.
        lvPhone.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val phoneNumber = lvPhone.getItemAtPosition(position).toString()
            PhoneUtils.call(activity as Activity, numberToCall = phoneNumber)
        }
        popup.contentView = layout
        // Set content width and height
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        popup.width = WindowManager.LayoutParams.WRAP_CONTENT
        // Closes the popup window when touched outside of it
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        // Show anchored below the anchor view
        popup.showAsDropDown(anchorView, 0, 0, Gravity.BOTTOM)
    }

    /**
     * Sets the list and the empty-state text to opposite visibilities, so only one of them shows.
     */
    fun makeSavedLocationsVisible() {
        mBinding.rvSavedLocations.visibility = View.VISIBLE
        mBinding.tvEmptyState.visibility = View.GONE
    }

    /**
     * Does the reverse of makeSavedLocationsVisible: it sets the no-records text and hides the
     * list.
     */
    fun showEmptyState() {
        mBinding.tvEmptyState.text = getString(R.string.no_records_found)
        mBinding.tvEmptyState.visibility = View.VISIBLE
        mBinding.rvSavedLocations.visibility = View.GONE
    }

    /**
     * Copies every stored field across and sets isExpanded to false, so each row first appears
     * collapsed.
     */
    private fun TrackedLocation.mapToUiModel() = TrackedLocationUi(
        isExpanded = false,
        id = id,
        title = title,
        remarks = remarks,
        timestamp = timestamp,
        latitude = latitude,
        longitude = longitude,
        altitude = altitude,
        bearing = bearing,
        speed = speed,
        accuracy = accuracy
    )

    /**
     * Drops the binding so the view hierarchy can be freed while the fragment object lives on.
     * From here on, mBinding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

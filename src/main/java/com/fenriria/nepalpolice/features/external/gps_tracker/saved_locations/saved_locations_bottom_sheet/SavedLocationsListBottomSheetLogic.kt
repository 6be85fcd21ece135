/*
 * Holds the sheet's button wiring apart from the fragment, keeping references to the sheet and its
 * view model. onPostCreate reads mBinding, so it must be called only after the sheet's view is
 * inflated.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.saved_locations_bottom_sheet

import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModel
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocation

class SavedLocationsListBottomSheetLogic(
    private val bottomSheet: SavedLocationsListBottomSheet,
    private val viewModel: GpsTrackerViewModel
) {
    private var trackedLocations: List<TrackedLocation>? = null

    fun onPostCreate() {
        setupBottomSheet()
        ivCloseClickListener()
    }

    private fun setupBottomSheet() {

    }

    /**
     * Tapping the close icon only dismisses the sheet and reports nothing to the list's click
     * listener.
     */
    private fun ivCloseClickListener() {
        bottomSheet.mBinding.ivClose.setOnClickListener {
            bottomSheet.dismiss()
        }
    }


}

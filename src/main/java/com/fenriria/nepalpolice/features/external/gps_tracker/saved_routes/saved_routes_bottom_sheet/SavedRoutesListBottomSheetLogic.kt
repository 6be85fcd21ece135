/*
 * Connects the saved-routes sheet's close icon to dismissing the sheet. The sheet creates this
 * object in prepareDependency and calls onPostCreate once its binding exists, because the listener
 * is set through mBinding.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_routes_bottom_sheet

import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModel
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedRoute

class SavedRoutesListBottomSheetLogic(
    private val bottomSheet: SavedRoutesListBottomSheet,
    private val viewModel: GpsTrackerViewModel
) {
    private var trackedRoutes : List<TrackedRoute>? = null

    fun onPostCreate() {
        setupBottomSheet()
        ivCloseClickListener()
    }

    private fun setupBottomSheet() {
    }

    private fun ivCloseClickListener() {
        bottomSheet.mBinding.ivClose.setOnClickListener {
            bottomSheet.dismiss()
        }
    }
}

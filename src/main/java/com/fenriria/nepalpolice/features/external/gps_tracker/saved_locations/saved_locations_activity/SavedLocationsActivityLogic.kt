/*
 * Drives a map screen of saved tracked locations: it observes the view model's database list,
 * keeps a full copy and a filtered copy, and redraws one map marker per location in the filtered
 * set. A filter card combines a case-insensitive title/remarks text match with an optional
 * inclusive date range picked through two date dialogs. OK applies the filter, Reset restores the
 * full list, and each new database emission replaces both lists. The bottom sheet receives the
 * filtered list itself, and tapping an item animates the map to that location and opens its
 * marker's info window. onPostCreate must run first, because every listener and the observer are
 * wired there.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.saved_locations_activity

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.saved_locations_bottom_sheet.SavedLocationRvAdapter
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.saved_locations_bottom_sheet.SavedLocationsListBottomSheet
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.saved_locations_bottom_sheet.TrackedLocationUi
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModel
import com.fenriria.nepalpolice.framework.extensions.setDayOfMonth
import com.fenriria.nepalpolice.framework.extensions.setHourOfDay
import com.fenriria.nepalpolice.framework.extensions.setMillisecond
import com.fenriria.nepalpolice.framework.extensions.setMinute
import com.fenriria.nepalpolice.framework.extensions.setMonth
import com.fenriria.nepalpolice.framework.extensions.setSecond
import com.fenriria.nepalpolice.framework.extensions.setYear
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocation
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.DatePickerHelper
import com.fenriria.nepalpolice.utils.MapUtils
import java.util.Calendar
import org.osmdroid.util.GeoPoint
import timber.log.Timber

/**
 * Owns no views; it reads and writes everything through activity.mBinding and the activity's
 * overlay manager, so the activity's binding must already exist when onPostCreate is called.
 */
class SavedLocationsActivityLogic(
    private val activity: SavedLocationsActivity,
    private val viewModel: GpsTrackerViewModel
) {
    /**
     * Unfiltered list from the last non-empty database emission; it is replaced wholesale each
     * time, never merged.
     */
    val trackedLocations = ArrayList<TrackedLocation>()
    /**
     * What the map and bottom sheet show. It is always refilled with clear/addAll rather than
     * reassigned, so the instance handed to the bottom sheet stays the same object.
     */
    val filteredTrackedLocations = ArrayList<TrackedLocation>()
    var allowOneTimeRequest: Boolean = false
    /**
     * Read by the my-location button; while null, pressing it only shows a toast.
     */
    var userGeoPoint: GeoPoint? = null

    /**
     * Epoch millis at local 00:00:00.000 of the picked start day, or null until a day is picked
     * and again after Reset.
     */
    var dateFrom: Long? = null
    /**
     * Epoch millis at local 23:59:59.000 of the picked end day, or null under the same rules as
     * dateFrom.
     */
    var dateTo: Long? = null

    /**
     * Location setup runs before placing the user marker, and the labels show the placeholder
     * until a date is picked.
     */
    fun onPostCreate() {
        activity.setupLocationManager()
        activity.setUserMarkerToLastKnownLocation()
        allowOneTimeRequest = true
        activity.mBinding.tvDateFromBody.text = activity.getString(R.string.select_date)
        activity.mBinding.tvDateToBody.text = activity.getString(R.string.select_date)

        tvDateFromClickListener()
        tvDateToClickListener()
        btnOkListener()
        btnResetListener()
        emptyStateCloseListener()
        observeTrackedLocations()
        fabMyLocationListener()
        fabSavedLocationsListListener()
    }

    private fun emptyStateCloseListener() {
        activity.mBinding.emptyState.ivClose.setOnClickListener {
            activity.mBinding.emptyState.root.visibility = View.GONE
        }
    }


    private fun tvDateFromClickListener() {
        activity.mBinding.tvDateFromBody.setOnClickListener {
            // Reopens the picker on the previously chosen start day; otherwise DatePickerHelper's
            // default date is used.
            val datePicker = if (dateFrom != null) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = dateFrom!!
                DatePickerHelper.getDatePicker(activity, calendar, getStartDateSelectionListener())
            } else DatePickerHelper.getDatePicker(activity, getStartDateSelectionListener())

            datePicker.show()
        }
    }


    /**
     * Builds a fresh listener for each dialog, and it writes the result into dateFrom and the
     * label.
     */
    private fun getStartDateSelectionListener() =
        DatePickerDialog.OnDateSetListener { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            val startDate = getStartDate(
                year = year,
                month = monthOfYear,
                dayOfMonth = dayOfMonth
            )
            Timber.v("Selected date time in millis -> ${startDate.timeInMillis}")
            // Stored only here, so the OK button sees the new start day without re-reading the
            // label.
            dateFrom = startDate.timeInMillis

            val formattedDate = DateAndTimeUtils.getFormattedDate(startDate.timeInMillis)
            Timber.v("Selected date -> $formattedDate")
            activity.mBinding.tvDateFromBody.text = formattedDate
        }


    /**
     * Starts from the current time and overwrites every field down to milliseconds, leaving
     * nothing of "now". The month is zero-based as DatePicker reports it, so (2024, 2, 5) gives 5
     * March 00:00:00.000 local time.
     */
    private fun getStartDate(year: Int, month: Int, dayOfMonth: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDayOfMonth(dayOfMonth)
        calendar.setHourOfDay(0)
        calendar.setMinute(0)
        calendar.setSecond(0)
        calendar.setMillisecond(0)
        return calendar
    }

    private fun tvDateToClickListener() {
        activity.mBinding.tvDateToBody.setOnClickListener {
            // Same pattern as the start picker, seeded from dateTo when one exists.
            val datePicker = if (dateTo != null) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = dateTo!!
                DatePickerHelper.getDatePicker(activity, calendar, getEndDateSelectionListener())
            } else DatePickerHelper.getDatePicker(activity, getEndDateSelectionListener())

            datePicker.show()
        }
    }

    /**
     * Mirrors the start listener but writes dateTo and the end label.
     */
    private fun getEndDateSelectionListener() =
        DatePickerDialog.OnDateSetListener { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            val endDate = getEndDate(
                year = year,
                month = monthOfYear,
                dayOfMonth = dayOfMonth
            )
            Timber.v("Selected date time in millis -> ${endDate.timeInMillis}")
            dateTo = endDate.timeInMillis

            val formattedDate = DateAndTimeUtils.getFormattedDate(endDate.timeInMillis)
            Timber.v("Selected date -> $formattedDate")
            activity.mBinding.tvDateToBody.text = formattedDate
        }

    /**
     * Same field overwrite as getStartDate but set to 23:59:59.000, so a range picked from 5 March
     * to 5 March covers that whole day up to that instant.
     */
    private fun getEndDate(year: Int, month: Int, dayOfMonth: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDayOfMonth(dayOfMonth)
        calendar.setHourOfDay(23)
        calendar.setMinute(59)
        calendar.setSecond(59)
        calendar.setMillisecond(0)
        return calendar
    }

    private fun btnOkListener() {
        activity.mBinding.btnOk.setOnClickListener {
            // An empty query matches every location, because contains("") is always true.
            val userQuery = activity.mBinding.tilTitleOrRemarksFilter
                .editText
                ?.text
                .toString()
            Timber.v("User query: $userQuery")

            // Local copies let the null checks smart-cast the mutable properties. The date range
            // applies only when both ends are set; with just one end picked, only the text filter
            // runs.
            val dateFrom = this.dateFrom
            val dateTo = this.dateTo
            if (dateFrom != null && dateTo != null) {
                filterOutMarkers(userQuery, dateFrom, dateTo)
            } else filterOutMarkers(userQuery)

            activity.mBinding.cvFilterOptions.visibility = View.GONE
        }
    }


    /**
     * A location passes only if the text matches and its timestamp lies in the inclusive range.
     * Example: with a range of 1000..2000, timestamps 1000 and 2000 pass, 2001 fails, and a null
     * timestamp always fails.
     */
    private fun filterOutMarkers(userQuery: String, dateFrom: Long, dateTo: Long) {
        val filteredSavedLocations = trackedLocations.filter { trackedLocation ->
            val queryCriteria = trackedLocation.title.contains(userQuery, true) ||
                    trackedLocation.remarks.contains(userQuery, true)

            val timestampTal = trackedLocation.timestamp
            val timeRangeCriteria = if (timestampTal != null) {
                dateFrom <= timestampTal && timestampTal <= dateTo
            } else false

            queryCriteria && timeRangeCriteria
        }

        // Clear and addAll, rather than a new list, keep the instance shared with the bottom sheet
        // current.
        filteredTrackedLocations.clear()
        filteredTrackedLocations.addAll(filteredSavedLocations)
        Timber.v("Filtered saved locations: $filteredSavedLocations")
        updateMap(filteredSavedLocations)
    }

    /**
     * Text-only variant, so locations with a null timestamp are kept here.
     */
    private fun filterOutMarkers(userQuery: String) {
        val filteredSavedLocations = trackedLocations.filter { trackedLocation ->
            trackedLocation.title.contains(userQuery, true) ||
                    trackedLocation.remarks.contains(userQuery, true)
        }

        filteredTrackedLocations.clear()
        filteredTrackedLocations.addAll(filteredSavedLocations)
        Timber.v("Filtered saved locations: $filteredSavedLocations")
        updateMap(filteredSavedLocations)
    }

    /**
     * Clears both dates and the query, restores the full list and redraws, so the map matches an
     * unfiltered state.
     */
    private fun btnResetListener() {
        activity.mBinding.btnReset.setOnClickListener {
            resetSelectedDateRange()
            resetUserQuery()
            updateFilteredTrackedLocations()

            updateMap(filteredTrackedLocations)
            activity.mBinding.cvFilterOptions.visibility = View.GONE
        }
    }

    /**
     * Copies trackedLocations into the same filtered instance instead of reassigning it.
     */
    private fun updateFilteredTrackedLocations() {
        filteredTrackedLocations.clear()
        filteredTrackedLocations.addAll(trackedLocations)
    }


    private fun resetSelectedDateRange() {
        dateFrom = null
        dateTo = null
        activity.mBinding.tvDateFromBody.text = activity.getString(R.string.select_date)
        activity.mBinding.tvDateToBody.text = activity.getString(R.string.select_date)
    }

    /**
     * Uses safe calls, so a missing editText or text leaves nothing to clear and nothing happens.
     */
    private fun resetUserQuery() {
        activity.mBinding.tilTitleOrRemarksFilter.editText?.text?.clear()
    }

    private fun fabMyLocationListener() {
        activity.mBinding.fabMyLocation.setOnClickListener {
            setUserLocationAsCenter()
        }
    }

    /**
     * A local copy allows the smart cast. Without a known position, the user gets a toast and the
     * map is not moved.
     */
    private fun setUserLocationAsCenter() {
        val userGeoPoint = this.userGeoPoint
        if (userGeoPoint == null) {
            activity.showShortToast(
                activity.getString(R.string.could_not_find_the_user_s_location_please_make_sure_that_gps_is_enabled)
            )
            return
        }

        val mapView = activity.mBinding.mapView
        MapUtils.animateTo(mapView, userGeoPoint)
    }

    private fun fabSavedLocationsListListener() {
        activity.mBinding.fabSavedLocationsList.setOnClickListener {
            showSavedLocationsListBottomSheet()
        }
    }

    /**
     * Passes the filtered list, so the sheet lists exactly the locations currently drawn as
     * markers.
     */
    private fun showSavedLocationsListBottomSheet() {
        val bottomSheet =
            SavedLocationsListBottomSheet(
                trackedLocations = filteredTrackedLocations,
                itemClickListener = getSavedLocationListener()
            )

        bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
    }

    private fun getSavedLocationListener() =
        object : SavedLocationRvAdapter.SavedLocationClickListener {
            // Rebuilds a TrackedLocation from the UI model's fields in constructor order, so the
            // marker lookup can match it against a saved location.
            override fun viewOnMapClicked(trackedLocationUi: TrackedLocationUi) {
                moveToSavedLocation(
                    TrackedLocation(
                        trackedLocationUi.id,
                        trackedLocationUi.title,
                        trackedLocationUi.remarks,
                        trackedLocationUi.timestamp,
                        trackedLocationUi.latitude,
                        trackedLocationUi.longitude,
                        trackedLocationUi.altitude,
                        trackedLocationUi.bearing,
                        trackedLocationUi.speed,
                        trackedLocationUi.accuracy
                    )
                )
            }

            // Without a geo-point the tap is only logged; the map does not move and no popup
            // opens.
            private fun moveToSavedLocation(trackedLocation: TrackedLocation) {
                val geoPoint = trackedLocation.geoPoint
                if (geoPoint == null) {
                    Timber.v("Selected tracked location doesn't have geo-point")
                    return
                }

                Timber.v("Moving (and animating) to selected tracked location's geo-point")
                val mapView = activity.mBinding.mapView
                MapUtils.animateTo(mapView, geoPoint)
                proceedToShowingPopupWindowOfSelectedMarker(trackedLocation)
            }

            // The marker lookup is left to the activity; when nothing matches, the map has still
            // moved but no info window opens.
            private fun proceedToShowingPopupWindowOfSelectedMarker(trackedLocation: TrackedLocation) {
                val matchingPoiMarker = activity.getMatchingPoiMarkerFromOverlayManager(
                    savedLocation = trackedLocation,
                )

                if (matchingPoiMarker != null) {
                    matchingPoiMarker.showInfoWindow()
                    Timber.v("Matching POI marker found...proceeding to show info window")
                } else {
                    Timber.v("No matching POI marker found")
                }
            }

            // Required by the listener interface; view-state changes have no effect on this
            // screen.
            override fun onLocationViewStateChanged(
                trackedLocationUi: TrackedLocationUi,
                position: Int,
            ) {
                // Ignored
            }

        }

    /**
     * The observer is tied to the activity's lifecycle. A null list shows the error state, and an
     * empty list shows the no-records state while leaving the previous lists and markers
     * unchanged. A non-empty list replaces both lists and redraws, which drops any filter in
     * effect even though the date labels and query text stay as they were.
     */
    private fun observeTrackedLocations() {
        viewModel.getTrackedLocationsFromDb().observe(activity) { trackedLocations ->
            if (trackedLocations != null) {
                if (trackedLocations.isEmpty()) {
                    activity.showEmptyState(activity.getString(R.string.no_records_found))
                } else {
                    Timber.v("We have valid tracked location data")
                    this.trackedLocations.clear()
                    this.trackedLocations.addAll(trackedLocations)
                    filteredTrackedLocations.clear()
                    filteredTrackedLocations.addAll(trackedLocations)
                    updateMap(trackedLocations)
                }
            } else activity.showEmptyState(activity.getString(R.string.an_error_has_occurred))
        }
    }

    /**
     * Clears the old markers before adding the new ones so they never pile up. Hiding the progress
     * bar here means the first redraw ends the loading state.
     */
    private fun updateMap(trackedLocations: List<TrackedLocation>) {
        Timber.v("Updating markers in map")
        removeAllMarkersFromMap()
        addMarkersInMap(trackedLocations)

        activity.mBinding.mapView.invalidate()
        activity.mBinding.progressBar.visibility = View.GONE
    }


    /**
     * Returns early when the overlay has no items list or it is empty, which skips the clear and
     * the extra invalidate.
     */
    private fun removeAllMarkersFromMap() {
        activity.savedLocationsOverlayManager.items ?: return
        if (activity.savedLocationsOverlayManager.items.isEmpty()) return

        activity.savedLocationsOverlayManager.items.clear()
        activity.mBinding.mapView.invalidate()
    }

    /**
     * Adds one POI marker per location through the activity, in list order.
     */
    private fun addMarkersInMap(markers: List<TrackedLocation>) {
        markers.forEach {
            activity.addPoiMarkerInMapView(it)
        }
    }


}

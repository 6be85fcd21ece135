/*
 * Drives an emergency-details map screen for EmergencyDetailListActivity. It reads the user's
 * session, decodes the emergency category passed as JSON in the launching intent, and asks
 * CommonVM for that category's details. LiveData responses show the progress bar, put one POI
 * marker per detail on the map, show an empty state, or log the user out when the token has
 * expired. Floating buttons centre the map on userGeoPoint or open a bottom sheet that lists the
 * details, and picking an entry there animates the map to it and opens its marker's info window.
 * onPostCreate must run after the activity's binding exists, because it wires every click
 * listener.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_details

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.emergency.adapter.EmergencyDetailRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_category.EmergencyCategoryUi
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail.EmergencyDetailModelHelper
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail.EmergencyDetailUi
import com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_details.bottom_sheet.EmergencyDetailsListBottomSheet
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.setToolbarTitle
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.MapUtils
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import timber.log.Timber

class EmergencyDetailListActivityLogic (
    listActivity: EmergencyDetailListActivity,
    sessionVM: SessionVM,
    commonVM: CommonVM
) {
    private val activity: EmergencyDetailListActivity = listActivity
    private var session: Session? = sessionVM.session
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null
    private val sessionVM: SessionVM = sessionVM
    private val commonVM: CommonVM = commonVM
    var allowOneTimeRequest: Boolean = false
    /**
     * Last known user location, set from outside this class; null means no fix is known, and the
     * my-location button then treats GPS as off.
     */
    var userGeoPoint: GeoPoint? = null

    /**
     * With no session, both user fields stay null. A public session requires a non-null
     * publicUser, or the !! throws. A police session copies policeUser as it is, which may be
     * null.
     */
    init {
        when {
            (session != null) -> when (session!!.isPublicUser) {
                true -> publicUser = session!!.publicUser!!
                else -> policeUser = session!!.policeUser
            }
        }
    }

    fun onPostCreate() {
        activity.setupLocationManager()
        allowOneTimeRequest = true

        when (activity.intent != null) {
            true -> {
                // The category arrives as a JSON string under KEY_EMERGENCY_CATEGORY. With no such
                // extra, no title is set and no request is made, but the listeners below are still
                // wired.
                val eCAsString: String? = activity.intent.getStringExtra(EmergencyDetailListActivity.KEY_EMERGENCY_CATEGORY)
                when (eCAsString != null) {
                    true -> {
                        // The decoded category must have a non-null name and sId, because the !!
                        // on each throws otherwise.
                        val categoryUi: EmergencyCategoryUi = GsonUtils.toObject(eCAsString!!, EmergencyCategoryUi::class.java)
                        (activity as AppCompatActivity).setToolbarTitle(categoryUi.name!!)
                        getEmergencyDetailByCategoryId(categoryUi.sId!!)
                    }
                    else -> {}
                }
            }
            else -> {}
        }

        fabMyLocationListener()
        fabEmergencyDetailsListListener()
        emptyStateDismissListener()
    }

    private fun emptyStateDismissListener() {
        activity.mBinding.emptyState.ivClose.setOnClickListener { activity.mBinding.emptyState.root.visibility = View.GONE }
    }

    private fun fabMyLocationListener() {
        activity.mBinding.fabMyLocation.setOnClickListener { setUserLocationAsCenter() }
    }

    private fun setUserLocationAsCenter() {
        // With no fix, the user gets a toast and the activity's GPS dialog, and the map stays
        // where it is.
        when (userGeoPoint == null) {
            true -> notifyUserGpsIsTurnedOff()
            else -> MapUtils.animateTo(activity.mBinding.mapView!!, userGeoPoint!!)
        }
    }

    private fun notifyUserGpsIsTurnedOff() {
        (activity as Activity).showShortToast(
            R.string.could_not_find_the_user_s_location_please_make_sure_that_gps_is_enabled
        )
        activity.showGpsTurnedOffAlertDialog()
    }

    private fun fabEmergencyDetailsListListener() {
        activity.mBinding.fabEmergencyDetailsList.setOnClickListener { proceedToShowingListBottomSheet() }
    }

    fun proceedToShowingListBottomSheet() {
        // The category is decoded again from the intent on each tap rather than kept from
        // onPostCreate.
        showEmergencyDetailsListBottomSheet(getEmergencyCategory())
    }

    private fun showEmergencyDetailsListBottomSheet(emergencyCategory: EmergencyCategoryUi) {
        // The bottom sheet gets this class's click listener, so choosing an entry in the sheet
        // drives the map here.
        val emergencyDetailsListBottomSheet = EmergencyDetailsListBottomSheet(
            emergencyCategory, getEmergencyDetailClickListener()
        )

        emergencyDetailsListBottomSheet.show(
            activity.supportFragmentManager,
            emergencyDetailsListBottomSheet.tag
        )
    }

    private fun getEmergencyDetailClickListener(): EmergencyDetailRVAdapter.EmergencyDetailClickListener {
        return object : EmergencyDetailRVAdapter.EmergencyDetailClickListener {
            override fun viewOnMapClicked(emergencyDetail: EmergencyDetailUi) {
                moveToEmergencyDetailLocation(emergencyDetail)
            }

            private fun moveToEmergencyDetailLocation(emergencyDetail: EmergencyDetailUi) {
                // A detail without coordinates only logs, and the map and markers are left
                // unchanged.
                val geoPoint: GeoPoint? = EmergencyDetailModelHelper.getGeoPointFromEmergencyDetail(emergencyDetail)
                when (geoPoint == null) {
                    true -> Timber.d("Selected emergency detail doesn't have geo-point")
                    false -> {
                        Timber.d("Moving (and animating) to selected emergency detail's geo-point")
                        MapUtils.animateTo(activity.mBinding.mapView!!, geoPoint!!)
                        // The info window is requested right after the animation starts, on the
                        // marker the activity finds for this detail.
                        proceedToShowingPopupWindowOfSelectedMarker(emergencyDetail)
                    }
                }
            }

            private fun proceedToShowingPopupWindowOfSelectedMarker(emergencyDetail: EmergencyDetailUi) {
                // The activity matches the detail against the overlays added through
                // addPoiMarkerInMapView. A miss only logs.
                val marker: Marker? = activity.getMatchingPoiMarkerFromOverlayManager(emergencyDetail)

                when (marker != null) {
                    true -> {
                        marker!!.showInfoWindow()
                        Timber.d("Matching POI marker found...proceeding to show info window")
                    }
                    else -> Timber.d("No matching POI marker found")
                }
            }
        }
    }

    private fun getEmergencyCategory(): EmergencyCategoryUi = GsonUtils
        .toObject(activity.getIntent()
            .getStringExtra(EmergencyDetailListActivity.KEY_EMERGENCY_CATEGORY), EmergencyCategoryUi::class.java) as EmergencyCategoryUi

    private fun getEmergencyDetailByCategoryId(categoryId: Long) {
        // The observer is tied to the activity's lifecycle, so LiveData stops delivering once the
        // activity is destroyed. Each call adds a new observer, and onPostCreate makes one call.
        commonVM.getEmergencyDetailByCategoryId(categoryId)
            .observe(activity as LifecycleOwner) { response ->
                // A null response carries no status, so there is nothing to handle
                if (response == null) return@observe
                when (response.status) {
                     // In this handler, only SUCCESS with non-null data hides the progress bar
                     // again; LOADING_FINISHED just logs.
                     LDResponse.Status.LOADING -> {
                        Timber.d("Loading...")
                        activity.mBinding.progressBar.visibility = View.VISIBLE
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                        Timber.d("Loading Finished")
                    }
                    LDResponse.Status.SUCCESS -> {
                        Timber.d("Success: data -> " + response.data)
                        when (response.data != null) {
                            true -> {
                                Timber.d("We have valid emergency details data")
                                Timber.d("Adding markers in map")
                                val markers: List<EmergencyDetailUi> =
                                    EmergencyDetailModelHelper.mapAllToUiModel(response.data!!, activity.baseContext)
                                addMarkersInMap(markers)

                                // Invalidating makes the map redraw so the markers just added
                                // become visible.
                                activity.mBinding.mapView!!.invalidate()

                                activity.mBinding.progressBar.visibility = View.GONE
                            }
                            false -> {
                                // SUCCESS without data is handled as an error: the server's error
                                // text is shown if present, otherwise the generic message.
                                val msg: String = response.error ?: activity.getString(R.string.an_error_has_occurred)
                                activity.showEmptyState(msg)
                            }
                        }
                    }
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        Timber.d("Token has expired: " + response.error)
                        (activity as Activity).showShortToast(response.error!!)
                        // The expiry message must be non-null for the toast, after which
                        // LogoutUtils ends the session.
                        LogoutUtils.logout(activity as Context)
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.d("We have an error: " + response.error)
                        activity.showEmptyState(response.error!!)
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.d("No internet connection: " + response.error)
                        // The response's own error text is only logged, and the empty state shows
                        // the localized no-connection string instead.
                        activity.showEmptyState(activity.getString(R.string.no_internet_connection_found))
                    }
                    else -> {}
                }
            }
    }

    private fun addMarkersInMap(markers: List<EmergencyDetailUi>) {
        // One POI marker is added per detail, in list order; an empty list adds none.
        for (marker in markers) {
            activity.addPoiMarkerInMapView(marker)
        }
    }
}

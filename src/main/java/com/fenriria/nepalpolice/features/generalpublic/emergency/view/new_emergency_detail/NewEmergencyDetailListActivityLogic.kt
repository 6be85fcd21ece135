/*
 * Drives the emergency detail list screen for its activity. At construction it reads the user
 * session; in onPostCreate it prepares the activity's map, adapter and location handling, then
 * decodes an EmergencyCategory from the launch intent and requests that category's details.
 * Results observed from CommonVM are mapped to UI models, cached in emergencyDetailList and
 * submitted to the activity's adapter. searchEmergencyDetail filters only that cache, so it has no
 * effect until a non-empty result has arrived. Two floating buttons hide and show the detail card.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.view.new_emergency_detail

import android.view.View
import androidx.cardview.widget.CardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail.EmergencyDetailModelHelper
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail.EmergencyDetailUi
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyCategory
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import org.osmdroid.util.GeoPoint
import timber.log.Timber

class NewEmergencyDetailListActivityLogic(
    listActivity: NewEmergencyDetailListActivity,
    sessionVM: SessionVM,
    commonVM: CommonVM
) {

    var userGeoPoint: GeoPoint? = null
    private var activity: NewEmergencyDetailListActivity = listActivity
    private var sessionVM: SessionVM = sessionVM
    private var commonVM: CommonVM = commonVM
    private var session: Session? = null
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null
    private var emergencyCategory: EmergencyCategory? = null

    private var emergencyDetailList: ArrayList<EmergencyDetailUi>? = null

    /**
     * The session's isPublicUser flag decides which one of publicUser or policeUser is set; with
     * no session both stay null.
     */
    init {
        session = sessionVM.session
        if (session != null) {
            if (session!!.isPublicUser)
                publicUser = session!!.publicUser!!
            else
                policeUser = session!!.policeUser
        }
    }

    fun onPostCreate() {
        activity.setToolbarTitle("Emergency Detail")

        // These calls run before the fetch below, whose results are submitted to activity.adapter.
        activity.initMap()
        activity.initAdapter()
        activity.setupLocationManager()

        if (activity.intent != null) {
            val json =
                activity.intent.getStringExtra(NewEmergencyDetailListActivity.KEY_EMERGENCY_CATEGORY)

            // Without the category extra nothing is fetched and the title stays "Emergency
            // Detail".
            if (json != null) {
                emergencyCategory = GsonUtils.toObject(json, EmergencyCategory::class.java)

                activity.setToolbarTitle(emergencyCategory!!.name!!)
                getEmergencyDetailByCategoryId(emergencyCategory!!.sId!!)
            }
        }
        // fabMap hides itself and the detail card and shows fabList, and fabList does the reverse,
        // so after any click only one of the two buttons is visible.
        activity.findViewById<FloatingActionButton>(R.id.fabMap).setOnClickListener {
            activity.findViewById<FloatingActionButton>(R.id.fabMap).visibility = View.GONE
            activity.findViewById<FloatingActionButton>(R.id.fabList).visibility = View.VISIBLE
            activity.findViewById<CardView>(R.id.cvEmergencyDetail).visibility = View.GONE

        }

        activity.findViewById<FloatingActionButton>(R.id.fabList).setOnClickListener {
            activity.findViewById<FloatingActionButton>(R.id.fabList).visibility = View.GONE
            activity.findViewById<FloatingActionButton>(R.id.fabMap).visibility = View.VISIBLE
            activity.findViewById<CardView>(R.id.cvEmergencyDetail).visibility = View.VISIBLE
        }
    }
    fun searchEmergencyDetail(searchText: String?) {

        // Each query filters the cached full list, not the adapter's current contents, so
        // narrowing and then widening a search still finds every entry.
        if (emergencyDetailList != null && emergencyDetailList!!.isNotEmpty()) {

            // An empty search text resubmits the full loaded list.
            if (searchText!!.isEmpty())
                activity.adapter!!.submitList(emergencyDetailList!!.toMutableList())
            else {
                // Matching is a case-insensitive substring test on name, so "fire" matches both
                // "Fire Brigade" and "Forest Fire".
                val list =
                    emergencyDetailList!!.filter { it.name!!.contains(searchText, true)}.toMutableList()
                activity.adapter!!.submitList(list)
                Timber.v("inside search $searchText")
            }
        }
    }

    fun getEmergencyDetailByCategoryId(categoryId: Long) {

        val fragmentManager = activity.supportFragmentManager

        // The activity is the lifecycle owner, so LiveData delivers responses only while the
        // activity is active and drops the observer when it is destroyed.
        commonVM.getEmergencyDetailByCategoryId(categoryId).observe(activity) { response ->

            when (response?.status) {

                // On an expired token the error text is shown before the user is logged out.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showToast(response.error!!)
                    LogoutUtils.logout(activity)


                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + response.data)
                    // A null or empty payload leaves both the cache and the shown list unchanged.
                    if (response.data != null && response.data!!.isNotEmpty()) {
                        val list =
                            EmergencyDetailModelHelper.mapAllToUiModel(
                                response.data!!,
                                activity.baseContext
                            )
                        // This cached list is what searchEmergencyDetail later filters.
                        emergencyDetailList = list as ArrayList<EmergencyDetailUi>

                        activity.adapter!!.submitList(list)
                    }
                }

                LDResponse.Status.ERROR -> {
                    // Show error
                    Timber.v("error" + response.error)
                    activity.showToast(response.error!!)

                }
                // With no internet the error is only logged and the user sees no message; all
                // other statuses, and a null response, do nothing.
                LDResponse.Status.NO_INTERNET_AVAILABLE ->

                    Timber.v("error" + response.error)
                else -> {
                }
            }
        }
    }
}

/*
 * Sets up the police-station map screen and fills it with station markers. The activity hands
 * control to this object, whose onPostCreate sets the title, prepares the map and location
 * manager, and then requests stations. The request is observed from CommonVM, and each response
 * status becomes markers, a toast, or a logout.
 */
package com.fenriria.nepalpolice.features.generalpublic.policestation.view

import androidx.lifecycle.Observer
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.LogoutUtils
import org.osmdroid.util.GeoPoint
import timber.log.Timber

class PoliceStationActivityLogic(
    listActivity: PoliceStationActivity, sessionVM: SessionVM,
    commonVM: CommonVM
) {
    private var activity: PoliceStationActivity = listActivity
    private var commonVM: CommonVM = commonVM
    private var sessionVM: SessionVM
    private var session: Session? = null
    private var publicUser: PublicUser? = null
    var userGeoPoint: GeoPoint? = null
    private var policeUser: PoliceUser? = null

    init {
        this.sessionVM = sessionVM
        this.session = session

        if (session != null) {
            if (session!!.isPublicUser) {
                publicUser = session!!.publicUser
            } else {
                policeUser = session!!.policeUser
            }
        }
    }

    fun onPostCreate() {
        activity.setToolbarTitle("Police Stations Nearby")



        activity.initMap()
        activity.setupLocationManager()

        getPoliceStation()
    }

    fun getPoliceStation() {

        // Observing with the activity as lifecycle owner delivers updates only while it is active
        // and removes the observer when it is destroyed; a null response or any unlisted status
        // falls through and is ignored.
        commonVM.getPoliceStation().observe(activity,
            Observer { response ->
                when (response?.status) {
                    LDResponse.Status.SUCCESS -> {
                        // The apply block runs only for non-null data, so a success without a list
                        // draws nothing.
                        response.data?.apply {
                            activity.setMarkerForPoliceStation(response.data!!)
                        }

                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + response.error)
                        activity.showToast(response.error!!)
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                        Timber.v("loading finished")

                    }
                    // An expired token shows the server's message before LogoutUtils signs the
                    // user out.
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        Timber.v("test" + response.error)
                        activity.showToast(response.error!!)
                        LogoutUtils.logout(activity)
                    }
                    else -> {
                    }
                }
            })
    }


}

/*
 * Runs the nearby-stations screen, which can switch between a map and a station list. onPostCreate
 * installs a NotifyListener that controls the progress bar and the empty-state card, sets up the
 * map, adapter and location manager, and wires the buttons that switch views. getPoliceStation
 * sends the user's coordinates to CommonVM and routes each response status to the listener, the
 * list adapter and the map markers. Most status branches dereference notifyListener with !!, so
 * onPostCreate must run before any response arrives.
 */
package com.fenriria.nepalpolice.features.generalpublic.policestationnew

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.osm.OSMMapView
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import org.osmdroid.util.GeoPoint
import timber.log.Timber

class NearbyPoliceStationActivityLogic(
    listActivity: NearbyPoliceStationActivity, sessionVM: SessionVM,
    commonVM: CommonVM
) {
    /**
     * Set to true in onPostCreate just before location setup starts; this class never reads it.
     */
    var allowOneTimeRequest: Boolean = false
    private var activity: NearbyPoliceStationActivity = listActivity
    private var commonVM: CommonVM = commonVM
    private var sessionVM: SessionVM
    private var session: Session? = null
    private var publicUser: PublicUser? = null
    /**
     * Nothing in this class assigns it, so it has to be set from outside before getPoliceStation
     * will send a request.
     */
    var userGeoPoint: GeoPoint? = null
    private var policeUser: PoliceUser? = null
    /**
     * Stays null until setupNotifyMessage runs.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null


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

    /**
     * Builds the listener that maps request states onto views: pBar shows progress, and the
     * empty-state card shows messages. Each callback except onProgress also hides the progress
     * bar, so no outcome leaves the spinner running.
     */
    fun setupNotifyMessage() {
        notifyListener = (object : NotifyUtils.NotifyListener {
            override fun onProgress() {
                activity.findViewById<android.widget.ProgressBar>(R.id.pBar)
                    .visibility = View.VISIBLE
            }

            override fun onProgressDismiss() {
                activity.findViewById<android.widget.ProgressBar>(R.id.pBar)
                    .visibility = View.GONE
            }

            override fun onNoNetworkConnection() {
                val message = activity.getString(R.string.no_internet_connection_found)
                activity.showEmptyState(message)
                onProgressDismiss()
            }

            override fun onNoRecordAvailable() {
                val message = activity.getString(R.string.no_records_found)
                activity.showEmptyState(message)
                onProgressDismiss()
            }

            // When records exist, the message card is hidden and the list button appears.
            override fun onRecordAvailable() {
                activity.mBinding.emptyState.cvMessage
                    .visibility = View.GONE
                activity.mBinding.fabList
                    .visibility = View.VISIBLE
                onProgressDismiss()
            }
        })

        // Tapping the message card dismisses it, so the user can clear an error or empty-state
        // message.
        activity.mBinding.emptyState.cvMessage.setOnClickListener {
            activity.mBinding.emptyState.cvMessage.visibility = View.GONE
        }


    }

    /**
     * The listener is created first, and initAdapter runs before any request, because the SUCCESS
     * branch dereferences both notifyListener and the adapter with !!.
     */
    fun onPostCreate() {
        setupNotifyMessage()
        activity.setToolbarTitle(activity.getString(R.string.police_stations_nearby))

        activity.initMap()
        activity.initAdapter()
        allowOneTimeRequest = true
        activity.setupLocationManager()

        // Both fabMap and the close icon on the station sheet return the screen to map view.
        activity.findViewById<FloatingActionButton>(R.id.fabMap)
            .setOnClickListener { showMap() }

        activity.findViewById<AppCompatImageView>(R.id.ivCloseStationList)
            .setOnClickListener { showMap() }


        // Switches to list view: fabList hides, and fabMap and the station sheet appear. showMap
        // applies exactly the reverse, so only one of the two buttons is visible at a time.
        activity.findViewById<FloatingActionButton>(R.id.fabList).setOnClickListener {
            activity.findViewById<FloatingActionButton>(R.id.fabList).visibility = View.GONE
            activity.findViewById<FloatingActionButton>(R.id.fabMap).visibility = View.VISIBLE
            activity.findViewById<CardView>(R.id.cvSheetStation).visibility = View.VISIBLE

        }
    }

    fun showMap() {
        activity.findViewById<FloatingActionButton>(R.id.fabMap).visibility = View.GONE
        activity.findViewById<FloatingActionButton>(R.id.fabList).visibility = View.VISIBLE
        activity.findViewById<CardView>(R.id.cvSheetStation).visibility = View.GONE
    }


    /**
     * Without a location fix this returns and sends no request. Latitude and longitude are read
     * once, so a later change to userGeoPoint does not alter a request already sent.
     */
    fun getPoliceStation() {
        if (userGeoPoint == null) {
            return
        }
        val userLat = userGeoPoint!!.latitude
        val userLon = userGeoPoint!!.longitude

        commonVM.getNearbyPoliceStationWithLatLon(userLat, userLon).observe(activity,
            Observer { response ->
                when (response?.status) {
                    // return@Observer ends only this callback; the observer stays registered for
                    // later updates.
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        notifyListener!!.onNoNetworkConnection()
                        return@Observer
                    }
                    LDResponse.Status.SUCCESS -> {
                        notifyListener!!.onProgressDismiss()
                        // A null or empty list falls through to onNoRecordAvailable. For example,
                        // with 3 stations the code hides the empty state, fills the adapter,
                        // clears every map overlay, re-adds the map events overlay that the clear
                        // also removed, redraws the user marker and 3 station markers, and shows
                        // the list button.
                        response.data?.apply {
                            if (!response.data.isNullOrEmpty()) {
                                activity.mBinding.emptyState.root.visibility = View.GONE
                                Timber.v("size of nearby police station " + response.data!!.size)
                                Timber.v("List from server -> " + response.data)

                                activity.adapter!!.submitList(response.data!!)
                                activity.findViewById<OSMMapView>(R.id.mapView)
                                    .overlays.clear()
                                activity.findViewById<OSMMapView>(R.id.mapView)
                                    .overlays.add(activity.mapEventsOverlay)
                                activity.changeUserMarker()
                                activity.setMarkerForPoliceStation(response.data!!)

                                activity.mBinding.fabList.visibility = View.VISIBLE

                                // Returning here skips the onNoRecordAvailable call below.
                                return@Observer
                            }
                            notifyListener!!.onNoRecordAvailable()
                        }

                    }
                    // Unlike the other branches, this one uses a safe call, so a LOADING update
                    // with no listener does nothing.
                    LDResponse.Status.LOADING -> {
                        notifyListener?.onProgress()
                    }
                    // Shows a fixed localized message instead of response.error.
                    LDResponse.Status.ERROR -> {
                        notifyListener!!.onProgressDismiss()
                        Timber.v("error" + response.error)
                        val message = activity.getString(R.string.an_error_has_occurred)
                        activity.showEmptyState(message)

                    }
                    // This branch only logs; the progress bar is hidden by the individual status
                    // branches.
                    LDResponse.Status.LOADING_FINISHED -> {
                        Timber.v("loading finished")

                    }
                    // Hides progress, shows the server's message, and then signs the user out.
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        notifyListener!!.onProgressDismiss()
                        Timber.v("test" + response.error)
                        activity.showShortToast(response.error!!)
                        LogoutUtils.logout(activity)
                    }
                    else -> {
                    }
                }
            })
    }


}

/*
 * Shows one reported incident: the toolbar title, description, category name and icon, counts of
 * images, audio and video, and a map marker at the incident's coordinates. onCreate inflates the
 * layout, builds the session and incident view models, and hands them with the activity to
 * MyIncidentDetailActivityLogic before calling its onPostCreate. The public setters fill the
 * views, and the material counts are read from that logic object's lists. setIncidentMarker
 * replaces its own earlier marker each time, tracking it in incidentMarker.
 */
package com.fenriria.nepalpolice.features.generalpublic.myincident.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.common.osm.OSMMapView
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.IncidentRepository
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.MapUtils
import de.hdodenhof.circleimageview.CircleImageView
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow

class MyIncidentDetailActivity : BaseActivity() {

    companion object {
        val KEY_MYINCIDENT : String = "KEY_MYINCIDENT";
    }

    /**
     * Assigned in prepareDependency; setMaterialCountAndMbSize reads its lists, so calling that
     * before assignment throws for an uninitialized lateinit.
     */
    lateinit var activityLogic: MyIncidentDetailActivityLogic
    /**
     * Last marker placed by setIncidentMarker, kept so the next call can close its bubble and
     * remove it from the map.
     */
    var incidentMarker: Marker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.myincident_detail)
        prepareDependency()
    }

    fun prepareDependency() {
        // Both view models come from a ViewModelProvider scoped to this activity, so they are
        // reused across configuration changes rather than rebuilt.
        val sessionVM = ViewModelProvider(this, SessionVMFactory(this.application)).get(
            SessionVM::class.java
        )

        val incidentRepository : IncidentRepository = IncidentRepository.getInstance(this.application)
        val incidentVM = ViewModelProvider(
            this,
            IncidentVMFactory(this.application, incidentRepository)
        )
            .get(IncidentVM::class.java)
        activityLogic = MyIncidentDetailActivityLogic(this, sessionVM, incidentVM)
        activityLogic.onPostCreate()
    }

    fun setToolbarTitle(title:String) {
        // The toolbar is installed as the action bar on every call, and its navigation icon simply
        // finishes the activity.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    fun setDetail(myIncident: MyIncident) {
        val categoryName = getCategoryName(myIncident)
        setToolbarTitle("" + categoryName)
        findViewById<AppCompatTextView>(R.id.tvDescription).text = myIncident.description ?: ""
        findViewById<AppCompatTextView>(R.id.tvCategory).text = categoryName

        // Glide loads the category icon into the circular image view, caching it on disk with the
        // automatic strategy.
        Glide.with(this)
            .load(myIncident.icon)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(findViewById<CircleImageView>(R.id.ivIncidentCategory))

        val lat: Double = myIncident.incidentLat!!.toDouble()
        val long: Double = myIncident.incidentLong!!.toDouble()

        setIncidentMarker(GeoPoint(lat, long))
    }

    private fun getCategoryName(myIncident: MyIncident): String? {
        // Returns categoryName when LocaleManager reports English is selected, otherwise
        // categoryNameNp.
        return if (LocaleManager.isEnglishSelected(this)) {
            myIncident.categoryName
        } else
            myIncident.categoryNameNp
    }

    fun setMaterialCountAndMbSize() {
        // Each count is its list's size turned into text, e.g. three images show "3".
        findViewById<AppCompatTextView>(R.id.tvImageCount).text = "" + activityLogic.imageList.size
        findViewById<AppCompatTextView>(R.id.tvAudioCount).text = "" + activityLogic.audioList.size
        findViewById<AppCompatTextView>(R.id.tvVideoCount).text = "" + activityLogic.videoList.size
    }




    fun initMap() {
        (findViewById<View>(R.id.mapView) as OSMMapView).let { mapView ->
            mapView.setTileSource(TileSourceFactory.MAPNIK)
            mapView.setMultiTouchControls(true)
            val mapViewController = mapView.controller
            mapViewController.setZoom(15.0)

            // Inserted at index 0 so it sits beneath other overlays; returning true consumes
            // single taps, while long presses are reported as unhandled.
            mapView.overlays.add(0, MapEventsOverlay(object : MapEventsReceiver {
                override fun singleTapConfirmedHelper(geoPoint: GeoPoint): Boolean {
                    return true
                }

                override fun longPressHelper(p: GeoPoint): Boolean {
                    return false
                }
            }))
        }
    }

    fun setIncidentMarker(geoPoint: GeoPoint, text: String = getString(R.string.incident_location)) {
        // Closing the old bubble and removing the previous marker first leaves only one marker
        // from this method on the map.
        incidentMarker?.run {
            incidentMarker!!.infoWindow.close()
            incidentMarker!!.remove(findViewById<OSMMapView>(R.id.mapView))
        }

        incidentMarker = MapUtils.getMarker(this, findViewById<OSMMapView>(R.id.mapView),
            geoPoint, R.drawable.ic_marker, text)
        // The marker's bubble is CustomInfoWindow, bound to the same point.
        incidentMarker!!.infoWindow = CustomInfoWindow(findViewById<OSMMapView>(R.id.mapView), geoPoint)
        findViewById<OSMMapView>(R.id.mapView).overlays.add(incidentMarker)
        // invalidate redraws the map so the new overlay shows at once; the camera then animates to
        // the point.
        findViewById<OSMMapView>(R.id.mapView).invalidate()

        MapUtils.animateTo(findViewById<OSMMapView>(R.id.mapView), geoPoint)
    }

    //bubble view click listener
    inner class CustomInfoWindow(mapView: MapView, var geoPoint: GeoPoint) :
        MarkerInfoWindow(R.layout.bonuspack_bubble_black, mapView) {

        /**
         * Each time the bubble opens, the more-info button is hidden and the close button is wired
         * to close this window.
         */
        override fun onOpen(item: Any?) {
            super.onOpen(item)
            val moreinfoBtn = mView.findViewById<View>(R.id.bubble_moreinfo) as Button
            moreinfoBtn.visibility = View.GONE
            val closeBtn = mView.findViewById<View>(R.id.btnClose) as Button
            closeBtn.setOnClickListener {
                closeDialog()
            }

            moreinfoBtn.setOnClickListener {
                val msg = getString(R.string.detail_clicked) + geoPoint.latitude + "/" + geoPoint.longitude
                this@MyIncidentDetailActivity.showShortToast(msg)
            }
        }

        fun closeDialog() {
            super.close()
        }
    }
}

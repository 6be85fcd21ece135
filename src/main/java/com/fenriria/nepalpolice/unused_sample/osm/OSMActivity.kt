/*
 * Shows an osmdroid map centred on a fixed coordinate with one custom marker, whose info-window
 * button toasts that point's coordinates. onCreate loads the osmdroid configuration before
 * setContentView, so the MapView inflated from the layout uses those settings. init then sets the
 * tiles and zoom and adds the marker. getMarker builds an identically styled marker from a Place
 * but only returns it, so the caller must add it to map.overlays. onResume and onPause forward to
 * the MapView.
 */
package com.fenriria.nepalpolice.unused_sample.osm

import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.Place
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import kotlinx.android.synthetic.main.activity_osm.*
import kotlinx.android.synthetic.main.content_osm.*
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow

class OSMActivity : AppCompatActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //load/initialize the osmdroid configuration
        Configuration.getInstance().load(
            applicationContext,
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
        )
        // Sets both the short and the default map animation durations to 100 milliseconds.
        Configuration.getInstance().setAnimationSpeedShort(100)
        Configuration.getInstance().setAnimationSpeedDefault(100)

        //inflate and create the map
        setContentView(R.layout.activity_osm)
        init()
    }

    fun init(){
        map.setTileSource(TileSourceFactory.MAPNIK)
        map.setMultiTouchControls(true)
        map.controller.setZoom(18.0)
        val startPoint = GeoPoint(27.692145, 85.318599)
        val marker = Marker(map)
        // Handler() binds to the calling thread's looper, here the main thread. The pan to the
        // start point therefore runs 300 ms after init, once onCreate has returned.
        Handler().postDelayed({
            map.controller.animateTo(startPoint)
        }, 300)

        /*Marker on single point*/
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
        marker.position = startPoint
        marker.icon = ContextCompat.getDrawable(this@OSMActivity, R.drawable.ic_marker)
        marker.title = "Type of incident"
        // For the start point this gives " 27.692145/85.318599 (Lat/Long))", with a leading space.
        marker.snippet =  " " + startPoint.latitude + "/" + startPoint.longitude + " (Lat/Long))"
        marker.infoWindow = CustomInfoWindow(map,startPoint)
        map.overlays.add(marker)
    }

    fun getMarker(place: Place): Marker {
        // Both coordinates must be non-null, or the !! throws before any marker is created.
        val startPoint = GeoPoint(place.lat!!.toDouble(), place.lon!!.toDouble())
        val marker = Marker(map)
        /*Marker on single point*/
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
        marker.position = startPoint
        marker.icon = ContextCompat.getDrawable(this@OSMActivity, R.drawable.ic_marker)
        marker.title = place.displayName
        marker.snippet =  " " + startPoint.latitude + "/" + startPoint.longitude + " (Lat/Long))"
        marker.infoWindow = CustomInfoWindow(map,startPoint)
        return marker
    }

    /**
     * Inflates the bonuspack_bubble_black layout. It keeps its own geoPoint, so the button reports
     * the point the window was built with.
     */
    inner class CustomInfoWindow(mapView: MapView, var geoPoint: GeoPoint) : MarkerInfoWindow(R.layout.bonuspack_bubble_black, mapView) {
        override fun onOpen(item: Any?) {
            super.onOpen(item)
            // setOnClickListener replaces any earlier listener, so reopening the window does not
            // stack handlers.
            mView.findViewById<Button>(R.id.bubble_moreinfo).setOnClickListener {
                this@OSMActivity.showShortToast(getString(R.string.detail_clicked)+geoPoint.latitude+"/"+geoPoint.longitude)
            }
        }

        override fun onClose() {
            super.onClose()
        }


    }
    override fun onResume() {
        super.onResume()
        // The MapView's lifecycle calls mirror the activity's so that the map resumes and pauses
        // together with it.
        map.onResume()
    }


    override fun onPause() {
        super.onPause()
        map.onPause()
    }

}

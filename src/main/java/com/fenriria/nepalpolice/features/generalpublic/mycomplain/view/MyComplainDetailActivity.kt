/*
 * Shows one complaint's details: its description, its category name in the chosen language, the
 * category icon, counts of image, audio and video material, and an osmdroid map with a marker at
 * the complaint's coordinates. onCreate inflates the layout, then builds the session and complaint
 * view models and hands them to MyComplainDetailActivityLogic, whose onPostCreate starts the
 * screen. The view-filling methods are public. They take their data from arguments or from the
 * logic object's lists, and none of them loads data itself. complainMarker holds the single
 * current marker, so placing a new one first removes the old one.
 */
package com.fenriria.nepalpolice.features.generalpublic.mycomplain.view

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
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplain
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVM
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.ComplainRepository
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

class MyComplainDetailActivity : BaseActivity() {

    /**
     * Set in prepareDependency. Reading it earlier, for example from setMaterialCountAndMbSize,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activityLogic: MyComplainDetailActivityLogic

    companion object{
        val KEY_MYCOMPLAIN = "KEY_MYCOMPLAIN"
    }
    /**
     * Null until the first setComplainMarker call, and replaced on every later call.
     */
    var complainMarker: Marker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mycomplain_detail)
        // Runs after setContentView, so any view lookups reached through the logic's onPostCreate
        // find the inflated layout.
        prepareDependency()

    }

    fun prepareDependency() {
        // Providers scoped to this activity return the same view model instances across
        // configuration changes.
        val sessionVM = ViewModelProvider(this, SessionVMFactory(this.application)).get(SessionVM::class.java)
        val complainRepository = ComplainRepository.getInstance(application)
        val complainVM = ViewModelProvider(this, ComplainVMFactory(this.application, complainRepository)).get(ComplainVM::class.java)
        // The logic object is built only once both view models exist, and its onPostCreate runs
        // right away.
        activityLogic = MyComplainDetailActivityLogic(this, sessionVM, complainVM)
        activityLogic.onPostCreate()
    }

    fun setToolbarTitle(title: String) {
        // The !! below assumes the layout contains R.id.toolbar, so that supportActionBar is
        // non-null once it is installed.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        //This is used to change toolbar navigation drawer icon into toolbar back.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    fun setDetail(myComplain: MyComplain) {
        // Computed once and reused for both the toolbar title and tvCategory.
        val  categoryName = getCategoryName(myComplain)
        setToolbarTitle(categoryName)

        findViewById<AppCompatTextView>(R.id.tvDescription).text = myComplain.description?:""
        findViewById<AppCompatTextView>(R.id.tvCategory).text = categoryName

        // Loads the icon asynchronously into the circular view, caching it on disk with the
        // AUTOMATIC strategy.
        Glide.with(this)
            .load(myComplain.icon)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(findViewById<CircleImageView>(R.id.ivComplainCategory))


        // Both coordinates must be present and convertible to Double. Otherwise this throws before
        // any marker is placed.
        val geoPoint = GeoPoint(
            myComplain.complainLat!!.toDouble(),
            myComplain.complainLong!!.toDouble()
        )
        setComplainMarker(geoPoint)

    }

    private fun getCategoryName(myComplain: MyComplain): String {
        // The English locale picks categoryName and any other locale picks categoryNameNp. A null
        // name becomes "".
        var categoryName = if(LocaleManager.isEnglishSelected(this)) myComplain.categoryName else myComplain.categoryNameNp
        return categoryName?:""
    }

    fun setMaterialCountAndMbSize() {
        // Shows only the list sizes, with "" + turning each Int into text. For example, three
        // images display as "3".
        findViewById<AppCompatTextView>(R.id.tvImageCount).text = "" + activityLogic.imageList.size
        findViewById<AppCompatTextView>(R.id.tvAudioCount).text = "" + activityLogic.audioList.size
        findViewById<AppCompatTextView>(R.id.tvVideoCount).text = "" + activityLogic.videoList.size
    }

    fun initMap() {
        findViewById<OSMMapView>(R.id.mapView).apply {
            setTileSource(TileSourceFactory.MAPNIK)
            setMultiTouchControls(true);
            controller.setZoom(15.0)
            // Index 0 places the events overlay beneath every other overlay, so the marker gets a
            // tap before this receiver does.
            overlays.add(0, MapEventsOverlay(object : MapEventsReceiver {
                override fun singleTapConfirmedHelper(geoPoint: GeoPoint): Boolean {
                    // Returning true marks single taps on empty map as handled, so they do nothing
                    // further.
                    return true
                }
                override fun longPressHelper(p: GeoPoint) : Boolean {
                    val msg = getString(R.string.long_press)
                    this@MyComplainDetailActivity.showShortToast(msg);
                    return true
                }

            }))
        }
    }

    fun setComplainMarker(geoPoint: GeoPoint,
                          text: String = getString(R.string.complaint_location)) {
        // Closes the previous marker's bubble and detaches that marker, so that only one complaint
        // marker is ever on the map.
        complainMarker?.apply {
            infoWindow.close()
            remove(findViewById(R.id.mapView))
        }
        findViewById<OSMMapView>(R.id.mapView).apply {
            complainMarker = MapUtils.getMarker(
                this@MyComplainDetailActivity,
                this, geoPoint, R.drawable.ic_marker, text)
            complainMarker!!.let {
                //info window on click showing details
                it.infoWindow = CustomInfoWindow(this, geoPoint)
                overlays.add(it)
                // Redraws the map with the new overlay, then moves the view to the point.
                invalidate()
                MapUtils.animateTo(this, geoPoint)
            }
        }
    }

    //Overriding methods of infoWindow
    inner class CustomInfoWindow(mapView: MapView, var geoPoint: GeoPoint) :
        MarkerInfoWindow(R.layout.bonuspack_bubble_black, mapView) {
        override fun onOpen(item: Any?) {
            super.onOpen(item)
            val btnMoreInfo: Button = mView.findViewById(R.id.bubble_moreinfo)
            btnMoreInfo.visibility = View.GONE
            val btnClose: Button = mView.findViewById(R.id.btnClose)
            // Listeners are set on every open because the bubble's buttons live in mView.
            btnClose.setOnClickListener { closeDialog() }
            btnMoreInfo.setOnClickListener {
                // The message is the detail_clicked string followed by "latitude/longitude", such
                // as "27.7/85.3".
                val msg: String = (getString(R.string.detail_clicked)+
                        geoPoint.latitude + "/" + geoPoint.longitude)
                this@MyComplainDetailActivity.showShortToast(msg)
            }
        }

        fun closeDialog() {
            // Calls the parent's close, which hides this bubble.
            super.close()
        }
    }
}

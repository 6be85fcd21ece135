/*
 * Runs the complaint-reporting screen. onCreate builds three view models and hands them, with this
 * activity, to a ReportComplainActivityLogic, which then calls back into the map, location and
 * attachment helpers here. An osmdroid map shows two markers: a user marker fed by
 * FusedLocationLiveData, and an incident marker set by a tap, a place search or the first location
 * fix. The incident point is written to activityLogic.complainGeoPoint. Picked or captured media
 * comes back through onActivityResult and is turned into FileInfo records. These join the logic's
 * image, audio or video list only while the per-type caps of 25, 5 and 50 MB still hold, after
 * which the size labels are refreshed.
 */
package com.fenriria.nepalpolice.features.generalpublic.report_complain

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriria.nepalpolice.features.common.osm.OSMMapView
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoVideoActivity
import com.fenriria.nepalpolice.features.generalpublic.report_complain.dto.ComplainCategory
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVM
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVMFactory
import com.fenriria.nepalpolice.features.generalpublic.reportincident.adapter.LocationQueryRVAdapter
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.framework.Place
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.location.FusedLocationLiveData
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.repositories.ComplainRepository
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.CompressionUtils
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.MapUtils
import com.fenriria.nepalpolice.utils.media.AudioUtils
import com.fenriria.nepalpolice.utils.media.FileType
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.media.ImageChooserUtils
import com.fenriria.nepalpolice.utils.media.ImageUtils
import com.fenriria.nepalpolice.utils.media.VideoUtils
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.report_complain.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow
import timber.log.Timber

/**
 * Holds the views and map state, while attachment lists, the chosen geo points and GPS state live
 * on activityLogic, which most methods read.
 */
class ReportComplainActivity : BaseActivity() {
    /**
     * Assigned in prepareDependency during onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLogic: ReportComplainActivityLogic

    /**
     * Stays null until initLocationQueryAdapter runs.
     */
    var locationQueryAdapter: LocationQueryRVAdapter? = null

    /**
     * Marker that is displayed on the map that indicates the incident location to the user only.
     * it can be moved with single tap event.
     * It also Serves main purpose to detect the user location if user doesnot wants to go to the current location
     */
    var incidentMarker: Marker? = null
    /**
     * Marker that is displayed on the map that indicates the current user location to the user.
     */
    var userMarker: Marker? = null

    /**
     * Created once permission is held, and the null check stops repeated setupLocationManager
     * calls from registering a second observer.
     */
    var ldLocation: FusedLocationLiveData? = null

    /**
     * Becomes true after the first fix places the incident marker, so later fixes move only the
     * user marker and never override a point the user picked.
     */
    var showIncidentMarkerOnlyOnce: Boolean = false

    companion object {
        val TAG = javaClass.simpleName
        /**
         * The request codes route results in onActivityResult, so each must differ from the others
         * and from FileInfoVideoActivity.KEY_RESULT_CODE, which is matched first.
         */
        const val REQUEST_CODE_LOCATION = 1234
        const val REQUEST_CODE_IMAGE = 1000;
        const val REQUEST_CODE_IMAGE_CAMERA = 10000;
        const val REQUEST_CODE_AUDIO = 2000;
        const val REQUEST_RECORD_SOUND = 20000;
        const val REQUEST_CODE_VIDEO = 3000;
        const val VIDEO_CAPTURE = 30000;
        const val KEY_INCIDENT_CATEGORY = "KEY_INCIDENT_CATEGORY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.fenriria.nepalpolice.R.layout.report_complain)
        // Runs after setContentView so the synthetic view references used by this class and the
        // logic's callbacks resolve against the inflated layout.
        prepareDependency()

    }

    fun prepareDependency() {
        // Activity-scoped providers return the same view model instances across configuration
        // changes instead of building new ones.
        val sharedVM: SessionVM = ViewModelProvider(this, SessionVMFactory(application))[SessionVM::class.java]
        val commonVM = ViewModelProvider(this, CommonVMFactory(application, CommonRepository.getInstance(application)))[CommonVM::class.java]

        val complainVM = ViewModelProvider(this, ComplainVMFactory(application, ComplainRepository.getInstance(application)))[ComplainVM::class.java]
        // activityLogic is assigned before onActivityCreated runs, so callbacks from the logic
        // into this activity find the field set.
        activityLogic = ReportComplainActivityLogic(this, sharedVM, commonVM, complainVM)
        activityLogic.onActivityCreated()
    }

    /**
     * Installs the toolbar as the action bar on each call and wires its up arrow to the normal
     * back behaviour.
     */
    fun setToolbarTitle(title: String) {
        setSupportActionBar(toolbar)
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * On Android M and later this returns silently unless fine or coarse location has been
     * granted, so the caller must obtain permission and call again. A null emission is treated as
     * disabled GPS and shows a settings dialog each time it arrives, while a real fix updates the
     * markers.
     */
    fun setupLocationManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both permissions must be missing to bail out, because either one is enough to start
            // location updates.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }


        if (ldLocation == null) {
            ldLocation = FusedLocationLiveData(this)
            ldLocation!!.observe(this, Observer {
                if (it == null) {
                    activityLogic.isGPSEnabled = false
                    // The positive button opens the system location settings, and the negative
                    // button only dismisses the dialog.
                    AlertDialogUtils.show(this, getString(com.fenriria.nepalpolice.R.string.settings), null, getString(com.fenriria.nepalpolice.R.string.please_enable_your_gps), object : AlertDialogUtils.AlertDialogListener {
                        override fun onPositiveButtonClick(dialog: AlertDialog) {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            dialog.dismiss()
                        }

                        override fun onNegativeButtonClick(dialog: AlertDialog) {
                            dialog.dismiss()
                        }

                    })
                } else {
                    activityLogic.isGPSEnabled = true
                    updateLocationWithProvider(it)
                }
            })
        }

    }


    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle to the osmdroid map so it resumes and pauses its own work along
        // with the activity.
        mapView.onResume()
        Logger.v("report incident fragment - onResume")
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        Logger.v("report incident fragment - onPause")
    }

    /**
     * Every fix moves the user marker, but only the first also moves the incident marker. For
     * example, fixes A then B leave the user marker at B and the incident marker at A, unless the
     * user has moved it.
     */
    fun updateLocationWithProvider(location: Location) {
        Logger.v("inside updateLocationWithProvider")

        val latitude = location.latitude
        val longitude = location.longitude

        //Only move incdient marker to the current location on the first time
        var geoPoint = GeoPoint(latitude, longitude)
        updateUserMarker(geoPoint)
        if (showIncidentMarkerOnlyOnce == false) {
            setIncidentMarker(geoPoint)
            showIncidentMarkerOnlyOnce = true
        }
    }

    /**
     * Uses MAPNIK tiles at zoom 15 with pinch controls and adds an events overlay that turns taps
     * into incident positions. It is inserted at index 0, beneath any markers added later, so
     * markers see touches first.
     */
    fun initMap() {
        val map: OSMMapView = findViewById(com.fenriria.nepalpolice.R.id.mapView)
        with(map) {
            setTileSource(TileSourceFactory.MAPNIK)
            setMultiTouchControls(true)
            val mapController = controller
            mapController.setZoom(15.0)
            val receive = object : MapEventsReceiver {
                override fun singleTapConfirmedHelper(geoPoint: GeoPoint?): Boolean {
                    // Tapping labels the marker with the your_complains string instead of the
                    // default complaint_location label.
                    setIncidentMarker(geoPoint!!, getString(com.fenriria.nepalpolice.R.string.your_complains))
                    return true
                }

                // Long press is consumed and only shows a hint toast, so it does not move the
                // marker.
                override fun longPressHelper(p: GeoPoint?): Boolean {
                    this@ReportComplainActivity.showShortToast(getString(com.fenriria.nepalpolice.R.string.long_press))
                    return true
                }
            }
            val evOverlay = MapEventsOverlay(receive)
            overlays.add(0, evOverlay)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored entirely, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == FileInfoVideoActivity.KEY_RESULT_CODE) {
                data?.let {
                    // The video screen returns the positions it removed, and the logic drops those
                    // entries from its video list.
                    val videoListDeleted = it.getSerializableExtra(FileInfoVideoActivity.KEY_RESULT_VIDEO_DELETE) as ArrayList<Int>
                    activityLogic.deleteVideoList(videoListDeleted)
                }
            } else if (requestCode == REQUEST_CODE_IMAGE) {
                // Paths are resolved on the main thread. Each image is then compressed off it,
                // keeping the original path when compress returns null.
                val fileNeCompressList = getRealPathFromURI(data!!)
                GlobalScope.launch {
                    for (e in fileNeCompressList) {
                        var realPath = e.path
                        val compressed = CompressionUtils.compress(this@ReportComplainActivity, realPath!!)

                        if (compressed != null) {
                            realPath = compressed.absolutePath
                        }
                        // The list change and gallery scan go back to the main thread, one image
                        // at a time. With 20 MB held and images of 3 and 4 MB, the first is added
                        // for 23 MB and the second is refused because 27 exceeds 25.
                        CoroutineScope(Dispatchers.Main).launch {
                            Logger.v("compressed file verify $realPath")
                            ImageUtils.addPicToGallery(this@ReportComplainActivity, realPath!!)

                            val arrayList = arrayListOf<FileInfo>()
                            arrayList.add(FileInfo(FileType.IMAGE_JPEG.mimeType, realPath, FileUtils.getFileSizeInMb(realPath!!)))
                            decideWhetherToAddPicOrNot(arrayList)
                        }
                    }
                }

            } else if (requestCode == REQUEST_CODE_IMAGE_CAMERA) {
                try{
                    GlobalScope.launch {
                        // The logic stores the target photo path before launching the camera, and
                        // only that single file is read here.
                        var realPath = activityLogic.currentCameraPhotoPath
                        val compressedImage = CompressionUtils.compress(this@ReportComplainActivity, realPath)
                        if (compressedImage != null) {
                            realPath = compressedImage.absolutePath
                        }
                        CoroutineScope(Dispatchers.Main).launch {
                            ImageUtils.addPicToGallery(this@ReportComplainActivity, realPath)
                            val filePathList = arrayListOf<FileInfo>()
                            filePathList.add(FileInfo(FileType.IMAGE_JPEG.mimeType, realPath, FileUtils.getFileSizeInMb(realPath)))
                            decideWhetherToAddPicOrNot(filePathList)
                        }

                    }
                }catch(e:Exception){
                    Logger.v("${e.message}")
                }
            }
            else if (requestCode == REQUEST_CODE_VIDEO) {
                // Video and audio are not compressed, and the whole picked batch is checked
                // against the cap as one unit.
                decideWhetherToAddVideoOrNot(getRealPathFromURI(data!!))
            } else if (requestCode == VIDEO_CAPTURE) {
                decideWhetherToAddVideoOrNot(getRealPathFromURI(data!!))
            } else if (requestCode == REQUEST_CODE_AUDIO) {
                decideWhetherToAddAudioOrNot(getRealPathFromURI(data!!))
            } else if (requestCode == REQUEST_RECORD_SOUND) {
                decideWhetherToAddAudioOrNot(getRealPathFromURI(data!!))
            }
        }
    }

    /**
     * Works all or nothing: the batch is accepted only if the existing total plus the batch stays
     * at or below 25.0. With 24.5 MB held, 0.5 MB is accepted for exactly 25.0, while 0.6 MB is
     * refused with a warning dialog and nothing is added.
     */
    fun decideWhetherToAddPicOrNot(fileInfoList: ArrayList<FileInfo>) {
        val totalFileSizeInMB = calculateTotalImageFileSize()
        var imageFileSize = 0.0
        for (file in fileInfoList) {
            imageFileSize += file.sizeInMb
        }

        if (totalFileSizeInMB + imageFileSize > 25.0) {
            val msg = ImageUtils.getAttachmentSizeExceededWarningMessage(this)
            showMessage(msg)
        } else {
            activityLogic.imageList.addAll(fileInfoList)
            setMaterialCountAndMbSize()
        }
    }

    /**
     * Uses the same all-or-nothing rule as images, with a 5.0 MB cap across all audio attachments.
     */
    fun decideWhetherToAddAudioOrNot(fileInfoList: ArrayList<FileInfo>) {
        val totalFileSizeInMB = calculateTotalAudioFileSize()
        var audioFileSize = 0.0
        for (file in fileInfoList) {
            audioFileSize += file.sizeInMb
        }

        if (totalFileSizeInMB + audioFileSize > 5.0) {
            val msg = AudioUtils.getAttachmentSizeExceededWarningMessage(this)
            showMessage(msg)
        } else {
            activityLogic.audioList.addAll(fileInfoList)
            setMaterialCountAndMbSize()
        }
    }

    /**
     * Uses the same all-or-nothing rule, with a 50.0 MB cap across all video attachments.
     */
    fun decideWhetherToAddVideoOrNot(fileInfoList: ArrayList<FileInfo>) {
        val totalFileSizeInMB = calculateTotalVideoFileSize()
        var videoFileSize = 0.0
        for (file in fileInfoList) {
            videoFileSize += file.sizeInMb
        }

        if (totalFileSizeInMB + videoFileSize > 50.0) {
            val msg = VideoUtils.getAttachmentSizeExceededWarningMessage(this)
            showMessage(msg)
        } else {
            activityLogic.videoList.addAll(fileInfoList)
            setMaterialCountAndMbSize()
        }
    }


    /**
     * The popup is anchored on the image button, and each item id starts its own capture path in
     * the logic. Every click is consumed, including items matching neither id.
     */
    fun showPicSelectionMenu() {
        ImageChooserUtils.showMenus(this, ivImageSelection, com.fenriria.nepalpolice.R.menu.pick_pic, object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(it: MenuItem?): Boolean {
                if (it!!.itemId == com.fenriria.nepalpolice.R.id.action_chooseCamera) {
                    activityLogic.chooseFromCamera()
                }
                if (it.itemId == com.fenriria.nepalpolice.R.id.action_chooseGallery) {
                    activityLogic.chooseFromGallery()
                }
                return true
            }
        })
    }


    /**
     * Record starts a recording flow, and chooseStorage opens a picker. Both return through the
     * audio request codes.
     */
    fun showAudioSelectionMenu() {
        ImageChooserUtils.showMenus(this, ivAudioSelection, com.fenriria.nepalpolice.R.menu.pick_audio, object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(it: MenuItem?): Boolean {
                if (it!!.itemId == com.fenriria.nepalpolice.R.id.action_record) {
                    activityLogic.chooseAudioFromRecorder()
                }
                if (it.itemId == com.fenriria.nepalpolice.R.id.action_chooseStorage) {
                    activityLogic.chooseAudioFromStorage()
                }
                return true
            }
        })
    }

    /**
     * Reuses the action_chooseCamera and action_chooseStorage ids from the picture and audio
     * menus, but routes them to the video capture and picker flows.
     */
    fun showVideoSelectionMenu() {
        ImageChooserUtils.showMenus(this, ivVideoSelection, com.fenriria.nepalpolice.R.menu.pick_video, object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(it: MenuItem?): Boolean {
                if (it!!.itemId == com.fenriria.nepalpolice.R.id.action_chooseCamera) {
                    activityLogic.captureVideoFromCamera()
                }
                if (it.itemId == com.fenriria.nepalpolice.R.id.action_chooseStorage) {
                    activityLogic.chooseVideoFromStorage()
                }
                return true
            }
        })
    }

    /**
     * Handles multi-select results through clipData and single results through data. For each URI
     * it reads the file path from the media store's DATA column and the MIME type from the content
     * resolver, then builds a FileInfo sized from that path. It returns an empty list when the
     * intent carries neither, or when the single-item query yields no cursor.
     */
    fun getRealPathFromURI(data: Intent): ArrayList<FileInfo> {
        val list = ArrayList<FileInfo>()

        if (data.clipData != null) {
            val clipData = data.clipData

            val list2 = ArrayList<Uri>()
            val filePathColumn: Array<String?> = arrayOf(MediaColumns.DATA)
            for (i in 0 until clipData!!.itemCount) {

                val item: ClipData.Item = clipData.getItemAt(i)
                val uri: Uri = item.uri
                list2.add(uri)

                // Opens and closes one cursor per selected item, reading only its first row.
                val cursor: Cursor? = contentResolver.query(uri, filePathColumn, null, null, null)
                cursor!!.moveToFirst()
                val columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0])
                val mimeType = contentResolver.getType(uri)
                val fileInfo = FileInfo(mimeType, cursor.getString(columnIndex), FileUtils.getFileSizeInMb(cursor.getString(columnIndex)))
                list.add(fileInfo)
                cursor.close()
            }
        } else {
            if (data.data == null) return list

            // This column constant holds the same column name as MediaColumns.DATA above, so the
            // single-item path works for audio and video too.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(data.data!!, filePathColumn, null, null, null)
            if (cursor != null) {
                val columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0])
                cursor.moveToFirst()

                val mimeType = contentResolver.getType(data.data!!)
                val fileInfo = FileInfo(mimeType, cursor.getString(columnIndex), FileUtils.getFileSizeInMb(cursor.getString(columnIndex)))
                list.add(fileInfo)

                cursor.close()
            }
        }
        return list
    }

    /**
     * Recomputed from the logic's list on each call, so the caps and labels always reflect
     * removals as well as additions.
     */
    fun calculateTotalImageFileSize(): Double {
        var sizeInMB = 0.0
        for (imageInfo in activityLogic.imageList) {
            sizeInMB += imageInfo.sizeInMb
        }
        Logger.v("total image mb : $sizeInMB")
        return sizeInMB
    }

    fun calculateTotalAudioFileSize(): Double {
        var sizeInMB = 0.0
        for (imageInfo in activityLogic.audioList) {
            sizeInMB += imageInfo.sizeInMb
        }
        Logger.v("total audio mb : $sizeInMB")
        return sizeInMB
    }

    fun calculateTotalVideoFileSize(): Double {
        var sizeInMB = 0.0
        for (videoInfo in activityLogic.videoList) {
            Logger.v("Current video size in MB -> ${videoInfo.sizeInMb}")
            sizeInMB += videoInfo.sizeInMb
        }
        Logger.v("total video mb : $sizeInMB")
        return sizeInMB
    }

    /**
     * Choosing a suggestion clears the search box, empties the list and moves the incident marker.
     * The place's lat and lon text is parsed into doubles, so those values must be present and
     * numeric.
     */
    fun initLocationQueryAdapter() {
        rvLocationQuery.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        locationQueryAdapter = LocationQueryRVAdapter(this@ReportComplainActivity)
        locationQueryAdapter!!.listener = (object : LocationQueryRVAdapter.LocationListener {
            override fun onSelect(position: Int, place: Place) {
                svLocation.clearFocus()
                svLocation.setQuery("", true)
                locationQueryAdapter!!.clear()
                setIncidentMarker(GeoPoint(place.lat!!.toDouble(), place.lon!!.toDouble()))
            }

        })
        rvLocationQuery.adapter = locationQueryAdapter
    }

    /**
     * Keeps at most one incident marker by closing and removing the previous one before adding the
     * new one. It then redraws, pans to the point and records the point in the logic as the
     * complaint location.
     */
    fun setIncidentMarker(geoPoint: GeoPoint, text: String = getString(com.fenriria.nepalpolice.R.string.complaint_location)) {
        if (incidentMarker != null) {
            incidentMarker!!.infoWindow.close()
            incidentMarker!!.remove(mapView as MapView?)
        }
        incidentMarker = MapUtils.getMarker(this, mapView, geoPoint, com.fenriria.nepalpolice.R.drawable.ic_marker, text)
        incidentMarker!!.infoWindow = CustomInfoWindow(mapView as MapView, geoPoint)
        mapView.overlays.add(incidentMarker)
        mapView.invalidate()
        MapUtils.animateTo(mapView, geoPoint)
        activityLogic.complainGeoPoint = geoPoint
        this@ReportComplainActivity.showShortToast(getString(com.fenriria.nepalpolice.R.string.you_have_selected_complain_location))
    }

    @SuppressLint("LogNotTimber")
    fun gotoCurrentLocation() {
        if (activityLogic.userGeoPoint != null) {
            MapUtils.animateTo(mapView, activityLogic.userGeoPoint!!)
        } else {
            Logger.v("Geo Point is null")
        }
    }

    /**
     * Update the user marker in the map with the given location
     */
    fun updateUserMarker(geoPoint: GeoPoint) {
        // Only the first marker placement pans the map. Later fixes swap the marker in place, so
        // the view stays where the user has panned.
        var moveToTheLocation = true
        if (userMarker != null) {
            if (userMarker!!.infoWindow != null) {
                userMarker!!.infoWindow.close()
            }
            userMarker!!.remove(mapView as MapView?)
            moveToTheLocation = false
        }


        userMarker = MapUtils.getMarker(this, mapView, geoPoint, com.fenriria.nepalpolice.R.drawable.ic_incidentloc, getString(com.fenriria.nepalpolice.R.string.you_are_here))
        userMarker!!.infoWindow = CustomInfoWindow(mapView as MapView, geoPoint)
        mapView.overlays.add(userMarker)
        mapView.invalidate()

        if (moveToTheLocation == true) {
            MapUtils.animateTo(mapView, geoPoint)
        }
        activityLogic.userGeoPoint = geoPoint
    }

    @SuppressLint("SetTextI18n")
    fun setComplainCategory(category: ComplainCategory?) {
        tvComplainCategory.setText("" + category!!.nepaliCategoryName)
    }

    /**
     * The "#.##" pattern gives at most two decimals and drops trailing zeros, so 3.456 MB shows as
     * "3.46MB/25.0" and an empty list shows "0MB/25.0".
     */
    fun setMaterialCountAndMbSize() {
        val df = DecimalFormat("#.##")
        tvImageCount.text = "${df.format(calculateTotalImageFileSize())}MB/25.0"
        tvAudioCount.text = "${df.format(calculateTotalAudioFileSize())}MB/5.0"
        tvVideoCount.text = "${df.format(calculateTotalVideoFileSize())}MB/50.0"
    }


    /**
     * Bubble for both markers, built on the black bonuspack layout. It hides the more-info button
     * and lets the close button shut the bubble. The stored geoPoint feeds only the more-info
     * toast.
     */
    inner class CustomInfoWindow(mapView: MapView, var geoPoint: GeoPoint) : MarkerInfoWindow(com.fenriria.nepalpolice.R.layout.bonuspack_bubble_black, mapView) {
        override fun onOpen(item: Any?) {
            super.onOpen(item)

            val button = mView.findViewById<Button>(com.fenriria.nepalpolice.R.id.bubble_moreinfo)
            button.visibility = View.GONE
            mView.findViewById<Button>(com.fenriria.nepalpolice.R.id.btnClose).setOnClickListener {
                closeDialog()
            }

            button.setOnClickListener {
                this@ReportComplainActivity.showShortToast("${getString(com.fenriria.nepalpolice.R.string.detail_clicked)}${geoPoint.latitude}/${geoPoint.longitude}")
            }
        }

        /**
         * Wraps the base close so the click listener inside onOpen can call it.
         */
        fun closeDialog() {
            super.close();
        }
    }

    /**
     * Shows a message with a single OK button, which dismisses the dialog without any further
     * action.
     */
    fun showMessage(message: String) {
        val builder = AlertDialog.Builder(this).setMessage(message)
        builder.setNegativeButton(com.fenriria.nepalpolice.R.string.ok, null)
        builder.create().show()
    }

}

/*
 * Runs the incident-report screen, which puts an osmdroid map, a place search list, a category
 * label and image/audio/video attachment counters on one layout. prepareDependency creates
 * ReportIncidentActivityLogic from three view models, so it must run before anything reads
 * activityLogic. The logic object holds the shared state: attachment lists, user and incident geo
 * points, the selected category and the GPS flag. Location fixes from FusedLocationLiveData move
 * the user marker, and the first fix also places the incident marker; map taps and search picks
 * move the incident marker later. Each attachment goes menu, permission check, logic action,
 * onActivityResult, optional image compression, size check, list, counters.
 */
package com.fenriria.nepalpolice.features.generalpublic.reportincident.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.common.osm.OSMMapView
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoVideoActivity
import com.fenriria.nepalpolice.features.generalpublic.reportincident.adapter.LocationQueryRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.framework.Place
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.location.FusedLocationLiveData
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.repositories.IncidentRepository
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.CompressionUtils
import com.fenriria.nepalpolice.utils.MapUtils
import com.fenriria.nepalpolice.utils.media.AudioUtils
import com.fenriria.nepalpolice.utils.media.FileType
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.media.ImageChooserUtils
import com.fenriria.nepalpolice.utils.media.ImageUtils
import com.fenriria.nepalpolice.utils.media.VideoUtils
import com.fenriria.nepalpolice.utils.permission_helpers.AudioPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.CameraPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import java.io.File
import java.text.DecimalFormat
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
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

/**
 * Implements both EasyPermissions callback interfaces so that results of requests made through the
 * permission helpers reach onPermissionsGranted and onPermissionsDenied below.
 */
class ReportIncidentActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {
    /**
     * Assigned in prepareDependency; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLogic: ReportIncidentActivityLogic
    var locationQueryAdapter: LocationQueryRVAdapter? = null
    /**
     * Kept so the previous incident marker can be closed and removed before a new one is added,
     * which keeps one incident marker on the map.
     */
    var incidentMarker: Marker? = null
    /**
     * Same role as incidentMarker, for the marker showing the device's own position.
     */
    var userMarker: Marker? = null
    /**
     * Created lazily in setupLocationManager; the null check there stops a second observer being
     * registered when the method is called again.
     */
    var ldLocation: FusedLocationLiveData? = null
    /**
     * Set after the first location fix places the incident marker, so later fixes never move a
     * location the user picked by tap or search.
     */
    var showIncidentMarkerOnlyOnce: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.incident_report)
        prepareDependency()
    }

    /**
     * Each ViewModelProvider is scoped to this activity, so the same view model instances come
     * back after a configuration change; the repositories come from their getInstance methods.
     */
    fun prepareDependency() {
        val sessionVM = ViewModelProvider(
            this,
            SessionVMFactory(application)
        ).get(SessionVM::class.java)
        val commonVM = ViewModelProvider(
            this,
            CommonVMFactory(application, CommonRepository.getInstance(application))
        ).get(CommonVM::class.java)
        val incidentVM = ViewModelProvider(
            this,
            IncidentVMFactory(application, IncidentRepository.getInstance(application))
        ).get(IncidentVM::class.java)
        activityLogic =
            ReportIncidentActivityLogic(this, sessionVM, commonVM, incidentVM)
        // Called only after activityLogic is assigned, so the logic object can already be reached
        // through this activity.
        activityLogic.onActivityCreated()

    }

    fun setToolbarTitle(title: String) {
        // The toolbar must be installed as the action bar first; otherwise supportActionBar is
        // null and the !! below throws.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.apply {
            this.title = title
            setDisplayHomeAsUpEnabled(true)
            // The up arrow is routed to onBackPressed, so it behaves like the system back button.
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { _: View? ->
                onBackPressed()
            }
        }
    }

    //<editor-fold desc="Location management">
    fun setupLocationManager() {
        // Runtime location permissions exist only from Android M; on older versions they are
        // granted at install and the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns silently when neither fine nor coarse location is granted; nothing is
            // requested here, so the method has to be called again once a permission exists.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }
        if (ldLocation == null) {
            ldLocation = FusedLocationLiveData(this)
            // Observed with the activity as lifecycle owner, so LiveData delivers updates only
            // while it is started and drops the observer when it is destroyed.
            ldLocation!!.observe(this,
                { location ->
                    if (location == null) {
                        activityLogic.isGPSEnabled = false
                        AlertDialogUtils.show(this,
                            this.getString(R.string.settings),
                            null,
                            getString(R.string.please_enable_your_gps),
                            object : AlertDialogUtils.AlertDialogListener {
                                override fun onPositiveButtonClick(dialog: AlertDialog) {
                                    // Opens the system location settings screen; the dialog is
                                    // dismissed after launching it.
                                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    startActivity(intent)
                                    dialog.dismiss()
                                }

                                override fun onNegativeButtonClick(dialog: AlertDialog) {
                                    dialog.dismiss()
                                }
                            })
                    } else {
                        // A real fix marks GPS as enabled before the map markers are updated.
                        activityLogic.isGPSEnabled = true
                        updateLocationWithProvider(location)
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // The map view is resumed and paused together with the activity so its own work follows
        // the activity lifecycle.
        findViewById<OSMMapView>(R.id.mapView).onResume()
        Timber.v("report incident fragment - onResume")
    }

    override fun onPause() {
        super.onPause()
        findViewById<OSMMapView>(R.id.mapView).onPause()
        Timber.v("report incident fragment - onPause")
    }

    /**
     * Example: a first fix at 27.70,85.32 places both the user marker and the incident marker
     * there; a later fix at 27.71,85.33 moves only the user marker.
     */
    fun updateLocationWithProvider(location: Location) {
        Timber.v("inside updateLocationWithProvider")
        val currGeoPoint = GeoPoint(location.latitude, location.longitude)
        updateUserMarker(currGeoPoint)
        if (!showIncidentMarkerOnlyOnce) {
            setIncidentMarker(currGeoPoint)
            showIncidentMarkerOnlyOnce = true
        }
    }

    fun initMap() {
        val mv = findViewById<OSMMapView>(R.id.mapView)
        // Uses the standard MAPNIK tile source with pinch zoom at a starting zoom of 15.0.
        mv.setTileSource(TileSourceFactory.MAPNIK)
        mv.setMultiTouchControls(true)
        mv.controller.setZoom(15.0)
        // Single taps move the incident marker to the tapped point and consume the event; long
        // presses return false, so they are left to other overlays.
        val mEventsOverlay =
            MapEventsOverlay(object : MapEventsReceiver {
                override fun singleTapConfirmedHelper(geoPoint: GeoPoint?): Boolean {
                    setIncidentMarker(
                        geoPoint!!,
                        getString(R.string.incident_location)
                    )
                    return true
                }

                override fun longPressHelper(p: GeoPoint?): Boolean {
                    return false
                }

            })
        // Inserted at index 0 so the events overlay stays beneath the markers, which are appended
        // later with overlays.add.
        mv.overlays.add(0, mEventsOverlay)


    }
    //</editor-fold>

    companion object {
        val TAG: String = javaClass.simpleName
        val REQUEST_CODE_LOCATION = 1234

        /**
         * Request codes for media results, matched in onActivityResult; each must differ from the
         * others and from FileInfoVideoActivity.KEY_RESULT_CODE for the routing to stay
         * unambiguous.
         */
        val REQUEST_CODE_IMAGE= 1000
        val REQUEST_CODE_IMAGE_CAMERA = 10000
        val REQUEST_CODE_AUDIO = 2000
        val REQUEST_RECORD_SOUND = 20000
        val REQUEST_CODE_VIDEO = 3000
        val VIDEO_CAPTURE = 30000
        val KEY_INCIDENT_CATEGORY = "KEY_INCIDENT_CATEGORY"
        /**
         * Per-type attachment limits in MB, checked inclusively in the decideWhetherToAdd methods
         * and printed after the slash in the counter labels.
         */
        val IMAGE_SIZE_LIMIT = 25.00
        val AUDIO_SIZE_LIMIT = 5.00
        val VIDEO_SIZE_LIMIT = 50.00
    }

    /**
     * Only RESULT_OK is handled, so cancelled pickers and recorders change nothing; each request
     * code then picks its own handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if(resultCode == Activity.RESULT_OK){
            // The video detail screen returns an ArrayList<Int> extra that is passed straight on
            // to deleteVideoList.
            if(requestCode == FileInfoVideoActivity.KEY_RESULT_CODE){
                intent?.let {
                    val videoDeleteList =
                        intent.getSerializableExtra(FileInfoVideoActivity.KEY_RESULT_VIDEO_DELETE) as ArrayList<Int>
                    activityLogic.deleteVideoList(videoDeleteList)
                }

            } else if(requestCode == REQUEST_CODE_IMAGE){
                Timber.v("Handling picked image from gallery")
                handlePickedImageFromGallery(intent)
            } else if(requestCode == REQUEST_CODE_IMAGE_CAMERA){
                Timber.v("Handling captured image from camera")
                handleCapturedImage()
            } else if(requestCode == REQUEST_CODE_VIDEO){
                Timber.v("Handling picked video from gallery")
                // Picked and captured videos share one path: files are resolved from the result
                // intent, then size-checked; a null intent throws at the !!.
                decideWhetherToAddVideoOrNot(FileUtils.getFilesWithRealPathFromUri(this, intent!!))
            } else if(requestCode == VIDEO_CAPTURE){
                Timber.v("Handling picked video from gallery")
                decideWhetherToAddVideoOrNot(FileUtils.getFilesWithRealPathFromUri(this, intent!!))
            } else if(requestCode == REQUEST_CODE_AUDIO){
                // Audio from storage and from the recorder is handled alike and checked against
                // AUDIO_SIZE_LIMIT.
                decideWhetherToAddAudioOrNot(FileUtils.getFilesWithRealPathFromUri(this, intent!!))
            } else if(requestCode == REQUEST_RECORD_SOUND){
                decideWhetherToAddAudioOrNot(FileUtils.getFilesWithRealPathFromUri(this, intent!!))
            }
        }
    }

    /**
     * Compresses the camera photo at the path held in activityLogic on a background coroutine,
     * then switches to the main thread to update the gallery and the attachment list.
     */
    private fun handleCapturedImage(){
        try {
            GlobalScope.launch {
                var compressedImagePath = activityLogic.currentCameraPhotoPath
                val compressedFile = CompressionUtils.compress(this@ReportIncidentActivity, compressedImagePath)
                // When compression returns a file, the uncompressed original is deleted and the
                // path switched; when it returns null, the original file is kept and used as is.
                if(compressedFile != null){
                    Timber.v("Deleting original file")
                    deleteOriginalFile(compressedImagePath)
                    compressedImagePath = compressedFile.absolutePath
                }
                CoroutineScope(Dispatchers.Main).launch{
                    ImageUtils.addPicToGallery(this@ReportIncidentActivity, compressedFile?.absolutePath ?: compressedImagePath)
                    // The size is read from compressedImagePath after the switch, so it is the
                    // compressed file's size whenever compression succeeded.
                    decideWhetherToAddPicOrNot(arrayListOf(FileInfo(FileType.IMAGE_JPEG.mimeType, compressedFile?.absolutePath ?: compressedImagePath, FileUtils.getFileSizeInMb(
                        compressedImagePath))))
                }
            }
        } catch (e: Exception){
            Timber.v("${e.message}")
        }
    }

    /**
     * Deletes the file at the given path; the Boolean result of delete is ignored, so a failed
     * delete goes unnoticed.
     */
    private fun deleteOriginalFile(compressedImagePath: String) {
        val originalFile = File(compressedImagePath)
        Timber.v("Original file path -> ${originalFile.absolutePath}")
        Timber.v("Original file name -> ${originalFile.name}")
        originalFile.delete()
    }

    /**
     * Files are compressed one after another on one background coroutine, and each result is
     * posted to the main thread as its own one-item list, so the size limit is checked per image.
     * Example: with 20 MB attached, two 3 MB images give 23 MB (accepted) then 26 MB (rejected).
     */
    private fun handlePickedImageFromGallery(intent: Intent?){
        val fileInfoList = FileUtils.getFilesWithRealPathFromUri(this, intent!!)
        GlobalScope.launch{
            for(fileInfo in fileInfoList){
                var compressedImagePath = fileInfo.path
                val compressedFile = CompressionUtils.compress(this@ReportIncidentActivity, compressedImagePath!!)
                if(compressedFile != null){
                    deleteOriginalFile(compressedImagePath)
                    compressedImagePath = compressedFile.absolutePath
                }
                CoroutineScope(Dispatchers.Main).launch {
                    Timber.v("compressed file verify ${compressedImagePath}")
                    ImageUtils.addPicToGallery(this@ReportIncidentActivity, compressedImagePath!!)
                    decideWhetherToAddPicOrNot(arrayListOf(FileInfo(FileType.IMAGE_JPEG.mimeType, compressedImagePath, FileUtils.getFileSizeInMb(
                        compressedImagePath))))
                }
            }
        }

    }

    /**
     * The whole list is accepted or refused together, and the limit is inclusive: 20 MB existing
     * plus 5 MB new gives 25.0, which is allowed; 20.5 plus 5 is refused with a warning. An empty
     * list adds 0 and only refreshes the counters.
     */
    fun decideWhetherToAddPicOrNot(fileInfoList: ArrayList<FileInfo>){
        val totalExistingImageFileSize = calculateTotalImageFileSize()
        val newImageFileSize = fileInfoList.sumOf { it.sizeInMb }
        if(totalExistingImageFileSize + newImageFileSize <= IMAGE_SIZE_LIMIT){
            activityLogic.imageList.addAll(fileInfoList)
            setMaterialCountAndMbSize()
        } else {
            val message = ImageUtils.getAttachmentSizeExceededWarningMessage(this)
            showAlertMessage(message)
        }
    }

    /**
     * Same all-or-nothing rule against AUDIO_SIZE_LIMIT: 4 MB existing plus 1 MB new is accepted,
     * plus 1.5 MB is refused.
     */
    fun decideWhetherToAddAudioOrNot(fileInfoList: ArrayList<FileInfo>){
        val totalExistingAudioFileSize = calculateTotalAudioFileSize()
        val newAudioFileSize = fileInfoList.sumOf { it.sizeInMb }
        if(totalExistingAudioFileSize + newAudioFileSize <= AUDIO_SIZE_LIMIT){
            activityLogic.audioList.addAll(fileInfoList)
            setMaterialCountAndMbSize()
        } else {
            val message = AudioUtils.getAttachmentSizeExceededWarningMessage(this)
            showAlertMessage(message)
        }
    }

    /**
     * Same rule against VIDEO_SIZE_LIMIT: 48 MB existing plus a 3 MB video gives 51, over the
     * limit, so nothing is added and a warning is shown.
     */
    fun decideWhetherToAddVideoOrNot(fileInfoList: ArrayList<FileInfo>){
        val totalExistingVideoFileSize = calculateTotalVideoFileSize()
        val newVideoFileSize = fileInfoList.sumOf { it.sizeInMb }
        if(totalExistingVideoFileSize + newVideoFileSize <= VIDEO_SIZE_LIMIT){
            activityLogic.videoList.addAll(fileInfoList)
            setMaterialCountAndMbSize()
        } else {
            val message = VideoUtils.getAttachmentSizeExceededWarningMessage(this)
            showAlertMessage(message)
        }
    }

    /**
     * Shows the pick_pic menu anchored to the image icon; returning true marks every click as
     * handled, including ids that match neither branch.
     */
    fun showPicSelectionMenu(){
        val pivImage = findViewById<AppCompatImageView>(R.id.ivImageSelection)
        ImageChooserUtils.showMenus(this, pivImage, R.menu.pick_pic) { menuItem ->
            if(menuItem!!.itemId == R.id.action_chooseCamera) {
                Timber.v("Proceeding to capturing image from camera")
                proceedToCapturingImageFromCamera()
            }
            if(menuItem.itemId == R.id.action_chooseGallery){
                Timber.v("Proceeding to choosing image from gallery")
                proceedToChoosingImageFromGallery()
            }
            true
        }
    }

    /**
     * Same pattern as the picture menu, for recording audio or choosing it from storage.
     */
    fun showAudioSelectionMenu(){
        val pivAudio = findViewById<AppCompatImageView>(R.id.ivAudioSelection)
        ImageChooserUtils.showMenus(this, pivAudio, R.menu.pick_audio){ menuItem ->
            if(menuItem!!.itemId == R.id.action_record){
                Timber.v("Proceeding to choosing audio from recorder")
                proceedToChoosingAudioFromRecorder()
            }
            if(menuItem.itemId == R.id.action_chooseStorage){
                Timber.v("Proceeding to choosing audio from storage")
                proceedToChoosingAudioFromStorage()
            }
            true
        }
    }

    /**
     * Same pattern again, for capturing video with the camera or choosing it from storage.
     */
    fun showVideoSelectionMenu(){
        val pivVideo = findViewById<AppCompatImageView>(R.id.ivVideoSelection)
        ImageChooserUtils.showMenus(this, pivVideo, R.menu.pick_video){ menuItem ->
            if(menuItem!!.itemId == R.id.action_chooseCamera){
                Timber.v("Proceeding to capture video from camera")
                proceedToCapturingVideoFromCamera()
            }
            if(menuItem.itemId == R.id.action_chooseStorage){
                Timber.v("Proceeding to choosing video from gallery/storage")
                proceedToChoosingVideoFromGallery()
            }
            true
        }
    }

    /**
     * Sums sizeInMb over the current image list; an empty list gives 0.0.
     */
    fun calculateTotalImageFileSize(): Double {
        val totalMb = activityLogic.imageList.sumOf { it.sizeInMb }
        Timber.v("total image mb : $totalMb")
        return totalMb
    }

    fun calculateTotalAudioFileSize(): Double {
        val totalMb = activityLogic.audioList.sumOf { it.sizeInMb }
        Timber.v("total audio mb : $totalMb")
        return totalMb
    }

    fun calculateTotalVideoFileSize(): Double {
        val totalMb = activityLogic.videoList.sumOf { it.sizeInMb }
        Timber.v("total video mb : $totalMb")
        return totalMb
    }


    /**
     * Sets up the vertical list of place search results; picking a row moves the incident marker
     * to that place.
     */
    fun initLocationQueryAdapter() {
        findViewById<RecyclerView>(R.id.rvLocationQuery).setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
        locationQueryAdapter = LocationQueryRVAdapter(this)
        locationQueryAdapter!!.listener = (object : LocationQueryRVAdapter.LocationListener {
            override fun onSelect(position: Int, place: Place) {
                // Clears focus and the query so the keyboard closes and the search box resets
                // before the result list is emptied.
                findViewById<SearchView>(R.id.svLocation).clearFocus()
                findViewById<SearchView>(R.id.svLocation).setQuery("",true)
                locationQueryAdapter!!.clear()
                val incidentLatLng = GeoPoint(place.lat!!.toDouble(),place.lon!!.toDouble())
                setIncidentMarker(incidentLatLng)
            }
        })
        findViewById<RecyclerView>(R.id.rvLocationQuery).setAdapter(locationQueryAdapter)
    }


    /**
     * Replaces any previous incident marker, centres the map on the new point and stores it as
     * activityLogic.incidentGeoPoint; the toast appears on every call, including the automatic one
     * from the first GPS fix.
     */
    fun setIncidentMarker(
        geoPoint: GeoPoint,
        text: String = getString(R.string.incident_location)
    ) {
        // The info window is closed before removal so a bubble from the old marker is not left on
        // the map.
        if (incidentMarker != null) {
            incidentMarker!!.infoWindow.close()
            incidentMarker!!.remove(findViewById<OSMMapView>(R.id.mapView))
        }

        incidentMarker = MapUtils.getMarker(
            this,
            findViewById<OSMMapView>(R.id.mapView),
            geoPoint,
            R.drawable.ic_marker,
            text
        )
        // Each marker gets its own CustomInfoWindow bound to the marker's point.
        incidentMarker!!.infoWindow =
            CustomInfoWindow(findViewById<OSMMapView>(R.id.mapView), geoPoint)
        findViewById<OSMMapView>(R.id.mapView).overlays.add(incidentMarker)
        findViewById<OSMMapView>(R.id.mapView).invalidate()
        MapUtils.animateTo(findViewById<OSMMapView>(R.id.mapView), geoPoint)
        activityLogic.incidentGeoPoint = geoPoint
        showShortToast(getString(R.string.you_have_selected_incident_location))
    }

    /**
     * Centres the map on the last known user position; with no fix yet it only logs.
     */
    fun gotoCurrentLocation(){
        activityLogic.userGeoPoint?.let {
            MapUtils.animateTo(findViewById<OSMMapView>(R.id.mapView), it)
        } ?: run {
            Timber.v("Geo Point is null")
        }
    }

    /**
     * Redraws the user marker at each fix but centres the map only when the first marker is
     * created, so later fixes do not undo the user's panning.
     */
    fun updateUserMarker(geoPoint: GeoPoint) {

        var shouldAnimateToGeoPoint = false
        if (userMarker != null) {
            // The null check on infoWindow guards the close call before the old marker is removed.
            if (userMarker!!.infoWindow != null) userMarker!!.infoWindow.close()
            userMarker!!.remove(findViewById<OSMMapView>(R.id.mapView))
        } else {
            // animate to the user's location only the first time
            shouldAnimateToGeoPoint = true
        }
        userMarker = MapUtils.getMarker(
            this,
            findViewById<OSMMapView>(R.id.mapView),
            geoPoint,
            R.drawable.ic_incidentloc,
            getString(R.string.you_are_here)
        )
        userMarker!!.infoWindow =
            CustomInfoWindow(findViewById<OSMMapView>(R.id.mapView), geoPoint)
        findViewById<OSMMapView>(R.id.mapView).overlays.add(userMarker)
        findViewById<OSMMapView>(R.id.mapView).invalidate()
        if (shouldAnimateToGeoPoint) MapUtils.animateTo(
            findViewById<OSMMapView>(R.id.mapView),
            geoPoint
        )
        // Stored so gotoCurrentLocation can return to the latest fix.
        activityLogic.userGeoPoint = geoPoint
    }

    /**
     * Inner class so its click handlers can use the activity's getString and showShortToast;
     * onOpen hides the more-info button and wires the close button.
     */
    inner class CustomInfoWindow(mapView: MapView, var geoPoint: GeoPoint) :
        MarkerInfoWindow(R.layout.bonuspack_bubble_black, mapView) {
        override fun onOpen(item: Any?) {
            super.onOpen(item)
            val btnMoreInfo = mView.findViewById<View>(R.id.bubble_moreinfo) as Button
            btnMoreInfo.visibility = View.GONE
            val btnClose = mView.findViewById<View>(R.id.btnClose) as Button
            btnClose.setOnClickListener { view: View? ->
                closeDialog()
            }
            btnMoreInfo.setOnClickListener {
                val logMessage: String = getString(R.string.detail_clicked) +
                        geoPoint.latitude.toString() +
                        "/" +
                        geoPoint.longitude
                this@ReportIncidentActivity.showShortToast(logMessage)
            }
        }

        /**
         * Calls MarkerInfoWindow's close through super, which hides this bubble.
         */
        fun closeDialog() {
            super.close()
        }
    }

    /**
     * Chooses the English or Nepali category name by the saved locale; a null category, or a
     * missing name, shows an empty string. The same text goes into both category views.
     */
    fun setIncidentCategory(incidentCategory: IncidentCategory?){
        var incidentCategoryName = ""
        if(LocaleManager.isEnglishSelected(this)){
            incidentCategoryName = incidentCategory?.categoryName ?: ""
        } else {
            incidentCategoryName = incidentCategory?.nepaliCategoryName ?: ""
        }
        findViewById<AppCompatTextView>(R.id.tvCategory).text = incidentCategoryName
        findViewById<AppCompatTextView>(R.id.tvIncidentCategory).text = incidentCategoryName
    }

    /**
     * The "#.##" pattern keeps at most two decimals and drops trailing zeros, while the limit is
     * printed as a Double: 3.456 MB of images gives "3.46MB/25.0", and no images gives "0MB/25.0".
     */
    fun setMaterialCountAndMbSize(){
        val decimalFormat = DecimalFormat("#.##")

        val totalImageMbSizeAsString = decimalFormat.format(calculateTotalImageFileSize())
        findViewById<AppCompatTextView>(R.id.tvImageCount).text = "${totalImageMbSizeAsString}MB/${IMAGE_SIZE_LIMIT}"

        val totalAudioMbSizeAsString = decimalFormat.format(calculateTotalAudioFileSize())
        findViewById<AppCompatTextView>(R.id.tvAudioCount).text = "${totalAudioMbSizeAsString}MB/${AUDIO_SIZE_LIMIT}"

        val totalVideoMbSizeAsString = decimalFormat.format(calculateTotalVideoFileSize())
        findViewById<AppCompatTextView>(R.id.tvVideoCount).text = "${totalVideoMbSizeAsString}MB/${VIDEO_SIZE_LIMIT}"
    }

    /**
     * Saves the category in the logic object first, so the label always shows the stored
     * selection.
     */
    fun setIncidentCategoryWithVPager(incidentCategory: IncidentCategory){
        activityLogic.selectedIncidentCategory = incidentCategory
        setIncidentCategory(activityLogic.selectedIncidentCategory)
    }

    /**
     * Passes results on to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied with the same request code.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * If the camera permissions are present the action runs at once; otherwise the request code
     * names the action that onPermissionsGranted resumes once access is granted.
     */
    fun proceedToCapturingImageFromCamera(){
        if (CameraPermissionHelper.arePermissionsGranted(this)) {
            //Got all permissions. Let's do our work
            Timber.v("Permissions are granted...let's use services")
            activityLogic.chooseImageFromCamera()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            CameraPermissionHelper.requestPermissions(this, RequestCodes.CAPTURE_IMAGE_FROM_CAMERA.code)
        }
    }

    fun proceedToCapturingVideoFromCamera(){
        if (CameraPermissionHelper.arePermissionsGranted(this)) {
            //Got all permissions. Let's do our work
            Timber.v("Permissions are granted...let's use services")
            activityLogic.captureVideoFromCamera()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            CameraPermissionHelper.requestPermissions(this, RequestCodes.CAPTURE_VIDEO_FROM_CAMERA.code)
        }
    }

    /**
     * Storage permission guards gallery images; the CHOOSE_IMAGE_FROM_GALLERY code lets the grant
     * callback resume the pick.
     */
    fun proceedToChoosingImageFromGallery(){
        if (StoragePermissionHelper.hasPermissions(this)) {
            //Got all permissions. Let's do our work
            Timber.v("Permissions are granted...let's use services")
            activityLogic.chooseImageFromGallery()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            StoragePermissionHelper.requestPermissions(this, RequestCodes.CHOOSE_IMAGE_FROM_GALLERY.code)
        }
    }

    fun proceedToChoosingVideoFromGallery(){
        if (StoragePermissionHelper.hasPermissions(this)) {
            //Got all permissions. Let's do our work
            Timber.v("Permissions are granted...let's use services")
            activityLogic.chooseVideoFromStorage()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            StoragePermissionHelper.requestPermissions(this, RequestCodes.CHOOSE_VIDEO_FROM_GALLERY.code)
        }
    }

    /**
     * Recording checks its own audio permissions and uses a separate request code from choosing
     * audio from storage.
     */
    fun proceedToChoosingAudioFromRecorder(){
        if (AudioPermissionHelper.hasPermissionsForRecordingAudio(this)) {
            //Got all permissions. Let's do our work
            Timber.v("Permissions are granted...let's use services")
            activityLogic.chooseAudioFromRecorder()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            AudioPermissionHelper.requestPermissionsForRecordingAudio(this, RequestCodes.CHOOSE_AUDIO_FROM_RECORDER.code)
        }
    }

    fun proceedToChoosingAudioFromStorage(){
        if (AudioPermissionHelper.hasPermissionsForChoosingAudioFromStorage(this)) {
            //Got all permissions. Let's do our work
            Timber.v("Permissions are granted...let's use services")
            activityLogic.chooseAudioFromStorage()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            AudioPermissionHelper.requestPermissionsForChoosingAudioFromStorage(this, RequestCodes.CHOOSE_AUDIO_FROM_STORAGE.code)
        }
    }

    /**
     * Maps each request code back to the same logic action its proceedTo method would have run, so
     * granting resumes the user's choice; unknown codes are ignored.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Timber.v("Permissions have been granted")
        if(requestCode == RequestCodes.CHOOSE_AUDIO_FROM_RECORDER.code){
            Timber.v("Now we can record audio from recorder")
            activityLogic.chooseAudioFromRecorder()
        } else if(requestCode == RequestCodes.CHOOSE_AUDIO_FROM_STORAGE.code){
            Timber.v("Now we can choose audio from storage")
            activityLogic.chooseAudioFromStorage()
        } else if(requestCode == RequestCodes.CAPTURE_VIDEO_FROM_CAMERA.code) {
            Timber.v("Now we can capture video from camera")
            activityLogic.captureVideoFromCamera()
        } else if(requestCode == RequestCodes.CHOOSE_VIDEO_FROM_GALLERY.code){
            Timber.v("Now we can choose video from gallery")
            activityLogic.chooseVideoFromStorage()
        } else if(requestCode == RequestCodes.CAPTURE_IMAGE_FROM_CAMERA.code){
            Timber.v("Now we can capture image from camera")
            activityLogic.chooseImageFromCamera()
        } else if(requestCode == RequestCodes.CHOOSE_IMAGE_FROM_GALLERY.code){
            Timber.v("Now we can choose image from gallery")
            activityLogic.chooseImageFromGallery()
        }
    }

    /**
     * Only a permanent denial leads anywhere, to the app settings dialog; an ordinary denial
     * leaves the screen unchanged.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Timber.v("Some permissions are permanently denied")
            showAppSettingsDialog()
        }
    }

    /**
     * EasyPermissions' AppSettingsDialog takes the user to this app's system settings page, where
     * permissions can be turned back on.
     */
    private fun showAppSettingsDialog() {
        Timber.v("Showing app settings dialog")
        AppSettingsDialog.Builder(this).build().show()
    }

    /**
     * Both rationale callbacks only log; the outcome still reaches onPermissionsGranted or
     * onPermissionsDenied.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        Timber.v("Rationale accepted")
    }

    override fun onRationaleDenied(requestCode: Int) {
        Timber.v("Rationale denied")
    }
}

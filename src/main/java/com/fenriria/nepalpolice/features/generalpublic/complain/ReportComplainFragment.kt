/*
 * Runs the complaint-reporting screen, which has an osmdroid map for choosing the complaint
 * location and pickers for image, audio and video attachments with a size cap for each type.
 * prepareDependency builds three view models and passes them with this fragment to
 * ReportComplainFragmentLogic, whose fields (imageList, audioList, videoList, complainGeoPoint,
 * userGeoPoint, isGPSEnabled, currentCameraPhotoPath) are the state this fragment reads and
 * writes. Picker results arrive in onActivityResult and become FileInfo lists; images are first
 * compressed on a background coroutine. Each batch is checked against its cap, appended to the
 * logic's list, and the size labels are refreshed. Location fixes, map taps and search picks all
 * end in setIncidentMarker, which records the complaint point on the logic object. activityLogic
 * must be assigned before any result or location callback arrives, and the view must exist while
 * those callbacks run.
 */
package com.fenriria.nepalpolice.features.generalpublic.complain

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ReportComplainBinding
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
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.framework.Place
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.location.FusedLocationLiveData
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.repositories.ComplainRepository
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.AndroidVersionUtil
import com.fenriria.nepalpolice.utils.CompressionUtils
import com.fenriria.nepalpolice.utils.MapUtils
import com.fenriria.nepalpolice.utils.media.AudioUtils
import com.fenriria.nepalpolice.utils.media.FileType
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.media.ImageChooserUtils
import com.fenriria.nepalpolice.utils.media.ImageUtils
import com.fenriria.nepalpolice.utils.media.VideoUtils
import com.fenriria.nepalpolice.utils.permission_helpers.AudioPermissionHelper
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
 * Implements the EasyPermissions callbacks so that the recording-permission request made in
 * proceedToChoosingAudioFromRecorder, which is forwarded through onRequestPermissionsResult, comes
 * back to onPermissionsGranted or onPermissionsDenied.
 */
class ReportComplainFragment : Fragment(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    /**
     * Nullable backing field so the binding can be released in onDestroyView; mBinding throws a
     * NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    private var _binding: ReportComplainBinding? = null
    val mBinding: ReportComplainBinding get() = _binding!!
    /**
     * Assigned in prepareDependency; reading it before then throws
     * UninitializedPropertyAccessException, so result and location callbacks depend on
     * prepareDependency having run.
     */
    lateinit var activityLogic: ReportComplainFragmentLogic

    /**
     * Stays null until initLocationQueryAdapter runs.
     */
    var locationQueryAdapter: LocationQueryRVAdapter? = null

    /**
     * Bubble shown for both the complaint marker and the user marker. The point is captured at
     * construction and used only for the more-info toast text.
     */
    inner class CustomInfoWindow(mapView: MapView, var geoPoint: GeoPoint) :
        MarkerInfoWindow(
            R.layout.bonuspack_bubble_black,
            mapView
        ) {
        /**
         * Runs each time the bubble opens, so the listeners are set again on every open. mView is
         * the bubble layout that MarkerInfoWindow inflated.
         */
        override fun onOpen(item: Any?) {
            super.onOpen(item)
            val btnMoreInfo = mView.findViewById<View>(R.id.bubble_moreinfo) as Button
            btnMoreInfo.visibility = View.GONE

            val btnClose = mView.findViewById<View>(R.id.btnClose) as Button
            btnClose.setOnClickListener { view: View ->
                closeDialog()
            }
            // The toast text is the detail_clicked string followed by latitude, a slash and
            // longitude, for example "...27.7/85.3".
            btnMoreInfo.setOnClickListener {
                showShortToast(getString(R.string.detail_clicked) + geoPoint.latitude + "/" + geoPoint.longitude)
            }
        }

        /**
         * Wraps MarkerInfoWindow.close so the close button's lambda can call it.
         */
        fun closeDialog(){
            super.close()
        }
    }


    /**
     * Holds at most one complaint marker; setIncidentMarker removes the old one before creating
     * the next.
     */
    var incidentMarker: Marker? = null
    /**
     * Holds at most one user-position marker. Its presence also tells updateUserMarker whether the
     * current fix is the first one.
     */
    var userMarker: Marker? = null

    /**
     * Created once in setupLocationManager; the null check there keeps the observer from being
     * registered more than once.
     */
    var ldLocation: FusedLocationLiveData? = null
    /**
     * Set to true after the first fix has placed the complaint marker. After that, fixes move only
     * the user marker, so a spot chosen by tap or search is not replaced.
     */
    var showIncidentMarkerOnlyOnce: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ReportComplainBinding.inflate(inflater, container, false)
        val root: View = mBinding.root

        return root
    }

    /**
     * Dependencies are built here, once the view already exists, so the logic object's
     * onActivityCreated can reach views through this fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        prepareDependency()

    }

    /**
     * Each ViewModelProvider uses this fragment as its owner, so the view models are scoped to
     * this fragment and not to the host activity. The logic object must be constructed before its
     * onActivityCreated is called, which is why the two steps come last and in this order.
     */
    fun prepareDependency() {
        val sessionVM = ViewModelProvider(
            this,
            SessionVMFactory(requireActivity().application)
        ).get(SessionVM::class.java)

        val commonVM = ViewModelProvider(
            this,
            CommonVMFactory(
                requireActivity().application,
                CommonRepository.getInstance(requireActivity().application)
            )
        ).get(CommonVM::class.java)

        val complainVM = ViewModelProvider(
            this,
            ComplainVMFactory(
                requireActivity().application,
                ComplainRepository.getInstance(requireActivity().application)
            )
        ).get(ComplainVM::class.java)
        activityLogic = ReportComplainFragmentLogic(this@ReportComplainFragment,sessionVM,commonVM,complainVM)
        activityLogic.onActivityCreated()
    }

    /**
     * The lint warning is suppressed because the permission check is done by hand just below.
     */
    @SuppressLint("MissingPermission")
    fun setupLocationManager() {
        // On Android M and above the method returns without observing if neither fine nor coarse
        // location is granted; either permission is enough to continue. Below M the check is
        // skipped, since those permissions are granted at install time there.
        if (AndroidVersionUtil.isVersionCodeOrAbove(Build.VERSION_CODES.M)) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }

        if (ldLocation == null) {
            ldLocation = FusedLocationLiveData(requireContext())
            // The observer is tied to the fragment's lifecycle. A null value is taken to mean GPS
            // is off: isGPSEnabled is cleared and a dialog offers the system location settings.
            // Every null emission shows another dialog.
            ldLocation!!.observe(this, Observer {
                if (it == null) {
                    activityLogic.isGPSEnabled = false
                    AlertDialogUtils.show(requireContext(),
                        getString(R.string.settings),
                        null,
                        getString(R.string.please_enable_your_gps),
                        object : AlertDialogUtils.AlertDialogListener {
                            override fun onPositiveButtonClick(dialog: AlertDialog) {
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivity(intent)
                                dialog.dismiss()
                            }

                            override fun onNegativeButtonClick(dialog: AlertDialog) {
                                dialog.dismiss()
                            }
                        })
                } else {

                    // A real fix marks GPS as enabled and updates the map markers.
                    activityLogic.isGPSEnabled = true
                    updateLocationWithProvider(it!!)
                }
            })
        }
    }

    /**
     * The lifecycle call is forwarded to the map view so it resumes along with the fragment.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<OSMMapView>(R.id.mapView).onResume()
        Timber.v("report incident fragment - onResume")
    }

    /**
     * The lifecycle call is forwarded to the map view so it pauses along with the fragment.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<OSMMapView>(R.id.mapView).onPause()
        Timber.v("report incident fragment - onPause")
    }

    /**
     * Every fix redraws the user marker, and only the first fix also places the complaint marker.
     * Example: the first fix at 27.70, 85.32 puts both markers there and sets the flag; a second
     * fix at 27.71, 85.33 moves only the user marker.
     */
    fun updateLocationWithProvider(location: Location) {
        Timber.v("inside updateLocationWithProvider")
        val geoPoint = GeoPoint(location.latitude, location.longitude)
        updateUserMarker(geoPoint)

        if (!showIncidentMarkerOnlyOnce) {
            setIncidentMarker(geoPoint)
            showIncidentMarkerOnlyOnce = true
        }
    }

    /**
     * Sets MAPNIK tiles, pinch zoom and zoom level 15, then adds a tap receiver that moves the
     * complaint marker.
     */
    fun initMap() {
        val map = mBinding.root.findViewById<OSMMapView>(R.id.mapView)
        map.setTileSource(TileSourceFactory.MAPNIK)
        map.setMultiTouchControls(true)
        val mapController = map.controller
        mapController.setZoom(15.0)

        val mapEventsOverlay = MapEventsOverlay(object : MapEventsReceiver {
            // A confirmed single tap moves the complaint marker to the tapped point, and returning
            // true consumes the event.
            override fun singleTapConfirmedHelper(geoPoint: GeoPoint?): Boolean {
                setIncidentMarker(geoPoint!!, getString(R.string.complaint_location))
                return true
            }

            // Returning false leaves long presses to other overlays.
            override fun longPressHelper(p: GeoPoint?): Boolean {
                return false
            }

        })

        // Inserted at index 0, the bottom of the overlay list. osmdroid gives touch events to
        // later overlays such as markers first, so they see a tap before this receiver does.
        map.overlays.add(0, mapEventsOverlay)
    }

    /**
     * Only RESULT_OK results are handled; cancelled or failed picks change nothing. The branch is
     * chosen by request code: a video-deletion list from FileInfoVideoActivity, gallery images, a
     * camera image, and picked or recorded video and audio. Video and audio go through
     * FileUtils.getFilesWithRealPathFromUri and then the matching size check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // This code is tested first, so if its value matched one of the companion codes, this
            // branch would take the result.
            if (requestCode == FileInfoVideoActivity.KEY_RESULT_CODE) {
                if (data != null) {
                    val videoList =
                        data.getSerializableExtra(FileInfoVideoActivity.KEY_RESULT_VIDEO_DELETE) as ArrayList<Int>
                    activityLogic.deleteVideoList(videoList)
                }
            } else if (requestCode == REQUEST_CODE_IMAGE) {
                Timber.v("Handling picked image from gallery")
                handlePickedImageFromGallery(data)
            } else if (requestCode == REQUEST_CODE_IMAGE_CAMERA) {
                Timber.v("Handling captured image from camera")
                // The camera writes to the path held in activityLogic.currentCameraPhotoPath, so
                // the result intent is not read here.
                handleCapturedImage()
            } else if (requestCode == REQUEST_CODE_VIDEO) {
                val videoList = FileUtils.getFilesWithRealPathFromUri(requireContext(), data!!)
                decideWhetherToAddVideoOrNot(videoList)
            } else if (requestCode == VIDEO_CAPTURE) {
                val videoList =
                    FileUtils.getFilesWithRealPathFromUri(requireContext(), data!!)
                decideWhetherToAddVideoOrNot(videoList)
            } else if (requestCode == REQUEST_CODE_AUDIO) {
                val audioList =
                    FileUtils.getFilesWithRealPathFromUri(requireContext(), data!!)
                decideWhetherToAddAudioOrNot(audioList)
            } else if (requestCode == REQUEST_RECORD_SOUND) {
                val audioList =
                    FileUtils.getFilesWithRealPathFromUri(requireContext(), data!!)
                decideWhetherToAddAudioOrNot(audioList)
            }
        }
    }

    /**
     * Compression runs on a GlobalScope coroutine, which uses Dispatchers.Default, with the
     * application context so it does not depend on the fragment staying attached. If compress
     * returns a file, the original capture is deleted and the compressed path is used; if it
     * returns null, the original is kept. UI work then moves to the main thread.
     */
    private fun handleCapturedImage() {
        try {
            val appContext = requireContext().applicationContext
            GlobalScope.launch {
                var filePath: String = activityLogic.currentCameraPhotoPath
                val compressedFile = CompressionUtils.compress(appContext, filePath)
                if (compressedFile != null) {
                    Timber.v("Deleting original file")
                    deleteOriginalFile(filePath)
                    filePath = compressedFile.absolutePath
                }

                CoroutineScope(Dispatchers.Main).launch {
                    ImageUtils.addPicToGallery(appContext, filePath)
                    // The gallery insert above still runs when the view is gone; only the
                    // attachment list and labels are skipped.
                    if (view == null) return@launch
                    var fileInfoList = ArrayList<FileInfo>()
                    fileInfoList.add(
                        FileInfo(
                            FileType.IMAGE_JPEG.mimeType,
                            filePath,
                            FileUtils.getFileSizeInMb(filePath)
                        )
                    )
                    decideWhetherToAddPicOrNot(fileInfoList)
                }

            }
        } catch (exception: Exception) {
            Timber.v(exception.message.toString())
        }
    }

    /**
     * Each selected file is compressed separately and gets its own main-thread step, so files are
     * size-checked one at a time against the running total. Example: with an empty list and three
     * files that compress to 10 MB each, the first two are added (10, then 20 MB) and the third is
     * rejected because 30 > 25. Gallery originals are not deleted.
     */
    private fun handlePickedImageFromGallery(data: Intent?) {
        var selectedImageUriList = FileUtils.getFilesWithRealPathFromUri(requireContext(), data!!)
        val appContext = requireContext().applicationContext
        GlobalScope.launch {
            for (item in selectedImageUriList) {
                var filePath: String? = item.path
                val compressedFile = CompressionUtils.compress(appContext, filePath!!)
                if (compressedFile != null) {
                    filePath = compressedFile.absolutePath
                }

                CoroutineScope(Dispatchers.Main).launch {
                    Timber.v("compressed file verify " + filePath)
                    ImageUtils.addPicToGallery(appContext, filePath!!)
                    if (view == null) return@launch
                    var fileInfoList = ArrayList<FileInfo>()
                    fileInfoList.add(
                        FileInfo(
                            FileType.IMAGE_JPEG.mimeType,
                            filePath,
                            FileUtils.getFileSizeInMb(filePath)
                        )
                    )
                    decideWhetherToAddPicOrNot(fileInfoList)
                }
            }
        }
    }

    /**
     * Adds the batch only if existing plus new size stays at or below 25.0 MB; otherwise the whole
     * batch is rejected and a warning is shown. Example: 20.5 + 4.5 = 25.0 is accepted, while 20.5
     * + 4.6 is rejected. An empty batch passes, adds nothing and refreshes the labels.
     */
    fun decideWhetherToAddPicOrNot(fileInfoList: ArrayList<FileInfo>) {
        val existingTotalSizeInMB = calculateTotalImageFileSize()
        var currentlyAddedSizeInMB = 0.0
        for (item in fileInfoList) {
            currentlyAddedSizeInMB += item.sizeInMb
        }
        if (existingTotalSizeInMB + currentlyAddedSizeInMB > 25.0) {
            showMessage(ImageUtils.getAttachmentSizeExceededWarningMessage(requireContext()))
        } else {
            activityLogic.imageList.addAll(fileInfoList)
            setMaterialCountAndMbSize()
        }
    }

    /**
     * Follows the same all-or-nothing rule as images, with a 5.0 MB audio cap. Example: existing
     * 3.0 plus a 2.5 MB recording gives 5.5 > 5.0, so the recording is rejected.
     */
    fun decideWhetherToAddAudioOrNot(fileInfoList: ArrayList<FileInfo>) {
        val existingTotalSizeInMB = calculateTotalAudioFileSize()
        var currentlyAddedSizeInMB = 0.0
        for (item in fileInfoList) {
            currentlyAddedSizeInMB += item.sizeInMb
        }
        if (existingTotalSizeInMB + currentlyAddedSizeInMB > 5.0) {
            showMessage(AudioUtils.getAttachmentSizeExceededWarningMessage(requireContext()))
        } else {
            activityLogic.audioList.addAll(fileInfoList)
            setMaterialCountAndMbSize()
        }
    }

    /**
     * Follows the same all-or-nothing rule, with a 50.0 MB video cap. Example: existing 40.0 plus
     * a 10.0 MB clip is exactly 50.0 and is accepted.
     */
    fun decideWhetherToAddVideoOrNot(fileInfoList: ArrayList<FileInfo>) {
        val existingTotalSizeInMB = calculateTotalVideoFileSize()
        var currentlyAddedSizeInMB = 0.0
        for (item in fileInfoList) {
            Timber.v("Current video size in MB -> " + item.sizeInMb)
            currentlyAddedSizeInMB += item.sizeInMb
        }
        if (existingTotalSizeInMB + currentlyAddedSizeInMB > 50.0) {
            showMessage(VideoUtils.getAttachmentSizeExceededWarningMessage(requireContext()))
        } else {
            activityLogic.videoList.addAll(fileInfoList)
            setMaterialCountAndMbSize()
        }
    }

    /**
     * A popup menu anchored on the image icon hands off to the logic object's camera or gallery
     * flow; returning true marks the item as handled.
     */
    fun showPicSelectionMenu() {
        ImageChooserUtils.showMenus(
            requireContext(),
            requireView().findViewById(R.id.ivImageSelection),
            R.menu.pick_pic
        ) {
            if (it!!.itemId == R.id.action_chooseCamera) {
                activityLogic.chooseFromCamera()
            }
            if (it.itemId == R.id.action_chooseGallery) {
                activityLogic.chooseFromGallery()
            }
            true
        }
    }

    /**
     * Recording goes through a permission check first, while picking from storage goes straight to
     * the logic object.
     */
    fun showAudioSelectionMenu() {
        ImageChooserUtils.showMenus(
            requireContext(),
            requireView().findViewById(R.id.ivAudioSelection),
            R.menu.pick_audio
        ) {
            if (it!!.itemId == R.id.action_record) {
                Timber.v("Proceeding to choosing audio from recorder")
                proceedToChoosingAudioFromRecorder()
            }
            if (it.itemId == R.id.action_chooseStorage) {
                activityLogic.chooseAudioFromStorage()
            }
            true
        }
    }

    /**
     * With permission already granted, the recorder opens at once. Otherwise a request is made
     * with CHOOSE_AUDIO_FROM_RECORDER, and onPermissionsGranted makes the same call when the user
     * allows it.
     */
    fun proceedToChoosingAudioFromRecorder() {
        if (AudioPermissionHelper.hasPermissionsForRecordingAudio(requireActivity())) {
            Timber.v("Permissions are granted...let's use services")
            activityLogic.chooseAudioFromRecorder()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            AudioPermissionHelper.requestPermissionsForRecordingAudio(
                this,
                RequestCodes.CHOOSE_AUDIO_FROM_RECORDER.code
            )
        }
    }

    /**
     * The camera item starts a video capture and the storage item a video pick, both through the
     * logic object.
     */
    fun showVideoSelectionMenu() {
        ImageChooserUtils.showMenus(
            requireContext(),
            requireView().findViewById(R.id.ivVideoSelection),
            R.menu.pick_video
        ) {
            if (it!!.itemId == R.id.action_chooseCamera) {
                activityLogic.captureVideoFromCamera()
            }
            if (it.itemId == R.id.action_chooseStorage) activityLogic.chooseVideoFromStorage()
            true
        }
    }

    /**
     * Builds FileInfo entries from a picker intent. A multi-selection arrives in clipData and a
     * single pick in data. For each URI the MediaStore DATA column gives the file path, the
     * content resolver gives the MIME type, and FileUtils gives the size. If the intent has
     * neither, or the single-pick query returns no cursor, the result is empty.
     */
    fun getRealPathFromURI(intent: Intent): ArrayList<FileInfo> {
        var fileInfoList = ArrayList<FileInfo>()
        if (intent.clipData != null) {

            val mClipData = intent.clipData
            val mArrayUri = ArrayList<Uri>()
            val projection: Array<String> = arrayOf<String>(MediaStore.Images.Media.DATA)
            var currentIndex = 0
            while (currentIndex < mClipData!!.itemCount) {
                var uri: Uri = mClipData.getItemAt(currentIndex).uri
                mArrayUri.add(uri)
                val cursor: Cursor = requireActivity().contentResolver.query(
                    uri,
                    projection,
                    null,
                    null,
                    null
                )!!
                // The query has a single URI, so only the first row is read.
                cursor.moveToFirst()
                val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                var type: String? = requireActivity().contentResolver.getType(uri)
                val imageEncoded: String = cursor.getString(column_index)
                val fileSizeInMB = FileUtils.getFileSizeInMb(
                    cursor.getString(column_index)
                )
                var fileInfo = FileInfo(type, imageEncoded, fileSizeInMB)
                fileInfoList.add(fileInfo)
                cursor.close()
                currentIndex++
            }

        } else if (intent.data != null) {
            val projection: Array<String> = arrayOf<String>(MediaStore.Images.Media.DATA)
            val cursor: Cursor? = requireActivity().contentResolver.query(
                intent.data!!,
                projection,
                null,
                null,
                null
            )
            if (cursor != null) {
                val columnIndex: Int =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                var type: String? = requireActivity().contentResolver.getType(intent.data!!)
                val picturePath: String = cursor.getString(columnIndex)
                val fileSizeInMB = FileUtils.getFileSizeInMb(
                    cursor.getString(columnIndex)
                )
                var fileInfo = FileInfo(type, picturePath, fileSizeInMB)
                fileInfoList.add(fileInfo)
                cursor.close()
            }
        }

        return fileInfoList
    }

    /**
     * Sums sizeInMb over the logic object's image list; an empty list gives 0.0. The cap checks
     * and the labels both use this total.
     */
    fun calculateTotalImageFileSize(): Double {
        var totalMB = 0.0
        activityLogic.imageList.forEach {
            totalMB += it.sizeInMb
        }
        Timber.v("total image mb : " + totalMB)
        return totalMB
    }

    /**
     * Sums the audio list in the same way; an empty list gives 0.0.
     */
    fun calculateTotalAudioFileSize(): Double {
        var totalMB = 0.0
        activityLogic.audioList.forEach {
            totalMB += it.sizeInMb
        }
        Timber.v("total audio mb : " + totalMB)
        return totalMB
    }

    /**
     * Sums the video list in the same way; an empty list gives 0.0.
     */
    fun calculateTotalVideoFileSize(): Double {
        var totalMB = 0.0
        activityLogic.videoList.forEach {
            totalMB += it.sizeInMb
        }
        Timber.v("total video mb : " + totalMB)
        return totalMB
    }

    /**
     * Shows search results in a vertical list. Picking one clears the search field's focus and
     * query (submit=true passes the empty query to the field's submit listener), empties the
     * results, then places the complaint marker at the place's lat/lon converted to Double.
     */
    fun initLocationQueryAdapter() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvLocationQuery)
        recyclerView.layoutManager = layoutManager

        locationQueryAdapter = LocationQueryRVAdapter(requireContext())
        locationQueryAdapter!!.listener = (object : LocationQueryRVAdapter.LocationListener {
            override fun onSelect(position: Int, place: Place) {
                requireView().findViewById<SearchView>(R.id.svLocation).clearFocus()
                requireView().findViewById<SearchView>(R.id.svLocation).setQuery("", true)
                locationQueryAdapter!!.clear()
                val geo = GeoPoint(place.lat!!.toDouble(), place.lon!!.toDouble())
                setIncidentMarker(geo)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvLocationQuery).adapter = locationQueryAdapter
    }

    /**
     * Closes and removes the previous complaint marker so only one is ever on the map. It then
     * adds the new marker at the end of the overlays so it draws above the tap receiver, redraws,
     * animates to the point, stores it as activityLogic.complainGeoPoint and confirms with a
     * toast.
     */
    fun setIncidentMarker(
        geoPoint: GeoPoint,
        text: String = getString(R.string.complaint_location)
    ) {
        if (incidentMarker != null) {
            incidentMarker!!.infoWindow.close()
            incidentMarker!!.remove(requireView().findViewById<MapView>(R.id.mapView))
        }

        incidentMarker = MapUtils.getMarker(
            requireContext(),
            requireView().findViewById<OSMMapView>(R.id.mapView),
            geoPoint,
            R.drawable.ic_marker,
            text
        )

        incidentMarker!!.infoWindow = CustomInfoWindow(requireView().findViewById<MapView>(R.id.mapView), geoPoint)

        requireView().findViewById<OSMMapView>(R.id.mapView).overlays.add(incidentMarker)
        requireView().findViewById<OSMMapView>(R.id.mapView).invalidate()

        MapUtils.animateTo(requireView().findViewById<OSMMapView>(R.id.mapView), geoPoint)

        activityLogic.complainGeoPoint = geoPoint
        showShortToast(getString(R.string.you_have_selected_complain_location))
    }

    /**
     * Animates to the last fix stored by updateUserMarker; before any fix it only logs.
     */
    fun gotoCurrentLocation() {
        var geoPoint = activityLogic.userGeoPoint
        if (geoPoint != null) {
            MapUtils.animateTo(requireView().findViewById<OSMMapView>(R.id.mapView), geoPoint!!)
        } else {
            Timber.v("Geo Point is null")
        }
    }

    /**
     * The old bubble is closed before its marker is removed so it is not left open on the map. The
     * new point is stored in activityLogic.userGeoPoint, which gotoCurrentLocation reads.
     */
    fun updateUserMarker(geoPoint: GeoPoint) {
        // the map only follows the user on the first fix
        val shouldAnimate = if (userMarker != null) {
            if (userMarker?.infoWindow != null) {
                userMarker?.infoWindow?.close()
            }
            userMarker?.remove(requireView().findViewById<OSMMapView>(R.id.mapView))
            false
        } else {
            true
        }

        userMarker = MapUtils.getMarker(
            requireContext(),
            requireView().findViewById<OSMMapView>(R.id.mapView),
            geoPoint,
            R.drawable.ic_incidentloc,
            getString(R.string.you_are_here)
        )

        userMarker!!.infoWindow = CustomInfoWindow(requireView().findViewById<MapView>(R.id.mapView), geoPoint)

        requireView().findViewById<OSMMapView>(R.id.mapView).overlays.add(userMarker)
        requireView().findViewById<OSMMapView>(R.id.mapView).invalidate()

        if (shouldAnimate)
            MapUtils.animateTo(requireView().findViewById<OSMMapView>(R.id.mapView), geoPoint)

        activityLogic.userGeoPoint = geoPoint
    }

    /**
     * Shows the category name in the language the app is set to.
     */
    fun setComplainCategory(category: ComplainCategory?) {

        requireView().findViewById<AppCompatTextView>(R.id.tvComplainCategory).text = getCategoryName(requireContext(),category)
    }


    /**
     * Returns the English name when LocaleManager reports English, otherwise the Nepali name. A
     * null category or blank name is passed through getNotAvailableIfNullOrBlank.
     */
    fun getCategoryName(baseContext: Context, complainCategory: ComplainCategory?): String? {
        return if (LocaleManager.isEnglishSelected(baseContext))
        {
            Timber.v("Category Name -> " + complainCategory?.categoryName)
            complainCategory?.categoryName.getNotAvailableIfNullOrBlank()

        }
        else {
            Timber.v("Category Name -> " + complainCategory?.nepaliCategoryName)
            complainCategory?.nepaliCategoryName.getNotAvailableIfNullOrBlank()

        }

    }

    /**
     * "#.##" shows up to two decimals with no trailing zeros, so 3.5 becomes "3.5MB/25.0" and 0.0
     * becomes "0MB/25.0". The caps here are literal text, so changing a cap in a decide method
     * also means changing its label here.
     */
    fun setMaterialCountAndMbSize() {

        var df : DecimalFormat = DecimalFormat("#.##")

        requireView().findViewById<AppCompatTextView>(R.id.tvImageCount).text =
            df.format(calculateTotalImageFileSize()) + "MB/" + "25.0"
        requireView().findViewById<AppCompatTextView>(R.id.tvAudioCount).text =
            df.format(calculateTotalAudioFileSize()) + "MB/" + "5.0"
        requireView().findViewById<AppCompatTextView>(R.id.tvVideoCount).text =
            df.format(calculateTotalVideoFileSize()) + "MB/" + "50.0"
    }

    /**
     * OK is a negative button with a null listener, so pressing it only dismisses the dialog.
     */
    fun showMessage(message: String) {
        var builder = AlertDialog.Builder(requireContext()).setMessage(message)
        builder.setNegativeButton(R.string.ok, null)
        builder.create().show()
    }

    /**
     * EasyPermissions reads the result and calls this fragment's callbacks below.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Only the recorder request code leads to action; recording then starts through the same logic
     * call as the already-granted path.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Timber.v("onPermissionsGranted: Permissions have been granted")
        if (requestCode == RequestCodes.CHOOSE_AUDIO_FROM_RECORDER.code) {
            Timber.v("onPermissionsGranted: Permissions for recording audio has been granted")
            Timber.v("Now we can record audio from recorder")
            activityLogic.chooseAudioFromRecorder()
        }
    }

    /**
     * Only a permanent denial ("don't ask again") opens the app-settings dialog; a plain denial
     * does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Timber.v("onPermissionsDenied: Some permissions permanently denied")
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * The rationale callbacks only log.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        if (requestCode == RequestCodes.CHOOSE_AUDIO_FROM_RECORDER.code) {
            Timber.v("onRationaleAccepted: User has accepted the request dialog")
        }
    }

    override fun onRationaleDenied(requestCode: Int) {
        if (requestCode == RequestCodes.CHOOSE_AUDIO_FROM_RECORDER.code) {
            Timber.v("onRationaleDenied: User has cancelled the request dialog")
        }
    }

    fun setToolbarTitle(title: String) {
    }

    /**
     * Called only after compression has produced a new file, so the uncompressed camera capture is
     * removed. The boolean returned by File.delete is not checked.
     */
    private fun deleteOriginalFile(filePath: String) {
        var file: File = File(filePath)
        Timber.v("Original file path -> " + file.absolutePath)
        Timber.v("Original file name -> " + file.name)
        file.delete()
    }

    /**
     * After this, mBinding throws; the image handlers' view == null checks skip their UI work once
     * this point has passed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Consider not storing the binding instance in a field
        // if not needed.
        _binding = null
    }

    /**
     * onActivityResult picks its branch by equality, so these codes must stay distinct from each
     * other and from FileInfoVideoActivity.KEY_RESULT_CODE.
     */
    companion object {
        val REQUEST_CODE_LOCATION = 1234
        val TAG: String = javaClass.simpleName
        val REQUEST_CODE_IMAGE = 1000
        val REQUEST_CODE_IMAGE_CAMERA = 10000
        val REQUEST_CODE_AUDIO = 2000
        val REQUEST_RECORD_SOUND = 20000
        val REQUEST_CODE_VIDEO = 3000
        val VIDEO_CAPTURE = 30000

        val KEY_INCIDENT_CATEGORY = "KEY_INCIDENT_CATEGORY"
    }

}

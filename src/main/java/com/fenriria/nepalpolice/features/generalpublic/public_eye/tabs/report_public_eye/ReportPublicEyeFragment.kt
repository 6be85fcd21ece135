/*
 * Lets the user mark where an incident happened on an osmdroid map and attach images, audio and
 * video to a public eye report. All report state lives on a ReportPublicEyeFragmentLogic object
 * built in prepareDependency: the attachment lists, the user and incident geo points, the GPS
 * flag, the chosen category and the camera photo path. Location fixes from FusedLocationLiveData
 * move the user marker, and the first fix also places the incident marker. Map taps and search
 * results move the incident marker too. Media flows from a selection menu to a permission check to
 * a picker started by the logic object, then back through onActivityResult. Camera and gallery
 * images are compressed off the main thread first. Each batch is checked against a per-type
 * megabyte limit before it is appended and the size labels are refreshed.
 */
package com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.FragmentReportPublicEyeBinding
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
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.osmdroid.api.IMapController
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

class ReportPublicEyeFragment : Fragment(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    /**
     * Backing field for the view binding, non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentReportPublicEyeBinding? = null
    /**
     * Throws a NullPointerException if read after onDestroyView has cleared the backing field or
     * before onCreateView has set it.
     */
    val mBinding get() = _binding!!

    /**
     * Assigned in prepareDependency during onCreateView, so every later callback of this fragment
     * can use it.
     */
    lateinit var fragmentLogic: ReportPublicEyeFragmentLogic

    /**
     * Created at most once by setupLocationManager; the null check there stops a repeat call from
     * adding a second observer.
     */
    var ldLocation: FusedLocationLiveData? = null

    /**
     * Becomes true once the first location fix has placed the incident marker. Later fixes then
     * move only the user marker, so a location picked by tap or search is not overwritten.
     */
    var showIncidentMarkerOnlyOnce = false
    /**
     * Kept so the previous marker can be removed before a new one is added, leaving at most one
     * incident marker and one user marker on the map.
     */
    var incidentMarker: Marker? = null
    var userMarker: Marker? = null

    var locationQueryAdapter: LocationQueryRVAdapter? = null

    /**
     * Receives exceptions thrown inside the image compression coroutines and logs only their
     * message.
     */
    private val imageJobErrorHandler = CoroutineExceptionHandler { _, e -> Timber.v("" + e.message) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReportPublicEyeBinding.inflate(inflater,container,false)

        // Runs before the root view is returned, so fragmentLogic exists before any other callback
        // of this fragment uses it.
        prepareDependency()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun prepareDependency() {
        // Each ViewModelProvider is scoped to this fragment, so the view models are shared by
        // nothing outside it and survive its configuration changes.
        val sessionVM = ViewModelProvider(
            this,
            SessionVMFactory(requireActivity().application)
        ).get(SessionVM::class.java)
        val commonRepository = CommonRepository.getInstance(requireActivity().application)
        val commonVM = ViewModelProvider(
            this,
            CommonVMFactory(requireActivity().application, commonRepository)
        ).get(CommonVM::class.java)
        val incidentRepository = IncidentRepository.getInstance((requireActivity().application))
        val incidentVM = ViewModelProvider(
            this,
            IncidentVMFactory(requireActivity().application, incidentRepository)
        ).get(IncidentVM::class.java)
        // The logic object receives this fragment and all three view models, so it can only be
        // built after they exist.
        fragmentLogic = ReportPublicEyeFragmentLogic(this, sessionVM, commonVM, incidentVM)
        fragmentLogic.onActivityCreated()
    }

    fun setupLocationManager() {
        // From API 23 on, the method returns silently unless fine or coarse location has been
        // granted; it does not request the permission itself. Below API 23 the runtime check is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        if (ldLocation == null) {
            val context: Context = requireContext()
            ldLocation = FusedLocationLiveData(context)
            // The observer is tied to the fragment's own lifecycle, not the view's, so updates
            // stop only when the fragment itself is destroyed.
            ldLocation!!.observe(this,
                { location ->
                    if (location == null) {
                        fragmentLogic.isGPSEnabled = false
                        AlertDialogUtils.show(
                            requireContext(),
                            getString(R.string.settings),
                            null,
                            getString(R.string.please_enable_your_gps),
                            object : AlertDialogUtils.AlertDialogListener {
                                override fun onPositiveButtonClick(dialog: AlertDialog) {
                                    // Opens the system location source settings and then dismisses
                                    // the dialog; the observer keeps running, so a later fix sets
                                    // the flag back to true.
                                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    startActivity(intent)
                                    dialog.dismiss()
                                }

                                override fun onNegativeButtonClick(dialog: AlertDialog) {
                                    dialog.dismiss()
                                }
                            })
                    } else {
                        fragmentLogic.isGPSEnabled = true
                        updateLocationWithProvider(location)
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // The map view is handed the fragment's resume and pause, as osmdroid's MapView expects
        // from its host.
        requireView().findViewById<OSMMapView>(R.id.mapView).onResume()
        Timber.v("report incident fragment - onResume")
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<OSMMapView>(R.id.mapView).onPause()
        Timber.v("report incident fragment - onPause")
    }

    /**
     * With a first fix at 27.7, 85.3, both the user marker and the incident marker go there. A
     * second fix at 27.8, 85.3 moves only the user marker.
     */
    fun updateLocationWithProvider(location: Location) {
        Timber.v("inside updateLocationWithProvider")
        val myPosition = GeoPoint(location.latitude, location.longitude)
        updateUserMarker(myPosition)
        // The incident marker follows the user's position only on the first fix
        if (!showIncidentMarkerOnlyOnce) {
            setIncidentMarker(myPosition)
            showIncidentMarkerOnlyOnce = true
        }
    }


    fun initMap() {
        // Sets up MAPNIK tiles, pinch zoom and a starting zoom of 15, then adds a tap receiver to
        // the map.
        val map: OSMMapView = mBinding.root.findViewById(R.id.mapView)
        map.setTileSource(TileSourceFactory.MAPNIK)
        map.setMultiTouchControls(true)
        val controller: IMapController = map.controller
        controller.setZoom(15.0)
        val mapEventsOverlay =
            MapEventsOverlay(object : MapEventsReceiver {
                // A single tap moves the incident marker to the tapped point and consumes the
                // event. A long press returns false, so other overlays can still handle it.
                override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
                    setIncidentMarker(p, getString(R.string.incident_location))
                    return true
                }

                override fun longPressHelper(p: GeoPoint): Boolean {
                    return false
                }
            })
        // Inserting at index 0 puts the tap receiver before the markers that are added later to
        // the same overlay list.
        map.overlays.add(0, mapEventsOverlay)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled; cancelled results of any request code are ignored.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (requestCode == FileInfoVideoActivity.KEY_RESULT_CODE) {
                data?.let {
                    // The extra is cast to a list of integer positions that the logic object
                    // removes from its video list. A null Intent skips the deletion.
                    val deleteList =
                        it.getSerializableExtra(FileInfoVideoActivity.KEY_RESULT_VIDEO_DELETE) as ArrayList<Int>
                    fragmentLogic.deleteVideoList(deleteList)
                }
            } else if (requestCode == REQUEST_CODE_IMAGE) {
                Timber.v("Handling picked image from gallery")
                // The picker's Intent is dereferenced with !!, so a RESULT_OK with no Intent
                // throws a NullPointerException here.
                handlePickedImageFromGallery(data!!)

            } else if (requestCode == REQUEST_CODE_IMAGE_CAMERA) {
                Timber.v("Handling captured image from camera")
                handleCapturedImage()

            } else if (requestCode == REQUEST_CODE_VIDEO) {
                Timber.v("Handling picked video from gallery")
                // Both video request codes resolve real file paths the same way and then go
                // through the same video size check. The two audio codes below do the same for
                // audio.
                decideWhetherToAddVideoOrNot(
                    FileUtils.getFilesWithRealPathFromUri(
                        requireContext(),
                        data!!
                    )
                )
            } else if (requestCode == Companion.VIDEO_CAPTURE) {
                Timber.v("Handling picked video from gallery")
                decideWhetherToAddVideoOrNot(
                    FileUtils.getFilesWithRealPathFromUri(
                        requireContext(),
                        data!!
                    )
                )
            } else if (requestCode == REQUEST_CODE_AUDIO) {
                decideWhetherToAddAudioOrNot(
                    FileUtils.getFilesWithRealPathFromUri(
                        requireContext(),
                        data!!
                    )
                )
            } else if (requestCode == REQUEST_RECORD_SOUND) {
                decideWhetherToAddAudioOrNot(
                    FileUtils.getFilesWithRealPathFromUri(
                        requireContext(),
                        data!!
                    )
                )
            }
        }
    }

    /**
     * Compresses the photo at the path the logic object stored when the capture began.
     * GlobalScope.launch with no dispatcher runs on Dispatchers.Default, keeping compression off
     * the main thread.
     */
    private fun handleCapturedImage() {
        val appContext = requireContext().applicationContext
        try {
            GlobalScope.launch(imageJobErrorHandler) {
                var path = fragmentLogic.currentCameraPhotoPath
                val compressedFile =
                    CompressionUtils.compress(appContext, path)
                // If compression yields a file, the original photo is deleted and the compressed
                // path is used. If it returns null, the original is kept as is.
                compressedFile?.let {
                    Timber.v("Deleting original file")
                    deleteOriginalFile(path)
                    path = compressedFile.absolutePath
                }
                // Gallery registration and the size check run on the main thread. The view check
                // skips them if the view was destroyed while compression ran.
                CoroutineScope(Dispatchers.Main).launch(imageJobErrorHandler) {
                    if (view == null) return@launch
                    ImageUtils.addPicToGallery(requireContext(), compressedFile?.absolutePath ?: path)
                    val fileInfoList = ArrayList<FileInfo>()
                    fileInfoList.add(
                        FileInfo(
                            FileType.IMAGE_JPEG.mimeType, compressedFile?.absolutePath
                                ?: path, FileUtils.getFileSizeInMb(path)
                        )
                    )
                    decideWhetherToAddPicOrNot(fileInfoList)
                }

            }
        }catch (e : Exception){
            Timber.v(""+e.message)
        }

    }

    /**
     * The Boolean result of delete is ignored, so a failed delete leaves the file in place without
     * any notice.
     */
    private fun deleteOriginalFile(path: String) {
        val originalFile = File(path)
        Timber.v("Original file path -> " + originalFile.absolutePath)
        Timber.v("Original file name -> " + originalFile.name)
        originalFile.delete()
    }

    /**
     * Real paths are resolved on the main thread first. Each image is then compressed and sent to
     * its own one-item size check, so images are accepted or rejected one by one. With 20 MB
     * already attached, picks of 3 MB and 4 MB give 23 MB, which is accepted, then 27 MB, which
     * exceeds 25 MB and is rejected.
     */
    private fun handlePickedImageFromGallery(data: Intent) {
        val fileInfoList = FileUtils.getFilesWithRealPathFromUri(requireContext(), data)
        val appContext = requireContext().applicationContext
        GlobalScope.launch(imageJobErrorHandler) {
            for (fileInfo in fileInfoList) {
                var path = fileInfo.path
                val compressedFile =
                    CompressionUtils.compress(appContext, path!!)
                compressedFile?.let {
                    deleteOriginalFile(path!!)
                    path = compressedFile.absolutePath
                }
                CoroutineScope(Dispatchers.Main).launch(imageJobErrorHandler) {
                    if (view == null) return@launch
                    Timber.v("compressed file verify $path")
                    ImageUtils.addPicToGallery(requireContext(), path!!)
                    val fileInfo = ArrayList<FileInfo>()
                    fileInfo.add(
                        FileInfo(
                            FileType.IMAGE_JPEG.mimeType,
                            path,
                            FileUtils.getFileSizeInMb(path!!)
                        )
                    )
                    decideWhetherToAddPicOrNot(fileInfo)
                }
            }
        }
    }

    /**
     * The whole batch is accepted or rejected together, and the strict greater-than lets a total
     * exactly equal to the limit through. With 20 MB attached, a 5 MB batch makes 25.0 MB and is
     * added; a 5.1 MB batch is refused with an alert. An empty batch adds nothing and only
     * refreshes the labels.
     */
    fun decideWhetherToAddPicOrNot(fileInfoList: ArrayList<FileInfo>) {
        val prevTotalImageMb = calculateTotalImageFileSize()
        var currentTotalImageMb = 0.0
        for (fileInfo in fileInfoList) {
            currentTotalImageMb += fileInfo.sizeInMb
        }
        if (prevTotalImageMb + currentTotalImageMb > IMAGE_SIZE_LIMIT) {
            showAlertMessage(ImageUtils.getAttachmentSizeExceededWarningMessage(requireContext()))
        } else {
            fragmentLogic.imageList.addAll(fileInfoList)
            setMaterialCountAndMbSize()
        }
    }

    /**
     * Applies the same all-or-nothing rule to audio against the 5 MB limit; 4 MB attached plus a
     * 1.5 MB recording gives 5.5 MB and is refused.
     */
    fun decideWhetherToAddAudioOrNot(fileInfoList: ArrayList<FileInfo>) {
        val prevTotalAudioMb = calculateTotalAudioFileSize()
        var currentTotalAudioMb = 0.0
        for (fileInfo in fileInfoList) {
            currentTotalAudioMb += fileInfo.sizeInMb
        }
        if (prevTotalAudioMb + currentTotalAudioMb > AUDIO_SIZE_LIMIT) {
            showAlertMessage(AudioUtils.getAttachmentSizeExceededWarningMessage(requireContext()))
        } else {
            fragmentLogic.audioList.addAll(fileInfoList)
            setMaterialCountAndMbSize()
        }
    }

    /**
     * Applies the same all-or-nothing rule to video against the 50 MB limit, so a multi-file pick
     * that would pass 50 MB is refused as a whole.
     */
    fun decideWhetherToAddVideoOrNot(fileInfoList: ArrayList<FileInfo>) {
        val prevTotalVideoMb = calculateTotalVideoFileSize()
        var currentTotalVideoMb = 0.0
        for (fileInfo in fileInfoList) {
            currentTotalVideoMb += fileInfo.sizeInMb
        }
        if (prevTotalVideoMb + currentTotalVideoMb > VIDEO_SIZE_LIMIT) {
            showAlertMessage(VideoUtils.getAttachmentSizeExceededWarningMessage(requireContext()))
        } else {
            fragmentLogic.videoList.addAll(fileInfoList)
            setMaterialCountAndMbSize()
        }
    }

    fun showPicSelectionMenu() {
        // Shows a popup menu anchored on the image icon. Camera goes through the camera permission
        // path and gallery through the storage path; returning true marks the click as handled.
        ImageChooserUtils.showMenus(
            requireContext(),
            requireView().findViewById(R.id.ivImageSelection),
            R.menu.pick_pic
        ) {

            if (it.itemId == R.id.action_chooseCamera) {
                Timber.v("Proceeding to capturing image from camera")
                proceedToCapturingImageFromCamera()

            }
            if (it.itemId == R.id.action_chooseGallery) {
                Timber.v("Proceeding to choosing image from gallery")
                proceedToChoosingImageFromGallery()
            }
            return@showMenus true
        }
    }

    fun showAudioSelectionMenu() {
        // Same pattern for audio: record goes through the recording permission check, and storage
        // goes through the audio storage check.
        ImageChooserUtils.showMenus(
            requireContext(),
            requireView().findViewById(R.id.ivAudioSelection),
            R.menu.pick_audio
        ) {

            if (it.itemId == R.id.action_record) {
                Timber.v("Proceeding to choosing audio from recorder")
                proceedToChoosingAudioFromRecorder()
            }
            if (it.itemId == R.id.action_chooseStorage) {
                Timber.v("Proceeding to choosing audio from storage")
                proceedToChoosingAudioFromStorage()
            }
            return@showMenus true
        }
    }

    fun showVideoSelectionMenu() {

        // Same pattern for video: both camera and storage items go through their own permission
        // checks before the logic object starts a picker.
        ImageChooserUtils.showMenus(
            requireContext(),
            requireView().findViewById(R.id.ivVideoSelection),
            R.menu.pick_video
        ) {

            if (it.itemId == R.id.action_chooseCamera) {
                Timber.v("Proceeding to capture video from camera")
                proceedToCapturingVideoFromCamera()
            }
            if (it.itemId == R.id.action_chooseStorage) {
                Timber.v("Proceeding to choosing video from gallery/storage")
                proceedToChoosingVideoFromGallery()
            }
            return@showMenus true
        }
    }

    /**
     * Sums sizeInMb over the logic object's image list and returns 0.0 when the list is empty. The
     * audio and video versions below sum their own lists the same way.
     */
    fun calculateTotalImageFileSize(): Double {
        var totalFileSizeInMb = 0.0
        for (fileInfo in fragmentLogic.imageList) {
            totalFileSizeInMb += fileInfo.sizeInMb
        }
        Timber.v("total image mb : $totalFileSizeInMb")
        return totalFileSizeInMb
    }

    fun calculateTotalAudioFileSize(): Double {
        var totalFileSizeInMb = 0.0
        for (fileInfo in fragmentLogic.audioList) {
            totalFileSizeInMb += fileInfo.sizeInMb
        }
        Timber.v("total audio mb : $totalFileSizeInMb")
        return totalFileSizeInMb
    }

    fun calculateTotalVideoFileSize(): Double {
        var totalFileSizeInMb = 0.0
        for (fileInfo in fragmentLogic.videoList) {
            totalFileSizeInMb += fileInfo.sizeInMb
        }
        Timber.v("total video mb : $totalFileSizeInMb")
        return totalFileSizeInMb
    }

    fun initLocationQueryAdapter() {

        // Shows place search results in a vertical list.
        mBinding.rvLocationQuery.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        locationQueryAdapter = LocationQueryRVAdapter(requireContext())
        locationQueryAdapter!!.listener = (object : LocationQueryRVAdapter.LocationListener {
            override fun onSelect(position: Int, place: Place) {
                requireView().findViewById<SearchView>(R.id.svLocation).clearFocus()
                requireView().findViewById<SearchView>(R.id.svLocation).setQuery("", true)
                locationQueryAdapter!!.clear()
                val geoPoint =
                    GeoPoint(place.lat!!.toDouble(), place.lon!!.toDouble())
                setIncidentMarker(geoPoint)
            }
        })
        mBinding.rvLocationQuery.adapter = locationQueryAdapter
    }

    /**
     * Closes and removes any earlier incident marker, then adds the new one with a custom info
     * window. It redraws the map, pans to the point and records it on the logic object. First fix,
     * map tap and search selection all come through here, and each shows the toast.
     */
    fun setIncidentMarker(geoPoint: GeoPoint, text: String = getString(R.string.incident_location)) {
        if (incidentMarker != null) {
            incidentMarker!!.infoWindow.close()
            incidentMarker!!.remove(requireView().findViewById(R.id.mapView))
        }

        incidentMarker = MapUtils.getMarker(
            requireContext(),
            requireView().findViewById(R.id.mapView),
            geoPoint,
            R.drawable.ic_marker,
            text
        )
        incidentMarker!!.infoWindow =
            CustomInfoWindow(requireView().findViewById(R.id.mapView), geoPoint)
        requireView().findViewById<OSMMapView>(R.id.mapView).overlays.add(incidentMarker)
        requireView().findViewById<OSMMapView>(R.id.mapView).invalidate()
        MapUtils.animateTo(requireView().findViewById(R.id.mapView), geoPoint)
        fragmentLogic.incidentGeoPoint = geoPoint

        showShortToast(getString(R.string.you_have_selected_incident_location))
    }

    /**
     * Pans to the last recorded user fix, or only logs when no fix has arrived yet.
     */
    fun gotoCurrentLocation() {
        if (fragmentLogic.userGeoPoint != null) {
            MapUtils.animateTo(
                requireView().findViewById(R.id.mapView),
                fragmentLogic.userGeoPoint!!
            )
        } else {
            Timber.v("Geo Point is null")
        }
    }

    fun updateUserMarker(geoPoint: GeoPoint) {
        // Only the first user marker pans the map. Later fixes replace the marker without panning,
        // so the map stays where the user last moved it.
        var shouldAnimate = true
        if (userMarker != null) {
            shouldAnimate = false
            userMarker?.let {
                it.infoWindow?.close()
                it.remove(requireView().findViewById(R.id.mapView))
            }
        }
        userMarker = MapUtils.getMarker(
            requireContext(),
            requireView().findViewById(R.id.mapView),
            geoPoint,
            R.drawable.ic_incidentloc,
            getString(R.string.you_are_here)
        )
        userMarker!!.let {
            it.infoWindow =
                CustomInfoWindow(requireView().findViewById(R.id.mapView), geoPoint)
            requireView().findViewById<OSMMapView>(R.id.mapView).overlays.add(userMarker)
            requireView().findViewById<OSMMapView>(R.id.mapView).invalidate()
            if (shouldAnimate) {
                MapUtils.animateTo(requireView().findViewById(R.id.mapView), geoPoint)
            }
            // The logic object always holds the latest fix, which gotoCurrentLocation uses.
            fragmentLogic.userGeoPoint = geoPoint
        }
    }

    /**
     * Inner class so it can use the fragment's getString and showShortToast. Each time it opens,
     * it hides the detail button and makes the close button close the bubble.
     */
    inner class CustomInfoWindow(mapView: MapView, var geoPoint: GeoPoint) :
        MarkerInfoWindow(R.layout.bonuspack_bubble_black, mapView) {

        override fun onOpen(item: Any?) {
            super.onOpen(item)
            val btnDetail = mView.findViewById<View>(R.id.bubble_moreinfo) as Button
            btnDetail.visibility = View.GONE
            val btnClose = mView.findViewById<View>(R.id.btnClose) as Button
            btnClose.setOnClickListener { closeDialog() }
            btnDetail.setOnClickListener {
                showShortToast(
                    getString(R.string.detail_clicked) + geoPoint.latitude + "/" + geoPoint.longitude
                )
            }
        }

        /**
         * Delegates to the base info window's close.
         */
        fun closeDialog() {
            super.close()
        }
    }

    fun setIncidentCategory(incidentCategory: IncidentCategory?) {
        // Picks the English or Nepali category name from the current locale. With a null category,
        // tvCategory shows an empty string and tvIncidentCategory receives null.
        val category = if (LocaleManager.isEnglishSelected(requireContext())) {
            incidentCategory?.categoryName
        } else {
            incidentCategory?.nepaliCategoryName
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvCategory).text = category ?: ""
        requireView().findViewById<AppCompatTextView>(R.id.tvIncidentCategory).text =
            category
    }

    fun setMaterialCountAndMbSize() {

        // Recomputes all three totals on every call and shows at most two decimals, then the limit
        // as a Double. An image total of 3.456 MB renders as 3.46MB/25.0.
        val numberFormat = DecimalFormat("#.##")
        requireView().findViewById<AppCompatTextView>(R.id.tvImageCount).text =
            numberFormat.format(calculateTotalImageFileSize()) + "MB" + "/" + IMAGE_SIZE_LIMIT
        requireView().findViewById<AppCompatTextView>(R.id.tvAudioCount).text =
            numberFormat.format(calculateTotalAudioFileSize()) + "MB" + "/" + AUDIO_SIZE_LIMIT
        requireView().findViewById<AppCompatTextView>(R.id.tvVideoCount).text =
            numberFormat.format(calculateTotalVideoFileSize()) + "MB" + "/" + VIDEO_SIZE_LIMIT
    }

    fun setIncidentCategoryWithVPager(incidentCategory: IncidentCategory) {
        // The category is stored on the logic object first, so later reads there see the same
        // value that is displayed.
        fragmentLogic.selectedIncidentCategory = incidentCategory
        setIncidentCategory(fragmentLogic.selectedIncidentCategory)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted,
        // onPermissionsDenied or the rationale callbacks on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun proceedToCapturingImageFromCamera() {
        // Starts the capture at once if permission is held. Otherwise it requests permission with
        // a request code that onPermissionsGranted maps back to the same logic call. The other
        // proceedTo methods follow this pattern with their own helper and code.
        if (CameraPermissionHelper.arePermissionsGranted(requireContext())) {
            Timber.v("Permissions are granted...let's use services")
            fragmentLogic.chooseImageFromCamera()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            CameraPermissionHelper.requestPermissions(this, RequestCodes.CAPTURE_IMAGE_FROM_CAMERA.code)
        }
    }

    fun proceedToCapturingVideoFromCamera() {
        if (CameraPermissionHelper.arePermissionsGranted(requireContext())) {
            Timber.v("Permissions are granted...let's use services")
            fragmentLogic.captureVideoFromCamera()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            CameraPermissionHelper.requestPermissions(this, RequestCodes.CAPTURE_VIDEO_FROM_CAMERA.code)
        }
    }

    fun proceedToChoosingImageFromGallery() {
        if (StoragePermissionHelper.hasPermissions(requireContext())) {
            Timber.v("Permissions are granted...let's use services")
            fragmentLogic.chooseImageFromGallery()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            StoragePermissionHelper.requestPermissions(this, RequestCodes.CHOOSE_IMAGE_FROM_GALLERY.code)
        }
    }

    fun proceedToChoosingVideoFromGallery() {
        if (StoragePermissionHelper.hasPermissions(requireContext())) {
            Timber.v("Permissions are granted...let's use services")
            fragmentLogic.chooseVideoFromStorage()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            StoragePermissionHelper.requestPermissions(this, RequestCodes.CHOOSE_VIDEO_FROM_GALLERY.code)
        }
    }

    fun proceedToChoosingAudioFromRecorder() {
        if (AudioPermissionHelper.hasPermissionsForRecordingAudio(requireContext())) {
            Timber.v("Permissions are granted...let's use services")
            fragmentLogic.chooseAudioFromRecorder()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            AudioPermissionHelper.requestPermissionsForRecordingAudio(
                this,
                RequestCodes.CHOOSE_AUDIO_FROM_RECORDER.code
            )
        }
    }

    fun proceedToChoosingAudioFromStorage() {
        if (AudioPermissionHelper.hasPermissionsForChoosingAudioFromStorage(requireContext())) {
            Timber.v("Permissions are granted...let's use services")
            fragmentLogic.chooseAudioFromStorage()
        } else {
            Timber.v("Permissions are not granted...let's request permission")
            AudioPermissionHelper.requestPermissionsForChoosingAudioFromStorage(
                this,
                RequestCodes.CHOOSE_AUDIO_FROM_STORAGE.code
            )
        }
    }

    /**
     * Each request code calls the same logic method its proceedTo method would have called, so a
     * grant resumes the action the user first chose.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Timber.v("Permissions have been granted")
        if (requestCode == RequestCodes.CHOOSE_AUDIO_FROM_RECORDER.code) {
            Timber.v("Now we can record audio from recorder")
            fragmentLogic.chooseAudioFromRecorder()
        } else if (requestCode == RequestCodes.CHOOSE_AUDIO_FROM_STORAGE.code) {
            Timber.v("Now we can choose audio from storage")
            fragmentLogic.chooseAudioFromStorage()
        } else if (requestCode == RequestCodes.CAPTURE_VIDEO_FROM_CAMERA.code) {
            Timber.v("Now we can capture video from camera")
            fragmentLogic.captureVideoFromCamera()
        } else if (requestCode == RequestCodes.CHOOSE_VIDEO_FROM_GALLERY.code) {
            Timber.v("Now we can choose video from gallery")
            fragmentLogic.chooseVideoFromStorage()
        } else if (requestCode == RequestCodes.CAPTURE_IMAGE_FROM_CAMERA.code) {
            Timber.v("Now we can capture image from camera")
            fragmentLogic.chooseImageFromCamera()
        } else if (requestCode == RequestCodes.CHOOSE_IMAGE_FROM_GALLERY.code) {
            Timber.v("Now we can choose image from gallery")
            fragmentLogic.chooseImageFromGallery()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial opens the app settings dialog. An ordinary denial does nothing,
        // and the user can pick the menu item again to be asked once more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
            Timber.v("Some permissions are permanently denied")
            showAppSettingsDialog()
        }
    }

    private fun showAppSettingsDialog() {
        Timber.v("Showing app settings dialog")
        AppSettingsDialog.Builder(this).build().show()
    }

    override fun onRationaleAccepted(requestCode: Int) {
        Timber.v("Rationale accepted")
    }

    override fun onRationaleDenied(requestCode: Int) {
        Timber.v("Rationale denied")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held by the fragment, which
        // can outlive its view.
        _binding = null
    }

    companion object {
        val TAG: String = javaClass.simpleName

        /**
         * Request codes that onActivityResult compares against the incoming requestCode to route
         * each picker or capture result.
         */
        val REQUEST_CODE_LOCATION = 1234
        val REQUEST_CODE_IMAGE = 1000
        val REQUEST_CODE_IMAGE_CAMERA = 10000
        val REQUEST_CODE_AUDIO = 2000
        val REQUEST_RECORD_SOUND = 20000
        val REQUEST_CODE_VIDEO = 3000
        val VIDEO_CAPTURE = 30000

        val KEY_INCIDENT_CATEGORY = "KEY_INCIDENT_CATEGORY"

        /**
         * Per-type attachment limits in megabytes. They are compared with a strict greater-than in
         * the decide methods and shown as the denominators in the size labels.
         */
        val IMAGE_SIZE_LIMIT = 25.0
        val AUDIO_SIZE_LIMIT = 5.0
        val VIDEO_SIZE_LIMIT = 50.0
    }
}

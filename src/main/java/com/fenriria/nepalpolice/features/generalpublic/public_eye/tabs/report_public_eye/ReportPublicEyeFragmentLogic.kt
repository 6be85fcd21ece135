/*
 * Drives the public-eye report screen for ReportPublicEyeFragment. It wires click and search
 * listeners onto the fragment's binding, launches pickers and recorders, and keeps attachments in
 * three lists that the viewers and the final request read. Location arrives through userGeoPoint,
 * incidentGeoPoint and isGPSEnabled, which onValid checks before postIncident builds an
 * IncidentRequest. onActivityCreated must run first, because it sets up the map and location
 * manager, registers the listeners and starts the category download. Network results come as
 * LiveData observed against the fragment's lifecycle and are handled per LDResponse status.
 */
package com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.AudioRecordDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoAudioDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoPicDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoVideoActivity
import com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye.ReportPublicEyeFragment.Companion.REQUEST_CODE_AUDIO
import com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye.ReportPublicEyeFragment.Companion.REQUEST_CODE_IMAGE
import com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye.ReportPublicEyeFragment.Companion.REQUEST_CODE_IMAGE_CAMERA
import com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye.ReportPublicEyeFragment.Companion.REQUEST_CODE_VIDEO
import com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye.ReportPublicEyeFragment.Companion.REQUEST_RECORD_SOUND
import com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye.ReportPublicEyeFragment.Companion.VIDEO_CAPTURE
import com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye.ReportPublicEyeFragment.Companion.VIDEO_SIZE_LIMIT
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentRequest
import com.fenriria.nepalpolice.features.generalpublic.reportincident.view.IncidentCategoryDialog
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.custom_views.UProgressBar
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.DeviceUtils
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.media.AudioUtils
import com.fenriria.nepalpolice.utils.media.FileType
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.media.ImageUtils
import com.fenriria.nepalpolice.utils.media.VideoUtils
import java.io.IOException
import org.osmdroid.util.GeoPoint
import timber.log.Timber

/**
 * Holds the screen's mutable state and behaviour while the fragment owns the views; the fragment
 * passed in is stored in the fragment field, and all view access goes through its mBinding.
 */
class ReportPublicEyeFragmentLogic constructor(
    activity: ReportPublicEyeFragment,
    private val sessionVM: SessionVM,
    private val commonVM: CommonVM,
    private val incidentVM: IncidentVM
) {

    var fragment: ReportPublicEyeFragment = activity
    /**
     * The user's own position; postIncident dereferences it with !!, so onValid refuses submission
     * while it is still null.
     */
    var userGeoPoint: GeoPoint? = null
    /**
     * Holds the result of the last checkProviderEnabled call made in shouldEnableGPS; nothing else
     * here updates it, so it reflects the provider state only as of that call.
     */
    var isGPSEnabled: Boolean = false
    var selectedIncidentCategory: IncidentCategory? = null
    /**
     * The point marked on the map for the incident; while it is null, onValid opens the map and
     * refuses submission.
     */
    var incidentGeoPoint: GeoPoint? = null
    /**
     * Attachment lists shared with the viewers, the IncidentRequest and the fragment's count
     * display; after changes made here, setMaterialCountAndMbSize is called so the displayed count
     * and size stay in step.
     */
    var imageList: ArrayList<FileInfo> = ArrayList()
    var audioList: ArrayList<FileInfo> = ArrayList()
    var videoList: ArrayList<FileInfo> = ArrayList()
    /**
     * Empty until chooseImageFromCamera runs; it is stored before the camera starts because the
     * capture is written to that file rather than returned to that method.
     */
    var currentCameraPhotoPath: String = ""
    /**
     * Filled by getIncidentCategoryList; while it is empty, the category card ignores clicks.
     */
    var incidentCategoryList = ArrayList<IncidentCategory>()

    /**
     * Needs the fragment's binding to exist: it prepares the map and location manager, attaches
     * every listener, syncs the map panel with its switch and starts loading categories.
     */
    fun onActivityCreated() {
        fragment.initMap()
        fragment.setupLocationManager()
        fragment.initLocationQueryAdapter()

        fragment.mBinding.rlCurrentLocation.setOnClickListener {
            fragment.gotoCurrentLocation()
        }
        fragment.mBinding.cvIncidentCategory.setOnClickListener {
            if (incidentCategoryList.isEmpty())
                return@setOnClickListener
            val dialog = IncidentCategoryDialog()
            val bundle = Bundle()
            // The categories reach the dialog as a JSON string in its arguments, and the choice
            // comes back through IncidentCategoryListener, which is given this object.
            bundle.putString(
                IncidentCategoryDialog.KEY_CATEGORY,
                GsonUtils.toString(incidentCategoryList)
            )
            dialog.arguments = bundle
            dialog.setListener(IncidentCategoryListener(this))
            dialog.show(fragment.requireActivity().supportFragmentManager, null)
        }
        fragment.mBinding.llImageSelection.setOnClickListener {
            fragment.showPicSelectionMenu()
        }
        fragment.mBinding.rlImageView.setOnClickListener {
            if (imageList.isEmpty())
                return@setOnClickListener
            val temp = GsonUtils.toString(imageList)
            Timber.v(temp)
            val dialog = FileInfoPicDialog()
            val bundle = Bundle()
            // The viewer receives the list serialised to JSON rather than the list object;
            // FileInfoPicListener is handed this object so the dialog can report back.
            bundle.putString(
                FileInfoPicDialog.KEY_FILE_INFO_LIST,
                GsonUtils.toString(imageList)
            )
            dialog.arguments = bundle
            dialog.setListener(FileInfoPicListener(this))
            dialog.show(fragment.requireActivity().supportFragmentManager, null)

        }
        fragment.mBinding.llAudioSelection.setOnClickListener {
            fragment.showAudioSelectionMenu()
        }
        fragment.mBinding.rlAudioView.setOnClickListener {
            if (audioList.size > 0) {
                val temp = GsonUtils.toString(audioList)
                Timber.v(temp)
                val dialog = FileInfoAudioDialog()
                val bundle = Bundle()
                bundle.putString(
                    FileInfoAudioDialog.KEY_FILE_INFO_LIST,
                    GsonUtils.toString(audioList)
                )
                dialog.arguments = bundle
                dialog.setListener(FileInfoAudioListener(this))
                dialog.show(fragment.requireActivity().supportFragmentManager, null)

            }
        }
        fragment.mBinding.llVideoSelection.setOnClickListener {
            fragment.showVideoSelectionMenu()
        }
        fragment.mBinding.rlVideoView.setOnClickListener {
            if (videoList.size > 0) {
                val temp = GsonUtils.toString(videoList)
                Timber.v(temp)
                // Videos open in a separate activity instead of a dialog; its outcome reaches the
                // fragment's activity-result handling under FileInfoVideoActivity.KEY_RESULT_CODE.
                val intent = Intent(fragment.requireContext(), FileInfoVideoActivity::class.java)
                intent.putExtra(
                    FileInfoAudioDialog.KEY_FILE_INFO_LIST,
                    GsonUtils.toString(videoList)
                )
                fragment.startActivityForResult(intent, FileInfoVideoActivity.KEY_RESULT_CODE)
            }
        }

        // Submission sits behind a confirmation dialog; SubmitAlertListener receives this object
        // and acts when the user confirms.
        fragment.mBinding.btnSubmit.setOnClickListener {
            AlertDialogUtils.show(
                fragment.requireContext(),
                fragment.getString(R.string.proceed),
                fragment.getString(R.string.cancel),
                fragment.getString(R.string.are_you_sure_to_proceed),
                SubmitAlertListener(this)
            )
        }

        fragment.mBinding.svLocation.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Only a non-empty submitted query starts a lookup, and the !! makes a null query
            // throw. Clearing focus drops the keyboard so the results can be seen. Returning false
            // leaves SearchView's default submit handling in place.
            override fun onQueryTextSubmit(newText: String?): Boolean {
                val query = newText!!
                if (query.isNotEmpty()) {
                    getLocationQueryList(query)
                    fragment.mBinding.svLocation.clearFocus()
                }
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Blanking the search box empties the result list, so results from an earlier
                // search are no longer offered.
                if (newText == null || newText.isBlank()) {
                    fragment.locationQueryAdapter!!.clear()
                }
                return false
            }
        })
        // Runs after the listeners are set, so the map panel starts out matching the switch's
        // current state.
        toggleMap()
        getIncidentCategoryList()

    }

    private fun getCategoryName(): String {
        val categoryName =
            if (LocaleManager.isEnglishSelected(fragment.requireContext()))
                selectedIncidentCategory!!.categoryName
            else
                selectedIncidentCategory!!.nepaliCategoryName
        return categoryName ?: ""
    }

    /**
     * Removes videos by position, one removeAt per entry in the order given, then refreshes the
     * fragment's count and size. Each position must be valid for the list at the moment it is
     * used, or removeAt throws IndexOutOfBoundsException.
     */
    fun deleteVideoList(list: ArrayList<Int>) {
        for (posToDelete in list) {
            videoList.removeAt(posToDelete)
            Timber.v("imagelist delete on main at pos $posToDelete ,size ${videoList.size}")
        }
        fragment.setMaterialCountAndMbSize()
    }

    /**
     * A change listener fires only on later toggles, so after registering it the panel's
     * visibility is set once from the switch's present state.
     */
    fun toggleMap() {
        fragment.mBinding.swhMap.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.mBinding.rlMap.visibility = View.VISIBLE
                // Opening the map re-reads the GPS provider, so isGPSEnabled picks up a change the
                // user made in settings.
                shouldEnableGPS()
            } else {
                fragment.mBinding.rlMap.visibility = View.GONE
            }
        }
        if (fragment.mBinding.swhMap.isChecked)
            fragment.mBinding.rlMap.visibility = View.VISIBLE
        else
            fragment.mBinding.rlMap.visibility = View.GONE
    }

    /**
     * Creates the location manager lazily if the fragment has none yet, then records whether the
     * provider is enabled for onValid and asks ldLocation to refresh its provider.
     */
    fun shouldEnableGPS() {
        if (fragment.ldLocation == null)
            fragment.setupLocationManager()

        isGPSEnabled = fragment.ldLocation!!.checkProviderEnabled()
        fragment.ldLocation!!.refreshProvider()
    }

    /**
     * Shows the image size limit first; the image file is created and the camera started only if
     * the user confirms.
     */
    fun chooseImageFromCamera() {
        AlertDialogUtils.show(
            fragment.requireContext(),
            fragment.getString(R.string.ok),
            fragment.getString(R.string.cancel),
            ImageUtils.getAttachmentSizeLimitInfoMessage(fragment.requireContext()),

            object : AlertDialogUtils.AlertDialogListener {

                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    try {
                        val file = FileUtils.createImageFile(fragment.requireContext())
                        currentCameraPhotoPath = file.absolutePath
                        FileUtils.chooseFromCamera(
                            fragment,
                            file,
                            REQUEST_CODE_IMAGE_CAMERA
                        )
                    } catch (ex: IOException) {
                        // If the file cannot be created, the camera is not started and only a log
                        // line remains; the dialog is dismissed in both cases.
                        Timber.v("Caught exception: " + ex.message!!)
                    }
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            })


    }

    fun chooseImageFromGallery() {
        AlertDialogUtils.show(
            fragment.requireContext(),
            fragment.getString(R.string.ok),
            fragment.getString(R.string.cancel),
            ImageUtils.getAttachmentSizeLimitInfoMessage(fragment.requireContext()),

            object : AlertDialogUtils.AlertDialogListener {

                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    // The picked image returns to the fragment under REQUEST_CODE_IMAGE.
                    FileUtils.pickImage(fragment, REQUEST_CODE_IMAGE)
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            })
    }

    fun captureVideoFromCamera() {
        AlertDialogUtils.show(
            fragment.requireContext(),
            fragment.getString(R.string.ok),
            fragment.getString(R.string.cancel),
            VideoUtils.getAttachmentSizeLimitInfoMessage(fragment.requireContext()),

            object : AlertDialogUtils.AlertDialogListener {

                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    // Quality 0 asks the camera app for low-quality video. EXTRA_SIZE_LIMIT takes
                    // bytes, so VIDEO_SIZE_LIMIT is treated as megabytes, multiplied by 1024 ×
                    // 1024 in floating point and truncated; a limit of 10 would give 10485760.
                    val cameraIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    cameraIntent.putExtra(
                        MediaStore.EXTRA_VIDEO_QUALITY,
                        0
                    )
                    cameraIntent.putExtra(
                        MediaStore.EXTRA_SIZE_LIMIT,
                        (VIDEO_SIZE_LIMIT * 1024.0 * 1024.0).toLong()
                    )
                    // The recording comes back to the fragment under VIDEO_CAPTURE.
                    fragment.startActivityForResult(cameraIntent, VIDEO_CAPTURE)
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            })


    }

    /**
     * Same size-limit notice as the capture path, followed by the system video picker with
     * REQUEST_CODE_VIDEO.
     */
    fun chooseVideoFromStorage() {
        AlertDialogUtils.show(
            fragment.requireContext(),
            fragment.getString(R.string.ok),
            fragment.getString(R.string.cancel),
            VideoUtils.getAttachmentSizeLimitInfoMessage(fragment.requireContext()),

            object : AlertDialogUtils.AlertDialogListener {

                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    FileUtils.pickVideo(fragment, REQUEST_CODE_VIDEO)
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Audio counterpart of the storage pickers, using the audio size message and
     * REQUEST_CODE_AUDIO.
     */
    fun chooseAudioFromStorage() {
        AlertDialogUtils.show(
            fragment.requireContext(),
            fragment.getString(R.string.ok),
            fragment.getString(R.string.cancel),
            AudioUtils.getAttachmentSizeLimitInfoMessage(fragment.requireContext()),

            object : AlertDialogUtils.AlertDialogListener {

                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    FileUtils.pickAudio(fragment, REQUEST_CODE_AUDIO)
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Uses the device's own sound recorder when one exists and falls back to the in-app recorder
     * dialog.
     */
    fun chooseAudioFromRecorder() {
        AlertDialogUtils.show(
            fragment.requireContext(),
            fragment.getString(R.string.ok),
            fragment.getString(R.string.cancel),
            AudioUtils.getAttachmentSizeLimitInfoMessage(fragment.requireContext()),

            object : AlertDialogUtils.AlertDialogListener {

                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    try {
                        // startActivityForResult throws ActivityNotFoundException when no app
                        // handles RECORD_SOUND_ACTION; because the catch takes any Exception,
                        // other launch failures also lead to the in-app recorder.
                        val intent = Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
                        fragment.startActivityForResult(intent, REQUEST_RECORD_SOUND)

                    } catch (e: Exception) {
                        // No system recorder available, fall back to the in-app recorder
                        openAudioRecordDialog()
                    }
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Records inside the app. On completion the file is registered with the media scanner and
     * appended to audioList with its MIME type, path and size in megabytes; the counts are then
     * refreshed and the recorder is dismissed.
     */
    fun openAudioRecordDialog() {
        val dialog = AudioRecordDialog()
        dialog.listener = (object : AudioRecordDialog.AudioListener {
            override fun onComplete(dialog: DialogFragment, position: Int, recordPath: String) {
                FileUtils.addToMediaScanner(fragment.requireContext(), recordPath)
                audioList.add(
                    FileInfo(
                        FileType.AUDIO_ALL.mimeType,
                        recordPath,
                        FileUtils.getFileSizeInMb(recordPath)
                    )
                )
                fragment.setMaterialCountAndMbSize()
                dialog.dismiss()
            }
        })
        dialog.show(fragment.requireActivity().supportFragmentManager, null)
    }


    /**
     * Forwards each text change as a String, skips null text and does nothing in the before and
     * after callbacks. As a member extension, it can be called only where this logic object is in
     * scope.
     */
    fun EditText.onChange(cb: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) cb(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })
    }

    /**
     * On success, fills incidentCategoryList. An expired token shows the error and logs out, other
     * failures only show a toast, and the loading states show no progress UI.
     */
    fun getIncidentCategoryList() {
        incidentVM.getIncidentCategoryList().observe(fragment) {
            when (it?.status) {
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${it.data}")
                    it.data?.let {
                        this.incidentCategoryList = it as ArrayList<IncidentCategory>
                    }
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showShortToast(it.error!!)
                    LogoutUtils.logout(fragment.requireActivity())
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + it.error)
                    fragment.showShortToast(it.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + it.error)
                    fragment.showShortToast(it.error!!)
                }
                LDResponse.Status.LOADING -> {
                }
                LDResponse.Status.LOADING_FINISHED -> {
                }
                LDResponse.Status.IN_PROGRESS -> {
                }
            }
        }
    }

    /**
     * Checks run in order and the first failing one decides the message. For example, with a
     * summary present but GPS off, the user gets the GPS toast and shouldEnableGPS re-reads the
     * provider, even if no point is marked yet.
     */
    fun onValid(): Boolean {
        selectedIncidentCategory = IncidentCategory()
        return when {
            TextUtils.isEmpty(fragment.mBinding.etSummary.text) -> {
                fragment.showAlertMessage(R.string.please_provide_a_description_of_the_incident)
                false
            }
            !isGPSEnabled -> {
                fragment.showShortToast(fragment.getString(R.string.please_enable_your_gps))
                shouldEnableGPS()
                false
            }
            userGeoPoint == null -> {
                fragment.showShortToast(fragment.getString(R.string.gps_may_not_be_ready_please_wait))
                false
            }
            incidentGeoPoint == null -> {
                fragment.showAlertMessage(fragment.getString(R.string.please_mark_the_complaint_on_the_map))
                // If the switch was off, turning it on fires its change listener, which shows the
                // panel and re-checks GPS; toggleMap then syncs the visibility in case the switch
                // was already on.
                fragment.mBinding.swhMap.isChecked = true
                toggleMap()
                false
            }
            // Audio alone is not enough: at least one image or one video must be attached.
            imageList.isEmpty() && videoList.isEmpty() -> {
                fragment.showAlertMessage(R.string.atleast_one_image_or_video_is_required_to_submit)
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Builds the request only after onValid passes, so both geo points are non-null when
     * dereferenced below. The device id serves as the reference id, and the current locale code is
     * sent with the summary.
     */
    fun postIncident() {
        if (!onValid())
            return
        val uProgressBar = UProgressBar.newInstance(fragment.getString(R.string.sending_request))
        // Made non-cancelable so the user cannot dismiss the progress dialog while the request
        // runs.
        uProgressBar.isCancelable = false
        val refId = DeviceUtils.getDeviceId(fragment.requireContext())
        val incidentRequest = IncidentRequest(
            selectedIncidentCategory,
            refId,
            fragment.mBinding.etSummary.text.toString(),
            LocaleManager.getSelectedLanguageCode(fragment.requireContext()),
            userGeoPoint!!.latitude,
            userGeoPoint!!.longitude,
            incidentGeoPoint!!.latitude,
            incidentGeoPoint!!.longitude,
            imageList,
            audioList,
            videoList
        )
        // The observer drives the progress dialog: LOADING shows it at once with showNow,
        // IN_PROGRESS updates its message and progress figures, and LOADING_FINISHED dismisses it.
        // On success the returned data is shown as the message, and PostIncidentAlertListener
        // handles OK.
        incidentVM.postIncident(incidentRequest).observe(fragment) {
            when (it?.status) {
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${GsonUtils.toString(it.data)}")
                    AlertDialogUtils.show(
                        fragment.requireContext(),
                        fragment.getString(R.string.ok),
                        null,
                        it.data!!,
                        PostIncidentAlertListener(this)
                    )
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showShortToast(it.error!!)
                    LogoutUtils.logout(fragment.requireContext())
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + it.error)
                    fragment.showShortToast(it.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + it.error)
                    // Here the no-internet case shows a fixed localized message instead of
                    // it.error.
                    fragment.showAlertMessage(R.string.no_internet_connection_found)
                }
                LDResponse.Status.LOADING -> {
                    uProgressBar.showNow(fragment.requireActivity().supportFragmentManager, null)
                }
                LDResponse.Status.LOADING_FINISHED -> {
                    uProgressBar.dismiss()
                }
                LDResponse.Status.IN_PROGRESS -> {
                    uProgressBar.message = it.progressStat!!.message
                    uProgressBar.updateProgressStat(it.progressStat!!)

                }
            }
        }
    }

    /**
     * Searches places for the query and loads the results into the fragment's adapter. A null or
     * empty result shows "no records" and leaves the previous list in place. Unlike postIncident,
     * errors here appear as alert messages, and progress uses show, which commits the dialog
     * asynchronously rather than at once.
     */
    fun getLocationQueryList(query: String) {
        val fragmentManager = fragment.requireActivity().supportFragmentManager
        val uProgressBar = CProgressBar.newInstance(fragment.getString(R.string.sending_request))
        uProgressBar.isCancelable = false
        commonVM.getLocationQueryList(query).observe(fragment) {
            when (it?.status) {
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${it.data}")
                    if (it.data == null || it.data!!.isEmpty()) {
                        fragment.showAlertMessage(R.string.no_records_found)
                    } else {
                        fragment.locationQueryAdapter!!.submitList(it.data!!)
                    }
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showShortToast(it.error!!)
                    LogoutUtils.logout(fragment.requireContext())
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + it.error)
                    fragment.showAlertMessage(it.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + it.error)
                    fragment.showAlertMessage(it.error!!)
                }
                LDResponse.Status.LOADING -> {
                    uProgressBar.show(fragmentManager, null)
                }
                LDResponse.Status.LOADING_FINISHED -> {
                    uProgressBar.dismiss()
                    uProgressBar.dismiss()
                }
                LDResponse.Status.IN_PROGRESS -> {
                }
            }
        }
    }
}

/*
 * Runs the complaint-reporting screen for ReportComplainActivity: it attaches click, search and
 * switch listeners to the activity's views, keeps the form state, and sends the finished report
 * through ComplainVM. The form state is the chosen category, the reporter's and the complaint's
 * map points, a GPS flag and three attachment lists. Category and place-search data come from
 * ComplainVM and CommonVM as LiveData observed with the activity as lifecycle owner, and each
 * LDResponse status is mapped to a progress dialog, toast, alert or logout. Attachment pickers
 * first show a size-limit notice, then launch an intent whose result goes back to the activity
 * under a request code, while the in-app recorder appends to audioList directly. onActivityCreated
 * must run first because it installs every listener and the map switch, and postIncident sends
 * nothing unless onValid accepts the current state.
 */
package com.fenriria.nepalpolice.features.generalpublic.report_complain

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.AudioRecordDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoAudioDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoPicDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoVideoActivity
import com.fenriria.nepalpolice.features.generalpublic.report_complain.adapter.ComplianRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.report_complain.dto.ComplainCategory
import com.fenriria.nepalpolice.features.generalpublic.report_complain.dto.ComplainRequest
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVM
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
 * Looks up every view through activity.findViewById when it is needed, so the activity's content
 * view must already hold these ids before any method here runs.
 */
class ReportComplainActivityLogic(
    var activity: ReportComplainActivity,
    var sessionVM: SessionVM,
    var commonVM: CommonVM,
    var complainVM: ComplainVM
) {

    /**
     * Stays null until a row is picked in showComplainDialog, and onValid refuses to submit while
     * it is null.
     */
    var selectedComplainCategory: ComplainCategory? = null
    /**
     * Never assigned in this class, yet onValid requires it to be non-null, and postIncident sends
     * its latitude and longitude as the reporter's position.
     */
    var userGeoPoint: GeoPoint? = null
    /**
     * The point marked for the complaint; if it is null, onValid turns the map switch on so the
     * user can mark it.
     */
    var complainGeoPoint: GeoPoint? = null
    /**
     * Refreshed only by shouldEnableGPS, so it keeps its last polled value until that runs again.
     */
    var isGPSEnabled = false
    /**
     * These lists go to ComplainRequest as they are, and the preview dialogs get JSON snapshots of
     * them; after additions or removals, activity.setMaterialCountAndMbSize is called to refresh
     * the shown totals.
     */
    var imageList = ArrayList<FileInfo>()
    var audioList = ArrayList<FileInfo>()
    var videoList = ArrayList<FileInfo>()

    /**
     * Stays empty until chooseFromCamera creates the target file; it is set just before the camera
     * intent is launched.
     */
    var currentCameraPhotoPath = ""

    /**
     * Cached categories. While the list is empty, tapping the category icon fetches them from the
     * network; after that the cache is reused, and a successful fetch replaces it.
     */
    var complainList = ArrayList<ComplainCategory>()

    fun onActivityCreated() {
        activity.setToolbarTitle(activity.getString(R.string.report_complaint))
        //for map view
        activity.initMap()
        activity.setupLocationManager()
        //for location query
        activity.initLocationQueryAdapter()
        // On first use this fetches and then shows the dialog; later taps show the cached list
        // without a network call.
        activity.findViewById<AppCompatImageView>(R.id.ivComplain).setOnClickListener {
            if (!complainList.isNullOrEmpty()) {
                showComplainDialog()
            } else {
                fetchComplainList()
            }
        }
        activity.findViewById<RelativeLayout>(R.id.rlCurrentLocation)
            .setOnClickListener { activity.gotoCurrentLocation() }


        activity.findViewById<LinearLayout>(R.id.llImageSelection).setOnClickListener {
            activity.showPicSelectionMenu()
        }

        // Opens the image preview only when there is something to show, passing the list as a JSON
        // string in the arguments and a PicListener bound to this object for callbacks.
        activity.findViewById<RelativeLayout>(R.id.rlImageView).setOnClickListener {
            if (imageList.isNotEmpty()) {
                Timber.v(GsonUtils.toString(imageList))
                val picDialog = FileInfoPicDialog()
                val arguments = Bundle()
                arguments.putString(
                    FileInfoPicDialog.KEY_FILE_INFO_LIST, GsonUtils.toString(
                        imageList
                    )
                )
                picDialog.arguments = arguments
                picDialog.setListener(PicListener(this))
                picDialog.show(activity.supportFragmentManager, null)
            }
        }

        activity.findViewById<LinearLayout>(R.id.llAudioSelection).setOnClickListener {
            activity.showAudioSelectionMenu()
        }

        //for audio
        activity.findViewById<RelativeLayout>(R.id.rlAudioView).setOnClickListener {

            // Same pattern as the images, using the audio dialog's key and an AudioListener bound
            // to this object.
            if (audioList.size > 0) {
                Timber.v(GsonUtils.toString(audioList))
                val fileInfoDialog = FileInfoAudioDialog()
                val arguments = Bundle()
                arguments.putString(FileInfoAudioDialog.KEY_FILE_INFO_LIST, GsonUtils.toString(audioList))
                fileInfoDialog.arguments = arguments
                fileInfoDialog.setListener(AudioListener(this))
                fileInfoDialog.show(activity.supportFragmentManager, null)
            }
        }

        activity.findViewById<LinearLayout>(R.id.llVideoSelection).setOnClickListener {
            activity.showVideoSelectionMenu()
        }

        activity.findViewById<RelativeLayout>(R.id.rlVideoView).setOnClickListener {

            // Videos open a separate activity for a result rather than a dialog, so any changes
            // come back through the activity's result handling under
            // FileInfoVideoActivity.KEY_RESULT_CODE.
            if (videoList.size > 0) {
                Timber.v(GsonUtils.toString(videoList))
                val intent = Intent(activity, FileInfoVideoActivity::class.java)
                intent.putExtra(FileInfoAudioDialog.KEY_FILE_INFO_LIST, GsonUtils.toString(videoList))
                activity.startActivityForResult(intent, FileInfoVideoActivity.KEY_RESULT_CODE)
            }

        }

        //to proceed (postIncident)
        activity.findViewById<AppCompatButton>(R.id.btnSubmit).setOnClickListener {
            // Submitting needs a confirmation first; only the positive button reaches
            // postIncident, which still validates the form itself.
            AlertDialogUtils.show(activity,
                activity.getString(R.string.proceed),
                activity.getString(R.string.cancel),
                activity.getString(R.string.are_you_sure_to_proceed),
                object : AlertDialogUtils.AlertDialogListener {
                    override fun onPositiveButtonClick(dialog: AlertDialog) {
                        dialog.dismiss()
                        postIncident()
                    }

                    override fun onNegativeButtonClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }
                })
        }

        activity.findViewById<SearchView>(R.id.svLocation).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Blank submissions are ignored. clearFocus drops focus from the field after a search
            // starts, and returning false leaves SearchView's default submit handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                if (query.isNotEmpty()) {
                    getLocationQueryList(query)
                    activity.findViewById<SearchView>(R.id.svLocation).clearFocus()
                }
                return false
            }

            // Clearing the field empties the result list. locationQueryAdapter must already exist
            // from initLocationQueryAdapter, otherwise the !! throws.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText.isNullOrBlank()) {
                    activity.locationQueryAdapter!!.clear()
                }
                return false
            }
        })
        // Called last so the map area's visibility matches the switch once all other listeners are
        // in place.
        toggleMap()
    }

    /**
     * Setting a listener does not fire it, so the block after it syncs the map's visibility to the
     * switch's current state. Only a user change to checked calls shouldEnableGPS; the initial
     * sync does not. onValid also calls this again after it checks the switch.
     */
    fun toggleMap() {
        activity.findViewById<Switch>(R.id.swhMap).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.VISIBLE
                shouldEnableGPS()
            } else {
                activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.GONE
            }
        }

        if (activity.findViewById<Switch>(R.id.swhMap).isChecked) {
            activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.VISIBLE

        } else {
            activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.GONE
        }
    }

    /**
     * Recreates the location manager if it is missing, then polls whether the provider is enabled
     * into isGPSEnabled and asks it to refresh. If setupLocationManager still leaves ldLocation
     * null, the !! throws.
     */
    fun shouldEnableGPS() {
        if (activity.ldLocation == null) {
            activity.setupLocationManager()
        }
        isGPSEnabled = activity.ldLocation!!.checkProviderEnabled()
        activity.ldLocation!!.refreshProvider()
    }

    //file choose methods
    fun chooseFromCamera() {
        AlertDialogUtils.show(activity,
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            ImageUtils.getAttachmentSizeLimitInfoMessage(activity),
            object : AlertDialogUtils.AlertDialogListener {
                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    try {
                        val photoFile = FileUtils.createImageFile(activity)
                        currentCameraPhotoPath = photoFile.absolutePath
                        FileUtils.chooseFromCamera(
                            activity, photoFile,
                            ReportComplainActivity.REQUEST_CODE_IMAGE_CAMERA
                        )
                    } catch (e: IOException) {
                        Timber.v(e.message!!)
                    }
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            }
        )

    }

    /**
     * Notice first, then the gallery picker under REQUEST_CODE_IMAGE; the picked file reaches the
     * activity's result handling, not this class.
     */
    fun chooseFromGallery() {
        AlertDialogUtils.show(activity,
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            ImageUtils.getAttachmentSizeLimitInfoMessage(activity),
            object : AlertDialogUtils.AlertDialogListener {
                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    FileUtils.pickImage(activity, ReportComplainActivity.REQUEST_CODE_IMAGE)
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Asks the system recorder for low quality (EXTRA_VIDEO_QUALITY 0) and a size cap of 50 × 1024
     * × 1024 = 52,428,800 bytes, passed as a Long. The result returns under VIDEO_CAPTURE.
     */
    fun captureVideoFromCamera() {
        AlertDialogUtils.show(activity,
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            VideoUtils.getAttachmentSizeLimitInfoMessage(activity),
            object : AlertDialogUtils.AlertDialogListener {
                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    val kiloByte = 1024.0
                    val take_video_intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    // For Low Resolution
                    take_video_intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
                    // 50 MB limit
                    val maxVideoSize = 50.0 * kiloByte * kiloByte
                    take_video_intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxVideoSize.toLong())
                    activity.startActivityForResult(
                        take_video_intent,
                        ReportComplainActivity.VIDEO_CAPTURE
                    )
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Video picker under REQUEST_CODE_VIDEO, shown after the video size-limit notice.
     */
    fun chooseVideoFromStorage() {
        AlertDialogUtils.show(activity,
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            VideoUtils.getAttachmentSizeLimitInfoMessage(activity),
            object : AlertDialogUtils.AlertDialogListener {
                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    FileUtils.pickVideo(activity, ReportComplainActivity.REQUEST_CODE_VIDEO)
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Audio picker under REQUEST_CODE_AUDIO, shown after the audio size-limit notice.
     */
    fun chooseAudioFromStorage() {
        AlertDialogUtils.show(activity,
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            AudioUtils.getAttachmentSizeLimitInfoMessage(activity),
            object : AlertDialogUtils.AlertDialogListener {
                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    FileUtils.pickAudio(activity, ReportComplainActivity.REQUEST_CODE_AUDIO)
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Tries the system sound-recorder intent first. If starting it throws, for example when no app
     * handles RECORD_SOUND_ACTION, it falls back to the in-app AudioRecordDialog.
     */
    fun chooseAudioFromRecorder() {
        AlertDialogUtils.show(activity,
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            AudioUtils.getAttachmentSizeLimitInfoMessage(activity),
            object : AlertDialogUtils.AlertDialogListener {
                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    try {
                        val intent = Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
                        activity.startActivityForResult(
                            intent,
                            ReportComplainActivity.REQUEST_RECORD_SOUND
                        )
                    } catch (e: Exception) {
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
     * The recording result is handled here rather than through activity results. The new file is
     * registered with the media scanner and added to audioList with the generic audio MIME type
     * and its size in MB, then the totals are refreshed and the dialog closes.
     */
    fun openAudioRecordDialog() {
        val audioRecordDialog = AudioRecordDialog()
        audioRecordDialog.listener = (object : AudioRecordDialog.AudioListener {
            override fun onComplete(dialogFr: DialogFragment, position: Int, recordPath: String) {
                FileUtils.addToMediaScanner(activity, recordPath)
                audioList.add(
                    FileInfo(
                        FileType.AUDIO_ALL.mimeType,
                        recordPath,
                        FileUtils.getFileSizeInMb(recordPath)
                    )
                )
                activity.setMaterialCountAndMbSize()
                dialogFr.dismiss()
            }
        })
        audioRecordDialog.show(activity.supportFragmentManager, null)
    }

    /**
     * Declared as a member extension, so it can be called only inside this class; it wraps the
     * callback in a ChangeTextWatcher.
     */
    fun EditText.onChange(cb: (String) -> Unit) {
        addTextChangedListener(ChangeTextWatcher(cb))
    }

    /**
     * The non-cancelable progress dialog is shown before observing. Each of the four handled
     * statuses dismisses it, while any other status, such as LOADING, falls to else and leaves it
     * open. On SUCCESS with null data, complainList stays as it was and no dialog appears.
     * TOKEN_EXPIRED also logs the user out.
     */
    fun fetchComplainList() {
        val fragmentManager = activity.supportFragmentManager
        val pb = CProgressBar.newInstance(activity.getString(R.string.loading_complains_categories))
        pb.isCancelable = false
        pb.show(fragmentManager, pb.tag)

        complainVM.getComplainCategory().observe(activity, { response ->
            when (response.status) {
                LDResponse.Status.SUCCESS -> {
                    pb.dismiss()
                    Timber.v("m${response.data}")
                    response.data?.let {
                        //show dialog
                        complainList = it as ArrayList<ComplainCategory>
                        showComplainDialog()
                    }
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    pb.dismiss()
                    activity.showShortToast(response.error!!)
                    LogoutUtils.logout(activity)
                }
                LDResponse.Status.ERROR -> {
                    pb.dismiss()
                    Timber.v("error${response.error}")
                    activity.showShortToast(response.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    pb.dismiss()
                    Timber.v("error${response.error}")
                    activity.showShortToast(response.error!!)
                }
                else -> { }
            }
        })
    }

    /**
     * Builds the dialog from the current cache. A selection stores the category, shows its
     * nepaliCategoryName in tvComplain, and passes it on to the activity.
     */
    fun showComplainDialog() {
        val complainDialog = ComplainDialog(
            complainList,
            object : ComplianRVAdapter.ComplainListener {
                override fun onSelection(position: Int, complainCategory: ComplainCategory) {
                    selectedComplainCategory = complainCategory
                    activity.findViewById<AppCompatTextView>(R.id.tvComplain).text =
                        selectedComplainCategory!!.nepaliCategoryName
                    activity.setComplainCategory(selectedComplainCategory)
                }
            })
        complainDialog.show(activity.supportFragmentManager, complainDialog.tag)
    }

    // on Valid form
    fun onValid(): Boolean {
        if (selectedComplainCategory == null) {
            activity.showMessage(activity.getString(R.string.please_select_nature_of_your_complaint))
            return false
        }
        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etSummary).text)) {
            activity.showMessage(activity.getString(R.string.please_provide_description_of_your_complaint))
            return false
        }

        if (!isGPSEnabled) {
            activity.showShortToast(activity.getString(R.string.please_enable_your_gps))
            shouldEnableGPS()
            return false
        }
        if (userGeoPoint == null) {
            activity.showShortToast(activity.getString(R.string.gps_may_not_be_ready_please_wait))
            return false
        }
        if (complainGeoPoint == null) {
            activity.showMessage(activity.getString(R.string.please_mark_the_complaint_on_the_map))
            activity.findViewById<Switch>(R.id.swhMap).isChecked = true
            toggleMap()
            return false
        }
        return true
    }

    /**
     * Validation runs first, so nothing is built or sent for an incomplete form. The progress
     * dialog opens on LOADING via showNow and closes on LOADING_FINISHED. IN_PROGRESS copies
     * progressStat's message and values into it and requires progressStat to be non-null. SUCCESS
     * shows the returned text in an OK-only dialog handled by PostIncidentListener.
     */
    fun postIncident() {
        if (!onValid()) return
        val fragmentManager = activity.supportFragmentManager
        val upb = UProgressBar.newInstance(activity.getString(R.string.sending_request))
        upb.isCancelable = false

        // pass the values as request
        val request = ComplainRequest(
            selectedComplainCategory,
            DeviceUtils.getDeviceId(activity),
            activity.findViewById<AppCompatEditText>(R.id.etSummary).text.toString(),
            LocaleManager.getSelectedLanguageCode(activity.baseContext),
            userGeoPoint!!.latitude,
            userGeoPoint!!.longitude,
            complainGeoPoint!!.latitude,
            complainGeoPoint!!.longitude,
            imageList, audioList, videoList
        )

        complainVM.postComplainReport(request).observe(activity, { response ->

            when (response.status) {
                LDResponse.Status.LOADING -> {
                    upb.showNow(fragmentManager, null)
                }
                LDResponse.Status.LOADING_FINISHED -> {
                    upb.dismiss()
                }
                LDResponse.Status.IN_PROGRESS -> {
                    upb.message = response.progressStat!!.message
                    upb.updateProgressStat(response.progressStat!!)
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${GsonUtils.toString(response.data)}")
                    AlertDialogUtils.show(activity,
                        activity.getString(R.string.ok),
                        null,
                        response.data!!,
                        PostIncidentListener(this))
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showShortToast(response.error!!)
                    LogoutUtils.logout(activity)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error${response.error}")
                    activity.showShortToast(response.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${response.error}")
                    activity.showShortToast(response.error!!)
                }
                else -> { }
            }
        })
    }

    /**
     * Runs a place search through CommonVM. An empty or null result shows the no-records alert and
     * leaves the adapter's previous list in place; otherwise the results are submitted to
     * locationQueryAdapter. Errors here appear as alerts, not toasts.
     */
    fun getLocationQueryList(query: String) {
        val fragmentManager = activity.supportFragmentManager
        val pb =
            CProgressBar.newInstance(activity.getString(R.string.sending_request))
        pb.isCancelable = false
        commonVM.getLocationQueryList(query).observe(activity, { response ->
            when (response.status) {
                LDResponse.Status.LOADING -> {
                    pb.show(fragmentManager, null)
                }
                LDResponse.Status.LOADING_FINISHED -> {
                    pb.dismiss()
                    pb.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${response.data}")
                    if (response.data.isNullOrEmpty()) {
                        activity.showAlertMessage(
                            R.string.no_records_found
                        )
                    } else {
                        activity.locationQueryAdapter!!.submitList(response.data!!)
                    }

                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showShortToast(response.error!!)
                    LogoutUtils.logout(activity)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error${response.error}")
                    activity.showAlertMessage(response.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${response.error}")
                    activity.showAlertMessage(response.error!!)
                }
                else -> { }
            }
        })
    }


    /**
     * Removes entries at each given index in the order supplied, logging the new size each time,
     * then refreshes the shown totals once. An index at or beyond the current size throws
     * IndexOutOfBoundsException.
     */
    fun deleteVideoList(list: ArrayList<Int>) {
        for (position in list) {
            videoList.removeAt(position)
            Timber.v("imagelist delete on main at pos $position ,size ${videoList.size}")
        }
        activity.setMaterialCountAndMbSize()
    }

}

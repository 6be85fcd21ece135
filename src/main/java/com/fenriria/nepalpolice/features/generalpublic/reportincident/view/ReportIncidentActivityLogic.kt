/*
 * Runs the report-incident screen for its activity. It sets up listeners on the activity's views
 * and holds the chosen category, the two map points and the image, audio and video attachment
 * lists, then turns that state into a request. onActivityCreated has to run first: it prepares the
 * map, location and search pieces on the activity, restores a category passed in the intent,
 * registers the click and query listeners, starts loading categories and applies the map switch
 * state. Each media chooser shows a size-limit alert before it launches a picker or capture
 * intent, and the results return to the activity under the request codes imported from its
 * companion. Submission goes through a confirm dialog, then onValid, then postIncident, which
 * observes the view model's LiveData status to show progress, a result dialog, toasts or a logout.
 */
package com.fenriria.nepalpolice.features.generalpublic.reportincident.view

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse.Status
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.AudioRecordDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoAudioDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoPicDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoVideoActivity
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentRequest
import com.fenriria.nepalpolice.features.generalpublic.reportincident.view.ReportIncidentActivity.Companion.KEY_INCIDENT_CATEGORY
import com.fenriria.nepalpolice.features.generalpublic.reportincident.view.ReportIncidentActivity.Companion.REQUEST_CODE_AUDIO
import com.fenriria.nepalpolice.features.generalpublic.reportincident.view.ReportIncidentActivity.Companion.REQUEST_CODE_IMAGE
import com.fenriria.nepalpolice.features.generalpublic.reportincident.view.ReportIncidentActivity.Companion.REQUEST_CODE_IMAGE_CAMERA
import com.fenriria.nepalpolice.features.generalpublic.reportincident.view.ReportIncidentActivity.Companion.REQUEST_CODE_VIDEO
import com.fenriria.nepalpolice.features.generalpublic.reportincident.view.ReportIncidentActivity.Companion.REQUEST_RECORD_SOUND
import com.fenriria.nepalpolice.features.generalpublic.reportincident.view.ReportIncidentActivity.Companion.VIDEO_CAPTURE
import com.fenriria.nepalpolice.features.generalpublic.reportincident.view.ReportIncidentActivity.Companion.VIDEO_SIZE_LIMIT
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
 * Has no lifecycle of its own and looks up every view through activity.findViewById, so each
 * method assumes the activity's content view already holds these ids.
 */
class ReportIncidentActivityLogic(
    private val activity: ReportIncidentActivity,
    private val sessionVM: SessionVM,
    private val commonVM: CommonVM,
    private val incidentVM: IncidentVM
) {
    /**
     * The device's own position. It must be non-null for onValid to pass, because postIncident
     * reads its latitude and longitude with !!.
     */
    var userGeoPoint: GeoPoint? = null
    /**
     * The point marked for the incident on the map. onValid rejects submission while it is null
     * and opens the map so the user can mark it.
     */
    var incidentGeoPoint: GeoPoint? = null
    /**
     * Set either from the intent extra or from the category dialog. getCategoryName dereferences
     * it with !!, so that method is only called right after this field is assigned.
     */
    var selectedIncidentCategory: IncidentCategory? = null

    /**
     * The three attachment lists are passed into IncidentRequest as they are. The preview dialogs
     * and deleteVideoList remove entries from them by index.
     */
    var imageList: ArrayList<FileInfo> = ArrayList()
    var audioList: ArrayList<FileInfo> = ArrayList()
    var videoList: ArrayList<FileInfo> = ArrayList()
    /**
     * Stores the absolute path of the file created just before the camera intent is launched. It
     * stays empty until chooseImageFromCamera succeeds in creating that file.
     */
    var currentCameraPhotoPath: String = ""
    /**
     * Only shouldEnableGPS updates this flag, with the provider state at the time of the call.
     * onValid refuses to submit while it is false.
     */
    var isGPSEnabled: Boolean = false

	/**
	 * Replaced as a whole when a category load succeeds. While it is empty, tapping the category
	 * card does nothing.
	 */
	var incidentCategoryList: ArrayList<IncidentCategory> = ArrayList()

    /**
     * Must be called once, after the activity's layout is in place. Every listener it registers
     * captures this object, so the lists and fields above are shared between all the handlers.
     */
    fun onActivityCreated() {
        activity.setToolbarTitle(activity.getString(R.string.report_incident))

        // The search listener below calls activity.locationQueryAdapter with !!, so
        // initLocationQueryAdapter has to run before any query text can change.
        activity.initMap()
        activity.setupLocationManager()
        activity.initLocationQueryAdapter()

		// if a category was passed in the intent
        if (activity.intent != null) {

            // The extra holds a JSON-serialised IncidentCategory. When it is present, the category
            // is preselected and the toolbar title changes from the generic screen title to the
            // category's localised name.
            activity.intent.getStringExtra(KEY_INCIDENT_CATEGORY)?.let { json ->
                val category = GsonUtils.toObject(json, IncidentCategory::class.java)
                selectedIncidentCategory = category
                activity.setIncidentCategory(category)
                activity.setToolbarTitle(getCategoryName())
            }
        }

        activity.findViewById<RelativeLayout>(R.id.rlCurrentLocation).setOnClickListener {
            activity.gotoCurrentLocation()
        }

        activity.findViewById<CardView>(R.id.cvIncidentCategory).setOnClickListener {
            // The category list is handed to the dialog as a JSON string in its arguments. The
            // chosen category then updates the field, the activity's view and the toolbar title
            // before the dialog closes.
            if (incidentCategoryList.isNotEmpty()) {
                val dialog = IncidentCategoryDialog()
                val bundle = Bundle()
                bundle.putString(IncidentCategoryDialog.KEY_CATEGORY, GsonUtils.toString(incidentCategoryList))
                dialog.arguments = bundle
                dialog.setListener(object : IncidentCategoryDialog.CategoryListener {
                    override fun onComplete(dialog: DialogFragment, position: Int, category: IncidentCategory) {
                        selectedIncidentCategory = category
                        activity.setIncidentCategory(category)
                        activity.setToolbarTitle(getCategoryName())
                        dialog.dismiss()
                    }
                })
                dialog.show(activity.supportFragmentManager, null)
            }
        }
        activity.findViewById<LinearLayout>(R.id.llImageSelection).setOnClickListener {
            activity.showPicSelectionMenu()
        }

        activity.findViewById<RelativeLayout>(R.id.rlImageView).setOnClickListener {

            // The preview opens only when there is at least one image. The dialog reports back a
            // list of positions, and those entries are removed from imageList.
            if (imageList.isNotEmpty()) {

                Timber.v(GsonUtils.toString(imageList))

                val dialog = FileInfoPicDialog()
                val bundle = Bundle()
                bundle.putString(
                    FileInfoPicDialog.KEY_FILE_INFO_LIST,
                    GsonUtils.toString(imageList)
                )
                dialog.arguments = bundle
                dialog.setListener(object : FileInfoPicDialog.PicListener {
                    override fun onComplete(dialog: DialogFragment, list: ArrayList<Int>) {
                        // Indices are removed in the order the dialog returns them. After that,
                        // the activity recomputes the attachment count and the total size in
                        // megabytes.
                        for (index in list) {
                            imageList.removeAt(index)
                        }
                        activity.setMaterialCountAndMbSize()
                        dialog.dismiss()
                    }
                })
                dialog.show(activity.supportFragmentManager, null)
            }
        }

        activity.findViewById<LinearLayout>(R.id.llAudioSelection).setOnClickListener {
            activity.showAudioSelectionMenu()
        }

        activity.findViewById<RelativeLayout>(R.id.rlAudioView).setOnClickListener {

            // Works the same way as the image preview, but with the audio dialog and audioList.
            if (audioList.size > 0) {
                Timber.v(GsonUtils.toString(audioList))
                val dialog = FileInfoAudioDialog()
                val bundle = Bundle()

                bundle.putString(
                    FileInfoAudioDialog.KEY_FILE_INFO_LIST,
                    GsonUtils.toString(audioList)
                )
                dialog.arguments = bundle
                dialog.setListener(object : FileInfoAudioDialog.AudioListener {
                    override fun onComplete(dialog: DialogFragment, list: ArrayList<Int>) {
                        // Each returned position is removed from audioList, and then the count and
                        // size totals are refreshed.
                        for (index in list) {
                            audioList.removeAt(index)
                        }
                        activity.setMaterialCountAndMbSize()
                        dialog.dismiss()
                    }
                })
                dialog.show(activity.supportFragmentManager, null)
            }

        }

        activity.findViewById<LinearLayout>(R.id.llVideoSelection).setOnClickListener {
            activity.showVideoSelectionMenu()
        }

        activity.findViewById<RelativeLayout>(R.id.rlVideoView).setOnClickListener {

            //Preview on video
            if (videoList.size > 0) {
                // Videos are previewed in a separate activity rather than in a dialog. The list
                // travels as a JSON string extra, and the result returns to the activity under
                // FileInfoVideoActivity.KEY_RESULT_CODE. deleteVideoList accepts the same kind of
                // index list.
                Timber.v(GsonUtils.toString(videoList))
                val intent = Intent(activity, FileInfoVideoActivity::class.java)
                intent.putExtra(
                    FileInfoAudioDialog.KEY_FILE_INFO_LIST,
                    GsonUtils.toString(videoList)
                )
                activity.startActivityForResult(intent, FileInfoVideoActivity.KEY_RESULT_CODE)
            }
        }
        activity.findViewById<AppCompatButton>(R.id.btnSubmit).setOnClickListener {
            AlertDialogUtils.show(
                activity,
                activity.getString(R.string.proceed),
                activity.getString(R.string.cancel),
                activity.getString(R.string.are_you_sure_to_proceed),
                object : AlertDialogUtils.AlertDialogListener {
                    // If the map is hidden, the first confirmation only switches it on and applies
                    // toggleMap, so the user must press submit again. When the map is already
                    // shown, the form is validated and the incident is posted.
                    override fun onPositiveButtonClick(dialog: androidx.appcompat.app.AlertDialog) {
                        dialog.dismiss()

                        // toggle map
                        if (!activity.findViewById<Switch>(R.id.swhMap).isChecked) {
                            activity.findViewById<Switch>(R.id.swhMap).isChecked = true
                            toggleMap()

                        } else if (onValid()) {

                            // postIncident runs onValid again, so validation messages from this
                            // path can appear twice only if state changes in between; otherwise
                            // the second check passes silently.
                            postIncident()
                        }
                    }

                    override fun onNegativeButtonClick(dialog: androidx.appcompat.app.AlertDialog) {
                        dialog.dismiss()
                    }
                }
            )
        }

        activity.findViewById<SearchView>(R.id.svLocation).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Only non-empty submitted text starts a location search. Focus is then taken off
                // the search view. Returning false leaves the SearchView's default submit handling
                // in place.
                if (query!!.isNotEmpty()) {
                    getLocationQueryList(query)
                    activity.findViewById<SearchView>(R.id.svLocation).clearFocus()
                }
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {

				// Clearing the query, or typing only spaces, empties the adapter so that stale
				// results from the previous search disappear.
				if(newText.isNullOrBlank()) {
					activity.locationQueryAdapter!!.clear()
				}

				return false
            }
        })
        // Category loading starts only after the listeners exist. toggleMap then attaches the
        // switch listener and brings the map's visibility into line with the switch's initial
        // state.
        getIncidentCategoryList()
		toggleMap()
    }

    private fun getCategoryName(): String {

        // Uses the English name when English is the selected locale and the Nepali name otherwise.
        // A null name gives an empty title. This needs selectedIncidentCategory to be non-null.
        return (if (LocaleManager.isEnglishSelected(activity)) selectedIncidentCategory!!.categoryName
        else selectedIncidentCategory!!.nepaliCategoryName) ?: ""
    }

    /**
     * Removes the given positions from videoList, logging the remaining size after each removal,
     * and then refreshes the count and size totals once.
     */
    fun deleteVideoList(list: ArrayList<Int>) {

        for (index in list) {
            videoList.removeAt(index)
            Timber.v("imagelist delete on main at pos $index ,size ${videoList.size}")
        }
        activity.setMaterialCountAndMbSize()
    }

    /**
     * setOnCheckedChangeListener replaces any earlier listener, so calling this again does not
     * stack handlers. When the submit flow sets isChecked to true before calling this, the
     * listener registered earlier is the one that fires, shows the map and checks GPS.
     */
    fun toggleMap() {

        activity.findViewById<Switch>(R.id.swhMap).setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.VISIBLE
                shouldEnableGPS()

            } else {
                activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.GONE
            }
        }

        // The change listener does not fire for the current state, so visibility is also set
        // directly here. For example, a switch that starts unchecked leaves rlMap GONE.
        if (activity.findViewById<Switch>(R.id.swhMap).isChecked) {
            activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.VISIBLE
        } else {
            activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.GONE
        }
    }

    fun shouldEnableGPS() {
        // Creates the activity's location manager lazily if it is missing, so the !! reads below
        // have a value.
        if (activity.ldLocation == null) activity.setupLocationManager()

        // Reads whether the provider is enabled before asking it to refresh. The flag therefore
        // reflects the state at the moment of the call, not after the refresh.
        isGPSEnabled = activity.ldLocation!!.checkProviderEnabled()
        activity.ldLocation!!.refreshProvider()

    }

    /**
     * The camera is launched only after the user accepts the size-limit notice.
     */
    fun chooseImageFromCamera() {
        AlertDialogUtils.show(
            activity,
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            ImageUtils.getAttachmentSizeLimitInfoMessage(activity),
            object : AlertDialogUtils.AlertDialogListener {

                override fun onPositiveButtonClick(dialog: androidx.appcompat.app.AlertDialog) {

                    try {
                        // The target file is created first and its path is kept, so the photo
                        // location is known once the camera result returns under
                        // REQUEST_CODE_IMAGE_CAMERA. If file creation throws IOException, the
                        // error is logged, no camera is launched and the alert still closes.
                        val file = FileUtils.createImageFile(activity)
                        currentCameraPhotoPath = file.absolutePath
                        FileUtils.chooseFromCamera(activity, file, REQUEST_CODE_IMAGE_CAMERA)


                    } catch (ex: IOException) {
                        Timber.v("Caught exception: ${ex.message!!}")

                    }
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: androidx.appcompat.app.AlertDialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    fun chooseImageFromGallery() {
        AlertDialogUtils.show(
            activity,
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            ImageUtils.getAttachmentSizeLimitInfoMessage(activity),
            object : AlertDialogUtils.AlertDialogListener {

                override fun onPositiveButtonClick(dialog: androidx.appcompat.app.AlertDialog) {

                    // Hands selection to the image picker. The chosen image is delivered to the
                    // activity under REQUEST_CODE_IMAGE.
                    FileUtils.pickImage(activity, REQUEST_CODE_IMAGE)

                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: androidx.appcompat.app.AlertDialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Records a new video with the system capture app, limited in both quality and file size.
     */
    fun captureVideoFromCamera() {
        AlertDialogUtils.show(
            activity,
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            VideoUtils.getAttachmentSizeLimitInfoMessage(activity),
            object : AlertDialogUtils.AlertDialogListener {

                override fun onPositiveButtonClick(dialog: androidx.appcompat.app.AlertDialog) {

                    val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    // A value of 0 for EXTRA_VIDEO_QUALITY requests low quality from the capture
                    // app, which keeps files smaller.
                    takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
                    // VIDEO_SIZE_LIMIT is treated as megabytes and converted to bytes. For
                    // example, a limit of 10 becomes 10 × 1024 × 1024 = 10485760 bytes, passed as
                    // a Long.
                    takeVideoIntent.putExtra(
                        MediaStore.EXTRA_SIZE_LIMIT,
                        (VIDEO_SIZE_LIMIT.times(1024))
                            .times(1024).toLong()
                    )
                    activity.startActivityForResult(takeVideoIntent, VIDEO_CAPTURE)

                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: androidx.appcompat.app.AlertDialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    fun chooseVideoFromStorage() {
        AlertDialogUtils.show(
            activity,
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            VideoUtils.getAttachmentSizeLimitInfoMessage(activity),
            object : AlertDialogUtils.AlertDialogListener {

                override fun onPositiveButtonClick(dialog: androidx.appcompat.app.AlertDialog) {

                    // The chosen video is delivered to the activity under REQUEST_CODE_VIDEO.
                    FileUtils.pickVideo(activity, REQUEST_CODE_VIDEO)

                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: androidx.appcompat.app.AlertDialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    fun chooseAudioFromStorage() {

        AlertDialogUtils.show(
            activity,
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            AudioUtils.getAttachmentSizeLimitInfoMessage(activity),
            object : AlertDialogUtils.AlertDialogListener {

                override fun onPositiveButtonClick(dialog: androidx.appcompat.app.AlertDialog) {

                    // The chosen audio file is delivered to the activity under REQUEST_CODE_AUDIO.
                    FileUtils.pickAudio(activity, REQUEST_CODE_AUDIO)
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: androidx.appcompat.app.AlertDialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    fun chooseAudioFromRecorder() {
        AlertDialogUtils.show(
            activity,
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            AudioUtils.getAttachmentSizeLimitInfoMessage(activity),
            object : AlertDialogUtils.AlertDialogListener {

                override fun onPositiveButtonClick(dialog: androidx.appcompat.app.AlertDialog) {

                    try {

                        // Tries an external recorder app first. If startActivityForResult throws,
                        // for example because no activity handles RECORD_SOUND_ACTION, the in-app
                        // recorder dialog is used instead.
                        val intent = Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
                        activity.startActivityForResult(intent, REQUEST_RECORD_SOUND)

                    } catch (e: Exception) {
                        // no recorder app available, fall back to the built-in recorder
                        openAudioRecordDialog()
                    }

                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: androidx.appcompat.app.AlertDialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Opens the in-app recorder. Unlike the external recorder, it adds its result straight to
     * audioList here, without going through the activity's result handling.
     */
    fun openAudioRecordDialog() {

        val dialog = AudioRecordDialog()

        dialog.listener = (object : AudioRecordDialog.AudioListener {
            override fun onComplete(dialog: DialogFragment, position: Int, recordPath: String) {

                // The recording is registered with the media scanner. It is then stored with the
                // generic audio MIME type and its size in megabytes, and the totals are refreshed
                // before the dialog closes.
                FileUtils.addToMediaScanner(activity, recordPath)

                audioList.add(
                    FileInfo(
                        FileType.AUDIO_ALL.mimeType,
                        recordPath,
                        FileUtils.getFileSizeInMb(recordPath)
                    )
                )
                activity.setMaterialCountAndMbSize()

                dialog.dismiss()
            }
        })

        dialog.show(activity.supportFragmentManager, null)
    }

    /**
     * A member extension, so it can only be used inside this class. It forwards the full text to
     * cb after each change and ignores the before and during callbacks.
     */
    fun EditText.onChange(cb: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                cb(s.toString())
            }
        })
    }

    fun getIncidentCategoryList() {

        // Observes with the activity as lifecycle owner, so updates stop when the activity is
        // destroyed. Each call adds a new observer on the LiveData that the view model returns.
        incidentVM.getIncidentCategoryList().observe(activity) {

            when (it?.status) {

                Status.SUCCESS -> {
                    Timber.v("m${it.data}")
					// A successful load replaces the whole list through a cast to ArrayList. A
					// null data value leaves the previous list unchanged.
					it.data?.let { list -> incidentCategoryList = list as ArrayList<IncidentCategory>
					}
                }
                // An expired token shows the error and logs the user out. ERROR and
                // NO_INTERNET_AVAILABLE only log and toast. Statuses not listed here, such as
                // LOADING, are ignored.
                Status.TOKEN_EXPIRED -> {
                    activity.showShortToast(it.error!!)
                    LogoutUtils.logout(activity)
                }

                Status.ERROR -> {
                    Timber.v("error${it.error}")
                    activity.showShortToast(it.error!!)

                }

                Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${it.error}")
                    activity.showShortToast(it.error!!)

                }
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns false:
     * category, summary, GPS enabled, device position, then incident point. For example, with a
     * category and summary filled in but GPS off, the GPS check fails first.
     */
    fun onValid(): Boolean {

        if (selectedIncidentCategory == null) {
            activity.showAlertMessage(activity.getString(R.string.please_select_incident_category))
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etSummary).text)) {
	        activity.showAlertMessage(activity.getString(R.string.please_provide_a_description_of_the_incident))
            return false
        }

        // When GPS is off, the provider state is read again straight away. Enabling GPS and
        // resubmitting can then pass this check without reopening the map.
        if (!isGPSEnabled) {
            activity.showShortToast(activity.getString(R.string.please_enable_your_gps))
            shouldEnableGPS()
            return false
        }
        // GPS can be on before a fix has arrived, so a missing device position only asks the user
        // to wait.
        if (userGeoPoint == null) {
            activity.showShortToast(activity.getString(R.string.gps_may_not_be_ready_please_wait))
            return false
        }
        // The map is forced on so the user can mark the incident location right away.
        if (incidentGeoPoint == null) {
            activity.showAlertMessage(activity.getString(R.string.please_mark_the_complaint_on_the_map))
            //toggle map
			activity.findViewById<Switch>(R.id.swhMap).isChecked = true
			toggleMap()
			return false
        }

        return true
    }

    fun postIncident() {

        // Validation is repeated so that a direct call cannot reach the !! reads on the GeoPoints
        // below while they are null.
        if (!onValid()) return

        val fragmentManager = activity.supportFragmentManager
        // A non-cancelable progress dialog is shown on LOADING and dismissed on LOADING_FINISHED.
        // IN_PROGRESS updates its message and progress figures, for example while attachments
        // upload.
        val progressBarDialog = UProgressBar.newInstance(activity.getString(R.string.sending_request))
        progressBarDialog.setCancelable(false)

        // The argument order matters here: category, device id, summary text, language code, the
        // device's latitude and longitude, the incident's latitude and longitude, then the image,
        // audio and video lists.
        val request = IncidentRequest(
            selectedIncidentCategory,
            DeviceUtils.getDeviceId(activity),
            activity.findViewById<AppCompatEditText>(R.id.etSummary).text.toString(),
            LocaleManager.getSelectedLanguageCode(activity.baseContext),
            userGeoPoint!!.latitude,
            userGeoPoint!!.longitude,
            incidentGeoPoint!!.latitude,
            incidentGeoPoint!!.longitude,
            imageList,
            audioList,
            videoList
        )

        // Every call to postIncident sends a new request and attaches a new observer for its
        // status updates.
        incidentVM.postIncident(request).observe(activity) {
            when (it?.status) {

                Status.LOADING -> {
                    progressBarDialog.showNow(fragmentManager, null)
                }

                Status.LOADING_FINISHED -> {
                    progressBarDialog.dismiss()
                }

                Status.SUCCESS -> {

                    Timber.v("m${GsonUtils.toString(it.data)}")

                    // The success data is shown as the message of an OK-only dialog. Pressing OK
                    // closes the dialog and finishes the activity, which ends the report screen.
                    AlertDialogUtils.show(
                        activity,
                        activity.getString(R.string.ok),
                        null,
                        it.data!!,
                        object : AlertDialogUtils.AlertDialogListener {
                            override fun onPositiveButtonClick(dialog: androidx.appcompat.app.AlertDialog) {
                                dialog.dismiss()
                                activity.finish()
                            }

                            override fun onNegativeButtonClick(dialog: androidx.appcompat.app.AlertDialog) {
                                dialog.dismiss()
                            }
                        }
                    )
                }

                // On an expired token the user is logged out. ERROR and NO_INTERNET_AVAILABLE only
                // log and show a toast, and the entered form stays as it is.
                Status.TOKEN_EXPIRED -> {
                    activity.showShortToast(it.error!!)
                    LogoutUtils.logout(activity)
                }

                Status.ERROR -> {
                    Timber.v("error${it.error}")
                    activity.showShortToast(it.error!!)
                }

                Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${it.error}")
                    activity.showShortToast(it.error!!)
                }

                Status.IN_PROGRESS -> {
                    // progressStat is expected to be present for this status. Its message replaces
                    // the dialog text before the progress figures are updated.
                    progressBarDialog.message = it.progressStat!!.message
                    progressBarDialog.updateProgressStat(it.progressStat!!)
                }
            }
        }
    }

    /**
     * Searches for locations matching the query and fills the activity's suggestion adapter. A
     * cancel-proof CProgressBar is shown while loading.
     */
    fun getLocationQueryList(query: String) {

        val fragmentManager = activity.supportFragmentManager
        val progressBarDialog = CProgressBar.newInstance(activity.getString(R.string.sending_request))
        progressBarDialog.setCancelable(false)

        commonVM.getLocationQueryList(query).observe(activity) {
            when (it?.status) {

                Status.LOADING -> {
                    // Uses show rather than showNow, so the dialog is added asynchronously, unlike
                    // the post flow.
                    progressBarDialog.show(fragmentManager, null)
                }

                Status.LOADING_FINISHED -> {
                    progressBarDialog.dismiss()
                    progressBarDialog.dismiss()
                }

                Status.SUCCESS -> {
                    Timber.v("m${it.data.toString()}")

                    // A null or empty result shows a "no records" alert and leaves the adapter as
                    // it was. Any other result is submitted to the adapter as the new list.
                    if (it.data == null || (it.data as Collection<*>).isEmpty()) {

                        activity.showAlertMessage(R.string.no_records_found)
                    } else {
                        activity.locationQueryAdapter!!.submitList(it.data!!)
                    }
                }

                // Same logout handling as the other requests. Search errors, however, are shown as
                // alert messages rather than toasts.
                Status.TOKEN_EXPIRED -> {
                    activity.showShortToast(it.error!!)
                    LogoutUtils.logout(activity)
                }

                Status.ERROR -> {
                    Timber.v("error${it.error}")
                    activity.showAlertMessage(it.error!!)
                }

                Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${it.error}")
                    activity.showAlertMessage(it.error!!)
                }

            }
        }
    }
}

/*
 * Drives the complaint-report screen for ReportComplainFragment. It attaches click, search and
 * switch listeners to the fragment's views, and it holds the chosen category, the two map points
 * and the image, audio and video attachment lists. onActivityCreated must run first, after the
 * fragment's view exists, because nearly every method looks up views through getView()!!. Pickers
 * only launch an intent or dialog, so their files return later through the fragment's activity
 * results, while viewer dialogs report deletions back as positions in these lists. Network calls
 * are observed as LiveData with the fragment as owner, and each call branches on the LDResponse
 * status to show progress, fill the UI, toast errors or log out.
 */
package com.fenriria.nepalpolice.features.generalpublic.complain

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

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.AudioRecordDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoAudioDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoPicDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoVideoActivity
import com.fenriria.nepalpolice.features.generalpublic.report_complain.ComplainDialog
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
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.media.ImageUtils
import com.fenriria.nepalpolice.utils.media.VideoUtils

import java.io.IOException

import org.osmdroid.util.GeoPoint

import timber.log.Timber

/**
 * Holds the screen's form state between user actions. The fragment and the three view models are
 * passed in, and the fragment is also the lifecycle owner for every observer registered here.
 */
class ReportComplainFragmentLogic(var fragment: ReportComplainFragment, var sessionVM: SessionVM, var commonVM: CommonVM, var complainVM: ComplainVM) {

    /**
     * Stays null until the user picks an entry in ComplainDialog, and onValid refuses to submit
     * while it is null.
     */
    var selectedComplainCategory: ComplainCategory? = null
    /**
     * Holds a snapshot taken by shouldEnableGPS, so it only reflects the provider state as of the
     * last call and is never updated live.
     */
    var isGPSEnabled: Boolean = false
    /**
     * Nothing in this class assigns this. onValid requires it to be non-null before postIncident
     * dereferences it for the reporter's coordinates.
     */
    var userGeoPoint: GeoPoint? = null
    /**
     * Holds the point marked on the map as the complaint location, which is separate from the
     * reporter's own position. onValid blocks submission while it is null and opens the map so it
     * can be marked.
     */
    var complainGeoPoint: GeoPoint? = null
    /**
     * These three lists are the attachments sent with ComplainRequest. Viewer dialogs get a JSON
     * copy and report removals back as positions, and the fragment's size counter is refreshed
     * after every change.
     */
    var imageList: ArrayList<FileInfo> = arrayListOf()
    var audioList: ArrayList<FileInfo> = arrayListOf()
    var videoList: ArrayList<FileInfo> = arrayListOf()
    /**
     * Is empty until the camera is launched. It then keeps the path of the file created for the
     * photo, because the camera result only arrives later.
     */
    var currentCameraPhotoPath: String = ""
    /**
     * Caches the categories fetched from the server, and an empty list means they still need
     * fetching. If the server returns an empty list, every tap on the category card fetches again.
     */
    var complainList: ArrayList<ComplainCategory> = arrayListOf()

    /**
     * Must be called once the fragment's view is created, because every getView()!! below throws
     * otherwise. It sets up the map and location, then attaches all the listeners and syncs the
     * map switch.
     */
    fun onActivityCreated() {

        val title = fragment.getString(R.string.report_complaint)
        fragment.setToolbarTitle(title)

        fragment.initMap()
        fragment.setupLocationManager()

        fragment.initLocationQueryAdapter()

        // Loads categories lazily. The first tap fetches the list and opens the dialog once the
        // fetch succeeds, and later taps reuse the cached list.
        fragment.getView()!!.findViewById<CardView>(R.id.cvComplain).setOnClickListener {
            if (complainList.isEmpty()) {
                getComplainList()
            } else {
                showComplainDialog()
            }
        }

        fragment.getView()!!.findViewById<RelativeLayout>(R.id.rlCurrentLocation).setOnClickListener {
            fragment.gotoCurrentLocation()
        }

        fragment.getView()!!.findViewById<LinearLayout>(R.id.llImageSelection).setOnClickListener {
            fragment.showPicSelectionMenu()
        }

        // The viewer only opens when at least one image exists. The dialog receives a JSON
        // snapshot of the list, so its deletions have to be applied here by position.
        fragment.getView()!!.findViewById<RelativeLayout>(R.id.rlImageView).setOnClickListener {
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
                    override fun onDelete(list: ArrayList<Int>?) {
                        // Removes each position in the order the dialog supplies them, then
                        // recounts attachments and total size.
                        for (pos in list!!) {
                            imageList.removeAt(pos)
                        }
                        fragment.setMaterialCountAndMbSize()
                    }
                })
                dialog.show(fragment.getChildFragmentManager(), null)
            }
        }

        fragment.getView()!!.findViewById<LinearLayout>(R.id.llAudioSelection).setOnClickListener {
            fragment.showAudioSelectionMenu()
        }

        // Works the same way as the image viewer, but for recorded or picked audio files.
        fragment.getView()!!.findViewById<RelativeLayout>(R.id.rlAudioView).setOnClickListener {
            if (audioList.size > 0) {
                Timber.v(GsonUtils.toString(audioList))

                val dialog = FileInfoAudioDialog()
                val bundle = Bundle()
                bundle.putString(FileInfoAudioDialog.KEY_FILE_INFO_LIST, GsonUtils.toString(audioList))
                dialog.arguments = bundle
                dialog.setListener(object : FileInfoAudioDialog.AudioListener {
                    override fun onDelete(list: ArrayList<Int>?) {
                        for (pos in list!!) {
                            audioList.removeAt(pos)
                        }
                        fragment.setMaterialCountAndMbSize()
                    }
                })
                dialog.show(fragment.getChildFragmentManager(), null)
            }
        }

        fragment.getView()!!.findViewById<LinearLayout>(R.id.llVideoSelection).setOnClickListener {
            fragment.showVideoSelectionMenu()
        }

        // Videos are shown in an activity, not a dialog. Removals made there come back through the
        // fragment's activity result with FileInfoVideoActivity.KEY_RESULT_CODE.
        fragment.getView()!!.findViewById<RelativeLayout>(R.id.rlVideoView).setOnClickListener {
            if (videoList.size > 0) {

                Timber.v(GsonUtils.toString(videoList))
                val intent = Intent(fragment.requireContext(), FileInfoVideoActivity::class.java)
                intent.putExtra(FileInfoAudioDialog.KEY_FILE_INFO_LIST, GsonUtils.toString(videoList))
                fragment.startActivityForResult(intent, FileInfoVideoActivity.KEY_RESULT_CODE)
            }
        }

        val title_proceed = fragment.getString(R.string.proceed)
        // Asks for confirmation first. postIncident then runs the validation, so cancelling here
        // sends nothing.
        fragment.getView()!!.findViewById<AppCompatButton>(R.id.btnSubmit).setOnClickListener {
            AlertDialogUtils.show(fragment.requireContext(), fragment.getString(R.string.proceed), fragment.getString(R.string.cancel), fragment.getString(R.string.are_you_sure_to_proceed), object : AlertDialogUtils.AlertDialogListener {
                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }

                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                    postIncident()
                }
            })
        }

        fragment.getView()!!.findViewById<SearchView>(R.id.svLocation).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Searches only non-empty submissions, then clears focus to hide the keyboard.
            // Returning false leaves the SearchView's default submit handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query!!.isNotEmpty()) {
                    getLocationQueryList(query)
                    fragment.getView()!!.findViewById<SearchView>(R.id.svLocation).clearFocus()
                }
                return false
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                // Clearing the query also empties the result list, so stale matches do not stay on
                // screen.
                if (p0.isNullOrBlank()) {
                    fragment.locationQueryAdapter!!.clear()
                }
                return false
            }


        });

        // Registers the map switch listener and applies the switch's current state immediately.
        toggleMap()
    }

    /**
     * Builds a fresh dialog from the cached categories each time. A selection stores the category,
     * shows its name as the fragment localizes it, and hands the category to the fragment.
     */
    fun showComplainDialog() {
        val dialog = ComplainDialog(complainList, object : ComplianRVAdapter.ComplainListener {
            override fun onSelection(position: Int, category: ComplainCategory) {
                selectedComplainCategory = category
                Timber.v("Selected Category")
                Timber.v("Category Name (EN): ${selectedComplainCategory?.categoryName}")
                Timber.v("Category Name (NE): ${selectedComplainCategory?.nepaliCategoryName}")

                val catName = fragment.getCategoryName(fragment.requireContext(), selectedComplainCategory)
                fragment.getView()!!.findViewById<AppCompatTextView>(R.id.tvComplain).text = catName
                fragment.setComplainCategory(selectedComplainCategory)
            }
        })
        dialog!!.show(fragment.getChildFragmentManager(), dialog.getTag())
    }

    /**
     * Applies video removals reported back by position, in the given order. For example, [2] on a
     * three-item list leaves items 0 and 1, and the attachment totals are then recomputed.
     */
    fun deleteVideoList(list: ArrayList<Int>) {
        for (pos in list) {
            videoList.removeAt(pos)
            Timber.v("imagelist delete on main at pos ${pos} ,size ${videoList.size}")
        }
        fragment.setMaterialCountAndMbSize()
    }

    /**
     * The listener only fires when the switch changes. The visibility block below therefore sets
     * the initial state, for example hiding rlMap when the switch starts off.
     */
    fun toggleMap() {
        fragment.getView()!!.findViewById<Switch>(R.id.swhMap).setOnCheckedChangeListener({ compoundButton, isChecked ->
            if (isChecked) {
                fragment.getView()!!.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.VISIBLE
                // Turning the map on also rechecks GPS, because marking a complaint point needs
                // location.
                shouldEnableGPS()
            } else {
                fragment.getView()!!.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.GONE

            }
        })

        if (fragment.getView()!!.findViewById<Switch>(R.id.swhMap).isChecked) {
            fragment.getView()!!.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.VISIBLE
        } else {
            fragment.getView()!!.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.GONE
        }
    }

    /**
     * Creates the location helper if it does not exist yet, records whether its provider is
     * enabled right now, and asks it to refresh the provider.
     */
    fun shouldEnableGPS() {
        if (fragment.ldLocation == null) {
            fragment.setupLocationManager()
        }
        isGPSEnabled = fragment.ldLocation!!.checkProviderEnabled()
        fragment.ldLocation!!.refreshProvider()
    }

    /**
     * Shows the size-limit notice first. On OK it creates the target image file before launching
     * the camera, so the path is known in advance.
     */
    fun chooseFromCamera() {
        val msg = ImageUtils.getAttachmentSizeLimitInfoMessage(fragment.requireContext())
        AlertDialogUtils.show(fragment.requireContext(), fragment.getString(R.string.ok), fragment.getString(R.string.cancel), msg, object : AlertDialogUtils.AlertDialogListener {
            override fun onNegativeButtonClick(dialog: AlertDialog) {
                dialog.dismiss()
            }

            override fun onPositiveButtonClick(dialog: AlertDialog) {
                try {
                    val photo = FileUtils.createImageFile(fragment.requireContext())
                    // Saves the path before the camera starts, because the result callback needs
                    // it to find the photo that was taken.
                    currentCameraPhotoPath = photo.absolutePath
                    FileUtils.chooseFromCamera(fragment, photo, ReportComplainFragment.REQUEST_CODE_IMAGE_CAMERA)
                } catch (ex: IOException) {
                    Timber.v(ex.message!!)
                }

                dialog.dismiss()
            }
        })

    }

    /**
     * After the size-limit notice, this opens the image picker. The chosen image returns with
     * REQUEST_CODE_IMAGE.
     */
    fun chooseFromGallery() {
        val msg = ImageUtils.getAttachmentSizeLimitInfoMessage(fragment.requireContext())
        AlertDialogUtils.show(fragment.requireContext(), fragment.getString(R.string.ok), fragment.getString(R.string.cancel), msg, object : AlertDialogUtils.AlertDialogListener {

            override fun onPositiveButtonClick(dialog: AlertDialog) {
                FileUtils.pickImage(fragment, ReportComplainFragment.REQUEST_CODE_IMAGE)
                dialog.dismiss()
            }

            override fun onNegativeButtonClick(dialog: AlertDialog) {
                dialog.dismiss()
            }
        })
    }

    /**
     * After the video size-limit notice, this launches the system video recorder. The clip returns
     * with VIDEO_CAPTURE.
     */
    fun captureVideoFromCamera() {
        val msg = VideoUtils.getAttachmentSizeLimitInfoMessage(fragment.requireContext())
        AlertDialogUtils.show(fragment.requireContext(), fragment.getString(R.string.ok), fragment.getString(R.string.cancel), msg, object : AlertDialogUtils.AlertDialogListener {

            override fun onPositiveButtonClick(dialog: AlertDialog) {
                // 50 * 1024 * 1024 = 52,428,800 bytes, which is passed as
                // MediaStore.EXTRA_SIZE_LIMIT so the recorder caps the file size.
                val INTERNAL_STORAGE_LIMIT_BYTES = (50 * 1024 * 1024).toLong()
                val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // A quality of 0 asks the recorder for low-quality video under the MediaStore
                // convention, which keeps files small.
                takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
                takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, INTERNAL_STORAGE_LIMIT_BYTES)

                fragment.startActivityForResult(takeVideoIntent, ReportComplainFragment.VIDEO_CAPTURE)
                dialog.dismiss()
            }

            override fun onNegativeButtonClick(dialog: AlertDialog) {
                dialog.dismiss()
            }
        })
    }

    /**
     * After the video size-limit notice, this opens the video picker with REQUEST_CODE_VIDEO.
     */
    fun chooseVideoFromStorage() {
        val msg = VideoUtils.getAttachmentSizeLimitInfoMessage(fragment.requireContext())
        AlertDialogUtils.show(fragment.requireContext(), fragment.getString(R.string.ok), fragment.getString(R.string.cancel), msg, object : AlertDialogUtils.AlertDialogListener {

            override fun onPositiveButtonClick(dialog: AlertDialog) {
                FileUtils.pickVideo(fragment, ReportComplainFragment.REQUEST_CODE_VIDEO)
                dialog.dismiss()
            }

            override fun onNegativeButtonClick(dialog: AlertDialog) {
                dialog.dismiss()
            }
        })
    }

    /**
     * After the audio size-limit notice, this opens the audio picker with REQUEST_CODE_AUDIO.
     */
    fun chooseAudioFromStorage() {
        val msg = AudioUtils.getAttachmentSizeLimitInfoMessage(fragment.requireContext())
        AlertDialogUtils.show(fragment.requireContext(), fragment.getString(R.string.ok), fragment.getString(R.string.cancel), msg, object : AlertDialogUtils.AlertDialogListener {

            override fun onPositiveButtonClick(dialog: AlertDialog) {
                FileUtils.pickAudio(fragment, ReportComplainFragment.REQUEST_CODE_AUDIO)
                dialog.dismiss()
            }

            override fun onNegativeButtonClick(dialog: AlertDialog) {
                dialog.dismiss()
            }

        })
    }

    /**
     * Prefers an external sound recorder app. The dialog is dismissed whichever path is taken,
     * including the fallback.
     */
    fun chooseAudioFromRecorder() {
        val msg = AudioUtils.getAttachmentSizeLimitInfoMessage(fragment.requireContext())
        AlertDialogUtils.show(fragment.requireContext(), fragment.getString(R.string.ok), fragment.getString(R.string.cancel), msg, object : AlertDialogUtils.AlertDialogListener {

            override fun onPositiveButtonClick(dialog: AlertDialog) {
                try {
                    val intent = Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
                    fragment.startActivityForResult(intent, ReportComplainFragment.REQUEST_RECORD_SOUND)

                } catch (e: Exception) {
                    // No recorder app available, fall back to the in-app recorder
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
     * The in-app recorder delivers its file directly to this class instead of through an activity
     * result.
     */
    fun openAudioRecordDialog() {
        val dialog = AudioRecordDialog()
        dialog.listener = (object : AudioRecordDialog.AudioListener {

            override fun onComplete(dialog: DialogFragment, position: Int, recordPath: String) {
                FileUtils.addToMediaScanner(fragment.requireContext(), recordPath)
                audioList.add(FileInfo("audio/*", recordPath, FileUtils.getFileSizeInMb(recordPath)))
                fragment.setMaterialCountAndMbSize()
                dialog.dismiss()

            }
        })
        dialog.show(fragment.getChildFragmentManager(), null)
    }

    /**
     * Member extension that forwards only the final text after each edit. The before and on
     * callbacks are left empty on purpose.
     */
    fun EditText.onChange(cb: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                cb(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }


    /**
     * Shows a blocking progress dialog right away, because the LOADING and LOADING_FINISHED states
     * are ignored here. Each final status dismisses the dialog itself.
     */
    fun getComplainList() {
        val progressBar = CProgressBar.newInstance(fragment.getString(R.string.loading_complaints_category))
        progressBar.isCancelable = false
        progressBar.show(fragment.getChildFragmentManager(), progressBar.tag)

        complainVM.getComplainCategory().observe(fragment, Observer { response ->
            when (response?.status) {
                LDResponse.Status.LOADING -> {

                }
                LDResponse.Status.LOADING_FINISHED -> {

                }
                LDResponse.Status.SUCCESS -> {
                    progressBar.dismiss()
                    Timber.v("m" + response.data);

                    // Only a non-null payload replaces the cache and opens the picker. A null
                    // payload just closes the progress dialog.
                    if (response.data != null) {
                        complainList = response.data as ArrayList<ComplainCategory>
                        showComplainDialog()
                    }
                }
                LDResponse.Status.ERROR -> {
                    progressBar.dismiss()
                    Timber.v("error" + response.error)

                    fragment.showShortToast(response.error!!)
                }
                // An expired token shows the server's message and then logs the user out.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    progressBar.dismiss()
                    fragment.showShortToast(response.error!!)
                    LogoutUtils.logout(fragment.requireContext())
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    progressBar.dismiss()
                    Timber.v("error" + response.error)

                    fragment.showShortToast(response.error!!)
                }
            }
        })
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, showing one message each
     * time. The order is category, then summary, then GPS enabled, then a user fix, then a marked
     * complaint point.
     */
    fun onValid(): Boolean {
        if (selectedComplainCategory == null) {
            fragment.showMessage(fragment.getString(R.string.please_select_nature_of_your_complaint))
            return false
        }
        if (TextUtils.isEmpty(fragment.getView()!!.findViewById<AppCompatEditText>(R.id.etSummary).text)) {
            fragment.showMessage(fragment.getString(R.string.please_provide_description_of_your_complaint))
            return false
        }
        // A disabled GPS provider also triggers a fresh provider check, so the next submit attempt
        // sees the current state.
        if (!isGPSEnabled) {
            fragment.showShortToast(fragment.getString(R.string.please_enable_gps))
            shouldEnableGPS()
            return false;
        }

        if (userGeoPoint == null) {
            fragment.showShortToast(fragment.getString(R.string.gps_may_not_be_ready_please_wait))
            return false
        }

        // A missing complaint point turns the map switch on and reapplies its visibility, so the
        // user can mark the point straight away.
        if (complainGeoPoint == null) {
            fragment.showMessage(fragment.getString(R.string.please_mark_the_complaint_on_the_map))
            fragment.getView()!!.findViewById<Switch>(R.id.swhMap).isChecked = true
            toggleMap()
            return false
        }

        return true
    }

    /**
     * Does nothing unless onValid passes, which guarantees that the category and both points
     * checked below are non-null.
     */
    fun postIncident() {
        if (!onValid()) return

        val progressBar = UProgressBar.newInstance(fragment.getString(R.string.sending_request))
        progressBar.isCancelable = false

        // Packs the category, device id, summary text, current language code, the user and
        // complaint coordinates, and all three attachment lists.
        val reportCmpFilesRequest = ComplainRequest(

                selectedComplainCategory,
                DeviceUtils.getDeviceId(fragment.requireContext()),
                fragment.getView()!!.findViewById<AppCompatEditText>(R.id.etSummary).text.toString(),
                LocaleManager.getSelectedLanguageCode(fragment.requireContext()),

                userGeoPoint!!.latitude,
                userGeoPoint!!.longitude,
                complainGeoPoint!!.latitude,
                complainGeoPoint!!.longitude,
                imageList,
                audioList,
                videoList
        )

        val json = GsonUtils.toString(reportCmpFilesRequest);
        Timber.v("Request String -> " + json);

        // Here the progress dialog follows the stream. It is shown synchronously on LOADING,
        // closed on LOADING_FINISHED, and updated with upload progress on IN_PROGRESS.
        complainVM.postComplainReport(reportCmpFilesRequest).observe(fragment, Observer { response ->
            when (response?.status) {
                LDResponse.Status.LOADING -> {
                    progressBar.showNow(fragment.getChildFragmentManager(), null)
                }
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {

                    Timber.v("m" + GsonUtils.toString(response.data))
                    // The server's success payload is shown as the message. Pressing OK closes the
                    // whole activity, which ends the report flow.
                    AlertDialogUtils.show(fragment.requireContext(), fragment.getString(R.string.ok), null, response.data!!, object : AlertDialogUtils.AlertDialogListener {
                        override fun onNegativeButtonClick(dialog: AlertDialog) {

                        }

                        override fun onPositiveButtonClick(dialog: AlertDialog) {
                            dialog.dismiss()
                            fragment.requireActivity().finish()
                        }

                    })
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + response.error)

                    fragment.showShortToast(response.error!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showShortToast(response.error!!)
                    LogoutUtils.logout(fragment.requireContext())
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + response.error)

                    fragment.showShortToast(response.error!!)
                }
                LDResponse.Status.IN_PROGRESS -> {
                    progressBar.message = response.progressStat!!.message
                    progressBar.updateProgressStat(response.progressStat!!)
                }

            }

        })
    }

    /**
     * Shows progress while searching, and fills the fragment's location adapter only with a
     * non-empty result. An empty or null result shows a no-records alert and leaves the list
     * unchanged.
     */
    fun getLocationQueryList(query: String) {
        val progressBar = CProgressBar.newInstance(fragment.getString(R.string.sending_request))
        progressBar.isCancelable = false

        commonVM.getLocationQueryList(query).observe(fragment, Observer { response ->
            when (response?.status) {
                LDResponse.Status.LOADING -> {
                    progressBar.show(fragment.childFragmentManager, null)
                }
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                    progressBar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + response.data)

                    if (response.data == null || response.data!!.isEmpty()) {
                        fragment.showAlertMessage(R.string.no_records_found)
                    } else {
                        fragment.locationQueryAdapter!!.submitList(response.data!!)
                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + response.error)

                    fragment.showAlertMessage(response.error!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    fragment.showShortToast(response.error!!)
                    LogoutUtils.logout(fragment.requireContext())
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + response.error)

                    fragment.showAlertMessage(response.error!!)
                }
            }
        })
    }

}

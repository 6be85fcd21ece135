/*
 * Backs the incident detail screen for MyIncidentDetailActivity. It reads a JSON-encoded
 * MyIncident from the launching intent and shows it. It then asks IncidentVM for that incident's
 * materials and observes the result against the activity's lifecycle. Materials that arrive
 * successfully are sorted by type into image, audio and video FileInfo lists, which the three
 * selection cards serialize to JSON for view-only viewers. getMyIncidentList depends on
 * onPostCreate having parsed myIncident first.
 */
package com.fenriria.nepalpolice.features.generalpublic.myincident.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Switch
import androidx.fragment.app.DialogFragment
import com.google.android.material.card.MaterialCardView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoAudioDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoPicDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoVideoActivity
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoVideoDialog
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncidentMaterial
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import timber.log.Timber

/**
 * Holds the screen's state and wiring; the activity passes itself and its view models in, and
 * calls onPostCreate once its views exist.
 */
class MyIncidentDetailActivityLogic(
    listActivity: MyIncidentDetailActivity,
    private val sessionVM: SessionVM,
    private val incidentVM: IncidentVM,
) {
    /**
     * Stays null until onPostCreate parses the intent extra; getMyIncidentList force-unwraps both
     * this and its id, so it throws NullPointerException if called before a successful parse.
     */
    private var myIncident: MyIncident? = null

    private var myIncidentMaterialList = arrayListOf<MyIncidentMaterial>()
    /**
     * These three lists are filled only by filterMaterial and read by the card click listeners.
     * filterMaterial appends without clearing, so each successful load adds to what is already
     * here.
     */
    var imageList = arrayListOf<FileInfo>()
    var audioList = arrayListOf<FileInfo>()
    var videoList = arrayListOf<FileInfo>()

    internal var activity: MyIncidentDetailActivity = listActivity

    private val session = sessionVM.session
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null

    /**
     * Fills exactly one of publicUser or policeUser, chosen by the session's isPublicUser flag;
     * with no session both remain null.
     */
    init {
        session?.let {
            if (it.isPublicUser){
                publicUser = it.publicUser
            }else{
                policeUser = it.policeUser
            }
        }
    }

    fun onPostCreate() {
        activity.setToolbarTitle(activity.getString(R.string.detail))
        activity.initMap()
        // getMyIncidentList runs whenever an intent exists, and it relies on the parse just above
        // having set myIncident.
        if (activity.intent != null) {
            val myIncidentString = activity.getIntent()
                .getStringExtra(MyIncidentDetailActivity.KEY_MYINCIDENT)
            if (myIncidentString != null){
                myIncident = GsonUtils.toObject(myIncidentString, MyIncident::class.java)
                activity.setDetail(myIncident!!)
            }

            getMyIncidentList()

        }

        // Opens the picture dialog only when images exist, passing the list as JSON plus a
        // view-only flag; the onDelete callback makes the activity recompute its material count
        // and size.
        activity.findViewById<MaterialCardView>(R.id.cvImageSelection).setOnClickListener{
            if (imageList.isNotEmpty()){
                Timber.v(GsonUtils.toString( imageList))
                val dialogFragment = FileInfoPicDialog()
                val bundle = Bundle()
                bundle.putString( FileInfoPicDialog.KEY_FILE_INFO_LIST, GsonUtils.toString( imageList))
                bundle.putBoolean(FileInfoPicDialog.KEY_MODE_VIEW_ONLY, true)
                dialogFragment.arguments = bundle
                dialogFragment.setListener(object : FileInfoPicDialog.PicListener{
                    override fun onDelete(
                        dialog: DialogFragment,
                        position: Int,
                        fileInfo: FileInfo
                    ) {
                        activity.setMaterialCountAndMbSize()
                    }
                })
                dialogFragment.show(activity.supportFragmentManager, null)
            }
        }

        // Same pattern as the image card, using the audio dialog and audioList.
        activity.findViewById<MaterialCardView>(R.id.cvAudioSelection).setOnClickListener{
            if (audioList.size > 0){
                Timber.v(GsonUtils.toString( audioList))
                val dialogFragment = FileInfoAudioDialog()
                val bundle = Bundle()
                bundle.putString( FileInfoAudioDialog.KEY_FILE_INFO_LIST, GsonUtils.toString( audioList))
                bundle.putBoolean(FileInfoAudioDialog.KEY_MODE_VIEW_ONLY, true)
                dialogFragment.arguments = bundle
                dialogFragment.setListener(object : FileInfoAudioDialog.AudioListener{
                    override fun onDelete(
                        dialog: DialogFragment,
                        position: Int,
                        fileInfo: FileInfo
                    ) {
                        activity.setMaterialCountAndMbSize()
                    }
                })
                dialogFragment.show(activity.supportFragmentManager, null)
            }
        }

        // Video is shown in a separate activity instead of a dialog, so the list and view-only
        // flag travel as intent extras rather than fragment arguments.
        activity.findViewById<MaterialCardView>(R.id.cvVideoSelection).setOnClickListener{
            if (videoList.size > 0){
                Timber.v(GsonUtils.toString( videoList))
                val intent = Intent(activity, FileInfoVideoActivity::class.java)
                intent.putExtra(FileInfoVideoDialog.KEY_MODE_VIEW_ONLY, true)
                intent.putExtra( FileInfoAudioDialog.KEY_FILE_INFO_LIST, GsonUtils.toString( videoList))
                activity.startActivity(intent)
            }
        }

        toggleMap()
    }

    /**
     * Registers a listener for later switch changes, then applies the switch's current state once,
     * so the map's initial visibility matches the switch before the user touches it.
     */
    fun toggleMap() {
        activity.findViewById<Switch>(R.id.swhMap).setOnCheckedChangeListener{ buttonView, isChecked ->
            if (isChecked){
                activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.VISIBLE
            }else{
                activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.GONE
            }
        }
        if (activity.findViewById<Switch>(R.id.swhMap).isChecked){
            activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.VISIBLE
        }else{
            activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.GONE
        }
    }

    fun getMyIncidentList(){
        val fragmentManager = activity.supportFragmentManager
        // The spinner cannot be dismissed by the user; it closes only through the status branches
        // below.
        val progressBar = CProgressBar.newInstance(activity.getString(R.string.searching_data))
        progressBar.setCancelable(false)

        // Each emitted status drives the spinner: LOADING shows it, and the no-internet, finished,
        // success, error and token-expired statuses dismiss it. Any other status, or a null
        // response, falls through to the empty branch.
        incidentVM.getIncidentMaterialList(myIncident!!.id!!).observe(activity, { response ->

            when (response?.status) {

                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    progressBar.dismiss()
                }

                LDResponse.Status.LOADING -> {
                    progressBar.show(fragmentManager, null)
                }
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                    Timber.v("loading finished")
                }

                LDResponse.Status.SUCCESS -> {
                    progressBar.dismiss()
                    response.data?.let {
                        // This cast throws ClassCastException if the data is not actually an
                        // ArrayList.
                        myIncidentMaterialList = it as ArrayList<MyIncidentMaterial>
                        filterMaterial(myIncidentMaterialList)
                    }
                }

                LDResponse.Status.ERROR -> {

                    Timber.v("error" + response.error)
                    progressBar.dismiss()
                    // Assumes an ERROR response always carries a message, since error is
                    // force-unwrapped.
                    activity.showShortToast(response.error!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    Timber.v("test" + response.error)
                    progressBar.dismiss()
                    activity.showShortToast(response.error!!)
                    // On an expired token the user sees the message first, and is then logged out
                    // from the current activity.
                    LogoutUtils.logout(activity)
                }
                else -> {}
            }
        })
    }

    /**
     * Matches types case-insensitively, so "Image" and "IMAGE" both go to imageList. A material
     * whose type is none of the three is skipped, and a null type matches nothing. For example,
     * types [image, VIDEO, pdf] add one entry each to imageList and videoList and drop the pdf.
     * The activity's count and size are refreshed once, after the whole loop.
     */
    fun filterMaterial(materialList: ArrayList<MyIncidentMaterial>) {
        for (material in materialList){
            if (material.type.equals("image", true)){
                imageList.add(FileInfo(material.type, material.path))
            }

            if (material.type.equals("audio", true)){
                audioList.add(FileInfo(material.type, material.path))
            }

            if (material.type.equals("video", true)){
                videoList.add(FileInfo(material.type, material.path))
            }
        }
        activity.setMaterialCountAndMbSize()
    }
}

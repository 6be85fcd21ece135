/*
 * Drives the complaint detail screen. It reads a complaint passed as JSON in the launching intent
 * and shows it. It then asks the view model for that complaint's materials and sorts them into
 * image, audio and video lists. Three cards open read-only viewers for the matching list, passed
 * as JSON: dialogs for images and audio, a separate activity for video. A switch shows or hides
 * the map layout. onPostCreate looks views up by id, so it must run after the activity's layout is
 * set.
 */
package com.fenriria.nepalpolice.features.generalpublic.mycomplain.view

import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.Switch
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.card.MaterialCardView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoAudioDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoPicDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoVideoActivity
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoVideoDialog
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplain
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplainMaterial
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import timber.log.Timber

/**
 * Holds the screen's behaviour apart from the activity, which it calls back for toolbar, map,
 * detail and material-count updates.
 */
class MyComplainDetailActivityLogic constructor(
    listActivity: MyComplainDetailActivity,
    sessionVM: SessionVM,
    complainVM: ComplainVM
) {

    var activity: MyComplainDetailActivity = listActivity
    private var complainVM: ComplainVM = complainVM
    private var sessionVM: SessionVM = sessionVM
    /**
     * The session is read once at construction, so a later change in SessionVM is not seen here.
     */
    private var session: Session? = sessionVM.session
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null
    private var myComplain: MyComplain? = null
    private var myComplainMaterialList = ArrayList<MyComplainMaterial>()
    /**
     * These three lists are filled only by filterMaterial and read by the card click handlers.
     * Nothing here clears them, so each successful load appends to what is already there.
     */
    var imageList = ArrayList<FileInfo>()
    var audioList = ArrayList<FileInfo>()
    var videoList = ArrayList<FileInfo>()

    /**
     * With a session, exactly one of publicUser or policeUser is set, chosen by isPublicUser.
     * Without one, both stay null.
     */
    init {
        if (session != null)
            if (session!!.isPublicUser)
                publicUser = session!!.publicUser
            else
                policeUser = session!!.policeUser
    }

    fun onPostCreate() {

        activity.setToolbarTitle(activity.getString(R.string.detail))
        activity.initMap()

        if (activity.intent != null) {

            // The complaint arrives as a JSON string. If the extra is absent, myComplain stays
            // null and setDetail is skipped.
            val data = activity.intent.getStringExtra(MyComplainDetailActivity.KEY_MYCOMPLAIN)

            data?.let { data ->
                myComplain = GsonUtils.toObject(data, MyComplain::class.java)
                activity.setDetail(myComplain!!)
            }

            // The materials request reads myComplain!!.id!!, so it expects the extra above to have
            // set a complaint with an id.
            getMyComplainList()
        }



        activity.findViewById<MaterialCardView>(R.id.cvImageSelection).setOnClickListener {

            // An empty list makes the click do nothing, so no empty viewer is opened.
            if (imageList.isNotEmpty()) {
                Timber.v(GsonUtils.toString(imageList))

                val dialog = FileInfoPicDialog()
                val bundle = Bundle()
                bundle.putString(FileInfoPicDialog.KEY_FILE_INFO_LIST, GsonUtils.toString(imageList))
                // View-only mode is passed in the arguments bundle, which the dialog reads once it
                // is shown.
                bundle.putBoolean(FileInfoPicDialog.KEY_MODE_VIEW_ONLY, true)
                dialog.arguments = bundle
                dialog.setListener(object : FileInfoPicDialog.PicListener {
                    // Only the activity's counts are refreshed. imageList itself is left unchanged
                    // here.
                    override fun onDelete(dialog: DialogFragment, position: Int, fileInfo: FileInfo) {
                        //in case you want to delete
                        activity.setMaterialCountAndMbSize()
                    }
                })
                dialog.show(activity.supportFragmentManager, null)
            }
        }

        activity.findViewById<MaterialCardView>(R.id.cvAudioSelection).setOnClickListener {

            if (audioList.size > 0) {
                Timber.v(GsonUtils.toString(audioList))

                val dialog = FileInfoAudioDialog()
                val bundle = Bundle()
                bundle.putString(FileInfoAudioDialog.KEY_FILE_INFO_LIST, GsonUtils.toString(audioList))
                bundle.putBoolean(FileInfoAudioDialog.KEY_MODE_VIEW_ONLY, true)
                dialog.arguments = bundle
                dialog.setListener(object : FileInfoAudioDialog.AudioListener {
                    override fun onDelete(dialog: DialogFragment, position: Int, fileInfo: FileInfo) {
                        //in case you want to delete
                        activity.setMaterialCountAndMbSize()
                    }
                })
                dialog.show(activity.supportFragmentManager, null)

            }
        }

        activity.findViewById<MaterialCardView>(R.id.cvVideoSelection).setOnClickListener {

            // Video is opened as a full activity rather than a dialog. The list goes in under
            // FileInfoAudioDialog's key and the view-only flag under FileInfoVideoDialog's key.
            if (videoList.size > 0) {
                Timber.v(GsonUtils.toString(videoList))
                val intent = Intent(activity, FileInfoVideoActivity::class.java)
                intent.putExtra(FileInfoVideoDialog.KEY_MODE_VIEW_ONLY, true)
                intent.putExtra(FileInfoAudioDialog.KEY_FILE_INFO_LIST, GsonUtils.toString(videoList))
                activity.startActivity(intent)
            }


        }

        toggleMap()
    }

    /**
     * The listener reacts only to later changes, so the current switch state is also applied once
     * below. Without that, rlMap would keep its layout-defined visibility until the first toggle.
     */
    fun toggleMap(){

        activity.findViewById<Switch>(R.id.swhMap).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.VISIBLE
            } else {
                activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.GONE
            }
        }

        if (activity.findViewById<Switch>(R.id.swhMap).isChecked){
            activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.VISIBLE
        }else {
            activity.findViewById<RelativeLayout>(R.id.rlMap).visibility = View.GONE
        }
    }

    /**
     * Each LiveData status drives the progress dialog. The activity is the lifecycle owner, so the
     * observer stops when the activity is destroyed.
     */
    fun getMyComplainList() {
        val fm = activity.supportFragmentManager
        val cProgressBar =
            CProgressBar.newInstance(activity.getString(R.string.searching_data))
        // The dialog cannot be dismissed by the user while loading; every terminal status below
        // dismisses it instead.
        cProgressBar.isCancelable = false
        complainVM.getComplainMaterialList(myComplain!!.id!!)
            .observe(activity, Observer { response ->
                when (response?.status) {
                    // With no connection the dialog simply closes, with no message shown.
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> cProgressBar.dismiss()
                    LDResponse.Status.LOADING -> cProgressBar.show(fm, null)
                    LDResponse.Status.LOADING_FINISHED -> {
                        cProgressBar.dismiss()
                        Timber.v("loading finished")
                    }
                    LDResponse.Status.SUCCESS -> {
                        cProgressBar.dismiss()
                        // A success with null data leaves the lists as they were.
                        if ((response.data != null)) {
                            // The result is cast straight to ArrayList, so the view model is
                            // expected to deliver that concrete type.
                            myComplainMaterialList = response.data as ArrayList<MyComplainMaterial>
                            filterMaterial(myComplainMaterialList)
                        }
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + response.error)
                        cProgressBar.dismiss()
                        activity.showShortToast(response.error!!)
                    }
                    // An expired token shows the server message, then logs the user out.
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        Timber.v("test" + response.error)
                        cProgressBar.dismiss()
                        activity.showShortToast(response.error!!)
                        LogoutUtils.logout(activity)
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Matching ignores case, so a type of "Image" or "IMAGE" lands in imageList. A material whose
     * type matches none of the three is dropped. Each FileInfo keeps the original type string and
     * path.
     */
    fun filterMaterial(materialList: ArrayList<MyComplainMaterial>) {

        for (material in materialList) {
            if (material.type.equals("image",ignoreCase = true))
                imageList.add(FileInfo(fileType = material.type, path = material.path))

            if (material.type.equals("audio",ignoreCase = true))
                audioList.add(FileInfo(fileType = material.type, path = material.path))

            if (material.type.equals("video",ignoreCase = true))
                videoList.add(FileInfo(fileType = material.type, path = material.path))
        }

        // Counts are refreshed once, after every material has been sorted.
        activity.setMaterialCountAndMbSize()
    }


}

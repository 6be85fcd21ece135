/*
 * Runs the complaint chat screen on behalf of ComplainChatActivity: it reads the signed-in
 * session, loads a complaint's earlier chat messages and posts new ones through ComplainVM.
 * onPostCreate must run first, because it sets up the adapter and socket and stores the complaint
 * that postMessage later needs. Each request follows the same pattern: show the animated loader,
 * observe the LiveData result with the activity as lifecycle owner, then act on the LDResponse
 * status. Successful results go into activity.adapter, and an expired token logs the user out.
 */
package com.fenriria.nepalpolice.features.generalpublic.mycomplain.chat.view

import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplain
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.dto.ChatMessage
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.DeviceUtils
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils

import timber.log.Timber

/**
 * Holds no views of its own; every UI change goes through the activity, which must already have
 * its adapter before any request succeeds.
 */
class ComplainChatActivityLogic(
    private val activity: ComplainChatActivity,
    private val sessionVM: SessionVM,
    private val complainVM: ComplainVM

) {

    /**
     * Taken from sessionVM at construction and replaced again on every isPublicUser call; null
     * means nobody is signed in.
     */
    var session: Session? = null
    /**
     * Only the user field that matches the session type is filled in init; the other stays null.
     */
    var publicUser: PublicUser? = null
    var policeUser: PoliceUser? = null

    /**
     * Filled from the intent extra in onPostCreate; postMessage reads its id.
     */
    private var myComplain: MyComplain? = null

    /**
     * Sets publicUser or policeUser from the session; with no session, both stay null.
     */
    init {
        session = sessionVM.session
        if (session != null) {
            if (session!!.isPublicUser) {
                publicUser = session!!.publicUser
            } else {
                policeUser = session!!.policeUser
            }
        }
    }

    /**
     * Reads the session afresh and returns true only when it is non-null and a public user. A null
     * session returns false, the same as a police user, and also sets the session field to null.
     */
    fun isPublicUser(): Boolean {
        session = sessionVM.session
        session?.run {
            return if (session!!.isPublicUser) {
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * Order matters: the adapter is created before any load can call submitList on it. The socket
     * is started before the complaint is read from the intent.
     */
    fun onPostCreate() {
        activity.setToolbarTitle("Chat Complain")
        if (isPublicUser()) {
            activity.initAdapter()
        } else {
            activity.initAdapter()
        }

        activity.initSocket()

        // With no complaint extra, no history is loaded and myComplain stays null.
        activity.intent?.run {
            this.getStringExtra(ComplainChatActivity.KEY_MYCOMPLAINT)?.let {
                val myComplain = GsonUtils.toObject(it, MyComplain::class.java)
                this@ComplainChatActivityLogic.myComplain = myComplain
                // Replaces the fixed "Chat Complain" title with the complaint's description.
                activity.setToolbarTitle("" + myComplain!!.description)
                // Uses the session value that isPublicUser has just refreshed; with no session,
                // the anonymous lookup by device id is used.
                if (session == null) {
                    getAllPreviousChatMessagesForAnonymous(myComplain.id!!)
                } else {
                    getAllPreviousChatMessages(myComplain.id!!)
                }
            }
        }
    }

    /**
     * Loads the history for a user who is not signed in, identifying the caller by complaint id
     * and the device id from DeviceUtils.
     */
    fun getAllPreviousChatMessagesForAnonymous(complainId: String) {
        //for loader
        Glide.with(activity)
            .load(R.drawable.police_siren3)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(activity.findViewById<AppCompatImageView>(R.id.ivProgress))
        // Every handled status below hides this loader again.
        activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = View.VISIBLE

        // The Observer is tied to the activity, so updates stop when the activity is destroyed.
        complainVM.getPreviousChatMessagesForAnonymous(complainId, DeviceUtils.getDeviceId(activity)) .observe(activity,
            Observer { response ->
                response?.let { it ->
                    when (it.status) {
                        LDResponse.Status.LOADING_FINISHED -> {
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                        }
                        // Also clears the message box, then replaces the adapter's whole list with
                        // the fetched messages; null data leaves the list unchanged.
                        LDResponse.Status.SUCCESS -> {
                            Timber.v("m" + it.data)
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                            activity.findViewById<AppCompatEditText>(R.id.etMessage).setText("")

                            it.data?.let { listOfMessages ->
                                activity.adapter!!.submitList(listOfMessages)
                            }
                        }
                        LDResponse.Status.ERROR -> {
                            Timber.v("error" + it.error)
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                        }
                        // Only this status shows the error to the user as a toast; ERROR is only
                        // logged.
                        LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                            Timber.v("error" + it.error)
                            activity.showToast(it.error!!)
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    /**
     * Loads the history for a signed-in user; it differs from the anonymous path by passing no
     * device id and by handling token expiry.
     */
    fun getAllPreviousChatMessages(complainId: String) {
        //for loader
        Glide.with(activity)
            .load(R.drawable.police_siren3)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(activity.findViewById<AppCompatImageView>(R.id.ivProgress))
        activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = View.VISIBLE

        complainVM.getPreviousChatMessages(complainId).observe(activity,
            Observer { response ->
                response?.let { it ->
                    when (it.status) {
                        LDResponse.Status.LOADING_FINISHED -> {
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                        }
                        LDResponse.Status.SUCCESS -> {
                            Timber.v("m" + it.data)
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                            activity.findViewById<AppCompatEditText>(R.id.etMessage).setText("")

                            it.data?.let { listOfMessages ->
                                activity.adapter!!.submitList(listOfMessages)
                            }
                        }
                        LDResponse.Status.ERROR -> {
                            Timber.v("error" + it.error)
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                        }
                        LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                            Timber.v("error" + it.error)
                            activity.showToast(it.error!!)
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                        }
                        // Shows the message and hides the loader before LogoutUtils.logout runs.
                        LDResponse.Status.TOKEN_EXPIRED -> {
                            activity.showToast(it.error!!)
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                            LogoutUtils.logout(activity)
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    /**
     * Needs onPostCreate to have stored myComplain and a user object that matches the session
     * type. Stamps the message with the complaint id, the sender type and the sender id, then
     * sends it.
     */
    fun postMessage(chatMessage: ChatMessage) {
        chatMessage.incidentId = myComplain!!.id!!

        // The type is checked again here, so a session that changed since init could pick a user
        // field that is still null.
        if (isPublicUser()) {
            chatMessage.userType = "public"
            chatMessage.createdBy = publicUser!!.userId!!
        } else {
            chatMessage.userType = "police"
            chatMessage.createdBy = policeUser!!.userId!!
        }


        //for loader
        Glide.with(activity)
            .load(R.drawable.police_siren3)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(activity.findViewById<AppCompatImageView>(R.id.ivProgress))
        // The loader is shown only after the message has its fields set.
        activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = View.VISIBLE

        complainVM.postComplainChatMessage(chatMessage).observe(activity,
            Observer { response ->
                response?.let { it ->
                    when (it.status) {
                        LDResponse.Status.LOADING_FINISHED -> {
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                        }
                        // Clears the input and adds the locally built message to the adapter with
                        // submit, without reloading the history from the server.
                        LDResponse.Status.SUCCESS -> {
                            Timber.v("m" + it.data)
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                            activity.findViewById<AppCompatEditText>(R.id.etMessage).setText("")
                            activity.adapter!!.submit(chatMessage)

                        }
                        LDResponse.Status.ERROR -> {
                            Timber.v("error" + it.error)
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                        }
                        LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                            Timber.v("error" + it.error)
                            activity.showToast(it.error!!)
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                        }
                        // Same handling as the history load: toast, hide the loader, then log out.
                        LDResponse.Status.TOKEN_EXPIRED -> {
                            activity.showToast(it.error!!)
                            activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility =
                                View.GONE
                            LogoutUtils.logout(activity)
                        }
                        else -> {
                        }
                    }
                }
            })
    }


}

/*
 * Runs the incident chat screen for IncidentChatActivity. It reads the signed-in session from
 * SessionVM, takes the incident passed as JSON in the launching intent, and loads and posts chat
 * messages through IncidentVM. onPostCreate must run first, because it creates the activity's
 * adapter and stores the incident that postMessage reads later. Each network call shows the
 * ivProgress image and observes the returned LiveData with the activity as lifecycle owner. When a
 * status arrives, the callback hides that image and then updates the adapter, shows a toast, or
 * logs out on an expired token.
 */
package com.fenriria.nepalpolice.features.generalpublic.myincident.chat.view

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.dto.ChatMessage
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.DeviceUtils
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import timber.log.Timber

/**
 * Every screen change goes through views and methods of the given activity, so this object must
 * not outlive it.
 */
class IncidentChatActivityLogic (private val activity: IncidentChatActivity, private val sessionVM: SessionVM, private val incidentVM: IncidentVM) {


    /**
     * A null session means nobody is signed in, and onPostCreate then fetches history anonymously;
     * isPublicUser overwrites this field on each call.
     */
    var session: Session? = null

    /**
     * init sets only one of publicUser and policeUser, according to the session's isPublicUser
     * flag; the other stays null.
     */
    var publicUser: PublicUser? = null

    var policeUser: PoliceUser? = null

    /**
     * Filled in onPostCreate from the intent extra; postMessage reads its id with !!, so it needs
     * this set before any message is sent.
     */
    private var myIncident: MyIncident? = null

    /**
     * The user objects are read only once, here. isPublicUser reads the session again on every
     * call, so the two can disagree if the session changes while the screen is open.
     */
    init {
        session = sessionVM.session
        if(session!=null){
            if(session!!.isPublicUser){
                publicUser = session!!.publicUser
            }else{
                policeUser = session!!.policeUser
            }
        }
    }

    /**
     * Returns true only when a session exists and is flagged as public, so both no session and a
     * police session give false.
     */
    fun isPublicUser(): Boolean {
        session = sessionVM.session
        if(session!=null){
            if(session!!.isPublicUser){
                return true
            }
        }

        return false
    }

    fun onPostCreate() {
        activity.setToolbarTitle("Chat Incident")
        if(isPublicUser()) {
            activity.initAdapter()
        } else {
            activity.initAdapter()
        }

        // The socket is started before the intent is read, so it is set up even when no incident
        // extra is present.
        activity.initSocket()

        if(activity.intent!=null){
            // The incident travels as a JSON string under KEY_MYINCIDENT and is parsed with
            // GsonUtils; without the extra, no history is loaded.
            val json = activity.intent.getStringExtra(IncidentChatActivity.KEY_MYINCIDENT)
            if(json!=null){
                myIncident = GsonUtils.toObject(json, MyIncident::class.java)
                activity.setToolbarTitle(myIncident!!.description.toString())
                // session here is the value last refreshed by isPublicUser during this same
                // method.
                if(session ==null){
                    getAllPreviousChatMessagesForAnonymous(myIncident!!.id!!)
                }else{
                    getAllPreviousChatMessages(myIncident!!.id!!)
                }

            }
        }


    }

    /**
     * Identifies the viewer by device id instead of a signed-in user, and has no TOKEN_EXPIRED
     * branch, so that status falls to the empty else.
     */
    fun getAllPreviousChatMessagesForAnonymous(incidentId: String){
        Glide.with(activity)
            .load(R.drawable.police_siren3)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(activity.findViewById<AppCompatImageView>(R.id.ivProgress))

        activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = VISIBLE

        // With the activity as lifecycle owner, the callback runs for each emitted status while
        // the activity is started and is dropped when the activity is destroyed; each call of this
        // method adds a new observer.
        incidentVM.getPreviousChatMessagesForAnonymous(incidentId, DeviceUtils.getDeviceId(activity)).observe(activity) {
            when(it?.status){
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m"+it.data)
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE
                    activity.findViewById<AppCompatEditText>(R.id.etMessage).setText("")
                    // submitList replaces the whole list, and the adapter must already exist from
                    // initAdapter in onPostCreate.
                    it.data?.let { body ->

                        activity.adapter!!.submitList(body)
                    }

                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error"+it.error)
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE

                }

                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error"+it.error)
                    // The toast needs a non-null error text, since it is read with !!.
                    activity.showToast(it.error!!)
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE
                }

                LDResponse.Status.LOADING_FINISHED -> {
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE
                }
                else -> {

                }
            }
        }


    }

    /**
     * Same flow as the anonymous load, but keyed only by incident id and with handling for an
     * expired token.
     */
    fun getAllPreviousChatMessages(incidentId: String){
        Glide.with(activity)
            .load(R.drawable.police_siren3)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(activity.findViewById<AppCompatImageView>(R.id.ivProgress))

        activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = VISIBLE

        incidentVM.getPreviousChatMessages(incidentId).observe(activity) {
            when(it?.status){
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m"+it.data)
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE
                    activity.findViewById<AppCompatEditText>(R.id.etMessage).setText("")
                    it.data?.let { body ->

                        activity.adapter!!.submitList(body)
                    }

                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error"+it.error)
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE

                }

                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error"+it.error)
                    activity.showToast(it.error!!)
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE
                }


                // An expired token shows the error, hides the progress image and signs the user
                // out through LogoutUtils.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showToast(it.error!!)
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE
                    LogoutUtils.logout(activity)
                }

                LDResponse.Status.LOADING_FINISHED -> {
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE
                }
                else -> {

                }
            }
        }


    }


    /**
     * Fills in the incident id, sender type and sender id before sending, so callers only need to
     * set the message content.
     */
    fun postMessage(chatMessage: ChatMessage){
        chatMessage.incidentId = myIncident!!.id!!
        // Uses the current session type, and the user object stored by init must match it, because
        // the matching one is read with !!; for example, a public session needs publicUser set.
        if(isPublicUser()){
            chatMessage.userType = "public"
            chatMessage.createdBy = publicUser!!.userId!!
        }else{
            chatMessage.userType = "police"
            chatMessage.createdBy = policeUser!!.userId!!
        }
        Glide.with(activity)
            .load(R.drawable.police_siren3)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(activity.findViewById<AppCompatImageView>(R.id.ivProgress))

        activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = VISIBLE

        incidentVM.postIncidentChatMessage(chatMessage).observe(activity) {
            when(it?.status){
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m"+it.data)
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE
                    activity.findViewById<AppCompatEditText>(R.id.etMessage).setText("")
                    // On success, the sent object itself is added to the adapter, so history is
                    // not fetched again after a post.
                    activity.adapter!!.submit(chatMessage)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error"+it.error)
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE

                }

                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error"+it.error)
                    activity.showToast(it.error!!)
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE
                }


                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showToast(it.error!!)
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE
                    LogoutUtils.logout(activity)
                }

                LDResponse.Status.LOADING_FINISHED -> {
                    activity.findViewById<AppCompatImageView>(R.id.ivProgress).visibility = GONE
                }
                else -> {

                }
            }
        }
    }
}

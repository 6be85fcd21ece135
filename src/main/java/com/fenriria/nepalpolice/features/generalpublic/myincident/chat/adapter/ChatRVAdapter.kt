/*
 * Shows a chat thread in a RecyclerView, one chat_row per message, each drawn in either a public
 * card or a police card. The constructor takes the signed-in user's id from the session, and
 * onBindViewHolder compares it with each message's createdBy to choose the card; messages from
 * anyone else are placed by their userType. submitList replaces the whole list and submit appends
 * one message. Both redraw every row and then call gotoLastIndex, which passes the last message's
 * index to the optional listener so the host can scroll there, so set listener before submitting.
 */
package com.fenriria.nepalpolice.features.generalpublic.myincident.chat.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.dto.ChatMessage
import com.fenriria.nepalpolice.glide.GlideApp
import com.fenriria.nepalpolice.sharedpreferences.Session

import de.hdodenhof.circleimageview.CircleImageView

import timber.log.Timber

class ChatRVAdapter(context: Context,
                    session: Session?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until the host sets it; while null, gotoLastIndex does nothing.
     */
    var listener: ChatListener? = null
    private var chatList: ArrayList<ChatMessage> = arrayListOf()
    var context: Context
    private var session: Session? = null
    private val layoutInflater: LayoutInflater
    private lateinit var layoutView: View
    /**
     * Set only when a session is passed; otherwise keeps its initial value.
     */
    private var userId = ""

    init {
        this.context = context
        layoutInflater = LayoutInflater.from(context)
        this.session = session
        // When a session is present, the user object for its type and that user's userId must be
        // non-null, or the !! throws during construction.
        session?.let {
            userId = if(it.isPublicUser) {
                it.publicUser!!.userId!!
            }else {
                it.policeUser!!.userId!!
            }
        }
    }
    interface ChatListener {
        fun moveToLastIndex(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
            // Every row inflates the same layout whatever the viewType, with attachToRoot false
            // because RecyclerView attaches rows itself; both cards exist in each row and binding
            // shows one and hides the other.
            layoutView = LayoutInflater.from(parent.context)
                .inflate(R.layout.chat_row, parent, false)
        return FamilyVH(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns FamilyVH.
        val familyVH = holder as FamilyVH
        if (chatList.size > 0) {
            val chatItem = chatList[position]
            // Own messages and messages from public users use the public card; the rest use the police card
            if (userId == chatItem.createdBy){
                familyVH.cvPublic.visibility = View.VISIBLE
                familyVH.cvPolice.visibility = View.GONE
                familyVH.tvMessagePublic.text = chatItem.message
                // With no session, the default profile drawable is shown.
                if (session == null){
                    GlideApp.with(context)
                        .load(R.drawable.ic_profile_new)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .error(R.color.gray)
                        .centerInside().into(familyVH.ivLogoPublic)
                } else {
                    // A public session user with a non-blank profilePhoto gets that photo; a blank
                    // photo or a police session gets the default drawable. skipMemoryCache(true)
                    // makes each bind load from the disk cache or the source rather than memory,
                    // and gray is shown if loading fails.
                    if (session!!.isPublicUser) {
                        val user = session!!.publicUser!!
                        if (user.profilePhoto.isNullOrBlank()) {
                            GlideApp.with(context)
                                .load(R.drawable.ic_profile_new)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true)
                                .error(R.color.gray)
                                .centerInside().into(familyVH.ivLogoPublic)
                        } else {
                            GlideApp.with(context)
                                .load(user.profilePhoto)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true)
                                .error(R.color.gray)
                                .centerInside().into(familyVH.ivLogoPublic)
                        }
                    } else {
                        GlideApp.with(context)
                            .load(R.drawable.ic_profile_new)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(true)
                            .error(R.color.gray)
                            .centerInside().into(familyVH.ivLogoPublic)
                    }
                }
            }else {
                // Matching ignores case, so "Public" and "PUBLIC" also select the public card; any
                // other value falls through to the police card.
                if (chatItem.userType.equals("public", ignoreCase = true)){
                    familyVH.cvPublic.visibility = View.VISIBLE
                    familyVH.cvPolice.visibility = View.GONE
                    familyVH.tvMessagePublic.text = chatItem.message
                    if (session == null){
                        GlideApp.with(context)
                            .load(R.drawable.ic_profile_new)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(true)
                            .error(R.color.gray)
                            .centerInside().into(familyVH.ivLogoPublic)
                    } else {
                        // The avatar here is taken from the session user, not from the message, so
                        // a public message from someone else shows the signed-in public user's
                        // photo or the default drawable.
                        if (session!!.isPublicUser) {
                            val user = session!!.publicUser!!
                            if (user.profilePhoto.isNullOrBlank()) {
                                GlideApp.with(context)
                                    .load(R.drawable.ic_profile_new)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .skipMemoryCache(true)
                                    .error(R.color.gray)
                                    .centerInside().into(familyVH.ivLogoPublic)
                            } else {
                                GlideApp.with(context)
                                    .load(user.profilePhoto)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .skipMemoryCache(true)
                                    .error(R.color.gray)
                                    .centerInside().into(familyVH.ivLogoPublic)
                            }
                        } else {
                            GlideApp.with(context)
                                .load(R.drawable.ic_profile_new)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true)
                                .error(R.color.gray)
                                .centerInside().into(familyVH.ivLogoPublic)
                        }
                    }
                }else {
                    // Both visibilities are set on every bind because rows are recycled; a row
                    // that last showed the public card would otherwise keep it visible.
                    familyVH.cvPublic.visibility = View.GONE
                    familyVH.cvPolice.visibility = View.VISIBLE
                    familyVH.tvMessagePolice.text = chatItem.message
                    // Police messages always show the fixed logo drawable, never a user photo.
                    GlideApp.with(context)
                        .load(R.drawable.nepal_police_logo)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .error(R.color.gray)
                        .centerInside().into(familyVH.ivLogoPolice)
                }
            }

        }
    }


    override fun getItemCount(): Int {
        // Zero when no list has been submitted, so nothing is bound and the listener is not
        // called.
        return chatList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(icList: List<ChatMessage>) {
        chatList.clear()
        // The adapter holds its own copy of the caller's list, so later calls to submit add only
        // to that copy.
        chatList = ArrayList(icList)
        notifyDataSetChanged()
        // Runs after the notify so the reported index exists in the redrawn list; for example,
        // submitting 5 messages reports index 4.
        gotoLastIndex()
        // Logs the incoming list's size at verbose level.
        Timber.v("count file accountlist : "+icList.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submit(chatMessage: ChatMessage) {
        // The new message goes to the end and becomes the last row; for example, a list of 3 grows
        // to 4 and gotoLastIndex reports index 3.
        chatList.add(chatMessage)
        // Redraws every row instead of inserting one, so each visible row is bound again.
        notifyDataSetChanged()
        gotoLastIndex()
    }
    /**
     * Looks up the row's views once when it is created, so binding only sets text, visibility and
     * images.
     */
    inner class FamilyVH(itemView : View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tvMessagePublic: AppCompatTextView
        lateinit var tvMessagePolice: AppCompatTextView
        lateinit var ivLogoPublic: CircleImageView
        lateinit var ivLogoPolice: CircleImageView
        lateinit var cvPublic: CardView
        lateinit var cvPolice: CardView
        init {
            tvMessagePublic = itemView.findViewById(R.id.tv_messagePublic)
            tvMessagePolice = itemView.findViewById(R.id.tv_messagePolice)
            ivLogoPublic = itemView.findViewById(R.id.iv_logoPublic)
            ivLogoPolice = itemView.findViewById(R.id.iv_logoPolice)
            cvPublic = itemView.findViewById(R.id.cvPublic)
            cvPolice = itemView.findViewById(R.id.cvPolice)
        }
    }
    fun gotoLastIndex(){
        listener?.let {
            // An empty list sends nothing, so the listener never receives index -1.
            if (chatList.isNotEmpty()) {
                it.moveToLastIndex(chatList.size - 1)
            }
        }
    }
}

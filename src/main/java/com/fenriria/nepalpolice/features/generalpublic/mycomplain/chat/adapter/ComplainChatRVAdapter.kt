/*
 * Shows a complaint's chat thread, where each row inflates one layout holding both a public card
 * and a police card, and binding shows one of them and hides the other. The init block reads the
 * signed-in user's id from the session, and onBindViewHolder compares it with each message's
 * author to choose the side. Callers replace the whole list with submitList or append one message
 * with submit. Both then call gotoLastIndex, which asks the registered ChatListener to scroll to
 * the newest item.
 */
package com.fenriria.nepalpolice.features.generalpublic.mycomplain.chat.adapter

import android.content.Context
import android.graphics.drawable.Drawable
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
import com.fenriria.nepalpolice.glide.GlideRequest
import com.fenriria.nepalpolice.sharedpreferences.Session
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

class ComplainChatRVAdapter(
    var context: Context,
    private var session: Session?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private lateinit var layoutView: View
    private var chatList = arrayListOf<ChatMessage>()
    /**
     * Filled once in init and compared with each message's createdBy in onBindViewHolder.
     */
    private var userId = ""

    /**
     * Optional hook: when it is null, gotoLastIndex does nothing.
     */
    var listener: ChatListener? = null

    /**
     * A non-null session must hold the user object that matches isPublicUser, because the !! calls
     * throw otherwise. With a null session no id is read.
     */
    init {
        if (session != null) {
            if (session!!.isPublicUser) {
                userId = session!!.publicUser!!.userId!!
            } else {
                userId = session!!.policeUser!!.userId!!
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        layoutView = inflater.inflate(R.layout.chat_row, parent, false)
        return FamilyVH(layoutView)
    }

    override fun getItemCount(): Int {
        return chatList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as FamilyVH

        // getItemCount returns chatList.size, so this check only guards against the list changing
        // between layout and bind.
        if (chatList.size > 0) {
            val model = chatList[position]
            var requestBuilder: GlideRequest<Drawable>

            // Own messages and messages from public users go on the public side
            if (userId == model.createdBy || model.userType.equals("public", ignoreCase = true)) {
                // The row is reused, so both cards are set every time. Setting only one would
                // leave the other card showing from an earlier message.
                vh.cvPublic.visibility = View.VISIBLE
                vh.cvPolice.visibility = View.GONE

                vh.tvMessagePublic.text = model.message

                // skipMemoryCache(true) with the AUTOMATIC strategy means each bind reloads the
                // image without Glide's memory cache, though a disk cached copy can still be used.
                if (session == null) {
                    requestBuilder = GlideApp.with(context)
                        .load(R.drawable.ic_profile_new)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .error(R.color.gray)
                        .centerInside()
                    requestBuilder.into(vh.ivLogoPublic)
                } else {
                    // The avatar comes from the viewer's own session and not from the message. A
                    // viewer who is a public user with a photo therefore sees that photo beside
                    // every public-side message, including messages from other public users.
                    if (session!!.isPublicUser) {
                        val u = session!!.publicUser!!
                        if (u.profilePhoto.isNullOrBlank()) {
                            requestBuilder = GlideApp.with(context)
                                .load(R.drawable.ic_profile_new)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true)
                                .error(R.color.gray)
                                .centerInside()
                            requestBuilder.into(vh.ivLogoPublic)
                        } else {
                            requestBuilder = GlideApp
                                .with(context)
                                .load(u.profilePhoto)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true)
                                .error(R.color.gray)
                                .centerInside()
                            requestBuilder.into(vh.ivLogoPublic)
                        }
                    } else {
                        requestBuilder = GlideApp.with(context)
                            .load(R.drawable.ic_profile_new)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(true)
                            .error(R.color.gray)
                            .centerInside()
                        requestBuilder.into(vh.ivLogoPublic)
                    }
                }
            } else {
                // Every message that fails the check above goes here, with the police logo as a
                // fixed avatar.
                vh.cvPublic.visibility = View.GONE
                vh.cvPolice.visibility = View.VISIBLE
                vh.tvMessagePolice.text = model.message

                requestBuilder = GlideApp.with(context)
                    .load(R.drawable.nepal_police_logo)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .error(R.color.gray)
                    .centerInside()
                requestBuilder.into(vh.ivLogoPolice)
            }
        }
    }

    /**
     * The cast requires the caller to pass an ArrayList at runtime. The adapter then keeps that
     * same object, so later submit calls add to the caller's list.
     */
    fun submitList(icList: List<ChatMessage>) {
        // When a different list is passed, the old one is emptied before it is dropped, so anyone
        // still holding it sees it empty.
        if (chatList !== icList) chatList.clear()
        chatList = icList as ArrayList<ChatMessage>
        notifyDataSetChanged()
        gotoLastIndex()
        Timber.v("count file accountlist : " + icList.size)
    }

    /**
     * Appends to the end and redraws every row, then scrolls. For example, a third message lands
     * at index 2 and the listener gets 2.
     */
    fun submit(message: ChatMessage) {
        chatList.add(message)
        notifyDataSetChanged()
        gotoLastIndex()
    }

    /**
     * Looks up both cards and their text and image views once per inflated row, so that binding
     * only changes their visibility and content.
     */
    inner class FamilyVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvMessagePublic: AppCompatTextView = itemView.findViewById(R.id.tv_messagePublic)
        var tvMessagePolice: AppCompatTextView = itemView.findViewById(R.id.tv_messagePolice)

        var ivLogoPublic: CircleImageView = itemView.findViewById(R.id.iv_logoPublic)
        var ivLogoPolice: CircleImageView = itemView.findViewById(R.id.iv_logoPolice)

        var cvPublic: CardView = itemView.findViewById(R.id.cvPublic)
        var cvPolice: CardView = itemView.findViewById(R.id.cvPolice)
    }

    /**
     * Passes the last valid index, so 5 messages give 4. An empty list sends nothing, which avoids
     * passing -1.
     */
    fun gotoLastIndex() {
        listener?.let {
            if (chatList.isNotEmpty()) {
                it.moveToLastIndex(chatList.size - 1)
            }
        }
    }

    /**
     * Implemented by the screen that owns the RecyclerView, which is expected to scroll to the
     * given position.
     */
    interface ChatListener {
        fun moveToLastIndex(position: Int)
    }
}

/*
 * Lists the documents attached to a user guide as cards, each showing an icon chosen from the
 * document's type and reporting taps to an optional listener. submitList swaps in the caller's
 * list and redraws. onBindViewHolder compares the type's prefix without regard to case to pick a
 * bundled drawable, which Glide loads into the card's circular image. Only one holder type is
 * created, so every holder is a UserGuideDocumentVH.
 */
package com.fenriria.nepalpolice.features.common.user_guide.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.news.dto.NewsDocument

import de.hdodenhof.circleimageview.CircleImageView

import timber.log.Timber

class UserGuideDetailsRvAdapter(
    var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater: LayoutInflater
    private var documentList: List<NewsDocument> = ArrayList()

    /**
     * Optional; when it is not set, taps on a card are only logged.
     */
    var listener: UserGuideDetailsListener? = null

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user_guide_details_document, parent, false)
        return UserGuideDocumentVH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates UserGuideDocumentVH.
        val vh  = holder as UserGuideDocumentVH

        if (documentList.isEmpty()) {
            return
        }

        val document = documentList[position]
        val type = document.type

        // Prefix checks ignore case, so "PDF" and "pdf" both match. The prefixes are distinct, so
        // at most one branch loads an icon, and a type with none of these prefixes loads none.
        if(type!!.startsWith("pdf", true)){
            Glide.with(context)
                .load(R.drawable.pdf_new)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(vh.ivDownload)
        }
        if(type.startsWith("xls", true)) {
            Glide.with(context)
                .load(R.drawable.xls)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(vh.ivDownload)
        }
        if(type.startsWith("doc", true)) {
            Glide.with(context)
                .load(R.drawable.msword)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(vh.ivDownload)
        }
        if(type.startsWith("file", true)) {
            Glide.with(context)
                .load(R.drawable.file)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(vh.ivDownload)
        }
        // Any type beginning with "image", e.g. "Image/png", gets the jpg icon.
        if(type.startsWith("image", true)) {
            Glide.with(context)
                .load(R.drawable.jpg)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(vh.ivDownload)
        }
        // Audio and video share the generic file icon with "file".
        if(type.startsWith("audio", true)) {
            Glide.with(context)
                .load(R.drawable.file)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(vh.ivDownload)
        }
        if(type.startsWith("video", true)) {
            Glide.with(context)
                .load(R.drawable.file)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(vh.ivDownload)
        }

        // The closure captures this bind's position and document. The listener is read at tap
        // time, so setting it after binding still takes effect.
        vh.cvNewsDocument.setOnClickListener {
            if(listener != null) {
                listener!!.onClick(position, document)
            } else {
                Timber.v("You have forgot to initiazlie listener!")
            }
        }

    }

    override fun getItemCount(): Int {
        return  documentList.size
    }

    /**
     * Looks up the icon and card views once per holder instead of on every bind.
     */
    inner class UserGuideDocumentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivDownload: CircleImageView
        val cvNewsDocument: CardView

        init {
            ivDownload = itemView.findViewById(R.id.ivDownload)
            cvNewsDocument = itemView.findViewById(R.id.cvUserGuideDocument)
        }
    }

    /**
     * Keeps the given list itself rather than a copy, so it should not be changed afterwards
     * without calling submitList again.
     */
    fun submitList(icList: List<NewsDocument>) {
        documentList = icList
        notifyDataSetChanged()
        Timber.v("count file accountlist : " + icList.size)
    }

    /**
     * Callback that receives the adapter position and the document of a tapped card.
     */
    interface UserGuideDetailsListener {
        fun onClick(position: Int, newsDocument: NewsDocument)
    }
}

/*
 * Shows a news item's attachments as tappable cards, each with an icon chosen from the
 * attachment's type. The whole list is swapped in through submitList, which redraws every row.
 * onBindViewHolder then reads that row's entry, loads its icon through Glide and wires the card
 * tap to listener, passing the bound position and the entry.
 */
package com.fenriria.nepalpolice.features.generalpublic.news.adapter

import android.annotation.SuppressLint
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

/**
 * The constructor context is kept for the Glide loads made while binding rows.
 */
class NewsDocumentRVAdapter (context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until submitList is called; after that it is the very
     * list object that was passed in.
     */
    private var documentList = mutableListOf<NewsDocument>()
    /**
     * Holds only the most recently inflated row; each holder keeps its own view.
     */
    private lateinit var layoutView: View
    private val layoutInflater: LayoutInflater
    /**
     * Optional; while it is null, a card tap only logs a message.
     */
    var listener: NewsListener? = null
    var context: Context = context

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.news_document_row, parent, false)
        return NewsDocumentVH(layoutView)
    }

    inner class NewsDocumentVH(itemView: View) : RecyclerView.ViewHolder(itemView){
        var ivDownload: CircleImageView = itemView.findViewById(R.id.ivDownload)
        var cvNewsDocument: CardView = itemView.findViewById(R.id.cvNewsDocument)
    }

    interface NewsListener {
        fun onClick(position: Int, newsDocument: NewsDocument)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns NewsDocumentVH.
        val vh: NewsDocumentVH = holder as NewsDocumentVH
        if (documentList.isNotEmpty()) {
            val data = documentList[position]
            val iType = data.type

            // The type is matched by case-insensitive prefix, so "PDF" and "pdf" both give the PDF
            // icon. The checks are separate ifs rather than else-ifs, and a null type, or one
            // matching no prefix, loads no icon in this call.
            if (iType != null) {
                if (iType.startsWith("pdf", true)) {
                    Glide.with(context!!).load(R.drawable.pdf_new).centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(vh.ivDownload)
                }
                if (iType.startsWith("xls", true)) {
                    Glide.with(context!!).load(R.drawable.xls).centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(vh.ivDownload)
                }
                if (iType.startsWith("doc", true)) {
                    Glide.with(context!!).load(R.drawable.msword).centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(vh.ivDownload)
                }
                if (iType.startsWith("file", true)) {
                    Glide.with(context!!).load(R.drawable.file).centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(vh.ivDownload)
                }
                if (iType.startsWith("image", true)) {
                    Glide.with(context!!).load(R.drawable.jpg).centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(vh.ivDownload)
                }
                // Audio and video reuse the generic icon that the "file" prefix also gets.
                if (iType.startsWith("audio", true)) {
                    Glide.with(context).load(R.drawable.file).centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(vh.ivDownload)
                }
                if (iType.startsWith("video", true)) {
                    Glide.with(context).load(R.drawable.file).centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(vh.ivDownload)
                }
            }
            // The position and entry are captured at bind time; binding the row again replaces
            // this click listener.
            vh.cvNewsDocument.setOnClickListener {
                if (listener != null) {
                    listener!!.onClick(position, data)
                } else {
                    Timber.v("You have forgot to initiazlie listener!")
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return documentList.size;
    }

    /**
     * A full refresh is used on purpose, because the old and new lists are not compared.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(icList: MutableList<NewsDocument>) {
        // The list is taken as is, so its size becomes the item count at once.
        documentList = icList;
        notifyDataSetChanged()

        Timber.v("count file accountlist : " + icList.size)
    }
}

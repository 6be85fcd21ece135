/*
 * Shows FileInfo images as rows, each loaded by Glide from its path into a zoomable PhotoView with
 * a counter and an optional delete button. The list comes in through submitList and shrinks
 * through removeAt, and each call triggers a full rebind. Delete taps are only reported to the
 * PicListener, so taking the item out is left to the listener side calling removeAt.
 */
package com.fenriria.nepalpolice.features.generalpublic.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.glide.GlideApp
import java.util.ArrayList
import timber.log.Timber

class FileInfoPicRVAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the list passed to submitList itself, not a copy, so removeAt also shrinks the
     * caller's list.
     */
    private var picList: java.util.ArrayList<FileInfo> = arrayListOf()
    var listener: PicListener? = null
    var context: Context

    /**
     * When true, rows bind without the delete button; already bound rows only change on the next
     * rebind, such as a submitList.
     */
    var viewOnlyModeEnabled: Boolean = false
    private val layoutInflater: LayoutInflater
    private var layoutView: View? = null

    init {
        this.context = context
        layoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        layoutView = LayoutInflater.from(parent!!.context).inflate(R.layout.fileinfo_pic_row, parent, false)
        val holder = BusRowViewHolder(layoutView!!)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: FileInfoPicRVAdapter.BusRowViewHolder = holder as FileInfoPicRVAdapter.BusRowViewHolder

        if (picList.size > 0) {
            val atfData: FileInfo = picList[position]
            // Skipping the memory cache makes each bind reload from the disk cache or source; a
            // failed load shows the gray color resource, and centerInside keeps the whole image
            // visible.
            GlideApp.with(context).load(atfData.path).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .error(R.color.gray).centerInside().into(vh.ivPicture)

            // The counter is 1-based over the total, so the third of five rows reads 3/5.
            vh.tvPicCount.text = (position + 1).toString() + "/" + itemCount

            if (viewOnlyModeEnabled) {
                vh.ivDelete.visibility = View.GONE
            } else {

                vh.ivDelete.visibility = View.VISIBLE
                // The position is captured at bind time, and because removeAt rebinds every row,
                // the captured values stay in step with the list after a removal.
                vh.ivDelete.setOnClickListener(View.OnClickListener {
                    listener?.onDelete(position, atfData)
                })

            }

        }
    }


    override fun getItemCount(): Int {
        return picList.size
    }


    interface PicListener {
        fun onDelete(position: Int, atf: FileInfo)
    }

    fun submitList(atfList: ArrayList<FileInfo>) {
        picList = atfList
        this.notifyDataSetChanged()
        Timber.v("count file accountlist : ${atfList.size}")
    }

    fun removeAt(position: Int) {
        picList.removeAt(position)
        this.notifyDataSetChanged()
    }
    inner class BusRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPicture: PhotoView = itemView.findViewById(R.id.ivPicture)
        var tvPicCount: AppCompatTextView = itemView.findViewById(R.id.tvPicCount)
        var ivDelete: AppCompatImageView = itemView.findViewById(R.id.ivDelete)
    }

}

/*
 * Lists recorded audio files as numbered rows whose play, stop, card and delete taps are forwarded
 * to a listener with the row position and its FileInfo. submitList takes the caller's list as the
 * adapter's data, so removeAt also removes from that same list. Every change redraws all rows,
 * which keeps the positions captured in the click handlers current.
 */
package com.fenriria.nepalpolice.features.generalpublic.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.FileInfo
import timber.log.Timber

class FileInfoAudioRVAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var picList = ArrayList<FileInfo>()
    var context: Context
    private lateinit var layoutView: View
    var listener: AudioListener? = null
    /**
     * When true, rows hide the delete icon, so items can be played but not removed; it takes
     * effect on the next bind.
     */
    var viewOnlyModeEnabled: Boolean = false


    init {
        this.context = context
    }
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        layoutView = LayoutInflater.from(parent.context).inflate(
            R.layout.fileinfo_audio_row,
            parent,
            false
        )
        return FileInfoVH(layoutView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val vh: FileInfoVH = holder as FileInfoVH
        // Reads the list only when it has items; with no items getItemCount is 0 and no row is
        // bound anyway.
        if (picList.size > 0) {


            val fileInfo: FileInfo = picList[position]
            // Titles count from one: position 0 shows Audio 1.
            vh.tvTitle.text = "Audio ${position + 1}"

            if (viewOnlyModeEnabled) {
                vh.ivDelete.visibility = View.GONE
            } else {
                vh.ivDelete.visibility = View.VISIBLE
                // The delete only reports the row; the item leaves the list when removeAt is
                // called.
                vh.ivDelete.setOnClickListener {

                    listener?.onDelete(position, fileInfo)

                }
            }
            vh.ivPlay.setOnClickListener {

                listener?.onPlay(position, fileInfo)

            }

            vh.ivStop.setOnClickListener {

                listener?.onStop(position, fileInfo)

            }

            // Tapping anywhere on the card starts playback just like the play icon.
            vh.cvFileInfo.setOnClickListener {

                listener?.onPlay(position, fileInfo)

            }

        }

    }

    override fun getItemCount(): Int {
        return picList.size
    }

    fun submitList(atfList: ArrayList<FileInfo>) {
        this.picList = atfList
        notifyDataSetChanged()
        Timber.v("count file accountlist : ${atfList.size}")
    }

    fun removeAt(position: Int) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        picList.removeAt(position)
        notifyDataSetChanged()
    }

    inner class FileInfoVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cvFileInfo: CardView = itemView.findViewById(R.id.cvFileInfo)
        var ivPlay: AppCompatImageView = itemView.findViewById(R.id.ivPlay)
        var ivStop: AppCompatImageView = itemView.findViewById(R.id.ivStop)
        var tvTitle: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        var ivDelete: AppCompatImageView = itemView.findViewById(R.id.ivDelete)

    }

    interface AudioListener {
        fun onDelete(position: Int, fileInfo: FileInfo)
        fun onPlay(position: Int, fileInfo: FileInfo)
        fun onStop(position: Int, fileInfo: FileInfo)
    }
}

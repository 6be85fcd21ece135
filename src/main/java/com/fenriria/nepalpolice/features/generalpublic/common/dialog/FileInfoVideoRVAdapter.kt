/*
 * Lists FileInfo videos as cards titled by their 1-based position and forwards play, stop and
 * delete taps to a VideoListener with the row's position and item. The adapter does no playback
 * itself, so what onPlay and onStop do is up to the listener. The list comes in through submitList
 * and shrinks through removeAt, and each call is followed by a full rebind that refreshes every
 * row's captured position and title number.
 */
package com.fenriria.nepalpolice.features.generalpublic.common.dialog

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
import java.util.ArrayList

class FileInfoVideoRVAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stores the submitted list itself, not a copy, so removeAt also removes from the caller's
     * list.
     */
    private var videoList: java.util.ArrayList<FileInfo> = arrayListOf()
    var listener: VideoListener? = null
    var context: Context
    /**
     * Hides only the delete button when true; play, stop and card taps stay active in either mode.
     */
    var viewOnlyModeEnabled: Boolean = false
    private val layoutInflater: LayoutInflater
    private var layoutView: View? = null

    init {
        this.context = context
        layoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        layoutView = LayoutInflater.from(parent!!.context).inflate(R.layout.fileinfo_video_row, parent, false)
        val holder = VideoRowVH(layoutView!!)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: FileInfoVideoRVAdapter.VideoRowVH = holder as FileInfoVideoRVAdapter.VideoRowVH

        if (videoList.size > 0) {
            val fileInfo: FileInfo = videoList[position]

            // Titles follow list order, so after the second of three videos is removed, the last
            // one is rebound as Video 2.
            vh.tvTitle.text = "Video ${position + 1}"
            if (viewOnlyModeEnabled) {
                vh.ivDelete.visibility = View.GONE
            } else {
                vh.ivDelete.visibility = View.VISIBLE
                vh.ivDelete.setOnClickListener(View.OnClickListener {
                    listener?.onDelete(position, fileInfo)
                })
            }

            vh.ivPlay.setOnClickListener(View.OnClickListener {
                listener?.onPlay(position, fileInfo)
            })

            vh.ivStop.setOnClickListener(View.OnClickListener {
                listener?.onStop(position, fileInfo)
            })

            // A tap anywhere on the card also calls onPlay, the same as the play icon.
            vh.cvFileInfo.setOnClickListener(View.OnClickListener {
                listener?.onPlay(position, fileInfo)
            })

        }
    }


    override fun getItemCount(): Int {
        return videoList.size
    }


    interface VideoListener {
        fun onPlay(position: Int, fileInfo: FileInfo)

        fun onStop(position: Int, fileInfo: FileInfo)

        fun onDelete(position: Int, fileInfo: FileInfo)
    }

    fun submitList(atfList: ArrayList<FileInfo>) {
        videoList = atfList
        this.notifyDataSetChanged()
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException. notifyDataSetChanged, rather
     * than a single-item removal notice, is what makes every row rebind and refresh the position
     * its click handlers captured.
     */
    fun removeAt(position: Int) {
        videoList.removeAt(position)
        this.notifyDataSetChanged()
    }

    inner class VideoRowVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cvFileInfo: CardView = itemView.findViewById(R.id.cvFileInfo)
        var ivPlay: AppCompatImageView = itemView.findViewById(R.id.ivPlay)
        var ivStop: AppCompatImageView = itemView.findViewById(R.id.ivStop)
        var tvTitle: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        var ivDelete: AppCompatImageView = itemView.findViewById(R.id.ivDelete)
    }
}

/*
 * Shows police calendar documents as zoomable PhotoView images in a RecyclerView. setCalendars
 * replaces the whole backing list and rebinds every row. Each holder loads its document path
 * through Glide at full resolution.
 */
package com.fenriria.nepalpolice.features.police.police_calendar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.police.police_calendar.dto.CalendarDoc

typealias PoliceCalendars = ArrayList<CalendarDoc>

class PoliceCalendarAdapter : RecyclerView.Adapter<PoliceCalendarAdapter.PoliceCalendarViewHolder>() {

    // Owned by the adapter. setCalendars copies the caller's elements in, so later changes to the
    // caller's list do not reach the display.
    private val mCalendars: PoliceCalendars = ArrayList()

    // It clears before adding, so repeated calls replace the contents and do not append. No diff
    // is computed, so notifyDataSetChanged rebinds every row.
    fun setCalendars(images: List<CalendarDoc>) {
        this.mCalendars.apply {
            clear()
            addAll(images)
        }
        notifyDataSetChanged()
    }

    // No bounds check is made: a position outside 0 until itemCount throws.
    fun getCalendar(position: Int) = mCalendars[position]

    override fun getItemCount(): Int {
        return mCalendars.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoliceCalendarViewHolder {
        return PoliceCalendarViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_police_calendar, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PoliceCalendarViewHolder, position: Int) {
        holder.bind(mCalendars[position])
    }

    inner class PoliceCalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ivImage: PhotoView = itemView.findViewById(R.id.ivImage)

        fun bind(calendar: CalendarDoc) {
            // Loads at SIZE_ORIGINAL in ARGB_8888, which keeps full detail when the user zooms,
            // and centerInside fits the image inside the view. DiskCacheStrategy.ALL keeps both
            // the source and the transformed copy on disk.
            Glide
                .with(itemView.context).load(calendar.documentPath).centerInside()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .apply(
                    RequestOptions().override(Target.SIZE_ORIGINAL).format(DecodeFormat.PREFER_ARGB_8888)
                )
                .into(ivImage)
        }

    }
}

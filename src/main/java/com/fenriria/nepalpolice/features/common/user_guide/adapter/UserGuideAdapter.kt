/*
 * Shows user guide entries in a RecyclerView, one item_user_guide row per entry, with title,
 * description and published date. setData replaces the whole list and redraws every row. Every
 * holder gets the shared click listener and passes it the entry that was tapped. A missing date is
 * shown as "N/A", and a timestamp has its "T" separator replaced by a space.
 */
package com.fenriria.nepalpolice.features.common.user_guide.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.common.user_guide.dto.UserGuideUi
import com.fenriria.nepalpolice.utils.click_listeners.SingleParamItemClickListener

import timber.log.Timber

class UserGuideAdapter(private val clickListener: SingleParamItemClickListener<UserGuideUi>):
    RecyclerView.Adapter<UserGuideAdapter.MyViewHolder>()
{
    /**
     * setData copies items into this list, so later changes to the caller's list do not show until
     * setData is called again.
     */
    private val mUserGuides: ArrayList<UserGuideUi> = ArrayList()

    fun setData(userGuides: List<UserGuideUi>) {
        mUserGuides.clear()
        mUserGuides.addAll(userGuides)
        // Full refresh of all rows, with no per-item change animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mUserGuides.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user_guide, parent, false)
        return MyViewHolder(view, clickListener)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem: UserGuideUi = mUserGuides[position]
        holder.bind(currentItem)
    }

    /**
     * Declared nested rather than inner, so it holds no adapter reference and receives the
     * listener explicitly.
     */
    class MyViewHolder(itemView: View, private val clickListener: SingleParamItemClickListener<UserGuideUi>) : RecyclerView.ViewHolder(itemView) {

        private val tvTitle: TextView
        private val tvDescription: TextView
        private val tvPublishedDate: TextView

        init {
            tvTitle = itemView.findViewById(R.id.tvTitle)
            tvDescription = itemView.findViewById(R.id.tvDescription)
            tvPublishedDate = itemView.findViewById(R.id.tvPublishedDate)
        }

        fun bind(currentItem: UserGuideUi) {
            tvTitle.text = currentItem.title
            tvDescription.text = currentItem.description

            val dateTime: String = getDateTime(currentItem)
            tvPublishedDate.text = dateTime

            // Set again on every bind so that a recycled holder reports the item it now shows.
            itemView.setOnClickListener {
                clickListener.onItemClick(currentItem)
            }
        }

        private fun getDateTime(currentItem: UserGuideUi): String {
            val dateTime: String
            if (currentItem.createdDate == null) {
                Timber.v("Date Time is null")
                dateTime = "N/A"
            } else {
                Timber.v("We need to format Date Time")
                dateTime = getFormattedDate(currentItem.createdDate)
            }
            return dateTime
        }

        // Turns "date T time" into "date time"
        private fun getFormattedDate(dateTime: String): String {
            // Example: "aTb" splits into ["a", "b"] and becomes "a b"; a string with no "T" comes
            // back unchanged; "aTbTc" gives "a b" because parts after a second "T" are dropped.
            val arr: List<String> = dateTime.split("T")
            return if (arr.size > 1) arr[0] + " " + arr[1] else arr[0]
        }
    }

}

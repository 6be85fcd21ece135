/*
 * Lists saved tracked routes in a RecyclerView. setData replaces the whole list and redraws every
 * row. Each row shows the route's title, its timestamp formatted as date and time, and its
 * remarks. Tapping a row passes that route to the click listener supplied at construction.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_routes_activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.databinding.ItemSavedRoutesBinding
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedRoute
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.click_listeners.SingleParamItemClickListener

class SavedRoutesRvAdapter(private val clickListener: SingleParamItemClickListener<TrackedRoute>) :
    RecyclerView.Adapter<SavedRoutesRvAdapter.SavedRouteViewHolder>() {

    /**
     * The adapter keeps its own list, so later changes to the caller's list show only after
     * another setData.
     */
    private val mTrackedRoutes = arrayListOf<TrackedRoute>()

    fun setData(trackedRoutes: List<TrackedRoute>) {
        mTrackedRoutes.clear()
        mTrackedRoutes.addAll(trackedRoutes)
        // Redraws every row with no per-item change animations, since the replacement list is not
        // compared with the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mTrackedRoutes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedRouteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SavedRouteViewHolder(
            ItemSavedRoutesBinding.inflate(inflater, parent, false),
            clickListener
        )
    }

    override fun onBindViewHolder(holder: SavedRouteViewHolder, position: Int) {
        val trackedRoute = mTrackedRoutes[position]
        holder.bind(trackedRoute)
    }

    class SavedRouteViewHolder(
        private val binding: ItemSavedRoutesBinding,
        private val clickListener: SingleParamItemClickListener<TrackedRoute>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is attached again on every bind, so a recycled holder reports the
         * route it currently shows, not one it showed earlier.
         */
        fun bind(route: TrackedRoute) {
            binding.tvTitle.text = route.title
            binding.tvStartDateAndTimeBody.text =
                DateAndTimeUtils.getFormattedDateTime(route.timestamp)
            binding.tvRemarksBody.text = route.remarks.getNotAvailableIfNullOrBlank()
            itemView.setOnClickListener {
                clickListener.onItemClick(route)
            }
        }
    }
}

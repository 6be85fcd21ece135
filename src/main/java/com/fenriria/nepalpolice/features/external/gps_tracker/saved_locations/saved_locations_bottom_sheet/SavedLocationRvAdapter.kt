/*
 * Feeds a RecyclerView with saved GPS locations, one collapsible row per TrackedLocationUi. The
 * adapter keeps its own copy of the list. That copy is filled all at once through
 * setTrackedLocations or changed one row at a time through updateTrackedLocation. A row click does
 * not redraw the row by itself. The holder flips isExpanded on the model and passes the model to
 * SavedLocationClickListener. The row is redrawn only when the listener's owner calls
 * updateTrackedLocation back.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.saved_locations_bottom_sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ItemSavedLocationBinding
import com.fenriria.nepalpolice.framework.extensions.roundOff
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocationFields
import com.fenriria.nepalpolice.utils.DateAndTimeUtils

class SavedLocationRvAdapter(
    private val savedLocationListener: SavedLocationClickListener
) : RecyclerView.Adapter<SavedLocationRvAdapter.SavedLocationHolder>() {

    /**
     * Owned by the adapter. Callers' lists are copied into it, so later changes to a caller's list
     * show up only after setTrackedLocations runs again.
     */
    private val trackedLocations = ArrayList<TrackedLocationUi>()

    /**
     * Clears the list, refills it and redraws every row. An empty input leaves zero rows.
     */
    fun setTrackedLocations(trackedLocations: List<TrackedLocationUi>) {
        this.trackedLocations.apply {
            clear()
            addAll(trackedLocations)
        }
        notifyDataSetChanged()
    }

    /**
     * The position must be in 0 until getItemCount(), or the list's set throws
     * IndexOutOfBoundsException. Only the row at that position is rebound.
     */
    fun updateTrackedLocation(trackedLocationUi: TrackedLocationUi, position: Int) {
        this.trackedLocations[position] = trackedLocationUi
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = trackedLocations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedLocationHolder {
        return SavedLocationHolder(
            ItemSavedLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: SavedLocationHolder, position: Int) {
        holder.bind(trackedLocations[position], position)
    }

    inner class SavedLocationHolder(private val binding: ItemSavedLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets every view from the model on each bind, because recycled holders would otherwise
         * keep the previous row's arrow, details visibility or text.
         */
        fun bind(trackedLocation: TrackedLocationUi, position: Int) {
            binding.apply {
                if (trackedLocation.isExpanded) {
                    ivArrow.setImageResource(R.drawable.ic_arrow_up)
                    rlDetailsView.visibility = View.VISIBLE
                } else {
                    ivArrow.setImageResource(R.drawable.ic_arrow_down)
                    rlDetailsView.visibility = View.GONE
                }
                tvTitle.text = trackedLocation.title
                tvDateTime.text = DateAndTimeUtils.getFormattedDateTime(trackedLocation.timestamp)
                // Flips the flag on the shared model object. The arrow and details change only
                // after the listener leads to notifyItemChanged for this position.
                itemView.setOnClickListener {
                    trackedLocation.isExpanded = !trackedLocation.isExpanded
                    savedLocationListener.onLocationViewStateChanged(trackedLocation, position)
                }
                btnViewOnMap.setOnClickListener {
                    savedLocationListener.viewOnMapClicked(trackedLocation)
                }

                // Coordinates pass 5 to roundOff and the other readings pass 2, and each value is
                // followed by its unit from TrackedLocationFields.
                tvLatitudeBody.text = "${trackedLocation.latitude?.roundOff(5)} ${TrackedLocationFields.LATITUDE.unit}"
                tvLongitudeBody.text = "${trackedLocation.longitude?.roundOff(5)} ${TrackedLocationFields.LONGITUDE.unit}"
                tvAccuracyBody.text = "${trackedLocation.accuracy?.roundOff(2)} ${TrackedLocationFields.ACCURACY.unit}"
                tvAltitudeBody.text = "${trackedLocation.altitude?.roundOff(2)} ${TrackedLocationFields.ALTITUDE.unit}"
                tvSpeedBody.text = "${trackedLocation.speed?.roundOff(2)} ${TrackedLocationFields.SPEED.unit}"
                tvBearingBody.text = "${trackedLocation.bearing?.roundOff(2)} ${TrackedLocationFields.BEARING.unit}"
                tvRemarksBody.text = trackedLocation.remarks.getNotAvailableIfNullOrBlank()
            }
        }

    }

    /**
     * Implemented by whoever owns the list. It handles the move to the map and must write the
     * toggled model back.
     */
    interface SavedLocationClickListener {
        fun viewOnMapClicked(trackedLocationUi: TrackedLocationUi)

        fun onLocationViewStateChanged(trackedLocationUi: TrackedLocationUi, position: Int)
    }
}

/*
 * Shows recorded route points in a RecyclerView, one row per LocationUi with its formatted time
 * and rounded readings with units, plus a details panel that can be expanded. setLocations
 * replaces the whole list and updateLocation swaps one item and rebinds that row. Tapping a row
 * flips that item's isExpanded flag in place and reports the item and its position to
 * SavedRouteClickListener. The adapter does not redraw after the tap, so the panel changes only
 * when the row is rebound, for example through updateLocation. The map button copies the point
 * into a RouteDetails and hands it to the same listener.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ItemSavedRouteDetailsBinding
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_routes_bottom_sheet.LocationUi
import com.fenriria.nepalpolice.framework.extensions.roundOff
import com.fenriria.nepalpolice.room.entity.gps_tracker.RouteDetails
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocationFields
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class SavedRouteRvAdapter(
  private val savedRouteListener: SavedRouteClickListener
) : RecyclerView.Adapter<SavedRouteRvAdapter.SavedRouteHolder>() {

  // Create a list to hold the route locations
  private val locations = ArrayList<LocationUi>()

  /**
   * Replaces every row, and no diff is computed, so notifyDataSetChanged redraws them all.
   */
  fun setLocations(locations: List<LocationUi>) {
    this.locations.clear()
    this.locations.addAll(locations)
    notifyDataSetChanged()
  }

  /**
   * position must be in 0 until size, or ArrayList.set throws IndexOutOfBoundsException; only that
   * row is rebound.
   */
  fun updateLocation(location: LocationUi, position: Int) {
    this.locations[position] = location
    notifyItemChanged(position)
  }

  override fun getItemCount(): Int {
    return locations.size
  }

  /**
   * attachToParent is false because RecyclerView attaches the row view itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedRouteHolder {
    val binding = ItemSavedRouteDetailsBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return SavedRouteHolder(binding)
  }

  override fun onBindViewHolder(holder: SavedRouteHolder, position: Int) {
    val location = locations[position]
    holder.bind(location,position)
  }

  inner class SavedRouteHolder(
    private val binding: ItemSavedRouteDetailsBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every text, listener and visibility is set on each bind because holders are recycled and
     * would otherwise keep the previous point's values.
     */
    fun bind(location: LocationUi, position: Int) {

      // Formatted Date Time
      val formattedDateTime = DateAndTimeUtils.getFormattedDateTime(location.timestamp)
      binding.tvDateTime.text = formattedDateTime

      // The readings are copied field for field into a RouteDetails, the type the map callback
      // takes.
      binding.btnViewOnMap.setOnClickListener {
        val routeDetails = RouteDetails(
          timestamp = location.timestamp,
          latitude = location.latitude,
          longitude = location.longitude,
          altitude = location.altitude,
          bearing = location.bearing,
          speed = location.speed,
          accuracy = location.accuracy
        )
        savedRouteListener.viewOnMapClicked(routeDetails)
      }

      // Coordinates are rounded to 5 places and the other readings to 2, each followed by its unit
      // from TrackedLocationFields.
      binding.tvLatitudeBody.text = "${location.latitude?.roundOff(5)} ${TrackedLocationFields.LATITUDE.unit}"
      binding.tvLongitudeBody.text = "${location.longitude?.roundOff(5)} ${TrackedLocationFields.LONGITUDE.unit}"
      binding.tvAccuracyBody.text = "${location.accuracy?.roundOff(2)} ${TrackedLocationFields.ACCURACY.unit}"
      binding.tvAltitudeBody.text = "${location.altitude?.roundOff(2)} ${TrackedLocationFields.ALTITUDE.unit}"
      binding.tvSpeedBody.text = "${location.speed?.roundOff(2)} ${TrackedLocationFields.SPEED.unit}"
      binding.tvBearingBody.text = "${location.bearing?.roundOff(2)} ${TrackedLocationFields.BEARING.unit}"

      // Set the visibility of the details view
      if (location.isExpanded) {
        binding.ivArrow.setImageResource(R.drawable.ic_arrow_up)
        binding.rlDetailsView.visibility = View.VISIBLE
      } else {
        binding.ivArrow.setImageResource(R.drawable.ic_arrow_down)
        binding.rlDetailsView.visibility = View.GONE
      }

      // The flag is changed on the same object the list holds, so the list already has the new
      // state when the listener runs.
      binding.cvMainDetails.setOnClickListener{
        location.isExpanded = !location.isExpanded
        savedRouteListener.locationClicked(location, position)
      }

    }

    private fun getFormattedDate(timestamp: Long?): String {
      return timestamp?.let {
        Timber.v("Formatting timestamp to date")
        Timber.v("Timestamp: $timestamp")
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(it))
        Timber.v("Date: $date")
        date
      } ?: "N/A"
    }
  }

  /**
   * locationClicked gets the item with its flag already flipped, and viewOnMapClicked gets a
   * RouteDetails built from that item.
   */
  interface SavedRouteClickListener {
    fun locationClicked(location: LocationUi, position: Int)
    fun viewOnMapClicked(routeDetails: RouteDetails)
  }
}

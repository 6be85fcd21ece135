/*
 * Shows police events as expandable cards in a RecyclerView and reports the list's state to a
 * listener. updateEventList replaces the whole list and rebinds every row. Each bind fills a row
 * from the Events at its position, sends card taps to PoliceEventListener.openEvent, and lets the
 * arrow show or hide the row's details section. Both listeners are public fields set by the
 * caller. After each bind, if a NotifyListener is set, notifyRecordAvailable checks connectivity
 * and the item count to pick one callback.
 */
package com.fenriria.nepalpolice.features.police.events.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.police.events.dto.Events
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import timber.log.Timber

class PoliceEventListRVAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives card taps. If it is left null, a tap only writes a log line.
     */
    var listener: PoliceEventListener? = null
    /**
     * When set, it is notified from every onBindViewHolder call with the network and record state.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    interface PoliceEventListener {
        fun openEvent(position: Int, events: Events)
    }

    /**
     * Starts empty, so getItemCount is 0 until updateEventList is called.
     */
    private var eventsList = listOf<Events>()
    /**
     * Holds only the most recently inflated row view and is overwritten on each create.
     */
    private lateinit var layoutView: View
    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        layoutView = LayoutInflater.from(parent.context).inflate(
            R.layout.police_event_list_row,
            parent, false
        )
        return NepalPoliceListRowViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as NepalPoliceListRowViewHolder
        // Guards the indexed read below. With an empty list nothing is bound, but the notify step
        // further down still runs.
        if (eventsList.isNullOrEmpty().not()) {
            val eventsData = eventsList[position]
            // The !! means hasAttendant must be non-null, or binding throws. True shows the "yes"
            // string and false shows "no".
            if (eventsData.hasAttendant!!) {
                holder.tvHasAttended.text = holder.itemView.context.getString(R.string.yes)
            } else {
                holder.tvHasAttended.text = holder.itemView.context.getString(R.string.no)
            }
            holder.tvEventTitle.text = eventsData.eventName
            holder.tvEventDescription.text = eventsData.description
            holder.tvEventLocation.text = eventsData.eventLocation

            try {
                // Turns a "dateTtime" value into "date time". A null value clears its field.
                holder.tvStartDatetime.text = eventsData.startDatetime?.replace("T"," ")
                holder.tvTimeOfArrival.text = eventsData.timeOfArrival?.replace("T"," ")
            } catch (e: Exception) {
                Timber.v("${e.message} : date format probably not right from server!")
            }

            // The lambda keeps the position and event from this bind, and openEvent receives both.
            holder.cvEventList.setOnClickListener {
                listener?.let {
                    it.openEvent(position, eventsData)
                } ?: Timber.v("You have forgot to initiazlie listener!")
            }
            holder.ivArrow.setOnClickListener {
                Timber.v("onClick")
                // Toggles the details section. VISIBLE becomes GONE with a down arrow, and GONE
                // becomes VISIBLE with an up arrow. INVISIBLE matches neither branch, so the tap
                // changes nothing.
                when {
                    holder.llToggle.visibility == View.VISIBLE -> {
                        holder.llToggle.visibility = View.GONE
                        holder.ivArrow.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_arrow_down
                            )
                        )
                    }
                    View.GONE == holder.llToggle.visibility -> {
                        holder.llToggle.visibility = View.VISIBLE
                        holder.ivArrow.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_arrow_up
                            )
                        )
                    }
                }
            }
        }

        notifyListener?.let { notifyRecordAvailable(it) }
    }

    override fun getItemCount(): Int {
        return eventsList.size
    }

    /**
     * The new list replaces the old one by reference, and notifyDataSetChanged rebinds all rows
     * instead of diffing them.
     */
    fun updateEventList(eventsList: List<Events>) {
        this.eventsList = eventsList
        notifyDataSetChanged()
        Timber.v("count file accountlist : ${eventsList.size}")
    }

    /**
     * To display appropriate view if there are no records to display or internet connection problem.
     * */
    fun notifyRecordAvailable(listener: NotifyUtils.NotifyListener) {
        // Connectivity is checked before the item count. Offline, onNoNetworkConnection fires even
        // when rows exist. Online with 3 items, onRecordAvailable fires, and with 0 items
        // onNoRecordAvailable fires.
        if (NetworkUtils.hasInternetConnection(context))
            when {
                itemCount > 0 -> {
                    listener.onRecordAvailable()
                    Timber.v("onRecordAvailable$itemCount")
                }
                else -> {
                    listener.onNoRecordAvailable()
                    Timber.v("onNoRecordAvailable$itemCount")
                }
            }
        else {
            listener.onNoNetworkConnection()
            Timber.v("onNoNetworkConnection")
        }
    }

    inner class NepalPoliceListRowViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var cvEventList: CardView = itemView.findViewById(R.id.cvEventList)
        var tvEventTitle: AppCompatTextView = itemView.findViewById(R.id.tvEventTitle)
        var tvHasAttended: AppCompatTextView = itemView.findViewById(R.id.tvHasAttended)
        var tvEventDescription: AppCompatTextView = itemView.findViewById(R.id.tvEventDescription)
        var tvEventLocation: AppCompatTextView = itemView.findViewById(R.id.tvEventLocation)
        var tvStartDatetime: AppCompatTextView = itemView.findViewById(R.id.tvStartDatetime)
        var tvTimeOfArrival: AppCompatTextView = itemView.findViewById(R.id.tvTimeOfArrival)
        var llToggle: LinearLayout = itemView.findViewById(R.id.llToggle)
        var ivArrow: AppCompatImageView = itemView.findViewById(R.id.ivArrow)
    }
}

/*
 * Lists place search results as cards that show each display name and report a tapped place
 * through a LocationListener. submitList swaps in the caller's list and rebinds everything, and
 * clear swaps in an empty list. A tap calls listener.onSelect with the bound position and place,
 * or logs a message when no listener is set.
 */
package com.fenriria.nepalpolice.features.generalpublic.reportincident.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.Place
import timber.log.Timber

class LocationQueryRVAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater: LayoutInflater
    var listener: LocationListener? = null
    /**
     * submitList stores the caller's list reference rather than a copy, so later changes to that
     * list show up on the next rebind.
     */
    private var placeList: List<Place>
    private lateinit var layoutView: View

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        layoutView = LayoutInflater.from(parent.context).inflate(R.layout.location_query_row, parent, false)
        return RouteViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RouteViewHolder
        if(placeList.size > 0) {
            val place = placeList[position]
            holder.tvPlace.text = place.displayName
            holder.cvPlace.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The Elvis fallback logs only when listener is null, because onSelect returns
                    // Unit, which is non-null.
                    listener?.onSelect(position, place)?: Timber.v("You have forgot to initiazlie listener!")
                }
            })
        }
    }

    override fun getItemCount(): Int {
        // placeList is non-null, so this returns the list size, and 0 for an empty list.
        return placeList?.size?: 0
    }

    fun submitList(placeList: List<Place>) {
        this.placeList = placeList
        notifyDataSetChanged()
        Timber.v("count file accountlist : " + placeList.size)
    }

    inner class RouteViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
         var tvPlace: AppCompatTextView
         var cvPlace: CardView

        init {
            tvPlace = itemView.findViewById(R.id.tvPlace)
            cvPlace = itemView.findViewById(R.id.cvPlace)
        }
    }

    init {
        layoutInflater = LayoutInflater.from(context)
        placeList = ArrayList()
    }


    interface LocationListener {
        fun onSelect(position: Int, place: Place)
    }

    /**
     * Replacing the list rather than clearing it leaves the caller's submitted list untouched; the
     * item count becomes 0 and all rows are removed.
     */
    fun clear() {
        placeList = ArrayList()
        notifyDataSetChanged()
    }
}

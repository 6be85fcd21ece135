/*
 * Shows nearby police stations in a list: each row gets the station name in English or Nepali
 * depending on the chosen locale, its phone numbers and its distance formatted by DistanceUtils.
 * The caller fills it through submitList, which swaps the whole list and redraws every row. Taps
 * on a row's call and route buttons go to the optional listener, so when no listener is set those
 * taps do nothing.
 */
package com.fenriria.nepalpolice.features.generalpublic.policestationnew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.DistanceUtils
import timber.log.Timber

class NeabyPoliceStationRVAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Overwritten by each onCreateViewHolder call, so it only ever refers to the most recently
     * inflated row.
     */
    private lateinit var layoutView: View
    /**
     * Starts empty, so getItemCount returns 0 until submitList is called.
     */
    private var policestationList: List<PoliceStation> = ArrayList()
    var listener: NearbyListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing parent with attach false keeps the layout params from the parent while letting
        // RecyclerView attach the row itself.
        layoutView = LayoutInflater.from(parent.context).inflate(
            R.layout.policestation_row,
            parent, false
        )
        return PoliceStationVH(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val policestationVH: PoliceStationVH = holder as PoliceStationVH

        if (policestationList.isNotEmpty()) {
            val policeStation = policestationList[position]
            // The locale is read at bind time, so a language change only shows on rows that are
            // bound again.
            policestationVH.tvName.text = if (LocaleManager.isEnglishSelected(context)){
                policeStation.engName
            }else{
                policeStation.nepName
            }
            policestationVH.tvPhoneNumbers.text = policeStation.getPhoneNumbers()
            policestationVH.tvDistance.text =
                DistanceUtils.convertMeterToKMString(policeStation.distance)
            // The position captured here is the one from bind time, not a position looked up when
            // the tap happens.
            policestationVH.btnShowRoute.setOnClickListener {
                listener?.showRoute(
                    position,
                    policeStation
                )
            }
            policestationVH.btnCall.setOnClickListener {
                listener?.let {
                    // The field is read when the tap happens, so the check uses the list that is
                    // current then; with 5 items, a tap on position 4 gives true.
                    val isLastItem = policestationList.lastIndex  == position
                    Timber.v("isLastItem -> $isLastItem")
                    it.onCall(
                        policestationVH.btnCall,
                        position,
                        policeStation,
                        isLastItem
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return policestationList.size
    }

    /**
     * Keeps the given list reference as is, then rebinds every row instead of computing which rows
     * changed.
     */
    fun submitList(icList: List<PoliceStation>) {
        this.policestationList = icList
        notifyDataSetChanged()
    }


    inner class PoliceStationVH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvName: AppCompatTextView = itemView.findViewById(R.id.tvName)
        var tvPhoneNumbers: AppCompatTextView = itemView.findViewById(R.id.tvPhoneNumbers)
        var tvDistance: AppCompatTextView = itemView.findViewById(R.id.tvDistance)
        var btnCall: AppCompatButton = itemView.findViewById(R.id.btnCall)
        var btnShowRoute: AppCompatButton = itemView.findViewById(R.id.btnShowRoute)
        var cvPolicestation: CardView = itemView.findViewById(R.id.cvPolicestation)
    }

    /**
     * Gives the host the tapped station and its position; onCall also gets the call button to use
     * as an anchor view and whether the row is the last one.
     */
    interface NearbyListener {
        fun onCall(
            anchorView: View,
            position: Int,
            policeStation: PoliceStation,
            isLastItem: Boolean
        )
        fun showRoute(
            position: Int,
            policeStation: PoliceStation
        )
    }
}

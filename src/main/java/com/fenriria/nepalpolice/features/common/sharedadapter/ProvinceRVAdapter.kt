/*
 * Shows provinces as a RecyclerView list of cards, each labelled with its English or Nepali name
 * according to the selected locale. Callers fill it through submitList, which swaps the whole
 * backing list and redraws every row. A tap on a row's card goes to the optional listener with
 * that row's position and province, or is only logged when no listener is set.
 */
package com.fenriria.nepalpolice.features.common.sharedadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager

import timber.log.Timber

class ProvinceRVAdapter constructor(
    var context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: ProvinceListener? = null

    private var provinceList: MutableList<Province> = arrayListOf()
    private lateinit var layoutView: View

    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val layoutView = layoutInflater.inflate(R.layout.province_row, parent, false)
        this.layoutView = layoutView
        return RouteViewHolder(layoutView)
    }

    //inside onBindViewHolder we have to handle the clicks
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates RouteViewHolder instances.
        holder as RouteViewHolder
        if (provinceList.size > 0) {
            val province = provinceList[position]

            // Checked at each bind from the row's context: English picks states, and any other
            // locale picks statesNP.
            val currentLanguage =
                if (LocaleManager.isEnglishSelected(holder.itemView.context)) province.states else province.statesNP

            holder.tvProvince.text = currentLanguage
            holder.cvProvince.setOnClickListener {
                if (listener != null) {
                    // Passes the position captured at bind time, not the adapter position at the
                    // moment of the tap.
                    listener?.onClick(position, province)
                } else {
                    Timber.v("You have forgot to initiazlie listener!")
                }
            }
        }
    }

    interface ProvinceListener {
        fun onClick(
            position: Int,
            province: Province
        )
    }


    inner class RouteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cvProvince: CardView = itemView.findViewById(R.id.cvProvince)
        var tvProvince: AppCompatTextView = itemView.findViewById(R.id.tvProvince)

    }


    override fun getItemCount(): Int {
        return provinceList.size
    }


    //Replaces the shown list and refreshes the view
    fun submitList(icList: MutableList<Province>) {
        // Keeps the caller's list itself rather than a copy, so later edits to it appear only
        // after another notify.
        provinceList = icList
        notifyDataSetChanged()

        Timber.v(
            "count file accountlist : " +
                    "${icList.size}"
        )
    }


}

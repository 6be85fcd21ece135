/*
 * Shows municipalities as clickable cards in a RecyclerView and follows the same flow as
 * DistrictRVAdapter. submitList replaces the list. Each bind chooses the English or Nepali name
 * through LocaleManager and sends card taps, with the row position and the municipality, to
 * listener.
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

class MunicipalityRVAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context
    private lateinit var layoutView: View
    /**
     * Empty until submitList runs, so the RecyclerView shows no rows before that.
     */
    private var municipalityList: List<Municipality> = ArrayList()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * While this is null, taps are logged at verbose level and otherwise ignored.
     */
    var listener: MunicipalityListener? = null

    init {
        this.context = context
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.municipality_row, parent, false)
        return RouteViewHolder(layoutView)
    }

    interface MunicipalityListener {
        fun onClick(position: Int, municipality: Municipality)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe to cast because onCreateViewHolder only returns RouteViewHolder instances.
        var itemViewHolder = holder as RouteViewHolder
        if (municipalityList.size > 0) {
            var item = municipalityList.get(position)
            itemViewHolder.tvMunicipality.setText(
                if (LocaleManager.isEnglishSelected(itemViewHolder.itemView.context)) {
                    item.name
                } else {
                    item.nameNp
                }

            )


            // The click lambda keeps this bind's position and item, so it reports what the row
            // showed when it was bound.
            itemViewHolder.cvMunicipality.setOnClickListener {
                if (listener != null) {
                    listener!!.onClick(position, item)

                } else {
                    Timber.v("You have forgot to initiazlie listener!")
                }
            }

        }

    }

    override fun getItemCount() = municipalityList.size

    inner class RouteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views must exist in municipality_row, or findViewById fails when the holder is
         * created.
         */
        var cvMunicipality: CardView = itemView.findViewById(R.id.cvMunicipality)
        var tvMunicipality: AppCompatTextView = itemView.findViewById(R.id.tvMunicipality)

    }

    fun submitList(icList: List<Municipality>) {
        // Replaces the reference without copying. notifyDataSetChanged redraws all rows at once.
        municipalityList = icList
        notifyDataSetChanged()
        Timber.v("count file accountlist : ${icList.size}")
    }
}

/*
 * Shows PmisRelative records in a RecyclerView, one six-column row per relative. setRelatives
 * replaces the whole backing list and redraws every row, and each view holder looks up its six
 * TextViews once and fills them on every bind. Rows are striped by each record's serial number
 * rather than by adapter position, with one drawable applied to all columns of a row.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.relatives.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisRelative

class PmisRelativesAdapter : RecyclerView.Adapter<PmisRelativesAdapter.RelativesViewHolder>() {

    /**
     * The adapter keeps its own list; setRelatives clears and refills it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val mRelatives = ArrayList<PmisRelative>()
    fun setRelatives(relatives: List<PmisRelative>) {
        mRelatives.clear()
        mRelatives.addAll(relatives)
        // The list is swapped wholesale without diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mRelatives.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelativesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pmis_relative_content, parent, false)
        return RelativesViewHolder(view)
    }

    override fun onBindViewHolder(holder: RelativesViewHolder, position: Int) {
        holder.bind(mRelatives[position])
    }

    /**
     * Column views are found once per holder, so binding only sets text and backgrounds.
     */
    class RelativesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvSerialNumber: TextView = itemView.findViewById(R.id.tvSerialNumber)
        private val tvNameInNepali: TextView = itemView.findViewById(R.id.tvNameInNepali)
        private val tvNameInEnglish: TextView = itemView.findViewById(R.id.tvNameInEnglish)
        private val tvRelation: TextView = itemView.findViewById(R.id.tvRelation)
        private val tvOccupation: TextView = itemView.findViewById(R.id.tvOccupation)
        private val tvReligion: TextView = itemView.findViewById(R.id.tvReligion)

        fun bind(relative: PmisRelative) {
            // The background is set on every bind, grey or white, because a recycled view would
            // otherwise keep the previous row's colour.
            setAlternateBackgroundColorsInColumns(relative.serialNumber)
            tvSerialNumber.text = relative.serialNumber.toString()
            tvNameInNepali.text = relative.nameNp
            tvNameInEnglish.text = relative.nameEn
            tvRelation.text = relative.nata
            tvOccupation.text = relative.occupation
            tvReligion.text = relative.religion
        }

        /**
         * Striping follows the serial number, not the position, so gaps or repeats can put two
         * rows of one colour next to each other; for example serials 2 and 4 in adjacent rows are
         * both grey, and a null serial is white.
         */
        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
            // even serial numbers get the grey background, all others white
            if (serialNumber != null && serialNumber.isEven()) {
                setGrayBackgroundInAllViews()
            } else {
                setWhiteBackgroundInAllViews()
            }
        }

        private fun setWhiteBackgroundInAllViews() {
            setBackgroundInAllColumns(R.drawable.bg_white_with_one_sided_border)
        }

        private fun setGrayBackgroundInAllViews() {
            setBackgroundInAllColumns(R.drawable.bg_grey_with_one_sided_border)
        }

        /**
         * All six columns get the same resource, so the whole row reads as one stripe.
         */
        private fun setBackgroundInAllColumns(backgroundResource: Int) {
            tvSerialNumber.setBackgroundResource(backgroundResource)
            tvNameInNepali.setBackgroundResource(backgroundResource)
            tvNameInEnglish.setBackgroundResource(backgroundResource)
            tvRelation.setBackgroundResource(backgroundResource)
            tvOccupation.setBackgroundResource(backgroundResource)
            tvReligion.setBackgroundResource(backgroundResource)
        }
    }
}

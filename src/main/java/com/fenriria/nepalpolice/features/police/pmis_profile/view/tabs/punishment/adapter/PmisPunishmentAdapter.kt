/*
 * Shows PmisPunishment records as table rows in a RecyclerView, one row per record, across seven
 * text columns of the item layout. setPunishments replaces the whole list and redraws every row.
 * Each row's background comes from its record's serial number, so rows alternate grey and white
 * when the serial numbers run in sequence. The date column joins the Bs and Ad date ranges through
 * DateAndTimeUtils.getMergedDate.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.punishment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPunishment
import com.fenriria.nepalpolice.utils.DateAndTimeUtils

class PmisPunishmentAdapter : RecyclerView.Adapter<PmisPunishmentAdapter.PunishmentsViewHolder>() {

    /**
     * The adapter's own list; the callers' elements are copied into it, so later changes to the
     * list a caller passed in do not alter the rows.
     */
    private val mPunishments = ArrayList<PmisPunishment>()

    /**
     * Clears first and then copies, so an empty list empties the table; notifyDataSetChanged
     * rebinds every row because no diff is computed.
     */
    fun setPunishments(punishments: List<PmisPunishment>) {
        mPunishments.clear()
        mPunishments.addAll(punishments)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mPunishments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PunishmentsViewHolder {
        // The inflated root of item_pmis_punishment_content goes to the holder, which finds the
        // column views inside it; attachToRoot is false because RecyclerView attaches the row
        // itself.
        val appCompatTextView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_pmis_punishment_content, parent, false)
        return PunishmentsViewHolder(appCompatTextView)
    }

    override fun onBindViewHolder(holder: PunishmentsViewHolder, position: Int) {
        holder.bind(mPunishments[position])
    }


    class PunishmentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The column views are looked up once per holder and reused on every bind.
         */
        private val tvSerialNumber = itemView.findViewById<TextView>(R.id.tvSerialNumber)
        private val tvPunishment = itemView.findViewById<TextView>(R.id.tvPunishment)
        private val tvDate = itemView.findViewById<TextView>(R.id.tvDate)
        private val tvPost = itemView.findViewById<TextView>(R.id.tvPost)
        private val tvGrade = itemView.findViewById<TextView>(R.id.tvGrade)
        private val tvBodyOrStatus = itemView.findViewById<TextView>(R.id.tvBodyOrStatus)
        private val tvReview = itemView.findViewById<TextView>(R.id.tvReview)

        fun bind(punishment: PmisPunishment) {
            with(punishment) {
                val serialNumber = serialNumber
                // The background is set on every bind because holders are recycled; without it a
                // row would keep the colour of the record it showed before.
                setAlternateBackgroundColorsInColumns(serialNumber)
                tvSerialNumber.text = serialNumber.toString()
                tvPunishment.text = punishmentName
                // With from-value A and to-value B the text is "A to B"; a null field appears as
                // the word null, because that is how string templates print null.
                val date = "$punishmentDateFromBs to $punishmentDateToBs"
                val englishDate = "$punishmentDateFromAd to $punishmentDateToAd"
                val mergedDate = DateAndTimeUtils.getMergedDate(date, englishDate)
                tvDate.text = mergedDate
                tvPost.text = fromPost
                tvGrade.text = fromGrade
                tvBodyOrStatus.text = status
                tvReview.text = reviewNameNp
            }
        }

        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
            // Even serial numbers get grey, while odd and null ones get white: serial 4 is grey,
            // and 3 and null are white.
            if (serialNumber != null && serialNumber.isEven()) {
                setGrayBackgroundInAllViews()
            } else {
                setWhiteBackgroundInAllViews()
            }
        }

        private fun setWhiteBackgroundInAllViews() =
            setBackgroundInAllColumns(backgroundResource = R.drawable.bg_white_with_one_sided_border)

        private fun setGrayBackgroundInAllViews() =
            setBackgroundInAllColumns(backgroundResource = R.drawable.bg_grey_with_one_sided_border)

        /**
         * All seven columns take the same drawable, so the row shows as one band of colour.
         */
        private fun setBackgroundInAllColumns(backgroundResource: Int) {
            tvSerialNumber.setBackgroundResource(backgroundResource)
            tvPunishment.setBackgroundResource(backgroundResource)
            tvDate.setBackgroundResource(backgroundResource)
            tvPost.setBackgroundResource(backgroundResource)
            tvGrade.setBackgroundResource(backgroundResource)
            tvBodyOrStatus.setBackgroundResource(backgroundResource)
            tvReview.setBackgroundResource(backgroundResource)
        }
    }


}

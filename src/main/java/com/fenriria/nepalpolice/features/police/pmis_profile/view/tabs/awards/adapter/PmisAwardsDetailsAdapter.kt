/*
 * Shows a list of PmisAward records as table rows in a RecyclerView, one row per award. A caller
 * hands the full list to setAwardsDetails, which replaces the adapter's own copy and redraws every
 * row. The RecyclerView then asks getItemCount, onCreateViewHolder and onBindViewHolder for rows.
 * Each AwardsDetailsViewHolder looks up its nine column TextViews once. bind then fills them from
 * one award and gives the whole row a grey or white background chosen from the award's serial
 * number, which stripes the table.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.awards.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.extensions.formatUsingNepaliCurrencySystem
import com.fenriria.nepalpolice.framework.extensions.getZeroIfNullOrBlank
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisAward
import com.fenriria.nepalpolice.utils.DateAndTimeUtils

class PmisAwardsDetailsAdapter :
    RecyclerView.Adapter<PmisAwardsDetailsAdapter.AwardsDetailsViewHolder>() {
    /**
     * The adapter's own copy of the rows; since it is filled by copying, later changes to the list
     * a caller passed do not show until setAwardsDetails is called again.
     */
    private val mAwardsDetails = ArrayList<PmisAward>()
    fun setAwardsDetails(awardsDetails: List<PmisAward>) {
        this.mAwardsDetails.clear()
        this.mAwardsDetails.addAll(awardsDetails)
        // Any part of the list may have changed, so every visible row is rebound instead of
        // tracking single inserts or removals.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.mAwardsDetails.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AwardsDetailsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pmis_awards_content, parent, false)
        return AwardsDetailsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AwardsDetailsViewHolder, position: Int) {
        val awardDetails = this.mAwardsDetails[position]
        holder.bind(awardDetails)
    }

    class AwardsDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvSerialNumber: TextView = itemView.findViewById(R.id.tvSerialNumber)
        private val tvAward: TextView = itemView.findViewById(R.id.tvAward)
        private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        private val tvPostWhenPrizeReceived: TextView =
            itemView.findViewById(R.id.tvPostWhenPrizeReceived)
        private val tvGrade: TextView = itemView.findViewById(R.id.tvGrade)
        private val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        private val tvRankOfPrizeProvider: TextView =
            itemView.findViewById(R.id.tvRankOfPrizeProvider)
        private val tvPrizeProvidingBody: TextView = itemView.findViewById(R.id.tvPrizeProvidingBody)
        private val tvCountry: TextView = itemView.findViewById(R.id.tvCountry)

        fun bind(awardsDetails: PmisAward) = with(itemView) {
            // Striping follows serialNumber, not the adapter position: for example, serials 1, 2,
            // 3 give white, grey, white rows whatever order the list holds them in.
            awardsDetails.serialNumber.apply {
                setAlternateBackgroundColorsInColumns(this)
                tvSerialNumber.text = this.toString()
            }

            tvAward.text = awardsDetails.awardName
            tvDate.text = DateAndTimeUtils.getMergedDate(awardsDetails.awardDateBs, awardsDetails.awardDateAd)

            tvPostWhenPrizeReceived.text = awardsDetails.fromPost
            tvGrade.text = awardsDetails.fromGrade

            val amount = awardsDetails.cashAmount.getZeroIfNullOrBlank()?.toDoubleOrNull()
            tvAmount.text = amount?.formatUsingNepaliCurrencySystem()

            tvRankOfPrizeProvider.text = awardsDetails.posDegNameNp
            tvPrizeProvidingBody.text = awardsDetails.authOrgNameCommon
            tvCountry.text = awardsDetails.countryNameNp
        }

        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
            // Both branches set a background because row views are recycled, so a row bound to an
            // odd serial after an even one must drop the grey. A null serial gets white.
            if (serialNumber != null && serialNumber.isEven()) setGrayBackgroundInAllViews() else setWhiteBackgroundInAllViews()
        }

        private fun setWhiteBackgroundInAllViews() {
            setBackgroundInAllColumns(R.drawable.bg_white_with_one_sided_border)
        }

        private fun setGrayBackgroundInAllViews() {
            setBackgroundInAllColumns(R.drawable.bg_grey_with_one_sided_border)
        }

        private fun setBackgroundInAllColumns(backgroundResource: Int) = with(itemView) {
            tvSerialNumber.setBackgroundResource(backgroundResource)
            tvAward.setBackgroundResource(backgroundResource)
            tvDate.setBackgroundResource(backgroundResource)
            tvPostWhenPrizeReceived.setBackgroundResource(backgroundResource)
            tvGrade.setBackgroundResource(backgroundResource)
            tvAmount.setBackgroundResource(backgroundResource)
            tvRankOfPrizeProvider.setBackgroundResource(backgroundResource)
            tvPrizeProvidingBody.setBackgroundResource(backgroundResource)
            tvCountry.setBackgroundResource(backgroundResource)
        }
    }
}

/*
 * Shows paged SFWP installment records as table rows in a RecyclerView, one row per
 * PmisSfwpInstallment with six text columns. The PagedListAdapter compares incoming lists through
 * DIFF_CALLBACK, creates rows with onCreateViewHolder and fills them with onBindViewHolder. Each
 * bind writes the record's strings into the columns and shades every cell grey or white by row
 * position, giving striped rows.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.sfwp_installment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisSfwpInstallment
import com.fenriria.nepalpolice.utils.Logger

class PmisSfwpInstallmentAdapter :
    PagedListAdapter<PmisSfwpInstallment, PmisSfwpInstallmentAdapter.SfwpInstallmentsViewHolder>(
        DIFF_CALLBACK
    ) {

    class SfwpInstallmentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvDepositedDate: TextView = itemView.findViewById(R.id.tvDepositedDate)
        private val tvContributionMonth: TextView = itemView.findViewById(R.id.tvContributionMonth)
        private val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        private val tvAccumulatedTotal: TextView = itemView.findViewById(R.id.tvAccumulatedTotal)
        private val tvInterestAccrued: TextView = itemView.findViewById(R.id.tvInterestAccrued)
        private val tvDepositingUnit: TextView = itemView.findViewById(R.id.tvDepositingUnit)

        fun bind(sfwpInstallment: PmisSfwpInstallment) {
            // The position is made 1-based before the parity test, so position 0 passes 1 and gets
            // white, and position 1 passes 2 and gets grey.
            setAlternateBackgroundColorsInColumns(adapterPosition + 1)
            tvDepositedDate.text = sfwpInstallment.depositedDate
            tvContributionMonth.text = sfwpInstallment.contributionMonth
            tvAmount.text = sfwpInstallment.amount
            tvAccumulatedTotal.text = sfwpInstallment.accumulatedTotal
            tvInterestAccrued.text = sfwpInstallment.interestAccrued
            tvDepositingUnit.text = sfwpInstallment.depositingUnit
        }


        /**
         * A null serial number falls through to the white background, just like an odd one.
         */
        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
            if (serialNumber != null && serialNumber.isEven()) {
                setGrayBackgroundInAllViews()
            } else setWhiteBackgroundInAllViews()
        }

        private fun setWhiteBackgroundInAllViews() {
            setBackgroundInAllColumns(R.drawable.bg_white_with_one_sided_border)
        }

        private fun setGrayBackgroundInAllViews() {
            setBackgroundInAllColumns(R.drawable.bg_grey_with_one_sided_border)
        }

        /**
         * Both branches always set a background, so a recycled holder never keeps the shade from
         * the row it showed before.
         */
        private fun setBackgroundInAllColumns(backgroundResource: Int) {
            tvDepositedDate.setBackgroundResource(backgroundResource)
            tvContributionMonth.setBackgroundResource(backgroundResource)
            tvAmount.setBackgroundResource(backgroundResource)
            tvAccumulatedTotal.setBackgroundResource(backgroundResource)
            tvInterestAccrued.setBackgroundResource(backgroundResource)
            tvDepositingUnit.setBackgroundResource(backgroundResource)
        }

    }


    /**
     * The parent is passed so its layout params apply, while attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SfwpInstallmentsViewHolder {
        val view: View = (LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pmis_sfwp_installment_content, parent, false))
        return SfwpInstallmentsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SfwpInstallmentsViewHolder, position: Int) {
        Logger.v("Total Item Count -> $itemCount")
        // getItem can return null for a placeholder when the paged list has not loaded that
        // position yet.
        val sfwpInstallment: PmisSfwpInstallment? = getItem(position)

        // A null item is skipped, which leaves the holder's views unchanged.
        sfwpInstallment?.let { holder.bind(it) }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<PmisSfwpInstallment> =
            object : DiffUtil.ItemCallback<PmisSfwpInstallment>() {
                override fun areItemsTheSame(
                    oldItem: PmisSfwpInstallment,
                    newItem: PmisSfwpInstallment
                ): Boolean {
                    // Rows are matched by serialNumber, so two records with the same serial count
                    // as the same item and only their contents are compared.
                    return oldItem.serialNumber == newItem.serialNumber
                }


                override fun areContentsTheSame(
                    oldItem: PmisSfwpInstallment,
                    newItem: PmisSfwpInstallment
                ): Boolean {
                    // This relies on PmisSfwpInstallment's equals, and a false result makes the
                    // matched row bind again.
                    return oldItem == newItem
                }
            }
    }
}

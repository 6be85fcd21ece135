/*
 * Shows a payment history table in a RecyclerView, one row per PmisPwfHistory record.
 * setPwfHistory replaces the adapter's own list and redraws everything. onCreateViewHolder
 * inflates a row layout, and onBindViewHolder hands the record at that position to the holder's
 * bind. bind fills six cells, parsing the three amount strings as numbers before formatting them,
 * and gives every cell in the row one of two backgrounds chosen from the record's rnum.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.extensions.formatUsingNepaliCurrencySystem
import com.fenriria.nepalpolice.framework.extensions.getZeroIfNullOrBlank
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistory

class PmisPwfHistoryAdapter : RecyclerView.Adapter<PmisPwfHistoryAdapter.PwfHistoryViewHolder>() {

    /**
     * The adapter keeps its own list, so later changes to the caller's list have no effect until
     * setPwfHistory is called again.
     */
    private val mPwfHistory = ArrayList<PmisPwfHistory>()

    fun setPwfHistory(pwfHistoryItemDto: List<PmisPwfHistory>) {
        mPwfHistory.clear()
        mPwfHistory.addAll(pwfHistoryItemDto)
        // Redraws every row with no diffing, since the whole list was swapped.
        notifyDataSetChanged()
    }

    override
    fun getItemCount(): Int = mPwfHistory.size

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PwfHistoryViewHolder {
        // Passing parent with attachToRoot false applies the layout params from the XML and leaves
        // attaching to RecyclerView.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_pmis_pwf_history_content, parent, false)
        return PwfHistoryViewHolder(view)
    }

    override
    fun onBindViewHolder(holder: PwfHistoryViewHolder, position: Int) {
        holder.bind(mPwfHistory[position])
    }

    class PwfHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvSerialNumber: TextView = itemView.findViewById(R.id.tvSerialNumber)

        private val tvPaymentMode: TextView = itemView.findViewById(R.id.tvPaymentMode)

        private val tvPaymentDateInBs: TextView = itemView.findViewById(R.id.tvPaymentDateInBs)

        private val tvPrincipalDeduction: TextView = itemView.findViewById(R.id.tvPrincipalDeduction)

        private val tvInterest: TextView = itemView.findViewById(R.id.tvInterest)

        private val tvPaymentAmount: TextView = itemView.findViewById(R.id.tvPaymentAmount)

        fun bind(pwfHistoryItemDto: PmisPwfHistory) {
            // Striping follows the record's rnum, not the adapter position, so gaps or repeats in
            // rnum break the alternation.
            val serialNumber = pwfHistoryItemDto.rnum

            // Both branches set a background, so a recycled row never keeps the colour from its
            // previous record.
            serialNumber.setAlternateBackgroundColorsInColumns()

            // A null rnum is shown as the text "null".
            tvSerialNumber.text = serialNumber.toString()

            tvPaymentMode.text = pwfHistoryItemDto.paymentMode

            tvPaymentDateInBs.text = pwfHistoryItemDto.paymentDateInBs

            tvPrincipalDeduction.text = pwfHistoryItemDto.principalDeduction.getZeroIfNullOrBlank()
                ?.toDoubleOrNull()?.formatUsingNepaliCurrencySystem()

            tvInterest.text = pwfHistoryItemDto.interest.getZeroIfNullOrBlank()
                ?.toDoubleOrNull()?.formatUsingNepaliCurrencySystem()

            tvPaymentAmount.text = pwfHistoryItemDto.paymentAmount.getZeroIfNullOrBlank()
                ?.toDoubleOrNull()?.formatUsingNepaliCurrencySystem()

        }

        // Even rows get a grey background, all others white.
        private fun Int?.setAlternateBackgroundColorsInColumns() {
            // A null rnum compares false and gets the white background.
            if (this?.isEven() == true) {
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
         * All six cells are painted, so the stripe runs across the whole row.
         */
        private fun setBackgroundInAllColumns(backgroundResource: Int) {
            tvSerialNumber.setBackgroundResource(backgroundResource)
            tvPaymentMode.setBackgroundResource(backgroundResource)
            tvPaymentDateInBs.setBackgroundResource(backgroundResource)
            tvPrincipalDeduction.setBackgroundResource(backgroundResource)
            tvInterest.setBackgroundResource(backgroundResource)
            tvPaymentAmount.setBackgroundResource(backgroundResource)
        }


    }

}

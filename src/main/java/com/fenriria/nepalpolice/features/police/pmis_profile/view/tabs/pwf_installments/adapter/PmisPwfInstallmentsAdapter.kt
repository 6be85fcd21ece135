/*
 * Shows PWF installment rows in a RecyclerView table, one row per PmisPwfInstallment. The owner
 * pushes a whole list through setPwfInstallments, which replaces the adapter's copy and redraws
 * every row. onBindViewHolder then hands each entry to its view holder, which fills eight TextView
 * columns, shades the row by its serial number and underlines the installment number. Tapping that
 * number sends the row's computer code and installment number to the listener given at
 * construction, which the adapter passes to every holder it creates.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.adapter

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.extensions.formatUsingNepaliCurrencySystem
import com.fenriria.nepalpolice.framework.extensions.getZeroIfNull
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfInstallment

class PmisPwfInstallmentsAdapter(private val installmentNumberClickListener: PwfInstallmentClickListener) :
    RecyclerView.Adapter<PmisPwfInstallmentsAdapter.PwfInstallmentsViewHolder>() {

    /**
     * The adapter's own copy of the rows, changed only by setPwfInstallments, so getItemCount and
     * onBindViewHolder read the same list.
     */
    private val mPwfInstallments = ArrayList<PmisPwfInstallment>()

    /**
     * Clears and refills instead of keeping the caller's list, so later edits to that list reach
     * the adapter only through another call. An empty list leaves zero rows, and
     * notifyDataSetChanged redraws every row with no per-item animation.
     */
    fun setPwfInstallments(pwfInstallments: List<PmisPwfInstallment>) {
        mPwfInstallments.clear()
        mPwfInstallments.addAll(pwfInstallments)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mPwfInstallments.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PwfInstallmentsViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_pmis_pwf_installment_content, parent, false
            )

        return PwfInstallmentsViewHolder(
            itemView,
            installmentNumberClickListener
        )
    }

    override fun onBindViewHolder(holder: PwfInstallmentsViewHolder, position: Int) {
        val currentItem = mPwfInstallments[position]
        holder.bind(currentItem)
    }

    class PwfInstallmentsViewHolder(
        itemView: View,
        private val clickListener: PwfInstallmentClickListener
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder, so bind, which runs on each recycle, does not repeat the
         * findViewById calls.
         */
        private val tvSerialNumber: TextView = itemView.findViewById(R.id.tvSerialNumber)
        private val tvComputerCode: TextView = itemView.findViewById(R.id.tvComputerCode)
        private val tvInstallmentNumber: TextView = itemView.findViewById(R.id.tvInstallmentNumber)
        private val tvItemType: TextView = itemView.findViewById(R.id.tvItemType)
        private val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        private val tvInstallmentDate: TextView = itemView.findViewById(R.id.tvInstallmentDate)
        private val tvInterestRate: TextView = itemView.findViewById(R.id.tvInterestRate)
        private val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)

        /**
         * Every column and the background are set on each call, because a recycled holder would
         * otherwise keep showing the previous row's values.
         */
        fun bind(pwfInstallment: PmisPwfInstallment) {
            val serialNumber = pwfInstallment.serialNumber
            setAlternateBackgroundColorsInColumns(serialNumber)
            tvSerialNumber.text = serialNumber.toString()
            tvComputerCode.text = pwfInstallment.computerCode
            tvItemType.text = pwfInstallment.itemTypeName
            // loanAmount arrives as text. A null or non-numeric value such as "abc" makes the
            // chain yield null, so the cell gets null text instead of a formatted figure.
            tvAmount.text = pwfInstallment.loanAmount?.toDoubleOrNull()?.formatUsingNepaliCurrencySystem()
            tvInstallmentDate.text = pwfInstallment.loanDateBs
            tvInterestRate.text = pwfInstallment.interestRate
            tvStatus.text = pwfInstallment.installmentStatus

            setValueInTvInstallmentNumber(pwfInstallment.installmentNo)

            // Replaces any listener from an earlier bind. The lambda captures this row's item, so
            // a tap on a recycled row reports the row now shown.
            tvInstallmentNumber.setOnClickListener {
                clickListener.onInstallmentNumberClicked(
                    computerCode = pwfInstallment.computerCode,
                    installmentNo = pwfInstallment.installmentNo
                )
            }
        }

        private fun setValueInTvInstallmentNumber(installmentNumber: String?) {
            // Null becomes an empty string so the span has text to cover. The span runs from 0 to
            // the full length, so "12" underlines both characters, and getZeroIfNull supplies the
            // end when the number is null.
            val content = SpannableString(installmentNumber ?: "")
            content.setSpan(
                UnderlineSpan(),
                0,
                installmentNumber?.length.getZeroIfNull(),
                0
            )
            tvInstallmentNumber.text = content
        }

        /**
         * A serial number for which isEven holds gets the grey drawable, while all other values
         * and null get white, which gives striped rows.
         */
        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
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
         * Applied to all eight columns because each cell carries its own background rather than
         * the row as a whole.
         */
        private fun setBackgroundInAllColumns(@DrawableRes backgroundResource: Int) {
            tvSerialNumber.setBackgroundResource(backgroundResource)
            tvComputerCode.setBackgroundResource(backgroundResource)
            tvInstallmentNumber.setBackgroundResource(backgroundResource)
            tvItemType.setBackgroundResource(backgroundResource)
            tvAmount.setBackgroundResource(backgroundResource)
            tvInstallmentDate.setBackgroundResource(backgroundResource)
            tvInterestRate.setBackgroundResource(backgroundResource)
            tvStatus.setBackgroundResource(backgroundResource)
        }
    }

    /**
     * Both values come straight from the item as nullable strings, so implementers must handle
     * null.
     */
    interface PwfInstallmentClickListener {
        fun onInstallmentNumberClicked(computerCode: String?, installmentNo: String?)
    }
}

package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.loan_installment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanInstallment

/**
 * Adapter for the loan installment table rows. It keeps its own list, so the caller's list can
 * change without affecting what is shown.
 */
class PmisLoanInstallmentAdapter : RecyclerView.Adapter<PmisLoanInstallmentAdapter.LoansViewHolder>() {

    private val mLoans = ArrayList<PmisLoanInstallment>()

    /**
     * Replaces all rows and redraws the whole list. The elements are copied in, so changes to the
     * caller's list show only after another call. An empty list leaves zero rows.
     */
    fun setLoanInstallments(loans: List<PmisLoanInstallment>) {
        mLoans.clear()
        mLoans.addAll(loans)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mLoans.size
    }

    /**
     * True only while the adapter holds zero rows. The fragment uses it to choose between the
     * empty-state message and the table.
     */
    fun hasNoRecords(): Boolean {
        return mLoans.size == 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoansViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pmis_loan_installment_content, parent, false)
        return LoansViewHolder(view)
    }

    override fun onBindViewHolder(holder: LoansViewHolder, position: Int) {
        val loanInstallment = mLoans[position]
        holder.bind(loanInstallment)
    }


    /*
    This ViewHolder has 6 TextViews, namely
    tvDate = Date(Miti), tvLoan = Loan Amount, tvRepayment = Repayment Amount,
    tvInterest = Interest, tvPrincipal = Principal, tvBalance = Balance
    We first pass the serial number of current item to set the background of all columns,
    so that every other row gets a gray background
    Then we set texts in each of the columns of Table
    adapterPosition = 0-based index of recyclerview item
     */

    class LoansViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up once per holder and reused every time the holder is recycled.
         */
        private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        private val tvLoan: TextView = itemView.findViewById(R.id.tvLoan)
        private val tvRepayment: TextView = itemView.findViewById(R.id.tvRepayment)
        private val tvInterest: TextView = itemView.findViewById(R.id.tvInterest)
        private val tvPrincipal: TextView = itemView.findViewById(R.id.tvPrincipal)
        private val tvBalance: TextView = itemView.findViewById(R.id.tvBalance)

        fun bind(loanInstallment: PmisLoanInstallment) {
            // The background is set on every bind because a recycled holder still carries the
            // background of the row it last showed. The serial number is 1-based: position 0 gives
            // serial 1 (white), position 1 gives serial 2 (gray).
            setAlternateBackgroundColorsInColumns(adapterPosition + 1)
            tvDate.text = loanInstallment.miti
            tvLoan.text = loanInstallment.loan
            tvRepayment.text = loanInstallment.repayment
            tvInterest.text = loanInstallment.interest
            tvPrincipal.text = loanInstallment.principle
            tvBalance.text = loanInstallment.balance

        }

        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
            /*
            If serialNumber is even then set background to gray, else set background to white
             */
            if (serialNumber!=null && serialNumber.isEven()) setGrayBackgroundInAllViews() else setWhiteBackgroundInAllViews()
        }

        private fun setWhiteBackgroundInAllViews() {
            val backgroundResource =
                R.drawable.bg_white_with_one_sided_border
            setBackgroundInAllColumns(backgroundResource)
        }

        private fun setGrayBackgroundInAllViews() {
            val backgroundResource =
                R.drawable.bg_grey_with_one_sided_border
            setBackgroundInAllColumns(backgroundResource)
        }

        /**
         * All six columns get the same drawable so the row reads as one stripe.
         */
        private fun setBackgroundInAllColumns(backgroundResource: Int) {
            tvDate.setBackgroundResource(backgroundResource)
            tvLoan.setBackgroundResource(backgroundResource)
            tvRepayment.setBackgroundResource(backgroundResource)
            tvInterest.setBackgroundResource(backgroundResource)
            tvPrincipal.setBackgroundResource(backgroundResource)
            tvBalance.setBackgroundResource(backgroundResource)
        }


    }

}

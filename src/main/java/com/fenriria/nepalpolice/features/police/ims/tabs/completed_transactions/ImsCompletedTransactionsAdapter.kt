/*
 * Shows completed transactions as rows of a table in a RecyclerView and lets the list be narrowed
 * by a text query. setData keeps a full copy in mOriginalTransactions and copies it into
 * mFilteredTransactions, which is the only list the row count, binding and clicks read. The filter
 * from getFilter is built on mOriginalTransactions and hands its result back through
 * setFilteredTransactions, so a query never loses the full list.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.CompletedTransactionUi
import com.fenriria.nepalpolice.framework.CustomFilter
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.utils.click_listeners.SingleParamItemClickListener

class ImsCompletedTransactionsAdapter(
    private val clickListener: SingleParamItemClickListener<CompletedTransactionUi>
) : RecyclerView.Adapter<ImsCompletedTransactionsAdapter.CompletedTransactionsViewHolder>(), Filterable {

    /**
     * Full list from the last setData call, kept so each query starts from every transaction
     * rather than from an earlier filtered result.
     */
    private val mOriginalTransactions = ArrayList<CompletedTransactionUi>()
    /**
     * Rows actually shown; onBindViewHolder positions index into this list.
     */
    private val mFilteredTransactions = ArrayList<CompletedTransactionUi>()

    /**
     * Resets any active filter: the shown rows become the whole new list.
     */
    fun setData(completedTransactions: List<CompletedTransactionUi>) {
        with(mOriginalTransactions) {
            clear()
            addAll(completedTransactions)
        }
        setFilteredTransactions(completedTransactions)
    }

    /**
     * Called from publishResults as well as from setData; notifyDataSetChanged redraws every row
     * because no per-item change is tracked.
     */
    internal fun setFilteredTransactions(completedTransactions: List<CompletedTransactionUi>) {
        with(mFilteredTransactions) {
            clear()
            addAll(completedTransactions)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mFilteredTransactions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompletedTransactionsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_ims_completed_transactions_content,
                parent,
                false
            )
        return CompletedTransactionsViewHolder(view)
    }

    override fun onBindViewHolder(holder: CompletedTransactionsViewHolder, position: Int) {
        val transaction = mFilteredTransactions[position]
        // Serial numbers are one-based and follow the filtered position, so the first shown row
        // gets 1 and numbering restarts after filtering.
        holder.bind(transaction, position + 1)
        // The listener captures this row's transaction and is replaced on each rebind, so a
        // recycled view reports its current item.
        holder.itemView.setOnClickListener {
            clickListener.onItemClick(transaction)
        }
    }

    /**
     * A new filter object is made on each call, over mOriginalTransactions.
     */
    override fun getFilter(): CustomFilter<CompletedTransactionUi> {
        return object : CustomFilter<CompletedTransactionUi>(mOriginalTransactions) {
            override fun matchesCriteria(
                userQuery: String,
                item: CompletedTransactionUi
            ): Boolean = true

            override fun publishResults(
                userQuery: CharSequence?,
                results: Filter.FilterResults?
            ) {
                // Null results or null values leave the shown rows unchanged; otherwise the values
                // are read as a list of transactions and replace the shown rows.
                results?.values?.let { setFilteredTransactions(results.values as List<CompletedTransactionUi>) }
            }
        }
    }

    class CompletedTransactionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvSerialNumber: TextView
        private val tvCode: TextView
        private val tvDate: TextView
        private val tvFromOffice: TextView
        private val tvFromOfficeDepartment: TextView

        init {
            tvSerialNumber = itemView.findViewById(R.id.tvSerialNumber)
            tvCode = itemView.findViewById(R.id.tvCode)
            tvDate = itemView.findViewById(R.id.tvDate)
            tvFromOffice = itemView.findViewById(R.id.tvFromOffice)
            tvFromOfficeDepartment = itemView.findViewById(R.id.tvFromOfficeDepartment)
        }

        /**
         * Serial 2 or 4 gives gray, 1 or 3 gives white; null also gives white, since the safe call
         * yields null rather than true.
         */
        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
            if (serialNumber?.isEven() == true)
                setGrayBackgroundInAllViews()
            else
                setWhiteBackgroundInAllViews()
        }

        private fun setWhiteBackgroundInAllViews() {
            setBackgroundInAllColumns(R.drawable.bg_white_with_one_sided_border)
        }

        private fun setGrayBackgroundInAllViews() {
            setBackgroundInAllColumns(R.drawable.bg_grey_with_one_sided_border)
        }

        /**
         * Every cell gets the same background, so the whole row shares one color.
         */
        private fun setBackgroundInAllColumns(backgroundResource: Int) {
            tvSerialNumber.setBackgroundResource(backgroundResource)
            tvCode.setBackgroundResource(backgroundResource)
            tvDate.setBackgroundResource(backgroundResource)
            tvFromOffice.setBackgroundResource(backgroundResource)
            tvFromOfficeDepartment.setBackgroundResource(backgroundResource)
        }

        fun bind(transaction: CompletedTransactionUi, serialNumber: Int) {
        }
    }
}

/*
 * Shows pending transactions in a RecyclerView from two lists the adapter holds itself, not from
 * the paged list passed to submitList. setData copies the full list into both the original and
 * filtered lists. Only the filtered list drives the item count, binding and export. getFilter
 * matches a query against the original list, and its published results replace the filtered list
 * through setFilteredTransactions, which redraws and posts whether the list is empty. Each row
 * shows a 1-based serial number, the date and the sending office, in English or Nepali by locale,
 * with alternating row backgrounds.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.older_file_without_pagination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.pending_transaction.PendingTransactionDtoItem
import com.fenriria.nepalpolice.framework.CustomFilter
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.click_listeners.SingleParamItemClickListener

class ImsPendingTransactionsAdapter(
    private val clickListener: SingleParamItemClickListener<PendingTransactionDtoItem>
) : PagedListAdapter<PendingTransactionDtoItem, ImsPendingTransactionsAdapter.PendingTransactionsViewHolder>(
    POST_COMPARATOR
), Filterable {
    companion object {
        /**
         * Two rows are the same item when transactionId matches, and unchanged when the items are
         * equal; only the submitList path uses these checks.
         */
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<PendingTransactionDtoItem>() {
            override fun areItemsTheSame(oldItem: PendingTransactionDtoItem, newItem: PendingTransactionDtoItem): Boolean {
                return oldItem.transactionId == newItem.transactionId
            }

            override fun areContentsTheSame(oldItem: PendingTransactionDtoItem, newItem: PendingTransactionDtoItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    private val mOriginalTransactions = ArrayList<PendingTransactionDtoItem>()
    private val mFilteredTransactions = ArrayList<PendingTransactionDtoItem>()

    /**
     * Created on first access, so its starting value reflects the item count at that moment;
     * reading it before any setData call starts it at true.
     */
    val itemCountListener: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = itemCount == 0
        }
    }

    override fun submitList(pagedList: PagedList<PendingTransactionDtoItem>?) {
        super.submitList(pagedList)
        // itemCount is the filtered list size here, because getItemCount is overridden, so the
        // paged list does not decide this flag.
        itemCountListener.value = itemCount == 0
    }

    /**
     * The original list is set first so a later filter searches the new full list; setting the
     * filtered list second triggers the redraw and the empty flag.
     */
    fun setData(pendingTransactions: List<PendingTransactionDtoItem>) {
        setOriginalTransactions(pendingTransactions)
        setFilteredTransactions(pendingTransactions)
    }

    private fun setOriginalTransactions(pendingTransactions: List<PendingTransactionDtoItem>) {
        mOriginalTransactions.clear()
        mOriginalTransactions.addAll(pendingTransactions)
    }

    /**
     * Also reached from publishResults. The items are copied into the adapter's own list, so later
     * changes to the caller's list do not show until this runs again.
     */
    fun setFilteredTransactions(pendingTransactions: List<PendingTransactionDtoItem>) {
        mFilteredTransactions.clear()
        mFilteredTransactions.addAll(pendingTransactions)
        notifyDataSetChanged()
        itemCountListener.value = itemCount == 0
    }

    /**
     * Returns the adapter's backing list itself, so it reflects the current filter and any serial
     * numbers written during binding.
     */
    fun getDataForExporting(): List<PendingTransactionDtoItem> = mFilteredTransactions

    override fun getItemCount(): Int = mFilteredTransactions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingTransactionsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ims_pending_transactions_content, parent, false)
        return PendingTransactionsViewHolder(view)
    }

    override fun onBindViewHolder(holder: PendingTransactionsViewHolder, position: Int) {
        val item: PendingTransactionDtoItem = mFilteredTransactions[position]
        // Writes the shown number back into the item, so the first row (position 0) gets 1. Items
        // never bound keep whatever serialNumber they already had.
        val serialNumber = (position + 1).also { mFilteredTransactions[position].serialNumber = it }

        holder.bind(item, serialNumber)
        holder.itemView.apply {
            setOnClickListener {
                clickListener.onItemClick(item)
            }
        }
    }

    /**
     * A new filter is built on each call over the same original list, so it searches whatever that
     * list holds when filtering runs.
     */
    override fun getFilter(): CustomFilter<PendingTransactionDtoItem> =
        object : CustomFilter<PendingTransactionDtoItem>(mOriginalTransactions) {
            override fun matchesCriteria(userQuery: String, item: PendingTransactionDtoItem): Boolean {
                Logger.v("User query -> $userQuery")
                var matches = false

                // All columns that needs filtering
                val transactionDate = item.transactionDate?.contains(userQuery, true) ?: false
                // Office and department names match in either language, whatever locale the rows
                // are shown in.
                val fromOfficeName = item.fromOfficeNameEnglish?.contains(userQuery, true) ?: false ||
                        item.fromOfficeNameNepali?.contains(userQuery, true) ?: false
                val fromOfficeDepartmentName = item.fromOfficeDepartmentNameEnglish?.contains(userQuery, true) ?: false ||
                        item.fromOfficeDepartmentNameNepali?.contains(userQuery, true) ?: false

                if (transactionDate || fromOfficeName || fromOfficeDepartmentName) {
                    matches = true
                }
                return matches
            }

            // Null results leave the current list unchanged; otherwise the values are cast
            // unchecked to the item list.
            override fun publishResults(userQuery: CharSequence?, results: Filter.FilterResults?) {
                if (results?.values != null) {
                    setFilteredTransactions(results.values as List<PendingTransactionDtoItem>)
                }
            }
        }

    class PendingTransactionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvSerialNumber: TextView = itemView.findViewById(R.id.tvSerialNumber)
        private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        private val tvFromOffice: TextView = itemView.findViewById(R.id.tvFromOffice)
        private val ivAction: ImageView = itemView.findViewById(R.id.ivAction)

        fun bind(transaction: PendingTransactionDtoItem, serialNumber: Int) {
            setAlternateBackgroundColorsInColumns(serialNumber)

            tvSerialNumber.text = "$serialNumber"
            tvDate.text = transaction.transactionDate.getNotAvailableIfNullOrBlank()

            // The locale picks which language pair is shown, and each missing name is passed
            // through getNotAvailableIfNullOrBlank.
            val (fromOfficeName, fromOfficeDepartmentName) = if (LocaleManager.isEnglishSelected(itemView.context)) {
                Pair(
                    transaction.fromOfficeNameEnglish.getNotAvailableIfNullOrBlank(),
                    transaction.fromOfficeDepartmentNameEnglish.getNotAvailableIfNullOrBlank()
                )
            } else {
                Pair(
                    transaction.fromOfficeNameNepali.getNotAvailableIfNullOrBlank(),
                    transaction.fromOfficeDepartmentNameNepali.getNotAvailableIfNullOrBlank()
                )
            }
            // Office and department are joined as "office, department" in one column.
            tvFromOffice.text = "$fromOfficeName, $fromOfficeDepartmentName"

        }

        /**
         * Serial numbers for which isEven is true get the grey drawable; all others, including
         * null, get the white one.
         */
        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
            if (serialNumber?.isEven() == true) {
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
         * All four columns are set on every bind, because recycled views would otherwise keep the
         * previous row's colour.
         */
        private fun setBackgroundInAllColumns(backgroundResource: Int) {
            tvSerialNumber.setBackgroundResource(backgroundResource)
            tvDate.setBackgroundResource(backgroundResource)
            tvFromOffice.setBackgroundResource(backgroundResource)
            ivAction.setBackgroundResource(backgroundResource)
        }
    }
}

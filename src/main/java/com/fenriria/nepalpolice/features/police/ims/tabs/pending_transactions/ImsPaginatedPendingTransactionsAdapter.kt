/*
 * Shows pending transactions from a paged list in a RecyclerView, one row per item, with its
 * serial number, date and sending office and department in the selected language. The
 * PagedListAdapter base diffs each new list with POST_COMPARATOR, and row clicks hand the bound
 * item to the click listener passed to the constructor. After each submitted list commits, and
 * after each filtered result is applied, itemCountListener gets whether the adapter is empty.
 * getFilter copies the current items into a CustomFilter, whose matches come back through
 * publishResults into setFilteredTransactions, which refreshes the rows.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions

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
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.paginated_pending_transaction.PaginatedPendingTransactionDto
import com.fenriria.nepalpolice.framework.CustomFilter
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.click_listeners.SingleParamItemClickListener
import timber.log.Timber

class ImsPaginatedPendingTransactionsAdapter(private val clickListener: SingleParamItemClickListener<PaginatedPendingTransactionDto.Data.Content>) :
    PagedListAdapter<PaginatedPendingTransactionDto.Data.Content, ImsPaginatedPendingTransactionsAdapter.PendingTransactionsViewHolder>(
        POST_COMPARATOR
    ), Filterable {

    /**
     * Lazy, so the first value is the empty state at first access: read before any list is
     * submitted, itemCount is 0 and observers first see true.
     */
    val itemCountListener: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply { value = (itemCount == 0) }
    }

    // Both the original and the filtered views are backed by the adapter's current paged list
    private val mOriginalTransactions: PagedList<PaginatedPendingTransactionDto.Data.Content>?
        get() = currentList

    private val mFilteredTransactions: PagedList<PaginatedPendingTransactionDto.Data.Content>?
        get() = currentList

    override fun submitList(pagedList: PagedList<PaginatedPendingTransactionDto.Data.Content>?) {
        Timber.v("Submitting list")
        // Publishes true, once the list is committed, when the adapter has no rows, so observers
        // can show an empty state.
        super.submitList(pagedList) {
            // This callback runs only after the new list has been diffed and committed, so
            // itemCount here counts the new list rather than the old one.
            itemCountListener.value = (itemCount == 0)
            Timber.v("Item count -> $itemCount")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingTransactionsViewHolder =
        PendingTransactionsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ims_pending_transactions_content, parent, false)
        )

    override fun onBindViewHolder(holder: PendingTransactionsViewHolder, position: Int) {
        val transaction = getItem(position)
        // Writes the 1-based row number into the item itself, so position 0 becomes 1, and the
        // clicked item and later exports carry the number last shown for it.
        transaction?.serialNumber = position + 1
        holder.bind(transaction!!, position + 1)
        // Set on every bind because holders are recycled, so a reused row reports the item it
        // shows now and not the one it held before.
        holder.itemView.setOnClickListener {
            clickListener.onItemClick(transaction)
        }
    }


    /**
     * Writes the original view and then the filtered view; only the second step calls
     * notifyDataSetChanged and updates the empty flag.
     */
    fun setData(pendingTransactions: List<PaginatedPendingTransactionDto.Data.Content>) {
        setOriginalTransactions(pendingTransactions)
        setFilteredTransactions(pendingTransactions)
    }

    override fun getFilter(): CustomFilter<PaginatedPendingTransactionDto.Data.Content> {
        // A copy of the items loaded when getFilter is called; the filter searches only this copy,
        // so pages loaded after that call are not searched.
        val source = currentList?.toList()
        return object : CustomFilter<PaginatedPendingTransactionDto.Data.Content>(source!!) {
            override fun matchesCriteria(
                userQuery: String,
                item: PaginatedPendingTransactionDto.Data.Content
            ): Boolean {
                Timber.v("User query -> $userQuery")
                // Each field is a case-insensitive substring test, and a null field counts as no
                // match because null == true is false. For example, the query "kath" matches an
                // item whose fromOfficeNameEnglish is "Kathmandu" even if its date does not match.
                return with(item) {
                    val transactionDateMatches =
                        transactionDate?.contains(userQuery, true) == true
                    val fromOfficeMatches =
                        (fromOfficeNameEnglish?.contains(userQuery, true) == true || fromOfficeNameNepali?.contains(
                            userQuery,
                            true
                        ) == true)
                    val fromOfficeDepartmentMatches =
                        (fromOfficeDepartmentNameEnglish?.contains(userQuery, true) == true
                                || fromOfficeDepartmentNameNepali?.contains(userQuery, true) == true)
                    transactionDateMatches || fromOfficeMatches || fromOfficeDepartmentMatches
                }
            }

            override fun publishResults(
                userQuery: CharSequence?,
                results: Filter.FilterResults?
            ) {
                // A result with null values leaves the rows as they are, with no refresh and no
                // change to the empty flag.
                if (results?.values != null) {
                    val filteredTransactions =
                        results.values as List<PaginatedPendingTransactionDto.Data.Content>
                    setFilteredTransactions(filteredTransactions)
                }
            }
        }
    }


    companion object {
        /**
         * Items with the same transactionId count as the same row, so an item whose content
         * changed is rebound in place instead of being removed and inserted. Content is compared
         * with equals.
         */
        val POST_COMPARATOR = object :
            DiffUtil.ItemCallback<PaginatedPendingTransactionDto.Data.Content>() {
            override fun areItemsTheSame(
                oldItem: PaginatedPendingTransactionDto.Data.Content,
                newItem: PaginatedPendingTransactionDto.Data.Content
            ): Boolean = oldItem.transactionId == newItem.transactionId

            override fun areContentsTheSame(
                oldItem: PaginatedPendingTransactionDto.Data.Content,
                newItem: PaginatedPendingTransactionDto.Data.Content
            ): Boolean = oldItem == newItem
        }
    }


    private fun setOriginalTransactions(pendingTransactions: List<PaginatedPendingTransactionDto.Data.Content>) {
        mOriginalTransactions?.clear()
        mOriginalTransactions?.addAll(pendingTransactions)

    }

    /**
     * notifyDataSetChanged comes before the flag so that itemCount has been refreshed for the new
     * rows before the flag reads it.
     */
    private fun setFilteredTransactions(pendingTransactions: List<PaginatedPendingTransactionDto.Data.Content>) {
        mFilteredTransactions?.clear()
        mFilteredTransactions?.addAll(pendingTransactions)

        notifyDataSetChanged()
        itemCountListener.value = (itemCount == 0)
    }

    /**
     * A List snapshot of the filtered view, so the caller gets the rows as they are at the time of
     * the call.
     */
    fun getDataForExporting(): List<PaginatedPendingTransactionDto.Data.Content> =
        mFilteredTransactions?.toList()!!

    /**
     * Looks up the four column views once per holder, and bind then reuses them for each item.
     */
    class PendingTransactionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvSerialNumber: TextView = itemView.findViewById(R.id.tvSerialNumber)
        private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        private val tvFromOffice: TextView = itemView.findViewById(R.id.tvFromOffice)
        private val ivAction: ImageView = itemView.findViewById(R.id.ivAction)

        fun bind(
            transaction: PaginatedPendingTransactionDto.Data.Content,
            serialNumber: Int
        ) {
            // Rows whose serial passes isEven get the grey drawable and the others get white, so
            // serials 1, 2 and 3 read white, grey, white.
            setAlternateBackgroundColorsInColumns(serialNumber)
            tvSerialNumber.text = serialNumber.toString()
            tvDate.text = transaction.transactionDate.getNotAvailableIfNullOrBlank()
            val fromOfficeName: String?
            val fromOfficeDepartmentName: String?
            if (LocaleManager.isEnglishSelected(itemView.context)) {
                fromOfficeName =
                    transaction.fromOfficeNameEnglish.getNotAvailableIfNullOrBlank()
                fromOfficeDepartmentName =
                    transaction.fromOfficeDepartmentNameEnglish.getNotAvailableIfNullOrBlank()
            } else {
                fromOfficeName =
                    transaction.fromOfficeNameNepali.getNotAvailableIfNullOrBlank()
                fromOfficeDepartmentName =
                    transaction.fromOfficeDepartmentNameNepali.getNotAvailableIfNullOrBlank()
            }
            // Gives text such as "Office, Department". getNotAvailableIfNullOrBlank fills each
            // half that is null or blank, so the comma is always present.
            tvFromOffice.text = "$fromOfficeName, $fromOfficeDepartmentName"
        }

        /**
         * A null serial falls to the white branch.
         */
        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
            if (serialNumber != null && serialNumber.isEven())
                setGrayBackgroundInAllViews()
            else
                setWhiteBackgroundInAllViews()
        }

        private fun setWhiteBackgroundInAllViews() =
            setBackgroundInAllColumns(R.drawable.bg_white_with_one_sided_border)

        private fun setGrayBackgroundInAllViews() =
            setBackgroundInAllColumns(R.drawable.bg_grey_with_one_sided_border)

        /**
         * The same drawable goes on all four columns so the stripe runs the full width of the row.
         */
        private fun setBackgroundInAllColumns(backgroundResource: Int) {
            tvSerialNumber.setBackgroundResource(backgroundResource)
            tvDate.setBackgroundResource(backgroundResource)
            tvFromOffice.setBackgroundResource(backgroundResource)
            ivAction.setBackgroundResource(backgroundResource)
        }
    }
}

/*
 * Shows completed transactions from a paged source as cards that expand and collapse, each one
 * listing its transaction details in a nested list whose first row is a header. Pages arrive
 * through submitList and are diffed by transaction id. Each card is drawn by
 * CompletedTransactionsViewHolder, which hands the details to TransactionItemsAdapter. The
 * expanded state lives on the item objects: a tap toggles it in place and reports the item and
 * position to the click listener, and updateItem redraws that card. itemCountListener carries an
 * "is empty" flag that is refreshed after each submitted list and after each filter result.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions_paginated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ItemImsCompletedTransactionItemsContentBinding
import com.fenriria.nepalpolice.databinding.ItemImsCompletedTransactionItemsHeaderBinding
import com.fenriria.nepalpolice.databinding.ItemImsCompletedTransactionUpdatedUiBinding
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.PaginatedCompletedTransactionUi
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.paginated_pending_transaction.PaginatedPendingTransactionDto
import com.fenriria.nepalpolice.framework.CustomFilter
import com.fenriria.nepalpolice.framework.extensions.formatForIms
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.framework.extensions.setupWithDefaultLinearLayoutManager
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.click_listeners.ItemWithPositionClickListener
import timber.log.Timber

class ImsPaginatedCompletedTransactionsAdapter(
    private val clickListener: ItemWithPositionClickListener<PaginatedCompletedTransactionUi>
) : PagedListAdapter<PaginatedCompletedTransactionUi, ImsPaginatedCompletedTransactionsAdapter.CompletedTransactionsViewHolder>(
    POST_COMPARATOR
), Filterable {

    companion object {
        /**
         * Two rows count as the same row when their transaction ids are equal. Two rows with null
         * data also count as the same, since null equals null. Contents are compared with equals,
         * so a changed field causes the row to be rebound.
         */
        val POST_COMPARATOR =
            object : DiffUtil.ItemCallback<PaginatedCompletedTransactionUi>() {
                override fun areItemsTheSame(
                    oldItem: PaginatedCompletedTransactionUi,
                    newItem: PaginatedCompletedTransactionUi
                ): Boolean =
                    oldItem.data?.transactionId == newItem.data?.transactionId

                override fun areContentsTheSame(
                    oldItem: PaginatedCompletedTransactionUi,
                    newItem: PaginatedCompletedTransactionUi
                ): Boolean =
                    oldItem == newItem
            }
    }

    /**
     * The first read takes its starting value from itemCount at that moment. Later values come
     * only from submitList and setFilteredTransactions.
     */
    val itemCountListener by lazy {
        MutableLiveData<Boolean>().apply { value = itemCount == 0 }
    }

    /**
     * Each read builds a new mutable copy of the current paged list. It is null until a list has
     * been submitted.
     */
    private val mOriginalTransactions get() = currentList?.toMutableList()
    private val mFilteredTransactions get() = currentList?.toMutableList()

    fun setData(transactions: List<PaginatedCompletedTransactionUi>) {
        setOriginalTransactions(transactions)
        setFilteredTransactions(transactions)
    }

    override fun submitList(pagedList: PagedList<PaginatedCompletedTransactionUi>?) {
        Timber.v("Submitting list")
        // itemCount is read once the list is committed, so the flag matches the list just handed over.
        super.submitList(pagedList) { itemCountListener.value = itemCount == 0 }
    }

    private fun setOriginalTransactions(transactions: List<PaginatedCompletedTransactionUi>) {
        mOriginalTransactions?.clear()
        mOriginalTransactions?.addAll(transactions)
    }

    private fun setFilteredTransactions(transactions: List<PaginatedCompletedTransactionUi>) {
        mFilteredTransactions?.clear()
        mFilteredTransactions?.addAll(transactions)
        notifyDataSetChanged()
        itemCountListener.value = itemCount == 0
    }

    /**
     * The transaction object is only passed as a payload. onBindViewHolder has no payload
     * overload, so RecyclerView falls back to a full rebind from getItem. That rebind reads the
     * isExpanded value the click handler already flipped on the same object.
     */
    fun updateItem(transaction: PaginatedCompletedTransactionUi, position: Int) {
        notifyItemChanged(position, transaction)
    }

    /**
     * Must be called only after a list has been submitted, because the null copy throws at the !!
     * otherwise.
     */
    fun getDataForExporting(): List<PaginatedCompletedTransactionUi> {
        return mFilteredTransactions!!
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CompletedTransactionsViewHolder {
        val binding = ItemImsCompletedTransactionUpdatedUiBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply {
            // The nested list gets its layout manager once, when the holder is created, rather
            // than on every bind.
            rvTransactionItems.setupWithDefaultLinearLayoutManager(this.root.context)
        }
        return CompletedTransactionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CompletedTransactionsViewHolder, position: Int) {
        // getItem returns null for positions whose page has not loaded yet, and those positions
        // are not bound.
        getItem(position)?.let { holder.bind(it, position) }
    }

    /**
     * Like getDataForExporting, this needs a submitted list, because the !! on the snapshot throws
     * before any filtering can start.
     */
    override fun getFilter(): CustomFilter<PaginatedCompletedTransactionUi> {
        val originalTransactions = mOriginalTransactions
        return object : CustomFilter<PaginatedCompletedTransactionUi>(originalTransactions!!) {
            /**
             * A match is case-insensitive and may fall anywhere in the text, and it is checked
             * against the date, both office names and both department names. A null field counts
             * as no match, because the comparison is with true. For example, the query "ab"
             * matches an office named "AB Office".
             */
            override fun matchesCriteria(
                userQuery: String,
                item: PaginatedCompletedTransactionUi
            ): Boolean {
                Timber.v("User query -> $userQuery")
                val queryMatchesTransactionDate =
                    item.data?.transactionDate?.contains(userQuery, true) == true
                val queryMatchesFromOfficeName =
                    item.data?.fromOfficeNameEnglish?.contains(userQuery, true) == true ||
                            item.data?.fromOfficeNameNepali?.contains(userQuery, true) == true
                val queryMatchesFromOfficeDepartmentName =
                    item.data?.fromOfficeDepartmentNameEnglish?.contains(userQuery, true) == true ||
                            item.data?.fromOfficeDepartmentNameNepali?.contains(userQuery, true) == true
                return (queryMatchesTransactionDate ||
                        queryMatchesFromOfficeName || queryMatchesFromOfficeDepartmentName)
            }

            /**
             * Null results or a null values list are ignored, and the current rows stay as they
             * are. Otherwise the matched list goes to setFilteredTransactions, which redraws the
             * whole list and refreshes the empty flag.
             */
            override fun publishResults(userQuery: CharSequence?, results: Filter.FilterResults?) {
                results?.values?.let { @Suppress("UNCHECKED_CAST") setFilteredTransactions(it as List<PaginatedCompletedTransactionUi>) }
            }
        }
    }

    inner class CompletedTransactionsViewHolder(
        private val binding: ItemImsCompletedTransactionUpdatedUiBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaginatedCompletedTransactionUi, position: Int) {
            binding.apply {
                // An expanded card points its arrow up and shows either the details or the
                // empty-state text. A collapsed card hides both.
                if (item.isExpanded) {
                    ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_up)
                    if (item.data?.transactionDetails.isNullOrEmpty()) showEmptyState()
                    else showReceivedItems(item = item)
                } else {
                    ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_down)
                    hsvTransactionItems.visibility = View.GONE
                    tvEmptyState.visibility = View.GONE
                }
                // The position captured here is the one from this bind. The item is changed in
                // place before the listener runs, so the listener sees the new state.
                clBasicDetails.setOnClickListener {
                    item.isExpanded = !item.isExpanded
                    clickListener.onItemClick(item, position)
                }
                // The office text is built by the item itself from the context, so it can depend
                // on the current locale.
                tvFromOfficeBody.text =
                    item.getOfficeNameWithDepartment(binding.root.context)
                tvTransactionCodeBody.text = item.data?.transactionCode
                tvTransactionDateBody.text = item.data?.transactionDate
            }
        }

        private fun showEmptyState() {
            binding.hsvTransactionItems.visibility = View.GONE
            binding.tvEmptyState.visibility = View.VISIBLE
        }

        private fun showReceivedItems(item: PaginatedCompletedTransactionUi) {
            makeRvReceivedItemsVisible()
            // The !! holds because bind calls this only when the details are not null or empty.
            // The list is copied so the blank row is not inserted into the item's own data.
            val transactionItems =
                item.data?.transactionDetails!!.toMutableList().also { copiedArray ->
                    Timber.v("Transaction Items (Before adding an empty item) -> $copiedArray")
                    // Empty item at index 0 takes the place of the header row
                    copiedArray.add(
                        0,
                        PaginatedPendingTransactionDto.Data.Content.TransactionDetail()
                    )
                    Timber.v("Transaction Items (After adding an empty item) -> $copiedArray")
                }
            // A new adapter is created on every expanded bind, so the nested rows always match the
            // item being shown.
            binding.rvTransactionItems.adapter = TransactionItemsAdapter(transactionItems)
        }

        private fun makeRvReceivedItemsVisible() {
            binding.hsvTransactionItems.visibility = View.VISIBLE
            binding.tvEmptyState.visibility = View.GONE
        }
    }

    /**
     * Expects a list whose index 0 is a placeholder for the header. For example, three details
     * become four rows: the header, then details at positions 1 to 3.
     */
    inner class TransactionItemsAdapter(private val items: List<PaginatedPendingTransactionDto.Data.Content.TransactionDetail>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val HEADER = 0
        private val BODY = 1

        /**
         * Any view type other than HEADER inflates a content row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == HEADER) {
                val binding = ItemImsCompletedTransactionItemsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderViewHolder(binding)
            } else {
                val binding = ItemImsCompletedTransactionItemsContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                BodyViewHolder(binding)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The header row has no data to bind, so only content rows are filled in.
            if (holder is BodyViewHolder) {
                val item = items[position]
                holder.bind(item, position)
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Only position 0 is a header, which is why the caller inserts a blank item at index 0.
         */
        override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else BODY

        inner class BodyViewHolder(private val binding: ItemImsCompletedTransactionItemsContentBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(
                item: PaginatedPendingTransactionDto.Data.Content.TransactionDetail, position: Int
            ) {
                // The sub-category name follows the selected language. A null or blank name falls
                // back to the not-available text.
                val inventorySubCategoryName =
                    when (LocaleManager.isEnglishSelected(binding.root.context)) {
                        true -> item.inventorySubCategoryNameEnglish.getNotAvailableIfNullOrBlank()
                        else -> item.inventorySubCategoryNameNepali.getNotAvailableIfNullOrBlank()
                    }
                binding.apply {
                    // Because the header takes position 0, the first detail shows serial number 1,
                    // the second shows 2, and so on.
                    tvSerialNumber.text = position.toString()
                    tvInventorySubCategory.text = inventorySubCategoryName
                    // The text is the formatted count, a space, then the unit. For example, a
                    // count formatted as "5" with the unit "pcs" shows "5 pcs". The received count
                    // below uses the same pattern.
                    tvSuppliedNumber.text =
                        StringBuilder().append(item.suppliedNumber?.formatForIms()).append(" ")
                            .append(item.unit).toString()
                    tvReceivedNumber.text =
                        StringBuilder().append(item.receivedNumber?.formatForIms()).append(" ")
                            .append(item.unit).toString()
                    tvUniqueNumber.text = item.getUniqueNumbers()
                }
            }
        }

        /**
         * Binds nothing, so the header shows only what its layout already holds.
         */
        inner class HeaderViewHolder(binding: ItemImsCompletedTransactionItemsHeaderBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}

/*
 * Shows completed inventory transactions as expandable cards, where each expanded card holds a
 * nested list of its transaction details under a header row. setData fills both an unfiltered copy
 * and the displayed list. getFilter searches the unfiltered copy and publishes its matches back
 * into the displayed list, which also updates itemCountListener. Expansion state lives on each
 * CompletedTransactionUi: tapping a card flips that flag and passes the item and its position to
 * the click listener, while updateItem replaces a displayed entry and rebinds it.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions_updated_ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ItemImsCompletedTransactionItemsContentBinding
import com.fenriria.nepalpolice.databinding.ItemImsCompletedTransactionItemsHeaderBinding
import com.fenriria.nepalpolice.databinding.ItemImsCompletedTransactionUpdatedUiBinding
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.CompletedTransactionUi
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.pending_transaction.TransactionDetail
import com.fenriria.nepalpolice.framework.CustomFilter
import com.fenriria.nepalpolice.framework.extensions.formatForIms
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.framework.extensions.setupWithDefaultLinearLayoutManager
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.click_listeners.ItemWithPositionClickListener
import timber.log.Timber

class ImsCompletedTransactionsUpdatedUiAdapter(private val clickListener: ItemWithPositionClickListener<CompletedTransactionUi>) :
    RecyclerView.Adapter<ImsCompletedTransactionsUpdatedUiAdapter.CompletedTransactionsViewHolder>(),
    Filterable {

    /**
     * Full result set from the last setData; the filter always searches this list, so narrowing a
     * query never works from an earlier filtered result.
     */
    private val mOriginalTransactions = arrayListOf<CompletedTransactionUi>()
    /**
     * Rows actually shown; every adapter position, including those passed to updateItem and the
     * click listener, indexes into this list.
     */
    private val mFilteredTransactions = arrayListOf<CompletedTransactionUi>()

    /**
     * Emits true when no rows are shown. The lazy initial value reads itemCount on first access,
     * and setFilteredTransactions refreshes it after each data or filter change.
     */
    val itemCountListener: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = itemCount == 0
        }
    }

    /**
     * The original list is set first and the filtered list second, because only the second step
     * redraws and updates itemCountListener. Both steps copy the elements into the adapter's own
     * lists.
     */
    fun setData(transactions: List<CompletedTransactionUi>) {
        setOriginalTransactions(transactions)
        setFilteredTransactions(transactions)
    }

    private fun setOriginalTransactions(transactions: List<CompletedTransactionUi>) {
        mOriginalTransactions.clear()
        mOriginalTransactions.addAll(transactions)
    }

    private fun setFilteredTransactions(transactions: List<CompletedTransactionUi>) {
        mFilteredTransactions.clear()
        mFilteredTransactions.addAll(transactions)
        // A whole-list refresh is used because a new data set or filter result can change any row.
        notifyDataSetChanged()
        itemCountListener.value = itemCount == 0
    }

    /**
     * Writes only to the displayed list, not mOriginalTransactions, and throws if position is
     * outside it. No payload-aware bind exists, so the passed payload still leads to a full rebind
     * of that row.
     */
    fun updateItem(transaction: CompletedTransactionUi, position: Int) {
        mFilteredTransactions[position] = transaction
        notifyItemChanged(position, transaction)
    }

    /**
     * Returns the live displayed list rather than a copy, so an export reflects the current
     * filter.
     */
    fun getDataForExporting(): List<CompletedTransactionUi> = mFilteredTransactions

    override fun getItemCount(): Int = mFilteredTransactions.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImsCompletedTransactionsUpdatedUiAdapter.CompletedTransactionsViewHolder {
        val binding = ItemImsCompletedTransactionUpdatedUiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The nested list gets its layout manager once per card view; its adapter is replaced on
        // each expanded bind.
        binding.rvTransactionItems.setupWithDefaultLinearLayoutManager(binding.root.context)

        return CompletedTransactionsViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ImsCompletedTransactionsUpdatedUiAdapter.CompletedTransactionsViewHolder,
        position: Int
    ) {
        holder.bind(mFilteredTransactions[position], position)
    }

    /**
     * Returns a fresh filter object on each call, built over mOriginalTransactions.
     */
    override fun getFilter(): CustomFilter<CompletedTransactionUi> =
        object : CustomFilter<CompletedTransactionUi>(mOriginalTransactions) {
            override fun matchesCriteria(
                userQuery: String,
                item: CompletedTransactionUi
            ): Boolean {
                // An item matches when the query appears, ignoring case, in the transaction date,
                // the English or Nepali sending office name, or the English or Nepali department
                // name. Null data or null fields count as no match. For example, the query
                // "office" matches a fromOfficeNameEnglish value of "District Office".
                return with(item) {
                    Timber.v("User query -> $userQuery")
                    var matches = false

                    matches = data?.transactionDate?.contains(userQuery, true) ?: false
                    val fromOfficeEnglishMatches =
                        data?.fromOfficeNameEnglish?.contains(userQuery, true) ?: false
                    val fromOfficeNepaliMatches =
                        data?.fromOfficeNameNepali?.contains(userQuery, true) ?: false
                    val fromOfficeMatches = fromOfficeEnglishMatches || fromOfficeNepaliMatches
                    matches = matches || fromOfficeMatches

                    val fromOfficeDepartmentEnglishMatches =
                        data?.fromOfficeDepartmentNameEnglish?.contains(userQuery, true) ?: false
                    val fromOfficeDepartmentNepaliMatches =
                        data?.fromOfficeDepartmentNameNepali?.contains(userQuery, true) ?: false
                    val fromOfficeDepartmentMatches =
                        fromOfficeDepartmentEnglishMatches || fromOfficeDepartmentNepaliMatches

                    matches = matches || fromOfficeDepartmentMatches

                    matches

                }
            }

            override fun publishResults(
                userQuery: CharSequence?,
                results: Filter.FilterResults?
            ) {
                // Null results leave the displayed list unchanged; otherwise the values are cast
                // to the item type without a check.
                results?.values?.let { setFilteredTransactions(it as List<CompletedTransactionUi>) }
            }
        }

    inner class CompletedTransactionsViewHolder(private val binding: ItemImsCompletedTransactionUpdatedUiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The isExpanded flag picks the arrow and which body to show. An expanded card with null
         * or empty details shows only the empty-state text, and a collapsed card hides both.
         */
        fun bind(transactionUi: CompletedTransactionUi, position: Int) {

            if (transactionUi.isExpanded) {
                binding.ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_up)
                val transactionItems = transactionUi.data?.transactionDetails
                if (transactionItems.isNullOrEmpty()) {
                    showEmptyState(binding)
                } else {
                    showReceivedItems(binding, transactionUi)
                }
            } else {
                binding.ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_down)
                binding.hsvTransactionItems.visibility = View.GONE
                binding.tvEmptyState.visibility = View.GONE
            }

            // The listener keeps the position from this bind and flips isExpanded on the shared
            // model object. The card is not redrawn here, so the arrow and list change only on a
            // later bind.
            binding.clBasicDetails.setOnClickListener {
                transactionUi.isExpanded = !transactionUi.isExpanded
                clickListener.onItemClick(transactionUi, position)
            }

            binding.tvFromOfficeBody.text =
                transactionUi.getOfficeNameWithDepartment(binding.root.context)
            binding.tvTransactionCodeBody.text = transactionUi.data?.transactionCode
            binding.tvTransactionDateBody.text = transactionUi.data?.transactionDate
        }

        private fun showEmptyState(binding: ItemImsCompletedTransactionUpdatedUiBinding) {
            binding.hsvTransactionItems.visibility = View.GONE
            binding.tvEmptyState.visibility = View.VISIBLE
        }

        private fun showReceivedItems(
            binding: ItemImsCompletedTransactionUpdatedUiBinding,
            transactionUi: CompletedTransactionUi
        ) {
            makeRvReceivedItemsVisible(binding)

            // The non-null assertion holds because bind calls this only after the isNullOrEmpty
            // check. The mutable copy lets the header placeholder be inserted without changing the
            // model's own list.
            val transactionItems = transactionUi.data?.transactionDetails!!.toMutableList()

            Timber.v("Transaction Items (Before adding an empty item) -> $transactionItems")
            // Placeholder item at position 0 is rendered as the header row
            transactionItems.add(0, TransactionDetail())
            Timber.v("Transaction Items (After adding an empty item) -> $transactionItems")
            // Each expanded bind builds a new nested adapter over the copied list.
            binding.rvTransactionItems.adapter = TransactionItemsAdapter(transactionItems)
        }

        private fun makeRvReceivedItemsVisible(binding: ItemImsCompletedTransactionUpdatedUiBinding) {
            binding.hsvTransactionItems.visibility = View.VISIBLE
            binding.tvEmptyState.visibility = View.GONE
        }
    }

    inner class TransactionItemsAdapter(private val items: List<TransactionDetail>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * HEADER is used for position 0 and BODY for every other position.
         */
        private var HEADER = 0
        private val BODY = 1

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Any view type other than HEADER is inflated as a body row.
            return if (viewType == HEADER) {
                HeaderViewHolder(
                    ItemImsCompletedTransactionItemsHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            } else {
                BodyViewHolder(
                    ItemImsCompletedTransactionItemsContentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

        }

        /**
         * Header rows get no data; their content comes from the inflated layout alone.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is BodyViewHolder) {
                val item = items[position]
                holder.bind(item, position)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            // Position 0 is always the header, which depends on the placeholder inserted at index
            // 0 by showReceivedItems.
            return if (position == 0) HEADER else BODY
        }

        inner class HeaderViewHolder(binding: ItemImsCompletedTransactionItemsHeaderBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class BodyViewHolder(private val binding: ItemImsCompletedTransactionItemsContentBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: TransactionDetail, position: Int) {

                // Chooses the English or Nepali sub-category name according to the locale setting,
                // checked on every bind.
                val inventorySubCategoryName =
                    if (LocaleManager.isEnglishSelected(binding.root.context)) {
                        item.inventorySubCategoryNameEnglish.getNotAvailableIfNullOrBlank()
                    } else {
                        item.inventorySubCategoryNameNepali.getNotAvailableIfNullOrBlank()
                    }

                // The adapter position is used as the serial number. Because the header takes
                // position 0, details [A, B] become [placeholder, A, B], so A shows "1" and B
                // shows "2".
                binding.tvSerialNumber.text = position.toString()
                binding.tvInventorySubCategory.text = inventorySubCategoryName
                // The supplied and received counts are formatted with formatForIms and followed by
                // the item's unit.
                binding.tvSuppliedNumber.text =
                    "${item.suppliedNumber?.formatForIms()} ${item.unit}"
                binding.tvReceivedNumber.text =
                    "${item.receivedNumber?.formatForIms()} ${item.unit}"
                binding.tvUniqueNumber.text = item.getUniqueNumbers()
            }
        }
    }
}

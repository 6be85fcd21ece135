/*
 * Lists a header row followed by one row per transaction item, each row with an accept/reject
 * toggle. setData puts an empty TransactionItemDto placeholder at index 0, so adapter positions
 * match list indexes and position 0 is drawn as the header. A toggle change writes receivedStatus
 * into the bound item and reports the item and its position to clickListener. getTransactionItems
 * hands back a copy of the list without that placeholder. The list is filled only by setData and
 * changed only by updateItem.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.databinding.ItemUpdateReceivedStatusContentBinding
import com.fenriria.nepalpolice.databinding.ItemUpdateReceivedStatusHeaderBinding
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.TransactionItemDto
import com.fenriria.nepalpolice.utils.click_listeners.ItemWithPositionClickListener

import timber.log.Timber

class UpdateReceivedStatusAdapter(
    private val clickListener: ItemWithPositionClickListener<TransactionItemDto>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val HEADER = 0
        const val CONTENT = 1
    }

    /**
     * After setData, index 0 always holds the placeholder, and real items start at index 1.
     */
    private val mTransactionItems = ArrayList<TransactionItemDto>()

    /**
     * setData must have run first: on an empty list, items[0] throws.
     */
    fun getTransactionItems(): List<TransactionItemDto> {
        val items = ArrayList<TransactionItemDto>()
        Timber.v("Transaction items -> $mTransactionItems")
        items.addAll(mTransactionItems)
        // The placeholder is found by equality with a fresh default TransactionItemDto, not by
        // position alone.
        if (items[0] == TransactionItemDto()) items.removeAt(0)
        return items
    }

    fun setData(transactionItems: List<TransactionItemDto>) {
        mTransactionItems.clear()
        // With three items the list has size 4: position 0 is the header and positions 1 to 3 are
        // the items.
        mTransactionItems.add(0, TransactionItemDto())
        mTransactionItems.addAll(transactionItems)
        notifyDataSetChanged()
    }

    fun updateItem(
        position: Int,
        transactionItem: TransactionItemDto,
    ) {
        // The position must be an adapter position that already exists; set replaces the entry and
        // does not insert.
        mTransactionItems[position] = transactionItem
        // The item is passed as a payload, but the payload form of onBindViewHolder is not
        // overridden, so the row is fully rebound.
        notifyItemChanged(position, transactionItem)
    }

    override fun getItemCount(): Int {
        return mTransactionItems.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == HEADER) {
            val headerView =
                ItemUpdateReceivedStatusHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            HeaderViewHolder(headerView)
        } else {
            val contentView =
                ItemUpdateReceivedStatusContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            ContentViewHolder(contentView)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // At position 0 this reads the placeholder, which the header holder ignores.
        val dto = mTransactionItems[position]

        when (holder) {
            is HeaderViewHolder -> {
                // nothing to bind
            }

            is ContentViewHolder -> holder.bind(position, dto)
        }
    }

    /**
     * Only position 0 is a header; every other position is a content row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER else CONTENT
    }

    inner class HeaderViewHolder(binding: ItemUpdateReceivedStatusHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ContentViewHolder(private val binding: ItemUpdateReceivedStatusContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            position: Int,
            transactionItem: TransactionItemDto,
        ) {
            Timber.v("Transaction Item -> $transactionItem")

            binding.apply {
                tvUniqueNumber.text = transactionItem.uniqueNumber

                // Only "REC" selects accept; null, "NOTREC" and any other value select reject.
                val isReceived = transactionItem.receivedStatus == "REC"
                Timber.v("Is received -> $isReceived")
                // Used only for logging; the toggle choice depends on isReceived alone.
                val isNotReceived =
                    transactionItem.receivedStatus == null ||
                        transactionItem.receivedStatus == "NOTREC"
                Timber.v("Is not received -> $isNotReceived")

                if (isReceived) {
                    toggleGroup.selectButton(toggleButtonAccept)
                } else {
                    toggleGroup.selectButton(toggleButtonReject)
                }

                // Set after the initial selection, and it replaces any listener left by an earlier
                // bind of this recycled holder.
                toggleGroup.setOnSelectListener { button ->
                    if (button == toggleButtonAccept) {
                        transactionItem.receivedStatus = "REC"
                    } else if (button == toggleButtonReject) {
                        transactionItem.receivedStatus = "NOTREC"
                    } else {
                        // Neither button selected clears the status to null.
                        transactionItem.receivedStatus = null
                    }
                    // Reports the position captured at bind time along with the item it just
                    // changed.
                    clickListener.onItemClick(transactionItem, position)
                }
            }
        }
    }
}

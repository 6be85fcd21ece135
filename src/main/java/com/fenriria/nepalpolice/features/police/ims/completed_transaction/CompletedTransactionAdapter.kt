/*
 * Feeds the rows of a completed transaction's item table into a RecyclerView. setData swaps out
 * the whole backing list and redraws every row. Each holder writes five text columns from its
 * item. It then gives all five cells one background chosen by the item's serial number, so rows
 * alternate grey and white when serial numbers run in order.
 */
package com.fenriria.nepalpolice.features.police.ims.completed_transaction

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ItemImsCompletedTransactionItemsContentBinding
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.CompletedTransactionItemsUi
import com.fenriria.nepalpolice.framework.extensions.isEven

class CompletedTransactionAdapter() : RecyclerView.Adapter<CompletedTransactionAdapter.ApproveTransactionsViewHolder>() {


    /**
     * The adapter owns this list: setData copies the given items into it instead of keeping the
     * caller's list, so later changes to that list do not reach the adapter.
     */
    private val mTransactionItems = ArrayList<CompletedTransactionItemsUi>()

    fun setData(transactionItems:List<CompletedTransactionItemsUi>){
        mTransactionItems.clear()
        mTransactionItems.addAll(transactionItems)
        // Every visible row is bound again, since the old and new lists are never compared.
        notifyDataSetChanged()
    }
    override fun getItemCount() = mTransactionItems.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproveTransactionsViewHolder {
        val itemBinding = ItemImsCompletedTransactionItemsContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ApproveTransactionsViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ApproveTransactionsViewHolder, position: Int) {
        holder.bind(mTransactionItems[position])
    }

    class ApproveTransactionsViewHolder(private val binding: ItemImsCompletedTransactionItemsContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CompletedTransactionItemsUi) {

            with(binding) {
                tvSerialNumber.text = item.serialNumber.toString()
                tvInventorySubCategory.text = item.inventorySubCategory
                tvSuppliedNumber.text = item.suppliedNumber.toString()
                tvUniqueNumber.text = item.uniqueNumber
                tvReceivedNumber.text = item.receivedNumber.toString()
            }
            // This runs on every bind, not only when the holder is created, because a recycled
            // holder still has the background set for its previous row.
            setAlternateBackgroundColorsInColumns(item.serialNumber)

        }

        /**
         * Sets alternate background colors to columns in recycler view items
         * Uses gray for even serial numbers and white for odd serial numbers
         */
        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
            // The let block returns Unit, which is non-null, so the white branch runs only when
            // serialNumber is null or odd. For example, 4 gives grey, while 5 and null both give
            // white.
            serialNumber?.takeIf { it.isEven() }?.let {
                setGrayBackgroundInAllViews()
            } ?: setWhiteBackgroundInAllViews()
        }

        private fun setWhiteBackgroundInAllViews() {
            setBackgroundInAllColumns(
                backgroundResource = R.drawable.bg_white_with_one_sided_border
            )
        }

        private fun setGrayBackgroundInAllViews() {
            setBackgroundInAllColumns(
                backgroundResource = R.drawable.bg_grey_with_one_sided_border
            )
        }

        /**
         * All five cells get the same drawable, so a row reads as one stripe across the table.
         */
        private fun setBackgroundInAllColumns(@DrawableRes backgroundResource: Int) {
            with(binding) {
                tvSerialNumber.setBackgroundResource(backgroundResource)
                tvInventorySubCategory.setBackgroundResource(backgroundResource)
                tvSuppliedNumber.setBackgroundResource(backgroundResource)
                tvUniqueNumber.setBackgroundResource(backgroundResource)
                tvReceivedNumber.setBackgroundResource(backgroundResource)

            }
        }
    }


}

/*
 * Shows transaction detail rows as a striped table in a RecyclerView and reports through
 * areAllTransactionsUpdated whether every row has its received number filled. setData replaces the
 * whole list, while updateItem swaps a single row. Both recompute the flag afterwards, so its
 * observers see the state after each change. Each row shows a localized subcategory name, counts
 * with units, and an icon chosen by whether the received number is filled. A row click sends the
 * item and its bind-time position to the listener; that position is the index updateItem expects
 * back.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ItemImsPendingTransactionItemsContentBinding
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.TransactionDetail
import com.fenriria.nepalpolice.framework.extensions.formatForIms
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.click_listeners.ItemWithPositionClickListener

class ApproveTransactionAdapter(private val clickListener: ItemWithPositionClickListener<TransactionDetail>) :
    RecyclerView.Adapter<ApproveTransactionAdapter.ApproveTransactionsViewHolder>() {

    /**
     * Starts false until the first setData. An empty list then makes it true, since no item is
     * left unfilled. Example: three rows with one unfilled give false, and an updateItem that
     * fills that row turns it true.
     */
    val areAllTransactionsUpdated = MutableLiveData<Boolean>().apply { value = false }
    /**
     * The adapter owns this list; setData copies the elements in, so later changes to the caller's
     * list do not show here.
     */
    private val mTransactionItems = ArrayList<TransactionDetail>()

    fun setData(transactionItems: List<TransactionDetail>) {
        mTransactionItems.clear()
        mTransactionItems.addAll(transactionItems)
        notifyDataSetChanged()
        checkIfAllTransactionsAreUpdated()
    }

    private fun checkIfAllTransactionsAreUpdated() {
        areAllTransactionsUpdated.value = mTransactionItems.filter {
            it.isReceivedNumberNotFilled()
        }.isEmpty()
    }

    /**
     * position must lie within 0 until itemCount, or ArrayList.set throws
     * IndexOutOfBoundsException.
     */
    fun updateItem(updatedItem: TransactionDetail, position: Int) {
        mTransactionItems[position] = updatedItem
        notifyItemChanged(position)
        checkIfAllTransactionsAreUpdated()
    }

    override fun getItemCount() = mTransactionItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproveTransactionsViewHolder {
        return ApproveTransactionsViewHolder(
            ItemImsPendingTransactionItemsContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), clickListener
        )
    }

    override fun onBindViewHolder(holder: ApproveTransactionsViewHolder, position: Int) =
        holder.bind(mTransactionItems[position], position)

    class ApproveTransactionsViewHolder(
        private val binding: ItemImsPendingTransactionItemsContentBinding,
        private val clickListener: ItemWithPositionClickListener<TransactionDetail>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TransactionDetail, position: Int) {
            val inventorySubCategoryName =
                if (LocaleManager.isEnglishSelected(itemView.context)) item.inventorySubCategoryNameEnglish
                else item.inventorySubCategoryNameNepali

            // Serial numbers start at 1, so position 0 shows 1.
            binding.tvSerialNumber.text = (position + 1).toString()
            binding.tvInventorySubCategory.text = inventorySubCategoryName
            binding.tvUnit.text = item.unit
            binding.tvSuppliedNumber.text = "${item.suppliedNumber?.formatForIms()} ${item.unit}"
            // A null from getUniqueNumbers shows a hyphen instead.
            binding.tvUniqueNumber.text = item.getUniqueNumbers() ?: itemView.rootView.context.getString(R.string.hyphen)

            itemView.setOnClickListener {
                clickListener.onItemClick(item, position)
            }
            // Unfilled rows show the raw received number, or a hyphen, with a tick icon; filled
            // rows show the formatted number with its unit and an edit icon.
            if (item.isReceivedNumberNotFilled()) {
                binding.tvReceivedNumber.text = item.receivedNumber?.toString()
                    ?: itemView.context.getString(R.string.hyphen)
                binding.ivAction.setImageResource(R.drawable.ic_tick)
            } else {
                binding.tvReceivedNumber.text = "${item.receivedNumber?.formatForIms()} ${item.unit}"
                binding.ivAction.setImageResource(R.drawable.ic_edit_primary_color)
            }

            // The serial number is read back from the text just set, so the striping follows the
            // 1-based serial rather than the raw position.
            setAlternateBackgroundColorsInColumns(serialNumber = binding.tvSerialNumber.text.toString().toInt())
        }

        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
            // Rows whose serial isEven() reports true get the gray drawable; all others, including
            // a null serial, get white.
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

        // Every column view gets the same drawable, so the whole row shares one stripe; a new
        // column view needs its own line here too.
        private fun setBackgroundInAllColumns(backgroundResource: Int) = with(binding) {
            tvSerialNumber.setBackgroundResource(backgroundResource)
            tvInventorySubCategory.setBackgroundResource(backgroundResource)
            tvUnit.setBackgroundResource(backgroundResource)
            tvSuppliedNumber.setBackgroundResource(backgroundResource)
            tvUniqueNumber.setBackgroundResource(backgroundResource)
            tvReceivedNumber.setBackgroundResource(backgroundResource)
            ivAction.setBackgroundResource(backgroundResource)
        }
    }

}

/*
 * Lets the user mark each transaction item as received or not received, then returns the result.
 * The adapter works on copies of the given items, so toggles never touch the caller's list. Each
 * toggle goes from the adapter's row to the click listener and back into updateItem. Submit sends
 * the adapter's list, minus its header placeholder, to onUpdate. Close and cancel send the
 * untouched originals to onUnchanged. In both cases the dialog is then closed.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.databinding.DialogUpdateReceivedStatusBinding
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.TransactionItemDto
import com.fenriria.nepalpolice.utils.click_listeners.ItemWithPositionClickListener

import timber.log.Timber

/**
 * Both defaults exist so the system can rebuild the dialog with no arguments; that copy is closed
 * in onCreate.
 */
class UpdateReceivedStatusDialog(
    private val originalTransactionItemDtos: List<TransactionItemDto> = emptyList(),
    private val statusUpdateListener: ReceivedStatusUpdateListener? = null,
) : DialogFragment() {
    private var _binding: DialogUpdateReceivedStatusBinding? = null

    private val mBinding: DialogUpdateReceivedStatusBinding
        get() = _binding!!

    /**
     * Built once per fragment, on first use in onViewCreated, so it is reused when the view is
     * re-created.
     */
    private val mAdapter by lazy {
        UpdateReceivedStatusAdapter(getClickListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open dialog after re-creation without its items and listener;
        // that copy closes before it shows.
        if (statusUpdateListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogUpdateReceivedStatusBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each item is copied first, so toggles change the copies and the originals stay intact
        // for onUnchanged.
        mAdapter.setData(originalTransactionItemDtos.map { it.copy() })

        initRvTransactionItems()
        initViews()
    }

    private fun initRvTransactionItems() {
        mBinding.rvTransactionItems.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            adapter = mAdapter
        }
    }

    private fun getClickListener(): ItemWithPositionClickListener<TransactionItemDto> {
        return object : ItemWithPositionClickListener<TransactionItemDto> {
            override fun onItemClick(
                item: TransactionItemDto,
                position: Int,
            ) {
                // Writes the same changed object back at its position and redraws that row.
                mAdapter.updateItem(position, transactionItem = item)
            }
        }
    }

    private fun initViews() {
        mBinding.apply {
            ivClose.setOnClickListener { notifyItemsUnchanged() }
            btnCancel.setOnClickListener { notifyItemsUnchanged() }
            btnSubmit.setOnClickListener { notifyItemsChanged() }
        }
    }

    private fun notifyItemsUnchanged() {
        Timber.v("Original Items -> $originalTransactionItemDtos")
        // Passes the list given to the constructor, whose items the adapter never touched.
        statusUpdateListener!!.onUnchanged(originalTransactionItems = originalTransactionItemDtos)
        Timber.v("Original Items -> $originalTransactionItemDtos")

        dialog?.dismiss()
    }

    private fun notifyItemsChanged() {
        // The header placeholder has already been removed from this list.
        val updatedTransactionItems = mAdapter.getTransactionItems()
        Timber.v("Updated Items -> $updatedTransactionItems")
        statusUpdateListener!!.onUpdate(transactionItems = updatedTransactionItems)

        dialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here.
        _binding = null
    }

    /**
     * Exactly one of the two methods is called for each close, cancel or submit tap.
     */
    interface ReceivedStatusUpdateListener {
        fun onUnchanged(originalTransactionItems: List<TransactionItemDto>)

        fun onUpdate(transactionItems: List<TransactionItemDto>)
    }
}

/*
 * Shows a transaction detail's supplied number and lets the user enter a received number, then
 * writes the parsed value back into that same item and hands it to the listener. onCreate closes
 * the dialog at once when there is no listener. onCreateView inflates the binding, and
 * onViewCreated fills the fields and wires the close, cancel and save buttons. onResume stretches
 * the window to full width. The binding exists only between onCreateView and onDestroyView, and
 * every helper here reads it through mBinding.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.DialogEditReceivedNumberBinding
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.TransactionDetail
import com.fenriria.nepalpolice.framework.extensions.zeroIfNull

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class EditReceivedNumberDialog(
    private val item: TransactionDetail? = null,
    private val listener: ReceivedNumberChangeListener? = null,
) : DialogFragment() {
    /**
     * Non-null only while the view exists; it is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: DialogEditReceivedNumberBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val mBinding: DialogEditReceivedNumberBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open dialog after re-creation without its item and listener;
        // that copy closes before it shows.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogEditReceivedNumberBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the full-width, wrap-height size is applied again each time the
        // dialog comes back to the foreground.
        val params = dialog?.window?.attributes!!
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setDataInInputFields()
        btnSaveListener()
    }

    private fun setupClickListeners() {
        mBinding.apply {
            ivClose.setOnClickListener { dismiss() }
            btnCancel.setOnClickListener { dismiss() }
        }
    }

    private fun setDataInInputFields() {
        mBinding.apply {
            val symbols = DecimalFormatSymbols(Locale.US)
            // US symbols keep a dot as the decimal separator, and "0.##" drops trailing zeros:
            // 12.0 shows as "12" and 3.456 as "3.46".
            val df = DecimalFormat("0.##", symbols)
            tilSuppliedNumber.editText?.setText(df.format(item!!.suppliedNumber))
            // Unlike the supplied number this uses plain toString, so 5.0 shows as "5.0", and null
            // leaves the field empty.
            tilReceivedNumber.editText?.setText(item!!.receivedNumber?.toString() ?: "")
        }
    }

    private fun btnSaveListener() {
        mBinding.btnSave.setOnClickListener {
            // Clears the error from an earlier tap before checking again.
            mBinding.tilReceivedNumber.error = ""

            val text = mBinding.tilReceivedNumber.editText?.text.toString()
            if (text.isBlank()) {
                mBinding.tilReceivedNumber.error =
                    getString(R.string.please_input_received_number)
                return@setOnClickListener
            }
            // Only parseable text is compared: with supplied 10, "12" shows this error and "8"
            // passes; suppliedNumber goes through zeroIfNull before the comparison.
            if (text.toDoubleOrNull()?.let { it > item!!.suppliedNumber.zeroIfNull } == true) {
                mBinding.tilReceivedNumber.error =
                    getString(R.string.received_number_should_not_be_greater_than_supplied_number)
                return@setOnClickListener
            }

            // Text that does not parse, such as "1a", passes both checks but reaches no branch
            // here, so nothing is saved and the dialog stays open.
            text.toDoubleOrNull()?.let { quantity ->
                item!!.receivedNumber = quantity
                listener!!.onChange(updatedItem = item)

                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here.
        _binding = null
    }

    /**
     * Gets the same TransactionDetail instance the dialog was given, now holding the new received
     * number.
     */
    interface ReceivedNumberChangeListener {
        fun onChange(updatedItem: TransactionDetail)
    }
}

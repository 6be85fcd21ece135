/*
 * Asks for a password in a bottom sheet and passes a non-empty entry, together with the sheet
 * itself, to the listener, which decides what to do and when to dismiss. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.fenriria.nepalpolice.features.generalpublic.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.BiometricPasswordDialogBinding

class BiometricPasswordDialog : BottomSheetDialogFragment() {

    private var _binding: BiometricPasswordDialogBinding? = null
    var listener: BiometricPasswordListener? = null

    private val mBinding: BiometricPasswordDialogBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BiometricPasswordDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title bar so only the sheet's layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.cvVerify.setOnClickListener {
            // Without a listener a tap does nothing, not even the empty-field check.
            listener?.let {

                // An empty field gets an inline error and nothing is sent; any other text, spaces
                // included, goes to onVerify.
                if (TextUtils.isEmpty(mBinding.etPassword.text)) {
                    mBinding.etPassword.error = getString(R.string.invalid_field)
                } else {
                    it.onVerify(mBinding.etPassword.text.toString(), this)
                }
            }
        }

        mBinding.btnCancel.setOnClickListener {
            // Dismisses the dialog directly; the listener is not told of the cancel.
            dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface BiometricPasswordListener {
        fun onVerify(password: String, dialog: BiometricPasswordDialog)
    }
}

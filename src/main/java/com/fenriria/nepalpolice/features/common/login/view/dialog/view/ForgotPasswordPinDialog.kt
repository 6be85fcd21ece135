/*
 * Shows a title-less dialog that asks for a PIN and passes it to the listener when Submit is
 * tapped. The caller must set listener first, because nothing is sent while it is null or while
 * the PIN is empty. Cancel dismisses the dialog, but Submit leaves it open for the listener to
 * close.
 */
package com.fenriria.nepalpolice.features.common.login.view.dialog.view

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.fenriria.nepalpolice.R
import kotlinx.android.synthetic.main.forgot_password_pin_dialog.*

class ForgotPasswordPinDialog : DialogFragment() {
    var listener: ForgotPasswordPinDialogListener? = null
    private lateinit var rootView: View

    interface ForgotPasswordPinDialogListener {
        fun onSubmit(pin: String)
    }

    // The title has to be removed before the content view is set, which is why this is done here.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window: Window = dialog.window!!
        window.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.forgot_password_pin_dialog, container, false)
        rootView = view

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        btnSubmit.setOnClickListener {
            if (listener != null && onValid()) {
                listener!!.onSubmit(etPIN.text.toString())
            }
        }
        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    // Only checks that the PIN is not empty; the error text is a fixed string, not a resource.
    fun onValid(): Boolean {
        if (TextUtils.isEmpty(etPIN.text)) {
            tilPIN.error = "Invalid Field!"
            return false
        }
        return true
    }


}

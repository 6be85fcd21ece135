/*
 * Shows a title-less dialog where the user enters a verification code and a new password twice,
 * with the PIN field prefilled. The caller sets listener and puts KEY_MESSAGE and KEY_IDENTITY_NO
 * in the arguments before showing it. onActivityCreated copies those into the views and wires the
 * buttons. On Submit, onValid checks the fields, and if they pass the entered values go to the
 * listener as a ForgotPasswordRequest. The dialog stays open after Submit, so closing it is left
 * to the listener or Cancel.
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
import com.fenriria.nepalpolice.features.common.login.view.dialog.dto.ForgotPasswordRequest
import com.fenriria.nepalpolice.utils.RegexUtils
import kotlinx.android.synthetic.main.forgot_password_dialog.*

class ForgotPasswordDialog : DialogFragment() {
    // Implemented by the host to receive the filled-in request, which is only sent after onValid
    // passes.
    interface ForgotPasswordDialogListener {
        fun onSubmit(forgotPasswordRequest: ForgotPasswordRequest)
    }

    companion object {
        val KEY_MESSAGE = "KEY_MESSAGE"
        val KEY_IDENTITY_NO = "KEY_IDENTITY_NO"
    }

    // Must be set before Submit is tapped; while it is null, Submit does nothing.
    var listener: ForgotPasswordDialogListener? = null

    private lateinit var rootView: View

    var message: String = ""
    var identificationNo: String = ""


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window: Window = dialog.window!!
        // The title has to be removed here, before the dialog's content view is set.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.forgot_password_dialog, container, false)
        rootView = view

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // Both keys must be present, because the !! throws if either string is missing from
            // the bundle.
            message = arguments.getString(KEY_MESSAGE)!!
            identificationNo = arguments.getString(KEY_IDENTITY_NO)!!
            if (message != null) {
                tvMessage.text = message
            }
            if (identificationNo != null) {
                etPIN.setText(identificationNo)
            }
            // Submit is wired only inside this block, so a dialog shown without arguments ignores
            // Submit and only Cancel responds.
            btnSubmit.setOnClickListener {
                if (listener != null && onValid()) {
                    val forgotPasswordRequest = ForgotPasswordRequest(
                        etPIN.text.toString(),
                        etVerificationCode.text.toString(),
                        etNewPassword.text.toString()
                    )
                    listener!!.onSubmit(forgotPasswordRequest)
                }
            }
        }
        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    // Checks the fields in order and stops at the first failure, so each tap shows only one error;
    // the PIN is not checked. An empty code marks the EditText itself, while password errors go on
    // the layouts. For example, new "abc1" with confirm "abc2" sets the mismatch error on both
    // layouts before any password rule is tried.
    fun onValid(): Boolean {
        if (TextUtils.isEmpty(etVerificationCode.text)) {
            etVerificationCode.error = getString(R.string.invalid_field)
            return false
        }
        if (TextUtils.isEmpty(etNewPassword.text)) {
            tilEtNewPassword.error = getString(R.string.invalid_field)
            return false
        }
        if (TextUtils.isEmpty(etConfirmPassword.text)) {
            tilConfirmPassword.error = getString(R.string.invalid_field)
            return false
        }
        if (!TextUtils.isEmpty(etConfirmPassword.text) &&
            !TextUtils.isEmpty(etNewPassword.text)
        ) {
            if (etConfirmPassword.text.toString() != etNewPassword.text.toString()) {
                tilConfirmPassword.error = getString(R.string.passwords_dont_match)
                tilEtNewPassword.error = getString(R.string.passwords_dont_match)
                return false
            }
            if (!RegexUtils.isPasswordValid(etNewPassword.text.toString())) {
                tilEtNewPassword.error = getString(R.string.password_doesnt_match_the_requirement)
                return false
            }
            if (!RegexUtils.isPasswordValid(etConfirmPassword.text.toString())) {
                tilConfirmPassword.error = getString(R.string.password_doesnt_match_the_requirement)
                return false
            }
        }
        return true
    }


}

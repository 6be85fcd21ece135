/*
 * Shows a dialog where the user enters a verification code and a new password twice, validates
 * them and hands the result to a caller-supplied listener. The email and message shown come from
 * the fragment arguments. onCreateDialog removes the title bar, onCreateView inflates the layout,
 * and onActivityCreated fills in the views and wires the buttons. Submit runs onValid and, only if
 * it passes and a listener is set, builds a PublicForgotPasswordRequest. The submit button is
 * wired only when arguments exist.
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
import com.fenriria.nepalpolice.features.common.login.view.dialog.dto.PublicForgotPasswordRequest
import com.fenriria.nepalpolice.utils.RegexUtils
import kotlinx.android.synthetic.main.public_forgot_password_dialog.*

class PublicForgotPasswordDialog : DialogFragment() {
    private lateinit var rootView: View

    companion object {
        val KEY_MESSAGE = "KEY_MESSAGE"

        val KEY_EMAIL = "KEY_EMAIL"

    }

    var message: String? = ""
    var email: String? = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window!!
        // The title feature has to be requested before any content is attached to the window,
        // which is why it happens here rather than in onCreateView.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.public_forgot_password_dialog, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        tvTitle.text = getString(R.string.verification)

        // The submit action is only available when the dialog was opened with arguments
        arguments?.apply {
            // A missing key gives null, which overwrites the empty-string defaults and skips the
            // matching view update below.
            message = getString(KEY_MESSAGE)
            email = getString(KEY_EMAIL)

            message?.let {
                tvMessage.text = it
            }
            email?.let {
                etEmail.setText(it)
            }

            btnSubmit.setOnClickListener {
                // Without a listener or with invalid input the click does nothing; onValid has
                // already put an error on the failing field.
                if (listener == null || !onValid()) {
                    return@setOnClickListener
                }

                // The email and code are trimmed but the password is not, so leading or trailing
                // spaces stay part of the password sent.
                val email = etEmail.text.toString().trim()
                val verificationCode = etVerificationCode.text.toString().trim()
                val newPassword = etNewPassword.text.toString()
                val request = PublicForgotPasswordRequest(
                    email = email, verificationCode = verificationCode, password = newPassword
                )
                listener!!.onSubmit(request)

            }
        }

        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    // Must be assigned by the caller before the user submits, or submit clicks are ignored.
    var listener: ForgotPasswordDialogListener? = null

    // Checks run in a fixed order and stop at the first failure, so only one problem is reported
    // per click. For example, an empty code and an empty password mark only the code field. Errors
    // set by earlier clicks are not cleared here.
    fun onValid(): Boolean {
        if (TextUtils.isEmpty(etVerificationCode.text)) {
            tilVerificationCode.error = getString(R.string.invalid_field)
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

        // The earlier returns mean both password fields are non-empty here. A mismatch flags both
        // fields; matching passwords go on to the RegexUtils rule.
        if (!TextUtils.isEmpty(etConfirmPassword.text) && !TextUtils.isEmpty(etNewPassword.text)) {
            if (etConfirmPassword.text.toString() != etNewPassword.text.toString()) {
                tilConfirmPassword.error = getString(R.string.passwords_dont_match)
                tilEtNewPassword.error = getString(R.string.passwords_dont_match)
                return false
            } else {
                if (!RegexUtils.isPasswordValid(etNewPassword.text.toString())) {
                    tilEtNewPassword.error = getString(R.string.password_doesnt_match_the_requirement)
                    return false
                }
                if (!RegexUtils.isPasswordValid(etConfirmPassword.text.toString())) {
                    tilConfirmPassword.error = getString(R.string.password_doesnt_match_the_requirement)
                    return false
                }
            }

        }


        return true
    }

    interface ForgotPasswordDialogListener {
        fun onSubmit(forgotPasswordRequest: PublicForgotPasswordRequest)
    }
}

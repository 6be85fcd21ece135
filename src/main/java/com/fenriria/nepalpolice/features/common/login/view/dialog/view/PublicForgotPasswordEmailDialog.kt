/*
 * Shows a dialog that asks for an email address, checks it, and passes the trimmed address to a
 * caller-supplied PasswordListener. It reads no arguments. Submit runs onValid first, and cancel
 * simply dismisses the dialog.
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
import com.fenriria.nepalpolice.utils.RegexUtils
import kotlinx.android.synthetic.main.public_forgot_password_email_dialog.*

class PublicForgotPasswordEmailDialog : DialogFragment() {
    var listener: PasswordListener? = null

    private lateinit var rootView: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window!!
        window.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.public_forgot_password_email_dialog, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tvTitle.text = getString(R.string.forgot_password)

        btnSubmit.setOnClickListener {
            // A missing listener or failed validation leaves the dialog open with nothing sent.
            if (listener == null || !onValid()) {
                return@setOnClickListener
            }
            // The address is trimmed the same way onValid trimmed it, so what is sent is exactly
            // what passed the pattern check.
            val email = etEmail.text.toString().trim()
            listener!!.onSubmit(email)

        }

        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    // Empty and malformed input get the same error text. Text made only of spaces is not empty to
    // TextUtils, so it is trimmed to an empty string and left to RegexUtils.isEmailValid to
    // reject.
    fun onValid(): Boolean {
        if (TextUtils.isEmpty(etEmail.text)) {
            tilEmail.error = getString(R.string.invalid_field)
            return false
        } else if (!TextUtils.isEmpty(etEmail.text)) {
            val email = etEmail.text.toString().trim()
            if (!RegexUtils.isEmailValid(email)) {
                tilEmail.error = getString(R.string.invalid_field)
                return false
            }
        }

        return true
    }

    interface PasswordListener {
        fun onSubmit(email: String)
    }
}

/*
 * Shows a dialog that takes a verification code or, once a checkbox is ticked, a new e-mail
 * address, and reports each action to the VerificationListener set on the listener property.
 * Callers pass the e-mail and a message in the arguments bundle under KEY_EMAIL and KEY_MESSAGE.
 * onActivityCreated fills the fields from that bundle and attaches the checkbox, verify, e-mail
 * and resend handlers only when it exists, while Cancel is wired in every case. Each handler looks
 * up its views again through requireView(), so the handlers act only while the view exists. Input
 * is checked locally before any listener call, and errors appear on the relevant field.
 */
package com.fenriria.nepalpolice.features.police.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.utils.RegexUtils

import timber.log.Timber

class VerificationDialog : DialogFragment() {
    /**
     * This plain property is not saved in the fragment's state, so a dialog the system re-creates
     * starts with it null. In that case verify and e-mail clicks do nothing, and resend marks the
     * username field instead.
     */
    var listener: VerificationListener? = null
    private lateinit var rootView: View
    var email: String = ""
    var message: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title bar has to be turned off before the dialog's content is set, so it is
        // requested here, right after the dialog is built.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.verification, container,false)!!
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = this.arguments
        // Only a dialog opened with arguments gets its fields filled and its action buttons wired;
        // without arguments only Cancel responds.
        if (bundle != null) {
            // A bundle that is given must hold both keys, because each value is unwrapped with !!.
            this.email = bundle.getString(KEY_EMAIL)!!
            (requireView().findViewById<AppCompatEditText>(R.id.etUsername) as AppCompatEditText).setText(
                email
            )
            this.message = bundle.getString(KEY_MESSAGE)!!

            if (message != null) (requireView().findViewById<AppCompatTextView>(R.id.tv_message) as AppCompatTextView).setText(
                message
            )

            // Checking the box switches the dialog from code verification to entering a new e-mail
            (requireView().findViewById<AppCompatCheckBox>(R.id.cbEmailChange) as AppCompatCheckBox).setOnCheckedChangeListener(
                CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        (requireView().findViewById<LinearLayout>(R.id.llEmail) as LinearLayout).setVisibility(
                            View.VISIBLE
                        )
                        (requireView().findViewById<LinearLayout>(R.id.llVerification) as LinearLayout).setVisibility(
                            View.GONE
                        )
                        (requireView().findViewById<AppCompatEditText>(R.id.etUsername) as AppCompatEditText).setEnabled(true)
                        (requireView().findViewById<AppCompatTextView>(R.id.tv_message) as AppCompatTextView).setVisibility(
                            View.GONE
                        )
                        (requireView().findViewById<AppCompatButton>(R.id.btnForgotEmail) as AppCompatButton).setVisibility(
                            View.VISIBLE
                        )
                        (requireView().findViewById<AppCompatButton>(R.id.btnVerify) as AppCompatButton).setVisibility(
                            View.GONE
                        )
                    } else {
                        (requireView().findViewById<LinearLayout>(R.id.llEmail) as LinearLayout).setVisibility(
                            View.GONE
                        )
                        (requireView().findViewById<LinearLayout>(R.id.llVerification) as LinearLayout).setVisibility(
                            View.VISIBLE
                        )
                        (requireView().findViewById<AppCompatEditText>(R.id.etUsername) as AppCompatEditText).setEnabled(
                            false
                        )
                        (requireView().findViewById<AppCompatTextView>(R.id.tv_message) as AppCompatTextView).setVisibility(
                            View.VISIBLE
                        )
                        (requireView().findViewById<AppCompatButton>(R.id.btnForgotEmail) as AppCompatButton).setVisibility(
                            View.GONE
                        )
                        (requireView().findViewById<AppCompatButton>(R.id.btnVerify) as AppCompatButton).setVisibility(
                            View.VISIBLE
                        )
                    }
                }
            )

            (requireView().findViewById<AppCompatButton>(R.id.btnVerify) as AppCompatButton).setOnClickListener {
                // Nothing happens when no listener is set. An empty code puts invalid_field on the
                // code field and skips the call. TextUtils.isEmpty checks length only, so a code
                // made only of spaces is still passed on.
                if (listener != null) {
                    if (TextUtils.isEmpty(
                            (requireView().findViewById<AppCompatEditText>(R.id.etVerificationCode) as AppCompatEditText).getText()
                        )
                    ) (requireView().findViewById<AppCompatEditText>(R.id.etVerificationCode) as AppCompatEditText).setError(
                        getString(R.string.invalid_field)
                    )
                    else {
                        Timber.v("inside on verified user")
                        listener!!.onVerificationCodeVerify(
                            (requireView().findViewById<AppCompatEditText>(R.id.etVerificationCode) as AppCompatEditText).getText()
                                .toString()
                        )
                    }
                }
            }
            (requireView().findViewById<AppCompatButton>(R.id.btnForgotEmail) as AppCompatButton).setOnClickListener {
                if (listener != null) {

                    // Validation has two stages: an empty address gets invalid_field, a non-empty
                    // one that fails RegexUtils.isEmailValid gets email_is_invalid, and only an
                    // address that passes both reaches onForgetEmail.
                    if (!TextUtils.isEmpty(
                            (requireView().findViewById<AppCompatEditText>(R.id.etUsername) as AppCompatEditText).getText()
                        )
                    ) {

                        if (RegexUtils.Companion.isEmailValid(
                                (requireView().findViewById<AppCompatEditText>(R.id.etUsername) as AppCompatEditText).getText()
                                    .toString()
                            )
                        ) {
                            listener!!.onForgetEmail(
                                (requireView().findViewById<AppCompatEditText>(R.id.etUsername) as AppCompatEditText).getText()
                                    .toString()
                            )
                        } else (requireView().findViewById<AppCompatEditText>(R.id.etUsername) as AppCompatEditText).setError(
                            getString(R.string.email_is_invalid)
                        )

                    } else (requireView().findViewById<AppCompatEditText>(R.id.etUsername) as AppCompatEditText).setError(
                        getString(R.string.invalid_field)
                    )
                }
            }

            (requireView().findViewById<AppCompatButton>(R.id.btnResendVerificationCode) as AppCompatButton).setOnClickListener {
                // Resending needs no input, so the only check is whether a listener is set.
                // Without one, the error appears on the username field rather than in the
                // verification section.
                if (listener != null) {
                    listener!!.onResendVerficationCode()
                } else {
                    (requireView().findViewById<AppCompatEditText>(R.id.etUsername) as AppCompatEditText).setError(
                        getString(R.string.invalid_field)
                    )
                }
            }
        }
        (requireView().findViewById<AppCompatButton>(R.id.btnCancel) as AppCompatButton).setOnClickListener { this.dismiss() }
    }


    /**
     * The caller implements this interface; each method is called from a button handler after that
     * handler's local checks, if any, pass.
     */
    interface VerificationListener {
        fun onForgetEmail(email: String?)

        fun onResendVerficationCode()

        fun onVerificationCodeVerify(verificationCode: String?)
    }

    companion object {
        /**
         * These are the argument keys the caller must use when building the bundle. Lookups go
         * through these constants, so the stored string only has to match on both sides.
         */
        val KEY_EMAIL: String = "KEY_IDENTITY_NO"
        val KEY_MESSAGE: String = "KEY_MESSAGE"
    }
}

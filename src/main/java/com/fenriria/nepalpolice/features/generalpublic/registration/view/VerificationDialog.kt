/*
 * Shows a dialog in which the user either enters a verification code for the username passed in
 * the arguments or, after ticking the email-change box, types an email address instead.
 * onActivityCreated reads the username and an optional message from the arguments, fills the
 * fields, and wires the checkbox that switches between the two layouts. Each action button checks
 * its input and then calls VerificationListener. The host must set listener before the buttons are
 * pressed, because nothing in this class restores it.
 */
package com.fenriria.nepalpolice.features.generalpublic.registration.view

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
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

    /*************variables******************/
    var userName: String? = ""
    var message: String? = ""
    /**
     * Set by the host; while it is null, Verify and Forgot Email silently ignore taps.
     */
    var listener: VerificationListener? = null
    private lateinit var rootView: View
    /*****************Override methods*****************/
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the window's content is set, so the title is removed
        // here while the dialog is being built, not after the view is attached.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment puts the returned view into the dialog
        // itself.
        rootView = inflater.inflate(R.layout.verification, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.verify_your_email)

        // The checkbox and the Verify, Forgot Email and Resend buttons are wired only when
        // arguments were supplied; without them only Cancel responds.
        if (arguments != null) {
                // getString returns null when the key is missing, and setText(null) leaves the
                // field blank.
                userName = requireArguments().getString(KEY_USERNAME)
                requireView().findViewById<AppCompatEditText>(R.id.etUsername).setText(userName)
                message = requireArguments().getString(KEY_MESSAGE)
                // When no message is supplied, whatever text the layout defines stays in
                // tv_message.
                if (message != null) {
                    requireView().findViewById<AppCompatTextView>(R.id.tv_message).text = message
                }
                requireView().findViewById<AppCompatCheckBox>(R.id.cbEmailChange).setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        requireView().findViewById<LinearLayout>(R.id.llEmail).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llVerification).visibility = View.GONE
                        requireView().findViewById<AppCompatEditText>(R.id.etUsername).isEnabled = true
                        requireView().findViewById<AppCompatTextView>(R.id.tv_message).visibility = View.GONE
                        requireView().findViewById<AppCompatButton>(R.id.btnForgotEmail).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatButton>(R.id.btnVerify).visibility = View.GONE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llEmail).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llVerification).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatEditText>(R.id.etUsername).isEnabled = false
                        requireView().findViewById<AppCompatTextView>(R.id.tv_message).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatButton>(R.id.btnForgotEmail).visibility = View.GONE
                        requireView().findViewById<AppCompatButton>(R.id.btnVerify).visibility = View.VISIBLE
                    }
                }


            // btnVerify
            requireView().findViewById<AppCompatButton>(R.id.btnVerify).setOnClickListener {
                if (listener != null) {
                    // TextUtils.isEmpty only rejects null or zero-length text, so a code of spaces
                    // such as "  " is still forwarded.
                    if (!TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.etVerificationCode).text)) {

                        Timber.v("inside on verified user")
                        listener!!.onVerificationCodeVerify(
                            requireView().findViewById<AppCompatEditText>(
                                R.id.etVerificationCode
                            ).text.toString()
                        )
                    } else {
                        requireView().findViewById<AppCompatEditText>(R.id.etVerificationCode)
                            .error = getString(R.string.invalid_field)
                    }
                }
            }

            requireView().findViewById<AppCompatButton>(R.id.btnForgotEmail).setOnClickListener {
                if (listener != null) {
                    // Validation has two steps: an empty field gets invalid_field, a non-empty one
                    // that fails RegexUtils.isEmailValid gets email_is_invalid, and only a value
                    // that passes both reaches onForgetEmail.
                    if (!TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.etUsername).text)) {
                        if (RegexUtils.isEmailValid(requireView().findViewById<AppCompatEditText>(R.id.etUsername).text.toString())) {
                            listener!!.onForgetEmail(
                                requireView().findViewById<AppCompatEditText>(
                                    R.id.etUsername
                                ).text.toString()
                            )
                        } else {
                            requireView().findViewById<AppCompatEditText>(R.id.etUsername).error =
                                getString(R.string.email_is_invalid)
                        }
                    } else {
                        requireView().findViewById<AppCompatEditText>(R.id.etUsername).error =
                            getString(R.string.invalid_field)
                    }
                }
            }

            requireView().findViewById<AppCompatButton>(R.id.btnResendVerificationCode).setOnClickListener {
                // Resend reads no field, so the host must already know which account to resend
                // for.
                if (listener != null) {
                    listener!!.onResendVerficationCode()
                } else {
                    requireView().findViewById<AppCompatEditText>(R.id.etUsername).error =
                        getString(R.string.invalid_field)
                }

            }
        }

        // btnCancel
        requireView().findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Callbacks for the three actions; the host implements them and assigns the result to
     * listener.
     */
    interface VerificationListener {
        fun onVerificationCodeVerify(verificationCode: String)
        fun onForgetEmail(email: String)
        fun onResendVerficationCode()
    }

    companion object {
        /**
         * Bundle keys the caller must use when it puts the message and username into the
         * arguments.
         */
        val KEY_MESSAGE = "KEY_MESSAGE"
        val KEY_USERNAME = "KEY_IDENTITY_NO"
    }
}

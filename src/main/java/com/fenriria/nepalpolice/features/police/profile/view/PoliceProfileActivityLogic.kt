/*
 * Fills the police profile screen from the session and sends edits of its e-mail and mobile
 * fields. The activity calls onPostCreate, which sets the toolbar and details and wires the update
 * button. A click runs onValid first, and only on success onUpdateProfile reads both fields again,
 * builds a ProfileUpdateRequest and observes the view model's LiveData with the activity as
 * lifecycle owner. Each status in turn toggles the button and progress dialog or shows the
 * server's message.
 */
package com.fenriria.nepalpolice.features.police.profile.view

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.profile.dto.ProfileUpdateRequest
import com.fenriria.nepalpolice.features.sharedviewmodel.PoliceUserVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.RegexUtils
import timber.log.Timber

/**
 * Shows the signed-in police user's details and sends changes of e-mail and mobile number.
 */
class PoliceProfileActivityLogic(
    private val activity: PoliceProfileActivity,
    private val sessionVM: SessionVM,
    private val policeUserVM: PoliceUserVM
) {

    fun onPostCreate() {
        activity.setToolbarTitle(activity.getString(R.string.profile))
        activity.setLogo()
        activity.setBackground()
        // A police user must be stored in the session, or this throws.
        activity.setDetails(sessionVM.getPoliceUser())

        // Each valid click calls onUpdateProfile again, which makes a new progress dialog and a
        // new observation of its own request.
        activity.findViewById<AppCompatButton>(R.id.btnProfileUpdate).setOnClickListener {
            if (onValid()) {
                onUpdateProfile()
            }
        }
    }

    /**
     * The e-mail must be present and well formed; the mobile number, when shown, must have 10
     * digits. Only the first failure is reported.
     */
    fun onValid(): Boolean {
        val etEmail = activity.findViewById<AppCompatEditText>(R.id.etEmail)
        // Trimming first makes a whitespace-only e-mail count as empty, so "   " gets the
        // empty-field error, not the invalid-format one.
        if (TextUtils.isEmpty(etEmail.text?.trim())) {
            etEmail.error = activity.getString(R.string.email_is_empty)
            return false
        }
        if (!RegexUtils.isEmailValid(etEmail.text.toString().trim())) {
            etEmail.error = activity.getString(R.string.email_is_invalid)
            return false
        }
        val etMobileNumber = activity.findViewById<AppCompatEditText>(R.id.etMobileNumber)
        // An empty mobile passes because the number is optional; otherwise only the trimmed length
        // is checked, so "98765" fails with 5 characters.
        val mobile = etMobileNumber.text?.trim() ?: ""
        if (mobile.isNotEmpty() && mobile.length != 10) {
            etMobileNumber.error = activity.getString(R.string.mobile_number_should_be_10_digits)
            return false
        }
        return true
    }

    fun onUpdateProfile() {
        val progressBar = CProgressBar.newInstance(activity.getString(R.string.sending_request))
        // Not cancelable, so the user cannot dismiss it by hand; only LOADING_FINISHED dismisses
        // it.
        progressBar.isCancelable = false

        // A blank mobile is sent as null rather than an empty string, while the e-mail, already
        // validated, is sent trimmed.
        val mobile = activity.findViewById<AppCompatEditText>(R.id.etMobileNumber).text?.trim()
        val request = ProfileUpdateRequest(
            activity.findViewById<AppCompatEditText>(R.id.etEmail).text.toString().trim(),
            if (mobile.isNullOrEmpty()) null else mobile.toString()
        )

        // The observer is tied to the activity's lifecycle, so it stops getting updates once the
        // activity is destroyed.
        policeUserVM.sendProfileUpdateRequest(LocaleManager.getSelectedLanguageCode(activity), request)
            .observe(activity) { response ->
                when (response?.status) {
                    // The button stays disabled while the request runs, so it is sent once.
                    LDResponse.Status.LOADING -> {
                        activity.enableBtnProfileUpdate(false)
                        progressBar.show(activity.supportFragmentManager, null)
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                        progressBar.dismiss()
                        activity.enableBtnProfileUpdate(true)
                    }
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("m${response.data}")
                        activity.showMessage(response.data ?: "", null)
                    }
                    // The message is shown as a toast before logout, since the logout leaves this
                    // screen.
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        activity.showToast(response.error ?: "")
                        LogoutUtils.logout(activity)
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error${response.error}")
                        activity.showMessage(response.error ?: "", null)
                    }
                    // Shown as a toast, unlike ERROR's message, and the button is re-enabled
                    // through LOADING_FINISHED.
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error${response.error}")
                        activity.showToast(response.error ?: "")
                    }
                    else -> {}
                }
            }
    }
}

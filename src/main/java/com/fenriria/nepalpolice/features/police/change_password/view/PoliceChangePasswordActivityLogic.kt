/*
 * Checks the change-password form, sends the change request through PmisProfileViewModel, and
 * reacts to the LiveData states it returns. onPostCreate must be called once the activity's
 * content is set, because it sets up the toolbar, the logo and the submit card's click. A click
 * runs onPasswordChange, which runs every check before deciding. When all checks pass, the user's
 * pin is passed down a chain of private methods as the computer code for the request. On success
 * the session is wiped and login opens as a fresh task.
 */
package com.fenriria.nepalpolice.features.police.change_password.view

import android.content.DialogInterface
import android.content.Intent
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.RegexUtils
import timber.log.Timber

class PoliceChangePasswordActivityLogic(private val activity: PoliceChangePasswordActivity,
                                        private val sessionViewModel: SessionVM,
                                        private val pmisProfileViewModel: PmisProfileViewModel) {
    fun onPostCreate() {
        val title = activity.getString(R.string.change_password)
        activity.setToolbarTitle(title)
        activity.setLogo()
        activity.setBackground()
        activity.findViewById<CardView>(R.id.cvChangePassword).setOnClickListener { onPasswordChange() }
    }

    fun onPasswordChange() {
        // Failing checks do not return early, so every field error and the requirement alert can
        // appear together; this flag records whether any check failed.
        var changePassword = true
        val currentPassword = activity.mBinding.etOldPassword.text.toString()
        val newPassword = activity.mBinding.etNewPassword.text.toString()
        val confirmedNewPassword = activity.mBinding.etConfirmPassword.text.toString()

        if (currentPassword.isBlank()) {
            Timber.v("Current password is blank")
            activity.mBinding.etOldPassword.error = activity.getString(R.string.current_password_is_blank)
            changePassword = false
        }

        if (newPassword.isBlank()) {
            Timber.v("New password is blank")
            activity.mBinding.etNewPassword.error = activity.getString(R.string.new_password_is_blank)
            changePassword = false
        }

        if (confirmedNewPassword.isBlank()) {
            Timber.v("Confirmed new password is blank")
            activity.mBinding.etConfirmPassword.error = activity.getString(R.string.confirmed_new_password_is_blank)
            changePassword = false
        }

        // The mismatch errors overwrite any blank-field errors set above. For example, with a
        // blank new password and "abc" in the confirm field, both fields end up showing the
        // mismatch message rather than the blank one.
        if (newPassword != confirmedNewPassword) {
            activity.mBinding.apply {
                etNewPassword.error = activity.getString(R.string.passwords_dont_match)
                etConfirmPassword.error = activity.getString(R.string.passwords_dont_match)
            }
            changePassword = false
        }

        // This check runs on the new password even when it is blank or mismatched, and it reports
        // through a dialog rather than a field error.
        if (!RegexUtils.isPasswordValid(newPassword)) {
            val message = activity.getString(R.string.password_doesnt_match_the_requirement)
            activity.showAlertMessage(message)
            changePassword = false
        }

        if (changePassword) {
            Timber.v("Are we ready to change password -> $changePassword")
            proceedToChangingPassword(currentPassword, newPassword, confirmedNewPassword)
        }
    }

    private fun proceedToChangingPassword(currentPassword: String, newPassword: String, confirmedNewPassword: String) {
        sendPasswordChangeRequest(currentPassword, newPassword, confirmedNewPassword)
    }

    private fun sendPasswordChangeRequest(
            currentPassword: String,
            newPassword: String,
            confirmedNewPassword: String
    ) {
        // A null session, user or pin throws NullPointerException here, and a pin that is not a
        // whole number throws NumberFormatException.
        val computerCode = sessionViewModel.session?.policeUser?.pin!!.toInt()
        Timber.v("Computer code -> $computerCode")
        sendChangePasswordRequest(computerCode, currentPassword, newPassword, confirmedNewPassword)
    }

    private fun sendChangePasswordRequest(
            computerCode: Int,
            currentPassword: String,
            newPassword: String,
            confirmedNewPassword: String
    ) {
        val sendingRequestMsg = activity.getString(R.string.sending_request)
        val cProgressBar = CProgressBar.newInstance(sendingRequestMsg)
        // The user cannot dismiss the progress dialog. Only the SUCCESS, ERROR and
        // NO_INTERNET_AVAILABLE branches below close it.
        cProgressBar.isCancelable = false
        pmisProfileViewModel.sendPmisProfilePasswordChangeRequest(computerCode, currentPassword, newPassword, confirmedNewPassword)
                .observe(activity, Observer {
                    // A null response or any other status matches no branch, so nothing happens.
                    when (it?.status) {
                        LDResponse.Status.SUCCESS -> {
                            Timber.v("m" + it.data)
                            cProgressBar.dismiss()
                            Timber.v("Sending request complete for changing password")
                            // The cast expects the success payload to be a String; any other type
                            // throws ClassCastException.
                            val message: String = it.data as String
                            // Pressing the dialog's button logs the user out, rather than only
                            // closing the dialog.
                            activity.showAlertMessage(message, null,
                                    buttonListener = { _: DialogInterface, _: Int ->
                                        clearSessionAndNavigateToLogin()
                                    }
                            )
                        }
                        LDResponse.Status.LOADING -> {
                            Timber.v("Sending request to change password")
                            cProgressBar.show(activity.supportFragmentManager, cProgressBar.tag)
                        }
                        LDResponse.Status.ERROR -> {
                            Timber.v("error" + it.error)
                            cProgressBar.dismiss()
                            // This relies on the response carrying a non-null error text.
                            activity.showAlertMessage(it.error!!)
                        }
                        LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                            Timber.v("error" + it.error)
                            cProgressBar.dismiss()
                            // When there is no connection, the error is shown as a short toast
                            // instead of a dialog.
                            activity.showShortToast(it.error!!)
                        }
                    }
                })
    }

    private fun clearSessionAndNavigateToLogin() {
        clearSession()
        navigateToLoginActivity()
    }

    private fun clearSession() {
        // Deletes every stored session value, so nothing of the old login remains.
        SessionManager.getInstance(activity).deleteAll()
    }

    private fun navigateToLoginActivity() {
        val intent = Intent(activity, LoginActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK removes the existing task, so pressing back from the
        // login screen cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}

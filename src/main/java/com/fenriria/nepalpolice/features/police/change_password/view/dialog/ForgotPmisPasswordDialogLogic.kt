/*
 * Validates the change-password form and, when every check passes, forwards the entries with the
 * user's computer code to the listener and closes the dialog. onPostCreated must run after the
 * dialog's view exists, because both click handlers and every check read views through
 * dialog.mBinding. The computer code comes from the session view model's police user pin, not from
 * the form.
 */
package com.fenriria.nepalpolice.features.police.change_password.view.dialog

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM

import timber.log.Timber

class ForgotPmisPasswordDialogLogic constructor(
    private val dialog: ForgotPmisPasswordDialog,
    private val changePasswordListener: ChangePasswordListener,
    private val sessionViewModel: SessionVM
) {
    fun onPostCreated() {
        btnSubmitListener()
        btnCancelListener()
    }

    private fun btnCancelListener() {
        dialog.mBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Every check runs on each click, so each blank field gets its own error at once. The mismatch
     * check runs last and overwrites any blank-field message on the new and confirm fields. For
     * example, new "abc" with an empty confirm first marks confirm as blank, and then both fields
     * show passwords_dont_match.
     */
    private fun btnSubmitListener() {
        dialog.mBinding.btnSubmit.setOnClickListener {
            val currentPassword = dialog.mBinding.etCurrentPassword.text.toString()
            val newPassword = dialog.mBinding.etNewPassword.text.toString()
            val confirmedNewPassword = dialog.mBinding.etConfirmPassword.text.toString()

            var areWeReadyToChangePassword = true

            if (currentPassword.isBlank()) {
                Timber.v("Current password is blank")
                areWeReadyToChangePassword = false
                dialog.mBinding.etCurrentPassword.error =
                    dialog.getString(R.string.current_password_is_blank)
            }

            if (newPassword.isBlank()) {
                Timber.v("New password is blank")
                areWeReadyToChangePassword = false
                dialog.mBinding.etNewPassword.error =
                    dialog.getString(R.string.new_password_is_blank)
            }

            if (confirmedNewPassword.isBlank()) {
                Timber.v("Confirmed new password is blank")
                areWeReadyToChangePassword = false
                dialog.mBinding.etConfirmPassword.error =
                    dialog.getString(R.string.confirmed_new_password_is_blank)
            }

            // This is an exact, case-sensitive string comparison in which surrounding spaces
            // count.
            if (newPassword != confirmedNewPassword) {
                areWeReadyToChangePassword = false
                dialog.mBinding.etNewPassword.error =
                    dialog.getString(R.string.passwords_dont_match)
                dialog.mBinding.etConfirmPassword.error =
                    dialog.getString(R.string.passwords_dont_match)
            }

            if (areWeReadyToChangePassword) {
                Timber.v("Are we ready to change password -> $areWeReadyToChangePassword")
                proceedToChangingPassword(
                    currentPassword,
                    newPassword,
                    confirmedNewPassword
                )
            }
        }
    }

    private fun proceedToChangingPassword(
        currentPassword: String,
        newPassword: String,
        confirmedNewPassword: String
    ) {
        // The values are handed to the listener before dismissing, and the dialog closes without
        // waiting for any result.
        sendPasswordChangeRequest(currentPassword, newPassword, confirmedNewPassword)

        dialog.dismiss()
    }

    private fun sendPasswordChangeRequest(
        currentPassword: String,
        newPassword: String,
        confirmedNewPassword: String
    ) {
        // The session, its police user and the pin must all be present, and the pin must parse as
        // a decimal integer (for example, "1234" becomes 1234). Otherwise this throws and the
        // listener is never called.
        val computerCode: Int = sessionViewModel.session?.policeUser?.pin!!.toInt().also {
            Timber.v("Computer code -> $it")
        }

        changePasswordListener.onSubmit(
            computerCode,
            currentPassword,
            newPassword,
            confirmedNewPassword
        )
    }

    interface ChangePasswordListener {
        fun onSubmit(
            computerCode: Int,
            currentPassword: String,
            newPassword: String,
            confirmedNewPassword: String
        )
    }
}

/*
 * Hosts the login screen and hands its decisions to LoginActivityLogic, which onCreate builds from
 * three view models and then starts with onPostCreate. The activity exposes public view operations
 * such as the logo, the background, the dialogs and the biometric prompt, and each dialog listener
 * or callback routes user input back into that same logic instance. initBiometricPrompt must run
 * before showBiometricPrompt, which reads the lateinit prompt fields it sets. Phone-state
 * permission results arrive through EasyPermissions and either resume a pending login or open the
 * public dashboard.
 */
package com.fenriria.nepalpolice.features.common.login.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.common.login.view.dialog.dto.PublicForgotPasswordRequest
import com.fenriria.nepalpolice.features.common.login.view.dialog.view.PublicForgotPasswordDialog
import com.fenriria.nepalpolice.features.common.login.view.dialog.view.PublicForgotPasswordEmailDialog
import com.fenriria.nepalpolice.features.generalpublic.registration.view.VerificationDialog
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.glide.GlideApp
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.permission_helpers.PhoneStatePermissionHelper

import java.util.concurrent.Executor

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import timber.log.Timber

class LoginActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {
    lateinit var activityLogic: LoginActivityLogic


    /**
     * Set only in initBiometricPrompt; calling showBiometricPrompt before it throws
     * UninitializedPropertyAccessException on these lateinit fields.
     */
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_new)
        // Called after setContentView so the layout with rlLogin, ivLogo and etUsername already
        // exists when the logic starts.
        prepareDependency()
    }

    fun prepareDependency() {
        val sessionViewModel = getSessionViewModel(this)
        val publicUserViewModel = getPublicUserViewModel(this)
        val policeUserViewModel = getPoliceUserViewModel(this)


        activityLogic =
            LoginActivityLogic(this, sessionViewModel, publicUserViewModel, policeUserViewModel)

        // The activity keeps this one instance, so later callbacks share its state, such as
        // isTryingToLogIn.
        activityLogic.onPostCreate()
    }

    fun setLogo() {
        // Glide loads the drawable resource into ivLogo off the main thread; AUTOMATIC lets Glide
        // choose what to cache on disk.
        Glide.with(this)
            .load(R.drawable.nepal_police_logo)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(findViewById<ImageView>(R.id.ivLogo))
    }

    fun setBackground() {
        // A custom target is used because the result goes onto a RelativeLayout, not an ImageView;
        // the drawable becomes the layout's background once Glide delivers it.
        GlideApp.with(this)
            .asDrawable()
            .load(R.drawable.nepalpolice_bg)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    findViewById<RelativeLayout>(R.id.rlLogin).background = resource
                }
            })
    }

    fun setToolbarTitle(title: String) {
        supportActionBar!!.title = title
    }

    fun showVerificationDialog(message: String) {
        val verificationDialog = VerificationDialog()
        // Not cancelable, so back presses and outside touches leave it open until the user acts in
        // it.
        verificationDialog.isCancelable = false

        verificationDialog.listener = object : VerificationDialog.VerificationListener {
            override fun onResendVerficationCode() {
                // Resends for the username of the login that opened this dialog.
                activityLogic.onResendVerificationCode(activityLogic.loginUserName())
            }

            override fun onVerificationCodeVerify(verificationCode: String) {
                activityLogic.onVerifiedUser(verificationCode)
            }

            override fun onForgetEmail(userName: String) {
                //nothing to do here

            }
        }

        val bundle = Bundle()
        // The username for the dialog is read from the etUsername field at the moment the dialog
        // opens.
        bundle.putString(
            VerificationDialog.KEY_USERNAME,
            findViewById<AppCompatEditText>(R.id.etUsername).text.toString()
        )
        bundle.putString(VerificationDialog.KEY_MESSAGE, message)
        verificationDialog.arguments = bundle

        // A DialogFragment's own tag is null until it has been added, so it is shown with a null
        // tag.
        verificationDialog.show(supportFragmentManager, verificationDialog.tag)
    }


    /**
     * Yes hands the device change to the logic without dismissing the dialog here; No only
     * dismisses it.
     */
    fun askUserForMobileChange(message: String) {
        AlertDialogUtils.show(
            this,
            getString(R.string.yes),
            getString(R.string.no),
            message,
            object : AlertDialogUtils.AlertDialogListener {
                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    activityLogic.onDeviceChangeRequest()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            }
        )
    }


    /**
     * First step of the public forgot-password flow: the entered email is passed together with the
     * dialog itself to onSendPublicForgotPasswordVerificationCodeRequest, leaving the dialog's
     * fate to the logic.
     */
    fun showEmailDialogForForgotPassword() {
        val dialog = PublicForgotPasswordEmailDialog()
        dialog.isCancelable = false
        dialog.listener = object : PublicForgotPasswordEmailDialog.PasswordListener {
            override fun onSubmit(email: String) {
                activityLogic.onSendPublicForgotPasswordVerificationCodeRequest(email, dialog)
            }

        }
        dialog.show(supportFragmentManager, dialog.tag)

    }

    /**
     * Second step: the dialog opens with the email and message in its arguments, and submits the
     * filled request along with the dialog to sendForgotPasswordRequest.
     */
    fun showForgotPasswordDialog(email: String, message: String) {
        val forgotYourPasswordDialog = PublicForgotPasswordDialog()
        forgotYourPasswordDialog.isCancelable = false
        forgotYourPasswordDialog.listener = object :
            PublicForgotPasswordDialog.ForgotPasswordDialogListener {
            override fun onSubmit(forgotPasswordRequest: PublicForgotPasswordRequest) {
                activityLogic.sendForgotPasswordRequest(
                    forgotPasswordRequest,
                    forgotYourPasswordDialog
                )
            }
        }

        val bundle = Bundle()
        bundle.putString(PublicForgotPasswordDialog.KEY_EMAIL, email)
        bundle.putString(PublicForgotPasswordDialog.KEY_MESSAGE, message)
        forgotYourPasswordDialog.arguments = bundle

        forgotYourPasswordDialog.show(supportFragmentManager, forgotYourPasswordDialog.tag)


    }

    fun initBiometricPrompt() {

        // The main executor runs the callbacks on the UI thread, so the toast and onBiometricLogin
        // can touch views directly.
        executor = ContextCompat.getMainExecutor(this)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            // Every error code, including the one sent when the Dismiss negative button is tapped
            // or the prompt is cancelled, shows the same toast.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Timber.v("Authentication error: $errString")

                this@LoginActivity.showShortToast(
                    getString(R.string.fingerprint_doesnt_match_please_try_again)
                )
            }

            // Only a match triggers the biometric login; a single failed attempt goes to
            // onAuthenticationFailed and the prompt stays open for another try.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                activityLogic.onBiometricLogin()
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }


        }
        biometricPrompt = BiometricPrompt(this, executor, callback)

        // BiometricPrompt requires a negative button text when device credentials are not allowed,
        // and build() throws without it.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.nepal_police_login))
            .setSubtitle(getString(R.string.login_using_fingerprint))
            .setNegativeButtonText(getString(R.string.dismiss))
            .build()

    }

    fun showBiometricPrompt() {
        val biometricManager = BiometricManager.from(this)

        // Only these four statuses are handled; any other code falls through with nothing shown
        // and no prompt.
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Timber.v("App can authenticate using biometrics.")
                biometricPrompt.authenticate(promptInfo)
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                showAlertMessage(
                    getString(R.string.couldnt_find_any_biometric_setup_on_this_device_please_set_up_biometric_under_device_settings)
                )
            }

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Timber.v("No biometric features available on this device.")
                showAlertMessage(
                    getString(R.string.no_biometric_features_available_on_this_device)
                )
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                showAlertMessage(
                    getString(R.string.biometric_features_are_currently_unavailable)
                )
            }
        }


    }


    /**
     * super is not called, so back does not simply finish the activity; it goes through the
     * logic's public-dashboard path instead.
     */
    override fun onBackPressed() {
        activityLogic.proceedToNavigatingToPublicDashboard()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into calls to the granted, denied and rationale
        // callbacks below, with this activity as receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * EasyPermissions calls this when any subset is granted, so hasPermissions rechecks the full
     * set before acting; if some are still missing, the request is made again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == PhoneStatePermissionHelper.REQ_CODE) {
            if (PhoneStatePermissionHelper.hasPermissions(this)) {
                Timber.v("All permissions have been granted for using Public Dashboard")
                if (activityLogic.isTryingToLogIn) {
                    activityLogic.onLogin()
                    // Cleared after the login call, so a later grant opens the dashboard instead
                    // of logging in again.
                    activityLogic.isTryingToLogIn = false
                } else {
                    activityLogic.gotoPublicDashboardActivity()
                }


            } else {
                Timber.v("Permissions are missing for using Public Dashboard")
                activityLogic.proceedToRequestingPhoneStatePermission()
            }
        }
    }

    /**
     * Only permanent denial is handled, by sending the user to the app settings screen; an
     * ordinary denial does nothing here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Timber.v("onPermissionsDenied: Some permissions permanently denied")
            AppSettingsDialog.Builder(this).build().show()
        }

    }

    override fun onRationaleAccepted(requestCode: Int) {
        if (requestCode == PhoneStatePermissionHelper.REQ_CODE) {
            Timber.v("onRationaleAccepted: User has accepted the request dialog")
        }
    }

    override fun onRationaleDenied(requestCode: Int) {
        if (requestCode == PhoneStatePermissionHelper.REQ_CODE) {
            Timber.v("onRationaleDenied: User has cancelled the request dialog")
        }
    }

    /**
     * For this request code the result is only logged; permission state is not rechecked here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 16061) {
            Timber.v("onActivityResult: Dialog requesting permission has been shown to the user")
        }
    }
}

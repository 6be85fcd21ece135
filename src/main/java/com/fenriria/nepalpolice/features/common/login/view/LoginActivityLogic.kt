/*
 * Runs the login screen for LoginActivity. onPostCreate wires the buttons, and both login and skip
 * first pass a phone-state permission check. requestLogin then fetches the Firebase instance
 * token, builds a LogInRequest and observes the LiveData that publicUserVM returns. Depending on
 * the user type and validity in the response, it either saves an active session and opens the
 * public dashboard, or keeps the session and asks for email verification or a device change. A
 * successful login stores session and loggedInUserName, which onVerifiedUser and
 * onDeviceChangeRequest read later, so those two depend on an earlier successful login response.
 * The remaining methods send verification, resend, device-change and forgot-password requests,
 * each with its own CProgressBar.
 */
package com.fenriria.nepalpolice.features.common.login.view

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.login.dto.DeviceChangeRequest
import com.fenriria.nepalpolice.features.common.login.dto.LogInRequest
import com.fenriria.nepalpolice.features.common.login.view.dialog.dto.PublicForgotPasswordRequest
import com.fenriria.nepalpolice.features.common.login.view.dialog.view.PublicForgotPasswordDialog
import com.fenriria.nepalpolice.features.common.login.view.dialog.view.PublicForgotPasswordEmailDialog
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.features.generalpublic.registration.view.RegistrationActivity
import com.fenriria.nepalpolice.features.generalpublic.registration.view.VerificationRequest
import com.fenriria.nepalpolice.features.sharedviewmodel.PoliceUserVM
import com.fenriria.nepalpolice.features.sharedviewmodel.PublicUserVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.Biometric
import com.fenriria.nepalpolice.sharedpreferences.BiometricManager
import com.fenriria.nepalpolice.sharedpreferences.FcmPrefManager
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.DeviceUtils
import com.fenriria.nepalpolice.utils.permission_helpers.PhoneStatePermissionHelper

import timber.log.Timber

/**
 * Holds the screen logic apart from LoginActivity. Every view is looked up with
 * activity.findViewById at the time of use, so the activity's layout must be set before
 * onPostCreate or any request method runs.
 */
class LoginActivityLogic(
    var activity: LoginActivity,
    var sessionVM: SessionVM,
    private val publicUserVM: PublicUserVM,
    private val policeUserVM: PoliceUserVM,

    ) {

    /**
     * Positive button of the permission rationale dialog, which launches the system permission
     * request.
     */
    private val positiveButtonListener = DialogInterface.OnClickListener { _, _ ->
        requestPhoneStatePermission()
    }

    /**
     * Negative button only closes the rationale, so neither login nor skip goes ahead until the
     * user taps again.
     */
    private val negativeButtonListener = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()

    }

    /**
     * Null until a login response reaches SUCCESS; it is set before the user-type branch so that
     * the verification and device-change flows can reuse it. It is not set active or saved when
     * verification is still pending.
     */
    var session: Session? = null

    /**
     * Username sent with the login that produced the current session.
     */
    private var loggedInUserName: String? = null

    /**
     * The username of the earlier login, or the one in the field when no login has succeeded yet.
     */
    fun loginUserName(): String =
        loggedInUserName ?: activity.findViewById<AppCompatEditText>(R.id.etUsername).text.toString()

    /**
     * The login card sets this to true and the skip area sets it to false before the permission
     * check; logging in with the keyboard's Done action leaves it unchanged.
     */
    var isTryingToLogIn = false

    /**
     * initBiometricPrompt runs before the biometric card's click listener is attached, so
     * showBiometricPrompt never runs against an uninitialised prompt from this screen.
     */
    fun onPostCreate() {

        activity.initBiometricPrompt()
        activity.setBackground()
        activity.setLogo()
        // Lets the keyboard's Done action on the password field start the same login path as the
        // login card.
        loginWithEnter()

        activity.findViewById<CardView>(R.id.cvLogin).setOnClickListener {
            isTryingToLogIn = true
            proceedToLoggingIn()
        }

        activity.findViewById<CardView>(R.id.cvRegister).setOnClickListener {

            val intent = Intent(activity, RegistrationActivity::class.java)
            activity.startActivity(intent)
        }

        activity.findViewById<AppCompatTextView>(R.id.btnForgotPassword).setOnClickListener {
            activity.showEmailDialogForForgotPassword()

        }

        // Skip opens the dashboard without a session, but it still goes through the same
        // permission gate as login.
        activity.findViewById<RelativeLayout>(R.id.rlSkip).setOnClickListener {
            isTryingToLogIn = false
            proceedToNavigatingToPublicDashboard()
        }


        activity.findViewById<CardView>(R.id.cvBiometricLogin).setOnClickListener {
            activity.showBiometricPrompt()
        }

        // The biometric card is visible only when a stored Biometric record exists;
        // onBiometricLogin relies on this because it dereferences that record with !!.
        if (getBiometric() == null)
            activity.findViewById<CardView>(R.id.cvBiometricLogin).visibility = View.GONE
        else
            activity.findViewById<CardView>(R.id.cvBiometricLogin).visibility = View.VISIBLE
    }

    /**
     * Logs in only when PhoneStatePermissionHelper reports the permissions as granted; otherwise
     * it shows the rationale dialog and stops, and nothing here retries the login afterwards.
     */
    private fun proceedToLoggingIn() {
        if (PhoneStatePermissionHelper.hasPermissions(activity)) {
            Timber.v("We have read phone state permissions, Now we can log in")
            onLogin()
        } else {
            Timber.v("We don't have read phone state permissions, we must request it")
            proceedToRequestingPhoneStatePermission()
        }
    }


    /**
     * Same permission gate as proceedToLoggingIn, but on success it opens the dashboard directly
     * with no login request.
     */
    fun proceedToNavigatingToPublicDashboard() {
        if (PhoneStatePermissionHelper.hasPermissions(activity)) {
            Timber.v("We have read phone state permissions, Now we can log in")

            gotoPublicDashboardActivity()
        } else {
            Timber.v("We don't have read phone state permissions, we must request it")
            proceedToRequestingPhoneStatePermission()
        }
    }


    /**
     * Reads the single stored biometric record through BiometricManager, returning null when there
     * is none.
     */
    fun getBiometric(): Biometric? {
        return BiometricManager.getInstance(activity).findOne()
    }

    /**
     * Only IME_ACTION_DONE is consumed; returning false for any other action leaves it to the
     * default editor handling.
     */
    fun loginWithEnter() {
        activity.findViewById<AppCompatEditText>(R.id.etPassword)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    var handled = false
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        proceedToLoggingIn()
                        handled = true
                    }
                    return handled
                }
            })
    }

    /**
     * Checks the username first and returns at the first empty field, so only one field shows an
     * error at a time. A field that passes has its error cleared so that a stale message from an
     * earlier attempt goes away. TextUtils.isEmpty does not trim, so only a field with zero
     * characters fails.
     */
    fun onValid(): Boolean {

        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etUsername).text)) {
            activity.findViewById<TextInputLayout>(R.id.tilUsername)
                .error = activity.getString(R.string.please_enter_your_username)
            return false
        } else {
            activity.findViewById<TextInputLayout>(R.id.tilUsername).error = ""
        }

        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etPassword).text)) {
            activity.findViewById<TextInputLayout>(R.id.tilEtPassword)
                .error = activity.getString(R.string.please_enter_your_password)
            return false
        } else {
            activity.findViewById<TextInputLayout>(R.id.tilEtPassword).error = ""
        }
        return true
    }

    /**
     * Logs in with the stored username and uses the stored token in the password slot of the login
     * request. Every !! here throws if the record or either field is missing.
     */
    fun onBiometricLogin() {
        val biometric = getBiometric()!!
        val userName = biometric.userName!!
        val token = biometric.token!!

        requestLogin(userName, token)
    }

    /**
     * The progress bar is shown before the token fetch starts, so it covers both the Firebase call
     * and the server call. Every outcome except LOADING dismisses it.
     */
    private fun requestLogin(userName: String, password: String) {
        val bar: CProgressBar = CProgressBar.newInstance(activity.getString(R.string.logging_in))
        bar.show(activity.supportFragmentManager, bar.tag)

        val instance = FcmPrefManager.getInstance(activity)

        // The login request needs the instance token, so a failed token fetch ends the attempt
        // with a generic error alert and sends no request.
        FirebaseInstanceId.getInstance().instanceId
            .addOnFailureListener { ex ->
                Timber.v("fcmexception: ${ex.message}")
                bar.dismiss()
                activity.showAlertMessage(R.string.an_error_has_occurred)
            }
            .addOnSuccessListener {
                // The token is persisted as soon as it arrives, even if the login that follows
                // fails.
                instance.persist(it.token)

                Timber.v("fcmtoken: ${it.token}")

                // Example: if DeviceUtils returns null or "", deviceId becomes the FCM token, so
                // the request carries that token both as the device id and as the token. equals
                // with ignoreCase here only tests for the empty string.
                var deviceId: String? = DeviceUtils.getDeviceId(activity)

                // Without a device id, the FCM token identifies the device
                if (deviceId == null || deviceId.equals("", ignoreCase = true)) {
                    deviceId = it.token
                }

                val request = LogInRequest(
                    userName,
                    password,
                    deviceId!!,
                    it.token
                )

                // The selected language code goes with every request this class sends, alongside
                // the body.
                val languageCode: String =
                    LocaleManager.getSelectedLanguageCode(activity.baseContext)

                publicUserVM.sendLoginRequest(
                    languageCode, request
                )
                    .observe(activity) { response ->
                        when (response?.status) {
                            LDResponse.Status.LOADING -> {
                            }
                            LDResponse.Status.LOADING_FINISHED -> {
                                bar.dismiss()
                            }
                            LDResponse.Status.SUCCESS -> {
                                bar.dismiss()
                                // Session and username are stored before any branch, so a later
                                // verification or device-change call uses this login's values even
                                // when verification is still pending.
                                this.session = response.data!!
                                loggedInUserName = userName
                                if (session!!.isPublicUser) {

                                    val currentUser = session!!.publicUser!!

                                    // Only a verified public user gets an active, saved session.
                                    // Otherwise the session stays in memory and unsaved until
                                    // onVerifiedUser activates it after the code is accepted.
                                    if (currentUser.isEmailVerified) {
                                        session!!.sessionActive = true
                                        this.sessionVM.saveSession(session!!)
                                        gotoPublicDashboardActivity()

                                    } else {
                                        val message = currentUser.message!!
                                        Timber.v("Email not verified, message -> $message")
                                        activity.showVerificationDialog(message)

                                    }
                                } else {
                                    val currentUser = session!!.policeUser!!

                                    // isValid!! throws when the response omits the flag. A valid
                                    // police user gets this device's id as imei before the session
                                    // is marked active and saved.
                                    if (currentUser.isValid!!) {
                                        currentUser.imei = DeviceUtils.getDeviceId(activity)

                                        session!!.sessionActive = true
                                        this.sessionVM.saveSession(session!!)
                                        gotoPublicDashboardActivity()

                                    } else {


                                        // Invalid police users have their session saved with the
                                        // current device id but not marked active. Only the
                                        // "Email" and "Device" types open a dialog; for any other
                                        // value nothing is shown and the progress bar is already
                                        // dismissed.
                                        if (currentUser.invalidType.equals("Email")) {
                                            currentUser.imei = DeviceUtils.getDeviceId(activity)

                                            this.sessionVM.saveSession(session!!)

                                            val message = currentUser.validationMessage!!
                                            Timber.v("Email not verified, message -> $message")
                                            activity.showVerificationDialog(message)

                                        } else if (currentUser.invalidType.equals("Device")) {
                                            currentUser.imei = DeviceUtils.getDeviceId(activity)

                                            this.sessionVM.saveSession(session!!)

                                            val message = currentUser.validationMessage!!
                                            Timber.v("Device not verified, message -> $message")
                                            activity.askUserForMobileChange(message)

                                        }


                                    }
                                }
                            }
                            // Server errors appear as an alert and loss of connectivity as a short
                            // toast; both paths dismiss the bar so the screen is usable again.
                            LDResponse.Status.ERROR -> {
                                Timber.v("error" + response.error)
                                bar.dismiss()
                                activity.showAlertMessage(response.error!!)
                            }
                            LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                                Timber.v("error" + response.error)
                                bar.dismiss()
                                activity.showShortToast(
                                    response.error!!
                                )
                            }
                        }
                    }
            }
    }

    /**
     * The username is trimmed but the password is sent exactly as typed, including any spaces.
     */
    fun onLogin() {
        if (onValid()) {
            val userName: String =
                activity.findViewById<AppCompatEditText>(R.id.etUsername).text.toString().trim()

            val password: String =
                activity.findViewById<AppCompatEditText>(R.id.etPassword).text.toString()

            requestLogin(userName, password)
        }
    }

    fun gotoPublicDashboardActivity() {
        val intent = Intent(activity, PublicDashBoardActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes the login screen from the back stack, so Back
        // from the dashboard does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)

    }

    /**
     * Verifies the username used by the earlier login with the entered code. On success it activates
     * and saves the session kept from the earlier login.
     */
    fun onVerifiedUser(verificationCode: String) {
        val fragmentManager = activity.supportFragmentManager

        // Unlike requestLogin, the bar is shown on LOADING rather than up front, and it cannot be
        // cancelled by the user while the request runs.
        val bar: CProgressBar = CProgressBar.newInstance(activity.getString(R.string.verifying))
        bar.isCancelable = false
        Timber.v("Device Id " + DeviceUtils.getDeviceId(activity))

        // When no login has succeeded yet, loginUserName falls back to the untrimmed text of the
        // username field, which can differ from the trimmed value onLogin sends.
        val verificationRequest =
            VerificationRequest(
                loginUserName(),
                verificationCode
            )
        val languageCode: String = LocaleManager.getSelectedLanguageCode(activity.baseContext)


        publicUserVM.sendUserVerificationRequest(
            languageCode, verificationRequest
        )
            .observe(activity) { response ->
                when (response?.status) {
                    LDResponse.Status.LOADING -> {
                        bar.show(fragmentManager, null)
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                        bar.dismiss()
                    }
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("m" + response.data)

                        // Shows the server message with only an OK button; the session is
                        // activated only when that button is tapped, not when the response
                        // arrives.
                        AlertDialogUtils.show(
                            activity,
                            activity.getString(R.string.ok),
                            null,
                            response.data as String,
                            object : AlertDialogUtils.AlertDialogListener {
                                override fun onPositiveButtonClick(dialog: AlertDialog) {

                                    // session!! throws if this runs without an earlier successful
                                    // login response in this object.
                                    session!!.sessionActive = true
                                    this@LoginActivityLogic.sessionVM.saveSession(session!!)

                                    val intent = Intent(activity, PublicDashBoardActivity::class.java)
                                    activity.startActivity(intent)
                                    // Finishes this activity instead of using clear-task flags, so
                                    // the dashboard ends up above whatever task stack lay below
                                    // the login screen.
                                    activity.finish()
                                    dialog.dismiss()
                                }

                                override fun onNegativeButtonClick(dialog: AlertDialog) {

                                }

                            }
                        )

                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + response.error)
                        activity.showAlertMessage(response.error!!)
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error" + response.error)

                        activity.showShortToast(response.error!!)
                    }
                }
            }

    }

    /**
     * Takes the username from the caller instead of loginUserName, so it does not depend on an
     * earlier login.
     */
    fun onResendVerificationCode(
        userName: String
    ) {
        val fragmentManager = activity.supportFragmentManager

        val bar: CProgressBar = CProgressBar.newInstance(activity.getString(R.string.sending_request))
        bar.isCancelable = false

        val languageCode: String = LocaleManager.getSelectedLanguageCode(activity.baseContext)


        publicUserVM.resendVerificationCode(
            languageCode, userName
        )
            .observe(activity) { response ->
                when (response?.status) {
                    LDResponse.Status.LOADING -> {
                        bar.show(fragmentManager, null)
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                        bar.dismiss()
                    }
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("m" + response.data)
                        activity.showAlertMessage(response.data as String)
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + response.error)
                        activity.showAlertMessage(response.error!!)
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error" + response.error)

                        activity.showShortToast(response.error!!)
                    }
                }
            }

    }

    /**
     * Sends the username of the earlier login with this device's id so the account can move to
     * this device.
     */
    fun onDeviceChangeRequest(
    ) {
        // Same progress handling as the other request methods: shown on LOADING, dismissed on
        // LOADING_FINISHED, and not cancellable.
        val fragmentManager = activity.supportFragmentManager

        val bar: CProgressBar = CProgressBar.newInstance(activity.getString(R.string.sending_request))
        bar.isCancelable = false
        Timber.v("Device Id " + DeviceUtils.getDeviceId(activity))

        // The device id is read again here rather than taken from the login request, so it is not
        // replaced by the FCM token when it is empty.
        val request =
            DeviceChangeRequest(
                loginUserName(),
                DeviceUtils.getDeviceId(activity)
            )
        val languageCode: String = LocaleManager.getSelectedLanguageCode(activity.baseContext)


        policeUserVM.sendDeviceChangeRequest(
            languageCode, request
        )
            .observe(activity) { response ->
                when (response?.status) {
                    LDResponse.Status.LOADING -> {
                        bar.show(fragmentManager, null)
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                        bar.dismiss()
                    }
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("m" + response.data)
                        // With no session from an earlier login, a successful response shows
                        // nothing. Otherwise the police user's imei is set to this device, the
                        // session is saved without being activated, and the server message opens
                        // the verification dialog.
                        session?.let {
                            val currentUser = it.policeUser!!
                            currentUser.imei = DeviceUtils.getDeviceId(activity)
                            sessionVM.saveSession(it)
                            activity.showVerificationDialog(response.data as String)
                        }

                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + response.error)
                        activity.showAlertMessage(response.error!!)
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error" + response.error)

                        activity.showShortToast(response.error!!)
                    }
                }
            }

    }

    /**
     * Sends the entered email so the server can issue a forgot-password code. On success, the
     * response text and the email are passed to the next dialog.
     */
    fun onSendPublicForgotPasswordVerificationCodeRequest(
        email: String,
        dialog: PublicForgotPasswordEmailDialog
    ) {
        val fragmentManager = activity.supportFragmentManager

        val bar: CProgressBar = CProgressBar.newInstance(activity.getString(R.string.sending_request))
        bar.isCancelable = false
        val languageCode: String = LocaleManager.getSelectedLanguageCode(activity.baseContext)

        publicUserVM.sendForgotPasswordVerificationCodeRequest(
            languageCode, email
        )
            .observe(activity) { response ->
                when (response?.status) {
                    LDResponse.Status.LOADING -> {
                        bar.show(fragmentManager, null)
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                        bar.dismiss()
                    }
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("m" + response.data)

                        activity.showForgotPasswordDialog(email, response.data!!)

                        // The email dialog is closed only on success, so after an error or no
                        // connection the user can correct the email and send again from the same
                        // dialog.
                        dialog.dismiss()
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + response.error)
                        activity.showAlertMessage(response.error!!)
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error" + response.error)

                        activity.showShortToast(response.error!!)
                    }
                }
            }
    }

    /**
     * Submits the completed forgot-password request built by PublicForgotPasswordDialog and shows
     * the server's reply as an alert.
     */
    fun sendForgotPasswordRequest(
        forgotPasswordRequest: PublicForgotPasswordRequest,
        dialog: PublicForgotPasswordDialog
    ) {
        val fragmentManager = activity.supportFragmentManager

        val bar: CProgressBar = CProgressBar.newInstance(activity.getString(R.string.sending_request))
        bar.isCancelable = false

        val languageCode: String = LocaleManager.getSelectedLanguageCode(activity.baseContext)


        publicUserVM.sendForgotPasswordRequest(
            languageCode,
            forgotPasswordRequest
        )
            .observe(activity) { response ->
                when (response?.status) {
                    LDResponse.Status.LOADING -> {
                        bar.show(fragmentManager, null)
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                        bar.dismiss()
                    }
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("m" + response.data)

                        activity.showAlertMessage(response.data!!)

                        // As with the email step, the dialog stays open on failure and closes only
                        // after a successful reply.
                        dialog.dismiss()
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + response.error)
                        activity.showAlertMessage(response.error!!)
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error" + response.error)

                        activity.showShortToast(response.error!!)
                    }
                }
            }

    }


    /**
     * Shows the helper's rationale text with the two listeners above, so the system prompt appears
     * only after the user agrees.
     */
    fun proceedToRequestingPhoneStatePermission() {

        activity.showAlertMessage(
            PhoneStatePermissionHelper.getRationale(activity),
            null,
            positiveButtonListener = positiveButtonListener,
            negativeButtonListener = negativeButtonListener
        )
    }

    /**
     * REQ_CODE is the request code the activity's permission-result callback receives to recognise
     * this request.
     */
    private fun requestPhoneStatePermission() {
        PhoneStatePermissionHelper.requestPermissions(
            activity,
            PhoneStatePermissionHelper.REQ_CODE
        )
    }
}

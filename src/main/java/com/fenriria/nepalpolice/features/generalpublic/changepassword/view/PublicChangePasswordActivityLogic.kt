/*
 * Drives the change-password screen for PublicChangePasswordActivity. onPostCreate sets up the
 * toolbar, logo and background, and wires the submit card to onPasswordChange. On each click,
 * onValid checks the form fields in a fixed order and stops at the first failure. Only when every
 * check passes are the old and new passwords sent through PublicUserVM. Its LiveData result is
 * observed to show a progress dialog, messages or a logout. After a success, acknowledging the
 * alert clears the session and restarts at LoginActivity in a fresh task.
 */
package com.fenriria.nepalpolice.features.generalpublic.changepassword.view

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.generalpublic.changepassword.dto.PublicChangePasswordRequest
import com.fenriria.nepalpolice.features.sharedviewmodel.PublicUserVM
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.DeviceUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.RegexUtils
import timber.log.Timber

class PublicChangePasswordActivityLogic(private var activity: PublicChangePasswordActivity, private var publicUserVM: PublicUserVM)  {
    
    fun onPostCreate(){
        activity.setToolbarTitle(activity.getString(R.string.change_password))
        activity.setLogo()
        activity.setBackground()

        activity.findViewById<CardView>(R.id.cvChangePassword).setOnClickListener {
                onPasswordChange()
        }
    }

    fun onPasswordChange(){
        if(onValid()){
            val fm = activity.supportFragmentManager
            val cProgressBar: CProgressBar = CProgressBar.newInstance(activity.getString(R.string.sending_request))
            // The dialog can't be cancelled by the user, so it stays up while the request runs; it
            // is closed only when LOADING_FINISHED arrives.
            cProgressBar.isCancelable = false
            Timber.v("Device Id " + DeviceUtils.getDeviceId(activity))
            val etOldPassword=activity.findViewById<AppCompatEditText>(R.id.et_OldPassword).text.toString()
            val etNewPassword=activity.findViewById<AppCompatEditText>(R.id.et_newPassword).text.toString()

            // The confirm field is not sent; it only takes part in validation.
            val changePasswordRequest= PublicChangePasswordRequest(etOldPassword,etNewPassword)

            // The result is observed with the activity as lifecycle owner, so updates stop once it
            // is destroyed. Each click that passes validation calls sendChangePasswordRequest
            // again and observes what it returns.
            publicUserVM.sendChangePasswordRequest(LocaleManager.getSelectedLanguageCode(activity.baseContext),changePasswordRequest).observe(activity){
                when(it?.status){
                    LDResponse.Status.LOADING->cProgressBar.show(fm, null)
                    LDResponse.Status.SUCCESS->{
                        Timber.v("m" + it.data)
                        // SUCCESS data is cast to String for the message. onLogout runs only from
                        // the alert's button, so the user must acknowledge the change before the
                        // session is cleared.
                        activity.showAlertMessage(it.data as String, null,
                                DialogInterface.OnClickListener { _, _ ->
                                    onLogout()
                                })

                    }
                    LDResponse.Status.LOADING_FINISHED->cProgressBar.dismiss()
                    LDResponse.Status.ERROR->{
                        Timber.v("error" + it.error)
                        activity.showAlertMessage(it.error!!)
                    }
                    LDResponse.Status.TOKEN_EXPIRED->{
                        activity.showShortToast(it.error!!)
                        // An expired token is handled by LogoutUtils, not by onLogout, which is
                        // used only after a successful change.
                        LogoutUtils.logout(activity)
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE->{
                        Timber.v("error" + it.error)
                        activity.showShortToast(it.error!!)
                    }
                }
            }
        }
    }

    fun onLogout() {
        // Stored session data is wiped before LoginActivity starts, so the login screen does not
        // find the old session.
        SessionManager.getInstance(activity).deleteAll()
        val intent = Intent(activity, LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
        // pressing back cannot return to this screen.
        intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }

    /**
     * Returns false at the first failing check, in this order: old password empty, confirm empty,
     * new empty, new and confirm differ, new password rejected by RegexUtils.isPasswordValid. An
     * empty-field error goes on the matching TextInputLayout.
     */
    fun onValid():Boolean{
       if(TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.et_OldPassword).text)){
           activity.findViewById<TextInputLayout>(R.id.tilEtOldPassword).error=activity.getString(R.string.field_is_empty)
           return false
       } else if(TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.et_confirmPassword).text)){
            activity.findViewById<TextInputLayout>(R.id.tilConfirmPassword).error=activity.getString(R.string.field_is_empty)
           return false
       }else if(TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.et_newPassword).text)){
            activity.findViewById<TextInputLayout>(R.id.tilEtNewPassword).error=activity.getString(R.string.field_is_empty)
           // This branch is reached only when both fields are non-empty. The comparison is exact
           // and case-sensitive, so "Pass1" and "pass1" count as a mismatch and both layouts get
           // the error.
           return false
       } else if( !TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.et_confirmPassword).text) && !TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.et_newPassword).text)&& !activity.findViewById<TextInputEditText>(R.id.et_confirmPassword).text.toString()
                        .equals(activity.findViewById<AppCompatEditText>(R.id.et_newPassword).text.toString())){
            activity.findViewById<TextInputLayout>(R.id.tilEtNewPassword).error=activity.getString(R.string.passwords_dont_match)
            activity.findViewById<TextInputLayout>(R.id.tilConfirmPassword).error=activity.getString(R.string.passwords_dont_match)
            return false
      }else if(!RegexUtils.isPasswordValid(
                        activity.findViewById<AppCompatEditText>(R.id.et_newPassword).text.toString()
                )) {
           // A password that fails the rule is reported in a dialog, and no field error is set.
           activity.showAlertMessage(activity.getString(R.string.password_doesnt_match_the_requirement))
           return false
       }else{
           return true
       }
    }
}

/*
 * Sends the public user's account and family-member requests and hands each result back to the UI
 * as LiveData. Every request method follows one pattern: create a new MutableLiveData, store it in
 * the matching field, pass it to UserRepository with the request arguments, and return it as
 * read-only LiveData. The repository, not this class, puts LDResponse values into that holder, so
 * the caller observes the returned object to learn the outcome. Because each call makes a new
 * holder, repeating a request never replays an earlier result to new observers.
 */
package com.fenriria.nepalpolice.features.sharedviewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.login.dto.LogInRequest
import com.fenriria.nepalpolice.features.common.login.view.dialog.dto.PublicForgotPasswordRequest
import com.fenriria.nepalpolice.features.generalpublic.changepassword.dto.PublicChangePasswordRequest
import com.fenriria.nepalpolice.features.generalpublic.family.dto.Family
import com.fenriria.nepalpolice.features.generalpublic.profile.dto.ProfileUpdateRequest
import com.fenriria.nepalpolice.features.generalpublic.registration.dto.RegistrationRequest
import com.fenriria.nepalpolice.features.generalpublic.registration.view.VerificationRequest
import com.fenriria.nepalpolice.repositories.UserRepository
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import timber.log.Timber

/**
 * Its constructor takes MainApplication and UserRepository instead of a plain Application, so
 * creating it needs a ViewModelProvider factory that supplies both arguments.
 */
class PublicUserVM(private val application: MainApplication, private val userRepository: UserRepository) :
    AndroidViewModel(application) {

    /**
     * Each lateinit holder is assigned only by its own request method and is replaced on every
     * call, so it points at the newest request's holder; they are private and read only right
     * after assignment.
     */
    private lateinit var ldLogin: MutableLiveData<LDResponse<Session>>
    private lateinit var ldRegistration: MutableLiveData<LDResponse<String>>
    private lateinit var ldChangePassword: MutableLiveData<LDResponse<String>>
    private lateinit var ldForgotPassword: MutableLiveData<LDResponse<String>>
    private lateinit var ldVerificationCodeForgotPassword: MutableLiveData<LDResponse<String>>
    private lateinit var ldProfileUpdate: MutableLiveData<LDResponse<PublicUser>>
    private lateinit var ldFamilyList: MutableLiveData<LDResponse<List<Family>>>
    private lateinit var ldAddFamily: MutableLiveData<LDResponse<String>>
    private lateinit var ldUpdateFamily: MutableLiveData<LDResponse<String>>
    private lateinit var ldDeleteFamily: MutableLiveData<LDResponse<String>>
    private lateinit var ldVerifiedUser: MutableLiveData<LDResponse<String>>
    private lateinit var ldResendVerificationCode: MutableLiveData<LDResponse<String>>


    fun sendLoginRequest(
        languageCode: String,
        logInRequest: LogInRequest
    ): LiveData<LDResponse<Session>> {
        // A new holder for every login means an observer of an earlier attempt keeps its own
        // instance and never receives this attempt's response.
        ldLogin = MutableLiveData<LDResponse<Session>>()
        userRepository.sendLoginRequest(languageCode, logInRequest, ldLogin)
        return ldLogin
    }

    fun sendRegistrationRequest(
        languageCode: String,
        registrationRequest: RegistrationRequest
    ): LiveData<LDResponse<String>> {
        ldRegistration = MutableLiveData<LDResponse<String>>()
        userRepository.sendRegistrationRequest(languageCode, registrationRequest, ldRegistration)
        return ldRegistration
    }

    fun sendUserVerificationRequest(
        languageCode: String,
        verificationRequest: VerificationRequest
    ): LiveData<LDResponse<String>> {
        ldVerifiedUser = MutableLiveData<LDResponse<String>>()
        userRepository.sendUserVerificationRequest(languageCode, verificationRequest, ldVerifiedUser)
        return ldVerifiedUser
    }

    /**
     * Unlike the verification request, resending needs only the user name and language code.
     */
    fun resendVerificationCode(languageCode: String,userName: String): LiveData<LDResponse<String>> {
        ldResendVerificationCode = MutableLiveData<LDResponse<String>>()
        userRepository.resendVerificationCodeRequest(languageCode, userName,ldResendVerificationCode)
        return ldResendVerificationCode
    }


    fun sendChangePasswordRequest(
        languageCode: String,
        changePasswordRequest: PublicChangePasswordRequest
    ): LiveData<LDResponse<String>> {
        ldChangePassword = MutableLiveData<LDResponse<String>>()
        userRepository.sendChangePasswordRequest(languageCode, changePasswordRequest, ldChangePassword)
        return ldChangePassword
    }

    fun sendForgotPasswordRequest(
        languageCode: String,
        forgotPasswordRequest: PublicForgotPasswordRequest
    ): LiveData<LDResponse<String>> {
        ldForgotPassword = MutableLiveData<LDResponse<String>>()
        userRepository.sendForgotPasswordRequest(languageCode, forgotPasswordRequest, ldForgotPassword)
        return ldForgotPassword
    }

    /**
     * The forgot-password request sends a request object, but this step passes only the email;
     * each step has its own holder, so neither step overwrites the other's result.
     */
    fun sendForgotPasswordVerificationCodeRequest(languageCode: String,email: String): LiveData<LDResponse<String>> {
        ldVerificationCodeForgotPassword = MutableLiveData<LDResponse<String>>()
        userRepository.sendForgotPasswordVerificationCodeRequest(languageCode, email, ldVerificationCodeForgotPassword)
        return ldVerificationCodeForgotPassword
    }

    fun sendProfileUpdateRequest(
        languageCode: String,
        profileUpdateRequest: ProfileUpdateRequest
    ): LiveData<LDResponse<PublicUser>> {
        ldProfileUpdate = MutableLiveData<LDResponse<PublicUser>>()
        userRepository.sendPublicProfileUpdateRequest(languageCode, profileUpdateRequest, ldProfileUpdate)
        return ldProfileUpdate
    }

    /**
     * The family calls take no language code, only a Family object or nothing, plus the holder the
     * repository fills.
     */
    fun getFamilyList(): LiveData<LDResponse<List<Family>>> {
        ldFamilyList = MutableLiveData<LDResponse<List<Family>>>()
        userRepository.getFamilyList(ldFamilyList)
        return ldFamilyList
    }

    fun addNewFamilyMember(family: Family): LiveData<LDResponse<String>> {
        ldAddFamily = MutableLiveData<LDResponse<String>>()
        userRepository.addNewFamilyMember(family, ldAddFamily)
        return ldAddFamily
    }

    /**
     * Update and delete pass the whole Family object, so any identifier the repository needs must
     * already be set on it.
     */
    fun updateFamilyMember(family: Family): LiveData<LDResponse<String>> {
        ldUpdateFamily = MutableLiveData<LDResponse<String>>()
        userRepository.updateFamilyMember(family, ldUpdateFamily)
        return ldUpdateFamily
    }

    fun deleteFamilyMember(family: Family): LiveData<LDResponse<String>> {
        ldDeleteFamily = MutableLiveData<LDResponse<String>>()
        userRepository.deleteFamilyMember(family, ldDeleteFamily)
        return ldDeleteFamily
    }

    /**
     * Only writes a verbose Timber log; none of the holders or the repository are released here.
     */
    override fun onCleared() {
        Timber.v("data cleared!")
    }
}

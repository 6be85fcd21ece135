/*
 * A view model that passes each account and notification request to the repository and returns a
 * LiveData that the repository fills with the outcome. Each request method follows the same steps:
 * it creates a new MutableLiveData, stores it in that method's own lateinit field, passes it to
 * the matching repository call with the request, and returns it as read-only LiveData. A repeated
 * call replaces the field with a new holder, so an observer of an earlier call keeps the old
 * object and sees none of the later responses. The methods share no state except the repository.
 */
package com.fenriria.nepalpolice.features.sharedviewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.login.dto.DeviceChangeRequest
import com.fenriria.nepalpolice.features.common.login.dto.UserRequest
import com.fenriria.nepalpolice.features.common.login.view.dialog.dto.ForgotPasswordRequest
import com.fenriria.nepalpolice.features.police.profile.dto.ProfileUpdateRequest
import com.fenriria.nepalpolice.features.police.shareddto.ForgotEmailRequest
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository
import com.fenriria.nepalpolice.sharedpreferences.User
import com.fenriria.vaw.database.room.entity.NotificationCollection
import timber.log.Timber

/**
 * View Model for ALL User
 */

class PoliceUserVM(private val application: MainApplication, policeRepository: NepalPoliceRepository) :
    AndroidViewModel(application) {

    /**
     * Every request in this class goes through this single repository instance.
     */
    private val nepalPoliceRepository: NepalPoliceRepository = policeRepository

    /**
     * Each holder is assigned by its own method just before it is read, so no request method here
     * reads an uninitialised lateinit field.
     */
    private lateinit var ldLogin: MutableLiveData<LDResponse<User?>>
    private lateinit var ldNewLogin: MutableLiveData<LDResponse<User?>>
    private lateinit var ldProfileUpdate: MutableLiveData<LDResponse<String>>
    private lateinit var ldDeviceChange: MutableLiveData<LDResponse<String>>
    private lateinit var ldResendVerificationCode: MutableLiveData<LDResponse<String>>
    private lateinit var ldForgotPassword: MutableLiveData<LDResponse<String>>
    private lateinit var ldVerificationCodeForgotPassword: MutableLiveData<LDResponse<String>>
    private lateinit var ldForgotEmail: MutableLiveData<LDResponse<String>>
    private lateinit var ldLatestEventNotification: MutableLiveData<LDResponse<NotificationCollection?>>
    private lateinit var ldLatestCircularNotification: MutableLiveData<LDResponse<NotificationCollection?>>
    private lateinit var ldDeleteNotification: MutableLiveData<LDResponse<String>>
    private lateinit var ldVerifiedUser: MutableLiveData<LDResponse<String>>


    private lateinit var ldRegistration: MutableLiveData<LDResponse<String>>
    private lateinit var ldChangePassword: MutableLiveData<LDResponse<String>>


    /**
     * On success the result wraps a nullable User, so observers must handle a null user.
     */
    fun sendLoginRequest(userRequest: UserRequest): LiveData<LDResponse<User?>> {
        // A fresh holder per call means a response for this request only reaches observers of this
        // returned object.
        ldLogin = MutableLiveData<LDResponse<User?>>()
        nepalPoliceRepository.sendLoginRequest(userRequest, ldLogin)
        return ldLogin
    }


    /**
     * This uses a field separate from ldLogin, so the two login flows never replace each other's
     * holder.
     */
    fun sendNewLoginRequest(userRequest: UserRequest): LiveData<LDResponse<User?>> {
        ldNewLogin = MutableLiveData<LDResponse<User?>>()
        nepalPoliceRepository.sendNewLoginRequest(userRequest, ldNewLogin)
        return ldNewLogin

    }

    /**
     * The language code is forwarded unchanged alongside the request body.
     */
    fun sendProfileUpdateRequest(
        languageCode: String,
        profileUpdateRequest: ProfileUpdateRequest
    ): LiveData<LDResponse<String>> {
        ldProfileUpdate = MutableLiveData<LDResponse<String>>()
        nepalPoliceRepository.sendProfileUpdateRequest(languageCode, profileUpdateRequest, ldProfileUpdate)
        return ldProfileUpdate
    }

    /**
     * This follows the same steps as the profile update, with its own holder so the two results
     * stay apart.
     */
    fun sendDeviceChangeRequest(
        languageCode: String,
        deviceChangeRequest: DeviceChangeRequest
    ): LiveData<LDResponse<String>> {
        ldDeviceChange = MutableLiveData<LDResponse<String>>()
        nepalPoliceRepository.sendDeviceChangeRequest(languageCode, deviceChangeRequest, ldDeviceChange)
        return ldDeviceChange
    }

    /**
     * The pin is forwarded as given, with no checks here.
     */
    fun resendVerificationCode(pin: String): LiveData<LDResponse<String>> {
        ldResendVerificationCode = MutableLiveData<LDResponse<String>>()
        nepalPoliceRepository.resendVerificationCodeRequest(pin, ldResendVerificationCode)
        return ldResendVerificationCode
    }

    fun sendForgotPasswordRequest(forgotPasswordRequest: ForgotPasswordRequest): LiveData<LDResponse<String>> {
        ldForgotPassword = MutableLiveData<LDResponse<String>>()
        nepalPoliceRepository.sendForgotPasswordRequest(forgotPasswordRequest, ldForgotPassword)
        return ldForgotPassword
    }

    /**
     * This is kept apart from resendVerificationCode, so the forgot-password pin result has its
     * own holder.
     */
    fun sendForgotPasswordVerificationCodeRequest(pin: String): LiveData<LDResponse<String>> {
        ldVerificationCodeForgotPassword = MutableLiveData<LDResponse<String>>()
        nepalPoliceRepository.sendForgotPasswordVerificationCodeRequest(pin, ldVerificationCodeForgotPassword)
        return ldVerificationCodeForgotPassword
    }

    fun sendForgotEmailRequest(forgotEmailRequest: ForgotEmailRequest): LiveData<LDResponse<String>> {
        ldForgotEmail = MutableLiveData<LDResponse<String>>()
        nepalPoliceRepository.sendForgotEmailRequest(forgotEmailRequest, ldForgotEmail)
        return ldForgotEmail
    }

    /**
     * The lifecycle owner is passed to the repository together with the holder.
     */
    fun getLatestEventNotification(owner: LifecycleOwner): LiveData<LDResponse<NotificationCollection?>> {
        ldLatestEventNotification = MutableLiveData<LDResponse<NotificationCollection?>>()
        nepalPoliceRepository.getLatestEventNotification(owner, ldLatestEventNotification)
        return ldLatestEventNotification
    }

    /**
     * This mirrors the event lookup but has its own field, so event and circular results do not
     * overwrite each other.
     */
    fun getLatestCircularNotification(owner: LifecycleOwner): LiveData<LDResponse<NotificationCollection?>> {
        ldLatestCircularNotification = MutableLiveData<LDResponse<NotificationCollection?>>()
        nepalPoliceRepository.getLatestCircularNotification(owner, ldLatestCircularNotification)
        return ldLatestCircularNotification
    }

    fun deleteNotification(notificationCollection: NotificationCollection?): LiveData<LDResponse<String>> {
        ldDeleteNotification = MutableLiveData<LDResponse<String>>()
        // The !! throws NullPointerException when null is passed, after the holder is made but
        // before the repository is called, so nothing is returned in that case.
        nepalPoliceRepository.closeNotification(notificationCollection!!, ldDeleteNotification)
        return ldDeleteNotification
    }



    /**
     * This only writes a verbose log through Timber. No holders are reset and no repository work
     * is cancelled here.
     */
    override fun onCleared() {
        Timber.v("data cleared!")
    }
}

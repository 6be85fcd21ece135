/*
 * A singleton repository sends account, registration, password and family-member requests through
 * a Retrofit PublicAPIService, and reports each request's progress and outcome into a
 * MutableLiveData of LDResponse that the caller supplies. Every request method first checks
 * connectivity with the application context; if the device is offline it posts noInternetAvailable
 * and returns without building a call. Otherwise it builds a Call from the service and passes it
 * to a new RetroHelper with an anonymous RetroCallback, and that callback turns each event into
 * one LDResponse state. Registration and profile update first build an optional multipart file
 * part. getInstance creates the shared instance lazily and keeps the Application and service from
 * the first call; getSession reads the stored session instead of calling the network.
 */
package com.fenriria.nepalpolice.repositories

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.login.dto.LogInRequest
import com.fenriria.nepalpolice.features.common.login.view.dialog.dto.PublicForgotPasswordRequest
import com.fenriria.nepalpolice.features.generalpublic.changepassword.dto.PublicChangePasswordRequest
import com.fenriria.nepalpolice.features.generalpublic.family.dto.Family
import com.fenriria.nepalpolice.features.generalpublic.profile.dto.ProfileUpdateRequest
import com.fenriria.nepalpolice.features.generalpublic.registration.dto.RegistrationRequest
import com.fenriria.nepalpolice.features.generalpublic.registration.view.VerificationRequest
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.retrofit.PublicAPIService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import okhttp3.MultipartBody
import retrofit2.Call
import timber.log.Timber

/**
 * The constructor is private, so instances come only from getInstance in the companion object,
 * which supplies the service from NetworkModule.
 */
class UserRepository private constructor(
    private var application: Application
    , private var publicAPIService: PublicAPIService
) {
    /**
     * This is the application context, not an Activity, so the long-lived singleton that holds it
     * holds no screen. It is used for the connectivity checks and the SessionManager lookup.
     */
    private var context: Context = application.applicationContext

    /**
     * Posts the login result for the given language code into liveData as a Session. The request
     * runs asynchronously, so the method returns before any state other than noInternetAvailable
     * has been posted.
     */
    fun sendLoginRequest(
        languageCode: String,
        logInRequest: LogInRequest,
        liveData :MutableLiveData<LDResponse<Session>>
    ) {

        // When offline, the observer gets noInternetAvailable, and no call object or RetroHelper
        // is ever created, so none of the callbacks below will fire.
        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        // The language code goes to the service as its first argument, as it does in every method
        // of this class except the three family-member calls.
        val call = publicAPIService.sendLoginRequest(languageCode, logInRequest)

        // A fresh RetroHelper is created for each request, so no callback state is shared between
        // concurrent requests. Assigning liveData.value is only allowed on the main thread under
        // LiveData's rules, so these callbacks must arrive there.
        RetroHelper<Session>().enqueue(call, object : RetroCallback<Session> {
            // An expired or invalid token gets its own tokenExpired state rather than error, so an
            // observer can tell it apart from an ordinary failure.
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }
            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            // The Timber line logs the whole Session at verbose level by string concatenation, so
            // its toString output ends up in the log.
            override fun onSuccess(code: Int, response: Session?) {
                Timber.v("success"+ response)
                // The !! means a successful call with a null body throws NullPointerException
                // inside the callback, and the observer receives no success state.
                liveData.value = LDResponse.success(response!!)
            }

            // The HTTP code is received but not forwarded: observers get only the message, so an
            // error of any code looks the same.
            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            // Only error reaches the observer, and errorBody is dropped, so any server-side detail
            // in the body is not shown.
            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            // Timeouts and other IO failures arrive as the same plain error state as HTTP
            // failures, and only the message string tells them apart.
            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)

            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

        })
    }


    /**
     * Registers a user through a multipart request and reports a String result. Every required
     * field is taken from registrationRequest with !!.
     */
    fun sendRegistrationRequest(
        languageCode: String,
        registrationRequest: RegistrationRequest,
        liveData :MutableLiveData<LDResponse<String>>
    ) {

        // The connectivity check comes before the file part is prepared, so no file work is done
        // while offline.
        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        // This RetroHelper is created before the call because it both builds the file part and
        // enqueues the request.
        val retroHelper = RetroHelper<String>()

        // The part stays null when fileInfo is null, and the request is then built with a null
        // file argument.
        var multipartBodyPart : MultipartBody.Part? = null
        if(registrationRequest.fileInfo !=null) {
            // If fileInfo is present but its path or fileType is null, the !! throws here, before
            // any request is sent and without posting any LDResponse.
            multipartBodyPart = retroHelper.prepareFilePart(
                "file",
                application,
                "file",
                registrationRequest.fileInfo!!.path!!,
                registrationRequest.fileInfo!!.fileType!!,
                null
            )
        }

        // firstName, lastName, mobileNumber, password, imei, province, district, palika and
        // userName each go through !!, so any one that is null throws NullPointerException after
        // the internet check and no state is posted. deviceType is passed as it is, without !!.
        val call :Call<String> = publicAPIService.sendRegistrationRequest(languageCode,registrationRequest.firstName!!,registrationRequest.lastName!!,
            registrationRequest.mobileNumber!!,registrationRequest.password!!,registrationRequest.imei!!,registrationRequest.province!!,registrationRequest.district!!,registrationRequest.palika!!,
            registrationRequest.userName!!,registrationRequest.deviceType,multipartBodyPart)

        retroHelper.enqueue(call,object : RetroCallback<String>{
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            // The success value is the raw String body, forced non-null, so a null body throws
            // here just as it does at login.
            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success"+ response)
                liveData.value = LDResponse.success(response!!)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }


        })
    }

    /**
     * Submits the verification request as a whole object and reports a String result, with the
     * same callback mapping as registration.
     */
    fun sendUserVerificationRequest(
        languageCode: String,
        verificationRequest: VerificationRequest,
        liveData :MutableLiveData<LDResponse<String>>
    ) {
        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val call :Call<String> = publicAPIService.sendUserVerificationRequest(languageCode,verificationRequest)

        RetroHelper<String>().enqueue(call,object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success"+ response)
                liveData.value = LDResponse.success(response!!)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })

    }

    /**
     * Asks for a new verification code for userName. Only the name and language code are sent, and
     * there is no request object.
     */
    fun resendVerificationCodeRequest(
        languageCode: String, userName: String,
        liveData :MutableLiveData<LDResponse<String>>
    ) {
        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val call = publicAPIService.resendVerificationCodeRequest(languageCode,userName)

        RetroHelper<String>().enqueue(call, object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }
            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success"+ response)
                liveData.value = LDResponse.success(response!!)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

        })
    }

    /**
     * Sends a password change with the whole PublicChangePasswordRequest and reports a String
     * result.
     */
    fun sendChangePasswordRequest(
        languageCode: String,
        changePasswordRequest: PublicChangePasswordRequest,
        liveData :MutableLiveData<LDResponse<String>>
    ) {
        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val call : Call<String> = publicAPIService.sendChangePasswordRequest(languageCode,changePasswordRequest)

        RetroHelper<String>().enqueue(call, object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }
            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success"+ response)
                liveData.value = LDResponse.success(response!!)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)

            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

        })

    }

    /**
     * Updates the public profile through a multipart request and reports the returned PublicUser.
     */
    fun sendPublicProfileUpdateRequest(
        languageCode: String,
        profileUpdateRequest: ProfileUpdateRequest,
        liveData :MutableLiveData<LDResponse<PublicUser>>
    ) {
        // The request is serialized and logged before the connectivity check, so it is logged even
        // when the device is offline and nothing is sent.
        Timber.v(GsonUtils.toString(profileUpdateRequest))

        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val retroHelper = RetroHelper<PublicUser>()
        var multipartBodyPart : MultipartBody.Part? = null
        // As in registration, the file part is optional: no fileInfo means a null part, but a
        // fileInfo with a null path or fileType throws.
        if(profileUpdateRequest.fileInfo !=null) {
            multipartBodyPart = retroHelper.prepareFilePart(
                "file",
                application,
                "file",
                profileUpdateRequest.fileInfo!!.path!!,
                profileUpdateRequest.fileInfo!!.fileType!!,
                null
            )
        }


        // mobileNumber, firstName, lastName, province, district, palika, wardNo, street, houseNo,
        // email and dob are all forced with !!. A profile missing any one of them, for example an
        // empty email left as null, throws before the call and posts no state.
        val call :Call<PublicUser> = publicAPIService.sendPublicProfileUpdateRequest(languageCode,profileUpdateRequest.mobileNumber!!,profileUpdateRequest.firstName!!,
            profileUpdateRequest.lastName!!,profileUpdateRequest.province!!,
            profileUpdateRequest.district!!,profileUpdateRequest.palika!!,
            profileUpdateRequest.wardNo!!
            ,profileUpdateRequest.street!!,profileUpdateRequest.houseNo!!
            ,profileUpdateRequest.email!!,profileUpdateRequest.dob!!,multipartBodyPart)

        retroHelper.enqueue(call,object : RetroCallback<PublicUser>{
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: PublicUser?) {
                Timber.v("success"+ response)
                // Unlike the other methods, there is no !! here, so a null body passes into the
                // success state as null and observers must handle a null PublicUser.
                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

        })
    }

    /**
     * Fetches the family list. There is no language code or request body; the service method alone
     * decides the endpoint. The result is a List of Family.
     */
    fun getFamilyList(liveData :MutableLiveData<LDResponse<List<Family>>>) {
        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val call = publicAPIService.sendFamillyListRequest()

        RetroHelper<List<Family>>().enqueue(call, object : RetroCallback<List<Family>> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }
            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: List<Family>?) {
                Timber.v("success"+ response)
                // A null body throws at the !!. An empty list from the server is passed on as a
                // normal success.
                liveData.value = LDResponse.success(response!!)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)

            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)

            }
        })
    }
    /**
     * Adds a family member by sending the whole Family object, with no language code, and reports
     * a String result.
     */
    fun addNewFamilyMember(family: Family,liveData :MutableLiveData<LDResponse<String>>) {
        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val call = publicAPIService.sendAddNewFamilyMember(family)

        RetroHelper<String>().enqueue(call, object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success"+ response)
                liveData.value = LDResponse.success(response!!)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)

            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })
    }

    /**
     * Edits a family member. It is the same as addNewFamilyMember, except that the same Family
     * object goes to sendEditFamilyMember.
     */
    fun updateFamilyMember(family: Family,liveData :MutableLiveData<LDResponse<String>>) {
        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val call = publicAPIService.sendEditFamilyMember(family)

        RetroHelper<String>().enqueue(call, object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success"+ response)
                liveData.value = LDResponse.success(response!!)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)

            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)

            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)

            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)

            }




        })
    }


    /**
     * Deletes a family member by sending the whole Family object to sendDeleteFamilyMember, with a
     * String result.
     */
    fun deleteFamilyMember(family: Family,liveData :MutableLiveData<LDResponse<String>>) {
        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val call = publicAPIService.sendDeleteFamilyMember(family)

        RetroHelper<String>().enqueue(call, object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success"+ response)
                liveData.value = LDResponse.success(response!!)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)

            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)

            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)

            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)

            }




        })
    }
    /**
     * Sends the forgot-password request as a whole object for the given language and reports a
     * String result.
     */
    fun sendForgotPasswordRequest(
        languageCode: String,
        forgotPasswordRequest: PublicForgotPasswordRequest,
        liveData :MutableLiveData<LDResponse<String>>
    ) {
        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val call :Call<String> = publicAPIService.sendPublicForgotPasswordRequest(languageCode,forgotPasswordRequest)

        RetroHelper<String>().enqueue(call,object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success"+ response)
                liveData.value = LDResponse.success(response!!)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)

            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)

            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)

            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)

            }
        })
    }
    /**
     * Asks for a forgot-password verification code. The single email argument is used as both the
     * UserName and the Email value.
     */
    fun sendForgotPasswordVerificationCodeRequest(
        languageCode: String, email: String,
        liveData :MutableLiveData<LDResponse<String>>
    ) {

        var userName = HashMap<String,String>()
        userName.put("UserName",email)
        userName.put("Email",email)

        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        // The map is passed to the service in place of a request class, so the keys above are the
        // field names the service method receives.
        val call :Call<String> = publicAPIService.sendPublicForgotPasswordVerificationCodeRequest(languageCode,userName)

        RetroHelper<String>().enqueue(call,object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success"+ response)
                liveData.value = LDResponse.success(response!!)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)

            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)

            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)

            }
        })
    }

    /**
     * Reads the locally stored session with no network call and no connectivity check. A null
     * result means SessionManager found no stored session.
     */
    fun getSession() : Session?{
        return  SessionManager.getInstance(context).findOne()
    }

    companion object {
        /**
         * The field is public and mutable. Setting it to null makes the next getInstance build a
         * new repository with that call's Application.
         */
        var instance : UserRepository? = null
        /**
         * Only the first call's application is used to build the repository and its service. Later
         * calls return the existing instance and ignore their argument.
         */
        fun getInstance(application: Application) : UserRepository{
            if(instance  == null){
                instance = UserRepository(application, NetworkModule.getInstance().providePublicAPIService(application))
            }
            // The !! cannot fail here on a single thread, because the branch above has just
            // assigned instance if it was null.
            return instance!!
        }


    }

}

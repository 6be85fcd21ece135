/*
 * Bridges UI-layer LiveData to two back ends: the Retrofit PoliceAPIService and the Room DAOs
 * reached through MainApplication.db. Each network method first checks connectivity, then builds a
 * Call, enqueues it through RetroHelper, and turns each RetroCallback outcome into an LDResponse
 * posted on the caller's MutableLiveData. The notification methods run DAO work on an Anko
 * background thread and post results back on the main thread. The calendar persistence methods are
 * suspend functions that move Room access onto Dispatchers.IO. One shared instance comes from
 * getInstance, and the attendance and event calls read the logged-in user from SessionManager.
 */
package com.fenriria.nepalpolice.repositories

import android.app.Application
import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.login.dto.DeviceChangeRequest
import com.fenriria.nepalpolice.features.common.login.dto.UserRequest
import com.fenriria.nepalpolice.features.common.login.view.dialog.dto.ForgotPasswordRequest
import com.fenriria.nepalpolice.features.police.attendance.dto.AttendanceRequest
import com.fenriria.nepalpolice.features.police.events.dto.Events
import com.fenriria.nepalpolice.features.police.intranet_circular.datasource.InternalCircularDSF
import com.fenriria.nepalpolice.features.police.intranet_circular.dto.InternalCircular
import com.fenriria.nepalpolice.features.police.police_calendar.dto.PoliceCalendarResponseDto
import com.fenriria.nepalpolice.features.police.profile.dto.ProfileUpdateRequest
import com.fenriria.nepalpolice.features.police.shareddto.ForgotEmailRequest
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.retrofit.PoliceAPIService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.room.dao.NotificationDao
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.sharedpreferences.User
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.vaw.database.room.entity.NotificationCollection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import timber.log.Timber

/**
 * Takes the concrete MainApplication rather than Application because the db handle used for the
 * DAOs lives there. The service is the single Retrofit interface behind every network call below.
 */
class NepalPoliceRepository(
    private val application: MainApplication,
    private val policeAPIService: PoliceAPIService
) {
    /**
     * Holds the application context, not an activity, so the long-lived shared instance keeps no
     * screen alive. It is used for connectivity checks, the paging source and string resources.
     */
    private var context: Context = application.applicationContext

    /**
     * Assigned only inside sendPaginatedInternalCircularRequest, and replaced on each call.
     * Reading it before the first call throws UninitializedPropertyAccessException.
     */
    lateinit var sourceFactory: InternalCircularDSF

    /**
     * Fetched once at construction, so all notification methods share this DAO object.
     */
    var notificationDao: NotificationDao = application.db.notificationDao()

    companion object {
        private const val TAG = "NepalPoliceRepository"
        // Public and mutable, so other code can read or reset the cached repository directly.
        var instance: NepalPoliceRepository? = null

        // Lazily creates the repository on first use and returns that same object afterwards.
        // Later calls ignore their argument. The cast throws ClassCastException if the passed
        // Application is not a MainApplication.
        fun getInstance(application: Application): NepalPoliceRepository {
            if (instance == null) {
                // The API service is obtained from NetworkModule's provider only once, together
                // with the repository, and then reused by every call.
                instance = NepalPoliceRepository(
                    application as MainApplication,
                    NetworkModule.getInstance().provideGeoAttendanceAPIService(application)
                )
            }
            // Non-null here because the branch above fills instance whenever it was null.
            return instance!!

        }
    }


    /**
     * Builds a paged, observable list of internal circulars. The state LiveData is handed to the
     * data source factory, so loading and error states for pages are reported there instead of
     * through this method's return value.
     */
    fun sendPaginatedInternalCircularRequest(
        state: MutableLiveData<LDResponse<String>>
    ): LiveData<PagedList<InternalCircular>> {
        Timber.v("repo nepol.cd")
        // A new factory is created on every call, which means each returned PagedList starts from
        // a fresh data source chain.
        sourceFactory =
            InternalCircularDSF(
                context,
                policeAPIService,
                state
            )
        // Pages of 10 with placeholders off, so the list size only grows as pages arrive. The
        // Paging library's default initial load hint is three pages, so the first request asks for
        // 30 items.
        val config = PagedList.Config.Builder()
            .setPageSize(10)
            .setEnablePlaceholders(false)
            .build()
        // The returned LiveData starts loading only once it has an active observer.
        return LivePagedListBuilder(sourceFactory, config).build()

    }

    /**
     * Submits an attendance record combining the request's location, device and event with the
     * session user's pin and userId. Outcome states arrive on liveData.
     */
    fun sendAttendanceRequest(
        attendanceRequest: AttendanceRequest,
        liveData: MutableLiveData<LDResponse<String>>
    ) {
        // Setting LiveData.value is allowed only on the main thread, so this early exit requires
        // the method to be called from the main thread. No Call is built when offline.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        // Requires a stored session with a policeUser. The !! operators below throw if the user is
        // not logged in or if latitude, longitude, deviceId or userId is null.
        val session = SessionManager.getInstance(application).findOne()

        // The pin is sent as its string form; eventId is passed through as is, without a null
        // assertion.
        val attendanceRequestCall = policeAPIService.sendAttendanceRequest(
            attendanceRequest.latitude!!,
            attendanceRequest.longitude!!,
            attendanceRequest.deviceId!!,
            session!!.policeUser!!.pin.toString(),
            session.policeUser!!.userId!!,
            attendanceRequest.eventId
        )
        // RetroHelper is created per request and typed to the expected body, here a plain String.
        val retroHelper = RetroHelper<String>()
        // The anonymous callback maps every RetroCallback hook to exactly one LDResponse state.
        // Observers therefore see loading, finished, success, tokenExpired or error, whichever
        // hooks RetroHelper invokes.
        retroHelper.enqueue(
            attendanceRequestCall,
            object : RetroCallback<String> {
                // Kept as a separate state so observers can tell an expired or invalid token apart
                // from an ordinary error.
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
                    // Uses a %s format argument, which Timber fills with the response text.
                    Timber.v("success%s",response)
                    liveData.value = LDResponse.success(response!!)
                }

                override fun onError(code: Int, message: String?) {
                    liveData.value = LDResponse.error(message)
                }

                // Only the error text is forwarded; errorBody is dropped, so any server-side error
                // payload never reaches the UI.
                override fun onHttpException(error: String?, errorBody: String?) {
                    liveData.value = LDResponse.error(error)
                }

                // Timeouts and I/O failures are collapsed into the same generic error state as
                // HTTP errors, and differ only by message.
                override fun onSocketTimeoutException(error: String?) {
                    liveData.value = LDResponse.error(error)
                }

                override fun onIOException(error: String?) {
                    liveData.value = LDResponse.error(error)
                }
            })
    }

    /**
     * Fetches the event list for the logged-in user, identified only by the session pin.
     */
    fun sendPoliceEventListRequest(
        liveData: MutableLiveData<LDResponse<List<Events>>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        // The !! asserts a stored session exists, and the next line asserts it has a policeUser.
        // Without a login, both throw before any request is made.
        val session = SessionManager.getInstance(application).findOne()!!

        val policeEvents = policeAPIService.sendPoliceEventListRequest(
            session.policeUser!!.pin.toString()
        )
        val retroHelper = RetroHelper<List<Events>>()
        retroHelper.enqueue(
            policeEvents,
            object : RetroCallback<List<Events>> {
                override fun onTokenExpiredOrInvalid(message: String?) {
                    liveData.value = LDResponse.tokenExpired(message)
                }

                override fun onLoading() {
                    liveData.value = LDResponse.loading()
                }

                override fun onFinished() {
                    liveData.value = LDResponse.loadingFinished()
                }

                override fun onSuccess(code: Int, response: List<Events>?) {
                    // Logs the whole list through string templating, which calls toString on each
                    // Events item.
                    Timber.v("success$response")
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
     * Sends the credentials to the login endpoint and delivers the returned User. The connectivity
     * gate and the state mapping match the other network methods.
     */
    fun sendLoginRequest(
        userRequest: UserRequest,
        liveData: MutableLiveData<LDResponse<User?>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        // The request object goes to the API as is; no session is read, since this call runs
        // before one exists.
        val loginRequest = policeAPIService.sendLoginRequest(userRequest)
        val retroHelper = RetroHelper<User>()
        retroHelper.enqueue(
            loginRequest,
            object : RetroCallback<User> {
                override fun onTokenExpiredOrInvalid(message: String?) {
                    liveData.value = LDResponse.tokenExpired(message)
                }

                override fun onLoading() {
                    liveData.value = LDResponse.loading()
                }

                override fun onFinished() {
                    liveData.value = LDResponse.loadingFinished()
                }

                override fun onSuccess(code: Int, response: User?) {
                    Timber.v("success$response")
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
     * Same flow as sendLoginRequest but hits the API's sendNewLoginRequest endpoint. Observers get
     * the same LDResponse<User?> states, so a screen can switch between the two calls without
     * changing its observer.
     */
    fun sendNewLoginRequest(
        userRequest: UserRequest,
        liveData: MutableLiveData<LDResponse<User?>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        // Only the service method differs from sendLoginRequest; the RetroHelper and callback
        // mapping are the same.
        val loginRequest = policeAPIService.sendNewLoginRequest(userRequest)
        val retroHelper = RetroHelper<User>()
        retroHelper.enqueue(
            loginRequest,
            object : RetroCallback<User> {
                override fun onTokenExpiredOrInvalid(message: String?) {
                    liveData.value = LDResponse.tokenExpired(message)
                }

                override fun onLoading() {
                    liveData.value = LDResponse.loading()
                }

                override fun onFinished() {
                    liveData.value = LDResponse.loadingFinished()
                }

                override fun onSuccess(code: Int, response: User?) {
                    Timber.v("success$response")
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
     * Submits profile changes along with a language code. Both are passed straight to the service,
     * so any encoding of the code is handled by the API interface.
     */
    fun sendProfileUpdateRequest(
        languageCode: String, profileUpdateRequest: ProfileUpdateRequest,
        liveData: MutableLiveData<LDResponse<String>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        // languageCode is the first argument, matching the service signature; swapping the
        // argument order would not compile because the types differ.
        val profileUpdateCall =
            policeAPIService.sendProfileUpdateRequest(languageCode, profileUpdateRequest)
        val retroHelper = RetroHelper<String>()
        retroHelper.enqueue(
            profileUpdateCall,
            object : RetroCallback<String> {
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
                    Timber.v("success$response")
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
     * Posts a forgot-email request and delivers the server's String reply. It needs no session, so
     * it works before login.
     */
    fun sendForgotEmailRequest(
        forgotEmailRequest: ForgotEmailRequest,
        liveData: MutableLiveData<LDResponse<String>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val loginRequest = policeAPIService.sendForgotEmailRequest(forgotEmailRequest)
        val retroHelper = RetroHelper<String>()
        retroHelper.enqueue(
            loginRequest,
            object : RetroCallback<String> {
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
                    Timber.v("success$response")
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
     * Requests a device change for the account described by deviceChangeRequest, with a language
     * code passed through to the service. The result text arrives as an LDResponse<String>.
     */
    fun sendDeviceChangeRequest(
        languageCode: String,
        deviceChangeRequest: DeviceChangeRequest,
        liveData: MutableLiveData<LDResponse<String>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val deviceChangeCall =
            policeAPIService.sendDeviceChangeRequest(languageCode, deviceChangeRequest)
        val retroHelper = RetroHelper<String>()
        retroHelper.enqueue(
            deviceChangeCall,
            object : RetroCallback<String> {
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
                    Timber.v("success$response")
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
     * Asks the server to resend a verification code for the given pin. The pin goes straight to
     * the service call without any session lookup.
     */
    fun resendVerificationCodeRequest(pin: String, liveData: MutableLiveData<LDResponse<String>>) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val resendVerificationCodeCall = policeAPIService.resendVerificationCodeRequest(pin)
        val retroHelper = RetroHelper<String>()
        retroHelper.enqueue(
            resendVerificationCodeCall,
            object : RetroCallback<String> {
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
                    Timber.v("success$response")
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
     * Requests a forgot-password verification code. Unlike resendVerificationCodeRequest, the pin
     * is wrapped in a map instead of passed directly.
     */
    fun sendForgotPasswordVerificationCodeRequest(
        pin: String,
        liveData: MutableLiveData<LDResponse<String>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        // The map carries the single key "PIN". The service receives it as the request payload, so
        // the key spelling must match what the API expects.
        val map: HashMap<String, String> = HashMap()
        map["PIN"] = pin
        val resendVerificationCodeCall =
            policeAPIService.sendForgotPasswordVerificationCodeRequest(map)
        val retroHelper = RetroHelper<String>()
        retroHelper.enqueue(
            resendVerificationCodeCall,
            object : RetroCallback<String> {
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
                    Timber.v("success$response")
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
     * Sends the completed forgot-password form and delivers the server's String reply. It uses the
     * same offline gate and state mapping as the other calls.
     */
    fun sendForgotPasswordRequest(
        forgotPasswordRequest: ForgotPasswordRequest,
        liveData: MutableLiveData<LDResponse<String>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val forgotPasswordCall = policeAPIService.sendForgotPasswordRequest(forgotPasswordRequest)
        val retroHelper = RetroHelper<String>()
        retroHelper.enqueue(
            forgotPasswordCall,
            object : RetroCallback<String> {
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
                    Timber.v("success$response")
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
     * Publishes the newest stored notification whose click action is ACTION_OPEN_EVENT. It keeps
     * publishing as the database row changes, for as long as owner's lifecycle allows observation.
     */
    fun getLatestEventNotification(
        owner: LifecycleOwner,
        liveData: MutableLiveData<LDResponse<NotificationCollection?>>
    ) {
        // The DAO lookup runs on Anko's background executor. Results must be switched back to the
        // main thread before touching liveData.
        doAsync {
            try {
                // The DAO returns a LiveData, so this line only gets an observable handle; the row
                // is delivered later through the observer.
                val ldNotification = notificationDao.findOneByClickAction("ACTION_OPEN_EVENT")
                // LiveData is observed on the main thread only.
                uiThread { ldNotification.observe(owner,
                    androidx.lifecycle.Observer<NotificationCollection> {
                        // Null emissions, such as when no matching notification exists, are
                        // skipped, so liveData keeps its previous value instead of receiving an
                        // empty success.
                        if (it != null) {
                            uiThread { _ ->
                                liveData.value = LDResponse.success(it)
                            }
                        }
                    }) }
            } catch (e: Exception) {
                // Catches failures thrown while obtaining the DAO LiveData on the background
                // thread, and reports a fixed error message on the main thread.
                uiThread {
                    Timber.v("exception inside getLatestEventNotification ${e.message}")
                    liveData.value = LDResponse.error("Database Exception Occur!")
                }
            }
        }
    }

    /**
     * Same flow as getLatestEventNotification, keyed on ACTION_OPEN_CIRCULAR. Each call registers
     * one more observer tied to owner, and LiveData removes it when owner is destroyed.
     */
    fun getLatestCircularNotification(
        owner: LifecycleOwner,
        liveData: MutableLiveData<LDResponse<NotificationCollection?>>
    ) {
        doAsync {
            try {
                // Only the click-action string differs from the event variant; the rest of the
                // observe-and-forward logic is the same.
                val ldNotification = notificationDao.findOneByClickAction("ACTION_OPEN_CIRCULAR")
                // LiveData is observed on the main thread only.
                uiThread { ldNotification.observe(owner,
                    androidx.lifecycle.Observer<NotificationCollection> {
                        if (it != null) {
                            uiThread { _ ->
                                liveData.value = LDResponse.success(it)

                            }
                        }
                    }) }
            } catch (e: Exception) {
                uiThread {
                    Timber.v("exception inside getLatestCircularNotification ${e.message}")
                    liveData.value = LDResponse.error("Database Exception Occur!")
                }
            }
        }
    }

    /**
     * Deletes one stored notification, typically one delivered by the getLatest methods. If that
     * row was being observed, those observers see the change through their LiveData.
     */
    fun closeNotification(
        notificationCollection: NotificationCollection,
        liveData: MutableLiveData<LDResponse<String>>
    ) {
        doAsync {
            try {
                // The delete runs on the background thread because Room rejects main-thread writes
                // by default. The success message is posted only after it returns.
                notificationDao.delete(notificationCollection)
                uiThread {
                    liveData.value =
                        LDResponse.success("Notification Deleted Succesfully")

                }
            } catch (e: Exception) {
                uiThread {
                    Timber.v("exception inside closeNotification ${e.message}")
                    liveData.value = LDResponse.error("Database Exception Occur!")
                }
            }
        }
    }

    /**
     * Downloads the police calendar. Unlike the other network methods, it checks the body for null
     * and turns a missing body into an error state.
     */
    fun sendPoliceCalendarRequest(
        liveData: MutableLiveData<LDResponse<PoliceCalendarResponseDto>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        val policeCalendarCallback = policeAPIService.getPoliceCalendar()
        val retroHelper = RetroHelper<PoliceCalendarResponseDto>()
        retroHelper.enqueue(
            policeCalendarCallback,
            object : RetroCallback<PoliceCalendarResponseDto> {
                override fun onLoading() {
                    liveData.value = LDResponse.loading()
                }

                override fun onFinished() {
                    liveData.value = LDResponse.loadingFinished()
                }

                override fun onSuccess(code: Int, response: PoliceCalendarResponseDto?) {
                    // A successful response with no body becomes an error carrying the localized
                    // no_data_found_in_server string, so observers never receive a null success.
                    if (response == null) {
                        liveData.value =
                            LDResponse.error(context.getString(R.string.no_data_found_in_server))
                        return
                    }
                    // Reached only with a non-null response, so success always carries a real
                    // PoliceCalendarResponseDto.
                    response.let {
                        Timber.v("Police calendar from server -> $response")
                        liveData.value = LDResponse.success(response)
                    }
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

                // Declared last here, but it maps to the same tokenExpired state as in every other
                // callback.
                override fun onTokenExpiredOrInvalid(message: String?) {
                    liveData.value = LDResponse.tokenExpired(message)
                }
            })
    }

    /**
     * Persists a downloaded calendar. Callers must be in a coroutine, and the Room work runs on
     * Dispatchers.IO so the caller's thread is not blocked.
     */
    suspend fun savePoliceCalendarToDatabase(policeCalendar: PoliceCalendarResponseDto) {
        withContext(Dispatchers.IO) {
            val policeCalendarDao = application.db.policeCalendarDao()
            // The DAO is fetched per call from application.db; clearAndInsert receives the whole
            // calendar DTO in one call.
            policeCalendarDao.clearAndInsert(policeCalendar)
        }
    }

    /**
     * Reads the cached calendar on Dispatchers.IO and returns it to the caller's coroutine
     * context.
     */
    suspend fun getPoliceCalendarFromDatabase(): PoliceCalendarResponseDto? {
        return withContext(Dispatchers.IO) {
            val policeCalendarDao = application.db.policeCalendarDao()
            // Returns null both when getAll yields null and when it yields an empty list;
            // otherwise only the first row is used.
            policeCalendarDao.getAll()?.firstOrNull()
        }
    }
}

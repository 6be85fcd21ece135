/*
 * Wraps the patrolling API calls and a session lookup behind one process-wide repository. Each
 * request method first checks connectivity and, when offline, writes a no-internet result into the
 * caller's MutableLiveData and returns without touching the network. Otherwise it builds a call
 * from PoliceAPIService and passes it to RetroHelper, whose callback writes loading, finished,
 * token-expired, error or success states into that same LiveData. The caller owns the LiveData and
 * observes it. The shared instance sits in the companion object and is built lazily on the first
 * getInstance(application).
 */
package com.fenriria.nepalpolice.repositories

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.patrolling.dto.PatrollingRequest
import com.fenriria.nepalpolice.features.police.patrolling.dto.PatrollingStatus
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.retrofit.PoliceAPIService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.NetworkUtils

import timber.log.Timber

class PatrollingRepository(
        private var application: Application,
        private var policeAPIService: PoliceAPIService
) {


    /**
     * Holds the application context, so the long-lived singleton keeps no reference to an Activity
     * or other short-lived component.
     */
    private val context: Context

    init {
        context = application.applicationContext
    }

    companion object {
        /**
         * Single mutable slot for the shared repository; passing null to setInstance empties it,
         * so the next getInstance(application) builds a fresh one.
         */
        private var instance: PatrollingRepository? = null
        fun getInstance(): PatrollingRepository? {
            return instance
        }

        fun setInstance(repository: PatrollingRepository?) {
            instance = repository
        }

        /**
         * Builds the repository only when the slot is empty, wiring in the service from
         * NetworkModule. Later calls ignore the application argument and return the stored
         * instance. The final non-null assertion relies on the slot having just been filled.
         */
        fun getInstance(application: Application): PatrollingRepository {
            if (getInstance() == null) {
                setInstance(
                        PatrollingRepository(application, NetworkModule.getInstance().provideGeoAttendanceAPIService(application))
                )
            }
            return getInstance()!!
        }
    }

    /**
     * Asks the server for the latest patrolling status; takes no request body and reports a
     * PatrollingStatus.
     */
    fun sendLastPatrollingStatusCheckRequest(liveData: MutableLiveData<LDResponse<PatrollingStatus>>) {
        val context = context

        // On no connection the caller sees only the no-internet state: no loading or finished
        // state follows, because the call is never built.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        val call = policeAPIService.sendLastPatrollingStatusCheckRequest()
        // Each RetroCallback hook maps one outcome to a single LDResponse written into the
        // caller's LiveData.
        RetroHelper<PatrollingStatus>().enqueue(call, object : RetroCallback<PatrollingStatus> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = (LDResponse.tokenExpired(message))
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: PatrollingStatus?) {
                Timber.v("success$response")
                // postValue queues the update for the main thread, unlike the direct value
                // assignments in the other hooks. So it reaches observers after any value set
                // synchronously in the same main-thread pass. The non-null assertion makes a null
                // body throw instead of producing a success.
                liveData.postValue(LDResponse.success(response!!))
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                // Only the error message is forwarded; errorBody is dropped.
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
     * Same flow as the status check, but it sends the given PatrollingRequest as the payload and
     * reports the resulting PatrollingStatus.
     */
    fun sendPatrollingRequest(patrollingRequest: PatrollingRequest, liveData: MutableLiveData<LDResponse<PatrollingStatus>>) {
        val context = context

        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        val call = policeAPIService.sendPatrollingRequest(patrollingRequest)
        RetroHelper<PatrollingStatus>().enqueue(call, object : RetroCallback<PatrollingStatus> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = (LDResponse.tokenExpired(message))
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: PatrollingStatus?) {
                Timber.v("success$response")
                liveData.postValue(LDResponse.success(response!!))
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
     * Stops the patrol identified by patrollingId; the server reply is delivered as a plain
     * String.
     */
    fun sendPatrollingStopRequest(patrollingId: String, liveData: MutableLiveData<LDResponse<String>>) {
        val context = context

        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        val call = policeAPIService.sendPatrollingStopRequest(patrollingId)
        RetroHelper<String>().enqueue(call, object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = (LDResponse.tokenExpired(message))
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success$response")

                liveData.postValue(LDResponse.success(response!!))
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
     * Reads the stored session through SessionManager using the application context, with no
     * network involved; the result may be null.
     */
    fun getSession(): Session? {
        return SessionManager.getInstance(context).findOne()
    }
}

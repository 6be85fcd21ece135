/*
 * Sends requests that start and stop panic mode, and reports each request's progress and outcome
 * through MutableLiveData the caller supplies. Both request methods build a Retrofit call from
 * PublicAPIService and enqueue it through a new RetroHelper. They then map the loading, finished,
 * success, token-expired and error callbacks onto LDResponse values. getSession reads the stored
 * session through SessionManager. The companion's getInstance shares one repository.
 */
package com.fenriria.nepalpolice.repositories

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.panicmode.dto.PanicRequest
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.retrofit.PublicAPIService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager

import retrofit2.Call

import timber.log.Timber

class PanicRepository(
    private val application: Application,
    private val publicAPIService: PublicAPIService
) {

    private val context: Context = application.applicationContext

    /**
     * Sends panicRequest to start panic mode. A new RetroHelper is made for each call, so
     * concurrent requests do not share state.
     */
    fun sendPanicModeStartRequest(
        panicRequest: PanicRequest,
        liveData: MutableLiveData<LDResponse<String>>
    ){
        val call: Call<String> = publicAPIService.sendPanicModeStartRequest(panicRequest)
        val retroHelper: RetroHelper<String> = RetroHelper<String>()

        retroHelper.enqueue(call, object : RetroCallback<String> {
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
                Timber.v("success" + response)
                // postValue, unlike setValue in the other callbacks, hands the value to the main
                // thread later. An observer may therefore see any value set directly in between
                // before this success. A null body throws here.
                liveData.postValue(LDResponse.success(response!!))
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            // Only the error text reaches liveData; errorBody is discarded.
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
     * Stops panic mode for the given id, using the same callback-to-LDResponse mapping as the
     * start request.
     */
    fun sendPanicModeStopRequest(
        panicModeId: String,
        liveData: MutableLiveData<LDResponse<String>>
    ){
        val call: Call<String> = publicAPIService.sendPanicModeStopRequest(panicModeId)
        val retroHelper: RetroHelper<String> = RetroHelper<String>()

        retroHelper.enqueue(call, object : RetroCallback<String> {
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
                Timber.v("success" + response)
                // Posted rather than set, like the start request's success, so it can arrive after
                // values set directly in the meantime.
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
     * Uses the application context held by this singleton; returns whatever findOne gives, which
     * may be null.
     */
    fun getSession(): Session? {
        val sessionManager: SessionManager = SessionManager.getInstance(context)
        return sessionManager.findOne()
    }

    companion object {//singleton

        var instance: PanicRepository? = null
        /**
         * Lazily creates one shared repository. Later calls reuse it and ignore the application
         * passed in.
         */
        fun getInstance(application: Application): PanicRepository {
            if (instance == null) {
                instance = PanicRepository(
                    application,
                    NetworkModule.getInstance().providePublicAPIService(application)
                )
            }
            return instance!!
        }
    }

}

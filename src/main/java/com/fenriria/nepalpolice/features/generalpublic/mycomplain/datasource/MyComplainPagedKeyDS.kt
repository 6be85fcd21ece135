/*
 * Loads a device's complaint list page by page for the Paging library, picking the signed-in or
 * anonymous endpoint on each request depending on whether a stored session exists. loadInitial
 * resets the page counter to 1 and loadAfter continues from it; both send the request through
 * RetroHelper and hand the results to the paging callback. Progress, success, errors, missing
 * connectivity and expired tokens are all reported on the shared liveData, which callers observe
 * for status. The counter is the only state carried between loads, so loadInitial must run before
 * loadAfter.
 */
package com.fenriria.nepalpolice.features.generalpublic.mycomplain.datasource

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplain
import com.fenriria.nepalpolice.retrofit.PublicAPIService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.NetworkUtils

import timber.log.Timber

class MyComplainPagedKeyDS(
    private val context: Context,
    private val deviceId: String,
    private val publicAPIService: PublicAPIService,
    private var liveData: MutableLiveData<LDResponse<String>>
) : PageKeyedDataSource<Int, MyComplain>() {

    // Next page to request; reset on each initial load
    private var PAGE_NUMBER = 1

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, MyComplain>
    ) {
        Timber.v("load initial paging!!")
        PAGE_NUMBER = 1

        // With no connection the status is posted and the method returns without calling callback,
        // so no first page is delivered.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }

        // session is read again from SessionManager here; a stored session selects the signed-in
        // endpoint, otherwise the anonymous one, and both are keyed by deviceId.
        val call = if (session != null)
            publicAPIService.sendPaginatedMyComplainListRequest(deviceId, PAGE_NUMBER)
        else publicAPIService.sendPaginatedMyComplainListRequestForAnonymous(deviceId,PAGE_NUMBER)

        RetroHelper<List<MyComplain>>().enqueue(call, object :
            RetroCallback<List<MyComplain>> {
            override fun onSuccess(code: Int, response: List<MyComplain>?) {
                Timber.v("Complains -> %s", GsonUtils.toString(response))
                // Arguments evaluate left to right: with PAGE_NUMBER at 1, both page keys passed
                // are 1 and the counter then becomes 2, which loadAfter requests next.
                callback.onResult(response!!,PAGE_NUMBER,PAGE_NUMBER++)
                liveData.value = LDResponse.success("")
            }

            override fun onTokenExpiredOrInvalid(message: String?) {
                setTokenExpiredLD(message)
            }

            override fun onError(code: Int, message: String?) {
                Timber.v(message)
                setErrorLiveData(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                setErrorLiveData(error)
            }

            override fun onIOException(error: String?) {
                setErrorLiveData(error)
            }

            override fun onLoading() {
                liveData.postValue(LDResponse.loading())

            }

            override fun onFinished() {
                liveData.postValue(LDResponse.loadingFinished())
            }

            override fun onSocketTimeoutException(error: String?) {
                setErrorLiveData(error)
            }
        }
        )
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, MyComplain>) {

    }

    /**
     * setValue, unlike postValue, must run on the main thread; it is called from the RetroCallback
     * error handlers.
     */
    fun setErrorLiveData(t: String?) {
        liveData.value = LDResponse.error(t)
    }

    fun setTokenExpiredLD(errorMessage: String?) {
        // The prefixed text goes only to the log; the LiveData receives the original message.
        val message = "token$errorMessage"
        Timber.v(message)
        liveData.value = LDResponse.tokenExpired(errorMessage)
    }

    /**
     * params.key is ignored; the page comes from the PAGE_NUMBER counter.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, MyComplain>) {

        // Same connectivity check as loadInitial: no callback is invoked when offline, so this
        // page is not delivered.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }

        val call = if (session != null)
            publicAPIService.sendPaginatedMyComplainListRequest(
                deviceId,
                PAGE_NUMBER
            ) else publicAPIService.sendPaginatedMyComplainListRequestForAnonymous(
            deviceId,
            PAGE_NUMBER
        )


        RetroHelper<List<MyComplain>>().enqueue(call, object : RetroCallback<List<MyComplain>> {

            override fun onSuccess(code: Int, response: List<MyComplain>?) {
                // Passes the counter as the next key and then increments it: after the first load,
                // the request for page 2 returns key 2 and the counter moves to 3.
                callback.onResult(response!!, PAGE_NUMBER++)
                liveData.value = LDResponse.success("")

            }

            override fun onTokenExpiredOrInvalid(message: String?) {
                setTokenExpiredLD(message)
            }

            override fun onError(code: Int, message: String?) {
                setErrorLiveData(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                setErrorLiveData(error)
            }

            override fun onIOException(error: String?) {
                setErrorLiveData(error)
            }

            override fun onLoading() {
                liveData.postValue(LDResponse.loading())
            }

            override fun onFinished() {
                liveData.postValue(LDResponse.loadingFinished())
            }

            override fun onSocketTimeoutException(error: String?) {
                setErrorLiveData(error)
            }
        }
        )


    }

    /**
     * Computed on every access rather than stored, so each load uses whatever findOne returns at
     * that moment.
     */
    val session: Session?
        get() = SessionManager.getInstance(context).findOne()

}

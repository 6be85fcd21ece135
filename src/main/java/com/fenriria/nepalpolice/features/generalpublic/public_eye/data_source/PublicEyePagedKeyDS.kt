/*
 * Loads the public-eye incident list page by page for the paging library and asks the signed-in or
 * the anonymous endpoint depending on whether a session exists. One PAGE_NUMBER counter picks the
 * page for each request and only advances in the success callbacks, so a second load started
 * before the first succeeds would request the same page. Each request reports loading, finished,
 * error, token-expiry and success states into the shared LDResponse LiveData, which the UI watches
 * apart from the paged items.
 */
package com.fenriria.nepalpolice.features.generalpublic.public_eye.data_source

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.retrofit.PublicAPIService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.NetworkUtils

import retrofit2.Call

import timber.log.Timber

class PublicEyePagedKeyDS(private val context: Context,
                        private val uniqueId : String,
                        private val publicAPIService: PublicAPIService,
                        private var liveData: MutableLiveData<LDResponse<String>>): PageKeyedDataSource<Int, MyIncident>() {

    /**
     * Page requested by the next call; reset before the initial load.
     */
    private var PAGE_NUMBER = 1

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, MyIncident>
    ) {

        Timber.v("load initial paging!!")
        PAGE_NUMBER = 1
        if(!NetworkUtils.hasInternetConnection(context)){
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }
        // returnCallObject reads PAGE_NUMBER now, when the call is built, not when the response
        // arrives.
        RetroHelper<List<MyIncident>>().enqueue(returnCallObject(), object: RetroCallback<List<MyIncident>>{
            override fun onSuccess(code: Int, response: List<MyIncident>?) {
                // Arguments evaluate left to right, so with the counter at 1 both the previous and
                // next keys are 1 and the counter becomes 2, ready for loadAfter.
                callback.onResult(response!!, PAGE_NUMBER, PAGE_NUMBER++)
                // setValue, unlike postValue, needs the main thread, so this relies on the
                // callback being delivered there.
                liveData.value = LDResponse.success("")
            }

            override fun onError(code: Int, message: String?) {
                Timber.v(message)
                setErrorLiveData(message)

            }

            override fun onTokenExpiredOrInvalid(message: String?) {
                setTokenExpiredLD(message)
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

            override fun onHttpException(error: String?, errorBody: String?) {
                setErrorLiveData(error)
            }

            override fun onIOException(error: String?) {
                setErrorLiveData(error)
            }

        })


    }

    /**
     * params.key is ignored; the request always uses the counter.
     */
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, MyIncident>
    ) {

        if(!NetworkUtils.hasInternetConnection(context)){
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }

        RetroHelper<List<MyIncident>>().enqueue(returnCallObject(), object: RetroCallback<List<MyIncident>>{
            override fun onSuccess(code: Int, response: List<MyIncident>?) {
                // With the counter at 2, page 2 was requested, 2 is passed as the next key and the
                // counter becomes 3.
                callback.onResult(response!!, PAGE_NUMBER++)
                liveData.value = LDResponse.success("")
            }

            override fun onError(code: Int, message: String?) {
                setErrorLiveData(message)
            }

            override fun onTokenExpiredOrInvalid(message: String?) {
                setTokenExpiredLD(message)
            }

            override fun onLoading() {
                liveData.postValue(LDResponse.loading())
            }

            override fun onFinished() {
                liveData.postValue(LDResponse.loadingFinished())
            }

            override fun onSocketTimeoutException(error: String?) {
            }

            override fun onHttpException(error: String?, errorBody: String?) {
            }

            override fun onIOException(error: String?) {
            }
        })
    }

    /**
     * Left empty, so the list only extends forward from the first page.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, MyIncident>
    ) {

    }

    /**
     * Uses setValue, so callers must be on the main thread, as the RetroCallback methods here are
     * expected to be.
     */
    fun setErrorLiveData(t: String?) {
        liveData.value = LDResponse.error(t)
    }

    fun setTokenExpiredLD(errorMessage: String?){
        Timber.v("token"+errorMessage)
        liveData.value = LDResponse.tokenExpired(errorMessage)
    }

    fun getSession(): Session?{
        return SessionManager.getInstance(context).findOne()
    }

    /**
     * Session presence alone chooses the endpoint; both variants take the same uniqueId and the
     * current page counter.
     */
    fun returnCallObject(): Call<List<MyIncident>>{
        return if(getSession() !=null){
            publicAPIService.sendPaginatedPublicEyeListRequest(uniqueId, PAGE_NUMBER)
        } else{
            publicAPIService.sendPaginatedPublicEyeListRequestForAnonymous(uniqueId, PAGE_NUMBER)

        }
    }
}

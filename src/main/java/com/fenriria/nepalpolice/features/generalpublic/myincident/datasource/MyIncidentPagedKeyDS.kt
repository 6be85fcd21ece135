/*
 * Loads a device's incident or COVID-19 report list page by page from the public API for the
 * Paging library. Both load paths check connectivity first. They then pick one of four endpoints
 * through returnCallObject, based on session presence and the isCovid19 flag, and enqueue the call
 * through RetroHelper. Every request outcome (loading, finish, success, error, expired token, no
 * internet) is reported as an LDResponse on the shared liveData, while rows go only to the Paging
 * callback. The page counter is shared state: each request reads it and each success advances it.
 */
package com.fenriria.nepalpolice.features.generalpublic.myincident.datasource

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

class MyIncidentPagedKeyDS(private val context: Context, private val deviceId: String, private val isCovid19: Boolean = false, private val publicAPIService: PublicAPIService, private var liveData: MutableLiveData<LDResponse<String>>) : PageKeyedDataSource<Int, MyIncident>() {

    // Page requested by the next call; advanced after each successful load
    private var PAGE_NUMBER = 1

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, MyIncident>) {
        Timber.v("load initial paging!!")
        // Restarting at 1 matters because returnCallObject reads this field, not params, to choose
        // the page.
        PAGE_NUMBER = 1

        if(!NetworkUtils.hasInternetConnection(context)){
            liveData.postValue(LDResponse.noInternetAvailable())
            // Returning without calling callback leaves Paging with no result for this load.
            return
        }

        RetroHelper<List<MyIncident>>().enqueue(returnCallObject(), object : RetroCallback<List<MyIncident>>{
            override fun onSuccess(code: Int, response: List<MyIncident>?) {
                // Arguments evaluate left to right, so with the counter at 1 both the previous and
                // the next key passed are 1, and the counter becomes 2 for the next request. The
                // body must be non-null, since !! throws otherwise.
                callback.onResult(response!!, PAGE_NUMBER, PAGE_NUMBER++)
                // Unlike postValue, setValue must run on the main thread.
                liveData.setValue(LDResponse.success(""))
            }

            override fun onError(code: Int, message: String?) {
                Timber.v(message)
                setErrorLiveData(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                setErrorLiveData(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                setErrorLiveData(error)
            }

            override fun onIOException(error: String?) {
                setErrorLiveData(error)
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


        })

    }

    /**
     * Shared by every failure callback except token expiry, so observers see one error kind
     * carrying the raw message.
     */
    fun setErrorLiveData(t: String?) {
        liveData.setValue(LDResponse.error(t))
    }

    fun setTokenExpiredLD(errorMessage: String?) {
        Timber.v("token" + errorMessage)
        liveData.setValue(LDResponse.tokenExpired(errorMessage))
    }

    /**
     * A stored session selects the signed-in endpoints in returnCallObject.
     */
    fun getSession(): Session? {
        return SessionManager.getInstance(context).findOne()
    }

    /**
     * The two checks pick one of four calls, and each sends deviceId and the current counter. The
     * counter must therefore hold the wanted page before this is called.
     */
    fun returnCallObject(): Call<List<MyIncident>> {
        return if (getSession() != null) {
            if (isCovid19) {
                publicAPIService.sendPaginatedMyCovidListRequest(deviceId, PAGE_NUMBER)
            } else {
                publicAPIService.sendPaginatedMyIncidentListRequest(deviceId, PAGE_NUMBER)
            }
        } else {
            if (isCovid19) {
                publicAPIService.sendPaginatedMyCovidListRequestForAnonymous(deviceId, PAGE_NUMBER)
            } else {
                publicAPIService.sendPaginatedMyIncidentListRequestForAnonymous(deviceId, PAGE_NUMBER)
            }
        }
    }


    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, MyIncident>) {
        if(!NetworkUtils.hasInternetConnection(context)){
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }

        RetroHelper<List<MyIncident>>().enqueue(returnCallObject(), object : RetroCallback<List<MyIncident>>{
            override fun onSuccess(code: Int, response: List<MyIncident>?) {
                // Passes the counter as the next key, then advances it; for example, counter 2
                // gives key 2 and the following request asks for page 3. params.key is not
                // consulted.
                callback.onResult(response!!, PAGE_NUMBER++)
                liveData.setValue(LDResponse.success(""))
            }

            override fun onError(code: Int, message: String?) {
                setErrorLiveData(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                setErrorLiveData(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                setErrorLiveData(error)
            }

            override fun onIOException(error: String?) {
                setErrorLiveData(error)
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


        })

    }

    /**
     * Left empty, so the list only grows forward from page 1.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, MyIncident>) {
    }
}

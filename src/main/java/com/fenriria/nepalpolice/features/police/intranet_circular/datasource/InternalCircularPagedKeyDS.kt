/*
 * Fetches internal circulars page by page from policeAPIService for the paging library and mirrors
 * each request's lifecycle into the shared liveData as LDResponse states. loadInitial always asks
 * for page 1. loadAfter ignores params.key and asks for whatever PAGE_NUMBER holds, advancing it
 * after each success. When offline, either load posts noInternetAvailable and returns without
 * calling the paging callback. Paging only goes forward, since loadBefore does nothing.
 */
package com.fenriria.nepalpolice.features.police.intranet_circular.datasource

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.intranet_circular.dto.InternalCircular
import com.fenriria.nepalpolice.retrofit.PoliceAPIService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import retrofit2.Call
import timber.log.Timber

/**
 * Page-keyed data source for the internal circular list; the page to request
 * is tracked in [PAGE_NUMBER].
 */
class InternalCircularPagedKeyDS(
    private val context: Context,
    private val policeAPIService: PoliceAPIService,
    private var liveData: MutableLiveData<LDResponse<String>>
) : PageKeyedDataSource<Int, InternalCircular>() {

    
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, InternalCircular>
    ) {
        if (!NetworkUtils.hasInternetConnection(context))
        {
            // No callback is called, so the list gets no initial page from this data source.
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }
        Timber.v("load initial paging!!")
        // Each initial load resets PAGE_NUMBER.
        PAGE_NUMBER=1
        val call: Call<List<InternalCircular>> =policeAPIService!!.sendPaginatedInternalCircularListRequest(PAGE_NUMBER)
        RetroHelper<List<InternalCircular>>().enqueue(call,object:RetroCallback<List<InternalCircular>>{
            override fun onLoading() {
                liveData.postValue(LDResponse.loading())

            }

            override fun onFinished() {
                liveData.postValue(LDResponse.loadingFinished())
            }

            override fun onSuccess(code: Int, internalCircularRespObject: List<InternalCircular>?) {
                Timber.v(GsonUtils.toString(internalCircularRespObject))

                // Kotlin evaluates the arguments left to right. With PAGE_NUMBER at 1, both the
                // previous and next keys are 1, and PAGE_NUMBER becomes 2, so the first loadAfter
                // requests page 2. A null body throws at the !!.
                callback.onResult(internalCircularRespObject!!,PAGE_NUMBER,PAGE_NUMBER++)
                // LiveData.setValue must be called on the main thread, unlike the postValue calls
                // above.
                liveData.setValue(LDResponse.success(""))
            }
            override fun onError(code: Int, message: String?) {
                Timber.v(message)
                setErrorLiveData(message)
            }

            override fun onTokenExpiredOrInvalid(message: String?) {
                setTokenExpiredLD(message)

            }

            // These failures post an error to liveData but never call the paging callback.
            override fun onHttpException(error: String?, errorBody: String?) {
                setErrorLiveData(error)
            }

            override fun onIOException(error: String?) {
                setErrorLiveData(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                setErrorLiveData(error)
            }
        })
    }
    /**
     * Both loads route their failure branches here, and a null message is passed through
     * unchanged.
     */
    fun setErrorLiveData(t:String?)
    {
        liveData.setValue(LDResponse.error(t))
    }
    /**
     * Token expiry gets its own LDResponse state so observers can tell it apart from ordinary
     * errors.
     */
    fun setTokenExpiredLD(errorMessage:String?)
    {

        Timber.v("token"+errorMessage)
        liveData.setValue(LDResponse.tokenExpired(errorMessage))
    }


    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, InternalCircular>
    ) {
        // Returns before any request, so PAGE_NUMBER is unchanged.
        if (!NetworkUtils.hasInternetConnection(context))
        {
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }
        // The page sent is PAGE_NUMBER, not params.key.
        val call: Call<List<InternalCircular>> =policeAPIService!!.sendPaginatedInternalCircularListRequest(PAGE_NUMBER)
        RetroHelper<List<InternalCircular>>().enqueue(call,object:RetroCallback<List<InternalCircular>>{
            override fun onLoading() {
                liveData.postValue(LDResponse.loading())

            }

            override fun onFinished() {
                liveData.postValue(LDResponse.loadingFinished())

            }

            override fun onSuccess(code: Int, internalCircularRespObject: List<InternalCircular>?) {

                // With PAGE_NUMBER at 2, page 2 was fetched, key 2 is passed to paging, and
                // PAGE_NUMBER becomes 3. The failure branches below leave it unchanged.
                callback.onResult(internalCircularRespObject!!,PAGE_NUMBER++)
                liveData.setValue(LDResponse.success(""))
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

            override fun onSocketTimeoutException(error: String?) {
                setErrorLiveData(error)
            }
        })
    }

    /**
     * Empty body: the callback is never called, so nothing is ever loaded before the first page.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, InternalCircular>
    ) {}

    /**
     * Page requested by the next call, held by this data source.
     */
    private var PAGE_NUMBER = 1

}

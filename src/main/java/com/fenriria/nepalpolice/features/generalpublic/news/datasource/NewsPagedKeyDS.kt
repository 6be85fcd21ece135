/*
 * Loads one category's news page by page from PublicAPIService for the paging library, and reports
 * request status through a shared LiveData of LDResponse. loadInitial requests page 1 and hands
 * back 2 as the next key; each loadAfter requests the page in its key and hands back key + 1, so
 * keys run 1, 2, 3. Both loads send RetroHelper callbacks to the same status updates: loading and
 * finished are posted, while success, error and token expiry are set directly.
 */
package com.fenriria.nepalpolice.features.generalpublic.news.datasource

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.news.dto.News
import com.fenriria.nepalpolice.retrofit.PublicAPIService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import timber.log.Timber

class NewsPagedKeyDS(
        private val context: Context,
        private val publicAPIService: PublicAPIService,
        private val category: String,
        private var liveData: MutableLiveData<LDResponse<String>>) : PageKeyedDataSource<Int, News>() {

    /**
     * The page loadInitial requests; later pages come from params.key.
     */
    companion object {
        /**
         * Because it lives in the companion object, every instance shares this one value, and
         * loadInitial resets it before each first request.
         */
        var PAGE_NUMBER: Int = 1
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, News>) {
        // Without a connection, the load posts the no-internet state and returns before any
        // request is made, so the paging callback is not called.
        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }
        Timber.v("load initial paging!!")
        PAGE_NUMBER = 1
        val call = publicAPIService.sendRequestForPaginatedNewstListByCategory(this.category,PAGE_NUMBER)
        RetroHelper<List<News>>().enqueue(call, object : RetroCallback<List<News>> {

            override fun onTokenExpiredOrInvalid(errorMessage: String?) {
                setTokenExpiredLD(errorMessage)
            }

            override fun onLoading() {
                liveData.postValue(LDResponse.loading())
            }

            override fun onFinished() {
                liveData.postValue(LDResponse.loadingFinished())
            }

            override fun onSuccess(code: Int, response: List<News>?) {
                Timber.v("News -> " + GsonUtils.toString(response))
                // The first page is 1 and the next key is the page after it.
                val currentPage = 1
                // Unlike the postValue calls above, setValue updates the LiveData at once and is
                // allowed only on the main thread; a null response body makes the !! below throw.
                liveData.value = LDResponse.success("")
                val nextPage = currentPage + 1
                callback.onResult(response!!, currentPage, nextPage)
            }

            override fun onError(responseCode: Int, errorText: String?) {
                Timber.v(errorText)
                setErrorLiveData(errorText)

            }

            override fun onIOException(intIOExceptionReason: String?) {
                setErrorLiveData(intIOExceptionReason)
            }

            override fun onHttpException(intHttpExceptionCode: String?, errorResponse: String?) {
            }

            override fun onSocketTimeoutException(socketTimeoutExceptionReason: String?) {
                setErrorLiveData(socketTimeoutExceptionReason)
            }

        })
    }

    /**
     * The error, IO and timeout callbacks of both loads share this; like the other direct writes,
     * it uses setValue and so needs the main thread.
     */
    fun setErrorLiveData(t: String?) {
        liveData.value = LDResponse.error(t)
    }

    /**
     * Logs the message and marks the LiveData as token expired, for the initial load and for later
     * ones.
     */
    fun setTokenExpiredLD(errorMessage: String?) {
        Timber.v("token" + errorMessage)
        liveData.value = LDResponse.tokenExpired(errorMessage)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, News>) {
        if (NetworkUtils.hasInternetConnection(context).not()) {
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }
        // The page requested comes from params.key: after the initial load
        // this asks for page 2, then 3.
        val call = publicAPIService.sendRequestForPaginatedNewstListByCategory(this.category,params.key)
        RetroHelper<List<News>>().enqueue(call, object : RetroCallback<List<News>> {

            override fun onTokenExpiredOrInvalid(errorMessage: String?) {
                setTokenExpiredLD(errorMessage)
            }

            override fun onLoading() {
                liveData.postValue(LDResponse.loading())
            }

            override fun onFinished() {
                liveData.postValue(LDResponse.loadingFinished())
            }

            override fun onSuccess(code: Int, response: List<News>?) {
                // For key 2 this gives 3, which the paging library passes as params.key to the
                // next loadAfter; here the page reaches the callback before success is set, the
                // reverse of loadInitial.
                val nextPage = params.key + 1
                callback.onResult(response!!, nextPage)
                liveData.value = LDResponse.success("")

            }

            override fun onError(responseCode: Int, errorText: String?) {
                setErrorLiveData(errorText)

            }

            override fun onIOException(intIOExceptionReason: String?) {
                setErrorLiveData(intIOExceptionReason)
            }

            override fun onHttpException(intHttpExceptionCode: String?, errorResponse: String?) {
            }

            override fun onSocketTimeoutException(socketTimeoutExceptionReason: String?) {
                setErrorLiveData(socketTimeoutExceptionReason)
            }

        })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, News>) {

    }
}

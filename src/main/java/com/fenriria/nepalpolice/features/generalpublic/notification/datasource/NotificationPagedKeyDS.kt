/*
 * Loads notifications page by page from PublicAPIService for a paged list and reports the request
 * status through a shared LiveData. loadInitial resets a per-instance page counter to 1 and
 * requests that page. Each later loadAfter requests whatever page the counter holds and advances
 * the counter once results are delivered. Every RetroCallback outcome maps to an LDResponse:
 * loading and finished states are posted, while success, error and token expiry are set directly.
 * Without a connection, only noInternetAvailable is posted and no request is made.
 */
package com.fenriria.nepalpolice.features.generalpublic.notification.datasource

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.notification.dto.NotificationDto
import com.fenriria.nepalpolice.retrofit.PublicAPIService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import timber.log.Timber

class NotificationPagedKeyDS(
    private val context: Context, private val publicAPIService: PublicAPIService,
    private var liveData: MutableLiveData<LDResponse<String>>
) : PageKeyedDataSource<Int, NotificationDto>() {


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, NotificationDto>
    ) {
        if (NetworkUtils.hasInternetConnection(context)) {
            Timber.v("load initial paging!!")
            // Every fresh load starts PAGE_NUMBER again at 1.
            PAGE_NUMBER = 1
            val call =
                publicAPIService.sendRequestForPaginatedNotificationList(PAGE_NUMBER)
            val helper = RetroHelper<List<NotificationDto>>()
            helper.enqueue(
                call, object : RetroCallback<List<NotificationDto>> {
                    override fun onSuccess(
                        code: Int,
                        response: List<NotificationDto>?
                    ) {
                        Timber.v(GsonUtils.toString(response))
                        // Arguments are evaluated left to right. With the counter at 1, the
                        // previous and next keys are both 1 and the counter then becomes 2, so the
                        // first loadAfter requests page 2.
                        callback.onResult(response!!, PAGE_NUMBER, PAGE_NUMBER++)
                        // The empty success string only marks that a page arrived.
                        liveData.value = LDResponse.success("")
                    }


                    override fun onError(code: Int, error: String?) {
                        Timber.v(error)
                        // Every failure type except token expiry ends up as LDResponse.error
                        // carrying the message.
                        setErrorLiveData(error)
                    }

                    override fun onHttpException(code: String?, error: String?) {
                        setErrorLiveData(error)
                    }

                    override fun onIOException(error: String?) {
                        setErrorLiveData(error)
                    }

                    override fun onSocketTimeoutException(error: String?) {
                        setErrorLiveData(error)
                    }

                    override fun onTokenExpiredOrInvalid(errorMessage: String?) {
                        setTokenExpiredLD(errorMessage)
                    }

                    override fun onLoading() {
                        liveData.postValue(LDResponse.loading())
                    }

                    override fun onFinished() {
                        liveData.postValue(LDResponse.loadingFinished())
                    }
                }
            )
        } else {
            // No result goes to the paging callback in this branch, so nothing is shown until a
            // new source is created, for example through the factory's refresh.
            liveData.postValue(LDResponse.noInternetAvailable())
        }
    }
    /**
     * This uses setValue, which LiveData accepts only on the main thread, unlike the loading
     * states, which are posted.
     */
    fun setErrorLiveData(t: String?) {
        liveData.value = LDResponse.error(t)
    }
    fun setTokenExpiredLD(errorMessage: String?) {
        Timber.v("token" + errorMessage)
        liveData.value = LDResponse.tokenExpired(errorMessage)

    }

    /**
     * The request uses the counter, not params.key.
     */
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, NotificationDto>
    ) {
        if (NetworkUtils.hasInternetConnection(context)) {
            val call =
                publicAPIService.sendRequestForPaginatedNotificationList(PAGE_NUMBER)
            val helper = RetroHelper<List<NotificationDto>>()
            helper.enqueue(
                call, object : RetroCallback<List<NotificationDto>> {
                    override fun onSuccess(
                        code: Int,
                        response: List<NotificationDto>?
                    ) {
                        // The counter's current value is passed as the next key and then
                        // incremented. For example, a counter of 2 gives key 2 and leaves 3 for
                        // the next request.
                        callback.onResult(response!!, PAGE_NUMBER++)
                        liveData.value = LDResponse.success("")
                    }

                    override fun onError(code: Int, error: String?) {
                        // An error leaves the counter unchanged, so any later loadAfter asks for
                        // the same page again.
                        setErrorLiveData(error)
                    }

                    override fun onHttpException(code: String?, error: String?) {
                        setErrorLiveData(error)
                    }

                    override fun onIOException(error: String?) {
                        setErrorLiveData(error)
                    }

                    override fun onSocketTimeoutException(error: String?) {
                        setErrorLiveData(error)
                    }

                    override fun onTokenExpiredOrInvalid(errorMessage: String?) {
                        setTokenExpiredLD(errorMessage)
                    }

                    override fun onLoading() {
                        liveData.postValue(LDResponse.loading())
                    }

                    override fun onFinished() {
                        liveData.postValue(LDResponse.loadingFinished())
                    }
                }
            )
        } else {
            liveData.postValue(LDResponse.noInternetAvailable())
        }
    }

    /**
     * Empty, so pages are only appended after the first one and never prepended.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, NotificationDto>
    ) {
    }

    /**
     * The counter lives on the instance, so each source from the factory begins at 1, and
     * loadInitial also resets it.
     */
    private var PAGE_NUMBER = 1

}

/*
 * Loads pending transactions page by page from the IMS API for one pmisCode, with the type fixed
 * to TRANSACTION_TYPE and PAGE_SIZE items per request. loadInitial fetches page 1 and hands keys
 * to the paging library, which then calls loadAfter with each next key, while loadBefore loads
 * nothing. Items reach the list only through the paging callbacks. Status goes separately into the
 * shared liveData as no internet, loading, finished, success, error or token expired. Each of the
 * four failure callbacks in both loads ends in setErrorLiveData.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction.data_source

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.paginated_pending_transaction.PaginatedPendingTransactionDto
import com.fenriria.nepalpolice.retrofit.ImsApiService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

import timber.log.Timber

class PendingTransactionsPagedKeyDS (
    private val context: Context,
    private val pmisCode: Int,
    private val imsApiService: ImsApiService,
    private val liveData: MutableLiveData<LDResponse<String>>
    ) : PageKeyedDataSource<Int, PaginatedPendingTransactionDto.Data.Content>(){

    /**
     * These live in the companion object, so every instance shares them.
     */
    companion object{
        /**
         * Sent as the page size with every request, initial and later.
         */
        var PAGE_SIZE = 20
        /**
         * Transaction type sent with every request.
         */
        const val TRANSACTION_TYPE = "APP"
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, PaginatedPendingTransactionDto.Data.Content>
    ) {
        Timber.v("load initial paging!!")
        // A fresh initial load always asks for page 1.
        if (!NetworkUtils.hasInternetConnection(context)) {
            // No request is made and callback.onResult is not called, so the paging library
            // receives no initial page from this call.
            liveData.postValue(LDResponse.noInternetAvailable())
        } else {

            RetroHelper<PaginatedPendingTransactionDto>().enqueue(
                imsApiService.getPaginatedTransactions(
                    pmisCode,
                    TRANSACTION_TYPE,
                    1,
                    PAGE_SIZE
                ), object : RetroCallback<PaginatedPendingTransactionDto>{
                override fun onTokenExpiredOrInvalid(message: String?) {
                    setTokenExpiredLD(message)
                }

                override fun onLoading() {
                    liveData.postValue(LDResponse.loading())
                }

                override fun onFinished() {
                    liveData.postValue(LDResponse.loadingFinished())
                }

                override fun onSuccess(code: Int, response: PaginatedPendingTransactionDto?) {
                    val pendingList = response?.data?.content
                    // A null response, null data or empty content list ends here with
                    // NO_RECORDS_FOUND and no onResult call, so the list stays empty and loadAfter
                    // is never reached.
                    if(pendingList.isNullOrEmpty()){
                        val noRecordsFound = TranslatableStringConstants.NO_RECORDS_FOUND
                        liveData.value = LDResponse.error(noRecordsFound)
                        return
                    }

                    Timber.v("Success -> %s", GsonUtils.toString(pendingList))
                    // Previous key is page 1 and next key is 2, which loadAfter receives.
                    callback.onResult(response?.data?.content!!, 1, 2)

                    // This runs after the items were already delivered, so content paired with a
                    // totalElements of 0 yields both the items and the NO_RECORDS_FOUND error,
                    // while a null totalElements skips the check.
                    val totalElements = response.data?.totalElements
                    if (totalElements != null && totalElements == 0) {
                        val noRecordsFound = TranslatableStringConstants.NO_RECORDS_FOUND
                        liveData.value = LDResponse.error(noRecordsFound)
                        return
                    }
                    // An empty string marks success; the status carries no payload.
                    liveData.value = LDResponse.success("")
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
            })
        }
    }

    /**
     * Common sink for every failure callback in both loads; assigning value rather than posting
     * means it has to run on the main thread.
     */
    fun setErrorLiveData(t: String?) {
        liveData.value = LDResponse.error(t)
    }

    /**
     * Kept apart from errors so observers can react to a token that has expired or is invalid.
     */
    fun setTokenExpiredLD(errorMessage: String?) {
        Timber.v("token$errorMessage")
        liveData.value = LDResponse.tokenExpired(errorMessage)
    }

    /**
     * Looked up from SessionManager on each access rather than cached.
     */
    val session: Session?
        get() = SessionManager.getInstance(context).findOne()

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PaginatedPendingTransactionDto.Data.Content>
    ) {
        // Returning without onResult appends nothing from this call.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }

        // The request uses params.key, the key handed over by the previous load.
        RetroHelper<PaginatedPendingTransactionDto>().enqueue(
            imsApiService.getPaginatedTransactions(
                pmisCode,
                TRANSACTION_TYPE,
                params.key,
                PAGE_SIZE
            ), object: RetroCallback<PaginatedPendingTransactionDto>{
            override fun onTokenExpiredOrInvalid(message: String?) {
                setTokenExpiredLD(message)
            }

            override fun onLoading() {
                liveData.postValue(LDResponse.loading())
            }

            override fun onFinished() {
                liveData.postValue(LDResponse.loadingFinished())
            }

            override fun onSuccess(code: Int, response: PaginatedPendingTransactionDto?) {
                val pendingList = response?.data?.content
                // An empty or missing page reports success but skips onResult, so no next key is
                // handed over and no further loadAfter follows from this call.
                if(pendingList.isNullOrEmpty()){
                    liveData.value = LDResponse.success("")
                    return
                }

                Timber.v("Success -> %s", GsonUtils.toString(response))
                // The next key is one past the loaded page. Loading page 2 passes 3.
                callback.onResult(pendingList, params.key + 1)
                liveData.value = LDResponse.success("")
            }

            override fun onError(code: Int, message: String?) {
                // A failed page calls no callback, so nothing is appended from this request.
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
        })
    }

    /**
     * Pages are only ever appended; this method loads nothing and returns no earlier pages.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PaginatedPendingTransactionDto.Data.Content>
    ) {
    }
}

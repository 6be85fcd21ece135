/*
 * Loads the filtered completed transactions one page at a time for the Paging library. loadInitial
 * fetches the first page and loadAfter fetches each following one. Both set the page number on one
 * shared request, send it through RetroHelper, and wrap each returned item in
 * PaginatedCompletedTransactionUi. Progress, success, empty results, expired tokens and failures
 * are reported through the shared liveData, not the paging callbacks. loadBefore does nothing, so
 * pages only extend forward.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions_paginated.data_source_for_filtering

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.PaginatedCompletedTransactionUi
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.request_dto.PaginatedFilteredTransactionRequestDto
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

class PagedFilteredCompletedTransactionsPagedKeyDS(
    private val context: Context,
    private val userQuery: String,
    private val fromDate: String,
    private val toDate: String,
    private val pmisCode: Int,
    private val imsApiService: ImsApiService,
    private val liveData: MutableLiveData<LDResponse<String>>
) : PageKeyedDataSource<Int, PaginatedCompletedTransactionUi>() {
    /**
     * Page counting uses the per-instance pageNumber, so sources do not share it. loadInitial
     * resets it to 1, and loadAfter reads it instead of params.key.
     */
    companion object {
        /**
         * This is a mutable companion value shared by all instances. It is read only when a source
         * first builds its request, so a later change does not affect a request that is already
         * built.
         */
        var PAGE_SIZE: Int = 20
        /**
         * Sent as the transaction type in every request this class makes.
         */
        const val TRANSACTION_TYPE: String = "REC"
    }

    /**
     * Holds the number of the next page to request. loadInitial starts it at 1, and each
     * successful non-empty load increments it.
     */
    private var pageNumber: Int = 1

    // Shared by every page load; only pageNo is updated before each call.
    private val request: PaginatedFilteredTransactionRequestDto by lazy {
        // Built on first use from the constructor's filters, with pmisCode converted to its
        // decimal string. The page number in it is overwritten before each call.
        PaginatedFilteredTransactionRequestDto(
            fromDate,
            PAGE_SIZE,
            null,
            1,
            "$pmisCode",
            userQuery,
            toDate,
            TRANSACTION_TYPE,
            "D003",
            "sent"
        )
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, PaginatedCompletedTransactionUi>
    ) {
        Timber.v("load initial paging")

        // Resetting here makes a repeated initial load on the same instance start again from the
        // first page.
        pageNumber = 1
        // When offline, this posts noInternetAvailable and returns without making a request or
        // calling the callback.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }
        request.pageNo = pageNumber
        RetroHelper<PaginatedPendingTransactionDto>().enqueue(
            imsApiService.getFilteredPaginatedTransactions(request),
            object :
                RetroCallback<PaginatedPendingTransactionDto> {
                // An expired or invalid token is reported through the shared liveData, not as a
                // general error.
                override fun onTokenExpiredOrInvalid(message: String?) {
                    setTokenExpiredLD(message)
                }

                override fun onLoading() {
                    liveData.postValue(LDResponse.loading())
                }

                override fun onFinished() {
                    liveData.postValue(LDResponse.loadingFinished())
                }

                override fun onSuccess(
                    code: Int,
                    response: PaginatedPendingTransactionDto?
                ) {
                    val paginatedContents = response?.data?.content
                    // A null response, null data, null content or an empty list all end here with
                    // NO_RECORDS_FOUND, and callback.onResult is not called.
                    if (paginatedContents.isNullOrEmpty()) {
                        liveData.value =
                            LDResponse.error(TranslatableStringConstants.NO_RECORDS_FOUND)
                    } else {
                        Timber.v("Success -> %s", GsonUtils.toString(paginatedContents))

                        val transactions = paginatedContents.map {
                            PaginatedCompletedTransactionUi(
                                data = it
                            )
                        }
                        // Arguments are evaluated left to right. With pageNumber 1, the previous
                        // key is 1 and the next key is 2, and pageNumber is left at 2 for
                        // loadAfter.
                        callback.onResult(transactions, pageNumber++, pageNumber)

                        // This check is made after the items are delivered. If content is
                        // non-empty but totalElements is 0, the items are shown and
                        // NO_RECORDS_FOUND is still posted. A null totalElements does not equal 0,
                        // so it counts as success.
                        val isEmpty = response?.data?.totalElements == 0
                        if (isEmpty) {
                            liveData.value =
                                LDResponse.error(TranslatableStringConstants.NO_RECORDS_FOUND)
                        } else {
                            liveData.value = LDResponse.success("")
                        }
                    }
                }

                // Every failure callback goes to setErrorLiveData with its message.
                // onHttpException passes only error and ignores errorBody.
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
            }
        )
    }


    /**
     * This assigns value directly instead of calling postValue, so it is a main-thread update.
     */
    fun setErrorLiveData(t: String?) {
        liveData.value = LDResponse.error(t)
    }

    /**
     * Sends the message as a tokenExpired status, so observers can tell it apart from a general
     * error.
     */
    fun setTokenExpiredLD(errorMessage: String?) {
        Timber.v("token$errorMessage")
        liveData.value = LDResponse.tokenExpired(errorMessage)
    }

    /**
     * Each access queries SessionManager again, so nothing is cached in this class.
     */
    val session: Session?
        get() {
            return SessionManager.getInstance(context).findOne()
        }


    /**
     * Returns without calling the callback, so no pages are ever loaded before the first one.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PaginatedCompletedTransactionUi>
    ) = Unit


    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PaginatedCompletedTransactionUi>
    ) {
        // Offline handling is the same as in loadInitial: this posts noInternetAvailable and
        // returns without sending a request.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }

        // The page comes from this source's counter rather than params.key, e.g. 2 right after the
        // first page.
        request.pageNo = pageNumber
        RetroHelper<PaginatedPendingTransactionDto>().enqueue(
            imsApiService.getFilteredPaginatedTransactions(request),

            object :
                RetroCallback<PaginatedPendingTransactionDto> {
                override fun onTokenExpiredOrInvalid(message: String?) {
                    setTokenExpiredLD(message)
                }

                override fun onLoading() {
                    liveData.postValue(LDResponse.loading())
                }

                override fun onFinished() {
                    liveData.postValue(LDResponse.loadingFinished())
                }

                override fun onSuccess(
                    code: Int,
                    response: PaginatedPendingTransactionDto?
                ) {

                    // Items are wrapped before the empty check. A null response, null data or null
                    // content all leave paginatedContents null.
                    val paginatedContents = response?.data?.content?.map {
                        PaginatedCompletedTransactionUi(data = it)
                    }
                    // An empty page posts success without calling the callback, so pageNumber
                    // does not advance.
                    if (paginatedContents.isNullOrEmpty()) {
                        liveData.value = LDResponse.success("")
                    } else {
                        // Unlike loadInitial, this logs the whole response rather than only the
                        // content list.
                        Timber.v("Success -> %s", GsonUtils.toString(response))


                        // The next key is the page just requested, and pageNumber then moves on.
                        // For example, requesting page 2 gives key 2 and leaves pageNumber at 3.
                        callback.onResult(
                            paginatedContents,
                            pageNumber++
                        )
                        // Success is posted after each appended page, so observers see the same
                        // status for the first page and for later pages.
                        liveData.value = LDResponse.success("")
                    }
                }

                // Unlike loadInitial's onError, this reports the message without logging it first.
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
            })
    }
}

/*
 * Loads completed transactions page by page from the IMS API and reports the state of each request
 * through a shared LiveData of LDResponse. loadInitial fetches page 1, loadAfter fetches the page
 * in params.key and hands on key + 1, and loadBefore does nothing, so the list only grows forward.
 * Both loads check connectivity first. They then enqueue a call through RetroHelper, whose
 * callbacks post loading and finished states and turn success, token expiry and each kind of error
 * into LiveData values. Rows arrive as PaginatedPendingTransactionDto content and are wrapped one
 * by one in PaginatedCompletedTransactionUi.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions_paginated.data_source

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.PaginatedCompletedTransactionUi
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

class CompletedTransactionsPagedKeyDS(
    private val context: Context,
    private val pmisCode: Int,
    private val imsApiService: ImsApiService,
    private val liveData: MutableLiveData<LDResponse<String>>
) : PageKeyedDataSource<Int, PaginatedCompletedTransactionUi>() {


    val session: Session?
        get() = SessionManager.getInstance(context).findOne()

    companion object {
        // Sent as the transaction type on every request from this source.
        const val TRANSACTION_TYPE = "REC"
        // Rows requested per page. Both loads use this value rather than the size in the paging
        // params, and since it is a var, a change affects any load made afterwards.
        var PAGE_SIZE = 20
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, PaginatedCompletedTransactionUi>
    ) {
        Timber.v("load initial paging!!")
        // Starting again at page 1 means a reload after invalidation begins from the first page.
        // With no connection, no request is sent and the paging callback is not called.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.postValue(LDResponse.noInternetAvailable())
        } else {
            val paginatedTransactions =
                imsApiService.getPaginatedTransactions(
                    pmisCode,
                    TRANSACTION_TYPE,
                    1,
                    PAGE_SIZE
                )
            RetroHelper<PaginatedPendingTransactionDto>()
                .enqueue(paginatedTransactions, object : RetroCallback<PaginatedPendingTransactionDto> {
                    override fun onLoading() {
                        // onLoading and onFinished use postValue, while the success and error
                        // paths use setValue, which LiveData allows only on the main thread.
                        liveData.postValue(LDResponse.loading())
                    }

                    override fun onFinished() {
                        liveData.postValue(LDResponse.loadingFinished())
                    }

                    override fun onSuccess(code: Int, body: PaginatedPendingTransactionDto?) {
                        val content = body?.data?.content
                        // A null body, missing data and an empty list all count as no records. In
                        // that case callback.onResult is not called, so the list gets no initial
                        // page.
                        if (content.isNullOrEmpty()) {
                            val message = TranslatableStringConstants.NO_RECORDS_FOUND
                            liveData.setValue(LDResponse.error(message))
                        } else {
                            Timber.v("Success -> %s", GsonUtils.toString(content))
                            // The previous key is 1 and the next key is 2. loadAfter receives
                            // that next key.
                            callback.onResult(
                                content.map { PaginatedCompletedTransactionUi(data = it) },
                                1,
                                2
                            )
                            // The !! operators are reached only after content was non-empty, which
                            // means body and data were non-null. A totalElements of 0 still
                            // reports no records here, even though rows were just handed to the
                            // list.
                            if (body!!.data!!.totalElements == 0) {
                                val message = TranslatableStringConstants.NO_RECORDS_FOUND
                                liveData.setValue(LDResponse.error(message))
                            } else {
                                // The empty success string only signals completion. Observers get
                                // no payload.
                                liveData.setValue(LDResponse.success(""))
                            }

                        }
                    }

                    override fun onTokenExpiredOrInvalid(message: String?) {
                        // Token problems go to a separate tokenExpired state, so observers can
                        // tell them apart from ordinary errors.
                        setTokenExpiredLD(message)
                    }

                    override fun onError(code: Int, message: String?) {
                        Timber.v(message)
                        setErrorLiveData(message)
                    }

                    override fun onHttpException(error: String?, errorBody: String?) {
                        // HTTP, timeout, IO and API errors all become the same error state
                        // carrying only a message. For an HTTP failure, errorBody is not passed
                        // on.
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

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PaginatedCompletedTransactionUi>
    ) {
        // Pages are only loaded forward.
    }

    fun setTokenExpiredLD(errorMessage: String?) {
        Timber.v("token$errorMessage")
        // Called from the Retrofit callbacks of both loads. setValue requires those callbacks to
        // arrive on the main thread.
        liveData.setValue(LDResponse.tokenExpired(errorMessage))
    }


    fun setErrorLiveData(t: String?) {
        // The message may be null, and it is passed through unchanged.
        liveData.setValue(LDResponse.error(t))
    }

    /**
     * Requests the page given by params.key. On the first scroll after loadInitial that is page 2.
     */
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PaginatedCompletedTransactionUi>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.postValue(LDResponse.noInternetAvailable())
        } else {
            val paginatedTransactions =
                imsApiService.getPaginatedTransactions(
                    pmisCode,
                    TRANSACTION_TYPE,
                    params.key,
                    PAGE_SIZE
                )
            RetroHelper<PaginatedPendingTransactionDto>()
                .enqueue(paginatedTransactions, object : RetroCallback<PaginatedPendingTransactionDto> {
                    override fun onTokenExpiredOrInvalid(message: String?) {
                        setTokenExpiredLD(message)
                    }

                    override fun onLoading() {
                        liveData.postValue(LDResponse.loading())
                    }

                    override fun onFinished() {
                        liveData.postValue(LDResponse.loadingFinished())
                    }

                    override fun onSuccess(code: Int, body: PaginatedPendingTransactionDto?) {
                        val response = body?.data?.content
                        // An empty or missing page reports success but does not call
                        // callback.onResult. No next key is handed on, so this source requests no
                        // further page.
                        if (response.isNullOrEmpty()) {
                            liveData.setValue(LDResponse.success(""))
                        } else {
                            // Unlike loadInitial, which logs only the content, this logs the whole
                            // response body.
                            Timber.v("Success -> %s", GsonUtils.toString(body))
                            // The key moves on only when a page has rows. For example, after
                            // page 2 is fetched the next key is 3.
                            callback.onResult(response.map { PaginatedCompletedTransactionUi(data = it) }, params.key + 1)
                            // Success is reported only after the rows are delivered, so observers
                            // see it once the page is in the list.
                            liveData.setValue(LDResponse.success(""))
                        }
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
                })
        }
    }


}

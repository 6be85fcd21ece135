/*
 * Loads filtered pending transactions page by page from the API for one fixed query, date range
 * and code. loadInitial asks for page 1 and hands the pager keys 1 and 2. loadAfter fetches the
 * page number the pager passes and returns that number plus one, while loadBefore loads nothing,
 * so paging runs forward only. Both loads reuse one lazily built request and change only its
 * pageNo. Screen status goes through the shared liveData: loading, finished, success, no records,
 * no internet, token expiry or an error message.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.data_source_for_filtering

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.fenriria.nepalpolice.arc_component.LDResponse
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

/**
 * Every filter value is a constructor val, so a different filter needs a new instance.
 */
class PagedFilteredPendingTransactionsPagedKeyDS(
    private val context: Context,
    private val userQuery: String,
    private val fromDate: String,
    private val toDate: String,
    private val pmisCode: Int,
    private val imsApiService: ImsApiService,
    private val liveData: MutableLiveData<LDResponse<String>>,

    ) :
    PageKeyedDataSource<Int, PaginatedPendingTransactionDto.Data.Content>() {

    /**
     * Built on first use and then kept for this source, so PAGE_SIZE and the filter values are
     * read only once, and later loads overwrite only pageNo. The fixed literals in this call are
     * sent unchanged with every page.
     */
    private val request: PaginatedFilteredTransactionRequestDto by lazy {
        PaginatedFilteredTransactionRequestDto(
            fromDate,
            PAGE_SIZE,
            null,
            1,
            pmisCode.toString(),
            userQuery,
            toDate,
            TRANSACTION_TYPE,
            "D003",
            "sent"
        )
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, PaginatedPendingTransactionDto.Data.Content>,
    ) {
        Timber.v("load initial paging")

        // Without a connection the load returns before calling callback, so the pager gets no
        // first page and the screen sees only the no-internet state.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }

        request.pageNo = 1

        val filteredPaginatedTransactions =
            imsApiService.getFilteredPaginatedTransactions(request)
        RetroHelper<PaginatedPendingTransactionDto>().enqueue(
            filteredPaginatedTransactions,
            object : RetroCallback<PaginatedPendingTransactionDto> {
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
                    response: PaginatedPendingTransactionDto?,
                ) {
                    // An absent or empty first page sets NO_RECORDS_FOUND and never calls
                    // onResult, so the list receives no initial data.
                    if (response?.data?.content.isNullOrEmpty()) {
                        liveData.value =
                            LDResponse.error(
                                TranslatableStringConstants.NO_RECORDS_FOUND
                            )

                    } else {
                        Timber.v(
                            "Success -> %s",
                            GsonUtils.toString(response!!.data!!.content)
                        )
                        // The previous key is 1 and the next key is 2, which loadAfter
                        // receives as params.key.
                        callback.onResult(
                            response.data!!.content!!,
                            1,
                            2
                        )

                        // A non-empty content list can still arrive with totalElements of 0, and
                        // that case is reported as no records after the items were already handed
                        // to the pager.
                        if (response.data!!.totalElements == 0) {
                            liveData.value =
                                LDResponse.error(
                                    TranslatableStringConstants.NO_RECORDS_FOUND
                                )
                        } else {
                            // An empty string marks plain success; the rows themselves reach the
                            // UI through the pager, not through this LiveData.
                            liveData.value = LDResponse.success("")
                        }
                    }
                }

                // Each failure path below ends as the same error state, carrying only the message
                // text.
                override fun onError(code: Int, message: String?) {
                    Timber.v(message)
                    setErrorLiveData(message)

                }

                // errorBody is not used; only the error text is reported.
                override fun onHttpException(
                    error: String?,
                    errorBody: String?,
                ) {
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
     * Uses setValue, so callers must be on the main thread; each call replaces whatever status was
     * set last.
     */
    fun setErrorLiveData(t: String?) {
        liveData.value = LDResponse.error(t)
    }

    /**
     * Logs the message and switches the shared status to token expired, leaving the reaction to
     * whoever observes liveData.
     */
    fun setTokenExpiredLD(errorMessage: String?) {
        Timber.v("token$errorMessage")
        liveData.value = LDResponse.tokenExpired(errorMessage)
    }

    /**
     * Reads the stored session through the SessionManager instance for this context; the result
     * can be null.
     */
    fun getSession(): Session? {
        val sessionManager = SessionManager.getInstance(context)
        return sessionManager.findOne()

    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PaginatedPendingTransactionDto.Data.Content>,
    ) {
        // Worked example: after loadInitial the pager calls this with key 2, page 2 is fetched,
        // and a non-empty result passes key 3 on. No connection or an empty page hands back no
        // key.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }

        // The page to fetch comes from params.key.
        request.pageNo = params.key

        val filteredPaginatedTransactions =
            imsApiService.getFilteredPaginatedTransactions(request)
        RetroHelper<PaginatedPendingTransactionDto>().enqueue(
            filteredPaginatedTransactions,
            object : RetroCallback<PaginatedPendingTransactionDto> {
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
                    response: PaginatedPendingTransactionDto?,
                ) {
                    // An empty later page reports success without giving the pager a result.
                    if (response?.data?.content.isNullOrEmpty()) {
                        liveData.value = LDResponse.success("")

                    } else {
                        Timber.v(
                            "Success -> %s",
                            GsonUtils.toString(response)
                        )
                        // The pager receives the page after the one just fetched as its next key.
                        callback.onResult(
                            response!!.data!!.content!!,
                            params.key + 1
                        )

                        liveData.value = LDResponse.success("")

                    }
                }

                // Unlike loadInitial, this path does not log the message before reporting it.
                override fun onError(code: Int, message: String?) {
                    setErrorLiveData(message)

                }

                override fun onHttpException(
                    error: String?,
                    errorBody: String?,
                ) {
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
     * Nothing is loaded or passed to callback here, so the previous key 1 given in loadInitial is
     * never used.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PaginatedPendingTransactionDto.Data.Content>,
    ) {
        //Not required
    }

    companion object {
        const val TRANSACTION_TYPE = "APP"
        /**
         * A var shared by every instance; a change affects only sources whose request has not been
         * built yet.
         */
        var PAGE_SIZE = 20

    }
}

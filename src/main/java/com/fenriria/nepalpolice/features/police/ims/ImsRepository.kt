/*
 * Central access point for the transaction screens. It builds paged LiveData lists of pending and
 * completed transactions, optionally filtered by a query and a date range, and it sends one-off
 * requests to fetch a transaction list, fetch transaction details, mark an item as received and
 * update received numbers. Paged methods hand the app context, ImsApiService and a caller-owned
 * state LiveData to a DataSource factory and let LivePagedListBuilder drive loading. Request
 * methods check connectivity first, then enqueue the call through RetroHelper with a callback that
 * writes results into the caller's LiveData. A single instance is cached in the companion object.
 */
package com.fenriria.nepalpolice.features.police.ims

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.data_source.PendingTransactionsDSF
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.data_source.PendingTransactionsPagedKeyDS
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.mark_as_received.request.MarkAsReceivedRequestDto
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.mark_as_received.response.MarkAsReceivedResponseDto
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.PendingTransactionDetail
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.PendingTransactionDetailResponseDto
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.PaginatedCompletedTransactionUi
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions_paginated.data_source.CompletedTransactionsDSF
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions_paginated.data_source.CompletedTransactionsPagedKeyDS
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions_paginated.data_source_for_filtering.PagedFilteredCompletedTransactionsDSF
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions_paginated.data_source_for_filtering.PagedFilteredCompletedTransactionsPagedKeyDS
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.data_source_for_filtering.PagedFilteredPendingTransactionsDSF
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.data_source_for_filtering.PagedFilteredPendingTransactionsPagedKeyDS
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.paginated_pending_transaction.PaginatedPendingTransactionDto
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.pending_transaction.PendingTransactionResponseDto
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.update_received_number.UpdateReceivedNumberDto
import com.fenriria.nepalpolice.retrofit.ImsApiService
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.NetworkUtils

import timber.log.Timber

/**
 * The constructor is private, so instances come only from getNewInstance. As a result, application
 * and imsApiService stay fixed at whatever the first caller supplied.
 */
class ImsRepository private constructor(private val application: Application,
                                        private val imsApiService: ImsApiService) {

    /**
     * Each call creates a new factory and a new LiveData. Callers should therefore keep the
     * returned LiveData rather than call this again for every observer. The list starts loading
     * once it gets an active observer.
     */
    fun getPaginatedPendingTransactions(pmisCode: Int, state: MutableLiveData<LDResponse<String>>): LiveData<PagedList<PaginatedPendingTransactionDto.Data.Content>> {
        Timber.v("Paginated pending transactions")
        val dataSourceFactory = PendingTransactionsDSF(application.applicationContext, pmisCode, imsApiService, state)
        // With placeholders off, the list holds only loaded items and grows as each page arrives.
        // The page size reuses the data source's PAGE_SIZE constant rather than a separate number.
        val config = PagedList.Config.Builder().setPageSize(PendingTransactionsPagedKeyDS.PAGE_SIZE).setEnablePlaceholders(false).build()
        return LivePagedListBuilder(dataSourceFactory, config).build()
    }

    /**
     * Same wiring as getPaginatedPendingTransactions, with the query and the from and to dates
     * passed to the filtering factory. The date strings are handed over unparsed, so their format
     * is whatever that factory expects.
     */
    fun getPaginatedFilteredPendingTransactions(userQuery: String,
                                                fromDate: String,
                                                toDate: String,
                                                pmisCode: Int,
                                                state: MutableLiveData<LDResponse<String>>): LiveData<PagedList<PaginatedPendingTransactionDto.Data.Content>> {
        Timber.v("Paginated filtered pending transactions")
        val dataSourceFactory = PagedFilteredPendingTransactionsDSF(application.applicationContext, userQuery, fromDate, toDate, pmisCode, imsApiService, state)
        val config = PagedList.Config.Builder()
            .setPageSize(PagedFilteredPendingTransactionsPagedKeyDS.PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()
        return LivePagedListBuilder(dataSourceFactory, config).build()
    }



    /**
     * Without connectivity it sets noInternetAvailable and returns before any request is made, so
     * the callback never runs and no loading state appears. Because it sets LiveData.value
     * directly, this method must be called on the main thread.
     */
    fun getTransactions(pmisCode: Int, transactionType: String, liveData: MutableLiveData<LDResponse<PendingTransactionResponseDto>>) {
        if (!NetworkUtils.hasInternetConnection(application)) {
            Logger.v("No internet connection found")
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        RetroHelper<PendingTransactionResponseDto>().enqueue(
            call = imsApiService.getTransactions(pmisCode, transactionType),
            retroCallback = GetTransactionsCallback(liveData)
        )
    }

    /**
     * The PendingTransactionDetail is passed unchanged to imsApiService.updateReceivedNumber. The
     * result arrives through UpdateReceivedNumberCallback into the caller's liveData.
     */
    fun updateReceivedNumber(request: PendingTransactionDetail, liveData: MutableLiveData<LDResponse<UpdateReceivedNumberDto>>) {
        if (!NetworkUtils.hasInternetConnection(application)){
            Logger.v("No internet connection found")
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        RetroHelper<UpdateReceivedNumberDto>().enqueue(
            call = imsApiService.updateReceivedNumber(request),
            retroCallback = UpdateReceivedNumberCallback(liveData)
        )
    }

    fun getTransactionDetails(transactionId: Int, liveData: MutableLiveData<LDResponse<PendingTransactionDetailResponseDto>>) {
        if (!NetworkUtils.hasInternetConnection(application)){
            Logger.v("No internet connection found")
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        // Loading is set here, before enqueueing. The other request methods leave any loading
        // state to their callback's onLoading.
        liveData.value = LDResponse.loading() // Loading Ui should be shown here
        RetroHelper<PendingTransactionDetailResponseDto>().enqueue(
            imsApiService.getTransactionDetails(transactionId, "1"),
            GetTransactionDetailsCallback(liveData)
        )
    }

    /**
     * Same connectivity guard as the other request methods. MarkAsReceivedCallback turns a null
     * body into an error, not a success.
     */
    fun markAsReceived(request: MarkAsReceivedRequestDto, liveData: MutableLiveData<LDResponse<MarkAsReceivedResponseDto>>) {
        if (!NetworkUtils.hasInternetConnection(application)){
            Logger.v("No internet connection found")
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        RetroHelper<MarkAsReceivedResponseDto>().enqueue(
            call = imsApiService.markAsReceived(request),
            retroCallback = MarkAsReceivedCallback(liveData)
        )
    }

    /**
     * The completed lists emit PaginatedCompletedTransactionUi items, while the pending lists emit
     * PaginatedPendingTransactionDto.Data.Content. Observers of the two kinds of list therefore
     * receive different types.
     */
    fun getCompletedPaginatedTransactions(pmisCode: Int, state: MutableLiveData<LDResponse<String>>): LiveData<PagedList<PaginatedCompletedTransactionUi>> {
        Timber.v("Paginated completed transactions")
        val dataSourceFactory = CompletedTransactionsDSF(application.applicationContext, pmisCode, imsApiService, state)
        val config = PagedList.Config.Builder()
            .setPageSize(CompletedTransactionsPagedKeyDS.PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()
        return LivePagedListBuilder(dataSourceFactory, config).build()
    }

    fun getPaginatedFilteredCompletedTransactions(
        userQuery: String,
        fromDate: String,
        toDate: String,
        pmisCode: Int,
        state: MutableLiveData<LDResponse<String>>
    ): LiveData<PagedList<PaginatedCompletedTransactionUi>> {
        Timber.v("Paginated filtered completed transactions")

        // Named arguments guard the three String parameters userQuery, fromDate and toDate,
        // because passing them in the wrong order would still compile.
        val dataSourceFactory = PagedFilteredCompletedTransactionsDSF(
            context = application.applicationContext,
            userQuery = userQuery,
            fromDate = fromDate,
            toDate = toDate,
            pmisCode = pmisCode,
            imsApiService = imsApiService,
            liveData = state
        )

        val config = PagedList.Config.Builder()
            .setPageSize(PagedFilteredCompletedTransactionsPagedKeyDS.PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()

        return LivePagedListBuilder(dataSourceFactory, config).build()
    }


    companion object {
        /**
         * Holds the one repository for as long as the class stays loaded.
         */
        private var instance: ImsRepository? = null
        /**
         * Only the first call constructs the repository; later calls return the cached instance
         * and ignore their application and imsApiService arguments.
         */
        fun getNewInstance(application: Application, imsApiService: ImsApiService) : ImsRepository {
            if (instance == null) {
                instance = ImsRepository(application, imsApiService)
            }
            return instance!!
        }
    }
}

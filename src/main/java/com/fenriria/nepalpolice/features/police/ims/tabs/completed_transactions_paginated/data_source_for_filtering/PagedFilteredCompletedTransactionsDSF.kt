/*
 * Supplies filtered completed-transaction data sources to the Paging library. Each create call
 * builds a fresh page-keyed source from the same search text, date range, code, API service and
 * status liveData, so every source reports to one observer. The newest source is also published
 * through completedTransactionsLiveData.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions_paginated.data_source_for_filtering

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.PaginatedCompletedTransactionUi
import com.fenriria.nepalpolice.retrofit.ImsApiService

class PagedFilteredCompletedTransactionsDSF(
    private val context: Context,
    private val userQuery: String,
    private val fromDate: String,
    private val toDate: String,
    private val pmisCode: Int,
    private val imsApiService: ImsApiService,
    private val liveData: MutableLiveData<LDResponse<String>>
) : DataSource.Factory<Int, PaginatedCompletedTransactionUi>() {
    /**
     * Holds the most recently created source, letting callers reach the live instance that Paging
     * is reading from.
     */
    val completedTransactionsLiveData =
        MutableLiveData<PagedFilteredCompletedTransactionsPagedKeyDS>()

    override fun create(): PageKeyedDataSource<Int, PaginatedCompletedTransactionUi> {
        val registry: PagedFilteredCompletedTransactionsPagedKeyDS =
            PagedFilteredCompletedTransactionsPagedKeyDS(
                context,
                userQuery,
                fromDate,
                toDate,
                pmisCode,
                imsApiService,
                liveData
            )
        // postValue delivers on the main thread after create has returned, and if several sources
        // are posted before delivery, only the last one is seen.
        completedTransactionsLiveData.postValue(registry)

        return registry
    }
}

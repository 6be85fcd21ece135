/*
 * Builds page-keyed sources for filtered pending transactions, each fixed to the query, date range
 * and code given to the factory. Every create() call makes a fresh source that shares the same API
 * service and status LiveData. It also publishes that source through pendingTransactionsLiveData,
 * so callers can reach the source currently backing the list.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.data_source_for_filtering

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.paginated_pending_transaction.PaginatedPendingTransactionDto
import com.fenriria.nepalpolice.retrofit.ImsApiService

class PagedFilteredPendingTransactionsDSF(
    private val context: Context,
    private val userQuery: String,
    private val fromDate: String,
    private val toDate: String,
    private val pmisCode: Int,
    private val imsApiService: ImsApiService,
    private val liveData: MutableLiveData<LDResponse<String>>,

    ) :
    DataSource.Factory<Int, PaginatedPendingTransactionDto.Data.Content>() {

    val pendingTransactionsLiveData =
        MutableLiveData<PagedFilteredPendingTransactionsPagedKeyDS>()


    override fun create(): PageKeyedDataSource<Int, PaginatedPendingTransactionDto.Data.Content> {
        val pagedFilteredPendingTransactionsPagedKeyDS =
            PagedFilteredPendingTransactionsPagedKeyDS(
                context,
                userQuery, fromDate, toDate, pmisCode, imsApiService, liveData
            )

        // postValue delivers on the main thread later, so observers see the new source only after
        // create() has already returned it to the pager.
        pendingTransactionsLiveData.postValue(
            pagedFilteredPendingTransactionsPagedKeyDS
        )

        return pagedFilteredPendingTransactionsPagedKeyDS
    }
}

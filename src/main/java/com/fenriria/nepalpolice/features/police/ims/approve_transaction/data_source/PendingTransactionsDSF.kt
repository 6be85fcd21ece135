/*
 * Supplies pending-transaction pages to the paging library. Each create() call builds a fresh
 * PendingTransactionsPagedKeyDS from the held context, pmisCode, API service and status LiveData.
 * It returns that source and also publishes it through pendingTransactionsLiveData.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction.data_source

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.paginated_pending_transaction.PaginatedPendingTransactionDto
import com.fenriria.nepalpolice.retrofit.ImsApiService

class PendingTransactionsDSF(
    private val context: Context,
    private val pmisCode: Int,
    private val imsApiService: ImsApiService,
    private val liveData: MutableLiveData<LDResponse<String>>
) : DataSource.Factory<Int,PaginatedPendingTransactionDto.Data.Content>(){
    /**
     * Holds the most recent source made by create(); a new one arrives each time the paging
     * library calls create() again.
     */
    val pendingTransactionsLiveData =
        MutableLiveData<PendingTransactionsPagedKeyDS>()

    override fun create(): DataSource<Int, PaginatedPendingTransactionDto.Data.Content> {
      val apiClearanceDs =
          PendingTransactionsPagedKeyDS(
                context,
                pmisCode,
                imsApiService,
                liveData
            )

        // postValue lets create() run off the main thread, so observers receive the source later
        // while the return is immediate.
        pendingTransactionsLiveData.postValue(apiClearanceDs)
        return apiClearanceDs
    }
}

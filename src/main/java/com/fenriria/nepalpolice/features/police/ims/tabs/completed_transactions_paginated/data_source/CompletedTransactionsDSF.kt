/*
 * Builds the paged data source for completed transactions and publishes each new instance. The
 * paging library calls create() for the first load and again after a source is invalidated, and
 * each call makes a fresh CompletedTransactionsPagedKeyDS sharing the same code, API service and
 * status LiveData.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions_paginated.data_source

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.PaginatedCompletedTransactionUi
import com.fenriria.nepalpolice.retrofit.ImsApiService

class CompletedTransactionsDSF(
    private val context: Context,
    private val pmisCode: Int,
    private val imsApiService: ImsApiService,
    private val liveData: MutableLiveData<LDResponse<String>>
) : DataSource.Factory<Int, PaginatedCompletedTransactionUi>() {

    val completedTransactionsLiveData: MutableLiveData<CompletedTransactionsPagedKeyDS> =
        MutableLiveData()

    override fun create(): PageKeyedDataSource<Int, PaginatedCompletedTransactionUi> {
        val ds = CompletedTransactionsPagedKeyDS(context, pmisCode, imsApiService, liveData)
        // postValue lets create() run off the main thread, so observers can reach whichever source
        // is currently serving pages.
        completedTransactionsLiveData.postValue(ds)
        return ds
    }
}

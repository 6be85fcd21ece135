/*
 * Builds a new InternalCircularPagedKeyDS each time the paging library asks for one. Every source
 * shares the same context, API service and status liveData. The factory keeps the latest source so
 * that refresh can invalidate it. Invalidation makes paging call create again, and the new
 * source's loadInitial starts over at page 1.
 */
package com.fenriria.nepalpolice.features.police.intranet_circular.datasource

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.intranet_circular.dto.InternalCircular
import com.fenriria.nepalpolice.retrofit.PoliceAPIService

class InternalCircularDSF(
    private val context: Context,
    private val policeAPIService: PoliceAPIService,
    private var liveData: MutableLiveData<LDResponse<String>>
) : DataSource.Factory<Int, InternalCircular>() {
    val usersDataSourceLiveData: MutableLiveData<InternalCircularPagedKeyDS> = MutableLiveData()
    var usersDataSource: InternalCircularPagedKeyDS? = null
    override fun create(): DataSource<Int, InternalCircular> {
        usersDataSource = InternalCircularPagedKeyDS(context, policeAPIService, liveData)
        // postValue delivers the new source to observers asynchronously and may be called off the
        // main thread.
        usersDataSourceLiveData.postValue(usersDataSource)
        return usersDataSource!!
    }

    /**
     * Does nothing until create has run at least once.
     */
    fun refresh() {
        if (usersDataSource != null)
            usersDataSource!!.invalidate()
    }
}

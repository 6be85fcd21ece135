/*
 * Builds the paged complaint data sources for one device: each create() call makes a fresh
 * MyComplainPagedKeyDS that shares the injected status LiveData, and publishes that instance
 * through myBookingDSLiveData.
 */
package com.fenriria.nepalpolice.features.generalpublic.mycomplain.datasource

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplain
import com.fenriria.nepalpolice.retrofit.PublicAPIService

class MyComplainDSF(
    private val context: Context,
    private val deviceId: String,
    private val publicAPIService: PublicAPIService,
    private var liveData:MutableLiveData<LDResponse<String>>
) : DataSource.Factory<Int, MyComplain>() {

    val myBookingDSLiveData = MutableLiveData<MyComplainPagedKeyDS>()

    override fun create(): DataSource<Int, MyComplain> {
        val ds = MyComplainPagedKeyDS(context, deviceId, publicAPIService,liveData)
        // postValue lets create() run off the main thread; observers see the most recently created
        // source.
        myBookingDSLiveData.postValue(ds)
        return ds
    }
}

/*
 * Builds a fresh PublicEyePagedKeyDS each time the paging library asks for one. Every source
 * shares the same status LiveData, and each new one is published through myBookingDSLiveData.
 */
package com.fenriria.nepalpolice.features.generalpublic.public_eye.data_source

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.retrofit.PublicAPIService

class PublicEyeDSF(
    private val context: Context,
    private val uniqueId : String,
    private val publicAPIService: PublicAPIService,
    private var liveData: MutableLiveData<LDResponse<String>>
) : DataSource.Factory<Int, MyIncident>() {
    val myBookingDSLiveData = MutableLiveData<PublicEyePagedKeyDS>()
    override fun create(): DataSource<Int, MyIncident> {
        val ds = PublicEyePagedKeyDS(context,uniqueId,  publicAPIService,  liveData)
        // postValue works from any thread; observers that read late see only the newest source.
        myBookingDSLiveData.postValue(ds)
        return ds
    }
}

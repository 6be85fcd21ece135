/*
 * Builds the paged source of the device's incident or COVID-19 reports for the Paging library.
 * Each new source is also republished through a LiveData, so observers can reach the instance
 * currently in use.
 */
package com.fenriria.nepalpolice.features.generalpublic.myincident.datasource

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.retrofit.PublicAPIService

class MyIncidentDSF constructor(private val context: Context, private val deviceId: String, private val isCovid19: Boolean = false, private val publicAPIService: PublicAPIService, private var liveData: MutableLiveData<LDResponse<String>>
) : DataSource.Factory<Int, MyIncident>(){

    /**
     * Holds the most recent source made by create. Using postValue lets create run off the main
     * thread.
     */
    val myBookingDSLiveData = MutableLiveData<MyIncidentPagedKeyDS>()

    override fun create(): DataSource<Int, MyIncident> {
        val ds = MyIncidentPagedKeyDS(context, deviceId, isCovid19, publicAPIService, liveData)
        myBookingDSLiveData.postValue(ds)
        return ds
    }

}

/*
 * Creates notification data sources for paging and keeps the latest one, so refresh can invalidate
 * it. Invalidation makes paging call create again, which builds a fresh source starting from page
 * 1. All sources share the status LiveData passed in.
 */
package com.fenriria.nepalpolice.features.generalpublic.notification.datasource

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.notification.dto.NotificationDto
import com.fenriria.nepalpolice.retrofit.PublicAPIService

class NotificationDSF(
    private val context: Context,
    private val publicAPIService: PublicAPIService,
    private var liveData: MutableLiveData<LDResponse<String>>
) : DataSource.Factory<Int, NotificationDto>() {


    var usersDataSource: NotificationPagedKeyDS? = null
    val myBookingDSLiveData = MutableLiveData<NotificationPagedKeyDS>()

    override fun create(): DataSource<Int, NotificationDto> {
        usersDataSource = NotificationPagedKeyDS(context, publicAPIService,liveData)
        // Each new source is also published, so observers can reach whichever source is current.
        myBookingDSLiveData.postValue(usersDataSource)
        return usersDataSource!!
    }

    fun refresh() {
        usersDataSource?.invalidate()
    }
}

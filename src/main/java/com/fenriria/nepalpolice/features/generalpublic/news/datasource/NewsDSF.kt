/*
 * Supplies the paging library with news sources for one category: each create call builds a new
 * NewsPagedKeyDS sharing this factory's context, service, category and status LiveData, remembers
 * it and publishes it, and refresh invalidates the remembered source so a fresh one is requested.
 */
package com.fenriria.nepalpolice.features.generalpublic.news.datasource

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.news.dto.News
import com.fenriria.nepalpolice.retrofit.PublicAPIService

class NewsDSF(
        private val context: Context,
        private val publicAPIService: PublicAPIService,
        private var category: String,
        private var liveData: MutableLiveData<LDResponse<String>>) : DataSource.Factory<Int, News>() {

    var usersDataSource: NewsPagedKeyDS? = null
    val myBookingDSLiveData = MutableLiveData<NewsPagedKeyDS>()

    override fun create(): DataSource<Int, News> {
        usersDataSource = NewsPagedKeyDS(context, publicAPIService, category, liveData)
        myBookingDSLiveData.postValue(usersDataSource)
        return usersDataSource!!
    }

    fun refresh() {
        usersDataSource?.invalidate()
    }
}

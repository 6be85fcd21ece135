/*
 * Builds paged LiveData lists of news and notifications, and fetches the documents of one news
 * item, with request status reported through MutableLiveData the caller passes in. Each pagination
 * method creates a data-source factory and keeps it in a field so the invalidate methods can reach
 * it later. It then hands the factory to LivePagedListBuilder with a page size of 10.
 * getDocumentByNewsId enqueues one call through RetroHelper and turns each callback into an
 * LDResponse. The companion's getInstance shares a single repository.
 */
package com.fenriria.nepalpolice.repositories

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PagedList.Config.Builder

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.news.datasource.NewsDSF
import com.fenriria.nepalpolice.features.generalpublic.news.dto.News
import com.fenriria.nepalpolice.features.generalpublic.news.dto.NewsDocument
import com.fenriria.nepalpolice.features.generalpublic.notification.datasource.NotificationDSF
import com.fenriria.nepalpolice.features.generalpublic.notification.dto.NotificationDto
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.retrofit.PublicAPIService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager

import retrofit2.Call

import timber.log.Timber

class NewsRepository(
    private val application: Application,
    private val publicAPIService: PublicAPIService
) {

    /**
     * Uses the application context, so the cached singleton does not keep an Activity alive.
     */
    private val context: Context = application.applicationContext
    /**
     * Holds the factory of the latest news list, and stays null until the first request. Each
     * request replaces it, so invalidateNewsList reaches only the most recent list.
     */
    var sourceFactory: NewsDSF? = null
    /**
     * Holds the notification factory, with the same replace-on-request and
     * null-until-first-request rules as sourceFactory.
     */
    var notificationDsf: NotificationDSF? = null

    fun sendRequestForPaginatedNewsListByCategory(
        newsType: String, state: MutableLiveData<LDResponse<String>>
    ): LiveData<PagedList<News>> {
        Timber.v("repo news")
        sourceFactory = NewsDSF(context, publicAPIService, newsType, state)
        // Pages of 10 with placeholders off mean the PagedList counts only loaded items: after two
        // pages it holds 20, with no null slots for rows not yet loaded.
        val config: PagedList.Config = Builder().setPageSize(10)
            .setEnablePlaceholders(false).build()
        val pagedListBuilder: LivePagedListBuilder<Int, News> =
            LivePagedListBuilder<Int, News>(sourceFactory!!, config)

        // The returned LiveData creates a DataSource from the factory when observed, and creates a
        // new one after each invalidation.
        return pagedListBuilder.build()
    }

    fun sendRequestForPaginatedNotifications(
        state: MutableLiveData<LDResponse<String>>
    ): LiveData<PagedList<NotificationDto>>{
        Timber.v("repo news")
        notificationDsf = NotificationDSF(context, publicAPIService, state)
        val config: PagedList.Config = Builder().setPageSize(10)
            .setEnablePlaceholders(false).build()
        val pagedListBuilder: LivePagedListBuilder<Int, NotificationDto> =
            LivePagedListBuilder<Int, NotificationDto>(notificationDsf!!, config)

        return pagedListBuilder.build()
    }

    fun invalidateNewsList (){
        // Does nothing if no news list has been requested yet.
        sourceFactory?.refresh()
    }

    fun invalidateNotifications (){
        notificationDsf?.refresh()
    }


    fun getDocumentByNewsId(newsType: String, newsId: Int,
                            liveData: MutableLiveData<LDResponse<List<NewsDocument>>>) {

        val call: Call<List<NewsDocument>> =
            publicAPIService.sendDocumentListRequestByNewsId(newsType, newsId)

        val retroHelper: RetroHelper<List<NewsDocument>> = RetroHelper<List<NewsDocument>>()

        // Each callback overwrites liveData with one LDResponse. setValue must run on the main
        // thread, so these callbacks rely on being delivered there.
        retroHelper.enqueue(call, object : RetroCallback<List<NewsDocument>> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: List<NewsDocument>?) {
                Timber.v("success" + response)
                // A null body throws NullPointerException here instead of producing a success.
                liveData.value = LDResponse.success(response!!)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            // Only the error text is forwarded; errorBody is dropped.
            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })
    }

    /**
     * Copies the helper's current upload counters into a new ProgressStat. It is a one-time
     * snapshot, so later progress needs another call.
     */
    fun <T> setProgressStat(message: String, retroHelper: RetroHelper<T>): LDResponse.ProgressStat {
        val progressStat = LDResponse.ProgressStat()
        progressStat.message = message
        progressStat.percent = retroHelper.totalUploadPercent
        progressStat.totalFileCount = retroHelper.totalFileCount
        progressStat.totalUploadFileCountTillNow = retroHelper.totalUploadedFileCount
        progressStat.totalUploadFileTillNowInMb = retroHelper.totalFileUploadedInMb
        progressStat.totalSizeFileInMb = retroHelper.totalFileInMb
        return progressStat
    }

    fun getSession(): Session? {
        val sessionManager = SessionManager.getInstance(context)
        return sessionManager.findOne()
    }

    companion object{//singleton

        var instance: NewsRepository? = null

        /**
         * Created on the first call and cached. Later calls return the same instance and ignore
         * their application argument.
         */
        fun getInstance(application: Application): NewsRepository {

            if(instance == null) {
                instance = NewsRepository(application,
                    NetworkModule.getInstance().providePublicAPIService(application)
                )
            }
            return instance!!
        }
    }
}

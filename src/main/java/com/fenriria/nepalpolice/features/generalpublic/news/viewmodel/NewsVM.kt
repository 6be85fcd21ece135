/*
 * Holds the state behind the news, notification and document screens and delegates all loading to
 * NewsRepository. A single status LiveData is passed into both paginated requests, so news and
 * notification loads report progress and errors through the same stream. The refresh methods only
 * invalidate repository data, and callers must request again to get a new list. Each document
 * lookup makes a fresh LiveData for the repository to fill.
 */
package com.fenriria.nepalpolice.features.generalpublic.news.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.news.dto.News
import com.fenriria.nepalpolice.features.generalpublic.news.dto.NewsDocument
import com.fenriria.nepalpolice.features.generalpublic.notification.dto.NotificationDto
import com.fenriria.nepalpolice.repositories.NewsRepository

import timber.log.Timber

class NewsVM(application: MainApplication, private val newsRepository: NewsRepository) :
    AndroidViewModel(application) {

    /**
     * Created once in init and never reassigned, so an observer attached once keeps receiving
     * status across every later request.
     */
    var status: MutableLiveData<LDResponse<String>>
    private lateinit var ldNewsList: LiveData<PagedList<News>>

    private var application: MainApplication? = null

    private lateinit var ldNewsDocuments: MutableLiveData<LDResponse<List<NewsDocument>>>

    init {
        this.status = MutableLiveData()
        this.application = application
    }


    fun sendPaginatedNewsListRequest(category: String): LiveData<PagedList<News>> {
        Timber.v("vm sendRequestForPaginatedNewsListByCategory")
        // Each call replaces ldNewsList with a new LiveData from the repository; the caller has to
        // observe the returned instance.
        ldNewsList = newsRepository.sendRequestForPaginatedNewsListByCategory(category, status)
        return ldNewsList
    }

    fun sendPaginatedNotificationsRequest(): LiveData<PagedList<NotificationDto>> {
        Timber.v("vm sendRequestForPaginatedNotifications")
        return newsRepository.sendRequestForPaginatedNotifications(status)
    }

    fun refreshNewsList() {
        newsRepository.invalidateNewsList()
    }

    fun refreshNotifications() {
        newsRepository.invalidateNotifications()
    }

    fun getNewsDocument(
        newsType: String,
        newsId: Int
    ): LiveData<LDResponse<List<NewsDocument>>> {
        // A new instance per call keeps an earlier lookup's result from being delivered to
        // observers of this one.
        this.ldNewsDocuments = MutableLiveData()
        newsRepository.getDocumentByNewsId(newsType, newsId, this.ldNewsDocuments)
        return ldNewsDocuments
    }

    override fun onCleared() {
        Timber.v("data cleared!")
    }
}

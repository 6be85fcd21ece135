/*
 * Drives the news detail screen: it reads a news item passed as a JSON string extra, shows its
 * mapped details, then loads and lists that item's documents. The activity supplies the view
 * operations (toolbar title, adapter, detail display and document visibility), while NewsVM
 * supplies a LiveData of LDResponse states that is observed against the activity's lifecycle.
 * onPostCreate must run first, because getNewsDocument reads the news that it stores.
 */
package com.fenriria.nepalpolice.features.generalpublic.news.view

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.news.dto.News
import com.fenriria.nepalpolice.features.generalpublic.news.dto.NewsUiModelMapper
import com.fenriria.nepalpolice.features.generalpublic.news.viewmodel.NewsVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.LogoutUtils

class NewsDetailActivityLogic(
    listActivity: NewsDetailActivity,
    private val sessionVM: SessionVM,
    private val newsVM: NewsVM
) {
    private var activity :NewsDetailActivity = listActivity
    /**
     * Set only in onPostCreate from the intent extra; getNewsDocument dereferences it with !!, so
     * it must be non-null, with type and newsId set, before that call.
     */
    private var news : News? = null

    fun onPostCreate(){
        activity.setToolbarTitle(activity.getString(R.string.detail))
        // The adapter is created before any document response can arrive, because the SUCCESS
        // branch uses adapter!!.
        activity.initAdapter()
        if(activity.intent != null){
            val newsStr = activity.intent.getStringExtra(NewsDetailActivity.KEY_NEWS)
            if(newsStr != null){
                news = GsonUtils.toObject(newsStr, News::class.java)
                val ui = NewsUiModelMapper.mapNotificationToUiModel(
                    response = news!!,
                    baseContext = activity)
                activity.setDetail(ui)
            }
            getNewsDocument()
        }

    }

    fun getNewsDocument() {
        // Observing with the activity as lifecycle owner ties updates to its lifecycle, so they
        // stop once the activity is destroyed.
        newsVM.getNewsDocument(newsType = news!!.type!!, newsId = news!!.newsId!!).observe(activity){
            when (it?.status) {
                LDResponse.Status.LOADING -> {

                }
                LDResponse.Status.LOADING_FINISHED -> {
                    Logger.v("loading finished")
                }
                LDResponse.Status.SUCCESS -> {
                   // Null and empty data both hide the documents section; a SUCCESS carrying zero
                   // documents shows nothing rather than an empty list.
                   if(it.data.isNullOrEmpty()){
                       activity.showDocuments(false)
                   }else{
                       activity.showDocuments(true)
                       // A mutable copy of the received documents is handed to the adapter's list.
                       activity.adapter!!.submitList(it.data!!.toMutableList())
                   }
                }
                LDResponse.Status.ERROR -> {
                    //print error message
                    Logger.v("error${it.error}")
                }
                // An expired token shows the error text, which must be non-null here, then logs
                // the user out.
                LDResponse.Status.TOKEN_EXPIRED->{
                    Logger.v("test${it.error}")
                    activity.showShortToast(it.error!!)
                    LogoutUtils.logout(activity)
                }
                else -> {}
            }
        }
    }

}

/*
 * Drives the news or notice list screen for its activity. At construction it reads the session
 * user and builds a notify listener that shows or hides the progress bar and the message card.
 * onPostCreate reads the category extra, sets the toolbar title, hooks up swipe-to-refresh and
 * sends the first request. Each request subscribes once to the view model's shared status LiveData
 * and replaces any earlier paged-list observer, so list pages feed the adapter while status
 * changes drive progress, messages, toasts and logout.
 */
package com.fenriria.nepalpolice.features.generalpublic.news.view

import android.content.Intent
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.news.dto.News
import com.fenriria.nepalpolice.features.generalpublic.news.viewmodel.NewsVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils

import timber.log.Timber

class NewsListActivityLogic internal constructor(
    private var activity: NewsListActivity,
    private var sessionVM: SessionVM,
    private var newsVM: NewsVM
) {

    private var session: Session?
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null

    var notifyListener: NotifyUtils.NotifyListener? = null

    private var category: String? = null

    private var statusObserved = false
    private var newsListLiveData: androidx.lifecycle.LiveData<*>? = null

    /**
     * Sets at most one of publicUser and policeUser, chosen by session.isPublicUser; both stay
     * null when there is no session.
     */
    init {
        session = sessionVM.session
        if (session != null) {
            if (session!!.isPublicUser) {
                publicUser = session!!.publicUser
            } else {
                policeUser = session!!.policeUser
            }
        }


        // Must run during construction, because the status observer later dereferences
        // notifyListener with !!.
        setupNotifyMessage()
    }

    fun setupNotifyMessage() {
        notifyListener = object : NotifyUtils.NotifyListener {
            override fun onProgress() {
                activity.findViewById<ProgressBar>(R.id.pBar).visibility = View.VISIBLE
            }

            override fun onProgressDismiss() {
                activity.findViewById<ProgressBar>(R.id.pBar).visibility = View.GONE
            }

            // The three outcome callbacks each end with onProgressDismiss, so the progress bar is
            // hidden whenever the message card is shown or cleared.
            override fun onNoNetworkConnection() {
                activity.findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_internet_connection_found)
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onNoRecordAvailable() {
                activity.findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_records_found)
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()
            }

            override fun onRecordAvailable() {
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
                onProgressDismiss()
            }
        }
        // Tapping the message card only hides it; no request is retried.
        activity.findViewById<CardView>(R.id.cvMessage).setOnClickListener {
            activity.findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
        }
    }

    fun onPostCreate() {
        activity.initMyIncidentAdapter()

        if (activity.intent != null) {
            category = activity.intent.getStringExtra(NewsListActivity.NEWS_CATEGORY)
            if (category != null) {
                // The comparison ignores case. A category equal to the NEWS constant gets the news
                // title, and any other category gets the notice title.
                if (category!!.equals(NewsListActivity.NEWS, ignoreCase = true)) {
                    activity.setToolbarTitle(activity.getString(R.string.news))
                } else {
                    activity.setToolbarTitle(activity.getString(R.string.notice))
                }
                // The refresh listener and the first request only happen when the category extra
                // exists; without it, the list stays empty and pull-to-refresh does nothing.
                activity.findViewById<SwipeRefreshLayout>(R.id.srLayout).setOnRefreshListener { refreshNewsList() }
                sendNewsListRequest(category!!)

            }
        }
    }

    /**
     * Invalidates the repository's current news data, then requests again with the category stored
     * by onPostCreate; does nothing if that category is null.
     */
    fun refreshNewsList() {
        if (category != null) {
            newsVM.refreshNewsList()
            sendNewsListRequest(category!!)
        }
    }

    fun sendNewsListRequest(category: String) {
        // The statusObserved flag keeps refreshes from adding another observer to the same status
        // LiveData, which would repeat every toast and the logout for each refresh done.
        if (!statusObserved) newsVM.status.observe(activity, androidx.lifecycle.Observer { statusResponse ->
            when (statusResponse?.status) {
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    activity.findViewById<SwipeRefreshLayout>(R.id.srLayout).isRefreshing = false
                    notifyListener!!.onNoNetworkConnection()
                }
                LDResponse.Status.LOADING -> {
                    notifyListener!!.onProgress()
                }
                LDResponse.Status.LOADING_FINISHED -> {
                    Timber.v("loading finished")
                    activity.findViewById<SwipeRefreshLayout>(R.id.srLayout).isRefreshing = false
                }
                LDResponse.Status.SUCCESS -> {
                    // The adapter is handed the listener and decides whether to report records
                    // available or none.
                    activity.rvAdapter!!.notifyRecordAvailable(notifyListener!!)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + statusResponse.error)

                    notifyListener!!.onProgressDismiss()
                    activity.findViewById<SwipeRefreshLayout>(R.id.srLayout).isRefreshing = false
                    activity.showToast(statusResponse.error!!)
                }
                // After showing the error, the user is logged out through LogoutUtils.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    Timber.v("test" + statusResponse.error)
                    activity.findViewById<SwipeRefreshLayout>(R.id.srLayout).isRefreshing = false
                    activity.showToast(statusResponse.error!!)
                    LogoutUtils.logout(activity)
                }
            }
        })
        statusObserved = true
        // Dropping the previous list's observers first means only the newest paged LiveData feeds
        // the adapter; otherwise an older list could overwrite the fresh one.
        newsListLiveData?.removeObservers(activity)
        newsVM.sendPaginatedNewsListRequest(category)
            .also { newsListLiveData = it }
            .observe(activity, androidx.lifecycle.Observer { newsList ->
                if (newsList != null) {
                    Timber.v("success")
                    activity.rvAdapter!!.submitList(newsList)
                }
                // The refresh spinner stops on every emission, including a null list.
                activity.findViewById<SwipeRefreshLayout>(R.id.srLayout).isRefreshing = false
            })
    }

    /**
     * The selected item is serialised with GsonUtils and passed under KEY_NEWS; the enter and exit
     * animations are applied after the activity starts.
     */
    fun onNewsSelect(news: News) {
        val intent = Intent(activity, NewsDetailActivity::class.java)
        intent.putExtra(NewsDetailActivity.KEY_NEWS, GsonUtils.toString(news))
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.enter, R.anim.exit)
    }
}

/*
 * Shows paged news items as cards with a title, short description and formatted publish date. It
 * also tells an optional NotifyListener whether there are records, no records or no network
 * connection. The paging library uses POST_COMPARATOR to decide which rows changed.
 * onBindViewHolder maps each item to a UI model, fills the row and wires the card tap to listener.
 * Then, if notifyListener is set, it runs notifyRecordAvailable on every bind.
 */
package com.fenriria.nepalpolice.features.generalpublic.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.news.dto.News
import com.fenriria.nepalpolice.features.generalpublic.news.dto.NewsUiModelMapper
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.nepalpolice.utils.NotifyUtils

class NewsRVAdapter(context: Context) :
    PagedListAdapter<News, RecyclerView.ViewHolder>(POST_COMPARATOR) {

    private lateinit var layoutView: View
    private val layoutInflater: LayoutInflater
    /**
     * It is lateinit, so a tap before it is assigned only logs a message instead of calling it.
     */
    lateinit var listener: NewsListener

    var context: Context = context

    /**
     * When set, it is told the record and network status on each row bind.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.newslist_row, parent, false)
        return NewsRVHolder(layoutView)
    }

    inner class NewsRVHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        var tvDescription: AppCompatTextView = itemView.findViewById(R.id.tvDescription)

        var tvPublishedDate: AppCompatTextView = itemView.findViewById(R.id.tvPublishedDate)
        var cvNewsRow: CardView = itemView.findViewById(R.id.cvNewsRow)


    }


    interface NewsListener {
        fun onOpen(position: Int, news: News)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as NewsRVHolder
        // The !! relies on the paged list having a loaded item at every bound position.
        val item = getItem(position)!!
        val uiModel = NewsUiModelMapper.mapNotificationToUiModel(item, context)
        vh.tvTitle.text = uiModel.title
        vh.tvDescription.text = uiModel.shortDescription ?: ""

        // publishedDate is split on "T". For a value shaped like "YYYY-MM-DDThh:mm:ss", the part
        // before the T goes to the date formatter and the part after goes to the time formatter. A
        // null publishedDate passes null to both.
        val date = DateAndTimeUtils.getFormattedDateWithWeekDay(
            uiModel.publishedDate?.split("T")?.get(0)
        )
        val time = DateAndTimeUtils.formatTime(uiModel.publishedDate?.split("T")?.get(1))
        // The label string comes first, followed by the date and time separated by a space.
        vh.tvPublishedDate.text = context.getString(R.string.published_date_with_colon)+ "${date} $time"
        vh.cvNewsRow.setOnClickListener {
            if (::listener.isInitialized) {
                listener.onOpen(position, item)
            } else {
                Logger.v("You have forgot to initialize listener!")
            }
        }
        // This runs on each bind, so the listener can be called many times while the list scrolls.
        notifyListener?.let {
            notifyRecordAvailable(it)
        }
    }

    /**
     * The network is checked first, so with no connection onNoNetworkConnection fires even when
     * rows are already loaded. With a connection, itemCount decides: 3 gives onRecordAvailable and
     * 0 gives onNoRecordAvailable.
     */
    fun notifyRecordAvailable(listener: NotifyUtils.NotifyListener) {
        if (NetworkUtils.hasInternetConnection(context)) {
            if (itemCount > 0) {
                listener.onRecordAvailable()
                Logger.v("onRecordAvailable" + itemCount)
            } else {
                listener.onNoRecordAvailable()
                Logger.v("onNoRecordAvailable" + itemCount)
            }
        } else {
            listener.onNoNetworkConnection()
            Logger.v("onNoNetworkConnection")
        }
    }

    companion object {
        /**
         * The paging adapter uses this comparator to find which rows moved, were added or changed
         * between lists.
         */
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<News>() {
            override fun areContentsTheSame(oldItem: News, newItem: News): Boolean =
                oldItem == newItem

            // Identity is newsId alone, so an item with the same id but changed fields counts as
            // the same row. That row is then redrawn in place when areContentsTheSame returns
            // false.
            override fun areItemsTheSame(oldItem: News, newItem: News): Boolean =
                oldItem.newsId == newItem.newsId
        }

    }

}

/*
 * Backs a paged RecyclerView list of internal circulars. Items arrive as a PagedList and are
 * diffed with POST_COMPARATOR. Each row shows the title and a published line built from the item's
 * created timestamp. Binding a row wires a card click to listener and, when notifyListener is set,
 * reports network and record status again. listener is lateinit, so it must be assigned before any
 * row is clicked.
 */
package com.fenriria.nepalpolice.features.police.intranet_circular.adapter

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
import com.fenriria.nepalpolice.features.police.intranet_circular.dto.InternalCircular
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import timber.log.Timber

class InternalCircularListRVAdapter(context: Context) :
    PagedListAdapter<InternalCircular, RecyclerView.ViewHolder>(POST_COMPARATOR) {
    private val layoutInflater: LayoutInflater
    lateinit var listener: IntranetCircularListener
    /**
     * Used only by notifyRecordAvailable for the connectivity check; row views take their context
     * from the parent or the item view instead.
     */
    var context: Context
    /**
     * Reassigned on every onCreateViewHolder, so it holds only the most recently inflated row.
     */
    private lateinit var layoutView: View
    /**
     * Optional; when it is null, binding skips status reporting entirely.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.internal_circular_list_row, parent, false)
        return InternalCircularListRowViewHolder(
            layoutView
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder returns only this holder type, whatever
        // viewType is.
        val intranetCircularListRowViewHolder =
            holder as InternalCircularListRowViewHolder
        var internalCircular: InternalCircular? =
            null
        try {
            // On a PagedListAdapter, getItem also tells the paged list that this position was
            // accessed, which can make it load further pages.
            internalCircular =
                getItem(position)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        // An item that is not loaded yet returns here before any view is set, so a recycled row
        // keeps its previous title, date and click listener until it is bound again.
        if (internalCircular == null) return
        intranetCircularListRowViewHolder.tvTitle.text = internalCircular.title
        val publishedDate =
            getPublishedDateMessage(
                internalCircular,
                intranetCircularListRowViewHolder
            )
        intranetCircularListRowViewHolder.tvDate.text = publishedDate
        // The item is looked up again at click time by the holder's current adapter position, not
        // taken from the item bound above.
        intranetCircularListRowViewHolder.cvIntranetCircular.setOnClickListener {
            if (listener != null) {
                try {
                    val currentPosition = intranetCircularListRowViewHolder.adapterPosition
                    listener.onOpenIntranetCircular(
                        currentPosition,
                        getItem(currentPosition)
                    )
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            } else {
                Timber.v("You forgot to initialize intranet circular listener")
            }
        }
        // Reading the property once into a local lets the null check smart-cast it.
        val listener = notifyListener
        if (listener != null) {
            notifyRecordAvailable(listener)
        }
    }

    /**
     * Splits created on 'T' and joins the first two parts with a space after the string resource.
     * For example, "AT B" becomes prefix + "A B". A null item or null created throws at the !!. A
     * value without 'T' yields one part, so split[1] throws. Parts after a second 'T' are dropped.
     */
    private fun getPublishedDateMessage(
        internalCircular: InternalCircular?,
        viewHolder: InternalCircularListRowViewHolder
    ): String {
        // "created" is an ISO-like timestamp; date and time are separated by 'T'
        val split =
            internalCircular!!.created!!.split("T")
        val string =
            viewHolder.itemView.context.getString(R.string.published_date_with_colon)
        return string + split[0] + " " + split[1]
    }

    /**
     * Picks one of three callbacks. Offline gives onNoNetworkConnection whatever the count. Online
     * with at least one item gives onRecordAvailable. Online with an empty list gives
     * onNoRecordAvailable. Because it runs on every bind, the listener hears it repeatedly.
     */
    fun notifyRecordAvailable(listener: NotifyUtils.NotifyListener) {
        if (NetworkUtils.hasInternetConnection(context)) {
            if (itemCount > 0) {
                listener.onRecordAvailable()
                Timber.v("onRecordAvailable$itemCount")
            } else {
                listener.onNoRecordAvailable()
                Timber.v("onNoRecordAvailable$itemCount")
            }
        } else {
            listener.onNoNetworkConnection()
            Timber.v("onNoNetworkConnection")
        }
    }

    interface IntranetCircularListener {
        fun onDownload(position: Int, intranetCircular: InternalCircular?)
        fun onOpenIntranetCircular(position: Int, intranetCircular: InternalCircular?)
    }

    inner class InternalCircularListRowViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvTitle: AppCompatTextView
        var tvDate: AppCompatTextView
        var cvIntranetCircular: CardView

        init {
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvDate = itemView.findViewById(R.id.tv_published_date)
            cvIntranetCircular = itemView.findViewById(R.id.cvIntranetCircular)
        }
    }

    companion object {
        /**
         * Title is the row identity, so items that share a title count as the same row, and equals
         * then decides whether that row is rebound.
         */
        val POST_COMPARATOR: DiffUtil.ItemCallback<InternalCircular> =
            object : DiffUtil.ItemCallback<InternalCircular>() {
                override fun areContentsTheSame(
                    oldItem: InternalCircular,
                    newItem: InternalCircular
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: InternalCircular,
                    newItem: InternalCircular
                ): Boolean {
                    return oldItem.title == newItem.title
                }
            }
    }

    /**
     * Runs after the property declarations and fills context and layoutInflater, which are
     * declared without initial values.
     */
    init {
        this.context = context
        layoutInflater = LayoutInflater.from(context)
    }
}

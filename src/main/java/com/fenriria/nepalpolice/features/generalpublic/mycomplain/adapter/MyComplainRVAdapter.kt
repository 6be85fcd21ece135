/*
 * Shows the user's complaints as cards in a paged RecyclerView list. Binding a row loads the
 * category icon with Glide, shows the English or Nepali category name depending on the selected
 * locale, and maps the status to a localized label and background color. Taps on the card or on
 * the chat icon go to the ComplainListener that the host assigns. After each bind, the optional
 * NotifyListener is told whether records exist or whether the network is unavailable. The DiffUtil
 * callback treats items with the same id as the same row and compares contents with equality, so
 * the paged list can update rows in place.
 */
package com.fenriria.nepalpolice.features.generalpublic.mycomplain.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplain
import com.fenriria.nepalpolice.features.generalpublic.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

/**
 * The context passed in is kept for Glide loads, string and color lookups and the network check,
 * so it should outlive the adapter.
 */
class MyComplainRVAdapter(context: Context, showChatMenu: Boolean) :
    PagedListAdapter<MyComplain, RecyclerView.ViewHolder>(POST_COMPARATOR) {
    var context: Context
    var showChatMenu: Boolean
    private val layoutInflater: LayoutInflater
    private lateinit var layoutView: View

    /**
     * Must be assigned by the host before rows are tapped; while it is null, both click handlers
     * only log a message.
     */
    var listener: ComplainListener? = null
    /**
     * Optional; when set, it is notified again after every row bind, not just once per page load.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    init {
        this.context = context
        this.showChatMenu = showChatMenu
        layoutInflater = LayoutInflater.from(context)
    }


    /**
     * Each title is a lowercase value compared with MyComplain.status ignoring case, so "Rejected"
     * and "REJECTED" both match REJECTED.
     */
    enum class ComplainStatus(val title: String) {
        ACKNOWLEDGED("acknowledged"),
        CREATED("created"),
        REJECTED("rejected"),
        ASSIGNED("assigned"),
        COMPLETED("completed")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params resolve.
        layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.mycomplain_row, parent, false)
        return MyIncidentRVHolder(layoutView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val viewHolder = holder as MyIncidentRVHolder
        val myComplain: MyComplain? = getItem(position)

        Glide.with(context)
            .load(myComplain!!.icon)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(viewHolder.ivIncidentCategory)

        val categoryName= getCategoryName(viewHolder, myComplain)
        viewHolder.tvCategory.text=categoryName

        viewHolder.tvCreatedDate.text = DateAndTimeUtils.splitFirst(
            myComplain.createdDate,
            "T"
        )

        viewHolder.tvDescription.text=myComplain?.description?:""
        // The raw status text is set first so that an unrecognized status still shows something;
        // setStatus then replaces it for the five known values.
        viewHolder.tvStatus.text=myComplain?.status?:""

        setStatus(myComplain, viewHolder)

        // The position captured here is the one at bind time and is passed to the listener
        // together with the bound item.
        viewHolder.cvMyComplainRow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (listener != null) {
                    listener?.onOpen(position, myComplain!!)
                } else {
                    Timber.v("You have forgot to initiazlie listener!")
                }
            }
        })

        viewHolder.tvChat.visibility=View.VISIBLE
        viewHolder.tvChat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (listener != null) {
                    listener?.onChatOpen(position, myComplain!!)
                } else {
                    Timber.v("You have forgot to initiazlie listener!")
                }
            }
        })

        // This runs inside onBindViewHolder, so the host hears the availability state each time a
        // row is bound, for example while scrolling.
        notifyListener?.let {
            notifyRecordAvailable(it)
        }
    }

    /**
     * The status titles are all different, so at most one branch matches; for example, "Created"
     * becomes the under_review label on lightblue. If nothing matches, the background color is not
     * changed here.
     */
    private fun setStatus(
        myComplain: MyComplain,
        viewHolder: MyIncidentRVHolder
    ) {
        if(myComplain?.status .equals(ComplainStatus.ACKNOWLEDGED.title, ignoreCase = true)){
            viewHolder.tvStatus.text=context.getString(R.string.acknowledged)
            viewHolder.tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
        }
        if(myComplain?.status .equals(ComplainStatus.COMPLETED.title, ignoreCase = true)){
            viewHolder.tvStatus.text=context.getString(R.string.completed)
            viewHolder.tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
        }
        if(myComplain?.status .equals(ComplainStatus.CREATED.title, ignoreCase = true)){
            viewHolder.tvStatus.text=context.getString(R.string.under_review)
            viewHolder.tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.lightblue))
        }
        if(myComplain?.status .equals(ComplainStatus.REJECTED.title, ignoreCase = true)){
            viewHolder.tvStatus.text=context.getString(R.string.rejected)
            viewHolder.tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
        }
        if(myComplain?.status .equals(ComplainStatus.ASSIGNED.title, ignoreCase = true)){
            viewHolder.tvStatus.text=context.getString(R.string.assigned)
            viewHolder.tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
        }
    }

    /**
     * The locale check uses the row view's context. The chosen English or Nepali name is passed
     * through getNotAvailableIfNullOrBlank before it is displayed.
     */
    private fun getCategoryName(viewHolder: MyIncidentRVHolder, myComplain: MyComplain) =
        (
            if (LocaleManager.isEnglishSelected(viewHolder.itemView.context)) {
                myComplain?.categoryName
            } else {
                myComplain?.categoryNameNp
            }
        ).getNotAvailableIfNullOrBlank()

    /**
     * Looks up each child view once per inflation, so later binds reuse the cached references
     * instead of calling findViewById again.
     */
    inner class MyIncidentRVHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var ivIncidentCategory: CircleImageView
        var tvCategory: AppCompatTextView
        var tvCreatedDate: AppCompatTextView
        var tvDescription: AppCompatTextView
        var ivDetail: AppCompatImageView
        var tvChat: AppCompatImageView
        var tvStatus: AppCompatTextView
        var cvMyComplainRow: CardView

        init {
            ivIncidentCategory = itemView.findViewById(R.id.ivIncidentCategory)
            tvCategory = itemView.findViewById(R.id.tvCategory)
            tvCreatedDate = itemView.findViewById(R.id.tvCreatedDate)
            tvDescription = itemView.findViewById(R.id.tvDescription)
            ivDetail = itemView.findViewById(R.id.tvDetail)
            tvChat = itemView.findViewById(R.id.tvChat)
            tvStatus = itemView.findViewById(R.id.tvStatus)
            cvMyComplainRow = itemView.findViewById(R.id.cvMyComplainRow)
        }
    }

    companion object {
        val POST_COMPARATOR: DiffUtil.ItemCallback<MyComplain> =
            object : DiffUtil.ItemCallback<MyComplain>() {
                override fun areItemsTheSame(oldItem: MyComplain, newItem: MyComplain): Boolean {
                    // Identity is by id, so a complaint whose status changes stays the same row
                    // and is only rebound, not removed and reinserted.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: MyComplain,
                    newItem: MyComplain
                ): Boolean {
                    // Relies on MyComplain's equals; a row is rebound only when that method
                    // reports a difference.
                    return oldItem == newItem
                }
            }
    }

    /**
     * Both callbacks receive the adapter position and the complaint; the parameter is nullable,
     * but this adapter always passes a non-null item.
     */
    interface ComplainListener {
        fun onOpen(
            position: Int,
            myComplain: MyComplain?
        )

        fun onChatOpen(
            position: Int,
            myComplain: MyComplain?
        )
    }

    /**
     * The network is checked first, so being offline reports onNoNetworkConnection even when items
     * are loaded. When online, itemCount 3 gives onRecordAvailable and itemCount 0 gives
     * onNoRecordAvailable.
     */
    fun notifyRecordAvailable(listener: NotifyUtils.NotifyListener) {
        if (NetworkUtils.hasInternetConnection(context)) {
            if (itemCount > 0) {
                listener.onRecordAvailable()
            } else {
                listener.onNoRecordAvailable()
            }
        } else {
            listener.onNoNetworkConnection()
        }
    }

}

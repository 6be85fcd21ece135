/*
 * Shows a paged list of MyIncident records as card rows, each with a category icon, a category
 * name in the chosen language, the created date, the description and a coloured status badge. The
 * PagedListAdapter base diffs incoming pages with POST_COMPARATOR, onCreateViewHolder inflates a
 * row that MyIncidentRVHolder looks up once, and onBindViewHolder fills it and routes clicks to
 * the optional IncidentListener. Each bind also reports record and network state to an optional
 * NotifyListener. Callers assign both listeners after construction; while a listener is null,
 * clicks only write a verbose log line.
 */
package com.fenriria.nepalpolice.features.generalpublic.myincident.adapter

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
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.features.generalpublic.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

/**
 * The constructor context is kept and reused for Glide loads, string and colour lookups, the
 * locale check and the network check.
 */
class MyIncidentRVAdapter(
    var context: Context,
    var showChatMenu: Boolean
) :
    PagedListAdapter<MyIncident, RecyclerView.ViewHolder>(POST_COMPARATOR) {

    private val layoutInflater = LayoutInflater.from(context)
    private lateinit var layoutView: View
    var listener: IncidentListener? = null
    var notifyListener: NotifyUtils.NotifyListener? = null

    companion object {
        /**
         * Rows with the same id are treated as one item, so it can be moved or updated in place;
         * equals then decides whether that row must be rebound.
         */
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<MyIncident>() {
            override fun areItemsTheSame(oldItem: MyIncident, newItem: MyIncident): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MyIncident, newItem: MyIncident): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // layoutView is overwritten on every inflate, so it only ever holds the most recently
        // created row.
        layoutView = LayoutInflater.from(parent.context).inflate(
            R.layout.myincident_row, parent, false
        )
        return MyIncidentRVHolder(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyIncidentRVHolder
        // Needs a loaded item at this position; if getItem returns a null placeholder, the !!
        // throws.
        val myIncident = getItem(position)!!
        Glide.with(context)
            .load(myIncident.icon)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(viewHolder.ivIncidentCategory)
        viewHolder.tvCategory.text = getCategoryName(myIncident)
        viewHolder.tvCreatedDate.text =
            DateAndTimeUtils.splitFirst(myIncident.createdDate, "T")
        viewHolder.tvDescription.text = myIncident.description ?: ""
        // The raw server status is shown first, and setStatus replaces it only for the five known
        // values, so any other status stays as sent.
        viewHolder.tvStatus.text = myIncident.status ?: ""
        setStatus(myIncident, viewHolder)

        viewHolder.cvMyIncidentRow.setOnClickListener {
            // The position is captured at bind time. onOpen returns Unit, which is never null, so
            // the elvis branch logs only when no listener is set.
            listener?.onOpen(position, myIncident)
                ?: Timber.v("You have forgot to initialize listener!")
        }

        viewHolder.tvChat.visibility = View.VISIBLE
        viewHolder.tvChat.setOnClickListener {
            listener?.onChatOpen(position, myIncident)
                ?: Timber.v("You have forgot to initialize listener!")
        }

        // This runs on every bind, so the NotifyListener gets the same state callback once for
        // each row shown.
        notifyListener?.let {
            notifyRecordAvailable(it)
        }
    }

    /**
     * Compares the status with each IncidentStatus title, ignoring case, and sets a localized
     * label and a colour. The titles are distinct, so at most one branch runs, and a null status
     * matches none of them. For example, "Created" shows the under_review text on light blue,
     * "Rejected" uses colorAccent, and the other three use green.
     */
    private fun setStatus(myIncident: MyIncident, viewHolder: MyIncidentRVHolder) {
        if (myIncident.status.equals(IncidentStatus.ACKNOWLEDGED.title, true)) {
            viewHolder.tvStatus.text = context.getString(R.string.acknowledged)
            viewHolder.tvStatus.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.green
                )
            )
        }

        if (myIncident.status.equals(IncidentStatus.COMPLETED.title, true)) {
            viewHolder.tvStatus.text = context.getString(R.string.completed)
            viewHolder.tvStatus.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.green
                )
            )
        }

        if (myIncident.status.equals(IncidentStatus.CREATED.title, true)) {
            viewHolder.tvStatus.text = context.getString(R.string.under_review)
            viewHolder.tvStatus.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.lightblue
                )
            )
        }

        if (myIncident.status.equals(IncidentStatus.REJECTED.title, true)) {
            viewHolder.tvStatus.text = context.getString(R.string.rejected)
            viewHolder.tvStatus.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorAccent
                )
            )
        }

        if (myIncident.status.equals(IncidentStatus.ASSIGNED.title, true)) {
            viewHolder.tvStatus.text = context.getString(R.string.assigned)
            viewHolder.tvStatus.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.green
                )
            )
        }
    }

    /**
     * Returns categoryName when English is selected and categoryNameNp otherwise; either can be
     * null, and the text view then shows nothing.
     */
    private fun getCategoryName(myIncident: MyIncident): String? {
        return if (LocaleManager.
        isEnglishSelected(context)) myIncident.categoryName else myIncident.categoryNameNp
    }

    inner class MyIncidentRVHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivIncidentCategory: CircleImageView = itemView.findViewById(R.id.ivIncidentCategory)
        var tvCategory: AppCompatTextView = itemView.findViewById(R.id.tvCategory)
        var tvCreatedDate: AppCompatTextView = itemView.findViewById(R.id.tvCreatedDate)
        var tvDescription: AppCompatTextView = itemView.findViewById(R.id.tvDescription)
        var ivDetail: AppCompatImageView = itemView.findViewById(R.id.tvDetail)
        var tvChat: AppCompatImageView = itemView.findViewById(R.id.tvChat)
        var tvStatus: AppCompatTextView = itemView.findViewById(R.id.tvStatus)
        var cvMyIncidentRow: androidx.cardview.widget.CardView =
            itemView.findViewById(R.id.cvMyIncidentRow)
    }

    /**
     * The network check comes first, so when offline it reports onNoNetworkConnection even if
     * items are already loaded. When online, 0 items gives onNoRecordAvailable and 1 or more gives
     * onRecordAvailable. The method is public, so callers can also run it outside binding.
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

    /**
     * The titles are lowercase, but setStatus compares them ignoring case.
     */
    enum class IncidentStatus(val title: String) {
        ACKNOWLEDGED("acknowledged"),
        CREATED("created"),
        REJECTED("rejected"),
        ASSIGNED("assigned"),
        COMPLETED("completed")
    }

    /**
     * The item parameters are nullable, but this adapter always passes the item it has just bound,
     * which is not null.
     */
    interface IncidentListener {
        fun onOpen(position: Int, myIncident: MyIncident?)
        fun onChatOpen(position: Int, myIncident: MyIncident?)
    }
}

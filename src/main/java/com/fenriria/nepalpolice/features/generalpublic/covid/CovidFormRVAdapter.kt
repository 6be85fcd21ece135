/*
 * Adapter that binds paged CovidForm items to rows showing name, mobile number and creation time,
 * and hands row taps to a TrackingFormListener. POST_COMPARATOR lets the paging library diff
 * successive lists by id and by equality. notifyRecordAvailable picks exactly one of three
 * NotifyListener callbacks, based on network state and the current item count.
 */
package com.fenriria.nepalpolice.features.generalpublic.covid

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
import com.fenriria.nepalpolice.features.generalpublic.covid.dto.CovidForm
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import timber.log.Timber

class CovidFormRVAdapter(context: Context) : PagedListAdapter<CovidForm, RecyclerView.ViewHolder>(POST_COMPARATOR) {
    
    /**
     * This must be assigned before any row is tapped; the activity sets it right after
     * construction.
     */
    lateinit var listener: TrackingFormListener
    
    /**
     * Holds only the most recently inflated row, and is overwritten on each onCreateViewHolder.
     */
    private lateinit var layoutView: View
    var context: Context = context
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    
    interface TrackingFormListener {
        fun onOpen(position: Int, covidForm: CovidForm)
    }
    
    /**
     * The row is inflated with the parent's context, not the stored context field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.trackingform_list_row, parent, false)
        return NewsRVHolder(layoutView)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val newsHolder = holder as NewsRVHolder
        val context = newsHolder.itemView.context
        // Items are assumed to be loaded, since item is dereferenced with !! below.
        val item = getItem(position)
        newsHolder.tvTitle.setText(item!!.firstName + " " + item.lastName)
        newsHolder.tvDescription.setText(context.getString(R.string.mobile_number) + " " + item.mobileNumber)
        val createdOdate = item.createdDate
        if (!createdOdate.isNullOrBlank()) {
            // A value of the form xTy splits into x and y, which are shown after the created-on
            // label with a space between them.
            val dates = item.createdDate!!.split("T")
            newsHolder.tvPublishedDate.setText(context.getString(R.string.created_on) + dates[0] + " " + dates[1])
        }
        // The click handler keeps the position and item from bind time.
        newsHolder.cvTrackingForm.setOnClickListener {
            if (listener != null) {
                listener.onOpen(position, item)
            } else {
                Timber.v("You have forgot to initiazlie listener!")
            }
        }
    
    }
    
    inner class NewsRVHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        var tvDescription: AppCompatTextView = itemView.findViewById(R.id.tv_description)
        var tvPublishedDate: AppCompatTextView = itemView.findViewById(R.id.tv_published_date)
        var cvTrackingForm: CardView = itemView.findViewById(R.id.cvTrackingForm)
    }
    
    fun notifyRecordAvailable(listener: NotifyUtils.NotifyListener) {
        // Network state is checked first, so the offline message wins even when rows are already
        // loaded.
        if (NetworkUtils.hasInternetConnection(context)) {
            // itemCount is the size of the currently submitted PagedList, so zero yields the
            // no-records message.
            if (itemCount > 0) {
                listener.onRecordAvailable()
                Timber.v("onRecordAvailable" + itemCount)
            } else {
                listener.onNoRecordAvailable()
                Timber.v("onNoRecordAvailable" + itemCount)
            }
        } else {
            listener.onNoNetworkConnection()
            Timber.v("onNoNetworkConnection")
        }
    }
    
    companion object {
        /**
         * Items with equal id count as the same row, so an update is animated as a change rather
         * than a remove plus insert. Whether the content is unchanged depends on CovidForm's
         * equals.
         */
        val POST_COMPARATOR: DiffUtil.ItemCallback<CovidForm> = object : DiffUtil.ItemCallback<CovidForm>() {
            override fun areItemsTheSame(oldItem: CovidForm, newItem: CovidForm): Boolean {
                return oldItem.id == newItem.id
            }
    
            override fun areContentsTheSame(oldItem: CovidForm, newItem: CovidForm): Boolean {
                return oldItem == newItem
            }
        }
    }
    
}

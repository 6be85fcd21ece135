/*
 * Shows emergency categories as tappable cards, each with a name and an icon loaded through Glide,
 * and passes card taps to an optional EmergencyListener. submitList replaces the adapter's own
 * copy of the categories and redraws every row, and getItemCount reads the size of that same copy.
 * When notifyListener is set, each bind also calls notifyRecordAvailable. That call uses the
 * network state and the current item count to report records, no records or no connection, so it
 * fires once per bound row rather than once per submit.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_category.EmergencyCategoryUi
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

class EmergencyCategoryRVAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater: LayoutInflater
    private val categoryList: ArrayList<EmergencyCategoryUi>

    var listener: EmergencyListener? = null
    var notifyListener: NotifyUtils.NotifyListener? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.emergency_category_row, parent, false)
        return EmergencyCategoryVH(
            layoutView
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as EmergencyCategoryVH
        // Position indexes categoryList directly, so binding depends on getItemCount returning the
        // size of this same list.
        if (categoryList.isNotEmpty()) {
            val ic = categoryList[position]
            viewHolder.tvCategory.text = ic.name
            loadImages(ic, viewHolder)
            viewHolder.cvCategory.setOnClickListener {
                if (listener != null) {
                    // Categories whose id is 0 are not forwarded, so tapping them does nothing
                    // even when a listener is set.
                    if (ic.id != 0L) {
                        listener!!.onClick(position, ic)
                    }
                } else {
                    Timber.v("You have forgot to initialize listener!")
                }
            }
        }
        // This runs after the row is filled in and on every bind, so one submitList that shows
        // five rows can trigger the callback five times.
        if (notifyListener != null) {
            notifyRecordAvailable(notifyListener!!)
        }

    }


    override fun getItemCount(): Int {
        return categoryList.size
    }

    inner class EmergencyCategoryVH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvCategory: AppCompatTextView = itemView.findViewById(R.id.tvCategory)
        var ivCategory: CircleImageView = itemView.findViewById(R.id.ivCategory)
        var cvCategory: CardView = itemView.findViewById(R.id.cvCategory)
    }

    /**
     * The items are copied into the adapter's list rather than keeping the caller's list. An empty
     * input makes itemCount 0, so no rows bind and no availability callback fires from binding.
     */
    fun submitList(icList: List<EmergencyCategoryUi>) {
        categoryList.clear()
        categoryList.addAll(icList)
        notifyDataSetChanged()
        Timber.v("count file account list : " + icList.size)
    }


    interface EmergencyListener {
        fun onClick(position: Int, category: EmergencyCategoryUi)
    }

    /**
     * The connection check comes before the count, so an offline device always gets
     * onNoNetworkConnection even when rows exist. When online, 3 categories give onRecordAvailable
     * and 0 give onNoRecordAvailable.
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

    private lateinit var layoutView: View

    init {
        layoutInflater = LayoutInflater.from(context)
        categoryList = ArrayList()
    }

    /**
     * Glide is started from the adapter's context. centerInside fits the icon inside the view
     * without cropping, and AUTOMATIC leaves the choice of what to cache on disk to Glide.
     */
    private fun loadImages(
        ic: EmergencyCategoryUi,
        viewHolder: EmergencyCategoryVH
    ) {
        Glide.with(context).load(ic.iconUrl)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(viewHolder.ivCategory)
    }
}

/*
 * Shows incident categories as clickable cards and reports record or network status to an optional
 * NotifyUtils listener. submitList copies categories into the adapter's own list and triggers a
 * full rebind. Each bind fills the name for the current locale, loads the icon with Glide,
 * attaches a click handler that forwards to listener, and then calls notifyRecordAvailable. Both
 * listeners are public nullable fields that callers assign after construction.
 */
package com.fenriria.nepalpolice.features.generalpublic.reportincident.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import timber.log.Timber

class IncidentCategoryRVAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater: LayoutInflater
    var notifyListener: NotifyUtils.NotifyListener? = null
    var listener: CategoryListener? = null
    /**
     * Owned by the adapter; submitList clears and refills it, so the caller's list is never kept.
     */
    private val incidentCategories: MutableList<IncidentCategory>
    private lateinit var layoutView: View
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        layoutView = LayoutInflater.from(parent.context).inflate(R.layout.incident_category_row, parent, false)
        return RouteViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        holder as RouteViewHolder
        // An empty list gives getItemCount of 0, so this guard only guards against binding with no
        // data.
        if (incidentCategories.isNotEmpty()) {
            val category = incidentCategories[position]
            val categoryName = getCategoryName(context, category)
            holder.tvIncidentCategory.text = categoryName
            //set image
            val imageID = category.icon
            Glide.with(context)
                .load(imageID)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.ivIncidentCategory)

            // The handler passes the position captured at bind time together with the category.
            holder.cvCategory.setOnClickListener {
                if (listener != null) {
                    // a category with id 0 is not selectable
                    if (category.id != 0L) {
                        listener!!.onClick(position, category)
                    }
                } else {
                    Timber.v("You have forgot to initialize listener!")
                }
            }
        }
        // This runs once per bound row, so the notify listener can receive the same status many
        // times during one layout pass.
        if (notifyListener != null) {
            notifyRecordAvailable(notifyListener!!)
        }
    }

    private fun getCategoryName(context: Context, incidentCategory: IncidentCategory): String? {
       // Returns the English name when English is the selected locale and the Nepali name
       // otherwise; either may be null.
       return if (LocaleManager.isEnglishSelected(context))
           incidentCategory.categoryName
        else
           incidentCategory.nepaliCategoryName
    }

    override fun getItemCount(): Int {
        return incidentCategories.size
    }

    /**
     * The adapter uses this as its single way to replace data; notifyDataSetChanged rebinds every
     * visible row.
     */
    fun submitList(incidentCategories: List<IncidentCategory>) {
        this.incidentCategories.clear()
        this.incidentCategories.addAll(incidentCategories)
        notifyDataSetChanged()
        Timber.v("count file account list : " + incidentCategories.size)
    }

    /**
     * The network check comes first, so being offline outranks the item count: offline with 5
     * items gives onNoNetworkConnection, while online with 0 items gives onNoRecordAvailable.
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
     * Looks up the row's text, image and card views once so that binding does not search the view
     * tree again.
     */
    inner class RouteViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvIncidentCategory: AppCompatTextView
        var ivIncidentCategory: AppCompatImageView
        var cvCategory: CardView

        init {
            tvIncidentCategory = itemView.findViewById(R.id.tvIncidentCategory)
            ivIncidentCategory = itemView.findViewById(R.id.ivIncidentCategory)
            cvCategory = itemView.findViewById(R.id.cvCategory)
        }
    }

    interface CategoryListener {
       fun onClick(position: Int, category: IncidentCategory)
    }

    init {
        layoutInflater = LayoutInflater.from(context)
        incidentCategories = ArrayList()
    }
}

/*
 * Shows a list of assigned incidents as card rows in a RecyclerView. submitList swaps in the whole
 * backing list and redraws, onCreateViewHolder inflates a row, and onBindViewHolder fills it with
 * a Glide-loaded icon, a category name chosen by locale, the date and the description. A tap on a
 * card is passed to listener with the bound position and item, but only once listener has been
 * assigned; until then the tap is only logged. After each bind, notifyListener, if set, is told
 * whether the device is offline, has records, or has none.
 */
package com.fenriria.nepalpolice.features.police.assignedincident.adapter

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
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncident
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

class AssignedIncidentRVAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional status callback; when null, binding reports no status.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    /**
     * Must be assigned before a card tap for onOpen to fire; read only behind the isInitialized
     * check below.
     */
    lateinit var listener: IncidentListener

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty, so getItemCount is 0 until submitList is called.
     */
    private var assignedList: List<AssignedIncident> = ArrayList()
    private lateinit var layoutView: View

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.assignedincident_row, parent, false)

        return AssignedIncidentVH(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: AssignedIncidentVH = holder as AssignedIncidentVH

        // An empty list leaves the row unfilled, but the status report below still runs.
        if (assignedList.isNotEmpty()) {
            val assignedIncident: AssignedIncident = assignedList[position]

            Glide.with(context).load(assignedIncident.icon)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(vh.ivIncidentCategory)

            val categoryName = getCategoryName(assignedIncident)
            vh.tvCategory.text = categoryName
            vh.assignedDate.text = assignedIncident.assignedDateString ?: ""
            vh.tvDescription.text = assignedIncident.description ?: ""

            vh.cvAssignedIncidentRow.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The check is needed because reading an unassigned lateinit property
                        // throws instead of returning null.
                        if (this@AssignedIncidentRVAdapter::listener.isInitialized) {
                            listener?.onOpen(position, assignedIncident)
                        } else {
                            Timber.v("You have forgot to initiazlie listener!")
                        }
                    }
                }
            )
        }

        // Runs for every bound row, so the status listener is called once per row shown, not once
        // per list.
        notifyListener?.let {
            notifyRecordAvailable(it)
        }
    }

    /**
     * An English locale picks categoryName, any other picks categoryNameNp; either may be null.
     */
    private fun getCategoryName(myIncident: AssignedIncident): String? {
        return if (LocaleManager.isEnglishSelected(context)) {
            myIncident.categoryName
        } else {
            myIncident.categoryNameNp
        }
    }

    override fun getItemCount(): Int {
        return assignedList.size
    }

    inner class AssignedIncidentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivIncidentCategory: CircleImageView = itemView.findViewById(R.id.iv_incident_category)
        var tvCategory: AppCompatTextView = itemView.findViewById(R.id.tvCategory)
        var assignedDate: AppCompatTextView = itemView.findViewById(R.id.tvAssignedDate)
        var tvDescription: AppCompatTextView = itemView.findViewById(R.id.tvDescription)
        var tvDetail: AppCompatTextView = itemView.findViewById(R.id.tvDetail)
        var cvAssignedIncidentRow: CardView = itemView.findViewById(R.id.cvAssignedIncidentRow)
    }

    /**
     * Keeps the given list reference and rebinds all visible rows, with no item-level diffing.
     */
    fun submitList(assignedList: List<AssignedIncident>) {
        this.assignedList = assignedList
        notifyDataSetChanged()

        Timber.v("count file accountlist : " + assignedList.size)
    }

    /**
     * position is the index captured when the row was bound.
     */
    interface IncidentListener {
        fun onOpen(position: Int, assignedIncident: AssignedIncident?)
    }

    /**
     * Network is checked first, so being offline reports onNoNetworkConnection even with items
     * loaded; online with 3 items gives onRecordAvailable, with 0 gives onNoRecordAvailable.
     */
    fun notifyRecordAvailable(listener: NotifyUtils.NotifyListener) {
        if (NetworkUtils.hasInternetConnection(context)) {
            if (itemCount > 0) {
                listener.onRecordAvailable()
                Timber.v("onRecordAvailable" + getItemCount())
            } else {
                listener.onNoRecordAvailable()
                Timber.v("onNoRecordAvailable" + getItemCount())
            }
        } else {
            listener.onNoNetworkConnection()
            Timber.v("onNoNetworkConnection")
        }
    }
}

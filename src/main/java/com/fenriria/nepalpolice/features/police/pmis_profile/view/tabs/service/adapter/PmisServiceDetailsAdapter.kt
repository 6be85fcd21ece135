/*
 * Shows PMIS service records as rows of a seven-column table in a RecyclerView. setServiceDetails
 * replaces the adapter's list and triggers a full rebind. onBindViewHolder then passes each record
 * to its ServiceDetailsViewHolder, which fills the text columns. The holder also stripes the row
 * background gray or white by the parity of the record's serial number.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.service.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisService
import com.fenriria.nepalpolice.utils.DateAndTimeUtils

class PmisServiceDetailsAdapter :
    RecyclerView.Adapter<PmisServiceDetailsAdapter.ServiceDetailsViewHolder>() {

    /**
     * The adapter keeps its own list, because addAll copies the elements. Later changes to the
     * caller's list show up only after another setServiceDetails call.
     */
    private val mServiceDetails = ArrayList<PmisService>()

    /**
     * Clearing first means the call replaces the list rather than appending to it, and an empty
     * input empties the table. notifyDataSetChanged rebinds every visible row.
     */
    fun setServiceDetails(serviceDetails: List<PmisService>) {
        mServiceDetails.clear()
        mServiceDetails.addAll(serviceDetails)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mServiceDetails.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceDetailsViewHolder {
        // Passing parent with attachToRoot set to false gives the row the parent's layout params,
        // while RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pmis_service_content, parent, false)
        return ServiceDetailsViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServiceDetailsViewHolder, position: Int) {
        holder.bind(mServiceDetails[position])
    }

    class ServiceDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up once per holder, so bind does not repeat findViewById when a
         * holder is recycled.
         */
        private val tvSerialNumber: TextView = itemView.findViewById(R.id.tvSerialNumber)
        private val tvActivity: TextView = itemView.findViewById(R.id.tvActivity)
        private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        private val tvOffice: TextView = itemView.findViewById(R.id.tvOffice)
        private val tvServiceGroup: TextView = itemView.findViewById(R.id.tvServiceGroup)
        private val tvRank: TextView = itemView.findViewById(R.id.tvRank)
        private val tvOrderingBody: TextView = itemView.findViewById(R.id.tvOrderingBody)

        fun bind(serviceDetails: PmisService) {

            val serialNumber = serviceDetails.serialNumber
            // Both background branches are set on every bind, because holders are reused. Without
            // the white branch, a recycled row that was gray would stay gray.
            setAlternateBackgroundColorsInColumns(serialNumber)

            tvSerialNumber.text = serialNumber.toString()
            tvActivity.text = serviceDetails.name
            // The BS and AD activity dates are combined into one column text by
            // DateAndTimeUtils.getMergedDate.
            tvDate.text = DateAndTimeUtils.getMergedDate(serviceDetails.activityDateBs, serviceDetails.activityDateAd)
            tvOffice.text = serviceDetails.toOffice
            tvServiceGroup.text = serviceDetails.toServiceType
            tvRank.text = serviceDetails.toPost
            tvOrderingBody.text = serviceDetails.authorizedOrgName

        }

        /**
         * The stripe follows the serial number, not the adapter position. For example, serial 2
         * gives gray, serial 3 gives white, and a null serial gives white.
         */
        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
            if (serialNumber != null && serialNumber.isEven()) {
                setGrayBackgroundInAllViews()
            } else {
                setWhiteBackgroundInAllViews()
            }
        }

        private fun setWhiteBackgroundInAllViews() {
            val backgroundResource = R.drawable.bg_white_with_one_sided_border
            setBackgroundInAllColumns(backgroundResource)
        }

        private fun setGrayBackgroundInAllViews() {
            val backgroundResource = R.drawable.bg_grey_with_one_sided_border
            setBackgroundInAllColumns(backgroundResource)
        }

        /**
         * The drawable is set on each column view rather than on itemView, so every cell gets its
         * own one-sided border.
         */
        private fun setBackgroundInAllColumns(backgroundResource: Int) {
            tvSerialNumber.setBackgroundResource(backgroundResource)
            tvActivity.setBackgroundResource(backgroundResource)
            tvDate.setBackgroundResource(backgroundResource)
            tvOffice.setBackgroundResource(backgroundResource)
            tvServiceGroup.setBackgroundResource(backgroundResource)
            tvRank.setBackgroundResource(backgroundResource)
            tvOrderingBody.setBackgroundResource(backgroundResource)
        }

    }


}

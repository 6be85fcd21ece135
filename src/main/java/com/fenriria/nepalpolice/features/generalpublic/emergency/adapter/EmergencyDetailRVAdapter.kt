/*
 * Shows emergency contacts as cards with a name, joined phone numbers, a call button and a
 * view-on-map button, and supports searching by name. There are two lists: emergencyDetails holds
 * the full set given to submitList and is handed to the filter, while filteredEmergencyDetails is
 * the list that item count and binding read. Both submitList and published filter results replace
 * the shown list in place and then redraw all rows. Call taps go to the optional listener
 * property, which is split by how many numbers exist. Map taps go to the clickListener that the
 * constructor requires.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail.EmergencyDetailUi
import com.fenriria.nepalpolice.framework.CustomFilter
import timber.log.Timber

class EmergencyDetailRVAdapter(
    private val clickListener: EmergencyDetailClickListener
) : RecyclerView.Adapter<EmergencyDetailRVAdapter.EmergencyDetailVH>(), Filterable {

    private val emergencyDetails: ArrayList<EmergencyDetailUi> = ArrayList()
    private var filteredEmergencyDetails: ArrayList<EmergencyDetailUi> = ArrayList()


    /**
     * The list is cleared and refilled in place rather than swapped for a new one, so a list
     * obtained earlier from getList reflects the change.
     */
    fun setFilteredEmergencyDetails(emergencyDetails: List<EmergencyDetailUi>) {
        filteredEmergencyDetails.clear()
        filteredEmergencyDetails.addAll(emergencyDetails)
        notifyDataSetChanged()
    }

    /**
     * This returns the live shown list, not a copy, so callers see later submits and filter
     * results through it.
     */
    fun getList(): List<EmergencyDetailUi> {
        return filteredEmergencyDetails
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EmergencyDetailVH {
        val layoutView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.emergency_detail_row, parent, false)
        return EmergencyDetailVH(
            layoutView
        )
    }


    override fun onBindViewHolder(holder: EmergencyDetailVH, position: Int) {

        if (filteredEmergencyDetails.isEmpty()) {
            return
        }

        val emergencyDetail = filteredEmergencyDetails[position]
        holder.tvName.text = emergencyDetail.name
        if (!emergencyDetail.hasGeoPoint()) {
            hideViewOnMapButton(holder)
        } else {
            // recycled holders may still have the button hidden
            holder.btnViewOnMap.visibility = View.VISIBLE
        }
        // Clearing the text when no number exists stops a recycled row from still showing the
        // previous contact's numbers.
        if (emergencyDetail.isPhoneNumberAvailable()) {
            val concatenatedPhoneNumbers = emergencyDetail.getConcatenatedPhoneNumbers()
            holder.tvPhoneNumbers.text = concatenatedPhoneNumbers
        } else {
            holder.tvPhoneNumbers.text = ""
        }
        // Both click handlers are set again on every bind, so a recycled button always acts on the
        // item currently bound to it.
        btnViewOnMapListener(holder, emergencyDetail)
        btnCallListener(holder, emergencyDetail, position)
    }

    private fun btnViewOnMapListener(
        viewHolder: EmergencyDetailVH,
        emergencyDetail: EmergencyDetailUi
    ) {
        viewHolder.btnViewOnMap.setOnClickListener {
            clickListener.viewOnMapClicked(emergencyDetail)
        }
    }


    /**
     * The numbers are gathered when the button is tapped, not when the row binds. Exactly one
     * usable number goes to onCallSingleNumber. Any other count, including zero, goes to onCall
     * with the whole list. The call button is passed on as the anchor view.
     */
    private fun btnCallListener(
        viewHolder: EmergencyDetailVH,
        emergencyDetail: EmergencyDetailUi,
        position: Int
    ) {
        viewHolder.btnCall.setOnClickListener {
            val phoneNumbers = getPhoneNumbers(emergencyDetail)
            if (listener != null) {
                if (phoneNumbers.size == 1) {
                    listener!!.onCallSingleNumber(
                        position,
                        emergencyDetail,
                        phoneNumbers[0],
                        viewHolder.btnCall
                    )
                } else {
                    listener!!.onCall(position, emergencyDetail, phoneNumbers, viewHolder.btnCall)
                }
            } else {
                Timber.v("You have forgot to initiazlie listener!")
            }
        }
    }


    /**
     * The numbers are kept in field order from number1 to number5, skipping null or blank ones.
     * For example, number1 set, number2 blank and number3 set give a list of two, which leads to
     * onCall.
     */
    private fun getPhoneNumbers(emergencyDetail: EmergencyDetailUi): ArrayList<String> {
        val list = ArrayList<String>()
        if (!emergencyDetail.number1.isNullOrBlank()) {
            list.add(emergencyDetail.number1)
        }
        if (!emergencyDetail.number2.isNullOrBlank()) {
            list.add(emergencyDetail.number2)
        }
        if (!emergencyDetail.number3.isNullOrBlank()) {
            list.add(emergencyDetail.number3)
        }
        if (!emergencyDetail.number4.isNullOrBlank()) {
            list.add(emergencyDetail.number4)
        }
        if (!emergencyDetail.number5.isNullOrBlank()) {
            list.add(emergencyDetail.number5)
        }
        return list

    }


    private fun hideViewOnMapButton(viewHolder: EmergencyDetailVH) {
        viewHolder.btnViewOnMap.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return filteredEmergencyDetails.size
    }

    /**
     * The full set is stored for the filter and also shown in full, so any earlier search result
     * is replaced until the filter runs again.
     */
    fun submitList(icList: List<EmergencyDetailUi>) {
        emergencyDetails.clear()
        emergencyDetails.addAll(icList)
        Timber.v("count file accountlist : " + icList.size)
        setFilteredEmergencyDetails(icList)
    }

    override fun getFilter(): CustomFilter<EmergencyDetailUi> {
        // The same filter instance is returned on every call.
        return filter
    }

    // Filters the full list by name, case-insensitively
    private val filter: CustomFilter<EmergencyDetailUi> = object :
        CustomFilter<EmergencyDetailUi>(emergencyDetails) {
        // A null name never matches. The test is a substring check, so the query "pol" matches the
        // name "Police".
        override fun matchesCriteria(
            userQuery: String,
            item: EmergencyDetailUi
        ): Boolean {
            return (item.name?.contains(userQuery, true) == true)
        }

        override fun publishResults(query: CharSequence?, filterResult: Filter.FilterResults?) {
            // The results are cast to a list of EmergencyDetailUi. Null results leave the shown
            // list unchanged.
            val list = filterResult?.values as List<EmergencyDetailUi>?
            list?.let { setFilteredEmergencyDetails(it) }
        }
    }


    inner class EmergencyDetailVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: AppCompatTextView = itemView.findViewById(R.id.tvName)
        var tvPhoneNumbers: AppCompatTextView = itemView.findViewById(R.id.tvPhoneNumbers)
        var btnCall: AppCompatImageButton = itemView.findViewById(R.id.btnCall)
        var btnViewOnMap: AppCompatImageButton = itemView.findViewById(R.id.btnViewOnMap)
        var cvEmergencyDetail: CardView = itemView.findViewById(R.id.cvEmergencyDetail)

    }

    /**
     * This listener is optional. While it is null, call taps only write a log line.
     */
    var listener: EmergencyListener? = null


    interface EmergencyListener {
        fun onCallSingleNumber(
            position: Int,
            emergencyDetail: EmergencyDetailUi,
            phone: String,
            anchorView: View
        )

        fun onCall(
            position: Int,
            emergencyDetail: EmergencyDetailUi,
            phoneList: ArrayList<String>,
            anchorView: View
        )
    }

    /**
     * Unlike EmergencyListener, this one is required through the constructor, so map taps always
     * have a receiver.
     */
    interface EmergencyDetailClickListener {
        fun viewOnMapClicked(emergencyDetail: EmergencyDetailUi)
    }




}

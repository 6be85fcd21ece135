/*
 * Lists a fixed set of police phone numbers, each labelled with its owner when one is present, and
 * passes the tapped entry to the click listener given at construction. The list is set only in the
 * constructor, and there is no method here to replace it.
 */
package com.fenriria.nepalpolice.features.generalpublic.policestationnew.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.policestationnew.PolicePhoneNumber
import com.fenriria.nepalpolice.utils.click_listeners.SingleParamItemClickListener

class PolicePhoneNumberRvAdapter(
    private val phoneNumbers: List<PolicePhoneNumber>,
    private val clickListener: SingleParamItemClickListener<PolicePhoneNumber>
) : RecyclerView.Adapter<PolicePhoneNumberRvAdapter.PolicePhoneNumberViewHolder>() {

    override fun getItemCount(): Int = phoneNumbers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PolicePhoneNumberViewHolder {
        // The item_phone_number layout has to contain a view with the id android.R.id.text1,
        // because the view holder looks it up by that id.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_phone_number, parent, false)
        return PolicePhoneNumberViewHolder(view, clickListener)
    }

    override fun onBindViewHolder(holder: PolicePhoneNumberViewHolder, position: Int) {
        val policePhoneNumber = phoneNumbers[position]
        holder.bind(policePhoneNumber)
    }

    inner class PolicePhoneNumberViewHolder(itemView: View,
                                            private val clickListener: SingleParamItemClickListener<PolicePhoneNumber>) :
        RecyclerView.ViewHolder(itemView) {

        private val tvPhoneNumber: TextView = itemView.findViewById(android.R.id.text1)

        fun bind(policePhoneNumber: PolicePhoneNumber) {
            // With number 100 and owner Duty the row shows "100 (Duty)", and with an empty owner
            // it shows only "100".
            tvPhoneNumber.text = if (policePhoneNumber.owner.isEmpty()) {
                policePhoneNumber.phoneNumber
            } else {
                "${policePhoneNumber.phoneNumber} (${policePhoneNumber.owner})"
            }

            // The listener is set again on every bind, so a recycled row reports the item that is
            // bound to it now.
            itemView.setOnClickListener {
                clickListener.onItemClick(policePhoneNumber)
            }
        }
    }
}

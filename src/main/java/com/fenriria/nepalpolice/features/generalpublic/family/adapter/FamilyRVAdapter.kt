/*
 * Lists family members in a RecyclerView, one family_row per entry, each with a full name, a
 * mobile number and edit and delete actions. Callers replace the whole list through submitList,
 * which redraws every row. They set listener to receive row clicks, which pass the row position
 * and the Family that was bound to it. When listener is null, clicks are only logged.
 */
package com.fenriria.nepalpolice.features.generalpublic.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.family.dto.Family
import timber.log.Timber

class FamilyRVAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: FamilyListener? = null
    private var familyList: List<Family> = arrayListOf()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var context: Context
    private lateinit var layoutView: View

    init {
        this.context = context
    }

    inner class FamilyVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvFullName: AppCompatTextView = itemView.findViewById(R.id.tvFullName)
        var tvMobileNumber: AppCompatTextView = itemView.findViewById(R.id.tvMobileNumber)
        var tvDelete: AppCompatTextView = itemView.findViewById(R.id.tvDelete)
        var tvEdit: AppCompatTextView = itemView.findViewById(R.id.tvEdit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated from the parent's context, and layoutView keeps only the most recently
        // created row.
        layoutView = LayoutInflater.from(parent.context).inflate(R.layout.family_row, parent, false)
        return FamilyVH(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as FamilyVH

        if (familyList.size > 0) {
            val family = familyList[position]

            vh.tvFullName.text = family.firstName + " " + family.lastName

            // A null or blank mobile shows R.string.hyphen instead.
            val mobileNumber = if (family.mobile.isNullOrBlank()) {
                context.getString(R.string.hyphen)
            } else
                family.mobile

            vh.tvMobileNumber.text = "" + mobileNumber

            // Handlers are reattached on every bind, so a recycled row reports the family it
            // currently shows.
            vh.tvDelete.setOnClickListener(View.OnClickListener {
                if (listener != null) {
                    listener!!.onDelete(position, family)
                } else {
                    Timber.v("You have forgot to initiazlie listener!")
                }
            })

            vh.tvEdit.setOnClickListener(View.OnClickListener {
                if (listener != null) {
                    listener!!.onEdit(position, family)
                } else {
                    Timber.v("You have forgot to initiazlie listener!")
                }
            })
        }


    }

    override fun getItemCount(): Int {
        return familyList.size
    }

    /**
     * The given list replaces the old reference, and notifyDataSetChanged rebinds every visible
     * row.
     */
    fun submitList(icList: List<Family>) {
        familyList = icList
        notifyDataSetChanged()
        Timber.v("count file accountlist : " + icList.size)
    }

    /**
     * Implemented by the screen that owns the adapter to handle the edit and delete actions.
     */
    interface FamilyListener {
        fun onDelete(position: Int, family: Family)
        fun onEdit(position: Int, family: Family)
    }
}

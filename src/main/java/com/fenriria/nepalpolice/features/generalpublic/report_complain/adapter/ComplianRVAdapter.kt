/*
 * Shows complaint categories in a RecyclerView, each row giving the English and Nepali category
 * name, and reports a tapped row through ComplainListener. The list starts empty and is filled by
 * submitList, which swaps in the whole list and rebinds every row. The listener must be assigned
 * before the user taps a row, otherwise the tap is only logged and ignored.
 */
package com.fenriria.nepalpolice.features.generalpublic.report_complain.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.report_complain.dto.ComplainCategory
import timber.log.Timber

class ComplianRVAdapter(
    var context: Context,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Empty until submitList runs, so getItemCount returns 0 and no rows are drawn before then.
     */
    private var keyValueList = mutableListOf<ComplainCategory>()
    private lateinit var layoutView: View
    var listener: ComplainListener? = null

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.complian_row, parent, false)
        // Every holder created here is a KeyValueVH, which is what makes the cast in
        // onBindViewHolder hold.
        return KeyValueVH(layoutView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position_map: Int) {
        val mObject = keyValueList[position_map]
        (holder as ComplianRVAdapter.KeyValueVH).tvTitle.text = mObject.categoryName
        holder.tvTitleNepali.text = mObject.nepaliCategoryName

        // The position and item are captured when the row is bound, so a tap reports the values
        // from the row's last bind.
        holder.cvComplain.setOnClickListener {
            if (listener != null)
                listener!!.onSelection(position_map, mObject)
            else
                Timber.v("You have forgot to initiazlie listener!")
        }
    }

    override fun getItemCount(): Int {
        return keyValueList.size
    }

    inner class KeyValueVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cvComplain: CardView = itemView.findViewById(R.id.cvComplain)
        var tvTitle: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        var tvTitleNepali: AppCompatTextView = itemView.findViewById(R.id.tv_titleNepali)
    }

    interface ComplainListener {
        fun onSelection(position: Int, complainCategory: ComplainCategory)
    }

    /**
     * The caller's list object is kept as the adapter's data, and notifyDataSetChanged redraws all
     * rows because no per-item changes are worked out.
     */
    fun submitList(icList: MutableList<ComplainCategory>) {
        keyValueList = icList
        this.notifyDataSetChanged()
    }
}

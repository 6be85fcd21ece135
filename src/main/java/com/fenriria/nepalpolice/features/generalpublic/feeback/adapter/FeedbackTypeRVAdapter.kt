/*
 * Shows FeedbackType entries as tappable cards whose title follows the app's selected language.
 * Each tap reports the row position and the entry to listener. submitList replaces the backing
 * list and redraws every row, and getItemCount reads that same list. If no listener is set, a tap
 * only writes a log line.
 */
package com.fenriria.nepalpolice.features.generalpublic.feeback.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.feeback.dto.FeedbackType
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import timber.log.Timber

class FeedbackTypeRVAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface FeedbackTypeListener {
        fun onSelection(position: Int, feedbackType: FeedbackType)
    }

    /**
     * submitList stores the caller's list by reference, so any later change the caller makes to
     * that list shows up at the next bind.
     */
    private var keyValueList: List<FeedbackType> = ArrayList()
    var listener: FeedbackTypeListener? = null
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This field holds only the most recently inflated row.
     */
    private var layoutView: View? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        layoutView = LayoutInflater.from(parent.context).inflate(R.layout.feedbacktype_row, parent, false)
        return KeyValueVH(layoutView!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val keyValue = keyValueList[position]
        val viewHolder = (holder as KeyValueVH)

        viewHolder.tvTitle.text = getFeedbackTypeTitle(viewHolder.itemView.context, keyValue)

        (viewHolder).cvFeedbackType.setOnClickListener {
            if (listener != null)
                listener?.onSelection(position, keyValue)
            else {
                Timber.v("You have forgot to initiazlie listener!")
            }
        }
    }

    /**
     * With English selected the title is name, otherwise nameNp. For example, with English
     * selected and a null name, the early return gives "" and the row shows a blank title.
     */
    private fun getFeedbackTypeTitle(baseContext: Context, keyValue: FeedbackType): String{
        return if (LocaleManager.isEnglishSelected(baseContext)) {
            keyValue.name ?: return ""
        } else {
            keyValue.nameNp ?: return ""
        }
    }

    override fun getItemCount(): Int {
        return keyValueList.size
    }

    fun submitList(icList: List<FeedbackType>) {
        keyValueList = icList
        // Every row is rebound, because no per-item change is computed.
        notifyDataSetChanged()
    }


    /**
     * The card and the title are looked up once per holder and reused on each bind.
     */
    inner class KeyValueVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cvFeedbackType: CardView = itemView.findViewById(R.id.cvFeedbackType)
        var tvTitle: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
    }

}

/*
 * Shows FAQ entries as expandable cards in a RecyclerView. updateEventList replaces the backing
 * list and triggers a full rebind. onCreateViewHolder inflates each row, and onBindViewHolder
 * fills in its question and answer text. Each bound row starts collapsed, and tapping either the
 * arrow or the card toggles the answer section and swaps the arrow icon. When notifyListener is
 * set, every bind also reports network and record state to it through notifyRecordAvailable.
 */
package com.fenriria.nepalpolice.features.generalpublic.faq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.faq.dto.FAQ
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.nepalpolice.utils.NotifyUtils

import timber.log.Timber

/**
 * The context is used for the drawable lookups during binding and for the network check in
 * notifyRecordAvailable.
 */
class FAQListRVAdapter  (var context: Context)  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * The adapter owns this list: only updateEventList changes it, and getItemCount reads its
     * size.
     */
    private val faqList: ArrayList<FAQ> = ArrayList()
    private lateinit var layoutView: View
    var listener: FAQListener? = null
    /**
     * Receives the network and record-state callbacks; while it is null, binding reports nothing.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    interface FAQListener {
        fun openFAQ(position: Int, faq: FAQ)
    }

    /**
     * Inflating against the parent gives the row the RecyclerView's layout params, and passing
     * false leaves attaching to RecyclerView; layoutView is overwritten on each create.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.faq_list_row, parent, false)
        return NepalPoliceListRowViewHolder(layoutView)
    }

    override fun getItemCount(): Int = faqList.size

  /**
   * Keeps the row's child views after one lookup so that rebinding does not search the view tree
   * again.
   */
  inner  class NepalPoliceListRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var cvFAQ: CardView = itemView.findViewById(R.id.cvFAQ)
        var tvQuestion: AppCompatTextView = itemView.findViewById(R.id.tvQuestion)
      var tvAnswer: AppCompatTextView = itemView.findViewById(R.id.tvAnswer)
      var llToggle: LinearLayout = itemView.findViewById(R.id.llToggle)
        var ivArrow: AppCompatImageView = itemView.findViewById(R.id.ivArrow)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val fileHolder = holder as NepalPoliceListRowViewHolder

        if (faqList.isNotEmpty()) {
            val accountUtils = faqList[position]
            fileHolder.tvQuestion.text = accountUtils.question
            fileHolder.tvAnswer.text = accountUtils.answer
            // Rows are recycled, so every bind resets the row to collapsed with a down arrow;
            // otherwise a row expanded earlier could show another FAQ's answer already open.
            fileHolder.llToggle.visibility = View.GONE
            fileHolder.ivArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down))

           // The tap reads the current visibility: VISIBLE collapses the row and shows the down
           // arrow, and GONE expands it and shows the up arrow. INVISIBLE matches neither branch,
           // so the row stays as it is.
           fileHolder.ivArrow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    Timber.v("onClick")
                    if (View.VISIBLE == fileHolder.llToggle.visibility) {
                        fileHolder.llToggle.visibility = (View.GONE)
                        fileHolder.ivArrow.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_arrow_down
                            )
                        )
                    } else if (View.GONE == fileHolder.llToggle.visibility) {
                        fileHolder.llToggle.visibility = (View.VISIBLE)
                        fileHolder.ivArrow.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_arrow_up
                            )
                        )
                    }

                }
            })

            // A tap anywhere on the card runs the same toggle as the arrow, so both read and write
            // the single state held in llToggle's visibility.
            fileHolder.cvFAQ.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    Timber.v("onClick")
                    if (View.VISIBLE == fileHolder.llToggle.visibility) {
                        fileHolder.llToggle.visibility = (View.GONE)
                        fileHolder.ivArrow.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_arrow_down
                            )
                        )
                    } else if (View.GONE == fileHolder.llToggle.visibility) {
                        fileHolder.llToggle.visibility = (View.VISIBLE)
                        fileHolder.ivArrow.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_arrow_up
                            )
                        )
                    }

                }
            })



        }

        // This runs on every bind, so one list refresh can send the same callback once per bound
        // row.
        if (notifyListener != null) notifyRecordAvailable(notifyListener!!)


    }

    /**
     * The whole content is replaced rather than appended to. For example, passing an empty list
     * makes getItemCount return 0 and clears the rows on screen.
     */
    fun updateEventList(faqs: List<FAQ>) {
        faqList.clear()
        faqList.addAll(faqs)
        notifyDataSetChanged()
        Timber.v("count file accountlist : ${faqs.size}")
    }

    /**
     * The network check comes first, so an offline device gets onNoNetworkConnection even when
     * rows are loaded. Online, an itemCount of 3 gives onRecordAvailable and 0 gives
     * onNoRecordAvailable.
     */
    fun notifyRecordAvailable(listener: NotifyUtils.NotifyListener) {
        if (NetworkUtils.hasInternetConnection(context)) {
            if (itemCount > 0) {
                listener.onRecordAvailable()
                Timber.v("onRecordAvailable${itemCount}")
            } else {
                listener.onNoRecordAvailable()
                Timber.v("onNoRecordAvailable${itemCount}")
            }
        } else {
            listener.onNoNetworkConnection()
            Timber.v("onNoNetworkConnection")
        }
    }
}

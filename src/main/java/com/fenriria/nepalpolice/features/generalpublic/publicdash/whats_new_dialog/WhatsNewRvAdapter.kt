/*
 * Binds a list of AppChanges to rows inflated from item_whats_new, showing each icon, title and
 * description. setChanges copies the given list into the adapter's own list and refreshes every
 * row. The row at the last position has its divider made invisible.
 */
package com.fenriria.nepalpolice.features.generalpublic.publicdash.whats_new_dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R

class WhatsNewRvAdapter : RecyclerView.Adapter<WhatsNewRvAdapter.WhatsNewViewHolder>() {

	/**
	 * Later changes to the caller's list do not reach the adapter, because setChanges copies the
	 * elements into this list.
	 */
	private val mChanges = ArrayList<AppChanges>()

	fun setChanges(changes : List<AppChanges>) {
		this.mChanges.clear()
		this.mChanges.addAll(changes)
		notifyDataSetChanged()
	}

	override fun getItemCount() : Int = mChanges.size

	override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : WhatsNewViewHolder {
		val view =
			LayoutInflater.from(parent.context).inflate(R.layout.item_whats_new, parent, false)
		return WhatsNewViewHolder(view)
	}

	override fun onBindViewHolder(holder : WhatsNewViewHolder, position : Int) {
		val appChanges = mChanges[position]
		// With five entries, only position 4 gives isLastItem true.
		val isLastItem = position == itemCount - 1
		holder.bind(appChanges, isLastItem)
	}

	class WhatsNewViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
		private val ivIcon : AppCompatImageView = itemView.findViewById(R.id.ivIcon)
		private val tvTitle : AppCompatTextView = itemView.findViewById(R.id.tvTitle)
		private val tvDescription : AppCompatTextView = itemView.findViewById(R.id.tvDescription)

		fun bind(appChanges : AppChanges, isLastItem : Boolean) {
			ivIcon.setImageResource(appChanges.iconResource)
			tvTitle.text = appChanges.title
			tvDescription.text = appChanges.description
			
			if (isLastItem) hideDivider()
		}

		fun hideDivider() {
			itemView.findViewById<View>(R.id.divider).apply {
				// INVISIBLE hides the divider but keeps its space in the row layout, unlike GONE.
				this.visibility = View.INVISIBLE
			}
		}
	}
}

/*
 * Shows PMenu entries as cards from menu_row, each with its name and an icon loaded by Glide
 * through the row's own context. submitList swaps the list and redraws all rows, and
 * onBindViewHolder fills each row from that list. A tap on a card goes to the listener with the
 * row position and entry.
 */
package com.fenriria.nepalpolice.features.common.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.fenriria.nepalpolice.R
import timber.log.Timber

class PoliceDashRVAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var layoutView: View
    private var menuList: List<PMenu> = mutableListOf<PMenu>()
    /**
     * While this is null, taps are only logged and never delivered.
     */
    var listener: MenuListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.menu_row, parent, false)
        return RouteViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only returns RouteViewHolder, so this cast holds.
        val viewHolder = holder as RouteViewHolder
        if (menuList.isEmpty()) {
            return
        }
        val pMenu = menuList[position]
        viewHolder.tvIncidentCategory.text = pMenu.name

        Glide.with(viewHolder.itemView.context).load(pMenu.icon).into(viewHolder.ivIncidentCategory)

        // The click keeps the position and pMenu from this bind, and a later rebind replaces the
        // listener.
        viewHolder.cvCategory.setOnClickListener {
            if (listener != null)
                listener!!.onClick(position, pMenu)
            else
                Timber.v("You have forgot to initiazlie listener!")

        }

    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    // This method is not efficient in giving update
    fun submitList(icList: List<PMenu>) {
        // The list reference is kept and read by every later bind.
        this.menuList = icList
        notifyDataSetChanged()
        Timber.v("count file accountlist : " + icList.size)
    }


    inner class RouteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvIncidentCategory: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        var ivIncidentCategory: AppCompatImageView = itemView.findViewById(R.id.ivImage)
        var cvCategory: CardView = itemView.findViewById<MaterialCardView>(R.id.cvMenu)
    }

    interface MenuListener {
        fun onClick(position: Int, pMenu: PMenu)
    }

}

/*
 * Shows PMenu entries as cards from menu_row, each with its name and an icon loaded by Glide.
 * submitList swaps the list and redraws every row, onBindViewHolder fills rows from it, and a tap
 * on a card goes to the listener with the row position and entry. The last row, and the row before
 * it when the count is even, get a 64 dp bottom margin.
 */
package com.fenriria.nepalpolice.features.common.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.extensions.convertDpToPixel
import com.fenriria.nepalpolice.framework.extensions.isEven
import timber.log.Timber

class MenuRVAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater: LayoutInflater
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    private lateinit var layoutView: View
    private var menuList: List<PMenu> = mutableListOf<PMenu>()
    /**
     * While this is null, taps are only logged and never delivered.
     */
    var listener: MenuListener? = null

    init {
        layoutInflater = LayoutInflater.from(context)
    }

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

        Glide.with(context).load(pMenu.icon).into(viewHolder.ivIncidentCategory)

        // The click keeps the position and pMenu from this bind, and a later rebind replaces the
        // listener.
        viewHolder.cvCategory.setOnClickListener {
            if (listener != null)
                listener!!.onClick(position, pMenu)
            else
                Timber.v("You have forgot to initiazlie listener!")

        }

        // Extra bottom space under the last row of the grid
        if(position == menuList.lastIndex - 1 && menuList.size.isEven()){
            // This branch runs for the second-to-last entry only when isEven holds for the size.
            // With 6 entries, lastIndex is 5 and position 4 qualifies, but with 5 entries no
            // position does.
            val lp = GridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.bottomMargin = 64f.convertDpToPixel(context).toInt()
            viewHolder.itemView.layoutParams = lp
        }

        // The last entry always gets the margin, so with 6 entries both positions 4 and 5 have it.
        if (position == menuList.lastIndex) {
            val lp = GridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.bottomMargin = 64f.convertDpToPixel(context).toInt()
            viewHolder.itemView.layoutParams = lp
        }

    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    // This method is not efficient in giving update
    fun submitList(icList: List<PMenu>) {
        // The given list is kept as it is and read on every later bind.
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

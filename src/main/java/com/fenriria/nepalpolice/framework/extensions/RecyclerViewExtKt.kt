package com.fenriria.nepalpolice.framework.extensions

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

private const val DEFAULT_GRID_SPAN_COUNT = 3
private const val DEFAULT_GRID_SPACING_DP = 8f

/**
 * A vertical grid of DEFAULT_GRID_SPAN_COUNT columns, as the menu and category grids use.
 */
fun RecyclerView.getDefaultGridLayoutManager(context: Context): GridLayoutManager =
    GridLayoutManager(context, DEFAULT_GRID_SPAN_COUNT, RecyclerView.VERTICAL, false)

/**
 * Equal gaps of DEFAULT_GRID_SPACING_DP between the cells of a grid and around its edges. The
 * column is taken from the item's position, so it suits grids whose items each take one span.
 */
fun RecyclerView.getDefaultGridItemDecoration(context: Context): RecyclerView.ItemDecoration {
    val spacing = DEFAULT_GRID_SPACING_DP.convertDpToPixel(context).toInt()
    return object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount
                ?: DEFAULT_GRID_SPAN_COUNT
            val column = position % spanCount
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        }
    }
}

/**
 * A divider line between the rows of a vertical list.
 */
fun RecyclerView.getDefaultLinearItemDecoration(context: Context): RecyclerView.ItemDecoration =
    DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

/**
 * Sets a vertical LinearLayoutManager.
 */
fun RecyclerView.setupWithDefaultLinearLayoutManager(context: Context) {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
}

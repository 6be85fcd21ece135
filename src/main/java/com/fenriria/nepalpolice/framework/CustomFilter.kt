/*
 * Generic Android Filter over a fixed item list: each performFiltering call builds a fresh list,
 * either every item for a blank query or only those the subclass's matchesCriteria accepts, and
 * hands it to the subclass's publishResults.
 */
package com.fenriria.nepalpolice.framework

import android.widget.Filter

abstract class CustomFilter<T>(private val mItems: List<T>) : Filter() {

    override fun performFiltering(query: CharSequence?): FilterResults {
        val list: ArrayList<T> = ArrayList()
        val userQuery = query.toString()
        // A null query turns into the text "null" through toString, so it goes through
        // matchesCriteria rather than returning all items.
        if (userQuery.isBlank()) {
            list.addAll(mItems)
        } else {
            list.addAll(getFilteredResult(userQuery))
        }

        val filterResults = FilterResults()
        filterResults.count = list.size
        filterResults.values = list

        return filterResults
    }

    private fun getFilteredResult(userQuery: String): ArrayList<T> {
        val list: ArrayList<T> = ArrayList()
        for (item in mItems) {
            if (matchesCriteria(userQuery, item)) {
                list.add(item)
            }
        }
        return list
    }

    abstract fun matchesCriteria(userQuery: String, item: T): Boolean

    abstract override fun publishResults(userQuery: CharSequence?, results: FilterResults?)

}

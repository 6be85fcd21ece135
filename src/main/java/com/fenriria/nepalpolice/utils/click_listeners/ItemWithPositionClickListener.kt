/*
 * Callback contract for item clicks that also report the clicked item's position.
 */
package com.fenriria.nepalpolice.utils.click_listeners

interface ItemWithPositionClickListener<T> {
    fun onItemClick(item : T, position : Int)
}

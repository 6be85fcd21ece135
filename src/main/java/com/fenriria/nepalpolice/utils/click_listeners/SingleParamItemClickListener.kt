/*
 * Callback contract for item clicks that pass only the clicked item, without position.
 */
package com.fenriria.nepalpolice.utils.click_listeners

interface SingleParamItemClickListener<T> {
    fun onItemClick(item : T)
}

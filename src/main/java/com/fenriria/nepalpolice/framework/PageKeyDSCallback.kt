/*
 * Callback that receives one delivered list of items of type T.
 */
package com.fenriria.nepalpolice.framework

interface PageKeyDSCallback<T> {
    fun onResult(data: List<T>)
}

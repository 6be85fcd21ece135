package com.fenriria.nepalpolice.utils

import timber.log.Timber

object ArrayHelper {
    /**
     * Returns a new array holding the elements of [array1] followed by those of [array2].
     * */
    inline fun <reified T> concatenate(array1: Array<T>, array2: Array<T>): Array<T> {
        // Order is kept and either array may be empty; [1, 2] and [3] give [1, 2, 3].
        val list: MutableList<T> = mutableListOf()
        Timber.v("We have first array -> $array1")
        for (element in array1) {
            list.add(element)
        }
        Timber.v("We have second array -> $array2")
        for (element in array2) {
            list.add(element)
        }
        Timber.v("Concatenated array -> $list")
        // T is reified because toTypedArray needs the element type to build an Array<T>.
        return list.toTypedArray()
    }

}

package com.fenriria.nepalpolice.framework.extensions

fun Int.isEven(): Boolean {
    // Kotlin's % keeps the dividend's sign, so -3 % 2 is -1. Comparing with 0 still handles
    // negatives correctly.
    return (this % 2) == 0
}

/**
 * If the number is null returns "N/A". If not returns the string of numeric value.
 *
 * - usage:  var costPrice: Int? = null
 * - costPrice.getNotAvailableIfNull()
 * */
fun Int?.getNotAvailableIfNull(): String {
    return this?.toString() ?: "N/A"
}

/**
 * - If value is null returns 0 else the same value.
 * */
fun Int?.getZeroIfNull(): Int {
    return this ?: 0
}

@get:JvmName("zeroIfNull")
val Int?.zeroIfNull: Int get() = getZeroIfNull()

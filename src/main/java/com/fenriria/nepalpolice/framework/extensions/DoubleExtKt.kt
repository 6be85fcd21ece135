/*
 * Null-safe defaults and string formatting for Doubles.
 */
package com.fenriria.nepalpolice.framework.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import timber.log.Timber

fun Double?.getNotAvailableIfNull(): String {
    return this?.toString() ?: "N/A"
}

fun Double?.getZeroIfNull(): Double {
    return this ?: 0.0
}

/**
 * JvmName stops this getter from clashing on the JVM with the getZeroIfNull function, which has
 * the same signature.
 */
@get:JvmName("zeroIfNull")
val Double?.zeroIfNull: Double get() = getZeroIfNull()

/**
 * Uses the default locale, so 3.14159 gives "3.14" or "3,14". A format error, such as a negative
 * digit count, is logged and toString is returned.
 */
fun Double.roundOff(numberOfDecimalDigits: Int = 2): String {
    return try {
        Timber.v("Before rounding off to $numberOfDecimalDigits digits: $this")
        String.format("%.${numberOfDecimalDigits}f", this).also { afterRoundOff ->
            Timber.v("After rounding off to $numberOfDecimalDigits digits: $afterRoundOff")
        }
    } catch (e: Exception) {
        Timber.v("Caught Exception -> ${e.message}")
        this.toString()
    }
}

/**
 * US symbols, no grouping, at most one fraction digit: 12.0 gives "12", 12.34 gives "12.3".
 */
fun Double.formatForIms(): String {
    val dfs = DecimalFormatSymbols(Locale.US)
    val df = DecimalFormat("0.#", dfs)
    return df.format(this)
}

/*
 * Rounds Floats to strings and converts between dp and pixels by the screen density ratio.
 */
package com.fenriria.nepalpolice.framework.extensions

import android.content.Context
import android.util.DisplayMetrics
import timber.log.Timber

fun Float.roundOff(numberOfDecimalDigits: Int = 2): String {
    return try {
        Timber.v("Before rounding off to $numberOfDecimalDigits digits: $this")
        String.format("%.${numberOfDecimalDigits}f", this).also { afterRoundOff ->
            Timber.v("After rounding off to $numberOfDecimalDigits digits: $afterRoundOff")
        }
    } catch (e: NumberFormatException) {
        this.toString()
    }
}

fun Float.convertDpToPixel(context: Context): Float {
    // The ratio is densityDpi over the 160 dpi baseline, so at 480 dpi, 10 dp gives 30 px;
    // convertPixelsToDp divides by the same ratio.
    return this * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

fun Float.convertPixelsToDp(context: Context): Float {
    return this / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

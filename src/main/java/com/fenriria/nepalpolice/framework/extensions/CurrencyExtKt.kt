/*
 * Formats Doubles as money with two decimal places; the signed form puts a space after the sign.
 */
package com.fenriria.nepalpolice.framework.extensions

import java.text.DecimalFormat
import timber.log.Timber

/**
 * On any exception it logs the message and falls back to Double.toString.
 */
fun Double.formatUsingNepaliCurrencySystem(): String {
    return try {
        val decimalFormat = DecimalFormat("##,##,##,##0.00")
        decimalFormat.format(this)
    } catch (e: Exception) {
        Timber.v("Caught exception -> ${e.message}")
        toString()
    }
}

/**
 * Zero gets no sign, so 0.0 gives "0.00". A negative such as -12.5 becomes "-12.50" and then "-
 * 12.50".
 */
fun Double.formatUsingSignedNepaliCurrencySystem(): String {
    return if (this > 0) {
        "+ ${this.formatUsingNepaliCurrencySystem()}"
    } else {
        addGapAfterSubtractionSign(this.formatUsingNepaliCurrencySystem())
    }
}

private fun addGapAfterSubtractionSign(negativeNumber: String): String {
    return negativeNumber.replace("-", "- ")
}

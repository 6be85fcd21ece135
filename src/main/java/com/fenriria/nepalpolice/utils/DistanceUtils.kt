/*
 * Formats a distance in meters as text, switching to kilometers with two decimals.
 */
package com.fenriria.nepalpolice.utils

import timber.log.Timber

class DistanceUtils {

    companion object {

        fun convertMeterToKMString(meter: Double): String {
            Timber.v("distance:$meter meter")
            val kmDistance = String.format("%.2f", (meter / 1000))
            return "$kmDistance K.M."
        }

        fun convertMeterToKMString(
            meter: Double,
            conversionFrom: Double,
        ): String {
            // With conversionFrom 1000, 850.0 gives "850.0 meter" unrounded, and 1500.0 gives
            // "1.50 K.M.".
            return if (meter < conversionFrom) {
                "$meter meter"
            } else {
                val kmDistance = String.format("%.2f", (meter / 1000))
                "$kmDistance K.M."
            }
        }
    }
}

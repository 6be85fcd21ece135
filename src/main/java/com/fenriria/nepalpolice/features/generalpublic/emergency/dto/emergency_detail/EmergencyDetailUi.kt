/*
 * Holds an emergency contact for display, with up to five phone numbers, coordinates kept as
 * strings, and a name set after construction by EmergencyDetailModelHelper. Its methods report
 * which numbers and coordinates are present and join the numbers into one comma-separated string.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail

import timber.log.Timber

data class EmergencyDetailUi(
    var name: String? = "",

    val id: Long = 0,
    val sId: Long? = 0,
    val emergencyCategoryId: Long? = 0,
    val number1: String? = "",
    val number2: String? = "",
    val number3: String? = "",
    val number4: String? = "",
    val number5: String? = "",
    val latitude: String? = "",
    val longitude: String? = "",
) {
    fun isPhoneNumberAvailable(): Boolean {
        // Returns true once any of the five numbers has non-blank text; if all are null or blank,
        // it returns false.
        val phoneNumbers = listOf<String?>(number1, number2, number3, number4, number5)
        return phoneNumbers.any { !it.isNullOrBlank() }
    }

    fun hasGeoPoint(): Boolean {
        // Parses the coordinates through the helper, so non-numeric coordinate text throws here as
        // well.
        return EmergencyDetailModelHelper.getGeoPointFromEmergencyDetail(this) != null
    }

    fun getConcatenatedPhoneNumbers(): String {
        val phoneNumbers = StringBuilder()
        if (!number1.isNullOrBlank()) phoneNumbers.append(number1).append(", ")
        if (!number2.isNullOrBlank()) phoneNumbers.append(number2).append(", ")
        if (!number3.isNullOrBlank()) phoneNumbers.append(number3).append(", ")
        if (!number4.isNullOrBlank()) phoneNumbers.append(number4).append(", ")
        if (!number5.isNullOrBlank()) phoneNumbers.append(number5)

        val phoneNumbersString = phoneNumbers.toString()
        Timber.v("Concatenated phone numbers -> $phoneNumbersString")
        // Each of the first four numbers appends a trailing ", ", which is trimmed when number5 is
        // blank. For example, "100, 101, " becomes "100, 101", and all-blank numbers give "".
        val lastTwoChar = phoneNumbersString.takeLast(2)
        Timber.v("Last 2 characters $lastTwoChar")
        val containsComma = lastTwoChar == ", "
        Timber.v("Has comma at last -> $containsComma")

        return if (containsComma) {
            phoneNumbersString.dropLast(2)
        } else
            phoneNumbersString
    }
}

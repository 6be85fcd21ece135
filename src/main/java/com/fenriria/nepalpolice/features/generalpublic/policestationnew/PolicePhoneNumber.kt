/*
 * Pairs a phone number with an owner label that defaults to empty.
 */
package com.fenriria.nepalpolice.features.generalpublic.policestationnew

data class PolicePhoneNumber(
    val phoneNumber: String,
    val owner: String = ""
)

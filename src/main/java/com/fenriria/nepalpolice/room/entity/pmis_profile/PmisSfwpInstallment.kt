/*
 * Holds one contribution installment as text fields, each defaulting to an empty string.
 */
package com.fenriria.nepalpolice.room.entity.pmis_profile

data class PmisSfwpInstallment(
    val accumulatedTotal: String = "",
    val amount: String = "",
    val contributionMonth: String = "",
    val depositedDate: String = "",
    val depositingUnit: String = "",
    val interestAccrued: String = ""
){
    /**
     * Body property, so equality ignores it and copy resets it to 0.
     */
    var serialNumber: Int = 0
}

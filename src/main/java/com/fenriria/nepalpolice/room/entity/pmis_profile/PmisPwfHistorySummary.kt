/*
 * Holds one installment history summary as text fields, each defaulting to an empty string.
 */
package com.fenriria.nepalpolice.room.entity.pmis_profile

data class PmisPwfHistorySummary(
    val installmentNumber : String = "",
    val installmentAmount : String = "",
    val interestRate : String = "",
    val totalPrincipalPaidAmount : String = "",
    val totalInterestPaid : String = "",
    val remainingAmount : String = ""
)

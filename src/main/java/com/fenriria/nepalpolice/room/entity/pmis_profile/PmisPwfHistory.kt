/*
 * Holds one payment-history row: an integer row number and nullable strings for the installment,
 * mode, BS date and amounts.
 */
package com.fenriria.nepalpolice.room.entity.pmis_profile

data class PmisPwfHistory(
    val rnum:Int = 0 ,
    val installmentNumber: String? = "" ,
    val paymentMode: String? = "" ,
    val paymentDateInBs: String? = "" ,
    val principalDeduction: String? = "" ,
    val interest: String? = "" ,
    val paymentAmount: String? = "" ,
)

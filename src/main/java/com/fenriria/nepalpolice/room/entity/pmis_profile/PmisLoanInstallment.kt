/*
 * Holds one loan installment row, with every field non-null text that defaults to empty.
 */
package com.fenriria.nepalpolice.room.entity.pmis_profile

data class PmisLoanInstallment(
    val balance: String = "",
    val interest: String = "",
    val loan: String = "",
    val miti: String = "",
    val principle: String = "",
    val repayment: String = ""
){
    var serialNumber: Int = 0
}

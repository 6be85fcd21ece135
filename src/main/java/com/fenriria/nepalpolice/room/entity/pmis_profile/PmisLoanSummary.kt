/*
 * Wraps one nullable summary string, with a serial number kept outside equality.
 */
package com.fenriria.nepalpolice.room.entity.pmis_profile

data class PmisLoanSummary(
    val loanSummary: String? = ""
){
    var serialNumber: Int = 0
}

/*
 * Holds one installment record as text fields defaulting to empty strings, plus a separately set
 * serial number.
 */
package com.fenriria.nepalpolice.room.entity.pmis_profile

data class PmisPwfInstallment(
    val computerCode: String = "",
    val installmentNo: String = "",
    val installmentStatus: String = "",
    val interestRate: String = "",
    val itemTypeName: String = "",
    val loanAmount: String = "",
    val loanDateBs: String = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it, and copy
     * resets it to 0.
     */
    var serialNumber: Int = 0
}

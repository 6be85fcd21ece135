/*
 * Gson model for one amount_paid entry; each field is nullable text that defaults to empty.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto

import com.google.gson.annotations.SerializedName

data class AmountPaid(
    @SerializedName("installment_no")
    val installmentNo: String? = "",
    @SerializedName("interest_rate")
    val interestRate: String? = "",
    @SerializedName("loan_amt")
    val loanAmt: String? = "",
    @SerializedName("rnum")
    val rnum: String? = ""
)

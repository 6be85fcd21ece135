/*
 * Carries one loan installment row as parsed by Gson, each JSON key mapped to a same-named
 * nullable String that defaults to empty text.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.loan_installment.dto

import com.google.gson.annotations.SerializedName

data class PmisLoanInstallmentDto(
    @SerializedName("balance")
    val balance: String? = "",
    @SerializedName("interest")
    val interest: String? = "",
    @SerializedName("loan")
    val loan: String? = "",
    @SerializedName("miti")
    val miti: String? = "",
    @SerializedName("principle")
    val principle: String? = "",
    @SerializedName("repayment")
    val repayment: String? = ""
)

/*
 * Gson model holding one loan_amt value for the PAYMENT_AMT list.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto

import com.google.gson.annotations.SerializedName

data class PAYMENTAMT(
    @SerializedName("loan_amt")
    val loanAmt: String? = ""
)

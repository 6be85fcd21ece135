/*
 * Holds one PWF installment as read from JSON, with each SerializedName key mapped to a Kotlin
 * property. All eight fields are nullable strings, amounts, rates and dates included, so any
 * parsing into numbers must happen later.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.dto

import com.google.gson.annotations.SerializedName

data class PmisPwfInstallmentDto(
    @SerializedName("computer_code")
    val computerCode: String? = "",

    @SerializedName("installment_no")
    val installmentNo: String? = "",

    @SerializedName("installment_status")
    val installmentStatus: String? = "",

    @SerializedName("interest_rate")
    val interestRate: String? = "",

    @SerializedName("item_type_name")
    val itemTypeName: String? = "",

    @SerializedName("loan_amt")
    val loanAmount: String? = "",

    @SerializedName("loan_date_bs")
    val loanDateBs: String? = "",

    @SerializedName("rnum")
    val rnum: String? = ""
)

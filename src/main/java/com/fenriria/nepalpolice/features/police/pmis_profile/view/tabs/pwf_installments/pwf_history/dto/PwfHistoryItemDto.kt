/*
 * Holds one PWF installment row as read by Gson, with each JSON key mapped through its serialized
 * name to a nullable string field.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, and amounts, dates and numbers all stay as text, so
 * callers must parse them before any arithmetic.
 */
data class PwfHistoryItemDto(
    @SerializedName("installment_no")
    val installmentNo: String? = "",
    @SerializedName("interest")
    val interest: String? = "",
    @SerializedName("payment_amt")
    val paymentAmt: String? = "",
    @SerializedName("payment_date_bs")
    val paymentDateBs: String? = "",
    @SerializedName("payment_mode")
    val paymentMode: String? = "",
    @SerializedName("principal_deduction")
    val principalDeduction: String? = "",
    @SerializedName("rnum")
    val rnum: String? = ""
)

/*
 * Gson model for the whole history response, made of six lists. Each list is nullable and defaults
 * to empty, so callers must handle both null and empty. The pwfHistorys list holds the row items.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto

import com.google.gson.annotations.SerializedName

data class PmisPwfHistoryDto(
    @SerializedName("amount_paid")
    val amountPaid: List<AmountPaid>? = emptyList(),
    @SerializedName("interest")
    val interest: List<Interest>? = emptyList(),
    @SerializedName("PAYMENT_AMT")
    val pAYMENTAMT: List<PAYMENTAMT>? = emptyList(),
    @SerializedName("paidamount")
    val paidamount: List<Paidamount>? = emptyList(),
    @SerializedName("Principal")
    val principal: List<Principal>? = emptyList(),
    @SerializedName("pwfHistorys")
    val pwfHistoryItemDtos: List<PwfHistoryItemDto>? = emptyList()
)

/*
 * Carries one transaction detail for a request: the received amount, the detail id and its items.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.request_dto

import com.google.gson.annotations.SerializedName

/**
 * Items are typed Any, so Gson writes each one by its runtime type.
 */
data class TransactionDetail(

    @SerializedName("receivedNumber")
    val receivedNumber: Double? = 0.0,

    @SerializedName("transactionDetailId")
    val transactionDetailId: Int? = 0,

    @SerializedName("transactionItemDtos")
    val transactionItemDtos: List<Any>? = listOf()

)

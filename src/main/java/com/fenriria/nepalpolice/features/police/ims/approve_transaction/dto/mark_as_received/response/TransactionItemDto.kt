/*
 * One item entry inside a TransactionDetail, read by Gson from that detail's transactionItemDtos
 * array.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.mark_as_received.response

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON keeps the default here, such as 0 or an empty string.
 */
data class TransactionItemDto(
    @SerializedName("inventoryId")
    val inventoryId: String? = "",
    @SerializedName("inventoryItemId")
    val inventoryItemId: Int? = 0,
    @SerializedName("receivedStatus")
    val receivedStatus: String? = "",
    @SerializedName("uniqueNumber")
    val uniqueNumber: String? = ""
)

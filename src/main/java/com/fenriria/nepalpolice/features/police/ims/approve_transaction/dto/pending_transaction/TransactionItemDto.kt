/*
 * Represents one item in a TransactionDetail's transactionItemDtos list; its uniqueNumber feeds
 * that class's unique-number join and counts, and receivedStatus is the only mutable field.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction

import com.google.gson.annotations.SerializedName

data class TransactionItemDto(
    @SerializedName("inventoryId")
    val inventoryId: String? = "",
    @SerializedName("inventoryItemId")
    val inventoryItemId: Int? = 0,
    @SerializedName("receivedStatus")
    var receivedStatus: String? = "",
    @SerializedName("uniqueNumber")
    val uniqueNumber: String? = ""
)

/*
 * One line of the mark-as-received reply, with its counts and its list of item entries
 * (TransactionItemDto); Gson builds it from JSON. Every parameter has a default, so Kotlin also
 * gives the class a no-argument constructor that Gson can use.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.mark_as_received.response

import com.google.gson.annotations.SerializedName

/**
 * The counts are Double?, so a JSON number 5 is read as 5.0. The three Any? fields take whatever
 * JSON value arrives: a string, a Double, a map, or null.
 */
data class TransactionDetail(
    @SerializedName("demandNumber")
    val demandNumber: Double? = 0.0,
    @SerializedName("description")
    val description: Any? = Any(),
    @SerializedName("inventorySubCategoryId")
    val inventorySubCategoryId: Int? = 0,
    @SerializedName("inventorySubCategoryNameEnglish")
    val inventorySubCategoryNameEnglish: String? = "",
    @SerializedName("inventorySubCategoryNameNepali")
    val inventorySubCategoryNameNepali: String? = "",
    @SerializedName("receivedNumber")
    val receivedNumber: Double? = 0.0,
    @SerializedName("remarksForInsufficientSupply")
    val remarksForInsufficientSupply: Any? = Any(),
    @SerializedName("returnedNumber")
    val returnedNumber: Any? = Any(),
    @SerializedName("suppliedNumber")
    val suppliedNumber: Double? = 0.0,
    @SerializedName("transactionDetailId")
    val transactionDetailId: Int? = 0,
    @SerializedName("transactionItemDtos")
    val transactionItemDtos: List<TransactionItemDto?>? = listOf(),
    @SerializedName("unit")
    val unit: String? = ""
)

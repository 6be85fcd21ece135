/*
 * Holds one transaction line as Gson reads it from JSON, mapping each SerializedName key onto a
 * nullable property. The demanded, supplied and received counts arrive as Double, while keys with
 * no fixed shape are kept as Any?.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.update_received_number

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. Gson then leaves a key
 * absent from the JSON at its default, but an explicit JSON null still gives null.
 */
data class TransactionDetail(
    @SerializedName("demandNumber")
    val demandNumber: Double? = 0.0,
    @SerializedName("description")
    val description: Any? = Any(),
    @SerializedName("inventorySubCategoryId")
    val inventorySubCategoryId: Any? = Any(),
    @SerializedName("inventorySubCategoryNameEnglish")
    val inventorySubCategoryNameEnglish: Any? = Any(),
    @SerializedName("inventorySubCategoryNameNepali")
    val inventorySubCategoryNameNepali: Any? = Any(),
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
    val transactionItemDtos: List<Any?>? = listOf(),
    @SerializedName("unit")
    val unit: Any? = Any()
)

package com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction

import com.google.gson.annotations.SerializedName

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
    var receivedNumber: Double? = null,
    @SerializedName("remarksForInsufficientSupply")
    val remarksForInsufficientSupply: Any? = Any(),
    @SerializedName("returnedNumber")
    val returnedNumber: Any? = Any(),
    @SerializedName("suppliedNumber")
    val suppliedNumber: Double? = 0.0,
    @SerializedName("transactionDetailId")
    val transactionDetailId: Int? = 0,
    @SerializedName("transactionItemDtos")
    val transactionItemDtos: ArrayList<TransactionItemDto>? = arrayListOf(),
    @SerializedName("unit")
    val unit: String? = ""
){
    /**
     * Only null counts as not filled, so a received number of 0.0 counts as filled.
     */
    fun isReceivedNumberNotFilled(): Boolean {
        return  receivedNumber == null
    }


    /**
     * Returns null for a null list and "" for an empty one; null numbers join as "null", and blank
     * ones are kept, unlike in the counts below.
     */
    fun getUniqueNumbers(): String? {
        return transactionItemDtos?.map { it.uniqueNumber }?.joinToString()
    }

    /**
     * Check if this transaction item has multiple unique numbers.
     * @return true if there are multiple unique numbers, false otherwise.
     */
    fun hasMultipleUniqueNumbers(): Boolean {
        // The elvis binds before the comparison, so a null list counts as 0 and gives false; blank
        // numbers are not counted.
        return transactionItemDtos?.count { !it.uniqueNumber.isNullOrBlank() } ?: 0 > 1
    }

    /**
     * Check if this transaction item has a unique number.
     * @return true if there is a unique number, false otherwise.
     */
    fun hasUniqueNumber(): Boolean {
        return transactionItemDtos?.count { !it.uniqueNumber.isNullOrBlank() } ?: 0 > 0
    }

}

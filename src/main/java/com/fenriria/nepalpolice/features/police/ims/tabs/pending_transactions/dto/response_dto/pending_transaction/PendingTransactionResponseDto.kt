/*
 * Models the server's reply to a pending-transactions query, which Gson fills from JSON.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.pending_transaction

import com.google.gson.annotations.SerializedName

/**
 * The list comes from the "data" key and is null when that key is absent. The "status_code" key is
 * read into statusCode.
 */
data class PendingTransactionResponseDto(

    @SerializedName("errors")
    val errors: Any? = Any(),

    @SerializedName("httpStatus")
    val httpStatus: Any? = Any(),

    @SerializedName("message")
    val message: String?= "",

    @SerializedName("status")
    val status: Boolean?= false,

    @SerializedName("status_code")
    val statusCode: Int? = 0,

    @SerializedName("data")
    val pendingTransactions: List<PendingTransactionDtoItem>? = null

)

/*
 * Holds the JSON envelope for a pending transaction's detail, as read by Gson through each
 * SerializedName key: error fields, message, status flag, status code and a payload.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction

import com.google.gson.annotations.SerializedName

/**
 * The payload comes from the JSON key "data". The error fields are typed Any?, so Gson stores
 * whatever JSON shape arrives.
 */
data class PendingTransactionDetailResponseDto(
    @SerializedName("error")
    val error: Any? = Any(),
    @SerializedName("error_description")
    val errorDescription: Any? = Any(),
    @SerializedName("http_status")
    val httpStatus: Any? = Any(),
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("status")
    val status: Boolean? = false,
    @SerializedName("status_code")
    val statusCode: Int? = 0,
    @SerializedName("data")
    val pendingTransactionDetails: PendingTransactionDetail? = null
)

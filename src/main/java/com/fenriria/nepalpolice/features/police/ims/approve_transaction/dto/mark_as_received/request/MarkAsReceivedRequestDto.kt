/*
 * Request body holding a transaction id and status, serialized by Gson under the keys named in
 * each annotation.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.mark_as_received.request

import com.google.gson.annotations.SerializedName

/**
 * The defaults of 0 and "" apply only when a constructor call omits the field, and null may still
 * be passed.
 */
data class MarkAsReceivedRequestDto(
    @SerializedName("transactionId")
    val transactionId: Int? = 0,
    @SerializedName("transactionStatus")
    val transactionStatus: String? = ""
)

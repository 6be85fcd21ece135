/*
 * Gson fills this reply from JSON; every parameter has a default, so a missing key keeps it, while
 * an explicit JSON null sets null.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.mark_as_received.response

import com.google.gson.annotations.SerializedName

data class MarkAsReceivedResponseDto(
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("status")
    val status: Boolean? = false
)

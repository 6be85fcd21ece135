/*
 * Holds a reply that Gson reads from JSON: a data payload, message text and a boolean status, each
 * nullable with a default.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.update_received_number

import com.google.gson.annotations.SerializedName

data class UpdateReceivedNumberDto(
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("status")
    val status: Boolean? = false
)

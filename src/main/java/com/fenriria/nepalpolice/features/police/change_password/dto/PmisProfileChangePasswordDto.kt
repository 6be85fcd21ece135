/*
 * Gson model of a change-password response carrying an optional message.
 */
package com.fenriria.nepalpolice.features.police.change_password.dto

import com.google.gson.annotations.SerializedName

data class PmisProfileChangePasswordDto(
    @SerializedName("message")
    var message: String? = null
)

/*
 * Gson request body for a password change. Each property maps to its snake_case JSON key and
 * defaults to 0 or an empty string.
 */
package com.fenriria.nepalpolice.features.police.change_password.dto

import com.google.gson.annotations.SerializedName

data class PmisProfileChangePasswordRequestDto(
    @SerializedName("computer_code")
    val computerCode: Int? = 0,
    @SerializedName("confirm_password")
    val confirmPassword: String? = "",
    @SerializedName("current_password")
    val currentPassword: String? = "",
    @SerializedName("new_password")
    val newPassword: String? = ""
)

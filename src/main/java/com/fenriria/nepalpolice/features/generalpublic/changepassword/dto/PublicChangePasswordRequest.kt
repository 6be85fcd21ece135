package com.fenriria.nepalpolice.features.generalpublic.changepassword.dto

import com.google.gson.annotations.SerializedName

/**
 * The signed-in public user's password change; the session token says whose password it is.
 */
class PublicChangePasswordRequest(
    @SerializedName("OldPassword")
    var oldPassword: String?,
    @SerializedName("NewPassword")
    var newPassword: String?
)

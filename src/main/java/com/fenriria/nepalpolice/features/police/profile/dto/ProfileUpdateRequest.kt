package com.fenriria.nepalpolice.features.police.profile.dto

import com.google.gson.annotations.SerializedName

/**
 * The police user's new e-mail and mobile number; the session token says whose profile it is.
 */
class ProfileUpdateRequest(
    @SerializedName("Email")
    var email: String?,
    @SerializedName("MobileNo")
    var mobileNo: String?
)

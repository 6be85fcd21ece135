package com.fenriria.nepalpolice.features.common.login.dto

import com.google.gson.annotations.SerializedName

/**
 * Asks to bind a police account to this device. userName is what the user typed at login.
 */
class DeviceChangeRequest(
    @SerializedName("UserName")
    var userName: String?,
    @SerializedName("DeviceId")
    var deviceId: String?
)

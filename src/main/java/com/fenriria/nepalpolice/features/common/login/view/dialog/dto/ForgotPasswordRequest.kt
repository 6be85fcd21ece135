/*
 * Holds the PIN, verification code and new password, which Gson serializes under the keys PIN,
 * VerificationCode and Password.
 */
package com.fenriria.nepalpolice.features.common.login.view.dialog.dto

import com.google.gson.annotations.SerializedName

class ForgotPasswordRequest(
    @SerializedName("PIN")
    var pin: String,
    @SerializedName("VerificationCode")
    var verificationCode: String,
    @SerializedName("Password")
    var password: String
)

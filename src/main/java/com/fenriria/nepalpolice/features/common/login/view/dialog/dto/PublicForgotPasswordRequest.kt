/*
 * Builds a Gson request body from an e-mail, verification code and new password, sending the one
 * e-mail under both UserName and Email.
 */
package com.fenriria.nepalpolice.features.common.login.view.dialog.dto

import com.google.gson.annotations.SerializedName

class PublicForgotPasswordRequest(
    email: String,
    verificationCode: String,
    password: String
) {
    // The e-mail address doubles as the user name
    @SerializedName("UserName")
    var userName: String = email

    @SerializedName("Email")
    var email: String = email

    @SerializedName("VerificationCode")
    var verificationCode: String = verificationCode

    /**
     * The Kotlin name password is sent under the JSON key NewPassword.
     */
    @SerializedName("NewPassword")
    var password: String = password
}

/*
 * Holds a username and a verification code, which Gson serializes under the JSON names UserName
 * and VerificationCode.
 */
package com.fenriria.nepalpolice.features.generalpublic.registration.view

import com.google.gson.annotations.SerializedName

class VerificationRequest(
    @SerializedName("UserName")
    var userName: String?,
    @SerializedName("VerificationCode")
    var verificationCode: String?
)

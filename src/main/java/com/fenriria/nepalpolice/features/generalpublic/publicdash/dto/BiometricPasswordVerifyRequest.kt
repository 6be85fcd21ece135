package com.fenriria.nepalpolice.features.generalpublic.publicdash.dto

import com.google.gson.annotations.SerializedName

/**
 * Checks the password before fingerprint login is turned on. userName is the public user's user
 * name or the police user's PIN.
 */
class BiometricPasswordVerifyRequest(
    @SerializedName("UserName")
    var userName: String?,
    @SerializedName("Password")
    var password: String?
)

package com.fenriria.nepalpolice.features.police.shareddto

import com.google.gson.annotations.SerializedName

/**
 * Asks for the e-mail registered to a police account, identified by its PIN.
 */
class ForgotEmailRequest(
    @SerializedName("PIN")
    var pin: String?
)

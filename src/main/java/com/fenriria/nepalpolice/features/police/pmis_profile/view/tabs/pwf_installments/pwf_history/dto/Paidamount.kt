/*
 * Gson model holding a single paid value as nullable text.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto

import com.google.gson.annotations.SerializedName

data class Paidamount(
    @SerializedName("paid")
    val paid: String? = ""
)

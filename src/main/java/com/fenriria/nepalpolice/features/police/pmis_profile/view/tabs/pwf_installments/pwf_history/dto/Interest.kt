/*
 * Gson model holding one summed interest value as nullable text.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto

import com.google.gson.annotations.SerializedName

data class Interest(
    @SerializedName("sum_interest")
    val sumInterest: String? = ""
)

/*
 * Gson model holding one summed principal value as nullable text.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto

import com.google.gson.annotations.SerializedName

data class Principal(
    @SerializedName("sum_principal")
    val sumPrincipal: String? = ""
)

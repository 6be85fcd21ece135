/*
 * Holds one installment record parsed by Gson from JSON, with every field a nullable String. The
 * SerializedName keys must match the server's spelling exactly, and two of them differ from their
 * property names.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.sfwp_installment.dto

import com.google.gson.annotations.SerializedName

data class PmisSfwpInstallmentDto(
    @SerializedName("AccumulatedTotal") val accumulatedTotal: String? = "",
    @SerializedName("Amount") val amount: String? = "",
    @SerializedName("ContributionMonth") val contributionMonth: String? = "",
    @SerializedName("DepositedDate") val depositedDate: String? = "",
    @SerializedName("DepostingUnit") val depositingUnit: String? = "",
    @SerializedName("InterestAccured") val interestAccrued: String? = ""
)

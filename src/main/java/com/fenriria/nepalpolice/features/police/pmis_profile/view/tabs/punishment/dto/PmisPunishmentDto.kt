/*
 * Holds one punishment record from a personnel profile as Gson reads it from JSON, with each
 * snake_case key bound to a property through @SerializedName. Every value, including ids, the
 * verified flag and both date forms, stays a nullable String, so nothing is parsed here.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.punishment.dto

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * that Gson can use. A key missing from the JSON then leaves the property as an empty string,
 * while an explicit JSON null sets it to null, so readers must handle both.
 */
data class PmisPunishmentDto(
    @SerializedName("auth_desig_name") val authDesigName: String? = "",
    @SerializedName("auth_name") val authName: String? = "",
    @SerializedName("auth_office") val authOffice: String? = "",
    @SerializedName("auth_org_name") val authOrgName: String? = "",
    @SerializedName("auth_position") val authPosition: String? = "",
    @SerializedName("authorized_office_name") val authorizedOfficeName: String? = "",
    @SerializedName("authorized_org_type") val authorizedOrgType: String? = "",
    @SerializedName("authorized_position_name") val authorizedPositionName: String? = "",
    @SerializedName("from_dept") val fromDept: String? = "",
    @SerializedName("from_grade") val fromGrade: String? = "",
    @SerializedName("from_loc") val fromLoc: String? = "",
    @SerializedName("from_office") val fromOffice: String? = "",
    @SerializedName("from_post") val fromPost: String? = "",
    @SerializedName("is_verified") val isVerified: String? = "",
    @SerializedName("letter") val letter: String? = "",
    @SerializedName("personnel_punishment_id") val personnelPunishmentId: String? = "",
    @SerializedName("punishment_date_from_ad") val punishmentDateFromAd: String? = "",
    @SerializedName("punishment_date_from_bs") val punishmentDateFromBs: String? = "",
    @SerializedName("punishment_date_to_ad") val punishmentDateToAd: String? = "",
    @SerializedName("punishment_date_to_bs") val punishmentDateToBs: String? = "",
    @SerializedName("punishment_name") val punishmentName: String? = "",
    @SerializedName("review_name_np") val reviewNameNp: String? = "",
    @SerializedName("rnum") val rnum: String? = "",
    @SerializedName("status") val status: String? = ""
)

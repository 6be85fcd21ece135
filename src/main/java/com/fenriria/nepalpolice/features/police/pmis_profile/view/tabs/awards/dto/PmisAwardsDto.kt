/*
 * Holds one award record from a JSON response, with Gson matching each snake_case key named in a
 * SerializedName annotation to its camelCase property. The only class here, PmisAwardsDto, has no
 * logic, and every value, even amounts, dates and flags, arrives as a nullable String.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.awards.dto

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin on the JVM also generates a no-argument
 * constructor, which Gson uses when it is present. As a result, a key that is absent from the JSON
 * leaves its property as the empty string, while a key sent as an explicit JSON null sets the
 * property to null. Readers must therefore handle both null and empty values for every field.
 * Gson's String adapter also reads JSON numbers and booleans as text, so a cash_amount of 500
 * becomes "500".
 */
data class PmisAwardsDto(
    @SerializedName("auth_desig_name")
    val authDesigName: String? = "",
    @SerializedName("auth_name")
    val authName: String? = "",
    @SerializedName("auth_name_common")
    val authNameCommon: String? = "",
    @SerializedName("auth_org_name")
    val authOrgName: String? = "",
    @SerializedName("auth_org_name_common")
    val authOrgNameCommon: String? = "",
    @SerializedName("authorized_award_type")
    val authorizedAwardType: String? = "",
    @SerializedName("authorized_office_name")
    val authorizedOfficeName: String? = "",
    @SerializedName("authorized_org_type")
    val authorizedOrgType: String? = "",
    @SerializedName("authorized_position_name")
    val authorizedPositionName: String? = "",
    @SerializedName("award_date_ad")
    val awardDateAd: String? = "",
    @SerializedName("award_date_bs")
    val awardDateBs: String? = "",
    @SerializedName("award_name")
    val awardName: String? = "",
    @SerializedName("cash_amount")
    val cashAmount: String? = "",
    @SerializedName("country_name_np")
    val countryNameNp: String? = "",
    @SerializedName("from_dept")
    val fromDept: String? = "",
    @SerializedName("from_grade")
    val fromGrade: String? = "",
    @SerializedName("from_loc")
    val fromLoc: String? = "",
    @SerializedName("from_office")
    val fromOffice: String? = "",
    @SerializedName("from_post")
    val fromPost: String? = "",
    @SerializedName("givenby_auth_desig")
    val givenbyAuthDesig: String? = "",
    @SerializedName("givenby_auth_office")
    val givenbyAuthOffice: String? = "",
    @SerializedName("givenby_auth_org")
    val givenbyAuthOrg: String? = "",
    @SerializedName("givenby_auth_person")
    val givenbyAuthPerson: String? = "",
    @SerializedName("givenby_post_name")
    val givenbyPostName: String? = "",
    @SerializedName("grade_added")
    val gradeAdded: String? = "",
    @SerializedName("is_verified")
    val isVerified: String? = "",
    @SerializedName("letter")
    val letter: String? = "",
    @SerializedName("personnel_award_id")
    val personnelAwardId: String? = "",
    @SerializedName("pos_deg_name_np")
    val posDegNameNp: String? = "",
    @SerializedName("rnum")
    val rnum: String? = "",
    @SerializedName("status")
    val status: String? = ""
)

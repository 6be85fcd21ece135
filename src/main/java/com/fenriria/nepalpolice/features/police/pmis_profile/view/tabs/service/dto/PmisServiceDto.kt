package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.service.dto

import com.google.gson.annotations.SerializedName

/**
 * One entry of the PMIS service history as the server sends it, with snake_case keys like the
 * other PMIS responses. rnum is the entry's serial number.
 */
data class PmisServiceDto(
    @SerializedName("activity_date_ad")
    val activityDateAd: String? = "",
    @SerializedName("activity_date_bs")
    val activityDateBs: String? = "",
    @SerializedName("activity_reason_id")
    val activityReasonId: String? = "",
    @SerializedName("activity_reason_name")
    val activityReasonName: String? = "",
    @SerializedName("activity_type")
    val activityType: String? = "",
    @SerializedName("activity_type_id")
    val activityTypeId: String? = "",
    @SerializedName("auth_desig_name")
    val authDesigName: String? = "",
    @SerializedName("auth_designation")
    val authDesignation: String? = "",
    @SerializedName("auth_name")
    val authName: String? = "",
    @SerializedName("auth_org_name")
    val authOrgName: String? = "",
    @SerializedName("auth_orgaisation")
    val authOrgaisation: String? = "",
    @SerializedName("authorized_office_name")
    val authorizedOfficeName: String? = "",
    @SerializedName("authorized_org_name")
    val authorizedOrgName: String? = "",
    @SerializedName("authorized_org_type")
    val authorizedOrgType: String? = "",
    @SerializedName("authorized_position_name")
    val authorizedPositionName: String? = "",
    @SerializedName("cancelled_date_ad")
    val cancelledDateAd: String? = "",
    @SerializedName("cancelled_date_bs")
    val cancelledDateBs: String? = "",
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("current_office")
    val currentOffice: String? = "",
    @SerializedName("current_office_id")
    val currentOfficeId: String? = "",
    @SerializedName("current_position")
    val currentPosition: String? = "",
    @SerializedName("display_order")
    val displayOrder: String? = "",
    @SerializedName("from_location")
    val fromLocation: String? = "",
    @SerializedName("from_location_id")
    val fromLocationId: String? = "",
    @SerializedName("from_office")
    val fromOffice: String? = "",
    @SerializedName("from_office_id")
    val fromOfficeId: String? = "",
    @SerializedName("from_position_id")
    val fromPositionId: String? = "",
    @SerializedName("from_post")
    val fromPost: String? = "",
    @SerializedName("from_service_type")
    val fromServiceType: String? = "",
    @SerializedName("from_service_type_id")
    val fromServiceTypeId: String? = "",
    @SerializedName("from_special_sector_name")
    val fromSpecialSectorName: String? = "",
    @SerializedName("full_name")
    val fullName: String? = "",
    @SerializedName("group_activity_id")
    val groupActivityId: String? = "",
    @SerializedName("incharge")
    val incharge: String? = "",
    @SerializedName("is_cancelled")
    val isCancelled: String? = "",
    @SerializedName("is_verified")
    val isVerified: String? = "",
    @SerializedName("letter")
    val letter: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("nameall")
    val nameall: String? = "",
    @SerializedName("order_date_bs")
    val orderDateBs: String? = "",
    @SerializedName("person_id")
    val personId: String? = "",
    @SerializedName("personnel_activity_id")
    val personnelActivityId: String? = "",
    @SerializedName("personnel_id")
    val personnelId: String? = "",
    @SerializedName("police_id_number")
    val policeIdNumber: String? = "",
    @SerializedName("police_number")
    val policeNumber: String? = "",
    @SerializedName("remarks")
    val remarks: String? = "",
    @SerializedName("replaced_code")
    val replacedCode: String? = "",
    @SerializedName("replaced_personnel_id")
    val replacedPersonnelId: String? = "",
    @SerializedName("replaced_personnel_name")
    val replacedPersonnelName: String? = "",
    @SerializedName("replaced_police_id_number")
    val replacedPoliceIdNumber: String? = "",
    @SerializedName("reporting_date_ad")
    val reportingDateAd: String? = "",
    @SerializedName("reporting_date_bs")
    val reportingDateBs: String? = "",
    @SerializedName("rnum")
    val rnum: String? = "",
    @SerializedName("seniority_number")
    val seniorityNumber: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("to_grade")
    val toGrade: String? = "",
    @SerializedName("to_incharge_type")
    val toInchargeType: String? = "",
    @SerializedName("to_location")
    val toLocation: String? = "",
    @SerializedName("to_location_id")
    val toLocationId: String? = "",
    @SerializedName("to_office")
    val toOffice: String? = "",
    @SerializedName("to_office_id")
    val toOfficeId: String? = "",
    @SerializedName("to_office_tinpuste")
    val toOfficeTinpuste: String? = "",
    @SerializedName("to_position_id")
    val toPositionId: String? = "",
    @SerializedName("to_post")
    val toPost: String? = "",
    @SerializedName("to_post_tinpuste")
    val toPostTinpuste: String? = "",
    @SerializedName("to_service_type")
    val toServiceType: String? = "",
    @SerializedName("to_service_type_id")
    val toServiceTypeId: String? = "",
    @SerializedName("to_special_sector_name")
    val toSpecialSectorName: String? = ""
)

package com.fenriria.nepalpolice.room.entity.pmis_profile

/**
 * One row of the PMIS service history (postings, transfers and promotions). Fields are in the
 * PmisService table's column order and default to an empty string. authOrganisation and nameAll
 * read through the getters named after their columns, authOrgaisation and nameall.
 */
data class PmisService(
    val activityDateAd: String = "",
    val activityDateBs: String = "",
    val activityReasonId: String = "",
    val activityReasonName: String = "",
    val activityType: String = "",
    val activityTypeId: String = "",
    val authDesigName: String = "",
    val authDesignation: String = "",
    val authName: String = "",
    val authOrgName: String = "",
    @get:JvmName("getAuthOrgaisation")
    val authOrganisation: String = "",
    val authorizedOfficeName: String = "",
    val authorizedOrgName: String = "",
    val authorizedOrgType: String = "",
    val authorizedPositionName: String = "",
    val cancelledDateAd: String = "",
    val cancelledDateBs: String = "",
    val code: String = "",
    val currentOffice: String = "",
    val currentOfficeId: String = "",
    val currentPosition: String = "",
    val displayOrder: String = "",
    val fromLocation: String = "",
    val fromLocationId: String = "",
    val fromOffice: String = "",
    val fromOfficeId: String = "",
    val fromPositionId: String = "",
    val fromPost: String = "",
    val fromServiceType: String = "",
    val fromServiceTypeId: String = "",
    val fromSpecialSectorName: String = "",
    val fullName: String = "",
    val groupActivityId: String = "",
    val incharge: String = "",
    val isCancelled: String = "",
    val isVerified: String = "",
    val letter: String = "",
    val name: String = "",
    @get:JvmName("getNameall")
    val nameAll: String = "",
    val orderDateBs: String = "",
    val personId: String = "",
    val personnelActivityId: String = "",
    val personnelId: String = "",
    val policeIdNumber: String = "",
    val policeNumber: String = "",
    val remarks: String = "",
    val replacedCode: String = "",
    val replacedPersonnelId: String = "",
    val replacedPersonnelName: String = "",
    val replacedPoliceIdNumber: String = "",
    val reportingDateAd: String = "",
    val reportingDateBs: String = "",
    val seniorityNumber: String = "",
    val status: String = "",
    val toGrade: String = "",
    val toInchargeType: String = "",
    val toLocation: String = "",
    val toLocationId: String = "",
    val toOffice: String = "",
    val toOfficeId: String = "",
    val toOfficeTinpuste: String = "",
    val toPositionId: String = "",
    val toPost: String = "",
    val toPostTinpuste: String = "",
    val toServiceType: String = "",
    val toServiceTypeId: String = "",
    val toSpecialSectorName: String = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; 0 lets
     * the database assign the key.
     */
    var serialNumber: Int = 0
}

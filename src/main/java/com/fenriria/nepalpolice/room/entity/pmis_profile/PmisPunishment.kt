/*
 * Holds one punishment record as plain strings that default to empty: the authorizing person and
 * office, the from-department, grade, location, office and post, start and end dates in paired AD
 * and BS forms, and status text.
 */
package com.fenriria.nepalpolice.room.entity.pmis_profile

data class PmisPunishment(
    val authDesigName: String = "" ,
    val authName: String = "" ,
    val authOffice: String = "" ,
    val authOrgName: String = "" ,
    val authPosition: String = "" ,
    val authorizedOfficeName: String = "" ,
    val authorizedOrgType: String = "" ,
    val authorizedPositionName: String = "" ,
    val fromDept: String = "" ,
    val fromGrade: String = "" ,
    val fromLoc: String = "" ,
    val fromOffice: String = "" ,
    val fromPost: String = "" ,
    val isVerified: String = "" ,
    val letter: String = "" ,
    val personnelPunishmentId: String = "" ,
    val punishmentDateFromAd: String = "" ,
    val punishmentDateFromBs: String = "" ,
    val punishmentDateToAd: String = "" ,
    val punishmentDateToBs: String = "" ,
    val punishmentName: String = "" ,
    val reviewNameNp: String = "" ,
    val status: String = "" ,
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and a copy starts again at 0.
     */
    var serialNumber: Int = 0
}

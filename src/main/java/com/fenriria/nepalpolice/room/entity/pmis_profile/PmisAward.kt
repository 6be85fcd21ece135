/*
 * Holds one award record from a personnel profile as plain text values, plus a mutable serial
 * number that sits outside the data-class identity.
 */
package com.fenriria.nepalpolice.room.entity.pmis_profile

/**
 * Every property defaults to an empty string, so an instance can be built with no arguments. The
 * cash amount, both dates and the verification value are stored as text, so any numeric or date
 * handling must parse them first.
 */
data class PmisAward(
    val authDesigName: String = "",
    val authName: String = "",
    val authNameCommon: String = "",
    val authOrgName: String = "",
    val authOrgNameCommon: String = "",
    val authorizedAwardType: String = "",
    val authorizedOfficeName: String = "",
    val authorizedOrgType: String = "",
    val authorizedPositionName: String = "",
    val awardDateAd: String = "",
    val awardDateBs: String = "",
    val awardName: String = "",
    val cashAmount: String = "",
    val countryNameNp: String = "",
    val fromDept: String = "",
    val fromGrade: String = "",
    val fromLoc: String = "",
    val fromOffice: String = "",
    val fromPost: String = "",
    val givenbyAuthDesig: String = "",
    val givenbyAuthOffice: String = "",
    val givenbyAuthOrg: String = "",
    val givenbyAuthPerson: String = "",
    val givenbyPostName: String = "",
    val gradeAdded: String = "",
    val isVerified: String = "",
    val letter: String = "",
    val personnelAwardId: String = "",
    val posDegNameNp: String = "",
    val status: String = ""
){

   /**
    * Because it is declared in the body, equals, hashCode, toString and copy ignore it. A copy
    * resets it to 0, and two awards that differ only here compare equal.
    */
   var serialNumber: Int =0

}

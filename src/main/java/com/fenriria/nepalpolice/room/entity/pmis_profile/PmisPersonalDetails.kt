/*
 * Holds one person's profile as a flat, immutable set of text fields covering identity, contact,
 * posting, retirement and permanent and temporary addresses. No field is parsed or checked here:
 * dates in both the AD and BS forms, IDs and ward numbers are all kept as raw strings. Two
 * instances are equal only when every constructor field matches; the mutable serial number sits
 * outside that comparison.
 */
package com.fenriria.nepalpolice.room.entity.pmis_profile

/**
 * Every parameter is a nullable String with a default, so callers can pass any subset by name.
 * Readers must still handle null, since a field holds null whenever null is passed explicitly.
 */
data class PmisPersonalDetails(
    val birthDistrictId: String?="",
    val bloodGrpName: String?="",
    val cifNumber: String?="",
    val citizenshipNumber: String?="",
    val code: String?="",
    val contactPhone: String?="",
    val currentKaajDateBs: String?="",
    val currentKaajOfficeName: String?="",
    val currentPositionDateBs: String?="",
    val currentPositionName: String?="",
    val currentPositionNameEn: String?="",
    val dobAd: String?="",
    val dobBs: String?="",
    val email: String?="",
    val enfullname: String?="",
    val firstName: String?="",
    val fullname: String?="",
    val gender: String?="",
    val lastName: String?="",
    val migDistrict: String?="",
    val migFedWardNo: String?="",
    val migMun: String?="",
    val migProvince: String?="",
    val mobileNoPersonal: String?="",
    val mobileNumber: String?="",
    val panNumber: String?="",
    val permaFedDistrictId: String?="",
    val permaFedMunId: String?="",
    val permaFedProvinceId: String?="",
    val permaFedWardNo: String?="",
    val permanentDistrictName: String?="",
    val permanentToleName: String?="",
    val permanentVdcMun: String?="",
    val permanentVdcMunName: String?="",
    val permanentWardNo: String?="",
    val permanentZoneName: String?="",
    val photopath: String?="",
    val policeIdNumber: String?="",
    val policeNumber: String?="",
    val providentFundNumber: String?="",
    val retireDateAd: String?="",
    val retireDateBs: String?="",
    val status: String?="",
    val tempDistrictName: String?="",
    val tempFedDistrictId: String?="",
    val tempFedMunId: String?="",
    val tempFedProvinceId: String?="",
    val tempFedWardNo: String?="",
    val tempToleName: String?="",
    val tempVdcMunName: String?="",
    val tempWardNo: String?="",
    val tempZoneName: String?="",
    val workingOfficeName: String?="",
    val workingOfficeNameEn: String?="",
) {
    // Kept out of the constructor, so it takes no part in equals, hashCode, toString or copy
    var serialNumber: Int = 0
}

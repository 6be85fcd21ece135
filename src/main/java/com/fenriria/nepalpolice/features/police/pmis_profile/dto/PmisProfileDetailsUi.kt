/*
 * Holds a profile record as a flat set of text fields, each defaulting to an empty string, so a
 * partial record can be built from whatever values are at hand.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.dto

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, including
 * the three var fields and serialNumber, so changing one of those after storing an instance in a
 * hash-based collection changes its hash. serialNumber defaults to -1 rather than 0, so an
 * instance built without one can be told apart from one given 0 or more; the other properties can
 * change only through copy.
 */
data class PmisProfileDetailsUi(
    var currentPositionName : String = "",
    var fullName : String = "",
    var workingOfficeName : String = "",

    val birthDistrictId : String = "",
    val bloodGrpName  : String = "",
    val cifNumber  : String = "",
    val citizenshipNumber  : String = "",
    val code  : String = "",
    val contactPhone  : String = "",
    val currentKaajDateBs  : String = "",
    val currentKaajOfficeName  : String = "",
    val currentPositionDateBs  : String = "",
    val dobAd  : String = "",
    val dobBs  : String = "",
    val email  : String = "",
    val firstName  : String = "",
    val gender  : String = "",
    val lastName  : String = "",
    val migDistrict  : String = "",
    val migFedWardNo  : String = "",
    val migMun  : String = "",
    val migProvince  : String = "",
    val mobileNoPersonal  : String = "",
    val mobileNumber  : String = "",
    val panNumber  : String = "",
    val permaFedDistrictId  : String = "",
    val permaFedMunId  : String = "",
    val permaFedProvinceId  : String = "",
    val permaFedWardNo  : String = "",
    val permanentDistrictName  : String = "",
    val permanentToleName  : String = "",
    val permanentVdcMun  : String = "",
    val permanentVdcMunName  : String = "",
    val permanentWardNo  : String = "",
    val permanentZoneName  : String = "",
    val photopath  : String = "",
    val policeIdNumber  : String = "",

    val policeNumber  : String = "",
    val providentFundNumber  : String = "",
    val retireDateAd  : String = "",
    val retireDateBs  : String = "",
    val status  : String = "",
    val tempDistrictName  : String = "",
    val tempFedDistrictId  : String = "",
    val tempFedMunId  : String = "",
    val tempFedProvinceId  : String = "",
    val tempFedWardNo  : String = "",
    val tempToleName  : String = "",
    val tempVdcMunName  : String = "",
    val tempWardNo  : String = "",
    val tempZoneName  : String = "",

    var serialNumber : Int = -1

)

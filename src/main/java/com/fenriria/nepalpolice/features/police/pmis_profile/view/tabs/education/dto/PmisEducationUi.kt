/*
 * Holds one education record's values as strings that default to empty, so a record can be built
 * from only the fields that are known.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.education.dto

/**
 * Only instituteName and name are var and can be reassigned after construction, and serialNumber
 * defaults to -1 rather than zero when none is given.
 */
data class PmisEducationUi(
    val cgpa: String = "",
    val completedDateAd: String = "",
    val completedDateBs: String = "",
    val countryNameNp: String = "",
    val division: String = "",
    val divisionCode: String = "",
    val divisionName: String = "",
    val facultyId: String = "",
    val facultyName: String = "",
    val grade: String = "",
    val instituteId: String = "",
    var instituteName: String = "",
    val isVerified: String = "",
    val marksObtained: String = "",
    var name: String = "",
    val percentage: String = "",
    val personnelEducationId: String = "",
    val serialNumber : Int = -1
)

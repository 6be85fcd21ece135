/*
 * Holds one education record as nullable text fields that default to empty strings, so it can be
 * built with no arguments.
 */
package com.fenriria.nepalpolice.room.entity.pmis_profile

data class PmisEducation(
    val cgpa: String? = "",
    val completedDateAd: String? = "",
    val completedDateBs: String? = "",
    val countryNameNp: String? = "",
    val division: String? = "",
    val divisionCode: String? = "",
    val divisionName: String? = "",
    val facultyId: String? = "",
    val facultyName: String? = "",
    val grade: String? = "",
    val instituteId: String? = "",
    val instituteNameEn: String? = "",
    val instituteNameNp: String? = "",
    val isVerified: String? = "",
    val marksObtained: String? = "",
    val nameEn: String? = "",
    val nameNp: String? = "",
    val percentage: String? = "",
    val personnelEducationId: String? = ""
) {
    /**
     * Kept out of the constructor, so equals, hashCode, toString and copy ignore it, and a copy
     * starts at zero.
     */
    var serialNumber: Int = 0
}

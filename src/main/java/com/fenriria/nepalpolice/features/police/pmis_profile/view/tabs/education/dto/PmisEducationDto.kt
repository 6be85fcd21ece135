/*
 * Holds one education record parsed by Gson, with each JSON key bound to a nullable String
 * property through its SerializedName annotation.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.education.dto

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor that Gson can
 * use. A key missing from the JSON then keeps its empty-string default, while an explicit JSON
 * null still sets the property to null. Numeric-looking values such as cgpa, percentage and the
 * ids arrive as strings, so callers must parse them and handle blanks themselves.
 */
data class PmisEducationDto(
    @SerializedName("cgpa")
    val cgpa: String? = "",
    @SerializedName("completed_date_ad")
    val completedDateAd: String? = "",
    @SerializedName("completed_date_bs")
    val completedDateBs: String? = "",
    @SerializedName("country_name_np")
    val countryNameNp: String? = "",
    @SerializedName("division")
    val division: String? = "",
    @SerializedName("division_code")
    val divisionCode: String? = "",
    @SerializedName("division_name")
    val divisionName: String? = "",
    @SerializedName("faculty_id")
    val facultyId: String? = "",
    @SerializedName("faculty_name")
    val facultyName: String? = "",
    @SerializedName("grade")
    val grade: String? = "",
    @SerializedName("institute_id")
    val instituteId: String? = "",
    @SerializedName("institute_name_en")
    val instituteNameEn: String? = "",
    @SerializedName("institute_name_np")
    val instituteNameNp: String? = "",
    @SerializedName("is_verified")
    val isVerified: String? = "",
    @SerializedName("marks_obtained")
    val marksObtained: String? = "",
    @SerializedName("name_en")
    val nameEn: String? = "",
    @SerializedName("name_np")
    val nameNp: String? = "",
    @SerializedName("percentage")
    val percentage: String? = "",
    @SerializedName("personnel_education_id")
    val personnelEducationId: String? = "",
    @SerializedName("rnum")
    val rnum: String? = ""
)

/*
 * Holds one training record as parsed by Gson, with each property bound to the JSON key in its
 * SerializedName. The key must match exactly, including the trailing underscore in batch_no_.
 * Every field is a nullable String, including percentage, marks_obtained and rnum, so numbers
 * arrive as text and nothing is parsed here.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.training.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor. Gson can
 * then build it so that a key absent from the JSON keeps "" while a key sent as null becomes null.
 */
data class PmisTrainingDto(
    @SerializedName("batch_no_")
    val batchNo: String? = "",
    @SerializedName("country_name")
    val countryName: String? = "",
    @SerializedName("division")
    val division: String? = "",
    @SerializedName("division_code")
    val divisionCode: String? = "",
    @SerializedName("division_name")
    val divisionName: String? = "",
    @SerializedName("end_date_ad")
    val endDateAd: String? = "",
    @SerializedName("end_date_bs")
    val endDateBs: String? = "",
    @SerializedName("institute_name_en")
    val instituteNameEn: String? = "",
    @SerializedName("institute_name_np")
    val instituteNameNp: String? = "",
    @SerializedName("is_verified")
    val isVerified: String? = "",
    @SerializedName("marks_obtained")
    val marksObtained: String? = "",
    @SerializedName("name_np")
    val nameNp: String? = "",
    @SerializedName("percentage")
    val percentage: String? = "",
    @SerializedName("personnel_id")
    val personnelId: String? = "",
    @SerializedName("personnel_training_id")
    val personnelTrainingId: String? = "",
    @SerializedName("rnum")
    val rnum: String? = "",
    @SerializedName("start_date_ad")
    val startDateAd: String? = "",
    @SerializedName("start_date_bs")
    val startDateBs: String? = "",
    @SerializedName("training_name_en")
    val trainingNameEn: String? = "",
    @SerializedName("training_name_np")
    val trainingNameNp: String? = ""
)

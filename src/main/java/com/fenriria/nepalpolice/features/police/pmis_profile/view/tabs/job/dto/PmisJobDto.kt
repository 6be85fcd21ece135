/*
 * Holds the job and service details of one profile as Gson deserializes them from a JSON response,
 * for use by the job tab of the profile screen. The single data class holds no logic, so the shape
 * of the JSON alone decides the contents. Every value stays a raw string, and other code must
 * format or parse it.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.job.dto

import com.google.gson.annotations.SerializedName

data class PmisJobDto(
    /*current_kaaj_date_ad*/
    @SerializedName("current_kaaj_date_ad")
    val currentKaajDateAd: String? = "",

    /*current_kaaj_date_bs*/
    @SerializedName("current_kaaj_date_bs")
    val currentKaajDateBs: String? = "",

    /*current_kaaj_location_name*/
    @SerializedName("current_kaaj_location_name")
    val currentKaajLocationName: String? = "",

    /*current_kaaj_office_name*/
    @SerializedName("current_kaaj_office_name")
    val currentKaajOfficeName: String? = "",

    /*current_kaaj_position_name*/
    @SerializedName("current_kaaj_position_name")
    val currentKaajPositionName: String? = "",

    /*current_location_name*/
    @SerializedName("current_location_name")
    val currentLocationName: String? = "",

    /*current_office_name*/
    @SerializedName("current_office_name")
    val currentOfficeName: String? = "",

    /*current_office_name_en*/
    @SerializedName("current_office_name_en")
    val currentOfficeNameEn: String? = "",

    /*current_position_date_ad*/
    @SerializedName("current_position_date_ad")
    val currentPositionDateAd: String? = "",

    /*current_position_date_bs*/
    @SerializedName("current_position_date_bs")
    val currentPositionDateBs: String? = "",

    /*current_position_name*/
    @SerializedName("current_position_name")
    val currentPositionName: String? = "",

    /*current_special_sector_name*/
    @SerializedName("current_special_sector_name")
    val currentSpecialSectorName: String? = "",

    /*job_join_type*/
    @SerializedName("job_join_type")
    val jobJoinType: String? = "",

    /*job_status*/
    @SerializedName("job_status")
    val jobStatus: String? = "",

    /*job_status_name*/
    @SerializedName("job_status_name")
    val jobStatusName: String? = "",

    /*joined_batch_no*/
    @SerializedName("joined_batch_no")
    val joinedBatchNo: String? = "",

    /*joined_date_ad*/
    @SerializedName("joined_date_ad")
    val joinedDateAd: String? = "",

    /*joined_date_bs*/
    @SerializedName("joined_date_bs")
    val joinedDateBs: String? = "",

    /*joined_location_id*/
    @SerializedName("joined_location_id")
    val joinedLocationId: String? = "",

    /*kaaj_special_sector_name*/
    @SerializedName("kaaj_special_sector_name")
    val kaajSpecialSectorName: String? = "",

    /*left_date_ad*/
    @SerializedName("left_date_ad")
    val leftDateAd: String? = "",

    /*left_date_bs*/
    @SerializedName("left_date_bs")
    val leftDateBs: String? = "",

    @SerializedName("retire_age_limit")
    val retireAgeLimit: String? = "",

    @SerializedName("retire_age_limit_bs")
    val retireAgeLimitBs: String? = "",

    /*retire_date_ad*/
    @SerializedName("retire_date_ad")
    val retireDateAd: String? = "",

    /*retire_date_bs*/
    @SerializedName("retire_date_bs")
    val retireDateBs: String? = "",

    @SerializedName("retire_position_term")
    val retirePositionTerm: String? = "",

    @SerializedName("retire_position_term_bs")
    val retirePositionTermBs: String? = "",

    @SerializedName("retire_service_period")
    val retireServicePeriod: String? = "",

    @SerializedName("retire_service_period_bs")
    val retireServicePeriodBs: String? = "",

    /*service_type_name*/
    @SerializedName("service_type_name")
    val serviceTypeName: String? = "",
)

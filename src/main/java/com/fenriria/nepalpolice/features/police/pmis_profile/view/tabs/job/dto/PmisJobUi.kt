/*
 * Holds one person's job details as display strings, each defaulting to an empty string so an
 * instance can be built when any value is absent. Several dates and terms appear twice, with Ad
 * and Bs suffixes, as separate strings.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.job.dto

/**
 * As a data class it gets value equality and copy(). currentOfficeName is the only var, so it
 * alone can be reassigned in place; other changes need copy().
 */
data class PmisJobUi(
    var currentOfficeName: String = "",
    val currentKaajDateAd: String = "",
    val currentKaajDateBs: String = "",
    val currentKaajLocationName: String = "",
    val currentKaajOfficeName: String = "",
    val currentKaajPositionName: String = "",
    val currentLocationName: String = "",
    val currentPositionDateAd: String = "",
    val currentPositionDateBs: String = "",
    val currentPositionName: String = "",
    val currentSpecialSectorName: String = "",
    val jobJoinType: String = "",
    val jobStatus: String = "",
    val jobStatusName: String = "",
    val joinedBatchNo: String = "",
    val joinedDateAd: String = "",
    val joinedDateBs: String = "",
    val joinedLocationId: String = "",
    val kaajSpecialSectorName: String = "",
    val leftDateAd: String = "",
    val leftDateBs: String = "",
    val retireAgeLimit: String = "",
    val retireAgeLimitBs: String = "",
    val retireDateAd: String = "",
    val retireDateBs: String = "",
    val retirePositionTerm: String = "",
    val retirePositionTermBs: String = "",
    val retireServicePeriod: String = "",
    val retireServicePeriodBs: String = "",
    val serviceTypeName: String = ""
)

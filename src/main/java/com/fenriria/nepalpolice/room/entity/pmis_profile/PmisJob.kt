/*
 * Holds a person's job record as plain string fields, with one extra mutable number kept outside
 * the data-class constructor; the code here only stores these values and does no parsing or
 * checks.
 */
package com.fenriria.nepalpolice.room.entity.pmis_profile

/**
 * Every field is a nullable String that defaults to an empty string, so omitted arguments give ""
 * while null can still be passed in explicitly.
 */
data class PmisJob(
    val currentKaajDateAd: String? = "",
    val currentKaajDateBs: String? = "",
    val currentKaajLocationName: String? = "",
    val currentKaajOfficeName: String? = "",
    val currentKaajPositionName: String? = "",
    val currentLocationName: String? = "",
    val currentOfficeName: String? = "",
    val currentOfficeNameEn: String? = "",
    val currentPositionDateAd: String? = "",
    val currentPositionDateBs: String? = "",
    val currentPositionName: String? = "",
    val currentSpecialSectorName: String? = "",
    val jobJoinType: String? = "",
    val jobStatus: String? = "",
    val jobStatusName: String? = "",
    val joinedBatchNo: String? = "",
    val joinedDateAd: String? = "",
    val joinedDateBs: String? = "",
    val joinedLocationId: String? = "",
    val kaajSpecialSectorName: String? = "",
    val leftDateAd: String? = "",
    val leftDateBs: String? = "",
    val retireAgeLimit: String? = "",
    val retireAgeLimitBs: String? = "",
    val retireDateAd: String? = "",
    val retireDateBs: String? = "",
    val retirePositionTerm: String? = "",
    val retirePositionTermBs: String? = "",
    val retireServicePeriod: String? = "",
    val retireServicePeriodBs: String? = "",
    val serviceTypeName: String? = ""
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; two records that
     * differ only here compare equal, and copy resets it to 0.
     */
    var serialNumber: Int = 0
}

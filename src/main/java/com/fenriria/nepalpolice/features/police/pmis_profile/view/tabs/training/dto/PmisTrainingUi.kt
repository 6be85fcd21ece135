/*
 * Holds one personnel training record as plain strings, with dates in both AD and BS forms; empty
 * defaults let callers pass any subset of fields.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.training.dto

/**
 * Only instituteName and trainingName are var, so they can be reassigned after construction;
 * serialNumber is -1 unless one is given.
 */
data class PmisTrainingUi(
    var instituteName: String = "",
    var trainingName: String = "",
    val batchNo: String = "",
    val countryName: String = "",
    val division: String = "",
    val divisionCode: String = "",
    val divisionName: String = "",
    val endDateAd: String = "",
    val endDateBs: String = "",
    val isVerified: String = "",
    val marksObtained: String = "",
    val name: String = "",
    val percentage: String = "",
    val personnelId: String = "",
    val personnelTrainingId: String = "",
    val startDateAd: String = "",
    val startDateBs: String = "",
    val serialNumber: Int = -1
)

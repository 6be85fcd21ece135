/*
 * Pairs each emergency category id with the string and drawable resources for its map marker title
 * and icon.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_category

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.fenriria.nepalpolice.R

enum class EmergencyNumberMarkerType(
    val categoryId: Long,
    @StringRes val titleResource: Int,
    @DrawableRes val imageResource: Int) {
    /**
     * Each constant has a distinct categoryId from 1 to 5, so a lookup by id finds at most one
     * constant.
     */
    POLICE(1L, R.string.police, R.drawable.ic_police_marker),
    AMBULANCE(2L, R.string.ambulance, R.drawable.ic_ambulance_marker),
    HOSPITAL(3L, R.string.hospital, R.drawable.ic_hospital_marker),
    FIRE_BRIGADE(4L, R.string.fire_brigade, R.drawable.ic_fire_truck_marker),
    BLOOD_BANK(5L, R.string.blood_bank, R.drawable.ic_blood_bank_marker),
}

/*
 * Converts stored EmergencyDetail rows into EmergencyDetailUi items, setting each name from the
 * language setting. It also derives an osmdroid GeoPoint from a UI item's latitude and longitude
 * strings. mapAllToUiModel applies the per-item mapping in list order.
 * EmergencyDetailUi.hasGeoPoint calls back into getGeoPointFromEmergencyDetail.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail

import android.content.Context

import com.fenriria.nepalpolice.room.entity.emergency.EmergencyDetail
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager

import org.osmdroid.util.GeoPoint

import timber.log.Timber

object EmergencyDetailModelHelper {
    fun mapAllToUiModel(
        cacheEntity: List<EmergencyDetail>,
        baseContext: Context
    ): List<EmergencyDetailUi> {
        // The output keeps the input's order and size, so an empty list gives an empty list.
        return cacheEntity.map {
            mapToUiModel(it, baseContext)
        }
    }

    private fun mapToUiModel(
        cacheEntity: EmergencyDetail,
        baseContext: Context
    ): EmergencyDetailUi {
        val transformedHeroUi = EmergencyDetailUi(
            id = cacheEntity.id,
            sId = cacheEntity.sId,
            emergencyCategoryId = cacheEntity.emergencyCategoryId,
            number1 = cacheEntity.number1,
            number2 = cacheEntity.number2,
            number3 = cacheEntity.number3,
            number4 = cacheEntity.number4,
            number5 = cacheEntity.number5,
            latitude = cacheEntity.latitude,
            longitude = cacheEntity.longitude
        )

        // The locale is checked again for every item, and any non-English setting selects nameNp.
        if (LocaleManager.isEnglishSelected(baseContext)) {
            Timber.v("English is selected")
            transformedHeroUi.name = cacheEntity.name
        } else {
            Timber.v("Nepali is selected")
            transformedHeroUi.name = cacheEntity.nameNp
        }

        return transformedHeroUi
    }

    fun getGeoPointFromEmergencyDetail(emergencyDetail: EmergencyDetailUi): GeoPoint? {
        if (emergencyDetail.latitude.isNullOrBlank()) return null
        if (emergencyDetail.longitude.isNullOrBlank()) return null

        val geoPoint = GeoPoint(
            emergencyDetail.latitude.toDouble(),
            emergencyDetail.longitude.toDouble()
        )
        return geoPoint
    }
}

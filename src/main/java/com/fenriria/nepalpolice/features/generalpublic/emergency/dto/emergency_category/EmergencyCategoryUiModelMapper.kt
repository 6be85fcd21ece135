/*
 * Turns a stored EmergencyCategory into its UI form by copying the ids and icon fields, then
 * choosing the English or Nepali name from the language setting read through the given context.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_category

import android.content.Context

import com.fenriria.nepalpolice.room.entity.emergency.EmergencyCategory
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager

object EmergencyCategoryUiModelMapper {
    fun mapEmergencyCategory(
        cacheEntity: EmergencyCategory,
        baseContext: Context
    ): EmergencyCategoryUi {
        val transformedHeroUi = EmergencyCategoryUi(
            id = cacheEntity.id,
            sId = cacheEntity.sId,
            icon = cacheEntity.icon,
            iconUrl = cacheEntity.iconUrl,
        )

        // Any non-English setting selects nameNp, and the chosen field replaces the empty default
        // name.
        if (LocaleManager.isEnglishSelected(baseContext)) {
            transformedHeroUi.name = cacheEntity.name
        } else {
            transformedHeroUi.name = cacheEntity.nameNp
        }

        return transformedHeroUi
    }
}

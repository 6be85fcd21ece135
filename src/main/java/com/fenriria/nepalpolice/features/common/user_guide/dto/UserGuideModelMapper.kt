/*
 * Turns user guide DTOs from the server into UI models, choosing the English or Np title and
 * description from the locale setting read through LocaleManager. The list mapper applies the
 * per-item transform in order, so output size and order match the input, and an empty list gives
 * an empty list.
 */
package com.fenriria.nepalpolice.features.common.user_guide.dto

import android.content.Context
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager

object UserGuideModelMapper {

    fun mapAllToUiModel(responses: List<UserGuideDto>, baseContext: Context): List<UserGuideUi> =
            responses.map { transform(it, baseContext) }

    private fun transform(response: UserGuideDto, baseContext: Context): UserGuideUi {
        return UserGuideUi(
                id = response.id,
                userType = response.userType,
                youtubeLink = response.youtubeLink,
                fileName = response.fileName,
                createdDate = response.createdDate,
                modifiedDate = response.modifiedDate,
                documentPath = response.documentPath
        ).also {
            with(baseContext) {
                // Any choice other than English falls to the Np fields.
                if(LocaleManager.isEnglishSelected(this)) {
                    it.title = response.title
                    it.description = response.description
                } else {
                    it.title = response.titleNp
                    it.description = response.descriptionNp
                }
            }
        }
    }
}

/*
 * Turns News and NotificationDto responses into UI models and picks the English or Np text fields
 * based on LocaleManager.isEnglishSelected. Both overloads work the same way. First they build the
 * model with the fields that do not depend on language. Then a when on the locale flag overwrites
 * the title and description fields. The two methods share no state and can be called in any order.
 */
package com.fenriria.nepalpolice.features.generalpublic.news.dto

import android.content.Context

import com.fenriria.nepalpolice.features.generalpublic.notification.dto.NotificationDto
import com.fenriria.nepalpolice.features.generalpublic.notification.dto.NotificationUi
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager

object NewsUiModelMapper {
    /**
     * The id, count, date and type fields are copied as they are. The three text fields start at
     * the NewsUi defaults and are then replaced with the English or Np values, with no null or
     * blank check.
     */
    fun mapNotificationToUiModel(response: News, baseContext: Context): NewsUi {
        val newsUi = NewsUi(
            createdBy = response.createdBy,
            createdDate = response.createdDate,
            newsCount = response.newsCount,
            newsDocId = response.newsDocId,
            newsId = response.newsId,
            publishedDate = response.publishedDate,
            type = response.type
        )
        // Texts are taken in the language chosen by the user
        when (LocaleManager.isEnglishSelected(baseContext)) {
            true -> {
                newsUi.apply {
                    longDescription = response.longDescription
                    shortDescription = response.shortDescription
                    title = response.title
                }
            }
            false -> {
                newsUi.apply {
                    longDescription = response.longDescriptionNp
                    shortDescription = response.shortDescriptionNp
                    title = response.titleNp
                }
            }
        }
        return newsUi
    }

    /**
     * The !! on response.id throws NullPointerException for a DTO without an id. Each text value
     * passes through getNotAvailableIfNullOrBlank, so null or blank input does not reach the model
     * unchanged.
     */
    fun mapNotificationToUiModel(response: NotificationDto, baseContext: Context): NotificationUi {
        val newsUi = NotificationUi(
            id = response.id!!,
            title = response.title.getNotAvailableIfNullOrBlank(),
            description = response.description.getNotAvailableIfNullOrBlank(),
            documentPath = response.documentPath,
            hyperlink = response.hyperlinks,
            publishedDate = response.publishedDate
        )
        // The true branch sets the same English values the constructor already used. Only the
        // false branch changes anything, by swapping in titleNp and descriptionNp.
        when (LocaleManager.isEnglishSelected(baseContext)) {
            true -> {
                newsUi.apply {
                    title = response.title.getNotAvailableIfNullOrBlank()
                    description = response.description.getNotAvailableIfNullOrBlank()
                }
            }
            false -> {
                newsUi.apply {
                    title = response.titleNp.getNotAvailableIfNullOrBlank()
                    description = response.descriptionNp.getNotAvailableIfNullOrBlank()
                }
            }
        }
        return newsUi
    }

}

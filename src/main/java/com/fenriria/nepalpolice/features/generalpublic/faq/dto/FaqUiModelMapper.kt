/*
 * Turns FAQ responses into FAQUi items in the same order, copying the id and choosing the English
 * or Nepali text according to the LocaleManager setting.
 */
package com.fenriria.nepalpolice.features.generalpublic.faq.dto

import android.content.Context

import com.fenriria.nepalpolice.sharedpreferences.LocaleManager

object FaqUiModelMapper {

    fun mapAllToUiModel(responses: List<FAQ>,baseContext: Context): List<FAQUi> {
        return responses.map { mapToUiModel(it, baseContext) }
    }

    private fun mapToUiModel(response: FAQ, baseContext: Context): FAQUi {
        val faqui = FAQUi(faqId = response.faqId)
        // The locale is checked again for each item. Any non-English selection takes the Nepali
        // fields, so a missing translation gives a null question or answer instead of the English
        // text.
        if (LocaleManager.isEnglishSelected(baseContext)) {
            with(response) {
                faqui.apply {
                    question = this@with.question
                    answer = this@with.answer

                }
            }

        } else {
            with(response) {
                faqui.apply {
                    question = this@with.questionInNepali
                    answer = this@with.answerInNepali
                }
            }
        }
        return faqui
    }
}

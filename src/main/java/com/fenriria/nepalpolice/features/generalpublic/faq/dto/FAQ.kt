/*
 * Gson-mapped FAQ record holding an id plus English and Nepali question and answer text; each
 * field starts as null and stays null when its JSON key is absent.
 */
package com.fenriria.nepalpolice.features.generalpublic.faq.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FAQ : Serializable {
    @SerializedName("Id")
    var faqId: String? = null

    @SerializedName("Question")
    var question: String? = null

    @SerializedName("Answer")
    var answer: String? = null

    @SerializedName("QuestionNepali")
    var questionInNepali: String? = null

    @SerializedName("AnswerNepali")
    var answerInNepali: String? = null

}

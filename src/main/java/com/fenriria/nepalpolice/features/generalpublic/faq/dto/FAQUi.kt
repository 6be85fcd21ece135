/*
 * Display-ready FAQ that holds a single language's question and answer, plus the id.
 */
package com.fenriria.nepalpolice.features.generalpublic.faq.dto

import java.io.Serializable

data class FAQUi(
    var question: String? = null,
    var answer: String? = null,
    val faqId: String? = null

) : Serializable

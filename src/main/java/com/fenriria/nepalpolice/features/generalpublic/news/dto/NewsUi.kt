/*
 * Holds one news item ready for display; its three text fields are vars so a mapper can set them
 * after construction.
 */
package com.fenriria.nepalpolice.features.generalpublic.news.dto

data class NewsUi (
    var longDescription: String? = "",
    var shortDescription: String? = "",
    var title: String? = "",
    val createdBy: String? = "",
    val createdDate: String? = "",
    val newsCount: Int? = 0,
    val newsDocId: Int? = 0,
    val newsId: Int? = 0,
    val publishedDate: String? = "",
    val type: String? = ""
)

/*
 * Gson model of one news item: each SerializedName maps a capitalized JSON key to a nullable
 * Kotlin property, and the English title and descriptions each have an Np counterpart. Every
 * parameter has a default, so Kotlin adds a no-argument constructor that Gson can use, and keys
 * missing from the JSON keep their defaults.
 */
package com.fenriria.nepalpolice.features.generalpublic.news.dto

import com.google.gson.annotations.SerializedName

data class News(
        @SerializedName("CreatedBy")
        var createdBy: String? = "",
        @SerializedName("CreatedDate")
        var createdDate: String? = "",
        @SerializedName("LongDescription")
        var longDescription: String? = "",
        @SerializedName("LongDescriptionNp")
        var longDescriptionNp: String? = "",
        @SerializedName("NewsCount")
        var newsCount: Int? = 0,
        @SerializedName("NewsDocId")
        var newsDocId: Int? = 0,
        @SerializedName("NewsId")
        var newsId: Int? = 0,
        @SerializedName("PublishedDate")
        var publishedDate: String? = "",
        @SerializedName("ShortDescription")
        var shortDescription: String? = "",
        @SerializedName("ShortDescriptionNp")
        var shortDescriptionNp: String? = "",
        @SerializedName("Title")
        var title: String? = "",
        @SerializedName("TitleNp")
        var titleNp: String? = "",
        @SerializedName("Type")
        var type: String? = ""
)

/*
 * Gson model of a document linked to a news item through newsId, mapped by the same kind of
 * SerializedName keys.
 */
package com.fenriria.nepalpolice.features.generalpublic.news.dto

import com.google.gson.annotations.SerializedName

data class NewsDocument(
        @SerializedName("Document")
        var document: String? = "",
        @SerializedName("Id")
        var id: Int? = 0,
        @SerializedName("NewsId")
        var newsId: Int? = 0,
        @SerializedName("Type")
        var type: String? = ""
)

/*
 * Holds one user guide record as Gson reads it from JSON, mapping the server's capitalized keys
 * through each @SerializedName. Every field is nullable with an empty or zero default, and the
 * class is java.io.Serializable.
 */
package com.fenriria.nepalpolice.features.common.user_guide.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both the English and Np title/description pairs are kept so the mapper can pick one pair per
 * locale.
 */
data class UserGuideDto(
        @SerializedName("CreateDate") val createdDate: String? = "",
        @SerializedName("Description") val description: String? = "",
        @SerializedName("DescriptionNp") val descriptionNp: String? = "",
        @SerializedName("Document") val document: String? = "",
        @SerializedName("DocumentPath") val documentPath: String? = "",
        @SerializedName("FileName") val fileName: String? = "",
        @SerializedName("Id") val id: Int? = 0,
        @SerializedName("ModifiedDate") val modifiedDate: String? = "",
        @SerializedName("Title") val title: String? = "",
        @SerializedName("TitleNp") val titleNp: String? = "",
        @SerializedName("UserType") val userType: Int? = 0,
        @SerializedName("UserTypeName") val userTypeName: String? = "",
        @SerializedName("YoutubeLink") val youtubeLink: String? = ""
) : Serializable

/*
 * Holds one notification record parsed by Gson, where each SerializedName annotation binds a
 * capitalized JSON key, such as Content or IsPublished, to a camelCase Kotlin property.
 */
package com.fenriria.nepalpolice.features.generalpublic.notification.dto

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson can use the generated no-argument constructor: absent keys
 * keep their defaults, but an explicit JSON null still yields null.
 */
data class NotificationDto(
    @SerializedName("Content")
    val content: String? = "",
    @SerializedName("ContentNp")
    val contentNp: String? = "",
    @SerializedName("CreatedBy")
    val createdBy: String? = "",
    @SerializedName("CreatedDate")
    val createdDate: String? = "",
    @SerializedName("Description")
    val description: String? = "",
    @SerializedName("DescriptionNp")
    val descriptionNp: String? = "",
    @SerializedName("DocumentPath")
    val documentPath: String? = "",
    @SerializedName("Hyperlinks")
    val hyperlinks: String? = "",
    @SerializedName("Id")
    val id: Int? = 0,
    @SerializedName("IsPublished")
    val isPublished: Boolean? = false,
    @SerializedName("NotificationCount")
    val notificationCount: Int? = 0,
    @SerializedName("PublishedDate")
    val publishedDate: String? = "",
    @SerializedName("Title")
    val title: String? = "",
    @SerializedName("TitleNp")
    val titleNp: String? = "",
    @SerializedName("UserType")
    val userType: String? = ""
)

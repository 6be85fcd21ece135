/*
 * Smaller notification shape with non-null id; title, description and documentPath stay
 * reassignable.
 */
package com.fenriria.nepalpolice.features.generalpublic.notification.dto

data class NotificationUi(
    val id: Int,
    var title: String?,
    var description: String?,
    var documentPath: String?,
    val hyperlink: String?,
    val publishedDate: String?
)

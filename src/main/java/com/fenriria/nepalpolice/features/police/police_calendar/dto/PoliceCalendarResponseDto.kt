/*
 * Models one calendar entry from JSON, with its attached CalendarDoc list, two title variants, a
 * publish flag and created/modified audit strings.
 */
package com.fenriria.nepalpolice.features.police.police_calendar.dto

import com.google.gson.annotations.SerializedName

data class PoliceCalendarResponseDto(
    @SerializedName("CalendarDoc")
    val calendarDoc: List<CalendarDoc>? = emptyList(),
    @SerializedName("CreatedBy")
    val createdBy: String? = "",
    @SerializedName("CreatedDate")
    val createdDate: String? = "",
    @SerializedName("Id")
    val id: Int? = 0,
    @SerializedName("IsPublished")
    val isPublished: Boolean? = false,
    @SerializedName("ModifiedBy")
    val modifiedBy: String? = "",
    @SerializedName("ModifiedDate")
    val modifiedDate: String? = "",
    @SerializedName("Title")
    val title: String? = "",
    @SerializedName("TitleNp")
    val titleNp: String? = "",
) {
    /**
     * Declared in the class body rather than the constructor, so equals, hashCode, toString and
     * copy ignore it. It starts at 0 and can be set after parsing.
     */
    var uniqueKey: Int = 0

}

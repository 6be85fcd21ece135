/*
 * Holds one document record for a calendar entry, parsed from JSON by Gson through the serialized
 * key names. Every constructor parameter has a default, so a key missing from the JSON keeps its
 * default, while an explicit JSON null still yields null.
 */
package com.fenriria.nepalpolice.features.police.police_calendar.dto

import com.google.gson.annotations.SerializedName

data class CalendarDoc(
    @SerializedName("CalendarId")
    val calendarId: Int? = 0,
    @SerializedName("Description")
    val description: String? = "",
    @SerializedName("DocumentName")
    val documentName: String? = "",
    @SerializedName("DocumentPath")
    val documentPath: String? = "",
    @SerializedName("DocumentType")
    val documentType: Any? = Any(),
    @SerializedName("FileName")
    val fileName: String? = "",
    @SerializedName("Id")
    val id: Int? = 0,
    @SerializedName("OrderId")
    val orderId: Int? = 0,
)

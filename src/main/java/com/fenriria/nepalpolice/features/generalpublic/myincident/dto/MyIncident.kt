/*
 * Holds one incident or COVID-19 report row as decoded by Gson, with each SerializedName binding a
 * property to its JSON key, including the lowercase status key. Because every parameter has a
 * default, Kotlin emits a no-arg constructor, so fields absent from the JSON keep these defaults
 * instead of null. Email is typed Any? with a bare Any() placeholder.
 */
package com.fenriria.nepalpolice.features.generalpublic.myincident.dto

import com.google.gson.annotations.SerializedName

data class MyIncident(

    @SerializedName("CategoryName")
    var categoryName: String? = "",
    @SerializedName("CategoryNameNp")
    var categoryNameNp: String? = "",
    @SerializedName("CreatedDate")
    var createdDate: String? = "",
    @SerializedName("Description")
    var description: String? = "",
    @SerializedName("Email")
    var email: Any? = Any(),
    @SerializedName("HistoryDateTime")
    var historyDateTime: String? = "",
    @SerializedName("IMEI")
    var iMEI: String? = "",
    @SerializedName("Icon")
    var icon: String? = "",
    @SerializedName("Id")
    var id: String? = "",
    @SerializedName("IncidentCategoryId")
    var incidentCategoryId: Int? = 0,
    @SerializedName("IncidentLat")
    var incidentLat: String? = "",
    @SerializedName("IncidentLong")
    var incidentLong: String? = "",
    @SerializedName("Latitude")
    var latitude: String? = "",
    @SerializedName("Longitude")
    var longitude: String? = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("UserId")
    var userId: String? = ""
)

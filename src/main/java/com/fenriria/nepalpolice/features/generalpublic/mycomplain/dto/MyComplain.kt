/*
 * Holds one complaint record as returned by the complaint list endpoints and parsed with Gson,
 * whose @SerializedName keys map the server's JSON names onto these properties.
 */
package com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key absent from the JSON stays null;
 * coordinates and dates arrive as strings, and the status key is lowercase unlike the rest.
 */
data class MyComplain(

    @SerializedName("CategoryName")
    var categoryName: String? = null,

    @SerializedName("NepaliCategoryName")
    var categoryNameNp: String? = null,

    @SerializedName("ComplainCategoryId")
    var complainCategoryId: Int? = null,

    @SerializedName("ComplainLat")
    var complainLat: String? = null,

    @SerializedName("ComplainLong")
    var complainLong: String? = null,

    @SerializedName("CreatedDate")
    var createdDate: String? = null,

    @SerializedName("Description")
    var description: String? = null,

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("HistoryDateTime")
    var historyDateTime: String? = null,

    @SerializedName("IMEI")
    var iMEI: String? = null,

    @SerializedName("Icon")
    var icon: String? = null,

    @SerializedName("Id")
    var id: String? = null,

    @SerializedName("Latitude")
    var latitude: String? = null,

    @SerializedName("Longitude")
    var longitude: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("UserId")
    var userId: String? = null

)

/*
 * Gson model for one patrolling record from the server, mapping PascalCase JSON keys onto nullable
 * properties.
 */
package com.fenriria.nepalpolice.features.police.patrolling.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Keys missing
 * from the JSON therefore keep these defaults, while an explicit JSON null still yields null.
 */
data class PatrollingStatus(

    @SerializedName("DistrictId")
    var districtId: Int? = 0,

    @SerializedName("EndDatetime")
    var endDatetime: String? = "",

    @SerializedName("EndDatetimestring")
    var endDatetimestring: String? = "",

    @SerializedName("Id")
    var id: String? = "",

    @SerializedName("MunicipalityId")
    var municipalityId: Int? = 0,

    @SerializedName("StartDatetime")
    var startDatetime: String? = "",

    @SerializedName("StartDatetimestring")
    var startDatetimestring: String? = "",

    @SerializedName("Status")
    var status: Boolean? = false,

    @SerializedName("UserId")
    var userId: String? = "",

    @SerializedName("WalkieTalkieNumber")
    var walkieTalkieNumber: String? = ""
)

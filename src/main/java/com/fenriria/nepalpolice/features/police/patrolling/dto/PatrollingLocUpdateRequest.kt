/*
 * Gson request body carrying a patrol's latitude and longitude together with its patrol id.
 */
package com.fenriria.nepalpolice.features.police.patrolling.dto

import com.google.gson.annotations.SerializedName

data class PatrollingLocUpdateRequest(

    @SerializedName("Latitude")
    var latitude: String? = "",

    @SerializedName("Longitude")
    var longitude: String? = "",

    @SerializedName("PatrollingId")
    var patrollingId: String? = "")

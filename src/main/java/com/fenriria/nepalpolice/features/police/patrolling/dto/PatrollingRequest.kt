/*
 * Gson request body with a user's coordinates, user id and walkie-talkie number, each defaulting
 * to an empty string.
 */
package com.fenriria.nepalpolice.features.police.patrolling.dto

import com.google.gson.annotations.SerializedName

data class PatrollingRequest(

    @SerializedName("Latitude")
    var latitude: String? = "",

    @SerializedName("Longitude")
    var longitude: String? = "",

    @SerializedName("UserId")
    var userId: String? = "",

    @SerializedName("WalkieTalkieNumber")
    var walkieTalkieNumber: String? = "")

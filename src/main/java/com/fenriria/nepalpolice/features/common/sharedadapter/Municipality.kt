/*
 * Gson maps the keys Id, Municipality, MunicipalityNp and DistrictId to these fields. Serializable
 * lets an instance travel in Intent or Bundle extras.
 */
package com.fenriria.nepalpolice.features.common.sharedadapter

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Municipality(
    @SerializedName("Id")
    var municipalityId: Long? = 0L,
    @SerializedName("Municipality")
    var name: String? = "",
    @SerializedName("MunicipalityNp")
    var nameNp: String? = "",
    @SerializedName("DistrictId")
    var districtId: Long? = 0L
) : Serializable

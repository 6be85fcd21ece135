/*
 * Gson body sent with a location update; each JSON key is capitalised, and every field defaults to
 * empty.
 */
package com.fenriria.nepalpolice.features.generalpublic.panicmode.dto

import com.google.gson.annotations.SerializedName

data class PanicRequest(
    @SerializedName("Latitude")
    var latitude : String ?= "" ,
    @SerializedName("Longitude")
    var longitude : String ?= "",
    @SerializedName("PanicModeId")
    var panicModeId : String ?= ""
)

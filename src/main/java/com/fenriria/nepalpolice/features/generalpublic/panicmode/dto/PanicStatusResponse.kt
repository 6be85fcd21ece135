/*
 * Gson reply to a location update; a missing Status reads as false.
 */
package com.fenriria.nepalpolice.features.generalpublic.panicmode.dto

import com.google.gson.annotations.SerializedName

data class PanicStatusResponse(
    @SerializedName("Status")
    var status : Boolean ?= false
)

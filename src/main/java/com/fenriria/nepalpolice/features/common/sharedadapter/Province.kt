/*
 * Serializable province record whose Gson annotations map the JSON keys ProvinceId, States and
 * StatesNp onto its fields.
 */
package com.fenriria.nepalpolice.features.common.sharedadapter

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Province (
    @SerializedName("ProvinceId")
    var provinceId: Long? = 0,
    @SerializedName("States")
    var states: String? = "",
    @SerializedName("StatesNp")
    var statesNP: String? = ""
):Serializable

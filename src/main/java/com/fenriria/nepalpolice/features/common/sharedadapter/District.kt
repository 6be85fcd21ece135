/*
 * Gson fills these fields from the JSON keys Id, Name, NameNp and ProvinceId. Serializable lets a
 * District be written into Intent or Bundle extras.
 */
package com.fenriria.nepalpolice.features.common.sharedadapter

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class District(
    @SerializedName("Id")
    var districtId: Long? = 0L,
    @SerializedName("Name")
    var name: String? = "",
    @SerializedName("NameNp")
    var nameNp: String? = "",
    @SerializedName("ProvinceId")
    var provinceId: Long? = 0L
) : Serializable

/*
 * Room entity for emergencyDetail rows, also parsed by Gson. Each row holds a named entry with up
 * to five phone numbers and a location.
 */
package com.fenriria.nepalpolice.room.entity.emergency

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Only Id maps to sId, while id stays the local key. emergencyCategoryId is a plain column with no
 * foreign key constraint. Latitude and longitude are stored as strings, so callers must parse them
 * before use.
 */
@Entity(tableName = "emergencyDetail")
data class EmergencyDetail(
    @PrimaryKey
    var id: Long = 0,

    @SerializedName("Id")
    var sId: Long? = 0,

    @SerializedName("EmergencyCategoryId")
    var emergencyCategoryId: Long? = 0,

    @SerializedName("Name")
    var name: String? = "",

    @SerializedName("NameNp")
    var nameNp: String? = "",

    @SerializedName("Number_1")
    var number1: String? = "",

    @SerializedName("Number_2")
    var number2: String? = "",

    @SerializedName("Number_3")
    var number3: String? = "",

    @SerializedName("Number_4")
    var number4: String? = "",

    @SerializedName("Number_5")
    var number5: String? = "",

    @SerializedName("Latitude")
    var latitude: String? = "",

    @SerializedName("Longitude")
    var longitude: String? = ""

)

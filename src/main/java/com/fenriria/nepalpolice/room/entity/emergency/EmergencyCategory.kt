/*
 * Room entity for the emergencyCategory table that also serves as a Gson model, mapping
 * capitalised JSON keys onto its fields.
 */
package com.fenriria.nepalpolice.room.entity.emergency

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Only the JSON key Id maps to sId. id has no serialized name and acts as the local primary key.
 */
@Entity(tableName = "emergencyCategory")
data class EmergencyCategory(
    @PrimaryKey
    var id: Long = 0,


    @SerializedName("Id")
    var sId: Long? = 0,

    @SerializedName("Icon")
    var icon: String? = "",

    @SerializedName("IconUrl")
    var iconUrl: String? = "",

    @SerializedName("Name")
    var name: String? = "",

    @SerializedName("NameNp")
    var nameNp: String? = "",
)

/*
 * Describes one feedback category read through Gson from Id, Name and NameNp keys; every field is
 * nullable and defaults to null.
 */
package com.fenriria.nepalpolice.features.generalpublic.feeback.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackType(
    @SerializedName("Id")
    var id: Int? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("NameNp")
    var nameNp: String? = null
): Serializable

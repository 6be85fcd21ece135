package com.fenriria.nepalpolice.features.police.intranet_circular.dto

import com.google.gson.annotations.SerializedName

/**
 * An intranet circular. created is "date" + "T" + "time" text; introtext is HTML whose links point
 * to the circular's documents. Equal field values make equal circulars.
 */
data class InternalCircular(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("introtext")
    var introtext: String? = null,
    @SerializedName("created")
    var created: String? = null
)

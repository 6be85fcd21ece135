/*
 * Holds one feedback submission for Gson, mapping each nullable field to its capitalized JSON key,
 * so unset fields default to null.
 */
package com.fenriria.nepalpolice.features.generalpublic.feeback.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackRequest(
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("FeedbackTypeId")
    var feedbackTypeId: Int? = null,
    @SerializedName("Imei")
    var imei: String? = null,
    @SerializedName("Rating")
    var rating: Float? = null
): Serializable

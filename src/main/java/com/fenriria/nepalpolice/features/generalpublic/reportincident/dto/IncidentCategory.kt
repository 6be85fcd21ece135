/*
 * Maps one incident category from JSON with Gson, and is Serializable so it can be put in a Bundle
 * or Intent.
 */
package com.fenriria.nepalpolice.features.generalpublic.reportincident.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and an absent JSON key keeps
 * its default.
 */
data class IncidentCategory(

        @SerializedName("CategoryName")
        var categoryName: String? = "",

        @SerializedName("NepaliCategoryName")
        var nepaliCategoryName: String? = "",


        @SerializedName("Deleted")
        var deleted: Boolean? = false,

        @SerializedName("Icon")
        var icon: String? = "",

        @SerializedName("Id")
        var id: Long? = 0,

        @SerializedName("OrderId")
        var orderId: Long? = 0

) : Serializable

/*
 * Holds one complaint category as Gson reads it from the JSON keys CategoryName,
 * NepaliCategoryName, Deleted, Icon and Id, and is Serializable so it can be stored in a Bundle.
 */
package com.fenriria.nepalpolice.features.generalpublic.report_complain.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ComplainCategory(
    @SerializedName("CategoryName")
    var categoryName: String? = "",
    @SerializedName("NepaliCategoryName")
    var nepaliCategoryName: String? = "",
    @SerializedName("Deleted")
    var deleted: Boolean? = false,
    @SerializedName("Icon")
    var icon: Any? = null,
    @SerializedName("Id")
    var id: Long? = 0

) : Serializable

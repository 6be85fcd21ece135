/*
 * Gson-mapped record of one complaint material: each capitalized JSON key binds to a nullable
 * string field whose Kotlin default is empty.
 */
package com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto

import com.google.gson.annotations.SerializedName

data class MyComplainMaterial(
    @SerializedName("Description")
    var description: String? = "",
    @SerializedName("FileName")
    var fileName: String? = "",
    @SerializedName("Id")
    var id: String? = "",
    @SerializedName("IncidentId")
    var incidentId: String? = "",
    @SerializedName("Path")
    var path: String? = "",
    @SerializedName("Type")
    var type: String? = ""
)

/*
 * Gson-mapped record of one material item linked to an incident by incidentId, holding its
 * description, file name, id, path and type, each defaulting to an empty string.
 */
package com.fenriria.nepalpolice.features.generalpublic.myincident.dto

import com.google.gson.annotations.SerializedName

data class MyIncidentMaterial(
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

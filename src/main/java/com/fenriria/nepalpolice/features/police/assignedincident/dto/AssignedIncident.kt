/*
 * Holds one incident assigned to an officer, mapped from JSON by Gson through the key on each
 * field's annotation. Since every parameter has a default, Kotlin also generates a no-argument
 * constructor, so keys missing from the JSON keep these empty or zero defaults, while an explicit
 * JSON null still gives null. The list adapter reads the icon, both category names, the date
 * string and the description; the coordinates are held as strings.
 */
package com.fenriria.nepalpolice.features.police.assignedincident.dto

import com.google.gson.annotations.SerializedName

data class AssignedIncident(
    @field:SerializedName("AssignedDate")
    var assignedDate: String? = "",

    @field:SerializedName("AssignedDateString")
    var assignedDateString: String? = "",

    @field:SerializedName("AssignedTo")
    var assignedTo: String? = "",

    @field:SerializedName("CategoryName")
    var categoryName: String? = "",

    @field:SerializedName("CategoryNameNp")
    var categoryNameNp: String? = "",

    @field:SerializedName("Description")
    var description: String? = "",

    @field:SerializedName("Icon")
    var icon: String? = "",

    @field:SerializedName("IncidentCategoryId")
    var incidentCategoryId: Int? = 0,

    @field:SerializedName("IncidentId")
    var incidentId: String? = "",

    @field:SerializedName("Latitude")
    var latitude: String? = "",

    @field:SerializedName("Longitude")
    var longitude: String? = ""
)

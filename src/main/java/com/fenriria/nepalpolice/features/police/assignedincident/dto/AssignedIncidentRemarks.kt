/*
 * Pairs an incident id with remark text, serialized by Gson under the annotated keys.
 */
package com.fenriria.nepalpolice.features.police.assignedincident.dto

import com.google.gson.annotations.SerializedName

class AssignedIncidentRemarks {
    @SerializedName("IncidentId")
    var incidentId: String? = ""

    @SerializedName("Remarks")
    var remarks: String? = ""
}

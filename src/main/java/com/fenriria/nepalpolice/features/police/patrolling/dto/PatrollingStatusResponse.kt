/*
 * Server reply to a patrol location update; a false Status makes PatrollingService end the patrol.
 */
package com.fenriria.nepalpolice.features.police.patrolling.dto

import com.google.gson.annotations.SerializedName

data class PatrollingStatusResponse(
    @SerializedName("Status")
    var status: Boolean? = false
)

/*
 * Serializable, mutable holder for a municipality's id, name and district id.
 */
package com.fenriria.nepalpolice.features.common.sharedadapter

import java.io.Serializable

data class MunicipalityUi (
    var municipalityId: Long? = 0,
    var name: String? = "",
    var districtId: Long? = 0
):Serializable

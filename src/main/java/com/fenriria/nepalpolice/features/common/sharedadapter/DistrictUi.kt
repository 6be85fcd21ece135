/*
 * One district with a single name field, unlike District's English and Nepali pair.
 */
package com.fenriria.nepalpolice.features.common.sharedadapter

import java.io.Serializable

data class DistrictUi(
    var districtId: Long? = 0L,
    var name: String? = "",
    var provinceId: Long? = 0L
) : Serializable

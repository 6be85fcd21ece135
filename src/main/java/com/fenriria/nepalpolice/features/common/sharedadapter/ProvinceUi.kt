/*
 * Serializable province id and name, without the Nepali name that Province carries.
 */
package com.fenriria.nepalpolice.features.common.sharedadapter

import java.io.Serializable

data class ProvinceUi (
    var provinceId: Long? = 0,
    var states: String? = ""
):Serializable

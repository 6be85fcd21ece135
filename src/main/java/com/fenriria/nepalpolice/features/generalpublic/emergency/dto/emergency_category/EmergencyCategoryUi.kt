/*
 * Holds an emergency category ready for display; its name is mutable so a mapper can fill in the
 * localized text after construction.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_category

data class EmergencyCategoryUi(
    var name: String? = "",

    val id: Long = 0,
    val sId: Long? = 0,

    val icon: String? = "",
    val iconUrl: String? = ""
)

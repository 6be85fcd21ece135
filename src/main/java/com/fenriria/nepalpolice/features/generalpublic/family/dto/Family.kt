package com.fenriria.nepalpolice.features.generalpublic.family.dto

import com.google.gson.annotations.SerializedName

/**
 * A family member of the signed-in public user. id is given by the server and is null for a
 * member not yet added.
 */
class Family {
    @SerializedName("Id")
    var id: Long? = null

    @SerializedName("FirstName")
    var firstName: String? = null

    @SerializedName("LastName")
    var lastName: String? = null

    @SerializedName("Mobile")
    var mobile: String? = null
}

/*
 * Holds one FM station as Gson reads it from the JSON keys Id, FmLink, Logo, Name and NameNp; each
 * field starts at zero or empty but may still become null.
 */
package com.fenriria.nepalpolice.features.generalpublic.fm.dto

import com.google.gson.annotations.SerializedName

class FM {

    @SerializedName("Id")
    var id: Int? = 0

    @SerializedName("FmLink")
    var fmLink: String? = ""

    @SerializedName("Logo")
    var logo: String? = ""

    @SerializedName("Name")
    var name: String? = ""

    @SerializedName("NameNp")
    var nameInNepali: String? = ""

    companion object {
        val TAG = FM::class.java.simpleName
    }

}

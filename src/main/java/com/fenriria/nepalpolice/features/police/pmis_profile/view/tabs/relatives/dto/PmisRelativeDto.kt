/*
 * Gson maps each JSON key named in the annotations onto one relative's field. Every field is a
 * nullable string that defaults to empty when the constructor builds the object.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.relatives.dto

import com.google.gson.annotations.SerializedName

data class PmisRelativeDto(
    @SerializedName(("name_en")) val nameEn: String? = "",
    @SerializedName(("name_np")) val nameNp: String? = "",
    @SerializedName(("nata")) val nata: String? = "",
    @SerializedName(("occupation")) val occupation: String? = "",
    @SerializedName(("religion")) val religion: String? = "",
    @SerializedName((("rnum"))) val rnum: String? = ""
)

/*
 * Holds one relative's details as text, each field defaulting to empty.
 */
package com.fenriria.nepalpolice.room.entity.pmis_profile

data class PmisRelative(
    val nameEn : String = "",
    val nameNp : String = "",
    val nata : String = "",
    val occupation : String = "",
    val religion : String = ""
){
    /**
     * Kept out of equality and copy, which starts it at 0.
     */
    var serialNumber: Int = 0
}

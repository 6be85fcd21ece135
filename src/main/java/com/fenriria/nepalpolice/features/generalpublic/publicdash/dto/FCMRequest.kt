/*
 * Request body that Gson writes under the fixed keys UserId, IMEI, FCMID and DeviceType, where
 * deviceType defaults to "Android".
 */
package com.fenriria.nepalpolice.features.generalpublic.publicdash.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FCMRequest (
        @field:SerializedName("UserId")
        var userId: String?,
        @field:SerializedName("IMEI")
        var imei: String?,
        @field:SerializedName("FCMID")
        var fcmId: String?) :
        Serializable {

    @field:SerializedName("DeviceType")
    var deviceType = "Android"
}

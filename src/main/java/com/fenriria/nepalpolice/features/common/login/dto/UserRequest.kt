/*
 * Gson request body like the login one but without Source, with DeviceType fixed to Android.
 */
package com.fenriria.nepalpolice.features.common.login.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UserRequest : Serializable {


    @SerializedName("DeviceType")
    var deviceType: String = "Android"


    /**
     * A pin is sent under the UserName key.
     */
    @SerializedName("UserName")
    var pin: String? = null

    @SerializedName("Password")
    var password: String? = null


    @SerializedName("IMEI")
    var imei: String? = null


    /**
     * This key is FCMID, not the FcmId used by the login body.
     */
    @SerializedName("FCMID")
    var fcmId: String? = null


    constructor(pin: String?, password: String?, imei: String?, fcmId: String?) {
        this.pin = pin
        this.password = password
        this.imei = imei
        this.fcmId = fcmId
    }
}

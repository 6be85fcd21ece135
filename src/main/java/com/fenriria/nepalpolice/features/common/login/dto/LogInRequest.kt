/*
 * Gson body for the login call: the constructor fills user name, password, IMEI and FCM id, while
 * Source and DeviceType keep fixed defaults. Serializable lets the object also travel inside a
 * Bundle or Intent.
 */
package com.fenriria.nepalpolice.features.common.login.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LogInRequest : Serializable {
    @SerializedName("Source")
    var source: String = "mobile"


    @SerializedName("DeviceType")
    var deviceType: String = "Android"


    @SerializedName("UserName")
    var userName: String? = null

    @SerializedName("Password")
    var password: String? = null


    @SerializedName("IMEI")
    var imei: String? = null


    @SerializedName("FcmId")
    var fcmId: String? = null


    /**
     * The email argument is stored as UserName, so it goes out under that JSON key.
     */
    constructor(email: String?, password: String?, imei: String?, fcmId: String?) {
        this.userName = email
        this.password = password
        this.imei = imei
        this.fcmId = fcmId
    }
}

package com.fenriria.nepalpolice.sharedpreferences

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The public user inside the login Session (key "PublicUser"); the profile edit response has the
 * same shape. province, district and palika are the ids of the address lists.
 */
class PublicUser : Serializable {
    @SerializedName("UserId")
    var userId: String? = null

    @SerializedName("UserName")
    var userName: String? = null

    @SerializedName("Token")
    var token: String? = null

    @SerializedName("IsEmailVerified")
    var isEmailVerified: Boolean = false

    // Shown to an unverified user by the verification dialog.
    @SerializedName("Message")
    var message: String? = null

    @SerializedName("FirstName")
    var firstName: String? = null

    @SerializedName("LastName")
    var lastName: String? = null

    @SerializedName("MobileNumber")
    var mobileNumber: String? = null

    @SerializedName("Email")
    var email: String? = null

    @SerializedName("DateOfBirth")
    var dateOfBirth: String? = null

    @SerializedName("Province")
    var province: Long? = null

    @SerializedName("District")
    var district: Long? = null

    @SerializedName("Palika")
    var palika: Long? = null

    @SerializedName("WardNo")
    var wardNo: Int? = null

    @SerializedName("Street")
    var street: String? = null

    @SerializedName("HouseNo")
    var houseNo: String? = null

    // URL of the profile picture.
    @SerializedName("ProfilePhoto")
    var profilePhoto: String? = null
}

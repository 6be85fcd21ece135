package com.fenriria.nepalpolice.sharedpreferences

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The police user inside the login Session (key "PoliceUser"). pin is the PMIS computer code as a
 * numeric string. When isValid is false, invalidType ("Email" or "Device") says what is still to
 * be verified and validationMessage is shown to the user.
 */
class PoliceUser : Serializable {
    @SerializedName("UserId")
    var userId: String? = null

    @SerializedName("UserName")
    var userName: String? = null

    @SerializedName("Pin")
    var pin: String? = null

    @SerializedName("Token")
    var token: String? = null

    @SerializedName("IMEI")
    var imei: String? = null

    @SerializedName("IsValid")
    var isValid: Boolean? = null

    @SerializedName("InvalidType")
    var invalidType: String? = null

    @SerializedName("ValidationMessage")
    var validationMessage: String? = null

    @SerializedName("FirstName")
    var firstName: String? = null

    @SerializedName("MiddleName")
    var middleName: String? = null

    @SerializedName("LastName")
    var lastName: String? = null

    @SerializedName("MobileNo")
    var mobileNo: String? = null

    @SerializedName("PhoneNo")
    var phoneNo: String? = null

    @SerializedName("Email")
    var email: String? = null

    @SerializedName("DateofBirth")
    var dateofBirth: String? = null

    @SerializedName("Posting")
    var posting: String? = null

    @SerializedName("Rank")
    var rank: String? = null
}

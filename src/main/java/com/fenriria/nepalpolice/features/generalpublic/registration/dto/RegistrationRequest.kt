/*
 * Holds the fields of a public-user registration, including an optional profile picture. The
 * location, contact, login and device values come in as plain constructor parameters. The init
 * block copies them into same-named mutable properties, so the declared defaults are always
 * replaced by the values passed in.
 */
package com.fenriria.nepalpolice.features.generalpublic.registration.dto

import com.fenriria.nepalpolice.framework.FileInfo

class RegistrationRequest (
    var fileInfo: FileInfo?,
    var firstName: String?,
    var lastName: String?,
    var imei: String?,
    province: Long?,
    district: Long?,
    palika: Long?,
    mobileNumber: String?,
    userName: String?,
    password: String?,
    deviceType: String
) {
    var province:Long?=0
    var district:Long?=0
    var palika:Long?=0
    var mobileNumber:String?=null
    var userName:String?=null
    var password:String?=null
    var deviceType="Android"

    init {
        this.province = province
        this.district = district
        this.palika = palika
        this.mobileNumber = mobileNumber
        this.userName = userName
        this.password = password
        this.deviceType = deviceType
    }
}

/*
 * Carries the editable profile fields, each nullable, plus an optional FileInfo attachment, as one
 * mutable holder for a profile update.
 */
package com.fenriria.nepalpolice.features.generalpublic.profile.dto

import com.fenriria.nepalpolice.framework.FileInfo

class ProfileUpdateRequest (
    var fileInfo: FileInfo?,
    var firstName: String?,
    var lastName: String?,
    var province: Long?,
    var district: Long?,
    var palika: Long?,
    var street: String?,
    var wardNo: String?,
    var houseNo: String?,
    var mobileNumber: String?,
    var email: String?,
    var dob: String?
){
}

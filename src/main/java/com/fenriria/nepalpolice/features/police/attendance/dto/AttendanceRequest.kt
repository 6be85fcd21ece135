package com.fenriria.nepalpolice.features.police.attendance.dto

/**
 * Attendance at an event from where the device is; the repository sends it as form fields.
 */
class AttendanceRequest(
    var deviceId: String?,
    var latitude: String?,
    var longitude: String?,
    var eventId: Int?
)

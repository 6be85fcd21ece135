/*
 * Maps each recorded measurement to the unit text shown in the CSV headers.
 */
package com.fenriria.nepalpolice.room.entity.gps_tracker

enum class TrackedLocationFields(val unit: String) {
    LATITUDE("degrees"), LONGITUDE("degrees"), ALTITUDE("metres"), BEARING("degrees"), SPEED(
        "metres/second"
    ),
    ACCURACY("metres")
}

package com.fenriria.nepalpolice.features.police.events.dto

import com.google.gson.annotations.SerializedName

/**
 * A police event. hasAttendant tells whether this user's attendance is already recorded. The
 * times are "date" + "T" + "time" text.
 */
class Events {
    @SerializedName("EventId")
    var eventId: Int = 0

    @SerializedName("EventName")
    var eventName: String? = null

    @SerializedName("Description")
    var description: String? = null

    @SerializedName("EventLocation")
    var eventLocation: String? = null

    @SerializedName("StartDatetime")
    var startDatetime: String? = null

    @SerializedName("TimeOfArrival")
    var timeOfArrival: String? = null

    @SerializedName("HasAttendant")
    var hasAttendant: Boolean? = null
}

package com.fenriria.vaw.database.room.entity

import com.fenriria.nepalpolice.firebase.police.AppNotification
import java.util.Date

/**
 * A row of the NotificationCollection table: a received notification kept as JSON, when it came,
 * its click action and whether it has been seen. An id of 0 lets the database assign one.
 */
class NotificationCollection {
    var id: Long = 0
    var notification: AppNotification? = null
    var date: Date? = null
    var clickAction: String? = null
    var seen: Boolean? = null
}

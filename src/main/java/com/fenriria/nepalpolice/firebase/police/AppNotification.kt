package com.fenriria.nepalpolice.firebase.police

/**
 * A push notification as the app keeps it. clickAction names what it opens, for example
 * "ACTION_OPEN_EVENT" or "ACTION_OPEN_CIRCULAR".
 */
class AppNotification {
    var title: String? = null
    var body: String? = null
    var clickAction: String? = null
}

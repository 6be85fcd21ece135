/*
 * Gathers compile-time constants shared across the app, inlined wherever they are used: media size
 * limits, CSV separators, working directory names, status codes, contact targets, delimiters,
 * paging sizes, notification actions and topic names.
 */
package com.fenriria.nepalpolice.utils.constants

object Constant {

    const val CUSTOM_BUILD_NUMBER = "BUILD_NUMBER_NP_2022.04.27"

    const val MINIMUM_PASSWORD_LENGTH = 8
    const val IMAGE_SIZE_LIMIT = 25.0
    const val VIDEO_SIZE_LIMIT = 50.0
    const val AUDIO_SIZE_LIMIT = 5.0
    const val PROFILE_PICTURE_SIZE_LIMIT = 5.0

    const val TAB = "\t"
    const val NEW_LINE = "\n"
    const val COMMA = ","
    const val DOUBLE_QUOTES = "\""

    const val CSV_DIR = "CSV"
    const val COMPRESSED_IMAGE_DIR = "compressed_temp_images"
    const val TEMP_ATTACHMENTS_DIR = "temp_attachments"

    const val COMPRESSED_PREFIX = "compressed_"
    /**
     * Both defaults are 0 while NO_ID is -1, so 0 and -1 act as distinct sentinels and must not be
     * swapped.
     */
    const val DEFAULT_ID = 0
    const val DEFAULT_PRIMARY_KEY = 0
    const val NO_ID = -1
    /**
     * Status codes pair with string ids by name: RECEIVED "REC" goes with id "2", APPROVAL_PENDING
     * "APP" with id "1"; the ids are Strings, not Ints.
     */
    const val RECEIVED = "REC"
    const val NOT_RECEIVED = "NOTREC"

    const val RECEIVED_ID = "2"
    const val APPROVAL_PENDING = "APP"
    const val APPROVAL_PENDING_ID = "1"

    const val NEPAL_POLICE_TWITTER_LINK = "https://twitter.com/NepalPoliceHQ"
    const val NEPAL_POLICE_FACEBOOK_LINK = "https://www.facebook.com/NepalPolicePHQ/"
    const val NEPAL_POLICE_INSTAGRAM_LINK =
        "https://instagram.com/nepalpolice?igshid=17yxew0ito7ul"
    const val NEPAL_POLICE_YOUTUBE_LINK =
        "https://www.youtube.com/channel/UCMkrAY5yFo5eQ1SCj9aV28w"
    const val NEPAL_POLICE_EMERGENCY_NUMBER = "100"

    const val FILE_PROVIDER = "com.fenriria.nepalpolice.fileprovider"
    const val STR_EMPTY = ""

    const val AD = "A.D."
    const val BS = "B.S."

    const val DATE_TIME_DELIMITER = "T"
    const val DELIMITER = ","
    const val DELIMITER_SUCCEEDING_A_SPACE = ", "
    const val NOT_AVAILABLE_SHORT_FORM = "N/A"

    const val LOCATION_SEARCH_BASE_URL = "http://nominatim.openstreetmap.org/"

    // Untranslated unit labels
    const val METRES_PER_SECOND = "metres/second"
    const val DEGREES = "degrees"
    const val METRES = "metres"

    /**
     * Paging works out as a first load of 2 * 15 = 30 items, later pages of 15, and a prefetch
     * distance of 10 items.
     */
    const val PAGE_SIZE = 15
    const val PAGE_INITIAL_LOAD_SIZE_HINT = 2 * PAGE_SIZE
    const val PAGE_PREFETCH_DISTANCE = 10

    /**
     * The MY_ action values drop the underscore ("MYINCIDENT"), so match against these constants
     * rather than spelling them out.
     */
    const val ACTION_OPEN_NOTIFICATION = "ACTION_OPEN_NOTIFICATION"
    const val ACTION_OPEN_EVENT = "ACTION_OPEN_EVENT"
    const val ACTION_OPEN_NEWS = "ACTION_OPEN_NEWS"
    const val ACTION_OPEN_CIRCULAR = "ACTION_OPEN_CIRCULAR"
    const val ACTION_OPEN_MY_INCIDENT = "ACTION_OPEN_MYINCIDENT"
    const val ACTION_OPEN_MY_COMPLAINT = "ACTION_OPEN_MYCOMPLAINT"

    /**
     * Topic names follow np_<kind>_<audience>, giving all, police and public variants for news,
     * notice and notification.
     */
    const val TOPIC_NEWS_ALL = "np_news_all"
    const val TOPIC_NEWS_POLICE = "np_news_police"
    const val TOPIC_NEWS_PUBLIC = "np_news_public"

    const val TOPIC_NOTICE_ALL = "np_notice_all"
    const val TOPIC_NOTICE_POLICE = "np_notice_police"
    const val TOPIC_NOTICE_PUBLIC = "np_notice_public"

    const val TOPIC_NOTIFICATION_ALL = "np_notification_all"
    const val TOPIC_NOTIFICATION_POLICE = "np_notification_police"
    const val TOPIC_NOTIFICATION_PUBLIC = "np_notification_public"
}

package com.fenriria.nepalpolice.sharedpreferences

/**
 * The names of the shared preference files in the application
 */
object SharedPreferencesFileNames {

    /**
     * Changing a value points to a new file, and values saved under the old name stop being read.
     */
    const val NOTIFICATIONS_SETTINGS: String = "NOTIFICATIONS_SETTINGS"
    const val PUBLIC_EYE_INFO: String = "PUBLIC_EYE_INFO"
    const val APP_LOCALE: String = "APP_LOCALE"
    const val APP_THEME: String = "APP_THEME"
    const val APP_VERSION_CHANGE: String = "APP_VERSION_CHANGE"
    const val APP_FIRST_RUN: String = "FIRST_RUN_STATUS"

}

/*
 * Stores three on/off switches for news, notices and notifications in a private preferences file
 * named by SharedPreferencesFileNames. getInstance creates one instance per process. Its init
 * opens the file and a single editor once. Every setter writes through that shared editor and
 * commits at once, and every getter reads the file directly.
 */
package com.fenriria.nepalpolice.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

class NotificationsPreferencesManager private constructor(
    private val applicationContext: Context
) {
    /**
     * initSharedPreferences fills this during init, so the non-null getters below never see null
     * once construction finishes.
     */
    private var _sharedPreferences: SharedPreferences? = null
    private val sharedPref: SharedPreferences get() = _sharedPreferences!!
    private var _editor: SharedPreferences.Editor? = null
    private val editor: SharedPreferences.Editor get() = _editor!!

    init {
        initSharedPreferences()
    }

    fun setNewsPreference(isChecked: Boolean) {
        editor.putBoolean(PREF_NEWS, isChecked)
        editor.commit()
    }

    fun setNoticePreference(isChecked: Boolean) {
        editor.putBoolean(PREF_NOTICE, isChecked)
        editor.commit()
    }

    fun setNotificationsPreference(isChecked: Boolean) {
        editor.putBoolean(PREF_NOTIFICATIONS, isChecked)
        editor.commit()
    }

    /**
     * All three getters default to true, so a switch that was never set, or that deleteAll wiped,
     * reads as on.
     */
    fun getNewsPreference() =
        sharedPref.getBoolean(PREF_NEWS, true)

    fun getNoticePreference() =
        sharedPref.getBoolean(PREF_NOTICE, true)

    fun getNotificationPreference() =
        sharedPref.getBoolean(PREF_NOTIFICATIONS, true)

    private fun initSharedPreferences() {
        _sharedPreferences = applicationContext.getSharedPreferences(
            SHARED_PREF_NAME,
            Context.MODE_PRIVATE
        )
        _editor = sharedPref.edit()
    }

    /**
     * Clears every key in this file, not just these three, and commits synchronously.
     */
    fun deleteAll() {
        editor.clear()
        editor.commit()
    }

    companion object {
        private var instance: NotificationsPreferencesManager? = null
        private const val SHARED_PREF_NAME = SharedPreferencesFileNames.NOTIFICATIONS_SETTINGS
        private const val PREF_NEWS = "pref_news"
        private const val PREF_NOTICE = "pref_notice"
        private const val PREF_NOTIFICATIONS = "pref_notifications"


        fun getInstance(applicationContext: Context): NotificationsPreferencesManager {
            if (instance == null) {
                instance = NotificationsPreferencesManager(applicationContext)
            }
            return instance!!
        }
    }
}

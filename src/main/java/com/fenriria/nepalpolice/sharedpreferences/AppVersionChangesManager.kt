/*
 * Stores the last recorded app version number in the private "APP_VERSION_CHANGE" preferences file
 * and compares it with the literal 19 to decide whether the version has changed since that number
 * was saved. A single instance holds one editor, made at construction, which persist and deleteAll
 * both reuse. Each write is committed synchronously.
 */
package com.fenriria.nepalpolice.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber

class AppVersionChangesManager private constructor(private val applicationContext: Context) {

    companion object {
        private var instance: AppVersionChangesManager? = null
        private const val SHARED_PREF_NAME = "APP_VERSION_CHANGE"
        private const val PREF_APP_VERSION = "app_version"

        /**
         * Lazy creation: only the Context from the first call is retained.
         */
        fun getInstance(applicationContext: Context): AppVersionChangesManager {
            if (instance == null) {
                instance =
                    AppVersionChangesManager(applicationContext)
            }
            return instance!!
        }
    }

    private lateinit var _sharedPreferences: SharedPreferences
    private val sharedPref: SharedPreferences
        get() = _sharedPreferences

    private lateinit var _editor: SharedPreferences.Editor
    private val editor: SharedPreferences.Editor
        get() = _editor

    init {
        initSharedPreferences()
    }

    private fun initSharedPreferences() {
        _sharedPreferences = applicationContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        _editor = sharedPref.edit()
    }

    /***
     * Compares the stored app version with the current version code (19)
     */
    fun hasAppBeenUpdated(): Boolean {
        val lastAppVersion = getAppVersion()
        Timber.v("Stored app version -> $lastAppVersion")
        Timber.v("Current app version -> ${19}")
        Timber.v("Has app been updated ${19 != lastAppVersion}")
        // The result is true whenever the stored number differs from 19 in either direction. With
        // nothing stored, getAppVersion yields 9, so on a fresh install or after deleteAll, 9 !=
        // 19 gives true until persist(19) runs.
        return 19 != lastAppVersion
    }

    /**
     * Overwrites the single stored value. commit blocks until the write finishes, and its Boolean
     * result is discarded.
     */
    fun persist(appVersion: Int) {
        editor.putInt(PREF_APP_VERSION, appVersion)
        editor.commit()
    }

    private fun getAppVersion(): Int {
        return sharedPref.getInt(PREF_APP_VERSION, 9)
    }

    fun deleteAll() {
        editor.clear()
        editor.commit()
    }
}

/*
 * Holds one process-wide instance that records, in the private "FIRST_RUN_STATUS" preferences
 * file, whether the app is still on its first run. Callers read the flag with isAppRunForFirstTime
 * and set it with persist. Both go through a single editor that is opened at construction.
 */
package com.fenriria.nepalpolice.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

class AppFirstRunManager private constructor(private val applicationContext: Context) {

    companion object {
        private var instance: AppFirstRunManager? = null
        private const val SHARED_PREF_NAME = "FIRST_RUN_STATUS"
        private const val PREF_FIRST_RUN = "first_run"

        /**
         * Creates the instance lazily on the first call, so only the Context passed then is kept
         * and later arguments are ignored.
         */
        fun getInstance(applicationContext: Context): AppFirstRunManager {
            if (instance == null) {
                instance =
                    AppFirstRunManager(applicationContext)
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

    fun persist(firstRunStatus: Boolean) {
        editor.putBoolean(PREF_FIRST_RUN, firstRunStatus)
        editor.commit()
    }

    fun isAppRunForFirstTime(): Boolean {
        // With nothing stored, the default true is returned, so a fresh install or a call after
        // deleteAll reports a first run until persist(false) has been committed.
        return sharedPref.getBoolean(PREF_FIRST_RUN, true)
    }

    fun deleteAll() {
        editor.clear()
        editor.commit()
    }
}

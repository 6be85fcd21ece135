/*
 * Remembers whether an info notice should still be shown, as one boolean in its own private
 * preferences file. getInstance creates the single instance. Its init opens the file and one
 * editor, which persist and deleteAll reuse.
 */
package com.fenriria.nepalpolice.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

class PublicEyeInfoManager private constructor(
    private val applicationContext: Context
) {
    private var _sharedPreferences: SharedPreferences? = null
    private val sharedPref: SharedPreferences get() = _sharedPreferences!!
    private var _editor: SharedPreferences.Editor? = null
    private val editor: SharedPreferences.Editor get() = _editor!!

    init {
        initSharedPreferences()
    }

    fun persist(shouldShowInfo: Boolean) {
        editor.putBoolean(PREF_SHOULD_SHOW_INFO, shouldShowInfo)
        editor.commit()
    }

    /**
     * Defaults to true, so the info shows until persist(false) is called, and again after
     * deleteAll.
     */
    fun shouldShowInfo() =
        sharedPref.getBoolean(PREF_SHOULD_SHOW_INFO, true)

    private fun initSharedPreferences() {
        _sharedPreferences = applicationContext.getSharedPreferences(
            SHARED_PREF_NAME,
            Context.MODE_PRIVATE
        )
        _editor = sharedPref.edit()
    }

    fun deleteAll() {
        editor.clear()
        editor.commit()
    }

    companion object {
        private var instance: PublicEyeInfoManager? = null
        private const val SHARED_PREF_NAME = SharedPreferencesFileNames.PUBLIC_EYE_INFO
        private const val PREF_SHOULD_SHOW_INFO = "pref_should_show_info"

        /**
         * The first context passed is kept; later calls return the same instance and ignore their
         * argument.
         */
        fun getInstance(applicationContext: Context): PublicEyeInfoManager {
            if (instance == null) {
                instance = PublicEyeInfoManager(applicationContext)
            }
            return instance!!
        }
    }
}

/*
 * Keeps the user's chosen night mode, as an AppCompatDelegate MODE_NIGHT value, in the private
 * APP_THEME preferences file. saveTheme writes it in the background with apply. getSelectedTheme
 * reads it with a default that depends on the Android version. isDarkThemeSelected and
 * getSelectedThemeTitle turn the stored value into a yes/no answer or a display string. Each call
 * opens the file through getSharedPreferences, and the object holds no state of its own.
 */
package com.fenriria.nepalpolice.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.utils.AndroidVersionUtil
import com.fenriria.nepalpolice.utils.Logger

object ThemeManager {

    private const val SHARED_PREF_NAME = SharedPreferencesFileNames.APP_THEME
    private const val PREF_SELECTED_THEME = "selected_theme"

    /**
     * Follows the system theme on Android 10 and above, otherwise follows the battery saver setting
     */
    val DEFAULT_THEME: Int
        get() = if (AndroidVersionUtil.isVersionCodeOrAbove(Build.VERSION_CODES.Q)) {
            MODE_NIGHT_FOLLOW_SYSTEM
        } else {
            MODE_NIGHT_AUTO_BATTERY
        }


    fun isDarkThemeSelected(context: Context): Boolean {
        // A stored MODE_NIGHT_AUTO_BATTERY, the default before Android 10, falls to else and reads
        // as light, as does any other unlisted value.
        return when (getSharedPreferences(context)?.getInt(PREF_SELECTED_THEME, DEFAULT_THEME)) {

            MODE_NIGHT_FOLLOW_SYSTEM -> {
                isSystemInDarkTheme(context)

            }

            MODE_NIGHT_YES -> {
                true
            }

            MODE_NIGHT_NO -> {
                false
            }

            else -> {
                false
            }

        }
    }


    private fun isSystemInDarkTheme(context: Context): Boolean {
        // Masking uiMode keeps only the night bits. Only UI_MODE_NIGHT_YES gives true, while NO
        // and UNDEFINED fall through to false.
        val currentNightMode =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> {}
            Configuration.UI_MODE_NIGHT_YES -> {
                return true
            }

            Configuration.UI_MODE_NIGHT_UNDEFINED -> {}
        }
        return false
    }

    fun saveTheme(context: Context, theme: Int) {
        val sharedPreferences = getSharedPreferences(context)
        val editor = sharedPreferences?.edit()
        editor?.putInt(PREF_SELECTED_THEME, theme)
        Logger.v("Saving theme -> $theme")
        // apply writes to disk in the background, but it updates the in-memory preferences at
        // once, so a getSelectedTheme call right after still sees the new value.
        editor?.apply()
    }

    fun getSelectedTheme(context: Context): Int {
        val sharedPreferences = getSharedPreferences(context)
        val selectedTheme =
            sharedPreferences?.getInt(PREF_SELECTED_THEME, DEFAULT_THEME) ?: DEFAULT_THEME
        Logger.v("Selected theme -> $selectedTheme")
        return selectedTheme
    }

    fun getSelectedThemeTitle(context: Context): String {
        var selectedThemeTitleId = R.string.system
        // DEFAULT_THEME is checked first. So on Android 10 and above a stored
        // MODE_NIGHT_FOLLOW_SYSTEM shows as system, and below it MODE_NIGHT_AUTO_BATTERY does. Any
        // value matching no branch keeps the initial system title.
        when (getSelectedTheme(context)) {
            DEFAULT_THEME -> {
                selectedThemeTitleId = R.string.system

            }

            MODE_NIGHT_NO -> {
                selectedThemeTitleId = R.string.light
            }

            MODE_NIGHT_YES -> {
                selectedThemeTitleId = R.string.dark

            }
        }
        Logger.v("Selected Theme title is $selectedThemeTitleId")
        return context.getString(selectedThemeTitleId)
    }


    private fun getSharedPreferences(context: Context): SharedPreferences? {
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }
}

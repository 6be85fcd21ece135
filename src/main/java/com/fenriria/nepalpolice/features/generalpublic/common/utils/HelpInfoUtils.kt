/*
 * Builds a help page address by appending the help type, the selected language code and a dark or
 * light theme flag as query parameters to the shared help base URL.
 */
package com.fenriria.nepalpolice.features.generalpublic.common.utils

import android.content.Context
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.sharedpreferences.ThemeManager

object HelpInfoUtils {

    fun getHelpInfoUrl(type: HelpInfoType, baseContext: Context): String {
        val helpInfoBaseUrl = NetworkModule.HELP_INFO_BASE_URL
        val languageCode = LocaleManager.getSelectedLanguageCode(baseContext)
        val theme = if (ThemeManager.isDarkThemeSelected(baseContext)) "dark" else "light"
        // The base URL is joined with no separator, so it must end with a slash.
        return "${helpInfoBaseUrl}helpinfo?type=$type&lang=$languageCode&theme=$theme"
    }
}

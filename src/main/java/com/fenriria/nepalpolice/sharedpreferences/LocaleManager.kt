/*
 * Stores the chosen language and country codes in the private "APP_LOCALE" preferences file and
 * turns them into a Locale. setLocale writes the pair. getUpdatedResourcesContext reads it back,
 * sets the JVM default Locale and returns a Context whose configuration carries that Locale. The
 * getters fall back to the English codes when nothing is stored and treat any code other than "en"
 * as Nepali.
 */
package com.fenriria.nepalpolice.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenriria.nepalpolice.R
import timber.log.Timber
import java.util.Locale

object LocaleManager {

    private const val SHARED_PREF_NAME = "APP_LOCALE"

    private const val PREF_SELECTED_LANGUAGE_CODE = "selected_language_code"
    private const val PREF_SELECTED_LANGUAGE_COUNTRY_CODE = "selected_language_country_code"

    /**
     * Each entry pairs a display title string, a language code, a country code and a flag
     * drawable; the codes are the values setLocale stores.
     */
    enum class Language(
        @StringRes val titleResource: Int,   // String
        val code: String,           // "en"
        val countryCode: String,    // "US"
        @DrawableRes val flag: Int,          // flag drawable
    ) {
        ENGLISH(R.string.language_english, "en", "US", R.drawable.ic_uk_flag),
        NEPALI(R.string.language_nepali, "ne", "NP", R.drawable.ic_nepal_flag)
    }

    /**
     * Returns the result of commit, which is true when both values were written. The nullable type
     * only follows from getSharedPreferences being declared nullable.
     */
    fun setLocale(baseContext: Context, languageCode: String, countryCode: String): Boolean? {
        val editor: SharedPreferences.Editor? = getSharedPreferences(baseContext)?.edit()
        editor?.putString(PREF_SELECTED_LANGUAGE_CODE, languageCode)
        editor?.putString(PREF_SELECTED_LANGUAGE_COUNTRY_CODE, countryCode)
        return editor?.commit()
    }

    fun getUpdatedResourcesContext(context: Context): Context {
        val preferences = getSharedPreferences(context)
        // The ?: fallbacks repeat the getString defaults, so absent keys give "en" and "US".
        val languageCode = preferences?.getString(PREF_SELECTED_LANGUAGE_CODE, Language.ENGLISH.code) ?: Language.ENGLISH.code
        val countryCode = preferences?.getString(PREF_SELECTED_LANGUAGE_COUNTRY_CODE, Language.ENGLISH.countryCode) ?: Language.ENGLISH.countryCode
        val updatedLocale = Locale(languageCode, countryCode)
        // Changing the process default affects every later Locale.getDefault() call, not only the
        // returned Context.
        Locale.setDefault(updatedLocale)
        val currentConfiguration = context.resources.configuration
        // The configuration is copied so the passed Context keeps its own. With "ne" and "NP"
        // stored, the new Context resolves resources for the ne_NP locale.
        val updatedConfiguration: Configuration = Configuration(currentConfiguration).also {
            it.setLocale(updatedLocale)
        }
        return context.createConfigurationContext(updatedConfiguration)
    }

    /**
     * Reads the stored pair and writes it straight back, so its only lasting effect is on a first
     * run, where it persists the English defaults "en" and "US".
     */
    fun loadLocale(baseContext: Context) {
        val preferences = getSharedPreferences(baseContext)
        val languageCode = preferences?.getString(PREF_SELECTED_LANGUAGE_CODE, Language.ENGLISH.code) ?: Language.ENGLISH.code
        val countryCode = preferences?.getString(PREF_SELECTED_LANGUAGE_COUNTRY_CODE, Language.ENGLISH.countryCode) ?: Language.ENGLISH.countryCode
        setLocale(baseContext, languageCode, countryCode)
    }

    fun getSelectedLanguageCode(baseContext: Context): String {
        return getSharedPreferences(baseContext)?.getString(PREF_SELECTED_LANGUAGE_CODE, Language.ENGLISH.code)
            ?: Language.ENGLISH.code
    }

    fun getSelectedLanguageTitle(baseContext: Context): String {
        // Only the language code is compared, so "en" with any country code reads as English, and
        // every other code, including an unknown one, maps to the Nepali title.
        return if (getSelectedLanguageCode(baseContext) == Language.ENGLISH.code) {
            val englishTitle = baseContext.getString(Language.ENGLISH.titleResource)
            Timber.v("Selected Language is $englishTitle")
            englishTitle
        } else {
            val nepaliTitle = baseContext.getString(Language.NEPALI.titleResource)
            Timber.v("Selected Language is $nepaliTitle")
            nepaliTitle
        }
    }

    fun getSelectedLanguageFlag(baseContext: Context): Int {
        return if (getSelectedLanguageCode(baseContext) == Language.ENGLISH.code) {
            Timber.v("Selected Language is ${Language.ENGLISH.code}")
            Language.ENGLISH.flag
        } else {
            Timber.v("Selected Language is ${Language.NEPALI.code}")
            Language.NEPALI.flag
        }
    }

    fun isEnglishSelected(baseContext: Context): Boolean {
        return if (getSelectedLanguageCode(baseContext) == Language.ENGLISH.code) {
            Timber.v("Selected Language is English")
            true
        } else {
            Timber.v("Selected Language is Nepali")
            false
        }
    }

    /**
     * Context.getSharedPreferences returns the same object for the same name within a process, so
     * the getters and setLocale share one store.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences? {
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }
}

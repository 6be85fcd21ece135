/*
 * Runs the first-launch introduction: two image slides followed by a language slide, with the skip
 * button turned off. The language slide's listener stores the pick in selectedLanguage, which
 * lives only in memory and starts null on each creation. On Done, a missing pick gives a toast.
 * Otherwise the locale is changed, and on success the login screen is started, the first-run flag
 * is stored as false and this screen closes.
 */
package com.fenriria.nepalpolice.features.common.first_run_app_intro

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.appintro.AppIntro
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.common.first_run_language_selection.fragment.SelectLanguageFragment
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager

import java.util.ArrayList

import timber.log.Timber

class FirstRunAppIntroActivity : AppIntro() {

    private var selectedLanguage: LocaleManager.Language? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The language slide takes its listener in its constructor, so the one the system restores
        // after re-creation is built here, reporting to this screen.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // getSlides builds new instances on each call, so the restored language slide is a
            // fresh one whose listener still writes to this activity.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == SelectLanguageFragment::class.java.name) getSlides().last()
                else super.instantiate(classLoader, className)
        }
        // The factory has to be set before this call, because fragment restoration runs inside it.
        super.onCreate(savedInstanceState)
        for (fragment in getSlides())
            addSlide(fragment)
        setSkipButtonEnabled(false)
    }

    /**
     * The language slide must stay last, because the factory above takes it with last().
     */
    private fun getSlides(): ArrayList<Fragment> {
        return arrayListOf(
            FirstRunAppIntroFragment(R.drawable.mobile_app_screen_01),
            FirstRunAppIntroFragment(R.drawable.mobile_app_screen_key_features_2),
            SelectLanguageFragment(object : SelectLanguageFragment.LanguageSelectionListener {
                override fun onSelect(selectedLanguage: LocaleManager.Language) {
                    this@FirstRunAppIntroActivity.selectedLanguage = selectedLanguage
                }
            })
        )
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        if (selectedLanguage == null) {
            showShortToast(getString(R.string.please_select_a_language))
        } else {
            proceedToChangingLanguage()
        }
    }

    private fun proceedToChangingLanguage() {
        // Anything other than true from setLocale takes the failure branch, which leaves the intro
        // open so Done can be pressed again.
        if (changeLanguage() == true) {
            Timber.v("Save clicked...Let's navigate to login activity")
            navigateToLoginActivity()
            setFirstRunStatusToFalse()
            finish()
        } else {
            Timber.v("Language was not changed")
            showShortToast(
                getString(R.string.an_error_occurred_while_trying_to_change_the_language_please_try_again)
            )
        }
    }

    /**
     * Only called with a non-null selectedLanguage; the !! calls throw if its code or countryCode
     * is null.
     */
    private fun changeLanguage() = LocaleManager.setLocale(
        baseContext,
        selectedLanguage?.code!!,
        selectedLanguage?.countryCode!!
    )

    private fun navigateToLoginActivity() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun setFirstRunStatusToFalse() {
        AppFirstRunManager.getInstance(application.applicationContext).apply {
            Timber.v("Setting first run status to false")
            persist(false)
        }
    }
}

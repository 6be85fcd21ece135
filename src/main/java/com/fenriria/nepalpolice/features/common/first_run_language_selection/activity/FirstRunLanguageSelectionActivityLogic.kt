/*
 * Drives the first-run language screen for its activity. A radio group records English or Nepali
 * in selectedLanguage and highlights the checked button, and the save card acts on that choice.
 * Save with no choice shows a snackbar and stops. Otherwise the locale is changed: on success the
 * login screen is started and this activity is recreated and finished, while on failure a snackbar
 * is shown. onPostCreate must run once the activity's binding exists.
 */
package com.fenriria.nepalpolice.features.common.first_run_language_selection.activity

import android.content.Intent
import android.widget.RadioButton

import androidx.core.content.ContextCompat

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.framework.extensions.showShortSnackbar
import com.fenriria.nepalpolice.sharedpreferences.AppFirstRunManager
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager

import timber.log.Timber

/**
 * Holds no views of its own; every view access goes through activity.mBinding.
 */
class FirstRunLanguageSelectionActivityLogic(private val activity: FirstRunLanguageSelectionActivity) {

    private var selectedLanguage: LocaleManager.Language? = null

    fun onPostCreate() {
        btnSaveListener()
        rgLanguageSelectionListener()
    }

    private fun btnSaveListener() {
        activity.mBinding.cvSave.setOnClickListener {
            when {
                // Checked first, so the !! calls in changeLanguage never see a null selection.
                selectedLanguage == null || selectedLanguage?.code == null || selectedLanguage?.countryCode == null -> {
                    Timber.v("No language is selected...So no need to change locale")
                    activity.showShortSnackbar(
                        activity.getString(R.string.please_select_a_language),
                        activity.mBinding.root
                    )
                    // Leaves the listener, so the first-run flag below stays unchanged in this
                    // case.
                    return@setOnClickListener
                }
                // Anything but true from setLocale falls to the else branch.
                changeLanguage() == true -> {
                    Timber.v("Save clicked...Let's navigate to login activity")
                    navigateToLoginActivity()
                    activity.recreate()
                    activity.finish()

                }
                else -> {
                    Timber.v("Language was not changed")
                    activity.showShortSnackbar(
                        activity.getString(R.string.an_error_occurred_while_trying_to_change_the_language_please_try_again),
                        activity.mBinding.root
                    )
                }
            }

            // Reached after both the success branch and the failure branch of the locale change,
            // so the flag is stored as false in either case.
            setFirstRunStatusToFalse()
        }
    }

    private fun changeLanguage() = LocaleManager.setLocale(
        activity.baseContext,
        selectedLanguage?.code!!,
        selectedLanguage?.countryCode!!
    )

    private fun navigateToLoginActivity() {
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
    }

    private fun setFirstRunStatusToFalse() {
        AppFirstRunManager.getInstance(activity.application.applicationContext).apply {
            Timber.v("Setting first run status to false")
            persist(false)
        }
    }

    private fun rgLanguageSelectionListener() {
        activity.mBinding.rgLanguageSelection
            .setOnCheckedChangeListener { group, _ ->
                when (group.checkedRadioButtonId) {
                    R.id.rbEnglish -> {
                        Timber.v("Selected radio button is English, let's set selection to English")
                        setSelectionToEnglish()
                    }
                    R.id.rbNepali -> {
                        Timber.v("Selected radio button is Nepali, let's set selection to Nepali")
                        setSelectionToNepali()
                    }
                }
                // Backgrounds follow the checked id; for any other id nothing is repainted.
                setSelectedRadioButton(group.checkedRadioButtonId)
            }
    }

    private fun setSelectionToEnglish() {
        selectedLanguage = LocaleManager.Language.ENGLISH
    }

    private fun setSelectionToNepali() {
        selectedLanguage = LocaleManager.Language.NEPALI
    }

    /**
     * Gives the checked button the md_grey_400 background and resets the other to white, so after
     * English or Nepali is picked only that button is highlighted.
     */
    private fun setSelectedRadioButton(radioButtonId: Int) {
        when (radioButtonId) {
            R.id.rbEnglish -> {
                makeRadioButtonSelected(activity.mBinding.rbEnglish)
                makeRadioButtonUnselected(activity.mBinding.rbNepali)
            }
            R.id.rbNepali -> {
                makeRadioButtonSelected(activity.mBinding.rbNepali)
                makeRadioButtonUnselected(activity.mBinding.rbEnglish)
            }
        }
    }

    private fun makeRadioButtonSelected(radioButton: RadioButton) {
        radioButton.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.md_grey_400
            )
        )
    }

    private fun makeRadioButtonUnselected(radioButton: RadioButton) {
        radioButton.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.white
            )
        )
    }


}

/*
 * Shows a dialog with a radio group for picking English or Nepali as the app language. When the
 * view is created, the current language code from LocaleManager pre-selects a radio button and
 * sets selectedLanguage. Later radio changes update selectedLanguage, and OK passes its code and
 * country code to LocaleManager.setLocale. On success the dialog closes and the listener stored in
 * the companion by newInstance is told. Otherwise an error toast appears and the dialog stays
 * open.
 */
package com.fenriria.nepalpolice.features.generalpublic.publicdash.settings.select_language

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.DialogSelectLanguageBinding
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager.Language

import timber.log.Timber

class SelectLanguageDialog : DialogFragment() {

    private var _binding: DialogSelectLanguageBinding? = null

    private val mBinding: DialogSelectLanguageBinding
        get() = _binding!!

    /**
     * Holds the language that OK will apply. It is set both by the initial pre-selection and by
     * each radio change, so it is normally non-null once the view exists.
     */
    private var selectedLanguage: LocaleManager.Language? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSelectLanguageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog's content is set, which is why it is called
        // on the freshly created dialog here.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val languageCode = getSelectedLanguageCode(activity?.baseContext!!)
        // The radio button is checked before the change listener is attached, so this initial
        // check does not go through the listener; selectedLanguage is set directly instead.
        checkInRadioGroupAccordingToSelectedLanguage(languageCode)

        rgLanguageSelectionCheckListener()

        btnOkListener()
        btnCloseListener()
    }

    private fun btnOkListener() {
        mBinding.btnOk.setOnClickListener {
            // If nothing is selected, no need to proceed changing the language
            if (selectedLanguage?.code == null || selectedLanguage?.countryCode == null) {
                Timber.v("No language is selected...So no need to change locale")
            } else {
                proceedToChangingLanguage()
            }
        }
    }

    private fun proceedToChangingLanguage() {
        val isLanguageChanged = changeLanguage()
        attemptChangingLanguage(isLanguageChanged)
    }

    private fun attemptChangingLanguage(isLanguageChanged: Boolean?) {
        // Only an explicit true counts as success; false and null from setLocale both lead to the
        // error toast.
        if (isLanguageChanged == true) {
            Timber.v("Language change successful")
            dialog?.dismiss()
            languageChangeListener.onLanguageChange()
        } else {
            Timber.v("Language was not changed")
            val errorMessage =
                requireActivity().getString(R.string.an_error_occurred_while_trying_to_change_the_language_please_try_again)
            activity?.showShortToast(errorMessage)
        }
    }

    /**
     * Reached only after btnOkListener has checked that both codes are present, so the non-null
     * assertions hold on that path.
     */
    private fun changeLanguage(): Boolean? {
        return LocaleManager.setLocale(
            activity?.baseContext!!,
            selectedLanguage?.code!!,
            selectedLanguage?.countryCode!!
        )
    }

    private fun btnCloseListener() {
        mBinding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun rgLanguageSelectionCheckListener() {
        mBinding.rgLanguageSelection.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.rbEnglish -> {
                    setLocaleToEnglish()
                }
                R.id.rbNepali -> {
                    setLocaleToNepali()
                }
            }
        }
    }

    private fun setLocaleToEnglish() {
        selectedLanguage = Language.ENGLISH
    }

    private fun setLocaleToNepali() {
        selectedLanguage = Language.NEPALI
    }

    private fun checkInRadioGroupAccordingToSelectedLanguage(languageCode: String) {
        // Any code other than English's, including one that matches no known language, falls back
        // to Nepali. For example, a stored code equal to Language.ENGLISH.code checks rbEnglish,
        // and anything else checks rbNepali.
        if (languageCode == Language.ENGLISH.code) {
            mBinding.rbEnglish.isChecked = true
            selectedLanguage = Language.ENGLISH
        } else {
            mBinding.rbNepali.isChecked = true
            selectedLanguage = Language.NEPALI
        }

        logSelectedLanguage(selectedLanguage!!)
    }

    private fun logSelectedLanguage(language: Language) {
        val languageTitle = getString(language.titleResource)
        Timber.v("Selected language is $languageTitle")
    }

    private fun getSelectedLanguageCode(baseContext: Context): String {
        return LocaleManager.getSelectedLanguageCode(baseContext)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Static, so one listener is shared by every instance and the last one passed to
         * newInstance wins. It must be set through newInstance before OK succeeds, or reading it
         * throws.
         */
        private lateinit var languageChangeListener: LanguageChangeListener

        fun newInstance(languageChangeListener: LanguageChangeListener): SelectLanguageDialog {
            this.languageChangeListener = languageChangeListener
            return SelectLanguageDialog()
        }
    }

    interface LanguageChangeListener {
        fun onLanguageChange()
    }
}

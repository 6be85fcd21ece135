/*
 * Wires the language radio group. When the checked button changes, it maps the button id to a
 * LocaleManager language, tells the listener, then repaints both buttons so the checked one is
 * grey and the other white. It reads views through the fragment's mBinding, so onPostCreate must
 * run once the view exists, as it does from onViewCreated.
 */
package com.fenriria.nepalpolice.features.common.first_run_language_selection.fragment

import android.annotation.SuppressLint
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import timber.log.Timber

class SelectLanguageFragmentLogic(
    private val fragment: SelectLanguageFragment,
    private val languageSelectionListener: SelectLanguageFragment.LanguageSelectionListener
) {
   fun onPostCreate() {
    rgLanguageSelectionListener()
   }

    @SuppressLint("ResourceType")
    private fun rgLanguageSelectionListener() {
        // Fires on every check change; an id other than rbEnglish or rbNepali, such as -1 when the
        // group is cleared, matches no branch, so the listener is not called and neither
        // background changes.
        fragment.mBinding.rgLanguageSelection.setOnCheckedChangeListener { group, _ ->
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
            setSelectedRadioButton(group.checkedRadioButtonId)
        }
    }

    private fun setSelectionToEnglish() {
        languageSelectionListener.onSelect(LocaleManager.Language.ENGLISH)
    }

    private fun setSelectionToNepali() {
        languageSelectionListener.onSelect(LocaleManager.Language.NEPALI)
    }

    /**
     * For a known id, paints the matching button grey and the other white, so exactly one of the
     * two looks selected.
     */
    private fun setSelectedRadioButton(radioButtonId: Int){
        when(radioButtonId){
            R.id.rbEnglish -> {
                makeRadioButtonSelected(fragment.mBinding.rbEnglish)
                makeRadioButtonUnselected(fragment.mBinding.rbNepali)
            }
            R.id.rbNepali -> {
                makeRadioButtonSelected(fragment.mBinding.rbNepali)
                makeRadioButtonUnselected(fragment.mBinding.rbEnglish)
            }
        }
    }

    private fun makeRadioButtonSelected(radioButton: RadioButton){
        radioButton.run {
            setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.md_grey_400))
        }
    }

    private fun makeRadioButtonUnselected(radioButton: RadioButton){
        radioButton.run {
            setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
        }
    }

}

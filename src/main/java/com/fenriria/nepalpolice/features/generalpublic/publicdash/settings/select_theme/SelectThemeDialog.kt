/*
 * Shows a theme picker whose radio buttons map to AppCompat night modes: light, dark, or the
 * ThemeManager default for the system option and for any unknown button. When the view is created,
 * the buttons are checked from the theme that ThemeManager has stored. The pending choice starts
 * from AppCompat's current default night mode and then follows each radio change. OK saves the
 * pending mode, dismisses this dialog and the listener, and applies the mode last, while Cancel
 * only cancels. The binding lives from onCreateView to onDestroyView.
 */
package com.fenriria.nepalpolice.features.generalpublic.publicdash.settings.select_theme

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.DialogSelectThemeBinding
import com.fenriria.nepalpolice.sharedpreferences.ThemeManager
import timber.log.Timber

/**
 * The listener is dismissed along with this dialog once a theme is applied, and a null listener
 * makes onCreate dismiss the dialog at once.
 */
class SelectThemeDialog(val listener: DialogInterface? = null) : DialogFragment() {

    private var _binding: DialogSelectThemeBinding? = null
    private val mBinding get() = _binding!!

    private var selectedTheme: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open dialog after re-creation without its listener; that copy
        // closes before it shows.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = DialogSelectThemeBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is set, so this belongs in
        // onCreateDialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the choice starts from the active default mode, pressing OK without touching the
        // group saves and reapplies that same mode.
        this.selectedTheme = AppCompatDelegate.getDefaultNightMode()

        // The buttons are checked here before the change listener is attached on the next line, so
        // this does not overwrite selectedTheme.
        checkInRadioGroupAccordingToSelectedTheme()
        rgThemeSelectionCheckListener()
        btnOkListener()
        btnCancelListener()
    }

    private fun btnOkListener() {
        mBinding.btnOk.setOnClickListener {
            val theme = selectedTheme
            if (theme == null) {
                Timber.v("No theme is selected...So no need to change theme")
                return@setOnClickListener
            }
            proceedToChangingTheme(theme)
        }
    }

    private fun proceedToChangingTheme(selectedTheme: Int) {
        ThemeManager.saveTheme(requireContext(), selectedTheme)
        // The mode is stored first and applied last, because AppCompat may recreate running
        // activities when the default night mode changes.
        dialog?.dismiss()
        // The !! throws if the dialog was built without a listener.
        listener!!.dismiss()
        Timber.v("Applying theme -> $selectedTheme")
        AppCompatDelegate.setDefaultNightMode(selectedTheme)
    }

    private fun btnCancelListener() {
        mBinding.btnCancel.setOnClickListener {
            this.dialog?.cancel()
        }
    }

    private fun rgThemeSelectionCheckListener() {
        mBinding.rgThemeSelection.setOnCheckedChangeListener { group, _ ->
            this.selectedTheme = when (group.checkedRadioButtonId) {
                R.id.rbLight -> {
                    AppCompatDelegate.MODE_NIGHT_NO
                }
                R.id.rbDark -> {
                    AppCompatDelegate.MODE_NIGHT_YES
                }
                R.id.rbSystem -> {
                    ThemeManager.DEFAULT_THEME
                }
                else -> {
                    ThemeManager.DEFAULT_THEME
                }
            }
        }
    }

    private fun checkInRadioGroupAccordingToSelectedTheme() {
        val selectedTheme = ThemeManager.getSelectedTheme(requireContext())
        when (selectedTheme) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                mBinding.rbLight.isChecked = true
            }
            AppCompatDelegate.MODE_NIGHT_YES -> {
                mBinding.rbDark.isChecked = true
            }
            ThemeManager.DEFAULT_THEME -> {
                mBinding.rbSystem.isChecked = true
            }
            else -> {
                mBinding.rbSystem.isChecked = true
            }
        }

        // This logs the field taken from getDefaultNightMode, not the stored value read above.
        logSelectedTheme(this.selectedTheme!!)
    }

    private fun logSelectedTheme(theme: Int) {
        Timber.v("Selected theme is $theme")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, mBinding throws until a new view is created.
        _binding = null
    }
}

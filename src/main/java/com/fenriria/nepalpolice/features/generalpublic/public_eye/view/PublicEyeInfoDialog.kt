/*
 * Shows a dialog with a theme-matched image and a "don't show this again" checkbox, and saves the
 * user's choice through PublicEyeInfoManager when it closes. On view creation the checkbox starts
 * as the inverse of shouldShowInfo. The dismiss button stores the inverse of the checkbox. So the
 * stored flag means "show the info" while the checked box means the opposite. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.fenriria.nepalpolice.features.generalpublic.public_eye.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.DialogPublicEyeInfoBinding
import com.fenriria.nepalpolice.sharedpreferences.PublicEyeInfoManager
import com.fenriria.nepalpolice.sharedpreferences.ThemeManager

class PublicEyeInfoDialog : DialogFragment() {
    private var _binding: DialogPublicEyeInfoBinding? = null

    /**
     * Resolved on first access, which happens in onViewCreated, when the fragment is attached and
     * activity is non-null.
     */
    val infoManager by lazy {
        PublicEyeInfoManager.getInstance(activity?.applicationContext!!)
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val mBinding: DialogPublicEyeInfoBinding
        get() {
            return _binding!!
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPublicEyeInfoBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps do not close the dialog, so closing goes through the
        // dismiss button, which saves the preference first.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: shouldShowInfo returns true, so the checkbox starts unchecked.
        val isShowInfoSet = !infoManager.shouldShowInfo()
        mBinding.cbDontShowThisAgain.isChecked = isShowInfoSet
        setPublicEyeImage()

        mBinding.btnDismiss.setOnClickListener {
            // Runs before dismiss so the checkbox is read while the binding still exists.
            updateShowingInfoPreferences()
            dialog?.dismiss()
        }
    }

    private fun setPublicEyeImage() {
        val isDarkThemeEnabled =
            ThemeManager.isDarkThemeSelected(requireContext())
        val drawableId =
            if (isDarkThemeEnabled) R.drawable.ic_public_eye_help_info_dark_theme else
                R.drawable.ic_public_eye_help_info_light_theme
        mBinding.ivImage.setImageResource(drawableId)
    }

    private fun updateShowingInfoPreferences() {
        val isShowInfoSet = !mBinding.cbDontShowThisAgain.isChecked
        infoManager.persist(isShowInfoSet)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment instance can outlive its view, and keeping the binding
        // would hold the destroyed view hierarchy.
        _binding = null
    }

}

/*
 * Hosts the language-selection screen: it inflates the view binding, then hands the view to
 * SelectLanguageFragmentLogic, which reports the chosen language through the listener given to the
 * constructor.
 */
package com.fenriria.nepalpolice.features.common.first_run_language_selection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenriria.nepalpolice.databinding.FragmentSelectLanguageBinding
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager

class SelectLanguageFragment(
    private val languageSelectionListener: LanguageSelectionListener
) : Fragment() {

    private var _binding: FragmentSelectLanguageBinding? = null
    /**
     * Non-null accessor for the binding, valid only between onCreateView and onDestroyView;
     * reading it outside that window throws.
     */
    val mBinding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectLanguageBinding.inflate(
            inflater,
            container,
            false
        )
        val root: View = mBinding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SelectLanguageFragmentLogic(this, languageSelectionListener).onPostCreate()
    }

    interface LanguageSelectionListener{
        fun onSelect(selectedLanguage: LocaleManager.Language)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view, and from here
        // on mBinding throws until the next onCreateView.
        _binding = null
    }

}

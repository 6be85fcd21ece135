/*
 * Lets the user pick a municipality from a searchable full-screen list. onViewCreated parses the
 * JSON argument once into municipalityList. After that the adapter is handed either the whole list
 * or, on each change of the search text, a filtered copy, and municipalityList itself stays whole.
 * The listener receives the chosen municipality together with this dialog so it can close it.
 */
package com.fenriria.nepalpolice.features.generalpublic.common.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.databinding.MunicipalityDialogBinding
import com.fenriria.nepalpolice.features.common.sharedadapter.Municipality
import com.fenriria.nepalpolice.features.common.sharedadapter.MunicipalityRVAdapter
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * Full-screen list of municipalities. The list arrives as JSON under KEY_MUNICIPALITY; a tap is
 * handed to the listener, which dismisses the dialog itself.
 */
class MunicpalityDialog : DialogFragment() {

    /**
     * Holds the view binding only from onCreateView to onDestroyView; at any other time mBinding
     * throws through !!.
     */
    private var _binding: MunicipalityDialogBinding? = null
    private val mBinding: MunicipalityDialogBinding
        get() = _binding!!

    /**
     * Stays null until setListener is called; until then, row taps are ignored.
     */
    private var listener: MunicipalityListener? = null
    /**
     * The unfiltered source for every search, so an emptied search box shows all rows again.
     */
    private var municipalityList: List<Municipality> = ArrayList()
    var adapter: MunicipalityRVAdapter? = null

    fun setListener(listener: MunicipalityListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MunicipalityDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only from onStart, so the full-screen size is applied here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or unreadable argument leaves the list empty.
        municipalityList = GsonUtils.toObject<List<Municipality>>(
            arguments?.getString(KEY_MUNICIPALITY),
            object : TypeToken<List<Municipality>>() {}.type
        ) ?: ArrayList()

        mBinding.rvMunicipality.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = MunicipalityRVAdapter(requireContext())
        adapter!!.listener = object : MunicipalityRVAdapter.MunicipalityListener {
            // The position is not passed on, since after a search it points into the filtered
            // list, not municipalityList.
            override fun onClick(position: Int, municipality: Municipality) {
                listener?.onSelect(this@MunicpalityDialog, municipality)
            }
        }
        mBinding.rvMunicipality.adapter = adapter
        // Every municipality is shown until something is typed.
        adapter!!.submitList(municipalityList)

        mBinding.ivClose.setOnClickListener { dismiss() }

        // Typing narrows the rows to names, in the shown language, that contain the text.
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Example: " pur" is trimmed to "pur" and keeps every name containing "PUR" in any
                // letter case. An empty query keeps all rows except those whose shown name is
                // null.
                val query = s?.toString()?.trim() ?: ""
                // Read on each edit, so a language change applies the next time the text changes.
                val isEnglish = LocaleManager.isEnglishSelected(requireContext())
                adapter!!.submitList(municipalityList.filter {
                    val name = if (isEnglish) it.name else it.nameNp
                    name?.contains(query, true) ?: false
                })
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding reference is dropped to let the view
        // be freed.
        _binding = null
    }

    interface MunicipalityListener {
        fun onSelect(dialog: DialogFragment, municipality: Municipality)
    }

    companion object {
        const val KEY_MUNICIPALITY = "KEY_MUNICIPALITY"
    }
}

/*
 * Shows a searchable province picker and reports the tapped province to whatever was passed to
 * setListener. onViewCreated parses the argument into provinceList, which stays the full,
 * unfiltered source. The adapter only ever receives new lists built from it: a copy at start, then
 * a filtered subset on each search edit. Because every edit filters provinceList again, deleting
 * characters brings rows back. The binding is usable only between onCreateView and onDestroyView.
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
import com.fenriria.nepalpolice.databinding.ProvinceDialogBinding
import com.fenriria.nepalpolice.features.common.sharedadapter.Province
import com.fenriria.nepalpolice.features.common.sharedadapter.ProvinceRVAdapter
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * Full-screen list of provinces. The list arrives as JSON under KEY_PROVINCE; a tap is handed to
 * the listener, which dismisses the dialog itself.
 */
class ProvinceDialog : DialogFragment() {

    private var _binding: ProvinceDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val mBinding: ProvinceDialogBinding
        get() = _binding!!

    /**
     * The caller must set this before a row is tapped; while it is null, taps do nothing.
     */
    private var listener: ProvinceListener? = null
    /**
     * Parsed once per view creation and never changed by searching, so every filter starts from
     * the full list.
     */
    private var provinceList: List<Province> = ArrayList()
    var adapter: ProvinceRVAdapter? = null

    fun setListener(listener: ProvinceListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProvinceDialogBinding.inflate(inflater, container, false)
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
        provinceList = GsonUtils.toObject<List<Province>>(
            arguments?.getString(KEY_PROVINCE),
            object : TypeToken<List<Province>>() {}.type
        ) ?: ArrayList()

        mBinding.rvProvince.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = ProvinceRVAdapter(requireContext())
        adapter!!.listener = object : ProvinceRVAdapter.ProvinceListener {
            override fun onClick(position: Int, province: Province) {
                // The dialog itself is passed so the listener can dismiss it; the adapter's
                // position is not forwarded.
                listener?.onSelect(this@ProvinceDialog, province)
            }
        }
        mBinding.rvProvince.adapter = adapter
        // A new list is submitted, so the adapter never holds provinceList itself.
        adapter!!.submitList(provinceList.toMutableList())

        mBinding.ivClose.setOnClickListener { dismiss() }

        // Typing narrows the rows to names, in the shown language, that contain the text.
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as an empty query, and text is trimmed, so " kosh "
                // searches for "kosh", ignoring case.
                val query = s?.toString()?.trim() ?: ""
                // Chooses the searched field: states when English is selected, statesNP otherwise.
                val isEnglish = LocaleManager.isEnglishSelected(requireContext())
                adapter!!.submitList(provinceList.filter {
                    val name = if (isEnglish) it.states else it.statesNP
                    // A null name never matches, even for an empty query, so clearing the search
                    // can show fewer rows than the first unfiltered list did.
                    name?.contains(query, true) ?: false
                }.toMutableList())
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept; mBinding throws after this.
        _binding = null
    }

    interface ProvinceListener {
        /**
         * Called once per tap; closing the dialog is left to the implementer.
         */
        fun onSelect(dialog: DialogFragment, province: Province)
    }

    companion object {
        const val KEY_PROVINCE = "KEY_PROVINCE"
    }
}

/*
 * Shows districts with a search box. onViewCreated parses the JSON argument into districtList
 * once. The adapter then gets either that whole list or, on each edit of the search text, a
 * filtered copy, so districtList never shrinks. A choice leaves only through the listener, which
 * also gets the dialog so it can dismiss it.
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
import com.fenriria.nepalpolice.databinding.DistrictDialogBinding
import com.fenriria.nepalpolice.features.common.sharedadapter.District
import com.fenriria.nepalpolice.features.common.sharedadapter.DistrictRVAdapter
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * Full-screen list of districts. The list arrives as JSON under KEY_DISTRICT; a tap is handed to
 * the listener, which dismisses the dialog itself.
 */
class DistrictDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading mBinding outside that span
     * throws.
     */
    private var _binding: DistrictDialogBinding? = null
    private val mBinding: DistrictDialogBinding
        get() = _binding!!

    /**
     * Set through setListener; while it is null, tapping a row does nothing.
     */
    private var listener: DistrictListener? = null
    /**
     * Each search filters from this full list, so clearing the text brings every row back.
     */
    private var districtList: List<District> = ArrayList()
    var adapter: DistrictRVAdapter? = null

    fun setListener(listener: DistrictListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DistrictDialogBinding.inflate(inflater, container, false)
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
        districtList = GsonUtils.toObject<List<District>>(
            arguments?.getString(KEY_DISTRICT),
            object : TypeToken<List<District>>() {}.type
        ) ?: ArrayList()

        mBinding.rvDistrict.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = DistrictRVAdapter(requireContext())
        // Only the district is passed on; the row position would index the filtered list on
        // screen, not districtList.
        adapter!!.listener = object : DistrictRVAdapter.DistrictListener {
            override fun onClick(position: Int, district: District) {
                listener?.onSelect(this@DistrictDialog, district)
            }
        }
        mBinding.rvDistrict.adapter = adapter
        // The full list shows until the user types.
        adapter!!.submitList(districtList)

        mBinding.ivClose.setOnClickListener { dismiss() }

        // Typing narrows the rows to names, in the shown language, that contain the text.
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Example: "  Kath " is trimmed to "Kath" and matches any name containing "kath"
                // in any letter case. An empty query keeps every district whose name is not null.
                val query = s?.toString()?.trim() ?: ""
                // The locale is read on every edit, so the filter follows the current language
                // setting.
                val isEnglish = LocaleManager.isEnglishSelected(requireContext())
                adapter!!.submitList(districtList.filter {
                    val name = if (isEnglish) it.name else it.nameNp
                    name?.contains(query, true) ?: false
                })
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view be collected while the fragment lives on.
        _binding = null
    }

    interface DistrictListener {
        fun onSelect(dialog: DialogFragment, district: District)
    }

    companion object {
        const val KEY_DISTRICT = "KEY_DISTRICT"
    }
}

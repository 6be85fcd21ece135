package com.fenriria.nepalpolice.features.generalpublic.reportincident.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.fenriria.nepalpolice.databinding.IncidentCategoryDialogBinding
import com.fenriria.nepalpolice.features.generalpublic.reportincident.adapter.IncidentCategoryRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.utils.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * Full-screen grid of incident categories. The list arrives as JSON under KEY_CATEGORY; a tap is
 * handed to the listener, which dismisses the dialog itself.
 */
class IncidentCategoryDialog : DialogFragment() {

    private var _binding: IncidentCategoryDialogBinding? = null
    private val mBinding: IncidentCategoryDialogBinding
        get() = _binding!!

    private var listener: CategoryListener? = null
    var adapter: IncidentCategoryRVAdapter? = null

    fun setListener(listener: CategoryListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IncidentCategoryDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categoryList: List<IncidentCategory> = GsonUtils.toObject<List<IncidentCategory>>(
            arguments?.getString(KEY_CATEGORY),
            object : TypeToken<List<IncidentCategory>>() {}.type
        ) ?: ArrayList()

        mBinding.rvIncidentCategory.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = IncidentCategoryRVAdapter(requireContext())
        adapter!!.listener = object : IncidentCategoryRVAdapter.CategoryListener {
            override fun onClick(position: Int, category: IncidentCategory) {
                listener?.onComplete(this@IncidentCategoryDialog, position, category)
            }
        }
        mBinding.rvIncidentCategory.adapter = adapter
        adapter!!.submitList(categoryList)

        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface CategoryListener {
        fun onComplete(dialog: DialogFragment, position: Int, category: IncidentCategory)
    }

    companion object {
        const val KEY_CATEGORY = "KEY_CATEGORY"
    }
}

package com.fenriria.nepalpolice.features.generalpublic.family.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.AddFamilyBinding
import com.fenriria.nepalpolice.features.generalpublic.family.dto.Family
import com.fenriria.nepalpolice.utils.GsonUtils

/**
 * Full-screen form for one family member. The member arrives as JSON under KEY_FAMILY; with
 * EDIT_MODE_ENABLED its values are filled in and saving updates it, otherwise saving adds a new
 * member. The listener sends the request and dismisses the dialog once it succeeds.
 */
class FamilyAddOrEditDialog : DialogFragment() {

    private var _binding: AddFamilyBinding? = null
    private val mBinding: AddFamilyBinding
        get() = _binding!!

    private var listener: FamilyListener? = null
    private var family: Family = Family()
    private var isEditModeEnabled = false

    fun setListener(listener: FamilyListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AddFamilyBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            it.getString(KEY_FAMILY)?.let { json ->
                family = GsonUtils.toObject(json, Family::class.java) ?: Family()
            }
            isEditModeEnabled = it.getBoolean(EDIT_MODE_ENABLED, false)
        }

        mBinding.toolbar.title = getString(R.string.family_members)
        mBinding.toolbar.setNavigationOnClickListener { dismiss() }

        if (isEditModeEnabled) {
            mBinding.etFirstName.setText(family.firstName)
            mBinding.etLastName.setText(family.lastName)
            mBinding.etMobileNumber.setText(family.mobile)
            mBinding.btnAddOrUpdate.text = getString(R.string.update)
        }

        mBinding.btnAddOrUpdate.setOnClickListener {
            if (onValid()) {
                // The member read from the arguments keeps its id, so an update names the same
                // member on the server.
                family.firstName = mBinding.etFirstName.text.toString().trim()
                family.lastName = mBinding.etLastName.text.toString().trim()
                family.mobile = mBinding.etMobileNumber.text.toString().trim()
                if (isEditModeEnabled) {
                    listener?.onUpdateFamilyMember(this, family)
                } else {
                    listener?.onAddNewMember(this, family)
                }
            }
        }
    }

    /**
     * Both names are required. The mobile number may be left empty, but when given it must have
     * 10 digits. Only the first failing field is marked.
     */
    private fun onValid(): Boolean {
        if (TextUtils.isEmpty(mBinding.etFirstName.text?.trim())) {
            mBinding.etFirstName.error = getString(R.string.first_name_is_empty)
            return false
        }
        if (TextUtils.isEmpty(mBinding.etLastName.text?.trim())) {
            mBinding.etLastName.error = getString(R.string.last_name_is_empty)
            return false
        }
        val mobile = mBinding.etMobileNumber.text?.trim() ?: ""
        if (mobile.isNotEmpty() && mobile.length != 10) {
            mBinding.etMobileNumber.error = getString(R.string.mobile_number_should_be_10_digits)
            return false
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface FamilyListener {
        fun onAddNewMember(dialog: DialogFragment, family: Family)

        fun onUpdateFamilyMember(dialog: DialogFragment, family: Family)
    }

    companion object {
        const val KEY_FAMILY = "KEY_FAMILY"
        const val EDIT_MODE_ENABLED = "EDIT_MODE_ENABLED"
    }
}

/*
 * A dialog fragment asks for a title and optional remarks, then hands both to the listener given
 * to its constructor. The view binding exists only from onCreateView to onDestroyView. Save checks
 * the title first: a blank one shows an error on the field and keeps the dialog open. Otherwise
 * the listener's onSave runs and the dialog closes. Cancel only closes it.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.save_location_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.DialogSaveLocationBinding

class SaveLocationDialog(private val listener: SaveLocationDialogListener? = null) : DialogFragment() {

    private var _binding: DialogSaveLocationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null there.
     */
    private val mBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open dialog after re-creation without its listener; that copy
        // closes before it shows.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogSaveLocationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.btnSave.setOnClickListener {
            // Clears the error from an earlier attempt so a corrected title no longer shows it.
            if (!mBinding.tilTitle.error.isNullOrBlank()) mBinding.tilTitle.error = ""
            val title = mBinding.tilTitle.editText?.text.toString()
            if(title.isBlank()) {
                mBinding.tilTitle.error = getString(R.string.field_is_empty)
                return@setOnClickListener
            }
            val remarks = mBinding.tilRemarks.editText?.text.toString()
            // Instances without a listener are dismissed in onCreate, so this relies on one being
            // set.
            listener!!.onSave(title, remarks)
            dialog?.dismiss()
        }

        mBinding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views while the fragment instance may still be kept.
        _binding = null
    }

    interface SaveLocationDialogListener {
        fun onSave(title: String, remarks: String)
    }
}

/*
 * Shows a dialog that collects a route title and optional remarks and hands them to the caller
 * through SaveRouteDialogListener.onSave. Save keeps the dialog open with an error while the title
 * is blank, and Cancel just closes it.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.save_route_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.DialogSaveRouteBinding

class SaveRouteDialog (private val listener: SaveRouteDialogListener? = null) : DialogFragment() {

    private var _binding: DialogSaveRouteBinding? = null
    /**
     * Non-null view of _binding that is valid only between onCreateView and onDestroyView, and
     * throws if used outside that window.
     */
    private val mBinding get() = _binding!!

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
    ): View {
        _binding = DialogSaveRouteBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.btnSave.setOnClickListener {
            // Clears any error left from an earlier blank attempt before validating again.
            if (mBinding.tilTitle.error.isNullOrBlank().not())
                mBinding.tilTitle.error = ""
            val title = mBinding.tilTitle.editText?.text.toString()
            // A title of only spaces counts as empty, so "  " shows the error and the dialog stays
            // open, while remarks are never checked.
            if (title.isBlank()) {
                mBinding.tilTitle.error = getString(R.string.field_is_empty)
                return@setOnClickListener
            }
            val remark = mBinding.tilRemarks.editText?.text.toString()

            listener!!.onSave(title, remark)
            dialog?.dismiss()
        }

        mBinding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment instance lives
        // on.
        _binding = null
    }


    interface SaveRouteDialogListener {
        fun onSave(title: String, remarks: String)
    }
}

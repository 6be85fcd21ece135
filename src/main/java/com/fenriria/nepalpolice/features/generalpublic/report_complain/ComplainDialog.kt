/*
 * Shows a full-screen dialog that lists the complaint categories from list and reports the one the
 * user taps. The host passes the list and a listener through the constructor. onActivityCreated
 * then builds the adapter, submits the list and wires the close icon. A tap goes to the host's
 * listener, and then the dialog closes.
 */
package com.fenriria.nepalpolice.features.generalpublic.report_complain

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.report_complain.adapter.ComplianRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.report_complain.dto.ComplainCategory

class ComplainDialog(
    var list: ArrayList<ComplainCategory> = ArrayList(),
    var listener: ComplianRVAdapter.ComplainListener? = null,
) : DialogFragment() {
    /************Variables*************/
    private var viewGroup: View? = null
    /**
     * Null until initAdapter runs in onActivityCreated.
     */
    var adapter: ComplianRVAdapter?=null

    /**************>Override methods**************/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewGroup = inflater.inflate(R.layout.complain_dialog, container)
        return viewGroup
    }


    /********Override functions**********/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open dialog after re-creation without its list and listener; that
        // copy closes before it shows.
        if (listener == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Runs after super.onStart, when the dialog window exists, and stretches the window to
            // match the parent in both directions.
            dialog.window!!.setLayout(width, height)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before submitList, because the !! on the next line depends on the adapter that
        // initAdapter creates.
        initAdapter()

        adapter!!.submitList(list)

        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    /*********Helpers********/
    fun initAdapter() {
        // Categories are laid out as a single vertical, non-reversed column.
        requireView().findViewById<RecyclerView>(R.id.rv_keyValue).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        adapter = ComplianRVAdapter(requireContext())
        // The adapter's callback is wrapped so each selection is relayed to the host's listener,
        // after which the dialog closes; listener!! expects the host to have supplied one.
        adapter!!.listener = (object : ComplianRVAdapter.ComplainListener {
            override fun onSelection(position: Int, complainCategory: ComplainCategory) {
                listener!!.onSelection(position, complainCategory)
                dismiss()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rv_keyValue).adapter = adapter
    }

    companion object {
        /**
         * Dialog::class refers to android.app.Dialog here, so this holds "Dialog", not this
         * class's name.
         */
        var TAG = Dialog::class.java.simpleName

    }
}

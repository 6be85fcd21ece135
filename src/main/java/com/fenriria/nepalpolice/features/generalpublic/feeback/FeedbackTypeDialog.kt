/*
 * Shows a list of feedback types in a dialog and passes the tapped one to the caller's listener,
 * then closes. The caller supplies the list and the listener through the constructor. In
 * onActivityCreated the dialog builds the adapter, hands it the list and wires the close icon. A
 * row tap goes from the adapter's callback to the caller's listener, and then the dialog dismisses
 * itself.
 */
package com.fenriria.nepalpolice.features.generalpublic.feeback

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
import com.fenriria.nepalpolice.features.generalpublic.feeback.adapter.FeedbackTypeRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.feeback.dto.FeedbackType

/**
 * Both fields are set only by whoever constructs the dialog, so the listener must be given for a
 * selection to reach anyone.
 */
class FeedbackTypeDialog(
    var list: ArrayList<FeedbackType> = ArrayList(),
    var listener: FeedbackTypeRVAdapter.FeedbackTypeListener? = null
) : DialogFragment() {
    private var viewGroup: View? = null
    var adapter: FeedbackTypeRVAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewGroup = inflater.inflate(R.layout.feedbacktype_dialog, container)
        return viewGroup
    }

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
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run before submitList, because it creates the adapter that the next line
        // dereferences. It runs after onCreateView, so the lookups in the inflated view resolve.
        initAdapter()
        adapter!!.submitList(list)
        val ivClose = view?.findViewById<View>(R.id.ivClose) as AppCompatImageView
        // Closing through the icon reports nothing to the listener.
        ivClose.setOnClickListener { dismiss() }
    }

    fun initAdapter() {

        (view?.findViewById<View>(R.id.rvKeyValue) as RecyclerView).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = FeedbackTypeRVAdapter(requireContext())
        // Forward the selection to the caller and close the dialog
        adapter!!.listener = object : FeedbackTypeRVAdapter.FeedbackTypeListener {
            override fun onSelection(position: Int, feedbackType: FeedbackType) {
                // This relies on a non-null listener; onCreate dismisses any instance created
                // without one.
                listener!!.onSelection(position, feedbackType)
                dismiss()
            }
        }
        (view?.findViewById<View>(R.id.rvKeyValue) as RecyclerView).adapter = adapter
    }


    companion object {
        var TAG = Dialog::class.java.simpleName
    }
}

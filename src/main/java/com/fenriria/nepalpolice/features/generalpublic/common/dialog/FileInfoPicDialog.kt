package com.fenriria.nepalpolice.features.generalpublic.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.FileinfoPicBinding
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.utils.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * Full-screen viewer for attached pictures, one page each. The list arrives as JSON under
 * KEY_FILE_INFO_LIST. Unless KEY_MODE_VIEW_ONLY is true, each picture can be deleted; the dialog
 * works on its own copy and reports the deletions to the listener.
 */
class FileInfoPicDialog : DialogFragment() {

    private var _binding: FileinfoPicBinding? = null
    private val mBinding: FileinfoPicBinding
        get() = _binding!!

    private var listener: PicListener? = null
    var adapter: FileInfoPicRVAdapter? = null

    /**
     * Each entry is a position in the list as it stood when that picture was deleted, so removing
     * them from the caller's list in this order removes the same pictures.
     */
    private val deletedPositions = ArrayList<Int>()
    private var hasReported = false

    fun setListener(listener: PicListener) {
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
        _binding = FileinfoPicBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val picList: ArrayList<FileInfo> = GsonUtils.toObject<ArrayList<FileInfo>>(
            arguments?.getString(KEY_FILE_INFO_LIST),
            object : TypeToken<ArrayList<FileInfo>>() {}.type
        ) ?: ArrayList()

        mBinding.rvPic.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(mBinding.rvPic)
        adapter = FileInfoPicRVAdapter(requireContext())
        adapter!!.viewOnlyModeEnabled = arguments?.getBoolean(KEY_MODE_VIEW_ONLY, false) ?: false
        adapter!!.listener = object : FileInfoPicRVAdapter.PicListener {
            override fun onDelete(position: Int, atf: FileInfo) {
                adapter!!.removeAt(position)
                deletedPositions.add(position)
                listener?.onDelete(this@FileInfoPicDialog, position, atf)
                // Nothing is left to show once the last picture is gone.
                if (adapter!!.itemCount == 0) dismiss()
            }
        }
        mBinding.rvPic.adapter = adapter
        adapter!!.submitList(picList)

        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    /**
     * Closing by the close button, by back or by the last deletion all end here, so the deletions
     * are reported exactly once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!hasReported) {
            hasReported = true
            listener?.onComplete(this, deletedPositions)
            listener?.onDelete(deletedPositions)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Callers implement the one call they need: onDelete with a position for each deletion as it
     * happens, or onComplete / onDelete with the list of deleted positions when the dialog closes.
     */
    interface PicListener {
        fun onDelete(dialog: DialogFragment, position: Int, fileInfo: FileInfo) {}

        fun onComplete(dialog: DialogFragment, list: ArrayList<Int>) {}

        fun onDelete(list: ArrayList<Int>?) {}
    }

    companion object {
        const val KEY_FILE_INFO_LIST = "KEY_FILE_INFO_LIST"
        const val KEY_MODE_VIEW_ONLY = "KEY_MODE_VIEW_ONLY"
    }
}

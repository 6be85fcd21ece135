package com.fenriria.nepalpolice.features.generalpublic.common.dialog

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.FileinfoAudioBinding
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.utils.GsonUtils
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/**
 * Full-screen list of attached audio files with a player. The list arrives as JSON under
 * KEY_FILE_INFO_LIST. Unless KEY_MODE_VIEW_ONLY is true, each file can be deleted; the dialog
 * works on its own copy and reports the deletions to the listener.
 */
class FileInfoAudioDialog : DialogFragment() {

    private var _binding: FileinfoAudioBinding? = null
    private val mBinding: FileinfoAudioBinding
        get() = _binding!!

    private var listener: AudioListener? = null
    var adapter: FileInfoAudioRVAdapter? = null
    private var player: SimpleExoPlayer? = null

    /**
     * Each entry is a position in the list as it stood when that file was deleted, so removing
     * them from the caller's list in this order removes the same files.
     */
    private val deletedPositions = ArrayList<Int>()
    private var hasReported = false

    fun setListener(listener: AudioListener) {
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
        _binding = FileinfoAudioBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val audioList: ArrayList<FileInfo> = GsonUtils.toObject<ArrayList<FileInfo>>(
            arguments?.getString(KEY_FILE_INFO_LIST),
            object : TypeToken<ArrayList<FileInfo>>() {}.type
        ) ?: ArrayList()

        mBinding.rvAudio.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = FileInfoAudioRVAdapter(requireContext())
        adapter!!.viewOnlyModeEnabled = arguments?.getBoolean(KEY_MODE_VIEW_ONLY, false) ?: false
        adapter!!.listener = object : FileInfoAudioRVAdapter.AudioListener {
            override fun onDelete(position: Int, fileInfo: FileInfo) {
                releasePlayer()
                adapter!!.removeAt(position)
                deletedPositions.add(position)
                listener?.onDelete(this@FileInfoAudioDialog, position, fileInfo)
                // Nothing is left to play once the last file is gone.
                if (adapter!!.itemCount == 0) dismiss()
            }

            override fun onPlay(position: Int, fileInfo: FileInfo) {
                play(fileInfo)
            }

            override fun onStop(position: Int, fileInfo: FileInfo) {
                player?.stop()
            }
        }
        mBinding.rvAudio.adapter = adapter
        adapter!!.submitList(audioList)

        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    /**
     * Starts the file from the beginning in a new player, so only one file plays at a time.
     */
    private fun play(fileInfo: FileInfo) {
        releasePlayer()
        val path = fileInfo.path ?: return
        try {
            player = ExoPlayerFactory.newSimpleInstance(requireContext())
            mBinding.playerView.player = player
            player!!.prepare(buildMediaSource(path), true, false)
            player!!.playWhenReady = true
        } catch (e: Exception) {
            Timber.v("${e.message}")
        }
    }

    private fun buildMediaSource(path: String): MediaSource {
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            requireContext(), Util.getUserAgent(requireContext(), getString(R.string.app_name))
        )
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(path))
    }

    private fun releasePlayer() {
        player?.let {
            it.release()
            player = null
        }
        _binding?.playerView?.player = null
    }

    /**
     * Closing by the close button, by back or by the last deletion all end here, so the deletions
     * are reported exactly once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        releasePlayer()
        if (!hasReported) {
            hasReported = true
            listener?.onComplete(this, deletedPositions)
            listener?.onDelete(deletedPositions)
        }
    }

    override fun onDestroyView() {
        releasePlayer()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Callers implement the one call they need: onDelete with a position for each deletion as it
     * happens, or onComplete / onDelete with the list of deleted positions when the dialog closes.
     */
    interface AudioListener {
        fun onDelete(dialog: DialogFragment, position: Int, fileInfo: FileInfo) {}

        fun onComplete(dialog: DialogFragment, list: ArrayList<Int>) {}

        fun onDelete(list: ArrayList<Int>?) {}
    }

    companion object {
        const val KEY_FILE_INFO_LIST = "KEY_FILE_INFO_LIST"
        const val KEY_MODE_VIEW_ONLY = "KEY_MODE_VIEW_ONLY"
    }
}

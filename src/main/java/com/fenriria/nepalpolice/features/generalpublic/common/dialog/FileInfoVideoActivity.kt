package com.fenriria.nepalpolice.features.generalpublic.common.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.FileinfoVideoBinding
import com.fenriria.nepalpolice.framework.BaseActivity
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
 * Lists attached videos and plays the chosen one. The list arrives as JSON in the
 * FileInfoAudioDialog.KEY_FILE_INFO_LIST extra. Unless FileInfoVideoDialog.KEY_MODE_VIEW_ONLY is
 * true, videos can be deleted, and the deleted positions are returned with RESULT_OK under
 * KEY_RESULT_VIDEO_DELETE when the screen closes.
 */
class FileInfoVideoActivity : BaseActivity() {

    companion object {
        /**
         * Request code for starting this screen. It differs from the callers' own picker and
         * capture codes, since their result handlers tell results apart by code alone.
         */
        const val KEY_RESULT_CODE = 4000
        const val KEY_RESULT_VIDEO_DELETE = "KEY_RESULT_VIDEO_DELETE"
    }

    lateinit var binding: FileinfoVideoBinding
    var adapter: FileInfoVideoRVAdapter? = null
    private var player: SimpleExoPlayer? = null
    private var viewOnlyModeEnabled = false

    /**
     * Each entry is a position in the list as it stood when that video was deleted, so removing
     * them from the caller's list in this order removes the same videos.
     */
    private val deletedPositions = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FileinfoVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewOnlyModeEnabled = intent.getBooleanExtra(FileInfoVideoDialog.KEY_MODE_VIEW_ONLY, false)
        val videoList: ArrayList<FileInfo> = GsonUtils.toObject<ArrayList<FileInfo>>(
            intent.getStringExtra(FileInfoAudioDialog.KEY_FILE_INFO_LIST),
            object : TypeToken<ArrayList<FileInfo>>() {}.type
        ) ?: ArrayList()

        initAdapter(videoList)

        binding.ivClose.setOnClickListener { finish() }
        // Full screen hides the list so the player takes the whole screen; a second tap brings
        // the list back.
        binding.ivFullScreen.setOnClickListener {
            binding.rlBottom.visibility =
                if (binding.rlBottom.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    fun initAdapter(videoList: ArrayList<FileInfo>) {
        binding.rvAudio.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = FileInfoVideoRVAdapter(this)
        adapter!!.viewOnlyModeEnabled = viewOnlyModeEnabled
        adapter!!.listener = object : FileInfoVideoRVAdapter.VideoListener {
            override fun onPlay(position: Int, fileInfo: FileInfo) {
                play(fileInfo)
            }

            override fun onStop(position: Int, fileInfo: FileInfo) {
                player?.stop()
            }

            override fun onDelete(position: Int, fileInfo: FileInfo) {
                releasePlayer()
                adapter!!.removeAt(position)
                deletedPositions.add(position)
                // Nothing is left to play once the last video is gone.
                if (adapter!!.itemCount == 0) finish()
            }
        }
        binding.rvAudio.adapter = adapter
        adapter!!.submitList(videoList)
    }

    /**
     * Starts the video from the beginning in a new player, so only one video plays at a time.
     */
    private fun play(fileInfo: FileInfo) {
        releasePlayer()
        val path = fileInfo.path ?: return
        try {
            player = ExoPlayerFactory.newSimpleInstance(this)
            binding.playerView.player = player
            player!!.prepare(buildMediaSource(path), true, false)
            player!!.playWhenReady = true
        } catch (e: Exception) {
            Timber.v("${e.message}")
        }
    }

    private fun buildMediaSource(path: String): MediaSource {
        val dataSourceFactory: DataSource.Factory =
            DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)))
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(path))
    }

    private fun releasePlayer() {
        player?.let {
            it.release()
            player = null
        }
        binding.playerView.player = null
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    /**
     * Back, the close button and the last deletion all end here, so the result is always set
     * before the screen closes.
     */
    override fun finish() {
        if (!viewOnlyModeEnabled) {
            val data = Intent()
            data.putExtra(KEY_RESULT_VIDEO_DELETE, deletedPositions)
            setResult(RESULT_OK, data)
        }
        super.finish()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }
}

/*
 * Lists FM stations and controls their playback, with the screen's behaviour split between this
 * activity and FMListActivityLogic. onCreate inflates the layout, then prepareDependency builds
 * FMVM and SessionVM and hands them to the logic object, which calls back into setToolbarTitle,
 * initAdapter, showStopButton and the adapter. Station playback is started and stopped by
 * enqueuing intents to FMService, with the chosen FM sent as JSON. A separate in-activity
 * ExoPlayer path (releaseResourceAndPlayFM) is paused in onPause, resumed in onResume and released
 * in onDestroy.
 */
package com.fenriria.nepalpolice.features.generalpublic.fm.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.fm.adapter.FMRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.fm.dto.FM
import com.fenriria.nepalpolice.features.generalpublic.fm.service.FMService
import com.fenriria.nepalpolice.features.generalpublic.fm.viewmodel.FMVM
import com.fenriria.nepalpolice.features.generalpublic.fm.viewmodel.FMVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.FMRepository
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.GsonUtils
import kotlinx.android.synthetic.main.fm_list.*
import timber.log.Timber

class FMListActivity : BaseActivity() {
    companion object {
        var REQUEST_CODE_IMAGE = 1000
        var REQUEST_CODE_IMAGE_CAMERA = 2000
    }

    /**
     * Assigned in prepareDependency; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLogic: FMListActivityLogic
    /**
     * Stays null until initAdapter runs; FMListActivityLogic.getFMList dereferences it with !!, so
     * initAdapter must run first.
     */
    var adapter: FMRVAdapter? = null
    /**
     * Non-null only between initWithExoplayer and releasePlayer; the lifecycle callbacks check it
     * for null before use.
     */
    var player: SimpleExoPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fm_list)
        prepareDependency()
    }

    fun prepareDependency() {
        val fmvm = ViewModelProvider(
            this,
            FMVMFactory(
                application, FMRepository.getInstance(application)
            )
        ).get(FMVM::class.java)
        val sessionVM =
            ViewModelProvider(this, SessionVMFactory(application)).get(SessionVM::class.java)

        activityLogic = FMListActivityLogic(
            this,
            fmvm = fmvm,
            sessionVM = sessionVM
        )

        // Runs only after activityLogic is assigned, because onPostCreate calls back into this
        // activity.
        activityLogic.onPostCreate()
    }

    fun setToolbarTitle(title: String) {
        // Can be called more than once, from the logic at startup and again from
        // releaseResourceAndPlayFM; each call re-installs the toolbar, so the !! on
        // supportActionBar below holds.
        setSupportActionBar(toolbar)
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun initWithExoplayer(fmLink: String) {
        Timber.v("play file ".plus(fmLink))
        // Each call builds a new player, so the previous one must be released first, as
        // releaseResourceAndPlayFM does.
        player = ExoPlayerFactory.newSimpleInstance(this)
        val mediaSource = buildMediaSource(fmLink)
        // The two flags reset the playback position but keep the player's state.
        player!!.prepare(mediaSource, true, false)
        player!!.playWhenReady = true
    }

    private fun buildMediaSource(path: String): MediaSource {
        val dataSourceFactory = DefaultDataSourceFactory(
            this, Util.getUserAgent(
                this,
                getString(R.string.app_name)
            )
        )
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(path))

    }

    fun initAdapter() {
        rvFM.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = FMRVAdapter(this)
        adapter!!.listener = object : FMRVAdapter.FMListener {
            override fun onPlay(position: Int, fm: FM) {
                stopFMService()
                // Stop is enqueued first and start follows one second later on the main thread, so
                // that switching stations sends FMService a stop request ahead of the new start.
                Handler().postDelayed({ startFMService(fm) }, 1000)
            }

            override fun onStop(position: Int, fm: FM) {
                stopFMService()
            }

        }
        rvFM.adapter = adapter
        // Makes scrolling settle on one station item at a time.
        PagerSnapHelper().attachToRecyclerView(rvFM)
        btnStopFM.setOnClickListener { stopFMService() }
    }

    fun startFMService(fm: FM) {
        showStopButton(true, fm)
        val intent = Intent(this, FMService::class.java)
        intent.putExtra(
            "action",
            FMService.ACTION_START_FOREGROUND_SERVICE
        )
        // FMService receives the station under the "FM" key as a Gson string, and "action" chooses
        // between start and stop.
        intent.putExtra("FM", GsonUtils.toString(fm))
        FMService.enqueueWork(this, intent)
    }

    fun stopFMService() {
        // Only the title is reset here and btnStopFM stays visible; it is hidden through
        // showStopButton(false, ...), which the logic's end-of-service observer calls.
        tvFMTitle.text = getString(R.string.please_select_your_favorite_fm_station)
        val intent = Intent(this, FMService::class.java)
        intent.putExtra(
            "action",
            FMService.ACTION_STOP_FOREGROUND_SERVICE
        )
        FMService.stopWork(this, intent)
    }

    fun releaseResourceAndPlayFM(fm: FM) {
        // Throws NullPointerException if the station has no name or no link.
        setToolbarTitle(fm.name!!)
        releasePlayer()
        initWithExoplayer(fm.fmLink!!)
    }

    override fun onResume() {
        super.onResume()
        if (player != null)
            player!!.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        onStopPlayer()
    }

    fun onStopPlayer() {
        // Pausing keeps the player and its prepared source, so onResume can continue; only
        // releasePlayer frees it.
        if (player != null) player!!.playWhenReady = false
    }

    fun releasePlayer() {
        if (player != null) {
            // Clearing the field after release stops the lifecycle callbacks from using a released
            // player.
            player!!.release()
            player = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    fun showToast(error: String) {
        showShortToast(error)
    }

    fun showMessage(message: String) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(getString(R.string.app_name))
            .setMessage(message)
        // A null listener means the OK button only dismisses the dialog.
        builder.setNegativeButton(R.string.ok, null)
        builder.create().show()
    }


    fun showStopButton(show: Boolean, fm: FM?) {
        if (show) {
            val fmName: String = getFmName(fm)
            tvFMTitle.text = fmName
            btnStopFM.visibility = View.VISIBLE

        } else {
            tvFMTitle.text = getString(R.string.please_select_your_favorite_fm_station)
            btnStopFM.visibility = View.GONE
        }
    }

    private fun getFmName(fm: FM?): String {
        // Chooses the English or Nepali name from the current locale and asserts non-null on what
        // getNotAvailableIfNullOrBlank returns; a null fm passes a null receiver to that
        // extension.
        if (LocaleManager.isEnglishSelected(baseContext))
            return fm?.name.getNotAvailableIfNullOrBlank()!!
        else
            return fm?.nameInNepali.getNotAvailableIfNullOrBlank()!!
    }
}

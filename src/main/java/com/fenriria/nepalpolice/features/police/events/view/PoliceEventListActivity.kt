package com.fenriria.nepalpolice.features.police.events.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.PoliceEventsActivityBinding
import com.fenriria.nepalpolice.features.police.events.adapter.PoliceEventListRVAdapter
import com.fenriria.nepalpolice.features.police.events.dto.Events
import com.fenriria.nepalpolice.features.sharedviewmodel.NepalPoliceViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.NepalPoliceViewModelFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository

/**
 * Lists the police events of the signed-in officer. An event without recorded attendance opens
 * AttendanceMapActivity; a recorded attendance there refreshes the list.
 */
class PoliceEventListActivity : BaseActivity() {

    companion object {
        /**
         * Request code PoliceEventListActivityLogic uses to open AttendanceMapActivity.
         */
        const val REQUEST_CODE_ATTENDANCE = 1
    }

    lateinit var binding: PoliceEventsActivityBinding
    lateinit var activityLogic: PoliceEventListActivityLogic
    var adapter: PoliceEventListRVAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PoliceEventsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The logic looks views up while it is built, so the layout is set first.
        prepareDependency()
    }

    fun prepareDependency() {
        val nepalPoliceViewModel = ViewModelProvider(
            this, NepalPoliceViewModelFactory(application, NepalPoliceRepository.getInstance(application))
        ).get(NepalPoliceViewModel::class.java)

        activityLogic = PoliceEventListActivityLogic(this, nepalPoliceViewModel)
        activityLogic.onActivityCreated()
    }

    fun setToolbarTitle(title: String) {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    fun setBackground() {
        Glide.with(this).asDrawable().load(R.drawable.nepalpolice_bg)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.rlPoliceEvents.background = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun initAdapter() {
        binding.rvEventList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = PoliceEventListRVAdapter(this)
        adapter!!.listener = object : PoliceEventListRVAdapter.PoliceEventListener {
            override fun openEvent(position: Int, events: Events) {
                activityLogic.onOpenEvent(events)
            }
        }
        adapter!!.notifyListener = activityLogic.notifyListener
        binding.rvEventList.adapter = adapter
    }

    fun showPullToRefreshSpinner(isVisible: Boolean) {
        binding.srLayout.isRefreshing = isVisible
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A recorded attendance changes the event's attended flag, so the list is fetched again.
        if (requestCode == REQUEST_CODE_ATTENDANCE && resultCode == Activity.RESULT_OK) {
            activityLogic.getPoliceEventListRequest()
        }
    }
}

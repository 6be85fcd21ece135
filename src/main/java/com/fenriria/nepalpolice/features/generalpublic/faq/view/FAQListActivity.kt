/*
 * Hosts the FAQ list screen and offers small view operations that FAQListActivityLogic drives.
 * onCreate inflates the layout and then builds the logic object with the shared view model. That
 * object calls back into the toolbar, adapter, dialog, spinner and toast methods here. initAdapter
 * must run after the logic object exists, because it copies that object's notifyListener onto the
 * adapter. A result with request code 1 and RESULT_OK recreates the activity.
 */
package com.fenriria.nepalpolice.features.generalpublic.faq.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.faq.adapter.FAQListRVAdapter
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import androidx.appcompat.app.AlertDialog
import kotlinx.android.synthetic.main.faq_activity.*

class FAQListActivity : BaseActivity(){

    // Assigned in prepareDependency; initAdapter dereferences it with !!, so it must be set before
    // initAdapter runs.
    var activityLogic : FAQListActivityLogic? = null
    // Set by initAdapter; the logic dereferences it with !! when a successful response arrives.
    var adapter: FAQListRVAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.faq_activity)
        prepareDependency()
    }

    fun prepareDependency() {
        val commonVM = getCommonViewModel(this)

        activityLogic = FAQListActivityLogic(this, commonVM)
        // activityLogic is already assigned at this point, so the initAdapter call made from
        // onActivityCreated can read it.
        activityLogic?.onActivityCreated()

    }

    fun setToolbarTitle(title: String) {
        // The toolbar is installed first so that supportActionBar is non-null for the !! accesses
        // below.
        setSupportActionBar(toolbar)
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    fun setBackground() {
        Glide.with(this)
            .load(R.drawable.nepalpolice_bg)
            .into(object : SimpleTarget<Drawable>() {
                // The background is applied only once Glide delivers the drawable, which can
                // happen after the layout is already showing.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        rlPoliceEvents.background = resource
                    }
                }
            })
    }

    fun initAdapter() {
        this.adapter = FAQListRVAdapter(this@FAQListActivity)
        rvEventList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvEventList.adapter = adapter
        // The listener is copied at this moment, so setupNotifyMessage must already have run; the
        // logic calls it before initAdapter.
        adapter!!.notifyListener = activityLogic!!.notifyListener
    }

    fun showMessage(message: String) {

        val builder = AlertDialog.Builder(this)
            .setMessage(message)

        // The OK button has a null listener, so tapping it only dismisses the dialog.
        builder.setNegativeButton(R.string.ok, null)
        builder.create().show()
    }

    fun showPullToRefreshSpinner(isVisible: Boolean) {
        srLayout.isRefreshing = isVisible
    }

    fun showToast(error: String) {
        this.showShortToast(error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // recreate runs onCreate again, which rebuilds the logic and fetches the FAQ list anew.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            recreate()
        }
    }
}

/*
 * Shows the user's own incidents in a vertical RecyclerView and passes screen decisions to
 * MyIncidentListActivityLogic. onCreate sets the layout, then prepareDependency builds SessionVM
 * and IncidentVM through their factories and hands them to the logic object. The logic's
 * onPostCreate calls back into setToolbarTitle and initMyIncidentAdapter. The adapter must exist
 * before the logic's list request delivers data, because the logic reaches it through
 * myIncidentRVAdapter. Row taps either open the chat screen directly or go back to the logic,
 * which opens the detail screen.
 */
package com.fenriria.nepalpolice.features.generalpublic.myincident.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.myincident.adapter.MyIncidentRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.view.IncidentChatActivity
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.IncidentRepository
import com.fenriria.nepalpolice.utils.GsonUtils

class MyIncidentListActivity : BaseActivity() {
    /**
     * Null until initMyIncidentAdapter runs; the logic class dereferences it with !! when list
     * data or a success status arrives.
     */
    var myIncidentRVAdapter: MyIncidentRVAdapter? = null
    lateinit var activityLogic: MyIncidentListActivityLogic
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.myincident)
        // Must come after setContentView, since the logic's init looks up views such as cvMessage
        // by id.
        prepareDependency()
    }

    fun prepareDependency() {
        val sessionVm = ViewModelProvider(
            this, SessionVMFactory(
                application
            )
        ).get(SessionVM::class.java)
        val incidentVM = ViewModelProvider(
            this,
            IncidentVMFactory(
                application,
                IncidentRepository.getInstance(application)
            )
        ).get(
            IncidentVM::class.java
        )
        // Construction builds the progress and message listener, and onPostCreate then sets the
        // toolbar, builds the adapter and starts the request, so these two steps must stay in this
        // order.
        activityLogic = MyIncidentListActivityLogic(this, sessionVm, incidentVM)
        activityLogic.onPostCreate()
    }

    fun setToolbarTitle(title: String) {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The up arrow simply finishes this screen.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { view: View? -> finish() }
    }

    /**
     * The logic passes false when there is no session, so the adapter is told whether to offer the
     * chat option.
     */
    fun initMyIncidentAdapter(showChatMenu: Boolean) {
        val rvAlertInfo = findViewById<RecyclerView>(R.id.rvMyIncident)
        rvAlertInfo.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        myIncidentRVAdapter = MyIncidentRVAdapter(this, showChatMenu)
        myIncidentRVAdapter!!.listener = (object : MyIncidentRVAdapter.IncidentListener {
            override fun onChatOpen(position: Int, myIncident: MyIncident?) {
                // The incident is serialized to a JSON string with GsonUtils and passed under
                // KEY_MYINCIDENT for the chat screen to read.
                val chatIntent = Intent(this@MyIncidentListActivity, IncidentChatActivity::class.java)
                chatIntent.putExtra(
                    IncidentChatActivity.KEY_MYINCIDENT,
                    GsonUtils.toString(
                        myIncident
                    )
                )
                startActivity(chatIntent)
            }

            override fun onOpen(position: Int, myIncident: MyIncident?) {
                // Forces the incident non-null with !!, so the adapter must never pass null here.
                activityLogic.onMyIncidentSelect(myIncident!!)
            }
        })
        // Reuses the listener built in the logic's init, so the adapter's record checks drive the
        // same progress bar and message card.
        myIncidentRVAdapter!!.notifyListener = activityLogic.notifyListener
        rvAlertInfo.adapter = myIncidentRVAdapter
    }

    fun showToast(error: String) {
        showShortToast(error)
    }

    companion object {
        val KEY_FROM_DATE = "KEY_FROM_DATE"
        val KEY_TO_DATE = "KEY_TO_DATE"
    }
}

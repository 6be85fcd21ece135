/*
 * Shows the signed-in person's complaints in a vertical list and opens a complaint's details or
 * its chat thread. onCreate inflates the layout, then prepareDependency builds the session and
 * complaint view models and hands them to MyComplainListActivityLogic. That logic calls back into
 * setToolbarTitle and initMyComplainAdapter, loads the data, and reports errors through showToast.
 * The adapter's item callbacks go back to the logic for details, while chat is launched here
 * directly.
 */
package com.fenriria.nepalpolice.features.generalpublic.mycomplain.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.adapter.MyComplainRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.chat.view.ComplainChatActivity
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplain
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVM
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.ComplainRepository
import com.fenriria.nepalpolice.utils.GsonUtils
import kotlinx.android.synthetic.main.mycomplain.*

class MyComplainListActivity : BaseActivity() {

    // Set only in prepareDependency; the adapter callbacks and initMyComplainAdapter read it, so
    // neither may run before prepareDependency.
    lateinit var activityLogic : MyComplainListActivityLogic

    /**
     * Declare the adapter instance variable
     */
    var myIncidentRVAdapter: MyComplainRVAdapter? = null

    companion object {

        //Bundle
        val KEY_FROM_DATE = "KEY_FROM_DATE"

        val KEY_TO_DATE = "KEY_TO_DATE"

    }

    /**
     * Method is called whenever the activity is created
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.mycomplain)

        // Must follow setContentView, because the logic's constructor already touches views from
        // this layout (cvMessage, pBar).
        prepareDependency()

    }

    /**
     * Method is used to create the instance/object necessary for MyComplainListActivity
     */
    fun prepareDependency() {

        // Both view models are scoped to this activity, so ViewModelProvider returns the same
        // instances after a configuration change instead of building new ones.
        val sessionViewModel =
            ViewModelProvider(this, SessionVMFactory(application)).get(SessionVM::class.java)

        val complainViewModel = ViewModelProvider(
            this, ComplainVMFactory(
                application, ComplainRepository.getInstance(application)
            )
        ).get(ComplainVM::class.java)

        // The constructor reads the session and builds notifyListener; onPostCreate then needs
        // that listener when it sets up the adapter.
        activityLogic = MyComplainListActivityLogic(this, sessionViewModel,complainViewModel)
        activityLogic.onPostCreate()

    }

    /**
     * Method is used to set the title to Toolbar
     */
    fun setToolbarTitle(title: String){

        // Must come before supportActionBar is read, otherwise supportActionBar is null and the !!
        // below throws.
        setSupportActionBar(toolbar)
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

         // The toolbar's up arrow simply closes this screen.
         toolbar.setNavigationOnClickListener {

             finish()

         }
    }

    /**
     * Method is used to prepare the RecyclerView with Adapter, LayoutManager and a Listener
     */
    fun initMyComplainAdapter(showChatMenu: Boolean) {


        rvMyComplain.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)


        /**
         * Identify and register the listener with the adapter
         */
        myIncidentRVAdapter = MyComplainRVAdapter(this, showChatMenu).apply {
            listener = (object : MyComplainRVAdapter.ComplainListener{
                override fun onOpen(position: Int, myComplain: MyComplain?) {
                    // The !! throws a NullPointerException if the adapter ever reports a null
                    // complaint.
                    activityLogic.onMyComplainSelect(myComplain!!)
                }

                override fun onChatOpen(position: Int, myComplain: MyComplain?) {
                    val intent = Intent(this@MyComplainListActivity,ComplainChatActivity::class.java)
                    // The chat screen receives the complaint as a string from GsonUtils.toString
                    // under ComplainChatActivity.KEY_MYCOMPLAINT.
                    intent.putExtra(ComplainChatActivity.KEY_MYCOMPLAINT,GsonUtils.toString(myComplain))
                    startActivity(intent)
                }

            })

            // This copies the logic's listener at creation time; if the logic later replaces
            // notifyListener, the adapter keeps the old one.
            notifyListener = activityLogic.notifyListener
        }

        /**
         * Setup the adapter to recyclerView
         */
        rvMyComplain.adapter = myIncidentRVAdapter

    }

    // Used by the logic to show server error messages from the status LiveData.
    fun showToast(error: String) {

        this.showShortToast(error)
    }


}

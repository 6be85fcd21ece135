/*
 * Shows a list of user guides in a RecyclerView and opens a details screen for the tapped guide.
 * onCreate inflates the view binding, sets up the toolbar, then hands the shared view models to
 * UserGuideListActivityLogic, which fetches the guides and pushes them back through
 * setDataInAdapter. mBinding is public so the logic class can switch between the list, progress
 * bar and empty-state views. Row clicks go through userGuideClickListener, which builds the
 * details intent from the clicked item.
 */
package com.fenriria.nepalpolice.features.common.user_guide.view

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ActivityUserGuideListBinding
import com.fenriria.nepalpolice.features.common.user_guide.adapter.UserGuideAdapter
import com.fenriria.nepalpolice.features.common.user_guide.dto.UserGuideUi
import com.fenriria.nepalpolice.features.common.user_guide.view.details.UserGuideDetailsActivity
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.utils.click_listeners.SingleParamItemClickListener
import timber.log.Timber

class UserGuideListActivity : BaseActivity() {

    /**
     * Built in prepareDependency; it owns the fetching and the view-state switching for this
     * screen.
     */
    private lateinit var activityLogic: UserGuideListActivityLogic

    /**
     * Public so UserGuideListActivityLogic can reach the toolbar, list, progress bar and
     * empty-state views; assigned first in onCreate, before any other step reads it.
     */
    lateinit var mBinding : ActivityUserGuideListBinding

    /**
     * Lazy because userGuideClickListener is declared below it. Property initializers run top to
     * bottom, so building the adapter eagerly would pass a listener field that is still null; the
     * first real access comes from initRvUserGuides or setDataInAdapter, after construction.
     */
    private val mUserGuidesAdapter by lazy { UserGuideAdapter(userGuideClickListener) }

    private val userGuideClickListener = object : SingleParamItemClickListener<UserGuideUi> {
        override fun onItemClick(item: UserGuideUi) {
            Timber.v("Clicked item -> $item")

            openUserGuideDetailsActivity(item)
        }

        // The qualified this@ names the activity as the context, because a plain this here would
        // be the listener object.
        private fun openUserGuideDetailsActivity(item: UserGuideUi) {
            val intent = UserGuideDetailsActivity.getNewIntent(this@UserGuideListActivity, item)
            startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before prepareDependency, since the logic class reads mBinding views as soon
        // as onPostCreated runs.
        mBinding = ActivityUserGuideListBinding.inflate(layoutInflater)
        val view = mBinding.root
        setContentView(view)

        setupToolbar()
        // Starts the request; LiveData only delivers to an observer once the activity is at least
        // started, so the list set up on the next line is in place before any result arrives.
        prepareDependency()
        initRvUserGuides()


    }

    fun setupToolbar() {
        setSupportActionBar(mBinding.toolbar.root)
        supportActionBar?.setTitle(R.string.user_guide)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Makes the toolbar's up arrow act like the back button.
        mBinding.toolbar.root.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setDummyUserGuides() {
        val dummyUserGuides = getDummyUserGuides()
        mUserGuidesAdapter.setData(dummyUserGuides)
    }

    private fun getDummyUserGuides() : List<UserGuideUi> {
        val userGuide1 = UserGuideUi("User Guide 1")
        val userGuide2 = UserGuideUi("User Guide 2")

        return listOf(userGuide1, userGuide2)
    }

    fun prepareDependency() {
        val commonViewModel = getCommonViewModel(this)
        val sessionViewModel = getSessionViewModel(this)

        activityLogic = UserGuideListActivityLogic(this, commonViewModel, sessionViewModel)
        activityLogic.onPostCreated()
    }

    private fun initRvUserGuides() {
        val rvUserGuides = mBinding.rvUserGuides
        rvUserGuides.layoutManager = LinearLayoutManager(rvUserGuides.context)
        rvUserGuides.addItemDecoration(DividerItemDecoration(rvUserGuides.context, DividerItemDecoration.VERTICAL))
        rvUserGuides.adapter = mUserGuidesAdapter
    }

    /**
     * Called by the logic class only on a successful, non-empty result; it replaces the adapter's
     * items.
     */
    fun setDataInAdapter(userGuides : List<UserGuideUi>) {
        mUserGuidesAdapter.setData(userGuides)
    }
}

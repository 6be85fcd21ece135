/*
 * Shows a person's award records as a table whose header row and body scroll sideways together,
 * with a progress view and an empty-state message as the other two display states. After the view
 * is inflated, onViewCreated links both horizontal scroll views to this fragment and sets up the
 * list. onActivityCreated then builds the profile and session view models and passes them, with
 * the fragment itself, to PmisAwardsFragmentLogic. The public methods showProgressBar, showError
 * and setDataInViews each show one state and hide the others. The binding exists only from
 * onCreateView to onDestroyView, so every view access must fall within that window.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.awards.view

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.FragmentPmisAwardsBinding
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.awards.adapter.PmisAwardsDetailsAdapter
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.repositories.PmisProfileRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisAward
import com.fenriria.nepalpolice.utils.Logger
import timber.log.Timber

class PmisAwardsFragment : Fragment() , IScrollListener {
    /**
     * Held by the fragment rather than by the view, so the same adapter instance is attached to
     * each new RecyclerView when the view is recreated.
     */
    private val mAwardsDetailsAdapter: PmisAwardsDetailsAdapter by lazy { PmisAwardsDetailsAdapter() }
    /**
     * Assigned only in setupFragmentLogic; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentLogic: PmisAwardsFragmentLogic
    private var _binding: FragmentPmisAwardsBinding? = null
    /**
     * Throws NullPointerException whenever _binding is null, which is before onCreateView and
     * after onDestroyView.
     */
    val mBinding: FragmentPmisAwardsBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.v("onCreate called")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.v("onCreateView called")
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPmisAwardsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.v("onViewCreated called")

        // Both setup calls read mBinding, so they must run after onCreateView has inflated it.
        setupObservableHorizontalScrollViews()
        initRvRelatives(view)

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Logger.v("onViewStateRestored called")
    }

    override fun onStart() {
        super.onStart()
        Logger.v("onStart called")

    }

    override fun onResume() {
        super.onResume()
        Logger.v("onResume called")

    }

    override fun onPause() {
        super.onPause()
        Logger.v("onPause called")

    }

    override fun onStop() {
        super.onStop()
        Logger.v("onStop called")

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logger.v("onSaveInstanceState called")

    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.v("onDestroy called")

    }
    private fun setupObservableHorizontalScrollViews() {
        mBinding.hsvAwardsTableTitle.setScrollViewListener(this)
        // Only the header hides its scrollbar, so one bar shows for the whole table.
        mBinding.hsvAwardsTableTitle.isHorizontalScrollBarEnabled = false

        mBinding.hsvAwardsTableContent.setScrollViewListener(this)
    }

    private fun initRvRelatives(view: View) {
        with(mBinding.rvAwardsDetails) {
            layoutManager = LinearLayoutManager(view.context)
            // A new RecyclerView comes with each inflated view, so adding the divider here does
            // not stack duplicates across view recreations.
            addItemDecoration(
                DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                )
            )
            adapter = mAwardsDetailsAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so the views and adapter are ready before
        // the logic object starts.
        setupFragmentLogic()
    }

    private fun setupFragmentLogic() {
        val mPmisProfileViewModel = gePmisProfileViewModel()
        val mSessionViewModel = getSessionViewModel()
        fragmentLogic = PmisAwardsFragmentLogic(this, mPmisProfileViewModel, mSessionViewModel)
        fragmentLogic.onActivityCreated()
    }
    private fun gePmisProfileViewModel(): PmisProfileViewModel {
        // The !! throws if the fragment is not attached to an activity.
        val application: Application = activity?.application!!
        val dataManager = MainApplication.instance!!
        val mDataManagerFactory: PmisProfileVMFactory
        val mservice = NetworkModule.getInstance().providePoliceApiService(application)
        val mPmisProfileRepository =
            PmisProfileRepository.getInstance(dataManager, mservice)
        mDataManagerFactory = PmisProfileVMFactory(dataManager, mPmisProfileRepository)
        // Scoped to this fragment, so a config change returns the existing view model; the factory
        // is used only when none exists yet.
        return ViewModelProvider(
            this,
            mDataManagerFactory
        ).get(PmisProfileViewModel::class.java)
    }

    private fun getSessionViewModel(): SessionVM {
        val application: Application = activity?.application!!
        val sessionDataManagerFactory: SessionVMFactory = SessionVMFactory(application)
        // Same fragment scoping as the profile view model, with its own factory built from the
        // application.
        return ViewModelProvider(
            this,
            sessionDataManagerFactory
        ).get(SessionVM::class.java)
    }

    fun showProgressBar() {
        with(mBinding) {
            progressBar.root.visibility = View.VISIBLE
            // The table header is hidden along with the rows, so no empty column titles show while
            // loading.
            hsvAwardsTableTitle.visibility = View.GONE
            llAwardsDetails.visibility = View.GONE
            emptyState.root.visibility = View.GONE
        }
    }
    fun showError(message: String) {
        // Errors are shown through the empty-state text view, replacing the table and progress
        // bar.
        showEmptyState(message)
    }
   private fun showEmptyState(message: String) {
        with(mBinding) {
            emptyState.root.text = message
            emptyState.root.visibility = View.VISIBLE
            progressBar.root.visibility = View.GONE
            llAwardsDetails.visibility = View.GONE
            hsvAwardsTableTitle.visibility = View.GONE
        }
    }

    fun setDataInViews(awards: List<PmisAward>) {
        // sortedBy returns a new list and is stable, so serial numbers 3, 1, 2 become 1, 2, 3, and
        // entries with equal serials keep their incoming order.
        val sortedAwards = awards.sortedBy { it.serialNumber }
        mAwardsDetailsAdapter.setAwardsDetails(sortedAwards)
        makeAwardsDetailsVisible()
    }

    private fun makeAwardsDetailsVisible() {
        with(mBinding) {
            llAwardsDetails.visibility = View.VISIBLE
            hsvAwardsTableTitle.visibility = View.VISIBLE
            emptyState.root.visibility = View.GONE
            progressBar.root.visibility = View.GONE
        }
    }

    // Keeps the table header and table content scrolled to the same horizontal position
    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView?,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        val hsvAwardsTableTitle = mBinding.hsvAwardsTableTitle
        val hsvAwardsTableContent = mBinding.hsvAwardsTableContent
        // Either view can start a scroll; for example, dragging the body to x = 120 scrolls the
        // header to 120, and dragging the header scrolls the body the same way.
        if (scrollView == hsvAwardsTableTitle) {
            hsvAwardsTableContent.scrollTo(x, y)
        } else if (scrollView == hsvAwardsTableContent) {
            hsvAwardsTableTitle.scrollTo(x, y)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.v("onDestroyView called")
        // Cleared because the fragment can outlive its view; any later mBinding access then fails
        // instead of touching stale views.
        _binding = null
    }
}

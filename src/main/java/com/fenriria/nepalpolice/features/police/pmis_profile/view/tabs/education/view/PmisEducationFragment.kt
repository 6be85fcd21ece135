/*
 * Shows an officer's education records as a table whose header row and body each sit in their own
 * horizontal scroll view, and the two are kept aligned. The view builds the RecyclerView and
 * scroll listeners first. Once the activity is created, it hands loading to a
 * PmisEducationFragmentLogic built from two fragment-scoped view models. The public show and set
 * methods then switch between three mutually exclusive states: progress, empty or error message,
 * and data.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.education.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.FragmentPmisEducationBinding
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.education.adapter.PmisEducationDetailsAdapter
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.education.dto.PmisEducationUi
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.repositories.PmisProfileRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule

class PmisEducationFragment : Fragment(), IScrollListener {
    private var _binding: FragmentPmisEducationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val mBinding: FragmentPmisEducationBinding get() = _binding!!

    /**
     * Lazy, so one adapter lives as long as the fragment instance and is reattached to each new
     * RecyclerView when the view is recreated.
     */
    private val mEducationDetailsAdapter: PmisEducationDetailsAdapter by lazy {
        PmisEducationDetailsAdapter()
    }

    /**
     * Assigned only in setupFragmentLogic, so any use before onActivityCreated throws an
     * uninitialized-property error.
     */
    private lateinit var fragmentLogic: PmisEducationFragmentLogic

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPmisEducationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservableHorizontalScrollViews()

        initRvRelatives(view)
    }

    private fun setupObservableHorizontalScrollViews() {
        mBinding.hsvEducationTableTitle.setScrollViewListener(this)
        // Only the header hides its scrollbar, so a single bar appears, under the body.
        mBinding.hsvEducationTableTitle.isHorizontalScrollBarEnabled = false
        mBinding.hsvEducationTableContent.setScrollViewListener(this)
    }

    private fun initRvRelatives(view: View) {
        mBinding.rvEducationDetails.run {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = mEducationDetailsAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onViewCreated, so the views and adapter already exist when
        // the logic starts and may call back into them.
        setupFragmentLogic()
    }

    private fun setupFragmentLogic() {
        val genericPmisProfileViewModel = gePmisProfileViewModel()

        val sessionViewModel = getSessionViewModel()

        fragmentLogic = PmisEducationFragmentLogic(
            fragment = this,
            viewModel = genericPmisProfileViewModel,
            sessionViewModel = sessionViewModel
        )

        fragmentLogic.onActivityCreated()
    }

    private fun gePmisProfileViewModel(): PmisProfileViewModel {
        // The `!!` throws if the fragment is detached or the application instance was never set.
        val myApplication = activity?.application!!
        val mainApplication = MainApplication.instance!!
        val serviceProvider = NetworkModule.getInstance()

        val providePoliceApiService =
            serviceProvider.providePoliceApiService(myApplication)
        val mPmisProfileRemoteDataSource =
            PmisProfileRepository.getInstance(mainApplication, providePoliceApiService)
        // add view model factory to pass application
        val factory = PmisProfileVMFactory(mainApplication, mPmisProfileRemoteDataSource)

        // Scoped to this fragment, so the model is kept across configuration changes but not
        // shared with sibling tabs.
        return ViewModelProvider(this, factory).get(PmisProfileViewModel::class.java)
    }

    private fun getSessionViewModel(): SessionVM {
        // Get a reference to the application object.
        val application = this.activity?.application!!
        val sessionViewModelFactory =
            SessionVMFactory(application = application)
        val sessionViewModel =
            ViewModelProvider(this, sessionViewModelFactory).get(SessionVM::class.java)
        return sessionViewModel
    }

    /**
     * Hides the header row as well as the body, so an empty table frame is never shown while
     * loading.
     */
    fun showProgressBar() {
        mBinding.progressBar.root.visibility = View.VISIBLE

        mBinding.llEducationDetails.visibility = View.GONE
        mBinding.hsvEducationTableTitle.visibility = View.GONE
        mBinding.emptyState.root.visibility = View.GONE
    }

    fun showError(message: String) {
        showEmptyState(message)
    }

    private fun showEmptyState(message: String) {
        mBinding.emptyState.root.text = message
        mBinding.emptyState.root.visibility = View.VISIBLE

        mBinding.progressBar.root.visibility = View.GONE
        mBinding.llEducationDetails.visibility = View.GONE
        mBinding.hsvEducationTableTitle.visibility = View.GONE
    }

    fun setDataInViews(educationDetails: List<PmisEducationUi>) {
        // sortedBy returns a new stable-ordered list. For example, rows with serial numbers 3, 1,
        // 2 reach the adapter as 1, 2, 3, and the caller's list is left unchanged.
        val sortedRelativeList = educationDetails.sortedBy { it.serialNumber }
        mEducationDetailsAdapter.setEducationDetails(sortedRelativeList)
        makeRelativeDetailsVisible()
    }

    private fun makeRelativeDetailsVisible() {
        mBinding.llEducationDetails.visibility = View.VISIBLE
        mBinding.hsvEducationTableTitle.visibility = View.VISIBLE

        mBinding.emptyState.root.visibility = View.GONE
        mBinding.progressBar.root.visibility = View.GONE
    }

    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView?,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        val tableTitleScrollView = mBinding.hsvEducationTableTitle
        val tableContentScrollView = mBinding.hsvEducationTableContent

        // Mirroring one view's offset onto the other keeps the columns aligned. When the mirrored
        // scroll fires this listener back with the same x, scrollTo leaves the first view where it
        // is, because it is already at that x, which stops the echo.
        if (scrollView == tableTitleScrollView) {
            tableContentScrollView.scrollTo(x, y)

        } else if (scrollView == tableContentScrollView) {
            tableTitleScrollView.scrollTo(x, y)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropped here because the fragment can outlive its view, and holding the binding would
        // keep the old view hierarchy in memory.
        _binding = null
    }
}

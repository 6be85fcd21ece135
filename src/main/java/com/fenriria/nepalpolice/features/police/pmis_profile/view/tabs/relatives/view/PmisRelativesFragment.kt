/*
 * Shows one profile's relatives as a table. A header scroll view and a content scroll view wrap
 * the RecyclerView, and onScrollChanged keeps the two at the same horizontal offset. onViewCreated
 * wires the scroll listeners, then the list, then builds PmisRelativesFragmentLogic with this
 * fragment and two view models. The logic's onActivityCreated runs only after the binding and
 * adapter are ready. The public show methods switch between a progress bar, an empty or error
 * text, and the details with their header, and each one hides the others.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.relatives.view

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
import com.fenriria.nepalpolice.databinding.FragmentPmisRelativesBinding
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.relatives.adapter.PmisRelativesAdapter
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.repositories.PmisProfileRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisRelative

class PmisRelativesFragment : Fragment(),
    IScrollListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a dead view
     * hierarchy; reading mBinding outside that window throws.
     */
    private var _binding: FragmentPmisRelativesBinding? = null
    val mBinding: FragmentPmisRelativesBinding
        get() = _binding!!
    private lateinit var fragmentLogic: PmisRelativesFragmentLogic
    /**
     * Created once per fragment instance, so the same adapter is reattached to the new
     * RecyclerView each time the view is rebuilt.
     */
    private val mRelativesAdapter: PmisRelativesAdapter by lazy { PmisRelativesAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPmisRelativesBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and adapter go in before setupFragmentLogic, so anything the logic does
        // through this fragment finds them in place.
        setupObservableHorizontalScrollViews()
        initRvRelatives(view)
        setupFragmentLogic()
    }

    private fun setupObservableHorizontalScrollViews() {
        mBinding.hsvRelativesTableTitle.setScrollViewListener(this)
        // Only the content view keeps a scrollbar, since the header always follows it.
        mBinding.hsvRelativesTableTitle.isHorizontalScrollBarEnabled = false

        mBinding.hsvRelativesTableContent.setScrollViewListener(this)
    }

    private fun initRvRelatives(view: View) {
        val rvRelatives = mBinding.rvRelatives
        rvRelatives.layoutManager = LinearLayoutManager(view.context)
        rvRelatives.addItemDecoration(
            DividerItemDecoration(
                rvRelatives.context,
                DividerItemDecoration.VERTICAL
            )
        )
        rvRelatives.adapter = mRelativesAdapter
    }

    private fun setupFragmentLogic() {
        val pmisProfileViewModel = getPmisProfileViewModel()
        val sessionViewModel = getSessionViewModel()
        fragmentLogic =
            PmisRelativesFragmentLogic(
                this,
                pmisProfileViewModel,
                sessionViewModel
            )
        fragmentLogic.onActivityCreated()
    }

    private fun getSessionViewModel(): SessionVM {
        // Throws if the fragment is not attached to an activity.
        val application: Application = activity?.application!!
        val sessionViewModelFactory: ViewModelProvider.Factory = SessionVMFactory(application)
        // Passing the fragment as owner scopes this view model to the fragment, not the activity,
        // so it is cleared with this fragment.
        return ViewModelProvider(this, sessionViewModelFactory)[SessionVM::class.java]
    }

    private fun getPmisProfileViewModel(): PmisProfileViewModel {
        val application: Application = activity?.application!!
        // Throws if MainApplication.instance has not been set.
        val mainApplication = MainApplication.instance!!
        val policeApiService = NetworkModule.getInstance().providePoliceApiService(application)
        val pmisProfileRepository = PmisProfileRepository.getInstance(
            mainApplication,
            policeApiService
        )
        val pmisProfileVMFactory: ViewModelProvider.Factory =
            PmisProfileVMFactory(mainApplication, pmisProfileRepository)
        return ViewModelProvider(this, pmisProfileVMFactory)[PmisProfileViewModel::class.java]
    }

    fun showProgressBar() {
        mBinding.progressBar.root.visibility = View.VISIBLE
        // Progress replaces everything else, including any earlier error text.
        mBinding.llRelativesDetails.visibility = View.GONE
        mBinding.hsvRelativesTableTitle.visibility = View.GONE
        mBinding.emptyState.root.visibility = View.GONE
    }

    /**
     * Errors reuse the empty-state text view, so an error and an empty result look the same.
     */
    fun showError(message: String) {
        showEmptyState(message)
    }

    private fun showEmptyState(message: String) {
        mBinding.emptyState.root.text = message
        mBinding.emptyState.root.visibility = View.VISIBLE
        mBinding.progressBar.root.visibility = View.GONE
        mBinding.llRelativesDetails.visibility = View.GONE
        mBinding.hsvRelativesTableTitle.visibility = View.GONE
    }

    fun setDataInViews(relatives: List<PmisRelative>) {
        // sortedBy returns a new list and leaves the caller's list untouched; serial numbers 3, 1,
        // 2 display as 1, 2, 3.
        mRelativesAdapter.setRelatives(relatives.sortedBy { it.serialNumber })
        makeRelativeDetailsVisible()
    }

    private fun makeRelativeDetailsVisible() {
        mBinding.llRelativesDetails.visibility = View.VISIBLE
        mBinding.hsvRelativesTableTitle.visibility = View.VISIBLE
        mBinding.emptyState.root.visibility = View.GONE
        mBinding.progressBar.root.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Keeps the table header and content scrolled together horizontally
    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView?,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        // The view that moved drives the other. The echoed callback from the other's scrollTo
        // targets the position it already has, and View.scrollTo does nothing when the position is
        // unchanged, so the ping-pong stops after one round.
        when (scrollView) {
            mBinding.hsvRelativesTableTitle -> mBinding.hsvRelativesTableContent.scrollTo(x, y)
            mBinding.hsvRelativesTableContent -> mBinding.hsvRelativesTableTitle.scrollTo(x, y)
        }
    }
}

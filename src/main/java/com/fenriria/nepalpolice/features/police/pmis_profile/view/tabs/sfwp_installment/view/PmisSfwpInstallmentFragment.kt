/*
 * Shows a member's SFWP installment records as a paged table whose header row and body scroll
 * sideways together, with a progress state and an empty or error message state in the same layout.
 * The view is inflated in onCreateView, and onViewCreated wires the list and the paired scroll
 * views. onActivityCreated then builds two fragment-scoped view models and hands them to
 * PmisSfwpInstallmentFragmentLogic. That class drives the screen only through showProgressBar,
 * showError and setDataInViews, and each of these switches state by toggling the visibility of the
 * same group of views.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.sfwp_installment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.FragmentPmisSfwpInstallmentBinding
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.sfwp_installment.adapter.PmisSfwpInstallmentAdapter
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.repositories.PmisProfileRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.retrofit.PoliceAPIService
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisSfwpInstallment

class PmisSfwpInstallmentFragment : Fragment(), IScrollListener {

    /**
     * Held by the fragment rather than the view, so the same adapter and its list are reattached
     * by initRvSfwpInstallments when the view is recreated.
     */
    private val mSfwpInstallmentsAdapter by lazy { PmisSfwpInstallmentAdapter() }

    private var _binding: FragmentPmisSfwpInstallmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the logic class also reads it, so
     * it may only touch the layout while the view exists.
     */
    val mBinding get() = _binding!!
    private lateinit var fragmentLogic: PmisSfwpInstallmentFragmentLogic

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPmisSfwpInstallmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservableHorizontalScrollViews()
        initRvSfwpInstallments(view)
    }

    private fun setupObservableHorizontalScrollViews() {
        mBinding.apply {
            // Both scroll views report to onScrollChanged, which copies each one's offset onto the
            // other.
            mBinding.hsvSfwpInstallmentsTableTitle.scrollViewListener =
                this@PmisSfwpInstallmentFragment
            // Only the body shows a scrollbar, since the header always mirrors it.
            mBinding.hsvSfwpInstallmentsTableTitle.isHorizontalScrollBarEnabled = false
            mBinding.hsvSfwpInstallmentsTableContent.scrollViewListener =
                this@PmisSfwpInstallmentFragment
        }
    }

    private fun initRvSfwpInstallments(view: View) {
        mBinding.rvSfwpInstallments.apply {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = mSfwpInstallmentsAdapter
        }
    }

    /**
     * Runs after onViewCreated, so by the time the logic starts observing, viewLifecycleOwner and
     * mBinding are ready.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFragmentLogic()
    }

    private fun setupFragmentLogic() {
        val pmisProfileViewModel: PmisProfileViewModel = gePmisProfileViewModel()
        val sessionViewModel: SessionVM = getSessionViewModel()
        fragmentLogic = PmisSfwpInstallmentFragmentLogic(this, pmisProfileViewModel, sessionViewModel)
        fragmentLogic.onActivityCreated()
    }

    /**
     * Builds the repository from the application singleton and the API service and passes both to
     * the factory. ViewModelProvider(this, …) ties the view model to this fragment, so a second
     * call in the same fragment returns the same instance. It throws if MainApplication.instance
     * is null.
     */
    private fun gePmisProfileViewModel(): PmisProfileViewModel {
        val mainApplication = MainApplication.instance!!
        val apiService: PoliceAPIService =
            NetworkModule.getInstance().providePoliceApiService(requireActivity().application)
        val pmisProfileRepository: PmisProfileRepository =
            PmisProfileRepository.getInstance(mainApplication, apiService)
        val factory = PmisProfileVMFactory(mainApplication, pmisProfileRepository)
        return ViewModelProvider(this, factory)[PmisProfileViewModel::class.java]
    }

    private fun getSessionViewModel(): SessionVM {
        val factory = SessionVMFactory(requireActivity().application)
        return ViewModelProvider(this, factory)[SessionVM::class.java]
    }

    /**
     * The loading state hides the table and its header. nsvEmptyState is set to GONE so it takes
     * no space, while the other views stay INVISIBLE.
     */
    fun showProgressBar() {
        mBinding.progressBar.root.visibility = View.VISIBLE
        mBinding.llSfwpInstallments.visibility = View.INVISIBLE
        mBinding.hsvSfwpInstallmentsTableTitle.visibility = View.INVISIBLE

        mBinding.emptyState.root.visibility = View.INVISIBLE
        mBinding.nsvEmptyState.visibility = View.GONE
    }

    /**
     * Errors reuse the empty-state layout, so an error and a "no records" message look the same
     * apart from their text.
     */
    fun showError(message: String) {
        showEmptyState(message)
    }

    private fun showEmptyState(message: String) {
        mBinding.apply {
            emptyState.root.text = message
            emptyState.root.visibility = View.VISIBLE
            nsvEmptyState.visibility = View.VISIBLE
            progressBar.root.visibility = View.INVISIBLE
            llSfwpInstallments.visibility = View.INVISIBLE
            hsvSfwpInstallmentsTableTitle.visibility = View.INVISIBLE
        }
    }

    /**
     * The table is shown whatever the list holds; the logic class sends empty or null lists to
     * showError instead.
     */
    fun setDataInViews(sfwpInstallments: PagedList<PmisSfwpInstallment>) {
        mSfwpInstallmentsAdapter.submitList(sfwpInstallments)
        makeSfwpInstallmentsVisible()
    }

    private fun makeSfwpInstallmentsVisible() {
        mBinding.apply {
            llSfwpInstallments.visibility = View.VISIBLE
            hsvSfwpInstallmentsTableTitle.visibility = View.VISIBLE

            nsvEmptyState.visibility = View.GONE
            emptyState.root.visibility = View.INVISIBLE
            progressBar.root.visibility = View.INVISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so any later mBinding read fails fast
        // instead of touching dead views.
        _binding = null
    }

    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        // Identity comparison tells which side moved. When the other view is scrolled to the same
        // x, its own callback scrolls this one to where it already is, and View.scrollTo ignores
        // an unchanged position, so the mirroring stops.
        if (scrollView == mBinding.hsvSfwpInstallmentsTableTitle) {
            mBinding.hsvSfwpInstallmentsTableContent.scrollTo(x, y)
        } else if (scrollView == mBinding.hsvSfwpInstallmentsTableContent) {
            mBinding.hsvSfwpInstallmentsTableTitle.scrollTo(x, y)
        }
    }
}

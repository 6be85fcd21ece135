/*
 * Shows one tab of loan installments: a summary text plus a table whose header and body sit in two
 * horizontal scroll views kept aligned by onScrollChanged. onCreateView inflates the binding,
 * onViewCreated wires the scroll listeners and the RecyclerView, and onActivityCreated builds a
 * PmisLoanInstallmentFragmentLogic from the host activity's view models, handing it this fragment.
 * The public show, hide and set methods reach views only through mBinding, so they are valid only
 * between onCreateView and onDestroyView.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.loan_installment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.FragmentPmisLoanInstallmentBinding
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.loan_installment.adapter.PmisLoanInstallmentAdapter
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanInstallment

import timber.log.Timber

class PmisLoanInstallmentFragment : Fragment(), IScrollListener {

    /**
     * Holds the view binding only while the view exists; onDestroyView resets it to null so the
     * destroyed views are not kept alive.
     */
    private var _binding: FragmentPmisLoanInstallmentBinding? = null
    /**
     * Stays null until setupFragmentLogic runs in onActivityCreated.
     */
    private var fragmentLogic: PmisLoanInstallmentFragmentLogic? = null

    /*
        "mBinding" throws an exception if "_binding" is null, i.e. when accessed
         before onCreateView or after onDestroyView
         */

    val mBinding get() = _binding!!
    /**
     * Created once per fragment instance, so the same adapter and its rows are reattached to the
     * new RecyclerView when the view is recreated.
     */
    private val mLoansAdapter: PmisLoanInstallmentAdapter by lazy { PmisLoanInstallmentAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPmisLoanInstallmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservableHorizontalScrollViews()
        initRvLoans(view)
    }

    private fun setupObservableHorizontalScrollViews() {
        mBinding.hsvLoansTableTitle.setScrollViewListener(this)
        // Only the body scroll view shows a horizontal scrollbar; the header just follows it
        // through onScrollChanged.
        mBinding.hsvLoansTableTitle.isHorizontalScrollBarEnabled = false
        mBinding.hsvLoansTableContent.setScrollViewListener(this)
    }


    private fun initRvLoans(view: View) {
        mBinding.rvLoanInstallments.apply {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = mLoansAdapter
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFragmentLogic()
    }

    private fun setupFragmentLogic() {
        // Casts the host activity to BaseActivity; any other host throws ClassCastException here.
        val pmisProfileViewModel = (activity as BaseActivity).pmisProfileViewModel
        val sessionViewModel = (activity as BaseActivity).getSessionViewModel(this)
        fragmentLogic = PmisLoanInstallmentFragmentLogic(this, pmisProfileViewModel, sessionViewModel)
        fragmentLogic!!.onActivityCreated()
    }

    fun showProgressBar() {
        // Hides the table, header and empty state while loading; another call must show them again
        // afterwards.
        mBinding.progressBar.root.visibility = VISIBLE
        mBinding.llLoanDetails.visibility = INVISIBLE
        mBinding.hsvLoansTableTitle.visibility = INVISIBLE
        mBinding.emptyState.root.visibility = INVISIBLE
    }

    fun hideProgressBar() {
        mBinding.progressBar.root.visibility = INVISIBLE
    }

    fun showError(message: String) {
        showEmptyState(message)
    }

    /**
     * Shows the message in place of the table and header, and hides the progress bar too.
     */
    private fun showEmptyState(message: String) {
        mBinding.emptyState.root.text = message
        mBinding.emptyState.root.visibility = VISIBLE
        mBinding.progressBar.root.visibility = INVISIBLE
        mBinding.llLoanDetails.visibility = INVISIBLE
        mBinding.hsvLoansTableTitle.visibility = INVISIBLE
    }

    fun setEmptyStateMessage(message: String) {
        mBinding.emptyState.root.text = message
    }

    fun setDataInAdapter(loanInstallments: List<PmisLoanInstallment>) {
        mLoansAdapter.setLoanInstallments(loanInstallments)
    }

    fun hasNoRecords(): Boolean {
        return mLoansAdapter.hasNoRecords()
    }

    fun makeLoanInstallmentsVisible() {
        mBinding.llLoanDetails.visibility = VISIBLE
        mBinding.hsvLoansTableTitle.visibility = VISIBLE
        mBinding.emptyState.root.visibility = INVISIBLE
        mBinding.progressBar.root.visibility = INVISIBLE
    }

    /**
     * For true, the three views are set visible and then hidden again at once by showProgressBar,
     * so the final state rests only on the row count: with 0 rows the empty state shows the
     * no_records_found text, otherwise makeLoanInstallmentsVisible shows table and header. For
     * false, details, header and empty state become GONE and the progress bar INVISIBLE, with no
     * record check.
     */
    fun setLoanInstallmentsVisibility(isVisible: Boolean) {
        mBinding.llLoanDetails.visibility = if (isVisible) VISIBLE else GONE
        mBinding.hsvLoansTableTitle.visibility = if (isVisible) VISIBLE else GONE
        mBinding.emptyState.root.visibility = if (isVisible) VISIBLE else GONE
        if (isVisible) showProgressBar() else hideProgressBar()
        if (isVisible) {
            if (hasNoRecords()) {
                Timber.v("Adapter has 0 items: No records found")
                val string = getString(R.string.no_records_found)
                setEmptyStateMessage(string)
                showEmptyState(string)
            } else {
                Timber.v("Adapter has non-zero items: Let's show records")
                makeLoanInstallmentsVisible()
            }
        }else{
            Timber.v("Loan Installments part is not visible so need to check for records count")
        }
    }



    fun setDataInSummary(loanSummary: String) {
        mBinding.tvLoanAmountBody.text = loanSummary
    }



    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Called by both scroll views; a null or any other view matches no branch, so nothing scrolls.
     */
    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView?,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        val hsvLoanTableTitle = mBinding.hsvLoansTableTitle
        val hsvLoanTableContent = mBinding.hsvLoansTableContent
        when (scrollView) {
            hsvLoanTableTitle -> {
                // Moves the other view to the same offset; that view's own callback then calls
                // scrollTo back, which stops there because View.scrollTo does nothing when the
                // position is unchanged.
                hsvLoanTableContent.scrollTo(x, y)
            }
            hsvLoanTableContent -> {
                hsvLoanTableTitle.scrollTo(x, y)
            }
        }
    }
}

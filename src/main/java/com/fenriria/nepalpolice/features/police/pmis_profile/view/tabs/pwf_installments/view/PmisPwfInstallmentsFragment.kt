/*
 * Shows a member's PWF installments as a table whose header row and body each sit in their own
 * horizontal scroll view, with rows in a RecyclerView. View setup happens in onViewCreated, and
 * the data logic starts later in onActivityCreated. At that point the fragment passes itself and
 * two fragment-scoped view models to a PmisPwfInstallmentsFragmentLogic. Its public methods
 * showProgressBar, showError and setDataInViews switch between loading, message and table states.
 * Tapping an installment number opens the history screen for that computer code and installment.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.FragmentPmisPwfInstallmentsBinding
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.adapter.PmisPwfInstallmentsAdapter
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.view.PmisPwfHistoryActivity
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.repositories.PmisProfileRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfInstallment

class PmisPwfInstallmentsFragment : Fragment(), IScrollListener {

    /**
     * Holds a value only between onCreateView and onDestroyView; outside that window it is null.
     */
    private var _binding: FragmentPmisPwfInstallmentsBinding? = null

    /**
     * Assigned in onActivityCreated, so touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentLogic: PmisPwfInstallmentsFragmentLogic

    /**
     * Throws NullPointerException if read while the view does not exist, for example after
     * onDestroyView.
     */
    val mBinding get() = _binding!!

    /**
     * Built on first use in initRvPwfInstallments and then kept for the fragment's lifetime, so a
     * recreated view reattaches the same adapter and its rows.
     */
    private val mPwfInstallmentsAdapter by lazy {
        PmisPwfInstallmentsAdapter(pwfInstallmentClickListener)
    }

    /**
     * Being a getter, each read makes a new listener object, but the lazy adapter reads it only
     * once.
     */
    private val pwfInstallmentClickListener: PmisPwfInstallmentsAdapter.PwfInstallmentClickListener
        get() = object : PmisPwfInstallmentsAdapter.PwfInstallmentClickListener {
            override fun onInstallmentNumberClicked(computerCode: String?, installmentNo: String?) {
                val intent = Intent(activity, PmisPwfHistoryActivity::class.java)
                // Both values may be null; the history activity receives them under the
                // "computer_code" and "installment_number" keys.
                intent.putExtra("computer_code", computerCode)
                intent.putExtra("installment_number", installmentNo)
                startActivity(intent)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentPmisPwfInstallmentsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservableHorizontalScrollViews()
        initRvPwfInstallments(view)
    }

    private fun setupObservableHorizontalScrollViews() {
        mBinding.apply {
            // Both scroll views report to this fragment, so scrolling either one drives the other
            // through onScrollChanged.
            hsvPwfInstallmentsTableTitle.setScrollViewListener(this@PmisPwfInstallmentsFragment)
            // Only the header's scroll bar is hidden, so a single bar shows under the body.
            hsvPwfInstallmentsTableTitle.isHorizontalScrollBarEnabled = false
            hsvPwfInstallmentsTableContent.setScrollViewListener(this@PmisPwfInstallmentsFragment)
        }
    }

    private fun initRvPwfInstallments(view: View) {
        mBinding.rvPwfInstallments.apply {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(
                DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
            )
            adapter = mPwfInstallmentsAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated, so the binding, adapter and scroll views are ready before the
        // logic can call back into the fragment.
        setupFragmentLogic()
    }

    private fun setupFragmentLogic() {
        fragmentLogic = PmisPwfInstallmentsFragmentLogic(
            fragment = this,
            viewModel = gePmisProfileViewModel(),
            sessionViewModel = getSessionViewModel()
        )

        fragmentLogic.onActivityCreated()
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it survives configuration
     * changes but is not shared with other fragments.
     */
    private fun gePmisProfileViewModel(): PmisProfileViewModel {
        // Throws if the fragment is not attached to an activity.
        val application = activity?.application!!
        val instance = MainApplication.instance!!
        val factory = PmisProfileVMFactory(
            instance,
            PmisProfileRepository.getInstance(
                instance,
                NetworkModule.getInstance().providePoliceApiService(application)
            )
        )

        return ViewModelProvider(
            this,
            factory
        ).get(PmisProfileViewModel::class.java)
    }

    private fun getSessionViewModel(): SessionVM {
        val factory = SessionVMFactory(activity?.application!!)

        return ViewModelProvider(
            this,
            factory
        ).get(SessionVM::class.java)
    }

    fun showProgressBar() {
        mBinding.apply {
            // The loading state hides both the table body and its header, along with any earlier
            // message.
            progressBar.root.visibility = View.VISIBLE
            llPwfInstallments.visibility = View.GONE
            hsvPwfInstallmentsTableTitle.visibility = View.GONE
            emptyState.root.visibility = View.GONE
        }
    }

    fun showError(message: String) {
        // Errors use the same text view as the empty state, replacing its text.
        showEmptyState(message)
    }

    private fun showEmptyState(errorMsg: String) {
        mBinding.apply {
            emptyState.root.text = errorMsg
            emptyState.root.visibility = View.VISIBLE
            progressBar.root.visibility = View.GONE
            llPwfInstallments.visibility = View.GONE
            hsvPwfInstallmentsTableTitle.visibility = View.GONE
        }
    }

    fun setDataInViews(relatives: List<PmisPwfInstallment>) {
        // sortedBy returns a new list in ascending order and keeps ties in input order; serial
        // numbers 3, 1, 2 arrive at the adapter as 1, 2, 3.
        val sortedList = relatives.sortedBy { it.serialNumber }

        mPwfInstallmentsAdapter.setPwfInstallments(sortedList)
        makePwfInstallmentsVisible()
    }

    private fun makePwfInstallmentsVisible() {
        mBinding.apply {
            llPwfInstallments.visibility = View.VISIBLE
            hsvPwfInstallmentsTableTitle.visibility = View.VISIBLE
            emptyState.root.visibility = View.GONE
            progressBar.root.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old views be freed while the fragment itself stays
        // alive, for example on the back stack.
        _binding = null
    }

    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView?,
        x: Int,
        y: Int,
        oldX: Int,
        oldY: Int
    ) {
        // Keeps the table title and content scrolled in step horizontally
        val topHorizontalScrollView: ObservableHorizontalScrollView =
            mBinding.hsvPwfInstallmentsTableTitle
        val bottomHorizontalScrollView: ObservableHorizontalScrollView =
            mBinding.hsvPwfInstallmentsTableContent
        // If the body is dragged to x = 120, the header is scrolled to 120 as well. A scroll view
        // that is neither of these two is ignored.
        when {
            scrollView == topHorizontalScrollView -> bottomHorizontalScrollView.scrollTo(x, y)
            scrollView == bottomHorizontalScrollView -> topHorizontalScrollView.scrollTo(x, y)
        }
    }
}

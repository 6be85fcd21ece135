/*
 * Shows one PWF installment's history: a summary block of text fields and a horizontally
 * scrollable table of history rows. On creation the screen inflates its binding, wires the
 * toolbar, list and paired scroll views, then passes the intent's computer code and installment
 * number to PmisPwfHistoryActivityLogic. That logic object receives this activity plus a view
 * model built from the network service and repository. Its public methods switch the screen among
 * three exclusive states (progress bar, empty-state message, history layout) and fill the views
 * from a PwfHistoryDetails.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.ActivityPmisPwfHistoryBinding
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.adapter.PmisPwfHistoryAdapter
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto.PwfHistoryDetails
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.repositories.PmisProfileRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule
import timber.log.Timber

class PmisPwfHistoryActivity : BaseActivity(), IScrollListener {

    /**
     * Lazy, so it is first built inside setupActivityLogic, after the binding exists; building it
     * also creates or fetches the view model.
     */
    private val activityLogic by lazy {
        PmisPwfHistoryActivityLogic(this, gePmisProfileViewModel())
    }

    private val mPwfHistoryAdapter by lazy {
        PmisPwfHistoryAdapter()
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, so
     * every display method needs onCreate to have run.
     */
    lateinit var mBinding: ActivityPmisPwfHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityPmisPwfHistoryBinding.inflate(layoutInflater)
        val view = mBinding.root
        setContentView(view)

        setupToolbar(view)
        initRvPwfHistories(view)
        setupObservableHorizontalScrollViews()

        // Runs last so the adapter and scroll listeners are in place before the logic can hand
        // back data.
        setupActivityLogic()
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setupActivityLogic() {
        // Either extra is null when the launching intent did not set it; the nullable values are
        // passed on unchanged.
        val computerCode = intent.getStringExtra("computer_code")
        val installmentNumber = intent.getStringExtra("installment_number")
        activityLogic.onActivityCreated(computerCode, installmentNumber)
    }

    private fun initRvPwfHistories(view: View) {
        val recyclerView = mBinding.rvPwfHistoryDetails
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context,
                DividerItemDecoration.VERTICAL)
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = mPwfHistoryAdapter
    }

    private fun setupObservableHorizontalScrollViews() {
        mBinding.osvPwfHistoryTableTitle.setScrollViewListener(this)
        // Both views report scrolls, but only the content view keeps a visible scrollbar.
        mBinding.osvPwfHistoryTableTitle.isHorizontalScrollBarEnabled = false
        mBinding.osvPwfHistoryTableContent.setScrollViewListener(this)
    }

    /**
     * ViewModelProvider returns the existing instance for this activity when there is one, so the
     * factory is used only the first time. Both non-null assertions throw if the application or
     * MainApplication.instance is null.
     */
    private fun gePmisProfileViewModel(): PmisProfileViewModel {
        val app = application!!
        val mainApplication = MainApplication.instance!!
        val policeApiService = NetworkModule.getInstance().providePoliceApiService(app)
        val pmisProfileRepository = PmisProfileRepository.getInstance(mainApplication,
                policeApiService)

        val factory = PmisProfileVMFactory(
                mainApplication,
                pmisProfileRepository
        )

        return ViewModelProvider(this, factory).get(PmisProfileViewModel::class.java)
    }

    fun setDataInViews(pwfHistoryDetails: PwfHistoryDetails) {
        // A null summary leaves the six text views as they were.
        pwfHistoryDetails.summary?.let { pwfHistorySummary ->
            mBinding.tvInstallmentNumber.text = pwfHistorySummary.installmentNumber
            mBinding.tvInstallmentAmount.text = pwfHistorySummary.installmentAmount
            mBinding.tvInterestRate.text = pwfHistorySummary.interestRate
            mBinding.tvTotalPrincipalPaidAmount.text = pwfHistorySummary.totalPrincipalPaidAmount
            mBinding.tvTotalInterestPaid.text = pwfHistorySummary.totalInterestPaid
            mBinding.tvRemainingAmount.text = pwfHistorySummary.remainingAmount
        }

        // Null or empty histories hide the table and show the inline empty text. For example, an
        // empty list sets both scroll views to GONE and tvPwfHistoriesEmptyState to VISIBLE.
        if (pwfHistoryDetails.histories.isNullOrEmpty()) {
            setTableVisibility(false)
        } else {
            setTableVisibility(true)
        }

        Timber.d("Histories -> ${pwfHistoryDetails.histories}")

        // sortedBy returns a new list in ascending rnum order, so rows with rnum 3, 1, 2 reach the
        // adapter as 1, 2, 3. When histories is null the adapter is not called and keeps its
        // earlier rows.
        pwfHistoryDetails.histories?.sortedBy {
            it.rnum
        }?.let {
            mPwfHistoryAdapter.setPwfHistory(it)
        }
    }

    fun showProgressBar() {
        mBinding.progressBar.root.visibility = View.VISIBLE
        mBinding.llPwfHistory.visibility = View.GONE
        mBinding.emptyState.root.visibility = View.GONE
    }

    fun showError(message: String) {
        showEmptyState(message)
    }

    /**
     * Sets the message first, then hides the other two states so that only one is visible.
     */
    private fun showEmptyState(message: String) {
        mBinding.emptyState.root.text = message
        mBinding.emptyState.root.visibility = View.VISIBLE
        mBinding.progressBar.root.visibility = View.GONE
        mBinding.llPwfHistory.visibility = View.GONE
    }

    /**
     * Shows only the layout; whether the table inside it appears is decided separately by
     * setTableVisibility.
     */
    fun makePwfHistoryVisible() {
        mBinding.llPwfHistory.visibility = View.VISIBLE
        mBinding.emptyState.root.visibility = View.GONE
        mBinding.progressBar.root.visibility = View.GONE
    }

    /**
     * true shows the title and content scroll views and hides the empty text; false does the
     * reverse.
     */
    private fun setTableVisibility(visibility: Boolean) {
        mBinding.osvPwfHistoryTableContent.visibility = if (visibility) View.VISIBLE else View.GONE
        mBinding.osvPwfHistoryTableTitle.visibility = if (visibility) View.VISIBLE else View.GONE
        mBinding.tvPwfHistoriesEmptyState.visibility = if (visibility) View.GONE else View.VISIBLE
    }

    // Keeps the table title and content scrolled to the same horizontal position
    override fun onScrollChanged(scrollView: ObservableHorizontalScrollView?,
                                 x: Int,
                                 y: Int,
                                 oldx: Int,
                                 oldy: Int) {
        val tableTitle = mBinding.osvPwfHistoryTableTitle
        val tableContent = mBinding.osvPwfHistoryTableContent

        // Whichever view moved, the other is scrolled to the same x and y; a view that is neither
        // one is ignored.
        if (scrollView == tableTitle) {
            tableContent.scrollTo(x, y)
        } else if (scrollView == tableContent) {
            tableTitle.scrollTo(x, y)
        }
    }
}

/*
 * Shows a table of pending transactions for the signed-in user's computer code, filtered by search
 * text and a date range, and exports the loaded rows to a CSV file. Starting the fragment, swipe
 * refresh, typing and picking dates all set a Boolean LiveData flag; its observer runs one fetch
 * and clears the flag, and fetchTransactions then picks the filtered or the unfiltered view-model
 * call. Before each fetch the observers of the previous result LiveData are removed, so only the
 * latest query fills the adapter. A separate state LiveData switches between progress bar, table
 * and empty state. Export takes two steps: a create-document intent, then writing the adapter's
 * data to the returned Uri in onActivityResult.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.hornet.dateconverter.DatePicker.DatePickerDialog
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.databinding.FragmentImsPendingTransactionsBinding
import com.fenriria.nepalpolice.features.police.ims.ImsRepository
import com.fenriria.nepalpolice.features.police.ims.ImsViewModel
import com.fenriria.nepalpolice.features.police.ims.ImsViewModelFactory
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.ApproveTransactionActivity
import com.fenriria.nepalpolice.features.police.ims.tabs.ImsDatePickerDialog
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.paginated_pending_transaction.PaginatedPendingTransactionDto
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.framework.extensions.setupWithDefaultLinearLayoutManager
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.framework.extensions.showSnackbarWithAction
import com.fenriria.nepalpolice.framework.extensions.showToastMessageInCenter
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.DatePickerHelper
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.click_listeners.SingleParamItemClickListener
import com.fenriria.nepalpolice.utils.date_time_utils.SimpleDate
import com.fenriria.nepalpolice.utils.media.CsvHelper
import com.fenriria.nepalpolice.utils.media.FileType
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import timber.log.Timber

class ImsPaginatedPendingTransactionsFragment : Fragment(), IScrollListener {

    /**
     * The selected date bounds, set by the pickers or parsed back from the date text views in
     * initFetchingTransactions. Both must be non-null for fetchTransactions to count a date range
     * as set. They live on the fragment rather than the view, so they survive view recreation.
     */
    var dateFrom: SimpleDate? = null
    var dateTo: SimpleDate? = null
    /**
     * Replaced on every text change of the search field. A blank or whitespace-only value counts
     * as no query.
     */
    var userQuery: String = ""

    private val mPendingTransactions: ArrayList<PaginatedPendingTransactionDto.Data.Content> by lazy {
        ArrayList()
    }

    /**
     * The result LiveData of the most recent fetch, kept only so its observers can be removed
     * before the next fetch starts. It is star-typed because it holds whichever of the two
     * view-model calls ran last.
     */
    private var mTransactionsLiveData: LiveData<*>? = null

    /**
     * A one-shot trigger. Setting true makes the observer in onViewCreated fetch and then set it
     * back to false. While the view is inactive, several requests collapse into the latest value
     * and are delivered once when it becomes active again.
     */
    private val mShouldFetchTransactions: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * This is lazy because mAdapterClickListener is declared further down. A plain initializer
     * would run before that field is assigned, while the lazy block first runs in onViewCreated,
     * after construction has finished.
     */
    private val mAdapter: ImsPaginatedPendingTransactionsAdapter by lazy {
        ImsPaginatedPendingTransactionsAdapter(mAdapterClickListener)
    }

    /**
     * The hosting activity must be a BaseActivity, or this cast throws a ClassCastException on
     * first access.
     */
    private val mSessionViewModel: SessionVM by lazy {
        (requireActivity() as BaseActivity).getSessionViewModel(this)
    }

    /**
     * Built on first access by getViewModel and scoped to this fragment's ViewModelStore.
     */
    private val mViewModel: ImsViewModel by lazy {
        getViewModel()
    }

    private var _binding: FragmentImsPendingTransactionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException, so view callbacks must not outlive the view.
     */
    private val mBinding: FragmentImsPendingTransactionsBinding
        get() = _binding!!

    /**
     * Inflates the layout without attaching it and keeps the binding for mBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentImsPendingTransactionsBinding.inflate(inflater, container, false)
        .apply { _binding = this }
        .root

    /**
     * Wires every view listener before the fetch-trigger observer is registered, so the first
     * fetch can already update a fully set-up view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyStateDismissListener()
        setupObservableHorizontalScrollViews()
        setupRvPendingTransactions()
        setupDatePickers()
        etSearchListener()
        btnExportListener()
        observePendingTransactionsState()
        // Clearing the flag right after fetching matters because the flag outlives the view.
        // Without it, the observer of a recreated view would receive a leftover true and fetch a
        // second time.
        mShouldFetchTransactions.observe(viewLifecycleOwner) {
            if (it) {
                fetchTransactions()
                shouldNotFetchTransactions()
            }
        }

        // A pull-to-refresh re-reads the date text views, exactly as onStart does, before
        // fetching.
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            initFetchingTransactions()
        }
    }

    /**
     * Runs after onViewCreated, so the binding is ready. Because it runs on every start, the list
     * reloads when the user returns from ApproveTransactionActivity.
     */
    override fun onStart() {
        super.onStart()
        Timber.v("onStart() called")
        initFetchingTransactions()
    }

    /**
     * Recovers the date range from the text views, then requests a fetch. A text view still
     * showing its placeholder string counts as not set.
     */
    private fun initFetchingTransactions() {
        val tvDateFromString = mBinding.tvDateFrom.text.toString()
        val tvDateToString = mBinding.tvDateTo.text.toString()

//        checking whether starting date has been set
        val isTvDateFromStringValid = tvDateFromString != getString(R.string.start_date)

//        checking whether ending date has been set
        val isTvDateToStringValid = tvDateToString != getString(R.string.end_date)

        // Dates are parsed only when both text views hold real dates. If one is still a
        // placeholder, the existing dateFrom and dateTo are left as they are.
        if (isTvDateFromStringValid && isTvDateToStringValid) {

//            if both starting and ending dates are set then only convert into SimpleDate object
            val tempDateFrom = DateAndTimeUtils.getSimpleDate(tvDateFromString)
            val tempDateTo = DateAndTimeUtils.getSimpleDate(tvDateToString)

            // If either string fails to parse, neither field is replaced.
            if (tempDateFrom != null && tempDateTo != null) {
                // Both parsed dates are stored with their month one lower than getSimpleDate
                // returned. For example, a parsed month of 5 is stored as 4. The parsed objects
                // are changed before they are assigned.
                tempDateFrom.month = tempDateFrom.month - 1
                tempDateTo.month = tempDateTo.month - 1

                dateFrom = tempDateFrom
                dateTo = tempDateTo
            }
        }

        // Always requests a fetch, even with no dates set; fetchTransactions decides which call to
        // make.
        shouldFetchTransactions()
    }

    /**
     * Uses setValue, so it must be called on the main thread. The active observer runs the fetch
     * right away, inside this call.
     */
    fun shouldFetchTransactions() {
        Timber.v("Let's filter transactions")
        mShouldFetchTransactions.value = true
    }

    private fun shouldNotFetchTransactions() {
        Timber.v("Let's not filter transactions")
        mShouldFetchTransactions.value = false
    }

    /**
     * The first three branches all call fetchFilteredTransactions. The unfiltered call is made
     * only when the query is blank and at least one date is null. For example, query "abc" with no
     * dates is a filtered search, while a blank query with only dateFrom set fetches everything.
     */
    fun fetchTransactions() {

        val userQueryAvailable = !userQuery.isBlank()
        val dateRangeValuesAvailable = dateFrom != null && dateTo != null

        if (userQueryAvailable && dateRangeValuesAvailable) {

//            fetching filtered transactions
            fetchFilteredTransactions()

        } else if (dateRangeValuesAvailable && !userQueryAvailable) {

//            fetching filtered transactions
            fetchFilteredTransactions()

        } else if (userQueryAvailable && !dateRangeValuesAvailable) {

//            fetching filtered transactions
            fetchFilteredTransactions()

        } else {

//            fetching all transactions
            fetchAllTransactions()

        }
    }

    /**
     * Maps the view model's loading state onto the view. A SUCCESS shows the table whatever the
     * number of rows.
     */
    private fun observePendingTransactionsState() {
        mViewModel.pendingTransactionsState.observe(viewLifecycleOwner) {
            // A null state is ignored, so the view keeps its current look.
            if (it == null) return@observe

            when (it.status) {
                // Hides the table and empty state while the spinner and refresh indicator show.
                LDResponse.Status.LOADING -> showProgressBar()

                LDResponse.Status.SUCCESS -> {
                    Timber.v("On Success")
                    // showing transactions
                    makeTransactionsVisible()
                }

                // Expects error to be non-null. It shows the message in the empty state and as a
                // centred toast, then logs the user out.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    Timber.v("Token expired")
                    showEmptyState(it.error!!)
                    requireActivity().showToastMessageInCenter(it.error!!)
                    LogoutUtils.logout(requireContext())
                }

                // Both statuses show the error message in the empty state, which also disables
                // export.
                LDResponse.Status.NO_INTERNET_AVAILABLE, LDResponse.Status.ERROR -> {
                    Timber.v("error%s", it.error)

                    showEmptyState(it.error!!)
                }

                // LOADING_FINISHED and any other status change nothing, so the progress bar stays
                // until a SUCCESS or an error arrives.
                LDResponse.Status.LOADING_FINISHED -> {}
                else -> {}
            }
        }
    }

    private fun emptyStateDismissListener() {
        // Closing the empty state only hides it; the table stays hidden until the next SUCCESS.
        mBinding.emptyState.ivClose.setOnClickListener {
            mBinding.emptyState.root.visibility = View.GONE
        }
    }

    /**
     * Fetches the unfiltered list for the user's computer code and feeds each non-null result to
     * the adapter.
     */
    private fun fetchAllTransactions() {
        val session = mSessionViewModel.session
        // The session's pin must be present and numeric. For example, "1234" becomes 1234. A null
        // pin throws a NullPointerException and a non-numeric pin throws a NumberFormatException.
        val computerCode = session?.policeUser?.pin!!.toInt()

        Timber.v("Computer code -> $computerCode")

        // Detaching the previous result first stops an older request that finishes late from
        // overwriting the list from a newer one.
        mTransactionsLiveData?.removeObservers(viewLifecycleOwner)
        mViewModel.getPaginatedPendingTransactions(computerCode)
            .also { mTransactionsLiveData = it }
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    Timber.v("success -> $it")
                    // Replaces the adapter's whole list with the latest result; null results are
                    // skipped.
                    mAdapter.submitList(it)
                    Timber.v("Item count -> ${mAdapter.itemCount}")
                }
            }
    }

    private fun updateView(itemCount: Int) {
        if (itemCount == 0) {
            Timber.v("Item count is zero: Show empty state")
            // showing empty state
            showEmptyState(getString(R.string.no_records_found))
        } else {
            // Makes transaction visible
            Timber.v("Item count is not zero: Show recycler view")
            makeTransactionsVisible()
        }
    }

    /**
     * Uses the same computer-code rule and observer swap as fetchAllTransactions, but sends the
     * query and date bounds to the filtered call.
     */
    private fun fetchFilteredTransactions() {
        val session = mSessionViewModel.session
        val computerCode = session?.policeUser?.pin!!.toInt()

        Timber.v("Computer code -> $computerCode")
        Timber.v("Fetching filtered pending transactions")
        Timber.v("User query -> $userQuery")
        Timber.v("Date from -> ${dateFrom?.getDateSeparatedByHyphen()}")
        Timber.v("Date to  -> ${dateTo?.getDateSeparatedByHyphen()}")

        // getting dates in string format
        val fromDate = dateFrom?.getDateSeparatedByHyphen() ?: ""
        // A null bound becomes an empty string. A query-only search therefore sends "" for both
        // dates, and a dates-only search sends the blank userQuery as it is.
        val toDate = dateTo?.getDateSeparatedByHyphen() ?: ""
        mTransactionsLiveData?.removeObservers(viewLifecycleOwner)
        mViewModel.getPaginatedFilteredPendingTransactions(
            userQuery,
            fromDate,
            toDate,
            computerCode,
        ).also { mTransactionsLiveData = it }.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                Timber.v("success -> $response")
                mAdapter.submitList(response)
            }
        }
    }

    /**
     * Shows both the progress bar and the swipe-refresh indicator, and hides the table and empty
     * state until the next state arrives.
     */
    private fun showProgressBar() {
        mBinding.progresBar.visibility = View.VISIBLE
        mBinding.swipeRefreshLayout.isRefreshing = true
        mBinding.hsvPendingTransactionsTableTitle.visibility = View.GONE
        mBinding.hsvPendingTransactionsTableContent.visibility = View.GONE
        mBinding.emptyState.root.visibility = View.GONE
    }

    private fun btnExportListener() {
        mBinding.btnExport.setOnClickListener {
            proceedToExportingAsCsv()
        }
    }


    /**
     * Checks the adapter's current rows before asking for a destination file. Nothing is written
     * here: the file is filled only after the user picks a location.
     */
    private fun proceedToExportingAsCsv() {
        val list = mAdapter.getDataForExporting()
        Timber.d("we have these many items in out list : ${list.size}")
        // An empty list ends with a toast before any storage check is made.
        list.isEmpty().let {
            if (it) {
                Timber.d("listToBeExported is empty $list")
                showShortToast(R.string.there_is_nothing_to_export)
                return
            } else if (CsvHelper.isStorageWritable()) {
                // Storage is writable, so the user is asked where to create the file.
                createCsvFile()
            } else {
                showShortToast(R.string.cannot_be_exported_at_the_moment)
            }
        }
    }

    /**
     * Asks the system to create a CSV document, offering a suggested name through FileUtils. The
     * request code is matched again in onActivityResult.
     */
    private fun createCsvFile() {
        val intent = FileUtils.getIntentForCreatingDocument(
            "IMS-Pending-Transactions",
            FileType.CSV
        )

        startActivityForResult(intent, RequestCodes.CREATE_CSV_FILE.code)
    }

    /**
     * Enables export and shows the table, title and content together, then stops any refresh
     * indicator and hides the progress bar and empty state.
     */
    private fun makeTransactionsVisible() {
        // Export is enabled even when the list is empty; proceedToExportingAsCsv handles that case
        // with a toast.
        enableExportButton()
        mBinding.hsvPendingTransactionsTableTitle.visibility = View.VISIBLE
        mBinding.hsvPendingTransactionsTableContent.visibility = View.VISIBLE
        val swipeRefreshLayout = mBinding.swipeRefreshLayout
        val isRefreshing = swipeRefreshLayout.isRefreshing

        Timber.v("SwipeRefreshLayout isRefreshing: $isRefreshing")
        if (isRefreshing) {
            Timber.v("Let's stop refreshing in SwipeRefreshLayout")
            swipeRefreshLayout.isRefreshing = false
        }

        mBinding.emptyState.root.visibility = View.GONE
        mBinding.progresBar.visibility = View.GONE
    }

    /**
     * The reverse of makeTransactionsVisible: it disables export, shows the message and hides both
     * parts of the table.
     */
    private fun showEmptyState(message: String) {
        disableExportButton()
        mBinding.emptyState.root.visibility = View.VISIBLE
        mBinding.emptyState.tvMessage.text = message
        mBinding.progresBar.visibility = View.GONE
        val swipeRefreshLayout = mBinding.swipeRefreshLayout
        val isRefreshing = swipeRefreshLayout.isRefreshing

        Timber.v("SwipeRefreshLayout isRefreshing: $isRefreshing")
        if (isRefreshing) {
            Timber.v("Let's stop refreshing in SwipeRefreshLayout")
            swipeRefreshLayout.isRefreshing = false
        }

        mBinding.hsvPendingTransactionsTableTitle.visibility = View.GONE
        mBinding.hsvPendingTransactionsTableContent.visibility = View.GONE
    }

    /**
     * Resets both text views to their placeholders, then overwrites them with any dates the
     * fragment still holds. This way a recreated view shows the earlier range, and
     * initFetchingTransactions can read it back.
     */
    private fun setupDatePickers() {
        mBinding.tvDateFrom.setText(R.string.start_date)
        mBinding.tvDateTo.setText(R.string.end_date)

        setValueInDateFrom()
        setValueInDateTo()

        tvDateFromClickListener()
        tvDateToClickListener()
    }

    private fun showDateRangePickerDialog() {
        val dialog = ImsDatePickerDialog(
            dateFrom,
            dateTo,
            getDateRangeSelectorListener(),
        )
        dialog.show(
            activity?.supportFragmentManager!!,
            dialog.tag
        )
    }

    private fun getDateRangeSelectorListener(): ImsDatePickerDialog.DateRangeSelectorListener =
        object : ImsDatePickerDialog.DateRangeSelectorListener {
            override fun onDateRangeSelected(dateFrom: SimpleDate?, dateTo: SimpleDate?) {
                Timber.v("Date From -> ${dateFrom?.getDateSeparatedByHyphen()}")
                Timber.v("Date To -> ${dateTo?.getDateSeparatedByHyphen()}")

//                assigning values
                this@ImsPaginatedPendingTransactionsFragment.dateFrom = dateFrom
                this@ImsPaginatedPendingTransactionsFragment.dateTo = dateTo

//                getting the binding
                val binding = mBinding

//                setting the value in their respective date text views
                binding.setValueInDateFrom(dateFrom)
                binding.setValueInDateTo(dateTo)

//                fetching transactions based on the date range selected
                shouldFetchTransactions()
            }

            private fun FragmentImsPendingTransactionsBinding.setValueInDateFrom(dateFrom: SimpleDate?) {
                if (dateFrom != null) {
                    tvDateFrom.text = dateFrom.getDateSeparatedByHyphen()
                } else {
                    tvDateFrom.setText(R.string.start_date)
                }
            }

            private fun FragmentImsPendingTransactionsBinding.setValueInDateTo(dateTo: SimpleDate?) {
                if (dateTo != null) {
                    tvDateTo.text = dateTo.getDateSeparatedByHyphen()
                } else {
                    tvDateTo.setText(R.string.end_date)
                }
            }

            override fun onReset(dateFrom: SimpleDate?, dateTo: SimpleDate?) {
                Timber.v("Date From -> ${dateFrom?.getDateSeparatedByHyphen()}")
                Timber.v("Date To -> ${dateTo?.getDateSeparatedByHyphen()}")

//                assigning values
                this@ImsPaginatedPendingTransactionsFragment.dateFrom = dateFrom
                this@ImsPaginatedPendingTransactionsFragment.dateTo = dateTo

//                getting the binding
                val binding = mBinding

//                setting the value in their respective date text views
                binding.setValueInDateFrom(dateFrom)
                binding.setValueInDateTo(dateTo)

//                fetching transactions based on the date range selected
                shouldFetchTransactions()
            }

        }

    /**
     * Shows the formatted dateFrom or the start-date placeholder. The placeholder is exactly the
     * string initFetchingTransactions treats as "not set".
     */
    private fun setValueInDateFrom() {
        if (dateFrom != null) {
            mBinding.tvDateFrom.text = dateFrom?.getDateSeparatedByHyphen()
        } else {
            mBinding.tvDateFrom.setText(R.string.start_date)
        }
    }

    /**
     * Same as setValueInDateFrom, for dateTo and the end-date placeholder.
     */
    private fun setValueInDateTo() {
        if (dateTo != null) {
            mBinding.tvDateTo.text = dateTo?.getDateSeparatedByHyphen()
        } else {
            mBinding.tvDateTo.setText(R.string.end_date)
        }
    }

    /**
     * Opens the date picker preset to the current dateFrom when one exists, otherwise with the
     * picker's default date.
     */
    private fun tvDateFromClickListener() {
        mBinding.tvDateFrom.setOnClickListener {
            val bsDatePicker = if (dateFrom != null) {
                DatePickerHelper.getBsDatePicker(
                    requireContext(),
                    dateFrom?.dayOfMonth!!,
                    dateFrom?.month!!,
                    dateFrom?.year!!,
                    getStartDateSelectionListener()
                )
            } else {
                DatePickerHelper.getBsDatePicker(
                    requireContext(),
                    getStartDateSelectionListener()
                )
            }
            bsDatePicker.show(
                /* manager = */
                activity?.supportFragmentManager!!,
                /* tag = */
                bsDatePicker.tag
            )
        }
    }

    /**
     * Builds a SimpleDate from the picked values, passing monthOfYear through unchanged. It shows
     * the date and fetches only once both bounds are set.
     */
    private fun getStartDateSelectionListener(): DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

            val date = SimpleDate(
                /* year = */
                year,
                /* month = */
                monthOfYear,
                /* day = */
                dayOfMonth
            )

            Timber.v("Date: ${date.getDateSeparatedByHyphen()}")

            // Replaces any earlier start date, even one that was parsed from the text view.
            dateFrom = date

            Timber.v("Selected date -> $dateFrom")

            mBinding.tvDateFrom.text = date.getDateSeparatedByHyphen()

            // Picking only a start date updates the label without fetching.
            if (dateFrom != null && dateTo != null) {
                shouldFetchTransactions()

            }
        }


    /**
     * Mirrors tvDateFromClickListener for the end date.
     */
    private fun tvDateToClickListener() {
        mBinding.tvDateTo.setOnClickListener {
            val bsDatePicker = if (dateTo != null) {
                DatePickerHelper.getBsDatePicker(
                    requireContext(),
                    dateTo?.dayOfMonth!!,
                    dateTo?.month!!,
                    dateTo?.year!!,
                    getEndDateSelectionListener()
                )
            } else {
                DatePickerHelper.getBsDatePicker(
                    requireContext(),
                    getEndDateSelectionListener()
                )
            }
            bsDatePicker.show(
                /* manager = */
                activity?.supportFragmentManager!!,
                /* tag = */
                bsDatePicker.tag
            )

        }
    }

    /**
     * Mirrors getStartDateSelectionListener: it stores and shows dateTo, and fetches only once
     * both bounds are set.
     */
    private fun getEndDateSelectionListener(): DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

            val date =
                SimpleDate(
                    /* year = */
                    year,
                    /* month = */
                    monthOfYear,
                    /* day = */
                    dayOfMonth
                )

            dateTo = date


            Timber.v("Selected date -> ${date.getDateSeparatedByHyphen()}")

            mBinding.tvDateTo.text = date.getDateSeparatedByHyphen()

            if (dateFrom != null && dateTo != null) {
                shouldFetchTransactions()
            }

        }

    /**
     * Every edit triggers a fetch at once, with no debounce. Typing "abc" runs three fetches in
     * turn, each detaching the previous one's observer. Clearing the field falls back to fetching
     * everything unless both dates are set.
     */
    private fun etSearchListener() {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty query.
                userQuery = s?.toString() ?: ""

                shouldFetchTransactions()

            }

        })
    }


    /**
     * Gives the list a linear layout manager and attaches the lazily built adapter, which is
     * created here on first use.
     */
    private fun setupRvPendingTransactions() {
        mBinding.rvPendingTransactions.apply {
            setupWithDefaultLinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

    /**
     * Both horizontal scroll views report to this fragment so they can mirror each other. Only the
     * title row's scrollbar is hidden.
     */
    private fun setupObservableHorizontalScrollViews() {
        mBinding.hsvPendingTransactionsTableTitle.apply {
            scrollViewListener = this@ImsPaginatedPendingTransactionsFragment
            isHorizontalScrollBarEnabled = false
        }
        mBinding.hsvPendingTransactionsTableContent.scrollViewListener =
            this@ImsPaginatedPendingTransactionsFragment
    }

    /**
     * Keeps the title row and the content horizontally aligned. A scroll of either one is copied
     * to the other, matched by reference identity, and any other scroll view is ignored.
     */
    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView?, x: Int, y: Int, oldx: Int, oldy: Int
    ) {
        val tableTitle = mBinding.hsvPendingTransactionsTableTitle
        val tableContent = mBinding.hsvPendingTransactionsTableContent
        if (scrollView === tableTitle) {
            tableContent.scrollTo(x, y)
        } else if (scrollView === tableContent) {
            tableTitle.scrollTo(x, y)
        }
    }

    /**
     * A cancelled result is ignored for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_CANCELED) return

        // This request code is only logged.
        if (requestCode == 16061) {
            Timber.v("onActivityResult: Dialog requesting permission has been shown to the user")
        } else if (requestCode == RequestCodes.CREATE_CSV_FILE.code) {
            // A result without a Uri shows an error toast instead of writing.
            data?.data?.let { writeCsvToFile(it) }
                ?: showShortToast(R.string.an_error_occurred_while_trying_to_save_the_file)
        }
    }

    /**
     * Re-reads the adapter's rows when the result arrives, so the export holds whatever the list
     * contains now, not what was checked before the file picker opened.
     */
    private fun writeCsvToFile(createdFileUri: Uri) {
        val list = mAdapter.getDataForExporting()
        Timber.d("we have these many items in out list : ${list.size}")
        val listToBeExported = prepareListForExporting(list)
        val result = CsvHelper.writeCsv(
            /* context = */
            requireContext(),
            /* listToBeExported = */
            listToBeExported,
            /* createdFileUri = */
            createdFileUri,
            /* includeTransactionLogs = */
            true,
        )

        val uri = result.uri
        // The export counts as successful only when the helper reports success and also returns a
        // Uri to open.
        if (result.isSuccess && uri != null) {
            showSuccessMessage(uri)
        } else {
            showShortToast(R.string.failed_to_export_pending_transactions)
        }
    }


    /**
     * Prepares list [listToBeExported] for exporting it to CSV by validating the content of its
     * date and office fields in place.
     *
     * @return The same list with validated content.
     */
    private fun prepareListForExporting(
        listToBeExported: List<PaginatedPendingTransactionDto.Data.Content>
    ): List<PaginatedPendingTransactionDto.Data.Content> {

        // Each of the five fields must be non-null, or the !! throws a NullPointerException. The
        // rows are changed directly, so any other holder of these objects sees the validated
        // values.
        for (content in listToBeExported) {
            content.transactionDate =
                CsvHelper.validateContentForCsv(content.transactionDate!!)
            content.fromOfficeNameEnglish =
                CsvHelper.validateContentForCsv(content.fromOfficeNameEnglish!!)
            content.fromOfficeNameNepali =
                CsvHelper.validateContentForCsv(content.fromOfficeNameNepali!!)
            content.fromOfficeDepartmentNameEnglish =
                CsvHelper.validateContentForCsv(content.fromOfficeDepartmentNameEnglish!!)
            content.fromOfficeDepartmentNameNepali =
                CsvHelper.validateContentForCsv(content.fromOfficeDepartmentNameNepali!!)
        }

        return listToBeExported
    }

    /**
     * Shows a snackbar with an open action. If no installed app can open the file, a toast is
     * shown instead of letting the exception escape.
     */
    private fun showSuccessMessage(uri: Uri) {
        val message = getString(R.string.pending_transactions_successfully_exported)
        val actionText = getString(R.string.open)

        showSnackbarWithAction(
            message,
            actionText,
        ) {
            try {
                CsvHelper.openCsvFile(requireContext(), uri)
            } catch (e: ActivityNotFoundException) {
                showShortToast(R.string.no_application_could_handle_this_request)
            }
        }
    }


    /**
     * Called from showEmptyState, so export is off whenever the table is hidden because of an
     * error or empty result.
     */
    private fun disableExportButton() {
        mBinding.btnExport.isEnabled = false
    }

    private fun enableExportButton() {
        mBinding.btnExport.isEnabled = true
    }

    /**
     * Dropping the binding here prevents later view access; the dates, query and flag stay on the
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * Opens ApproveTransactionActivity for the tapped row's transactionId. When the user returns,
     * onStart reloads the list.
     */
    private val mAdapterClickListener: SingleParamItemClickListener<PaginatedPendingTransactionDto.Data.Content> =
        object : SingleParamItemClickListener<PaginatedPendingTransactionDto.Data.Content> {
            override fun onItemClick(item: PaginatedPendingTransactionDto.Data.Content) {
                val intent = ApproveTransactionActivity.getNewIntent(
                    requireActivity(),
                    item.transactionId
                )

                startActivity(intent)
            }
        }

    /**
     * Builds the API service, repository and factory by hand. The application must be a
     * MainApplication, or the cast throws. ViewModelProvider reuses an existing ImsViewModel from
     * this fragment's store, in which case the factory and repository built here go unused.
     */
    private fun getViewModel(): ImsViewModel {
        val application = activity?.application!!

        val apiService = NetworkModule.getInstance().provideImsApiService(application)

        val repository = ImsRepository.getNewInstance(application as MainApplication, apiService)

        val viewModelFactory = ImsViewModelFactory(
            /* application = */ application,
            /* repository = */ repository
        )

        return ViewModelProvider(
            this, viewModelFactory
        )[ImsViewModel::class.java]
    }

}

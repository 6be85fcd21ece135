/*
 * Shows the signed-in user's completed transactions as a paged list that can be narrowed by search
 * text and a date range, refreshed by swipe, and exported as CSV. Search edits, date pickers, the
 * range dialog, swipe refresh and onStart all end in shouldFetchTransactions, which sets a flag
 * observed in onViewCreated. That observer picks the filtered or unfiltered query, resets the
 * flag, and moves observation onto the new LiveData, whose pages go to the adapter. A separate
 * state LiveData switches between progress, list and empty views, and logs out on an expired
 * token. Export runs from the adapter's data through the system create-document screen to
 * onActivityResult, CsvHelper and a snackbar.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions_paginated

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hornet.dateconverter.DatePicker.DatePickerDialog
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.databinding.FragmentImsCompletedTransactionsChangedUiBinding
import com.fenriria.nepalpolice.features.police.ims.ImsRepository
import com.fenriria.nepalpolice.features.police.ims.ImsViewModel
import com.fenriria.nepalpolice.features.police.ims.ImsViewModelFactory
import com.fenriria.nepalpolice.features.police.ims.tabs.ImsDatePickerDialog
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.PaginatedCompletedTransactionUi
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.framework.extensions.showSnackbarWithAction
import com.fenriria.nepalpolice.framework.extensions.showToastMessageInCenter
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.DatePickerHelper
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.click_listeners.ItemWithPositionClickListener
import com.fenriria.nepalpolice.utils.date_time_utils.DateTimeUtils
import com.fenriria.nepalpolice.utils.date_time_utils.SimpleDate
import com.fenriria.nepalpolice.utils.media.CsvHelper
import com.fenriria.nepalpolice.utils.media.FileType
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import timber.log.Timber

class ImsPaginatedCompletedTransactionsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so mBinding throws if it is read outside
     * that span, for example from a callback that arrives after the view is gone.
     */
    private var _binding: FragmentImsCompletedTransactionsChangedUiBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Source list scanned by filterTransactionsUsingDateRange; it holds the rows that the date
     * filter works over.
     */
    private val mTransactions: ArrayList<PaginatedCompletedTransactionUi> by lazy { ArrayList<PaginatedCompletedTransactionUi>() }

    /**
     * A range counts as set only when both ends are non-null; a missing end is sent to the
     * filtered query as an empty string.
     */
    var dateFrom: SimpleDate? = null
    var dateTo: SimpleDate? = null

    /**
     * One-shot trigger: true starts a fetch and the observer sets it straight back to false, so a
     * later observer, such as one added after the view is recreated, receives false and does not
     * fetch again.
     */
    private val mShouldFetchTransactions: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * The LiveData observed last, kept so the next fetch can detach from it; otherwise old and new
     * queries would both push lists into the adapter.
     */
    private var mTransactionsLiveData: LiveData<*>? = null
    /**
     * Kept in step with the search box; a blank value counts as no query.
     */
    var userQuery = ""

    private val mAdapter: ImsPaginatedCompletedTransactionsAdapter by lazy {
        ImsPaginatedCompletedTransactionsAdapter(mAdapterItemClickListener)
    }

    /**
     * The host activity must be a BaseActivity, or this cast throws the first time the session is
     * needed.
     */
    private val mSessionViewModel: SessionVM by lazy {
        (requireActivity() as com.fenriria.nepalpolice.framework.BaseActivity).getSessionViewModel(this)
    }

    /**
     * The lazy delegate keeps the first result of the viewModel getter, so the factory is built
     * once per fragment instance.
     */
    private val mViewModel: ImsViewModel by lazy {
        viewModel
    }

    private fun shouldNotFetchTransactions() {
        Timber.v("Let's not filter transactions")
        mShouldFetchTransactions.value = false
    }

    fun shouldFetchTransactions() {
        Timber.v("Let's filter transactions")
        mShouldFetchTransactions.value = true
    }

    /**
     * The getter builds a new listener on each read, but the lazy adapter reads it only once.
     */
    private val mAdapterItemClickListener: ItemWithPositionClickListener<PaginatedCompletedTransactionUi>
        get() = object : ItemWithPositionClickListener<PaginatedCompletedTransactionUi> {
            // A click hands the item and its position back to the adapter, which updates that row.
            override fun onItemClick(item: PaginatedCompletedTransactionUi, position: Int) {
                mAdapter.updateItem(item, position)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImsCompletedTransactionsChangedUiBinding.inflate(
            inflater,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the state observer are attached before the fetch observer, so the first
        // fetch's loading state is already shown.
        emptyStateDismissListener()
        setupRvCompletedTransactions()
        setupDatePickers()
        etSearchListener()
        btnExportListener()
        observeCompletedTransactionsState()

        mShouldFetchTransactions.observe(
            viewLifecycleOwner
        ) { shouldFetch ->
            if (shouldFetch) {
                proceedToFetchingTransactions()
                // Resetting here is what makes the flag one-shot; a later true value triggers
                // exactly one more fetch.
                shouldNotFetchTransactions()
            }
        }

        mBinding.swipeRefreshLayout.setOnRefreshListener {
            // Refresh re-reads the dates from the labels, the same way onStart does, before
            // fetching.
            initFetchingTransactions()
        }
    }

    /**
     * Chooses between the two queries. Every combination that has a query or a full range goes to
     * the filtered call; only a blank query with at least one missing date fetches everything.
     * Example: query "abc" with no dates runs the filtered call with both dates empty, while a
     * blank query with only dateFrom set falls through to fetchAllTransactions.
     */
    private fun proceedToFetchingTransactions() {
        val isUserQuerySet = userQuery.isNotBlank()
        val isDateRangeValid = dateFrom != null && dateTo != null

        val shouldFetchUsingQueryAlone = isUserQuerySet && !isDateRangeValid
        val shouldFetchUsingDateRangeAlone = isDateRangeValid && !isUserQuerySet

        val shouldFetchUsingQueryAndDateRange = isUserQuerySet && isDateRangeValid

        if (shouldFetchUsingQueryAndDateRange) {
            // filter using query and date range both
            fetchFilteredTransactions()
        } else if (shouldFetchUsingDateRangeAlone) {
            // filter using date range alone
            fetchFilteredTransactions()
        } else if (shouldFetchUsingQueryAlone) {
            // filter using query alone
            fetchFilteredTransactions()
        } else {
            // Fetch all transactions
            fetchAllTransactions()
        }
    }

    private fun fetchFilteredTransactions() {
        // The session, its police user and pin must all be present and the pin must be all digits;
        // otherwise !! throws a NullPointerException or toInt throws a NumberFormatException.
        val computerCode = mSessionViewModel.session?.policeUser?.pin!!.toInt()
        Timber.v("Computer code -> $computerCode")

        val dateFrom = dateFrom?.dateSeparatedByHyphen ?: ""
        val dateTo = dateTo?.dateSeparatedByHyphen ?: ""

        // Detaches from the previous query before storing and observing the new one.
        mTransactionsLiveData?.removeObservers(viewLifecycleOwner)
        mViewModel.getPaginatedFilteredCompletedTransactions(userQuery, dateFrom, dateTo, computerCode)
            .also { mTransactionsLiveData = it }
            .observe(viewLifecycleOwner) {
                // Null emissions are skipped, so the adapter keeps its current list.
                if (it != null) {
                    Timber.v("success -> $it")
                    mAdapter.submitList(it)
                }
            }

    }

    private fun fetchAllTransactions() {
        // Same pin rules as the filtered fetch.
        val computerCode = mSessionViewModel.session?.policeUser?.pin!!.toInt()
        Timber.v("Computer code -> $computerCode")

        // Same detach-then-replace step as the filtered fetch, so only one query feeds the
        // adapter.
        mTransactionsLiveData?.removeObservers(viewLifecycleOwner)
        mViewModel.getPaginatedCompletedTransactions(computerCode)
            .also { mTransactionsLiveData = it }
            .observe(viewLifecycleOwner) {
            if (it != null) {
                Timber.v("success -> $it")
                mAdapter.submitList(it)
            }
        }
    }

    private fun observeCompletedTransactionsState() {
        // Drives the view state only; the rows themselves arrive through the observers set up in
        // the fetch methods.
        mViewModel.completedTransactionsState.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe
            when (response.status) {
                LDResponse.Status.LOADING -> {
                    showProgressBar()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("On Success")
                    makeTransactionsVisible()
                }
                // Shows the error, then logs out; the error text must be non-null or !! throws.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    Timber.v("Token expired")
                    showEmptyState(response.error!!)
                    requireActivity().showToastMessageInCenter(response.error!!)
                    LogoutUtils.logout(requireContext())
                }
                // Both statuses end in the empty state and need a non-null error message.
                LDResponse.Status.NO_INTERNET_AVAILABLE,
                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", response.error)
                    showEmptyState(response.error!!)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Runs every time the fragment becomes visible again, so returning to the screen refetches
     * with the current filters.
     */
    override fun onStart() {
        super.onStart()
        Timber.v("onStart() called")
        initFetchingTransactions()
    }

    /**
     * Rebuilds the date range from the label text. A label counts as set when it no longer equals
     * its placeholder resource. When both are set, each is parsed with getSimpleDate and stored.
     * When either still shows its placeholder, the date fields stay as they were. A fetch is
     * requested in every case.
     */
    private fun initFetchingTransactions() {
        val strDateFrom = mBinding.tvDateFrom.text.toString()
        val strDateTo = mBinding.tvDateTo.text.toString()

        val isDateFromSet = strDateFrom != getString(R.string.start_date)
        val isDateToSet = strDateTo != getString(
            R.string.end_date
        )

        if (isDateFromSet && isDateToSet) {
            val simpleDateFrom = DateAndTimeUtils.getSimpleDate(strDateFrom)
            val simpleDateTo = DateAndTimeUtils.getSimpleDate(strDateTo)

            if (simpleDateFrom != null || simpleDateTo != null) {
                // The stored month is one less than the parsed one; for example, a parsed month of
                // 5 is stored as 4.
                simpleDateFrom.month = simpleDateFrom.month - 1
                simpleDateTo.month = simpleDateTo.month - 1

                this.dateFrom = simpleDateFrom
                this.dateTo = simpleDateTo
            }
        }

        shouldFetchTransactions()
    }

    private fun emptyStateDismissListener() {
        // The close icon only hides the empty-state panel; it does not refetch or show the list.
        mBinding.emptyState.ivClose.setOnClickListener { mBinding.emptyState.root.visibility = View.GONE }
    }

    /**
     * Loading view: the spinner and refresh indicator on, the list and empty panel hidden.
     */
    fun showProgressBar() {
        mBinding.progresBar.visibility = View.VISIBLE
        mBinding.swipeRefreshLayout.isRefreshing = true
        mBinding.rvCompletedTransactions.visibility = View.GONE
        mBinding.emptyState.root.visibility = View.GONE
    }

    private fun btnExportListener() {
        mBinding.btnExport.setOnClickListener { proceedToExportingAsCsv() }
    }

    /**
     * Checks the adapter's current data first: with nothing to export, or with storage not
     * writable, a toast is shown and no file is created.
     */
    private fun proceedToExportingAsCsv() {
        val listToBeExported = mAdapter.getDataForExporting()
        Timber.d("we have these many items in out list : " + listToBeExported.size)
        if (listToBeExported.isEmpty()) {
            Timber.d("listToBeExported is empty $listToBeExported")
            showShortToast(R.string.there_is_nothing_to_export)
        } else {
            if (CsvHelper.isStorageWritable()) createCsvFile()
            else showShortToast(R.string.cannot_be_exported_at_the_moment)
        }
    }

    private fun createCsvFile() {
        // Opens the system document-creation screen with a suggested file name; the chosen
        // location comes back to onActivityResult under CREATE_CSV_FILE.
        startActivityForResult(
            FileUtils.getIntentForCreatingDocument(
                "IMS-Completed-Transactions",
                FileType.CSV
            ),
            RequestCodes.CREATE_CSV_FILE.code
        )
    }

    /**
     * Success view: enables export, shows the list and stops the refresh indicator if it is
     * running.
     */
    fun makeTransactionsVisible() {
        enableExportButton()
        mBinding.rvCompletedTransactions.visibility = View.VISIBLE
        val refreshing = mBinding.swipeRefreshLayout.isRefreshing
        Timber.v("SwipeRefreshLayout isRefreshing: $refreshing")
        if (refreshing) {
            Timber.v("Let's stop refreshing in SwipeRefreshLayout")
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
        mBinding.emptyState.root.visibility = View.GONE
        mBinding.progresBar.visibility = View.GONE
    }

    /**
     * Disables export while the message is shown and hides the list and spinner.
     */
    fun showEmptyState(message: String) {
        disableExportButton()
        mBinding.emptyState.root.visibility = View.VISIBLE
        mBinding.emptyState.tvMessage.text = message
        val refreshing = mBinding.swipeRefreshLayout.isRefreshing
        Timber.v("SwipeRefreshLayout isRefreshing: $refreshing")
        if (refreshing) {
            Timber.v("Let's stop refreshing in SwipeRefreshLayout")
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
        mBinding.progresBar.visibility = View.GONE
        mBinding.rvCompletedTransactions.visibility = View.GONE
    }

    /**
     * Writes the placeholders first, then replaces them with the stored dates if present, so a
     * recreated view shows dates kept in the fragment's fields.
     */
    private fun setupDatePickers() {
        mBinding.tvDateFrom.setText(R.string.start_date)
        mBinding.tvDateTo.setText(R.string.end_date)
        setValueInDateFrom()
        setValueInDateTo()
        tvDateFromClickListener()
        tvDateToClickListener()
    }

    /**
     * The dialog opens with the current range, and its results come back through
     * dateRangeSelectorListener.
     */
    private fun showDateRangePickerDialog() {
        val dialog = ImsDatePickerDialog(dateFrom, dateTo, dateRangeSelectorListener)
        val fragmentManager = activity?.supportFragmentManager!!
        dialog.show(fragmentManager, dialog.tag)
    }

    /**
     * Both callbacks copy the dialog's dates into the fragment, write each label (the placeholder
     * when null) and request a fetch; a reset behaves the same, using whatever dates the dialog
     * passes.
     */
    private val dateRangeSelectorListener: ImsDatePickerDialog.DateRangeSelectorListener
        get() = object : ImsDatePickerDialog.DateRangeSelectorListener {
            override fun onDateRangeSelected(dateFrom: SimpleDate?, dateTo: SimpleDate?) {
                Timber.v("Date From -> " + dateFrom?.dateSeparatedByHyphen)
                Timber.v("Date To -> " + dateTo?.dateSeparatedByHyphen)
                this@ImsPaginatedCompletedTransactionsFragment.dateFrom = dateFrom
                this@ImsPaginatedCompletedTransactionsFragment.dateTo = dateTo

                setValueInDateFrom(mBinding, dateFrom)
                setValueInDateTo(mBinding, dateTo)

                shouldFetchTransactions()
            }

            // Local copies of the label setters that take the binding and date as arguments
            // instead of reading the fields.
            private fun setValueInDateFrom(
                binding: FragmentImsCompletedTransactionsChangedUiBinding,
                dateFrom: SimpleDate?
            ) {
                if (dateFrom != null) binding.tvDateFrom.text = dateFrom.dateSeparatedByHyphen
                else binding.tvDateFrom.setText(R.string.start_date)
            }

            private fun setValueInDateTo(
                binding: FragmentImsCompletedTransactionsChangedUiBinding,
                dateTo: SimpleDate?
            ) {
                if (dateTo != null) binding.tvDateTo.text = dateTo.dateSeparatedByHyphen
                else binding.tvDateTo.setText(R.string.end_date)
            }

            override fun onReset(dateFrom: SimpleDate?, dateTo: SimpleDate?) {
                Timber.v("Date From -> " + dateFrom?.dateSeparatedByHyphen)
                Timber.v("Date To -> " + dateTo?.dateSeparatedByHyphen)
                this@ImsPaginatedCompletedTransactionsFragment.dateFrom = dateFrom
                this@ImsPaginatedCompletedTransactionsFragment.dateTo = dateTo

                setValueInDateFrom(mBinding, dateFrom)
                setValueInDateTo(mBinding, dateTo)

                shouldFetchTransactions()
            }
        }

    /**
     * Works only when both dates are set. The date scan runs on a new thread, while every view
     * change is posted to the main looper through the handler, because views must be touched on
     * the main thread.
     */
    private fun proceedToFilteringTransactions() {
        if (dateFrom != null && dateTo != null) {
            val handler = Handler(Looper.getMainLooper())
            val thread = Thread {
                handler.post { showProgressBar() }

                val filteredTransactions: List<PaginatedCompletedTransactionUi> =
                    filterTransactionsUsingDateRange(dateFrom!!, dateTo!!)

                handler.post {
                    // An empty result is still passed to setData so earlier rows are cleared
                    // before the empty state appears.
                    if (filteredTransactions == null || filteredTransactions.isEmpty()) {
                        mAdapter.setData(filteredTransactions)
                        Timber.v("Empty transactions found while filtering using date range")
                        showEmptyState(getString(R.string.no_records_found))
                    } else {
                        Timber.v("Showing transactions found while filtering using date range")
                        mAdapter.setData(filteredTransactions)
                        // Re-applies the current search text to the newly set data so both filters
                        // hold together.
                        val query: String = mBinding.etSearch.text.toString()
                        mAdapter.getFilter().filter(query)
                        makeTransactionsVisible()
                    }
                }
            }
            thread.start()
        }
    }

    /**
     * Linear scan of mTransactions that keeps, in their original order, the items whose
     * transactionDate DateTimeUtils.isInDateRange accepts; an item without data passes a null date
     * to that check.
     */
    fun filterTransactionsUsingDateRange(
        dateFrom: SimpleDate,
        dateTo: SimpleDate
    ): List<PaginatedCompletedTransactionUi> {
        val filteredTransactions: MutableList<PaginatedCompletedTransactionUi> = ArrayList()
        for (completedTransaction in mTransactions) {
            val transactionDate = completedTransaction.data?.transactionDate
            val isInDateRange = DateTimeUtils.isInDateRange(
                transactionDate,
                dateFrom,
                dateTo
            )
            if (isInDateRange) {
                filteredTransactions.add(completedTransaction)
            }
        }
        return filteredTransactions
    }

    /**
     * Shows the stored start date, or the placeholder that initFetchingTransactions treats as
     * unset.
     */
    private fun setValueInDateFrom() {
        if (dateFrom != null) {
            mBinding.tvDateFrom.text = dateFrom?.dateSeparatedByHyphen
        } else mBinding.tvDateFrom.setText(R.string.start_date)
    }

    /**
     * Same rule for the end date.
     */
    private fun setValueInDateTo() {
        if (dateTo != null) mBinding.tvDateTo.text = dateTo?.dateSeparatedByHyphen
        else mBinding.tvDateTo.setText(R.string.end_date)
    }

    private fun tvDateFromClickListener() {
        // Opens the picker at the stored start date when there is one, otherwise at the picker's
        // default; checkNotNull throws if any of the three parts is null.
        mBinding.tvDateFrom.setOnClickListener {
            val bsDatePickerDialog = if (dateFrom != null) DatePickerHelper.getBsDatePicker(
                requireContext(),
                checkNotNull(dateFrom?.dayOfMonth),
                checkNotNull(dateFrom?.month),
                checkNotNull(dateFrom?.year),
                startDateSelectionListener
            ) else DatePickerHelper.getBsDatePicker(requireContext(), startDateSelectionListener)

            val fragmentManager = activity?.supportFragmentManager!!
            bsDatePickerDialog.show(fragmentManager, bsDatePickerDialog.tag)
        }
    }

    /**
     * The picker's year, month and day go into SimpleDate unchanged. A fetch is requested only
     * once both ends exist, so picking just the start date does not refetch.
     */
    private val startDateSelectionListener: DatePickerDialog.OnDateSetListener
        get() = DatePickerDialog.OnDateSetListener { bsDatePicker: DatePickerDialog?, year: Int, month: Int, dayOfMonth: Int ->

            val date = SimpleDate(year, month, dayOfMonth)
            Timber.v("Date: " + date.dateSeparatedByHyphen)
            this@ImsPaginatedCompletedTransactionsFragment.dateFrom = date
            Timber.v("Selected date -> $dateFrom")
            mBinding.tvDateFrom.text = date.dateSeparatedByHyphen
            if (dateFrom != null && dateTo != null) shouldFetchTransactions()
        }

    private fun tvDateToClickListener() {
        // Same as the start-date picker, but for the end date and its listener.
        mBinding.tvDateTo.setOnClickListener {
            val bsDatePickerDialog = if (dateTo != null) DatePickerHelper.getBsDatePicker(
                requireContext(),
                checkNotNull(dateTo?.dayOfMonth),
                checkNotNull(dateTo?.month),
                checkNotNull(dateTo?.year),
                endDateSelectionListener
            ) else DatePickerHelper.getBsDatePicker(requireContext(), endDateSelectionListener)

            val fragmentManager = activity?.supportFragmentManager!!
            bsDatePickerDialog.show(fragmentManager, bsDatePickerDialog.tag)
        }
    }

    /**
     * Mirrors the start-date listener: the end date is stored, then a fetch runs only if the start
     * date is also set.
     */
    private val endDateSelectionListener: DatePickerDialog.OnDateSetListener
        get() = DatePickerDialog.OnDateSetListener { bsDatePicker: DatePickerDialog?, year: Int, month: Int, dayOfMonth: Int ->

            val date = SimpleDate(year, month, dayOfMonth)
            dateTo = date
            Timber.v("Selected date -> " + date.dateSeparatedByHyphen)
            mBinding.tvDateTo.text = date.dateSeparatedByHyphen
            if (dateFrom != null && dateTo != null) shouldFetchTransactions()
        }

    private fun etSearchListener() {
        // Only afterTextChanged does any work, so every edit, including each keystroke, stores the
        // text and starts a fetch.
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // A null editable is stored as an empty string, which
                // proceedToFetchingTransactions treats as no query.
                userQuery = editable?.toString() ?: ""
                shouldFetchTransactions()
            }
        })
    }

    private fun setupRvCompletedTransactions() {
        mBinding.rvCompletedTransactions.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvCompletedTransactions.adapter = mAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled request of either kind does nothing.
        if (resultCode == Activity.RESULT_CANCELED) return
        // request code of the permission dialog
        if (requestCode == 16061) {
            Timber.v("onActivityResult: Dialog requesting permission has been shown to the user")
        } else if (requestCode == RequestCodes.CREATE_CSV_FILE.code) {
            val createdFileUri = data?.data
            if (createdFileUri != null) {
                writeCsvToFile(createdFileUri)
            } else {
                showShortToast(R.string.an_error_occurred_while_trying_to_save_the_file)
            }
        }
    }

    /**
     * Reads the adapter's data again at write time, so the file holds what the adapter has when
     * the user confirms the location, not when the button was pressed.
     */
    private fun writeCsvToFile(createdFileUri: Uri) {
        val listToBeExported = mAdapter.getDataForExporting()
        Timber.d("we have these many items in out list : " + listToBeExported.size)
        val result = CsvHelper.writeCsv(
            requireContext(),
            prepareListForExporting(listToBeExported),
            createdFileUri,
            true
        )
        // Success needs both the result flag and a URI; a failure of either shows the failure
        // toast.
        if (result.isSuccess && result.uri != null) {
            showSuccessMessage(result.uri!!)
        } else {
            showShortToast(R.string.failed_to_export_completed_transactions)
        }
    }

    /**
     * Runs each item's date and office fields through validateContentForCsv, changing the item
     * objects in place, and returns the same list. Every item must have data and non-null office
     * name and department fields, or !! throws.
     */
    private fun prepareListForExporting(listToBeExported: List<PaginatedCompletedTransactionUi>): List<PaginatedCompletedTransactionUi> {
        for (completedTransactionUi in listToBeExported) {

            val transactionData = completedTransactionUi.data
            if (transactionData != null) {
                transactionData.transactionDate = CsvHelper.validateContentForCsv(
                    completedTransactionUi.data?.transactionDate!!
                )
            }

            completedTransactionUi.data!!.fromOfficeNameEnglish =
                CsvHelper.validateContentForCsv(
                    completedTransactionUi.data?.fromOfficeNameEnglish!!
                )

            completedTransactionUi.data!!.fromOfficeNameNepali =
                CsvHelper.validateContentForCsv(
                    completedTransactionUi.data?.fromOfficeNameNepali!!
                )

            completedTransactionUi.data!!.fromOfficeDepartmentNameEnglish =
                CsvHelper.validateContentForCsv(
                    completedTransactionUi.data?.fromOfficeDepartmentNameEnglish!!
                )

            completedTransactionUi.data!!.fromOfficeDepartmentNameNepali =
                CsvHelper.validateContentForCsv(
                    completedTransactionUi.data?.fromOfficeDepartmentNameNepali!!
                )
        }
        return listToBeExported
    }

    fun enableExportButton() {
        // Enabled only from makeTransactionsVisible.
        mBinding.btnExport.isEnabled = true
    }

    fun disableExportButton() {
        // Disabled whenever the empty state is shown.
        mBinding.btnExport.isEnabled = false
    }

    private fun showSuccessMessage(uri: Uri) {
        val message = getString(R.string.completed_transactions_successfully_exported)
        val actionName = getString(R.string.open)
        // The Open action hands the file to CsvHelper; if no installed app can open it, the
        // ActivityNotFoundException becomes a toast.
        showSnackbarWithAction(
            message,
            actionName
        ) {
            try {
                CsvHelper.openCsvFile(requireContext(), uri)
            } catch (e: ActivityNotFoundException) {
                showShortToast(R.string.no_application_could_handle_this_request)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no view after its view is destroyed.
        _binding = null
    }

    /**
     * Builds a new repository and factory on each read, but ViewModelProvider scoped to this
     * fragment returns the same ImsViewModel for the fragment's lifetime; application must be a
     * MainApplication or the cast throws.
     */
    private val viewModel: ImsViewModel
        get() {
            val application = activity?.application!!
            val factory = ImsViewModelFactory(
                application,
                ImsRepository.getNewInstance(
                    application as MainApplication,
                    NetworkModule.getInstance().provideImsApiService(application)
                )
            )
            return ViewModelProvider(this, factory).get(ImsViewModel::class.java)
        }
}

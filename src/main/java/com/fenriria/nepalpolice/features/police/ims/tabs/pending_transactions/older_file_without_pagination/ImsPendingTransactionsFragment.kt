/*
 * Shows the logged-in user's pending IMS transactions in a table, reloading them through
 * ImsViewModel on every onStart with the session pin as the computer code. The full response is
 * cached in mPendingTransactions. A date range picked in a dialog filters that cache on a
 * background thread, and the search text then narrows what the adapter shows. Visibility switches
 * between a progress bar, the two-part table and an empty state, and the export button is enabled
 * only while the table is shown. Export first asks the system to create a CSV document, then
 * writes the adapter's export data into the returned Uri.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.older_file_without_pagination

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
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.pending_transaction.PendingTransactionDtoItem
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.pending_transaction.PendingTransactionResponseDto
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
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.click_listeners.SingleParamItemClickListener
import com.fenriria.nepalpolice.utils.date_time_utils.DateTimeUtils
import com.fenriria.nepalpolice.utils.date_time_utils.SimpleDate
import com.fenriria.nepalpolice.utils.media.CsvHelper
import com.fenriria.nepalpolice.utils.media.FileType
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import timber.log.Timber

/**
 * Registers itself as the scroll listener of both horizontal scroll views, so the title row and
 * the content table move together. The binding may be touched only between onCreateView and
 * onDestroyView.
 */
class ImsPendingTransactionsFragment : Fragment(), IScrollListener {

    /**
     * Unfiltered list from the last successful response. Date filtering and onReset both start
     * from this list, never from what the adapter currently shows.
     */
    private val mPendingTransactions: ArrayList<PendingTransactionDtoItem> by lazy { ArrayList() }
    /**
     * Lazy, so the adapter and its row click listener are built on first use, which is in
     * setupRvPendingTransactions.
     */
    private val mAdapter: ImsPendingTransactionsAdapter by lazy {
        ImsPendingTransactionsAdapter(getMAdapterClickListener())
    }
    /**
     * The host activity must be a BaseActivity, or this cast throws on first access.
     */
    private val mSessionViewModel: SessionVM by lazy { (requireActivity() as BaseActivity).getSessionViewModel(this) }
    private val mViewModel: ImsViewModel by lazy { getViewModel() }
    /**
     * Null before onCreateView and after onDestroyView. Reading mBinding then throws a
     * NullPointerException.
     */
    private var _binding: FragmentImsPendingTransactionsBinding? = null
    private val mBinding get() = _binding!!
    /**
     * Filtering runs only when dateFrom and dateTo are both non-null. They are set by the range
     * dialog, by the single-date listeners, or rebuilt from the labels in onStart.
     */
    var dateFrom: SimpleDate? = null
    var dateTo: SimpleDate? = null

    /**
     * A tap on a row opens the approval screen for that transaction's id. No result is requested.
     * The list is refreshed because onStart fetches again when the user returns.
     */
    private fun getMAdapterClickListener(): SingleParamItemClickListener<PendingTransactionDtoItem> {
        return object : SingleParamItemClickListener<PendingTransactionDtoItem> {
            override fun onItemClick(item: PendingTransactionDtoItem) {
                val newIntent =
                    ApproveTransactionActivity.getNewIntent(
                        requireActivity(),
                        item.transactionId
                    )
                startActivity(newIntent)
            }
        }
    }

    /**
     * Called once through the lazy mViewModel. The application must be a MainApplication and the
     * fragment must be attached, or the cast or the !! throws. ViewModelProvider keyed on this
     * fragment returns the same ImsViewModel for as long as the fragment's store lives.
     */
    private fun getViewModel(): ImsViewModel {
        val application = activity?.application!!
        val apiService = NetworkModule.getInstance().provideImsApiService(application)
        val imsViewModelFactory = ImsViewModelFactory(
            application,
            ImsRepository.getNewInstance(application as MainApplication, apiService)
        )
        return ViewModelProvider(this, imsViewModelFactory)[ImsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentImsPendingTransactionsBinding.inflate(inflater, container, false)
        val root: View = mBinding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All listeners and the adapter are in place here, before onStart triggers the first
        // fetch.
        emptyStateDismissListener()
        setupObservableHorizontalScrollViews()
        setupRvPendingTransactions()
        setupDatePickers()
        etSearchListener()
        btnExportListener()
    }

    override fun onStart() {
        super.onStart()
        Timber.v("onStart() called")

        // The date labels survive while the view exists, for example when returning from the
        // approval screen. Reading them lets the chosen range be applied again after the reload.
        val dateFromString = mBinding.tvDateFrom.text.toString()
        val dateToString = mBinding.tvDateTo.text.toString()

        // A range is rebuilt only when neither label still shows its start/end placeholder text.
        if (dateFromString != getString(R.string.start_date) && dateToString != getString(R.string.end_date)) {
            val dateFrom = DateAndTimeUtils.getSimpleDate(dateFromString)
            val dateTo = DateAndTimeUtils.getSimpleDate(dateToString)
            if (dateFrom != null && dateTo != null) {
                // The parsed month is lowered by one before it is stored, so a label with month 5
                // is kept as month 4.
                dateFrom.month = dateFrom.month - 1
                dateTo.month = dateTo.month - 1
                this.dateFrom = dateFrom
                this.dateTo = dateTo
            }
        }

        fetchPendingTransactions()
    }

    private fun emptyStateDismissListener() {
        mBinding.emptyState.ivClose.setOnClickListener {
            mBinding.emptyState.root.visibility = View.GONE
        }
    }

    /**
     * The session pin must be present and numeric. A null anywhere in the chain, or non-digit
     * text, throws before any request is made.
     */
    private fun fetchPendingTransactions() {
        val computerCode: Int =
            Integer.parseInt(mSessionViewModel.session?.policeUser?.pin!!)
        Timber.v("Computer code -> $computerCode")

        mViewModel.getPendingTransactions(computerCode)
            .observe(viewLifecycleOwner) { response: LDResponse<*>? ->

                when (response?.status) {
                    LDResponse.Status.LOADING -> {
                        showProgressBar()
                    }
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("Success data -> %s", response.data)
                        // A null body, a null list or an empty list all end in the empty state
                        // below.
                        val pendingTransactionResponseDto =
                            response.data as PendingTransactionResponseDto?
                        if (pendingTransactionResponseDto?.pendingTransactions == null || pendingTransactionResponseDto.pendingTransactions.isEmpty()) {
                            showEmptyState(getString(R.string.no_records_found))
                        } else {
                            Timber.v("Setting data in adapter")
                            // Clear and add replace the cache rather than appending to it, so
                            // repeated onStart fetches never duplicate rows.
                            mPendingTransactions.clear()
                            mPendingTransactions.addAll(pendingTransactionResponseDto.pendingTransactions)
                            // The full list is shown first. proceedToFilteringTransactions then
                            // narrows it to the date range and search text only if both dates are
                            // set.
                            mAdapter.setData(mPendingTransactions)
                            makeTransactionsVisible()
                            itemCountListener()
                            proceedToFilteringTransactions()
                        }
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error%s", response.error)
                        // These branches assume the response carries an error message. A null
                        // error would throw here.
                        showEmptyState(response.error!!)
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error%s", response.error)
                        showEmptyState(response.error!!)
                    }
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        Timber.v("Token expired")
                        showEmptyState(response.error!!)
                        requireActivity().showToastMessageInCenter(response.error!!)
                        // The message is shown first, then the user is logged out, since the token
                        // can no longer be used.
                        LogoutUtils.logout(requireContext())
                    }
                    null -> {
                    }
                }

            }
    }

    /**
     * Hides the table and the empty state while a request or a filter pass is running. Only
     * makeTransactionsVisible or showEmptyState leaves this state.
     */
    private fun showProgressBar() {
        mBinding.progresBar.visibility = View.VISIBLE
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
     * Export uses whatever the adapter hands back for exporting. Nothing is requested from the
     * system when that list is empty or storage is not writable.
     */
    private fun proceedToExportingAsCsv() {
        val listToBeExported = mAdapter.getDataForExporting()
        Timber.d("we have these many items in out list : " + listToBeExported.size)

        if (listToBeExported.isEmpty()) {
            Timber.d("listToBeExported is empty $listToBeExported")
            showShortToast(R.string.there_is_nothing_to_export)
            return
        }

        if (CsvHelper.isStorageWritable()) {
            createCsvFile()
        } else {
            showShortToast(R.string.cannot_be_exported_at_the_moment)
        }
    }

    /**
     * Opens the system document-creation screen with a suggested name and the CSV type. The chosen
     * Uri comes back in onActivityResult under CREATE_CSV_FILE.
     */
    private fun createCsvFile() {
        startActivityForResult(
            FileUtils.getIntentForCreatingDocument("IMS-Pending-Transactions", FileType.CSV),
            RequestCodes.CREATE_CSV_FILE.code
        )
    }

    /**
     * The adapter reports whether its item count is zero, for example after a search leaves no
     * matches. The screen switches between the empty state and the table to match.
     */
    private fun itemCountListener() {
        mAdapter.itemCountListener.observe(viewLifecycleOwner) { isZero ->
            if (isZero) {
                Timber.v("Item count is zero: Show empty state")
                showEmptyState(getString(R.string.no_records_found))
            } else {
                Timber.v("Item count is not zero: Show recycler view")
                makeTransactionsVisible()
            }
        }
    }

    /**
     * This and showEmptyState are mutually exclusive view states. The export button is enabled
     * only together with the visible table.
     */
    private fun makeTransactionsVisible() {
        enableExportButton()
        mBinding.hsvPendingTransactionsTableTitle.visibility = View.VISIBLE
        mBinding.hsvPendingTransactionsTableContent.visibility = View.VISIBLE
        mBinding.emptyState.root.visibility = View.GONE
        mBinding.progresBar.visibility = View.GONE
    }

    /**
     * The message comes from the caller, either the no-records text or an error from the response.
     */
    private fun showEmptyState(message: String) {
        disableExportButton()
        mBinding.emptyState.root.visibility = View.VISIBLE
        mBinding.emptyState.tvMessage.text = message
        mBinding.progresBar.visibility = View.GONE
        mBinding.hsvPendingTransactionsTableTitle.visibility = View.GONE
        mBinding.hsvPendingTransactionsTableContent.visibility = View.GONE
    }

    private fun setupDatePickers() {
        // Each new view resets both labels to these placeholders. onStart compares against exactly
        // these strings to decide whether a range was chosen.
        mBinding.tvDateFrom.setText(R.string.start_date)
        mBinding.tvDateTo.setText(R.string.end_date)

        tvDateFromClickListener()
        tvDateToClickListener()
    }

    private fun showDateRangePickerDialog() {
        // The current dates are passed in so the dialog can start from them. dialog.tag is still
        // null at this point, so the dialog is shown without a tag.
        val dialog = ImsDatePickerDialog(dateFrom, dateTo, getDateRangeSelectorListener())
        dialog.show(activity?.supportFragmentManager!!, dialog.tag)
    }

    private fun getDateRangeSelectorListener(): ImsDatePickerDialog.DateRangeSelectorListener {
        return object : ImsDatePickerDialog.DateRangeSelectorListener {

            /**
             * Either date may come back null. The label then shows the select-date text, and
             * proceedToFilteringTransactions does nothing until both are set.
             */
            override fun onDateRangeSelected(dateFrom: SimpleDate?, dateTo: SimpleDate?) {
                Timber.v("Date From -> ${dateFrom?.dateSeparatedByHyphen}")
                Timber.v("Date To -> ${dateTo?.dateSeparatedByHyphen}")

                this@ImsPendingTransactionsFragment.dateFrom = dateFrom
                this@ImsPendingTransactionsFragment.dateTo = dateTo

                val binding = mBinding
                setValueInDateFrom(binding, dateFrom)
                setValueInDateTo(binding, dateTo)
                proceedToFilteringTransactions()
            }

            private fun setValueInDateFrom(
                binding: FragmentImsPendingTransactionsBinding,
                dateFrom: SimpleDate?
            ) {
                if (dateFrom != null) {
                    binding.tvDateFrom.text = dateFrom.dateSeparatedByHyphen
                } else {
                    binding.tvDateFrom.setText(R.string.select_date)
                }
            }

            private fun setValueInDateTo(
                binding: FragmentImsPendingTransactionsBinding,
                dateTo: SimpleDate?
            ) {
                if (dateTo != null) {
                    binding.tvDateTo.text = dateTo.dateSeparatedByHyphen
                } else {
                    binding.tvDateTo.setText(R.string.select_date)
                }
            }

            /**
             * Resets to the whole cached list without any date filtering. The search text is not
             * re-applied on this path.
             */
            override fun onReset(dateFrom: SimpleDate?, dateTo: SimpleDate?) {
                Timber.v("Date From -> ${dateFrom?.dateSeparatedByHyphen}")
                Timber.v("Date To -> ${dateTo?.dateSeparatedByHyphen}")

                this@ImsPendingTransactionsFragment.dateFrom = dateFrom
                this@ImsPendingTransactionsFragment.dateTo = dateTo

                val binding = mBinding
                setValueInDateFrom(binding, dateFrom)
                setValueInDateTo(binding, dateTo)
                val list = mPendingTransactions

                if (list.isEmpty()) {
                    showEmptyState(getString(R.string.no_records_found))
                } else {
                    mAdapter.setData(mPendingTransactions)
                    makeTransactionsVisible()
                }
            }

        }
    }

    private fun tvDateFromClickListener() {
        mBinding.tvDateFrom.setOnClickListener {
            showDateRangePickerDialog()
        }
    }

    /**
     * Sets only the start date. Filtering happens once an end date also exists. The month is
     * passed to SimpleDate exactly as the picker delivers it.
     */
    private fun getStartDateSelectionListener(): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { _: DatePickerDialog?, year: Int, month: Int, day: Int ->
            val localDate = SimpleDate(year, month, day)
            Timber.v("Date: " + localDate.dateSeparatedByHyphen)

            dateFrom = localDate
            Timber.v("Selected date -> $dateFrom")
            mBinding.tvDateFrom.text = localDate.dateSeparatedByHyphen
            proceedToFilteringTransactions()
        }
    }

    /**
     * Does nothing unless both dates are set. Each call starts a new thread. Its two posts run in
     * order on the main thread, so the progress bar appears before the results.
     */
    private fun proceedToFilteringTransactions() {
        if (dateFrom != null && dateTo != null) {

            val handler = Handler(Looper.getMainLooper())
            // Filter off the main thread, then update the UI through the main looper
            val runnable = Runnable {

                handler.post {
                    showProgressBar()
                }

                // The fields are read when the thread runs, not when the call was made, so a date
                // changed in between is already picked up.
                val listToBeUsed = this.filterTransactionsUsingDateRange(this.dateFrom!!, this.dateTo!!)

                handler.post {

                    if (listToBeUsed.isEmpty()) {
                        // The empty result is still handed to the adapter, so rows from an earlier
                        // range do not stay behind the empty state.
                        mAdapter.setData(listToBeUsed)
                        Timber.v("Empty transactions found while filtering using date range")
                        showEmptyState(getString(R.string.no_records_found))
                    } else {
                        Timber.v("Showing transactions found while filtering using date range")
                        mAdapter.setData(listToBeUsed)

                        // The search text is applied on top of the date-filtered list. For
                        // example, a range matching 10 items and a query matching 3 of them leaves
                        // 3 rows.
                        val query = mBinding.etSearch.text.toString()
                        mAdapter.filter.filter(query)

                        makeTransactionsVisible()
                    }
                }

            }

            Thread(runnable).start()
        }
    }

    /**
     * A linear scan of the cached list that keeps the original order. Whether the end dates count
     * as inside the range is decided by DateTimeUtils.isInDateRange.
     */
    private fun filterTransactionsUsingDateRange(
        dateFrom: SimpleDate,
        dateTo: SimpleDate
    ): List<PendingTransactionDtoItem> {
        val listToBeUsed = mutableListOf<PendingTransactionDtoItem>()
        for (item in mPendingTransactions) {
            if (DateTimeUtils.isInDateRange(item.transactionDate, dateFrom, dateTo)) {
                listToBeUsed.add(item)
            }
        }
        return listToBeUsed
    }

    private fun tvDateToClickListener() {
        mBinding.tvDateTo.setOnClickListener {
            showDateRangePickerDialog()
        }
    }

    /**
     * Counterpart of the start-date listener. It sets only dateTo and re-runs filtering.
     */
    private fun getEndDateSelectionListener(): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { _: DatePickerDialog?, year: Int, month: Int, day: Int ->
            val localDate = SimpleDate(
                year,
                month,
                day
            )
            dateTo = localDate
            Timber.v("Selected date -> ${localDate.dateSeparatedByHyphen}")
            mBinding.tvDateTo.text = localDate.dateSeparatedByHyphen
            proceedToFilteringTransactions()
        }
    }

    private fun etSearchListener() {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Every edit runs the adapter's Filter. Android filters run off the main thread and
            // publish their results on it.
            override fun afterTextChanged(editable: Editable?) {
                val query = editable.toString()
                mAdapter.filter.filter(query)
            }
        })
    }

    private fun setupRvPendingTransactions() {
        mBinding.rvPendingTransactions.setupWithDefaultLinearLayoutManager(requireContext())
        mBinding.rvPendingTransactions.adapter = mAdapter
    }

    /**
     * Both views report to onScrollChanged. The title's scrollbar is hidden so only the content
     * table shows one.
     */
    private fun setupObservableHorizontalScrollViews() {
        mBinding.hsvPendingTransactionsTableTitle.setScrollViewListener(this)
        mBinding.hsvPendingTransactionsTableTitle.isHorizontalScrollBarEnabled = false
        mBinding.hsvPendingTransactionsTableContent.setScrollViewListener(this)
    }

    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView?,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        val topScrollView = mBinding.hsvPendingTransactionsTableTitle
        val bottomScrollView = mBinding.hsvPendingTransactionsTableContent

        // Whichever view moved drives the other to the same offset. Scrolling the content to x=120
        // puts the title at x=120 as well.
        if (scrollView == topScrollView) {
            bottomScrollView.scrollTo(x, y)
        } else if (scrollView == bottomScrollView) {
            topScrollView.scrollTo(x, y)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result is ignored for every request code. Request code 16061 is only logged.
        if (resultCode == Activity.RESULT_CANCELED)
            return
        if (requestCode == 16061) {
            Timber.v("onActivityResult: Dialog requesting permission has been shown to the user")
        } else if (requestCode == RequestCodes.CREATE_CSV_FILE.code) {
            // The Uri is the document the user just created. Without it nothing can be written, so
            // only a toast is shown.
            val createdFileUri: Uri? = data?.data
            if (createdFileUri != null) {
                writeCsvToFile(createdFileUri)
            } else {
                showShortToast(R.string.an_error_occurred_while_trying_to_save_the_file)
            }
        }
    }

    /**
     * The export data is read from the adapter again here, rather than reused from when the button
     * was pressed.
     */
    private fun writeCsvToFile(createdFileUri: Uri) {
        val listToBeExported = mAdapter.getDataForExporting()
        Timber.d("we have these many items in out list : " + listToBeExported.size)
        val preparedList = prepareListForExporting(listToBeExported)
        val writeCsvResult =
            CsvHelper.writeCsv(requireContext(), preparedList, createdFileUri)
        // Success needs both the flag and a returned Uri, because the snackbar action opens that
        // Uri.
        if (writeCsvResult.isSuccess && writeCsvResult.uri != null) {
            showSuccessMessage(writeCsvResult.uri!!)
        } else {
            showShortToast(R.string.failed_to_export_pending_transactions)
        }
    }

    /**
     * Overwrites five text fields on the items it receives, in place, and returns the same list.
     * Each of those fields must be non-null, or the !! stops the export with an exception.
     */
    private fun prepareListForExporting(
        listToBeExported: List<PendingTransactionDtoItem>
    ): List<PendingTransactionDtoItem> {
        for (item in listToBeExported) {
            item.transactionDate = CsvHelper.validateContentForCsv(item.transactionDate!!)
            item.fromOfficeNameEnglish =
                CsvHelper.validateContentForCsv(item.fromOfficeNameEnglish!!)
            item.fromOfficeNameNepali =
                CsvHelper.validateContentForCsv(item.fromOfficeNameNepali!!)
            item.fromOfficeDepartmentNameEnglish =
                CsvHelper.validateContentForCsv(item.fromOfficeDepartmentNameEnglish!!)
            item.fromOfficeDepartmentNameNepali =
                CsvHelper.validateContentForCsv(item.fromOfficeDepartmentNameNepali!!)
        }
        return listToBeExported
    }

    /**
     * The snackbar's Open action hands the file to another app. If no installed app can handle it,
     * ActivityNotFoundException is caught and a toast is shown instead.
     */
    private fun showSuccessMessage(uri: Uri) {
        showSnackbarWithAction(
            message = getString(R.string.pending_transactions_successfully_exported),
            actionMessage = getString(R.string.open),
            actionListener = {
                try {
                    CsvHelper.openCsvFile(requireContext(), uri)
                } catch (e: ActivityNotFoundException) {
                    showShortToast(R.string.no_application_could_handle_this_request)
                }
            }
        )
    }

    private fun disableExportButton() {
        mBinding.btnExport.isEnabled = false
    }

    private fun enableExportButton() {
        mBinding.btnExport.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view can be released. Any later access through
        // mBinding, including a post from a filter thread, then throws.
        _binding = null
    }

}

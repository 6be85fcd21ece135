/*
 * Shows the completed IMS transactions for the logged-in user's pin, narrows them by a date range
 * and by search text, and exports the visible rows to a CSV file the user creates. Each onStart
 * restores any chosen range from the date labels and fetches through ImsViewModel, whose LiveData
 * results switch the screen between progress bar, list and empty state. A successful fetch
 * replaces the master list mTransactions and hands it to the adapter. Date filtering builds
 * subsets of that master list on a worker thread and posts them to the adapter on the main thread.
 * Export runs from the button through document creation to onActivityResult and then
 * writeCsvToFile.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions_updated_ui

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
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.CompletedTransactionUi
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.framework.extensions.showSnackbarWithAction
import com.fenriria.nepalpolice.framework.extensions.showToastMessageInCenter
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.click_listeners.ItemWithPositionClickListener
import com.fenriria.nepalpolice.utils.date_time_utils.DateTimeUtils
import com.fenriria.nepalpolice.utils.date_time_utils.SimpleDate
import com.fenriria.nepalpolice.utils.media.CsvHelper
import com.fenriria.nepalpolice.utils.media.FileType
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import timber.log.Timber

class ImsCompletedTransactionsUpdatedUiFragment : Fragment() {
    private var _binding: FragmentImsCompletedTransactionsChangedUiBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val mBinding get() = checkNotNull(_binding)
    /**
     * Master copy of every fetched row. Date filtering reads from it, onReset shows it again, and
     * the adapter receives it or filtered subsets of it.
     */
    private val mTransactions = ArrayList<CompletedTransactionUi>()
    /**
     * Built lazily once, so the listener getter below is read only at that point.
     */
    private val mAdapter by lazy { ImsCompletedTransactionsUpdatedUiAdapter(mAdapterItemClickListener) }
    private val mSessionViewModel: SessionVM by lazy { (requireActivity() as BaseActivity).getSessionViewModel(this) }
    private val mViewModel by lazy { getViewModel() }
    /**
     * The getter returns a new listener object on each read. A click hands the item and its
     * position back to the adapter's updateItem.
     */
    private val mAdapterItemClickListener: ItemWithPositionClickListener<CompletedTransactionUi>
        get() {

            return object : ItemWithPositionClickListener<CompletedTransactionUi> {

                override fun onItemClick(
                    item: CompletedTransactionUi,
                    position: Int) {
                    mAdapter.updateItem(item, position)
                }
            }
        }
    /**
     * Current date range; null means unset. Filtering runs only when both dateFrom and dateTo are
     * non-null.
     */
    var dateFrom: SimpleDate? = null
    var dateTo: SimpleDate? = null

    /**
     * Builds the repository from the application's IMS API service and gets a ViewModel scoped to
     * this fragment. The application must be a MainApplication and the fragment must be attached,
     * or the cast or the !! throws. It is first called when fetchCompletedTransactions reads
     * mViewModel.
     */
    private fun getViewModel(): ImsViewModel {
        val application = activity?.application!!
        val apiService =
            NetworkModule.getInstance().provideImsApiService(
                application
            )
        val repository = ImsRepository.getNewInstance(application as MainApplication, apiService)
        val factory = ImsViewModelFactory(application, repository)
        return ViewModelProvider(this, factory)[ImsViewModel::class.java]
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding =
            FragmentImsCompletedTransactionsChangedUiBinding
                .inflate(
                    inflater,
                    container,
                    false
                )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired here, and setupDatePickers resets both labels to their placeholders
        // each time the view is created.
        emptyStateDismissListener()
        setupRvCompletedTransactions()
        setupDatePickers()
        etSearchListener()
        btnExportListener()

    }

    private fun fetchCompletedTransactions() {
        // Requires a session with a non-null, numeric pin. A null pin throws through the !!, and
        // non-digit text makes toInt throw NumberFormatException.
        val computerCode = mSessionViewModel.session?.policeUser?.pin!!.toInt()
        Logger.v("Computer code -> $computerCode")
        // This is called from every onStart, and the observer is tied to the view lifecycle, so it
        // stops when the view is destroyed.
        mViewModel
            .getCompletedTransactions(computerCode)
            .observe(viewLifecycleOwner) { response ->
                when (response?.status) {
                    LDResponse.Status.LOADING -> {
                        // While loading, only the progress bar is visible.
                        showProgressBar()
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                    }
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("Success data -> %s", response.data)
                        // The rows are read from the response's pendingTransactions field. A null
                        // or empty list shows the empty state and leaves mTransactions untouched.
                        val list = response.data?.pendingTransactions
                        if (list.isNullOrEmpty()) {
                            showEmptyState(getString(R.string.no_records_found))
                        } else {
                            Logger.v("Setting data in adapter")
                            // Clearing before adding replaces the master list, so repeated fetches
                            // do not pile up duplicates.
                            mTransactions.clear()
                            mTransactions.addAll(response.data?.pendingTransactions?.map {
                                CompletedTransactionUi(
                                    data = it
                                )
                            } ?: listOf())
                            mAdapter.setData(mTransactions)
                            makeTransactionsVisible()
                            // Lets the adapter's item-count LiveData switch between list and empty
                            // state whenever its visible count changes, for example after a search
                            // that matches nothing.
                            itemCountListener()
                            // Reapplies a range restored in onStart or chosen earlier to the fresh
                            // data. It does nothing while either bound is null.
                            proceedToFilteringTransactions()
                        }
                    }
                    LDResponse.Status.ERROR ->
                    {
                        Timber.v("error%s", response.error)
                        // The ERROR, NO_INTERNET_AVAILABLE and TOKEN_EXPIRED branches all require
                        // response.error to be non-null because of the !!.
                        showEmptyState(response.error!!)
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE ->
                    {
                        Timber.v("error%s", response.error)
                        showEmptyState(response.error!!)
                    }
                    LDResponse.Status.TOKEN_EXPIRED ->
                    {
                        Logger.v("Token expired")
                        showEmptyState(response.error!!)
                        requireActivity().showToastMessageInCenter(response.error!!)
                        // After an expired token, the message is shown both in the empty state and
                        // as a centred toast before logout.
                        LogoutUtils.logout(requireContext())

                    }
                    else -> {
                    }
                }
            }
    }

    private fun itemCountListener() {
        mAdapter.itemCountListener.observe(viewLifecycleOwner) { itemCountIsZero ->
            if (itemCountIsZero) {
                Logger.v("Item count is zero: Show empty state")
                showEmptyState(getString(R.string.no_records_found))
            } else {
                Logger.v("Item count is not zero: Show recycler view")
                makeTransactionsVisible()
            }
        }
    }

    /**
     * Restores the range from the label text, because the text survives where the SimpleDate
     * fields may not. A range is restored only when both labels differ from their placeholders and
     * both parse to a date. Each parsed month is lowered by one before storing, so a label whose
     * month parses as 5 is stored as 4. If only one label holds a date, dateFrom and dateTo keep
     * their earlier values.
     */
    override fun onStart() {
        super.onStart()
        Logger.v("onStart() called")
        val dateFrom = mBinding.tvDateFrom.text.toString()
        val dateTo = mBinding.tvDateTo.text.toString()
        val isDateFromNotDefault = dateFrom != getString(R.string.start_date)
        val isDateToNotDefault = dateTo != getString(R.string.end_date)
        if (isDateFromNotDefault && isDateToNotDefault) {
            val dateFromAsSimpleDate = DateAndTimeUtils.getSimpleDate(dateFrom)
            val dateToAsSimpleDate = DateAndTimeUtils.getSimpleDate(dateTo)
            if ((dateFromAsSimpleDate != null) && (dateToAsSimpleDate != null)) {
                dateFromAsSimpleDate.month -= 1
                dateToAsSimpleDate.month -= 1

                this.dateFrom = dateFromAsSimpleDate
                this.dateTo = dateToAsSimpleDate
            }
        }
        fetchCompletedTransactions()
    }

    private fun emptyStateDismissListener() {
        mBinding.emptyState.ivClose.setOnClickListener {
            // Only hides the empty-state panel; it does not show the list or the progress bar.
            mBinding.emptyState.root.visibility = View.GONE
        }
    }

    /**
     * showProgressBar, makeTransactionsVisible and showEmptyState each leave exactly one of the
     * progress bar, list and empty state visible.
     */
    private fun showProgressBar() {
        with(mBinding) {
            progresBar.visibility = View.VISIBLE
            rvCompletedTransactions.visibility = View.GONE
            emptyState.root.visibility = View.GONE
        }
    }

    private fun btnExportListener() {
        mBinding.btnExport.setOnClickListener {
            proceedToExportingAsCsv()
        }
    }

    /**
     * Export needs a non-empty adapter export list and writable storage before the system
     * file-creation screen is opened.
     */
    private fun proceedToExportingAsCsv() {
        val listToBeExported = mAdapter.getDataForExporting()

        Timber.d("we have these many items in out list : ${listToBeExported.size}")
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

    private fun createCsvFile() {
        // Suggests the file name and CSV type. The chosen Uri returns in onActivityResult under
        // CREATE_CSV_FILE.
        val intent =
            FileUtils.getIntentForCreatingDocument("IMS-Completed-Transactions", FileType.CSV)
        startActivityForResult(intent, RequestCodes.CREATE_CSV_FILE.code)
    }

    private fun makeTransactionsVisible() {
        // The export button is enabled only together with a visible list and disabled with the
        // empty state.
        enableExportButton()
        with(mBinding) {
            rvCompletedTransactions.visibility = View.VISIBLE
            emptyState.root.visibility = View.GONE
            progresBar.visibility = View.GONE
        }
    }

    private fun showEmptyState(message: String) {
        disableExportButton()

        with(mBinding) {
            emptyState.root.visibility = View.VISIBLE
            emptyState.tvMessage.text = message
            progresBar.visibility = View.GONE
            rvCompletedTransactions.visibility = View.GONE
        }
    }

    private fun setupDatePickers() {
        // onStart compares the label text against these placeholder strings to decide whether a
        // date was chosen.
        mBinding.tvDateFrom.setText(R.string.start_date)
        mBinding.tvDateTo.setText(R.string.end_date)
        tvDateFromClickListener()
        tvDateToClickListener()
    }

    /**
     * Both date labels open this same dialog, pre-filled with the current range. Showing it needs
     * an attached activity because of the !!.
     */
    private fun showDateRangePickerDialog() {
        val dialog = ImsDatePickerDialog(
            dateFrom,
            dateTo,
            getDateRangeSelectorListener())
        dialog.show(activity?.supportFragmentManager!!, dialog.tag)
    }

    private fun getDateRangeSelectorListener() =
        object : ImsDatePickerDialog.DateRangeSelectorListener {
            // Stores the picked bounds, shows them in the labels and refilters. A null bound
            // leaves filtering skipped.
            override fun onDateRangeSelected(dateFrom: SimpleDate?, dateTo: SimpleDate?) {
                Logger.v("Date From -> ${dateFrom?.dateSeparatedByHyphen}")
                Logger.v("Date To -> ${dateTo?.dateSeparatedByHyphen}")
                this@ImsCompletedTransactionsUpdatedUiFragment.dateFrom = dateFrom
                this@ImsCompletedTransactionsUpdatedUiFragment.dateTo = dateTo
                        setValueInDateFrom(dateFrom)
                setValueInDateTo(dateTo)
                proceedToFilteringTransactions()
            }

            private fun setValueInDateFrom(dateFrom: SimpleDate?) {
                if (dateFrom != null) {
                    mBinding.tvDateFrom.text = dateFrom.dateSeparatedByHyphen
                } else {
                    // The select_date text differs from the start_date placeholder set in
                    // setupDatePickers, so the placeholder check in onStart does not skip it.
                    mBinding.tvDateFrom.setText(R.string.select_date)
                }
            }

            private fun setValueInDateTo(dateTo: SimpleDate?) {
                if (dateTo != null) {
                    mBinding.tvDateTo.text = dateTo.dateSeparatedByHyphen
                } else {
                    mBinding.tvDateTo.setText(R.string.select_date)
                }
            }

            // Reset shows the whole master list with no date filter, or the empty state if nothing
            // was fetched. The search text is not reapplied here.
            override fun onReset(dateFrom: SimpleDate?, dateTo: SimpleDate?) {
                Logger.v("Date From -> ${dateFrom?.dateSeparatedByHyphen}")
                Logger.v("Date To -> ${dateTo?.dateSeparatedByHyphen}")
                this@ImsCompletedTransactionsUpdatedUiFragment.dateFrom = dateFrom
                this@ImsCompletedTransactionsUpdatedUiFragment.dateTo = dateTo
                setValueInDateFrom(dateFrom)
                setValueInDateTo(dateTo)
                    if (mTransactions.isEmpty()) {
                        showEmptyState(getString(R.string.no_records_found))
                    } else {
                        mAdapter.setData(mTransactions)
                        makeTransactionsVisible()
                    }
            }
        }

    private fun tvDateFromClickListener() {
        with(mBinding) {
            tvDateFrom.setOnClickListener { showDateRangePickerDialog() }
        }
    }

    private fun getStartDateSelectionListener(): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val startDate = SimpleDate(year, monthOfYear, dayOfMonth)
            Logger.v(
                "Date: " + startDate.dateSeparatedByHyphen
            )
            dateFrom = startDate
            Logger.v("Selected date -> $dateFrom")
            with(mBinding) { tvDateFrom.text = startDate.dateSeparatedByHyphen }
            proceedToFilteringTransactions()
        }
    }

    /**
     * The worker thread reads mTransactions and the date fields, and every view change is posted
     * to the main looper. The date-filtered list is set first, then the current search text is
     * passed to the adapter's filter, so both narrowings apply together.
     */
    private fun proceedToFilteringTransactions() {
        if (dateFrom != null && dateTo != null) {
            val handler = Handler(Looper.getMainLooper())
            Thread {
                handler.post { showProgressBar() }
                val dateFrom = dateFrom!!
                val dateTo = dateTo!!
                val list = filterTransactionsUsingDateRange(dateFrom, dateTo)
                handler.post {
                    if (list.isEmpty()) {
                        // The adapter also gets the empty result, so search and export do not keep
                        // working on older rows.
                        mAdapter.setData(list)
                        Logger.v("Empty transactions found while filtering using date range")
                        showEmptyState(getString(R.string.no_records_found))
                    } else {
                        Logger.v("Showing transactions found while filtering using date range")
                        mAdapter.setData(list)
                        val query = mBinding.etSearch.text.toString()
                        mAdapter.filter.filter(query)
                        makeTransactionsVisible()
                    }
                }
            }.start()
        }
    }

    /**
     * A row is kept when DateTimeUtils.isInDateRange accepts its transactionDate, which may be
     * null. Returns a read-only copy, so later changes to mTransactions do not alter it.
     */
    private fun filterTransactionsUsingDateRange(
        dateFrom: SimpleDate,
        dateTo: SimpleDate): List<CompletedTransactionUi> {
        val filteredList = mutableListOf<CompletedTransactionUi>()
        mTransactions.forEach {
            if (DateTimeUtils.isInDateRange(it.data?.transactionDate, dateFrom, dateTo)) {
                filteredList.add(it)
            }
        }
        return filteredList.toList()
    }

    private fun tvDateToClickListener() {
        with(mBinding) {
            tvDateTo.setOnClickListener { showDateRangePickerDialog() }
        }
    }

    private fun getEndDateSelectionListener(): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val endDate = SimpleDate(year, monthOfYear, dayOfMonth)
            dateTo = endDate
            Logger.v(
                "Selected date -> " + endDate.dateSeparatedByHyphen
            )
            with(mBinding) { tvDateTo.text = endDate.dateSeparatedByHyphen }
            proceedToFilteringTransactions()
        }
    }

    /**
     * Every edit passes the full current text to the adapter's filter; clearing the field passes
     * an empty string.
     */
    private fun etSearchListener() {
        with(mBinding.etSearch) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val query = s.toString()
                    mAdapter.filter.filter(query)
                }

            })
        }
    }

    private fun setupRvCompletedTransactions() {
        with(mBinding.rvCompletedTransactions) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result is ignored for every request code.
        if (resultCode == Activity.RESULT_CANCELED) return
        if (requestCode == 16061) {
            Logger.v("onActivityResult: Dialog requesting permission has been shown to the user")
        } else if (requestCode == RequestCodes.CREATE_CSV_FILE.code) {
            // The Uri of the document the user just created; a missing Uri shows an error toast
            // instead of writing.
            val createdFileUri = data?.data
            if (createdFileUri != null) {
                writeCsvToFile(createdFileUri)
            } else {
                showShortToast(R.string.an_error_occurred_while_trying_to_save_the_file)
            }
        }
    }

    /**
     * Reads the adapter's export data again at result time, so the file holds the rows visible
     * then, not when the button was pressed.
     */
    private fun writeCsvToFile(createdFileUri: Uri) {
        val listToBeExported = mAdapter.getDataForExporting()
        Timber.d("we have these many items in out list : ${listToBeExported.size}")
        val goForward = prepareListForExporting(listToBeExported)
        val result = CsvHelper.writeCsv(
            requireContext(),
            goForward,
            createdFileUri,
            true
        )
        // Success needs both the success flag and a non-null Uri; the Uri is then offered in the
        // snackbar.
        if (result.isSuccess && result.uri != null) {
            showSuccessMessage(result.uri!!)
        } else {
            showShortToast(R.string.failed_to_export_completed_transactions)
        }
    }

    /**
     * Rewrites the five text fields of each item in place through CsvHelper.validateContentForCsv
     * and returns the same list. Every item needs non-null data and non-null values in those five
     * fields, or the !! throws. A later export processes the already rewritten values again.
     */
    private fun prepareListForExporting(listToBeExported: List<CompletedTransactionUi>): List<CompletedTransactionUi> {
        for (item in listToBeExported) {
            item.data!!.apply {
                transactionDate = CsvHelper.validateContentForCsv(transactionDate!!)
                fromOfficeNameEnglish = CsvHelper.validateContentForCsv(fromOfficeNameEnglish!!)
                fromOfficeNameNepali = CsvHelper.validateContentForCsv(fromOfficeNameNepali!!)
                fromOfficeDepartmentNameEnglish = CsvHelper.validateContentForCsv(fromOfficeDepartmentNameEnglish!!)
                fromOfficeDepartmentNameNepali = CsvHelper.validateContentForCsv(fromOfficeDepartmentNameNepali!!)
            }
        }
        return listToBeExported

    }
    /**
     * enableExportButton and disableExportButton are driven only by makeTransactionsVisible and
     * showEmptyState; showProgressBar leaves the button as it was.
     */
    fun enableExportButton() {
        with(mBinding) {
            btnExport.isEnabled =true
        }
    }

    fun disableExportButton() {
        with(mBinding) {
            btnExport.isEnabled =false
        }
    }



    /**
     * The snackbar action opens the exported file. An ActivityNotFoundException, raised when no
     * app can handle the request, becomes a toast instead of a crash.
     */
    private fun showSuccessMessage(uri: Uri) {
        showSnackbarWithAction(
            getString(R.string.completed_transactions_successfully_exported),
            getString(R.string.open)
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
        // Drops the binding so the destroyed view is not kept; after this, any mBinding read
        // throws.
        _binding = null
    }
}

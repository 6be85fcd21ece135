/*
 * Hosts the completed-transactions table: a header and a content area that scroll sideways
 * together, a list fed by ImsCompletedTransactionsAdapter, a search box and two date pickers.
 * onViewCreated wires these once the binding exists; the binding lives from onCreateView to
 * onDestroyView, and mBinding throws outside that span. Each edit of the search text runs the
 * adapter's filter, tapping a row opens CompletedTransactionActivity for that item, and picking
 * dates stores start and end times in dateFrom and dateTo and shows them as formatted text.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.FragmentImsCompletedTransactionsBinding
import com.fenriria.nepalpolice.features.police.ims.completed_transaction.CompletedTransactionActivity
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.CompletedTransactionItemsUi
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.CompletedTransactionUi
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.framework.extensions.setDayOfMonth
import com.fenriria.nepalpolice.framework.extensions.setHourOfDay
import com.fenriria.nepalpolice.framework.extensions.setMillisecond
import com.fenriria.nepalpolice.framework.extensions.setMinute
import com.fenriria.nepalpolice.framework.extensions.setMonth
import com.fenriria.nepalpolice.framework.extensions.setSecond
import com.fenriria.nepalpolice.framework.extensions.setYear
import com.fenriria.nepalpolice.framework.extensions.setupWithDefaultLinearLayoutManager
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.DatePickerHelper
import com.fenriria.nepalpolice.utils.click_listeners.SingleParamItemClickListener
import java.util.Calendar
import timber.log.Timber

class ImsCompletedTransactionsFragment : Fragment(), IScrollListener {

    private var _binding: FragmentImsCompletedTransactionsBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; elsewhere the
     * !! throws a NullPointerException.
     */
    private val mBinding get() = _binding!!

    /**
     * Lazy, so the adapter and its click listener are made on first use and then kept by the
     * fragment, including when its view is recreated.
     */
    private val mAdapter: ImsCompletedTransactionsAdapter by lazy {
        ImsCompletedTransactionsAdapter(getMAdapterClickListener())
    }

    private fun getMAdapterClickListener(): SingleParamItemClickListener<CompletedTransactionUi> =
        object : SingleParamItemClickListener<CompletedTransactionUi> {
            override fun onItemClick(item: CompletedTransactionUi) {
                // requireActivity throws if the fragment is not attached to an activity.
                startActivity(CompletedTransactionActivity.getNewIntent(requireActivity(), item))
            }
        }

    /**
     * Start of the chosen day in epoch milliseconds, or null before any pick; when set, it also
     * makes the picker reopen on that day.
     */
    var dateFrom: Long? = null

    /**
     * End of the chosen day, 23:59:59.000 local time, in epoch milliseconds, or null before any
     * pick.
     */
    var dateTo: Long? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentImsCompletedTransactionsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservableHorizontalScrollViews()
        setupRvCompletedTransactions()
        setupDatePickers()
        etSearchListener()
    }

    private fun setupDatePickers() {
        with(mBinding) {
            // Placeholder labels stay until a date is picked; the selection listeners then replace
            // them with the formatted date.
            tvDateFrom.setText(R.string.start_date)
            tvDateTo.setText(R.string.end_date)
        }
        tvDateFromClickListener()
        tvDateToClickListener()
    }

    private fun tvDateFromClickListener() {
        mBinding.tvDateFrom.setOnClickListener {
            // With a stored dateFrom the picker opens on that day; otherwise the helper's overload
            // without a Calendar is used.
            with(dateFrom?.let {
                val time = Calendar.getInstance()
                time.timeInMillis = it
                DatePickerHelper.getDatePicker(requireContext(), time, getStartDateSelectionListener())
            } ?: DatePickerHelper.getDatePicker(requireContext(), getStartDateSelectionListener())) {
                show()
            }
        }
    }

    private fun getStartDateSelectionListener(): DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val startDate = getStartDate(year, month, dayOfMonth)

            Timber.v("Selected date time in millis -> ${startDate.timeInMillis}")
            // Stored before the label changes, so the next opening of the picker starts on this
            // date.
            dateFrom = startDate.timeInMillis

            val formattedDate = DateAndTimeUtils.getFormattedDate(startDate.timeInMillis)
            Timber.v("Selected date -> $formattedDate")
            mBinding.tvDateFrom.text = formattedDate
        }

    /**
     * month arrives zero-based, as DatePickerDialog passes it. The time fields are zeroed, so
     * picking day 5 yields midnight at the start of day 5 in the device's time zone.
     */
    private fun getStartDate(year: Int, month: Int, dayOfMonth: Int): Calendar =
        Calendar.getInstance().apply {
            setYear(year)
            setMonth(month)
            setDayOfMonth(dayOfMonth)
            setHourOfDay(0)
            setMinute(0)
            setSecond(0)
            setMillisecond(0)
        }

    private fun tvDateToClickListener() {
        mBinding.tvDateTo.setOnClickListener {
            // Same choice as for the start date, using dateTo when it is set.
            with(dateTo?.let {
                val time = Calendar.getInstance()
                time.timeInMillis = it
                DatePickerHelper.getDatePicker(requireContext(), time, getEndDateSelectionListener())
            } ?: DatePickerHelper.getDatePicker(requireContext(), getEndDateSelectionListener())) {
                show()
            }
        }
    }

    private fun getEndDateSelectionListener(): DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val endDate = getEndDate(year, month, dayOfMonth)

            Timber.v("Selected date time in millis -> ${endDate.timeInMillis}")
            dateTo = endDate.timeInMillis

            val formattedDate = DateAndTimeUtils.getFormattedDate(endDate.timeInMillis)
            Timber.v("Selected date -> $formattedDate")
            mBinding.tvDateTo.text = formattedDate
        }

    /**
     * Picking day 5 yields 23:59:59 local time on day 5, with the millisecond field set to 0.
     */
    private fun getEndDate(year: Int, month: Int, dayOfMonth: Int): Calendar =
        Calendar.getInstance().apply {
            setYear(year)
            setMonth(month)
            setDayOfMonth(dayOfMonth)
            setHourOfDay(23)
            setMinute(59)
            setSecond(59)
            setMillisecond(0)
        }

    private fun etSearchListener() {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit starts a new filter run with the full text; mAdapter.filter calls
                // getFilter, so a fresh filter is built every time, and a null Editable becomes
                // the string "null".
                s.toString().let { mAdapter.filter.filter(it) }
            }
        })
    }

    /**
     * Builds three fixed item rows, each with an empty uniqueNumber and equal supplied and
     * received counts.
     */
    fun getDummyTransactionItems(): ArrayList<CompletedTransactionItemsUi> {
        return arrayListOf(
            CompletedTransactionItemsUi(
                serialNumber = 1,
                inventorySubCategory = "Chusta (Normal)",
                suppliedNumber = 3,
                uniqueNumber = "",
                receivedNumber = 3
            ),
            CompletedTransactionItemsUi(
                serialNumber = 2,
                inventorySubCategory = "Leather Top Boots",
                suppliedNumber = 2,
                uniqueNumber = "",
                receivedNumber = 2,
            ),
            CompletedTransactionItemsUi(
                serialNumber = 3,
                inventorySubCategory = "JPO P-CAP",
                suppliedNumber = 1,
                uniqueNumber = "",
                receivedNumber = 1,
            )
        )
     }

    private fun setupRvCompletedTransactions() {
        with(mBinding.rvCompletedTransactions) {
            setupWithDefaultLinearLayoutManager(requireContext())
            // First access to mAdapter here creates the adapter if no earlier code has.
            adapter = mAdapter
        }
    }

    private fun setupObservableHorizontalScrollViews() {
        with(mBinding) {
            hsvCompletedTransactionsTableTitle.setScrollViewListener(this@ImsCompletedTransactionsFragment)
            // Only the content area shows a horizontal scrollbar; the header follows the content's
            // position.
            hsvCompletedTransactionsTableTitle.isHorizontalScrollBarEnabled = false
            hsvCompletedTransactionsTableContent.setScrollViewListener(this@ImsCompletedTransactionsFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be released while the fragment lives on;
        // mBinding throws after this point.
        _binding = null
    }

    /**
     * Keeps the header and content columns aligned: whichever view moved pushes its x and y to the
     * other view.
     */
    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        with(mBinding) {
            if (scrollView == hsvCompletedTransactionsTableTitle)
                // View.scrollTo makes no change when the target already sits at x and y, which
                // ends the back-and-forth between the two views.
                hsvCompletedTransactionsTableContent.scrollTo(x, y)
            else if (scrollView == hsvCompletedTransactionsTableContent)
                hsvCompletedTransactionsTableTitle.scrollTo(x, y)
        }
    }
}

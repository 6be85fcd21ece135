/*
 * Shows a dialog where the user picks an optional start date, an optional end date and a text
 * query for saved routes, then hands the choices back through FilterOptionsResult. The constructor
 * seeds the filter already in force, and onViewCreated shows those values before it wires up the
 * controls. dateFrom and dateTo are mutable fields shared by the display setters, the two date
 * pickers, OK and Reset. A picked start day is stored as that day's first moment and a picked end
 * day as its last second. OK reports the current values and dismisses, while Reset clears
 * everything, calls onResetSelected and dismisses.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_routes_activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.DialogSavedRoutesFilterOptionsBinding
import com.fenriria.nepalpolice.framework.extensions.setDayOfMonth
import com.fenriria.nepalpolice.framework.extensions.setHourOfDay
import com.fenriria.nepalpolice.framework.extensions.setMillisecond
import com.fenriria.nepalpolice.framework.extensions.setMinute
import com.fenriria.nepalpolice.framework.extensions.setMonth
import com.fenriria.nepalpolice.framework.extensions.setSecond
import com.fenriria.nepalpolice.framework.extensions.setYear
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.DatePickerHelper
import java.util.Calendar
import timber.log.Timber

class SavedRoutesFilterOptionsDialog(
    private var userQuery: String? = null,
    private var dateFrom: Long? = null,
    private var dateTo: Long? = null,
    private val filterOptionsResult: FilterOptionsResult? = null
) : DialogFragment() {

    /**
     * Callback to the screen that opened the dialog; either date may be null, meaning that side of
     * the range is open, and userQuery is whatever text the field holds, possibly empty.
     */
    interface FilterOptionsResult {
        fun onFilterOptionsSelected(dateFrom: Long?, dateTo: Long?, userQuery: String)
        fun onResetSelected()
    }

    private var _binding: DialogSavedRoutesFilterOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws
     * because _binding is null.
     */
    private val mBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open dialog after re-creation without its filter and callback;
        // that copy closes before it shows.
        if (filterOptionsResult == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogSavedRoutesFilterOptionsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * The current values are written into the views first and the listeners are attached after, so
     * the dialog opens showing the filter already in force.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivClose.setOnClickListener { dialog?.dismiss() }
        setDateFrom()
        setDateTo()
        setUserQuery()
        tvDateFromClickListener()
        tvDateToClickListener()
        btnOkListener()
        btnResetListener()
    }

    private fun setUserQuery() {
        userQuery?.let {
            mBinding.tilTitleOrRemarksFilter.editText?.setText(it)
        }
    }

    /**
     * Shows the stored start date formatted, or the select-date prompt when no start bound is set;
     * setDateTo does the same for the end.
     */
    private fun setDateFrom() {
        dateFrom?.let {
            Timber.v("Date From is selected")
            val formattedDate = DateAndTimeUtils.getFormattedDate(it)
            Timber.v("Selected date -> $formattedDate")
            mBinding.tvDateFromBody.text = formattedDate
        } ?: run {
            Timber.v("Date From isn't selected")
            mBinding.tvDateFromBody.text = getString(R.string.select_date)
        }
    }

    private fun setDateTo() {
        dateTo?.let {
            Timber.v("Date To is selected")
            val formattedDate = DateAndTimeUtils.getFormattedDate(it)
            Timber.v("Selected date -> $formattedDate")
            mBinding.tvDateToBody.text = formattedDate
        } ?: run {
            Timber.v("Date To isn't selected")
            mBinding.tvDateToBody.text = getString(R.string.select_date)
        }
    }

    private fun tvDateFromClickListener() {
        mBinding.tvDateFromBody.setOnClickListener {
            // The mutable property is copied to a local so the null check smart-casts it to Long.
            val dateFrom = dateFrom
            // With a date already chosen the picker opens on that day; otherwise the helper's own
            // default is used.
            val datePicker = if (dateFrom != null) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = dateFrom
                DatePickerHelper.getDatePicker(requireContext(), calendar, getStartDateSelectionListener())
            } else {
                DatePickerHelper.getDatePicker(requireContext(), getStartDateSelectionListener())
            }
            datePicker.show()
        }
    }

    private fun getStartDateSelectionListener(): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val calendar = getStartDate(year, month, dayOfMonth)
            Timber.v("Selected date time in millis -> ${calendar.timeInMillis}")
            // Only the field is updated here; nothing is reported until OK is pressed.
            // Calendar.getInstance uses the device time zone, so picking 5 March stores 5 March
            // 00:00:00.000 local time.
            dateFrom = calendar.timeInMillis
            val selectedDate = DateAndTimeUtils.getFormattedDate(calendar.timeInMillis)
            Timber.v("Selected date -> $selectedDate")
            mBinding.tvDateFromBody.text = selectedDate
        }
    }

    // Start of the selected day (00:00:00.000)
    private fun getStartDate(year: Int, month: Int, dayOfMonth: Int): Calendar {
        return Calendar.getInstance().apply {
            setYear(year)
            setMonth(month)
            setDayOfMonth(dayOfMonth)
            setHourOfDay(0)
            setMinute(0)
            setSecond(0)
            setMillisecond(0)
        }
    }

    private fun tvDateToClickListener() {
        mBinding.tvDateToBody.setOnClickListener {
            val dateTo = dateTo
            val datePicker = if (dateTo != null) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = dateTo
                DatePickerHelper.getDatePicker(requireContext(), calendar, getEndDateSelectionListener())
            } else {
                DatePickerHelper.getDatePicker(requireContext(), getEndDateSelectionListener())
            }
            datePicker.show()
        }
    }

    private fun getEndDateSelectionListener(): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val calendar = getEndDate(year, month, dayOfMonth)
            Timber.v("Selected date time in millis -> ${calendar.timeInMillis}")
            // With the end at 23:59:59 of the picked day, choosing the same day for both bounds
            // covers that whole day.
            dateTo = calendar.timeInMillis
            val selectedDate = DateAndTimeUtils.getFormattedDate(calendar.timeInMillis)
            Timber.v("Selected date -> $selectedDate")
            mBinding.tvDateToBody.text = selectedDate
        }
    }

    // End of the selected day (23:59:59.000)
    private fun getEndDate(year: Int, month: Int, dayOfMonth: Int): Calendar {
        return Calendar.getInstance().apply {
            setYear(year)
            setMonth(month)
            setDayOfMonth(dayOfMonth)
            setHourOfDay(23)
            setMinute(59)
            setSecond(59)
            setMillisecond(0)
        }
    }

    private fun btnOkListener() {
        mBinding.btnOk.setOnClickListener {
            // The query is read when OK is clicked, so no text-change listener is needed; an empty
            // field yields an empty string.
            val userQuery = mBinding.tilTitleOrRemarksFilter.editText?.text.toString()
            Timber.v("User query: $userQuery")
            // Both dates are captured before dismissing, so the callback gets exactly the values
            // shown when OK was pressed.
            val dateFrom = dateFrom
            val dateTo = dateTo
            dialog?.dismiss()
            // The !! relies on onCreate having dismissed any instance built without a callback.
            filterOptionsResult!!.onFilterOptionsSelected(dateFrom, dateTo, userQuery)
        }
    }

    private fun btnResetListener() {
        mBinding.btnReset.setOnClickListener {
            // Fields and views are cleared before the callback, and onResetSelected carries no
            // values, so the caller must drop its own filter.
            resetSelectedDateRange()
            resetUserQuery()
            filterOptionsResult!!.onResetSelected()
            dialog?.dismiss()
        }
    }

    private fun resetSelectedDateRange() {
        dateFrom = null
        dateTo = null
        mBinding.tvDateFromBody.text = getString(R.string.select_date)
        mBinding.tvDateToBody.text = getString(R.string.select_date)
    }

    private fun resetUserQuery() {
        mBinding.tilTitleOrRemarksFilter.editText?.text?.clear()
    }

    /**
     * Releasing the binding keeps the destroyed view hierarchy from being held by the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

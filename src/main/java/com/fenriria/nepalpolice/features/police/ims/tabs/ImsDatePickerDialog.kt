/*
 * Offers a dialog with two date fields and reports the chosen range to a listener. The constructor
 * dates fill the fields, and a null date shows a select-date prompt. Tapping a field opens a
 * DatePickerHelper picker, which starts on that field's current date if it has one. Each picker
 * callback overwrites dateFrom or dateTo and its text, so the dialog keeps the pending range in
 * its own properties. OK passes both dates to onDateRangeSelected and Reset calls onReset, and
 * either button then closes the dialog.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.hornet.dateconverter.DatePicker.DatePickerDialog
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.DialogImsDatePickerBinding
import com.fenriria.nepalpolice.utils.DatePickerHelper
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.date_time_utils.SimpleDate

/**
 * Dialog for picking a from/to date range.
 */
class ImsDatePickerDialog(
    var dateFrom: SimpleDate? = null,
    var dateTo: SimpleDate? = null,
    val dateRangeSelectorListener: DateRangeSelectorListener? = null
) : DialogFragment() {

    private var _binding: DialogImsDatePickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which clears _binding.
     */
    private val mBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open dialog after re-creation without its listener; that copy
        // closes before it shows.
        if (dateRangeSelectorListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogImsDatePickerBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The close icon dismisses without calling the listener, so dates picked in this dialog
        // are not reported.
        mBinding.ivClose.setOnClickListener { dialog?.dismiss() }
        setValueInDateFrom()
        setValueInDateTo()
        tvDateFromClickListener()
        tvDateToClickListener()
        btnOkListener()
        btnResetListener()
    }

    private fun btnOkListener() {
        mBinding.btnOk.setOnClickListener {
            // Either date may still be null if the user never picked one, and the listener gets
            // both as they are. The !! relies on onCreate having dismissed any copy that has no
            // listener.
            dateRangeSelectorListener!!.onDateRangeSelected(dateFrom, dateTo)
            dialog?.dismiss()
        }
    }

    private fun btnResetListener() {
        mBinding.btnReset.setOnClickListener {
            // onReset gets its default null dates, and the dialog's own dateFrom and dateTo are
            // left as they were.
            dateRangeSelectorListener!!.onReset()

            dialog?.dismiss()
        }
    }

    private fun setValueInDateFrom() {
        // dateFrom?. is still needed after the null check because dateFrom is a mutable property,
        // which Kotlin cannot smart-cast.
        when (dateFrom == null) {
            false -> {
                mBinding.tvDateFromBody.text = dateFrom?.dateSeparatedByHyphen
            }
            true -> {
                mBinding.tvDateFromBody.setText(R.string.select_date)
            }
        }
    }

    private fun setValueInDateTo() {
        when (dateTo == null) {
            false -> {
                mBinding.tvDateToBody.text = dateTo?.dateSeparatedByHyphen
            }
            true -> {
                mBinding.tvDateToBody.setText(R.string.select_date)
            }
        }
    }

    private fun tvDateFromClickListener() {
        mBinding.tvDateFromBody.setOnClickListener {
            // with(dateFrom) makes the current date the receiver, so dayOfMonth, month and year
            // below are read from it. The null branch opens the picker with no starting values.
            val startDatePicker = with(dateFrom) {
                when (this) {
                    null -> {
                        DatePickerHelper.getBsDatePicker(
                            requireContext(),
                            getStartDateSelectionListener()
                        )
                    }
                    else -> {
                        DatePickerHelper.getBsDatePicker(
                            requireContext(),
                            initNumDay = dayOfMonth,
                            initNumMonth = month,
                            initNumYear = year,
                            getStartDateSelectionListener()
                        )
                    }
                }
            }
            // The picker is shown through the host activity's fragment manager, not this dialog's
            // child manager. The !! throws if the dialog is no longer attached to an activity.
            startDatePicker.show(activity?.supportFragmentManager!!, startDatePicker.tag)
        }
    }

    private fun getStartDateSelectionListener(): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            val simpleDate = SimpleDate(year, month, dayOfMonth)
            Logger.v("Date: ${simpleDate.dateSeparatedByHyphen}")
            dateFrom = simpleDate
            Logger.v("Selected date -> $dateFrom")
            mBinding.tvDateFromBody.text = simpleDate.dateSeparatedByHyphen
        }
    }

    private fun tvDateToClickListener() {
        mBinding.tvDateToBody.setOnClickListener {
            val endDatePicker = with(dateTo) {
                when (this) {
                    null -> {
                        DatePickerHelper.getBsDatePicker(
                            requireContext(),
                            getEndDateSelectionListener()
                        )
                    }
                    else -> {

                        DatePickerHelper.getBsDatePicker(
                            requireContext(),
                            initNumDay = dayOfMonth,
                            initNumMonth = month,
                            initNumYear = year,
                            getEndDateSelectionListener()
                        )
                    }
                }
            }
            // Shown the same way as the start picker, through the activity's fragment manager.
            endDatePicker.show(activity?.supportFragmentManager!!, endDatePicker.tag)
        }
    }

    private fun getEndDateSelectionListener(): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            val simpleDate = SimpleDate(year, month, dayOfMonth)
            // Nothing here checks dateTo against dateFrom, so a reversed range reaches the
            // listener just as it was picked.
            dateTo = simpleDate
            Logger.v("Selected date -> ${simpleDate.dateSeparatedByHyphen}")
            mBinding.tvDateToBody.text = simpleDate.dateSeparatedByHyphen
        }
    }


    /**
     * onReset's parameters default to null, and this dialog's single call to it passes no
     * arguments.
     */
    interface DateRangeSelectorListener {
        fun onDateRangeSelected(dateFrom: SimpleDate?, dateTo: SimpleDate?)
        fun onReset(
            dateFrom: SimpleDate? = null,
            dateTo: SimpleDate? = null
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view tree be released while the fragment itself may live
        // on.
        _binding = null
    }

}

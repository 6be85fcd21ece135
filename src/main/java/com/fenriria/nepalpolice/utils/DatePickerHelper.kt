/*
 * Creates date-picking dialogs without showing them: the platform DatePickerDialog opened on today
 * or on a given Calendar, the Bs picker from com.hornet.dateconverter with its dark theme set from
 * ThemeManager, and a full-screen Material date range picker. Each chosen date reaches the caller
 * through the listener passed in, or through listeners added to the returned range picker, and the
 * caller must show each dialog.
 */
package com.fenriria.nepalpolice.utils

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context

import androidx.core.util.Pair

import com.google.android.material.datepicker.MaterialDatePicker
import com.hornet.dateconverter.DatePicker.DatePickerDialog as BsDatePickerDialog
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.extensions.getDayOfMonth
import com.fenriria.nepalpolice.framework.extensions.getMonth
import com.fenriria.nepalpolice.framework.extensions.getYear
import com.fenriria.nepalpolice.sharedpreferences.ThemeManager

import java.util.Calendar

object DatePickerHelper {
    fun getDatePicker(
        context: Context,
        listener: DatePickerDialog.OnDateSetListener
    ): Dialog {
        val cal = Calendar.getInstance()
        val year = cal.getYear()
        val month = cal.getMonth()
        val day = cal.getDayOfMonth()
        // The platform dialog takes a 0-based month, so getMonth must return Calendar's own month
        // value.
        return DatePickerDialog(context, listener, year, month, day)
    }

    fun getDatePicker(
        context: Context,
        cal: Calendar,
        listener: DatePickerDialog.OnDateSetListener
    ): Dialog {
        val year = cal.getYear()
        val month = cal.getMonth()
        val day = cal.getDayOfMonth()
        return DatePickerDialog(context, listener, year, month, day)
    }

    fun getBsDatePicker(
        context: Context,
        listener: BsDatePickerDialog.OnDateSetListener
    ): BsDatePickerDialog {
        val isDark = ThemeManager.isDarkThemeSelected(context)
        return BsDatePickerDialog.newInstance(listener).apply {
            setThemeDark(isDark)
        }
    }

    fun getBsDatePicker(
        context: Context,
        initNumDay: Int,
        initNumMonth: Int,
        initNumYear: Int,
        listener: BsDatePickerDialog.OnDateSetListener
    ): BsDatePickerDialog {
        val isDark = ThemeManager.isDarkThemeSelected(context)
        // newInstance takes year, month, day, the reverse of this method's day, month, year
        // parameter order.
        return BsDatePickerDialog.newInstance(listener, initNumYear, initNumMonth, initNumDay).apply {
            setThemeDark(isDark)
        }
    }

    fun getDateRangePicker(): MaterialDatePicker<Pair<Long, Long>> {
        // The selection arrives as a Pair of start and end epoch milliseconds, and the picker is
        // shown through a FragmentManager.
        return MaterialDatePicker.Builder.dateRangePicker()
            .setTheme(R.style.ThemeOverlay_NepalPolice_MaterialCalendar_Fullscreen)
            .build()
    }
}

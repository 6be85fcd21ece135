/*
 * Checks whether a date string falls within a date range by converting the date and both range
 * bounds with DateConverter().getEnglishDate, as the logs mark them from BS to AD. Each converted
 * date is loaded into a Calendar and compared by time in millis. It also builds Calendars for the
 * first and last second of a given day. The range check's bounds use the same hour, minute and
 * second values as those two builders.
 */
package com.fenriria.nepalpolice.utils.date_time_utils

import com.hornet.dateconverter.DateConverter
import com.fenriria.nepalpolice.framework.extensions.setDayOfMonth
import com.fenriria.nepalpolice.framework.extensions.setHourOfDay
import com.fenriria.nepalpolice.framework.extensions.setMillisecond
import com.fenriria.nepalpolice.framework.extensions.setMinute
import com.fenriria.nepalpolice.framework.extensions.setMonth
import com.fenriria.nepalpolice.framework.extensions.setSecond
import com.fenriria.nepalpolice.framework.extensions.setYear
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

object DateTimeUtils {

    /**
     * The tested date is set to 01:01:01, and the bounds to 00:00:00 and 23:59:59. A date on the
     * first or last day of the range therefore lies strictly between the bounds and counts as
     * inside. Milliseconds are not set here, so each Calendar keeps those of its getInstance call.
     */
    fun isInDateRange(
        bsDateInString: String?,
        dateFrom: SimpleDate,
        dateTo: SimpleDate
    ): Boolean {
        Timber.v("Date (BS) String: $bsDateInString")
        val simpleDate = DateAndTimeUtils.getSimpleDate(bsDateInString)
        Timber.v("Date (BS) Class: ${simpleDate.dateSeparatedByHyphen}")
        // The tested date passes `month`, while both bounds below pass `monthForUi` from their
        // SimpleDate.
        val adDateCurrent = DateConverter().getEnglishDate(
            simpleDate.year,
            simpleDate.month,
            simpleDate.dayOfMonth
        )
        Timber.v("Date (AD): ${adDateCurrent.year}-${adDateCurrent.month}-${adDateCurrent.day}")
        val currentDate = Calendar.getInstance(Locale.US).apply {
            setYear(adDateCurrent.year)
            setMonth(adDateCurrent.month)
            setDayOfMonth(adDateCurrent.day)
            setHourOfDay(1)
            setMinute(1)
            setSecond(1)
        }

        val adDateFrom = DateConverter().getEnglishDate(
            dateFrom.year,
            dateFrom.monthForUi,
            dateFrom.dayOfMonth
        )
        val calendarFrom = Calendar.getInstance(Locale.US).apply {
            setYear(adDateFrom.year)
            setMonth(adDateFrom.month)
            setDayOfMonth(adDateFrom.day)
            setHourOfDay(0)
            setMinute(0)
            setSecond(0)
        }
        Timber.v("Date From (BS): ${dateFrom.dateSeparatedByHyphen}")
        Timber.v("Date From (AD): ${adDateFrom.year}-${adDateFrom.month}-${adDateFrom.day}")
        val adDateTo = DateConverter().getEnglishDate(
            dateTo.year,
            dateTo.monthForUi,
            dateTo.dayOfMonth
        )
        val calendarTo = Calendar.getInstance(Locale.US).apply {
            setYear(adDateTo.year)
            setMonth(adDateTo.month)
            setDayOfMonth(adDateTo.day)
            setHourOfDay(23)
            setMinute(59)
            setSecond(59)
        }
        Timber.v("Date To (BS): ${dateTo.dateSeparatedByHyphen}")
        Timber.v("Date To (AD): ${adDateTo.year}-${adDateTo.month}-${adDateTo.day}")

        Timber.v("Current date timeInMillis: ${currentDate.timeInMillis}")
        Timber.v("Date from timeInMillis: ${calendarFrom.timeInMillis}")
        Timber.v("Date to timeInMillis: ${calendarTo.timeInMillis}")

        // Calendar is Comparable, so these operators compare instants. Example: with from and to
        // on the same day, that day's 01:01:01 lies between 00:00:00 and 23:59:59, so the result
        // is true.
        val isInRange =
            currentDate >= calendarFrom
                    && currentDate <= calendarTo
        Timber.v("Is in date range: $isInRange")
        return isInRange
    }

    /**
     * Returns that day at exactly 00:00:00.000. Milliseconds are cleared so that the same day
     * always gives the same instant.
     */
    fun getStartDate(year: Int, month: Int, dayOfMonth: Int): Calendar = Calendar.getInstance().apply {
        setYear(year)
        setMonth(month)
        setDayOfMonth(dayOfMonth)
        setHourOfDay(0)
        setMinute(0)
        setSecond(0)
        setMillisecond(0)
    }

    /**
     * Returns 23:59:59.000 of that day, not the last millisecond of it.
     */
    fun getEndDate(year: Int, month: Int, dayOfMonth: Int): Calendar = Calendar.getInstance().apply {
        setYear(year)
        setMonth(month)
        setDayOfMonth(dayOfMonth)
        setHourOfDay(23)
        setMinute(59)
        setSecond(59)
        setMillisecond(0)
    }

}

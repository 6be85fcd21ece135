/*
 * Static date and time string helpers built on SimpleDateFormat and Calendar. They format the
 * current or a given date, turn 24-hour values into 12-hour text, render millisecond durations,
 * shift MM/dd/yyyy strings by one day, and compute the millisecond value some days after a date.
 * Each call creates its own formatter, so nothing is shared between calls. Methods that parse
 * strings log failures through Timber and fall back to returning the input unchanged, or 0.
 */
package com.fenriria.nepalpolice.features.generalpublic.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DateAndTimeUtils {

    public static String getFormattedDate() {
        // No Locale is given, so the device default locale is used, unlike the other formatters
        // here, which all use Locale.ENGLISH.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        Calendar now = Calendar.getInstance();
        return formatter.format(now.getTime());
    }

    /**
     * Month is zero-based, as Calendar.MONTH expects, so month 0 prints as 01. The time fields
     * keep the current time but do not appear in the pattern.
     */
    public static String getFormattedDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        return format.format(calendar.getTime());
    }

    /**
     * Same as the previous overload with a caller-supplied pattern; an invalid pattern makes the
     * SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String getFormattedDate(int year, int month, int day, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat sddf = new SimpleDateFormat(format, Locale.ENGLISH);
        return sddf.format(calendar.getTime());
    }

    /**
     * Maps a 24-hour value to 12-hour text: 0 becomes 12 AM, 12 stays 12 PM, and 13 to 23 drop 12
     * and take PM. Hours are not zero-padded but minutes below 10 are, so (14, 5) gives "2:05 PM".
     */
    public static String getFormattedTime(int hour, int minutes) {
        String timeSet = "AM";
        if (hour > 12) {
            hour = hour - 12;
            timeSet = "PM";
        } else if (hour == 0) {
            hour += 12;
        } else if (hour == 12) {
            timeSet = "PM";
        }
        String hour_in_String = String.valueOf(hour);

        String minutes_in_String = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        return hour_in_String + ":" + minutes_in_String + " " + timeSet;
    }

    /**
     * Minutes are total minutes and are not wrapped at 60, so 3,725,000 ms is 3,725 s, which gives
     * 62 minutes and 5 seconds, or "62:05".
     */
    public static String getFormatedTime(Long timeinmilies) {
        Long minutes = TimeUnit.MILLISECONDS.toMinutes(timeinmilies);
        Long second = (timeinmilies / 1000) % 60;
        String min = minutes < 10 ? "0" + minutes : minutes + "";
        String sec = second < 10 ? "0" + second : second + "";
        return min + ":" + sec;
    }

    /**
     * Hours are split out only once minutes reach 60, and days only once hours reach 24. Days and
     * the hour part are left out when zero, while minutes and seconds always show. For example
     * 90,061,000 ms is 90,061 s, which is 1 d, 1 hr, 1 min and 1 s, giving "1d :01 hr : 01 min :
     * 01 sec". A whole day alone gives "1d :00 min : 00 sec".
     */
    public static String getHrMinFormatedTime(Long timeinmilies) {
        Long seconds = TimeUnit.MILLISECONDS.toSeconds(timeinmilies);
        Long second = seconds % 60;
        Long min = seconds / 60;
        Long hr = 0L, day = 0L;
        if (min >= 60) {
            hr = min / 60;
            min = min % 60;
            if (hr >= 24) {
                day = hr / 24;
                hr = hr % 24;
            }

        }
        String minut = min < 10 ? "0" + min : min + "";
        String sec = second < 10 ? "0" + second : second + "";
        String hour = hr < 10 ? "0" + hr : hr + "";
        String days = day != 0 ? day + "d :" : "";
        if (hr != 0)
            days = days + hour + " hr : ";
        return days + minut + " min : " + sec + " sec";
    }

    /**
     * Parses and formats with the same yyyy-MM-dd pattern, so valid input comes back normalized:
     * lenient parsing rolls out-of-range fields forward, and any text after a parsable prefix is
     * dropped. Input that cannot be parsed is returned as is.
     */
    public static String getFormattedDate(String mDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = format.parse(mDate);
            Calendar now = Calendar.getInstance();
            now.setTime(date);
            return format.format(now.getTime());
        } catch (Exception ex) {
            Timber.v(ex.getMessage());
        }
        return mDate;
    }

    public static String getPreviousDate(String mDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            Date date = format.parse(mDate);
            Calendar now = Calendar.getInstance();
            now.setTime(date);
            // Calendar.add carries across month and year boundaries, so the first day of a month
            // yields the last day of the previous month.
            now.add(Calendar.DATE, -1);
            return format.format(now.getTime());
        } catch (Exception ex) {
            Timber.v(ex.getMessage());
        }
        return mDate;
    }

    public static String getNextDate(String mDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            Date date = format.parse(mDate);
            Calendar now = Calendar.getInstance();
            now.setTime(date);
            // Adding one day likewise carries over the ends of months and years.
            now.add(Calendar.DATE, 1);
            return format.format(now.getTime());
        } catch (Exception ex) {
            Timber.v(ex.getMessage());
        }
        return mDate;
    }

    /**
     * Expects MM/dd/yyyy. The parsed month is reduced by one for zero-based Calendar.MONTH. The days
     * are added to the day of month, and any overflow rolls into later months. Malformed input
     * returns 0.
     */
    public static Long getMaxDate(String date_ship_millis, int days) {
        try {
            // Only the date fields are set below, so the returned millis keep the current time of
            // day from getInstance.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Integer.parseInt(date_ship_millis.split("/")[2]));
            calendar.set(Calendar.MONTH, Integer.parseInt(date_ship_millis.split("/")[0]) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date_ship_millis.split("/")[1]) + days);
            return calendar.getTimeInMillis();
        } catch (Exception ex) {
            Timber.v(ex.getMessage());
        }
        return 0L;
    }

    /**
     * split treats the separator as a regular expression; the part before the first match is
     * returned, and input with no match comes back whole.
     */
    public static String splitFirst(String date, String seperator) {
        return date.split(seperator)[0];
    }
}

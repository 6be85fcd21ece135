/*
 * Formats dates and times for display: 12-hour clock strings from a timestamp or from an hour and
 * minute, date strings from timestamps in several patterns, re-formatting of date and time
 * strings, and joining of BS and AD date labels. Each method builds its own formatter per call,
 * and timestamps are read in the device's default time zone.
 */
package com.fenriria.nepalpolice.utils;

import com.fenriria.nepalpolice.framework.extensions.StringExtKt;
import com.fenriria.nepalpolice.utils.date_time_utils.SimpleDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateAndTimeUtils {
    /**
     * Locale.US keeps the digits and layout of the yyyy-MM-dd result independent of the device
     * language.
     */
    public static String getFormattedDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance(Locale.US);
        return sdf.format(calendar.getTime());
    }

    public static String getFormattedTime(long timeAfterOrBefore) {
        String mins = "", hours = "";

        Calendar mcurrentTime = Calendar.getInstance();
        mcurrentTime.setTimeInMillis(timeAfterOrBefore);

        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);

        // Converts the 24-hour value to 12-hour form: 13:05 gives "1:05 PM", 0:30 gives "12:30 AM"
        // and 12:00 gives "12:00 PM"; only the minute is zero-padded, never the hour.
        if (hour > 12) {
            hour -= 12;
            hours = "PM";
        } else if (hour == 0) {
            hour += 12;
            hours = "AM";
        } else if (hour == 12) {
            hours = "PM";
        } else {
            hours = "AM";
        }


        if (minute < 10) {
            mins = "0" + minute;
        } else {
            mins = String.valueOf(minute);
        }

        return hour + ":" + mins + " " + hours;
    }

    /**
     * Same conversion as the timestamp overload, with hour expected in 0 to 23 and not checked; 25
     * would come out as 13 with PM.
     */
    public static String getFormattedTime(int hour, int minute) {
        String mins="",hours="";




        if (hour > 12) {
            hour -= 12;
            hours = "PM";
        } else if (hour == 0) {
            hour += 12;
            hours = "AM";
        } else if (hour == 12) {
            hours = "PM";
        }else {
            hours = "AM";
        }


        if (minute < 10) {
            mins = "0" + minute;
        } else {
            mins = String.valueOf(minute);
        }

        return hour + ":" + mins + " " + hours;
    }

    public static String formatTime(String  time){//08:00:00 i.e timeIn24Hrs

        // Reads "08:00:00" as 24-hour time and returns "08:00 AM"; the output uses the default
        // locale, so the AM/PM marker follows the device language, and unparseable input prints
        // the stack trace and gives null.
        SimpleDateFormat fmt24 = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        Date date = null;
        try {
            date = fmt24.parse(time);
            SimpleDateFormat fmt12 = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
          if(date==null){
              return null;
          }
            System.out.println("Given time in AM/PM: " + fmt12.format(date));
            return fmt12.format(date);//08:00 AM
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String splitFirst(String s, String splitWith) {
        // splitWith is a regular expression; when s holds no match the whole of s comes back, and
        // a separator at the start gives an empty string.
        String str[] = s.split(splitWith);
        return str[0];
    }

    public static String getMergedDate(String bsD, String adD) {
        String bs = "", ad = "", date = "";

        boolean isAdEmpty, isBsEmpty;

        isAdEmpty = adD == null || adD.isEmpty();

        isBsEmpty = bsD == null || bsD.isEmpty();

        // Null and empty count the same; with one side present only that side is returned with its
        // suffix, and with both the BS label comes first, then a newline, then the AD label.
        if (isAdEmpty && isBsEmpty) {
            return "";
        }

        if (isBsEmpty) {
            return StringExtKt.getWithAdSuffix(adD);
        }

        if (isAdEmpty) {
            return StringExtKt.getWithBsSuffix(bsD);
        }


        bs = StringExtKt.getWithBsSuffix(bsD);
        ad = StringExtKt.getWithAdSuffix(adD);

        date = bs + "\n" + ad;

        return date;

    }

    // Expects a date in yyyy-MM-dd form, e.g. 2075-01-01
    public static SimpleDate getSimpleDate(String dateS) {

        try {
            // "2075-01-01" yields SimpleDate(2075, 1, 1), with the month kept as written rather
            // than zero-based; null input, fewer than three parts or a non-numeric part all land
            // in the catch and give null.
            String[] dates = dateS.split("-");

            int year = Integer.parseInt(dates[0]);
            int month = Integer.parseInt(dates[1]);
            int dayOfMonth = Integer.parseInt(dates[2]);

            SimpleDate simpleDate = new SimpleDate(year, month, dayOfMonth);

            return simpleDate;
        } catch (Exception e) {
            return null;
        }
    }


    public static String getFormattedDate(Long timeInMillis) {



        // A null timestamp returns null before anything is logged or formatted.
        if(timeInMillis==null){
            return null;
        }
        String yyyyMMDD = "yyyy-MM-dd";
        Logger.Companion.log("Formatting timestamp to date");
        Logger.Companion.log("Timestamp: "+timeInMillis);

        SimpleDateFormat dfViewFormat = new SimpleDateFormat(yyyyMMDD
                , Locale.getDefault());
        Date date = new Date(timeInMillis);
        String strDate = dfViewFormat.format(date);

        Logger.Companion.log("Date: "+strDate);
        return strDate;
    }

    public static String getFormattedDateTime(Long timeInMillis) {



        if(timeInMillis==null){
            return null;
        }
        // Same steps as getFormattedDate(Long) but the pattern adds the time in 24-hour form.
        String userFormat = "yyyy-MM-dd HH:mm:ss";
        Logger.Companion.log("Formatting timestamp to date");
        Logger.Companion.log("Timestamp: "+timeInMillis);

        SimpleDateFormat dfViewFormat = new SimpleDateFormat(userFormat
                , Locale.getDefault());
        Date date = new Date(timeInMillis);
        String strDate = dfViewFormat.format(date);

        Logger.Companion.log("Date: "+strDate);
        return strDate;
    }

    public static String getDateTimeWithMonthName(long timeInMillis){

        String userFormat = "E, dd MMM yyyy HH:mm:ss";
        // The long is boxed and passed as a Number, which DateFormat treats as milliseconds since
        // the epoch.
        String strDate = new SimpleDateFormat(userFormat,
                Locale.getDefault()).format(timeInMillis);
        Logger.Companion.log("Date and time = "+strDate);
        return strDate;
    }

    public static String getDateWithMonthName(long timeInMillis){

        String userFormat = "E, dd MMM yyyy";
        String strDate = new SimpleDateFormat(userFormat,
                Locale.getDefault()).format(timeInMillis);
        Logger.Companion.log("Date = "+strDate);
        return strDate;

    }

    public static String getFormattedDateWithWeekDay(String time) {
        String dateTime = null;
        // Reads a yyyy-MM-dd string and rewrites it as short weekday, two-digit day, short month
        // and four-digit year; a ParseException is logged and gives null.
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("E, dd MMM yyyy", Locale.getDefault());
            dateTime = outputFormat.format(date);
            Logger.Companion.log("yyyy-MM-dd to E, dd MMM yyyy -> " + dateTime);
            return dateTime;
        } catch (ParseException e) {
            Logger.Companion.log("Parse Exception");
            return null;
        }


    }

    public static String getDateInAdForUi(Long timeInMillis) {
        SimpleDateFormat dfViewFormat;
        String dTime = "";
        Calendar calendar = Calendar.getInstance();
        // setTimeInMillis takes a primitive long, so the argument must not be null; the single d
        // in the pattern leaves the day unpadded.
        calendar.setTimeInMillis(timeInMillis);

        dfViewFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        Logger.Companion.log("Formatting timestamp to date");
        Logger.Companion.log("Timestamp: " + timeInMillis);
        Date date = new Date(timeInMillis);
        dTime = dfViewFormat.format(date);

        return dTime;
    }


}

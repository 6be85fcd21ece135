package com.fenriria.nepalpolice.utils.date_time_utils;

import java.util.Locale;

/**
 * A calendar date, AD or BS. month is counted from 0 as date pickers and Calendar count it;
 * getMonthForUi() gives it counted from 1, as it is written and as DateConverter takes it.
 * DateAndTimeUtils.getSimpleDate stores the month it parses from text unchanged, so callers that
 * parse a written date shift it down by one themselves.
 */
public class SimpleDate {
    private int year;
    private int month;
    private int dayOfMonth;

    public SimpleDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public int getMonthForUi() {
        return month + 1;
    }

    /**
     * The date as yyyy-MM-dd, for example 2078-01-05 for year 2078, month 0, day 5.
     */
    public String getDateSeparatedByHyphen() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, getMonthForUi(), dayOfMonth);
    }
}

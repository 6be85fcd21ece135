// Stand-in for NepaliDateConverter (com.hornet.dateconverter): only the members this app calls; not the library's code.
package com.hornet.dateconverter;

/** A converted date: year, 0-based month and day of month. */
public class Model {

    private final int year;
    private final int month;
    private final int day;

    public Model(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /** 0-based: 0 is the first month (January or Baisakh). */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public String toString() {
        return year + "-" + (month + 1) + "-" + day;
    }
}

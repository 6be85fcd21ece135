// Stand-in for NepaliDateConverter (com.hornet.dateconverter): only the members this app calls; not the library's code.
package com.hornet.dateconverter;

/**
 * Converts between AD (Gregorian) and BS (Bikram Sambat) dates over 2000-2090 BS
 * (14 April 1943 AD to mid-April 2034 AD), using the month table of {@link BsCalendar}.
 * Both methods take a 1-based month (1 = January / Baisakh) and return a {@link Model} whose
 * month is 0-based (0 = January / Baisakh), like java.util.Calendar and the date picker's
 * monthOfYear. A date outside the table or not on the calendar throws IllegalArgumentException.
 */
public class DateConverter {

    public DateConverter() {
    }

    /** The BS date of AD {@code engYY-engMM-engDD} (engMM 1-12). */
    public Model getNepaliDate(int engYY, int engMM, int engDD) {
        int[] bs = BsCalendar.bsOfEpochDay(BsCalendar.epochDayOfAd(engYY, engMM, engDD));
        return new Model(bs[0], bs[1] - 1, bs[2]);
    }

    /** The AD date of BS {@code nepYY-nepMM-nepDD} (nepMM 1-12). */
    public Model getEnglishDate(int nepYY, int nepMM, int nepDD) {
        int[] ad = BsCalendar.adOfEpochDay(BsCalendar.epochDayOfBs(nepYY, nepMM, nepDD));
        return new Model(ad[0], ad[1] - 1, ad[2]);
    }
}

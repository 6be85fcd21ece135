/*
 * Gives each Calendar field a getter and setter that call get and set with the matching field
 * constant. MONTH is zero-based, so getMonth returns 0 for January. In lenient mode, which is the
 * default, out-of-range values roll over: setDayOfMonth(30) while the month is 1 gives a date in
 * March.
 */
package com.fenriria.nepalpolice.framework.extensions

import java.util.Calendar

fun Calendar.getYear(): Int = get(Calendar.YEAR)
fun Calendar.setYear(value: Int) {
        set(Calendar.YEAR, value)
    }

fun Calendar.getMonth(): Int = get(Calendar.MONTH)
fun Calendar.setMonth(value: Int) {
        set(Calendar.MONTH, value)
    }

fun Calendar.getDayOfMonth(): Int = get(Calendar.DAY_OF_MONTH)
fun Calendar.setDayOfMonth(value: Int) {
        set(Calendar.DAY_OF_MONTH, value)
    }

fun Calendar.getHourOfDay(): Int = get(Calendar.HOUR_OF_DAY)
fun Calendar.setHourOfDay(value: Int) {
        set(Calendar.HOUR_OF_DAY, value)
    }

fun Calendar.getMinute(): Int = get(Calendar.MINUTE)
fun Calendar.setMinute(value: Int) {
        set(Calendar.MINUTE, value)
    }

fun Calendar.getSecond(): Int = get(Calendar.SECOND)
fun Calendar.setSecond(value: Int) {
        set(Calendar.SECOND, value)
    }

fun Calendar.getMillisecond(): Int = get(Calendar.MILLISECOND)
fun Calendar.setMillisecond(value: Int) {
        set(Calendar.MILLISECOND, value)
    }

/*
 * Stores Date fields as epoch-millisecond Long columns and converts them back, passing null
 * straight through in both directions.
 */
package com.fenriria.nepalpolice.room.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time?.toLong()
}

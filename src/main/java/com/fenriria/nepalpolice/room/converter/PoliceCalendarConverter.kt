/*
 * Lets Room store a list of CalendarDoc as one JSON text column, written with Gson and read back
 * through a TypeToken so the element type survives erasure.
 */
package com.fenriria.nepalpolice.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenriria.nepalpolice.features.police.police_calendar.dto.CalendarDoc
import java.util.Collections

class PoliceCalendarConverter {
    @TypeConverter
    fun jsonToCalendarDoc(data: String?): List<CalendarDoc>? {
        val gson = Gson()
        // A null column reads as an empty list rather than null.
        if (data == null) {
            return Collections.emptyList()
        }
        val listType = object : TypeToken<List<CalendarDoc?>?>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun calendarDocToJson(someObjects: List<CalendarDoc>): String {
        return Gson().toJson(someObjects)
    }
}

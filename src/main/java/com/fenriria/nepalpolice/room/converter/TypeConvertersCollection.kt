/*
 * Gives Room three pairs of Gson-based converters, each turning one type into JSON text and back:
 * a list of AppNotification, a single AppNotification, and an ArrayList of AmountPaid. Room picks
 * the pair whose types match the field being stored or read.
 */
package com.fenriria.nepalpolice.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto.AmountPaid
import com.fenriria.nepalpolice.firebase.police.AppNotification
import java.lang.reflect.Type
import java.util.Collections

class TypeConvertersCollection {
    @TypeConverter
    fun toEventList(data: String?): List<AppNotification> {
        val gson = Gson()
        // A null column yields an empty list here, whereas toEvent below yields null for the same
        // input.
        if (data == null) {
            return Collections.emptyList()
        }
        val listType = object : TypeToken<List<AppNotification?>?>() {}.type
        return gson.fromJson<List<AppNotification>>(data, listType)
    }

    @TypeConverter
    fun toEventListString(someObjects: List<AppNotification>): String {
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun toEvent(data: String?): AppNotification? {
        val gson = Gson()
        if (data == null) {
            return null
        }
        return gson.fromJson(data, AppNotification::class.java)
    }

    @TypeConverter
    fun toEventString(someObjects: AppNotification): String {
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun fromString(value: String?): ArrayList<AmountPaid?>? {
        val listType: Type = object : TypeToken<ArrayList<AmountPaid?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<AmountPaid?>?): String? {
        val gson = Gson()
        return gson.toJson(list)
    }
}

/*
 * Turns a nullable list of RouteDetails into a JSON string with Gson and back; null maps to null
 * both ways.
 */
package com.fenriria.nepalpolice.room.entity.gps_tracker

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LocationTypeConverter {

    fun fromRouteDetailsList(locations: List<RouteDetails?>?): String? {
        if (locations == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<RouteDetails>>() {}.type
        return gson.toJson(locations, type)
    }

    fun toRouteDetailsList(locationInString: String?): List<RouteDetails?>? {
        if (locationInString == null) return null
        val gson = Gson()
        // The TypeToken keeps the element type, so Gson builds RouteDetails objects, not maps.
        val type = object : TypeToken<List<RouteDetails>>() {}.type
        return gson.fromJson(locationInString, type)
    }
}

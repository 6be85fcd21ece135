/*
 * Holds a saved location with its id, title and remarks, and formats it as a CSV header and row
 * through CsvInterface. Header names take their units from TrackedLocationFields, and each row
 * lists its values in the same column order.
 */
package com.fenriria.nepalpolice.room.entity.gps_tracker

import com.fenriria.nepalpolice.framework.CsvInterface
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.framework.extensions.roundOff
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import org.osmdroid.util.GeoPoint

data class TrackedLocation(
    val id: Int = 0,
    val title: String = "",
    val remarks: String = "",
    val timestamp: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val altitude: Double? = null,
    val bearing: Float? = null,
    val speed: Float? = null,
    val accuracy: Float? = null,
) : CsvInterface {

    /**
     * Null unless both latitude and longitude are set, and rebuilt on each read.
     */
    val geoPoint get() = if (latitude != null && longitude != null) GeoPoint(latitude, longitude) else null

    override fun getHeaders(): String {
        val latitude = TrackedLocationFields.LATITUDE.let {
            "Latitude (${it.unit})"
        }
        val longitude = TrackedLocationFields.LONGITUDE.let {
            "Longitude (${it.unit})"
        }
        val altitude = TrackedLocationFields.ALTITUDE.let {
            "Altitude (${it.unit})"
        }
        val bearing = TrackedLocationFields.BEARING.let {
            "Bearing (${it.unit})"
        }
        val speed = TrackedLocationFields.SPEED.let {
            "Speed (${it.unit})"
        }
        val accuracy = TrackedLocationFields.ACCURACY.let {
            "Accuracy (${it.unit})"
        }
        // The comma before the newline leaves an empty last column, matched by the same trailing
        // comma in each body row.
        val header =
            "ID,Title,Date Time,$latitude,$longitude,$altitude,$bearing,$speed,$accuracy,Remarks,\n"
        return header
    }

    override fun getBody(serialNumber: Int?): String {
        // A null number, such as a missing altitude, appears as the literal text null in its
        // column, because the safe call yields null inside the string template.
        val body =
            "$id,$title,${DateAndTimeUtils.getFormattedDateTime(this.timestamp)},${latitude?.roundOff(5)},${longitude?.roundOff(5)},${altitude?.roundOff(2)},${bearing?.roundOff(2)},${speed?.roundOff(2)},${accuracy?.roundOff(2)},${this.remarks.getNotAvailableIfNullOrBlank()},${"\n"}"
        return body
    }
}

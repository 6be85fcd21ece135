/*
 * Turns one recorded route into CSV text and into an Android Parcel. CSV export writes a header
 * from getHeaders, then one line per point in routeDetails, and each line repeats the route's id,
 * title, formatted time and remarks. Parceling writes the fields in a fixed order in
 * writeToParcel. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must change together.
 */
package com.fenriria.nepalpolice.room.entity.gps_tracker

import android.os.Parcel
import android.os.Parcelable
import com.fenriria.nepalpolice.framework.CsvInterface
import com.fenriria.nepalpolice.framework.extensions.roundOff
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.utils.DateAndTimeUtils

data class TrackedRoute(
    val id: Int = 0,
    val title: String = "",
    val remarks: String = "",
    val timestamp: Long? = null,
    val routeDetails: List<RouteDetails>? = null
) : CsvInterface, Parcelable {

    /**
     * Builds ten column names, taking each unit label from TrackedLocationFields. The row written
     * by appendRow must keep the same ten columns in the same order.
     */
    override fun getHeaders(): String {
        val latitude = "Latitude (${TrackedLocationFields.LATITUDE.unit})"
        val longitude = "Longitude (${TrackedLocationFields.LONGITUDE.unit})"
        val altitude = "Altitude (${TrackedLocationFields.ALTITUDE.unit})"
        val bearing = "Bearing (${TrackedLocationFields.BEARING.unit})"
        val speed = "Speed (${TrackedLocationFields.SPEED.unit})"
        val accuracy = "Accuracy (${TrackedLocationFields.ACCURACY.unit})"

        return "Route ID," +
                "Title," +
                "Date Time," +
                "Remarks," +
                "${latitude}," +
                "${longitude}," +
                "${altitude}," +
                "${bearing}," +
                "${speed}," +
                "${accuracy}," +
                "\n"
    }

    /**
     * serialNumber is not used. A null or empty routeDetails yields an empty string, so the export
     * is the header alone.
     */
    override fun getBody(serialNumber: Int?): String {
        return buildString {
            routeDetails?.forEach {
                appendRow(this, it)
            }
        }
    }

    /**
     * Appends one line: the route's own fields first, then the point's six values. Each value is
     * followed by a comma, matching the trailing comma in the header.
     */
    private fun appendRow(stringBuilder: StringBuilder, routeDetails: RouteDetails) {
        stringBuilder.append(id)
        stringBuilder.append(",")
        stringBuilder.append(title)
        stringBuilder.append(",")
        stringBuilder.append(DateAndTimeUtils.getFormattedDateTime(timestamp))
        stringBuilder.append(",")
        stringBuilder.append(remarks.getNotAvailableIfNullOrBlank())
        stringBuilder.append(",")
        // Coordinates go through roundOff with 5, and the other four values with 2.
        stringBuilder.append(routeDetails.latitude?.roundOff(5))
        stringBuilder.append(",")
        stringBuilder.append(routeDetails.longitude?.roundOff(5))
        stringBuilder.append(",")
        stringBuilder.append(routeDetails.altitude?.roundOff(2))
        stringBuilder.append(",")
        stringBuilder.append(routeDetails.bearing?.roundOff(2))
        stringBuilder.append(",")
        stringBuilder.append(routeDetails.speed?.roundOff(2))
        stringBuilder.append(",")
        stringBuilder.append(routeDetails.accuracy?.roundOff(2))
        stringBuilder.append(",")
        stringBuilder.append("\n")
    }

    // Nullable values are preceded by an int flag: 0 for null, otherwise the value follows.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each nested point is read with RouteDetails.CREATOR, matching the writeToParcel call
            // made for each point in writeToParcel.
            RouteDetails.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must mirror the Parcel constructor exactly. For example, a route with a
     * timestamp and two points writes id, title, remarks, 1, the timestamp, 1, 2, then both
     * points.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(remarks)
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        if (routeDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the points so the reader knows how many to create.
            parcel.writeInt(routeDetails.size)
            routeDetails.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TrackedRoute> {
        override fun createFromParcel(parcel: Parcel): TrackedRoute {
            return TrackedRoute(parcel)
        }

        /**
         * Parcelable requires this for typed arrays, and every slot starts null.
         */
        override fun newArray(size: Int): Array<TrackedRoute?> {
            return arrayOfNulls(size)
        }
    }


}

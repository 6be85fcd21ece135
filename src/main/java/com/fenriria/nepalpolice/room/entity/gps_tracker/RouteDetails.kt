/*
 * Holds one recorded position fix with every field optional, and makes it Parcelable by hand.
 * writeToParcel writes each field as an int presence flag (0 for null, 1 otherwise), followed by
 * the value when present. CREATOR reads the same flags back in the same field order, so the write
 * order and the constructor argument order must stay in step.
 */
package com.fenriria.nepalpolice.room.entity.gps_tracker

import android.os.Parcel
import android.os.Parcelable

data class RouteDetails(
    val timestamp: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val altitude: Double? = null,
    val bearing: Float? = null,
    val speed: Float? = null,
    val accuracy: Float? = null,
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Seven fields give seven flags: an all-null instance writes just seven zero ints, and a full
     * one writes seven ints, each followed by its value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (altitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(altitude)
        }
        if (bearing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(bearing)
        }
        if (speed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(speed)
        }
        if (accuracy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(accuracy)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteDetails> = object : Parcelable.Creator<RouteDetails> {
            override fun createFromParcel(parcel: Parcel): RouteDetails {
                // Arguments are positional. Each readInt() takes a flag, and when it is not 0 the
                // next read takes the value, so timestamp is read first and accuracy last,
                // matching writeToParcel.
                return RouteDetails(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<RouteDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}

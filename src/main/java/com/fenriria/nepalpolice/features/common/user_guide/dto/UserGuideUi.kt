/*
 * Carries a user guide entry to screens as a Parcelable, with its title and description already
 * resolved to one language by UserGuideModelMapper. writeToParcel and CREATOR.createFromParcel
 * must use the same field order: two strings, two flagged ints, then five strings.
 */
package com.fenriria.nepalpolice.features.common.user_guide.dto

import android.os.Parcel
import android.os.Parcelable

data class UserGuideUi(
        var title: String? = "",
        var description: String? = "",
        val id: Int? = 0,
        val userType: Int? = 0,
        val youtubeLink: String? = "",
        val fileName: String? = "",
        val createdDate: String? = "",
        val modifiedDate: String? = "",
        val documentPath: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // Nullable ints are written as a presence flag followed by the value
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val userType = this.userType
        if (userType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userType)
        }
        parcel.writeString(youtubeLink)
        parcel.writeString(fileName)
        parcel.writeString(createdDate)
        parcel.writeString(modifiedDate)
        parcel.writeString(documentPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserGuideUi> {
        override fun createFromParcel(parcel: Parcel): UserGuideUi {
            // Each flag is read before its value, and a 0 flag gives null and skips the value
            // read, matching the writer: a null id writes only 0, while id 5 writes 1 then 5.
            return UserGuideUi(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<UserGuideUi?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one item line of a pending transaction and copies it into an Android Parcel and back by
 * hand. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so any change to one must be mirrored in the other.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.ui_dto

import android.os.Parcel
import android.os.Parcelable

data class PendingTransactionItemsUi(
    var serialNumber: Int = -1,
    val inventorySubCategory: String,
    val unit: String,
    val suppliedNumber: Double,
    val uniqueNumber: Int?,
    var receivedNumber: Double?
) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serialNumber)
        dest.writeString(inventorySubCategory)
        dest.writeString(unit)
        dest.writeDouble(suppliedNumber)
        // nullable values are preceded by a flag: 1 when present, 0 when null
        if (uniqueNumber != null) {
            dest.writeInt(1)
            dest.writeInt(uniqueNumber)
        } else {
            dest.writeInt(0)
        }
        // receivedNumber is a var, so it is not smart-cast after the null check; the elvis only
        // satisfies the type, and its 0.0 is not reached because the branch already checked for
        // null.
        if(receivedNumber != null){
            dest.writeInt(1)
            dest.writeDouble(receivedNumber ?: 0.0)
        }else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PendingTransactionItemsUi> {
        override fun createFromParcel(parcelIn: Parcel): PendingTransactionItemsUi {
            // Each nullable value is read as a flag first; for example, a null uniqueNumber was
            // written as a single 0, so the reader yields null and reads no second int.
            return PendingTransactionItemsUi(
                parcelIn.readInt(),
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readDouble(),
                if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
                if (parcelIn.readInt() == 0) null else parcelIn.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<PendingTransactionItemsUi?> {
            return arrayOfNulls(size)
        }

    }
}

/*
 * Holds one item row of a completed transaction and writes it to a Parcel field by field; CREATOR
 * rebuilds it by reading the fields back in the same order.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto

import android.os.Parcel
import android.os.Parcelable

data class CompletedTransactionItemsUi(
    val serialNumber: Int,
    val inventorySubCategory: String,
    val suppliedNumber: Int,
    val uniqueNumber: String,
    val receivedNumber: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serialNumber)
        parcel.writeString(inventorySubCategory)
        parcel.writeInt(suppliedNumber)
        parcel.writeString(uniqueNumber)
        parcel.writeInt(receivedNumber)
    }

    companion object CREATOR : Parcelable.Creator<CompletedTransactionItemsUi> {
        /**
         * Reads in exactly the order writeToParcel writes: int, string, int, string, int. Swapping
         * any pair shifts every later value, and a null string throws at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): CompletedTransactionItemsUi {
            return CompletedTransactionItemsUi(
                parcel.readInt(), parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<CompletedTransactionItemsUi?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Models one nested item of a transaction detail for Gson and carries it across Parcels. Writes
 * and reads follow the same order: inventoryId, the flagged inventoryItemId, receivedStatus, then
 * uniqueNumber. TransactionDetail embeds these items by calling writeToParcel and CREATOR
 * directly, so changing this order breaks its format too.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.pending_transaction

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionDetailItem(
    @SerializedName("inventoryId")
    val inventoryId: String?="",
    @SerializedName("inventoryItemId")
    val inventoryItemId: Int?=0,
    @SerializedName("receivedStatus")
    val receivedStatus: String?="",
    @SerializedName("uniqueNumber")
    val uniqueNumber: String?=""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inventoryId)
        // Writes 0 for null, otherwise a presence flag of 1 followed by the value
        parcel.writeInt(inventoryItemId?.let { parcel.writeInt(1) ; it } ?: 0)
        parcel.writeString(receivedStatus)
        parcel.writeString(uniqueNumber)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionDetailItem> {
            // A non-null inventoryItemId of 0 still round-trips as 0, because flag 1 comes before
            // the value. Only a leading flag of 0 means null.
            override fun createFromParcel(parcel: Parcel): TransactionDetailItem {
                return TransactionDetailItem(
                    parcel.readString(),
                    parcel.readInt().let { if(it==0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TransactionDetailItem>(size)
        }
    }
}

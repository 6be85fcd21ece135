/*
 * Holds one transaction detail record parsed from JSON by Gson, and carries it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel mirror each other field
 * by field in constructor order, with each nullable number and the item list preceded by a
 * presence flag. Nested TransactionDetailItem entries are written and read through that class's
 * own parcel code, so the two classes' formats must stay in step.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.pending_transaction

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionDetail(

    var serialNumber: Int = -1,
    @SerializedName("demandNumber")
    val demandNumber: Double? = 0.0,
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("inventorySubCategoryId")
    val inventorySubCategoryId: Int? = 0,
    @SerializedName("inventorySubCategoryNameEnglish")
    val inventorySubCategoryNameEnglish: String? = "",
    @SerializedName("inventorySubCategoryNameNepali")
    val inventorySubCategoryNameNepali: String? = "",
    @SerializedName("receivedNumber")
    var receivedNumber: Double? = 0.0,
    @SerializedName("remarksForInsufficientSupply")
    val remarksForInsufficientSupply: String? = "",
    @SerializedName("returnedNumber")
    val returnedNumber: Double? = 0.0,
    @SerializedName("suppliedNumber")
    val suppliedNumber: Double? = 0.0,
    @SerializedName("transactionDetailId")
    val transactionDetailId: Int? = 0,
    @SerializedName("transactionItemDtos")
    val transactionItemDtos: List<TransactionDetailItem>? = emptyList(),
    @SerializedName("unit")
    val unit: String? = "",
) : Parcelable {

    /**
     * Joins the uniqueNumber of every nested item with the default ", " separator, so items "A1"
     * and "B2" give "A1, B2". Returns null when the list is null and an empty string when the list
     * is empty, and a null uniqueNumber shows up as the text "null".
     */
    fun getUniqueNumbers(): String? {
        return transactionItemDtos?.map { it.uniqueNumber }?.joinToString()
    }

    // Nullable values are written with a leading presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // serialNumber is non-nullable, so it is written as a bare int with no presence flag, and
        // createFromParcel reads it the same way.
        parcel.writeInt(serialNumber)
        // For example, demandNumber 5.0 writes 1 and then 5.0, while null writes only 0, which
        // tells the reader whether a double follows.
        demandNumber.also { it -> it?.also { it.let { parcel.writeInt(1); parcel.writeDouble(it) } } ?: parcel.writeInt(0) }
        parcel.writeString(description)
        inventorySubCategoryId.also { it -> it?.also { it.let { parcel.writeInt(1); parcel.writeInt(it) } } ?: parcel.writeInt(0) }
        parcel.writeString(inventorySubCategoryNameEnglish)
        parcel.writeString(inventorySubCategoryNameNepali)
        receivedNumber.also { it -> it?.also { it.let { parcel.writeInt(1); parcel.writeDouble(it) } } ?: parcel.writeInt(0) }
        parcel.writeString(remarksForInsufficientSupply)
        returnedNumber.also { it -> it?.also { it.let { parcel.writeInt(1); parcel.writeDouble(it) } } ?: parcel.writeInt(0) }
        suppliedNumber.also { it -> it?.also { it.let { parcel.writeInt(1); parcel.writeDouble(it) } } ?: parcel.writeInt(0) }
        transactionDetailId.also { it -> it?.also { it.let { parcel.writeInt(1); parcel.writeInt(it) } } ?: parcel.writeInt(0) }
        // The list is written as flag 1, then its size, then each item in order through
        // TransactionDetailItem.writeToParcel. A null list writes only 0, and an empty list writes
        // 1 followed by size 0.
        transactionItemDtos.also { it -> it?.also { itt -> itt.let { parcel.writeInt(1); parcel.writeInt(itt.size); itt.forEach { it.writeToParcel(parcel, flags) } } } ?: parcel.writeInt(0) }
        parcel.writeString(unit)

    }

    /**
     * Returns 0 because nothing written into the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionDetail> {
            override fun createFromParcel(parcel: Parcel): TransactionDetail {
                // A Parcel carries no field names, so reads must happen in exactly the order
                // writeToParcel wrote them. A skipped or reordered read shifts every later value.
                val serialNumber = parcel.readInt()
                val demandNumber = parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
                val description = parcel.readString()
                val inventorySubCategoryId = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                val inventorySubCategoryNameEnglish = parcel.readString()
                val inventorySubCategoryNameNepali = parcel.readString()
                val receivedNumber = parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
                val remarksForInsufficientSupply = parcel.readString()
                val returnedNumber = parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
                val suppliedNumber = parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
                val transactionDetailId = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                // Reads the flag, then the size, then hands each element to
                // TransactionDetailItem.CREATOR, presizing the ArrayList to that count. Flag 0
                // gives a null list, not an empty one.
                val transactionItemDtos = parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<TransactionDetailItem>(size).apply { repeat(size) { add(TransactionDetailItem.CREATOR.createFromParcel(parcel)) } } } }
                val unit = parcel.readString()
                return TransactionDetail(
                    serialNumber,
                    demandNumber,
                    description,
                    inventorySubCategoryId,
                    inventorySubCategoryNameEnglish,
                    inventorySubCategoryNameNepali,
                    receivedNumber,
                    remarksForInsufficientSupply,
                    returnedNumber,
                    suppliedNumber,
                    transactionDetailId,
                    transactionItemDtos,
                    unit
                )
            }

            // Used when a typed array of this class is unparcelled, and every slot starts as null.
            override fun newArray(size: Int): Array<TransactionDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}

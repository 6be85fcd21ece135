/*
 * Carries one pending transaction and its item lines, so it can be passed through a Parcel or
 * exported as one CSV row. writeToParcel writes the header strings, then the item count, then each
 * item through the item's own writeToParcel. createFromParcel reads back in the same order and
 * uses the count to rebuild that many items. getHeaders and getBody produce matching three-column
 * CSV lines, and each line ends with a trailing comma before the newline.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.ui_dto

import android.os.Parcel
import android.os.Parcelable
import com.fenriria.nepalpolice.framework.CsvInterface
import com.fenriria.nepalpolice.utils.media.CsvHelper

data class PendingTransactionUi(
    var serialNumber:Int = 0,
    val code : String,
    val date : String,
    val personNameWithRank: String,
    val personOffice: String,
    val personDesignation: String,
    val fromOffice: String,
    val fromOfficeDepartment: String,
    val transactionItems: ArrayList<PendingTransactionItemsUi>
) : Parcelable, CsvInterface
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serialNumber)
        dest.writeString(code)
        dest.writeString(date)
        dest.writeString(personNameWithRank)
        dest.writeString(personOffice)
        dest.writeString(personDesignation)
        dest.writeString(fromOffice)
        dest.writeString(fromOfficeDepartment)
        val itemSize = transactionItems.size
        // Item records vary in length because of their null flags, so the reader cannot tell where
        // the list ends without this count written ahead of them.
        dest.writeInt(itemSize)
        for (items in transactionItems){
            items.writeToParcel(dest, flags)
        }
    }

    override fun getHeaders(): String {
        return (
                "S.No." + "," +
                "Date" + "," +
                "From Office"+ "," +
                "\n"
                )
    }

    // The row uses the stored serialNumber field, and the serialNumber parameter is not read; for
    // example, a row with serial 3 starts with "3," whatever the caller passes.
    override fun getBody(serialNumber: Int?): String {
        return (
                this.serialNumber.toString() + "," +
                this.date + "," +
                CsvHelper.validateContentForCsv("$fromOffice, $fromOfficeDepartment") + "," +
                "\n"
                )
    }

    companion object CREATOR : Parcelable.Creator<PendingTransactionUi> {
        override fun createFromParcel(parcelIn: Parcel): PendingTransactionUi {
            val serialNumber = parcelIn.readInt()
            val code = parcelIn.readString()!!
            val date = parcelIn.readString()!!
            val personNameWithRank = parcelIn.readString()!!
            val personOffice = parcelIn.readString()!!
            val personDesignation = parcelIn.readString()!!
            val fromOffice = parcelIn.readString()!!
            val fromOfficeDepartment = parcelIn.readString()!!
            val itemSize = parcelIn.readInt()
            // The list is presized to the count, and each createFromParcel call consumes exactly
            // one item record; a count of 0 gives an empty list.
            val items = ArrayList<PendingTransactionItemsUi>(itemSize)
            for(x in 0 until itemSize){
                val item = PendingTransactionItemsUi.createFromParcel(
                    parcelIn
                )
                items.add(item)
            }
            return PendingTransactionUi(
                serialNumber, code, date, personNameWithRank, personOffice, personDesignation, fromOffice, fromOfficeDepartment, items
            )
        }

        override fun newArray(size: Int): Array<PendingTransactionUi?> {
            return arrayOfNulls(size)
        }
    }
}

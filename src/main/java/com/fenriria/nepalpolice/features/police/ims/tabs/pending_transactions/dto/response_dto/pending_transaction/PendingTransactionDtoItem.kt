/*
 * Represents one pending transaction decoded from JSON by Gson through the SerializedName keys. It
 * also exports itself as a CSV row through CsvInterface and passes between Android components as a
 * hand-written Parcelable. getOfficeName and getDepartmentName pick the English or Nepali name
 * from the current app locale. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in exactly the same order. Each nullable number or boolean is stored as a presence flag followed
 * by its value, and the details list is stored as a flag, a count, then the elements.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.pending_transaction

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenriria.nepalpolice.framework.CsvInterface
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.media.CsvHelper

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Keys missing from the JSON keep these defaults, while explicit JSON nulls become null.
 * serialNumber has no SerializedName and starts at -1.
 */
data class PendingTransactionDtoItem(
    var serialNumber: Int = -1,

    @SerializedName("createdDate")
    var createdDate: String? = "",
    @SerializedName("fromDate")
    var fromDate: String? = "",
    @SerializedName("fromOffice")
    var fromOffice: Int? = 0,
    @SerializedName("fromOfficeDepartmentId")
    var fromOfficeDepartmentId: Int? = 0,
    @SerializedName("fromOfficeDepartmentNameEnglish")
    var fromOfficeDepartmentNameEnglish: String? = "",
    @SerializedName("fromOfficeDepartmentNameNepali")
    var fromOfficeDepartmentNameNepali: String? = "",
    @SerializedName("fromOfficeNameEnglish")
    var fromOfficeNameEnglish: String? = "",
    @SerializedName("fromOfficeNameNepali")
    var fromOfficeNameNepali: String? = "",
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("isPerson")
    var isPerson: Boolean? = false,
    @SerializedName("isSpecial")
    var isSpecial: Boolean? = false,
    @SerializedName("modifiedDate")
    var modifiedDate: String? = "",
    @SerializedName("ownTransaction")
    var ownTransaction: Boolean? = false,
    @SerializedName("personDesignation")
    var personDesignation: String? = "",
    @SerializedName("personName")
    var personName: String? = "",
    @SerializedName("personNameWithRank")
    var personNameWithRank: String? = "",
    @SerializedName("personOffice")
    var personOffice: String? = "",
    @SerializedName("pmiscode")
    var pmiscode: Int? = 0,
    @SerializedName("remarks")
    var remarks: String? = "",
    @SerializedName("toDate")
    var toDate: String? = "",
    @SerializedName("toOfficeDepartmentId")
    var toOfficeDepartmentId: Int? = null,
    @SerializedName("transactionCode")
    var transactionCode: String? = "",
    @SerializedName("transactionDate")
    var transactionDate: String? = "",
    @SerializedName("transactionDetails")
    var transactionDetails: ArrayList<TransactionDetail>? = arrayListOf(),
    @SerializedName("transactionId")
    var transactionId: Int? = 0,
    @SerializedName("transactionStatus")
    var transactionStatus: String? = "",
    @SerializedName("transactionType")
    var transactionType: String? = ""
) : Parcelable, CsvInterface {

    // Returns the English office name when LocaleManager reports English, otherwise the Nepali
    // one. The result may be null or blank, and there is no fallback to the other language.
    fun getOfficeName(baseContext: Context): String? {
        return if (LocaleManager.isEnglishSelected(baseContext)) {
            fromOfficeNameEnglish
        } else {
            fromOfficeNameNepali
        }
    }

    // Picks the department name in the same way as getOfficeName, so both labels always follow the
    // same locale check.
    fun getDepartmentName(baseContext: Context): String? {
        return if (LocaleManager.isEnglishSelected(baseContext)) {
            fromOfficeDepartmentNameEnglish
        } else {
            fromOfficeDepartmentNameNepali
        }
    }

    // Builds three column titles and ends with a comma before the newline, so each line carries an
    // empty fourth field. getBody ends the same way, which keeps the column counts equal.
    override fun getHeaders(): String {
        return StringBuilder()
            .append("S.No.").append(",")
            .append("Date").append(",")
            .append("From Office")
            .append(",").append("\n").toString()
    }

    // The first column is this item's serialNumber property, and transactionDate is appended raw,
    // so a null date prints as the text "null". The third cell joins the English office and
    // department names with ", ". Because that comma would otherwise split the cell, the combined
    // text goes through CsvHelper.validateContentForCsv. For example, office "X" with a null
    // department becomes "X, " followed by the not-available text.
    override fun getBody(serialNumber: Int?): String {
        return StringBuilder()
            .append(this.serialNumber).append(",")
            .append(transactionDate).append(",")
            .append(CsvHelper.validateContentForCsv("${fromOfficeNameEnglish.getNotAvailableIfNullOrBlank()}, ${fromOfficeDepartmentNameEnglish.getNotAvailableIfNullOrBlank()}"))
            .append(",").append("\n").toString()
    }


    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // serialNumber is a non-null Int, so it is written directly with no presence flag. The
        // reader relies on this when it takes the very first int.
        parcel.writeInt(this.serialNumber)
        // writeString accepts null strings, so nullable text fields need no separate flag.
        parcel.writeString(createdDate)
        parcel.writeString(fromDate)
        // A null value writes a single 0. A present value writes 1 and then the number, so
        // fromOffice = 5 produces 1, 5.
        if (fromOffice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fromOffice!!)
        }
        if (fromOfficeDepartmentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fromOfficeDepartmentId!!)
        }
        parcel.writeString(fromOfficeDepartmentNameEnglish)
        parcel.writeString(fromOfficeDepartmentNameNepali)
        parcel.writeString(fromOfficeNameEnglish)
        parcel.writeString(fromOfficeNameNepali)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        // A boolean becomes a flag plus 1 or 0, which keeps the three states null, false and true
        // distinct. For example, false writes 1, 0 and null writes just 0.
        if (isPerson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPerson!!) 1 else 0)
        }
        if (isSpecial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSpecial!!) 1 else 0)
        }
        parcel.writeString(modifiedDate)
        if (ownTransaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ownTransaction!!) 1 else 0)
        }
        parcel.writeString(personDesignation)
        parcel.writeString(personName)
        parcel.writeString(personNameWithRank)
        parcel.writeString(personOffice)
        if (pmiscode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pmiscode!!)
        }
        parcel.writeString(remarks)
        parcel.writeString(toDate)
        if (toOfficeDepartmentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(toOfficeDepartmentId!!)
        }
        parcel.writeString(transactionCode)
        parcel.writeString(transactionDate)
        // Writes a flag, then the size, then each element. An empty list writes 1, 0, so after
        // unparceling it stays distinct from a null list, which writes only 0.
        if (transactionDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactionDetails!!.size)
            transactionDetails!!.forEach {
                // Each TransactionDetail writes its own fields in sequence. Its CREATOR must read
                // the same layout back.
                it.writeToParcel(parcel, flags)
            }
        }
        if (transactionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactionId!!)
        }
        parcel.writeString(transactionStatus)
        parcel.writeString(transactionType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PendingTransactionDtoItem> {
            // Named arguments are evaluated in the order they appear here, so every readInt and
            // readString consumes the stream in the same sequence writeToParcel used. In each
            // nullable field, the first readInt is the flag and the second readInt is read only
            // when the flag is nonzero.
            override fun createFromParcel(source: Parcel): PendingTransactionDtoItem {
                return PendingTransactionDtoItem(
                    serialNumber = source.readInt(),
                    createdDate = source.readString(),
                    fromDate = source.readString(),
                    fromOffice = if (source.readInt() == 0) null else source.readInt(),
                    fromOfficeDepartmentId = if (source.readInt() == 0) null else source.readInt(),
                    fromOfficeDepartmentNameEnglish = source.readString(),
                    fromOfficeDepartmentNameNepali = source.readString(),
                    fromOfficeNameEnglish = source.readString(),
                    fromOfficeNameNepali = source.readString(),
                    id = if (source.readInt() == 0) null else source.readInt(),
                    isPerson = if (source.readInt() == 0) null else source.readInt() != 0,
                    isSpecial = if (source.readInt() == 0) null else source.readInt() != 0,
                    modifiedDate = source.readString(),
                    ownTransaction = if (source.readInt() == 0) null else source.readInt() != 0,
                    personDesignation = source.readString(),
                    personName = source.readString(),
                    personNameWithRank = source.readString(),
                    personOffice = source.readString(),
                    pmiscode = if (source.readInt() == 0) null else source.readInt(),
                    remarks = source.readString(),
                    toDate = source.readString(),
                    toOfficeDepartmentId = if (source.readInt() == 0) null else source.readInt(),
                    transactionCode = source.readString(),
                    transactionDate = source.readString(),
                    transactionDetails = if (source.readInt() == 0) null else arrayListOf<TransactionDetail>().apply {
                        // The count is read once, when the range is built. A count of 3 then
                        // parses three TransactionDetail entries from the stream in place.
                        for (i in 0 until source.readInt()) {
                            add(TransactionDetail.CREATOR.createFromParcel(source))
                        }
                    },
                    transactionId = if (source.readInt() == 0) null else source.readInt(),
                    transactionStatus = source.readString(),
                    transactionType = source.readString()
                )
            }

            // Lets Android allocate typed arrays when unparceling arrays of this class. The array
            // is filled with nulls until the creator populates it.
            override fun newArray(size: Int): Array<PendingTransactionDtoItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}

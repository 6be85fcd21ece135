/*
 * Pairs an isExpanded flag with one content entry of the paginated pending-transaction response,
 * so the entry can be parcelled and exported as CSV. getHeaders starts with a block naming the
 * person and PMIS code, then a blank line, then the column row. getBody adds one row per
 * transaction detail in that column order. The parcel layout is an isExpanded int, a presence int
 * for data, then data's fields when present, and createFromParcel must read it in that order.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.paginated_pending_transaction.PaginatedPendingTransactionDto
import com.fenriria.nepalpolice.framework.CsvInterface
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.framework.extensions.surroundWithDoubleQuotes
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.media.CsvHelper
import kotlinx.parcelize.parcelableCreator

data class PaginatedCompletedTransactionUi(
    var isExpanded: Boolean = false,
    val data: PaginatedPendingTransactionDto.Data.Content? = null,
) : Parcelable, CsvInterface {

    /**
     * Chooses English or Nepali names by the saved locale; a null data yields "null, null".
     */
    fun getOfficeNameWithDepartment(context: Context): String {
        val englishSelected = LocaleManager.isEnglishSelected(context)
        val officeName =
            if (englishSelected) data?.fromOfficeNameEnglish else data?.fromOfficeNameNepali
        val departmentName = if (englishSelected) data?.fromOfficeDepartmentNameEnglish else
            data?.fromOfficeDepartmentNameNepali
        return "$officeName, $departmentName"
    }

    /**
     * Name and PMIS code come from this one record, and a null data prints "null" in both places.
     * Seven column labels follow, each with a trailing comma, matching the seven values getBody
     * writes per row.
     */
    override fun getHeaders(): String {
        return StringBuilder()
            .append("Name")
            .append(",")
            .append(data?.personNameWithRank)
            .append("\n")
            .append("PMIS Code")
            .append(",")
            .append(data?.pmiscode)
            .append("\n")
            .append("\n")

            .append("S.No.")
            .append(",")

            .append("Distributed Date")
            .append(",")
            .append("Item Name")
            .append(",")
            .append("Supplied No.")
            .append(",")
            .append("Received No.")
            .append(",")
            .append("Unique No.")
            .append(",")
            .append("From Office")
            .append(",")
            .append("\n")
            .toString()
    }

    /**
     * Rows leave out the PMIS code, which appears only in the header block. A null detail prints
     * "null" for its item, numbers and unique numbers, while serialNumber, date and office still
     * appear. A null data or null detail list gives an empty string.
     */
    override fun getBody(serialNumber: Int?): String {
        val stringBuilder = StringBuilder()
        data?.transactionDetails?.forEach { transactionDetail ->
            stringBuilder
                .append(serialNumber.toString())
                .append(",")
                .append(data.transactionDate)
                .append(",")
                .append(transactionDetail?.inventorySubCategoryNameEnglish)
                .append(",")
                .append(transactionDetail?.suppliedNumber)
                .append(",")
                .append(transactionDetail?.receivedNumber)
                .append(",")
                .append(transactionDetail?.getUniqueNumbers()?.surroundWithDoubleQuotes())
                .append(",")
                .append(
                    CsvHelper.validateContentForCsv(
                        data.fromOfficeNameEnglish.getNotAvailableIfNullOrBlank() + ", " +
                                data.fromOfficeDepartmentNameEnglish.getNotAvailableIfNullOrBlank()
                    )
                )
                .append(",")
                .append("\n")
        }

        return stringBuilder.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(if (isExpanded) 1 else 0)

            // Writes a 0 marker for null data, or a 1 marker followed by data's own fields.
            when (data == null) {
                true -> it.writeInt(0)
                false -> {
                    it.writeInt(1)
                    data.writeToParcel(it, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaginatedCompletedTransactionUi> {
        override fun createFromParcel(parcel: Parcel): PaginatedCompletedTransactionUi {

            return PaginatedCompletedTransactionUi(
                parcel.readInt() != 0,// isExpanded
                when (parcel.readInt() == 0) {
                    true -> null
                    // Rebuilds data through the Parcelize creator for the content type, which
                    // reads the fields data.writeToParcel wrote after the marker.
                    false -> parcelableCreator<PaginatedPendingTransactionDto.Data.Content>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PaginatedCompletedTransactionUi?> {
            return arrayOfNulls(size)
        }
    }
}

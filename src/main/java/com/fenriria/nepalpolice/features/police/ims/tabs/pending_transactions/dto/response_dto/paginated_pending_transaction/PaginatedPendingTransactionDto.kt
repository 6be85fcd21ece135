/*
 * Models a paginated JSON response of pending inventory transactions, read through Gson's
 * SerializedName keys, and turns its entries into CSV text. The outer envelope holds status and
 * error fields plus a Data page; Data holds paging counters and a list of Content entries. Each
 * Content is one transaction with its item lines (TransactionDetail), and each line lists its
 * individual items (TransactionItemDto). Content implements CsvInterface: getHeaders gives a
 * person block plus the column names, and getBody gives one row per item line. Content and its
 * nested types are Parcelable, so a single transaction can be passed between Android components.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.paginated_pending_transaction

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenriria.nepalpolice.framework.CsvInterface
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.framework.extensions.surroundWithDoubleQuotes
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.media.CsvHelper
import kotlinx.parcelize.Parcelize

/**
 * Response envelope: status, statusCode, httpStatus and the error fields sit beside the payload,
 * and every field is nullable with a default value.
 */
data class PaginatedPendingTransactionDto(
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("error")
    val error: String? = "",
    @SerializedName("error_description")
    val errorDescription: String? = "",
    @SerializedName("http_status")
    val httpStatus: Int? = 0,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("status")
    val status: Boolean? = false,
    @SerializedName("status_code")
    val statusCode: Int? = 0
) {
    /**
     * One page of results: content holds the entries of this page, while number, size,
     * totalElements, totalPages, first, last and empty describe where the page sits in the full
     * result set.
     */
    data class Data(
        @SerializedName("content")
        val content: List<Content>? = listOf(),
        @SerializedName("empty")
        val empty: Boolean? = false,
        @SerializedName("first")
        val first: Boolean? = false,
        @SerializedName("last")
        val last: Boolean? = false,
        @SerializedName("number")
        val number: Int? = 0,
        @SerializedName("numberOfElements")
        val numberOfElements: Int? = 0,
        @SerializedName("pageable")
        val pageable: Pageable? = Pageable(),
        @SerializedName("size")
        val size: Int? = 0,
        @SerializedName("sort")
        val sort: String? = "",
        @SerializedName("totalElements")
        val totalElements: Int? = 0,
        @SerializedName("totalPages")
        val totalPages: Int? = 0
    ) {
        /**
         * serialNumber has no SerializedName and is a var, so callers can assign it after parsing;
         * getBody writes it as the S.No. value of every row this entry produces, and it stays -1
         * if never set. Several name fields and transactionDate are also vars, so they can be
         * changed after parsing.
         */
        @Parcelize
        data class Content(
            var serialNumber: Int = -1,
            @SerializedName("ccOffices")
            val ccOffices: List<String>? = listOf(),
            @SerializedName("createdDate")
            val createdDate: String? = "",
            @SerializedName("fromDate")
            val fromDate: String? = "",
            @SerializedName("fromOffice")
            val fromOffice: Int? = 0,
            @SerializedName("fromOfficeDepartmentId")
            val fromOfficeDepartmentId: Int? = 0,
            @SerializedName("fromOfficeDepartmentNameEnglish")
            var fromOfficeDepartmentNameEnglish: String? = "",
            @SerializedName("fromOfficeDepartmentNameNepali")
            var fromOfficeDepartmentNameNepali: String? = "",
            @SerializedName("fromOfficeNameEnglish")
            var fromOfficeNameEnglish: String? = "",
            @SerializedName("fromOfficeNameNepali")
            var fromOfficeNameNepali: String? = "",
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("involvedPersonalPojos")
            val involvedPersonalPojos: List<String>? = listOf(),
            @SerializedName("isPerson")
            val isPerson: Boolean? = false,
            @SerializedName("isSpecial")
            val isSpecial: Boolean? = false,
            @SerializedName("modifiedDate")
            val modifiedDate: String? = "",
            @SerializedName("ownTransaction")
            val ownTransaction: Boolean? = false,
            @SerializedName("personDesignation")
            val personDesignation: String? = "",
            @SerializedName("personName")
            val personName: String? = "",
            @SerializedName("personNameWithRank")
            val personNameWithRank: String? = "",
            @SerializedName("personOffice")
            val personOffice: String? = "",
            @SerializedName("pmiscode")
            val pmiscode: Int? = 0,
            @SerializedName("remarks")
            val remarks: String? = "",
            @SerializedName("toDate")
            val toDate: String? = "",
            @SerializedName("toOfficeDepartmentId")
            val toOfficeDepartmentId: Int? = 0,
            @SerializedName("transactionCode")
            val transactionCode: String? = "",
            @SerializedName("transactionDate")
            var transactionDate: String? = "",
            @SerializedName("transactionDetails")
            val transactionDetails: List<TransactionDetail>? = listOf(),
            @SerializedName("transactionId")
            val transactionId: Int? = 0,
            @SerializedName("transactionStatus")
            val transactionStatus: String? = "",
            @SerializedName("transactionType")
            val transactionType: String? = "",
        ) : Parcelable, CsvInterface {
            // One item line of a transaction. The quantities are Doubles, so a supplied count of 5
            // is written into the CSV as 5.0.
            @Parcelize
            data class TransactionDetail(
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
                val receivedNumber: Double? = 0.0,
                @SerializedName("remarksForInsufficientSupply")
                val remarksForInsufficientSupply: String? = "",
                @SerializedName("returnedNumber")
                val returnedNumber: Double? = 0.0,
                @SerializedName("stock")
                val stock: Double? = 0.0,
                @SerializedName("suppliedNumber")
                val suppliedNumber: Double? = 0.0,
                @SerializedName("transactionDetailId")
                val transactionDetailId: Int? = 0,
                @SerializedName("transactionItemDtos")
                val transactionItemDtos: List<TransactionItemDto>? = listOf(),
                @SerializedName("unit")
                val unit: String? = ""
            ) : Parcelable {
                /**
                 * A single physical item of a line, identified by uniqueNumber and carrying its
                 * own receivedStatus.
                 */
                @Parcelize
                data class TransactionItemDto(
                    @SerializedName("inventoryId")
                    val inventoryId: String? = "",
                    @SerializedName("inventoryItemId")
                    val inventoryItemId: Int? = 0,
                    @SerializedName("receivedStatus")
                    val receivedStatus: String? = "",
                    @SerializedName("uniqueNumber")
                    val uniqueNumber: String? = ""
                ) : Parcelable

                /**
                 * Joins every item's uniqueNumber with joinToString's default ", " separator, e.g.
                 * items A1 and B2 give "A1, B2" and an empty list gives "". It returns null when
                 * transactionItemDtos is null.
                 */
                fun getUniqueNumbers(): String? {
                    return transactionItemDtos?.map { it?.uniqueNumber }?.joinToString()
                }

                /**
                 * Returns true only when at least two items carry a unique number, e.g. A1, blank
                 * and B2 count as 2 and give true. A null list gives false.
                 */
                fun hasMultipleUniqueNumbers(): Boolean {
                    // count items that carry a non-blank unique number
                    return transactionItemDtos?.count {
                        !it?.uniqueNumber.isNullOrBlank()
                    }?.let { it > 1 } ?: false
                }
            }

            // Picks the English or Nepali office name from the locale that LocaleManager reports
            // for this context. The chosen field may be null or empty.
            fun getOfficeName(baseContext: Context): String? {
                return if (LocaleManager.isEnglishSelected(baseContext)) fromOfficeNameEnglish else fromOfficeNameNepali
            }

            // Same locale rule as getOfficeName, applied to the department name.
            fun getDepartmentName(baseContext: Context): String? {
                return if (LocaleManager.isEnglishSelected(baseContext)) fromOfficeDepartmentNameEnglish else fromOfficeDepartmentNameNepali
            }

            // Builds a two-line person block (personNameWithRank, then pmiscode, inserted as they
            // are), a blank line, and then seven column names. The header row ends with a comma,
            // just as each row from getBody does, so the columns line up.
            override fun getHeaders(): String {
                val headers =
                    "Name,${personNameWithRank}\nPMIS Code,${pmiscode}\n\n" + "S.No.,Distributed Date,Item Name,Supplied No.,Received No.,Unique No.,From Office,\n"
                return headers
            }

            // Writes one CSV line per transaction detail, in list order. A null or empty
            // transactionDetails gives an empty string, so a transaction with no lines adds only
            // what getHeaders returns.
            override fun getBody(serialNumber: Int?): String {
                val body = StringBuilder()
                transactionDetails?.forEach { transactionDetail ->
                    body.append(this.serialNumber).append(",")
                    body.append(transactionDate).append(",")
                    body.append(transactionDetail?.inventorySubCategoryNameEnglish).append(",")
                    body.append(transactionDetail?.suppliedNumber).append(",")
                    body.append(transactionDetail?.receivedNumber).append(",")
                    // The joined unique numbers contain ", " separators, so they are quoted to
                    // keep the whole list in the Unique No. column.
                    body.append(transactionDetail?.getUniqueNumbers()?.surroundWithDoubleQuotes()).append(",")
                    // English office and department names are always used here, whatever the
                    // locale, unlike getOfficeName. The joined text contains a comma, so it goes
                    // through CsvHelper.validateContentForCsv before it is added as the From
                    // Office column.
                    body.append(CsvHelper.validateContentForCsv("${fromOfficeNameEnglish.getNotAvailableIfNullOrBlank()}, ${fromOfficeDepartmentNameEnglish.getNotAvailableIfNullOrBlank()}"))
                        .append(",")
                    // Ends the row after its trailing comma. appendLine adds a line break, so each
                    // item line becomes one CSV record.
                    body.appendLine()
                }
                return body.toString()
            }
        }

        /**
         * The paging request as the server echoes it back: offset, page number and size, plus the
         * paged and unpaged flags.
         */
        data class Pageable(
            @SerializedName("offset")
            val offset: Int? = 0,
            @SerializedName("pageNumber")
            val pageNumber: Int? = 0,
            @SerializedName("pageSize")
            val pageSize: Int? = 0,
            @SerializedName("paged")
            val paged: Boolean? = false,
            @SerializedName("sort")
            val sort: String? = "",
            @SerializedName("unpaged")
            val unpaged: Boolean? = false
        )
    }
}

/*
 * Holds one transaction record as Gson reads it from JSON: the sending office and department in
 * English and Nepali, the person involved, the from, to, created and modified dates, and the
 * status and type codes, plus a nested list of TransactionDetail entries. It is a passive holder
 * with no logic of its own, so callers must null-check every field before use.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.update_received_number

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also gives the class a no-argument constructor, which
 * Gson uses. A key missing from the JSON therefore keeps its default, such as an empty string,
 * zero or an empty list. An explicit JSON null still sets the field to null. The id, remarks and
 * toOfficeDepartmentId fields take whatever JSON value arrives, and Gson reads a JSON number into
 * them as a Double.
 */
data class Data(
    @SerializedName("createdDate")
    val createdDate: String? = "",
    @SerializedName("fromDate")
    val fromDate: String? = "",
    @SerializedName("fromOffice")
    val fromOffice: Int? = 0,
    @SerializedName("fromOfficeDepartmentId")
    val fromOfficeDepartmentId: Int? = 0,
    @SerializedName("fromOfficeDepartmentNameEnglish")
    val fromOfficeDepartmentNameEnglish: String? = "",
    @SerializedName("fromOfficeDepartmentNameNepali")
    val fromOfficeDepartmentNameNepali: String? = "",
    @SerializedName("fromOfficeNameEnglish")
    val fromOfficeNameEnglish: String? = "",
    @SerializedName("fromOfficeNameNepali")
    val fromOfficeNameNepali: String? = "",
    @SerializedName("id")
    val id: Any? = Any(),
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
    val remarks: Any? = Any(),
    @SerializedName("toDate")
    val toDate: String? = "",
    @SerializedName("toOfficeDepartmentId")
    val toOfficeDepartmentId: Any? = Any(),
    @SerializedName("transactionCode")
    val transactionCode: String? = "",
    @SerializedName("transactionDate")
    val transactionDate: String? = "",
    @SerializedName("transactionDetails")
    val transactionDetails: List<TransactionDetail?>? = listOf(),
    @SerializedName("transactionId")
    val transactionId: Int? = 0,
    @SerializedName("transactionStatus")
    val transactionStatus: String? = "",
    @SerializedName("transactionType")
    val transactionType: String? = ""
)

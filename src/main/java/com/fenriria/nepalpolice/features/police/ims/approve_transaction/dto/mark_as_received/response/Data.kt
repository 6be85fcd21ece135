/*
 * Holds the body of a reply to marking a transaction as received, which Gson fills by matching
 * each @SerializedName key to a property. It carries the sending office and department in English
 * and Nepali, person details, dates, status, type and a nested list of TransactionDetail items.
 * Nothing is computed here, and callers read the fields once Gson has filled them.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.mark_as_received.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. A key missing from the
 * JSON therefore keeps its default, but an explicit JSON null still gives null. Properties typed
 * Any? take any JSON shape, and Gson turns a number there into a Double and an object into a map.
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
    val ownTransaction: Any? = Any(),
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
    val toOfficeDepartmentId: Any? = Any(),
    @SerializedName("transactionCode")
    val transactionCode: String? = "",
    @SerializedName("transactionDate")
    val transactionDate: String? = "",
    @SerializedName("transactionDetails")
    val transactionDetails: List<TransactionDetail>? = listOf(),
    @SerializedName("transactionId")
    val transactionId: Int? = 0,
    @SerializedName("transactionStatus")
    val transactionStatus: String? = "",
    @SerializedName("transactionType")
    val transactionType: String? = ""
)

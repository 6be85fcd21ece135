/*
 * Describes a transaction update request body for Gson, with one constructor property per JSON
 * key, each bound by @SerializedName to a key of the same spelling. The class carries data only
 * and has no logic of its own. Every property is nullable and has a default, so an instance can be
 * built by naming just the fields that matter, with the nested transactionDetails list holding
 * TransactionDetail entries.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.request_dto

import com.google.gson.annotations.SerializedName

/**
 * The defaults decide what an unset field sends: strings go out as "", numbers as 0, booleans as
 * false and lists as [], and each Any() default as an empty JSON object {}, since Gson writes a
 * bare Object that way. For example, UpdateReceivedNumberRequest(transactionId = 12) produces
 * "transactionId":12 alongside "createdDate":"" and "toOffice":{}. Passing null explicitly leaves
 * that key out, because Gson skips nulls unless serializeNulls is enabled. Being a data class,
 * copy() yields a changed request and leaves the original untouched.
 */
data class UpdateReceivedNumberRequest(
    @SerializedName("ccOfficeDetails")
    val ccOfficeDetails: Any? = Any(),
    @SerializedName("ccOffices")
    val ccOffices: List<Any?>? = emptyList(),
    @SerializedName("createdBy")
    val createdBy: Any? = Any(),
    @SerializedName("createdDate")
    val createdDate: String? = "",
    @SerializedName("description")
    val description: Any? = Any(),
    @SerializedName("distributorPeopleNames")
    val distributorPeopleNames: Any? = Any(),
    @SerializedName("docData")
    val docData: Any? = Any(),
    @SerializedName("file")
    val file: Any? = Any(),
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
    @SerializedName("fromTime")
    val fromTime: Any? = Any(),
    @SerializedName("id")
    val id: Any? = Any(),
    @SerializedName("involvedPersonalDetails")
    val involvedPersonalDetails: Any? = Any(),
    @SerializedName("involvedPersonalPojos")
    val involvedPersonalPojos: List<Any?>? = emptyList(),
    @SerializedName("isForwarded")
    val isForwarded: Any? = Any(),
    @SerializedName("isPerson")
    val isPerson: Boolean? = false,
    @SerializedName("isSpecial")
    val isSpecial: Boolean? = false,
    @SerializedName("modifiedBy")
    val modifiedBy: Any? = Any(),
    @SerializedName("modifiedDate")
    val modifiedDate: String? = "",
    @SerializedName("ownTransaction")
    val ownTransaction: Boolean? = false,
    @SerializedName("parentTransactionId")
    val parentTransactionId: Any? = Any(),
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
    @SerializedName("receiverPeopleNames")
    val receiverPeopleNames: Any? = Any(),
    @SerializedName("remarks")
    val remarks: Any? = Any(),
    @SerializedName("saveAsDraft")
    val saveAsDraft: Any? = Any(),
    @SerializedName("toDate")
    val toDate: String? = "",
    @SerializedName("toOffice")
    val toOffice: Any? = Any(),
    @SerializedName("toOfficeDepartmentId")
    val toOfficeDepartmentId: Any? = Any(),
    @SerializedName("toOfficeDepartmentNameEnglish")
    val toOfficeDepartmentNameEnglish: Any? = Any(),
    @SerializedName("toOfficeDepartmentNameNepali")
    val toOfficeDepartmentNameNepali: Any? = Any(),
    @SerializedName("toOfficeNameEnglish")
    val toOfficeNameEnglish: Any? = Any(),
    @SerializedName("toOfficeNameNepali")
    val toOfficeNameNepali: Any? = Any(),
    @SerializedName("toTime")
    val toTime: Any? = Any(),
    @SerializedName("transactionCode")
    val transactionCode: String? = "",
    @SerializedName("transactionDate")
    val transactionDate: String? = "",
    @SerializedName("transactionDetails")
    val transactionDetails: ArrayList<TransactionDetail>? = arrayListOf(),
    @SerializedName("transactionId")
    val transactionId: Int? = 0,
    @SerializedName("transactionStatus")
    val transactionStatus: String? = "",
    @SerializedName("transactionType")
    val transactionType: String? = "",
    @SerializedName("transitOffice")
    val transitOffice: Any? = Any(),
    @SerializedName("travellingPerson")
    val travellingPerson: Any? = Any()
)

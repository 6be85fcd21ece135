/*
 * Carries filter and paging values for a transaction list request, and Gson writes each property
 * under its annotated JSON key.
 */
package com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.request_dto

import com.google.gson.annotations.SerializedName

/**
 * pageNo is the only var, so one instance can change page while its filters stay fixed.
 */
data class PaginatedFilteredTransactionRequestDto(

    @SerializedName("fromDate")
    val fromDate: String? = "",

    @SerializedName("limit")
    val limit: Int? = 0,

    @SerializedName("officeId")
    val officeId: Int? = 0,

    @SerializedName("pageNo")
    var pageNo: Int? = 0,

    @SerializedName("pmisCode")
    val pmisCode: String? = "",

    @SerializedName("searchText")
    val searchText: String? = "",

    @SerializedName("toDate")
    val toDate: String? = "",

    @SerializedName("transactionStatus")
    val transactionStatus: String? = "",

    @SerializedName("transactionType")
    val transactionType: String? = "",

    @SerializedName("type")
    val type: String? = ""

)

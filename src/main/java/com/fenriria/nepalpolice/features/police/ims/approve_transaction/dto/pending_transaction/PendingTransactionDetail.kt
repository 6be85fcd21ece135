/*
 * A Gson-mapped record of one pending transaction: sending office and department, person, dates,
 * status and a list of TransactionDetail lines. Two helpers choose the English or Nepali office
 * and department name, based on the language LocaleManager reports for the given context. Every
 * field is nullable and has a default.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager

/**
 * Because every parameter has a default, a no-argument constructor exists, so fields missing from
 * the JSON keep these defaults, while an explicit JSON null still gives null. Fields typed Any?
 * take whatever JSON type arrives.
 */
data class PendingTransactionDetail(

    @field:SerializedName("createdDate")
    val createdDate: String? = "",

    @field:SerializedName("fromDate")
    val fromDate: Any? = Any(),

    @field:SerializedName("fromOffice")
    val fromOffice: Int? = 0,

    @field:SerializedName("fromOfficeDepartmentId")
    val fromOfficeDepartmentId: Int? = 0,

    @field:SerializedName("fromOfficeDepartmentNameEnglish")
    val fromOfficeDepartmentNameEnglish: String? = "",

    @field:SerializedName("fromOfficeDepartmentNameNepali")
    val fromOfficeDepartmentNameNepali: String? = "",

    @field:SerializedName("fromOfficeNameEnglish")
    val fromOfficeNameEnglish: String? = "",

    @field:SerializedName("fromOfficeNameNepali")
    val fromOfficeNameNepali: String? = "",

    @field:SerializedName("id")
    val id: Any? = Any(),

    @field:SerializedName("isPerson")
    val isPerson: Boolean? = false,

    @field:SerializedName("isSpecial")
    val isSpecial: Boolean? = false,

    @field:SerializedName("modifiedDate")
    val modifiedDate: String? = "",

    @field:SerializedName("ownTransaction")
    val ownTransaction: Boolean? = false,

    @field:SerializedName("personDesignation")
    val personDesignation: String? = "",

    @field:SerializedName("personName")
    val personName: String? = "",

    @field:SerializedName("personNameWithRank")
    val personNameWithRank: String? = "",

    @field:SerializedName("personOffice")
    val personOffice: String? = "",

    @field:SerializedName("pmiscode")
    val pmiscode: Int? = 0,

    @field:SerializedName("remarks")
    val remarks: String? = "",

    @field:SerializedName("toDate")
    val toDate: Any? = Any(),

    @field:SerializedName("toOfficeDepartmentId")
    val toOfficeDepartmentId: Any? = Any(),

    @field:SerializedName("transactionCode")
    val transactionCode: String? = "",

    @field:SerializedName("transactionDate")
    val transactionDate: String? = "",

    @field:SerializedName("transactionDetails")
    val transactionDetails: ArrayList<TransactionDetail>? = ArrayList(),

    @field:SerializedName("transactionId")
    val transactionId: Int? = 0,

    @field:SerializedName("transactionStatus")
    val transactionStatus: String? = "",

    @field:SerializedName("transactionType")
    val transactionType: String? = ""
)
{
    // Returns the English office name when English is selected and the Nepali one in every other
    // case, so the result can be null or empty if the chosen field was.
    fun getOfficeName(baseContext: Context):String?
    {
        // The language is read on each call, so a language switch shows on the next call without
        // rebuilding this object.
        if (LocaleManager.isEnglishSelected(baseContext))
        {
            return this.fromOfficeNameEnglish
        }
        else
        {
            return this.fromOfficeNameNepali
        }
    }

    // Follows the same rule as getOfficeName, for the department name.
    fun getDepartmentName(baseContext: Context):String?
    {
        if (LocaleManager.isEnglishSelected(baseContext))
        {
            return this.fromOfficeDepartmentNameEnglish
        }
        else
        {
            // Any language other than English falls through to the Nepali name.
            return this.fromOfficeDepartmentNameNepali
        }
    }
}

/*
 * Holds one COVID travel registration record as nullable, mutable properties that Gson reads from
 * and writes to JSON under the PascalCase keys in each @SerializedName, so a Kotlin property can
 * be renamed without changing the JSON key. Implementing Serializable lets the whole record go
 * through Java object serialization with no extra code.
 */
package com.fenriria.nepalpolice.features.generalpublic.covid.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, and any
 * key missing from the JSON stays null. The arrival and travel Lat/Lng fields are typed Any?, so
 * Gson stores whatever JSON type it finds: 27.7 becomes a Double, "27.7" becomes a String and an
 * object becomes a map, so callers must check the type before using it. The CreatedAtLocation
 * coordinates are plain Strings. A JSON value such as 3.5 in an Int? id field makes Gson fail.
 * Because the class is a data class with var fields, equals and hashCode use the current values,
 * so changing a field after adding the record to a HashSet leaves it under the wrong hash.
 */
data class CovidForm(

    @SerializedName("ArrivedAtBorder")
    var arrivedAtBorder: String? = null,
    @SerializedName("ArrivedDate")
    var arrivedDate: String? = null,
    @SerializedName("ArrivedFrom")
    var arrivedFrom: String? = null,
    @SerializedName("ArrivedFromLat")
    var arrivedFromLat: Any? = null,
    @SerializedName("ArrivedFromLng")
    var arrivedFromLng: Any? = null,
    @SerializedName("ArrivedMeansOfTransportation")
    var arrivedMeansOfTransportation: String? = null,
    @SerializedName("ContactNumber")
    var contactNumber: String? = null,
    @SerializedName("CreatedAtLocation")
    var createdAtLocation: String? = null,
    @SerializedName("CreatedAtLocationLat")
    var createdAtLocationLat: String? = null,
    @SerializedName("CreatedAtLocationLng")
    var createdAtLocationLng: String? = null,
    @SerializedName("CreatedBy")
    var createdBy: String? = null,
    @SerializedName("CreatedDate")
    var createdDate: String? = null,
    @SerializedName("Dob")
    var dob: String? = null,
    @SerializedName("Email")
    var email: String? = null,
    @SerializedName("FirstName")
    var firstName: String? = null,
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("IdNumber")
    var idNumber: String? = null,
    @SerializedName("IdType")
    var idType: String? = null,
    @SerializedName("LastName")
    var lastName: String? = null,
    @SerializedName("MobileNumber")
    var mobileNumber: String? = null,
    @SerializedName("PDistrictId")
    var pDistrictId: Int? = null,
    @SerializedName("PDistrictName")
    var pDistrictName: String? = null,
    @SerializedName("PPalikaId")
    var pPalikaId: Int? = null,
    @SerializedName("PPalikaName")
    var pPalikaName: String? = null,
    @SerializedName("PProvinceId")
    var pProvinceId: Int? = null,
    @SerializedName("PProvinceName")
    var pProvinceName: String? = null,
    @SerializedName("Remarks")
    var remarks: String? = null,
    @SerializedName("Sex")
    var sex: String? = null,
    @SerializedName("TDistrictId")
    var tDistrictId: Int? = null,
    @SerializedName("TDistrictName")
    var tDistrictName: String? = null,
    @SerializedName("TPalikaId")
    var tPalikaId: Int? = null,
    @SerializedName("TPalikaName")
    var tPalikaName: String? = null,
    @SerializedName("TProvinceId")
    var tProvinceId: Int? = null,
    @SerializedName("TProvinceName")
    var tProvinceName: String? = null,
    @SerializedName("TransportRegisterNo")
    var transportRegisterNo: String? = null,
    @SerializedName("TransportType")
    var transportType: String? = null,
    @SerializedName("TravelMeansOfTransportation")
    var travelMeansOfTransportation: String? = null,
    @SerializedName("TravelThrough")
    var travelThrough: String? = null,
    @SerializedName("TravelTo")
    var travelTo: String? = null,
    @SerializedName("TravelToLat")
    var travelToLat: Any? = null,
    @SerializedName("TravelToLng")
    var travelToLng: Any? = null,
    @SerializedName("UpdatedBy")
    var updatedBy: String? = null,
    @SerializedName("UpdatedDate")
    var updatedDate: String? = null
) : Serializable

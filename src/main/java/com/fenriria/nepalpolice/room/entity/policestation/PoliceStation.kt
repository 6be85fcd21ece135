/*
 * Holds one police station record that Gson fills from the JSON keys named in each
 * @SerializedName, with nullable fields defaulting to empty or zero values. The phone helpers
 * cooperate: getPhoneNumbers asks isPhoneNumberAvailable whether any of the four phone fields has
 * text, then either joins those numbers through getConcatenatedPhoneNumbers or returns the fixed
 * fallback "100". populateWithDummyNumbers overwrites all four phone fields in place.
 */
package com.fenriria.nepalpolice.room.entity.policestation

import com.google.gson.annotations.SerializedName
import timber.log.Timber

data class PoliceStation(
    var id: Long = 0,
    @SerializedName("Id")
    var sId: Long? = 0,
    @SerializedName("Dcode")
    var dcode: String? = "",
    @SerializedName("DistrictName")
    var districtName: String? = "",
    @SerializedName("EngName")
    var engName: String? = "",
    @SerializedName("NepName")
    var nepName: String? = "",
    @SerializedName("Gid")
    var gid: Int? = 0,
    @SerializedName("IsKathmandu")
    var isKathmandu: Boolean? = false,
    @SerializedName("Latitude")
    var latitude: Double? = 0.0,
    @SerializedName("Longitude")
    var longitude: Double? = 0.0,
    @SerializedName("Name")
    var name: String? = "",
    @SerializedName("NamePreet")
    var namePreet: String? = "",
    @SerializedName("OfficeType")
    var officeTyp: String? = "",
    @SerializedName("PhoneNumber")
    var phonenumber: String? = "",
    @SerializedName("PlaceName")
    var placeName: String? = "",
    @SerializedName("Province")
    var province: Int? = 0,
    @SerializedName("Type")
    var type: String? = "",
    @SerializedName("ValleyName")
    var valleyName: String? = "",
    @SerializedName("DutyOfficePhoneNumber")
    var dutyOfficePhoneNumber: String? = "",
    @SerializedName("InChargePhoneNumber")
    var inchargePhoneNumber: String? = "",
    @SerializedName("Landline")
    var landline: String? = "",
    @SerializedName("GeoJson")
    var geoJson: String? = "",
    @SerializedName("Distance")
    var distance: Double = 0.0
) {
   /**
    * Falls back to "100" only when every one of the four phone fields is null, empty or
    * whitespace-only, so the concatenation is never asked to build an empty string.
    */
   fun getPhoneNumbers() =
       if (isPhoneNumberAvailable()){
           Timber.v("Phone numbers available, providing concatenated phone numbers")
           getConcatenatedPhoneNumbers()
       }else{
           Timber.v("No phone numbers available, providing default police phone number")
           "100"
       }

    /**
     * True as soon as at least one of the four fields has non-blank text.
     */
    fun isPhoneNumberAvailable() =
        !(phonenumber.isNullOrBlank() && dutyOfficePhoneNumber.isNullOrBlank()
                && inchargePhoneNumber.isNullOrBlank() && landline.isNullOrBlank())


    /**
     * Appends the non-blank numbers in the fixed order phone, duty office, in-charge, landline,
     * putting ", " after each of the first three but not after the landline.
     */
    fun getConcatenatedPhoneNumbers() : String {
        var concatenatedNumber = StringBuilder()
        if (!phonenumber.isNullOrBlank()) {
            concatenatedNumber.append(phonenumber)
            concatenatedNumber.append(", ")
        }
        if (!dutyOfficePhoneNumber.isNullOrBlank()) {
            concatenatedNumber.append(dutyOfficePhoneNumber)
            concatenatedNumber.append(", ")
        }
        if (!inchargePhoneNumber.isNullOrBlank()) {
            concatenatedNumber.append(inchargePhoneNumber)
            concatenatedNumber.append(", ")
        }
        if (!landline.isNullOrBlank()) {
            concatenatedNumber.append(landline)
        }

        val concatenatedNumbers = concatenatedNumber.toString()
        Timber.v("Concatenated phone numbers -> $concatenatedNumbers")
        // A trailing separator remains when the landline is missing
        val lastTwoCharacters = concatenatedNumbers.takeLast(2)
        Timber.v("Last 2 characters $lastTwoCharacters")
        val isCommaAtLast = lastTwoCharacters == ", "
        Timber.v("Has comma at last -> $isCommaAtLast")
        // At most one separator can trail, so dropping two characters once is enough; an empty
        // string is returned unchanged.
        return if (isCommaAtLast) concatenatedNumbers.dropLast(2) else concatenatedNumbers
    }

    /**
     * After this call, isPhoneNumberAvailable is true and getPhoneNumbers returns all four numbers
     * joined.
     */
    fun populateWithDummyNumbers(){
        phonenumber = "9841010101"
        dutyOfficePhoneNumber = "9841123123"
        inchargePhoneNumber = "9841456456"
        landline = "015532123"
    }


}

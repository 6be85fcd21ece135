/*
 * Holds one training record of a personnel profile as nullable strings that default to empty, plus
 * a serial number.
 */
package com.fenriria.nepalpolice.room.entity.pmis_profile

data class PmisTraining (
  val batchNo: String? = "",
  val countryName: String? = "",
  val division: String? = "",
  val divisionCode: String? = "",
  val divisionName: String? = "",
  val endDateAd: String? = "",
  val endDateBs: String? = "",
  val instituteNameEn: String? = "",
  val instituteNameNp: String? = "",
  val isVerified: String? = "",
  val marksObtained: String? = "",
  val nameNp: String? = "",
  val percentage: String? = "",
  val personnelId: String? = "",
  val personnelTrainingId: String? = "",
  val startDateAd: String? = "",
  val startDateBs: String? = "",
  val trainingNameEn: String? = "",
  val trainingNameNp: String? = ""

){
  /**
   * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; a copy
   * starts at 0.
   */
  var serialNumber : Int = 0
}

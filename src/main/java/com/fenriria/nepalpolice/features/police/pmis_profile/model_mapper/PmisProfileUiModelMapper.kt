/*
 * Turns cached PMIS profile entities (personal details, education, training and job records) into
 * UI model objects. Each mapper copies entity fields into the UI constructor, most of them through
 * emptyIfNull. Then, in an apply block on the new object, it fills the few display fields that
 * exist in an English and a non-English column. It picks between them by asking LocaleManager
 * whether English is selected for the given Context. The four methods share no state and can be
 * called in any order.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.model_mapper

import android.content.Context
import com.fenriria.nepalpolice.features.police.pmis_profile.dto.PmisProfileDetailsUi
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.education.dto.PmisEducationUi
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.job.dto.PmisJobUi
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.training.dto.PmisTrainingUi
import com.fenriria.nepalpolice.framework.extensions.emptyIfNull
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisEducation
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisJob
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPersonalDetails
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisTraining
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager

/**
 * The only input besides the entity is the Context, used just for the locale check. Results
 * therefore reflect the locale at the moment of mapping and are not updated if the language
 * changes later.
 */
object PmisProfileUiModelMapper {

    /**
     * Builds PmisProfileDetailsUi from a PmisPersonalDetails row. The position name, full name and
     * working office name are left out of the constructor and set by the locale branch below.
     */
    fun mapPmisProfileDetails(cacheEntity: PmisPersonalDetails, baseContext: Context): PmisProfileDetailsUi {

        // All constructor arguments except serialNumber go through emptyIfNull. serialNumber is
        // copied as is, so its type must already match what PmisProfileDetailsUi expects.
        return PmisProfileDetailsUi(
                birthDistrictId = cacheEntity.birthDistrictId.emptyIfNull,
                bloodGrpName = cacheEntity.bloodGrpName.emptyIfNull,
                cifNumber = cacheEntity.cifNumber.emptyIfNull,
                citizenshipNumber = cacheEntity.citizenshipNumber.emptyIfNull,
                code = cacheEntity.code.emptyIfNull,
                contactPhone = cacheEntity.contactPhone.emptyIfNull,
                currentKaajDateBs = cacheEntity.currentKaajDateBs.emptyIfNull,
                currentKaajOfficeName = cacheEntity.currentKaajOfficeName.emptyIfNull,
                currentPositionDateBs = cacheEntity.currentPositionDateBs.emptyIfNull,
                dobAd = cacheEntity.dobAd.emptyIfNull,
                dobBs = cacheEntity.dobBs.emptyIfNull,
                email = cacheEntity.email.emptyIfNull,
                firstName = cacheEntity.firstName.emptyIfNull,
                gender = cacheEntity.gender.emptyIfNull,
                lastName = cacheEntity.lastName.emptyIfNull,
                migDistrict = cacheEntity.migDistrict.emptyIfNull,
                migFedWardNo = cacheEntity.migFedWardNo.emptyIfNull,
                migMun = cacheEntity.migMun.emptyIfNull,
                migProvince = cacheEntity.migProvince.emptyIfNull,
                mobileNoPersonal = cacheEntity.mobileNoPersonal.emptyIfNull,
                mobileNumber = cacheEntity.mobileNumber.emptyIfNull,
                panNumber = cacheEntity.panNumber.emptyIfNull,
                permaFedDistrictId = cacheEntity.permaFedDistrictId.emptyIfNull,
                permaFedMunId = cacheEntity.permaFedMunId.emptyIfNull,
                permaFedProvinceId = cacheEntity.permaFedProvinceId.emptyIfNull,
                permaFedWardNo = cacheEntity.permaFedWardNo.emptyIfNull,
                permanentDistrictName = cacheEntity.permanentDistrictName.emptyIfNull,
                permanentToleName = cacheEntity.permanentToleName.emptyIfNull,
                permanentVdcMun = cacheEntity.permanentVdcMun.emptyIfNull,
                permanentVdcMunName = cacheEntity.permanentVdcMunName.emptyIfNull,
                permanentWardNo = cacheEntity.permanentWardNo.emptyIfNull,
                permanentZoneName = cacheEntity.permanentZoneName.emptyIfNull,
                photopath = cacheEntity.photopath.emptyIfNull,
                policeIdNumber = cacheEntity.policeIdNumber.emptyIfNull,
                policeNumber = cacheEntity.policeNumber.emptyIfNull,
                providentFundNumber = cacheEntity.providentFundNumber.emptyIfNull,
                retireDateAd = cacheEntity.retireDateAd.emptyIfNull,
                retireDateBs = cacheEntity.retireDateBs.emptyIfNull,
                status = cacheEntity.status.emptyIfNull,
                tempDistrictName = cacheEntity.tempDistrictName.emptyIfNull,
                tempFedDistrictId = cacheEntity.tempFedDistrictId.emptyIfNull,
                tempFedMunId = cacheEntity.tempFedMunId.emptyIfNull,
                tempFedProvinceId = cacheEntity.tempFedProvinceId.emptyIfNull,
                tempFedWardNo = cacheEntity.tempFedWardNo.emptyIfNull,
                tempToleName = cacheEntity.tempToleName.emptyIfNull,

                tempVdcMunName = cacheEntity.tempVdcMunName.emptyIfNull,
                tempWardNo = cacheEntity.tempWardNo.emptyIfNull,
                tempZoneName = cacheEntity.tempZoneName.emptyIfNull,
                serialNumber = cacheEntity.serialNumber
        ).apply {

            // The locale is read once per call. With English selected, the three display fields
            // come from the En-suffixed columns; otherwise they come from the unsuffixed ones.
            if (LocaleManager.isEnglishSelected(baseContext)) {
                currentPositionName = cacheEntity.currentPositionNameEn.emptyIfNull
                // The English full name is read from enfullname and the other from fullname, two
                // separate cached columns, rather than being built from firstName and lastName.
                fullName = cacheEntity.enfullname.emptyIfNull
                workingOfficeName = cacheEntity.workingOfficeNameEn.emptyIfNull
            } else {
                // Non-English branch: the same three UI fields are filled from the columns without
                // the En suffix, so the UI object carries one value per field whatever the locale.
                currentPositionName = cacheEntity.currentPositionName.emptyIfNull
                fullName = cacheEntity.fullname.emptyIfNull
                workingOfficeName = cacheEntity.workingOfficeName.emptyIfNull
            }

        }
    }


    /**
     * Maps one PmisEducation row to PmisEducationUi in the same pattern as the personal-details
     * mapper: copy the plain fields, then pick the locale-dependent ones.
     */
    fun mapPmisEducation(cacheEntity: PmisEducation, baseContext: Context): PmisEducationUi {

        // countryNameNp is copied without any locale choice, so only name and instituteName switch
        // with the language setting.
        return PmisEducationUi(
                cgpa = cacheEntity.cgpa.emptyIfNull,
                completedDateAd = cacheEntity.completedDateAd.emptyIfNull,
                completedDateBs = cacheEntity.completedDateBs.emptyIfNull,
                countryNameNp = cacheEntity.countryNameNp.emptyIfNull,
                division = cacheEntity.division.emptyIfNull,
                divisionCode = cacheEntity.divisionCode.emptyIfNull,
                divisionName = cacheEntity.divisionName.emptyIfNull,
                facultyId = cacheEntity.facultyId.emptyIfNull,
                facultyName = cacheEntity.facultyName.emptyIfNull,
                grade = cacheEntity.grade.emptyIfNull,
                instituteId = cacheEntity.instituteId.emptyIfNull,
                isVerified = cacheEntity.isVerified.emptyIfNull,
                marksObtained = cacheEntity.marksObtained.emptyIfNull,
                percentage = cacheEntity.percentage.emptyIfNull,
                personnelEducationId = cacheEntity.personnelEducationId.emptyIfNull,
                serialNumber = cacheEntity.serialNumber
        ).apply {

            // English selected: name comes from nameEn and instituteName from instituteNameEn.
            if (LocaleManager.isEnglishSelected(baseContext)) {
                name = cacheEntity.nameEn.emptyIfNull
                instituteName = cacheEntity.instituteNameEn.emptyIfNull
            } else {
                // Otherwise the Np-suffixed columns are used, for example name from nameNp and
                // instituteName from instituteNameNp.
                name = cacheEntity.nameNp.emptyIfNull
                instituteName = cacheEntity.instituteNameNp.emptyIfNull

            }

        }
    }


    /**
     * Maps one PmisTraining row to PmisTrainingUi in the same copy-then-localise way.
     */
    fun mapPmisTraining(cacheEntity: PmisTraining, baseContext: Context): PmisTrainingUi {

        // The constructor sets name from nameNp in every locale, and countryName is copied without
        // a locale choice. Only instituteName and trainingName switch, in the apply block below.
        return PmisTrainingUi(
                batchNo = cacheEntity.batchNo.emptyIfNull,
                countryName = cacheEntity.countryName.emptyIfNull,
                division = cacheEntity.division.emptyIfNull,
                divisionCode = cacheEntity.divisionCode.emptyIfNull,
                divisionName = cacheEntity.divisionName.emptyIfNull,
                endDateAd = cacheEntity.endDateAd.emptyIfNull,
                endDateBs = cacheEntity.endDateBs.emptyIfNull,
                isVerified = cacheEntity.isVerified.emptyIfNull,
                name = cacheEntity.nameNp.emptyIfNull,
                marksObtained = cacheEntity.marksObtained.emptyIfNull,
                percentage = cacheEntity.percentage.emptyIfNull,
                personnelId = cacheEntity.personnelId.emptyIfNull,
                personnelTrainingId = cacheEntity.personnelTrainingId.emptyIfNull,
                startDateAd = cacheEntity.startDateAd.emptyIfNull,
                startDateBs = cacheEntity.startDateBs.emptyIfNull,
                serialNumber = cacheEntity.serialNumber
        ).apply {

            // English selected: instituteName and trainingName come from the En columns; otherwise
            // they come from the Np columns.
            if (LocaleManager.isEnglishSelected(baseContext)) {
                instituteName = cacheEntity.instituteNameEn.emptyIfNull
                trainingName = cacheEntity.trainingNameEn.emptyIfNull
            } else {
                instituteName = cacheEntity.instituteNameNp.emptyIfNull
                trainingName = cacheEntity.trainingNameNp.emptyIfNull
            }
        }
    }


    /**
     * Maps one PmisJob row to PmisJobUi. Unlike the other three mappers, it passes no
     * serialNumber, and only currentOfficeName depends on the locale.
     */
    fun mapPmisJob(cacheEntity: PmisJob, baseContext: Context): PmisJobUi {


        // Every position, location and special-sector name here is copied from a single column
        // with no language variant chosen. For example, currentPositionName is taken as is here,
        // while the personal-details mapper picks it per locale.
        return PmisJobUi(
                currentKaajDateAd = cacheEntity.currentKaajDateAd.emptyIfNull,
                currentKaajDateBs = cacheEntity.currentKaajDateBs.emptyIfNull,
                currentKaajLocationName = cacheEntity.currentKaajLocationName.emptyIfNull,
                currentKaajOfficeName = cacheEntity.currentKaajOfficeName.emptyIfNull,
                currentKaajPositionName = cacheEntity.currentKaajPositionName.emptyIfNull,
                currentLocationName = cacheEntity.currentLocationName.emptyIfNull,
                currentPositionDateAd = cacheEntity.currentPositionDateAd.emptyIfNull,
                currentPositionDateBs = cacheEntity.currentPositionDateBs.emptyIfNull,
                currentPositionName = cacheEntity.currentPositionName.emptyIfNull,
                currentSpecialSectorName = cacheEntity.currentSpecialSectorName.emptyIfNull,
                jobJoinType = cacheEntity.jobJoinType.emptyIfNull,
                jobStatus = cacheEntity.jobStatus.emptyIfNull,
                jobStatusName = cacheEntity.jobStatusName.emptyIfNull,
                joinedBatchNo = cacheEntity.joinedBatchNo.emptyIfNull,
                joinedDateAd = cacheEntity.joinedDateAd.emptyIfNull,
                joinedDateBs = cacheEntity.joinedDateBs.emptyIfNull,
                joinedLocationId = cacheEntity.joinedLocationId.emptyIfNull,
                kaajSpecialSectorName = cacheEntity.kaajSpecialSectorName.emptyIfNull,
                leftDateAd = cacheEntity.leftDateAd.emptyIfNull,
                leftDateBs = cacheEntity.leftDateBs.emptyIfNull,
                retireAgeLimit = cacheEntity.retireAgeLimit.emptyIfNull,
                retireAgeLimitBs = cacheEntity.retireAgeLimitBs.emptyIfNull,
                retireDateAd = cacheEntity.retireDateAd.emptyIfNull,
                retireDateBs = cacheEntity.retireDateBs.emptyIfNull,
                retirePositionTerm = cacheEntity.retirePositionTerm.emptyIfNull,
                retirePositionTermBs = cacheEntity.retirePositionTermBs.emptyIfNull,
                retireServicePeriod = cacheEntity.retireServicePeriod.emptyIfNull,
                retireServicePeriodBs = cacheEntity.retireServicePeriodBs.emptyIfNull,
                serviceTypeName = cacheEntity.serviceTypeName.emptyIfNull).apply {

            // Office name: currentOfficeNameEn when English is selected, otherwise
            // currentOfficeName.
            if (LocaleManager.isEnglishSelected(baseContext)) {
                currentOfficeName = cacheEntity.currentOfficeNameEn.emptyIfNull
            } else {
                // Both branches assign the same property, so currentOfficeName is set exactly once
                // per mapped object.
                currentOfficeName = cacheEntity.currentOfficeName.emptyIfNull
            }
        }
    }
}

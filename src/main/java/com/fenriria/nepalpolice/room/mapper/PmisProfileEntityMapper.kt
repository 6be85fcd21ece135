/*
 * Converts the profile DTOs for one person's personnel record into the entity classes of the
 * room.entity.pmis_profile package. Each list type follows one pattern. A public mapAll function
 * maps every element through a private single-item function. That function builds the entity from
 * the DTO fields and then sets serialNumber from rnum when rnum is present. Job and personal
 * details are single objects copied field by field, and the PWF history has two parts: a list of
 * rows, and a summary built from the first entry of several lists. The object keeps no state, so
 * its functions can be called in any order.
 */
package com.fenriria.nepalpolice.room.mapper

import com.fenriria.nepalpolice.features.police.pmis_profile.dto.PmisProfileDetailsDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.awards.dto.PmisAwardsDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.education.dto.PmisEducationDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.job.dto.PmisJobDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.loan_installment.dto.PmisLoanInstallmentDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.punishment.dto.PmisPunishmentDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.dto.PmisPwfInstallmentDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto.PmisPwfHistoryDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto.PwfHistoryItemDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.relatives.dto.PmisRelativeDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.service.dto.PmisServiceDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.sfwp_installment.dto.PmisSfwpInstallmentDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.training.dto.PmisTrainingDto
import com.fenriria.nepalpolice.framework.extensions.emptyIfNull
import com.fenriria.nepalpolice.framework.extensions.formatUsingNepaliCurrencySystem
import com.fenriria.nepalpolice.framework.extensions.zeroIfNull
import com.fenriria.nepalpolice.framework.extensions.zeroIfNullOrBlank
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisAward
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisEducation
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisJob
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanInstallment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPersonalDetails
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPunishment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistory
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistorySummary
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfInstallment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisRelative
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisService
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisSfwpInstallment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisTraining
import timber.log.Timber

/**
 * Stateless singleton. Every function reads only its argument and returns a new entity or list,
 * and nothing here writes to a database itself.
 */
object PmisProfileEntityMapper {
    /**
     * Keeps input order and size, so an empty list gives an empty list and the n-th relative DTO
     * becomes the n-th entity.
     */
    fun mapAllRelativesToCacheEntity(responses: List<PmisRelativeDto>): List<PmisRelative> {
        return responses.map { mapRelativeToCacheEntity(it) }
    }

    /**
     * Every text field passes through emptyIfNull before it reaches the constructor. serialNumber
     * is not a constructor argument here and is assigned afterwards on the built object, so it has
     * to stay a mutable property of PmisRelative.
     */
    private fun mapRelativeToCacheEntity(response: PmisRelativeDto): PmisRelative {
        val pmisRelative = PmisRelative(
                nameEn = response.nameEn.emptyIfNull,
                nameNp = response.nameNp.emptyIfNull,
                nata = response.nata.emptyIfNull,
                occupation = response.occupation.emptyIfNull,
                religion = response.religion.emptyIfNull
        )
        // Only a non-null rnum sets serialNumber. When rnum is null, the property keeps whatever
        // value PmisRelative gives it on construction. The verbose Timber line records each serial
        // number that is applied.
        response.rnum?.toInt()?.let {
            Timber.v("We have valid serial number ($it)")
            pmisRelative.serialNumber = it
        }
        return pmisRelative
    }

    /**
     * Same one-to-one mapping as for relatives, keeping order and size.
     */
    fun mapAllEducationToCacheEntity(responses: List<PmisEducationDto>): List<PmisEducation> {
        return responses.map { mapEducationToCacheEntity(it) }
    }

    /**
     * Unlike relatives and awards, every education field is copied as is with no emptyIfNull, so
     * null DTO values reach the entity unchanged. This only compiles while the entity's parameter
     * types accept the DTO's nullability, so tightening one side means changing the other.
     */
    private fun mapEducationToCacheEntity(response: PmisEducationDto): PmisEducation {
        val pmisEducation = PmisEducation(
                cgpa = response.cgpa,
                completedDateAd = response.completedDateAd,
                completedDateBs = response.completedDateBs,
                countryNameNp = response.countryNameNp,
                division = response.division,
                divisionCode = response.divisionCode,
                divisionName = response.divisionName,
                facultyId = response.facultyId,
                facultyName = response.facultyName,
                grade = response.grade,
                instituteId = response.instituteId,
                instituteNameEn = response.instituteNameEn,
                instituteNameNp = response.instituteNameNp,
                isVerified = response.isVerified,
                marksObtained = response.marksObtained,
                nameEn = response.nameEn,
                nameNp = response.nameNp,
                percentage = response.percentage,
                personnelEducationId = response.personnelEducationId
        )
        // Same serial number rule as for relatives, including the verbose log of each applied
        // value.
        response.rnum?.toInt()?.let {
            Timber.v("We have valid serial number ($it)")
            pmisEducation.serialNumber = it
        }
        return pmisEducation
    }

    /**
     * Maps each training DTO to one entity, in the same order.
     */
    fun mapAllTrainingToCacheEntity(responses: List<PmisTrainingDto>): List<PmisTraining> {
        return responses.map { mapTrainingToCacheEntity(it) }
    }

    /**
     * Fields are copied without emptyIfNull, as for education, so nulls carry through to
     * PmisTraining unchanged.
     */
    private fun mapTrainingToCacheEntity(response: PmisTrainingDto): PmisTraining {
        val pmisTraining = PmisTraining(
                batchNo = response.batchNo,
                countryName = response.countryName,
                division = response.division,
                divisionCode = response.divisionCode,
                divisionName = response.divisionName,
                endDateAd = response.endDateAd,
                endDateBs = response.endDateBs,
                instituteNameEn = response.instituteNameEn,
                instituteNameNp = response.instituteNameNp,
                isVerified = response.isVerified,
                marksObtained = response.marksObtained,
                nameNp = response.nameNp,
                percentage = response.percentage,
                personnelId = response.personnelId,
                personnelTrainingId = response.personnelTrainingId,
                startDateAd = response.startDateAd,
                startDateBs = response.startDateBs,
                trainingNameEn = response.trainingNameEn,
                trainingNameNp = response.trainingNameNp
        )
        // A null rnum leaves serialNumber untouched. Unlike relatives and education, no log line
        // is written here.
        response.rnum?.toInt()?.let {
            pmisTraining.serialNumber = it
        }
        return pmisTraining
    }

    /**
     * One award entity per DTO, order kept.
     */
    fun mapAllAwardsToCacheEntity(responses: List<PmisAwardsDto>): List<PmisAward> {
        return responses.map { mapAwardToCacheEntity(it) }
    }

    /**
     * Every award field goes through emptyIfNull, including cashAmount, isVerified and
     * personnelAwardId. cashAmount is not parsed or formatted here, in contrast to the loan and
     * SFWP installment amounts further down.
     */
    private fun mapAwardToCacheEntity(response: PmisAwardsDto): PmisAward {
        val pmisAward = PmisAward(
                authDesigName = response.authDesigName.emptyIfNull,
                authName = response.authName.emptyIfNull,
                authNameCommon = response.authNameCommon.emptyIfNull,
                authOrgName = response.authOrgName.emptyIfNull,
                authOrgNameCommon = response.authOrgNameCommon.emptyIfNull,
                authorizedAwardType = response.authorizedAwardType.emptyIfNull,
                authorizedOfficeName = response.authorizedOfficeName.emptyIfNull,
                authorizedOrgType = response.authorizedOrgType.emptyIfNull,
                authorizedPositionName = response.authorizedPositionName.emptyIfNull,
                awardDateAd = response.awardDateAd.emptyIfNull,
                awardDateBs = response.awardDateBs.emptyIfNull,
                awardName = response.awardName.emptyIfNull,
                cashAmount = response.cashAmount.emptyIfNull,
                countryNameNp = response.countryNameNp.emptyIfNull,
                fromDept = response.fromDept.emptyIfNull,
                fromGrade = response.fromGrade.emptyIfNull,
                fromLoc = response.fromLoc.emptyIfNull,
                fromOffice = response.fromOffice.emptyIfNull,
                fromPost = response.fromPost.emptyIfNull,
                givenbyAuthDesig = response.givenbyAuthDesig.emptyIfNull,
                givenbyAuthOffice = response.givenbyAuthOffice.emptyIfNull,
                givenbyAuthOrg = response.givenbyAuthOrg.emptyIfNull,
                givenbyAuthPerson = response.givenbyAuthPerson.emptyIfNull,
                givenbyPostName = response.givenbyPostName.emptyIfNull,
                gradeAdded = response.gradeAdded.emptyIfNull,
                isVerified = response.isVerified.emptyIfNull,
                letter = response.letter.emptyIfNull,
                personnelAwardId = response.personnelAwardId.emptyIfNull,
                posDegNameNp = response.posDegNameNp.emptyIfNull,
                status = response.status.emptyIfNull
        )
        // serialNumber is set after construction, and only when rnum is non-null.
        response.rnum?.toInt()?.let {
            pmisAward.serialNumber = it
        }

        return pmisAward
    }

    /**
     * One service entity per DTO, order kept.
     */
    fun mapAllServicesToCacheEntity(responses: List<PmisServiceDto>): List<PmisService> {
        return responses.map { mapServiceToCacheEntity(it) }
    }

    /**
     * Every property goes through emptyIfNull. Two names differ between DTO and entity:
     * authOrgaisation feeds authOrganisation, and nameall feeds nameAll, so renaming either side
     * means updating that pairing. The Ad and Bs date fields are copied separately, and nothing
     * here converts one into the other.
     */
    private fun mapServiceToCacheEntity(response: PmisServiceDto): PmisService {
        val pmisService = PmisService(
                activityDateAd = response.activityDateAd.emptyIfNull,
                activityDateBs = response.activityDateBs.emptyIfNull,
                activityReasonId = response.activityReasonId.emptyIfNull,
                activityReasonName = response.activityReasonName.emptyIfNull,
                activityType = response.activityType.emptyIfNull,
                activityTypeId = response.activityTypeId.emptyIfNull,
                authDesigName = response.authDesigName.emptyIfNull,
                authDesignation = response.authDesignation.emptyIfNull,
                authName = response.authName.emptyIfNull,
                authOrgName = response.authOrgName.emptyIfNull,
                authOrganisation = response.authOrgaisation.emptyIfNull,
                authorizedOfficeName = response.authorizedOfficeName.emptyIfNull,
                authorizedOrgName = response.authorizedOrgName.emptyIfNull,
                authorizedOrgType = response.authorizedOrgType.emptyIfNull,
                authorizedPositionName = response.authorizedPositionName.emptyIfNull,
                cancelledDateAd = response.cancelledDateAd.emptyIfNull,
                cancelledDateBs = response.cancelledDateBs.emptyIfNull,
                code = response.code.emptyIfNull,
                currentOffice = response.currentOffice.emptyIfNull,
                currentOfficeId = response.currentOfficeId.emptyIfNull,
                currentPosition = response.currentPosition.emptyIfNull,
                displayOrder = response.displayOrder.emptyIfNull,
                fromLocation = response.fromLocation.emptyIfNull,
                fromLocationId = response.fromLocationId.emptyIfNull,
                fromOffice = response.fromOffice.emptyIfNull,
                fromOfficeId = response.fromOfficeId.emptyIfNull,
                fromPositionId = response.fromPositionId.emptyIfNull,
                fromPost = response.fromPost.emptyIfNull,
                fromServiceType = response.fromServiceType.emptyIfNull,
                fromServiceTypeId = response.fromServiceTypeId.emptyIfNull,
                fromSpecialSectorName = response.fromSpecialSectorName.emptyIfNull,
                fullName = response.fullName.emptyIfNull,
                groupActivityId = response.groupActivityId.emptyIfNull,
                incharge = response.incharge.emptyIfNull,
                isCancelled = response.isCancelled.emptyIfNull,
                isVerified = response.isVerified.emptyIfNull,
                letter = response.letter.emptyIfNull,
                name = response.name.emptyIfNull,
                nameAll = response.nameall.emptyIfNull,
                orderDateBs = response.orderDateBs.emptyIfNull,
                personId = response.personId.emptyIfNull,
                personnelActivityId = response.personnelActivityId.emptyIfNull,
                personnelId = response.personnelId.emptyIfNull,
                policeIdNumber = response.policeIdNumber.emptyIfNull,
                policeNumber = response.policeNumber.emptyIfNull,
                remarks = response.remarks.emptyIfNull,
                replacedCode = response.replacedCode.emptyIfNull,
                replacedPersonnelId = response.replacedPersonnelId.emptyIfNull,
                replacedPersonnelName = response.replacedPersonnelName.emptyIfNull,
                replacedPoliceIdNumber = response.replacedPoliceIdNumber.emptyIfNull,
                reportingDateAd = response.reportingDateAd.emptyIfNull,
                reportingDateBs = response.reportingDateBs.emptyIfNull,
                seniorityNumber = response.seniorityNumber.emptyIfNull,
                status = response.status.emptyIfNull,
                toGrade = response.toGrade.emptyIfNull,
                toInchargeType = response.toInchargeType.emptyIfNull,
                toLocation = response.toLocation.emptyIfNull,
                toLocationId = response.toLocationId.emptyIfNull,
                toOffice = response.toOffice.emptyIfNull,
                toOfficeId = response.toOfficeId.emptyIfNull,
                toOfficeTinpuste = response.toOfficeTinpuste.emptyIfNull,
                toPositionId = response.toPositionId.emptyIfNull,
                toPost = response.toPost.emptyIfNull,
                toPostTinpuste = response.toPostTinpuste.emptyIfNull,
                toServiceType = response.toServiceType.emptyIfNull,
                toServiceTypeId = response.toServiceTypeId.emptyIfNull,
                toSpecialSectorName = response.toSpecialSectorName.emptyIfNull
        )
        // Same optional serial number assignment as the other list types, after the entity is
        // built.
        response.rnum?.toInt()?.let {
            pmisService.serialNumber = it
        }
        return pmisService
    }

    /**
     * One punishment entity per DTO, order kept.
     */
    fun mapAllPunishmentsToCacheEntity(responses: List<PmisPunishmentDto>): List<PmisPunishment> {
        return responses.map { mapPunishmentToCacheEntity(it) }
    }

    /**
     * All fields pass through emptyIfNull. The from and to punishment dates are kept as separate
     * Ad and Bs values, exactly as received.
     */
    private fun mapPunishmentToCacheEntity(response: PmisPunishmentDto): PmisPunishment {
        val pmisPunishment = PmisPunishment(
                authDesigName = response.authDesigName.emptyIfNull,
                authName = response.authName.emptyIfNull,
                authOffice = response.authOffice.emptyIfNull,
                authOrgName = response.authOrgName.emptyIfNull,
                authPosition = response.authPosition.emptyIfNull,
                authorizedOfficeName = response.authorizedOfficeName.emptyIfNull,
                authorizedOrgType = response.authorizedOrgType.emptyIfNull,
                authorizedPositionName = response.authorizedPositionName.emptyIfNull,
                fromDept = response.fromDept.emptyIfNull,
                fromGrade = response.fromGrade.emptyIfNull,
                fromLoc = response.fromLoc.emptyIfNull,
                fromOffice = response.fromOffice.emptyIfNull,
                fromPost = response.fromPost.emptyIfNull,
                isVerified = response.isVerified.emptyIfNull,
                letter = response.letter.emptyIfNull,
                personnelPunishmentId = response.personnelPunishmentId.emptyIfNull,
                punishmentDateFromAd = response.punishmentDateFromAd.emptyIfNull,
                punishmentDateFromBs = response.punishmentDateFromBs.emptyIfNull,
                punishmentDateToAd = response.punishmentDateToAd.emptyIfNull,
                punishmentDateToBs = response.punishmentDateToBs.emptyIfNull,
                punishmentName = response.punishmentName.emptyIfNull,
                reviewNameNp = response.reviewNameNp.emptyIfNull,
                status = response.status.emptyIfNull
        )
        // serialNumber is assigned only for a non-null rnum.
        response.rnum?.toInt()?.let {
            pmisPunishment.serialNumber = it
        }
        return pmisPunishment
    }

    /**
     * One PWF installment entity per DTO, order kept.
     */
    fun mapAllPwfInstallmentsToCacheEntity(responses: List<PmisPwfInstallmentDto>): List<PmisPwfInstallment> {
        return responses.map { mapPwfInstallmentToCacheEntity(it) }
    }

    /**
     * loanAmount and interestRate only pass through emptyIfNull and are not parsed or formatted,
     * unlike the loan and SFWP installment amounts below. Readers of this entity therefore get the
     * value as received.
     */
    private fun mapPwfInstallmentToCacheEntity(response: PmisPwfInstallmentDto): PmisPwfInstallment {
        val pmisPwfInstallment = PmisPwfInstallment(
                computerCode = response.computerCode.emptyIfNull,
                installmentNo = response.installmentNo.emptyIfNull,
                installmentStatus = response.installmentStatus.emptyIfNull,
                interestRate = response.interestRate.emptyIfNull,
                itemTypeName = response.itemTypeName.emptyIfNull,
                loanAmount = response.loanAmount.emptyIfNull,
                loanDateBs = response.loanDateBs.emptyIfNull
        )
        // serialNumber is assigned only for a non-null rnum.
        response.rnum?.toInt()?.let {
            pmisPwfInstallment.serialNumber = it
        }
        return pmisPwfInstallment
    }

    /**
     * One loan installment entity per DTO, order kept.
     */
    fun mapAllLoanInstallmentsToCacheEntity(responses: List<PmisLoanInstallmentDto>): List<PmisLoanInstallment> {
        return responses.map { mapLoanInstallmentToCacheEntity(it) }
    }

    private fun mapLoanInstallmentToCacheEntity(response: PmisLoanInstallmentDto): PmisLoanInstallment {
        return PmisLoanInstallment(
                balance = response.balance?.zeroIfNullOrBlank?.toDoubleOrNull()?.formatUsingNepaliCurrencySystem().emptyIfNull,
                interest = response.interest?.zeroIfNullOrBlank?.toDoubleOrNull()?.formatUsingNepaliCurrencySystem().emptyIfNull,
                loan = response.loan?.zeroIfNullOrBlank?.toDoubleOrNull()?.formatUsingNepaliCurrencySystem().emptyIfNull,
                miti = response.miti.emptyIfNull,
                principle = response.principle?.zeroIfNullOrBlank?.toDoubleOrNull()?.formatUsingNepaliCurrencySystem().emptyIfNull,
                repayment = response.repayment?.zeroIfNullOrBlank?.toDoubleOrNull()?.formatUsingNepaliCurrencySystem().emptyIfNull
        )
    }

    /**
     * One SFWP installment entity per DTO, order kept.
     */
    fun mapAllSfwpInstallmentsToCacheEntity(responses: List<PmisSfwpInstallmentDto>): List<PmisSfwpInstallment> {
        return responses.map { mapSfwpInstallmentToCacheEntity(it) }
    }

    /**
     * accumulatedTotal, amount and interestAccrued use the same null-safe parse-and-format chain
     * as loan installments, so a non-numeric value does not throw at the parse step. The month,
     * date and unit fields only pass through emptyIfNull. As with loan installments, no
     * serialNumber is assigned.
     */
    private fun mapSfwpInstallmentToCacheEntity(response: PmisSfwpInstallmentDto): PmisSfwpInstallment {
        return PmisSfwpInstallment(
                accumulatedTotal = response.accumulatedTotal?.zeroIfNullOrBlank?.toDoubleOrNull()
                        ?.formatUsingNepaliCurrencySystem().emptyIfNull,
                amount = response.amount?.zeroIfNullOrBlank?.toDoubleOrNull()
                        ?.formatUsingNepaliCurrencySystem().emptyIfNull,
                contributionMonth = response.contributionMonth.emptyIfNull,
                depositedDate = response.depositedDate.emptyIfNull,
                depositingUnit = response.depositingUnit.emptyIfNull,
                interestAccrued = response.interestAccrued?.zeroIfNullOrBlank?.toDoubleOrNull()
                        ?.formatUsingNepaliCurrencySystem().emptyIfNull,
        )
    }

    /**
     * Single object with no list wrapper and no serial number. Every field is copied unchanged
     * without emptyIfNull, so nulls from the DTO carry straight into PmisJob.
     */
    fun mapJobToCacheEntity(response: PmisJobDto): PmisJob {
        return PmisJob(
                currentKaajDateAd = response.currentKaajDateAd,
                currentKaajDateBs = response.currentKaajDateBs,
                currentKaajLocationName = response.currentKaajLocationName,
                currentKaajOfficeName = response.currentKaajOfficeName,
                currentKaajPositionName = response.currentKaajPositionName,
                currentLocationName = response.currentLocationName,
                currentOfficeName = response.currentOfficeName,
                currentOfficeNameEn = response.currentOfficeNameEn,
                currentPositionDateAd = response.currentPositionDateAd,
                currentPositionDateBs = response.currentPositionDateBs,
                currentPositionName = response.currentPositionName,
                currentSpecialSectorName = response.currentSpecialSectorName,
                jobJoinType = response.jobJoinType,
                jobStatus = response.jobStatus,
                jobStatusName = response.jobStatusName,
                joinedBatchNo = response.joinedBatchNo,
                joinedDateAd = response.joinedDateAd,
                joinedDateBs = response.joinedDateBs,
                joinedLocationId = response.joinedLocationId,
                kaajSpecialSectorName = response.kaajSpecialSectorName,
                leftDateAd = response.leftDateAd,
                leftDateBs = response.leftDateBs,
                retireAgeLimit = response.retireAgeLimit,
                retireAgeLimitBs = response.retireAgeLimitBs,
                retireDateAd = response.retireDateAd,
                retireDateBs = response.retireDateBs,
                retirePositionTerm = response.retirePositionTerm,
                retirePositionTermBs = response.retirePositionTermBs,
                retireServicePeriod = response.retireServicePeriod,
                retireServicePeriodBs = response.retireServicePeriodBs,
                serviceTypeName = response.serviceTypeName,
        )
    }

    /**
     * Copies one profile DTO into PmisPersonalDetails field by field, with no conversion or null
     * fallback. The permanent, temp and mig address groups stay separate fields, so the entity
     * mirrors the DTO one to one and any new DTO field must be added here by hand.
     */
    fun mapPersonalDetailsToCacheEntity(response: PmisProfileDetailsDto): PmisPersonalDetails {
        return PmisPersonalDetails(
                birthDistrictId = response.birthDistrictId,
                bloodGrpName = response.bloodGrpName,
                cifNumber = response.cifNumber,
                citizenshipNumber = response.citizenshipNumber,
                code = response.code,
                contactPhone = response.contactPhone,
                currentKaajDateBs = response.currentKaajDateBs,
                currentKaajOfficeName = response.currentKaajOfficeName,
                currentPositionDateBs = response.currentPositionDateBs,
                currentPositionName = response.currentPositionName,
                currentPositionNameEn = response.currentPositionNameEn,
                dobAd = response.dobAd,
                dobBs = response.dobBs,
                email = response.email,
                enfullname = response.enfullname,
                firstName = response.firstName,
                fullname = response.fullname,
                gender = response.gender,
                lastName = response.lastName,
                migDistrict = response.migDistrict,
                migFedWardNo = response.migFedWardNo,
                migMun = response.migMun,
                migProvince = response.migProvince,
                mobileNoPersonal = response.mobileNoPersonal,
                mobileNumber = response.mobileNumber,
                panNumber = response.panNumber,
                permaFedDistrictId = response.permaFedDistrictId,
                permaFedMunId = response.permaFedMunId,
                permaFedProvinceId = response.permaFedProvinceId,
                permaFedWardNo = response.permaFedWardNo,
                permanentDistrictName = response.permanentDistrictName,
                permanentToleName = response.permanentToleName,
                permanentVdcMun = response.permanentVdcMun,
                permanentVdcMunName = response.permanentVdcMunName,
                permanentWardNo = response.permanentWardNo,
                permanentZoneName = response.permanentZoneName,
                photopath = response.photopath,
                policeIdNumber = response.policeIdNumber,
                policeNumber = response.policeNumber,
                providentFundNumber = response.providentFundNumber,
                retireDateAd = response.retireDateAd,
                retireDateBs = response.retireDateBs,
                status = response.status,
                tempDistrictName = response.tempDistrictName,
                tempFedDistrictId = response.tempFedDistrictId,
                tempFedMunId = response.tempFedMunId,
                tempFedProvinceId = response.tempFedProvinceId,
                tempFedWardNo = response.tempFedWardNo,
                tempToleName = response.tempToleName,
                tempVdcMunName = response.tempVdcMunName,
                tempWardNo = response.tempWardNo,
                tempZoneName = response.tempZoneName,
                workingOfficeName = response.workingOfficeName,
                workingOfficeNameEn = response.workingOfficeNameEn
        )
    }

    /**
     * Unlike the other mapAll functions, this one accepts a nullable list. Null gives an empty
     * list instead of an error, and otherwise each row is mapped in order.
     */
    fun mapAllPmisPwfHistoriesToCacheEntity(responses: List<PwfHistoryItemDto>?): List<PmisPwfHistory> {
        return responses?.let {
            it.map {
                mapPmisPwfHistoriesToCacheEntity(it)
            }
        } ?: emptyList()
    }

    /**
     * rnum goes through a safe toInt and then zeroIfNull, so a missing rnum still reaches the
     * entity's rnum parameter rather than being skipped as serialNumber is elsewhere. The
     * remaining fields are copied unchanged, with installmentNo, paymentDateBs and paymentAmt
     * renamed to installmentNumber, paymentDateInBs and paymentAmount.
     */
    private fun mapPmisPwfHistoriesToCacheEntity(response: PwfHistoryItemDto): PmisPwfHistory {
        return PmisPwfHistory(
                rnum = response.rnum?.toInt().zeroIfNull,
                installmentNumber = response.installmentNo,
                paymentMode = response.paymentMode,
                paymentDateInBs = response.paymentDateBs,
                principalDeduction = response.principalDeduction,
                interest = response.interest,
                paymentAmount = response.paymentAmt,
        )
    }

    /**
     * Builds one summary from separate lists in the DTO, reading only index 0 of each. Every read
     * uses safe calls, so a null list or a null first element gives a null value. get(0) still
     * requires each list that is present to hold at least one element.
     */
    fun mapPmisPwfHistorySummaryToCacheEntity(response: PmisPwfHistoryDto): PmisPwfHistorySummary {
        // installmentNo, loanAmt and interestRate all come from the same first amountPaid entry.
        // The later lines take their values from other lists.
        val installmentNo = response.amountPaid?.get(0)?.installmentNo
        val loanAmt = response.amountPaid?.get(0)?.loanAmt
        val interestRate = response.amountPaid?.get(0)?.interestRate
        // sumPrincipal and sumInterest come from two separate lists, principal and interest, each
        // read at index 0.
        val sumPrincipal = response.principal?.get(0)?.sumPrincipal
        val sumInterest = response.interest?.get(0)?.sumInterest

        // The paid amount comes from the first element of the paidamount list. It is the third
        // input the remaining-amount calculation needs.
        val paidAmt = response.paidamount?.get(0)?.paid
        // Remaining amount: principal plus interest minus what has been paid
        val total: Double = if (sumInterest != null && sumPrincipal != null && paidAmt != null) {
            // Example: sumPrincipal 50000, sumInterest 2500 and paid 10000 give 50000.0 + 2500.0 -
            // 10000.0 = 42500.0. If any of the three is null, the else branch yields 0.0, so a
            // missing input shows as nothing remaining. Payments larger than principal plus
            // interest give a negative result, which is passed on unchanged.
            sumPrincipal.toDouble() + sumInterest.toDouble() - paidAmt.toDouble()
        } else 0.0

        // remainingAmount uses Double.toString with no currency formatting, so 42500.0 is stored
        // as "42500.0" and the fallback as "0.0". installmentNumber uses an elvis fallback, while
        // the other summary text fields use emptyIfNull.
        return PmisPwfHistorySummary(
                installmentNumber = installmentNo ?: "",
                installmentAmount = loanAmt.emptyIfNull,
                interestRate = interestRate.emptyIfNull,
                totalPrincipalPaidAmount = sumPrincipal.emptyIfNull,
                totalInterestPaid = sumInterest.emptyIfNull,
                remainingAmount = total.toString()
        )
    }
}

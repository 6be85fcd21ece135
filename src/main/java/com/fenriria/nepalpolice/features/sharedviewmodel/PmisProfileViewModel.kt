/*
 * Gives screens the officer's PMIS profile data by handing each request to PmisProfileRepository
 * and returning the holder that the repository fills. Most data types have a pair of methods: a
 * send…Request that is keyed by computer code, and a get…FromCache that takes no key. Each pair
 * method creates a new MutableLiveData, passes it to the matching repository method and returns it
 * as LiveData, so each call has its own result stream. The view model keeps no state of its own
 * between calls. updateCacheOfAllTabsFromNetwork runs eleven repository updates one after another
 * in viewModelScope, counts how many fail and posts a single overall status.
 */
package com.fenriria.nepalpolice.features.sharedviewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.change_password.dto.PmisProfileChangePasswordRequestDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto.PwfHistoryDetails
import com.fenriria.nepalpolice.repositories.PmisProfileRepository
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisAward
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisEducation
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisJob
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanInstallment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPersonalDetails
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPunishment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfInstallment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisRelative
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisService
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisSfwpInstallment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisTraining

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The constructor takes the repository as well as the application, so the default no-argument
 * AndroidViewModel factory cannot build it; whatever creates it must supply both.
 */
class PmisProfileViewModel(
    application: MainApplication,
    private val pmisProfileRepository: PmisProfileRepository
) : AndroidViewModel(application) {

    /**
     * Unlike the other request methods, this one takes computerCode as an Int. The view model does
     * not compare newPassword with confirmedNewPassword; both go into the DTO unchanged, with
     * confirmedNewPassword stored as confirmPassword.
     */
    fun sendPmisProfilePasswordChangeRequest(
        computerCode: Int,
        currentPassword: String,
        newPassword: String,
        confirmedNewPassword: String
    ): LiveData<LDResponse<String>> {
        val requestDto = PmisProfileChangePasswordRequestDto(
            computerCode = computerCode,
            confirmPassword = confirmedNewPassword,
            currentPassword = currentPassword,
            newPassword = newPassword
        )
        // A new holder on each call means an observer of an earlier change attempt never receives
        // the result of a later one.
        val data: MutableLiveData<LDResponse<String>> = MutableLiveData()
        pmisProfileRepository.sendPmisProfilePasswordChangeRequest(
            param = requestDto,
            liveData = data
        )
        return data
    }

    /**
     * Reads stored relatives only, with no computer code. Use sendPmisRelativesRequest to fetch by
     * code.
     */
    fun getPmisRelativesFromCache(): LiveData<LDResponse<List<PmisRelative>>> {
        val data: MutableLiveData<LDResponse<List<PmisRelative>>> =
            MutableLiveData()
        pmisProfileRepository.getPmisRelativesFromCache(data)
        return data
    }

    /**
     * The computerCode here is a String, so the same officer code must be given as text, unlike
     * the Int taken by the password change.
     */
    fun sendPmisRelativesRequest(computerCode: String): LiveData<LDResponse<List<PmisRelative>>> {
        val data: MutableLiveData<LDResponse<List<PmisRelative>>> = MutableLiveData()
        pmisProfileRepository.sendPmisRelativesRequest(
            liveData = data,
            computerCode = computerCode
        )
        return data
    }

    /**
     * This follows the same request pattern as relatives. The repository receives the new holder
     * and the code, and the caller observes the returned LiveData.
     */
    fun sendPmisEducationRequest(computerCode: String): LiveData<LDResponse<List<PmisEducation>>> {
        val data: MutableLiveData<LDResponse<List<PmisEducation>>> = MutableLiveData()
        pmisProfileRepository.sendPmisEducationRequest(
            liveData = data,
            computerCode = computerCode
        )
        return data
    }

    /**
     * Cache counterpart of sendPmisEducationRequest, taking no key.
     */
    fun getPmisEducationFromCache(): LiveData<LDResponse<List<PmisEducation>>> {
        val data: MutableLiveData<LDResponse<List<PmisEducation>>> = MutableLiveData()
        pmisProfileRepository.getPmisEducationFromCache(data)
        return data
    }

    /**
     * Network counterpart of getPmisTrainingFromCache, keyed by computer code.
     */
    fun sendPmisTrainingRequest(computerCode: String): LiveData<LDResponse<List<PmisTraining>>> {
        val data: MutableLiveData<LDResponse<List<PmisTraining>>> = MutableLiveData()
        pmisProfileRepository.sendPmisTrainingRequest(
            liveData = data,
            computerCode = computerCode
        )
        return data
    }

    fun getPmisTrainingFromCache(): LiveData<LDResponse<List<PmisTraining>>> {
        val data: MutableLiveData<LDResponse<List<PmisTraining>>> = MutableLiveData()
        pmisProfileRepository.getPmisTrainingFromCache(data)
        return data
    }

    /**
     * The public name is plural, but the repository method it calls is sendPmisAwardRequest, in
     * the singular.
     */
    fun sendPmisAwardsRequest(computerCode: String): LiveData<LDResponse<List<PmisAward>>> {
        val data: MutableLiveData<LDResponse<List<PmisAward>>> = MutableLiveData()
        pmisProfileRepository.sendPmisAwardRequest(
            liveData = data,
            computerCode = computerCode
        )
        return data
    }

    fun getPmisAwardsFromCache(): LiveData<LDResponse<List<PmisAward>>> {
        val data: MutableLiveData<LDResponse<List<PmisAward>>> = MutableLiveData()
        pmisProfileRepository.getPmisAwardsFromCache(data)
        return data
    }

    /**
     * Delegates to sendPmisServiceRequest, in the singular, with the same holder-and-code pattern.
     */
    fun sendPmisServicesRequest(computerCode: String): LiveData<LDResponse<List<PmisService>>> {
        val data: MutableLiveData<LDResponse<List<PmisService>>> = MutableLiveData()
        pmisProfileRepository.sendPmisServiceRequest(liveData = data, computerCode = computerCode)
        return data
    }

    fun getPmisServicesFromCache(): LiveData<LDResponse<List<PmisService>>> {
        val data: MutableLiveData<LDResponse<List<PmisService>>> = MutableLiveData()
        pmisProfileRepository.getPmisServicesFromCache(data)
        return data
    }

    /**
     * Delegates to sendPmisPunishmentRequest, in the singular, and returns the holder it created.
     */
    fun sendPmisPunishmentsRequest(computerCode: String): LiveData<LDResponse<List<PmisPunishment>>> {
        val data: MutableLiveData<LDResponse<List<PmisPunishment>>> = MutableLiveData()
        pmisProfileRepository.sendPmisPunishmentRequest(
            liveData = data, computerCode = computerCode
        )

        return data
    }

    fun getPmisPunishmentsFromCache(): LiveData<LDResponse<List<PmisPunishment>>> {
        val data: MutableLiveData<LDResponse<List<PmisPunishment>>> = MutableLiveData()

        pmisProfileRepository.getPmisPunishmentsFromCache(liveData = data)
        return data
    }

    /**
     * PWF installments come back as a list wrapped in LDResponse, the same shape as the cache read
     * below.
     */
    fun sendPmisPwfInstallmentsRequest(computerCode: String): LiveData<LDResponse<List<PmisPwfInstallment>>> {
        val data = MutableLiveData<LDResponse<List<PmisPwfInstallment>>>()

        pmisProfileRepository.sendPmisPwfInstallmentsRequest(
            liveData = data,
            computerCode = computerCode
        )

        return data
    }

    fun getPmisPwfInstallmentsFromCache(): LiveData<LDResponse<List<PmisPwfInstallment>>> {
        val data = MutableLiveData<LDResponse<List<PmisPwfInstallment>>>()

        pmisProfileRepository.getPmisPwfInstallmentsFromCache(data)

        return data
    }

    /**
     * The loan summary is carried as a single String in LDResponse, not a list of entities.
     */
    fun sendPmisLoanSummaryRequest(computerCode: String): LiveData<LDResponse<String>> {
        val data: MutableLiveData<LDResponse<String>> = MutableLiveData()
        pmisProfileRepository.sendPmisLoanSummaryRequest(liveData = data, computerCode = computerCode)
        return data
    }

    fun getPmisLoanSummaryFromCache(): LiveData<LDResponse<String>> {
        val data: MutableLiveData<LDResponse<String>> = MutableLiveData()
        pmisProfileRepository.getPmisLoanSummaryFromCache(data)
        return data
    }

    /**
     * The repository keeps whatever it needs to stop this request, because
     * cancelPmisLoanInstallmentsRequest takes no holder or code.
     */
    fun sendPmisLoanInstallmentsRequest(computerCode: String): LiveData<LDResponse<List<PmisLoanInstallment>>> {
        val data: MutableLiveData<LDResponse<List<PmisLoanInstallment>>> = MutableLiveData()
        pmisProfileRepository.sendPmisLoanInstallmentsRequest(
            liveData = data, computerCode = computerCode
        )
        return data
    }

    /**
     * This gives no handle to a specific call. The repository decides which loan-installment
     * request stops and what, if anything, reaches the LiveData already returned.
     */
    fun cancelPmisLoanInstallmentsRequest() {
        pmisProfileRepository.cancelPmisLoanInstallmentsRequest()
    }

    /**
     * Cache read for loan installments, in the same LDResponse-of-list shape as the network
     * request.
     */
    fun getPmisLoanInstallmentsFromCache(): LiveData<LDResponse<List<PmisLoanInstallment>>> {
        val data: MutableLiveData<LDResponse<List<PmisLoanInstallment>>> =
            MutableLiveData()

        pmisProfileRepository.getPmisLoanInstallmentsFromCache(data)
        return data
    }

    /**
     * The network result arrives as LDResponse of a list, while the cache read below returns a
     * PagedList, so the two are observed differently.
     */
    fun sendPmisSfwpInstallmentsRequest(computerCode: String): LiveData<LDResponse<List<PmisSfwpInstallment>>> {
        val data: MutableLiveData<LDResponse<List<PmisSfwpInstallment>>> =
            MutableLiveData()
        pmisProfileRepository.sendPmisSfwpInstallmentsRequest(liveData = data, computerCode = computerCode)
        return data
    }

    /**
     * This is the only cache method that returns the repository's own LiveData, here a PagedList.
     * The holder built on the next line is handed to the repository, but the caller observes only
     * the returned paged list.
     */
    fun getPmisSfwpInstallmentsFromCache(): LiveData<PagedList<PmisSfwpInstallment>> {
        val data = MutableLiveData<LDResponse<List<PmisSfwpInstallment>>>()

        return pmisProfileRepository.getPmisSfwpInstallmentsFromCache(
            liveData = data
        )
    }

    /**
     * The network result is typed as a single PmisJob, while getPmisJobsFromCache yields a list of
     * PmisJob.
     */
    fun sendPmisJobsRequest(computerCode: String): LiveData<LDResponse<PmisJob>> {
        val data: MutableLiveData<LDResponse<PmisJob>> = MutableLiveData()
        pmisProfileRepository.sendPmisJobsRequest(liveData = data, computerCode = computerCode)
        return data
    }

    fun getPmisJobsFromCache(): LiveData<LDResponse<List<PmisJob>>> {
        val data: MutableLiveData<LDResponse<List<PmisJob>>> = MutableLiveData()
        pmisProfileRepository.getPmisJobsFromCache(data)
        return data
    }

    /**
     * The public name says ProfileDetails, but the repository call and the result type are
     * PersonalDetails.
     */
    fun sendPmisProfileDetailsRequest(computerCode: String): LiveData<LDResponse<PmisPersonalDetails>> {
        val data: MutableLiveData<LDResponse<PmisPersonalDetails>> = MutableLiveData()
        pmisProfileRepository.sendPmisPersonalDetailsRequest(
            liveData = data,
            computerCode = computerCode
        )
        return data
    }

    /**
     * This one-shot cache read is wrapped in LDResponse. Compare it with
     * getPmisProfileDetailsLiveDataFromCache, which is not wrapped.
     */
    fun getPmisProfileDetailsFromCache(): LiveData<LDResponse<PmisPersonalDetails>> {
        val data: MutableLiveData<LDResponse<PmisPersonalDetails>> = MutableLiveData()
        pmisProfileRepository.getPmisPersonalDetailsFromCache(data)
        return data
    }

    /**
     * Returns the repository's LiveData directly, with no LDResponse wrapper and no new holder, so
     * observers receive PmisPersonalDetails values only.
     */
    fun getPmisProfileDetailsLiveDataFromCache(): LiveData<PmisPersonalDetails> {
        return pmisProfileRepository.getPmisPersonalDetailsLiveDataFromCache()
    }

    /**
     * History is requested for one installment, so both the officer's computer code and the
     * installment number are passed. Both are Strings.
     */
    fun sendPmisPwfHistoryRequest(
        computerCode: String,
        installmentNumber: String
    ): LiveData<LDResponse<PwfHistoryDetails>> {
        val data: MutableLiveData<LDResponse<PwfHistoryDetails>> = MutableLiveData()

        pmisProfileRepository.sendPmisPwfHistoryRequest(
            computerCode = computerCode,
            installmentNumber = installmentNumber,
            liveData = data
        )
        return data
    }

    /**
     * The cache lookup is keyed by installment number alone, with no computer code.
     */
    fun getPmisPwfHistoryFromCache(
        installmentNumber: String
    ): LiveData<LDResponse<PwfHistoryDetails>> {
        val data: MutableLiveData<LDResponse<PwfHistoryDetails>> = MutableLiveData()
        pmisProfileRepository.getPmisPwfHistoryFromCache(
            installmentNumber = installmentNumber,
            liveData = data
        )

        return data
    }

    /**
     * The return type is MutableLiveData, so a caller holding it can also post values. The
     * launched coroutine belongs to viewModelScope. If the view model is cleared before the
     * updates finish, the coroutine is cancelled and no status is posted.
     */
    fun updateCacheOfAllTabsFromNetwork(computerCode: String): MutableLiveData<PmisRefreshAllStatus> {
        val liveData: MutableLiveData<PmisRefreshAllStatus> = MutableLiveData()
        viewModelScope.launch {
            // This must equal the number of update calls below, which is eleven. If one call were
            // removed and the other ten all failed, 10 would fall in 1 until 11 and be reported as
            // PARTIAL_SUCCESS instead of FAILURE.
            val requestCount = 11
            // This is changed only inside this coroutine. The updates run one after another, never
            // concurrently, so the plain increments cannot race.
            var failureCount = 0
            // Profile
            pmisProfileRepository.updateProfileDetails(computerCode).also {
                // Each update returns a Boolean where true means success. A failure is logged and
                // counted, and the remaining updates still run.
                if (it.wasFailure()) {
                    Timber.v("Profile details wasn't updated")
                    failureCount++
                    Timber.v("Failure count -> $failureCount")
                }
            }

            // Relatives
            pmisProfileRepository.updateRelativesDetails(computerCode).also {
                // The relatives update runs only after the profile update has returned, and a
                // failed profile update does not skip it.
                if (it.wasFailure()) {
                    Timber.v("Relatives details wasn't updated")
                    failureCount++
                    Timber.v("Failure count -> $failureCount")
                }
            }

            // Jobs
            pmisProfileRepository.updateJobDetails(computerCode).also {
                // Jobs are third in the sequence, and the order of the steps does not affect the
                // final count.
                if (it.wasFailure()) {
                    Timber.v("Job details wasn't updated")
                    failureCount++
                    Timber.v("Failure count -> $failureCount")
                }
            }

            // Education
            pmisProfileRepository.updateEducationDetails(computerCode).also {
                // The same check applies to each of the eleven results, and each can add at most
                // one failure.
                if (it.wasFailure()) {
                    Timber.v("Education details wasn't updated")
                    failureCount++
                    Timber.v("Failure count -> $failureCount")
                }
            }

            // Training
            pmisProfileRepository.updateTrainingDetails(computerCode).also {
                if (it.wasFailure()) {
                    Timber.v("Training details wasn't updated")
                    failureCount++
                    Timber.v("Failure count -> $failureCount")
                }
            }

            // Awards
            pmisProfileRepository.updateAwardDetails(computerCode).also {
                // The number of failures so far, including this one, is logged after each
                // increment.
                if (it.wasFailure()) {
                    Timber.v("Award details wasn't updated")
                    failureCount++
                    Timber.v("Failure count -> $failureCount")
                }
            }

            // Services
            pmisProfileRepository.updateServiceDetails(computerCode).also {
                if (it.wasFailure()) {
                    Timber.v("Service details wasn't updated")
                    failureCount++
                    Timber.v("Failure count -> $failureCount")
                }
            }

            // Punishments
            pmisProfileRepository.updatePunishmentDetails(computerCode).also {
                if (it.wasFailure()) {
                    Timber.v("Punishment details wasn't updated")
                    failureCount++
                    Timber.v("Failure count -> $failureCount")
                }
            }

            // PWF Installments
            pmisProfileRepository.updatePwfInstallmentDetails(computerCode).also {
                // Within the refresh, PWF installments are updated as one step, separate from the
                // per-installment history requests.
                if (it.wasFailure()) {
                    Timber.v("PWF installments details wasn't updated")
                    failureCount++
                    Timber.v("Failure count -> $failureCount")
                }
            }

            // Loan
            pmisProfileRepository.updateLoanSummaryDetails(computerCode).also {
                // The loan summary update is counted, but loan installments have no update step
                // here.
                if (it.wasFailure()) {
                    Timber.v("Loan summary details wasn't updated")
                    failureCount++
                    Timber.v("Failure count -> $failureCount")
                }
            }

            // SFWP Installments
            pmisProfileRepository.updateSfwpInstallmentsDetails(computerCode).also {
                // This is the eleventh and last update, so failureCount is final after this block.
                if (it.wasFailure()) {
                    Timber.v("SFWP installments details wasn't updated")
                    failureCount++
                    Timber.v("Failure count -> $failureCount")
                }
            }

            // This maps the count to a status. For example, 0 gives SUCCESS, 3 falls in 1 until 11
            // and gives PARTIAL_SUCCESS, and 11 gives FAILURE.
            if (failureCount == 0) {
                // postValue hands the value to the main thread, and only one status is posted per
                // refresh.
                liveData.postValue(PmisRefreshAllStatus.SUCCESS)
            } else if (failureCount in 1 until requestCount) {
                liveData.postValue(PmisRefreshAllStatus.PARTIAL_SUCCESS)
            } else if (failureCount == requestCount) {
                liveData.postValue(PmisRefreshAllStatus.FAILURE)
            } else {
                // This is reached only if failureCount exceeds requestCount, which could happen
                // only if there were more update calls than requestCount. It is also treated as
                // FAILURE.
                liveData.postValue(PmisRefreshAllStatus.FAILURE)
            }
        }

        // This is returned at once, before any update has finished. It holds no value until the
        // coroutine posts the final status.
        return liveData
    }

    /**
     * This is a private extension so the refresh code reads as a failure test. A false result from
     * the repository counts as a failure.
     */
    private fun Boolean.wasFailure() = !this

    /**
     * message holds an Android string resource id for each status, which a caller resolves to text
     * to show the user.
     */
    enum class PmisRefreshAllStatus(val message: Int) {
        SUCCESS(R.string.pmis_details_have_been_updated),
        FAILURE(R.string.could_not_update_pmis_details),
        PARTIAL_SUCCESS(R.string.some_pmis_details_couldnt_be_updated)
    }
}

/*
 * Serves PMIS profile data from two sources: the police API through PoliceAPIService, and Room
 * tables reached through application.db. The send*Request methods hand a Retrofit Call to
 * RetroHelper.enqueue, along with a callback object that holds the caller's MutableLiveData. Most
 * get*FromCache methods read a DAO on an Anko background thread and run a callback on the main
 * thread with the rows. Two methods instead return LiveData that Room or the paging library keeps
 * filled. The suspend update*Details methods fetch on Dispatchers.IO, map the body into cache
 * entities, write it through the DAO and report success as a Boolean.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.change_password.dto.PmisProfileChangePasswordRequestDto
import com.fenriria.nepalpolice.features.police.pmis_profile.dto.PmisProfileDetailsDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.awards.dto.PmisAwardsDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.education.dto.PmisEducationDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.job.dto.PmisJobDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.loan_installment.dto.PmisLoanInstallmentDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.punishment.dto.PmisPunishmentDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.dto.PmisPwfInstallmentDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto.PwfHistoryDetails
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto.PwfHistoryItemDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.relatives.dto.PmisRelativeDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.service.dto.PmisServiceDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.sfwp_installment.dto.PmisSfwpInstallmentDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.training.dto.PmisTrainingDto
import com.fenriria.nepalpolice.retrofit.PoliceAPIService
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisAward
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisEducation
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisJob
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanInstallment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanSummary
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPersonalDetails
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPunishment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfInstallment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisRelative
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisService
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisSfwpInstallment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisTraining
import com.fenriria.nepalpolice.room.mapper.PmisProfileEntityMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import timber.log.Timber

/**
 * This is our data repository to handle the user's profile requests/functions.
 * It is written in the singleton pattern.
 */
class PmisProfileRepository
/**
 * The constructor is private, so getInstance is the only way to get the repository, and every
 * caller shares one object holding the application and the API service.
 */
private constructor(val application: MainApplication,
                    private val policeAPIService: PoliceAPIService) {

    companion object {
        /**
         * Holds the shared repository. It is null until the first getInstance call, and nothing
         * here sets it back to null.
         */
        private var instance: PmisProfileRepository? = null

        /**
         * Creates the repository on the first call only. Later calls return the same object and
         * ignore their arguments, so the application and service passed first stay in use for the
         * rest of the process.
         */
        fun getInstance(application: MainApplication,
                        policeAPIService: PoliceAPIService): PmisProfileRepository {
            if (instance == null) {
                instance = PmisProfileRepository(application, policeAPIService)
            }
            // The non-null assertion holds because the branch above assigns instance whenever it
            // was null.
            return instance!!
        }
    }

    // Builds the password change call from the request DTO and enqueues it. The outcome reaches
    // liveData through PmisProfilePasswordChangeCallback, the only network callback here that is
    // not given this repository.
    fun sendPmisProfilePasswordChangeRequest(param: PmisProfileChangePasswordRequestDto,
                                             liveData: MutableLiveData<LDResponse<String>>
    ) {
        val call = policeAPIService.sendPmisProfileChangePasswordRequest(param)

        RetroHelper<String>().enqueue(call, PmisProfilePasswordChangeCallback(liveData))
    }

    /* Relatives */

    fun getPmisRelativesFromCache(liveData: MutableLiveData<LDResponse<List<PmisRelative>>>) {
        // Room does not allow queries on the main thread by default, so getAll runs inside
        // doAsync. uiThread then runs the callback object on the main thread with the list that
        // was already read.
        doAsync {
            val relatives = application.db.pmisRelativeDao().getAll()

            uiThread(PmisRelativesCacheCallback(relatives, liveData))
        }
    }

    fun sendPmisRelativesRequest(liveData: MutableLiveData<LDResponse<List<PmisRelative>>>,
                                 computerCode: String) {
        // Builds the relatives call for one computer code. This method returns as soon as the call
        // is enqueued.
        val call = policeAPIService.sendPmisRelativesRequest(computerCode)

        // The Retrofit type is the DTO list, while liveData is typed on the PmisRelative entity.
        // Whatever PmisRelativesCallback posts therefore has to be entities, and the callback gets
        // this repository as well as liveData.
        RetroHelper<List<PmisRelativeDto>>().enqueue(call, PmisRelativesCallback(liveData, this))
    }

    /* Education */

    fun sendPmisEducationRequest(liveData: MutableLiveData<LDResponse<List<PmisEducation>>>,
                                 computerCode: String) {
        val call = policeAPIService.sendPmisEducationRequest(computerCode)

        // Follows the same enqueue pattern as relatives, with education DTOs on the wire and
        // PmisEducation entities in liveData.
        RetroHelper<List<PmisEducationDto>>().enqueue(call, PmisEducationCallback(liveData, this))
    }

    // Reads every cached education row off the main thread and hands the list to
    // PmisEducationCacheCallback on the main thread.
    fun getPmisEducationFromCache(liveData: MutableLiveData<LDResponse<List<PmisEducation>>>) {
        doAsync {
            val education = application.db.pmisEducationDao().getAll()

            uiThread(PmisEducationCacheCallback(education, liveData))
        }
    }

    /* Training */

    fun sendPmisTrainingRequest(liveData: MutableLiveData<LDResponse<List<PmisTraining>>>,
                                computerCode: String) {
        val call = policeAPIService.sendPmisTrainingRequest(computerCode)

        // Training uses the same send-and-callback pattern, parameterised on PmisTrainingDto.
        RetroHelper<List<PmisTrainingDto>>().enqueue(call, PmisTrainingCallback(liveData, this))
    }

    // Reads all cached training rows in the background and delivers them through
    // PmisTrainingCacheCallback on the main thread.
    fun getPmisTrainingFromCache(liveData: MutableLiveData<LDResponse<List<PmisTraining>>>) {
        doAsync {
            val education = application.db.pmisTrainingDao().getAll()

            uiThread(PmisTrainingCacheCallback(education, liveData))
        }
    }

    /* Award */

    fun sendPmisAwardRequest(liveData: MutableLiveData<LDResponse<List<PmisAward>>>,
                             computerCode: String) {
        val call = policeAPIService.sendPmisAwardsRequest(computerCode)

        // Awards take the same route: a DTO list from the API, and an entity-typed liveData passed
        // to PmisAwardCallback together with this repository.
        RetroHelper<List<PmisAwardsDto>>().enqueue(call, PmisAwardCallback(liveData, this))
    }

    // Reads all cached award rows in the background and delivers them on the main thread.
    fun getPmisAwardsFromCache(liveData: MutableLiveData<LDResponse<List<PmisAward>>>) {
        doAsync {
            val education = application.db.pmisAwardDao().getAll()

            uiThread(PmisAwardsCacheCallback(education, liveData))
        }
    }

    /* Service */

    fun sendPmisServiceRequest(liveData: MutableLiveData<LDResponse<List<PmisService>>>,
                               computerCode: String) {
        val call = policeAPIService.sendPmisServiceRequest(computerCode)

        // The service history request is enqueued like the other list requests, with
        // PmisServiceCallback receiving liveData and this repository.
        RetroHelper<List<PmisServiceDto>>().enqueue(call, PmisServiceCallback(liveData, this))
    }

    // Cached service rows are read on a background thread and passed to PmisServicesCacheCallback
    // on the main thread.
    fun getPmisServicesFromCache(liveData: MutableLiveData<LDResponse<List<PmisService>>>) {
        doAsync {
            val education = application.db.pmisServiceDao().getAll()

            uiThread(PmisServicesCacheCallback(education, liveData))
        }
    }

    /* Punishment */

    fun sendPmisPunishmentRequest(liveData: MutableLiveData<LDResponse<List<PmisPunishment>>>,
                                  computerCode: String) {
        val call = policeAPIService.sendPmisPunishmentRequest(computerCode)

        // Punishment records are requested by computer code and handled by PmisPunishmentCallback.
        RetroHelper<List<PmisPunishmentDto>>().enqueue(call, PmisPunishmentCallback(liveData, this))
    }

    // Reads all cached punishment rows in the background for delivery on the main thread.
    fun getPmisPunishmentsFromCache(liveData: MutableLiveData<LDResponse<List<PmisPunishment>>>) {
        doAsync {
            val education = application.db.pmisPunishmentDao().getAll()

            uiThread(PmisPunishmentsCacheCallback(education, liveData))
        }
    }

    /* PWF Installments */

    fun sendPmisPwfInstallmentsRequest(liveData: MutableLiveData<LDResponse<List<PmisPwfInstallment>>>,
                                       computerCode: String) {
        val call = policeAPIService.sendPmisPwfInstallmentRequest(computerCode)

        // PWF installments are enqueued with PmisPwfInstallmentsCallback. Per-installment history
        // is fetched separately through sendPmisPwfHistoryRequest.
        RetroHelper<List<PmisPwfInstallmentDto>>().enqueue(call, PmisPwfInstallmentsCallback(liveData, this))
    }

    // Cached PWF installment rows are read in the background and delivered on the main thread.
    fun getPmisPwfInstallmentsFromCache(liveData: MutableLiveData<LDResponse<List<PmisPwfInstallment>>>) {
        doAsync {
            val education = application.db.pmisPwfInstallmentDao().getAll()

            uiThread(PmisPwfInstallmentsCacheCallback(education, liveData))
        }
    }

    /* Loan Installments */

    // The running loan installments call is kept so that it can be cancelled.

    private var pmisLoanInstallmentsRequest: Call<List<PmisLoanInstallmentDto>>? = null

    // Cancels only the Call stored by the most recent sendPmisLoanInstallmentsRequest, because
    // each send overwrites the field. If nothing has been sent yet, the safe calls make this a
    // no-op and the second log prints null; after a cancel it prints true.
    fun cancelPmisLoanInstallmentsRequest() {
        Timber.v("Cancelling PMIS loan installment request")
        pmisLoanInstallmentsRequest?.cancel()
        Timber.v("Is PMIS loan installment request cancelled -> ${pmisLoanInstallmentsRequest?.isCanceled}")
    }

    fun sendPmisLoanInstallmentsRequest(
        liveData: MutableLiveData<LDResponse<List<PmisLoanInstallment>>>,
        computerCode: String
    ) {
        // The call is stored in the field before it is enqueued, so
        // cancelPmisLoanInstallmentsRequest can reach it while it runs. The non-null assertion in
        // the next statement relies on this assignment.
        pmisLoanInstallmentsRequest = policeAPIService.sendPmisLoanInstallmentRequest(computerCode)

        RetroHelper<List<PmisLoanInstallmentDto>>().enqueue(pmisLoanInstallmentsRequest!!,
                              PmisLoanInstallmentsCallback(liveData, this))
    }

    // Reads the cached loan installments in the same way as the other lists; cancelling the
    // network call has no effect on this read.
    fun getPmisLoanInstallmentsFromCache(liveData: MutableLiveData<LDResponse<List<PmisLoanInstallment>>>) {
        doAsync {
            val detail = application.db.pmisLoanInstallmentDao().getAll()

            uiThread(PmisLoanInstallmentsCacheCallback(detail, liveData))
        }
    }

    /* Loan Summary */

    fun sendPmisLoanSummaryRequest(liveData: MutableLiveData<LDResponse<String>>,
                                   computerCode: String) {
        // The loan summary comes back as a plain String rather than a DTO, so RetroHelper is
        // parameterised on String and liveData carries LDResponse<String>.
        val call = policeAPIService.sendPmisViewLoanRequest(computerCode)

        RetroHelper<String>().enqueue(call, PmisLoanSummaryCallback(liveData, this))
    }

    fun getPmisLoanSummaryFromCache(liveData: MutableLiveData<LDResponse<String>>) {
        doAsync {
            // The loan summary table is read as a list, but only its first row is used below.
            val loanSummaryEntityList = application.db.pmisLoanSummaryDao().getAll()

            // Fallback text for three cases: the DAO returns null, the list is empty, or the first
            // row's loanSummary is null.
            var loanSummaryEntity = "N/A"

            try {
                // Examples: a single row holding "X" gives "X". An empty list makes get(0) throw
                // IndexOutOfBoundsException, which is caught below and leaves "N/A". A null list
                // short-circuits through ?. to the elvis and also gives "N/A".
                loanSummaryEntity = loanSummaryEntityList?.get(0)?.loanSummary ?: "N/A"
            } catch (e: IndexOutOfBoundsException) {
                // If the loan list is empty, just leave the string as N/A...
            }

            // The callback receives only the chosen string, not the row list.
            uiThread(PmisLoanSummaryCacheCallback(liveData, loanSummaryEntity))
        }
    }

    /* SFWP Installments */

    fun sendPmisSfwpInstallmentsRequest(
        liveData: MutableLiveData<LDResponse<List<PmisSfwpInstallment>>>,
        computerCode: String
    ) {
        val call = policeAPIService.sendPmisSfwpInstallmentRequest(computerCode)

        RetroHelper<List<PmisSfwpInstallmentDto>>().enqueue(call, PmisSfwpInstallmentsCallback(liveData, this))
    }

    // Unlike the other cache readers, this does not use doAsync. It returns LiveData built by
    // LivePagedListBuilder over the DAO's DataSource factory, and the paging library loads pages
    // in the background once that LiveData is observed.
    fun getPmisSfwpInstallmentsFromCache(liveData: MutableLiveData<LDResponse<List<PmisSfwpInstallment>>>): LiveData<PagedList<PmisSfwpInstallment>> {
        val factory = application.db.pmisSfwpInstallmentDao().getAllInPages()

        // Uses pages of 15 rows. With placeholders disabled, the PagedList size counts only the
        // rows loaded so far: the initial load defaults to three pages (45 rows) and then grows 15
        // at a time, instead of reporting the full table count padded with nulls.
        val config = PagedList.Config.Builder()
            .setPageSize(15)
            .setEnablePlaceholders(false)
            .build()

        // Int is the key type of Room's positional DataSource factory.
        return LivePagedListBuilder<Int, PmisSfwpInstallment>(factory, config).build()
    }

    /* Job */

    fun sendPmisJobsRequest(liveData: MutableLiveData<LDResponse<PmisJob>>, computerCode: String) {
        // The job endpoint returns a single PmisJobDto and liveData carries one PmisJob, while the
        // cache reader below delivers a list of PmisJob.
        val call = policeAPIService.sendPmisJobRequest(computerCode)

        RetroHelper<PmisJobDto>().enqueue(call, PmisJobCallback(liveData, this))
    }

    fun getPmisJobsFromCache(liveData: MutableLiveData<LDResponse<List<PmisJob>>>) {
        doAsync {
            // The job table is read as a list, even though the network path handles a single job
            // object.
            val jobs = application.db.pmisJobDao().getAll()

            uiThread(PmisJobsCacheCallback(jobs, liveData))
        }
    }

    /* Details */

    fun sendPmisPersonalDetailsRequest(liveData: MutableLiveData<LDResponse<PmisPersonalDetails>>,
                                       computerCode: String) {
        // Requests the personal details for a computer code. PmisPersonalDetailsCallback receives
        // liveData and this repository.
        val call = policeAPIService.sendPmisProfileDetailsRequest(computerCode)

        RetroHelper<PmisProfileDetailsDto>().enqueue(call, PmisPersonalDetailsCallback(liveData, this))
    }

    fun getPmisPersonalDetailsFromCache(liveData: MutableLiveData<LDResponse<PmisPersonalDetails>>) {
        doAsync {
            // The DAO is fetched outside the try, so only the read itself is covered by the catch
            // below.
            val dao = application.db.pmisPersonalDetailsDao()

            // Any exception from the DAO, not just a missing row, is reported through
            // PmisPersonalDetailsErrorCallback instead of propagating.
            try {
                // If get() or the cache callback step throws, control moves to the catch, which
                // posts the error callback.
                val detail = dao.get()

                uiThread(PmisPersonalDetailsCacheCallback(detail, liveData))
            } catch (e: Exception) {
                uiThread(PmisPersonalDetailsErrorCallback(liveData))
            }
        }
    }

    // Returns Room-backed LiveData for the personal details row, which Room refreshes when the
    // table changes. If obtaining it throws, a MutableLiveData holding null is returned instead,
    // so callers always get a non-null LiveData but must handle a null value.
    fun getPmisPersonalDetailsLiveDataFromCache(): LiveData<PmisPersonalDetails> {
        try {
            return application.db.pmisPersonalDetailsDao().getLiveData()
        } catch (e: Exception) {
            val liveData = MutableLiveData<PmisPersonalDetails>()

            // setValue must run on the main thread, so on this fallback path the method has to be
            // called there. Setting null also marks the LiveData as having a value, so observers
            // are called once with null rather than never.
            liveData.value = null

            return liveData
        }
    }

    /* PWF History */

    fun sendPmisPwfHistoryRequest(computerCode: String, installmentNumber: String,
                                  liveData: MutableLiveData<LDResponse<PwfHistoryDetails>>) {
        // History is fetched per installment: both computerCode and installmentNumber go to the
        // API.
        val call = policeAPIService.sendPmisPwfHistoryRequest(computerCode, installmentNumber)

        // installmentNumber is also given to PmisPwfHistoryCallback, tying the response to the
        // installment that was asked for.
        RetroHelper<List<PwfHistoryItemDto>>().enqueue(call,
                              PmisPwfHistoryCallback(liveData, this, installmentNumber))
    }

    fun getPmisPwfHistoryFromCache(installmentNumber: String,
                                   liveData: MutableLiveData<LDResponse<PwfHistoryDetails>>) {
        doAsync {
            // The rows and the summary are both looked up by the same installmentNumber, so the
            // cached history only covers that installment.
            val list = application.db.pmisPmisPwfHistoryDao().getAll(installmentNumber)
            val summary = application.db.pmisPmisPwfHistorySummaryDao().get(installmentNumber)

            // Combines the summary and the rows into one PwfHistoryDetails. The callback receives
            // both the raw list and this combined value.
            val pwfHistoryDetails = PwfHistoryDetails(summary, list)

            uiThread(PmisPwfHistoryCacheCallback(list, liveData, pwfHistoryDetails))
        }
    }

    /* DETAIL REFRESHER */

    suspend fun updateProfileDetails(computerCode: String): Boolean {
        // Runs the API call, the mapping and the database write on the IO dispatcher, so callers
        // can start it from the main thread and simply await the Boolean. true means the DAO write
        // finished; false covers unsuccessful responses, null bodies and any thrown exception.
        return withContext(Dispatchers.IO) {
            // Catching Exception turns network, mapping and database failures alike into false,
            // with only a verbose log of the message.
            try {
                // Make an API call to PMIS API
                val response = policeAPIService.getPmisProfileDetailsDetails(computerCode)

                // Check if we've got valid response or not
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()

                    Timber.v("Response body -> $responseBody")

                    // Mapping runs before the database write. If it throws, the catch returns
                    // false and the old cached row is left as it was. The !! is backed by the null
                    // check above.
                    val cacheEntity =
                        PmisProfileEntityMapper.mapPersonalDetailsToCacheEntity(responseBody!!)

                    Timber.v("Cache entity -> $cacheEntity")

                    // Now insert/update the database
                    application.db.pmisPersonalDetailsDao().clearAndInsert(cacheEntity)

                    // return@withContext exits only the lambda; its value becomes the result of
                    // withContext and therefore of updateProfileDetails.
                    return@withContext true
                } else {
                    Timber.v("Response is not valid")
                    return@withContext false
                }
            } catch (e: Exception) {
                Timber.v("Exception caught: ${e.message}")
                return@withContext false
            }
        }
    }

    // Follows the same fetch, map and write sequence as updateProfileDetails, but the body is a
    // list and is written with clearAndInsertAll. An empty list is non-null, so it passes the
    // check and is still mapped and written.
    suspend fun updateRelativesDetails(computerCode: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Make an API call to PMIS API
                val response = policeAPIService.getPmisRelativesDetails(computerCode)

                // Check if we've got valid response or not
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()

                    Timber.v("Response body -> $responseBody")

                    val cacheEntity =
                        PmisProfileEntityMapper.mapAllRelativesToCacheEntity(responseBody!!)

                    Timber.v("Cache entity -> $cacheEntity")

                    // Now insert/update the database
                    application.db.pmisRelativeDao().clearAndInsertAll(cacheEntity)

                    return@withContext true
                } else {
                    Timber.v("Response is not valid")
                    return@withContext false
                }
            } catch (e: Exception) {
                Timber.v("Exception caught: ${e.message}")
                return@withContext false
            }
        }
    }

    // Job details are a single object: they are mapped by mapJobToCacheEntity and written with
    // clearAndInsert rather than the list variant.
    suspend fun updateJobDetails(computerCode: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Make an API call to PMIS API
                val response = policeAPIService.getPmisJobDetails(computerCode)

                // Check if we've got valid response or not
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()

                    Timber.v("Response body -> $responseBody")

                    val cacheEntity = PmisProfileEntityMapper.mapJobToCacheEntity(responseBody!!)

                    Timber.v("Cache entity -> $cacheEntity")

                    // Now insert/update the database
                    application.db.pmisJobDao().clearAndInsert(cacheEntity)

                    return@withContext true
                } else {
                    Timber.v("Response is not valid")
                    return@withContext false
                }
            } catch (e: Exception) {
                Timber.v("Exception caught: ${e.message}")
                return@withContext false
            }
        }
    }

    // Refreshes the education list, matching updateRelativesDetails step for step with the
    // education mapper and DAO.
    suspend fun updateEducationDetails(computerCode: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Make an API call to PMIS API
                val response = policeAPIService.getPmisEducationDetails(computerCode)

                // Check if we've got valid response or not
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()

                    Timber.v("Response body -> $responseBody")

                    val cacheEntity =
                        PmisProfileEntityMapper.mapAllEducationToCacheEntity(responseBody!!)

                    Timber.v("Cache entity -> $cacheEntity")

                    // Now insert/update the database
                    application.db.pmisEducationDao().clearAndInsertAll(cacheEntity)

                    return@withContext true
                } else {
                    Timber.v("Response is not valid")
                    return@withContext false
                }
            } catch (e: Exception) {
                Timber.v("Exception caught: ${e.message}")
                return@withContext false
            }
        }
    }

    // Refreshes the training list with the same sequence, through mapAllTrainingToCacheEntity and
    // the training DAO.
    suspend fun updateTrainingDetails(computerCode: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Make an API call to PMIS API
                val response = policeAPIService.getPmisTrainingDetails(computerCode)

                // Check if we've got valid response or not
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()

                    Timber.v("Response body -> $responseBody")

                    val cacheEntity =
                        PmisProfileEntityMapper.mapAllTrainingToCacheEntity(responseBody!!)

                    Timber.v("Cache entity -> $cacheEntity")

                    // Now insert/update the database
                    application.db.pmisTrainingDao().clearAndInsertAll(cacheEntity)

                    return@withContext true
                } else {
                    Timber.v("Response is not valid")
                    return@withContext false
                }
            } catch (e: Exception) {
                Timber.v("Exception caught: ${e.message}")
                return@withContext false
            }
        }
    }

    // Refreshes the awards list. As in the other update methods, a non-2xx response or a null body
    // returns false before the DAO is touched.
    suspend fun updateAwardDetails(computerCode: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Make an API call to PMIS API
                val response = policeAPIService.getPmisAwardsDetails(computerCode)

                // Check if we've got valid response or not
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()

                    Timber.v("Response body -> $responseBody")

                    val cacheEntity =
                        PmisProfileEntityMapper.mapAllAwardsToCacheEntity(responseBody!!)

                    Timber.v("Cache entity -> $cacheEntity")

                    // Now insert/update the database
                    application.db.pmisAwardDao().clearAndInsertAll(cacheEntity)

                    return@withContext true
                } else {
                    Timber.v("Response is not valid")
                    return@withContext false
                }
            } catch (e: Exception) {
                Timber.v("Exception caught: ${e.message}")
                return@withContext false
            }
        }
    }

    // Refreshes the service list through mapAllServicesToCacheEntity and pmisServiceDao.
    suspend fun updateServiceDetails(computerCode: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Make an API call to PMIS API
                val response = policeAPIService.getPmisServiceDetails(computerCode)

                // Check if we've got valid response or not
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()

                    Timber.v("Response body -> $responseBody")

                    val cacheEntity =
                        PmisProfileEntityMapper.mapAllServicesToCacheEntity(responseBody!!)

                    Timber.v("Cache entity -> $cacheEntity")

                    // Now insert/update the database
                    application.db.pmisServiceDao().clearAndInsertAll(cacheEntity)

                    return@withContext true
                } else {
                    Timber.v("Response is not valid")
                    return@withContext false
                }
            } catch (e: Exception) {
                Timber.v("Exception caught: ${e.message}")
                return@withContext false
            }
        }
    }

    // Refreshes the punishment list; the DAO is only written after the mapper returns
    // successfully.
    suspend fun updatePunishmentDetails(computerCode: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Make an API call to PMIS API
                val response = policeAPIService.getPmisPunishmentDetails(computerCode)

                // Check if we've got valid response or not
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()

                    Timber.v("Response body -> $responseBody")

                    val cacheEntity =
                        PmisProfileEntityMapper.mapAllPunishmentsToCacheEntity(responseBody!!)
    
                    Timber.v("Cache entity -> $cacheEntity")

                    // Now insert/update the database
                    application.db.pmisPunishmentDao().clearAndInsertAll(cacheEntity)

                    return@withContext true
                } else {
                    Timber.v("Response is not valid")
                    return@withContext false
                }
            } catch (e: Exception) {
                Timber.v("Exception caught: ${e.message}")
                return@withContext false
            }
        }
    }

    // Refreshes the PWF installment list. PWF history rows and summaries live in separate DAOs and
    // are not written here.
    suspend fun updatePwfInstallmentDetails(computerCode: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Make an API call to PMIS API
                val response = policeAPIService.getPmisPwfInstallmentDetails(computerCode)

                // Check if we've got valid response or not
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()

                    Timber.v("Response body -> $responseBody")

                    val cacheEntity =
                        PmisProfileEntityMapper.mapAllPwfInstallmentsToCacheEntity(responseBody!!)

                    Timber.v("Cache entity -> $cacheEntity")

                    // Now insert/update the database
                    application.db.pmisPwfInstallmentDao().clearAndInsertAll(cacheEntity)

                    return@withContext true
                } else {
                    Timber.v("Response is not valid")
                    return@withContext false
                }
            } catch (e: Exception) {
                Timber.v("Exception caught: ${e.message}")
                return@withContext false
            }
        }
    }

    // The loan summary is a raw string, so it takes a different path from the other update
    // methods, described below.
    suspend fun updateLoanSummaryDetails(computerCode: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Make an API call to PMIS API
                val response = policeAPIService.getPmisViewLoanDetails(computerCode)

                // Check if we've got valid response or not
                if (response.isSuccessful && response.body() != null) {
                    // The text comes from RetroHelper.removeDoubleQuotes applied to the whole
                    // response, not from body().
                    val responseBody = RetroHelper<String>().removeDoubleQuotes(response)

                    Timber.v("Response body -> $responseBody")

                    // The string is wrapped directly in a PmisLoanSummary without going through
                    // PmisProfileEntityMapper; getPmisLoanSummaryFromCache later reads the first
                    // row of this table.
                    val cacheEntity = PmisLoanSummary(responseBody)

                    Timber.v("Cache entity -> ${cacheEntity.loanSummary}")

                    // Now insert/update the database
                    application.db.pmisLoanSummaryDao().clearAndInsert(cacheEntity)

                    return@withContext true
                } else {
                    Timber.v("Response is not valid")
                    return@withContext false
                }
            } catch (e: Exception) {
                Timber.v("Exception caught: ${e.message}")
                return@withContext false
            }
        }
    }

    // Refreshes the loan installments cache through its own service method. This request is not
    // stored in pmisLoanInstallmentsRequest, so cancelPmisLoanInstallmentsRequest cannot stop it.
    suspend fun updateLoanInstallmentsDetails(computerCode: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Make an API call to PMIS API
                val response = policeAPIService.getPmisLoanInstallmentDetails(computerCode)

                // Check if we've got valid response or not
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()

                    Timber.v("Response body -> $responseBody")

                    val cacheEntity =
                        PmisProfileEntityMapper.mapAllLoanInstallmentsToCacheEntity(responseBody!!)

                    Timber.v("Cache entity -> $cacheEntity")

                    // Now insert/update the database
                    application.db.pmisLoanInstallmentDao().clearAndInsertAll(cacheEntity)

                    return@withContext true
                } else {
                    Timber.v("Response is not valid")
                    return@withContext false
                }
            } catch (e: Exception) {
                Timber.v("Exception caught: ${e.message}")
                return@withContext false
            }
        }
    }

    // Refreshes the SFWP installment table through pmisSfwpInstallmentDao, the same DAO whose
    // DataSource factory getPmisSfwpInstallmentsFromCache pages over.
    suspend fun updateSfwpInstallmentsDetails(computerCode: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Make an API call to PMIS API
                val response = policeAPIService.getPmisSfwpInstallmentDetails(computerCode)

                // Check if we've got valid response or not
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()

                    Timber.v("Response body -> $responseBody")

                    val cacheEntity =
                        PmisProfileEntityMapper.mapAllSfwpInstallmentsToCacheEntity(responseBody!!)

                    Timber.v("Cache entity -> $cacheEntity")

                    // Now insert/update the database
                    application.db.pmisSfwpInstallmentDao().clearAndInsertAll(cacheEntity)

                    return@withContext true
                } else {
                    Timber.v("Response is not valid")
                    return@withContext false
                }
            } catch (e: Exception) {
                Timber.v("Exception caught: ${e.message}")
                return@withContext false
            }
        }
    }
}

/*
 * Declares the Retrofit contract for the police app's backend. Each method maps one HTTP endpoint,
 * given relative to a base URL that is supplied when Retrofit builds the implementation, onto a
 * request type and a response type. The blocking-style methods return Call objects, which the
 * caller must execute or enqueue. The suspend methods at the end hit the same PMIS personal-data
 * paths and return Response directly inside a coroutine. Path values come from method arguments
 * and are URL-encoded, and request bodies are serialized by whichever converter the Retrofit
 * instance installs.
 */
package com.fenriria.nepalpolice.retrofit

import com.fenriria.nepalpolice.features.common.login.dto.DeviceChangeRequest
import com.fenriria.nepalpolice.features.common.user_guide.dto.UserGuideDto
import com.fenriria.nepalpolice.features.common.login.dto.UserRequest
import com.fenriria.nepalpolice.features.common.login.view.dialog.dto.ForgotPasswordRequest
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncident
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncidentRemarks
import com.fenriria.nepalpolice.features.police.change_password.dto.PmisProfileChangePasswordRequestDto
import com.fenriria.nepalpolice.features.police.events.dto.Events
import com.fenriria.nepalpolice.features.police.intranet_circular.dto.InternalCircular
import com.fenriria.nepalpolice.features.police.patrolling.dto.PatrollingLocUpdateRequest
import com.fenriria.nepalpolice.features.police.patrolling.dto.PatrollingRequest
import com.fenriria.nepalpolice.features.police.patrolling.dto.PatrollingStatus
import com.fenriria.nepalpolice.features.police.patrolling.dto.PatrollingStatusResponse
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
import com.fenriria.nepalpolice.features.police.police_calendar.dto.PoliceCalendarResponseDto
import com.fenriria.nepalpolice.features.police.profile.dto.ProfileUpdateRequest
import com.fenriria.nepalpolice.features.police.shareddto.ForgotEmailRequest
import com.fenriria.nepalpolice.sharedpreferences.User

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit.create turns this interface into a proxy. Each returned Call can run only once, so a
 * retry needs clone(). execute() blocks the calling thread, while enqueue() delivers the result on
 * a callback.
 */
interface PoliceAPIService {
    companion object {
        /**
         * These are exact message strings on the companion, readable as
         * PoliceAPIService.TOKEN_EXPIRED_MESSAGE without a service instance. A plain == comparison
         * against them is case- and punctuation-sensitive, including the trailing period on this
         * one.
         */
        val TOKEN_EXPIRED_MESSAGE = "Token has expired."
        val TOKEN_INVALID_MESSAGE = "Token is Invalid"
    }

    // event list
    @GET("v1/userevent/{userName}")
    fun sendPoliceEventListRequest(
        @Path(value="userName") pin: String?,
    ): Call<List<Events>>

    // user guide
    @GET("v2/userguide/getby_usertype/{usertypeid}")
    fun sendUserGuideRequest(
        @Path("usertypeid") category: String
    ): Call<List<UserGuideDto>>

    // Older version of Login
    @POST("v1/user/login")
    fun sendLoginRequest(
            @Body userRequest: UserRequest
    ): Call<User>

    // New version of Login
    @POST("v1/police/login")
    fun sendNewLoginRequest(
        @Body userRequest: UserRequest
    ): Call<User>

    // circular pagination
    @GET("v1/vwcircular/{pageindex}")
    fun sendPaginatedInternalCircularListRequest(
            @Path("pageindex") pageIndex: Int
    ): Call<List<InternalCircular>>

    /**
     * This call takes no parameters, so nothing from the method shapes the request beyond the
     * fixed path. The list returned depends only on the server and on any client-level
     * configuration.
     */
    @GET("v1/incidents/assigned_incident")
    fun sendAssignedIncidentListRequest(
    ): Call<List<AssignedIncident>>

    @POST("v1/incident_complete/{language_code}")
    fun sendIncidentRemarksCompletedRequest(
        @Path("language_code") languageCode: String?,
            @Body incidentRemarks: AssignedIncidentRemarks?
    ): Call<String>

    /**
     * This uses the same body and language segment as the completion call. Only the path differs,
     * so the outcome is distinguished by URL alone.
     */
    @POST("v1/incident_fail/{language_code}")
    fun sendIncidentRemarksFailedRequest(
        @Path("language_code") languageCode: String?,
        @Body incidentRemarks: AssignedIncidentRemarks?
    ): Call<String>

    /**
     * The rejection outcome follows the same pattern: the same remarks body is posted, and only
     * the path segment before the language code changes.
     */
    @POST("v1/incident_reject/{language_code}")
    fun sendIncidentRemarksRejectRequest(
        @Path("language_code") languageCode: String?,
        @Body incidentRemarks: AssignedIncidentRemarks?
    ): Call<String>

    @FormUrlEncoded
    @POST("v1/attendance/save")
    fun sendAttendanceRequest(
            @Field("Latitude") latitude: String?,
            @Field("Longitude") longitude: String?,
            @Field("IMEI") deviceId: String?,
            @Field("PIN") pin: String?,
            @Field("UserId") userId: String?,
            @Field("EventId") eventId: Int?
    ): Call<String>

    /**
     * Unlike the incident calls, languageCode is non-null here, so a Kotlin caller cannot hit the
     * null path-value rejection.
     */
    @POST("v1/user/changeUserDevice/{language_code}")
    fun sendDeviceChangeRequest(
            @Path("language_code") languageCode: String,
            @Body deviceChangeRequest: DeviceChangeRequest?
    ): Call<String>

    /**
     * The reply is typed as String, so interpreting its content is left entirely to the caller.
     */
    @POST("v1/user/changeEmailandMobileNo/{language_code}")
    fun sendProfileUpdateRequest(
            @Path("language_code") languageCode: String,
            @Body profileUpdateRequest: ProfileUpdateRequest?
    ): Call<String>

    @POST("v1/user/forgotemail")
    fun sendForgotEmailRequest(
            @Body forgotEmailRequest: ForgotEmailRequest?
    ): Call<String>

    @POST("v1/user/forgotpassword")
    fun sendForgotPasswordRequest(
            @Body forgotPasswordRequest: ForgotPasswordRequest?
    ): Call<String>

    @GET("v1/user/resendVerificationcode")
    fun resendVerificationCodeRequest(
            @Query("PIN") pin: String?
    ): Call<String>

    /**
     * The body is a raw map whose entries the converter serializes as the payload, so the key
     * spelling is not checked at compile time.
     */
    @POST("v1/user/verificationcodeforpassword")
    fun sendForgotPasswordVerificationCodeRequest(
            @Body pin: Map<String, String>?
    ): Call<String>

    /**
     * The computer_code segment is URL-encoded, so a value containing a slash, such as "12/34", is
     * sent as 12%2F34 instead of adding a path level. The same holds for every PMIS call that
     * follows.
     */
    @GET("v2/policedata/personal_information/{computer_code}")
    fun sendPmisProfileDetailsRequest(
        @Path("computer_code") computerCode: String,
    ): Call<PmisProfileDetailsDto>

    /**
     * This returns a single PmisJobDto object, while most of the neighbouring PMIS calls return
     * lists.
     */
    @GET("v2/policedata/service_information/{computer_code}")
    fun sendPmisJobRequest(
        @Path("computer_code") computerCode: String,
    ): Call<PmisJobDto>

    @GET("v2/policedata/education_information/{computer_code}")
    fun sendPmisEducationRequest(
        @Path("computer_code") computerCode: String,
    ): Call<List<PmisEducationDto>>

    @GET("v2/policedata/training_information/{computer_code}")
    fun sendPmisTrainingRequest(
        @Path("computer_code") computerCode: String,
    ): Call<List<PmisTrainingDto>>

    @GET("v2/policedata/activities_information/{computer_code}")
    fun sendPmisServiceRequest(
        @Path("computer_code") computerCode: String,
    ): Call<List<PmisServiceDto>>

    @GET("v2/policedata/relatives_information/{computer_code}")
    fun sendPmisRelativesRequest(
        @Path("computer_code") computerCode: String,
    ): Call<List<PmisRelativeDto>>

    @GET("v2/policedata/pwf_information/{computer_code}")
    fun sendPmisPwfInstallmentRequest(
        @Path("computer_code") computerCode: String,
    ): Call<List<PmisPwfInstallmentDto>>

    @GET("v2/policedata/sfwp_information/{computer_code}")
    fun sendPmisSfwpInstallmentRequest(
        @Path("computer_code") computerCode: String,
    ): Call<List<PmisSfwpInstallmentDto>>

    @GET("v2/policedata/loan_information/{computer_code}")
    fun sendPmisLoanInstallmentRequest(
        @Path("computer_code") computerCode: String,
    ): Call<List<PmisLoanInstallmentDto>>

    @GET("v2/policedata/awards_information/{computer_code}")
    fun sendPmisAwardsRequest(
        @Path("computer_code") computerCode: String,
    ): Call<List<PmisAwardsDto>>

    @GET("v2/policedata/punishment_information/{computer_code}")
    fun sendPmisPunishmentRequest(
        @Path("computer_code") computerCode: String,
    ): Call<List<PmisPunishmentDto>>

    /**
     * The body parameter is non-null, so the converter always receives a
     * PmisProfileChangePasswordRequestDto.
     */
    @POST("v2/policedata/change_password")
    fun sendPmisProfileChangePasswordRequest(
        @Body param: PmisProfileChangePasswordRequestDto,
    ): Call<String>

    /**
     * This call takes no arguments and returns the same PatrollingStatus type as the save call, so
     * the last recorded patrol and a newly saved one can be handled alike.
     */
    @GET("v1/patrolling/get_lastpatrolling")
    fun sendLastPatrollingStatusCheckRequest(
        ): Call<PatrollingStatus>

    @POST("v1/patrolling/save")
    fun sendPatrollingRequest(
        @Body patrollingRequest: PatrollingRequest?
    ): Call<PatrollingStatus>

    /**
     * Stopping is a GET that carries the id as a query parameter. If patrollingId is null, the
     * request goes to v1/patrolling/stop with no id at all.
     */
    @GET("v1/patrolling/stop")
    fun sendPatrollingStopRequest(
        @Query("id") patrollingId: String?
    ): Call<String>

    /**
     * The nullable type argument lets the parsed body be declared absent, matching Retrofit's own
     * null body() on empty or failed replies.
     */
    @POST("v1/patrollingdetail/save")
    fun sendPatrollingUpdateRequest(
        @Body patrollingLocUpdateRequest: PatrollingLocUpdateRequest?
    ): Call<PatrollingStatusResponse?>

    /**
     * The two segments are filled by name, not by position: computerCode "A12" and
     * installmentNumber "3" give v2/policedata/pwf_histories/A12/3. Both values are URL-encoded.
     */
    @GET("v2/policedata/pwf_histories/{computer_code}/{installment_number}")
    fun sendPmisPwfHistoryRequest(
        @Path("computer_code") computerCode: String,
        @Path("installment_number") installmentNumber: String
    ): Call<List<PwfHistoryItemDto>>

    /**
     * The loan view arrives typed as String instead of a DTO, so any structure in it must be
     * parsed by the caller.
     */
    @GET("v2/policedata/view_loan/{computer_code}")
    fun sendPmisViewLoanRequest(
        @Path("computer_code") computerCode: String,
    ): Call<String>

    /**
     * This call has no parameters, so every caller requests the same published calendar path.
     */
    @GET("v2/calendar/published_calendar")
    fun getPoliceCalendar(): Call<PoliceCalendarResponseDto>

    // coroutine versions of the PMIS requests
    @GET("v2/policedata/awards_information/{computer_code}")
    suspend fun getPmisAwardsDetails(
        @Path("computer_code") computerCode: String,
    ): Response<List<PmisAwardsDto>>

    /**
     * Like the awards call above it, this is a suspend method returning Response. A non-2xx status
     * comes back as a Response with isSuccessful false and a null body instead of throwing, while
     * network or conversion failures throw from the call, so callers need both checks.
     */
    @GET("v2/policedata/education_information/{computer_code}")
    suspend fun getPmisEducationDetails(
        @Path("computer_code") computerCode: String,
    ): Response<List<PmisEducationDto>>

    /**
     * This parses the same service_information path as the blocking job request into a single
     * PmisJobDto.
     */
    @GET("v2/policedata/service_information/{computer_code}")
    suspend fun getPmisJobDetails(
        @Path("computer_code") computerCode: String,
    ): Response<PmisJobDto>

    @GET("v2/policedata/loan_information/{computer_code}")
    suspend fun getPmisLoanInstallmentDetails(
        @Path("computer_code") computerCode: String,
    ): Response<List<PmisLoanInstallmentDto>>

    /**
     * This is the coroutine counterpart of the personal_information request and returns
     * PmisProfileDetailsDto in a Response.
     */
    @GET("v2/policedata/personal_information/{computer_code}")
    suspend fun getPmisProfileDetailsDetails(
        @Path("computer_code") computerCode: String,
    ): Response<PmisProfileDetailsDto>

    @GET("v2/policedata/punishment_information/{computer_code}")
    suspend fun getPmisPunishmentDetails(
        @Path("computer_code") computerCode: String,
    ): Response<List<PmisPunishmentDto>>

    /**
     * This parses the pwf_histories reply into a single PmisPwfHistoryDto rather than a list,
     * filling both path segments by name.
     */
    @GET("v2/policedata/pwf_histories/{computer_code}/{installment_number}")
    suspend fun getPmisPwfHistoryDetails(
        @Path("computer_code") computerCode: String,
        @Path("installment_number") installmentNumber: String
    ): Response<PmisPwfHistoryDto>

    @GET("v2/policedata/pwf_information/{computer_code}")
    suspend fun getPmisPwfInstallmentDetails(
        @Path("computer_code") computerCode: String,
    ): Response<List<PmisPwfInstallmentDto>>

    @GET("v2/policedata/relatives_information/{computer_code}")
    suspend fun getPmisRelativesDetails(
        @Path("computer_code") computerCode: String,
    ): Response<List<PmisRelativeDto>>

    @GET("v2/policedata/activities_information/{computer_code}")
    suspend fun getPmisServiceDetails(
        @Path("computer_code") computerCode: String,
    ): Response<List<PmisServiceDto>>

    @GET("v2/policedata/sfwp_information/{computer_code}")
    suspend fun getPmisSfwpInstallmentDetails(
        @Path("computer_code") computerCode: String,
    ): Response<List<PmisSfwpInstallmentDto>>

    @GET("v2/policedata/training_information/{computer_code}")
    suspend fun getPmisTrainingDetails(
        @Path("computer_code") computerCode: String,
    ): Response<List<PmisTrainingDto>>

    /**
     * It must be called from a coroutine or another suspend function, and it yields the loan view
     * as String text inside a Response.
     */
    @GET("v2/policedata/view_loan/{computer_code}")
    suspend fun getPmisViewLoanDetails(
        @Path("computer_code") computerCode: String,
    ): Response<String>

}

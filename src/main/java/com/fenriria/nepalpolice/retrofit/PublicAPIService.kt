/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface. They cover lookup lists,
 * registration and login, incident and complaint reports, chat, news, family members, panic mode,
 * feedback and profile edits. Retrofit builds the implementation at runtime. Each method only
 * returns a Call, and no request goes out until the caller runs execute or enqueue on it. Relative
 * paths resolve against the base URL of the Retrofit instance that creates the service, and that
 * instance's converter turns response bodies into the declared types. The methods share no state
 * and need no call order among themselves.
 */
package com.fenriria.nepalpolice.retrofit

import com.fenriria.nepalpolice.features.common.login.dto.LogInRequest
import com.fenriria.nepalpolice.features.common.login.view.dialog.dto.PublicForgotPasswordRequest
import com.fenriria.nepalpolice.features.common.sharedadapter.District
import com.fenriria.nepalpolice.features.common.sharedadapter.Municipality
import com.fenriria.nepalpolice.features.common.sharedadapter.Province
import com.fenriria.nepalpolice.features.common.user_guide.dto.UserGuideDto
import com.fenriria.nepalpolice.features.generalpublic.changepassword.dto.PublicChangePasswordRequest
import com.fenriria.nepalpolice.features.generalpublic.covid.dto.CovidForm
import com.fenriria.nepalpolice.features.generalpublic.family.dto.Family
import com.fenriria.nepalpolice.features.generalpublic.faq.dto.FAQ
import com.fenriria.nepalpolice.features.generalpublic.feeback.dto.FeedbackRequest
import com.fenriria.nepalpolice.features.generalpublic.feeback.dto.FeedbackType
import com.fenriria.nepalpolice.features.generalpublic.fm.dto.FM
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplain
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplainMaterial
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.dto.ChatMessage
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncidentMaterial
import com.fenriria.nepalpolice.features.generalpublic.news.dto.News
import com.fenriria.nepalpolice.features.generalpublic.news.dto.NewsDocument
import com.fenriria.nepalpolice.features.generalpublic.notification.dto.NotificationDto
import com.fenriria.nepalpolice.features.generalpublic.panicmode.dto.PanicRequest
import com.fenriria.nepalpolice.features.generalpublic.panicmode.dto.PanicStatusResponse
import com.fenriria.nepalpolice.features.generalpublic.publicdash.dto.BiometricPasswordVerifyRequest
import com.fenriria.nepalpolice.features.generalpublic.publicdash.dto.FCMRequest
import com.fenriria.nepalpolice.features.generalpublic.registration.view.VerificationRequest
import com.fenriria.nepalpolice.features.generalpublic.report_complain.dto.ComplainCategory
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.framework.Place
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyCategory
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyDetail
import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface PublicAPIService {

    //region sendProvinceListRequest
    @GET("v1/provinces/get-list")
    fun sendProvinceListRequest(): Call<List<Province>>
    //endregion

    //region sendDistrictListRequest
    @GET("v1/districts/get-list")
    fun sendDistrictListRequest(): Call<List<District>>
    //endregion

    //region sendMunicipalityListRequest
    @GET("v1/municipalities/get-list")
    fun sendMunicipalityListRequest(): Call<List<Municipality>>
    //endregion

    //region sendIncidentCategoryListRequest
    @GET("v1/incident_categories/get-list/")
    fun sendIncidentCategoryListRequest(): Call<List<IncidentCategory>>
    //endregion

    //region sendIncidentCategoryListWithOrWithoutCovid19Request
    @GET("v2/incident_categories/get-list")
    fun sendIncidentCategoryListWithOrWithoutCovid19Request(
        @Query("covid") isCovid19: Boolean
    ): Call<List<IncidentCategory>>
    //endregion

    //region sendFCMRequest
    @POST("v1/device/update")
    fun sendFCMRequest(@Body fcm: FCMRequest): Call<String>
    //endregion

    //region sendComplainCategoryListRequest
    @GET("v2/complain_categories/get-list/")
    fun sendComplainCategoryListRequest(): Call<List<ComplainCategory>>
    //endregion

    //region sendFAQListRequest
    @GET("v1/faqs")
    fun sendFAQListRequest(@Query("lang") lang: String): Call<List<FAQ>>
    //endregion

    //region sendPaginatedMyComplainListRequest
    @GET("v2/complains/get_by_deviceid")
    fun sendPaginatedMyComplainListRequest(
        @Query("deviceid") deviceId: String,
        @Query("pageno") pageNumber: Int
    ): Call<List<MyComplain>>
    //endregion

    //region sendPaginatedMyComplainListRequestForAnonymous
    @GET("v2/anonymous_complains/get_by_deviceid")
    fun sendPaginatedMyComplainListRequestForAnonymous(
        @Query("deviceid") deviceId: String,
        @Query("pageno") pageNumber: Int
    ): Call<List<MyComplain>>
    //endregion

    //region sendPaginatedMyCovidListRequest
    @GET("v2/covid/get_by_deviceid")
    fun sendPaginatedMyCovidListRequest(
        @Query("deviceId") deviceId: String,
        @Query("pageno") pageNumber: Int
    ): Call<List<MyIncident>>
    //endregion

    //region sendPaginatedMyCovidListRequestForAnonymous
    @GET("v2/anonymous_covid/get_by_deviceid")
    fun sendPaginatedMyCovidListRequestForAnonymous(
        @Query("deviceId") deviceId: String,
        @Query("pageno") pageNumber: Int
    ): Call<List<MyIncident>>
    //endregion

    //region sendPaginatedMyIncidentListRequest
    @GET("v2/incidents/get_by_deviceid")
    fun sendPaginatedMyIncidentListRequest(
        @Query("deviceid") deviceId: String,
        @Query("pageno") pageNumber: Int
    ): Call<List<MyIncident>>
    //endregion

    //region sendPaginatedMyIncidentListRequestForAnonymous
    @GET("v2/anonymous_incidents/get_by_deviceid")
    fun sendPaginatedMyIncidentListRequestForAnonymous(
        @Query("deviceid") deviceId: String,
        @Query("pageno") pageNumber: Int
    ): Call<List<MyIncident>>
    //endregion

    //region sendPaginatedPublicEyeListRequest
    @GET("v2/incidents/get_publiceye_by_userid")
    fun sendPaginatedPublicEyeListRequest(
        @Query("userId") userId: String,
        @Query("pageno") pageNumber: Int
    ): Call<List<MyIncident>>
    //endregion

    //region sendPaginatedPublicEyeListRequestForAnonymous
    @GET("v2/incidents/get_publiceye_by_deviceid")
    fun sendPaginatedPublicEyeListRequestForAnonymous(
        @Query("deviceid") imei: String,
        @Query("pageno") pageNumber: Int
    ): Call<List<MyIncident>>
    //endregion

    //region *********************** RETRIEVE LOCATION BY QUERY **************************
    @GET("search")
    fun sendLocationQueryList(
        @Query("countrycodes") countryCodes: String,
        @Query("format") format: String,
        @Query("q") q: String
    ): Call<List<Place>>
    //endregion

    //region sendBiometricPasswordVerifyRequest
    @POST("v2/bio-metric/verification/{language_code}")
    fun sendBiometricPasswordVerifyRequest(
        @Path("language_code") language_code: String, @Body biometricPasswordVerifyRequest: BiometricPasswordVerifyRequest
    ): Call<String>
    //endregion

    //region sendNearbyPoliceStationListRequestWithLatLon
    @GET("v2/incident/nearest_police_station_within_radius")
    fun sendNearbyPoliceStationListRequestWithLatLon(
        @Query("lat") lat: Double, @Query("lng") lon: Double
    ): Call<List<PoliceStation>>
    //endregion

    //region sendPoliceStationListRequest
    @Deprecated(message = "will be replaced with sendNearbyPoliceStationListRequestWithLatLon since v2")
    @GET("v1/police/stations/get_all")
    fun sendPoliceStationListRequest(): Call<List<PoliceStation>>
    //endregion

    //region sendRegistrationRequest
    @Multipart
    @POST("v1/public-user/register/{language_code}")
    fun sendRegistrationRequest(
        @Path("language_code") language_code: String,
        @Part("FirstName") FirstName: String?,
        @Part("LastName") LastName: String?,
        @Part("MobileNumber") MobileNumber: String?,
        @Part("Password") Password: String?,
        @Part("IMEI") IMEI: String?,
        @Part("Province") Province: Long,
        @Part("District") District: Long,
        @Part("Palika") Palika: Long,
        @Part("UserName") userName: String?,
        @Part("DeviceType") deviceType: String?,
        @Part file: MultipartBody.Part?
    ): Call<String>
    //endregion

    //region sendLoginRequest
    @POST("v1/userlogin/{language_code}")
    fun sendLoginRequest(
        @Path("language_code") language_code: String, @Body Password: LogInRequest
    ): Call<Session>
    //endregion

    //region sendPanicModeStartRequest
    @POST("v1/panic_mode/save")
    fun sendPanicModeStartRequest(@Body panic: PanicRequest): Call<String>
    //endregion

    //region sendPanicModeStopRequest
    @GET("v1/panic_mode/stop")
    fun sendPanicModeStopRequest(@Query("id") panicModeId: String): Call<String>
    //endregion

    //region postIncident
    @Multipart
    @POST("v1/incidents/save/{language_code}")
    fun postIncident(
        @Path("language_code") language_code: String,
        @Part("IcId") CategoryId: Long?,
        @Part("Imei") imei: String?,
        @Part("Description") description: String?,
        @Part("Latitude") Latitude: Double,
        @Part("Longitude") Longitude: Double,
        @Part("IncidentLat") IncidentLat: Double,
        @Part("IncidentLong") IncidentLong: Double,
        @Part files: List<MultipartBody.Part?>?
    ): Call<String>
    //endregion

    //region resendVerificationCodeRequest
    @GET("v1/user/resendverificationcode/{language_code}")
    fun resendVerificationCodeRequest(
        @Path("language_code") language_code: String, @Query("userName") ph: String
    ): Call<String>
    //endregion

    //region sendUserVerificationRequest
    @POST("v1/user/verification/{language_code}")
    fun sendUserVerificationRequest(
        @Path("language_code") language_code: String, @Body verificationRequest: VerificationRequest
    ): Call<String>
    //endregion

    //region postIncidentForAnonymous
    @Multipart
    @POST("v1/anonymous_incidents/save/{language_code}")
    fun postIncidentForAnonymous(
        @Path("language_code") language_code: String,
        @Part("IcId") CategoryId: Long?,
        @Part("Imei") imei: String?,
        @Part("Description") description: String?,
        @Part("Latitude") Latitude: Double,
        @Part("Longitude") Longitude: Double,
        @Part("IncidentLat") IncidentLat: Double,
        @Part("IncidentLong") IncidentLong: Double,
        @Part files: List<MultipartBody.Part?>?
    ): Call<String>
    //endregion

    //region sendMaterialListRequestByIncidentId
    @GET("v1/incidents/get_material")
    fun sendMaterialListRequestByIncidentId(@Query("id") incidentId: String): Call<List<MyIncidentMaterial>>
    //endregion

    //region sendMaterialListRequestByComplainId
    @GET("v2/complains/get_material")
    fun sendMaterialListRequestByComplainId(@Query("id") complainId: String): Call<List<MyComplainMaterial>>
    //endregion

    //region sendRequestForPreviousChatMessages
    @GET(" v1/incident/get_message/{incidentId}")
    fun sendRequestForPreviousChatMessages(@Path("incidentId") incidentImei: String): Call<List<ChatMessage>>
    //endregion

    //region sendRequestForPreviousChatMessagesForAnonymous
    @GET(" v1/incident/get_message/anonymous/{incidentId}/{imei}")
    fun sendRequestForPreviousChatMessagesForAnonymous(
        @Path("incidentId") incidentId: String, @Path("imei") imei: String?
    ): Call<List<ChatMessage>>
    //endregion

    //region sendIncidentChatMessage
    @POST("v1/incident/save_message")
    fun sendIncidentChatMessage(@Body chatMessage: ChatMessage): Call<String>
    //endregion

    //region sendRequestForPaginatedNotificationList
    @GET("v2/notification/{pageNo}")
    fun sendRequestForPaginatedNotificationList(@Path("pageNo") pageNumber: Int): Call<List<NotificationDto>>
    //endregion

    //region sendRequestForPaginatedNewstListByCategory
    @GET("v2/{newsType}/{pageNo}")
    fun sendRequestForPaginatedNewstListByCategory(
        @Path("newsType") category: String, @Path("pageNo") pageNumber: Int
    ): Call<List<News>>
    //endregion

    //region sendDocumentListRequestByNewsId
    @GET("v2/{newsType}/get_document")
    fun sendDocumentListRequestByNewsId(
        @Path("newsType") category: String, @Query("id") id: Int
    ): Call<List<NewsDocument>>
    //endregion

    //region sendFMListRequest
    @GET("v1/fm/get_all")
    fun sendFMListRequest(): Call<List<FM>>
    //endregion

    //region sendFeedbackListRequest
    @GET("v1/get/feedbacktype")
    fun sendFeedbackListRequest(): Call<List<FeedbackType>>
    //endregion

    //region sendEmergencyCategoresRequest
    @GET("v1/emergency_number_category/get_all")
    fun sendEmergencyCategoresRequest(): Call<List<EmergencyCategory>>
    //endregion

    //region getEmergencyDetailByCategoryId
    @GET("v1/emergency_number/get_by_categoryid")
    fun getEmergencyDetailByCategoryId(@Query("id") categoryId: Long): Call<List<EmergencyDetail>>
    //endregion

    //region sendAddNewFamilyMember
    @POST("v1/public-user/add-family-member")
    fun sendAddNewFamilyMember(@Body family: Family): Call<String>
    //endregion

    //region sendEditFamilyMember
    @POST("v1/public-user/edit-family")
    fun sendEditFamilyMember(@Body family: Family): Call<String>
    //endregion

    //region sendDeleteFamilyMember
    @POST("v1/public-user/delete-family")
    fun sendDeleteFamilyMember(@Body family: Family): Call<String>
    //endregion

    //region sendFamillyListRequest
    @GET("v1/public-user/get-family")
    fun sendFamillyListRequest(): Call<List<Family>>
    //endregion

    //region sendChangePasswordRequest
    @POST("v1/change-password/{language_code}")
    fun sendChangePasswordRequest(
        @Path("language_code") language_code: String,
        @Body changePasswordRequest: PublicChangePasswordRequest
    ): Call<String>
    //endregion

    //region sendPublicForgotPasswordVerificationCodeRequest
    @POST("v1/forget-password/{language_code}")
    fun sendPublicForgotPasswordVerificationCodeRequest(
        @Path("language_code") language_code: String, @Body username: Map<String, String>
    ): Call<String>
    //endregion

    //region sendPublicForgotPasswordRequest
    @POST("v1/reset-password/{language_code}")
    fun sendPublicForgotPasswordRequest(
        @Path("language_code") language_code: String,
        @Body forgotPasswordRequest: PublicForgotPasswordRequest
    ): Call<String>
    //endregion

    //region sendPublicProfileUpdateRequest
    @Multipart
    @POST("v1/public-user/edit/{language_code}")
    fun sendPublicProfileUpdateRequest(
        @Path("language_code") language_code: String,
        @Part("MobileNumber") MobileNumber: String?,
        @Part("FirstName") FirstName: String?,
        @Part("LastName") LastName: String?,
        @Part("Province") Province: Long,
        @Part("District") District: Long,
        @Part("Palika") Palika: Long,
        @Part("WardNo") WardNo: String?,
        @Part("Street") Street: String?,
        @Part("HouseNo") HouseNo: String?,
        @Part("Email") Email: String?,
        @Part("DateOfBirth") DateOfBirth: String?,
        @Part file: MultipartBody.Part?
    ): Call<PublicUser>
    //endregion

    // region sendUserGuideRequest
    @GET("v2/userguide/getby_usertype/{usertypeid}")
    fun sendUserGuideRequest(@Path("usertypeid") category: String): Call<List<UserGuideDto>>

    // region sendAnonymousUserGuideRequest
    @GET("v2/userguide/anonymous")
    fun sendAnonymousUserGuideRequest(): Call<List<UserGuideDto>>
    //endregion

    //region sendFeedbackRequest
    @POST("v1/save/feedback/{language_code}")
    fun sendFeedbackRequest(
        @Path("language_code") language_code: String,
        @Body feedbackRequest: FeedbackRequest
    ): Call<String>
    // endregion

    //region checkForCovidFormList
    @GET("v1/individual_arrival/list/{pageNumber}")
    fun checkForCovidFormList(@Path("pageNumber") pageNumber: Int): Call<List<CovidForm>>
    // endregion

    //region sendCovidFormRequest
    @POST("v1/individual_arrival/add")
    fun sendCovidFormRequest(@Body covidForm: CovidForm): Call<String>
    // endregion

    // region sendPanicModeLocUpdateRequest
    @POST("v1/panic_mode_detail/save")
    fun sendPanicModeLocUpdateRequest(@Body panicRequest: PanicRequest): Call<PanicStatusResponse>
    // endregion
}

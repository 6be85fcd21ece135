/*
 * Serves as the data layer for incident features for both the public and the police, reached
 * through the lazily built singleton in the companion object. Paged lists are returned as LiveData
 * built from data source factories. One-shot requests go through a fresh RetroHelper, whose
 * callbacks turn each outcome into an LDResponse state on a MutableLiveData supplied by the
 * caller. Incident posting first builds multipart file parts whose upload progress is gathered on
 * the same RetroHelper that sends the request, then posts in-progress snapshots. Whether a session
 * exists decides between the logged-in and anonymous posting endpoints.
 */
package com.fenriria.nepalpolice.repositories

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.dto.ChatMessage
import com.fenriria.nepalpolice.features.generalpublic.myincident.datasource.MyIncidentDSF
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncidentMaterial
import com.fenriria.nepalpolice.features.generalpublic.public_eye.data_source.PublicEyeDSF
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentRequest
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncident
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncidentRemarks
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.retrofit.PoliceAPIService
import com.fenriria.nepalpolice.retrofit.ProgressRequestBody
import com.fenriria.nepalpolice.retrofit.ProgressRequestBody.ProgressStatus
import com.fenriria.nepalpolice.retrofit.PublicAPIService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import okhttp3.MultipartBody
import retrofit2.Call
import timber.log.Timber

/**
 * Takes both API services as constructor arguments, so a caller can supply its own services;
 * getInstance wires in the ones from NetworkModule.
 */
class IncidentRepository(private val application: Application,
                      private val publicAPIService: PublicAPIService,
                      private val policeAPIService: PoliceAPIService)
{

    /**
     * The application context, set once in init. It is used for connectivity checks and session
     * lookups, and because it is the application's context it does not tie the repository to any
     * activity.
     */
    private var context: Context

    /**
     * Holds the factory from the most recent sendPaginatedMyIncidentListRequest call. Each call
     * replaces it, so only the factory behind the latest list can be reached here, and it stays
     * null until the first call.
     */
    var sourceFactory: MyIncidentDSF? = null
    /**
     * Assigns context before any method can use it, which lets the field stay non-null without a
     * default value.
     */
    init {
        this.context = application.applicationContext
    }


    companion object {
        /**
         * This is a public var, so other code can set or clear it. getInstance builds a new
         * repository only when it is null.
         */
        var instance: IncidentRepository? = null

        /**
         * Builds the repository on the first call only. Later calls return the same object and
         * ignore their application argument, so the first caller's application and services are
         * kept for the life of the process. The police service comes from
         * provideGeoAttendanceAPIService.
         */
        fun getInstance(application: Application): IncidentRepository {
            if (instance == null) {
                instance = IncidentRepository(application,
                    NetworkModule.getInstance().providePublicAPIService(application),
                    NetworkModule.getInstance().provideGeoAttendanceAPIService(application))
            }
            // Cannot be null at this point, because the branch above assigns it whenever it was
            // null.
            return instance!!
        }
    }



    /**
     * Returns a paged LiveData of the caller's incidents for the given device, filtered by
     * isCovid19. Paging state and errors are written to state by the data source, not by this
     * method.
     */
    fun sendPaginatedMyIncidentListRequest(deviceId: String, isCovid19: Boolean,
                                           state: MutableLiveData<LDResponse<String>>
    ): LiveData<PagedList<MyIncident>> {
        Timber.v("repo mybooking")

        // Stored in the field rather than in a local, which unlike the public eye methods below
        // keeps this factory reachable after the method returns.
        sourceFactory = MyIncidentDSF(application, deviceId, isCovid19,
            publicAPIService, state)

        // Page size 10 with placeholders disabled means the PagedList counts only loaded rows.
        // After the first two pages of 10, for example, its size is 20, with no null slots for
        // rows not yet loaded. The Paging library's default initial load hint is three pages,
        // which is 30 rows here.
        val config : PagedList.Config = PagedList.Config.Builder()
            .setPageSize(10)
            .setEnablePlaceholders(false)
            .build()
        // The non-null assertion holds because the field was assigned two statements earlier.
        return LivePagedListBuilder<Int, MyIncident>(sourceFactory!!, config).build()
    }


    /**
     * Builds the public eye list for a caller without a login. The device id fills the same
     * PublicEyeDSF argument that the logged-in variant fills with a user id.
     */
    fun sendPaginatedPublicEyeListRequestForAnonymous(deviceId: String,
                                           state: MutableLiveData<LDResponse<String>>
    ): LiveData<PagedList<MyIncident>> {
        Timber.v("repo mybooking")

        // The factory is local and is not kept, so nothing in this class can reach it after the
        // LiveData is returned.
        val sourceFactory = PublicEyeDSF(application, deviceId,
            publicAPIService, state)

        val config : PagedList.Config = PagedList.Config.Builder()
            .setPageSize(10)
            .setEnablePlaceholders(false)
            .build()
        return LivePagedListBuilder<Int, MyIncident>(sourceFactory, config).build()
    }

    /**
     * Same as the anonymous variant above except that a user id is passed where the device id
     * went. The paging config is identical, with 10 rows per page and no placeholders.
     */
    fun sendPaginatedPublicEyeListRequestForLoggedInUser(userId: String,
                                           state: MutableLiveData<LDResponse<String>>
    ): LiveData<PagedList<MyIncident>> {
        Timber.v("repo mybooking")

        // userId takes the position deviceId holds in the anonymous call, so PublicEyeDSF cannot
        // tell which kind of id it received.
        val sourceFactory = PublicEyeDSF(application, userId,
            publicAPIService, state)

        val config : PagedList.Config = PagedList.Config.Builder()
            .setPageSize(10)
            .setEnablePlaceholders(false)
            .build()
        return LivePagedListBuilder<Int, MyIncident>(sourceFactory, config).build()
    }



    /**
     * Fetches every incident category without a connectivity check or Covid-19 filter. All results
     * and failures reach the caller only through the callbacks below.
     */
    fun sendIncidentCategoryListRequest(liveData: MutableLiveData<LDResponse<List<IncidentCategory>>>) {
        val call = publicAPIService.sendIncidentCategoryListRequest()

        // A new RetroHelper per request keeps each call's callback state apart. The anonymous
        // callback maps every outcome to exactly one LDResponse factory.
        RetroHelper<List<IncidentCategory>>().enqueue(call, object : RetroCallback<List<IncidentCategory>> {
            override fun onSuccess(code: Int, response: List<IncidentCategory>?) {
                Timber.v("success" + response)
                // Setting value directly must happen on the main thread, so this and the other
                // callbacks that set value are expected to run there.
                liveData.value = LDResponse.success(response)
            }

            // A token problem gets its own state, so observers can tell it apart from the generic
            // errors below.
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            // The loading and loadingFinished states bracket the request for observers, for
            // example to show and hide a spinner.
            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            // The HTTP code is dropped, and only the message reaches the observer.
            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            // Only the error text is forwarded, and errorBody does not reach liveData.
            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })
    }


    /**
     * An overload of the call above that checks connectivity first and asks the Covid-19-aware
     * endpoint, passing isCovid19 through unchanged.
     */
    fun sendIncidentCategoryListRequest(isCovid19: Boolean,liveData: MutableLiveData<LDResponse<List<IncidentCategory>>>) {


        // With no connection the observer gets a single noInternetAvailable state. No call is
        // built and no loading state is sent.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        // The flag goes straight to the endpoint. The callbacks below are the same as in the
        // overload without the flag.
        val call = publicAPIService.sendIncidentCategoryListWithOrWithoutCovid19Request(isCovid19)

        RetroHelper<List<IncidentCategory>>().enqueue(call, object : RetroCallback<List<IncidentCategory>> {
            override fun onSuccess(code: Int, response: List<IncidentCategory>?) {
                Timber.v("success" + response)
                liveData.value = LDResponse.success(response)
            }

            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })
    }



    /**
     * Posts a new incident with its attachments. It first checks connectivity, then builds one
     * multipart part for each image, audio and video file, then chooses the logged-in or anonymous
     * endpoint. During the upload, progress snapshots are posted as inProgress states, and the
     * final outcome arrives through the enqueue callbacks. Every listed file needs a non-null path
     * and fileType, and category must be non-null, or a NullPointerException is thrown before any
     * request is sent.
     */
    fun postIncident(incidentRequest: IncidentRequest, liveData: MutableLiveData<LDResponse<String>>)
    {

        // Returning here leaves liveData at noInternetAvailable without building parts or sending
        // anything.
        if(!NetworkUtils.hasInternetConnection(context)){
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        // Built before the Call, because the finished list is passed into postIncident or
        // postIncidentForAnonymous. When all three media lists are null the list stays empty and
        // the request carries no files.
        var parts = ArrayList<MultipartBody.Part?>()
        // One helper is shared by preparing the parts, the progress callbacks and enqueue. The
        // totals that setProgressStat reads therefore cover every file in this request.
        var retroHelper = RetroHelper<String>()

        // The run block only groups the three media loops, and it has no result or scope of its
        // own that is used.
        run {
            // A null image list is skipped, and an empty list adds no parts.
            if (incidentRequest.imageList != null)
            {
                // Indices restart at 0 in each media loop. With two images and one audio file, for
                // example, the keys are image0, image1 and audio0, so they never collide across
                // types.
                for (i in incidentRequest.imageList!!.indices)
                {
                    val imageToUpload = incidentRequest.imageList!![i]
                    // The key image$i is reused in the progress callback, so both the part and its
                    // progress reports carry the same string. Every part is sent under the form
                    // field name "files".
                    parts.add(retroHelper.prepareFilePart("image$i", application, "files",
                                imageToUpload.path!!, imageToUpload.fileType!!, object :
                                ProgressRequestBody.UploadCallbacks {
                            // Silences Timber's argument-count lint check for the log calls inside
                            // this callback.
                            @SuppressLint("TimberArgCount")
                            override fun onProgressUpdate(individualUploadPercent: Double,
                                                          individualFileUploadedInMb: Double?,
                                                          individualFileTotalSizeInMb: Double?,
                                                          status: ProgressStatus?) {
                                // Only FINISHED and IN_PROGRESS change the shared totals and post
                                // a snapshot. ERROR only logs, and a null status does nothing.
                                when (status) {

                                    // Runs once each image completes.
                                    ProgressStatus.FINISHED -> {
                                        Timber.v("upload finish")

                                        // The count is updated before setProgressStat reads
                                        // totalUploadedFileCount, so the posted snapshot already
                                        // includes this file. With three files, for example, the
                                        // snapshot after the second finishes reads 2.
                                        retroHelper.updateTotalUploadedFileCount()
                                        Timber.v("upload finish")

                                        // Throws if the callback passes a null uploaded size,
                                        // since the value is asserted non-null.
                                        retroHelper.totalFileUploadedInMb("image$i", individualFileUploadedInMb!!)
                                        // postValue can be called from any thread, unlike setting
                                        // value, so progress may be reported from whatever thread
                                        // the upload body runs on. Rapid posts may be merged, and
                                        // observers then see only the latest snapshot.
                                        liveData.postValue(
                                            LDResponse.inProgress(
                                                setProgressStat("Uploading " + imageToUpload.path!!, retroHelper)))
                                    }

                                    // Updates this file's uploaded megabytes without changing the
                                    // finished-file count, then posts a fresh snapshot.
                                    ProgressStatus.IN_PROGRESS -> {
                                        Timber.v(individualUploadPercent.toString() + " -> " + imageToUpload.path!! + " ")
                                        Timber.v("upload finish")

                                        retroHelper.totalFileUploadedInMb("image$i", individualFileUploadedInMb!!)
                                        liveData.postValue(
                                            LDResponse.inProgress(
                                                setProgressStat("Uploading " + imageToUpload.path!!, retroHelper)))
                                    }

                                    // A per-file error is only logged. liveData changes state only
                                    // through the request callbacks further down.
                                    ProgressStatus.ERROR -> {
                                        Timber.v("error upload")
                                    }

                                    // A null status is accepted and ignored, which keeps the when
                                    // exhaustive over the nullable type.
                                    null -> {}
                                }
                            }
                        })
                    )
                }
            }

            // Handles audio files exactly as images are handled above, but under keys audio0,
            // audio1 and so on.
            if (incidentRequest.audioList != null)
            {
                for (i in incidentRequest.audioList!!.indices)
                {
                    val audioToUpload = incidentRequest.audioList!![i]
                    // The key audio$i is passed both here and in the progress calls below. Every
                    // part uses the same "files" field name.
                    parts.add(retroHelper.prepareFilePart("audio$i", application, "files",
                        audioToUpload.path!!, audioToUpload.fileType!!, object :
                        ProgressRequestBody.UploadCallbacks {
                        @SuppressLint("TimberArgCount")
                        override fun onProgressUpdate(individualUploadPercent: Double,
                                                      individualFileUploadedInMb: Double?,
                                                      individualFileTotalSizeInMb: Double?,
                                                      status: ProgressStatus?) {
                            when (status) {
                                // The finished count is updated before the snapshot is built, so
                                // the posted count includes this audio file.
                                ProgressStatus.FINISHED -> {
                                    retroHelper.updateTotalUploadedFileCount()
                                    Timber.v("upload finish")
                                    retroHelper.totalFileUploadedInMb("audio$i", individualFileUploadedInMb!!)
                                    liveData.postValue(
                                        LDResponse.inProgress(
                                            setProgressStat("Uploading " + audioToUpload.path!!, retroHelper)))
                                }

                                // Only the megabyte total changes here, and the finished count
                                // stays as it was.
                                ProgressStatus.IN_PROGRESS -> {
                                    Timber.v("" + individualUploadPercent+ " -> " + audioToUpload.path!! + " ")
                                    Timber.v("upload finish")
                                    retroHelper.totalFileUploadedInMb("audio$i", individualFileUploadedInMb!!)
                                    liveData.postValue(
                                        LDResponse.inProgress(
                                            setProgressStat("Uploading " + audioToUpload.path!!, retroHelper)))
                                }

                                ProgressStatus.ERROR -> {
                                    Timber.v("error upload")
                                }

                                null -> {}
                            }
                        }
                    }))
                }
            }

            // Handles video files in the same way, under keys video0, video1 and so on.
            if (incidentRequest.videoList != null)
            {
                for (i in incidentRequest.videoList!!.indices)
                {
                    val videoToUpload = incidentRequest.videoList!![i]
                    // The key video$i links this part with its progress calls, as for images and
                    // audio.
                    parts.add(retroHelper.prepareFilePart("video$i", application, "files",
                        videoToUpload.path!!, videoToUpload.fileType!!, object :
                        ProgressRequestBody.UploadCallbacks {
                        @SuppressLint("TimberArgCount")
                        override fun onProgressUpdate(individualUploadPercent: Double,
                                                      individualFileUploadedInMb: Double?,
                                                      individualFileTotalSizeInMb: Double?,
                                                      status: ProgressStatus?) {
                            when (status) {
                                // Same order as the other media types: the count first, then the
                                // size, then the posted snapshot.
                                ProgressStatus.FINISHED -> {
                                    retroHelper.updateTotalUploadedFileCount()
                                    Timber.v("upload finish")
                                    retroHelper.totalFileUploadedInMb("video$i", individualFileUploadedInMb!!)
                                    liveData.postValue(
                                        LDResponse.inProgress(
                                            setProgressStat("Uploading " + videoToUpload.path!!, retroHelper)))
                                }

                                // Updates the size and posts a snapshot without touching the
                                // finished count.
                                ProgressStatus.IN_PROGRESS -> {
                                    Timber.v(""+individualUploadPercent+ "" + " -> " + videoToUpload.path!! + " ")

                                    retroHelper.totalFileUploadedInMb("video$i", individualFileUploadedInMb!!)
                                    liveData.postValue(
                                        LDResponse.inProgress(
                                            setProgressStat("Uploading " +videoToUpload.path!!, retroHelper)) )
                                }

                                ProgressStatus.ERROR -> {
                                    Timber.v("error upload")
                                }

                                null -> {}
                            }
                        }
                    }))
                }
            }
        }


        // A session, when one exists, selects the logged-in endpoint. The session is read once
        // here, and both branches send the same arguments and parts.
        val call : Call<String> = if(getSession() != null) {
            publicAPIService.postIncident(incidentRequest.languageCode,
                incidentRequest.category!!.id, incidentRequest.imei, incidentRequest.description,
                incidentRequest.latitute, incidentRequest.longitute, incidentRequest.incidentLat, incidentRequest.incidentLon,
                parts)
        } else {

            // Used when there is no session. Everything is identical to the logged-in call except
            // the endpoint.
            publicAPIService.postIncidentForAnonymous(incidentRequest.languageCode,
                incidentRequest.category!!.id, incidentRequest.imei, incidentRequest.description,
                incidentRequest.latitute, incidentRequest.longitute, incidentRequest.incidentLat, incidentRequest.incidentLon,
                parts)
        }

        // The whole request is serialized only so it can be written to the verbose log.
        var request = GsonUtils.toString(incidentRequest)
        Timber.v(request)

        // The same helper that prepared the parts sends the call. Its final callbacks set value,
        // and so they replace whatever progress state was last posted.
        retroHelper.enqueue(call, object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess( code: Int, response: String?) {
                Timber.v("success"+response)
                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })
    }



    /**
     * Fetches the attached materials for one incident by id. There is no connectivity check, so
     * failures arrive only through the error callbacks.
     */
    fun sendMaterialListRequestByIncidentId(incidentId: String, liveData: MutableLiveData<LDResponse<List<MyIncidentMaterial>>>) {
        val call = publicAPIService.sendMaterialListRequestByIncidentId(incidentId)

        RetroHelper<List<MyIncidentMaterial>>().enqueue(call, object : RetroCallback<List<MyIncidentMaterial>> {
            override fun onSuccess(code: Int, response: List<MyIncidentMaterial>?) {
                Timber.v("success" + response)
                liveData.value = LDResponse.success(response)
            }

            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })
    }

    /**
     * Sends one chat message for an incident after a connectivity check. Logged-in and anonymous
     * senders both use the same endpoint, and the message object is passed as it is.
     */
    fun postIncidentChatMessage(chatMessage: ChatMessage, liveData: MutableLiveData<LDResponse<String>>)
    {

        if(!NetworkUtils.hasInternetConnection(context)){
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        var parts = ArrayList<MultipartBody.Part?>()
        var retroHelper = RetroHelper<String>()


        getSession()

        // Logs the sender, user type and message text before sending.
        Timber.v("Sending message -> Created By: "+chatMessage.createdBy +" " +
                "\nUser Type : "+chatMessage.userType+" " +
                "\nMessage   :  "+chatMessage.message+" ")

        // The Call is created inline and enqueued at once. Each outcome maps to one LDResponse
        // state, just as in the other requests.
        retroHelper.enqueue(publicAPIService.sendIncidentChatMessage(chatMessage), object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()

            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess( code: Int, response: String?) {
                Timber.v("success"+response)
                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })
    }

    /**
     * Loads the chat history of an incident for a logged-in user, with the incident id as the only
     * parameter.
     */
    fun sendRequestForPreviousChatMessages(incidentId: String, liveData: MutableLiveData<LDResponse<List<ChatMessage>>>) {
        val call = publicAPIService.sendRequestForPreviousChatMessages(incidentId)

        RetroHelper<List<ChatMessage>>().enqueue(call, object : RetroCallback<List<ChatMessage>> {
            override fun onSuccess(code: Int, response: List<ChatMessage>?) {
                Timber.v("success" + response)
                liveData.value = LDResponse.success(response)
            }

            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })
    }

    /**
     * Chat history for a caller without a login. It sends the imei along with the incident id and
     * otherwise matches the logged-in variant.
     */
    fun sendRequestForPreviousChatMessagesForAnonymous(incidentId: String,imei: String, liveData: MutableLiveData<LDResponse<List<ChatMessage>>>) {
        val call = publicAPIService.sendRequestForPreviousChatMessagesForAnonymous(incidentId,imei)

        RetroHelper<List<ChatMessage>>().enqueue(call, object : RetroCallback<List<ChatMessage>> {
            override fun onSuccess(code: Int, response: List<ChatMessage>?) {
                Timber.v("success" + response)
                liveData.value = LDResponse.success(response)
            }

            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })
    }

   /**
    * Lists the incidents assigned to the current officer through the police service, after
    * checking connectivity.
    */
   fun getAssignedIncidentListRequest(liveData:  MutableLiveData<LDResponse<List<AssignedIncident>>>)
   {

        // Without a connection the police request is not attempted, and observers see only
        // noInternetAvailable.
        if(!NetworkUtils.hasInternetConnection(context)){
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        // The request takes no arguments, so the endpoint needs no filter from this method.
        val call = policeAPIService.sendAssignedIncidentListRequest()

        RetroHelper<List<AssignedIncident>>().enqueue(call, object : RetroCallback<List<AssignedIncident>> {
            override fun onSuccess(code: Int, response: List<AssignedIncident>?) {
                Timber.v("success"+response)
                liveData.value = LDResponse.success(response)
            }

            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })
    }


    /**
     * Submits remarks that mark an assigned incident as completed, passing the language code and
     * the remarks object through to the police service.
     */
    fun sendIncidentRemarksRequest(languageCode: String, incidentRemarks: AssignedIncidentRemarks, liveData:  MutableLiveData<LDResponse<String>>)
    {
        val call = policeAPIService.sendIncidentRemarksCompletedRequest(languageCode,incidentRemarks)

        RetroHelper<String>().enqueue(call, object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess( code: Int, response: String?) {
                Timber.v("success"+response)
                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })
    }

    /**
     * Same shape as the completed-remarks call, but sends the remarks to the failed endpoint.
     */
    fun sendIncidentRemarksFailedRequest(languageCode: String, incidentRemarks: AssignedIncidentRemarks, liveData: MutableLiveData<LDResponse<String>>)
    {
        val call = policeAPIService.sendIncidentRemarksFailedRequest(languageCode,incidentRemarks)

        RetroHelper<String>().enqueue(call, object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess( code: Int, response: String?) {
                Timber.v("success"+response)
                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })
    }


    /**
     * Same shape again, but sends the remarks to the reject endpoint. None of these three remarks
     * calls checks connectivity first.
     */
    fun sendIncidentRemarksRejectRequest(languageCode: String, incidentRemarks: AssignedIncidentRemarks, liveData: MutableLiveData<LDResponse<String>>) {
        val call = policeAPIService.sendIncidentRemarksRejectRequest(languageCode,incidentRemarks)

        RetroHelper<String>().enqueue(call, object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(message: String?) {
                liveData.value = LDResponse.tokenExpired(message)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess( code: Int, response: String?) {
                Timber.v("success"+response)
                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, message: String?) {
                liveData.value = LDResponse.error(message)
            }

            override fun onHttpException(error: String?, errorBody: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(error: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onIOException(error: String?) {
                liveData.value = LDResponse.error(error)
            }
        })
    }


    /**
     * Copies the helper's current totals into a new ProgressStat together with the message. Each
     * call returns a separate snapshot, so a value posted earlier is not changed by later uploads.
     * The method is generic over T so that it accepts a RetroHelper of any response type.
     */
    fun <T> setProgressStat(message: String, retroHelper: RetroHelper<T>): LDResponse.ProgressStat {
        val progressStat = LDResponse.ProgressStat()
        progressStat.message = message
        // The percent is read as already computed by the helper; no arithmetic on it happens in
        // this method.
        progressStat.percent = retroHelper.totalUploadPercent
        progressStat.totalFileCount = retroHelper.totalFileCount
        progressStat.totalUploadFileCountTillNow = retroHelper.totalUploadedFileCount
        progressStat.totalUploadFileTillNowInMb =  retroHelper.totalFileUploadedInMb
        progressStat.totalSizeFileInMb = retroHelper.totalFileInMb
       return progressStat
    }


    /**
     * Asks SessionManager anew on every call, with nothing cached in the repository, so a login or
     * logout between calls is reflected in the next result.
     */
    fun getSession() : Session? {
        return SessionManager.getInstance(context).findOne()
    }

}

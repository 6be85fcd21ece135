/*
 * Exposes the complaint and incident network calls to the rest of the app as a single shared
 * repository, and reports every outcome through LiveData wrapped in LDResponse. Public calls go
 * through PublicAPIService, while police-side calls (assigned incidents and remarks) go through
 * PoliceAPIService. Each request method takes a caller-owned MutableLiveData and enqueues a
 * Retrofit call through a fresh RetroHelper, whose RetroCallback maps each outcome to one
 * LDResponse state. The complaint upload also builds multipart file parts whose progress callbacks
 * feed counters kept in that same RetroHelper. The paged complaint list instead returns a
 * LiveData<PagedList> built from a MyComplainDSF data source factory.
 */
package com.fenriria.nepalpolice.repositories

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.datasource.MyComplainDSF
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplain
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplainMaterial
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.dto.ChatMessage
import com.fenriria.nepalpolice.features.generalpublic.report_complain.dto.ComplainCategory
import com.fenriria.nepalpolice.features.generalpublic.report_complain.dto.ComplainRequest
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncident
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncidentRemarks
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.retrofit.PoliceAPIService
import com.fenriria.nepalpolice.retrofit.ProgressRequestBody
import com.fenriria.nepalpolice.retrofit.PublicAPIService
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.NetworkUtils

import okhttp3.MultipartBody

import retrofit2.Call

import timber.log.Timber

/**
 * Callers are expected to obtain this through getInstance, so that all screens share the same API
 * service instances.
 */
class ComplainRepository {

    /**
     * Holds the data source factory created by the most recent sendPaginatedMyComplainListRequest
     * call; each call replaces it.
     */
    var sourceFactory: MyComplainDSF? = null

    /**
     * Application context, used for the connectivity checks and the session lookup, so no Activity
     * is held by the singleton.
     */
    private val context: Context
    private val application: Application
    private val publicAPIService: PublicAPIService
    private val policeAPIService: PoliceAPIService

    /**
     * Stores the injected services and derives the context from the application, so the repository
     * never holds a shorter-lived Context.
     */
    constructor(application: Application, publicAPIService: PublicAPIService, policeAPIService: PoliceAPIService) : super() {
        this.application = application
        this.context = application.applicationContext
        this.publicAPIService = publicAPIService
        this.policeAPIService = policeAPIService

    }

    /**
     * Builds a paged complaint list for the device: the factory loads pages through
     * publicAPIService, and reports its load state into the given state LiveData.
     */
    fun sendPaginatedMyComplainListRequest(deviceId: String, state: MutableLiveData<LDResponse<String>>): LiveData<PagedList<MyComplain>> {
        Timber.v("repo mybooking");

        // A new factory is created per call, and its reference is kept in sourceFactory so other
        // code can reach the factory behind the newest list.
        sourceFactory = MyComplainDSF(this.application,deviceId,publicAPIService, state)


        // Pages hold 10 items, and placeholders are off, so the list only grows as real items
        // arrive rather than showing null slots.
        val config = PagedList.Config.Builder()
                .setPageSize(10)                               //Items in one page
                .setEnablePlaceholders(false)
                .build()

        // The non-null assertion holds because sourceFactory was assigned two statements above.
        val result: LiveData<PagedList<MyComplain>> = LivePagedListBuilder(sourceFactory!!, config).build()

        return result;

    }

    /**
     * Fetches complaint categories with no connectivity pre-check, so an offline device shows up
     * through the IO or timeout callbacks rather than noInternetAvailable.
     */
    fun sendComplainCategoryListRequest(liveData: MutableLiveData<LDResponse<List<ComplainCategory>>>) {
        val call = publicAPIService.sendComplainCategoryListRequest()
        RetroHelper<List<ComplainCategory>>().enqueue(call, object : RetroCallback<List<ComplainCategory>> {
            override fun onTokenExpiredOrInvalid(errorBody: String?) {
                // A token problem gets its own state, so observers can tell it apart from a
                // generic error and react to it.
                liveData.value = LDResponse.tokenExpired(errorBody)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            // The response may be null, and it is passed on unchanged inside the success state.
            override fun onSuccess(code: Int, response: List<ComplainCategory>?) {
                Timber.v("success" + response)

                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, errorBody: String?) {
                liveData.value = LDResponse.error(errorBody)
            }

            // For HTTP exceptions, the error text becomes the message. In the timeout and IO cases
            // below, the stack trace text is what observers receive as the error.
            override fun onHttpException(error: String?, stackTrace: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }

            override fun onIOException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }
        })
    }

    /**
     * Submits a complaint with its attached media as one multipart request. It chooses the
     * logged-in or anonymous endpoint from the stored session, and streams upload progress into
     * the same LiveData that later receives the final result.
     */
    fun postComplainRequest(request: ComplainRequest, liveData: MutableLiveData<LDResponse<String>>) {
        // The early return means no file parts are prepared and no call is made when offline;
        // observers get only the noInternetAvailable state.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        // Every part from the three media lists is collected here, and all of them are sent in one
        // call.
        val files = ArrayList<MultipartBody.Part>()
        // A single RetroHelper is used both to prepare the parts and to enqueue the call, so the
        // upload counters it accumulates belong to this submission alone and are read back by
        // setProgressStat.
        val retroHelper = RetroHelper<String>()

        // A null image list is skipped. Each entry's path and fileType are asserted non-null, so a
        // missing one throws before any request is sent.
        request.imageList?.forEachIndexed { index, fileInfo ->

            val filePart = retroHelper.prepareFilePart("image${index}", application, "files", fileInfo.path!!, fileInfo.fileType!!, object : ProgressRequestBody.UploadCallbacks {
                // Called by the progress-reporting request body as bytes are written. The status
                // decides whether the running totals and the uploaded-file count are updated.
                override fun onProgressUpdate(individualUploadPercent: Double, individualFileUploadedInMb: Double?, individualFileTotalSizeInMb: Double?, status: ProgressRequestBody.ProgressStatus?) {

                    when (status) {
                        // While a file is still uploading, only its uploaded megabytes are
                        // recorded, under its per-part key, and a progress snapshot is posted.
                        ProgressRequestBody.ProgressStatus.IN_PROGRESS -> {

                            Logger.v("${individualUploadPercent} -> ${fileInfo.path!!} ")

                            Logger.v("upload finish")
                            // Recording by key means repeated updates for the same file refresh
                            // one entry; for example, the second image updates the entry stored
                            // under key image1.
                            retroHelper.totalFileUploadedInMb("image${index}", individualFileUploadedInMb!!)
                            // postValue is used here because LiveData allows it from any thread,
                            // whereas the request callbacks further down assign value directly.
                            liveData.postValue(LDResponse.inProgress(setProgressStat("Uploading ${fileInfo.path!!}", retroHelper)))

                        }
                        // On finish, the completed-file count is raised before the final megabyte
                        // figure is stored, so the posted snapshot already counts this file as
                        // done.
                        ProgressRequestBody.ProgressStatus.FINISHED -> {
                            Logger.v("upload finish")
                            retroHelper.updateTotalUploadedFileCount()
                            Logger.v("upload finish")
                            retroHelper.totalFileUploadedInMb("image${index}", individualFileUploadedInMb!!)

                            liveData.postValue(LDResponse.inProgress(setProgressStat("Uploading ${fileInfo.path!!}", retroHelper)))

                        }
                        // An upload error is only logged here; the overall outcome still arrives
                        // through the request callbacks.
                        ProgressRequestBody.ProgressStatus.ERROR -> Logger.v("error upload")
                    }
                }
            })

            files.add(filePart)

        }

        // Audio parts use the prefix audio, so the index-based keys stay distinct from the image
        // ones; for example, two images and one audio give image0, image1 and audio0.
        request.audioList?.forEachIndexed { index, fileInfo ->

            val filePart = retroHelper.prepareFilePart("audio${index}", application, "files", fileInfo.path!!, fileInfo.fileType!!, object : ProgressRequestBody.UploadCallbacks {
                // Same progress handling as for images, but keyed by the audio prefix.
                override fun onProgressUpdate(individualUploadPercent: Double, individualFileUploadedInMb: Double?, individualFileTotalSizeInMb: Double?, status: ProgressRequestBody.ProgressStatus?) {

                    when (status) {

                        ProgressRequestBody.ProgressStatus.IN_PROGRESS -> {

                            Logger.v("${individualUploadPercent} -> ${fileInfo.path!!} ")

                            Logger.v("upload finish")
                            retroHelper.totalFileUploadedInMb("audio${index}", individualFileUploadedInMb!!)
                            liveData.postValue(LDResponse.inProgress(setProgressStat("Uploading ${fileInfo.path!!}", retroHelper)))


                        }
                        // Counts the finished audio file, then stores its final megabytes and
                        // posts a snapshot.
                        ProgressRequestBody.ProgressStatus.FINISHED -> {

                            retroHelper.updateTotalUploadedFileCount()
                            Logger.v("upload finish")
                            retroHelper.totalFileUploadedInMb("audio${index}", individualFileUploadedInMb!!)

                            liveData.postValue(LDResponse.inProgress(setProgressStat("Uploading ${fileInfo.path!!}", retroHelper)))


                        }
                        // As with images, an error status only produces a log line.
                        ProgressRequestBody.ProgressStatus.ERROR -> Logger.v("error upload")
                    }
                }
            })

            files.add(filePart)

        }

        // Video parts follow the same pattern under the video prefix. All three lists send their
        // parts under the same form field name, files.
        request.videoList?.forEachIndexed { index, fileInfo ->

            val filePart = retroHelper.prepareFilePart("video${index}", application, "files", fileInfo.path!!, fileInfo.fileType!!, object : ProgressRequestBody.UploadCallbacks {
                // Same progress handling again, keyed by the video prefix.
                override fun onProgressUpdate(individualUploadPercent: Double, individualFileUploadedInMb: Double?, individualFileTotalSizeInMb: Double?, status: ProgressRequestBody.ProgressStatus?) {

                    when (status) {
                        ProgressRequestBody.ProgressStatus.IN_PROGRESS -> {


                            Logger.v("${individualUploadPercent} -> ${fileInfo.path!!} ")
                            retroHelper.totalFileUploadedInMb("video${index}", individualFileUploadedInMb!!)

                            liveData.postValue(LDResponse.inProgress(setProgressStat("Uploading ${fileInfo.path!!}", retroHelper)))

                        }
                        // Counts the finished video file, then records its final megabytes before
                        // posting the snapshot.
                        ProgressRequestBody.ProgressStatus.FINISHED -> {
                            retroHelper.updateTotalUploadedFileCount()
                            Logger.v("upload finish")
                            retroHelper.totalFileUploadedInMb("video${index}", individualFileUploadedInMb!!)

                            liveData.postValue(LDResponse.inProgress(setProgressStat("Uploading ${fileInfo.path!!}", retroHelper)))


                        }
                        // An error status is only logged; no state is posted for it.
                        ProgressRequestBody.ProgressStatus.ERROR -> Logger.v("error upload")
                    }
                }

            })

            files.add(filePart)

        }

        // A stored session selects the authenticated endpoint, and no session selects the
        // anonymous one. Both receive identical arguments, and category is asserted non-null in
        // both branches.
        val call: Call<String> = if (getSession() != null) {
           publicAPIService.postIncident( request.languageCode,request.category!!.id, request.imei, request.description,request.latitute,request.longitute, request.incidentLat, request.incidentLon, files)
        } else {
            publicAPIService.postIncidentForAnonymous( request.languageCode,request.category!!.id, request.imei, request.description,request.latitute,request.longitute, request.incidentLat, request.incidentLon,  files)
        }

        Log.v("ComplainRepository", "Request -> " + files.size + " file(s)")

        // The final outcome is delivered to the same LiveData that carried progress, so observers
        // see inProgress states followed by the result states.
        retroHelper.enqueue(call, object : RetroCallback<String> {

            override fun onTokenExpiredOrInvalid(errorBody: String?) {
                liveData.value = LDResponse.tokenExpired(errorBody)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()

            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()

            }

            // Success carries the server's string response as it arrived, which may be null.
            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success" + response)

                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, errorBody: String?) {
                liveData.value = LDResponse.error(errorBody)
            }

            override fun onHttpException(error: String?, stackTrace: String?) {
                liveData.value = LDResponse.error(error)
            }

            // A timeout and a general IO failure both surface as error, with the stack trace text
            // as the message.
            override fun onSocketTimeoutException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }

            override fun onIOException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }
        })
    }

    /**
     * Loads the materials attached to one complaint by its id. There is no connectivity pre-check,
     * so offline failures arrive through the exception callbacks.
     */
    fun sendMaterialListRequestByComplainId(incidentId: String, liveData: MutableLiveData<LDResponse<List<MyComplainMaterial>>>) {
        val call = publicAPIService.sendMaterialListRequestByComplainId(incidentId)
        RetroHelper<List<MyComplainMaterial>>().enqueue(call, object : RetroCallback<List<MyComplainMaterial>> {
            override fun onTokenExpiredOrInvalid(errorBody: String?) {
                liveData.value = LDResponse.tokenExpired(errorBody)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: List<MyComplainMaterial>?) {
                Timber.v("success" + response)

                // The material list is forwarded inside the success state, and it may be null.
                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, errorBody: String?) {
                liveData.value = LDResponse.error(errorBody)
            }

            override fun onHttpException(error: String?, stackTrace: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }

            override fun onIOException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }
        })
    }

    /**
     * Sends one chat message for an incident after a connectivity check, and reports the server's
     * string reply.
     */
    fun postComplainChatMessage(chatMessage: ChatMessage, liveData: MutableLiveData<LDResponse<String>>) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }

        val files = ArrayList<MultipartBody.Part>()
        val retroHelper = RetroHelper<String>()

        val session = getSession()
        Logger.v("Sending message -> Created By: ${chatMessage.createdBy} \nUser Type : " +
                "${chatMessage.userType} \nMessage   :  ${chatMessage.message} ")
        // The whole ChatMessage object is passed to the service in one call; the fields logged
        // above come from that same object.
        retroHelper.enqueue(publicAPIService.sendIncidentChatMessage(chatMessage), object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(errorBody: String?) {
                liveData.value = LDResponse.tokenExpired(errorBody)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()

            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()

            }

            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success" + response)

                // Success carries the raw reply string, which may be null.
                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, errorBody: String?) {
                liveData.value = LDResponse.error(errorBody)
            }

            override fun onHttpException(error: String?, stackTrace: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }

            override fun onIOException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }
        })
    }

    /**
     * Fetches the chat history for an incident using only its id, without a connectivity
     * pre-check.
     */
    fun sendRequestForPreviousChatMessages(incidentId: String, liveData: MutableLiveData<LDResponse<List<ChatMessage>>>) {
        val call = publicAPIService.sendRequestForPreviousChatMessages(incidentId)
        RetroHelper<List<ChatMessage>>().enqueue(call, object : RetroCallback<List<ChatMessage>> {
            override fun onTokenExpiredOrInvalid(errorBody: String?) {
                liveData.value = LDResponse.tokenExpired(errorBody)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: List<ChatMessage>?) {
                Timber.v("success" + response)

                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, errorBody: String?) {
                liveData.value = LDResponse.error(errorBody)
            }

            override fun onHttpException(error: String?, stackTrace: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }

            override fun onIOException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }
        })
    }

    /**
     * Anonymous variant of the history request: it passes the imei along with the incident id to
     * the anonymous endpoint.
     */
    fun sendRequestForPreviousChatMessagesForAnonymous(incidentId: String, imei: String, liveData: MutableLiveData<LDResponse<List<ChatMessage>>>) {
        val call = publicAPIService.sendRequestForPreviousChatMessagesForAnonymous(incidentId, imei)
        RetroHelper<List<ChatMessage>>().enqueue(call, object : RetroCallback<List<ChatMessage>> {
            override fun onTokenExpiredOrInvalid(errorBody: String?) {
                liveData.value = LDResponse.tokenExpired(errorBody)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: List<ChatMessage>?) {
                Timber.v("success" + response)

                // Observers of both history methods receive the same LDResponse<List<ChatMessage>>
                // shape, so they can share one handler.
                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, errorBody: String?) {
                liveData.value = LDResponse.error(errorBody)
            }

            override fun onHttpException(error: String?, stackTrace: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }

            override fun onIOException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }
        })
    }

    /**
     * Fetches the incidents assigned on the police side through policeAPIService. Unlike the other
     * list requests here, it checks connectivity first and returns noInternetAvailable when
     * offline.
     */
    fun getAssignedIncidentListRequest(liveData: MutableLiveData<LDResponse<List<AssignedIncident>>>) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        val call = policeAPIService.sendAssignedIncidentListRequest()
        RetroHelper<List<AssignedIncident>>().enqueue(call, object : RetroCallback<List<AssignedIncident>> {
            override fun onTokenExpiredOrInvalid(errorBody: String?) {
                liveData.value = LDResponse.tokenExpired(errorBody)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: List<AssignedIncident>?) {
                Timber.v("success" + response)

                // The assigned incident list is forwarded as is, and it may be null.
                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, errorBody: String?) {
                liveData.value = LDResponse.error(errorBody)
            }

            override fun onHttpException(error: String?, stackTrace: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }

            override fun onIOException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }
        })
    }

    /**
     * Submits remarks for an assigned incident to the endpoint for completed remarks, tagged with
     * the given language code.
     */
    fun sendIncidentRemarksRequest(languageCode: String, incidentRemarks: AssignedIncidentRemarks, liveData: MutableLiveData<LDResponse<String>>) {
        val call = policeAPIService.sendIncidentRemarksCompletedRequest(languageCode, incidentRemarks)
        RetroHelper<String>().enqueue(call, object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(errorBody: String?) {
                liveData.value = LDResponse.tokenExpired(errorBody)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success" + response)

                // Success carries the server's reply string.
                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, errorBody: String?) {
                liveData.value = LDResponse.error(errorBody)
            }

            override fun onHttpException(error: String?, stackTrace: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }

            override fun onIOException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }
        })
    }

    /**
     * Same request shape as the completed variant, but sent to the failed-remarks endpoint.
     */
    fun sendIncidentRemarksFailedRequest(languageCode: String, incidentRemarks: AssignedIncidentRemarks, liveData: MutableLiveData<LDResponse<String>>) {
        val call = policeAPIService.sendIncidentRemarksFailedRequest(languageCode, incidentRemarks)
        RetroHelper<String>().enqueue(call, object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(errorBody: String?) {
                liveData.value = LDResponse.tokenExpired(errorBody)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success" + response)

                // Reaching this state means the server accepted the failed remarks; the reply
                // string is passed through.
                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, errorBody: String?) {
                liveData.value = LDResponse.error(errorBody)
            }

            override fun onHttpException(error: String?, stackTrace: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }

            override fun onIOException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }
        })
    }


    /**
     * Same request shape again, sent to the reject-remarks endpoint.
     */
    fun sendIncidentRemarksRejectRequest(languageCode: String, incidentRemarks: AssignedIncidentRemarks, liveData: MutableLiveData<LDResponse<String>>) {
        val call = policeAPIService.sendIncidentRemarksRejectRequest(languageCode, incidentRemarks)
        RetroHelper<String>().enqueue(call, object : RetroCallback<String> {
            override fun onTokenExpiredOrInvalid(errorBody: String?) {
                liveData.value = LDResponse.tokenExpired(errorBody)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(code: Int, response: String?) {
                Timber.v("success" + response)

                // The reply for a rejection reaches observers in the same form as the other two
                // remark outcomes.
                liveData.value = LDResponse.success(response)
            }

            override fun onError(code: Int, errorBody: String?) {
                liveData.value = LDResponse.error(errorBody)
            }

            override fun onHttpException(error: String?, stackTrace: String?) {
                liveData.value = LDResponse.error(error)
            }

            override fun onSocketTimeoutException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }

            override fun onIOException(stackTrace: String?) {
                liveData.value = LDResponse.error(stackTrace)
            }
        })
    }

    /**
     * Copies the current upload counters from the given RetroHelper into a new ProgressStat; the
     * type parameter only lets it accept a helper of any response type.
     */
    fun <T> setProgressStat(message: String, retroHelper: RetroHelper<T>): LDResponse.ProgressStat {

        val progressStat = LDResponse.ProgressStat()
        progressStat.message = message
        // Percent, file counts and megabyte totals are read at the moment of the call, so each
        // posted snapshot reflects progress up to that callback.
        progressStat.percent = retroHelper.totalUploadPercent
        progressStat.totalFileCount = retroHelper.totalFileCount
        progressStat.totalUploadFileCountTillNow = retroHelper.totalUploadedFileCount
        progressStat.totalUploadFileTillNowInMb = retroHelper.totalFileUploadedInMb
        progressStat.totalSizeFileInMb = retroHelper.totalFileInMb
        return progressStat
    }

    /**
     * Returns the stored session, or null when there is none. postComplainRequest uses that null
     * to choose the anonymous endpoint.
     */
    fun getSession(): Session? {
        return SessionManager.getInstance(context).findOne()

    }

    companion object {

        /**
         * Holds the shared repository once it has been created.
         */
        var instance: ComplainRepository? = null

        /**
         * The first call builds the repository with the public service and the police-side service
         * from NetworkModule. Every later call returns that same instance and ignores the
         * application passed in.
         */
        fun getInstance(application: Application): ComplainRepository {

            if (instance == null) {
                instance = ComplainRepository(application, NetworkModule.getInstance().providePublicAPIService(application),
                        NetworkModule.getInstance().provideGeoAttendanceAPIService(application))
            }
            return instance!!
        }
    }
}

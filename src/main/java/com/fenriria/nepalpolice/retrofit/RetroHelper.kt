/*
 * Runs Retrofit calls and turns their results into callback events and LiveData states, and also
 * keeps running totals for multipart file uploads. makeNetworkCall checks connectivity, then hands
 * the call to enqueue on a fresh helper and maps each callback to an LDResponse value. enqueue
 * signals loading first, then one outcome, then finished. The upload path registers each file
 * through prepareFilePart, which sets the total size; totalFileUploadedInMb then updates one
 * file's progress and recomputes the overall percentage from the per-file map.
 */
package com.fenriria.nepalpolice.retrofit

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.utils.FirebaseUtils
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RetroHelper<T> {

     /**
      * Incremented once per prepareFilePart call, while totalUploadedFileCount changes only
      * through updateTotalUploadedFileCount.
      */
     var totalFileCount = 0
     var totalFileByte: Double = 0.0
     var totalUploadedFileCount = 0
     var totalFileUploadedInMb = 0.0
     var totalFileInMb = 0.0
     var totalUploadPercent = 0.0
     /**
      * Maps each upload key to the megabytes sent so far for that file; its values are summed to
      * get totalFileUploadedInMb.
      */
     var hashMapUploadFile = HashMap<String, Double>()

    fun <ResponseDto> makeNetworkCall(
        context: Context,
        liveData: MutableLiveData<LDResponse<ResponseDto>>,
        networkCall: () -> Call<ResponseDto>
    ) {
        // Without a connection, the only state posted is noInternetAvailable and no call is
        // created, so the networkCall lambda never runs.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        // A new helper is built for each call, so the upload counters of this instance are not
        // touched by requests made here.
        RetroHelper<ResponseDto>().enqueue(networkCall(), object : RetroCallback<ResponseDto> {

            override fun onTokenExpiredOrInvalid(error: String?) {
                liveData.value = LDResponse.tokenExpired(error)
            }

            override fun onLoading() {
                liveData.value = LDResponse.loading()
            }

            override fun onFinished() {
                liveData.value = LDResponse.loadingFinished()
            }

            override fun onSuccess(statusCode: Int, data: ResponseDto?) {
                Logger.v("success $data")
                // A successful response with an empty body is reported as an error carrying
                // NO_DATA_FOUND_IN_SERVER rather than as a success.
                if (data == null) {
                    liveData.value = LDResponse.error(TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER)
                } else {
                    liveData.value = LDResponse.success(data)
                }
            }

            override fun onError(error: Int, message: String?) {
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

    fun enqueue(call: Call<T>, retroCallback: RetroCallback<T>) {
        // Fires before the request goes out, so observers see loading before any outcome state and
        // before finished.
        retroCallback.onLoading()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                Logger.v("status code" + response.code())
                if (response.isSuccessful) {
                    // String bodies go through removeDoubleQuotes, so a JSON string such as
                    // "\"ok\"" reaches onSuccess as ok.
                    if (response.body() is String) {
                        retroCallback.onSuccess(response.code(), removeDoubleQuotes(response) as T?)
                    } else {
                        retroCallback.onSuccess(response.code(), response.body())
                    }
                } else {
                    val errorBody = response.errorBody()
                    // Client errors read the error body as JSON and take its "Message" field; a
                    // body that is not JSON or lacks the field falls to the catch and reports
                    // REQUEST_DID_NOT_SUCCEED.
                    if (response.code() in 400..499) {
                        try {
                            val errorBodyJsonString = errorBody!!.string()
                            val message =
                                JSONObject(errorBodyJsonString)
                                    .getString("Message")
                            // A 401 calls FirebaseUtils.unsubscribeToTopicAll and then routes to
                            // onTokenExpiredOrInvalid, while other 4xx codes such as 404 go to
                            // onError with the parsed message.
                            if (response.code() == 401) {
                                Logger.v("Status code 401: Token expired")
                                FirebaseUtils.unsubscribeToTopicAll()
                                retroCallback.onTokenExpiredOrInvalid(message)
                            } else {
                                Logger.v("Status code 401: onError")
                                retroCallback.onError(response.code(), message)
                            }
                        } catch (e: Exception) {
                            Logger.v("Caught exception: when parsing for status code 400..499")
                            retroCallback.onError(response.code(), TranslatableStringConstants.REQUEST_DID_NOT_SUCCEED)
                            Logger.v(e.message!!)
                        }
                    } else if (response.code() >= 500) {
                        retroCallback.onIOException(TranslatableStringConstants.AN_ERROR_HAS_OCCURRED)
                        Logger.v( response.code().toString() + ": " + errorBody!!.string())
                    }
                }
                retroCallback.onFinished()
            }

            override fun onFailure(call: Call<T>, e: Throwable) {
                // A cancelled call returns here, so neither an outcome nor onFinished is delivered
                // for it.
                if (call.isCanceled) {
                    return
                }
                Logger.v("Error on Failure" + e.message)
                // The branch order matters: SocketTimeoutException is itself an IOException, so it
                // must be tested first to get the timeout message.
                when (e) {
                    is HttpException -> {
                        val body = e.response()?.errorBody()
                        try {
                            val errStr = body!!.string()
                            Logger.v(errStr)
                            val jObjError = JSONObject(errStr)
                            // This branch reads the lowercase "message" key, unlike the "Message"
                            // key read for 4xx responses in onResponse.
                            retroCallback.onHttpException(jObjError.getString("message"), errStr)
                        } catch (e1: Exception) {
                            Logger.v(e1.message!!)
                        }
                    }
                    is SocketTimeoutException -> {
                        retroCallback.onSocketTimeoutException(TranslatableStringConstants.CONNECTION_TIMED_OUT)
                    }
                    is IOException -> {
                        retroCallback.onIOException(TranslatableStringConstants.AN_ERROR_HAS_OCCURRED)
                    }
                    is Exception -> {
                        retroCallback.onIOException(TranslatableStringConstants.AN_ERROR_HAS_OCCURRED)
                        Logger.v("********* ********* ")
                        Logger.v("********* " + e.message + " ********* ")
                        Logger.v("********* ********* ")
                    }
                }
                retroCallback.onFinished()
            }
        })
    }


    fun removeDoubleQuotes(response: Response<T>): String? {
        Logger.v("" + response.body())
        if (response.body() == null) return null
        var responseBody = response.body().toString()
        if (responseBody.startsWith("\"")) {
            // Drops the first and last characters, for example "\"abc\"" becomes abc; a body that
            // does not start with a quote is returned as it is.
            responseBody = responseBody.substring(1, responseBody.length - 1)
        }
        return responseBody
    }

    @Throws(IOException::class)
    fun removeDoubleQuotesForError(response: Response<T>): String? {
        Logger.v("" + response.errorBody())
        if (response.errorBody() == null) return null
        var responseBody = response.errorBody()!!.string()
        if (responseBody.startsWith("\"")) {
            responseBody = responseBody.substring(1, responseBody.length - 1)
        }
        return responseBody
    }

    fun prepareFilePart(
        key: String,
        context: Context,
        partName: String,
        path: String,
        fileType: String,
        uploadCallbacks: ProgressRequestBody.UploadCallbacks?
    ): MultipartBody.Part {
        // Each call registers one file under key with progress 0.0 and adds its size to the
        // running byte total.
        val file = File(path)
        val fileBody = ProgressRequestBody(file, MediaType.parse(fileType).toString(), uploadCallbacks)
        totalFileCount++
        totalFileByte += file.length()
        hashMapUploadFile[key] = 0.0
        // bytes to MB
        totalFileInMb = totalFileByte / 1048576
        return MultipartBody.Part.createFormData(partName, file.name, fileBody)
    }

    fun totalFileUploadedInMb(key: String, mb: Double) {
        // The stored value replaces the earlier value for that key, so callers pass cumulative
        // megabytes per file, not increments.
        hashMapUploadFile[key] = mb
        totalFileUploadedInMb = 0.0
        for ((key, value) in hashMapUploadFile){
            totalFileUploadedInMb += value
        }
        // With 1.5 MB registered and files at 0.5 and 0.25 MB, the sum is 0.75 and the percent is
        // 50.0; if no file was registered, this gives 0.0/0.0, which is NaN.
        totalUploadPercent = (totalFileUploadedInMb / totalFileInMb) * 100
    }

    fun updateTotalUploadedFileCount() {
        totalUploadedFileCount++
    }

    /**
     * Wraps plain text as a form-data request body so it can be sent next to the file parts in the
     * same multipart request.
     */
    fun createPartFromString(text: String) =
        RequestBody.create(MultipartBody.FORM, text)

}

/*
 * Wrapper that observers branch on: a Status, an optional payload and an optional error text. Each
 * companion factory fixes the status and leaves the unused fields null. Only inProgress goes
 * through the secondary constructor to attach a ProgressStat. noInternetAvailable fills error with
 * a shared translatable constant instead of a caller's message.
 */
package com.fenriria.nepalpolice.arc_component

import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

class LDResponse<T>(val status: Status, val data: T? = null, val error: String?) {
    /**
     * Null for every factory result except inProgress, so observers should read it only on
     * IN_PROGRESS.
     */
    var progressStat: ProgressStat? = null

    constructor(status: Status, data: T? = null, error: String?, progressStat: ProgressStat) :
        this(status, data, error) {
        this.progressStat = progressStat
    }

    enum class Status {
        LOADING,
        LOADING_FINISHED,
        SUCCESS,
        ERROR,
        NO_INTERNET_AVAILABLE,
        TOKEN_EXPIRED,
        IN_PROGRESS,
        USER_NOT_VERIFIED,
    }

    /**
     * Mutable counters with zero or empty defaults; the caller fills them in before passing the
     * object to inProgress, and may reuse it between updates.
     */
    class ProgressStat {
        var percent = 0.0
        var totalFileCount = 0
        var totalSizeFileInMb = 0.0
        var totalUploadFileCountTillNow = 0
        var totalUploadFileTillNowInMb = 0.0
        var message = ""
    }

    companion object {
        fun <T> success(data: T?): LDResponse<T> {
            return LDResponse(Status.SUCCESS, data, null)
        }

        fun <T> error(error: String?): LDResponse<T> {
            return LDResponse(Status.ERROR, null, error)
        }

        fun <T> tokenExpired(error: String?): LDResponse<T> {
            return LDResponse(Status.TOKEN_EXPIRED, null, error)
        }

        fun <T> userNotVerified(error: String?): LDResponse<T> {
            return LDResponse(Status.USER_NOT_VERIFIED, null, error)
        }

        fun <T> inProgress(data: ProgressStat): LDResponse<T> {
            return LDResponse(Status.IN_PROGRESS, null, null, data)
        }

        fun <T> loading(): LDResponse<T> {
            return LDResponse(Status.LOADING, null, null)
        }

        fun <T> loadingFinished(): LDResponse<T> {
            return LDResponse(Status.LOADING_FINISHED, null, null)
        }

        fun <T> noInternetAvailable(): LDResponse<T> {
            // Unlike error(), the message cannot be chosen by the caller; it is always
            // NO_INTERNET_CONNECTION_FOUND.
            return LDResponse(
                Status.NO_INTERNET_AVAILABLE,
                null,
                TranslatableStringConstants.NO_INTERNET_CONNECTION_FOUND
            )
        }
    }
}

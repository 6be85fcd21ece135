/*
 * Contract a caller implements to get a request's outcome: success with its HTTP code, distinct
 * failure kinds, and loading/finished signals.
 */
package com.fenriria.nepalpolice.retrofit

interface RetroCallback<T> {
    fun onSuccess(code: Int, response: T?)

    fun onHttpException(error: String?, errorBody: String?)
    fun onTokenExpiredOrInvalid(message: String?)
    fun onError(code: Int, message: String?)
    fun onIOException(error: String?)
    fun onSocketTimeoutException(error: String?)
    fun onLoading()
    fun onFinished()
}

/*
 * Turns each outcome of the punishment-list request into an LDResponse state on the given
 * MutableLiveData, so an observer sees loading, loading-finished, error, token-expired or data. A
 * null body is published straight away as an error. Any non-null list, even an empty one, is
 * passed with the repository and liveData to PmisPunishmentSuccessTask, which Anko's doAsync runs
 * off the main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.punishment.dto.PmisPunishmentDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPunishment
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants
import org.jetbrains.anko.doAsync

/**
 * Callback taking care of normal sequence of processes to perform on receiving a Successful response from
 * the server regardless of whether its an Empty List or Data exists
 */

class PmisPunishmentCallback(
    private val liveData: MutableLiveData<LDResponse<List<PmisPunishment>>>,
    private val repository: PmisProfileRepository
) : RetroCallback<List<PmisPunishmentDto>> {

    /**
     * Only null counts as missing data, so a response of [] takes the doAsync path and does not
     * produce NO_DATA_FOUND_IN_SERVER.
     */
    override fun onSuccess(code: Int, response: List<PmisPunishmentDto>?) {
        if(response == null)
            liveData.value = LDResponse.error(TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER)
        else
            doAsync(task = PmisPunishmentSuccessTask(repository, response, liveData))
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

    /**
     * Only the error string reaches the observer; errorBody is not forwarded.
     */
    override fun onHttpException(error: String?, errorBody: String?) {
        liveData.value = LDResponse.error(error)
    }

    override fun onSocketTimeoutException(error: String?) {
        liveData.value = LDResponse.error(error)
    }

    override fun onIOException(error: String?) {
        liveData.value = LDResponse.error(error)
    }

    /**
     * Token expiry gets its own state rather than a plain error, so observers can tell the two
     * apart.
     */
    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value = LDResponse.tokenExpired(message)
    }
}

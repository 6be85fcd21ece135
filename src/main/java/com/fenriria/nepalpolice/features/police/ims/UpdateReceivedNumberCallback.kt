/*
 * Relays the update-received-number request's callback events to one MutableLiveData as LDResponse
 * states: loading, finished, success, error or token expired. Each event replaces the previous
 * value, and the assignments require the main thread. The class also holds a private helper that
 * turns a pending transaction's detail lines into PendingTransactionItemsUi rows, choosing English
 * or Nepali subcategory names.
 */
package com.fenriria.nepalpolice.features.police.ims

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.pending_transaction.PendingTransactionDtoItem
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.update_received_number.UpdateReceivedNumberDto
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.ui_dto.PendingTransactionItemsUi
import com.fenriria.nepalpolice.framework.extensions.getZeroIfNull
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

class UpdateReceivedNumberCallback(private val liveData: MutableLiveData<LDResponse<UpdateReceivedNumberDto>>) : RetroCallback<UpdateReceivedNumberDto> {

    override fun onLoading() {
        liveData.value = LDResponse.loading()
    }

    override fun onFinished() {
        liveData.value = LDResponse.loadingFinished()
    }

    /**
     * A null body is reported as an error carrying NO_DATA_FOUND_IN_SERVER instead of a success.
     */
    override fun onSuccess(code: Int, response: UpdateReceivedNumberDto?) {
        if (response == null) {
            liveData.value = LDResponse.error(TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER)
            return
        }

        liveData.value = LDResponse.success(response)
    }

    /**
     * Returns null when transactionDetails is null and an empty list when it is empty. Otherwise
     * each detail line becomes one row. The name comes from inventorySubCategoryNameEnglish when
     * isEnglishSelected is true and from the Nepali field otherwise. suppliedNumber passes through
     * getZeroIfNull, while transactionDetailId and receivedNumber are copied as they are. The `!!`
     * on the name and unit throws if getNotAvailableIfNullOrBlank returns null.
     */
    private fun mapTransactionDetailsForUi(
        it: PendingTransactionDtoItem,
        isEnglishSelected: Boolean
    ): List<PendingTransactionItemsUi>? {

        return it.transactionDetails?.map { detail ->
            val productName = if (isEnglishSelected) detail.inventorySubCategoryNameEnglish else detail.inventorySubCategoryNameNepali
            PendingTransactionItemsUi(
                inventorySubCategory = productName.getNotAvailableIfNullOrBlank()!!,
                unit = detail.unit.getNotAvailableIfNullOrBlank()!!,
                suppliedNumber = detail.suppliedNumber.getZeroIfNull(),
                uniqueNumber = detail.transactionDetailId,
                receivedNumber = detail.receivedNumber
            )
        }
    }
    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * Only the error text is forwarded; errorBody is not passed to observers.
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

    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value = LDResponse.tokenExpired(message)
    }
}

/*
 * Gives screens LiveData for IMS transactions by passing each request on to ImsRepository.
 * Paginated pending and completed lists come back as PagedList LiveData built by the repository.
 * Their load state goes into two shared state fields that the repository is given, one for each
 * list kind. One-shot calls create a fresh MutableLiveData for each call, pass it to the
 * repository to be filled, and return it typed as LiveData. This class keeps no cache of its own,
 * and each method makes its own repository call.
 */
package com.fenriria.nepalpolice.features.police.ims

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.mark_as_received.request.MarkAsReceivedRequestDto
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.mark_as_received.response.MarkAsReceivedResponseDto
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.PendingTransactionDetail
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.PendingTransactionDetailResponseDto
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.PaginatedCompletedTransactionUi
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.paginated_pending_transaction.PaginatedPendingTransactionDto
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.pending_transaction.PendingTransactionResponseDto
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.update_received_number.UpdateReceivedNumberDto

class ImsViewModel(application: Application, private val repository: ImsRepository) : AndroidViewModel(application) {
    /**
     * Shared by the unfiltered and filtered pending list methods, so one observer sees load state
     * from both.
     */
    val pendingTransactionsState = MutableLiveData<LDResponse<String>>()
    val completedTransactionsState = MutableLiveData<LDResponse<String>>()

    fun getPaginatedPendingTransactions(pmisCode: Int): LiveData<PagedList<PaginatedPendingTransactionDto.Data.Content>> {
        return repository.getPaginatedPendingTransactions(pmisCode, pendingTransactionsState)
    }

    /**
     * The query and date strings are passed on unchanged; any parsing or checking of them is left
     * to the repository.
     */
    fun getPaginatedFilteredPendingTransactions(
        userQuery: String,
        fromDate: String,
        toDate: String,
        pmisCode: Int
    ): LiveData<PagedList<PaginatedPendingTransactionDto.Data.Content>> {
        return repository.getPaginatedFilteredPendingTransactions(
            userQuery,
            fromDate,
            toDate,
            pmisCode,
            pendingTransactionsState
        )
    }

    fun getPaginatedCompletedTransactions(pmisCode: Int): LiveData<PagedList<PaginatedCompletedTransactionUi>> {
        return repository.getCompletedPaginatedTransactions(pmisCode, completedTransactionsState)
    }

    fun getPaginatedFilteredCompletedTransactions(
        userQuery: String,
        fromDate: String,
        toDate: String,
        pmisCode: Int
    ): LiveData<PagedList<PaginatedCompletedTransactionUi>> {
        return repository.getPaginatedFilteredCompletedTransactions(
            userQuery,
            fromDate,
            toDate,
            pmisCode,
            completedTransactionsState
        )
    }


    /**
     * Differs from getCompletedTransactions only in the status string it passes, "APP" here and
     * "REC" there; both return PendingTransactionResponseDto.
     */
    fun getPendingTransactions(pmisCode: Int): LiveData<LDResponse<PendingTransactionResponseDto>> {
        return MutableLiveData<LDResponse<PendingTransactionResponseDto>>().apply {
            repository.getTransactions(pmisCode, "APP", this)
        }
    }

    fun getCompletedTransactions(pmisCode: Int): LiveData<LDResponse<PendingTransactionResponseDto>> {
        return MutableLiveData<LDResponse<PendingTransactionResponseDto>>().apply {
            // Uses the same status string that markAsReceived writes into its request.
            repository.getTransactions(pmisCode, "REC", this)
        }
    }

    /**
     * The LiveData is returned at once, and observers get whatever the repository sets on it,
     * possibly after this method has returned.
     */
    fun getTransactionDetails(transactionId: Int): LiveData<LDResponse<PendingTransactionDetailResponseDto>> {
        val data = MutableLiveData<LDResponse<PendingTransactionDetailResponseDto>>()
        repository.getTransactionDetails(transactionId, data)
        return data
    }

    /**
     * The whole detail object is passed as the request, not only the received number.
     */
    fun updateReceivedNumber(request: PendingTransactionDetail): LiveData<LDResponse<UpdateReceivedNumberDto>> {
        val data = MutableLiveData<LDResponse<UpdateReceivedNumberDto>>()
        repository.updateReceivedNumber(request, data)
        return data
    }

    fun markAsReceived(transactionId: Int): LiveData<LDResponse<MarkAsReceivedResponseDto>> {
        val data = MutableLiveData<LDResponse<MarkAsReceivedResponseDto>>()
        // Callers supply only the id; the status is always fixed to "REC" here.
        val requestBody = MarkAsReceivedRequestDto(
            transactionId = transactionId, transactionStatus = "REC"
        )

        repository.markAsReceived(requestBody, data)
        return data
    }

}

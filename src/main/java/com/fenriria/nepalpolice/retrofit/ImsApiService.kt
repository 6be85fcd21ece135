/*
 * Declares the Retrofit endpoints of the inventory (IMS) API. Each method returns an unexecuted
 * Call, which the caller runs with execute or enqueue. The paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this interface. GET methods put their
 * arguments into path segments, and POST methods send a DTO as the request body through the
 * configured converter.
 */
package com.fenriria.nepalpolice.retrofit

import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.mark_as_received.request.MarkAsReceivedRequestDto
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.mark_as_received.response.MarkAsReceivedResponseDto
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.PendingTransactionDetail
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.PendingTransactionDetailResponseDto
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.request_dto.PaginatedFilteredTransactionRequestDto
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.paginated_pending_transaction.PaginatedPendingTransactionDto
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.pending_transaction.PendingTransactionResponseDto
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.update_received_number.UpdateReceivedNumberDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ImsApiService {
    /**
     * Fetches a user's transactions of one type, unpaged; imsId fills the transactionType segment.
     */
    @GET("v2/inventory/get_transaction_list_of_user/{pmisCode}/{transactionType}")
    fun getTransactions(
        @Path("pmisCode") pmisCode: Int,
        @Path("transactionType") imsId: String,
    ): Call<PendingTransactionResponseDto>

    /**
     * Sends the whole filter and paging request as a JSON body and gets back the same paginated
     * shape as getPaginatedTransactions.
     */
    @POST("v2/inventory/search_transaction")
    fun getFilteredPaginatedTransactions(@Body req: PaginatedFilteredTransactionRequestDto): Call<PaginatedPendingTransactionDto>

    /**
     * Paged variant of getTransactions; page number and page size travel as the last two path
     * segments.
     */
    @GET("v2/inventory/get_transaction_list_of_user/{pmisCode}/{transactionType}/{pageNo}/{limit}")
    fun getPaginatedTransactions(
        @Path("pmisCode") pmisCode: Int,
        @Path("transactionType") imsId: String,
        @Path("pageNo") pageNumber: Int,
        @Path("limit") limit: Int
    ): Call<PaginatedPendingTransactionDto>

    /**
     * Looks up one transaction by its id and type id for the detail screen.
     */
    @GET("v2/inventory/get_transaction_transactionId/{transactionId}/{transactionTypeId}")
    fun getTransactionDetails(
        @Path("transactionId") transactionId: Int,
        @Path("transactionTypeId") transactionTypeId: String
    ): Call<PendingTransactionDetailResponseDto>

    @POST("v2/inventory/final_transaction_update")
    fun markAsReceived(@Body markAsReceivedRequestDto: MarkAsReceivedRequestDto): Call<MarkAsReceivedResponseDto>

    /**
     * Posts a full PendingTransactionDetail as the body, not just the changed number.
     */
    @POST("v2/inventory/set_receive_status")
    fun updateReceivedNumber(@Body pendingTransactionDetail: PendingTransactionDetail): Call<UpdateReceivedNumberDto>
}

/*
 * Relays complaint, incident-remark, material and chat requests from the screens to
 * ComplainRepository. Each request method creates a new MutableLiveData, passes it to the matching
 * repository call and returns it as LiveData, so every call gives its caller a separate holder to
 * observe. The paged complaint list works differently: the repository builds and returns the
 * LiveData itself, and the long-lived status holder is passed along with it. The lateinit fields
 * only keep the most recent holder for each request type.
 */
package com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplain
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplainMaterial
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.dto.ChatMessage
import com.fenriria.nepalpolice.features.generalpublic.report_complain.dto.ComplainCategory
import com.fenriria.nepalpolice.features.generalpublic.report_complain.dto.ComplainRequest
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncident
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncidentRemarks
import com.fenriria.nepalpolice.repositories.ComplainRepository
import timber.log.Timber

class ComplainVM constructor(
    application: MainApplication,
    var repository: ComplainRepository
) : AndroidViewModel(application) {


    /**
     * Each lateinit field is assigned at the start of its own method before it is read. Reading
     * one before that method has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var ldPostComplain: MutableLiveData<LDResponse<String>>
    private lateinit var ldComplainList: MutableLiveData<LDResponse<List<ComplainCategory>>>

    private lateinit var ldAssignedIncidentList: MutableLiveData<LDResponse<List<AssignedIncident>>>
    private lateinit var ldIncidentRemarkCompleted: MutableLiveData<LDResponse<String>>
    private lateinit var ldIncidentRemarkFailed: MutableLiveData<LDResponse<String>>
    private lateinit var ldIncidentRemarkReject: MutableLiveData<LDResponse<String>>

    private lateinit var ldMyIncidentList: LiveData<PagedList<MyComplain>>
    private lateinit var ldComplainMaterial: MutableLiveData<LDResponse<List<MyComplainMaterial>>>
    private lateinit var ldPostComplainChat: MutableLiveData<LDResponse<String>>
    private lateinit var ldPreviousChatList: MutableLiveData<LDResponse<List<ChatMessage>>>

    /**
     * Unlike the per-call fields above, this single instance lives as long as the ViewModel. It is
     * passed to every paged-list request, so one observer can follow all of them.
     */
    var status: MutableLiveData<LDResponse<String>>  = MutableLiveData()


    // Renamed getter avoids clashing with AndroidViewModel.getApplication()
    @get:JvmName("getApplication_2")
    var application = application

    fun getComplainCategory(): LiveData<LDResponse<List<ComplainCategory>>> {
        // A new holder per call keeps a second request from replaying the previous result to a new
        // observer. A reused MutableLiveData would hand its last value to anyone who starts
        // observing.
        ldComplainList = MutableLiveData()
        repository.sendComplainCategoryListRequest(ldComplainList)
        return ldComplainList
    }

    fun postComplainReport(complainRequest: ComplainRequest): LiveData<LDResponse<String>> {
        ldPostComplain = MutableLiveData()
        repository.postComplainRequest(complainRequest, ldPostComplain)
        return ldPostComplain
    }

    /**
     * The completed, failed and reject methods share this signature and pattern. They differ only
     * in which repository request they call and which field stores the holder.
     */
    fun incidentRemarkCompleted(
        languageCode: String,
        assignedIncidentRemarks: AssignedIncidentRemarks
    ): LiveData<LDResponse<String>> {
        ldIncidentRemarkCompleted = MutableLiveData()
        repository.sendIncidentRemarksRequest(
            languageCode,
            assignedIncidentRemarks,
            ldIncidentRemarkCompleted
        )
        return ldIncidentRemarkCompleted
    }

    fun incidentRemarkFailed(
        languageCode: String,
        assignedIncidentRemarks: AssignedIncidentRemarks
    ): LiveData<LDResponse<String>> {
        ldIncidentRemarkFailed = MutableLiveData()
        repository.sendIncidentRemarksFailedRequest(
            languageCode,
            assignedIncidentRemarks,
            ldIncidentRemarkFailed
        )
        return ldIncidentRemarkFailed
    }

    fun incidentRemarkReject(
        languageCode: String,
        assignedIncidentRemarks: AssignedIncidentRemarks
    ): LiveData<LDResponse<String>> {
        ldIncidentRemarkReject = MutableLiveData()
        repository.sendIncidentRemarksRejectRequest(
            languageCode,
            assignedIncidentRemarks,
            ldIncidentRemarkReject
        )
        return ldIncidentRemarkReject
    }

    fun getAssignedIncidentList(): LiveData<LDResponse<List<AssignedIncident>>> {
        ldAssignedIncidentList = MutableLiveData()
        repository.getAssignedIncidentListRequest(ldAssignedIncidentList)
        return ldAssignedIncidentList
    }

    fun sendPaginatedMyComplainListRequest(deviceId: String): LiveData<PagedList<MyComplain>> {
        Timber.v("vm sendRequestForPaginatedNewsListByCategory")
        // Here the repository supplies the LiveData and no holder is created in this class. The
        // shared status is passed so request state can be reported outside the paged list.
        ldMyIncidentList = repository.sendPaginatedMyComplainListRequest(deviceId,status)
        return ldMyIncidentList
    }

    fun getComplainMaterialList(complainId: String): LiveData<LDResponse<List<MyComplainMaterial>>> {
        ldComplainMaterial = MutableLiveData()
        repository.sendMaterialListRequestByComplainId(complainId, ldComplainMaterial)
        return ldComplainMaterial
    }

    fun postComplainChatMessage(chatMessage: ChatMessage): LiveData<LDResponse<String>> {
        ldPostComplainChat = MutableLiveData()
        repository.postComplainChatMessage(chatMessage, ldPostComplainChat)
        return ldPostComplainChat
    }

    /**
     * Each call replaces ldPreviousChatList, but the holder returned to an earlier caller remains
     * its own.
     */
    fun getPreviousChatMessages(complainId: String): LiveData<LDResponse<List<ChatMessage>>> {
        ldPreviousChatList = MutableLiveData()
        repository.sendRequestForPreviousChatMessages(complainId, ldPreviousChatList)
        return ldPreviousChatList
    }
    /**
     * Shares ldPreviousChatList with getPreviousChatMessages, so calling either method overwrites
     * the field. Besides the complaint id, it forwards imei to the repository's anonymous-request
     * variant.
     */
    fun getPreviousChatMessagesForAnonymous(
        complainId: String,
        imei: String
    ): LiveData<LDResponse<List<ChatMessage>>> {
        ldPreviousChatList = MutableLiveData()
        repository.sendRequestForPreviousChatMessagesForAnonymous(complainId,imei, ldPreviousChatList)
        return ldPreviousChatList
    }

    /**
     * Only logs. Holders already handed out stay with their observers, whose lifecycle governs
     * them.
     */
    override fun onCleared() {
        Timber.v("data cleared!")
    }
}

/*
 * Gives screens LiveData for reporting incidents, loading incident categories, sending police
 * remarks, and reading incident materials and chat. Most methods create a new MutableLiveData,
 * pass it to IncidentRepository so the repository can publish the outcome into it, and return it
 * as read-only LiveData. The paged-list methods work differently: the repository builds and
 * returns the LiveData<PagedList> itself, and every paged request is handed the same `status`
 * object. Each call replaces its backing field, so observers of an earlier call keep the old
 * object and see nothing from later calls.
 */
package com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.dto.ChatMessage
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncidentMaterial
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentRequest
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncident
import com.fenriria.nepalpolice.features.police.assignedincident.dto.AssignedIncidentRemarks
import com.fenriria.nepalpolice.repositories.IncidentRepository

import timber.log.Timber

/**
 * Takes MainApplication instead of Application so the field keeps the app-specific type; the
 * repository is supplied by the caller rather than built here.
 */
class IncidentVM(private val application: MainApplication,
                 repository: IncidentRepository) : AndroidViewModel(application) {

    private val incidentRepository: IncidentRepository = repository

    /**
     * Holds the result of either getIncidentCategoryList overload, whichever ran last. Like the
     * other lateinit fields, it is assigned before it is read in its own method, so no access
     * happens while uninitialized.
     */
    private lateinit var ldAllCities : MutableLiveData<LDResponse<List<IncidentCategory>>>
    private lateinit var ldMyIncidentList : LiveData<PagedList<MyIncident>>
    private lateinit var ldAssignedIncidentList : MutableLiveData<LDResponse<List<AssignedIncident>>>
    private lateinit var ldPostIncident : MutableLiveData<LDResponse<String>>
    private lateinit var ldIncidentMaterial : MutableLiveData<LDResponse<List<MyIncidentMaterial>>>
    private lateinit var ldIncidentRemarkCompleted : MutableLiveData<LDResponse<String>>
    private lateinit var ldIncidentRemarkFailed : MutableLiveData<LDResponse<String>>
    private lateinit var ldIncidentRemarkReject : MutableLiveData<LDResponse<String>>
    private lateinit var ldPostIncidentChat : MutableLiveData<LDResponse<String>>
    private lateinit var ldPreviousChatList : MutableLiveData<LDResponse<List<ChatMessage>>>

    /**
     * One LDResponse stream is passed to all three paged requests, so an observer here receives
     * updates from whichever paged list was requested. Reassigning this var affects only later
     * requests, because earlier ones already received the old reference.
     */
    var status : MutableLiveData<LDResponse<String>> = MutableLiveData()

    /**
     * The three remark methods share one shape and differ only in which repository request they
     * start (completed, failed or rejected). Each therefore has its own field, so a pending result
     * of one kind is not mixed into another.
     */
    fun incidentRemarkCompleted(languageCode: String, assignedIncidentRemarks: AssignedIncidentRemarks) : LiveData<LDResponse<String>> {
        ldIncidentRemarkCompleted = MutableLiveData()
        incidentRepository.sendIncidentRemarksRequest(languageCode, assignedIncidentRemarks, ldIncidentRemarkCompleted)

        return ldIncidentRemarkCompleted
    }

    fun incidentRemarkFailed(languageCode: String, assignedIncidentRemarks: AssignedIncidentRemarks) : LiveData<LDResponse<String>> {
        ldIncidentRemarkFailed = MutableLiveData()
        incidentRepository.sendIncidentRemarksFailedRequest(languageCode, assignedIncidentRemarks, ldIncidentRemarkFailed)

        return ldIncidentRemarkFailed
    }

    fun incidentRemarkReject(languageCode: String, assignedIncidentRemarks: AssignedIncidentRemarks) : LiveData<LDResponse<String>> {
        ldIncidentRemarkReject = MutableLiveData()
        incidentRepository.sendIncidentRemarksRejectRequest(languageCode, assignedIncidentRemarks, ldIncidentRemarkReject)

        return ldIncidentRemarkReject
    }

    fun getAssignedIncidentList() : LiveData<LDResponse<List<AssignedIncident>>> {

        ldAssignedIncidentList = MutableLiveData()
        incidentRepository.getAssignedIncidentListRequest(ldAssignedIncidentList)

        return ldAssignedIncidentList
    }

    fun getIncidentCategoryList() : LiveData<LDResponse<List<IncidentCategory>>> {

        ldAllCities = MutableLiveData()
        incidentRepository.sendIncidentCategoryListRequest(ldAllCities)

        return ldAllCities
    }

    /**
     * Same as the no-argument overload, but forwards isCovid19 so the repository can choose which
     * category list to request. Both overloads write to the same field.
     */
    fun getIncidentCategoryList(isCovid19: Boolean) : LiveData<LDResponse<List<IncidentCategory>>> {

        ldAllCities = MutableLiveData()
        incidentRepository.sendIncidentCategoryListRequest(isCovid19, ldAllCities)

        return ldAllCities
    }

    fun postIncident(incidentRequest: IncidentRequest) : LiveData<LDResponse<String>> {

        ldPostIncident = MutableLiveData()
        incidentRepository.postIncident(incidentRequest, ldPostIncident)

        return ldPostIncident
    }

    /**
     * Unlike the other paged methods, this keeps the returned PagedList LiveData in a field. The
     * field is only written, never read back, outside this method.
     */
    fun sendPaginatedMyIncidentListRequest(deviceId : String, isCovid19: Boolean) : LiveData<PagedList<MyIncident>> {
        Timber.v("vm sendRequestForPaginatedNewsListByCategory")
        ldMyIncidentList = incidentRepository.sendPaginatedMyIncidentListRequest(deviceId, isCovid19, status)

        return ldMyIncidentList
    }

    /**
     * The returned LiveData is not stored, so each call yields an independent paged list. The
     * anonymous variant is keyed by device id, while the logged-in variant below is keyed by user
     * id.
     */
    fun sendPaginatedPublicEyeListRequestForAnonymous(deviceId : String) : LiveData<PagedList<MyIncident>> {
        Timber.v("vm sendPaginatedPublicEyeListRequestForAnonymous")
        return incidentRepository.sendPaginatedPublicEyeListRequestForAnonymous(deviceId, status)
    }

    fun sendPaginatedPublicEyeListRequestForLoggedInUser(userId : String) : LiveData<PagedList<MyIncident>> {
        Timber.v("vm sendPaginatedPublicEyeListRequestForAnonymous")
        return incidentRepository.sendPaginatedPublicEyeListRequestForLoggedInUser(userId, status)
    }

    fun getIncidentMaterialList(incidentId : String) : LiveData<LDResponse<List<MyIncidentMaterial>>> {
        ldIncidentMaterial = MutableLiveData()
        incidentRepository.sendMaterialListRequestByIncidentId(incidentId, ldIncidentMaterial)

        return ldIncidentMaterial
    }

    fun postIncidentChatMessage(chatMessage: ChatMessage) : LiveData<LDResponse<String>> {
        ldPostIncidentChat = MutableLiveData()
        incidentRepository.postIncidentChatMessage(chatMessage, ldPostIncidentChat)

        return ldPostIncidentChat
    }

    fun getPreviousChatMessages(incidentId : String) : LiveData<LDResponse<List<ChatMessage>>> {
        ldPreviousChatList = MutableLiveData()
        incidentRepository.sendRequestForPreviousChatMessages(incidentId, ldPreviousChatList)

        return ldPreviousChatList
    }

    /**
     * Shares ldPreviousChatList with getPreviousChatMessages. Whichever of the two ran last owns
     * the field, but each caller still holds its own returned object.
     */
    fun getPreviousChatMessagesForAnonymous(incidentId: String, imei : String) : LiveData<LDResponse<List<ChatMessage>>> {
        ldPreviousChatList = MutableLiveData()
        incidentRepository.sendRequestForPreviousChatMessagesForAnonymous(incidentId, imei, ldPreviousChatList)

        return ldPreviousChatList
    }

    /**
     * Only logs when the ViewModel is cleared. No request started above is cancelled here.
     */
    override fun onCleared() {
        Timber.v("data cleared!")
    }
}

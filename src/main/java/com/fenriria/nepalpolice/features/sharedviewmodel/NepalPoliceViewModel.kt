/*
 * Gives screens LiveData holders that NepalPoliceRepository fills for attendance, event-list and
 * calendar requests, and runs calendar database reads and writes in viewModelScope coroutines.
 * Each request call makes a new MutableLiveData, passes it to the repository and returns it as
 * read-only LiveData for the caller to observe.
 */
package com.fenriria.nepalpolice.features.sharedviewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.attendance.dto.AttendanceRequest
import com.fenriria.nepalpolice.features.police.events.dto.Events
import com.fenriria.nepalpolice.features.police.police_calendar.dto.PoliceCalendarResponseDto
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository
import kotlinx.coroutines.launch
import timber.log.Timber

class NepalPoliceViewModel(application: MainApplication, private val nepalPoliceRepository: NepalPoliceRepository) : AndroidViewModel(application) {
    /**
     * Each send call replaces these fields, so they hold only the latest request's holder, while
     * earlier callers keep observing their own.
     */
    private var ldAttendance:MutableLiveData<LDResponse<String>>?=null
    private var ldNewCallList:MutableLiveData<LDResponse<List<Events>>>?=null


    fun sendAttendanceRequest(attendanceRequest: AttendanceRequest):LiveData<LDResponse<String>>{
        ldAttendance = MutableLiveData()
        nepalPoliceRepository.sendAttendanceRequest(attendanceRequest,ldAttendance!!)
        return ldAttendance!!
    }

    fun sendPoliceEventListRequest():LiveData<LDResponse<List<Events>>>{
        ldNewCallList= MutableLiveData()
        nepalPoliceRepository.sendPoliceEventListRequest(ldNewCallList!!)
        return ldNewCallList!!
    }

    /**
     * Unlike the methods above, the holder is kept only in a local and is not stored on the
     * ViewModel.
     */
    fun getPoliceCalendar(): LiveData<LDResponse<PoliceCalendarResponseDto>> {
        val ld = MutableLiveData<LDResponse<PoliceCalendarResponseDto>>()
        nepalPoliceRepository.sendPoliceCalendarRequest(ld)
        return ld
    }

    /**
     * The save is not awaited; it is cancelled with viewModelScope if the ViewModel is cleared
     * first.
     */
    fun savePoliceCalendarToDatabase(policeCalendar: PoliceCalendarResponseDto) {
        viewModelScope.launch {
            nepalPoliceRepository.savePoliceCalendarToDatabase(policeCalendar)
        }
    }

    /**
     * postValue is used because it can be called from any thread, and a null result is posted
     * unchanged, so observers must handle it.
     */
    fun getPoliceCalendarFromDatabase(): LiveData<PoliceCalendarResponseDto?> {
        val liveData = MutableLiveData<PoliceCalendarResponseDto?>()

        viewModelScope.launch {
            val policeCalendar = nepalPoliceRepository.getPoliceCalendarFromDatabase()
            liveData.postValue(policeCalendar)
        }

        return liveData
    }




    /**
     * Only logs; viewModelScope coroutines are cancelled by the framework on clearing.
     */
    override fun onCleared() {
        Timber.v("data cleared!")
    }
}

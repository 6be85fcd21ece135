/*
 * A shared ViewModel that gives screens LiveData for emergency details, police stations, location
 * search, administrative areas, COVID forms, feedback, FCM tokens, biometric password checks and
 * user guides. Most request methods create a fresh MutableLiveData, hand it to CommonRepository to
 * fill with an LDResponse, and return it as read-only LiveData, so each call gets its own holder
 * and the backing field points only at the latest one. Province, district and municipality lookups
 * instead read the MetaData kept by MetaManager, which saveMetaData merges and persists. The by-id
 * lookups therefore depend on saveMetaData having stored matching lists first.
 */
package com.fenriria.nepalpolice.features.sharedviewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.sharedadapter.District
import com.fenriria.nepalpolice.features.common.sharedadapter.Municipality
import com.fenriria.nepalpolice.features.common.sharedadapter.Province
import com.fenriria.nepalpolice.features.common.user_guide.dto.UserGuideDto
import com.fenriria.nepalpolice.features.generalpublic.covid.dto.CovidForm
import com.fenriria.nepalpolice.features.generalpublic.faq.dto.FAQ
import com.fenriria.nepalpolice.features.generalpublic.feeback.dto.FeedbackRequest
import com.fenriria.nepalpolice.features.generalpublic.feeback.dto.FeedbackType
import com.fenriria.nepalpolice.features.generalpublic.publicdash.dto.BiometricPasswordVerifyRequest
import com.fenriria.nepalpolice.features.generalpublic.publicdash.dto.FCMRequest
import com.fenriria.nepalpolice.framework.Place
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyCategory
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyDetail
import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation
import com.fenriria.nepalpolice.sharedpreferences.MetaData
import com.fenriria.nepalpolice.sharedpreferences.MetaManager
import timber.log.Timber

/**
 * The MainApplication is passed to AndroidViewModel and also kept so the metadata helpers can
 * reach MetaManager.getInstance.
 */
class CommonVM(
    private val application: MainApplication, private val repository: CommonRepository
) : AndroidViewModel(application) {


    /**
     * Each lateinit holder is assigned by its request method right before it is read, so no method
     * here reads it uninitialised; it keeps only the most recent request's LiveData.
     */
    private lateinit var ldEmergencyDetailList: MutableLiveData<LDResponse<List<EmergencyDetail>>>

    private lateinit var ldEmergencyCategories: MutableLiveData<LDResponse<List<EmergencyCategory>>>

    /**
     * Shared by getPoliceStation and getNearbyPoliceStationWithLatLon, so whichever ran last owns
     * the field, while LiveData returned earlier keeps its own updates.
     */
    private lateinit var ldPoliceStation: MutableLiveData<LDResponse<List<PoliceStation>>>

    /**
     * Reading this before sendPaginatedCovidFormListRequest has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ldPagedCovidFormList: LiveData<PagedList<CovidForm>>
    /**
     * Created eagerly because sendPaginatedCovidFormListRequest passes it to the repository and
     * may run before checkForTrackingFormList ever assigns it.
     */
    var ldCovidFormList: MutableLiveData<LDResponse<List<CovidForm>>> = MutableLiveData()

    private lateinit var ldLocationQuery: MutableLiveData<LDResponse<List<Place>>>
    private lateinit var ldProvinceList: MutableLiveData<LDResponse<List<Province>>>
    private lateinit var ldDistrictList: MutableLiveData<LDResponse<List<District>>>
    private lateinit var ldMunicipality: MutableLiveData<LDResponse<List<Municipality>>>

    /**
     * Public and replaced on every sendFCMToken call, so observers of an older instance do not see
     * later token requests.
     */
    var status: MutableLiveData<LDResponse<String>> = MutableLiveData()
    private lateinit var ldFeedbackType: MutableLiveData<LDResponse<List<FeedbackType>>>
    /**
     * Shared by postFeedbackReport and verifyPasswordForBiometric; the later call replaces the
     * field.
     */
    private lateinit var ldString: MutableLiveData<LDResponse<String>>
    private lateinit var ldTrackingForm: MutableLiveData<LDResponse<String>>
    private lateinit var ldFAQList: MutableLiveData<LDResponse<List<FAQ>>>

    fun sendFAQListRequest(): LiveData<LDResponse<List<FAQ>>> {
        ldFAQList = MutableLiveData()
        repository.sendFAQListRequest(ldFAQList)
        return ldFAQList
    }

    fun getEmergencyCategories(): LiveData<LDResponse<List<EmergencyCategory>>> {
        ldEmergencyCategories = MutableLiveData()
        repository.fetchEmergencyCategories(ldEmergencyCategories)
        return ldEmergencyCategories

    }

    fun getEmergencyDetailByCategoryId(categoryId: Long): LiveData<LDResponse<List<EmergencyDetail>>> {
        ldEmergencyDetailList = MutableLiveData()
        repository.getEmergencyDetailByCategoryId(categoryId, ldEmergencyDetailList)
        return ldEmergencyDetailList
    }

    fun getPoliceStation(): LiveData<LDResponse<List<PoliceStation>>> {
        ldPoliceStation = MutableLiveData()
        repository.fetchPoliceStation(ldPoliceStation)
        return ldPoliceStation
    }

    fun getNearbyPoliceStationWithLatLon(
        lat: Double, lon: Double
    ): LiveData<LDResponse<List<PoliceStation>>> {
        ldPoliceStation = MutableLiveData()
        repository.callApiForNearbyPoliceStationListWithLatLon(lat, lon, ldPoliceStation)
        return ldPoliceStation
    }

    fun getLocationQueryList(query: String): LiveData<LDResponse<List<Place>>> {
        ldLocationQuery = MutableLiveData()
        repository.sendLocationQueryList(query, ldLocationQuery)

        return ldLocationQuery
    }

    fun fetchProvinceList(): LiveData<LDResponse<List<Province>>> {
        ldProvinceList = MutableLiveData()
        repository.fetchProvinceList(ldProvinceList)

        return ldProvinceList
    }

    fun fetchDistrictList(): LiveData<LDResponse<List<District>>> {
        ldDistrictList = MutableLiveData()
        repository.fetchDistrictList(ldDistrictList)

        return ldDistrictList
    }

    fun fetchMunicipalityList(): LiveData<LDResponse<List<Municipality>>> {
        ldMunicipality = MutableLiveData()
        repository.fetchMunicipalityList(ldMunicipality)

        return ldMunicipality
    }

    fun sendCovidFormRequest(covidForm: CovidForm): LiveData<LDResponse<String>> {
        ldTrackingForm = MutableLiveData()
        repository.sendCovidFormRequest(covidForm, ldTrackingForm)

        return ldTrackingForm
    }

    fun checkForTrackingFormList(): LiveData<LDResponse<List<CovidForm>>> {
        ldCovidFormList = MutableLiveData()
        // Replacing ldCovidFormList means a paginated request made afterwards reports into this
        // new instance, while one made before keeps the old one.
        repository.checkForCovidFormList(1, ldCovidFormList, null)
        return ldCovidFormList
    }

    fun sendPaginatedCovidFormListRequest(): LiveData<PagedList<CovidForm>> {
        Timber.v("vm sendPaginatedTrackingFormListRequest")
        // The repository builds the paged list itself and receives ldCovidFormList, the same
        // holder checkForTrackingFormList fills, as its response channel.
        ldPagedCovidFormList = repository.sendRequestForPaginatedCovidFormList(ldCovidFormList)
        return ldPagedCovidFormList
    }

    fun sendFCMToken(fcmRequest: FCMRequest): LiveData<LDResponse<String>> {
        status = MutableLiveData()
        repository.sendFCMTokenRequest(fcmRequest, status)
        return status
    }

    // Only non-empty lists overwrite what is already persisted
    fun saveMetaData(metadata: MetaData) {
        // Starts from the stored MetaData, or a new empty one when nothing is stored, so the first
        // call persists whatever lists are present. For example, if 7 provinces and 77 districts
        // are stored and the incoming data has an empty province list and 753 municipalities, the
        // result keeps the 7 provinces and 77 districts and adds the 753 municipalities.
        val metaManager = MetaManager.getInstance(application)
        val persistedMetaData = metaManager.findOne() ?: MetaData()
        if (metadata.provinceList.isNullOrEmpty().not()) persistedMetaData.provinceList =
            metadata.provinceList
        if (metadata.districtList.isNullOrEmpty().not()) persistedMetaData.districtList =
            metadata.districtList
        if (metadata.municipalityList.isNullOrEmpty().not()) persistedMetaData.municipalityList =
            metadata.municipalityList
        metaManager.persist(persistedMetaData)
    }


    /**
     * Returns null when no metadata has been persisted or its province list is null.
     */
    fun getProvinceList(): ArrayList<Province>? =
        MetaManager.getInstance(application).findOne()?.provinceList

    /**
     * orEmpty turns a missing list into an empty one, so missing metadata, a null list or an
     * unknown id all end in NoSuchElementException from first rather than a null result.
     */
    fun getProvinceById(provinceId: Long): Province =
        MetaManager.getInstance(application).findOne()?.provinceList.orEmpty().first { it.provinceId == provinceId }

    /**
     * Each helper calls findOne again, so it sees whatever saveMetaData stored most recently.
     */
    fun getDistrictList(): ArrayList<District>? =
        MetaManager.getInstance(application).findOne()?.districtList

    /**
     * Throws NoSuchElementException in the same cases as getProvinceById.
     */
    fun getDistrictById(districtId: Long): District =
        MetaManager.getInstance(application).findOne()?.districtList.orEmpty().first { it.districtId == districtId }

    /**
     * Returns an empty list when nothing is stored or no district has this provinceId.
     */
    fun getDistrictListByProvinceId(provinceId: Long): List<District> =
        MetaManager.getInstance(application).findOne()?.districtList.orEmpty().filter { it.provinceId == provinceId }.toList()

    fun getMunicipalityList(): ArrayList<Municipality>? =
        MetaManager.getInstance(application).findOne()?.municipalityList

    /**
     * Throws NoSuchElementException when no municipality with this id is stored.
     */
    fun getMunicipalityById(municipalityId: Long): Municipality =
        MetaManager.getInstance(application).findOne()?.municipalityList.orEmpty().first { it.municipalityId == municipalityId }

    /**
     * Returns an empty list when nothing is stored or no municipality has this districtId.
     */
    fun getMunicipalityListByDistrictId(districtId: Long): List<Municipality> =
        MetaManager.getInstance(application).findOne()?.municipalityList.orEmpty().filter { it.districtId == districtId }.toList()

    fun getFeedbackTypes(): LiveData<LDResponse<List<FeedbackType>>> {
        ldFeedbackType = MutableLiveData()
        repository.sendFeedbackTypeListRequest(ldFeedbackType)

        return ldFeedbackType
    }

    fun postFeedbackReport(
        feedbackRequest: FeedbackRequest,
        languageCode: String
    ): LiveData<LDResponse<String>> {
        // The language code is passed through to the repository alongside the request.
        ldString = MutableLiveData()
        repository.postFeedbackRequest(feedbackRequest, ldString, languageCode)

        return ldString
    }

    fun verifyPasswordForBiometric(
        languageCode: String,
        biometricPasswordVerifyRequest: BiometricPasswordVerifyRequest
    ): LiveData<LDResponse<String>> {
        // Replaces the same ldString field that postFeedbackReport uses.
        ldString = MutableLiveData()
        repository.sendVerifyBiometricPasswordRequest(
            languageCode,
            biometricPasswordVerifyRequest,
            ldString
        )

        return ldString
    }

    fun sendUserGuideRequest(userTypeId: String): LiveData<LDResponse<List<UserGuideDto>>> {
        // Kept in a local rather than a field, so only the returned LiveData gives access to the
        // result.
        val data = MutableLiveData<LDResponse<List<UserGuideDto>>>()
        repository.sendUserGuideRequest(userTypeId, data)
        return data
    }

    fun sendAnonymousUserGuideRequest(): LiveData<LDResponse<List<UserGuideDto>>> {
        // Same pattern as sendUserGuideRequest, but without a user type id.
        val data = MutableLiveData<LDResponse<List<UserGuideDto>>>()
        repository.sendAnonymousUserGuideRequest(data)
        return data
    }


    /**
     * Only logs; nothing here cancels repository work still filling holders that were already
     * returned.
     */
    override fun onCleared() {
        Timber.v("data cleared!")
    }

}

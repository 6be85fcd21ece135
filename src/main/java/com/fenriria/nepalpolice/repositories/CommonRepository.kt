/*
 * Connects screens to the public REST API and to the local Room cache for emergency categories,
 * emergency details and police stations, reporting every outcome through a MutableLiveData of
 * LDResponse supplied by the caller. Most network methods first check connectivity and post
 * noInternetAvailable, otherwise they enqueue a Retrofit Call through RetroHelper with a callback
 * that owns the LiveData. Cache reads and writes run on a background thread with Anko doAsync and
 * return to the main thread with uiThread. Cache callbacks and some network callbacks are given
 * the repository itself so they can continue into its other methods. One instance is kept in the
 * companion object, and the covid form list is paged through an inner DataSource.Factory.
 */
package com.fenriria.nepalpolice.repositories

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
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
import com.fenriria.nepalpolice.framework.PageKeyDSCallback
import com.fenriria.nepalpolice.framework.Place
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.retrofit.PublicAPIService
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.room.dao.EmergencyCategoryDao
import com.fenriria.nepalpolice.room.dao.EmergencyDetailDao
import com.fenriria.nepalpolice.room.dao.PoliceStationDao
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyCategory
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyDetail
import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.NetworkUtils

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import retrofit2.Call

import timber.log.Timber

/**
 * The Application passed in must be a MainApplication, because init casts it to reach the Room
 * database; any other subclass throws ClassCastException during construction.
 */
class CommonRepository(
    private var application: Application,
    private var publicAPIService: PublicAPIService
) {
    /**
     * Set in init from the application context, so the repository never keeps a reference to an
     * Activity; every connectivity check and the session lookup use it.
     */
    private var context: Context
    /**
     * DAO for the category table; insertEmergencyCategoriesOnDB also clears the detail table
     * through emergencyDetailDao.
     */
    private var emegencyCategoryDao: EmergencyCategoryDao
    private var emergencyDetailDao: EmergencyDetailDao
    private var policeStationDao: PoliceStationDao


    /**
     * Stays null until sendRequestForPaginatedCovidFormList runs, so invalidateNewsList does
     * nothing before the first paged request.
     */
    var covidFormSourceFactory: CovidFormDSF? = null

    companion object {

        /**
         * The shared instance; getInstance(application) fills it lazily, and setInstance can swap
         * it or clear it with null.
         */
        private var INSTANCE: CommonRepository? = null

        /**
         * Returns null while no instance has been created or after setInstance(null).
         */
        fun getInstance(): CommonRepository? {
            return INSTANCE
        }

        fun setInstance(instance: CommonRepository?) {
            INSTANCE = instance
        }

        /**
         * Builds the repository with a PublicAPIService from NetworkModule only on the first call;
         * later calls ignore their argument and return the existing instance.
         */
        fun getInstance(application: Application): CommonRepository {
            if (INSTANCE == null) {
                INSTANCE = CommonRepository(
                    application,
                    NetworkModule.getInstance().providePublicAPIService(application)
                )
            }
            return INSTANCE!!
        }
    }

    init {
        val mainApplication = application as MainApplication
        context = application.getApplicationContext()
        emegencyCategoryDao = mainApplication.db.emergencyCategoryDao()
        emergencyDetailDao = mainApplication.db.emergencyDetailDao()
        policeStationDao = mainApplication.db.policeStationDao()
    }


    fun sendLocationQueryList(
        query: String,
        liveData: MutableLiveData<LDResponse<List<Place>>>
    ) {
        // Connectivity gate shared by the network methods; setValue must run on the main thread,
        // so these methods are meant to be called from the UI side.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }
        // Each query gets its own Retrofit instance and Call, built by provideLocationQueryCall,
        // instead of going through publicAPIService.
        val call: Call<List<Place>> = provideLocationQueryCall(context, query)
        RetroHelper<List<Place>>().enqueue(call, LocationQueryListCallback(liveData))
    }

    fun provideLocationQueryCall(
        context: Context,
        query: String
    ): Call<List<Place>> {
        val instance = NetworkModule.getInstance()
        val gsonConverterFactory = instance.provideGsonConverterFactory(instance.provideGson())
        val retrofit = instance.provideRetrofit(
            instance.provideOkHttpClient(
                context,
                instance.provideHttpLoggingInterceptor(),
                instance.provideCache(context)
            ),
            gsonConverterFactory,
            NetworkModule.SERVER?.plus("/") ?: "http://nominatim.openstreetmap.org/"
        )
        // Passes the fixed arguments "NP" and "json" before the user's query text.
        return retrofit.create(PublicAPIService::class.java)
            .sendLocationQueryList(
                "NP",
                "json",
                query
            )
    }

    fun fetchProvinceList(liveData: MutableLiveData<LDResponse<List<Province>>>) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }
        val call: Call<List<Province>> = publicAPIService.sendProvinceListRequest()
        RetroHelper<List<Province>>().enqueue(call, CommonRepositoryFetchProvinceListCallback(liveData))
    }


    fun fetchDistrictList(liveData: MutableLiveData<LDResponse<List<District>>>) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }
        val call: Call<List<District>> = publicAPIService.sendDistrictListRequest()
        RetroHelper<List<District>>().enqueue(call, DistrictListRetroCallback(liveData))
    }


    fun fetchMunicipalityList(
        liveData: MutableLiveData<LDResponse<List<Municipality>>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }
        val call: Call<List<Municipality>> = publicAPIService.sendMunicipalityListRequest()
        RetroHelper<List<Municipality>>().enqueue(call, MunicipalityListRetroCallback(liveData))
    }

    /**
     * Local read only, so there is no connectivity check. The handler run on the main thread
     * receives the loaded rows and this repository, and any exception from the DAO is routed to a
     * separate error handler with the same LiveData.
     */
    fun fetchEmergencyCategories(liveData: MutableLiveData<LDResponse<List<EmergencyCategory>>>) {
        doAsync {
            try {
                val categories = emegencyCategoryDao.findAll()
                uiThread(
                    EmergencyCategoriesFetchLambda(
                        categories,
                        liveData,
                        this@CommonRepository
                    )
                )
            } catch (e: Exception) {
                uiThread(EmergencyCategoriesErrorLambda(e, liveData))
            }
        }
    }

    /**
     * Replaces the cached categories with a network response and publishes what the table holds
     * afterwards. The flag is handed on to the update handler, which decides whether to post.
     */
    fun insertEmergencyCategoriesOnDB(
        notifyOnlyNetwork: Boolean,
        liveData: MutableLiveData<LDResponse<List<EmergencyCategory>>>,
        response: List<EmergencyCategory>
    ) {
        // An empty response leaves the cached categories untouched; with no cache shown it is
        // posted as an empty success.
        if (!response.isEmpty()) {
            doAsync {
                try {
                    // Details are cleared along with categories, so no detail rows survive a
                    // category refresh; they are fetched again per category.
                    emegencyCategoryDao.deleteAll()
                    emergencyDetailDao.deleteAll()
                    emegencyCategoryDao.insertAll(response)
                    // Reads back after insertion so the posted list is exactly what the DAO
                    // returns, including any values the database fills in.
                    val categories =
                        emegencyCategoryDao.findAll()
                    uiThread(
                        CommonRepositoryInsertEmergencyCategoriesUpdate(
                            notifyOnlyNetwork,
                            liveData,
                            categories
                        )
                    )
                } catch (e: Exception) {
                    uiThread(CommonRepositoryInsertEmergencyCategoriesFailure(e))
                }
            }
        } else if (notifyOnlyNetwork) liveData.value = LDResponse.success(response)
    }

    fun callApiForEmergencyCategory(
        notifyOnlyNetwork: Boolean,
        liveData: MutableLiveData<LDResponse<List<EmergencyCategory>>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }
        // The callback receives this repository and the flag, so a successful response can
        // continue into insertEmergencyCategoriesOnDB.
        val call: Call<List<EmergencyCategory>> =
            publicAPIService.sendEmergencyCategoresRequest()
        RetroHelper<List<EmergencyCategory>>().enqueue(
            call,
            EmergencyCategoryRetroCallback(
                liveData,
                this,
                notifyOnlyNetwork
            )
        )
    }

    /**
     * Posts loading at once, then reads the cached details for one category off the main thread.
     * The cache-check handler gets the rows, the category id and this repository, so it can fall
     * back to callApiForEmergencyDetailByCategoryId.
     */
    fun getEmergencyDetailByCategoryId(
        categoryId: Long,
        liveData: MutableLiveData<LDResponse<List<EmergencyDetail>>>
    ) {
        liveData.setValue(LDResponse.loading())
        doAsync {
            try {
                val emergencyDetail = emergencyDetailDao.findAllById(categoryId)
                uiThread(
                    CommonRepositoryEmergencyDetailCacheCheck(
                        emergencyDetail,
                        this@CommonRepository,
                        categoryId,
                        liveData
                    )
                )
            } catch (e: Exception) {
                uiThread(CommonRepositoryEmergencyDetailFailure(e, liveData))
            }
        }
    }

    /**
     * Replaces only the rows of categoryId, leaving other categories' cached details intact.
     */
    fun insertEmergencyDetailOnDB(
        categoryId: Long,
        notifyOnlyNetwork: Boolean,
        liveData: MutableLiveData<LDResponse<List<EmergencyDetail>>>,
        response: List<EmergencyDetail>
    ) {
        if (response.isNotEmpty()) {
            doAsync {
                try {
                    Timber.d("Inserting updated data in cache")
                    emergencyDetailDao.deleteAllById(categoryId)
                    emergencyDetailDao.insertAll(response)
                    val detail =
                        emergencyDetailDao.findAllById(categoryId)
                    uiThread(
                        CommonRepositoryInsertEmergencyDetailUpdate(
                            notifyOnlyNetwork,
                            liveData,
                            detail
                        )
                    )
                } catch (e: Exception) {
                    uiThread(CommonRepositoryInsertEmergencyDetailFailure(e))
                }
            }
        } else {
            // An empty response is only logged: the cache keeps its old rows and nothing is posted
            // to the LiveData.
            Timber.d("Invalid data found in network response")
        }
    }


    fun callApiForEmergencyDetailByCategoryId(
        notifyOnlyNetwork: Boolean,
        categoryId: Long,
        liveData: MutableLiveData<LDResponse<List<EmergencyDetail>>>
    ) {
        Timber.d("Proceeding to fetch data from network")
        // Loading is posted before the connectivity check. Without a connection, loadingFinished
        // is posted ahead of noInternetAvailable so an observer can end its loading state before
        // it shows the error.
        liveData.setValue(LDResponse.loading())
        if (!NetworkUtils.hasInternetConnection(context)) {
            Timber.d("Oops...No internet connection")
            liveData.setValue(LDResponse.loadingFinished())
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }
        val call: Call<List<EmergencyDetail>> =
            publicAPIService.getEmergencyDetailByCategoryId(categoryId)
        RetroHelper<List<EmergencyDetail>>().enqueue(
            call,
            EmergencyDetailRetroCallback(
                liveData,
                this,
                categoryId,
                notifyOnlyNetwork
            )
        )
    }

    /**
     * Same cache-first pattern as fetchEmergencyCategories: the main-thread handler gets the
     * stored stations and this repository.
     */
    fun fetchPoliceStation(
        liveData: MutableLiveData<LDResponse<List<PoliceStation>>>
    ) {
        doAsync {
            try {
                val policeStations = policeStationDao.findAll()
                uiThread(
                    PoliceStationFetchLambda(
                        policeStations,
                        this@CommonRepository,
                        liveData
                    )
                )
            } catch (e: Exception) {
                uiThread(CommonRepositoryFetchPoliceStationFailure(e, liveData))
            }
        }
    }

    /**
     * Full station list for the cache; the callback receives this repository and the flag, as with
     * emergency categories.
     */
    fun callApiForPoliceStationList(
        notifyOnlyNetwork: Boolean,
        liveData: MutableLiveData<LDResponse<List<PoliceStation>>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }
        val call: Call<List<PoliceStation>> =
            publicAPIService.sendPoliceStationListRequest()
        RetroHelper<List<PoliceStation>>().enqueue(
            call,
            PoliceStationListRetroCallback(
                liveData,
                this,
                notifyOnlyNetwork
            )
        )
    }

    /**
     * Nearby lookup by coordinates; its callback is not given the repository, so these results go
     * only to the LiveData and never into the station table.
     */
    fun callApiForNearbyPoliceStationListWithLatLon(
        lat: Double,
        lon: Double,
        liveData: MutableLiveData<LDResponse<List<PoliceStation>>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }
        val call: Call<List<PoliceStation>> =
            publicAPIService.sendNearbyPoliceStationListRequestWithLatLon(lat, lon)
        RetroHelper<List<PoliceStation>>().enqueue(
            call,
            NearbyPoliceStationRetroCallback(liveData)
        )
    }


    /**
     * Replaces the whole station table and publishes the rows read back. An empty response is
     * ignored without any post.
     */
    fun insertPoliceStationListOnDB(
        notifyOnlyNetwork: Boolean,
        liveData: MutableLiveData<LDResponse<List<PoliceStation>>>,
        response: List<PoliceStation>
    ) {
        if (!response.isEmpty()) {
            doAsync {
                try {
                    Logger.v("insertEmergencyDetailOnDB")
                    policeStationDao.deleteAll()
                    policeStationDao.insertAll(response)
                    val detail =
                        policeStationDao.findAll()
                    uiThread(
                        CommonRepositoryInsertPoliceStationUpdate(
                            notifyOnlyNetwork,
                            liveData,
                            detail
                        )
                    )
                } catch (e: Exception) {
                    uiThread(CommonRepositoryInsertPoliceStationFailure(e))
                }
            }
        }
    }

    fun sendCovidFormRequest(
        covidForm: CovidForm,
        liveData: MutableLiveData<LDResponse<String>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }
        val call: Call<String> =
            publicAPIService.sendCovidFormRequest(covidForm)
        RetroHelper<String>().enqueue(call, CommonRepositorySendCovidFormCallback(liveData))
    }

    /**
     * Each call replaces covidFormSourceFactory, so refresh then targets only the latest list.
     * Pages hold 10 items with placeholders off, so the list only grows as pages arrive.
     */
    fun sendRequestForPaginatedCovidFormList(state: MutableLiveData<LDResponse<List<CovidForm>>>): LiveData<PagedList<CovidForm>> {
        Timber.v("repo common")

        covidFormSourceFactory = CovidFormDSF(state)
        val config = PagedList.Config.Builder()
            .setPageSize(10)
            .setEnablePlaceholders(false)
            .build()
        return LivePagedListBuilder(covidFormSourceFactory!!, config).build()
    }

    /**
     * Invalidating the current source makes the paged list ask the factory for a new one, which
     * loads again from page 1.
     */
    fun invalidateNewsList() {
        covidFormSourceFactory?.refresh()
    }

    /**
     * Shared page loader for the paging source. It uses postValue because the paging library may
     * call it off the main thread, where setValue would throw.
     */
    fun checkForCovidFormList(
        pageNumber: Int,
        liveData: MutableLiveData<LDResponse<List<CovidForm>>>,
        cb: PageKeyDSCallback<CovidForm>?
    ) {

        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.postValue(LDResponse.noInternetAvailable())
            return
        }

        val call: Call<List<CovidForm>> =
            publicAPIService.checkForCovidFormList(pageNumber)

        // The paging callback, which may be null, goes to the Retrofit callback together with the
        // LiveData, which also receives the page results and errors.
        RetroHelper<List<CovidForm>>().enqueue(call, CovidFormListRetroCallback(liveData, cb))
    }

    fun sendFCMTokenRequest(
        fcmRequest: FCMRequest,
        liveData: MutableLiveData<LDResponse<String>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }
        val call: Call<String> = publicAPIService.sendFCMRequest(fcmRequest)
        RetroHelper<String>().enqueue(call, FcmTokenRequestCallback(liveData))

    }

    /**
     * Has no connectivity check, so an offline attempt is reported through the callback's failure
     * handling.
     */
    fun sendFeedbackTypeListRequest(
        liveData: MutableLiveData<LDResponse<List<FeedbackType>>>
    ) {
        val call: Call<List<FeedbackType>> =
            publicAPIService.sendFeedbackListRequest()
        RetroHelper<List<FeedbackType>>().enqueue(call, FeedbackTypeListCallback(liveData))
    }

    fun postFeedbackRequest(
        request: FeedbackRequest,
        liveData: MutableLiveData<LDResponse<String>>,
        languageCode: String
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }
        // The language code goes as the first argument, ahead of the request body.
        val call: Call<String> =
            publicAPIService.sendFeedbackRequest(languageCode, request)
        RetroHelper<String>().enqueue(call, CommonRepositoryPostFeedbackCallback(liveData))
    }

    fun sendVerifyBiometricPasswordRequest(
        languageCode: String,
        request: BiometricPasswordVerifyRequest,
        liveData: MutableLiveData<LDResponse<String>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value = LDResponse.noInternetAvailable()
            return
        }
        val call: Call<String> =
            publicAPIService.sendBiometricPasswordVerifyRequest(languageCode, request)
        RetroHelper<String>().enqueue(call, VerifyBiometricPasswordCallback(liveData))

    }

    fun sendFAQListRequest(liveData: MutableLiveData<LDResponse<List<FAQ>>>) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }
        // The language code comes from the locale saved through LocaleManager, read with the
        // application's base context.
        val languageCode: String =
            LocaleManager.getSelectedLanguageCode(application.baseContext)

        val call: Call<List<FAQ>> = publicAPIService.sendFAQListRequest(languageCode)
        RetroHelper<List<FAQ>>().enqueue(call, CommonRepositorySendFAQListCallback(liveData))
    }

    fun getSession(): Session? {
        // Reads the stored session through SessionManager; the result may be null.
        return SessionManager.getInstance(context).findOne()
    }

    /**
     * Inner class so its data sources can call checkForCovidFormList on the enclosing repository;
     * the LiveData given here is shared by every source it creates.
     */
    inner class CovidFormDSF constructor(private var liveData: MutableLiveData<LDResponse<List<CovidForm>>>) :
        DataSource.Factory<Int, CovidForm>() {

        /**
         * Holds the most recently created source; refresh invalidates only that one.
         */
        var usersDataSource: CovidFormPagedKeyDS? = null
        /**
         * Publishes each new source with postValue, because create may run on a background thread.
         */
        val DSLiveData = MutableLiveData<CovidFormPagedKeyDS?>()


        /**
         * The paging library calls this for the first load and again after every invalidation, so
         * each refresh builds a new source with its page counter starting again.
         */
        override fun create(): DataSource<Int, CovidForm> {
            usersDataSource = CovidFormPagedKeyDS(liveData)
            DSLiveData.postValue(usersDataSource)
            return usersDataSource!!
        }

        fun refresh() {
            usersDataSource?.invalidate()
        }

    }

    fun sendUserGuideRequest(
        userTypeId: String,
        liveData: MutableLiveData<LDResponse<List<UserGuideDto>>>
    ) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }
        val call: Call<List<UserGuideDto>> =
            publicAPIService.sendUserGuideRequest(userTypeId)
        RetroHelper<List<UserGuideDto>>().enqueue(call, UserGuideRequestCallback(liveData))
    }

    fun sendAnonymousUserGuideRequest(liveData: MutableLiveData<LDResponse<List<UserGuideDto>>>) {
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.setValue(LDResponse.noInternetAvailable())
            return
        }

        val call: Call<List<UserGuideDto>> =
            publicAPIService.sendAnonymousUserGuideRequest()
        RetroHelper<List<UserGuideDto>>().enqueue(call, CommonRepositorySendAnonymousUserGuideCallback(liveData))
    }


    inner class CovidFormPagedKeyDS(private var liveData: MutableLiveData<LDResponse<List<CovidForm>>>) :
        PageKeyedDataSource<Int, CovidForm>() {

        /**
         * loadAfter reads this field rather than params.key, so the page it requests depends on
         * what the callbacks, which are given this source, leave here.
         */
        var PAGE_NUMBER = 1

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, CovidForm>
        ) {
            Timber.v("load initial paging!!")
            // Reset on every initial load, so a source created after refresh always asks for page
            // 1 first.
            PAGE_NUMBER = 1
            checkForCovidFormList(PAGE_NUMBER, liveData, CovidFormLoadInitialCallback(callback, this))
        }

        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, CovidForm>
        ) {
            checkForCovidFormList(PAGE_NUMBER, liveData, CovidFormLoadAfterCallback(callback, this))
        }

        /**
         * Left empty: the list only appends forward from page 1, so loading earlier pages has
         * nothing to do.
         */
        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, CovidForm>
        ) {
        }

    }


}

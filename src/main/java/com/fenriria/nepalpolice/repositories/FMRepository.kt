/*
 * Fetches the FM list into a caller-owned MutableLiveData and exposes the stored session, through
 * one process-wide instance. getFMList either posts a no-internet state at once or sends the
 * request through RetroHelper with an FMListCallback bound to the same LiveData. Either way, every
 * outcome lands on one observable.
 */
package com.fenriria.nepalpolice.repositories

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.fm.dto.FM
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.retrofit.PublicAPIService
import com.fenriria.nepalpolice.retrofit.RetroHelper
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.NetworkUtils
import retrofit2.Call

class FMRepository(
    private var application: Application,
    private var publicAPIService: PublicAPIService
) {
    /**
     * The application context lives as long as the process, which suits an object kept in a static
     * singleton.
     */
    private var context: Context = this.application.applicationContext


    fun getFMList(liveData: MutableLiveData<LDResponse<List<FM>>>) {
        // With no connection no request is built and the callback never runs, so observers get
        // only noInternetAvailable, with no loading or finished state around it.
        if (!NetworkUtils.hasInternetConnection(context)) {
            liveData.value =
                LDResponse.noInternetAvailable()
            return
        }

        val call: Call<List<FM>> = publicAPIService.sendFMListRequest()
        val retroHelper: RetroHelper<List<FM>> = RetroHelper()
        retroHelper.enqueue(call, FMListCallback(liveData))
    }

    /**
     * SessionManager is looked up again on each read, so the value reflects what is stored now and
     * is null when findOne finds nothing.
     */
    val session: Session?
        get() {
            val sessionManager = SessionManager.getInstance(context)
            return sessionManager.findOne()
        }

    companion object {
        var instance: FMRepository? = null
        /**
         * The instance is built on the first call only. Later calls return it unchanged and ignore
         * the application they pass.
         */
        fun getInstance(application: Application): FMRepository {
            if (instance == null) {
                instance = FMRepository(
                    application, NetworkModule.getInstance().providePublicAPIService(application)
                )
            }
            return instance!!
        }
    }
}

/*
 * Builds the networking stack: server URLs derived from the mutable SERVER setting, OkHttp clients
 * that attach auth headers to each request, a Gson converter, and Retrofit instances that turn API
 * interfaces into services. Each provide*Service call chains provideGson,
 * provideGsonConverterFactory, one of the two client builders (with a new logging interceptor and
 * disk cache) and provideRetrofit, then creates the interface, so nothing is shared between calls.
 * Both clients read the stored session on every request, so headers follow the current login. The
 * URL getters are recomputed on each read, so SERVER must be set before a service is built for
 * that service to use it.
 */
package com.fenriria.nepalpolice.retrofit

import android.content.Context
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fenriria.nepalpolice.framework.extensions.getEmptyIfNull
import com.fenriria.nepalpolice.sharedpreferences.FcmPrefManager
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

class NetworkModule {

    companion object {

        /**
         * The one server setting: scheme and host[:port], e.g. "http://127.0.0.1:8089". Null keeps
         * the live host over https/wss. API_BASE_URL, WEB_SOCKET, HELP_INFO_BASE_URL and the place
         * search read it every time, so setting it moves them all to another server.
         */
        var SERVER: String? = null

        private val BASE_URL: String
            get() {
                return SERVER?.substringAfter("://") ?: LIVE_SERVER_BASE_URL
            }
        private val SECURE: Boolean get() = SERVER?.startsWith("https://") ?: true

        private const val NEPAL_POLICE_TEST = "192.168.10.10:86"
        private const val NEPAL_POLICE_TEST_HELP_INFO = "192.168.10.10:90"
        private const val NEPAL_POLICE_VPN = "portal.example:8888"
        private const val NEPAL_POLICE_VPN_HELP_INFO = "portal.example:8889"
        private const val LIVE_SERVER_BASE_URL = "api.portal.example"
        private const val LIVE_SERVER_BASE_URL_HELP_INFO = "portal.example"
        private const val NEPAL_POLICE_HEADQUARTER = "192.168.30.247:870"
        private const val SUMITRA_LOCAL = "192.168.10.100:870"
        private const val SUMITRA_HQ = "192.168.30.135:870"
        private const val NPIRS = "api.records.example"
        private const val NPIRS_HELP_INFO = "records.example"
        private const val SUMITRA_HQ_HELP_INFO = "192.168.10.64:8080"
        private const val SUMITRA_LOCAL_HELP_INFO = "192.168.10.64:8080"
        private const val NEPAL_POLICE_TEMPORARY = "203.0.113.67:8888"

        val API_BASE_URL: String get() = (if (SECURE) "https://" else "http://") + BASE_URL + "/api/"
        /**
         * Ends in "token=", so callers append the token value directly.
         */
        val WEB_SOCKET: String get() = (if (SECURE) "wss://" else "ws://") + BASE_URL + "/api/socket/open?token="
        /**
         * Unlike the other URLs, SERVER is used as given with its scheme, and SECURE is ignored;
         * null falls back to a fixed https host.
         */
        val HELP_INFO_BASE_URL: String get() = (SERVER ?: "https://" + "portal.example") + "/"

        var instancee: NetworkModule? = null

        /**
         * Creates the instance on first call and returns the same one afterwards.
         */
        fun getInstance(): NetworkModule {
            if (instancee == null) {
                instancee = NetworkModule()
            }
            return instancee!!
        }

        val HTTP_DIR_CACHE = "nepal_police"
        /**
         * 200 MB Cache
         */
        val CACHE_SIZE = 1024 * 1024 * 200

    }

    fun provideCache(context: Context): Cache {
        // The size is computed as an Int (209,715,200 bytes, within Int range) and widened for the
        // Cache constructor.
        return Cache(File(context.cacheDir, HTTP_DIR_CACHE), CACHE_SIZE.toLong())
    }

    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor =
            HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> Timber.v(message) })
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }

    internal fun provideOkHttpClient(
        context: Context,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        cache: Cache
    ): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val original = chain.request()
                var authorizationToken: String? = ""
                var fcmToken: String? = ""

                // Looked up on every request, so login and logout take effect without rebuilding
                // the client.
                val session = SessionManager.getInstance(context).findOne()
                if (session != null) {
                    // The !! on the matching user throws if the session lacks the user object its
                    // flag points to.
                    authorizationToken =
                        if (session.isPublicUser) session.publicUser!!.token else session.policeUser!!.token
                } else {
                    val prefManager = FcmPrefManager.getInstance(context)
                    fcmToken = prefManager.findOne()
                    // No stored FCM token yet: fetch one and store it for later requests
                    if (fcmToken == null)
                        // The listener runs asynchronously, so this request proceeds without the
                        // fetched token; only later reads of the preference see it.
                        FirebaseInstanceId.getInstance().instanceId.addOnFailureListener { exception ->
                            Timber.v("fcmexception: " + exception.message)
                        }.addOnSuccessListener { instanceIdResult ->
                            fcmToken =  instanceIdResult.token
                            prefManager.persist(fcmToken)
                            Timber.v("fcmtoken: $fcmToken")
                        }
                }
                // Logs only whether a token exists, never its value.
                Timber.v("header " + if (authorizationToken.isNullOrEmpty()) "absent" else "present")
                var request: Request
                // With no token, the request is rebuilt unchanged, so no Authorization or FcmToken
                // header is sent.
                if (authorizationToken.equals(null) || authorizationToken.equals("")) {
                    request = original.newBuilder()
                        .method(original.method(), original.body())
                        .build()
                } else {
                    // header() replaces any existing value of the same name instead of adding a
                    // duplicate.
                    request = original.newBuilder()
                        .header("Authorization", authorizationToken.getEmptyIfNull())
                        .header("FcmToken", fcmToken.getEmptyIfNull())
                        .method(original.method(), original.body())
                        .build();
                }
                chain.proceed(request)
            }
            .addInterceptor(httpLoggingInterceptor)
            .readTimeout(2, TimeUnit.MINUTES)
            .connectTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .cache(cache)

        return okHttpClient.build()
    }

    /**
     * Differs from provideOkHttpClient in that each header is added only when its own token is
     * non-blank, and missing user objects yield null tokens through ?. instead of throwing.
     */
    internal fun provideOkHttpClientForIms(
        context: Context,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        cache: Cache
    ): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val original = chain.request()
                // A public user gets an empty IMS token, so no ImsToken header; with no session at
                // all, both tokens are empty and neither header is sent.
                var (authToken, nppsToken) = SessionManager.getInstance(context).findOne()?.run {
                    if (this.isPublicUser) {
                        Pair(this.publicUser?.token, "")
                    } else {
                        Pair(this.policeUser?.token, this.imsToken)
                    }
                } ?: kotlin.run {
                    Pair("", "")
                }

                Timber.v("IMS Token present %s", !nppsToken.isNullOrBlank())
                Timber.v("Authorization present %s", !authToken.isNullOrBlank())

                val request = original.newBuilder()
                    .method(original.method(), original.body())

                if (!nppsToken.isNullOrBlank()) {
                    request.header("ImsToken", nppsToken.getEmptyIfNull())
                }

                if (!authToken.isNullOrBlank()) {
                    request.header("Authorization", authToken.getEmptyIfNull())
                }
                chain.proceed(request.build())
            }
            .addInterceptor(httpLoggingInterceptor)
            .readTimeout(2, TimeUnit.MINUTES)
            .connectTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .cache(cache)

        return okHttpClient.build()
    }

    internal fun provideGson(): Gson {
        val gson = GsonBuilder()
            .serializeNulls()
            .setPrettyPrinting()
            .create()
        return gson
    }

    internal fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    internal fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        baseUrl: String = NetworkModule.API_BASE_URL
    ): Retrofit {
        // The scalars converter is registered first, so String and primitive bodies go out as
        // plain text, and Gson handles every other type.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient)
            .build()
        return retrofit
    }

    /**
     * Every call builds a new Gson, OkHttpClient, Cache and Retrofit.
     */
    fun providePublicAPIService(context: Context): PublicAPIService {
        val gson = provideGson()
        val factory = provideGsonConverterFactory(gson)
        return provideRetrofit(
            provideOkHttpClient(context, provideHttpLoggingInterceptor(), provideCache(context)),
            factory
        ).create(PublicAPIService::class.java)!!
    }

    /**
     * Built the same way as providePoliceApiService, through the session-token client and the
     * default base URL.
     */
    fun provideGeoAttendanceAPIService(context: Context): PoliceAPIService {
        val gson = provideGson()
        val factory = provideGsonConverterFactory(gson)
        return provideRetrofit(
            provideOkHttpClient(context, provideHttpLoggingInterceptor(), provideCache(context)),
            factory
        ).create(PoliceAPIService::class.java)!!
    }

    fun providePoliceApiService(context: Context): PoliceAPIService {
        val gson = provideGson()
        val factory = provideGsonConverterFactory(gson)
        return provideRetrofit(
            provideOkHttpClient(context, provideHttpLoggingInterceptor(), provideCache(context)),
            factory
        ).create(PoliceAPIService::class.java)!!
    }

    /**
     * Uses the IMS client so requests also carry ImsToken; the base URL is still API_BASE_URL.
     */
    fun provideImsApiService(context: Context): ImsApiService {
        val gson = provideGson()
        val factory = provideGsonConverterFactory(gson)
        return provideRetrofit(
            provideOkHttpClientForIms(
                context,
                provideHttpLoggingInterceptor(),
                provideCache(context)
            ),
            factory
        ).create(ImsApiService::class.java)!!
    }


}

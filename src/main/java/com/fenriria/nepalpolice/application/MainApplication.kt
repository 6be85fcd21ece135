/*
 * Application subclass that prepares process-wide services once, when the app process starts.
 * onCreate first publishes this object through the companion's instance, then loads the saved
 * locale, builds the Room database, sets up PRDownloader and osmdroid, and applies the saved night
 * mode. Other code reaches the database through instance and getDB(). That only works after
 * onCreate has reached initRoom; before then instance is null or db is unassigned.
 */
package com.fenriria.nepalpolice.application

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.room.Room
import com.downloader.PRDownloader
import com.fenriria.nepalpolice.room.AppDatabase
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.sharedpreferences.ThemeManager
import java.io.File
import java.util.Locale
import org.osmdroid.config.Configuration
import timber.log.Timber

class MainApplication : Application() {
     var TAG = "test"

    /**
     * Assigned only in initRoom; reading it or calling getDB() before that step throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: AppDatabase

    override fun onCreate() {
        super.onCreate()
        // Set before the other init steps, so any code they trigger can already reach this object
        // through the companion; until this line runs, instance is null.
        instance = this
        loadLocale()
        initRoom()
        initTimberLogger()
        initPRDownloader()
        // osmdroid sends this value as the HTTP User-Agent on its tile requests, so each install
        // identifies itself by its package name.
        org.osmdroid.config.Configuration.getInstance().userAgentValue = packageName
        osmPath()
        applyTheme()

    }

     fun applyTheme() {
          // The stored value is passed straight to setDefaultNightMode, so it must be one of the
          // AppCompatDelegate MODE_NIGHT_* constants.
          val theme: Int = ThemeManager.getSelectedTheme(this)
          Timber.v("Applying theme -> $theme")
          AppCompatDelegate.setDefaultNightMode(theme)

     }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        Timber.v("MainApplication -> attachBaseContext() called")
    }

    private fun getLanguageAwareContext(context: Context): Context {
        val config = context.resources.configuration
        // The saved language code becomes a bare language locale with no country, e.g. "en" gives
        // Locale("en").
        val locale = Locale(getLanguageCode(context))
        config.setLocale(locale)

        return context.createConfigurationContext(config)
    }

    private fun getLanguageCode(context: Context): String {
        return LocaleManager.getSelectedLanguageCode(context)
    }

     private fun initPRDownloader() {
          PRDownloader.initialize(applicationContext)
     }

     private fun loadLocale() {
          Timber.v("Let's load locale")
          LocaleManager.loadLocale(this)
     }

    fun osmPath() {
        setupBasePath()
        setupCacheTilePath()
    }

    private fun setupBasePath() {
        val osmdroidBasePath = File(cacheDir, "osmdroid")
        Timber.v("Setting OsmDroid base path -> ${osmdroidBasePath.absolutePath}")
        org.osmdroid.config.Configuration.getInstance().osmdroidBasePath = osmdroidBasePath
        //check base again
        Timber.v("Checking OsmDroid base path -> ${org.osmdroid.config.Configuration.getInstance().osmdroidBasePath}")
    }

    private fun setupCacheTilePath() {
        // The tile cache sits inside the base path, so both live under cacheDir/osmdroid, where
        // the system may delete files when storage runs low.
        val tileCachePath = File(cacheDir, "osmdroid/tiles")
        Timber.v("Setting OsmDroid tile cache path -> ${tileCachePath.absolutePath}")
        org.osmdroid.config.Configuration.getInstance().osmdroidTileCache = tileCachePath

        //check cache path again
        Timber.v("Checking OsmDroid tile cache path -> ${org.osmdroid.config.Configuration.getInstance().osmdroidTileCache}")
    }

     fun getDB(): AppDatabase {
          return db
     }

     private fun initRoom() {
          val mDb : AppDatabase= Room.databaseBuilder(
               applicationContext,
               AppDatabase::class.java,
               DATABASE_NAME
          )
               .fallbackToDestructiveMigration()
               .build()
          this.db = mDb
     }


    override fun onTerminate() {
        Timber.v("on terminate app")
        super.onTerminate()
    }

    override fun onLowMemory() {
        Timber.v("on low memory app")
        super.onLowMemory()
    }



     companion object {
          val DATABASE_NAME = "NepalPoliceAppDB.db"
          var instance: MainApplication? = null
     }

     private fun initTimberLogger() {
     }
}

/*
 * Lists the tracked routes stored in the Room database, lets the user narrow them by text and date
 * range, and exports the visible list to a CSV file the user picks. onCreate sets up the view
 * binding and RecyclerView, then observes the view model's route LiveData, which fills both
 * trackedRoutes and filteredTrackedRoutes. The filter dialog's callbacks always filter the full
 * trackedRoutes list into filteredTrackedRoutes and push that into the adapter. Export reads
 * filteredTrackedRoutes, launches a document-creation intent, and writes the CSV in
 * onActivityResult once a target Uri comes back.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_routes_activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.ActivitySavedRoutesBinding
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_routes.saved_route_details_activity.SavedRouteDetailsActivity
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModel
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModelFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.framework.extensions.showSnackbarWithAction
import com.fenriria.nepalpolice.repositories.GpsTrackerRepository
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedRoute
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.click_listeners.SingleParamItemClickListener
import com.fenriria.nepalpolice.utils.media.CsvHelper
import com.fenriria.nepalpolice.utils.media.FileType
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes
import timber.log.Timber

class SavedRoutesActivity : BaseActivity() {
    private var binding: ActivitySavedRoutesBinding? = null
    /**
     * Throws if read before onCreate assigns binding, so every view access must happen after
     * inflation.
     */
    private val mBinding: ActivitySavedRoutesBinding get() = binding!!

    /**
     * The last chosen filter values; they are passed back into the dialog so it reopens with the
     * current selection.
     */
    private var dateFrom: Long? = null
    private var dateTo: Long? = null
    private var userQuery: String? = null

    /**
     * Full list from the last non-empty database emission; filters read from here, so successive
     * filters replace each other rather than stacking.
     */
    val trackedRoutes = arrayListOf<TrackedRoute>()
    /**
     * What the adapter currently shows and what export writes; it starts as a copy of
     * trackedRoutes.
     */
    val filteredTrackedRoutes = arrayListOf<TrackedRoute>()

    /**
     * Lazy, so the click listener getter below runs only once and the adapter keeps that single
     * listener instance.
     */
    private val savedRoutesAdapter by lazy { SavedRoutesRvAdapter(savedRouteClickListener) }

    private val savedRouteClickListener: SingleParamItemClickListener<TrackedRoute>
        get() = object : SingleParamItemClickListener<TrackedRoute> {
            override fun onItemClick(item: TrackedRoute) {
                val intent = SavedRouteDetailsActivity.getNewIntent(this@SavedRoutesActivity, item)
                startActivity(intent)
            }
        }

    /**
     * Lazy so the factory and repository lookup in the getter run once; ViewModelProvider ties the
     * instance to this activity's ViewModelStore.
     */
    private val viewModel: GpsTrackerViewModel by lazy { gpsTrackerViewModel }

    private val gpsTrackerViewModel: GpsTrackerViewModel
        get() {
            val gpsTrackerRepository = GpsTrackerRepository.getInstance((application as MainApplication))

            val appContext = application
            val viewModelFactory = GpsTrackerViewModelFactory(appContext, gpsTrackerRepository)
            return ViewModelProvider(
                this, viewModelFactory
            )[GpsTrackerViewModel::class.java]
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavedRoutesBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupToolbar(mBinding.toolbar, getString(R.string.saved_routes))
        initRvSavedRoutes()
        emptyStateCloseListener()
        // The progress bar stays visible until the first LiveData emission hides it.
        mBinding.pBar.visibility = View.VISIBLE
        getTrackedRoutesFromDb()
    }

    private fun emptyStateCloseListener() {
        mBinding.emptyState.ivClose.setOnClickListener { mBinding.emptyState.root.visibility = View.GONE }
    }

    private fun getTrackedRoutesFromDb() {
        viewModel.getTrackedRoutesFromDb().observe(this) {
            mBinding.pBar.visibility = View.GONE
            // On a null or empty result only the empty-state card is shown; the cached lists and
            // adapter are not touched in this branch.
            if (it.isNullOrEmpty()) {
                mBinding.emptyState.tvMessage.text = getString(R.string.no_records_found)
                mBinding.emptyState.cvMessage.visibility = View.VISIBLE
                mBinding.rvSavedRoutes.visibility = View.GONE
            } else {
                with(trackedRoutes) {
                    clear()
                    addAll(it)
                }

                with(filteredTrackedRoutes){
                    clear()
                    addAll(it)
                }
                savedRoutesAdapter.setData(it)
                mBinding.rvSavedRoutes.visibility = View.VISIBLE
                mBinding.emptyState.cvMessage.visibility = View.GONE
            }
        }
    }

    /**
     * Must run before the observer's first emission, since it attaches the adapter that setData
     * targets.
     */
    fun initRvSavedRoutes() {
        mBinding.rvSavedRoutes.layoutManager = LinearLayoutManager(mBinding.rvSavedRoutes.context)
        mBinding.rvSavedRoutes.adapter = savedRoutesAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_activity_saved_locations, menu)
        return true
    }

    /**
     * Both menu helpers return true so the click counts as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionFilter -> showFilterOptionsDialog()

            R.id.actionExportAsCsv -> proceedToExportingAsCsv()

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showFilterOptionsDialog(): Boolean {
        val dialog = SavedRoutesFilterOptionsDialog(
            userQuery, dateFrom, dateTo,
            object : SavedRoutesFilterOptionsDialog.FilterOptionsResult {

                override fun onFilterOptionsSelected(
                    dateFrom: Long?,
                    dateTo: Long?,
                    userQuery: String
                ) {
                    this@SavedRoutesActivity.userQuery = userQuery
                    this@SavedRoutesActivity.dateFrom = dateFrom
                    this@SavedRoutesActivity.dateTo = dateTo

                    // The date filter applies only when both bounds are set; with one or none,
                    // only the text query is used.
                    if (dateFrom != null && dateTo != null) {
                        filterOutMarkers(userQuery, dateFrom, dateTo)

                    } else {
                        filterOutMarkers(userQuery)
                    }
                }

                // Clears the stored filters and subscribes to the database list again to restore
                // the unfiltered view.
                override fun onResetSelected() {
                    userQuery = null
                    dateFrom = null
                    dateTo = null
                    getTrackedRoutesFromDb()
                }
            }
        )

        dialog.show(supportFragmentManager, dialog.tag)

        return true
    }

    /**
     * Keeps routes whose title or remarks contain the query, ignoring case, and whose timestamp
     * lies within the inclusive range; an empty query matches every route.
     */
    private fun filterOutMarkers(userQuery: String, dateFrom: Long, dateTo: Long) {
        val list = trackedRoutes.filter { it1 ->
            val matchesTitleOrRemarks = it1.title.contains(userQuery, true)
                    || it1.remarks.contains(userQuery, true)

            // A route with no timestamp never passes the date filter. Example: with bounds 100 to
            // 200, timestamp 150 passes, 250 fails and null fails.
            val matchesTimeRange = it1.timestamp?.let { it2 ->
                dateFrom <= it2 && it2 <= dateTo
            } ?: false

            matchesTitleOrRemarks && matchesTimeRange
        }

        with(filteredTrackedRoutes) {
            clear()
            addAll(list)
        }

        Logger.v("Filtered saved routes: $list")
        savedRoutesAdapter.setData(filteredTrackedRoutes)
    }

    /**
     * Text-only variant used when either date bound is missing.
     */
    private fun filterOutMarkers(userQuery: String) {
        val list = trackedRoutes.filter {
            it.title.contains(userQuery, true) || it.remarks.contains(userQuery, true)
        }
        with(filteredTrackedRoutes) {
            clear()
            addAll(list)
        }

        Logger.v("Filtered saved locations: $list")

        savedRoutesAdapter.setData(filteredTrackedRoutes)
    }

    /**
     * Returns true in every branch, so onOptionsItemSelected treats the menu click as handled.
     */
    private fun proceedToExportingAsCsv(): Boolean {
        Timber.d("we have these many items in out list : ${filteredTrackedRoutes.size}")
        // Only the filtered list is checked, so an export with active filters writes just the
        // visible routes.
        if (filteredTrackedRoutes.isNullOrEmpty()) {
            Timber.d("listToBeExported is empty $filteredTrackedRoutes")
            showShortToast(R.string.there_is_nothing_to_export)

            return true
        }
        if (CsvHelper.isStorageWritable()) createCsvFile()
        else showShortToast(R.string.cannot_be_exported_at_the_moment)

        return true
    }

    /**
     * The user picks the file location in the system document picker; the result comes back in
     * onActivityResult under CREATE_CSV_FILE.
     */
    private fun createCsvFile() {
        val intent = FileUtils.getIntentForCreatingDocument("Saved-Route", FileType.CSV)
        startActivityForResult(intent, RequestCodes.CREATE_CSV_FILE.code)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result exits early for every request code, so a cancelled picker writes
        // nothing and shows no message.
        if (resultCode == Activity.RESULT_CANCELED) return

        // 16061: result of the dialog asking the user to grant the permission
        if (requestCode == 16061) {
            Logger.v("onActivityResult: Dialog requesting permission has been shown to the user")

        } else if (requestCode == RequestCodes.CREATE_CSV_FILE.code) {
            // The Uri of the document the picker created; a null value is reported to the user as
            // a save error.
            val createdFileUri = data?.data

            if (createdFileUri != null)
                writeCsvToFile(createdFileUri)
            else showShortToast(R.string.an_error_occurred_while_trying_to_save_the_file)
        }
    }

    private fun writeCsvToFile(createdFileUri: Uri) {
        Timber.d("we have these many items in out list : ${filteredTrackedRoutes.size}")
        // Works on sanitised copies, so the stored routes and the adapter data keep their original
        // text.
        val preparedForList = prepareListForExporting(filteredTrackedRoutes)
        val result = CsvHelper.writeCsv(this, preparedForList, createdFileUri)

        if (result.isSuccess) {
            // Assumes that a successful result always carries a Uri; a success without one would
            // throw here.
            val uri = result.uri!!
            showSuccessMessage(uri)

        } else showShortToast(R.string.failed_to_export_saved_routes)
    }

    // Validates each record's content value to align with the CSV format
    private fun prepareListForExporting(listToBeExported: List<TrackedRoute>): List<TrackedRoute> {
        // Each route is rebuilt with the same id, routeDetails and timestamp; only title and
        // remarks pass through CsvHelper.validateContentForCsv.
        val resultantList = arrayListOf<TrackedRoute>()

        listToBeExported.forEach {
            val content = TrackedRoute(
                id = it.id,
                routeDetails = it.routeDetails,
                remarks = CsvHelper.validateContentForCsv(it.remarks),
                title = CsvHelper.validateContentForCsv(it.title),
                timestamp = it.timestamp,
            )
            resultantList.add(content)
        }

        return resultantList
    }

    /**
     * The snackbar's "open" action hands the exported Uri to CsvHelper.openCsvFile.
     */
    private fun showSuccessMessage(uri: Uri) {
        showSnackbarWithAction(
            mBinding.root,
            message = getString(R.string.saved_routes_successfully_exported),
            actionMessage = getString(R.string.open),
        ) {
            // When no installed app can open the file, ActivityNotFoundException is caught and a
            // toast is shown in place of a crash.
            try {
                CsvHelper.openCsvFile(this, uri)
            } catch (e: ActivityNotFoundException) {
                showShortToast(R.string.no_application_could_handle_this_request)
            }
        }
    }
}

/*
 * Shows a paged police calendar in a ViewPager2, fetching it through the shared view model and
 * falling back to a database copy when offline. onCreate inflates the binding and registers the
 * page callback before it starts observing the network result. Each response status decides which
 * of the progress bar, empty state or pager with header is visible. On a network or cache success,
 * the page count and the localized year are stored in fields that the page callback reads to label
 * each page. Network data is saved to the database, and the offline path reads it back from there.
 */
package com.fenriria.nepalpolice.features.police.police_calendar.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.databinding.ActivityPoliceCalendarBinding
import com.fenriria.nepalpolice.features.police.police_calendar.adapter.PoliceCalendarAdapter
import com.fenriria.nepalpolice.features.police.police_calendar.dto.CalendarDoc
import com.fenriria.nepalpolice.features.police.police_calendar.dto.PoliceCalendarResponseDto
import com.fenriria.nepalpolice.features.sharedviewmodel.NepalPoliceViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.NepalPoliceViewModelFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import timber.log.Timber

class PoliceCalendarActivity : BaseActivity() {

    private var binding: ActivityPoliceCalendarBinding? = null
    /**
     * Non-null view of binding, which throws if read before onCreate assigns it.
     */
    private val mBinding get() = binding!!

    /**
     * Denominator of the "n / total" page label, set before the adapter receives the list so the
     * page callback reads the new count.
     */
    private var totalPages: Int = 0
    /**
     * Either title or titleNp depending on the selected locale, written to the header only when a
     * page gets selected.
     */
    private var calendarYear: String? = null

    private val policeCalendarAdapter: PoliceCalendarAdapter by lazy {
        PoliceCalendarAdapter()
    }

    /**
     * Lazy, so the repository and factory are built on first use inside onCreate, once application
     * is available.
     */
    private val mViewModel: NepalPoliceViewModel by lazy {
        val repository = NepalPoliceRepository.getInstance(application)
        val factory = NepalPoliceViewModelFactory(application, repository)
        ViewModelProvider(this, factory).get(NepalPoliceViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPoliceCalendarBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupToolbar(mBinding.toolbar, getString(R.string.police_calendar))

        // The callback is registered before data is requested, so the page selection after the
        // adapter is filled updates the labels.
        setupViewPager(policeCalendarAdapter)
        getCalendarPhotos()

        mBinding.ivPrevious.setOnClickListener { showPreviousImage() }
        mBinding.ivNext.setOnClickListener { showNextImage() }

        emptyStateDismissListener()
    }

    private fun emptyStateDismissListener() {
        val btnClose = mBinding.emptyState.ivClose
        btnClose.setOnClickListener {
            mBinding.emptyState.root.visibility = View.GONE
        }
    }


    /**
     * ViewPager2 clamps the index, so pressing previous on page 0 or next on the last page keeps
     * the current page.
     */
    private fun showPreviousImage() {
        val previousPage = mBinding.viewPager2.currentItem - 1
        mBinding.viewPager2.setCurrentItem(previousPage)
    }

    private fun showNextImage() {
        val nextPage = mBinding.viewPager2.currentItem + 1
        mBinding.viewPager2.setCurrentItem(nextPage)
    }


    private fun getCalendarPhotos() {
        // Bound to this activity's lifecycle, so updates stop when it is destroyed.
        mViewModel.getPoliceCalendar().observe(this) { response ->
            when(response?.status) {
                LDResponse.Status.LOADING -> {
                    Timber.v("LDResponse is in loading, let's show progress bar")
                    showProgressBar()
                }

                LDResponse.Status.SUCCESS -> {
                    val data: PoliceCalendarResponseDto? = response.data
                    // Both a null body and an empty calendarDoc list fall through to the empty
                    // state.
                    if (!data?.calendarDoc.isNullOrEmpty()) {
                        // For example, with English selected and a title of "2080", the header
                        // shows "2080"; otherwise it shows titleNp.
                        calendarYear = if (LocaleManager.isEnglishSelected(baseContext)) data?.title else data?.titleNp
                        Timber.v("success%s", GsonUtils.toString(response.data))
                        data?.calendarDoc?.let { calendars ->
                            totalPages = calendars.size
                            policeCalendarAdapter.setCalendars(calendars)
                            makeCalendarVisible()
                            updatePageTitle(calendars)
                        }
                        // Only successful, non-empty responses are cached, so the offline path
                        // never sees an empty network result saved here.
                        mViewModel.savePoliceCalendarToDatabase(response.data as PoliceCalendarResponseDto)
                    } else {
                        showEmptyState(getString(R.string.no_records_found))
                        Timber.v("Null data found in Success of server")
                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error%s", response.error)
                    showEmptyState(response.error!!)
                }

                LDResponse.Status.TOKEN_EXPIRED -> {
                    // The message is shown before logout leaves this screen.
                    showShortToast(response.error!!)
                    LogoutUtils.logout(this)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    // Offline: fall back to the calendar cached in the database
                    proceedToShowingPoliceCalendarFromCache()
                }
                // Needs no UI change because SUCCESS, ERROR and the offline path already hide the
                // progress bar.
                LDResponse.Status.LOADING_FINISHED -> {
                }
                else -> {
                }
            }
        }
    }

    private fun proceedToShowingPoliceCalendarFromCache() {
        // Reads the copy saved by savePoliceCalendarToDatabase; with no saved calendar, the
        // no-connection message is shown instead.
        mViewModel.getPoliceCalendarFromDatabase().observe(this) { data ->
            if(data!= null && !data.calendarDoc.isNullOrEmpty()) {
                this.calendarYear = if (LocaleManager.isEnglishSelected(baseContext)) data.title else data.titleNp
                totalPages = data.calendarDoc.size
                policeCalendarAdapter.setCalendars(data.calendarDoc)
                makeCalendarVisible()
                updatePageTitle(data.calendarDoc)
            } else {
                showEmptyState(getString(R.string.no_internet_connection_found))
            }
        }
    }

    /**
     * Sets the title from the first calendar before any page callback fires; the catch covers an
     * empty list, which the current callers never pass.
     */
    private fun updatePageTitle(calendars: List<CalendarDoc>) {
        try {
            val pageTitle = calendars[0].description
            mBinding.tvPageTitle.text = pageTitle
        } catch (e: IndexOutOfBoundsException) {
            Timber.v("Caught Exception: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Each of the three state methods shows one of progress, empty state or calendar and hides the
     * others.
     */
    private fun showProgressBar() {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.emptyState.root.visibility = View.GONE
        mBinding.viewPager2.visibility = View.GONE
        mBinding.tvPageNumber.visibility = View.GONE
        mBinding.llCalendarHeader.visibility = View.GONE
    }

    /**
     * The calendar stays hidden after the user closes the empty state, leaving a blank screen
     * until a new status arrives.
     */
    private fun showEmptyState(msg: String) {
        mBinding.emptyState.root.visibility = View.VISIBLE
        mBinding.emptyState.tvMessage.text = msg
        mBinding.progressBar.visibility = View.GONE
        mBinding.viewPager2.visibility = View.GONE
        mBinding.tvPageNumber.visibility = View.GONE
        mBinding.llCalendarHeader.visibility = View.GONE
    }

    private fun makeCalendarVisible() {
        mBinding.viewPager2.visibility = View.VISIBLE
        mBinding.llCalendarHeader.visibility = View.VISIBLE
        mBinding.tvPageNumber.visibility = View.VISIBLE
        mBinding.emptyState.root.visibility = View.GONE
        mBinding.progressBar.visibility = View.GONE
    }

    private fun getDummyImages(): List<Int> {
        return listOf(
            R.drawable.mobile_app_screen_01,
        )
    }

    @SuppressLint("SetTextI18n")
    private fun setupViewPager(policeCalendarAdapter: PoliceCalendarAdapter) {
        mBinding.viewPager2.adapter = policeCalendarAdapter
        mBinding.viewPager2.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // For position 0 with 12 calendars, this reads "1 / 12".
                    mBinding.tvPageNumber.text = (position + 1).toString() + " / " + totalPages
                    // Fades the label out over 3 seconds, and fillAfter keeps it invisible until
                    // the next selection restarts the animation.
                    mBinding.tvPageNumber.startAnimation(
                        AlphaAnimation(1f, 0f)
                            .apply {
                                duration = 3000
                                fillAfter = true
                            }
                    )
                    mBinding.tvCalendarYear.text = calendarYear
                    val policeCalendar = policeCalendarAdapter.getCalendar(position)
                    Timber.v("Selected filename -> ${policeCalendar.description}")
                    // Replaces the title set by updatePageTitle with the description of the
                    // selected calendar.
                    mBinding.tvPageTitle.text = policeCalendar.description
                }
            })
        }
    }
}

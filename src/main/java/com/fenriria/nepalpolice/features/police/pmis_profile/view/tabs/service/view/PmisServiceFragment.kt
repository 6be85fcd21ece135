/*
 * Shows a member's service records as a table whose header row and body scroll horizontally
 * together. The view binding exists only between onCreateView and onDestroyView. Once the activity
 * is created, the fragment builds its two view models and passes them, with itself, to
 * PmisServiceFragmentLogic. That logic class drives the screen by calling back showProgressBar,
 * showError and setDataInViews. Each of these switches the screen to exactly one of three states:
 * loading, an empty state with a message, or the table. Rows are sorted by serialNumber before
 * they reach the adapter.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.service.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.FragmentPmisServiceBinding
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.service.adapter.PmisServiceDetailsAdapter
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.repositories.PmisProfileRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisService

class PmisServiceFragment : Fragment(), IScrollListener {

    private var _binding: FragmentPmisServiceBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then;
     * the logic class also reads it to reach the swipe layout.
     */
    val mBinding get() = _binding!!
    private lateinit var fragmentLogic: PmisServiceFragmentLogic
    /**
     * Created on first use and held by the fragment instance, so the same adapter is attached each
     * time initRvRelatives runs.
     */
    private val mServiceDetailsAdapter: PmisServiceDetailsAdapter by lazy { PmisServiceDetailsAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentPmisServiceBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservableHorizontalScrollViews()
        initRvRelatives(view)
    }

    private fun setupObservableHorizontalScrollViews() {
        // Both scroll views report to this fragment, which feeds onScrollChanged; only the
        // header's scrollbar is turned off here, and the content's scrollbar keeps its layout
        // setting.
        mBinding.hsvServiceTableTitle.apply {
            setScrollViewListener(this@PmisServiceFragment)
            isHorizontalScrollBarEnabled = false
        }
        mBinding.hsvServiceTableContent.setScrollViewListener(this@PmisServiceFragment)
    }

    private fun initRvRelatives(view:View) {
        mBinding.rvServiceDetails.apply {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = mServiceDetailsAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the binding and RecyclerView already exist when the logic
        // class starts observing data and sets the swipe listener.
        setupFragmentLogic()
    }

    private fun setupFragmentLogic() {
        val pmisProfileVM = gePmisProfileViewModel()
        val sessionVM = getSessionViewModel()
        fragmentLogic = PmisServiceFragmentLogic(this, pmisProfileVM, sessionVM)
        fragmentLogic.onActivityCreated()
    }

    private fun getSessionViewModel(): SessionVM {
        val application = activity?.application!!
        // Owned by this fragment, so the provider returns the same SessionVM for the fragment's
        // lifetime rather than creating a new one.
        return ViewModelProvider(this, SessionVMFactory(application))[SessionVM::class.java]
    }

    private fun gePmisProfileViewModel(): PmisProfileViewModel {
        val application = activity?.application!!
        val mainApplication = MainApplication.instance!!
        // The API service and repository come from getInstance singletons; only the view model
        // itself is scoped to this fragment.
        val apiService = NetworkModule.getInstance().providePoliceApiService(application)
        val repository = PmisProfileRepository.getInstance(mainApplication, apiService)
        return ViewModelProvider(
            this,
            PmisProfileVMFactory(mainApplication, repository)
        )[PmisProfileViewModel::class.java]
    }

    fun showProgressBar() {
        // The table state means both llServiceDetails and the header scroll view; each show method
        // sets these together with the progress bar and empty-state view.
        mBinding.progressBar.root.visibility = View.VISIBLE
        mBinding.llServiceDetails.visibility = View.GONE
        mBinding.hsvServiceTableTitle.visibility = View.GONE
        mBinding.emptyState.root.visibility = View.GONE
    }

    /**
     * Errors reuse the empty-state text view, so an error message and a no-records message look
     * the same.
     */
    fun showError(message: String) = showEmptyState(message)

    private fun showEmptyState(message: String) {
        mBinding.emptyState.root.text = message
        mBinding.emptyState.root.visibility = View.VISIBLE
        mBinding.progressBar.root.visibility = View.GONE
        mBinding.llServiceDetails.visibility = View.GONE
        mBinding.hsvServiceTableTitle.visibility = View.GONE
    }

    fun setDataInViews(services: List<PmisService>) {
        // sortedBy returns a new ascending list; for example, serials 3, 1, 2 are shown as 1, 2,
        // 3.
        val pmisServiceDetails = services.sortedBy { it.serialNumber }
        mServiceDetailsAdapter.setServiceDetails(pmisServiceDetails)
        makeServiceDetailsVisible()
    }

    private fun makeServiceDetailsVisible() {
        mBinding.llServiceDetails.visibility = View.VISIBLE
        mBinding.hsvServiceTableTitle.visibility = View.VISIBLE
        mBinding.emptyState.root.visibility = View.GONE
        mBinding.progressBar.root.visibility = View.GONE
    }

    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView?,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        val hsvTableTitle = mBinding.hsvServiceTableTitle
        val hsvTableContent = mBinding.hsvServiceTableContent

        // Copies one view's offset to the other; for example, dragging the body to x=120 moves the
        // header to 120. The echo back to the first view stops because scrollTo to the current
        // position reports no change.
        if (scrollView == hsvTableTitle) {
            hsvTableContent.scrollTo(x, y)
        } else if (scrollView == hsvTableContent) {
            hsvTableTitle.scrollTo(x, y)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any mBinding access throws until the view is created again.
        _binding = null
    }
}

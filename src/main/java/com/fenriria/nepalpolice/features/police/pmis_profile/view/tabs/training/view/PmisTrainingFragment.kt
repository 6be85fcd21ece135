/*
 * Shows a training-details table whose header and body sit in two horizontal scroll views that are
 * kept in step, with a RecyclerView for the rows. The binding is inflated in onCreateView, and the
 * list and scroll listeners are wired in onViewCreated. onActivityCreated then builds a
 * PmisTrainingFragmentLogic from this fragment and two ViewModels. The public methods
 * showProgressBar, showError and setDataInViews each switch which of the progress bar, the
 * empty-state text and the table is visible. Because the binding exists only between onCreateView
 * and onDestroyView, those methods must be called only while the view is alive.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.training.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.FragmentPmisTrainingBinding
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.training.adapter.PmisTrainingDetailsAdapter
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.training.dto.PmisTrainingUi
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.repositories.PmisProfileRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule

class PmisTrainingFragment : Fragment(), IScrollListener {

    /**
     * Created once per fragment instance and kept across view recreation; each new RecyclerView
     * gets this same adapter in initRvRelatives.
     */
    private val mTrainingDetailsAdapter: PmisTrainingDetailsAdapter by lazy {
        PmisTrainingDetailsAdapter()
    }

    private var _binding: FragmentPmisTrainingBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, since
     * _binding is null then.
     */
    val mBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPmisTrainingBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservableHorizontalScrollViews()
        initRvRelatives(view)
    }

    private fun setupObservableHorizontalScrollViews() {
        // Both scroll views report to onScrollChanged; only the content view keeps its scrollbar,
        // so a single bar shows.
        mBinding.hsvTrainingTableTitle.setScrollViewListener(this)
        mBinding.hsvTrainingTableTitle.isHorizontalScrollBarEnabled = false
        mBinding.hsvTrainingTableContent.setScrollViewListener(this)
    }

    private fun initRvRelatives(view: View) {
        mBinding.rvTrainingDetails.apply {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = mTrainingDetailsAdapter
        }
    }

    private lateinit var fragmentLogic: PmisTrainingFragmentLogic
    /**
     * onActivityCreated runs after onViewCreated, so the logic starts only once the list and
     * scroll listeners are in place.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFragmentLogic()

    }

    private fun setupFragmentLogic() {
        fragmentLogic = PmisTrainingFragmentLogic(this, gePmisProfileViewModel(), getSessionViewModel())
        fragmentLogic.onActivityCreated()
    }

    private fun getSessionViewModel(): SessionVM {
        val activityViewModelFactory = SessionVMFactory(activity?.application!!)
        val activityViewModelProvider =
            ViewModelProvider(this, activityViewModelFactory)
        return activityViewModelProvider.get(SessionVM::class.java)
    }

    private fun gePmisProfileViewModel(): PmisProfileViewModel {
        val application = activity?.application!!
        val mainApplication = MainApplication.instance!!

        val activityViewModelFactory = PmisProfileVMFactory(

            mainApplication,
            PmisProfileRepository.getInstance(
                mainApplication,
                NetworkModule.getInstance().providePoliceApiService(application)
            )

        )
        // Also scoped to this fragment; the factory receives a repository built on the police API
        // service.
        val activityViewModelProvider =
            ViewModelProvider(this, activityViewModelFactory)
        return activityViewModelProvider.get(PmisProfileViewModel::class.java)
    }


    /**
     * Hides both the table and any earlier message while a load is in progress.
     */
    fun showProgressBar() {
        mBinding.progressBar.root.visibility = View.VISIBLE

        mBinding.llTrainingDetails.visibility = View.GONE
        mBinding.hsvTrainingTableTitle.visibility = View.GONE
        mBinding.emptyState.root.visibility = View.GONE
    }

    /**
     * Errors have no view of their own and reuse the empty-state text view to show the message.
     */
    fun showError(message: String) {
        showEmptyState(message)
    }

    private fun showEmptyState(message: String) {
        mBinding.emptyState.root.text = message
        mBinding.emptyState.root.visibility = View.VISIBLE

        mBinding.progressBar.root.visibility = View.GONE
        mBinding.llTrainingDetails.visibility = View.GONE
        mBinding.hsvTrainingTableTitle.visibility = View.GONE
    }

    fun setDataInViews(trainingDetails: List<PmisTrainingUi>) {
        // The rows are sorted by serialNumber before they reach the adapter, so serial numbers 3,
        // 1, 2 display as 1, 2, 3; items with equal keys keep their incoming order.
        mTrainingDetailsAdapter.setTrainingDetails(trainingDetails.sortedBy {
            it.serialNumber
        })
        makeTrainingDetailsVisible()
    }

    private fun makeTrainingDetailsVisible() {
        mBinding.llTrainingDetails.visibility = View.VISIBLE
        mBinding.hsvTrainingTableTitle.visibility = View.VISIBLE
        mBinding.emptyState.root.visibility = View.GONE
        mBinding.progressBar.root.visibility = View.GONE
    }

    // Keeps the table title and content scrolled to the same horizontal position
    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView?,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        // Each scroll copies its position to the other view. The standard View.scrollTo reports a
        // change only when the position actually moves, so the echo back stops after one round
        // instead of looping.
        if (scrollView == mBinding.hsvTrainingTableTitle) {
            mBinding.hsvTrainingTableContent.scrollTo(x, y);
        } else if (scrollView == mBinding.hsvTrainingTableContent) {
            mBinding.hsvTrainingTableTitle.scrollTo(x, y);
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; the lazily created adapter remains on the
        // fragment.
        _binding = null
    }
}

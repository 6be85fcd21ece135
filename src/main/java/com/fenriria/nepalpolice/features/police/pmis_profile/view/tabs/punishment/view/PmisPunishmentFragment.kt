/*
 * Shows a table of punishment records with a header row that scrolls sideways, and switches the
 * screen between loading, empty-or-error and data states. The fragment owns the view binding and
 * the list adapter. It hands all data loading to a PmisPunishmentFragmentLogic, which it builds in
 * onActivityCreated once the view exists. That logic object calls back into showProgressBar,
 * showError and setDataInViews, and reads mBinding directly to reach the swipe-refresh layout. The
 * title and content scroll views both report their scrolls here, and each one is scrolled to match
 * the other.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.punishment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.FragmentPmisPunishmentBinding
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.punishment.adapter.PmisPunishmentAdapter
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.repositories.PmisProfileRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPunishment

class PmisPunishmentFragment : Fragment(), IScrollListener {

    //Data Binding
    private var _binding: FragmentPmisPunishmentBinding? = null
    /**
     * Non-null view of _binding that throws if read before onCreateView or after onDestroyView, so
     * the logic object may only touch it while the view is alive.
     */
    val mBinding get() = _binding!!

    //Adapter
    private val mPunishmentsAdapter by lazy { PmisPunishmentAdapter() }

    //Logic
    private lateinit var fragmentLogic: PmisPunishmentFragmentLogic

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPmisPunishmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservableHorizontalScrollViews()

        initRvPunishments(view)
    }

    private fun setupObservableHorizontalScrollViews() {
        mBinding.hsvPunishmentsTableTitle.apply {
            // Both scroll views report to this fragment so onScrollChanged can keep the header
            // columns lined up with the content columns; the header's own scrollbar is hidden so
            // only one bar shows.
            setScrollViewListener(this@PmisPunishmentFragment)
            isHorizontalScrollBarEnabled = false
        }
        mBinding.hsvPunishmentsTableContent.setScrollViewListener(this)
    }

    private fun initRvPunishments(view: View) {
        mBinding.rvPunishments.apply {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            adapter = mPunishmentsAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so mBinding and viewLifecycleOwner are ready when the
        // logic object starts observing data and sets the refresh listener.
        setupFragmentLogic()
    }

    private fun setupFragmentLogic() {
        val pmisProfileViewModel: PmisProfileViewModel = gePmisProfileViewModel()
        val sessionVM: SessionVM = getSessionViewModel()

        fragmentLogic = PmisPunishmentFragmentLogic(this, pmisProfileViewModel, sessionVM)
        fragmentLogic.onActivityCreated()
    }

    /**
     * Builds the repository and factory by hand and scopes the view model to this fragment, so it
     * survives configuration changes but is not shared with other fragments;
     * MainApplication.instance!! throws if the instance is null.
     */
    private fun gePmisProfileViewModel(): PmisProfileViewModel {
        val application = requireNotNull(this.activity).application
        val mainApplication: MainApplication = MainApplication.instance!!
        val policeApiService = NetworkModule.getInstance().providePoliceApiService(application)
        val pmisProfileRepository =
            PmisProfileRepository.getInstance(mainApplication, policeApiService)
        val pmisProfileVMFactory =
            PmisProfileVMFactory(mainApplication, pmisProfileRepository)
        return ViewModelProvider(this, pmisProfileVMFactory)[PmisProfileViewModel::class.java]
    }

    private fun getSessionViewModel(): SessionVM {
        val sessionVMFactory =
            SessionVMFactory(requireNotNull(this.activity).application)
        return ViewModelProvider(this, sessionVMFactory)[SessionVM::class.java]
    }

    /*************************************Progress Bar*****************************************/
    fun showProgressBar() {
        with(mBinding) {
            //Progress Bar
            progressBar.root.visibility = View.VISIBLE
            //linear layout
            llPunishments.visibility = View.GONE
            //hsv
            hsvPunishmentsTableTitle.visibility = View.GONE
            //emptyState
            emptyState.root.visibility = View.GONE
        }
    }

    /*************************************Error*****************************************/
    fun showError(message: String) {
        // An error reuses the empty-state text view, so an error and an empty result look the same
        // on screen.
        showEmptyState(message)
    }

    /*************************************Empty State*****************************************/
    private fun showEmptyState(message: String) {
        with(mBinding) {
            //Empty State
            emptyState.root.text = message
            emptyState.root.visibility = View.VISIBLE
            //Progress Bar
            progressBar.root.visibility = View.GONE
            //Linear Layout
            llPunishments.visibility = View.GONE
            //hsv
            hsvPunishmentsTableTitle.visibility = View.GONE
        }
    }

    /*************************************Set Data In Views*****************************************/
    fun setDataInViews(punishments: List<PmisPunishment>) {
        // sortedBy returns a new list in ascending serialNumber order and keeps equal keys in
        // their input order; for example, serials 3, 1, 2 are shown as 1, 2, 3.
        punishments.sortedBy { punishment -> punishment.serialNumber }
            .also { list -> mPunishmentsAdapter.setPunishments(list) }
        makePunishmentsVisible()
    }

    private fun makePunishmentsVisible() {
        with(mBinding) {
            //linear layout
            llPunishments.visibility = View.VISIBLE
            //hsv
            hsvPunishmentsTableTitle.visibility = View.VISIBLE
            //Empty State
            emptyState.root.visibility = View.GONE
            //Progress Bar
            progressBar.root.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed; any later
        // read of mBinding throws.
        _binding = null
    }

    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView?,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        val titleHSV = mBinding.hsvPunishmentsTableTitle
        val contentHSV = mBinding.hsvPunishmentsTableContent
        // Whichever scroll view moved drives the other to the same offset, and a null or unknown
        // view matches neither branch, so nothing happens. The echoed callback from the driven
        // view scrolls the first one to where it already is, which View.scrollTo treats as no
        // change, so the two do not loop.
        when (scrollView) {
            titleHSV -> contentHSV.scrollTo(x, y)
            contentHSV -> titleHSV.scrollTo(x, y)
        }
    }

}

/*
 * Shows one person's job record in four sections and switches among three states: a progress bar,
 * the job details, or an empty/error message. Once the activity exists, it builds a
 * PmisJobFragmentLogic. That logic observes the data and calls back into setDataInViews,
 * showProgressBar and showError. The binding only exists between onCreateView and onDestroyView,
 * so every caller of mBinding, including the logic class, must run inside that window.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.job.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenriria.nepalpolice.databinding.FragmentPmisJobBinding
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.job.dto.PmisJobUi
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.utils.DateAndTimeUtils

class PmisJobFragment : Fragment() {

    //vars
    private var _binding: FragmentPmisJobBinding? = null
    /**
     * Assigned in setupFragmentLogic; the fragment keeps the reference, and all data flow happens
     * inside the logic object.
     */
    private lateinit var fragmentLogic: PmisJobFragmentLogic

    /**
     * Non-null accessor over the nullable backing field; it throws a NullPointerException if read
     * before onCreateView or after onDestroyView.
     */
    val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPmisJobBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * This runs after onCreateView, so the binding and viewLifecycleOwner already exist when the
     * logic attaches its observers and the swipe listener.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupFragmentLogic()
    }

    private fun setupFragmentLogic() {
        // Unchecked cast: the host must be a BaseActivity, or this throws ClassCastException. The
        // profile view model is read from the activity rather than created here, so anything else
        // using that property shares the same instance.
        val baseActivity = activity as BaseActivity
        val viewModel = baseActivity.pmisProfileViewModel
        val sessionViewModel = baseActivity.getSessionViewModel(this)

        fragmentLogic = PmisJobFragmentLogic(this, viewModel, sessionViewModel)
        fragmentLogic.onActivityCreated()
    }

    fun setDataInViews(jobDetails: PmisJobUi) {
        // Visibility is switched before the text is filled, which hides the progress bar and empty
        // state as the details appear.
        makeJobDetailsVisible()

        // Read once and passed to each section helper instead of going through the accessor
        // repeatedly.
        val binding = mBinding

        //Setting data in views
        setDataInCurrentOrDesignationDescriptionSection(binding, jobDetails)
        setDataInKaajDescriptionSection(binding, jobDetails)
        setDataInDetailsOfRetirementDetailsSection(binding, jobDetails)
        setDataInAdmissionDetailsSection(binding, jobDetails)
    }

    private fun setDataInCurrentOrDesignationDescriptionSection(
        binding: FragmentPmisJobBinding,
        jobDetails: PmisJobUi
    ) {
        binding.let {
            //Data for Current Designation Description
            it.tvJobStatus.text = jobDetails.jobStatusName
            it.tvServiceType.text = jobDetails.serviceTypeName
            it.tvCurrentLocation.text = jobDetails.currentLocationName
            it.tvCurrentPosition.text = jobDetails.currentPositionName
            it.tvCurrentOffice.text = jobDetails.currentOfficeName
            it.tvCurrentSpecialSector.text = jobDetails.currentSpecialSectorName
            // Each date row combines the BS and AD values into one string via getMergedDate; plain
            // text rows take the mapped field as is.
            it.tvTransferDate.text = DateAndTimeUtils.getMergedDate(
                jobDetails.currentPositionDateBs,
                jobDetails.currentPositionDateAd
            )
            it.tvRestorationBrokenDate.text =
                DateAndTimeUtils.getMergedDate(jobDetails.leftDateBs, jobDetails.leftDateAd)
        }
    }

    private fun setDataInKaajDescriptionSection(
        binding: FragmentPmisJobBinding,
        jobDetails: PmisJobUi
    ) {
        binding.let {
            //Data for Kaaj(Hinge) Description
            it.tvCurrentHingeLocation.text = jobDetails.currentKaajLocationName
            it.tvCurrentHingeOffice.text = jobDetails.currentKaajOfficeName
            it.tvCurrentHingePosition.text = jobDetails.currentKaajPositionName
            it.tvHingeSpecialSector.text = jobDetails.kaajSpecialSectorName
        }
    }

    private fun setDataInAdmissionDetailsSection(
        binding: FragmentPmisJobBinding,
        jobDetails: PmisJobUi
    ) {
        binding.let {
            //Data for joined
            it.tvJoinedDate.text = DateAndTimeUtils.getMergedDate(jobDetails.joinedDateBs, jobDetails.joinedDateAd)
            it.tvJobJoinType.text = jobDetails.jobJoinType
            it.tvJoinedLocation.text = jobDetails.joinedLocationId
            it.tvBatchOrTeamNumber.text = jobDetails.joinedBatchNo
        }
    }

    private fun setDataInDetailsOfRetirementDetailsSection(
        binding: FragmentPmisJobBinding,
        jobDetails: PmisJobUi
    ) {
        binding.let {
            //Data for retirement details
            it.tvRetireAgeLimit.text =
                DateAndTimeUtils.getMergedDate(jobDetails.retireAgeLimitBs, jobDetails.retireAgeLimit)
            it.tvRetireServicePeriod.text =
                DateAndTimeUtils.getMergedDate(jobDetails.retireServicePeriodBs, jobDetails.retireServicePeriod)
            it.tvRetirePositionTerm.text =
                DateAndTimeUtils.getMergedDate(jobDetails.retirePositionTermBs, jobDetails.retirePositionTerm)
            it.tvRetireDate.text = DateAndTimeUtils.getMergedDate(jobDetails.retireDateBs, jobDetails.retireDateAd)
        }
    }

    /**
     * Each of the three show methods sets all three containers, so exactly one of progress,
     * details or empty state is visible after any call.
     */
    fun showProgressBar() {
        mBinding.progressBar.root.visibility = View.VISIBLE
        mBinding.llJobDetails.visibility = View.GONE
        mBinding.emptyState.root.visibility = View.GONE
    }

    /**
     * Errors reuse the empty-state view, so an error and a "no records" result look the same apart
     * from the message.
     */
    fun showError(message: String) {
        showEmptyState(message)
    }

    fun showEmptyState(message: String) {
        val binding = mBinding.emptyState
        // The empty-state layout's root is itself the text view, so the message goes straight onto
        // it.
        binding.root.text = message
        binding.root.visibility = View.VISIBLE
        mBinding.progressBar.root.visibility = View.GONE
        mBinding.llJobDetails.visibility = View.GONE
    }

    private fun makeJobDetailsVisible() {
        mBinding.llJobDetails.visibility = View.VISIBLE
        mBinding.emptyState.root.visibility = View.GONE
        mBinding.progressBar.root.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment, which can outlive its view, from holding the
        // destroyed view hierarchy.
        _binding = null
    }
}

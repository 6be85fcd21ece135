/*
 * Shows one police member's profile details in a fragment that owns a view binding and a
 * PmisProfileDetailsFragmentLogic built from two view models. When the activity is created, the
 * fragment builds the logic object and passes it itself and both view models. setDataInViews
 * spreads one PmisProfileDetailsUi over seven private section writers, each reading fields into
 * locals and then setting text views. Three visibility methods switch between the progress bar,
 * the empty state and the details layout, and each one sets all three views. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.profile_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.FragmentPmisProfileDetailsBinding
import com.fenriria.nepalpolice.features.police.pmis_profile.dto.PmisProfileDetailsUi
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.repositories.PmisProfileRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule

class PmisProfileDetailsFragment : Fragment() {

    /**
     * Backing field for the binding; it is set in onCreateView and set back to null in
     * onDestroyView so the fragment keeps no reference to a destroyed view hierarchy.
     */
    private var _binding: FragmentPmisProfileDetailsBinding? = null
    /**
     * The !! throws NullPointerException when this is read before onCreateView or after
     * onDestroyView, so every public method here must only be called while the view exists.
     */
    val mBinding get() = _binding!!
    /**
     * Assigned in setupFragmentLogic from onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentLogic: PmisProfileDetailsFragmentLogic

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPmisProfileDetailsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Only fills text; it changes no visibility, so the details stay hidden until
     * makeProfileDetailsVisible is called.
     */
    fun setDataInViews(data: PmisProfileDetailsUi) {
        setDataInBasicDetails(data)
        setDataInPermanentAddressOfHomeland(data)
        setDataInTemporaryAddressOfHomeland(data)
        setDataInPermanentAddressOfFederalAddress(data)
        setDataInTemporaryAddressOfFederalAddress(data)
        setDataInRelocationSection(data)
        setDataInContactSection(data)

    }//.....................setDataInViews()...................

    private fun setDataInBasicDetails(data: PmisProfileDetailsUi) {
        val computerCode = data.code
        val pisNumber = data.policeIdNumber
        val fullName = data.fullName
        val post = data.currentPositionName
        // For dobBs X and dobAd Y the text becomes "X (Y)".
        val dateOfBirth = data.dobBs + " (" + data.dobAd + ")"
        val placeOfBirth = data.birthDistrictId
        val bloodGroup = data.bloodGrpName
        val citizenshipNumber = data.citizenshipNumber
        // The same permanentDistrictName also appears inside the permanent homeland address line.
        val district = data.permanentDistrictName

        with(mBinding) {
            tvComputerCode.text = computerCode
            tvPoliceSymbolNumber.text = pisNumber
            tvFullName.text = fullName
            tvPost.text = post
            tvDateOfBirth.text = dateOfBirth
            tvPlaceOfBirth.text = placeOfBirth
            tvBloodGroup.text = bloodGroup
            tvCitizenshipNumber.text = citizenshipNumber
            tvDistrict.text = district

        }
    }//....................setDataInBasicDetails()......................

    private fun setDataInPermanentAddressOfHomeland(data: PmisProfileDetailsUi) {
        val zone = data.permanentZoneName
        val district = data.permanentDistrictName
        val vdc = data.permanentVdcMun
        val ward = data.permanentWardNo
        val tole = data.permanentToleName

        // The template joins five values with ", ": zone A, district B, vdc C, ward 4 and tole D
        // give "A, B, C, 4, D". A null value is rendered as the word null, and its comma stays.
        val tolaAndzone = "$zone, $district, $vdc, $ward, $tole"

        with(mBinding) {
            tvPermanentHomeland.text = tolaAndzone
        }
    }//..................setDataInPermanentAddressOfHomeland().........................

    private fun setDataInTemporaryAddressOfHomeland(data: PmisProfileDetailsUi) {
        val zone = data.tempZoneName
        val district = data.tempDistrictName
        val vdc = data.tempVdcMunName
        val ward = data.tempWardNo
        val tole = data.tempToleName

        val tolaAndzone = "$zone, $district, $vdc, $ward, $tole"

        with(mBinding) {
            tvTemporaryHomeland.text = tolaAndzone
        }


    }//..................setDataInTemporaryAddressOfHomeland().........................

    private fun setDataInPermanentAddressOfFederalAddress(data: PmisProfileDetailsUi) {
        // The four values are placed into the text exactly as they come, with no lookup applied.
        val province = data.permaFedProvinceId
        val district = data.permaFedDistrictId
        val vdc = data.permaFedMunId
        val ward = data.permaFedWardNo

        val address = "$province, $district, $vdc, $ward"

        with(mBinding) {
            tvPermanentFederalAddress.text = address
        }
    }//..................setDataInPermanentAddressOfFederalAddress().........................

    private fun setDataInTemporaryAddressOfFederalAddress(data: PmisProfileDetailsUi) {
        val province = data.tempFedProvinceId
        val district = data.tempFedDistrictId
        val vdc = data.tempFedMunId
        val ward = data.tempFedWardNo

        val address = "$province, $district, $vdc, $ward"

        with(mBinding) {
            tvTemporaryFederalAddress.text = address
        }


    }//..................setDataInTemporaryAddressOfFederalAddress().........................

    private fun setDataInRelocationSection(data: PmisProfileDetailsUi) {
        val province = data.migProvince
        val district = data.migDistrict
        val vdc = data.migMun
        val ward = data.migFedWardNo
        // This reads policeNumber, while the basic section reads policeIdNumber into a variable of
        // the same name.
        val pisNumber = data.policeNumber
        val KaShaKoshNumber = data.providentFundNumber
        val PANnumber = data.panNumber
        val CIFNumer = data.cifNumber

        // Unlike the address sections, each relocation value gets its own text view, not one
        // joined string.
        with(mBinding) {
            tvRelocationProvince.text = province
            tvRelocationDistrict.text = district
            tvRelocationMunicipalityOrVdc.text = vdc
            tvRelocationWard.text = ward
            tvRelocationPersonalNumber.text = pisNumber
            tvKaShaKoshNumber.text = KaShaKoshNumber
            tvPersonalAccountingNumber.text = PANnumber
            tvCitizenInvestmentFundNumber.text = CIFNumer
        }
    }//..................setDataInRelocationSection().........................

    private fun setDataInContactSection(data: PmisProfileDetailsUi) {
        val contactNumber = data.contactPhone
        val email = data.email
        val cugMobile = data.mobileNumber
        val mobileNo = data.mobileNoPersonal

        with(mBinding) {
            tvContactNumber.text = contactNumber
            tvEmail.text = email
            tvCugMobile.text = cugMobile
            tvMobileNumber.text = mobileNo
        }
    }//..................setDataInContactSection().........................

    /**
     * setupFragmentLogic must run first because fragmentLogic is lateinit. By this point
     * onCreateView has run, so the logic can already reach the binding through the public methods.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFragmentLogic()
        fragmentLogic.onActivityCreated()
    }//................onActivityCreated()...........................

    private fun setupFragmentLogic() {
        val pmisProfileViewModel = gePmisProfileViewModel()
        val sessionViewModel = getSessionViewModel()
        fragmentLogic = PmisProfileDetailsFragmentLogic(this, pmisProfileViewModel, sessionViewModel)
    }

    private fun gePmisProfileViewModel(): PmisProfileViewModel {
        // The !! throws if the fragment is not attached to an activity.
        val application = activity?.application!!

        // The app singleton is required here; if instance is null, the !! throws.
        val mainApplication = MainApplication.instance!!

        val apiService = NetworkModule.getInstance().providePoliceApiService(application)
        val pmisProfileRepository = PmisProfileRepository.getInstance(mainApplication, apiService)
        val viewModelProviderFactory = PmisProfileVMFactory(mainApplication, pmisProfileRepository)

        // The provider is scoped to this fragment, so the view model lasts as long as the
        // fragment's ViewModelStore and is not shared with the host activity. The factory is only
        // used when no instance exists yet.
        return ViewModelProvider(this, viewModelProviderFactory).get(PmisProfileViewModel::class.java)
    }

    private fun getSessionViewModel(): SessionVM {
        // The local named activity is the fragment itself, so activity.activity is the host
        // activity and the view model is scoped to the fragment.
        val activity = this
        val application = activity.activity?.application!!
        val viewModelProviderFactory = SessionVMFactory(application)
        return ViewModelProvider(activity, viewModelProviderFactory).get(SessionVM::class.java)
    }

    /**
     * Each visibility method sets all three views, so after any of them only one of progress,
     * details or empty state is visible.
     */
    fun showProgressBar() {
        with(mBinding) {
            progressBar.root.visibility = View.VISIBLE
            llProfileDetails.visibility = View.GONE
            emptyState.root.visibility = View.GONE
        }
    }

    /**
     * Errors reuse the empty-state view, so the user sees the message and no details.
     */
    fun showError(message:String) {
        showEmptyState(message)
    }

    fun showEmptyState(message: String) {
        with(mBinding) {
            // The empty state's root is assigned text directly, which means the message replaces
            // whatever that view showed before.
            emptyState.root.text = message
            emptyState.root.visibility = View.VISIBLE
            progressBar.root.visibility = View.GONE
            llProfileDetails.visibility = View.GONE
        }
    }

    fun makeProfileDetailsVisible() {
        with(mBinding) {
            llProfileDetails.visibility = View.VISIBLE
            emptyState.root.visibility = View.GONE
            progressBar.root.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any mBinding access, including a late result reaching setDataInViews or a
        // visibility method, throws.
        _binding = null
    }

}

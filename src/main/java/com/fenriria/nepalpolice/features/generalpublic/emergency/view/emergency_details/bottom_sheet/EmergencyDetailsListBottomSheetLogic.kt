/*
 * Loads one category's emergency details for EmergencyDetailsListBottomSheet and drives that
 * sheet's views. The sheet creates it in prepareDependency and then calls onPostCreate, which sets
 * the title, starts the load and wires the close button and the search box. The load observes a
 * LiveData from CommonVM. A non-empty result is stored and sent to the adapter; an empty result
 * shows the empty state; errors and token expiry show toasts, and token expiry also logs out. The
 * search box filters through the adapter's Filter, and searchEmergencyDetail offers filtering over
 * the stored list.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_details.bottom_sheet

import android.text.Editable
import android.text.TextWatcher
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_category.EmergencyCategoryUi
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail.EmergencyDetailModelHelper
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail.EmergencyDetailUi
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.LogoutUtils
import timber.log.Timber

class EmergencyDetailsListBottomSheetLogic(
    listActivity: EmergencyDetailsListBottomSheet,
    private val sessionVM: SessionVM,
    private val commonVM: CommonVM,
    emergencyDetailsCategory: EmergencyCategoryUi
) {

    private val bottomSheet: EmergencyDetailsListBottomSheet
    private var emergencyCategory: EmergencyCategoryUi = emergencyDetailsCategory
    private var session: Session? = null
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null
    private var emergencyDetailList: List<EmergencyDetailUi>? = null

    /**
     * The session is read once, at construction. For a public-user session its publicUser must be
     * non-null, or the !! throws; a police user is copied as is and may be null.
     */
    init {
        this.bottomSheet = listActivity
        session = sessionVM.session
        session?.apply {
            if (isPublicUser) {
                this@EmergencyDetailsListBottomSheetLogic.publicUser = this.publicUser!!
            } else {
                this@EmergencyDetailsListBottomSheetLogic.policeUser = this.policeUser
            }
        }

    }

    /**
     * Called by [EmergencyDetailsListBottomSheet] once its view has been created
     */

    fun onPostCreate() {
        // setupBottomSheet must run first because it creates the adapter that the search listener
        // filters.
        setupBottomSheet()
        ivCloseClickListener()
        etSearchListener()

    }




    /**
     * Prepares the adapter and the title of the bottom sheet and loads the details of the category.
     */

    private fun setupBottomSheet() {
        bottomSheet.initAdapter()
        // The category's name and sId must both be non-null, or these lines throw.
        bottomSheet.setBottomSheetTitle(this.emergencyCategory.name!!)
        getEmergencyDetailByCategoryId(this.emergencyCategory.sId!!)
    }




    private fun ivCloseClickListener() {
        this@EmergencyDetailsListBottomSheetLogic.bottomSheet.mBinding.ivClose.setOnClickListener {
            this@EmergencyDetailsListBottomSheetLogic.bottomSheet.dismiss()
        }
    }

    private fun etSearchListener() {
        bottomSheet.mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not needed for this implementation
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not needed for this implementation
            }

            override fun afterTextChanged(s: Editable?) {
                // Safe calls mean text typed while no adapter or filter exists is ignored.
                bottomSheet.emergencyDetailsAdapter?.filter?.filter(s.toString())
            }
        })
    }


    /**
     * Filters the stored emergency detail list by name and shows the matches.
     * An empty search text resubmits the adapter's list.
     */
     fun searchEmergencyDetail(searchText: String?) {
        // Nothing happens while the stored list is null or empty. Otherwise searchText must be
        // non-null, and an empty text resubmits the adapter's own list. A non-empty text keeps the
        // names that contain it, ignoring case: "pol" keeps "Police Station" but drops
        // "Ambulance".
        emergencyDetailList?.apply {
            if (this.isNotEmpty()){
                if (searchText!!.isEmpty()){
                    bottomSheet.emergencyDetailsAdapter!!.submitList( bottomSheet.emergencyDetailsAdapter!!.getList())
                    return
                }
                val filterList = this.filter { it.name!!.contains(searchText, true) }.toMutableList()
                bottomSheet.emergencyDetailsAdapter!!.submitList(filterList)
                Timber.v("inside search ${searchText}")
            }
        }
    }


    fun getEmergencyDetailByCategoryId(categoryId : Long) {
        bottomSheet.activity?.supportFragmentManager
        // Each call adds a new observer, owned by the sheet's lifecycle rather than its view's.
        commonVM.getEmergencyDetailByCategoryId(categoryId).observe(bottomSheet) { response ->
            when (response?.status) {
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${response.data}")
                    // A success with null data leaves the views unchanged.
                    if (response.data != null) {
                        val emergencyDetailList = EmergencyDetailModelHelper.mapAllToUiModel(
                            response.data!!,
                            bottomSheet.requireActivity().baseContext
                        )
                        // An empty result does not overwrite the stored list, so search keeps
                        // working on the previous one.
                        if (emergencyDetailList.isEmpty()){
                            bottomSheet.showEmptyState()
                        }else{
                            this.emergencyDetailList = emergencyDetailList
                            bottomSheet.emergencyDetailsAdapter!!.submitList(emergencyDetailList)
                            bottomSheet.makeEmergencyNumbersVisible()
                        }

                    }

                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error${response.error}")
                    // The error message must be non-null, or the !! throws before the toast shows.
                    bottomSheet.showShortToast(response.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    // No connection is only logged; the user sees no change.
                    Timber.v("error${response.error}")
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    // The toast shows before logout, while the sheet's context is still in use.
                    bottomSheet.showShortToast(response.error!!)
                    LogoutUtils.logout(bottomSheet.requireContext())
                }
                else -> { /* Other enums */
                }
            }
        }
    }
}

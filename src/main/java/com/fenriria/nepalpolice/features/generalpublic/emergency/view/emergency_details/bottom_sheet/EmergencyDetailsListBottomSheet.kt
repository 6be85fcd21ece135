/*
 * Shows one emergency category's details in a bottom sheet, with a dial action for each entry and
 * a "view on map" action. In onViewCreated the sheet builds its view models and a
 * EmergencyDetailsListBottomSheetLogic object. That object loads the category's details and calls
 * back into the sheet's title, list and empty-state methods. The binding is valid only between
 * onCreateView and onDestroyView, and every view method here reads it through mBinding. Map clicks
 * go to the caller's listener and then close the sheet, while phone taps dial at once or open a
 * popup of numbers to choose from.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_details.bottom_sheet

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.BottomSheetEmergencyDetailsListBinding
import com.fenriria.nepalpolice.features.generalpublic.emergency.adapter.EmergencyDetailRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_category.EmergencyCategoryUi
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_detail.EmergencyDetailUi
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.utils.PhoneUtils

/**
 * Both constructor arguments default to null so the framework can re-create the fragment without
 * arguments; a sheet shown for real needs both.
 */
class EmergencyDetailsListBottomSheet(
    private val emergencyDetailsCategory: EmergencyCategoryUi? = null,
    private val itemClickListener: EmergencyDetailRVAdapter.EmergencyDetailClickListener? = null
) : BottomSheetDialogFragment() {
    /**
     * Assigned in prepareDependency; reading it earlier throws.
     */
    private lateinit var bottomSheetLogic: EmergencyDetailsListBottomSheetLogic
   private var _binding: BottomSheetEmergencyDetailsListBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    val mBinding get() = _binding!!
    /**
     * Replaced on every initAdapter call; the logic object reads this field when results arrive,
     * so it submits to whichever adapter is current then.
     */
    var emergencyDetailsAdapter: EmergencyDetailRVAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open sheet after re-creation without its category and listener;
        // that copy closes before it shows.
        if (itemClickListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetEmergencyDetailsListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prepareDependency runs first and already calls initAdapter through the logic's setup;
        // initAdapter then runs again and replaces that adapter, and the RecyclerView gets the
        // second one.
        prepareDependency()
        initAdapter()
        initRvEmergencyDetails(view)
    }

    /**
     * Both view models are scoped to this sheet, so they live only as long as the sheet. The
     * category must not be null here, or the !! throws.
     */
    fun prepareDependency() {
        val sessionVM =
            ViewModelProvider(this, SessionVMFactory(requireActivity().application))[SessionVM::class.java]
        val repository = CommonRepository.getInstance(requireActivity().application)
        val commonVM = ViewModelProvider(
            this,
            CommonVMFactory(requireActivity().application, repository)
        )[CommonVM::class.java]
        bottomSheetLogic = EmergencyDetailsListBottomSheetLogic(
            this,
            sessionVM,
            commonVM,emergencyDetailsCategory!!
        )
        // Sets the title, starts loading the details, and wires the close button and the search
        // box.
        bottomSheetLogic.onPostCreate()
    }



    /**
     * Uses the adapter field as it stands, so initAdapter must have run or the list gets no
     * adapter.
     */
    fun initRvEmergencyDetails(view: View) {
        mBinding.rvEmergencyDetails.layoutManager = LinearLayoutManager(view.context)
        mBinding.rvEmergencyDetails.addItemDecoration(DividerItemDecoration(view.context, LinearLayoutManager.VERTICAL))
        mBinding.rvEmergencyDetails.adapter = emergencyDetailsAdapter
    }

     fun initAdapter() {
         emergencyDetailsAdapter  = EmergencyDetailRVAdapter(emergencyDetailClickListener)
         // Entries with a single number dial straight away; entries with several numbers open a
         // popup anchored to the tapped view.
         emergencyDetailsAdapter!!.listener = object : EmergencyDetailRVAdapter.EmergencyListener{
             override fun onCallSingleNumber(position: Int, emergencyDetail: EmergencyDetailUi, phone: String, anchorView: View) {
                 PhoneUtils.call(activity as Activity, phone)

             }

             override fun onCall(position: Int, emergencyDetail: EmergencyDetailUi, phoneList: ArrayList<String>, anchorView: View) {
                 displayPopupWindow(anchorView,phoneList)

             }

         }
    }



    /**
     * Forwards "view on map" clicks from the adapter to the caller and closes the bottom sheet.
     */

    private val emergencyDetailClickListener: EmergencyDetailRVAdapter.EmergencyDetailClickListener
        get() =
            object : EmergencyDetailRVAdapter.EmergencyDetailClickListener {
                // The caller's listener must be set, or the !! throws; the sheet closes after
                // forwarding the detail.
                override fun viewOnMapClicked(emergencyDetail: EmergencyDetailUi) {
                    itemClickListener!!.viewOnMapClicked(emergencyDetail)
                    dismiss()
                }
            }

  /**
   * Each call builds a new popup that lists the numbers; tapping a row dials that row's text.
   */
  fun displayPopupWindow(anchorView: View, phoneList: ArrayList<String>) {
      val popup = PopupWindow(context)
      val layout = layoutInflater.inflate(R.layout.phone_row, null)
      val adapter: ArrayAdapter<String> = ArrayAdapter(requireContext(), R.layout.item_phone_number, phoneList)
      val lvPhone: ListView = layout.findViewById(R.id.lvPhone) as ListView
      lvPhone.adapter = adapter
      lvPhone.onItemClickListener =
          AdapterView.OnItemClickListener { _, _, position, _ ->
              val phone: String = lvPhone.getItemAtPosition(position).toString()
              PhoneUtils.call(activity as Activity, phone)
          }
      // Set content view
      popup.contentView = layout
      // Set width
      popup.width = LinearLayout.LayoutParams.WRAP_CONTENT
      // Set height
      popup.height = LinearLayout.LayoutParams.WRAP_CONTENT
      // Closes the popup window when touch outside of it - when looses
      // focus
      popup.isOutsideTouchable = true
      // A focusable popup takes key input, and with outside touches enabled a tap elsewhere closes
      // it.
      popup.isFocusable = true
      // Show anchored to the view
      showPopup(anchorView,popup)
    }

    // Shows the popup above the anchor when the anchor lies in the lower third of the screen
    private fun showPopup(anchorView: View,popup: PopupWindow){
        val xy = IntArray(2)
        anchorView.getLocationInWindow(xy)
        println("Position Y: ${xy[1]}")
        println("Height: ${resources.displayMetrics.heightPixels*2/3}")
        // The anchor's window y is compared with two thirds of the display height. With
        // heightPixels 2400 the limit is 1600: an anchor at y 1800 gets a fixed 240-pixel upward
        // shift, and one at y 1000 drops straight below. The shift does not depend on the popup's
        // measured height.
        if(xy[1] > resources.displayMetrics.heightPixels*2/3){
            popup.showAsDropDown(anchorView, 0, -240)
        }
        else{
            popup.showAsDropDown(anchorView, 0, 0)
        }
    }



    fun setBottomSheetTitle(title: String) {
        mBinding.tvTitle.text = title
    }

    /**
     * This method and showEmptyState are opposites: each shows one of the list and the empty-state
     * text and hides the other.
     */
    fun makeEmergencyNumbersVisible() {
        mBinding.rvEmergencyDetails.visibility = View.VISIBLE
        mBinding.tvEmptyState.visibility = View.GONE
    }

    fun showEmptyState() {
        mBinding.tvEmptyState.text = getString(R.string.no_records_found)
        mBinding.tvEmptyState.visibility = View.VISIBLE
        mBinding.rvEmergencyDetails.visibility = View.GONE

    }




    override fun onDestroyView() {
        super.onDestroyView()
        // After this, mBinding throws until the next onCreateView.
        _binding = null
    }

}

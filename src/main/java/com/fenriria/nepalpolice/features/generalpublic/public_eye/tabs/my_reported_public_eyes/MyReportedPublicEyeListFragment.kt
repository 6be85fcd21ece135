/*
 * Shows the user's reported public eye items in a RecyclerView. The view is inflated first; once
 * the activity is created, session and incident view models are built and handed, with this
 * fragment, to the logic object, which drives loading. The logic calls back into
 * initMyIncidentAdapter to build the adapter before the first request goes out. Taps on an item go
 * through the logic to the detail screen, and chat taps open the chat screen directly. The binding
 * is held only between onCreateView and onDestroyView.
 */
package com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.my_reported_public_eyes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.MyincidentBinding
import com.fenriria.nepalpolice.features.generalpublic.myincident.adapter.MyIncidentRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.view.IncidentChatActivity
import com.fenriria.nepalpolice.features.generalpublic.myincident.dto.MyIncident
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.repositories.IncidentRepository
import com.fenriria.nepalpolice.utils.GsonUtils

class MyReportedPublicEyeListFragment : Fragment() {

    //logic
    lateinit var fragmentLogic: MyReportedPublicEyeListFragmentLogic

    //view
    private var _binding: MyincidentBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val mBinding get() = _binding!!

    /**
     * Null until initMyIncidentAdapter runs; the logic's observers dereference it with !!, so it
     * must exist before any response arrives.
     */
    var myIncidentRVAdapter: MyIncidentRVAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = MyincidentBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    /**
     * Runs after onCreateView, so requireView and mBinding already work when the logic starts
     * using them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        prepareDependency()
    }

    fun prepareDependency() {

        // Both view models are scoped to this fragment, so they are created separately for each
        // fragment instance.
        val sessionVM = ViewModelProvider(this, SessionVMFactory(requireActivity().application)).get(SessionVM::class.java)

        val incidentVM = ViewModelProvider(this, IncidentVMFactory(requireActivity().application, IncidentRepository.getInstance(requireActivity().application))).get(IncidentVM::class.java)

        fragmentLogic = MyReportedPublicEyeListFragmentLogic(this, sessionVM, incidentVM)
        fragmentLogic.onPostCreate()

    }

    /**
     * showChatMenu goes straight to the adapter; the logic passes true only when a session exists.
     */
    fun initMyIncidentAdapter(showChatMenu: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.rvMyIncident).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvMyIncident).addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        myIncidentRVAdapter = MyIncidentRVAdapter(requireContext(),showChatMenu)
        myIncidentRVAdapter?.listener = (object : MyIncidentRVAdapter.IncidentListener {
            override fun onOpen(position: Int, myIncident: MyIncident?) {
                // Delegates to the logic, which opens the detail screen with the item serialised
                // to JSON.
                fragmentLogic.onMyIncidentSelect(myIncident!!)
            }

            override fun onChatOpen(position: Int, myIncident: MyIncident?) {
                val intent = Intent(requireContext(),IncidentChatActivity::class.java)
                // The chat screen receives the item as a JSON string under its own key.
                intent.putExtra(IncidentChatActivity.KEY_MYINCIDENT,GsonUtils.toString(myIncident))
                startActivity(intent)
            }
        })
        // Copies the listener's current value, so setupNotifyMessage must already have run;
        // onPostCreate calls it before building the adapter.
        myIncidentRVAdapter?.notifyListener = fragmentLogic.notifyListener
        requireView().findViewById<RecyclerView>(R.id.rvMyIncident).adapter = myIncidentRVAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view so mBinding can no longer reach it.
        _binding = null
    }

    companion object{
        val KEY_FROM_DATE = "KEY_FROM_DATE"
        val KEY_TO_DATE = "KEY_TO_DATE"
    }

}

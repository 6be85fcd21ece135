/*
 * Shows the user's incident list in a RecyclerView and hands loading, status display and
 * navigation to a MyIncidentListFragmentLogic. onCreateView inflates the binding.
 * onActivityCreated then builds SessionVM and IncidentVM, creates the logic object and calls its
 * onPostCreate. That call comes back into initMyIncidentAdapter to wire the list. Taps on a row
 * either open IncidentChatActivity directly or go to the logic's onMyIncidentSelect.
 */
package com.fenriria.nepalpolice.features.generalpublic.incident

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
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

class MyIncidentListFragment : Fragment() {

    /**
     * Assigned in prepareDependency; the adapter's onOpen callback reads it, so it must be set
     * before any row can be tapped.
     */
    lateinit var activityLogic: MyIncidentListFragmentLogic

    companion object {
        val KEY_FROM_DATE = "KEY_FROM_DATE"
        val KEY_TO_DATE = "KEY_TO_DATE"
    }

    private var _binding: MyincidentBinding? = null

    /**
     * Built in initMyIncidentAdapter; the logic dereferences it with !! when responses arrive, so
     * it must exist before the first request's results come back.
     */
    var myIncidentRVAdapter: MyIncidentRVAdapter? = null

    // This property is only valid between onCreateView and onDestroyView.
    val mBinding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MyincidentBinding.inflate(inflater, container, false)
        val root: View = mBinding.root
        return root
    }

    /**
     * Runs once the view exists, so requireView and mBinding are usable when the logic wires the
     * list and notify views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        prepareDependency()
    }

    fun prepareDependency(){

        // Both view models use this fragment as their ViewModelStoreOwner, so they are scoped to
        // this fragment rather than to the host activity.
        val sessionVM =
            ViewModelProvider(
                this,
                SessionVMFactory(
                    requireActivity().application
                )
            ).get(SessionVM::class.java)

        val incidentVM =
            ViewModelProvider(
                this,
                IncidentVMFactory(
                    requireActivity().application,
                    IncidentRepository.getInstance(requireActivity().application)
                )
            ).get(IncidentVM::class.java)

        // The logic must exist before onPostCreate runs, because onPostCreate calls
        // initMyIncidentAdapter, which reads activityLogic.notifyListener.
        activityLogic = MyIncidentListFragmentLogic(this, sessionVM, incidentVM)
        activityLogic.onPostCreate()


    }

    /**
     * showChatMenu is passed straight to the adapter; the logic passes true only when a session
     * exists.
     */
    fun initMyIncidentAdapter( showChatMenu : Boolean) {
        requireView().findViewById<RecyclerView>(R.id.rvMyIncident).layoutManager =
            LinearLayoutManager(requireContext())
        myIncidentRVAdapter =
             MyIncidentRVAdapter(requireContext(),showChatMenu)

        myIncidentRVAdapter!!.listener = (object :
            MyIncidentRVAdapter.IncidentListener {
            override fun onChatOpen(position: Int, myIncident: MyIncident?) {
                val intent = Intent(requireContext(), IncidentChatActivity::class.java)
                // The incident travels to the chat screen as a JSON string built by GsonUtils, not
                // as a parcel.
                intent.putExtra(IncidentChatActivity.KEY_MYINCIDENT, GsonUtils.toString(myIncident))
                startActivity(intent)

            }

            override fun onOpen(position: Int, myIncident: MyIncident?) {
               // The !! throws if the adapter reports a null incident.
               activityLogic.onMyIncidentSelect(myIncident!!)
            }
        })

        // Only non-null if the logic's setupNotifyMessage ran first, which onPostCreate guarantees
        // by calling it before this method.
        myIncidentRVAdapter!!.notifyListener = activityLogic.notifyListener


        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rvMyIncident)
            .addItemDecoration(dividerItemDecoration)

        requireView().findViewById<RecyclerView>(R.id.rvMyIncident).adapter =
            myIncidentRVAdapter
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held; mBinding throws until onCreateView
        // runs again.
        _binding = null
    }

}

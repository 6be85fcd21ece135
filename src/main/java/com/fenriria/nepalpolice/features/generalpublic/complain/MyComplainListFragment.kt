/*
 * Shows the user's own complaints in a paged RecyclerView and hands the loading and screen logic
 * to MyComplainListFragmentLogic. onCreateView only inflates the binding. onActivityCreated builds
 * the view models and the logic object, whose onPostCreate calls back into initMyComplainAdapter
 * and then starts the first request. A row tap either opens the chat screen here or goes through
 * the logic object to the detail screen. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.fenriria.nepalpolice.features.generalpublic.complain

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.MycomplainBinding
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.adapter.MyComplainRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.chat.view.ComplainChatActivity
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.dto.MyComplain
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVM
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.extensions.getDefaultLinearItemDecoration
import com.fenriria.nepalpolice.repositories.ComplainRepository
import com.fenriria.nepalpolice.utils.GsonUtils

class MyComplainListFragment : Fragment() {

    private var _binding: MycomplainBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so logic
     * callbacks must only touch it while the view exists.
     */
    val mBinding get() = _binding!!

    /**
     * Set in initMyComplainAdapter; the logic object dereferences it with !! when status or page
     * data arrives, so the adapter must exist before any request is sent.
     */
    var myIncidentRVAdapter: MyComplainRVAdapter? = null

    companion object {
        val KEY_FROM_DATE = "KEY_FROM_DATE"
        val KEY_TO_DATE = "KEY_TO_DATE"
    }

    /**
     * Assigned in prepareDependency; calling refreshList before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLogic: MyComplainListFragmentLogic

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MycomplainBinding.inflate(inflater, container, false)

        val root: View = mBinding.root

        return root
    }

    /**
     * The logic is built here rather than in onCreateView's body because onPostCreate needs
     * requireView and viewLifecycleOwner, which both need the inflated view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        prepareDependency()
    }

    fun prepareDependency() {
        // Passing the fragment as owner scopes both view models to this fragment, so they survive
        // configuration changes of this fragment but are not shared with the activity.
        val viewModelStoreOwner = this@MyComplainListFragment
        val sessionVM: SessionVM = ViewModelProvider(
            viewModelStoreOwner,
            SessionVMFactory(requireActivity().application)
        )
            .get(SessionVM::class.java)

        val complainVM: ComplainVM = ViewModelProvider(
            viewModelStoreOwner,
            ComplainVMFactory(
                requireActivity().application,
                ComplainRepository.getInstance(requireActivity().application)
            )
        ).get(ComplainVM::class.java)

        // The logic's init reads sessionVM.session once, so the public/police decision is fixed
        // for this logic instance.
        activityLogic = MyComplainListFragmentLogic(
            this@MyComplainListFragment, sessionVM,
            complainVM
        )

        activityLogic.onPostCreate()
    }

    fun setToolbarTitle(title: String) {
    }

    /**
     * showChatMenu is passed straight to the adapter; onPostCreate sends true only when a session
     * exists.
     */
    fun initMyComplainAdapter(showChatMenu: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.rvMyComplain).layoutManager =
            LinearLayoutManager(requireContext())
        val dividerItemDecoration = requireView()
            .findViewById<RecyclerView>(R.id.rvMyComplain)
            .getDefaultLinearItemDecoration(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvMyComplain)
            .addItemDecoration(dividerItemDecoration)
        myIncidentRVAdapter = MyComplainRVAdapter(requireContext(), showChatMenu)
        myIncidentRVAdapter!!.listener = (object : MyComplainRVAdapter.ComplainListener {
            override fun onChatOpen(position: Int, myComplain: MyComplain?) {
                openComplainChatActivity(myComplain)
            }

            private fun openComplainChatActivity(myComplain: MyComplain?) {
                val intent = Intent(requireContext(), ComplainChatActivity::class.java)
                // The complaint travels as a JSON string from GsonUtils, so ComplainChatActivity
                // must parse it back from KEY_MYCOMPLAINT.
                intent.putExtra(ComplainChatActivity.KEY_MYCOMPLAINT, GsonUtils.toString(myComplain))
                startActivity(intent)
            }

            override fun onOpen(position: Int, myComplain: MyComplain?) {
                // A null complaint from the adapter throws here before the detail screen opens.
                activityLogic.onMyComplainSelect(myComplain!!)
            }
        })
        // Copies the current listener reference; onPostCreate runs setupNotifyMessage first, so
        // this is non-null, and a later reassignment would not reach the adapter.
        myIncidentRVAdapter!!.notifyListener = activityLogic.notifyListener
        requireView().findViewById<RecyclerView>(R.id.rvMyComplain).adapter =
            myIncidentRVAdapter
    }

    /**
     * Goes through the full request path again, which replaces the previous observers instead of
     * adding more.
     */
    fun refreshList() {
        activityLogic.sendMyComplainListRequest()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }


}

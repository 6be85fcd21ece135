/*
 * Hosts the change-password form in a dialog fragment and hands its wiring to
 * ForgotPmisPasswordDialogLogic, which reads the form through mBinding and reports a valid
 * submission to the listener passed at construction. The view binding exists only between
 * onCreateView and onDestroyView. The logic object is built in onViewCreated, so it can use
 * mBinding as soon as the binding is there. Both view models are scoped to this fragment through
 * ViewModelProvider, so repeated lookups within one fragment instance return the same objects.
 */
package com.fenriria.nepalpolice.features.police.change_password.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.databinding.DialogForgotPmisPasswordBinding
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.repositories.PmisProfileRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule

class ForgotPmisPasswordDialog constructor(private val changePasswordListener: ForgotPmisPasswordDialogLogic.ChangePasswordListener? = null) :
    DialogFragment() {

    /**
     * Throws if read before onCreateView or after onDestroyView, because it unwraps _binding.
     */
    val mBinding: DialogForgotPmisPasswordBinding
        get() = _binding!!

    private var _binding: DialogForgotPmisPasswordBinding? = null

    private var dialogLogic: ForgotPmisPasswordDialogLogic? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open dialog after re-creation without its listener; that copy
        // closes before it shows.
        if (changePasswordListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogForgotPmisPasswordBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDialogLogic()

        dialogLogic?.onPostCreated()
    }

    /**
     * Builds the logic with the fragment-scoped session view model; the listener must be non-null
     * at this point because it is unwrapped here.
     */
    private fun setupDialogLogic() {
        val sessionVM = getSessionViewModel()
        gePmisProfileViewModel()
        dialogLogic = ForgotPmisPasswordDialogLogic(this, changePasswordListener!!, sessionVM)
    }

    private fun getSessionViewModel(): SessionVM {
        val factory = SessionVMFactory(activity?.application!!)

        return ViewModelProvider(this, factory).get(SessionVM::class.java)
    }

    /**
     * Builds the profile view model from MainApplication.instance and a repository wired to the
     * police API service; both the activity and MainApplication.instance must be non-null when
     * this runs.
     */
    private fun gePmisProfileViewModel(): PmisProfileViewModel {
        val application = activity?.application!!
        val mainApplication = MainApplication.instance!!
        val factory =
            PmisProfileVMFactory(
                mainApplication,
                (PmisProfileRepository.getInstance(
                    mainApplication,
                    NetworkModule.getInstance()
                        .providePoliceApiService(application)
                ))
            )

        return ViewModelProvider(this, factory).get(PmisProfileViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; mBinding throws from here
        // until the next onCreateView.
        _binding = null
    }
}

/*
 * Runs the family-members screen for FamilyListActivity. It sets the toolbar, wires the add button
 * and loads the member list through PublicUserVM into the activity's adapter. Adding and editing
 * go through FamilyAddOrEditDialog, whose listener calls back into the add or update method here.
 * Each request returns LiveData observed with the activity as lifecycle owner, and each status is
 * handled the same way: a progress dialog, a logout on token expiry, and a toast or message on
 * error. After a successful add, update or delete, getFamilyList runs again so the adapter shows
 * the refreshed list.
 */
package com.fenriria.nepalpolice.features.generalpublic.family.view

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.family.dto.Family
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.PublicUserVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import timber.log.Timber

class FamilyListActivityLogic(
    private val activity: FamilyListActivity,
    private val sessionVM: SessionVM,
    private val commonVM: CommonVM,
    private val publicUserViewModel: PublicUserVM
) {

    /**
     * Read once at construction; the non-null assertion throws if SessionVM holds no session at
     * that moment.
     */
    var session: Session = sessionVM.session!!

    /**
     * initAdapter must run before getFamilyList, because the success branch of the list fetch
     * dereferences activity.adapter with a non-null assertion.
     */
    fun onPostCreate() {
        val title = activity.getString(R.string.family_members)
        activity.setToolbarTitle(title)
        activity.initAdapter()
        activity.findViewById<AppCompatButton>(R.id.btnAddFamily).setOnClickListener {
            // An empty Family with isEdit false opens the dialog in add mode.
            onAddOrUpdateFamily(Family(), false)
        }
        getFamilyList()
    }

    /**
     * Shows the dialog for adding a new family member or editing an existing one
     */
    fun onAddOrUpdateFamily(
        family: Family,
        isEdit: Boolean
    ) {
        //initializing and displaying the dialog
        val addFamilyDialog = FamilyAddOrEditDialog()

        val bundle = Bundle()
        // The Family travels as a JSON string made by GsonUtils, stored under KEY_FAMILY, with the
        // edit flag stored beside it.
        bundle.putString(FamilyAddOrEditDialog.KEY_FAMILY, GsonUtils.toString(family))
        bundle.putBoolean(FamilyAddOrEditDialog.EDIT_MODE_ENABLED, isEdit)
        addFamilyDialog.arguments = bundle
        // The dialog calls the add or update callback, and each receives the dialog itself. It is
        // dismissed only on SUCCESS, so on an error it stays open with the user's input.
        addFamilyDialog.setListener(object : FamilyAddOrEditDialog.FamilyListener {
            override fun onAddNewMember(dialog: DialogFragment, family: Family) {
                onAddNewFamilyMember(dialog, family)
            }

            override fun onUpdateFamilyMember(dialog: DialogFragment, family: Family) {
                updateFamilyMember(dialog, family)
            }
        })
        addFamilyDialog.show(activity.supportFragmentManager, null)
    }


    /**
     * Unlike the other requests, this shows its non-cancelable progress dialog before observing
     * instead of waiting for LOADING. It is dismissed only on LOADING_FINISHED. Each call attaches
     * a new observer to the LiveData that the view model returns.
     */
    fun getFamilyList() {
        val fragmentManager = activity.supportFragmentManager
        val progressBar =
            CProgressBar.newInstance(activity.getString(R.string.fetching_family_list))
        progressBar.isCancelable = false
        progressBar.show(fragmentManager, null)


        publicUserViewModel.getFamilyList().observe(activity) {
            // A null response gives a null status, which falls to the else branch and is ignored.
            when (it?.status) {
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${it.data}")
                    it.data?.let {
                        // The fetched list replaces the adapter's contents. A null data payload
                        // leaves the current list as it is.
                        activity.adapter!!.submitList(it)
                    }
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    // The error text is asserted non-null, and the toast is shown before logout
                    // leaves the screen.
                    activity.showToast(it.error!!)
                    LogoutUtils.logout(activity)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error${it.error}")

                    // List-fetch errors appear as a toast, while the add, update and delete errors
                    // below use showMessage.
                    activity.showToast(it.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${it.error}")

                    activity.showToast(it.error!!)
                }
                else -> {}
            }
        }
    }

    /**
     * Called from the dialog's add callback. The progress dialog is created up front but shown
     * only when a LOADING status arrives.
     */
    fun onAddNewFamilyMember(dialog: DialogFragment, family: Family) {
        val fragmentManager = activity.supportFragmentManager
        val progressBar =
            CProgressBar.newInstance(activity.getString(R.string.sending_request))
        progressBar.isCancelable = false


        publicUserViewModel.addNewFamilyMember(family).observe(activity) {
            when (it?.status) {
                LDResponse.Status.LOADING -> {
                    progressBar.show(fragmentManager, null)
                }
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${it.data}")
                    // The dialog is closed only after the server confirms the add, and then the
                    // whole list is fetched again.
                    dialog.dismiss()
                    getFamilyList()
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showToast(it.error!!)
                    LogoutUtils.logout(activity)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error${it.error}")
                    // showMessage is used here instead of a toast, and the dialog stays open.
                    activity.showMessage(it.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${it.error}")

                    activity.showToast(it.error!!)
                }

                else -> {}
            }
        }
    }

    /**
     * Follows the add flow but sends the edited Family through updateFamilyMember. It is reached
     * from the dialog's update callback in edit mode.
     */
    fun updateFamilyMember(dialog: DialogFragment, family: Family) {
        val fragmentManager = activity.supportFragmentManager
        val progressBar =
            CProgressBar.newInstance(activity.getString(R.string.sending_request))
        progressBar.isCancelable = false

        publicUserViewModel.updateFamilyMember(family).observe(activity) {
            when (it?.status) {
                LDResponse.Status.LOADING -> {
                    progressBar.show(fragmentManager, null)
                }
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${it.data}")
                    // As with an add, the dialog closes only after success and the list is
                    // refetched.
                    dialog.dismiss()
                    getFamilyList()
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showToast(it.error!!)
                    LogoutUtils.logout(activity)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error${it.error}")
                    activity.showMessage(it.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${it.error}")

                    activity.showToast(it.error!!)
                }
                else -> {}
            }
        }
    }


    /**
     * No dialog is involved here. The progress indicator appears on LOADING, and a successful
     * delete triggers a full refetch instead of removing the row locally.
     */
    fun onDeleteFamilyMember(family: Family) {
        val fragmentManager = activity.supportFragmentManager
        val progressBar =
            CProgressBar.newInstance(activity.getString(R.string.sending_request))
        progressBar.isCancelable = false


        publicUserViewModel.deleteFamilyMember(family).observe(activity) {
            when (it?.status) {
                LDResponse.Status.LOADING -> {
                    progressBar.show(fragmentManager, null)
                }
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${it.data}")
                    // Refetching replaces the adapter list, so the deleted member disappears only
                    // after the new list arrives.
                    getFamilyList()
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showToast(it.error!!)
                    LogoutUtils.logout(activity)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error${it.error}")
                    activity.showMessage(it.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${it.error}")

                    activity.showToast(it.error!!)
                }
                else -> {}
            }
        }
    }

}

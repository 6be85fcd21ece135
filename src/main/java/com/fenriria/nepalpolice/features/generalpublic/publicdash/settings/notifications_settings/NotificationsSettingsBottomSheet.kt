/*
 * Lets the user turn three notification preferences (news, notice and notifications) on or off in
 * a bottom sheet. When the view is created, the stored values are read into the checkboxes. Save
 * writes the three checkbox states back through the preferences manager, shows a toast, and closes
 * both this sheet and the DialogInterface it was given. Cancel only cancels the sheet. The view
 * binding exists only from onCreateView to onDestroyView, so every member that touches it must run
 * inside that window.
 */
package com.fenriria.nepalpolice.features.generalpublic.publicdash.settings.notifications_settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.BottomSheetNotificationsSettingsBinding
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.NotificationsPreferencesManager

/**
 * The DialogInterface passed in is dismissed after a successful save, so the caller's dialog
 * closes together with this sheet.
 */
class NotificationsSettingsBottomSheet(private val dialogDismissListener: DialogInterface? = null) :
    BottomSheetDialogFragment() {

    private var _binding: BottomSheetNotificationsSettingsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    private val mBinding: BottomSheetNotificationsSettingsBinding
        get() = _binding!!

    /**
     * Built on first use, which is updateCheckedStatus in onViewCreated; the fragment must be
     * attached to an activity by then, or the non-null assertion throws.
     */
    private val preferencesManager by lazy {
        NotificationsPreferencesManager.getInstance(activity?.applicationContext!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open sheet after re-creation without its listener; that copy
        // closes before it shows.
        if (dialogDismissListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetNotificationsSettingsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnSaveListener()
        btnCancelListener()

        updateCheckedStatus()
    }

    private fun btnSaveListener() {
        mBinding.btnSave.setOnClickListener {
            proceedToSavingPreferences()
        }
    }

    /**
     * The checkbox states are read and stored first, while the binding is still set; only after
     * that is the sheet dismissed and its view torn down.
     */
    private fun proceedToSavingPreferences() {
        updatePreferences()
        showShortToast(R.string.successfully_updated_notifications_settings)
        dialog?.dismiss()
        dialogDismissListener!!.dismiss()
    }

    private fun updatePreferences() {
        val isNewsChecked = mBinding.cbNews.isChecked
        preferencesManager.setNewsPreference(isNewsChecked)

        val isNoticeChecked = mBinding.cbNotice.isChecked
        preferencesManager.setNoticePreference(isNoticeChecked)

        val isNotificationsChecked = mBinding.cbNotifications.isChecked
        preferencesManager.setNotificationsPreference(isNotificationsChecked)
    }

    private fun btnCancelListener() {
        mBinding.btnCancel.setOnClickListener {
            // Cancelling leaves the stored preferences and the passed DialogInterface untouched,
            // unlike the save path.
            dialog?.cancel()
        }
    }

    private fun updateCheckedStatus() {
        val isNewsChecked = preferencesManager.getNewsPreference()
        mBinding.cbNews.isChecked = isNewsChecked

        val isNoticeChecked = preferencesManager.getNoticePreference()
        mBinding.cbNotice.isChecked = isNoticeChecked

        val isNotificationsChecked = preferencesManager.getNotificationPreference()
        mBinding.cbNotifications.isChecked = isNotificationsChecked
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references once the view is gone, because the
        // fragment can outlive its view.
        _binding = null
    }
}

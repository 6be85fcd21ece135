/*
 * Runs the feedback screen for PostFeedbackActivity, and onActivityCreated must run first because
 * it binds the layout that every other method reads. Tapping the type card either fetches the
 * types through commonVM or reuses the cached feedbackTypeList, then opens FeedbackTypeDialog. Its
 * callback stores selectedFeedbackType and shows the name in the selected language. The submit
 * card runs onValid and then postFeedback. Both requests are LiveData observed with the activity
 * as owner, and a TOKEN_EXPIRED status logs the user out.
 */
package com.fenriria.nepalpolice.features.generalpublic.feeback

import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.databinding.PostFeedbackBinding
import com.fenriria.nepalpolice.features.generalpublic.feeback.adapter.FeedbackTypeRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.feeback.dto.FeedbackRequest
import com.fenriria.nepalpolice.features.generalpublic.feeback.dto.FeedbackType
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.DeviceUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import timber.log.Timber

/**
 * Feedback form: the user picks a feedback type, rates the app and writes remarks, and the form is
 * sent with this device's id.
 */
class PostFeedbackActivityLogic(
    private val activity: PostFeedbackActivity,
    private val sessionVM: SessionVM,
    private val commonVM: CommonVM
) {

    /**
     * Set in onActivityCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: PostFeedbackBinding

    /**
     * Filled on the first tap on the type card and reused for later taps.
     */
    var feedbackTypeList = ArrayList<FeedbackType>()
    /**
     * Null until a type is chosen in the dialog; postFeedback reads it with !!, so it depends on
     * onValid having passed.
     */
    var selectedFeedbackType: FeedbackType? = null

    fun onActivityCreated() {
        // The activity set the layout with setContentView, so its root is the content view's
        // only child.
        mBinding = PostFeedbackBinding.bind(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
        activity.setToolbarTitle(activity.getString(R.string.feedback))

        mBinding.cvFeedbackType.setOnClickListener {
            // An empty list also follows a failed fetch or one that returned no types, so each tap
            // fetches again until some types arrive.
            if (feedbackTypeList.isEmpty()) {
                fetchFeedbackTypes()
            } else {
                showFeedbackTypeDialog()
            }
        }

        mBinding.cvSubmit.setOnClickListener {
            if (onValid()) {
                postFeedback()
            }
        }
    }

    fun fetchFeedbackTypes() {
        // Shown at once and not cancellable by the user, so only a handled response status closes
        // it.
        val progressBar = CProgressBar.newInstance(activity.getString(R.string.sending_request))
        progressBar.isCancelable = false
        progressBar.show(activity.supportFragmentManager, null)

        // Observed with the activity as owner, so updates stop once the activity is destroyed.
        commonVM.getFeedbackTypes().observe(activity) { response ->
            when (response?.status) {
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    progressBar.dismiss()
                    Timber.v("m${response.data}")
                    // A SUCCESS with null data keeps the cached list as it was and opens no
                    // dialog.
                    response.data?.let {
                        // Copied into a new ArrayList, so the cache does not share the response's
                        // list.
                        feedbackTypeList = ArrayList(it)
                        showFeedbackTypeDialog()
                    }
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    progressBar.dismiss()
                    activity.showShortToast(response.error ?: "")
                    // An expired token ends the session: the server's message is shown, then the
                    // user is logged out.
                    LogoutUtils.logout(activity)
                }
                LDResponse.Status.ERROR, LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    progressBar.dismiss()
                    Timber.v("error${response.error}")
                    // Network and server errors only show a toast; the cache stays empty, so the
                    // next tap fetches again.
                    activity.showShortToast(response.error ?: "")
                }
                else -> {}
            }
        }
    }

    fun showFeedbackTypeDialog() {
        // The dialog closes itself after handing over the choice.
        val dialog = FeedbackTypeDialog(feedbackTypeList, object : FeedbackTypeRVAdapter.FeedbackTypeListener {
            // The position is not used; only the chosen type is kept, replacing any earlier
            // choice.
            override fun onSelection(position: Int, feedbackType: FeedbackType) {
                selectedFeedbackType = feedbackType
                // Uses the language selected at the moment of choice: name for English, nameNp
                // otherwise.
                mBinding.tvFeedback.text =
                    if (LocaleManager.isEnglishSelected(activity)) feedbackType.name else feedbackType.nameNp
            }
        })
        // Each call builds a new dialog over the current list.
        dialog.show(activity.supportFragmentManager, FeedbackTypeDialog.TAG)
    }

    /**
     * A type and remarks are required; only the first missing one is reported.
     */
    fun onValid(): Boolean {
        if (selectedFeedbackType == null) {
            activity.showMessage(activity.getString(R.string.please_select_feedback_type))
            return false
        }
        // Remarks made only of spaces count as empty because the text is trimmed first.
        if (TextUtils.isEmpty(mBinding.etRemarks.text?.trim())) {
            mBinding.etRemarks.error = activity.getString(R.string.remarks_is_empty)
            // The error is marked on the field and also shown as a message.
            activity.showMessage(activity.getString(R.string.remarks_is_empty))
            return false
        }
        return true
    }

    fun postFeedback() {
        // Not shown yet; it appears only when the request reports LOADING.
        val progressBar = CProgressBar.newInstance(activity.getString(R.string.sending_request))
        progressBar.isCancelable = false

        // The description is trimmed the same way onValid checks it, so it is not blank after
        // onValid passed.
        val request = FeedbackRequest(
            description = mBinding.etRemarks.text.toString().trim(),
            feedbackTypeId = selectedFeedbackType!!.id,
            imei = DeviceUtils.getDeviceId(activity),
            rating = mBinding.rBar.rating
        )

        // The selected language code is sent together with the request body.
        commonVM.postFeedbackReport(request, LocaleManager.getSelectedLanguageCode(activity))
            .observe(activity) { response ->
                when (response?.status) {
                    LDResponse.Status.LOADING -> {
                        progressBar.show(activity.supportFragmentManager, null)
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                        // The progress bar is closed only here; the result statuses below do not
                        // close it and depend on LOADING_FINISHED arriving too.
                        progressBar.dismiss()
                    }
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("m${response.data}")
                        // The server's message is shown, and OK closes the screen.
                        AlertDialogUtils.show(activity, activity.getString(R.string.ok), null,
                            response.data,
                            object : AlertDialogUtils.AlertDialogListener {
                                override fun onPositiveButtonClick(dialog: AlertDialog) {
                                    dialog.dismiss()
                                    activity.finish()
                                }

                                // This button only closes the alert and leaves the form on screen.
                                override fun onNegativeButtonClick(dialog: AlertDialog) {
                                    dialog.dismiss()
                                }
                            })
                    }
                    LDResponse.Status.TOKEN_EXPIRED -> {
                        activity.showShortToast(response.error ?: "")
                        // Same handling as in fetchFeedbackTypes.
                        LogoutUtils.logout(activity)
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error${response.error}")
                        // Server errors use showMessage, while a missing connection below only
                        // gets a short toast.
                        activity.showMessage(response.error ?: "")
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error${response.error}")
                        activity.showShortToast(response.error ?: "")
                    }
                    else -> {}
                }
            }
    }
}

/*
 * Shows the details of one user guide that arrives as a parcelable intent extra, and hands most of
 * the screen setup to UserGuideDetailsActivityLogic. onCreate inflates the view binding first and
 * only then builds the logic with the activity-scoped SessionVM, because the logic reaches
 * straight into mBinding and calls back into setToolbarTitle and setDetail. Storage-permission
 * results come back here through EasyPermissions and are passed to the logic, which either opens
 * the PDF viewer or asks for the permissions again.
 */
package com.fenriria.nepalpolice.features.common.user_guide.view.details

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ActivityUserGuideDetailsBinding
import com.fenriria.nepalpolice.features.common.user_guide.dto.UserGuideUi
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import timber.log.Timber

class UserGuideDetailsActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {


    companion object {

        const val KEY_USER_GUIDE = "KEY_USER_GUIDE"

        /**
         * The guide is stored under KEY_USER_GUIDE, and UserGuideDetailsActivityLogic.onPostCreate
         * reads it back from the same key.
         */
        fun getNewIntent(packageContext: Context, userGuide: UserGuideUi): Intent {
            val intent = Intent(packageContext, UserGuideDetailsActivity::class.java)
            intent.putExtra(KEY_USER_GUIDE, userGuide)
            return intent
        }
    }


    /**
     * Assigned in onCreate before prepareDependency runs, because the logic object reads and
     * changes these views directly.
     */
    lateinit var mBinding: ActivityUserGuideDetailsBinding

    lateinit var activityLogic: UserGuideDetailsActivityLogic

    //region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUserGuideDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Must come after setContentView, since onPostCreate looks up the toolbar and the
        // binding's views.
        prepareDependency()
    }
    //endregion

    //region prepareDependency
    fun prepareDependency() {
        val sessionVM = getSessionViewModel()
        activityLogic = UserGuideDetailsActivityLogic(this, sessionVM)
        activityLogic.onPostCreate()
    }
    //endregion

    //region getSessionViewModel
    private fun getSessionViewModel(): SessionVM {
        val viewModelFactory = SessionVMFactory(
            application
        )
        // Because the provider is scoped to this activity, the same SessionVM is returned after a
        // configuration change.
        return ViewModelProvider(this, viewModelFactory).get(SessionVM::class.java)
    }
    //endregion


    //region setToolbarTitle
    fun setToolbarTitle(title: String) {
        // Runs twice on create, first with the generic detail title and then from setDetail with
        // the guide's own title, so the last call decides what is shown; tapping the navigation
        // icon finishes the activity.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }
    //endregion

    //region setDetail
    fun setDetail(userGuide: UserGuideUi) {
        // A missing title or description is shown as empty text, not as the word null.
        setToolbarTitle(userGuide.title ?: "")
        mBinding.tvDescription.text = userGuide.description ?: ""
        mBinding.tvTitle.text = userGuide.title ?: ""

        val modifiedDate = userGuide.modifiedDate
        if (!modifiedDate.isNullOrBlank()) {
            // Keeps only the text before the first "T" of the timestamp; a value with no "T" is
            // used whole, and a blank value leaves the label's layout text unchanged.
            val onlyDate = modifiedDate.split("T")[0]

            val updatedOnText = getString(R.string.last_updated_on_with_colon) + DateAndTimeUtils.getFormattedDateWithWeekDay(onlyDate)
            mBinding.tvLastUpdatedOn.text = updatedOnText
        }



    }
    //endregion

    //region getFormatted Date
    fun getFormattedDate(dateTime: String, title: String): String {

        // For an input "aTb" with title "x" the result is "xa b", with the "T" replaced by a
        // space.
        val list = dateTime.split("T")

        return "$title${list[0]} ${list[1]}"
    }
    //endregion


    //region permissions Callbacks

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions reads the results and then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            StoragePermissionHelper.REQ_CODE -> {
                // The storage permissions are checked again because this callback can arrive when
                // only part of the request was granted; if any are still missing, the request is
                // made again.
                if (StoragePermissionHelper.hasPermissions(this)) {
                    Timber.v("All permissions have been granted for using ViewPdfActivity")
                    // Calls the method with its default argument, the pdfLink that onPostCreate
                    // saved when the guide had a document path.
                    activityLogic.openViewPdfActivity() // here we don't have to provide the pdf link, so simply do this
                } else {
                    Timber.v("Permissions are missing for using ViewPdfActivity")
                    activityLogic.requestPermissions()
                }
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // The settings dialog appears only for a permanent denial; any other denial just leaves
        // the PDF closed.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Timber.v("Some permissions permanently denied")
            AppSettingsDialog.Builder(this).build().show()
        }
    }


    /**
     * Only logs the choice; the permission request itself goes on inside EasyPermissions.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        when (requestCode) {
            StoragePermissionHelper.REQ_CODE -> {
                Timber.v("User has accepted the request dialog")
            }
        }
    }

    /**
     * Only logs it, so the PDF stays closed until the card is tapped again.
     */
    override fun onRationaleDenied(requestCode: Int) {
        when (requestCode) {
            StoragePermissionHelper.REQ_CODE -> {
                Timber.v("User has cancelled the request dialog")
            }
        }
    }

    //endregion

}

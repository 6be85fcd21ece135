/*
 * Registration screen that builds two activity-scoped ViewModels and hands them to
 * RegistrationActivityLogic, then serves as the view that logic drives: toolbar, toasts, dialogs,
 * location labels and profile picture. Picking a picture runs from showPicSelectionMenu through a
 * size warning, then to the logic's camera or gallery launch. The result returns in
 * onActivityResult, is checked against the size limit and is stored on
 * activityLogic.selectedProfilePic before Glide shows it. The verification dialog sends its resend
 * and verify callbacks back to the logic together with the email it was opened for.
 */
package com.fenriria.nepalpolice.features.generalpublic.registration.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.PublicUserVM
import com.fenriria.nepalpolice.features.sharedviewmodel.PublicUserVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.repositories.UserRepository
import com.fenriria.nepalpolice.utils.media.FileType
import com.fenriria.nepalpolice.utils.media.FileUtils
import com.fenriria.nepalpolice.utils.media.ImageChooserUtils
import com.fenriria.nepalpolice.utils.media.ImageUtils
import kotlinx.android.synthetic.main.registration_new.*
import timber.log.Timber

class RegistrationActivity : BaseActivity() {
    lateinit var activityLogic:RegistrationActivityLogic

    companion object{
        /**
         * onActivityResult handles only results whose request code equals one of these two values;
         * any other code is ignored.
         */
        var REQUEST_CODE_IMAGE = 1000
        var REQUEST_CODE_IMAGE_CAMERA = 2000

        /**
         * Maximum picture size in megabytes, compared with FileUtils.getFileSizeInMb.
         */
        val IMAGE_SIZE_LIMIT=5.0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.registration_new)

        prepareDependency()
    }

    /**
     * ViewModelProvider scopes both ViewModels to this activity, so a configuration change reuses
     * them, while activityLogic is rebuilt on each onCreate.
     */
    fun prepareDependency() {
        val commonVM : CommonVM =
            ViewModelProvider(
                this,
                CommonVMFactory(
                    application,
                    CommonRepository.getInstance(application)
                )
            ).get(CommonVM::class.java)

        val userVM : PublicUserVM =
            ViewModelProvider(
                this,
                PublicUserVMFactory(
                    application,
                    UserRepository.getInstance(application)
                )
            ).get(PublicUserVM::class.java)

        // activityLogic must be assigned before any menu, result or dialog callback below uses it.
        activityLogic = RegistrationActivityLogic(this, commonVM, userVM)
        activityLogic.onPostCreate()

    }

    fun setToolbarTitle(title: String) {
        setSupportActionBar(toolbar)
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    fun showToast(error: String) {
        showShortToast(error)
    }

    fun showMessage(message: String) {
        val builder = AlertDialog.Builder(this)
            .setMessage(message)
        builder.setNegativeButton(R.string.ok, null)
        builder.create().show()
    }

    fun showPicSelectionMenu(){
        // Each menu choice first shows the size-limit warning, and the picker starts only from its
        // confirm button; the other button just dismisses. Returning true marks every click as
        // handled.
        ImageChooserUtils.showMenus(this, ivProfilePic, R.menu.pick_pic, object : PopupMenu.OnMenuItemClickListener{
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                if(item!!.itemId == R.id.action_chooseCamera) {
                    ImageUtils.showProfilePictureSizeLimitWarningDialog(this@RegistrationActivity, DialogInterface.OnClickListener { di, i ->
                        activityLogic.chooseFromCamera()
                    }, DialogInterface.OnClickListener { di, i -> di.dismiss() })
                }

                if(item.itemId == R.id.action_chooseGallery){
                    ImageUtils.showProfilePictureSizeLimitWarningDialog(this@RegistrationActivity, DialogInterface.OnClickListener { di, i ->
                        activityLogic.chooseFromGallery()
                    }, DialogInterface.OnClickListener { di, i -> di.dismiss() })
                }
                return true
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed picks change nothing, so any earlier picture stays selected.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode== REQUEST_CODE_IMAGE) {

                // Only the first resolved entry is used, and an empty result leaves the selection
                // unchanged.
                val paths = FileUtils.getRealPathFromURI(this, data!!)

                if (paths.size > 0)
                    decideWhetherToAddPicOrNot(paths[0])

            }else{
                if(requestCode == REQUEST_CODE_IMAGE_CAMERA){
                    try {
                        // The camera photo is read from activityLogic.currentCameraPhotoPath,
                        // added to the gallery and treated as a JPEG. Any exception is logged at
                        // verbose level and no picture is set.
                        ImageUtils.addPicToGallery(this, activityLogic.currentCameraPhotoPath)
                        decideWhetherToAddPicOrNot(FileInfo(FileType.IMAGE_JPEG.mimeType, activityLogic.currentCameraPhotoPath))
                    }catch (e: Exception){
                        Timber.v(""+e.message)
                    }
                }
            }
        }
    }

    fun decideWhetherToAddPicOrNot(fileInfo: FileInfo) {
        // With the 5.0 limit, a 7.5 MB image only shows the size-exceeded message and keeps the
        // previous selection, while a 3 MB image is stored and previewed.
        if(FileUtils.getFileSizeInMb(fileInfo.path!!)>IMAGE_SIZE_LIMIT){
            showMessage(
                ImageUtils.getAttachmentSizeExceededWarningMessage(
                    this,
                    IMAGE_SIZE_LIMIT
                )
            )
        }else {
            // The selection is kept on activityLogic rather than in the activity, and the preview
            // loads from the same path.
            activityLogic.selectedProfilePic = fileInfo
            setProfilePic(activityLogic.selectedProfilePic!!.path!!)
        }
    }

    fun setProvince(province : String){
        tvProvince.text = "" + province
    }

    fun setDistrict (district : String){
        tvDistrict.text = "" + district
    }

    fun setMunicipality(municipality: String){
        tvMunicipality.text = "" + municipality
    }

    /**
     * Glide loads the local file path into the profile image view asynchronously, using its
     * automatic disk caching strategy.
     */
    fun setProfilePic(path: String){
        Glide.with(this@RegistrationActivity)
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(ivProfilePic)
    }

    fun showRegistrationCodeDialog(message: String, email: String) {
        val dialog = VerificationDialog()

        // Back presses and outside touches cannot dismiss the dialog, so it closes only through
        // its own actions.
        dialog.setCancelable(false)
        // The resend and verify callbacks both reuse the email this dialog was opened with, so the
        // logic always receives the same address.
        dialog.listener = object : VerificationDialog.VerificationListener {
            override fun onResendVerficationCode() {
                activityLogic.onResendVerificationCode(email)
            }

            override fun onVerificationCodeVerify(verificationCode: String) {
                activityLogic.onVerifiedUser(email, verificationCode)
            }

            override fun onForgetEmail(email: String) {
            }
        }

        // The email and message are passed as fragment arguments under the dialog's keys, so they
        // survive the dialog being recreated.
        val bundle = Bundle()
        bundle.putString(VerificationDialog.KEY_USERNAME, email)
        bundle.putString(VerificationDialog.KEY_MESSAGE, message)

        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "")
    }
}

/*
 * Shows one image whose URL arrives in the launching intent and lets the user save it to storage.
 * onCreate inflates the binding, sets up the toolbar and then hands control to
 * ViewImageActivityLogic, which checks the URL and calls back into loadImage or showEmptyState.
 * The Glide listener switches the layout between the image and the message card once loading ends.
 * The download menu item goes through the logic's permission check; if storage permission has to
 * be requested, EasyPermissions reports the grant to onPermissionsGranted, which resumes the
 * download. Every view access goes through mBinding, so it is only valid after onCreate has set
 * binding.
 */
package com.fenriria.nepalpolice.features.common.view_image

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ActivityViewImageBinding
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.utils.permission_helpers.StoragePermissionHelper
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class ViewImageActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    companion object {
        const val KEY_IMAGE_URL = "image_url"

        /**
         * The URL is stored under KEY_IMAGE_URL, while ViewImageActivityLogic reads it back with
         * the literal "image_url", so the two must stay equal.
         */
        fun getNewIntent(packageContext: Context, imageUrl: String) =
            Intent(packageContext, ViewImageActivity::class.java).apply {
                putExtra(KEY_IMAGE_URL, imageUrl)
            }
    }

    /**
     * Stays null until onCreate inflates it; reading mBinding before that throws a
     * NullPointerException.
     */
    private var binding: ActivityViewImageBinding? = null
    private lateinit var activityLogic: ViewImageActivityLogic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewImageBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupToolbar(R.string.document)
        // Runs last because the logic immediately loads the image or shows the empty state, and
        // both touch views that exist only after setContentView.
        setupActivityLogic()
    }

    fun setupToolbar(title: Int) {
        setSupportActionBar(mBinding.toolbar.root)
        supportActionBar?.setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Makes the toolbar's up arrow behave like the system back button.
        mBinding.toolbar.root.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setupActivityLogic() {
        activityLogic = ViewImageActivityLogic(this)
        activityLogic.onPostCreated()
    }

    val mBinding: ActivityViewImageBinding
        get() = binding!!

    /**
     * Both callbacks return false, so Glide still handles the target as usual (on success it sets
     * the drawable into ivPhotoView); the listener only switches which views are visible.
     */
    private val requestListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            val message = getString(R.string.error_loading_image)
            showEmptyState(message)
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            makeImageVisible()
            return false
        }
    }

    /**
     * The drawable Glide places in ivPhotoView is the bitmap that downloadImage later saves, so a
     * failed load leaves nothing to download.
     */
    fun loadImage(imageUrl: String) {
        Glide
            .with(this)
            .load(imageUrl)
            .listener(requestListener)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(mBinding.ivPhotoView)
    }

    /**
     * Hides both the image and the spinner, so after a failure only the message card remains on
     * screen.
     */
    fun showEmptyState(errorMessage: String) {
        Timber.v("Error: $errorMessage")
        with(mBinding) {
            emptyState.cvMessage.visibility = View.VISIBLE
            emptyState.tvMessage.text = errorMessage
            ivPhotoView.visibility = View.GONE
            progressBar.visibility = View.GONE
        }
    }

    fun makeImageVisible() {
        Timber.v("Making ImageView visible")
        with(mBinding){
            ivPhotoView.visibility = View.VISIBLE
            emptyState.cvMessage.visibility = View.GONE
            progressBar.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_activity_view_image, menu)
        // Returning true is what makes the inflated download action appear.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionDownload -> {
                activityLogic.proceedToDownloadingImage()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which in turn calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Timber.v("onPermissionsGranted: Permissions have been granted")
        // A grant for the storage request code resumes the download that proceedToDownloadingImage
        // could not finish because permission was missing.
        if (requestCode == StoragePermissionHelper.REQ_CODE) {
            Timber.v("onPermissionsGranted: Permissions for using storage has been granted")
            activityLogic.downloadImage()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial opens the app-settings dialog; an ordinary denial does nothing,
        // and the user can tap download again to be asked again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Timber.v("onPermissionsDenied: Some permissions permanently denied")
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {
        if (requestCode == StoragePermissionHelper.REQ_CODE) {
            Timber.v("onRationaleAccepted: User has accepted the request dialog")
        }
    }

    override fun onRationaleDenied(requestCode: Int) {
        if (requestCode == StoragePermissionHelper.REQ_CODE) {
            Timber.v("onRationaleDenied: User has cancelled the request dialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val APP_SETTINGS_RC = 16061
        // The result is only logged when the code matches; the permission is not re-checked here.
        if (requestCode == APP_SETTINGS_RC) {
            Timber.v("onActivityResult: Dialog requesting permission has been shown to the user")
        }
    }
}

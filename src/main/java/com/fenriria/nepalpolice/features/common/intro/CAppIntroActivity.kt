/*
 * Runs an AppIntro onboarding flow with one image slide and declares location, phone-state and
 * storage permission requests against slides 2 to 4. When the user finishes, onFinalCheck checks
 * all five permissions itself. If every one is granted it opens PublicDashBoardActivity and
 * finishes; otherwise it asks for all five again under requestPermissionCode. When the library
 * reports a permission as disabled, a dialog explains why that group is needed and offers to open
 * the app's system settings page. PFragment1 is the slide, showing a drawable loaded with Glide.
 */
package com.fenriria.nepalpolice.features.common.intro

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.github.appintro.AppIntro
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity
import com.fenriria.nepalpolice.utils.AlertDialogUtils

class CAppIntroActivity : AppIntro() {

    // request permission code
    val requestPermissionCode = 1111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addSlide(PFragment1.newInstance(R.drawable.mobile_app_screen_01))

        // With skip turned off, the user leaves the flow through Done, which reaches onFinalCheck.
        setSkipButtonEnabled(false)

        // Each call ties a permission group to a slide index, and required = true marks that group
        // as mandatory in AppIntro's permission handling.
        askForPermissions(
            permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            slideNumber = 2,
            required = true
        )
        askForPermissions(
            permissions = arrayOf(
                Manifest.permission.READ_PHONE_STATE
            ),
            slideNumber = 3,
            required = true
        )
        askForPermissions(
            permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            slideNumber = 4,
            required = true
        )
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)

        // Here check the permission
        // and make call accordingly
        onFinalCheck()
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)

        // Here check the permission
        // and make call accordingly
        onFinalCheck()
    }

    /**
     * One denied permission re-requests all five and leaves the activity open; the dashboard opens
     * only on a call where every check passes.
     */
    fun onFinalCheck() {
        if (checkPermission()) {
            gotoPublicDash()
        } else {
            requestPermission()
        }
    }

    fun requestPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), requestPermissionCode
        )
    }

    /**
     * Checks each permission against the application context and returns true only if all five are
     * PERMISSION_GRANTED; one denied permission, say WRITE_EXTERNAL_STORAGE, makes the result
     * false.
     */
    fun checkPermission(): Boolean {
        val result: Int = ActivityCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        val result1: Int = ActivityCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val result2: Int = ActivityCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_PHONE_STATE
        )

        val result3: Int = ActivityCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        val result4: Int = ActivityCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return result == PackageManager.PERMISSION_GRANTED
                && result1 == PackageManager.PERMISSION_GRANTED
                && result2 == PackageManager.PERMISSION_GRANTED
                && result3 == PackageManager.PERMISSION_GRANTED
                && result4 == PackageManager.PERMISSION_GRANTED
    }

    fun gotoPublicDash() {
        // change to public dash:
        startActivity(Intent(this, PublicDashBoardActivity::class.java))
        // Finishing takes the intro off the back stack, so Back from the dashboard does not return
        // here.
        finish()
    }

    /**
     * AppIntro callback for a permission the user has turned off; it picks an explanation by
     * permission group, and any other name shows nothing.
     */
    override fun onUserDisabledPermission(permissionName: String) {
        when (permissionName) {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> {
                // Show custom dialog pointing to settings
                showMessage("We request you the location permission to better serve you with features like locating the incident location when you report one." +
                        "Also get to you when you use panic mode and provide information about nearest police stations."
                )
            }
            // Both storage permissions share one message, so denying either one shows the same
            // dialog.
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                showMessage("We request file access permissions to facilitate you with incident reporting process," +
                        "to upload incident related materials(phots,audios,videos) and to download files from news and guidelines.")
            }
            Manifest.permission.READ_PHONE_STATE -> {
                showMessage("We request phone call permissions so that you can call nearest police stations and other emergency numbers directly from the app itself.")
            }
        }

    }

    /**
     * Appends the shared settings hint to the message. The positive button opens this app's
     * details page in system settings, where permissions can be switched on, and either button
     * dismisses the dialog.
     */
    fun showMessage(message: String) {
        AlertDialogUtils.show(
            this,
            getString(R.string.settings),
            getString(R.string.cancel),
            "$message\n${getString(R.string.therefore_we_request_you_to_enable_these_permissions_from_settings)}",
            object : AlertDialogUtils.AlertDialogListener {
                override fun onPositiveButtonClick(dialog: AlertDialog) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // A package URI naming this app makes the settings intent open its own details
                    // page.
                    val uri: Uri = Uri.fromParts("package", this@CAppIntroActivity.packageName, null)
                    intent.data = uri
                    this@CAppIntroActivity.startActivity(intent)
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }

            }
        )
    }

    /**
     * newInstance stores the drawable id in a field rather than in arguments, and retainInstance
     * in onCreate keeps that same instance, with the field, across configuration changes.
     */
    class PFragment1 : Fragment() {
        companion object {
            fun newInstance(drawable: Int): PFragment1 {
                val initFragment = PFragment1()
                initFragment.drawable = drawable
                return initFragment
            }

            val TAG = PFragment1::class.java.simpleName
        }

        lateinit var rootView: View
        /**
         * Drawable resource id for the slide, 0 until newInstance sets it.
         */
        var drawable: Int? = 0
        override fun onAttach(context: Context) {
            super.onAttach(context)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            retainInstance = true
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            rootView = inflater.inflate(R.layout.permission_frag1, container, false)
            return rootView
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // Runs after the view has been created, so setLogo can find ivBackground in it.
            setLogo()
        }

        fun setLogo() {
            // Loads the drawable id into ivBackground; the !! throws if there is no view or the
            // layout has no such image view.
            Glide.with(this).load(drawable).into(view?.findViewById<ImageView>(R.id.ivBackground)!!)
        }
    }
}

/*
 * Shows the settings screen and hands its behaviour to SettingsFragmentLogic, which is built in
 * onActivityCreated from three view models and then calls back into this fragment's public
 * methods. Through those methods it fills in the version, name and profile picture, toggles the
 * panic-mode banners, and asks for GPS or biometric checks. One FusedLocationLiveData observer
 * sends the first non-zero fix to whichever GPSCallback was stored last, guarded by the logic's
 * GPSLock flag. Location permissions go through EasyPermissions, and a grant for the panic-mode
 * request re-clicks the panic button. initBiometricPrompt must run before showBiometricPrompt,
 * because both use the same lateinit prompt fields.
 */
package com.fenriria.nepalpolice.features.generalpublic.publicdash.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.SettingsLayoutNewBinding
import com.fenriria.nepalpolice.features.generalpublic.panicmode.viewmodel.PanicVM
import com.fenriria.nepalpolice.features.generalpublic.panicmode.viewmodel.PanicVMFactory
import com.fenriria.nepalpolice.features.generalpublic.profile.livedata.ProfilePicLiveData
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.location.FusedLocationLiveData
import com.fenriria.nepalpolice.location.GPSCallback
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.repositories.PanicRepository
import com.fenriria.nepalpolice.utils.permission_helpers.LocationPermissionHelper
import com.fenriria.nepalpolice.utils.permission_helpers.req_codes.RequestCodes

import java.util.concurrent.Executor

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import timber.log.Timber

class SettingsFragment : Fragment(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {


    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var _binding: SettingsLayoutNewBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val mBinding get() = _binding!!

    /**
     * The three biometric fields are assigned only in initBiometricPrompt. Calling
     * showBiometricPrompt before that throws UninitializedPropertyAccessException.
     */
    private lateinit var executor: Executor

    private lateinit var biometricPrompt: BiometricPrompt

    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Created on the first configLocationManager call that passes the permission check, and reused
     * after that.
     */
    var ldLocation: FusedLocationLiveData? = null

    /**
     * Replaced on every configLocationManager call that gets past the permission check. The single
     * observer reads it when a fix arrives, so the newest callback gets the fix.
     */
    private var currentGpsCallback: GPSCallback? = null

    companion object {
        val TAG: String = SettingsFragment::class.java.simpleName

        var REQUEST_CODE_IMAGE = 1000
        var REQUEST_CODE_IMAGE_CAMERA = 10000
        var REQUEST_CODE_AUDIO = 2000
        var REQUEST_CODE_VIDEO = 3000

        var KEY_INCIDENT_CATEGORY = "KEY_INCIDENT_CATEGORY"

        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    /**
     * Assigned in prepareDependency. onResume, the location observer and the biometric success
     * callback all dereference it, so they depend on onActivityCreated having run.
     */
    lateinit var fragmentLogic: SettingsFragmentLogic
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsLayoutNewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across activity recreation, so ldLocation and its observer survive
        // while the view is rebuilt. onActivityCreated still runs again and replaces
        // fragmentLogic.
        retainInstance = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the logic can reach the views through mBinding and
        // requireView.
        prepareDependency()
    }

    /**
     * All three view models are scoped to this fragment. Each factory gets the application, and
     * the panic and common factories also get repository instances from getInstance.
     */
    fun prepareDependency() {
        val sessionVM = ViewModelProvider(
            this,
            SessionVMFactory(requireActivity().application)
        ).get(SessionVM::class.java)

        val panicVM = ViewModelProvider(
            this,
            PanicVMFactory(requireActivity().application, PanicRepository.getInstance(requireActivity().application))
        ).get(PanicVM::class.java)

        val commonVM  = ViewModelProvider(
            this,
            CommonVMFactory(requireActivity().application, CommonRepository.getInstance(requireActivity().application)))
            .get(CommonVM::class.java)

        fragmentLogic = SettingsFragmentLogic(this, sessionVM, panicVM, commonVM)
        // The logic starts its own setup here and calls back into this fragment's setters.
        fragmentLogic.onActivityCreated()
    }

    /** GPS **/
    fun configLocationManager(gpsCallback: GPSCallback) {
        // Runtime location permissions exist only from API 23, so the check is skipped on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationPermissionHelper.arePermissionsGranted(requireContext())) {
                LocationPermissionHelper.requestPermissions(
                    this,
                    RequestCodes.PANIC_MODE
                )
                // On this path no callback is stored and isGPSEnabled is not called, so the caller
                // gets no answer. The retry comes from onPermissionsGranted.
                return
            }
        }

        currentGpsCallback = gpsCallback

        // The location observer is registered only once, when the live data is first created
        if (ldLocation == null) {
            ldLocation = FusedLocationLiveData(requireActivity())

            // Bound to the fragment's lifecycle rather than the view's, so with a retained
            // instance the observer outlives view recreation.
            ldLocation!!.observe(this) {
                // Drops null fixes and fixes with a zero coordinate, and lets only one fix through
                // while GPSLock is set. For example, with the lock false, a fix of (27.7, 85.3)
                // sets the lock and calls onGPSReady once. Later fixes are ignored until the logic
                // clears GPSLock.
                if (it != null && it.latitude != 0.0 && it.longitude != 0.0 && !fragmentLogic.GPSLock) {
                    fragmentLogic.GPSLock = true
                    Timber.v("GPS Callback: onGpsReady()")
                    currentGpsCallback?.onGPSReady(it.latitude, it.longitude)
                }
            }
        }

        // The provider state is reported on every call, even when the observer already existed.
        if (ldLocation!!.checkProviderEnabled())
            gpsCallback.isGPSEnabled(true)
        else
            gpsCallback.isGPSEnabled(false)
    }

    fun setVersion(version: String) {
        requireView().findViewById<AppCompatTextView>(R.id.tvVersion).text = version
    }

    /**
     * A null or blank URL loads the bundled placeholder. Any other value is loaded by Glide and
     * also creates a new ProfilePicLiveData tied to the view lifecycle, one for each such call.
     */
    fun setProfilePic(url: String?) {
        if (url.isNullOrBlank()) {
            Glide.with(this)
                .load(R.drawable.profile_settings)
                .into(requireView().findViewById<ImageView>(R.id.ivProfilePic))
        } else {
            Glide.with(this)
                .load(url)
                .into(requireView().findViewById<ImageView>(R.id.ivProfilePic))

            // An empty observer is enough to make the live data active while the fragment's
            // view is started.
            ProfilePicLiveData(
                requireActivity().applicationContext,
                requireView().findViewById(R.id.ivProfilePic),
                requireView().findViewById(R.id.tvFullName)
            )
                .observe(viewLifecycleOwner) { }
        }
    }

    /**
     * A null name leaves the current text unchanged.
     */
    fun setFullName(name: String?) {
        if (name != null)
            requireView().findViewById<AppCompatTextView>(R.id.tvFullName).text = name
    }

    /**
     * The OK button has no listener, so pressing it only dismisses the dialog.
     */
    fun showMessage(message: String) {
        AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setNegativeButton(R.string.ok, null)
            .create()
            .show()
    }

    /**
     * Showing the banner also starts the siren image, and hiding it removes the whole layout.
     */
    fun showPanicModeEnabledInfo(show: Boolean) {
        Timber.v("showPanicModeEnabledInfo $show")
        if (show) {
            setPanicModeEnabledInfoProgess()
            requireView().findViewById<LinearLayout>(R.id.llPanicModeEnabledInfo).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llPanicModeEnabledInfo).visibility =
                View.GONE
        }
    }

    fun showPanicModeStartedInfo(show: Boolean) {
        Timber.v("showPanicModeStartedInfo $show")
        if (show) {
            setPanicModeStartedInfoProgess()
            requireView().findViewById<LinearLayout>(R.id.llPanicModeStartedInfo).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llPanicModeStartedInfo).visibility =
                View.GONE
        }
    }

    /**
     * Loads the siren drawable through Glide's automatic disk caching, so Glide picks the cache
     * strategy for the source.
     */
    public fun setPanicModeEnabledInfoProgess() {
        Glide.with(this)
            .load(R.drawable.police_siren3)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(requireView().findViewById<ImageView>(R.id.ivProgressPanicModeEnabledInfo))
        requireActivity().findViewById<AppCompatImageView>(R.id.ivProgressPanicModeEnabledInfo).visibility =
            View.VISIBLE
    }

    public fun setPanicModeStartedInfoProgess() {
        Glide.with(this)
            .load(R.drawable.police_siren3)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(requireView().findViewById<ImageView>(R.id.ivProgressPanicModeStartedInfo))
        requireActivity().findViewById<AppCompatImageView>(R.id.ivProgressPanicModeStartedInfo).visibility =
            View.VISIBLE
    }

    fun initBiometricPrompt() {
        // context!! throws if the fragment is detached. The main executor makes the callbacks
        // below run on the UI thread.
        executor = ContextCompat.getMainExecutor(context!!)
        biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Also fires when the user taps the Dismiss button or cancels, so those cases show
                // the same toast as a mismatch.
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    Timber.v("Authentication error: $errString")
                    this@SettingsFragment.showShortToast(getString(R.string.fingerprint_doesnt_match))
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Only a successful authentication saves the biometric setting.
                    fragmentLogic.saveBiometricSettings()
                }

                // Called for a biometric that is not recognised. The prompt stays open for another
                // attempt.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    this@SettingsFragment.showShortToast(getString(R.string.fingerprint_doesnt_match))
                }
            })

        // A negative button text is required here, because device-credential fallback is not
        // enabled and build() would otherwise throw.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.setup_biometric_login))
            .setSubtitle(getString(R.string.log_in_via_biometric))
            .setNegativeButtonText(getString(R.string.dismiss))
            .build()

    }

    fun showBiometricPrompt() {
        val biometricManager = BiometricManager.from(requireContext())
        // Results not listed below, such as a required security update, match no branch, and
        // nothing is shown.
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Timber.v("App can authenticate using biometrics.")
                biometricPrompt.authenticate(promptInfo)
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Timber.v("No biometric features available on this device.")
                showMessage(getString(R.string.no_biometric_features_available_on_this_device))
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                showMessage(getString(R.string.biometric_features_are_currently_unavailable))
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                showMessage(getString(R.string.couldnt_find_any_biometric_setup_on_this_device_please_set_up_biometric_under_device_settings))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the panic state on every resume, including a return from the system settings
        // screen.
        fragmentLogic.checkPanicModeStatusOnResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    /** PERMISSIONS **/
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions then dispatches to onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Timber.v("onPermissionsGranted: Permissions have been granted")
        if (requestCode == RequestCodes.PANIC_MODE.code) {
            Timber.v("onPermissionsGranted: Permissions for LocationPermissionHelper.ABOUT_PERMISSION has been granted")
            // Simulates a tap on the panic button so the flow that needed location starts again
            // with permission granted.
            requireView().findViewById<AppCompatButton>(R.id.btnPanicEnabled).performClick()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

        // Only a "don't ask again" denial opens the app settings dialog. A plain denial does
        // nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms
            )
        ) {
            Timber.v("onPermissionsDenied: Some permissions permanently denied")
            AppSettingsDialog
                .Builder(this)
                .build()
                .show()
        }
    }

    /**
     * Both rationale callbacks only log, and neither retries the request.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        if (requestCode == RequestCodes.PANIC_MODE.code) {
            Timber.v("onRationaleAccepted: User has accepted the request dialog")
        }
    }

    override fun onRationaleDenied(requestCode: Int) {
        if (requestCode == RequestCodes.PANIC_MODE.code) {
            Timber.v("onRationaleDenied: User has cancelled the request dialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // AppSettingsDialog returns under this request code. It is only logged, so any permission
        // change is picked up through onResume.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Timber.v("onActivityResult: Dialog requesting permission has been shown to the user")
        }
    }
}

/*
 * Runs the settings screen for one fragment. It shows or hides cards depending on whether a
 * session exists and whether it belongs to a public or police user, and it wires the handlers that
 * open other activities and dialogs. Construction copies the fragment, view models and host
 * activity, caches the session once and subscribes to push topics. onActivityCreated must run
 * after the fragment's view and binding exist, because it reads requireView() and mBinding. Panic
 * mode goes from a GPS fix to a PanicVM request, then to session flags saved through SessionVM and
 * a foreground service, with broadcasts updating the UI. Biometric setup first verifies the typed
 * password through CommonVM and then shows the fragment's prompt.
 */
package com.fenriria.nepalpolice.features.generalpublic.publicdash.settings

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.broadcastreceiver.BroadCastReceiverLiveData
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.common.user_guide.view.UserGuideListActivity
import com.fenriria.nepalpolice.features.generalpublic.changepassword.view.PublicChangePasswordActivity
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.BiometricPasswordDialog
import com.fenriria.nepalpolice.features.generalpublic.faq.view.FAQListActivity
import com.fenriria.nepalpolice.features.generalpublic.feeback.PostFeedbackActivity
import com.fenriria.nepalpolice.features.generalpublic.panicmode.dto.PanicRequest
import com.fenriria.nepalpolice.features.generalpublic.panicmode.service.PanicModeService
import com.fenriria.nepalpolice.features.generalpublic.panicmode.viewmodel.PanicVM
import com.fenriria.nepalpolice.features.generalpublic.profile.view.PublicProfileActivity
import com.fenriria.nepalpolice.features.generalpublic.publicdash.dto.BiometricPasswordVerifyRequest
import com.fenriria.nepalpolice.features.generalpublic.publicdash.settings.notifications_settings.NotificationsSettingsBottomSheet
import com.fenriria.nepalpolice.features.generalpublic.publicdash.settings.select_language.SelectLanguageDialog
import com.fenriria.nepalpolice.features.generalpublic.publicdash.settings.select_theme.SelectThemeDialog
import com.fenriria.nepalpolice.features.generalpublic.registration.view.RegistrationActivity
import com.fenriria.nepalpolice.features.police.change_password.view.PoliceChangePasswordActivity
import com.fenriria.nepalpolice.features.police.change_password.view.dialog.ForgotPmisPasswordDialogLogic
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.extensions.convertDpToPixel
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.location.GPSCallback
import com.fenriria.nepalpolice.sharedpreferences.Biometric
import com.fenriria.nepalpolice.sharedpreferences.BiometricManager
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.ThemeManager
import com.fenriria.nepalpolice.utils.DeviceUtils
import com.fenriria.nepalpolice.utils.FirebaseUtils
import com.fenriria.nepalpolice.utils.GPSDialogUtils
import com.fenriria.nepalpolice.utils.LogoutUtils

import timber.log.Timber

/**
 * Keeps the settings logic out of the fragment. The fragment, sessionVM and panicVM are copied
 * into lateinit fields in init, while commonVM is held directly as a constructor property.
 */
class SettingsFragmentLogic(
        fragment: SettingsFragment, sessionVM: SessionVM, panicVM: PanicVM,
        private val commonVM: CommonVM) {
    private lateinit var fragment: SettingsFragment
    private lateinit var sessionVM: SessionVM
    private lateinit var panicVM: PanicVM
    /**
     * Holds the fragment's host activity. The cast in init fails if the fragment is not attached
     * to an AppCompatActivity when this object is built.
     */
    lateinit var activity: AppCompatActivity
    /**
     * Snapshot of the session taken once in init. onStartPanicMode, onStopPanicMode and
     * onVerifyPasswordForBiometric use this copy, while checkPanicModeStatus and the end-broadcast
     * observer read sessionVM.session afresh.
     */
    private var session: Session? = null
    /**
     * Set only by subscribeToFirebasePushNotifications, and only for the matching user type.
     * onActivityCreated dereferences it with !! in the public and police branches.
     */
    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null
    /**
     * Last GPS fix from onGPSReady, 0.0 until a fix arrives. onStartPanicMode sends these as
     * strings, so 27.7 becomes "27.7".
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Reset to false on each panic button tap and set to true when the location callback reports
     * GPS off.
     */
    var GPSLock: Boolean = false
    var isGPSEnabled: Boolean = false
    /**
     * Kept as a field so the end-panic-mode broadcast observer can dismiss it. The SUCCESS branch
     * of onStopPanicMode does not dismiss it itself.
     */
    var cProgressBarEndPatrolling: CProgressBar? = null
    /**
     * Holds the password typed in BiometricPasswordDialog. It is sent for verification and later
     * stored as the Biometric token by saveBiometricSettings.
     */
    var biometricPassword = ""

    init {
        this.fragment = fragment
        this.sessionVM = sessionVM
        this.panicVM = panicVM
        // activity must be assigned before the subscription call below, because that call reads
        // activity.applicationContext.
        this.activity = fragment.activity as AppCompatActivity
        session = sessionVM.session
        subscribeToFirebasePushNotifications()
    }

    /**
     * With a session, copies the user object of the session's type into publicUser or policeUser
     * and subscribes to that type's topic. Without a session, it subscribes to the public or
     * anonymous topic. It runs again when the notifications bottom sheet is dismissed.
     */
    private fun subscribeToFirebasePushNotifications() {
        session?.let {
            if (it.isPublicUser) {
                Timber.v("Subscribing to public or anonymous news topic")
                publicUser = it.publicUser
                FirebaseUtils.subscribeTopicForPublicOrAnonymous(activity.applicationContext)
            } else {
                Timber.v("Subscribing to police news topic")
                policeUser = it.policeUser
                FirebaseUtils.subscribeTopicForPolice(activity.applicationContext)
            }
            // Returning here skips the fallback below, so a police session subscribes only to the
            // police topic.
            return
        }
        Timber.v("Subscribing to public or anonymous news topic")
        FirebaseUtils.subscribeTopicForPublicOrAnonymous(activity.applicationContext)
    }

    private fun oldWayForSubscribingToNews() {
        session?.let {
            if (it.isPublicUser) {
                publicUser = it.publicUser
            } else {
                policeUser = it.policeUser
                FirebaseUtils.subscribeTopicForPolice(activity.applicationContext)
            }
        }
        FirebaseUtils.subscribeTopicForPublicOrAnonymous(activity.applicationContext)
    }


    /**
     * Wires every settings card and sets visibility from the cached session. For example, with no
     * session only sign-in, register, user guide, FAQ and notifications stay usable, and panic
     * mode, biometric, feedback, edit and logout are hidden.
     */
    fun onActivityCreated() {
        setSelectedLanguageDetails()
        setSelectedThemeDetails()
        // The biometric prompt is initialised here, before any verify response can call
        // showBiometricPrompt.
        fragment.initBiometricPrompt()
        fragment.setVersion("2.0.2  (BUILD_NUMBER_NP_2022.04.27)")
        fragment.mBinding.tvImei.text = DeviceUtils.getDeviceId(fragment.requireContext())
        fragment.mBinding.cvLanguageSelection.setOnClickListener {
            showSelectLanguageDialog()
        }
        fragment.mBinding.cvSelectTheme.setOnClickListener {
            showSelectThemeDialog()
        }

        fragment.mBinding.cvUserGuide.setOnClickListener {
            openUserGuideActivity()
        }
        // The card is GONE when session is null, so this listener is only reached with a session,
        // and the !! depends on that.
        fragment.requireView().findViewById<CardView>(R.id.cvChangePassword).setOnClickListener {
            if (session!!.isPublicUser) {
                openChangePasswordActivityForPublicUser()
            } else {
                openChangePasswordActivityForPoliceUser()
            }
        }

        if (session == null) {
            fragment.setProfilePic("")
            fragment.mBinding.run {
                cvSignIn.visibility = View.VISIBLE
                cvRegister.visibility = View.VISIBLE
                cvEdit.visibility = View.GONE
                cvLogout.visibility = View.GONE
                cvUserGuide.visibility = View.VISIBLE
                cvChangePassword.visibility = View.GONE
                cvPanicMode.visibility = View.GONE
                cvBiometric.visibility = View.GONE
                cvFeeback.visibility = View.GONE
                // Replaces the FAQ card's layout params with WRAP_CONTENT in both directions and a
                // 28dp bottom margin, converted to pixels and truncated to Int.
                val mParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                mParam.bottomMargin = 28f.convertDpToPixel(fragment.requireContext()).toInt()
                cvFAQ.layoutParams = mParam
            }
        } else {
            fragment.mBinding.run {
                cvSignIn.visibility = View.GONE
                cvRegister.visibility = View.GONE
                cvUserGuide.visibility = View.VISIBLE
                cvLogout.visibility = View.VISIBLE
                cvBiometric.visibility = View.VISIBLE
                cvFeeback.visibility = View.VISIBLE
            }
            session?.let {
                if (it.isPublicUser) {
                    fragment.mBinding.run {
                        cvEdit.visibility = View.VISIBLE
                        cvUserGuide.visibility = View.VISIBLE
                        cvChangePassword.visibility = View.VISIBLE
                    }
                    // Needs publicUser filled in init and a non-null profilePhoto. The full name
                    // is first and last name joined by one space.
                    publicUser!!.let {
                        fragment.setProfilePic(it.profilePhoto!!)
                        fragment.setFullName("${it.firstName}" + " ${it.lastName}")
                    }
                } else {
                    fragment.mBinding.run {
                        cvChangePassword.visibility = View.VISIBLE
                        cvUserGuide.visibility = View.VISIBLE
                        cvEdit.visibility = View.GONE
                    }
                    // Police users get an empty profile picture and no edit card.
                    fragment.setProfilePic("")
                    policeUser!!.let {
                        fragment.setFullName("${it.firstName}" + " ${it.lastName}")
                    }
                }
                // The switch starts checked only if a Biometric record is already stored.
                fragment.mBinding.swBiometric.isChecked = isBiometricEnabled()
                // Panic mode is wired only for signed-in users; for an anonymous user its card
                // stays hidden.
                setupPanicMode()
            }
        }
        fragment.mBinding.cvNotifications.setOnClickListener {
            showNotificationsSettingsBottomSheet()
        }
        fragment.requireView().findViewById<CardView>(R.id.cvFeeback).setOnClickListener {
            val intent = Intent(activity, PostFeedbackActivity::class.java)
            activity.startActivity(intent)
        }

        fragment.requireView().findViewById<CardView>(R.id.cvEdit).setOnClickListener {
            val intent = Intent(activity, PublicProfileActivity::class.java)
            activity.startActivity(intent)
        }

        fragment.requireView().findViewById<CardView>(R.id.cvSignIn).setOnClickListener {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        }
        fragment.requireView().findViewById<CardView>(R.id.cvRegister).setOnClickListener {
            val intent = Intent(activity, RegistrationActivity::class.java)
            activity.startActivity(intent)
        }

        // LogoutUtils calls onLogout back. The listener then checks the live session in order,
        // patrolling first and panic mode second, and calls the activity overload of logout only
        // when both are off. The logout card is visible only with a session, which
        // isPatrollingRunning requires.
        fragment.requireView().findViewById<CardView>(R.id.cvLogout).setOnClickListener {
            LogoutUtils.logout(fragment.requireContext(), object : LogoutUtils.LogoutListener {
                override fun onLogout() {
                    if (isPatrollingRunning()) {
                        fragment.showMessage(fragment.getString(R.string.please_stop_patrolling))
                    } else if (isPanicModeRunning()) {
                        fragment.showMessage(fragment.getString(R.string.please_disable_panic_mode))
                    } else
                        LogoutUtils.logout(fragment.requireActivity())
                }
            })
        }

        // Each social icon fires ACTION_VIEW with a fixed URI, so whichever app handles that URI
        // opens the page.
        fragment.requireView().findViewById<AppCompatImageView>(R.id.ivFacebook).setOnClickListener {
            val urlFacebook = "https://www.facebook.com/ExampleAgencyHQ/"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(urlFacebook) //Facebook Url
            fragment.requireActivity().startActivity(intent)
        }

        fragment.requireView().findViewById<AppCompatImageView>(R.id.ivTwitter).setOnClickListener {
            val urlTwitter = "https://twitter.com/ExampleAgencyHQ"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(urlTwitter) //Twitter Url
            fragment.requireActivity().startActivity(intent)
        }

        fragment.requireView().findViewById<AppCompatImageView>(R.id.ivInstagram).setOnClickListener {
            val urlInstagram = "https://instagram.com/exampleagency?igshid=EXAMPLE_SHARE_ID"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(urlInstagram) //Instagram Url
            fragment.requireActivity().startActivity(intent)
        }

        fragment.requireView().findViewById<AppCompatImageView>(R.id.ivYoutube).setOnClickListener {
            val urlYoutube = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(urlYoutube) //Youtube Url
            fragment.requireActivity().startActivity(intent)
        }
        // By the time the click listener runs, the switch has already toggled. Checked therefore
        // means the user is trying to enable it: the switch is reset to off until verification
        // succeeds and saveBiometricSettings turns it back on.
        fragment.requireView().findViewById<SwitchCompat>(R.id.swBiometric).setOnClickListener {
            if (fragment.requireView().findViewById<SwitchCompat>(R.id.swBiometric).isChecked) {
                fragment.requireView().findViewById<SwitchCompat>(R.id.swBiometric).isChecked = false
                val dialog = BiometricPasswordDialog()
                dialog.listener = object : BiometricPasswordDialog.BiometricPasswordListener {
                    override fun onVerify(password: String, dialog: BiometricPasswordDialog) {
                        // The password is stored before verification because saveBiometricSettings
                        // reads it later as the token.
                        biometricPassword = password
                        onVerifyPasswordForBiometric(dialog)
                    }
                }
                dialog.show(activity.supportFragmentManager, dialog.tag)
            } else {
                // Unchecked means the user is trying to disable, so the switch is put back on.
                // Only the Yes button turns it off and deletes the stored records; No leaves both
                // unchanged.
                fragment.requireView().findViewById<SwitchCompat>(R.id.swBiometric).isChecked = true
                val builder = AlertDialog.Builder(fragment.requireContext())
                        .setMessage(fragment.getString(R.string.are_you_sure_you_want_to_disable_biometric))
                builder.setPositiveButton(fragment.getString(R.string.yes)) { _, _ ->
                    fragment.requireView().findViewById<SwitchCompat>(R.id.swBiometric).isChecked = false
                    disableBiometric()

                }
                builder.setNegativeButton(R.string.no, null)
                builder.create().show()
            }
        }
        fragment.requireView().findViewById<CardView>(R.id.cvFAQ).setOnClickListener {
            val intent = Intent(activity, FAQListActivity::class.java)
            activity.startActivity(intent)
        }

    }

    /**
     * Shows the title of the currently selected theme as returned by ThemeManager.
     */
    private fun setSelectedThemeDetails() {
        val theme_title = ThemeManager.getSelectedThemeTitle(fragment.requireContext())
        fragment.mBinding.tvSelectedTheme.text = theme_title
    }

    /**
     * Uses a DialogInterface as the sheet's callback. A dismiss re-runs the topic subscription so
     * any notification changes take effect, while a cancel only logs.
     */
    private fun showNotificationsSettingsBottomSheet() {
        val bottomSheet = NotificationsSettingsBottomSheet(object : DialogInterface {
            override fun dismiss() {
                Timber.v("NotificationsSettingsBottomSheet dismissed")
                subscribeToFirebasePushNotifications()
            }

            override fun cancel() {
                Timber.v("NotificationsSettingsBottomSheet cancelled")
            }
        })
        bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
    }

    /**
     * Reads the selected language's title and flag drawable from LocaleManager, using the
     * activity's base context.
     */
    private fun setSelectedLanguageDetails() {
        val language_title = LocaleManager.getSelectedLanguageTitle(fragment.requireActivity().baseContext)
        fragment.mBinding.tvSelectedLanguage.text = language_title

        val flag_drawable = LocaleManager.getSelectedLanguageFlag(fragment.requireActivity().baseContext)
        fragment.mBinding.ivFlag.setImageResource(flag_drawable)
    }

    private fun showSelectLanguageDialog() {
        val dialog = SelectLanguageDialog.newInstance(object : SelectLanguageDialog.LanguageChangeListener {
            override fun onLanguageChange() {
                // Recreating the activity rebuilds this screen with the new language.
                fragment.activity?.recreate()
            }
        })
        dialog.show(fragment.requireActivity().supportFragmentManager, dialog.tag)
    }

    private fun showSelectThemeDialog() {
        val dialog = SelectThemeDialog(object : DialogInterface {
            override fun dismiss() {
                // Any dismiss of the theme dialog recreates the activity, so the chosen theme is
                // reapplied.
                fragment.activity?.recreate()
            }

            override fun cancel() {
            }
        })
        dialog.show(fragment.requireActivity().supportFragmentManager, dialog.tag)
    }

    private fun openChangePasswordActivityForPublicUser() {
        val intent = Intent(activity, PublicChangePasswordActivity::class.java)
        activity.startActivity(intent)
    }

    private fun openUserGuideActivity() {
        // Uses fragment.activity rather than the cached field, so a detached fragment skips
        // startActivity through the safe call.
        val intent = Intent(fragment.activity, UserGuideListActivity::class.java)
        fragment.activity?.startActivity(intent)
    }

    fun openChangePasswordActivityForPoliceUser() {
        val intent = Intent(activity, PoliceChangePasswordActivity::class.java)
        activity.startActivity(intent)
    }

    private fun policeUserChangePasswordListener(): ForgotPmisPasswordDialogLogic.ChangePasswordListener {
        return object : ForgotPmisPasswordDialogLogic.ChangePasswordListener {
            override fun onSubmit(computerCode: Int, currentPassword: String,
                                  newPassword: String, confirmedNewPassword: String) {

            }
        }
    }

    /**
     * Reads the live session. Without one, the panic card is hidden. With panic mode enabled, the
     * service is restarted and the info view follows isPanicModeStarted: started shows the started
     * info, and not started shows the enabled info. The disable button is shown either way;
     * otherwise the idle UI is restored.
     */
    fun checkPanicModeStatus() {
        sessionVM.session?.let {
            fragment.requireView().findViewById<CardView>(R.id.cvPanicMode).visibility = View.VISIBLE
            if (it.isPanicModeEnabled) {
                // Restart the panic mode service shortly after stopping it
                val i = Intent(activity, PanicModeService::class.java)
                i.putExtra("action", PanicModeService.ACTION_STOP_FOREGROUND_SERVICE)
                PanicModeService.stopWork(activity, i)
                // Handler() uses the calling thread's Looper. The 200 ms delay queues the start
                // request after the stop request.
                Handler().postDelayed({
                    val i = Intent(activity, PanicModeService::class.java)
                    i.putExtra("action", PanicModeService.ACTION_START_FOREGROUND_SERVICE)
                    PanicModeService.enqueueWork(activity, i)
                }, 200)
                Timber.v("isPanicModeStarted " + it.isPanicModeStarted)
                if (it.isPanicModeStarted) {
                    fragment.showPanicModeStartedInfo(true)
                    fragment.showPanicModeEnabledInfo(false)
                } else {
                    fragment.showPanicModeStartedInfo(false)
                    fragment.showPanicModeEnabledInfo(true)
                }
                fragment.requireView().findViewById<AppCompatButton>(R.id.btnPanicEnabled).visibility = View.GONE
                fragment.requireView().findViewById<AppCompatButton>(R.id.btnPanicDisabled).visibility = View.VISIBLE
            } else {
                onStopPanicModeUI()
            }
            return
        }
        fragment.requireView().findViewById<CardView>(R.id.cvPanicMode).visibility = View.GONE
    }

    /**
     * On resume, only the disabled case is handled, by restoring the idle UI. An enabled state or
     * a missing session leaves the views as they are.
     */
    fun checkPanicModeStatusOnResume() {
        sessionVM.session?.let {
            if (!it.isPanicModeEnabled) {
                onStopPanicModeUI()
                return
            }

        }
    }

    /**
     * Idle panic UI: both info views hidden, the enable button shown and the disable button
     * hidden.
     */
    fun onStopPanicModeUI() {
        fragment.showPanicModeEnabledInfo(false)
        fragment.showPanicModeStartedInfo(false)
        fragment.requireView().findViewById<AppCompatButton>(R.id.btnPanicEnabled).visibility = View.VISIBLE
        fragment.requireView().findViewById<AppCompatButton>(R.id.btnPanicDisabled).visibility = View.GONE
    }


    /**
     * Registers both broadcast observers, syncs the UI with the session, then builds one
     * non-cancelable waiting dialog that every tap of the enable button reuses.
     */
    fun setupPanicMode() {
        initLDBroadCastReceiverPanicModeStarted()
        initLDBroadCastReceiverPanicModeEnd()
        checkPanicModeStatus()
        val fm = activity.supportFragmentManager
        val text = activity.getString(R.string.waiting_for_gps_to_be_ready)
        val waitingGPS = CProgressBar.newInstance(text)
        waitingGPS.isCancelable = false
        fragment.requireView().findViewById<AppCompatButton>(R.id.btnPanicEnabled).setOnClickListener {
            // Dismisses the shared instance if it is still added, so a repeated tap does not show
            // the same dialog twice.
            if (waitingGPS.isAdded) {
                waitingGPS.dismiss()
            }
            GPSLock = false
            waitingGPS.show(fm, null)
            // onGPSReady closes the waiting dialog, stores the fix and sends the start request.
            // isGPSEnabled(false) closes it and shows the GPS dialog instead.
            fragment.configLocationManager(object : GPSCallback {
                override fun onGPSReady(latReady: Double, lonReady: Double) {
                    Timber.v("gpsready$latReady,$lonReady")
                    waitingGPS.dismiss()
                    latitude = latReady
                    longitude = lonReady
                    onStartPanicMode()
                }

                override fun isGPSEnabled(status: Boolean) {
                    if (!status) {
                        GPSLock = true
                        waitingGPS.dismiss()
                        GPSDialogUtils.show(activity)
                    }
                }
            })
        }
        fragment.requireView().findViewById<AppCompatButton>(R.id.btnPanicDisabled).setOnClickListener {
            onStopPanicMode()
        }
    }


    /**
     * Reads the live session and requires it to be non-null.
     */
    fun isPatrollingRunning(): Boolean {
        val s = sessionVM!!.session
        return s!!.isPatrollingStarted
    }

    fun isPanicModeRunning(): Boolean {
        val s = sessionVM!!.session
        return s!!.isPanicModeEnabled
    }

    /**
     * Bound to the view lifecycle owner, so it stops when the view is destroyed. A SUCCESS
     * broadcast switches the info from enabled to started.
     */
    fun initLDBroadCastReceiverPanicModeStarted() {
        val ldBroadCastReceiverStartPanicMode = BroadCastReceiverLiveData(activity, BroadCastReceiverLiveData.FILTER_PANIC_MODE_STARTED)
        ldBroadCastReceiverStartPanicMode.observe(fragment.viewLifecycleOwner, Observer { response: LDResponse<String>? ->
            val status = response?.status
            if (status == LDResponse.Status.SUCCESS) {
                Timber.v("received broadcast panic mode started")
                fragment.showPanicModeEnabledInfo(false)
                fragment.showPanicModeStartedInfo(true)
            }
        })
    }

    /**
     * Resets the UI only if the live session has both panic flags off. It always dismisses the
     * stop-progress dialog if one was created.
     */
    fun initLDBroadCastReceiverPanicModeEnd() {
        val ldBroadCastReceiverStartPanicModeEnd = BroadCastReceiverLiveData(activity, BroadCastReceiverLiveData.FILTER_END_PANIC_MODE)
        ldBroadCastReceiverStartPanicModeEnd.observe(fragment.viewLifecycleOwner, Observer { response: LDResponse<String>? ->
            val status = response?.status
            if (status == LDResponse.Status.SUCCESS) {
                Timber.v("received broadcast panic mode end")

                val session = sessionVM.session
                if (session != null) {
                    if (!session.isPanicModeEnabled && !session.isPanicModeStarted) {
                        onStopPanicModeUI()
                    }
                }
                cProgressBarEndPatrolling?.dismiss()
            }
        })
    }

    /**
     * Shows a non-cancelable progress dialog and sends the stored coordinates through PanicVM,
     * observed with the activity as owner. On SUCCESS with data, the cached session is marked
     * enabled with the returned id, saved and the service started; SUCCESS without data only
     * closes the dialog.
     */
    fun onStartPanicMode() {
        val msg = fragment.getString(R.string.sending_request)
        val cProgressBarSendingRequest = CProgressBar.newInstance(msg)
        cProgressBarSendingRequest.isCancelable = false
        cProgressBarSendingRequest.show(fragment.childFragmentManager, null)
        val request = PanicRequest(latitude.toString(), longitude.toString())
        panicVM.startPanicMode(request).observe(activity) { response ->
            when (response?.status) {
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + response!!.data)
                    cProgressBarSendingRequest.dismiss()
                    response.data?.let { data ->
                        session?.let {
                            // The id saved here is what onStopPanicMode later sends to stop this
                            // panic request.
                            it.isPanicModeEnabled = true
                            it.panicModeId = data
                            sessionVM.saveSession(it)
                            val i = Intent(activity, PanicModeService::class.java)
                            i.putExtra("action", PanicModeService.ACTION_START_FOREGROUND_SERVICE)
                            PanicModeService.enqueueWork(activity, i)
                            fragment.showPanicModeEnabledInfo(true)
                            fragment.showPanicModeStartedInfo(false)
                            fragment.requireView().findViewById<AppCompatButton>(R.id.btnPanicEnabled).visibility = View.GONE
                            fragment.requireView().findViewById<AppCompatButton>(R.id.btnPanicDisabled).visibility = View.VISIBLE
                        }
                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + response!!.error)
                    cProgressBarSendingRequest.dismiss()
                    fragment.showMessage(response.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + response!!.error)
                    cProgressBarSendingRequest.dismiss()
                    fragment.showShortToast(response.error!!)
                }
                // Statuses without a branch leave the dialog as it is.
                LDResponse.Status.LOADING_FINISHED -> {
                    cProgressBarSendingRequest.dismiss()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Needs the cached session and sends its panicModeId. On SUCCESS with data, the id is cleared,
     * both flags are set false and saved, the idle UI is restored and the service stopped. The
     * progress dialog is left for the end broadcast to close.
     */
    fun onStopPanicMode() {
        val msg = fragment.getString(R.string.waiting_to_stop_panic_mode)
        cProgressBarEndPatrolling = CProgressBar.newInstance(msg)
        cProgressBarEndPatrolling!!.isCancelable = false
        cProgressBarEndPatrolling!!.show(fragment.childFragmentManager, null)

        val session = session!!
        val panicModeId = session.panicModeId
        Timber.v(panicModeId)

        panicVM.stopPanicMode(panicModeId).observe(activity) { response ->

            when (response?.status) {

                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + response!!.data)

                    response.data?.let {
                        session.panicModeId = ""
                        session.isPanicModeEnabled = false
                        session.isPanicModeStarted = false
                        sessionVM.saveSession(session)
                        onStopPanicModeUI()
                        val i = Intent(activity, PanicModeService::class.java)
                        i.putExtra("action", PanicModeService.ACTION_STOP_FOREGROUND_SERVICE)
                        PanicModeService.stopWork(activity, i)
                    }
                }

                LDResponse.Status.ERROR -> {
                    Timber.v("error" + response!!.error)
                    cProgressBarEndPatrolling!!.dismiss()
                    fragment.showMessage(response.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + response!!.error)
                    cProgressBarEndPatrolling!!.dismiss()
                    fragment.showShortToast(response.error!!)
                }
                // An expired token logs the user out instead of showing an error.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    LogoutUtils.logout(activity)
                }
                else -> {
                }

            }
        }
    }

    /**
     * Verifies biometricPassword against the public user's userName, or against the police user's
     * pin. The selected language code is sent with the request. ERROR closes only the progress
     * dialog, leaving the password dialog open so the user can retry. SUCCESS closes both, and
     * shows the biometric prompt only when data is non-null.
     */
    fun onVerifyPasswordForBiometric(dialog: BiometricPasswordDialog) {
        val msg = fragment.getString(R.string.sending_request)
        val cProgressBar = CProgressBar.newInstance(msg)
        cProgressBar.isCancelable = false
        cProgressBar.show(fragment.childFragmentManager, null)
        session?.let {
            val userName = if (it.isPublicUser) {
                it.publicUser?.userName.toString()
            } else {
                it.policeUser?.pin.toString()
            }
            val request = BiometricPasswordVerifyRequest(userName = userName,
                    password = biometricPassword)
            val languageCode = LocaleManager.getSelectedLanguageCode(fragment.requireContext())
            commonVM.verifyPasswordForBiometric(languageCode, request).observe(activity) { response ->
                when (response?.status) {
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("m" + response!!.data)
                        dialog.dismiss()
                        cProgressBar.dismiss()

                        if (response.data != null) {
                            fragment.showBiometricPrompt()
                        }
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + response!!.error)
                        cProgressBar.dismiss()
                        fragment.showMessage(response.error!!)
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error" + response!!.error)
                        cProgressBar.dismiss()
                        fragment.showShortToast(response.error!!)
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                        cProgressBar.dismiss()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Biometric counts as enabled exactly when BiometricManager finds a stored record.
     */
    fun isBiometricEnabled(): Boolean {
        return BiometricManager.getInstance(fragment.requireContext()).findOne() != null
    }

    /**
     * Removes every stored Biometric record, not just the current user's.
     */
    fun disableBiometric() {
        BiometricManager.getInstance(fragment.requireContext()).deleteAll()
    }

    /**
     * Picks the user type from the cached session but reads the username from the live session, so
     * both must be non-null. It stores that username with biometricPassword as the token, shows a
     * confirmation and checks the switch.
     */
    fun saveBiometricSettings() {
        val currentSession = sessionVM.session
        session?.let {
            val username = if (it.isPublicUser) {
                currentSession!!.publicUser!!.userName.getNotAvailableIfNullOrBlank()
            } else {
                currentSession!!.policeUser!!.userName.getNotAvailableIfNullOrBlank()
            }
            val biometricManager = BiometricManager.getInstance(fragment.requireContext())
            val biometric = Biometric();
            biometric.userName = username
            biometric.token = biometricPassword
            biometricManager.persist(biometric)
            fragment.showAlertMessage(R.string.biometric_setup_completed)
            fragment.requireView().findViewById<SwitchCompat>(R.id.swBiometric).isChecked = true
        }
    }
}

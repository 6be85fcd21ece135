/*
 * Runs the public-user registration screen for RegistrationActivity. It attaches the click
 * listeners and keeps the chosen profile picture and location. It checks the form, then sends the
 * registration, verification and resend-code requests through PublicUserVM. onPostCreate must run
 * first: it wires the listeners and starts a fetch chain (provinces, then districts, then
 * municipalities) that saves each list through CommonVM, which the location pickers later query by
 * parent id. Every network call is observed as LiveData of LDResponse, with a non-cancelable
 * CProgressBar open until LOADING_FINISHED arrives.
 */
package com.fenriria.nepalpolice.features.generalpublic.registration.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.common.sharedadapter.District
import com.fenriria.nepalpolice.features.common.sharedadapter.Municipality
import com.fenriria.nepalpolice.features.common.sharedadapter.Province
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.DistrictDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.MunicpalityDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.ProvinceDialog
import com.fenriria.nepalpolice.features.generalpublic.registration.dto.RegistrationRequest
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.PublicUserVM
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.sharedpreferences.MetaData
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.DeviceUtils
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.RegexUtils
import com.fenriria.nepalpolice.utils.media.FileUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.io.IOException
import timber.log.Timber

/**
 * Holds the form state the activity's screens share, so the activity must keep this one instance
 * for the life of the screen; the selections are lost if a new instance is made.
 */
class RegistrationActivityLogic(private val activity: RegistrationActivity, private val commonVM: CommonVM,private val publicUserViewModel: PublicUserVM) {
    /**
     * Sent as is in RegistrationRequest, including when null; nothing in this class assigns it, so
     * whoever handles the image result must set it.
     */
    var selectedProfilePic: FileInfo? = null
    /**
     * Required by onValid, and by the district picker's guard before it looks up districts by
     * provinceId.
     */
    var selectedProvince: Province? = null
    /**
     * Reset to null whenever a new province is chosen; required before the municipality picker
     * opens.
     */
    var selectedDistrict: District? = null
    /**
     * Reset to null whenever a new district is chosen; onValid rejects registration while it is
     * null.
     */
    var selectedMunicipality: Municipality? = null
    /**
     * Empty until chooseFromCamera creates the target image file, then holds that file's absolute
     * path so the captured photo can be located afterwards.
     */
    var currentCameraPhotoPath =""

    /**
     * Must be called once the activity's views exist, because every lookup here uses findViewById
     * on the activity's layout.
     */
    fun onPostCreate() {
        activity.setToolbarTitle(activity.getString(R.string.registration))
        activity.findViewById<AppCompatButton>(R.id.btnRegister).setOnClickListener {
            onRegistration()
        }

        activity.findViewById<CircleImageView>(R.id.ivProfilePic).setOnClickListener {
            activity.showPicSelectionMenu()
        }

        activity.findViewById<CardView>(R.id.cvProvince).setOnClickListener {
            val provinceDialog = ProvinceDialog()
            val bundle = Bundle()
            // The province list is handed to the dialog as a JSON string in its arguments, rather
            // than as objects.
            bundle.putString(ProvinceDialog.KEY_PROVINCE, GsonUtils.toString(commonVM.getProvinceList()))
            provinceDialog.arguments = bundle
            provinceDialog.setListener(object : ProvinceDialog.ProvinceListener {
                override fun onSelect(
                    dialog: DialogFragment,
                    province: Province
                ) {
                    selectedProvince = province
                    // A district from the previous province may not belong to the new one, so the
                    // district is dropped and its label blanked; selectedMunicipality is left
                    // unchanged here.
                    selectedDistrict = null
                    activity.setProvince(
                        if (LocaleManager.isEnglishSelected(activity.baseContext)) {
                            province.states?:""
                        } else {
                            province.statesNP?:""
                        }
                    )
                    activity.setDistrict("")
                    dialog.dismiss()
                }
            })
            provinceDialog.show(activity.supportFragmentManager, null)
        }

        activity.findViewById<CardView>(R.id.cvDistrict).setOnClickListener {
            // Blocks the lookup below until a province is chosen. The !! on provinceId still
            // throws if the chosen province carries a null id.
            if (selectedProvince == null) {
                activity.showToast(activity.getString(R.string.please_select_your_province_first))
                return@setOnClickListener
            }

            val districtDialog = DistrictDialog()
            val bundle = Bundle()
            bundle.putString(
                DistrictDialog.KEY_DISTRICT,
                GsonUtils.toString(commonVM.getDistrictListByProvinceId(selectedProvince?.provinceId!!))
            )
            districtDialog.arguments = bundle
            districtDialog.setListener(object : DistrictDialog.DistrictListener {
                override fun onSelect(dialog: DialogFragment, district: District) {
                    selectedDistrict = district
                    // Changing district invalidates the previous municipality, so it is cleared
                    // and its label blanked to keep the chain consistent.
                    selectedMunicipality = null
                    activity.setDistrict(
                        if (LocaleManager.isEnglishSelected(activity.baseContext)) {
                            district.name?:""
                        } else {
                            district.nameNp?:""
                        }
                    )
                    activity.setMunicipality("")
                    dialog.dismiss()
                }

            })
            districtDialog.show(activity.supportFragmentManager, null)
        }

        activity.findViewById<CardView>(R.id.cvMunicipality).setOnClickListener {
            // Same guard pattern as the district picker: a district must exist so districtId can
            // be used below.
            if (selectedDistrict == null) {
                activity.showToast(activity.getString(R.string.please_select_district_first))
                return@setOnClickListener
            }
            val districtDialog = MunicpalityDialog();
            val bundle = Bundle()
            bundle.putString(
                MunicpalityDialog.KEY_MUNICIPALITY,
                GsonUtils.toString(commonVM.getMunicipalityListByDistrictId(selectedDistrict?.districtId!!))
            )
            districtDialog.arguments = bundle
            districtDialog.setListener(object : MunicpalityDialog.MunicipalityListener {
                override fun onSelect(dialog: DialogFragment, municipality: Municipality) {
                    selectedMunicipality = municipality
                    activity.setMunicipality(
                        if (LocaleManager.isEnglishSelected(activity.baseContext)) {
                            municipality.name?:""
                        } else {
                            municipality.nameNp?:""
                        }
                    )
                    // Dismissed by the listener itself, since the dialog only reports the
                    // selection and does not close on its own.
                    dialog.dismiss()
                }
            })
            districtDialog.show(activity.supportFragmentManager, null)
        }

        // Starts the province, district, municipality fetch chain as soon as the listeners are in
        // place.
        getProvinceList()
    }


    /**
     * The image file is created before the camera is launched, so the camera has a file to write
     * into and its path can be stored first.
     */
    fun chooseFromCamera() {
        try {
            val photoFile = FileUtils.createImageFile(activity)
            currentCameraPhotoPath=photoFile.absolutePath
            FileUtils.chooseFromCamera(activity, photoFile, RegistrationActivity.REQUEST_CODE_IMAGE_CAMERA)
        } catch (ex: IOException) {
            Timber.v(ex.message!!)
        }
    }

    /**
     * The picked image comes back to the activity under REQUEST_CODE_IMAGE, separate from the
     * camera's request code.
     */
    fun chooseFromGallery() {
        FileUtils.pickImage(activity, RegistrationActivity.REQUEST_CODE_IMAGE)
    }

    /**
     * First step of the metadata chain. The bar is shown at once instead of waiting for a LOADING
     * status, and is dismissed on LOADING_FINISHED. Only a SUCCESS carrying data continues to
     * getDistrictList, so any error stops the chain and leaves districts and municipalities
     * unfetched.
     */
    fun getProvinceList() {
        val fragmentManager = activity.supportFragmentManager
        val bar =
            CProgressBar.newInstance(activity.getString(R.string.fetching_province))
        bar.isCancelable = false
        bar.show(fragmentManager, null)

        commonVM.fetchProvinceList().observe(activity, Observer {
            // LOADING has no branch here because the bar is already visible; a null response also
            // falls through without action.
            when (it?.status) {
                LDResponse.Status.LOADING_FINISHED -> {
                    bar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + it.data)
                    if (it.data != null) {
                        // Each step builds a fresh MetaData holding only its own list before
                        // passing it to saveMetaData.
                        val metaData = MetaData()
                        metaData.provinceList = ArrayList(it.data!!)
                        commonVM.saveMetaData(metaData)
                        getDistrictList()
                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + it.error)
                    activity.showToast(it.error!!)
                }
                // An expired token shows the server message and then logs the user out through
                // LogoutUtils.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showToast(it.error!!)
                    LogoutUtils.logout(activity)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + it.error)
                    activity.showToast(it.error!!)
                }
            }
        })
    }

    /**
     * Second step, started only after provinces were saved; on success with data it moves on to
     * getMunicipalityList.
     */
    fun getDistrictList() {
        val fragmentManager = activity.supportFragmentManager
        val bar =
            CProgressBar.newInstance(activity.getString(R.string.fetching_district))
        bar.isCancelable = false
        bar.show(fragmentManager, null)

        commonVM.fetchDistrictList().observe(activity, Observer {
            when (it?.status) {
                LDResponse.Status.LOADING_FINISHED -> {
                    bar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + it.data)
                    if (it.data != null) {
                        val metaData = MetaData()
                        metaData.districtList = ArrayList(it.data!!)
                        commonVM.saveMetaData(metaData)
                        getMunicipalityList()
                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + it.error)
                    activity.showToast(it.error!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showToast(it.error!!)
                    LogoutUtils.logout(activity)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + it.error)
                    activity.showToast(it.error!!)
                }
            }
        })
    }

    /**
     * Final step of the chain; after saving municipalities nothing further is started.
     */
    fun getMunicipalityList() {
        val fragmentManager = activity.supportFragmentManager
        val bar =
            CProgressBar.newInstance(activity.getString(R.string.fetching_municipality))
        bar.isCancelable = false
        bar.show(fragmentManager, null)

        commonVM.fetchMunicipalityList().observe(activity, Observer {
            when (it?.status) {
                LDResponse.Status.LOADING_FINISHED -> {
                    bar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + it.data)
                    if (it.data != null) {
                        val metaData = MetaData()
                        metaData.municipalityList = ArrayList(it.data!!)
                        commonVM.saveMetaData(metaData)
                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + it.error)
                    activity.showToast(it.error!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showToast(it.error!!)
                    LogoutUtils.logout(activity)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + it.error)
                    activity.showToast(it.error!!)
                }
            }
        })
    }

    /**
     * Does nothing unless onValid passes. Because onValid has already rejected null province,
     * district and municipality, the !! assertions below hold for the selections themselves.
     * Unlike the fetch chain, the bar is shown on LOADING and hidden on LOADING_FINISHED. This
     * observer has no TOKEN_EXPIRED branch.
     */
    fun onRegistration() {
        if (onValid()) {
            val fragmentManager = activity.supportFragmentManager
            val bar =
                CProgressBar.newInstance(activity.getString(R.string.sending_request))
            bar.isCancelable = false
            // Email is trimmed before sending, matching what onValid checked, but names, mobile
            // number and password are sent exactly as typed; the platform value is fixed to
            // android.
            val request = RegistrationRequest(
                selectedProfilePic,
                activity.findViewById<TextInputEditText>(R.id.etFirstName).text.toString(),
                activity.findViewById<TextInputEditText>(R.id.etLastName).text.toString(),
                DeviceUtils.getDeviceId(activity),
                selectedProvince!!.provinceId,
                selectedDistrict!!.districtId,
                selectedMunicipality!!.municipalityId,
                activity.findViewById<TextInputEditText>(R.id.etMobileNumber).text.toString(),
                activity.findViewById<TextInputEditText>(R.id.etEmail).text.toString().trim(),
                activity.findViewById<AppCompatEditText>(R.id.etPassword).text.toString(),
                "android"
            )

            // The selected language code goes with the request, presumably so server messages
            // arrive in the user's language.
            publicUserViewModel.sendRegistrationRequest(LocaleManager.getSelectedLanguageCode(activity.baseContext),
                request)
                .observe(activity, Observer {
                    when (it?.status) {
                        LDResponse.Status.LOADING -> {
                            bar.show(fragmentManager, null)
                        }
                        LDResponse.Status.LOADING_FINISHED -> {
                            bar.dismiss()
                        }
                        LDResponse.Status.SUCCESS -> {
                            Timber.v("m" + it.data)
                            // The server's success text is shown with a single OK button; the
                            // negative button is passed as null and its handler does nothing.
                            AlertDialogUtils.show(
                                activity,
                                activity.getString(R.string.ok),
                                null,
                                it.data,
                                object : AlertDialogUtils.AlertDialogListener {
                                    override fun onPositiveButtonClick(dialog: AlertDialog) {
                                        // The email is read from the field again at click time,
                                        // and the trimmed value is passed with the server message
                                        // to the verification code dialog.
                                        activity.showRegistrationCodeDialog(
                                            it.data!!,
                                            activity.findViewById<TextInputEditText>(R.id.etEmail)
                                                .text.toString().trim()
                                        )
                                        dialog.dismiss()
                                    }

                                    override fun onNegativeButtonClick(dialog: AlertDialog) {

                                    }
                                })
                        }
                        LDResponse.Status.ERROR -> {
                            Timber.v("error" + it.error)
                            activity.showMessage(it.error!!)
                        }
                        LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                            Timber.v("error" + it.error)
                            activity.showToast(it.error!!)
                        }
                    }
                })
        }
    }

    /**
     * Sends the email and the code the user typed. On success, OK opens LoginActivity and finishes
     * this activity, so Back does not return to the registration form.
     */
    fun onVerifiedUser(email: String, verificationCode: String) {
        val fragmentManager = activity.supportFragmentManager
        val bar =
            CProgressBar.newInstance(activity.getString(R.string.verifying))
        bar.isCancelable = false
        // Logs the device id only; it is not part of VerificationRequest.
        Timber.v("Device Id ${DeviceUtils.getDeviceId(activity)}")
        val request = VerificationRequest(
            email,
            verificationCode
        )

        publicUserViewModel.sendUserVerificationRequest(LocaleManager.getSelectedLanguageCode(activity.baseContext),request)
            .observe(activity, Observer {
                when (it?.status) {
                    LDResponse.Status.LOADING -> {
                        bar.show(fragmentManager, null)
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                        bar.dismiss()
                    }
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("m" + it.data)
                        AlertDialogUtils.show(
                            activity,
                            activity.getString(R.string.ok),
                            null,
                            it.data,
                            object : AlertDialogUtils.AlertDialogListener {
                                override fun onPositiveButtonClick(dialog: AlertDialog) {
                                    activity.startActivity(
                                        Intent(
                                            activity,
                                            LoginActivity::class.java
                                        )
                                    )
                                    // finish runs before dismiss; the dialog is still dismissed
                                    // explicitly so it does not outlive the finishing activity.
                                    activity.finish()
                                    dialog.dismiss()
                                }

                                override fun onNegativeButtonClick(dialog: AlertDialog) {

                                }
                            })
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + it.error)
                        activity.showMessage(it.error!!)
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error" + it.error)
                        activity.showToast(it.error!!)
                    }
                }
            })
    }

    /**
     * Checks fields in a fixed order and stops at the first failure. Each failure sets an error on
     * the field (on the TextInputLayout for password fields) and shows a message, so the user sees
     * one problem at a time. The order is names, mobile, email, location, then passwords.
     */
    fun onValid(): Boolean {
        if (TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etFirstName).text)) {
            activity.findViewById<TextInputEditText>(R.id.etFirstName)
                .error = activity.getString(R.string.field_is_empty)
            activity.showMessage(activity.getString(R.string.first_name_is_empty))
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etLastName).text)) {
            activity.findViewById<TextInputEditText>(R.id.etLastName)
                .error = activity.getString(R.string.field_is_empty)
            activity.showMessage(activity.getString(R.string.last_name_is_empty))
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etMobileNumber).text)) {
            activity.findViewById<TextInputEditText>(R.id.etMobileNumber)
                .error = activity.getString(R.string.field_is_empty)
            activity.showMessage(activity.getString(R.string.mobile_number_is_empty))
            return false
        }

        // Earlier checks already rejected an empty number, so only the length test matters here.
        // It counts characters, not digits: "98412345" (8) fails, while any 10 characters pass.
        if (!TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etMobileNumber).text)
            && activity.findViewById<TextInputEditText>(R.id.etMobileNumber).text.toString().length != 10
        ) {
            activity.findViewById<TextInputEditText>(R.id.etMobileNumber)
                .error = activity.getString(R.string.should_be_10_digits)
            activity.showMessage(activity.getString(R.string.mobile_number_should_be_10_digits))
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etEmail).text)) {
            activity.findViewById<TextInputEditText>(R.id.etEmail)
                .error = activity.getString(R.string.field_is_empty)
            activity.showMessage(activity.getString(R.string.email_is_empty))
            return false
        }

        // The email is trimmed before the regex check, so surrounding spaces do not make it
        // invalid; the same trimmed value is what gets sent.
        if (!TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etEmail).text)) {
            if (!RegexUtils.isEmailValid(activity.findViewById<TextInputEditText>(R.id.etEmail).text.toString().trim())) {
                activity.findViewById<TextInputEditText>(R.id.etEmail)
                    .error = activity.getString(R.string.email_is_invalid)
                activity.showMessage(activity.getString(R.string.email_is_invalid))
                return false
            }
        }

        // Location checks come after the text fields, so an empty name is reported before a
        // missing province.
        if (selectedProvince == null) {
            activity.showMessage(activity.getString(R.string.please_select_province))
            return false
        }

        if (selectedDistrict == null) {
            activity.showMessage(activity.getString(R.string.please_select_district))
            return false
        }

        if (selectedMunicipality == null) {
            activity.showMessage(activity.getString(R.string.please_select_municipality))
            return false
        }

        // Password errors go on the TextInputLayout (tilEtPassword), so the message shows below
        // the field's outline.
        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etPassword).text)) {
            activity.findViewById<TextInputLayout>(R.id.tilEtPassword)
                .error = activity.getString(R.string.field_is_empty)
            activity.showMessage(activity.getString(R.string.password_is_empty))
            return false
        }


        if (TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etConfirmPassword).text)) {
            // This string is read but not stored; only the call below shows it.
            activity.getString(R.string.confirmed_new_password_is_blank)
            activity.findViewById<TextInputLayout>(R.id.tilConfirmPassword)
                .error = activity.getString(R.string.field_is_empty)
            activity.showMessage(activity.getString(R.string.confirmed_new_password_is_blank))
            return false
        }

        // Both fields are known to be non-empty by now. A mismatch such as "abc12" vs "abc13"
        // marks both layouts with the same error.
        if(!TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etConfirmPassword).text) &&
            !TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etPassword).text)){
            if (activity.findViewById<TextInputEditText>(R.id.etConfirmPassword).text.toString() != activity.findViewById<AppCompatEditText>(R.id.etPassword).text.toString()) {
                activity.findViewById<TextInputLayout>(R.id.tilEtPassword)
                    .error = activity.getString(R.string.passwords_dont_match)
                activity.findViewById<TextInputLayout>(R.id.tilConfirmPassword)
                    .error = activity.getString(R.string.passwords_dont_match)
                activity.showMessage(activity.getString(R.string.passwords_dont_match))
                return false
            }else {

                // Runs only once both entries match. The password rules themselves live in
                // RegexUtils.isPasswordValid.
                if (!RegexUtils.isPasswordValid(
                        activity.findViewById<AppCompatEditText>(R.id.etPassword).text.toString()
                    )
                ) {
                    activity.findViewById<TextInputLayout>(R.id.tilEtPassword)
                        .error = activity.getString(R.string.password_doesnt_match_the_requirement)
                    activity.showMessage(activity.getString(R.string.password_doesnt_match_the_requirement))
                    return false
                }

                // Checks the confirm field against the same rules and marks the confirm layout on
                // failure.
                if(!RegexUtils.isPasswordValid(activity.findViewById<TextInputEditText>(R.id.etConfirmPassword).text.toString())){
                    activity.findViewById<TextInputLayout>(R.id.tilConfirmPassword)
                        .error = activity.getString(R.string.password_doesnt_match_the_requirement)
                    activity.showMessage(activity.getString(R.string.password_doesnt_match_the_requirement))
                    return false
                }
            }
        }
        // Reached only when every check above passed, which is what lets onRegistration assert the
        // selections are non-null.
        return true
    }

    /**
     * Asks the server to send a new code for the given email. On success the server's message is
     * shown in a dialog, not a toast; like registration, there is no TOKEN_EXPIRED branch.
     */
    fun onResendVerificationCode(email: String) {
        val fragmentManager = activity.supportFragmentManager
        val bar =
            CProgressBar.newInstance(activity.getString(R.string.sending_request))
        bar.isCancelable = false

        publicUserViewModel.resendVerificationCode(LocaleManager.getSelectedLanguageCode(activity.baseContext) ,email)
            .observe(activity, Observer {
                when (it?.status) {
                    LDResponse.Status.LOADING -> {
                        bar.show(fragmentManager, null)
                    }
                    LDResponse.Status.LOADING_FINISHED -> {
                        bar.dismiss()
                    }
                    LDResponse.Status.SUCCESS -> {
                        Timber.v("m" + it.data)
                        activity.showMessage(it.data!!)
                    }
                    LDResponse.Status.ERROR -> {
                        Timber.v("error" + it.error)
                        activity.showMessage(it.error!!)
                    }
                    LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                        Timber.v("error" + it.error)
                        activity.showToast(it.error!!)
                    }
                }
            })
    }
}

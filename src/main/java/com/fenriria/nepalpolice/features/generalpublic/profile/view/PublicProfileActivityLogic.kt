/*
 * Drives the public user's profile edit screen for PublicProfileActivity: it wires the click
 * handlers, keeps the chosen birth date, photo, province, district and municipality, checks the
 * form and sends the update. onPostCreate must run first. If CommonVM already holds the province
 * list, it restores the address from the stored session at once. Otherwise it starts a chain of
 * fetches (provinces, then districts, then municipalities) whose last step does that restore. Each
 * selection dialog gets its list as a JSON string built from CommonVM, and onUpdateProfile copies
 * a successful server reply into the session before closing the screen.
 */
package com.fenriria.nepalpolice.features.generalpublic.profile.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.sharedadapter.District
import com.fenriria.nepalpolice.features.common.sharedadapter.DistrictUi
import com.fenriria.nepalpolice.features.common.sharedadapter.Municipality
import com.fenriria.nepalpolice.features.common.sharedadapter.MunicipalityUi
import com.fenriria.nepalpolice.features.common.sharedadapter.Province
import com.fenriria.nepalpolice.features.common.sharedadapter.ProvinceUi
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.DistrictDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.MunicpalityDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.ProvinceDialog
import com.fenriria.nepalpolice.features.generalpublic.family.view.FamilyListActivity
import com.fenriria.nepalpolice.features.generalpublic.profile.dto.ProfileUpdateRequest
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.PublicUserVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.FileInfo
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import com.fenriria.nepalpolice.sharedpreferences.MetaData
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.RegexUtils
import com.fenriria.nepalpolice.utils.media.FileUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

/**
 * Holds no views itself; every form value is read from the activity with findViewById when it is
 * needed, so the layout ids used here must exist in the activity's layout.
 */
class PublicProfileActivityLogic(
    val activity: PublicProfileActivity,
    private val sessionVM: SessionVM,
    private val commonVM: CommonVM,
    private val publicUserVM: PublicUserVM
) {
    /**
     * Absolute path of the file most recently created for a camera capture; it stays empty until
     * chooseFromCamera manages to create one.
     */
    var currentCameraPhotoPath: String = ""
    /**
     * Captured once at construction from SessionVM; the address restore force-unwraps publicUser
     * and its province, district and palika ids, so all of them must be present.
     */
    var session: Session? = sessionVM.session
    /**
     * Birth date parts; month is 1-based here (1..12) and is shifted to 0-based only when passed
     * to the date picker.
     */
    var day: Int = 0
    var month: Int = 0
    var year: Int = 0
    /**
     * Passed unchanged as the request's fileInfo, so null sends no new photo file.
     */
    var selectedProfilePic: FileInfo? = null
    /**
     * Current address picks, each with its name already resolved to English or Nepali; onValid
     * requires all three before anything is submitted.
     */
    var selectedProvince: ProvinceUi? = null
    var selectedDistrict: DistrictUi? = null
    var selectedMunicipality: MunicipalityUi? = null

    /**
     * Must be called once the activity's views exist, since it looks up every clickable card and
     * field by id.
     */
    fun onPostCreate() {
        activity.setToolbarTitle(activity.getString(R.string.profile))
        // Date picker starts at 1990 with today's month and day
        val c = Calendar.getInstance()
        year = 1990
        // Calendar.MONTH is 0-based, so in March it yields 2 and month becomes 3; the DOB click
        // handler subtracts 1 again for the picker.
        month = c[Calendar.MONTH] + 1
        day = c[Calendar.DAY_OF_MONTH]
        activity.findViewById<CardView>(R.id.cvDOB)
            .setOnClickListener {
                activity.showDatePicker(year, month - 1, day)
            }

        // Submitting goes through onUpdateProfile, which validates the form before sending
        // anything.
        activity.findViewById<AppCompatButton>(R.id.btnRegister)
            .setOnClickListener {
                onUpdateProfile()
            }
        activity.findViewById<CircleImageView>(R.id.ivProfilePic)
            .setOnClickListener {
                activity.showPicSelectionMenu()
            }
        activity.findViewById<CardView>(R.id.cvProvince)
            .setOnClickListener {
                // The province list is serialized with GsonUtils and handed to the dialog through
                // its fragment arguments.
                val dialog = ProvinceDialog()
                val bundle = Bundle()
                bundle.putString(ProvinceDialog.KEY_PROVINCE, GsonUtils.toString(commonVM.getProvinceList()))
                dialog.arguments = bundle
                dialog.setListener(object : ProvinceDialog.ProvinceListener {
                    override fun onSelect(dialog: DialogFragment, province: Province) {
                        // The display name is fixed at selection time from the current locale:
                        // states for English, statesNP otherwise.
                        selectedProvince = ProvinceUi(
                            province.provinceId,
                            if (LocaleManager.isEnglishSelected(activity.baseContext)) province.states else province.statesNP
                        )
                        // Changing the province invalidates the district, so the pick and its
                        // label are cleared; the municipality card stays blocked until a new
                        // district is chosen.
                        selectedDistrict = null
                        activity.setProvince(selectedProvince!!.states!!)
                        activity.setDistrict("")
                        dialog.dismiss()
                    }
                })
                dialog.show(activity.supportFragmentManager, null)
            }
        activity.findViewById<CardView>(R.id.cvDistrict)
            .setOnClickListener {
                // Districts are filtered by the chosen province id, so a province must be picked
                // first; the labelled return only leaves this click listener.
                if (selectedProvince == null) {
                    activity.showShortToast(R.string.please_select_your_province_first)
                    return@setOnClickListener
                }
                val dialog = DistrictDialog()
                val bundle = Bundle()
                bundle.putString(
                    DistrictDialog.KEY_DISTRICT,
                    GsonUtils.toString(commonVM.getDistrictListByProvinceId(selectedProvince!!.provinceId!!))
                )
                dialog.arguments = bundle
                dialog.setListener(object : DistrictDialog.DistrictListener {
                    override fun onSelect(dialog: DialogFragment, district: District) {
                        // The district keeps its provinceId alongside the localized name.
                        selectedDistrict =
                            DistrictUi(
                                district.districtId,
                                if (LocaleManager.isEnglishSelected(activity.baseContext)) district.name else district.nameNp,
                                district.provinceId
                            )
                        // A new district makes the previous municipality pick meaningless, so it
                        // is cleared and its label is blanked.
                        selectedMunicipality = null
                        activity.setDistrict(selectedDistrict!!.name!!)
                        activity.setMunicipality("")
                        dialog.dismiss()
                    }
                })
                dialog.show(activity.supportFragmentManager, null)
            }
        activity.findViewById<CardView>(R.id.cvMunicipality)
            .setOnClickListener {
                // Municipalities are listed by district id, so the same guard applies one level
                // down.
                if (selectedDistrict == null) {
                    activity.showShortToast(R.string.please_select_district_first)
                    return@setOnClickListener
                }
                val dialog = MunicpalityDialog()
                val bundle = Bundle()
                bundle.putString(
                    MunicpalityDialog.KEY_MUNICIPALITY,
                    GsonUtils.toString(commonVM.getMunicipalityListByDistrictId(selectedDistrict!!.districtId!!))
                )
                dialog.arguments = bundle
                dialog.setListener(object : MunicpalityDialog.MunicipalityListener {
                    override fun onSelect(dialog: DialogFragment, municipality: Municipality) {
                        // The municipality is the last level, so picking one clears nothing
                        // further.
                        selectedMunicipality =
                            MunicipalityUi(
                                municipality.municipalityId,
                                if (LocaleManager.isEnglishSelected(activity.baseContext)) municipality.name else municipality.nameNp,
                                municipality.districtId
                            )
                        activity.setMunicipality(selectedMunicipality!!.name!!)
                        dialog.dismiss()
                    }
                })
                dialog.show(activity.supportFragmentManager, null)
            }
        // With no cached provinces the session's ids cannot be resolved yet, so getProvinceList
        // fetches all three levels and restores the address at the end of that chain; otherwise
        // the cached lists must already contain the session's ids.
        if (commonVM.getProvinceList().isNullOrEmpty()) {
            getProvinceList()
        } else {
            setProvince(session!!.publicUser!!.province!!)
            setDistrict(session!!.publicUser!!.district!!)
            setMunicipality(session!!.publicUser!!.palika!!)
        }
        // Runs in both branches, so the text fields are filled at once even while the lists are
        // still loading.
        activity.setDetails(session!!.publicUser!!)
        activity.findViewById<CardView>(R.id.cvFamily)
            .setOnClickListener {
                val intent = Intent(activity, FamilyListActivity::class.java)
                activity.startActivity(intent)
            }
    }

    /**
     * Resolves the id against CommonVM's cached list, then stores the pick and updates the label;
     * it is called with the session's stored ids when the address is restored.
     */
    fun setProvince(provinceId: Long) {
        Timber.v("province id is $provinceId")
        val provinceUi = commonVM.getProvinceById(provinceId)
        selectedProvince = ProvinceUi(
            provinceUi.provinceId,
            if (LocaleManager.isEnglishSelected(activity.baseContext)) provinceUi.states else provinceUi.statesNP
        )
        activity.setProvince(selectedProvince!!.states!!)
    }

    /**
     * Same resolution as setProvince one level down; the id is expected in the cached district
     * list.
     */
    fun setDistrict(districtId: Long) {
        val districtUi = commonVM.getDistrictById(districtId)
        selectedDistrict = DistrictUi(
            districtUi.districtId,
            if (LocaleManager.isEnglishSelected(activity.baseContext)) districtUi.name else districtUi.nameNp,
            districtUi.provinceId
        )
        activity.setDistrict(selectedDistrict!!.name!!)
    }

    /**
     * Same pattern for the palika id, looked up in the cached municipality list.
     */
    fun setMunicipality(municipalityId: Long) {
        val municipalityUi = commonVM.getMunicipalityById(municipalityId)
        selectedMunicipality =
            MunicipalityUi(
                municipalityUi.municipalityId,
                if (LocaleManager.isEnglishSelected(activity.baseContext)) municipalityUi.name else municipalityUi.nameNp,
                municipalityUi.districtId
            )
        activity.setMunicipality(selectedMunicipality!!.name!!)
    }

    /**
     * If createImageFile throws IOException, the camera is not launched, currentCameraPhotoPath
     * keeps its previous value and the failure is only logged.
     */
    fun chooseFromCamera() {
        try {
            val file: File = FileUtils.createImageFile(activity)
            currentCameraPhotoPath = file.absolutePath
            FileUtils.chooseFromCamera(activity, file, PublicProfileActivity.REQUEST_CODE_IMAGE_CAMERA)
        } catch (e: IOException) {
            Timber.v(e.message!!)
        }
    }

    /**
     * Tags the pick with REQUEST_CODE_IMAGE so its result can be told apart from camera results,
     * which use REQUEST_CODE_IMAGE_CAMERA.
     */
    fun chooseFromGallery() {
        FileUtils.pickImage(activity, PublicProfileActivity.REQUEST_CODE_IMAGE)
    }

    /**
     * Expects a 1-based month, since onUpdateProfile formats month as it is and the DOB click
     * handler subtracts 1 from it.
     */
    fun setDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
        activity.setDate(year, month, day)
    }

    // Provinces, districts and municipalities are fetched one after another
    fun getProvinceList() {
        val supportFragmentManager = activity.supportFragmentManager
        // Non-cancelable, so the form cannot be used half-initialized; it is dismissed only when
        // LOADING_FINISHED arrives.
        val progressBar = CProgressBar.newInstance(activity.getString(R.string.fetching_province))
        progressBar.isCancelable = false
        progressBar.show(supportFragmentManager, null)
        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
        commonVM.fetchProvinceList().observe(activity, { response ->
            when (response?.status) {
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${response.data}")
                    if (response.data != null) {
                        val metaData = MetaData()
                        // Only the province list is set on this MetaData, and the district fetch
                        // starts only after it is saved.
                        metaData.provinceList = response.data as ArrayList<Province>
                        commonVM.saveMetaData(metaData)
                        getDistrictList()
                    }
                }
                // An expired token shows the message and then logs the user out.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showShortToast(response.error!!)
                    LogoutUtils.logout(activity)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error${response.error}")
                    activity.showShortToast(response.error!!)
                }
                // Error and offline responses only show the message, and the chain stops here, so
                // districts and municipalities are not fetched.
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${response.error}")
                    activity.showShortToast(response.error!!)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Second link of the chain, started only after a successful province fetch; on success it
     * hands on to getMunicipalityList.
     */
    fun getDistrictList() {
        val supportFragmentManager = activity.supportFragmentManager
        val progressBar = CProgressBar.newInstance(activity.getString(R.string.fetching_district))
        progressBar.isCancelable = false
        progressBar.show(supportFragmentManager, null)
        commonVM.fetchDistrictList().observe(activity, { response ->
            when (response?.status) {
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${response.data}")
                    if (response.data != null) {
                        val metaData = MetaData()
                        metaData.districtList = response.data as ArrayList<District>
                        commonVM.saveMetaData(metaData)
                        getMunicipalityList()
                    }
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showShortToast(response.error!!)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error${response.error}")
                    activity.showShortToast(response.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${response.error}")
                    activity.showShortToast(response.error!!)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Last link: once municipalities are saved, all three lists are cached and the session's ids
     * can be turned into labels.
     */
    fun getMunicipalityList() {
        val supportFragmentManager = activity.supportFragmentManager
        val progressBar = CProgressBar.newInstance(activity.getString(R.string.fetching_municipality))
        progressBar.isCancelable = false
        progressBar.show(supportFragmentManager, null)
        commonVM.fetchMunicipalityList().observe(activity, { response ->
            when (response?.status) {
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m${response.data}")
                    if (response.data != null) {
                        val metaData = MetaData()
                        metaData.municipalityList = response.data as ArrayList<Municipality>
                        commonVM.saveMetaData(metaData)
                        // Same restore as the cached branch in onPostCreate; each setter resolves
                        // its own id on its own.
                        setProvince(session!!.publicUser!!.province!!)
                        setDistrict(session!!.publicUser!!.district!!)
                        setMunicipality(session!!.publicUser!!.palika!!)
                    }
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showShortToast(response.error!!)
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error${response.error}")
                    activity.showShortToast(response.error!!)
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error${response.error}")
                    activity.showShortToast(response.error!!)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Nothing is sent when onValid fails; it has already flagged the first bad field.
     */
    fun onUpdateProfile() {
        if (onValid()) {
            val supportFragmentManager = activity.supportFragmentManager
            val progressBar = CProgressBar.newInstance(activity.getString(R.string.sending_request))
            // Unlike the list fetches, this bar is shown only when the request reports LOADING.
            progressBar.isCancelable = false
            // The !! on the address ids relies on onValid having rejected null picks. dob is
            // year/month/day with month and day zero-padded under Locale.US so the digits stay
            // ASCII; year 1990, month 3, day 7 gives 1990/03/07.
            val profileUpdateRequest = ProfileUpdateRequest(
                fileInfo = selectedProfilePic,
                firstName = activity.findViewById<TextInputEditText>(R.id.etFirstName).text.toString(),
                lastName = activity.findViewById<TextInputEditText>(R.id.etLastName).text.toString(),
                province = selectedProvince!!.provinceId,
                district = selectedDistrict!!.districtId,
                palika = selectedMunicipality!!.municipalityId,
                street = activity.findViewById<TextInputEditText>(R.id.etStreet).text.toString(),
                wardNo = activity.findViewById<TextInputEditText>(R.id.etWardNo).text.toString(),
                houseNo = activity.findViewById<TextInputEditText>(R.id.etHouseNo).text.toString(),
                mobileNumber = activity.findViewById<TextInputEditText>(R.id.etMobileNumber).text.toString(),
                email = activity.findViewById<TextInputEditText>(R.id.etEmail).text.toString().trim(),
                dob = "$year/${String.format(Locale.US, "%02d", month)}/${
                    String.format(
                        Locale.US,
                        "%02d",
                        day
                    )
                }"
            )
            Timber.v(GsonUtils.toString(profileUpdateRequest))
            // The selected language code is sent along with the request.
            val selectedLanguageCode = LocaleManager.getSelectedLanguageCode(activity)
            publicUserVM.sendProfileUpdateRequest(selectedLanguageCode, profileUpdateRequest)
                .observe(activity, { response ->
                    when (response?.status) {
                        LDResponse.Status.LOADING -> {
                            progressBar.show(supportFragmentManager, null)
                        }
                        LDResponse.Status.LOADING_FINISHED -> {
                            progressBar.dismiss()
                        }
                        LDResponse.Status.SUCCESS -> {
                            Timber.v("m${response.data}")
                            // A SUCCESS with null data shows nothing and leaves the screen open.
                            val publicUser = response.data
                            if (publicUser != null) {
                                // Reads the session from SessionVM again instead of using the
                                // session field, copies the returned fields into its publicUser
                                // and persists it with saveSession.
                                val session = sessionVM.session!!
                                session.publicUser!!.firstName = publicUser.firstName
                                session.publicUser!!.lastName = publicUser.lastName
                                session.publicUser!!.dateOfBirth = publicUser.dateOfBirth
                                session.publicUser!!.street = publicUser.street
                                session.publicUser!!.wardNo = publicUser.wardNo
                                session.publicUser!!.houseNo = publicUser.houseNo
                                session.publicUser!!.district = publicUser.district
                                session.publicUser!!.province = publicUser.province
                                session.publicUser!!.palika = publicUser.palika
                                session.publicUser!!.profilePhoto = publicUser.profilePhoto
                                session.publicUser!!.mobileNumber = publicUser.mobileNumber
                                sessionVM.saveSession(session)
                                // The screen closes only when the user confirms the success
                                // dialog; the negative handler does nothing.
                                AlertDialogUtils.show(activity, activity.getString(R.string.ok), null,
                                    activity.getString(R.string.profile_updated_successfully),
                                    object : AlertDialogUtils.AlertDialogListener {
                                        override fun onPositiveButtonClick(dialog: AlertDialog) {
                                            dialog.dismiss()
                                            activity.finish()
                                        }

                                        override fun onNegativeButtonClick(dialog: AlertDialog) {
                                        }
                                    })
                            }
                        }
                        // Server errors go through activity.showMessage, while offline responses
                        // use a short toast.
                        LDResponse.Status.ERROR -> {
                            Timber.v("error${response.error}")
                            activity.showMessage(response.error!!)
                        }
                        LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                            Timber.v("error${response.error}")
                            activity.showShortToast(response.error!!)
                        }
                        else -> {
                        }
                    }
                })
        }
    }

    /**
     * Checks fields in a fixed order and returns false at the first failure, so at most one
     * problem is reported per attempt; text fields get an inline error, while the birth date and
     * address picks are reported by message or toast.
     */
    fun onValid(): Boolean {
        if (TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etFirstName).text)) {
            activity.findViewById<TextInputEditText>(R.id.etFirstName)
                .error = activity.getString(R.string.field_is_empty)
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etLastName).text)) {
            activity.findViewById<TextInputEditText>(R.id.etLastName)
                .error = activity.getString(R.string.field_is_empty)
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etStreet).text)) {
            activity.findViewById<TextInputEditText>(R.id.etStreet)
                .error = activity.getString(R.string.field_is_empty)
            return false
        }
        if (TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etMobileNumber).text)) {
            activity.findViewById<TextInputEditText>(R.id.etMobileNumber)
                .error = activity.getString(R.string.field_is_empty)
            return false
        }
        // The number must be exactly 10 characters long, so 9841234567 passes and a 9-digit entry
        // fails; only the length is checked.
        if (!TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etMobileNumber).text) && activity.findViewById<TextInputEditText>(
                R.id.etMobileNumber
            ).text.toString().length != 10
        ) {
            activity.findViewById<TextInputEditText>(R.id.etMobileNumber)
                .error = activity.getString(R.string.should_be_10_digits)
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etEmail).text)) {
            activity.findViewById<TextInputEditText>(R.id.etEmail)
                .error = activity.getString(R.string.field_is_empty)
            return false
        }
        // The email is trimmed before RegexUtils checks it, which matches the trimmed value that
        // is sent.
        if (!TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etEmail).text) && !RegexUtils.isEmailValid(
                activity.findViewById<TextInputEditText>(
                    R.id.etEmail
                ).text.toString().trim()
            )
        ) {
            activity.findViewById<TextInputEditText>(R.id.etEmail)
                .error = activity.getString(R.string.email_is_invalid)
            return false
        }

        // The birth date is checked through the label's text, because year, month and day always
        // hold defaults set in onPostCreate.
        if (TextUtils.isEmpty(activity.findViewById<AppCompatTextView>(R.id.tvDOB).text)) {
            activity.showMessage(activity.getString(R.string.dob_is_empty))
            return false
        }
        // The address picks are checked last; they may already be filled by the session restore.
        if (selectedProvince == null) {
            activity.showShortToast(R.string.please_select_province)
            return false
        }
        if (selectedDistrict == null) {
            activity.showShortToast(R.string.please_select_district)
            return false
        }
        if (selectedMunicipality == null) {
            activity.showShortToast(R.string.please_select_municipality)
            return false
        }

        return true
    }
}

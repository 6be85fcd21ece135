/*
 * Runs a COVID-19 travel form screen for its activity. It holds the choices the user picks (sex,
 * ID type, a permanent and a temporary province, district and municipality, transport choices,
 * date of birth, entry date and time, and GPS location), checks them together with the activity's
 * text fields, and sends the filled CovidForm through CommonVM. onPostCreate must run first,
 * because it reads the CovidForm from the intent and nearly every later method uses that form with
 * !!. A form with a non-null id puts the screen into edit mode and fills it from the stored
 * values. If CommonVM lacks any address list, the lists are fetched in a chain of province, then
 * district, then municipality, and the stored address is restored only after the last one arrives.
 */
package com.fenriria.nepalpolice.features.generalpublic.covid

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.common.sharedadapter.District
import com.fenriria.nepalpolice.features.common.sharedadapter.Municipality
import com.fenriria.nepalpolice.features.common.sharedadapter.Province
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.DistrictDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.MunicpalityDialog
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.ProvinceDialog
import com.fenriria.nepalpolice.features.generalpublic.covid.dto.CovidForm
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.sharedpreferences.MetaData
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.RegexUtils
import java.util.Calendar
import timber.log.Timber

/**
 * Nothing in this class assigns selectedSex, selectedIDType, the three transport choices, location
 * or isGPSEnabled, so they must be set from outside. onValid rejects the form while any required
 * one is still null.
 */
class CovidFormActivityLogic(
    val activity: CovidFormActivity,
    private val sessionVM: SessionVM,
    private val commonVM: CommonVM
) {
    var selectedSex: String? = null
    var selectedIDType: String? = null
    /**
     * Permanent address cascade. In the dialogs, a province pick nulls district and municipality,
     * and a district pick nulls municipality, so a chosen child always belongs to the parent
     * picked before it.
     */
    var selectedProvincePermanent: Province? = null
    var selectedDistrictPermanent: District? = null
    var selectedMunicipalityPermanent: Municipality? = null
    /**
     * Temporary address cascade, kept apart from the permanent one by the same rules.
     */
    var selectedProvinceTemp: Province? = null
    var selectedDistrictTemp: District? = null
    var selectedMunicipalityTemp: Municipality? = null
    var selectedMeansOfTransportForEntry: String? = null
    var selectedTransportType: String? = null
    var selectedMeansOfTransport:String? = null
    /**
     * Must be non-null before saving. onValid refuses the form while it is null, and saveOrUpdate
     * reads its latitude and longitude with !!.
     */
    var location: Location? = null
    var isGPSEnabled: Boolean = false
    /**
     * Date-of-birth parts start with default values, so onValid's null check passes for a new form
     * even if the picker is never opened. setDOBOnEdit overwrites them from the stored dob, with
     * the month one-based.
     */
    private var dobYear: Int? = 1990
    private var dobMonth: Int? = 1
    private var dobDay: Int? = 1
    /**
     * Entry date and time. initDateAndTimeOfEntry fills them with the current moment, and
     * setDateAndTimeOfEntryOnEdit replaces them from the stored arrivedDate.
     */
    var dateOfEntryYear: Int? = null
    var dateOfEntryMonth: Int? = null
    var dateOfEntryDay: Int? = null
    var timeOfEntryHr: Int? = null
    var timeOfEntryMin: Int? = null
    /**
     * Set from the intent in onPostCreate. Every other method except getMunicipalityList uses it
     * with !!, so calling them before onPostCreate throws NullPointerException.
     */
    private var covidForm: CovidForm? = null

    /**
     * Taken once at construction from SessionVM. Exactly one of publicUser and policeUser is
     * filled, chosen by isPublicUser, and both stay null when there is no session.
     */
    private var session: Session? = null
    private var publicUser : PublicUser? = null
    private var policeUser : PoliceUser? = null

    init {
        session = sessionVM.session
        if (session  != null) {
            if ( session!!.isPublicUser) {
               publicUser = session!!.publicUser
            } else {
               policeUser = session!!.policeUser
            }
        }

    }

    /**
     * Explicit accessors for the private date-of-birth parts. Passing null to any setter makes
     * onValid reject the form with the date-of-birth message.
     */
    fun getDobYear(): Int? {
        return dobYear
    }

    fun setDobYear(dobYear: Int?) {
        this.dobYear = dobYear
    }

    fun getDobMonth(): Int? {
        return dobMonth
    }

    fun setDobMonth(dobMonth: Int?) {
        this.dobMonth = dobMonth
    }

    fun getDobDay(): Int? {
        return dobDay
    }

    fun setDobDay(dobDay: Int?) {
        this.dobDay = dobDay
    }

    /**
     * Replacing the form here changes what the edit helpers parse and what saveOrUpdate fills and
     * sends.
     */
    fun getCovidForm(): CovidForm? {
        return covidForm
    }

    fun setCovidForm(covidForm: CovidForm?) {
        this.covidForm = covidForm
    }

    /**
     * Order matters here. The form is read first. The default entry date and time are set before
     * initUI and before the edit branch can overwrite them. The address card listeners are
     * attached before any saved address is restored. The cast to the non-null CovidForm throws if
     * the intent lacks the extra, so callers must always pass one.
     */
    fun onPostCreate() {
        covidForm = activity.intent.getSerializableExtra(CovidFormActivity.KEY_TRACKING_FORM) as CovidForm
        activity.setToolbarTitle(activity.getString(R.string.covid_19_form))
        activity.setLogo()
        activity.setBackground()
        initDateAndTimeOfEntry()
        activity.initUI()
        setupPermanentAdress()
        setupTemporaryAddress()
        //edit details page
        if (covidForm!!.id != null) {
            activity.setUpEditUI(covidForm!!)
            setDOBOnEdit()
            setDateAndTimeOfEntryOnEdit()
            activity.findViewById<AppCompatTextView>(R.id.tvSaveOrUpdate).text =
                activity.getString(R.string.update)
        }

        activity.findViewById<CardView>(R.id.cvDOB).setOnClickListener {
            activity.showDOBPicker()
        }
        activity.findViewById<CardView>(R.id.cvDateOfEntry).setOnClickListener {
            activity.showDateOfEntryPicker()
        }

        activity.findViewById<CardView>(R.id.cvTimeOfEntry).setOnClickListener {
            activity.showTimeOfEntryPicker()
        }

        // Validation runs first and stops at the first failing field. saveOrUpdate therefore
        // reaches its !! reads only when every selection and the location are non-null.
        activity.findViewById<CardView>(R.id.cvSave).setOnClickListener {
            if (onValid()) {
                saveOrUpdate()
            }
        }
        // When all three lookup lists are cached, the saved address can be restored at once.
        // Otherwise the lists are fetched, and getMunicipalityList restores the address at the end
        // of that chain. A new form with cached lists needs neither step.
        if (isAddressDataSourceAvailable()) {
            if (covidForm!!.id != null) {
                setAddressOnEdit()
            }
        } else {
            getProvinceList()
        }
        activity.setupLocationManager()

    }

    /**
     * Takes the text before the first T and splits it on dashes into year, month and day. For
     * example, parts "07" and "04" become 7 and 4 through toInt. A value with fewer than two
     * dashes, or with non-numeric parts, throws from get or toInt.
     */
    fun setDOBOnEdit() {
        if (!covidForm!!.dob.isNullOrBlank()) {
            val tmp = covidForm!!.dob!!.split("T").get(0).split("-")
            dobYear = tmp.get(0).toInt()
            dobMonth = tmp.get(1).toInt()
            dobDay = tmp.get(2).toInt()
            activity.setDOB()
        }
    }

    /**
     * arrivedDate must contain a T. The part before it gives year, month and day, and the part
     * after it is split on colons for hour and minute, so a date without a time throws at get(1).
     * Leading zeros vanish in toInt, so "09:05" gives hour 9 and minute 5, and any seconds are
     * ignored.
     */
    fun setDateAndTimeOfEntryOnEdit() {
        if (!covidForm!!.arrivedDate.isNullOrBlank()) {
            val dateTimeArr = covidForm!!.arrivedDate!!.split("T")
            val tmpDate = dateTimeArr.get(0).split("-")
            dateOfEntryYear = tmpDate.get(0).toInt()
            dateOfEntryMonth = tmpDate.get(1).toInt()
            dateOfEntryDay = tmpDate.get(2).toInt()
            val tmpTime = dateTimeArr.get(1).split(":")
            timeOfEntryHr = tmpTime.get(0).toInt()
            timeOfEntryMin = tmpTime.get(1).toInt()
            activity.setDateOfEntry()
            activity.setTimeOfEntry()
        }

    }

    /**
     * Returns true only when CommonVM holds a non-empty province, district and municipality list.
     * Any null or empty list makes the caller refetch the whole chain, starting from provinces.
     */
    fun isAddressDataSourceAvailable(): Boolean {
        if (commonVM.getProvinceList().isNullOrEmpty()) {
            return false
        }
        if (commonVM.getDistrictList().isNullOrEmpty()) {
            return false
        }
        if (commonVM.getMunicipalityList().isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * Looks each stored id up in CommonVM and shows its label: provinces show their states field,
     * while districts and municipalities show their name. A missing id, or a lookup that returns
     * null, throws at !!. Callers therefore run this only once all three lists are available.
     */
    fun setAddressOnEdit() {
        selectedProvincePermanent = commonVM.getProvinceById(covidForm!!.pProvinceId!!.toLong())
        activity.setProvincePermanent(selectedProvincePermanent!!.states!!)

        selectedDistrictPermanent = commonVM.getDistrictById(covidForm!!.pDistrictId!!.toLong())
        activity.setDistrictPermanent(selectedDistrictPermanent!!.name!!)

        selectedMunicipalityPermanent = commonVM.getMunicipalityById(covidForm!!.pPalikaId!!.toLong())
        activity.setMunicipalityPermanent(selectedMunicipalityPermanent!!.name!!)

        selectedProvinceTemp = commonVM.getProvinceById(covidForm!!.tProvinceId!!.toLong())
        activity.setProvinceTemp(selectedProvinceTemp!!.states!!)

        selectedDistrictTemp = commonVM.getDistrictById(covidForm!!.tDistrictId!!.toLong())
        activity.setDistrictTemp(selectedDistrictTemp!!.name!!)

        selectedMunicipalityTemp = commonVM.getMunicipalityById(covidForm!!.tPalikaId!!.toLong())
        activity.setMunicipalityTemp(selectedMunicipalityTemp!!.name!!)
    }

    /**
     * Sets the entry date and time to now in the device's default time zone and pushes them to the
     * labels. In edit mode, setDateAndTimeOfEntryOnEdit runs later in onPostCreate and overwrites
     * them.
     */
    fun initDateAndTimeOfEntry() {
        val calendar: Calendar = Calendar.getInstance()
        dateOfEntryYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based; the month is kept one-based, as the pickers and the edit
        // path keep it.
        dateOfEntryMonth = calendar.get(Calendar.MONTH) + 1
        dateOfEntryDay = calendar.get(Calendar.DAY_OF_MONTH)
        timeOfEntryHr = calendar.get(Calendar.HOUR_OF_DAY)
        timeOfEntryMin = calendar.get(Calendar.MINUTE)
        activity.setDateOfEntry()
        activity.setTimeOfEntry()
    }

    /**
     * Wires the three permanent-address cards as a cascade. Each dialog gets its list as a Gson
     * string in its arguments. The district and municipality lists are filtered by the id of the
     * parent already chosen.
     */
    fun setupPermanentAdress() {

        activity.findViewById<CardView>(R.id.cvProvincePermanent).setOnClickListener {
            val provinceDialog = ProvinceDialog()
            val bundle = Bundle()
            // The province list is serialized when the card is clicked, so the dialog sees
            // whatever CommonVM holds at that moment, even if the fetch chain has not finished.
            bundle.putString(ProvinceDialog.KEY_PROVINCE, GsonUtils.toString(commonVM.getProvinceList()))
            provinceDialog.arguments = bundle
            provinceDialog.setListener(object : ProvinceDialog.ProvinceListener {
                override fun onSelect(dialog: DialogFragment, province: Province) {
                    // Choosing a province, even the same one again, clears district and
                    // municipality so a stale child cannot outlive a parent change. The labels are
                    // blanked to match.
                    selectedProvincePermanent = province
                    selectedDistrictPermanent = null
                    selectedMunicipalityPermanent = null
                    activity.setProvincePermanent(selectedProvincePermanent!!.states!!)
                    activity.setDistrictPermanent("")
                    activity.setMunicipalityPermanent("")
                    dialog.dismiss()

                }
            })
            provinceDialog.show(activity.supportFragmentManager, null)


        }
        activity.findViewById<CardView>(R.id.cvDistrictPermanent).setOnClickListener {
            // Without a province there is no id to filter districts by, so the click only shows a
            // toast and opens no dialog.
            if (selectedProvincePermanent == null) {
                activity.showShortToast(activity.getString(R.string.please_select_your_province_first))
                return@setOnClickListener
            }

            val districtDialog = DistrictDialog()
            val bundle = Bundle()
            bundle.putString(
                DistrictDialog.KEY_DISTRICT,
                GsonUtils.toString(commonVM.getDistrictListByProvinceId(selectedProvincePermanent!!.provinceId!!))
            )
            districtDialog.arguments = bundle
            districtDialog.setListener(object : DistrictDialog.DistrictListener {
                override fun onSelect(dialog: DialogFragment, district: District) {
                    // A new district clears the municipality but keeps the province, since the
                    // district list was already filtered by it.
                    selectedDistrictPermanent = district
                    selectedMunicipalityPermanent = null
                    activity.setDistrictPermanent(selectedDistrictPermanent!!.name!!)
                    activity.setMunicipalityPermanent("")
                    dialog.dismiss()
                }

            })
            districtDialog.show(activity.supportFragmentManager, null)

        }
        activity.findViewById<CardView>(R.id.cvMunicipalityPermanent).setOnClickListener {
            // Municipalities are filtered by district id, so a district must be chosen first.
            if (selectedDistrictPermanent == null) {
                activity.showShortToast((activity.getString(R.string.please_select_district_first)))
                return@setOnClickListener
            }
            val municipalityDialog = MunicpalityDialog()
            val bundle = Bundle()
            bundle.putString(
                MunicpalityDialog.KEY_MUNICIPALITY,
                GsonUtils.toString(commonVM.getMunicipalityListByDistrictId(selectedDistrictPermanent!!.districtId!!))
            )
            municipalityDialog.arguments = bundle
            municipalityDialog.setListener(object : MunicpalityDialog.MunicipalityListener {
                override fun onSelect(dialog: DialogFragment, municipality: Municipality) {
                    selectedMunicipalityPermanent = municipality
                    activity.setMunicipalityPermanent(municipality.name!!)
                    dialog.dismiss() }
            })
            municipalityDialog.show(activity.supportFragmentManager, null)
        }

    }

    /**
     * Same cascade as the permanent address, but it writes only the Temp fields. Its guards report
     * through activity.showToast instead of the showShortToast extension.
     */
    fun setupTemporaryAddress() {

        activity.findViewById<CardView>(R.id.cvProvinceTemp).setOnClickListener {
            val provinceDialog = ProvinceDialog()
            val bundle = Bundle()
            bundle.putString(ProvinceDialog.KEY_PROVINCE, GsonUtils.toString(commonVM.getProvinceList()))
            provinceDialog.arguments = bundle
            provinceDialog.setListener(object : ProvinceDialog.ProvinceListener {
                override fun onSelect(dialog: DialogFragment, province: Province) {
                    // Clearing the temporary children here has no effect on the permanent
                    // selection.
                    selectedProvinceTemp = province
                    selectedDistrictTemp = null
                    selectedMunicipalityTemp = null
                    activity.setProvinceTemp(selectedProvinceTemp!!.states!!)
                    activity.setDistrictTemp("")
                    activity.setMunicipalityTemp("")
                    dialog.dismiss()
                }
            })
            provinceDialog.show(activity.supportFragmentManager, null)


        }
        activity.findViewById<CardView>(R.id.cvDistrictTemp).setOnClickListener {
            if (selectedProvinceTemp == null) {
                activity.showToast(activity.getString(R.string.please_select_your_province_first))
                return@setOnClickListener
            }

            val districtDialog = DistrictDialog()
            val bundle = Bundle()
            bundle.putString(
                DistrictDialog.KEY_DISTRICT,
                GsonUtils.toString(commonVM.getDistrictListByProvinceId(selectedProvinceTemp!!.provinceId!!))
            )
            districtDialog.arguments = bundle
            districtDialog.setListener(object : DistrictDialog.DistrictListener {
                override fun onSelect(dialog: DialogFragment, district: District) {
                    selectedDistrictTemp = district
                    selectedMunicipalityTemp = null
                    activity.setDistrictTemp(selectedDistrictTemp!!.name!!)
                    activity.setMunicipalityTemp("")
                    dialog.dismiss()
                }

            })
            districtDialog.show(activity.supportFragmentManager, null)

        }
        activity.findViewById<CardView>(R.id.cvMunicipalityTemp).setOnClickListener {
            if (selectedDistrictTemp == null) {
                activity.showToast((activity.getString(R.string.please_select_district_first)))
                return@setOnClickListener
            }
            val municipalityDialog = MunicpalityDialog()
            val bundle = Bundle()
            bundle.putString(
                MunicpalityDialog.KEY_MUNICIPALITY,
                GsonUtils.toString(commonVM.getMunicipalityListByDistrictId(selectedDistrictTemp!!.districtId!!))
            )
            municipalityDialog.arguments = bundle
            municipalityDialog.setListener(object : MunicpalityDialog.MunicipalityListener {
                override fun onSelect(dialog: DialogFragment, municipality: Municipality) {
                    selectedMunicipalityTemp = municipality
                    activity.setMunicipalityTemp(municipality.name!!)
                    dialog.dismiss()
                }

            })
            municipalityDialog.show(activity.supportFragmentManager, null)

        }

    }

    /**
     * Copies every field into the same CovidForm object and then sends it, so a failed send still
     * leaves the form updated in memory. The !! reads rely on onValid having passed just before.
     * dob is taken from the label text, not from dobYear, dobMonth and dobDay, so its format is
     * whatever the activity's setDOB writes there.
     */
    fun saveOrUpdate() {
        covidForm!!.firstName =
            activity.findViewById<AppCompatEditText>(R.id.etFirstName).text.toString()
        covidForm!!.lastName = activity.findViewById<AppCompatEditText>(R.id.etLastName).text.toString()
        covidForm!!.sex = selectedSex
        covidForm!!.dob = activity.findViewById<AppCompatTextView>(R.id.tvDOB).text.toString()
        covidForm!!.idType = selectedIDType
        covidForm!!.idNumber = activity.findViewById<AppCompatEditText>(R.id.etIDNumber).text.toString()
        // Ids are turned into Int with toInt before they are stored in the form.
        covidForm!!.pProvinceId = selectedProvincePermanent!!.provinceId!!.toInt()
        covidForm!!.pDistrictId = selectedDistrictPermanent!!.districtId!!.toInt()
        covidForm!!.pPalikaId = selectedMunicipalityPermanent!!.municipalityId!!.toInt()
        covidForm!!.tProvinceId = selectedProvinceTemp!!.provinceId!!.toInt()
        covidForm!!.tDistrictId = selectedDistrictTemp!!.districtId!!.toInt()
        covidForm!!.tPalikaId = selectedMunicipalityTemp!!.municipalityId!!.toInt()
        covidForm!!.mobileNumber = activity.findViewById<AppCompatEditText>(R.id.etMobileNumber).text.toString()
        covidForm!!.contactNumber =
            activity.findViewById<AppCompatEditText>(R.id.etContactNumber).text.toString()
        covidForm!!.email = activity.findViewById<AppCompatEditText>(R.id.etEmail).text.toString()
        // Built from the two labels joined by one space, so the stored format is whatever
        // setDateOfEntry and setTimeOfEntry render, not the parsed fields.
        covidForm!!.arrivedDate =
            activity.findViewById<AppCompatTextView>(R.id.tvDateOfEntry).text.toString() + " " + activity.findViewById<AppCompatTextView>(
                R.id.tvTimeOfEntry
            ).text.toString()

        covidForm!!.arrivedAtBorder =
            activity.findViewById<AppCompatEditText>(R.id.etEntryBorder).text.toString()
        covidForm!!.arrivedFrom = activity.findViewById<AppCompatEditText>(R.id.etArrivedFrom).text.toString()
        covidForm!!.arrivedMeansOfTransportation = selectedMeansOfTransportForEntry
        covidForm!!.transportType = selectedTransportType
        covidForm!!.transportRegisterNo =
            activity.findViewById<AppCompatEditText>(R.id.etTransportRegistrerNo).text.toString()
        covidForm!!.travelTo = activity.findViewById<AppCompatEditText>(R.id.etTravelTo).text.toString()
        covidForm!!.travelThrough = activity.findViewById<AppCompatEditText>(R.id.etTravelThrough).text.toString()
        covidForm!!.travelMeansOfTransportation = selectedMeansOfTransport
        covidForm!!.remarks = activity.findViewById<AppCompatEditText>(R.id.etRemarks).text.toString()
        // Coordinates are stored as decimal strings through Double.toString. location is non-null
        // here only because onValid checked it.
        covidForm!!.createdAtLocationLat = location!!.latitude.toString()
        covidForm!!.createdAtLocationLng = location!!.longitude.toString()

        sendCovidFormRequest()




    }
    /**
     * Observes the LiveData returned by CommonVM, with the activity as lifecycle owner, so updates
     * stop once the activity is destroyed. The progress dialog appears on LOADING, disappears on
     * LOADING_FINISHED, and the user cannot cancel it.
     */
    fun sendCovidFormRequest() {
        val progressBar: CProgressBar =
            CProgressBar.newInstance(activity.getString(R.string.sending_request))
        progressBar.isCancelable = false
        commonVM.sendCovidFormRequest(covidForm!!).observe(activity, Observer {
            when (it?.status) {
                LDResponse.Status.LOADING -> {
                    progressBar.show(activity.supportFragmentManager, null)
                }
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }
                // A non-null result becomes the record's id. The next save then sends the form
                // with that id, and the button reads Update. A null result shows no message.
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + it.data)

                    if (it.data != null) {
                        covidForm!!.id = it.data
                        activity.findViewById<AppCompatTextView>(R.id.tvSaveOrUpdate).text =
                            activity.getString(R.string.update)
                        activity.showMessage((activity.getString(R.string.saved_successfully)))
                    }
                }
                // Error paths use it.error with !!, so these statuses are expected to always carry
                // a message.
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + it.error)
                    activity.showMessage(it.error!!)
                }
                // Shows the error, then hands off to LogoutUtils to end the session.
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showToast(it.error!!)
                    LogoutUtils.logout(activity);
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + it.error)
                    activity.showToast(it.error!!)
                }
                else -> {}
            }
        })
    }

    /**
     * Deletes all stored session data, then opens login with CLEAR_TASK and NEW_TASK, so the
     * existing back stack is discarded and the back button cannot return here.
     */
    fun onLogout() {
        SessionManager.getInstance(activity).deleteAll()
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    /**
     * Checks fields in a fixed order and returns false at the first failure after one message, so
     * the user sees only the first problem. Text fields also get an inline error through setError,
     * while selections get only the message. Every text field is required, including remarks.
     */
    fun onValid(): Boolean {

        if (location == null) {
            activity.showMessage(activity.getString(R.string.gps_may_not_be_ready_please_make_sure_you_have_enabled_gps))
            return false
        }
        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etFirstName).text)) {
            activity.findViewById<AppCompatEditText>(R.id.etFirstName)
                .setError(activity.getString(R.string.field_is_empty))
            activity.showMessage(activity.getString(R.string.first_name_is_empty))
            return false
        }
        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etLastName).text)) {
            activity.findViewById<AppCompatEditText>(R.id.etLastName)
                .setError(activity.getString(R.string.field_is_empty))
            activity.showMessage(activity.getString(R.string.last_name_is_empty))
            return false
        }
        if (selectedSex == null) {
            activity.showMessage(activity.getString(R.string.please_select_gender))
            return false
        }
        // Fires only if a setter has passed null, because these fields start with default values.
        if ( dobYear == null ||  dobMonth == null ||  dobDay == null ) {
            activity.showMessage(activity.getString(R.string.please_select_dob))
            return false
        }
        if (selectedIDType == null) {
            activity.showMessage(activity.getString(R.string.please_select_id_type))
            return false
        }
        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etIDNumber).text)) {
            activity.findViewById<AppCompatEditText>(R.id.etIDNumber)
                .setError(activity.getString(R.string.field_is_empty))
            activity.showMessage(activity.getString(R.string.id_number_is_empty))
            return false
        }
        if (selectedIDType == null) {
            activity.showMessage(activity.getString(R.string.please_select_id_type))
            return false
        }
        // A card is accepted only when all three levels are chosen. Because of the cascade, a
        // later province change leaves the lower levels null and fails here.
        if (selectedProvincePermanent == null || selectedDistrictPermanent == null || selectedMunicipalityPermanent == null) {
            activity.showMessage(activity.getString(R.string.please_select_permanent_address))
            return false
        }

        if (selectedProvinceTemp == null || selectedDistrictTemp == null || selectedMunicipalityTemp == null) {
            activity.showMessage(activity.getString(R.string.please_select_temporary_address))
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etMobileNumber).text)) {
            activity.findViewById<AppCompatEditText>(R.id.etMobileNumber)
                .setError(activity.getString(R.string.field_is_empty))
            activity.showMessage(activity.getString(R.string.mobile_number_is_empty))
            return false
        }
        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etContactNumber).text)) {
            activity.findViewById<AppCompatEditText>(R.id.etContactNumber)
                .setError(activity.getString(R.string.field_is_empty))
            activity.showMessage(activity.getString(R.string.contact_number_is_empty))
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etEmail).text)) {
            activity.findViewById<AppCompatEditText>(R.id.etEmail)
                .setError(activity.getString(R.string.field_is_empty))
            activity.showMessage(activity.getString(R.string.email_is_empty))
            return false
        }

        // The text is trimmed before RegexUtils.isEmailValid checks it. saveOrUpdate stores the
        // text as typed.
        if (!TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etEmail).text)) {
            val email =
                activity.findViewById<AppCompatEditText>(R.id.etEmail).text.toString().trim()
            if (!RegexUtils.isEmailValid(email)) {
                activity.findViewById<AppCompatEditText>(R.id.etEmail)
                    .setError(activity.getString(R.string.email_is_invalid))
                activity.showMessage(activity.getString(R.string.email_is_invalid))
                return false
            }
        }

        // initDateAndTimeOfEntry fills these during onPostCreate, so they are null only if set to
        // null from outside.
        if (dateOfEntryYear == null || dateOfEntryMonth == null || dateOfEntryDay == null ) {
            activity.showMessage(activity.getString(R.string.please_select_date_of_entry))
            return false
        }

        if ( timeOfEntryHr == null || timeOfEntryMin == null) {
            activity.showMessage(activity.getString(R.string.please_select_time_of_entry))
            return false
        }



        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etEntryBorder).text)) {
            activity.findViewById<AppCompatEditText>(R.id.etEntryBorder)
                .setError(activity.getString(R.string.field_is_empty))
            activity.showMessage(activity.getString(R.string.entry_border_is_empty))
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etArrivedFrom).text)) {
            activity.findViewById<AppCompatEditText>(R.id.etArrivedFrom)
                .setError(activity.getString(R.string.field_is_empty))
            activity.showMessage(activity.getString(R.string.arrived_from_is_empty))
            return false
        }

        if (selectedMeansOfTransportForEntry == null) {
            activity.showMessage(activity.getString(R.string.please_select_means_of_transport_for_entry))
            return false
        }

        if (selectedTransportType == null) {
            activity.showMessage(activity.getString(R.string.please_select_transport_type))
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etTransportRegistrerNo).text)) {
            activity.findViewById<AppCompatEditText>(R.id.etTransportRegistrerNo)
                .setError(activity.getString(R.string.field_is_empty))
            activity.showMessage(activity.getString(R.string.transport_register_no_is_empty))
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etTravelTo).text)) {
            activity.findViewById<AppCompatEditText>(R.id.etTravelTo)
                .setError(activity.getString(R.string.field_is_empty))
            activity.showMessage(activity.getString(R.string.travel_to_is_empty))
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etTravelThrough).text)) {
            activity.findViewById<AppCompatEditText>(R.id.etTravelThrough)
                .setError(activity.getString(R.string.field_is_empty))
            activity.showMessage(activity.getString(R.string.travel_through_is_empty))
            return false
        }

        if (selectedMeansOfTransport == null) {
            activity.showMessage(activity.getString(R.string.please_select_means_of_transport))
            return false
        }

        if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.etRemarks).text)) {
            activity.findViewById<AppCompatEditText>(R.id.etRemarks)
                .setError(activity.getString(R.string.field_is_empty))
            activity.showMessage(activity.getString(R.string.remarks_is_empty))
            return false
        }






        return true


    }


    /**
     * First link of the fetch chain. Its progress dialog is shown right away rather than on
     * LOADING. On success the provinces are saved through a MetaData that holds just that list,
     * and getDistrictList starts. An error, missing internet or an expired token ends the chain,
     * leaving the later lists unfetched.
     */
    fun getProvinceList() {
        val progressBar: CProgressBar =
            CProgressBar.newInstance(activity.getString(R.string.fetching_province))
        progressBar.isCancelable = false
        progressBar.show(activity.supportFragmentManager, null)
        commonVM.fetchProvinceList().observe(activity, Observer {
            when (it?.status) {
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + it.data)

                    if (it.data != null) {
                        val metaData = MetaData()
                        // Only the ArrayList type is checked at runtime, not the element type.
                        // Data of another runtime class throws ClassCastException here.
                        metaData.provinceList = it.data as ArrayList<Province>
                        commonVM.saveMetaData(metaData)
                        getDistrictList()
                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + it.error)
                    activity.showToast(it.error!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showToast(it.error!!)
                    LogoutUtils.logout(activity);
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + it.error)
                    activity.showToast(it.error!!)
                }
                else -> {}
            }
        })
    }

    /**
     * Second link, started only after a successful province fetch. On success it saves the
     * districts and starts getMunicipalityList.
     */
    fun getDistrictList() {
        val progressBar: CProgressBar =
            CProgressBar.newInstance(activity.getString(R.string.fetching_district))
        progressBar.isCancelable = false
        progressBar.show(activity.supportFragmentManager, null)
        commonVM.fetchDistrictList().observe(activity, Observer {
            when (it?.status) {
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + it.data)

                    if (it.data != null) {
                        val metaData = MetaData()
                        // Saved alone in a new MetaData, as with provinces, before the next fetch
                        // begins.
                        metaData.districtList = it.data as ArrayList<District>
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
                    LogoutUtils.logout(activity);
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + it.error)
                    activity.showToast(it.error!!)
                }
                else -> {}
            }
        })
    }

    /**
     * Last link. After saving the municipalities, it restores the stored address for an existing
     * record, which is the deferred half of the branch in onPostCreate. A new record gets no
     * address restore here.
     */
    fun getMunicipalityList() {
        val progressBar: CProgressBar =
            CProgressBar.newInstance(activity.getString(R.string.fetching_municipality))
        progressBar.isCancelable = false
        progressBar.show(activity.supportFragmentManager, null)
        commonVM.fetchMunicipalityList().observe(activity, Observer {
            when (it?.status) {
                LDResponse.Status.LOADING_FINISHED -> {
                    progressBar.dismiss()
                }
                LDResponse.Status.SUCCESS -> {
                    Timber.v("m" + it.data)

                    if (it.data != null) {
                        val metaData = MetaData()
                        metaData.municipalityList = it.data as ArrayList<Municipality>
                        commonVM.saveMetaData(metaData)
                        // The null check on covidForm lets this callback arrive harmlessly when no
                        // form was read, unlike the !! reads elsewhere.
                        if (covidForm != null) {
                            if (covidForm!!.id != null) {
                                setAddressOnEdit()
                            }
                        }
                    }
                }
                LDResponse.Status.ERROR -> {
                    Timber.v("error" + it.error)
                    activity.showToast(it.error!!)
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    activity.showToast(it.error!!)
                    LogoutUtils.logout(activity);
                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Timber.v("error" + it.error)
                    activity.showToast(it.error!!)
                }
                else -> {}
            }
        })
    }

}

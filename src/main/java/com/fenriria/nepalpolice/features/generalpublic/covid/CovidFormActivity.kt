/*
 * Hosts a travel-entry form screen that keeps its answers in a CovidFormActivityLogic object,
 * built in prepareDependency from two activity-scoped view models. Radio-group listeners, date and
 * time pickers and the location observer all write their results into that logic object's fields.
 * The display methods read those fields back to update labels and selections. Because every such
 * use dereferences activityLogic with !!, it has to be assigned in onCreate before any listener
 * fires or picker opens. setUpEditUI fills the views from an existing CovidForm, matching stored
 * choice strings against the same string resources the listeners store.
 */
package com.fenriria.nepalpolice.features.generalpublic.covid

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.covid.dto.CovidForm
import com.fenriria.nepalpolice.features.generalpublic.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.location.FusedLocationLiveData
import com.fenriria.nepalpolice.repositories.CommonRepository
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import java.util.Locale

class CovidFormActivity : BaseActivity() {

    /**
     * Null until prepareDependency runs; all reads below use !! or ?.!!, so touching it earlier
     * throws a NullPointerException.
     */
    var activityLogic: CovidFormActivityLogic? = null
    /**
     * Created at most once, on the first setupLocationManager call that passes the permission
     * check; the null test there keeps repeat calls from adding a second observer.
     */
    var ldLocation: FusedLocationLiveData? = null

    companion object {
        val KEY_TRACKING_FORM = "KEY_TRACKING_FORM"
        /**
         * Date format handed to DateAndTimeUtils for both the birth date and entry date labels:
         * four-digit year, then two-digit month and day, joined by hyphens.
         */
        val PATTERN = "yyyy-MM-dd"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before prepareDependency so that any findViewById reached from
        // the logic's start-up resolves against this layout.
        setContentView(R.layout.tracking_form)
        prepareDependency()
    }

    fun prepareDependency() {
        // Factories are needed because these view models take constructor arguments;
        // ViewModelProvider scoped to this activity hands back the same instance after a
        // configuration change.
        val sessionVMFactory = SessionVMFactory(application)
        val sessionVm =
            ViewModelProvider(this, sessionVMFactory).get(
                SessionVM::class.java
            )
        val commonRepository =
            CommonRepository.getInstance(application)
        val comomVmFactory = CommonVMFactory(application, commonRepository)
        val commonVm = ViewModelProvider(this, comomVmFactory).get(CommonVM::class.java)
        // The activity passes itself so the logic object can call back into the UI methods below;
        // onPostCreate runs only once the field is assigned.
        activityLogic = CovidFormActivityLogic(this, sessionVm, commonVm)
        activityLogic!!.onPostCreate()
    }

    /**
     * setSupportActionBar must come first, otherwise supportActionBar is null and the !! accesses
     * throw. The up arrow is routed to onBackPressed instead of relying on a parent activity.
     */
    fun setToolbarTitle(title: String) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Permissions are only checked here, never requested, so if both are denied this returns and
     * nothing is observed until it is called again. Below API 23 the check is skipped because
     * permissions are granted at install time.
     */
    fun setupLocationManager() {
        // Location is only observed when at least one location permission is granted
        if (Build.VERSION.SDK_INT >= 23 && (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED)
        ) {
            return
        }
        if (ldLocation == null) {
            ldLocation = FusedLocationLiveData(this)
            // Observing with the activity as lifecycle owner means updates arrive only while it is
            // started, and the observer is removed on destroy.
            ldLocation!!.observe(this,
                Observer<Location?> { loc ->
                    if (loc == null) {
                        // A null location is treated as GPS being off. The dialog is shown again
                        // on every null emission, so several nulls in a row can stack dialogs.
                        activityLogic!!.isGPSEnabled = false
                        AlertDialogUtils.show(this,
                            getString(R.string.settings),
                            null,
                            getString(R.string.please_enable_gps),
                            object : AlertDialogUtils.AlertDialogListener {
                                override fun onPositiveButtonClick(dialog: AlertDialog) {
                                    // Opens the system location-source settings screen; the dialog
                                    // is dismissed after launch so it is gone when the user
                                    // returns.
                                    val intent =
                                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    startActivity(intent)
                                    dialog.dismiss()
                                }

                                override fun onNegativeButtonClick(dialog: AlertDialog) {
                                    dialog.dismiss()
                                }
                            })
                    } else {
                        // Both the flag and the latest fix are pushed into the logic object, which
                        // keeps the most recent non-null location.
                        activityLogic!!.isGPSEnabled = true
                        activityLogic!!.location = loc
                    }
                })
        }
    }

    /**
     * Each listener stores the localized string resource for the checked button, not the view id.
     * An id missing from the when, such as -1 after clearCheck, leaves the previous value in
     * place.
     */
    fun initUI() {
        findViewById<RadioGroup>(R.id.rgSex)
            .setOnCheckedChangeListener { group, checkedId: Int ->
                when (checkedId) {
                    R.id.rbFemale -> activityLogic!!.selectedSex = getString(R.string.female)
                    R.id.rbMale -> activityLogic!!.selectedSex = getString(R.string.male)
                    R.id.rbOther -> activityLogic!!.selectedSex = getString(R.string.other)
                }
            }

        findViewById<RadioGroup>(R.id.rgIdType)
            .setOnCheckedChangeListener { group, checkedId: Int ->
                when (checkedId) {
                    R.id.rbCitizenship -> activityLogic!!.selectedIDType = getString(R.string.citizenship)
                    R.id.rbDrivingLicense -> activityLogic!!.selectedIDType = getString(R.string.driving_license)
                    R.id.rbPassport -> activityLogic!!.selectedIDType = getString(R.string.passport)
                }
            }

        findViewById<RadioGroup>(R.id.rgMeansOfTransportForEntry)
            .setOnCheckedChangeListener { group, checkedId: Int ->
                when (checkedId) {
                    R.id.rbAir -> activityLogic!!.selectedMeansOfTransportForEntry = getString(R.string.air)
                    R.id.rbTrain -> activityLogic!!.selectedMeansOfTransportForEntry = getString(R.string.train)
                    R.id.rbVechicle -> activityLogic!!.selectedMeansOfTransportForEntry = getString(R.string.vehicle)
                }
            }

        findViewById<RadioGroup>(R.id.rgTransportType)
            .setOnCheckedChangeListener { group, checkedId: Int ->
                when (checkedId) {
                    R.id.rbPrivate -> activityLogic!!.selectedTransportType = getString(R.string.private_title)
                    R.id.rbPublic -> activityLogic!!.selectedTransportType = getString(R.string.public_title)
                }
            }

        findViewById<RadioGroup>(R.id.rgMeansOfTransport)
            .setOnCheckedChangeListener { group, checkedId: Int ->
                when (checkedId) {
                    R.id.rbBike -> activityLogic!!.selectedMeansOfTransport = getString(R.string.bike)
                    R.id.rbCar -> activityLogic!!.selectedMeansOfTransport = getString(R.string.car)
                    R.id.rbJeep -> activityLogic!!.selectedMeansOfTransport = getString(R.string.jeep)
                    R.id.rbTruck -> activityLogic!!.selectedMeansOfTransport = getString(R.string.truck)
                    R.id.rbBus -> activityLogic!!.selectedMeansOfTransport = getString(R.string.bus)
                }
            }
    }

    /**
     * Only non-blank values overwrite the edit texts; null or blank fields keep whatever the
     * layout already shows.
     */
    fun setUpEditUI(covidForm: CovidForm) {
        if (!covidForm.firstName.isNullOrBlank()) {
            findViewById<AppCompatEditText>(R.id.etFirstName).setText(covidForm.firstName)
        }
        if(!covidForm.lastName.isNullOrBlank()) {
            findViewById<AppCompatEditText>(R.id.etLastName).setText(covidForm.lastName)
        }
        if(!covidForm.idNumber.isNullOrBlank()) {
            findViewById<AppCompatEditText>(R.id.etIDNumber).setText(covidForm.idNumber)
        }
        if(!covidForm.mobileNumber.isNullOrBlank()) {
            findViewById<AppCompatEditText>(R.id.etMobileNumber).setText(covidForm.mobileNumber)
        }
        if(!covidForm.contactNumber.isNullOrBlank()) {
            findViewById<AppCompatEditText>(R.id.etContactNumber).setText(covidForm.contactNumber)
        }

        if(!covidForm.email.isNullOrBlank()) {
            findViewById<AppCompatEditText>(R.id.etEmail).setText(covidForm.email)
        }
        if(!covidForm.arrivedAtBorder.isNullOrBlank()) {
            findViewById<AppCompatEditText>(R.id.etEntryBorder).setText(covidForm.arrivedAtBorder)
        }
        if(!covidForm.arrivedFrom.isNullOrBlank()) {
            findViewById<AppCompatEditText>(R.id.etArrivedFrom).setText(covidForm.arrivedFrom)
        }
        if(!covidForm.transportRegisterNo.isNullOrBlank()) {
            findViewById<AppCompatEditText>(R.id.etTransportRegistrerNo).setText(covidForm.transportRegisterNo)
        }
        if(!covidForm.travelTo.isNullOrBlank()) {
            findViewById<AppCompatEditText>(R.id.etTravelTo).setText(covidForm.travelTo)
        }
        if(!covidForm.travelThrough.isNullOrBlank()) {
            findViewById<AppCompatEditText>(R.id.etTravelThrough).setText(covidForm.travelThrough)
        }
        if(!covidForm.remarks.isNullOrBlank()) {
            findViewById<AppCompatEditText>(R.id.etRemarks).setText(covidForm.remarks)
        }
        // Unlike the choice fields below, sex has no null check, so any form passed here must have
        // it set. Values are lowercased with the English locale and compared exactly with the
        // resource text, so stored "Male" matches only if R.string.male reads "male" in the
        // current locale.
        var sex = covidForm.sex!!.lowercase(Locale.ENGLISH)
        if(sex == getString(R.string.male)) {
            // RadioGroup.check fires the change listeners from initUI, so if initUI already ran,
            // each match here also updates the matching selected* field on the logic object.
            findViewById<RadioGroup>(R.id.rgSex).check(R.id.rbMale)
        } else if(sex == getString(R.string.female)) {
            findViewById<RadioGroup>(R.id.rgSex).check(R.id.rbFemale)
        } else if(sex == getString(R.string.other)) {
            findViewById<RadioGroup>(R.id.rgSex).check(R.id.rbOther)
        }
        // An unmatched idType string leaves the group as it was; no fallback button is checked.
        if(covidForm.idType != null) {
            var idType = covidForm.idType!!.lowercase(Locale.ENGLISH)
            if (idType == getString(R.string.citizenship)) {
                findViewById<RadioGroup>(R.id.rgIdType).check(R.id.rbCitizenship)
            } else if (idType == getString(R.string.passport)) {
                findViewById<RadioGroup>(R.id.rgIdType).check(R.id.rbPassport)
            } else if (idType == getString(R.string.driving_license)) {
                findViewById<RadioGroup>(R.id.rgIdType).check(R.id.rbDrivingLicense)
            }
        }
        // The arrival-mode strings are compared against the same resources that initUI stores,
        // which keeps the round trip between editing and saving consistent.
        if(covidForm.arrivedMeansOfTransportation != null) {
            var arrevedMeansOfTransportation = covidForm.arrivedMeansOfTransportation!!.lowercase(Locale.ENGLISH)
            if(arrevedMeansOfTransportation == getString(R.string.vehicle)) {
                findViewById<RadioGroup>(R.id.rgMeansOfTransportForEntry).check(R.id.rbVechicle)
            } else if(arrevedMeansOfTransportation == getString(R.string.train)) {
                findViewById<RadioGroup>(R.id.rgMeansOfTransportForEntry).check(R.id.rbTrain)
            } else if(arrevedMeansOfTransportation == getString(R.string.air)) {
                findViewById<RadioGroup>(R.id.rgMeansOfTransportForEntry).check(R.id.rbAir)
            }
        }

        if(covidForm.transportType != null) {
            var transportType = covidForm.transportType!!.lowercase(Locale.ENGLISH)
            if(transportType == getString(R.string.public_title)) {
                findViewById<RadioGroup>(R.id.rgTransportType).check(R.id.rbPublic)
            } else if(transportType == getString(R.string.private_title)) {
                findViewById<RadioGroup>(R.id.rgTransportType).check(R.id.rbPrivate)
            }
        }

        // Five values are recognized here, matching the five buttons initUI handles for this
        // group; anything else leaves the group unchecked.
        if(covidForm.travelMeansOfTransportation != null) {
            var travelMeansOfTransportation = covidForm.travelMeansOfTransportation!!.lowercase(Locale.ENGLISH)
            if(travelMeansOfTransportation == getString(R.string.bike)) {
                findViewById<RadioGroup>(R.id.rgMeansOfTransport).check(R.id.rbBike)
            } else if(travelMeansOfTransportation == getString(R.string.car)) {
                findViewById<RadioGroup>(R.id.rgMeansOfTransport).check(R.id.rbCar)
            } else if(travelMeansOfTransportation == getString(R.string.jeep)) {
                findViewById<RadioGroup>(R.id.rgMeansOfTransport).check(R.id.rbJeep)
            } else if(travelMeansOfTransportation == getString(R.string.bus)) {
                findViewById<RadioGroup>(R.id.rgMeansOfTransport).check(R.id.rbBus)
            } else if(travelMeansOfTransportation == getString(R.string.truck)) {
                findViewById<RadioGroup>(R.id.rgMeansOfTransport).check(R.id.rbTruck)
            }
        }

    }

    fun showToast(error: String) {
        // Thin wrapper so code holding the activity can show a short toast through the
        // BaseActivity extension.
        showShortToast(error)
    }

    /**
     * A single OK button with a null listener is enough, because a dialog button closes the dialog
     * by default after its click.
     */
    fun showMessage(message: String) {
        val alertDialog: AlertDialog?
        val builder = AlertDialog.Builder(this)
            .setMessage(message)
        builder.setNegativeButton(R.string.ok, null)
        alertDialog = builder.create()
        alertDialog.show()
    }

    fun setProvincePermanent(province: String) {
        // An empty string shows the "please select" prompt instead of a blank label; the other
        // five setters below follow the same rule for their own label.
        if (province.isEmpty())
            findViewById<AppCompatTextView>(R.id.tvSpinnerProvincePermanent).text =
                getString(R.string.please_select_province)
        else
            findViewById<AppCompatTextView>(R.id.tvSpinnerProvincePermanent).text =
                province
    }

    fun setDistrictPermanent(district: String) {
        // Same empty-string placeholder rule, applied to the permanent district label.
        if (district.isEmpty())
            findViewById<AppCompatTextView>(R.id.tvSpinnerDistrictPermanent).text =
                getString(R.string.please_select_district)
        else
            findViewById<AppCompatTextView>(R.id.tvSpinnerDistrictPermanent).text =
                district
    }

    fun setMunicipalityPermanent(municipality: String) {
        // Same empty-string placeholder rule, applied to the permanent municipality label.
        if (municipality.isEmpty())
            findViewById<AppCompatTextView>(R.id.tvSpinnerMunicipalityPermanent).text =
                getString(R.string.please_select_municipality)
        else
            findViewById<AppCompatTextView>(R.id.tvSpinnerMunicipalityPermanent).text =
                municipality
    }

    fun setProvinceTemp(province: String) {
        // Temporary-address counterpart of setProvincePermanent, writing to a separate label.
        if (province.isEmpty())
            findViewById<AppCompatTextView>(R.id.tvSpinnerProvinceTemp).text =
                getString(R.string.please_select_province)
        else
            findViewById<AppCompatTextView>(R.id.tvSpinnerProvinceTemp).text =
                province
    }

    fun setDistrictTemp(district: String) {
        // Same empty-string placeholder rule, applied to the temporary district label.
        if (district.isEmpty())
            findViewById<AppCompatTextView>(R.id.tvSpinnerDistrictTemp).text =
                getString(R.string.please_select_district)
        else
            findViewById<AppCompatTextView>(R.id.tvSpinnerDistrictTemp).text =
                district
    }

    fun setMunicipalityTemp(municipality: String) {
        // Same empty-string placeholder rule, applied to the temporary municipality label.
        if (municipality.isEmpty())
            findViewById<AppCompatTextView>(R.id.tvSpinnerMunicipalityTemp).text =
                getString(R.string.please_select_municipality)
        else
            findViewById<AppCompatTextView>(R.id.tvSpinnerMunicipalityTemp).text =
                municipality
    }

    fun setBackground() {
    }

    fun setLogo() {
    }

    fun showDOBPicker() {
        // DatePickerDialog months run 0–11, but the logic stores them 1–12; picking March gives
        // monthOfYear 2, stored as 3, and reopening passes 3 - 1 = 2 back.
        val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            activityLogic!!.setDobYear(year)
            activityLogic!!.setDobMonth(monthOfYear + 1)
            activityLogic!!.setDobDay(dayOfMonth)
            // The label is refreshed from the logic's stored values rather than from the listener
            // arguments, so it always shows what was saved.
            setDOB()
        }
        // The initial date comes from the logic getters, which must return non-null values or the
        // !! operators throw before the dialog appears.
        DatePickerDialog(
            this,
            listener,
            activityLogic?.getDobYear()!!,
            activityLogic?.getDobMonth()!! - 1,
            activityLogic?.getDobDay()!!
        ).show()
    }

    fun showDateOfEntryPicker() {
        // Uses the same 1-based month convention as the birth-date picker, but stored in plain
        // properties instead of setters.
        val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            activityLogic!!.dateOfEntryYear = year
            activityLogic!!.dateOfEntryMonth = monthOfYear + 1
            activityLogic!!.dateOfEntryDay = dayOfMonth
            setDateOfEntry()
        }
        DatePickerDialog(
            this,
            listener,
            activityLogic?.dateOfEntryYear!!,
            activityLogic?.dateOfEntryMonth!! - 1,
            activityLogic?.dateOfEntryDay!!
        ).show()
    }

    fun showTimeOfEntryPicker() {
        // hourOfDay arrives in 0–23 form even though the dialog is opened with is24HourView false,
        // which only switches the picker to an AM/PM display.
        val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minutes ->
            activityLogic!!.timeOfEntryHr = hourOfDay
            activityLogic!!.timeOfEntryMin = minutes
            setTimeOfEntry()
        }

        val dialog = TimePickerDialog(
            this, listener, activityLogic?.timeOfEntryHr!!,
            activityLogic?.timeOfEntryMin!!, false
        )

        dialog.show()
    }

    /**
     * Converts the stored 1-based month back to the picker's zero-based form before formatting, so
     * a stored month of 3 is passed as 2.
     */
    fun setDOB() {
        val date = DateAndTimeUtils.getFormattedDate(
            activityLogic?.getDobYear()!!,
            activityLogic?.getDobMonth()!! - 1,
            activityLogic?.getDobDay()!!,
            PATTERN
        )
        findViewById<AppCompatTextView>(R.id.tvDOB).text = date
    }

    fun setDateOfEntry() {
        // Mirrors setDOB for the entry date, using the same month shift and PATTERN.
        val date = DateAndTimeUtils.getFormattedDate(
            activityLogic?.dateOfEntryYear!!,
            activityLogic?.dateOfEntryMonth!! - 1,
            activityLogic?.dateOfEntryDay!!,
            PATTERN
        )
        findViewById<AppCompatTextView>(R.id.tvDateOfEntry).text = date
    }

    fun setTimeOfEntry() {
        // Hour and minute are read back from the logic object, so this shows whatever the time
        // picker last stored there, or the logic's initial values if nothing was picked yet.
        val time = DateAndTimeUtils.getFormattedTime(
            activityLogic?.timeOfEntryHr!!,
            activityLogic?.timeOfEntryMin!!
        )
        findViewById<AppCompatTextView>(R.id.tvTimeOfEntry).text = time
    }

}

/*
 * Connects the tracking_form layout to typed fields so callers can reach its cards, text inputs,
 * icons, radio buttons, radio groups, toolbar and labels without looking them up by id. Callers
 * either inflate the layout through one of the inflate overloads or hand an existing root view to
 * bind. Both paths end in bind, which looks up every view in turn and builds the binding only when
 * all of them exist. If any view is missing, it throws instead, and the message names the first
 * missing id. The finished object only holds the view references it was given, all of them final,
 * and getRoot exposes the root.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

/**
 * Instances come only from bind, because the constructor is private, so any binding a caller holds
 * has every view field set and non-null.
 */
public final class TrackingFormBinding implements ViewBinding {
  /**
   * This is the inflated root. The same object is also exposed as rlChangePassword, because bind
   * passes the root itself for that field rather than looking it up.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The CardView fields are located by their ids under the root. bind checks them first, so a
   * missing card is reported before any other missing view.
   */
  @NonNull
  public final CardView cvDOB;

  @NonNull
  public final CardView cvDateOfEntry;

  @NonNull
  public final CardView cvDistrictPermanent;

  @NonNull
  public final CardView cvDistrictTemp;

  @NonNull
  public final CardView cvMunicipalityPermanent;

  @NonNull
  public final CardView cvMunicipalityTemp;

  @NonNull
  public final CardView cvProvincePermanent;

  @NonNull
  public final CardView cvProvinceTemp;

  @NonNull
  public final CardView cvSave;

  @NonNull
  public final CardView cvTimeOfEntry;

  /**
   * The AppCompatEditText fields are the text inputs found under the root. Callers read and write
   * their contents directly through these references.
   */
  @NonNull
  public final AppCompatEditText etArrivedFrom;

  @NonNull
  public final AppCompatEditText etContactNumber;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etEntryBorder;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etIDNumber;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  @NonNull
  public final AppCompatEditText etRemarks;

  @NonNull
  public final AppCompatEditText etTransportRegistrerNo;

  @NonNull
  public final AppCompatEditText etTravelThrough;

  @NonNull
  public final AppCompatEditText etTravelTo;

  /**
   * The AppCompatImageView fields are looked up by id like the rest. bind only requires that each
   * one exists; nothing here checks what is drawn in it.
   */
  @NonNull
  public final AppCompatImageView ivDOB;

  @NonNull
  public final AppCompatImageView ivDateOfEntry;

  @NonNull
  public final AppCompatImageView ivSpinnerDistrictPermanent;

  @NonNull
  public final AppCompatImageView ivSpinnerDistrictTemp;

  @NonNull
  public final AppCompatImageView ivSpinnerMunicipalityPermanent;

  @NonNull
  public final AppCompatImageView ivSpinnerMunicipalityTemp;

  @NonNull
  public final AppCompatImageView ivSpinnerProvincePermanent;

  @NonNull
  public final AppCompatImageView ivSpinnerProvinceTemp;

  @NonNull
  public final AppCompatImageView ivTimeOfEntry;

  /**
   * The AppCompatRadioButton fields are found under the root and are separate from the RadioGroup
   * fields below. Nothing here ties a given button to a given group; that comes from the layout.
   */
  @NonNull
  public final AppCompatRadioButton rbAir;

  @NonNull
  public final AppCompatRadioButton rbBike;

  @NonNull
  public final AppCompatRadioButton rbBus;

  @NonNull
  public final AppCompatRadioButton rbCar;

  @NonNull
  public final AppCompatRadioButton rbCitizenship;

  @NonNull
  public final AppCompatRadioButton rbDrivingLicense;

  @NonNull
  public final AppCompatRadioButton rbFemale;

  @NonNull
  public final AppCompatRadioButton rbJeep;

  @NonNull
  public final AppCompatRadioButton rbMale;

  @NonNull
  public final AppCompatRadioButton rbOther;

  @NonNull
  public final AppCompatRadioButton rbPassport;

  @NonNull
  public final AppCompatRadioButton rbPrivate;

  @NonNull
  public final AppCompatRadioButton rbPublic;

  @NonNull
  public final AppCompatRadioButton rbTrain;

  @NonNull
  public final AppCompatRadioButton rbTruck;

  @NonNull
  public final AppCompatRadioButton rbVechicle;

  /**
   * The RadioGroup fields are resolved after every radio button. A missing group is reported only
   * when all the buttons were found.
   */
  @NonNull
  public final RadioGroup rgIdType;

  @NonNull
  public final RadioGroup rgMeansOfTransport;

  @NonNull
  public final RadioGroup rgMeansOfTransportForEntry;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final RadioGroup rgTransportType;

  /**
   * This is not a separate child view. bind assigns it the root cast to RelativeLayout, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlChangePassword;

  /**
   * This is the Toolbar found under the root by its id. Like every other field here, it is
   * required, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The AppCompatTextView fields are the last group bind checks. A missing label is reported only
   * when every earlier view was present.
   */
  @NonNull
  public final AppCompatTextView tvDOB;

  @NonNull
  public final AppCompatTextView tvDateOfEntry;

  @NonNull
  public final AppCompatTextView tvSaveOrUpdate;

  @NonNull
  public final AppCompatTextView tvSpinnerDistrictPermanent;

  @NonNull
  public final AppCompatTextView tvSpinnerDistrictTemp;

  @NonNull
  public final AppCompatTextView tvSpinnerMunicipalityPermanent;

  @NonNull
  public final AppCompatTextView tvSpinnerMunicipalityTemp;

  @NonNull
  public final AppCompatTextView tvSpinnerProvincePermanent;

  @NonNull
  public final AppCompatTextView tvSpinnerProvinceTemp;

  @NonNull
  public final AppCompatTextView tvTimeOfEntry;

  /**
   * Stores the references bind has already checked. It does no null checks of its own, so any new
   * call site would also have to guarantee non-null arguments.
   */
  private TrackingFormBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvDOB,
      @NonNull CardView cvDateOfEntry, @NonNull CardView cvDistrictPermanent,
      @NonNull CardView cvDistrictTemp, @NonNull CardView cvMunicipalityPermanent,
      @NonNull CardView cvMunicipalityTemp, @NonNull CardView cvProvincePermanent,
      @NonNull CardView cvProvinceTemp, @NonNull CardView cvSave, @NonNull CardView cvTimeOfEntry,
      @NonNull AppCompatEditText etArrivedFrom, @NonNull AppCompatEditText etContactNumber,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etEntryBorder,
      @NonNull AppCompatEditText etFirstName, @NonNull AppCompatEditText etIDNumber,
      @NonNull AppCompatEditText etLastName, @NonNull AppCompatEditText etMobileNumber,
      @NonNull AppCompatEditText etRemarks, @NonNull AppCompatEditText etTransportRegistrerNo,
      @NonNull AppCompatEditText etTravelThrough, @NonNull AppCompatEditText etTravelTo,
      @NonNull AppCompatImageView ivDOB, @NonNull AppCompatImageView ivDateOfEntry,
      @NonNull AppCompatImageView ivSpinnerDistrictPermanent,
      @NonNull AppCompatImageView ivSpinnerDistrictTemp,
      @NonNull AppCompatImageView ivSpinnerMunicipalityPermanent,
      @NonNull AppCompatImageView ivSpinnerMunicipalityTemp,
      @NonNull AppCompatImageView ivSpinnerProvincePermanent,
      @NonNull AppCompatImageView ivSpinnerProvinceTemp, @NonNull AppCompatImageView ivTimeOfEntry,
      @NonNull AppCompatRadioButton rbAir, @NonNull AppCompatRadioButton rbBike,
      @NonNull AppCompatRadioButton rbBus, @NonNull AppCompatRadioButton rbCar,
      @NonNull AppCompatRadioButton rbCitizenship, @NonNull AppCompatRadioButton rbDrivingLicense,
      @NonNull AppCompatRadioButton rbFemale, @NonNull AppCompatRadioButton rbJeep,
      @NonNull AppCompatRadioButton rbMale, @NonNull AppCompatRadioButton rbOther,
      @NonNull AppCompatRadioButton rbPassport, @NonNull AppCompatRadioButton rbPrivate,
      @NonNull AppCompatRadioButton rbPublic, @NonNull AppCompatRadioButton rbTrain,
      @NonNull AppCompatRadioButton rbTruck, @NonNull AppCompatRadioButton rbVechicle,
      @NonNull RadioGroup rgIdType, @NonNull RadioGroup rgMeansOfTransport,
      @NonNull RadioGroup rgMeansOfTransportForEntry, @NonNull RadioGroup rgSex,
      @NonNull RadioGroup rgTransportType, @NonNull RelativeLayout rlChangePassword,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDOB,
      @NonNull AppCompatTextView tvDateOfEntry, @NonNull AppCompatTextView tvSaveOrUpdate,
      @NonNull AppCompatTextView tvSpinnerDistrictPermanent,
      @NonNull AppCompatTextView tvSpinnerDistrictTemp,
      @NonNull AppCompatTextView tvSpinnerMunicipalityPermanent,
      @NonNull AppCompatTextView tvSpinnerMunicipalityTemp,
      @NonNull AppCompatTextView tvSpinnerProvincePermanent,
      @NonNull AppCompatTextView tvSpinnerProvinceTemp, @NonNull AppCompatTextView tvTimeOfEntry) {
    // Each field is assigned exactly once, here. The final modifier keeps it from being reassigned
    // later.
    this.rootView = rootView;
    this.cvDOB = cvDOB;
    this.cvDateOfEntry = cvDateOfEntry;
    this.cvDistrictPermanent = cvDistrictPermanent;
    this.cvDistrictTemp = cvDistrictTemp;
    this.cvMunicipalityPermanent = cvMunicipalityPermanent;
    this.cvMunicipalityTemp = cvMunicipalityTemp;
    this.cvProvincePermanent = cvProvincePermanent;
    this.cvProvinceTemp = cvProvinceTemp;
    this.cvSave = cvSave;
    this.cvTimeOfEntry = cvTimeOfEntry;
    this.etArrivedFrom = etArrivedFrom;
    this.etContactNumber = etContactNumber;
    this.etEmail = etEmail;
    this.etEntryBorder = etEntryBorder;
    this.etFirstName = etFirstName;
    this.etIDNumber = etIDNumber;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etRemarks = etRemarks;
    this.etTransportRegistrerNo = etTransportRegistrerNo;
    this.etTravelThrough = etTravelThrough;
    this.etTravelTo = etTravelTo;
    this.ivDOB = ivDOB;
    this.ivDateOfEntry = ivDateOfEntry;
    this.ivSpinnerDistrictPermanent = ivSpinnerDistrictPermanent;
    this.ivSpinnerDistrictTemp = ivSpinnerDistrictTemp;
    this.ivSpinnerMunicipalityPermanent = ivSpinnerMunicipalityPermanent;
    this.ivSpinnerMunicipalityTemp = ivSpinnerMunicipalityTemp;
    this.ivSpinnerProvincePermanent = ivSpinnerProvincePermanent;
    this.ivSpinnerProvinceTemp = ivSpinnerProvinceTemp;
    this.ivTimeOfEntry = ivTimeOfEntry;
    this.rbAir = rbAir;
    this.rbBike = rbBike;
    this.rbBus = rbBus;
    this.rbCar = rbCar;
    this.rbCitizenship = rbCitizenship;
    this.rbDrivingLicense = rbDrivingLicense;
    this.rbFemale = rbFemale;
    this.rbJeep = rbJeep;
    this.rbMale = rbMale;
    this.rbOther = rbOther;
    this.rbPassport = rbPassport;
    this.rbPrivate = rbPrivate;
    this.rbPublic = rbPublic;
    this.rbTrain = rbTrain;
    this.rbTruck = rbTruck;
    this.rbVechicle = rbVechicle;
    this.rgIdType = rgIdType;
    this.rgMeansOfTransport = rgMeansOfTransport;
    this.rgMeansOfTransportForEntry = rgMeansOfTransportForEntry;
    this.rgSex = rgSex;
    this.rgTransportType = rgTransportType;
    this.rlChangePassword = rlChangePassword;
    this.toolbar = toolbar;
    this.tvDOB = tvDOB;
    this.tvDateOfEntry = tvDateOfEntry;
    this.tvSaveOrUpdate = tvSaveOrUpdate;
    this.tvSpinnerDistrictPermanent = tvSpinnerDistrictPermanent;
    this.tvSpinnerDistrictTemp = tvSpinnerDistrictTemp;
    this.tvSpinnerMunicipalityPermanent = tvSpinnerMunicipalityPermanent;
    this.tvSpinnerMunicipalityTemp = tvSpinnerMunicipalityTemp;
    this.tvSpinnerProvincePermanent = tvSpinnerProvincePermanent;
    this.tvSpinnerProvinceTemp = tvSpinnerProvinceTemp;
    this.tvTimeOfEntry = tvTimeOfEntry;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout. Callers get the root without
   * a cast, and it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience overload for a view with no parent: it passes a null parent and false. The
   * layout is inflated without parent layout params, and the caller attaches the returned root
   * itself.
   */
  @NonNull
  public static TrackingFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because the attach step calls
   * addView on it. The result always wraps the inflated root, never the parent.
   */
  @NonNull
  public static TrackingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to LayoutInflater.inflate, whatever the flag says, makes it return the
    // inflated root rather than the parent, which is what bind must search and cast. A non-null
    // parent is still passed so the inflater can build layout params that suit that parent.
    View root = inflater.inflate(R.layout.tracking_form, parent, false);
    // The attach step is done by hand here, so the requested attachment still happens even though
    // the inflater was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and the checks share one path: whatever was just inflated goes through the same
    // lookups as a caller-supplied root.
    return bind(root);
  }

  /**
   * Accepts a root that has already been inflated by other means. The root must be a
   * RelativeLayout, and every required id must resolve under it; otherwise this throws, and no
   * binding is created.
   */
  @NonNull
  public static TrackingFormBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block is left either by the return at its end, when everything is found, or by a
    // break on the first miss. The code after the block therefore runs only when some view is
    // missing.
    missingId: {
      // Lookups run in the same order as the field declarations. That order decides which id gets
      // reported: if both cvSave and tvDOB are absent, the loop stops at cvSave, and tvDOB is
      // never checked.
      id = R.id.cvDOB;
      CardView cvDOB = rootView.findViewById(id);
      if (cvDOB == null) {
        break missingId;
      }

      id = R.id.cvDateOfEntry;
      CardView cvDateOfEntry = rootView.findViewById(id);
      if (cvDateOfEntry == null) {
        break missingId;
      }

      id = R.id.cvDistrictPermanent;
      CardView cvDistrictPermanent = rootView.findViewById(id);
      if (cvDistrictPermanent == null) {
        break missingId;
      }

      id = R.id.cvDistrictTemp;
      CardView cvDistrictTemp = rootView.findViewById(id);
      if (cvDistrictTemp == null) {
        break missingId;
      }

      id = R.id.cvMunicipalityPermanent;
      CardView cvMunicipalityPermanent = rootView.findViewById(id);
      if (cvMunicipalityPermanent == null) {
        break missingId;
      }

      id = R.id.cvMunicipalityTemp;
      CardView cvMunicipalityTemp = rootView.findViewById(id);
      if (cvMunicipalityTemp == null) {
        break missingId;
      }

      id = R.id.cvProvincePermanent;
      CardView cvProvincePermanent = rootView.findViewById(id);
      if (cvProvincePermanent == null) {
        break missingId;
      }

      id = R.id.cvProvinceTemp;
      CardView cvProvinceTemp = rootView.findViewById(id);
      if (cvProvinceTemp == null) {
        break missingId;
      }

      id = R.id.cvSave;
      CardView cvSave = rootView.findViewById(id);
      if (cvSave == null) {
        break missingId;
      }

      id = R.id.cvTimeOfEntry;
      CardView cvTimeOfEntry = rootView.findViewById(id);
      if (cvTimeOfEntry == null) {
        break missingId;
      }

      id = R.id.etArrivedFrom;
      AppCompatEditText etArrivedFrom = rootView.findViewById(id);
      if (etArrivedFrom == null) {
        break missingId;
      }

      id = R.id.etContactNumber;
      AppCompatEditText etContactNumber = rootView.findViewById(id);
      if (etContactNumber == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEntryBorder;
      AppCompatEditText etEntryBorder = rootView.findViewById(id);
      if (etEntryBorder == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      AppCompatEditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etIDNumber;
      AppCompatEditText etIDNumber = rootView.findViewById(id);
      if (etIDNumber == null) {
        break missingId;
      }

      id = R.id.etLastName;
      AppCompatEditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      AppCompatEditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      AppCompatEditText etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.etTransportRegistrerNo;
      AppCompatEditText etTransportRegistrerNo = rootView.findViewById(id);
      if (etTransportRegistrerNo == null) {
        break missingId;
      }

      id = R.id.etTravelThrough;
      AppCompatEditText etTravelThrough = rootView.findViewById(id);
      if (etTravelThrough == null) {
        break missingId;
      }

      id = R.id.etTravelTo;
      AppCompatEditText etTravelTo = rootView.findViewById(id);
      if (etTravelTo == null) {
        break missingId;
      }

      id = R.id.ivDOB;
      AppCompatImageView ivDOB = rootView.findViewById(id);
      if (ivDOB == null) {
        break missingId;
      }

      id = R.id.ivDateOfEntry;
      AppCompatImageView ivDateOfEntry = rootView.findViewById(id);
      if (ivDateOfEntry == null) {
        break missingId;
      }

      id = R.id.ivSpinnerDistrictPermanent;
      AppCompatImageView ivSpinnerDistrictPermanent = rootView.findViewById(id);
      if (ivSpinnerDistrictPermanent == null) {
        break missingId;
      }

      id = R.id.ivSpinnerDistrictTemp;
      AppCompatImageView ivSpinnerDistrictTemp = rootView.findViewById(id);
      if (ivSpinnerDistrictTemp == null) {
        break missingId;
      }

      id = R.id.ivSpinnerMunicipalityPermanent;
      AppCompatImageView ivSpinnerMunicipalityPermanent = rootView.findViewById(id);
      if (ivSpinnerMunicipalityPermanent == null) {
        break missingId;
      }

      id = R.id.ivSpinnerMunicipalityTemp;
      AppCompatImageView ivSpinnerMunicipalityTemp = rootView.findViewById(id);
      if (ivSpinnerMunicipalityTemp == null) {
        break missingId;
      }

      id = R.id.ivSpinnerProvincePermanent;
      AppCompatImageView ivSpinnerProvincePermanent = rootView.findViewById(id);
      if (ivSpinnerProvincePermanent == null) {
        break missingId;
      }

      id = R.id.ivSpinnerProvinceTemp;
      AppCompatImageView ivSpinnerProvinceTemp = rootView.findViewById(id);
      if (ivSpinnerProvinceTemp == null) {
        break missingId;
      }

      id = R.id.ivTimeOfEntry;
      AppCompatImageView ivTimeOfEntry = rootView.findViewById(id);
      if (ivTimeOfEntry == null) {
        break missingId;
      }

      // From here the radio buttons are checked one by one. A missing button stops the scan before
      // any radio group is tried.
      id = R.id.rbAir;
      AppCompatRadioButton rbAir = rootView.findViewById(id);
      if (rbAir == null) {
        break missingId;
      }

      id = R.id.rbBike;
      AppCompatRadioButton rbBike = rootView.findViewById(id);
      if (rbBike == null) {
        break missingId;
      }

      id = R.id.rbBus;
      AppCompatRadioButton rbBus = rootView.findViewById(id);
      if (rbBus == null) {
        break missingId;
      }

      id = R.id.rbCar;
      AppCompatRadioButton rbCar = rootView.findViewById(id);
      if (rbCar == null) {
        break missingId;
      }

      id = R.id.rbCitizenship;
      AppCompatRadioButton rbCitizenship = rootView.findViewById(id);
      if (rbCitizenship == null) {
        break missingId;
      }

      id = R.id.rbDrivingLicense;
      AppCompatRadioButton rbDrivingLicense = rootView.findViewById(id);
      if (rbDrivingLicense == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      AppCompatRadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbJeep;
      AppCompatRadioButton rbJeep = rootView.findViewById(id);
      if (rbJeep == null) {
        break missingId;
      }

      id = R.id.rbMale;
      AppCompatRadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rbOther;
      AppCompatRadioButton rbOther = rootView.findViewById(id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbPassport;
      AppCompatRadioButton rbPassport = rootView.findViewById(id);
      if (rbPassport == null) {
        break missingId;
      }

      id = R.id.rbPrivate;
      AppCompatRadioButton rbPrivate = rootView.findViewById(id);
      if (rbPrivate == null) {
        break missingId;
      }

      id = R.id.rbPublic;
      AppCompatRadioButton rbPublic = rootView.findViewById(id);
      if (rbPublic == null) {
        break missingId;
      }

      id = R.id.rbTrain;
      AppCompatRadioButton rbTrain = rootView.findViewById(id);
      if (rbTrain == null) {
        break missingId;
      }

      id = R.id.rbTruck;
      AppCompatRadioButton rbTruck = rootView.findViewById(id);
      if (rbTruck == null) {
        break missingId;
      }

      id = R.id.rbVechicle;
      AppCompatRadioButton rbVechicle = rootView.findViewById(id);
      if (rbVechicle == null) {
        break missingId;
      }

      // The groups are checked only after all the radio buttons passed, so with a missing rbAir
      // and a missing rgSex, only rbAir's id appears in the message.
      id = R.id.rgIdType;
      RadioGroup rgIdType = rootView.findViewById(id);
      if (rgIdType == null) {
        break missingId;
      }

      id = R.id.rgMeansOfTransport;
      RadioGroup rgMeansOfTransport = rootView.findViewById(id);
      if (rgMeansOfTransport == null) {
        break missingId;
      }

      id = R.id.rgMeansOfTransportForEntry;
      RadioGroup rgMeansOfTransportForEntry = rootView.findViewById(id);
      if (rgMeansOfTransportForEntry == null) {
        break missingId;
      }

      id = R.id.rgSex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.rgTransportType;
      RadioGroup rgTransportType = rootView.findViewById(id);
      if (rgTransportType == null) {
        break missingId;
      }

      // There is no lookup here: the root itself fills this field. It is never null, because
      // rootView is non-null, so there is nothing to check. If the root is not a RelativeLayout,
      // the cast throws ClassCastException instead of the NullPointerException below. The variable
      // id is not changed by this step.
      RelativeLayout rlChangePassword = (RelativeLayout) rootView;

      // Checked after the root cast, so a layout whose root is not a RelativeLayout fails at the
      // cast even when the toolbar is also missing.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      AppCompatTextView tvDOB = rootView.findViewById(id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvDateOfEntry;
      AppCompatTextView tvDateOfEntry = rootView.findViewById(id);
      if (tvDateOfEntry == null) {
        break missingId;
      }

      id = R.id.tvSaveOrUpdate;
      AppCompatTextView tvSaveOrUpdate = rootView.findViewById(id);
      if (tvSaveOrUpdate == null) {
        break missingId;
      }

      id = R.id.tvSpinnerDistrictPermanent;
      AppCompatTextView tvSpinnerDistrictPermanent = rootView.findViewById(id);
      if (tvSpinnerDistrictPermanent == null) {
        break missingId;
      }

      id = R.id.tvSpinnerDistrictTemp;
      AppCompatTextView tvSpinnerDistrictTemp = rootView.findViewById(id);
      if (tvSpinnerDistrictTemp == null) {
        break missingId;
      }

      id = R.id.tvSpinnerMunicipalityPermanent;
      AppCompatTextView tvSpinnerMunicipalityPermanent = rootView.findViewById(id);
      if (tvSpinnerMunicipalityPermanent == null) {
        break missingId;
      }

      id = R.id.tvSpinnerMunicipalityTemp;
      AppCompatTextView tvSpinnerMunicipalityTemp = rootView.findViewById(id);
      if (tvSpinnerMunicipalityTemp == null) {
        break missingId;
      }

      id = R.id.tvSpinnerProvincePermanent;
      AppCompatTextView tvSpinnerProvincePermanent = rootView.findViewById(id);
      if (tvSpinnerProvincePermanent == null) {
        break missingId;
      }

      id = R.id.tvSpinnerProvinceTemp;
      AppCompatTextView tvSpinnerProvinceTemp = rootView.findViewById(id);
      if (tvSpinnerProvinceTemp == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required view was present.
      id = R.id.tvTimeOfEntry;
      AppCompatTextView tvTimeOfEntry = rootView.findViewById(id);
      if (tvTimeOfEntry == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout a second time. This cast cannot fail here, because the
      // same cast above already succeeded, and it yields the same object that was stored in
      // rlChangePassword.
      return new TrackingFormBinding((RelativeLayout) rootView, cvDOB, cvDateOfEntry,
          cvDistrictPermanent, cvDistrictTemp, cvMunicipalityPermanent, cvMunicipalityTemp,
          cvProvincePermanent, cvProvinceTemp, cvSave, cvTimeOfEntry, etArrivedFrom,
          etContactNumber, etEmail, etEntryBorder, etFirstName, etIDNumber, etLastName,
          etMobileNumber, etRemarks, etTransportRegistrerNo, etTravelThrough, etTravelTo, ivDOB,
          ivDateOfEntry, ivSpinnerDistrictPermanent, ivSpinnerDistrictTemp,
          ivSpinnerMunicipalityPermanent, ivSpinnerMunicipalityTemp, ivSpinnerProvincePermanent,
          ivSpinnerProvinceTemp, ivTimeOfEntry, rbAir, rbBike, rbBus, rbCar, rbCitizenship,
          rbDrivingLicense, rbFemale, rbJeep, rbMale, rbOther, rbPassport, rbPrivate, rbPublic,
          rbTrain, rbTruck, rbVechicle, rgIdType, rgMeansOfTransport, rgMeansOfTransportForEntry,
          rgSex, rgTransportType, rlChangePassword, toolbar, tvDOB, tvDateOfEntry, tvSaveOrUpdate,
          tvSpinnerDistrictPermanent, tvSpinnerDistrictTemp, tvSpinnerMunicipalityPermanent,
          tvSpinnerMunicipalityTemp, tvSpinnerProvincePermanent, tvSpinnerProvinceTemp,
          tvTimeOfEntry);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable name of the form package:id/entry, for example one ending in id/etEmail when that
    // field is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the readable name. Callers never see a partly filled
    // binding, since the constructor is not reached on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

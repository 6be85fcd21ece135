/*
 * Holds direct references to the views of the fragment_pmis_profile_details layout, so callers can
 * reach them without repeated lookups. Both inflate overloads inflate that layout and hand its
 * root to bind. bind finds every required id under the root, wraps the two included layouts in
 * their own binding objects, and passes the results to the private constructor. The root must be a
 * SwipeRefreshLayout, and that one object serves as both getRoot() and the swipeRefreshLayout
 * field. If a required id is absent, bind stops at the first one in its lookup order and throws a
 * NullPointerException naming it, so it never returns a partly filled binding.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

/**
 * Every field is final and is set once by the private constructor, so an instance comes only from
 * bind or inflate, and its references never change afterwards.
 */
public final class FragmentPmisProfileDetailsBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot().
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds a wrapper object for the included layout rather than the raw view; bind builds it from
   * the view found under R.id.emptyState.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final LinearLayout llProfileDetails;

  /**
   * Like emptyState, this holds a wrapper built by ProgressBarBinding.bind from the view found
   * under R.id.progressBar, not the view itself.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvBloodGroup;

  @NonNull
  public final AppCompatTextView tvCitizenInvestmentFundNumber;

  @NonNull
  public final AppCompatTextView tvCitizenshipNumber;

  @NonNull
  public final AppCompatTextView tvComputerCode;

  @NonNull
  public final AppCompatTextView tvComputerCodeTitle;

  @NonNull
  public final AppCompatTextView tvContactNumber;

  @NonNull
  public final AppCompatTextView tvCugMobile;

  @NonNull
  public final AppCompatTextView tvDateOfBirth;

  @NonNull
  public final AppCompatTextView tvDistrict;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvFullName;

  @NonNull
  public final AppCompatTextView tvKaShaKoshNumber;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  @NonNull
  public final AppCompatTextView tvPermanentFederalAddress;

  @NonNull
  public final AppCompatTextView tvPermanentHomeland;

  @NonNull
  public final AppCompatTextView tvPersonalAccountingNumber;

  @NonNull
  public final AppCompatTextView tvPlaceOfBirth;

  @NonNull
  public final AppCompatTextView tvPoliceSymbolNumber;

  @NonNull
  public final AppCompatTextView tvPoliceSymbolNumberTitle;

  @NonNull
  public final AppCompatTextView tvPost;

  @NonNull
  public final AppCompatTextView tvRelocationDistrict;

  @NonNull
  public final AppCompatTextView tvRelocationMunicipalityOrVdc;

  @NonNull
  public final AppCompatTextView tvRelocationPersonalNumber;

  @NonNull
  public final AppCompatTextView tvRelocationProvince;

  @NonNull
  public final AppCompatTextView tvRelocationWard;

  @NonNull
  public final AppCompatTextView tvTemporaryFederalAddress;

  @NonNull
  public final AppCompatTextView tvTemporaryHomeland;

  /**
   * Private, so bind is the only caller, and bind has already null-checked every argument. Many
   * parameters share the AppCompatTextView type, so a swapped pair here or in the call at the end
   * of bind would still compile but would wire the wrong views.
   */
  private FragmentPmisProfileDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateBinding emptyState, @NonNull LinearLayout llProfileDetails,
      @NonNull ProgressBarBinding progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvBloodGroup,
      @NonNull AppCompatTextView tvCitizenInvestmentFundNumber,
      @NonNull AppCompatTextView tvCitizenshipNumber, @NonNull AppCompatTextView tvComputerCode,
      @NonNull AppCompatTextView tvComputerCodeTitle, @NonNull AppCompatTextView tvContactNumber,
      @NonNull AppCompatTextView tvCugMobile, @NonNull AppCompatTextView tvDateOfBirth,
      @NonNull AppCompatTextView tvDistrict, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvFullName, @NonNull AppCompatTextView tvKaShaKoshNumber,
      @NonNull AppCompatTextView tvMobileNumber,
      @NonNull AppCompatTextView tvPermanentFederalAddress,
      @NonNull AppCompatTextView tvPermanentHomeland,
      @NonNull AppCompatTextView tvPersonalAccountingNumber,
      @NonNull AppCompatTextView tvPlaceOfBirth, @NonNull AppCompatTextView tvPoliceSymbolNumber,
      @NonNull AppCompatTextView tvPoliceSymbolNumberTitle, @NonNull AppCompatTextView tvPost,
      @NonNull AppCompatTextView tvRelocationDistrict,
      @NonNull AppCompatTextView tvRelocationMunicipalityOrVdc,
      @NonNull AppCompatTextView tvRelocationPersonalNumber,
      @NonNull AppCompatTextView tvRelocationProvince, @NonNull AppCompatTextView tvRelocationWard,
      @NonNull AppCompatTextView tvTemporaryFederalAddress,
      @NonNull AppCompatTextView tvTemporaryHomeland) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.llProfileDetails = llProfileDetails;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBloodGroup = tvBloodGroup;
    this.tvCitizenInvestmentFundNumber = tvCitizenInvestmentFundNumber;
    this.tvCitizenshipNumber = tvCitizenshipNumber;
    this.tvComputerCode = tvComputerCode;
    this.tvComputerCodeTitle = tvComputerCodeTitle;
    this.tvContactNumber = tvContactNumber;
    this.tvCugMobile = tvCugMobile;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDistrict = tvDistrict;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvKaShaKoshNumber = tvKaShaKoshNumber;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPermanentFederalAddress = tvPermanentFederalAddress;
    this.tvPermanentHomeland = tvPermanentHomeland;
    this.tvPersonalAccountingNumber = tvPersonalAccountingNumber;
    this.tvPlaceOfBirth = tvPlaceOfBirth;
    this.tvPoliceSymbolNumber = tvPoliceSymbolNumber;
    this.tvPoliceSymbolNumberTitle = tvPoliceSymbolNumberTitle;
    this.tvPost = tvPost;
    this.tvRelocationDistrict = tvRelocationDistrict;
    this.tvRelocationMunicipalityOrVdc = tvRelocationMunicipalityOrVdc;
    this.tvRelocationPersonalNumber = tvRelocationPersonalNumber;
    this.tvRelocationProvince = tvRelocationProvince;
    this.tvRelocationWard = tvRelocationWard;
    this.tvTemporaryFederalAddress = tvTemporaryFederalAddress;
    this.tvTemporaryHomeland = tvTemporaryHomeland;
  }

  /**
   * Declares SwipeRefreshLayout as the return type, a covariant override of ViewBinding.getRoot,
   * so callers get the concrete root without casting.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout params come only from the layout file,
   * and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentPmisProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root afterwards, so bind receives the
   * layout root rather than the parent. The parent is still passed so the inflater can build
   * layout params for it. When attachToParent is true, parent must be non-null, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentPmisProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pmis_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPmisProfileDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each lookup, so when a break runs it still holds the id that failed. For
    // example, if emptyState and llProfileDetails exist but progressBar does not, id is left as
    // R.id.progressBar and the message names that id.
    missingId: {
      id = R.id.emptyState;
      // findViewById checks the root and its descendants; if an id appears more than once in the
      // tree, the first match found is used.
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // The included layout is wrapped as soon as it is found, before any later id is checked.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.llProfileDetails;
      LinearLayout llProfileDetails = rootView.findViewById(id);
      if (llProfileDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      // There is no lookup or null check here, because the root itself is the swipe layout. If the
      // root has another type, this cast throws ClassCastException instead of the missing-view
      // error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvBloodGroup;
      // The generic findViewById result is cast to the declared local type. A view with this id
      // but of another class throws ClassCastException here and never reaches the null check.
      AppCompatTextView tvBloodGroup = rootView.findViewById(id);
      if (tvBloodGroup == null) {
        break missingId;
      }

      id = R.id.tvCitizenInvestmentFundNumber;
      AppCompatTextView tvCitizenInvestmentFundNumber = rootView.findViewById(id);
      if (tvCitizenInvestmentFundNumber == null) {
        break missingId;
      }

      id = R.id.tvCitizenshipNumber;
      AppCompatTextView tvCitizenshipNumber = rootView.findViewById(id);
      if (tvCitizenshipNumber == null) {
        break missingId;
      }

      id = R.id.tvComputerCode;
      AppCompatTextView tvComputerCode = rootView.findViewById(id);
      if (tvComputerCode == null) {
        break missingId;
      }

      id = R.id.tvComputerCodeTitle;
      AppCompatTextView tvComputerCodeTitle = rootView.findViewById(id);
      if (tvComputerCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      AppCompatTextView tvContactNumber = rootView.findViewById(id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvCugMobile;
      AppCompatTextView tvCugMobile = rootView.findViewById(id);
      if (tvCugMobile == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      AppCompatTextView tvDateOfBirth = rootView.findViewById(id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      AppCompatTextView tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      AppCompatTextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvKaShaKoshNumber;
      AppCompatTextView tvKaShaKoshNumber = rootView.findViewById(id);
      if (tvKaShaKoshNumber == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      AppCompatTextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvPermanentFederalAddress;
      AppCompatTextView tvPermanentFederalAddress = rootView.findViewById(id);
      if (tvPermanentFederalAddress == null) {
        break missingId;
      }

      id = R.id.tvPermanentHomeland;
      AppCompatTextView tvPermanentHomeland = rootView.findViewById(id);
      if (tvPermanentHomeland == null) {
        break missingId;
      }

      id = R.id.tvPersonalAccountingNumber;
      AppCompatTextView tvPersonalAccountingNumber = rootView.findViewById(id);
      if (tvPersonalAccountingNumber == null) {
        break missingId;
      }

      id = R.id.tvPlaceOfBirth;
      AppCompatTextView tvPlaceOfBirth = rootView.findViewById(id);
      if (tvPlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.tvPoliceSymbolNumber;
      AppCompatTextView tvPoliceSymbolNumber = rootView.findViewById(id);
      if (tvPoliceSymbolNumber == null) {
        break missingId;
      }

      id = R.id.tvPoliceSymbolNumberTitle;
      AppCompatTextView tvPoliceSymbolNumberTitle = rootView.findViewById(id);
      if (tvPoliceSymbolNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvPost;
      AppCompatTextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvRelocationDistrict;
      AppCompatTextView tvRelocationDistrict = rootView.findViewById(id);
      if (tvRelocationDistrict == null) {
        break missingId;
      }

      id = R.id.tvRelocationMunicipalityOrVdc;
      AppCompatTextView tvRelocationMunicipalityOrVdc = rootView.findViewById(id);
      if (tvRelocationMunicipalityOrVdc == null) {
        break missingId;
      }

      id = R.id.tvRelocationPersonalNumber;
      AppCompatTextView tvRelocationPersonalNumber = rootView.findViewById(id);
      if (tvRelocationPersonalNumber == null) {
        break missingId;
      }

      id = R.id.tvRelocationProvince;
      AppCompatTextView tvRelocationProvince = rootView.findViewById(id);
      if (tvRelocationProvince == null) {
        break missingId;
      }

      id = R.id.tvRelocationWard;
      AppCompatTextView tvRelocationWard = rootView.findViewById(id);
      if (tvRelocationWard == null) {
        break missingId;
      }

      id = R.id.tvTemporaryFederalAddress;
      AppCompatTextView tvTemporaryFederalAddress = rootView.findViewById(id);
      if (tvTemporaryFederalAddress == null) {
        break missingId;
      }

      id = R.id.tvTemporaryHomeland;
      AppCompatTextView tvTemporaryHomeland = rootView.findViewById(id);
      if (tvTemporaryHomeland == null) {
        break missingId;
      }

      // Reached only after all 30 id lookups succeed; the root is passed twice, once as rootView
      // and once as swipeRefreshLayout.
      return new FragmentPmisProfileDetailsBinding((SwipeRefreshLayout) rootView,
          binding_emptyState, llProfileDetails, binding_progressBar, swipeRefreshLayout,
          tvBloodGroup, tvCitizenInvestmentFundNumber, tvCitizenshipNumber, tvComputerCode,
          tvComputerCodeTitle, tvContactNumber, tvCugMobile, tvDateOfBirth, tvDistrict, tvEmail,
          tvFullName, tvKaShaKoshNumber, tvMobileNumber, tvPermanentFederalAddress,
          tvPermanentHomeland, tvPersonalAccountingNumber, tvPlaceOfBirth, tvPoliceSymbolNumber,
          tvPoliceSymbolNumberTitle, tvPost, tvRelocationDistrict, tvRelocationMunicipalityOrVdc,
          tvRelocationPersonalNumber, tvRelocationProvince, tvRelocationWard,
          tvTemporaryFederalAddress, tvTemporaryHomeland);
    }
    // Reached only through a break. getResourceName turns the integer left in id into its
    // package:type/entry name, so a missing tvEmail gives a name ending in id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return promise; the error means the layout and this class's
    // id list do not match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
